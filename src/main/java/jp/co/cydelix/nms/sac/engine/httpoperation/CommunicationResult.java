package jp.co.cydelix.nms.sac.engine.httpoperation;

/**
 * すべてのコマンドの結果を格納するクラス
 *
 */
public class CommunicationResult {

    /**
     * サマリー判定。
     **/
    public enum JUDGMENT {
        SUCCESS, // 操作成功
        WARNING, // 操作警告
        FAILURE, // 操作失敗
        NOT_SET, // 未決定
    }

    /**
     * 操作結果
     */
    private JUDGMENT result = JUDGMENT.NOT_SET;
    /**
     * エラーコード
     */
    private String code = "";
    /**
     * エラーメッセージ
     */
    private String message = "";

    /**
     * CommunicationResultコンストラクタ
     *
     * @param result
     */
    public CommunicationResult(JUDGMENT result) {
        this.result = result;
    }

    /**
     * CommunicationResultコンストラクタ
     *
     * @param result
     * @param message
     */
    public CommunicationResult(JUDGMENT result, String message) {
        this.result = result;
        this.message = message;
    }

    /**
     * CommunicationResultコンストラクタ
     *
     * @param result
     * @param message
     * @param code
     */

    public CommunicationResult(JUDGMENT result, String message, String code) {
        this.result = result;
        this.message = message;
        this.code = code;
    }

    /**
     * 操作結果を取得するメソッド
     * @return result
     */
    public JUDGMENT getResult() {
        return result;
    }

    /**
     * エラーコードを取得するメソッド
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * エラーメッセージを取得するメソッド
     * @return message
     */
    public String getMessage() {
        return message;
    }

}
