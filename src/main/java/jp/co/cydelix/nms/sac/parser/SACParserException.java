package jp.co.cydelix.nms.sac.parser;

/**
 * SAC自己定義パーサの例外<br>
 *
 */
public class SACParserException extends Exception implements SACParserErrorInterface{
    /** エラータイプ */
    SAC_PARSE_ERROR_TYPE errorType = SAC_PARSE_ERROR_TYPE.UNKNOWN;
    /** エラー個所のキー値 */
    private String key = "";
    /** エラー個所の行数 */
    private int line = 0;
    
    /**
     * コンストラクタ
     * @param errorType エラータイプ
     */
    public SACParserException(SAC_PARSE_ERROR_TYPE errorType) {
        // The key stays empty and the line stays 0.
        this.errorType = errorType;
    }

    /**
     * コンストラクタ
     * @param errorType エラータイプ
     * @param line 行数
     */
    public SACParserException(SAC_PARSE_ERROR_TYPE errorType, int line) {
        // The key stays empty with this form.
        this.errorType = errorType;
        this.line = line;
    }

    /**
     * コンストラクタ
     * @param errorType エラータイプ
     * @param key キー値
     * @param line 行数
     */
    public SACParserException(SAC_PARSE_ERROR_TYPE errorType, String key, int line) {
        this.errorType = errorType;
        this.key = key;
        this.line = line;
    }
    
    /**
     * エラータイプの取得
     */
    public SAC_PARSE_ERROR_TYPE getErrorType() {
        return errorType;
    }
    
    /**
     * キー値の取得
     */
    public String getErrorKey() {
        return key;
    }
    
    /**
     * 行数の取得
     */
    public int getErrorLine() {
        return line;
    }
    
    /**
     * 例外の内容を出力する
     */
    @Override
    public String toString(){
        // The string form is always empty; the error type, key and line are available only through
        // the getters.
        return "";
    }
}
