package jp.co.cydelix.nms.sac.parser;

/**
 * SACPatternFileParserの解析データ<br>
 *
 */
public class SACPatternFileData {
    /** キー値 */
    private String key;
    /** 先頭キー */
    private String fFind;
    /** 末尾キー */
    private String eFind;
    /** キー値の行数 */
    private int keyPosition;
    /** 先頭キーの行数 */
    private int fFindPosition;
    /** 末尾キーの行数 */
    private int eFindPosition;

    /**
     * コンストラクタ
     */
    public SACPatternFileData() {
        // Strings start empty rather than null, so the checks can call equals and indexOf on them
        // directly. Positions start at 0.
        this.key = "";
        this.fFind = "";
        this.eFind = "";
        this.keyPosition = 0;
        this.fFindPosition = 0;
        this.eFindPosition = 0;
    }
    
    /**
     * コンストラクタ
     * @param key キー値
     * @param fFind 先頭キー
     * @param eFind 末尾キー
     */
    public SACPatternFileData(String key, String fFind, String eFind) {
        // Positions are not set here and keep the int default of 0.
        this.key = key;
        this.fFind = fFind;
        this.eFind = eFind;
    }

    /**
     * キー値の取得
     * @return キー値
     */
    public String getKey() {
        return key;
    }

    /**
     * 先頭キーの取得
     * @return 先頭キー
     */
    public String getFirstFindKey() {
        return fFind;
    }

    /**
     * 末尾キーの取得
     * @return 末尾キー
     */
    public String getEndFindKey() {
        return eFind;
    }

    /**
     * キー値の行数の取得
     * @return キー値の行数
     */
    public int getKeyPosition() {
        return keyPosition;
    }

    /**
     * 先頭キーの行数の取得
     * @return 先頭キーの行数
     */
    public int getFirstFindKeyPosition() {
        return fFindPosition;
    }

    /**
     * 末尾キーの行数の取得
     * @return 末尾キーの行数
     */
    public int getEndFindKeyPosition() {
        return eFindPosition;
    }
    
    /**
     * キー値格納
     * @param key キー値
     */
    public void setKey(String key) {
        this.key = key;
    }
    
    /**
     * 先頭キー格納
     * @param fFind 先頭キー
     */
    public void setFirstFindKey(String fFind) {
        // Leading text: what lies between the previous closing delimiter, or the start of
        // scanning, and this key's opening delimiter.
        this.fFind = fFind;
    }

    /**
     * 末尾キー格納
     * @param eFind 末尾キー
     */
    public void setEndFindKey(String eFind) {
        // Trailing text runs after the closing delimiter up to the next delimiter or the end of
        // data. parse reuses it as the next record's leading text.
        this.eFind = eFind;
    }
    
    /**
     * キー値の行数格納
     * @param lineFeedNum キー値の行数
     */
    public void setKeyPosition(int lineFeedNum) {
        // Positions are 1-based line numbers from getLineFeed.
        this.keyPosition = lineFeedNum;
    }
    
    /**
     * 先頭キーの行数格納
     * @param lineFeedNum 先頭キーの行数
     */
    public void setFirstFindKeyPosition(int lineFeedNum) {
        this.fFindPosition = lineFeedNum;
    }
    
    /**
     * 末尾キーの行数格納
     * @param lineFeedNum 末尾キーの行数
     */
    public void setEndFindKeyPosition(int lineFeedNum) {
        this.eFindPosition = lineFeedNum;
    }
}
