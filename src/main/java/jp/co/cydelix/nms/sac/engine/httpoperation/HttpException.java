package jp.co.cydelix.nms.sac.engine.httpoperation;

/**
 * HTTP通信のエラー（エラーコードと表示用メッセージ）
 */
public class HttpException extends Exception {

    /** エラーコード */
    private int code;

    /**
     * コンストラクタ
     * @param code エラーコード
     * @param msg エラーメッセージ
     */
    public HttpException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /**
     * エラーコードを取得する
     * @return code
     */
    public int getCode() {
        return code;
    }
}
