/*
 * Carries a parse notice to a SACParserEventListener: an error type, plus an optional key and line
 * number. The base parser builds it with the type alone.
 */
package jp.co.cydelix.nms.sac.parser;

/**
 * SACParserEvent<br>
 * SACPatternFileParserに関するイベント<br>
 *
 */
public class  SACParserEvent implements SACParserErrorInterface{
    /** エラータイプ */
    private SAC_PARSE_ERROR_TYPE type = SAC_PARSE_ERROR_TYPE.UNKNOWN;
    /** エラー個所のキー値 */
    private String key = "";
    /** エラー個所の行数 */
    private int line = 0;
    
    /**
     * コンストラクタ
     */
    public SACParserEvent(SAC_PARSE_ERROR_TYPE type, String key, int line) {
        this.type = type;
        this.key = key;
        this.line = line;
    }
    
    /**
     * コンストラクタ
     */
    public SACParserEvent(SAC_PARSE_ERROR_TYPE type) {
        // Key and line keep their defaults of "" and 0.
        this.type = type;
    }
    
    /**
     * エラータイプの取得
     */
    public SAC_PARSE_ERROR_TYPE getType() {
        return type;
    }
    
    /**
     * エラー時のキー値を返す
     */
    public String getKey() {
        return key;
    }
    
    /**
     * エラー時の行数を返す
     */
    public int getLine() {
        return line;
    }
}
