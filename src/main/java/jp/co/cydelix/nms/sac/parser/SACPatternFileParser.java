/*
 * Splits a pattern text into SACPatternFileData items and runs subclass validation hooks on each
 * one. parse first reads an optional pair of delimiter tags on the first line and uses the text
 * between them as the delimiter. It then walks the text, alternating plain text and keys enclosed
 * by the delimiter. Each item stores the text before its key, the key, and the text after it, and
 * that trailing text becomes the next item's leading text. The private helpers share and advance
 * parsedIndex in order; only setLiveData resets it. Hook exceptions abort the parse, while
 * duplicate keys and a missing first delimiter go to the single registered listener.
 */
package jp.co.cydelix.nms.sac.parser;

import java.util.List;

/**
 * SACPatternFileの基本パーサ<br>
 *
 */
public abstract class SACPatternFileParser implements SACParserErrorInterface {
    /** ラインセパレータ定数 */
    protected final String LS = System.getProperty("line.separator");
    /** スペース定数 */
    protected final String SPACE = " ";
    /** 空文字定数 */
    protected final String EMPTY = "";
    /** デリミタ開始タグ */        
    protected final String DELIMITER_START_TAG = "<delimiter>";
    /** デリミタ終了タグ */        
    protected final String DELIMITER_CLOSE_TAG = "</delimiter>";
    /** 初期状態のデリミタ */    
    protected final String DEFAULT_DELIMITER = "%";
    /** デリミタ値 */
    protected String delimiter = DEFAULT_DELIMITER; 
    /** パース対象文字列 */
    protected String liveData;
    /** 現在参照しているdata文字列の先頭文字のインデックス */
    protected int parsedIndex = 0;
    /** リスナーインスタンス */
    protected SACParserEventListener listener = null;

    /**
     * コンストラクタ
     * @param delimiter デリミタ
     * @param liveData 解析対象文字列
     */
    public SACPatternFileParser(String delimiter, String liveData){
        // parse overwrites this delimiter when the text carries delimiter tags.
        this.delimiter = delimiter;
        this.liveData = liveData;
    }

    /**
     * コンストラクタ
     * @param liveData 解析対象文字列
     */
    public SACPatternFileParser(String liveData) {
        // The delimiter stays at the field default "%".
        this.liveData = liveData;
    }
    
    /**
     * キー値検証処理<br>
     * 
     * @param pfData パースデータ
     * @return 検証結果
     * @throws SACParserException
     */
    protected abstract boolean checkKeyValue(SACPatternFileData pfData) throws SACParserException;

    /**
     * キーと次キーの間の値検証処理<br>
     * 
     * @param pfData パースデータ
     * @return 検証結果
     * @throws SACParserException
     */
    protected abstract boolean checkValueBetweenKeyAndNextKey(SACPatternFileData pfData) throws SACParserException;
    
    /**
     * デリミタフォーマット検証<br>
     * 
     * @return 検証結果
     * @throws SACParserException
     */
    protected boolean checkDelimiterFormat() throws SACParserException{
        boolean ret = true;
        // Only the first occurrence of each tag is used; for "<delimiter>#</delimiter>" start is 0
        // and end is 12.
        int start = this.liveData.indexOf(DELIMITER_START_TAG);
        int end = this.liveData.indexOf(DELIMITER_CLOSE_TAG);
        
        // デリミタタグが先頭行に無い場合
        if(!existDelimiterFormatTopLine(start) || !existDelimiterFormatTopLine(end)){
            // A tag found below the first line rejects the text, even if the other tag is placed
            // correctly.
            throw new SACParserException(SAC_PARSE_ERROR_TYPE.INVALID_DELIMITER_FORMAT);
        }else {
            // デリミタ開始タグと終了タグの片方のみ存在する場合
            if((start != -1 && end == -1) ||
               (start == -1 && end != -1)){
                throw new SACParserException(SAC_PARSE_ERROR_TYPE.INVALID_DELIMITER_FORMAT);
            }else if(start != -1 && end != -1){
                // True means both tags are present; false means neither is, so parse keeps the
                // current delimiter.
                ret = true;
            }else {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Returns true when the tag is absent (-1) or no line separator precedes it. With LS "\n",
     * "a\n<delimiter>" gives position 2 and substring "a\n", so the result is false.
     */
    private boolean existDelimiterFormatTopLine(int position) {
        boolean ret = true;
        // デリミタの文字列が存在したらデリミタが先頭行にあるか確認する
        if(position != -1){
            // デリミタまでの文字列を取り出す
            String liveDataSubString = this.liveData.substring(0, position);
            // ラインセパレータの位置を求める
            int line = liveDataSubString.indexOf(LS);
            // デリミタが先頭行に無い場合
            if(line != -1){
                ret = false;
            }
        }
        return ret;
    }
    
    /**
     * デリミタペア検証<br>
     * 
     * @param pfData パースデータ
     * @return 検証結果
     * @throws SACParserException
     */
    protected abstract boolean checkDelimiterPair(SACPatternFileData pfData) throws SACParserException;

    /**
     * 重複キー検証処理<br>
     * 
     * @param parsedData これまでパースしたデータ
     * @param targetData 現在パース対象のデータ
     * @return 検証結果
     */
    protected abstract boolean checkDuplicateKey(List<SACPatternFileData> parsedData, SACPatternFileData targetData);
    
    /**
     * パースに使用したデリミタを取得する
     * 
     *  @return デリミタ
     */
    public String getDelimiter(){
        // Holds the constructor's value, a setDelimiter value, or the value parse read from the
        // delimiter tags.
        return delimiter;
    }

    /**
     * 文字列に含まれるラインセパレータから行数を取得する
     * 
     * @param end 取得文字のインデックス
     * @return 行数
     */
    public int getLineFeed(int end) {
        // Line numbers start at 1: one plus the count of LS in liveData[0, end). With LS "\n",
        // "a\nb\nc" and end 4 gives 3.
        int ret = 1;
        int start = 0;
        // 解析対象文字列
        String parseData = this.liveData.substring(start, end);
        // LS is the platform's line.separator, for example "\r\n" on Windows, so only that exact
        // form is counted as a line break.
        while(start < parseData.length()){
            start = parseData.indexOf(this.LS, start);
            if(start == -1){
                break;
            }
            ret++;
            // Skipping the full separator length stops a two-character separator from being found
            // twice.
            start += (this.LS.length());
        }
        return ret;
    }
    
    /**
     * 解析対象文字列を変更する
     * 
     * @param liveData 解析対象文字列
     */
    public void setLiveData(String liveData){
        // メンバ値変更
        this.liveData = liveData;
        // A new text is read from its start, but the current delimiter is kept.
        this.parsedIndex = 0;
    }
    
    /**
     * デリミタ値を変更する
     * 
     * @param delimiter デリミタ
     */
    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }
    
    // デリミタ解析処理
    private boolean parseDelimiter() throws SACParserException
    {
        boolean ret = true;
        // This local shadows the field; the field changes only through setDelimiter.
        String delimiter = DEFAULT_DELIMITER;
        
        if(checkDelimiterFormat())
        {
            // デリミタ開始タグの直後のインデックスを取得
            int start = this.liveData.indexOf(DELIMITER_START_TAG) + DELIMITER_START_TAG.length();
            // デリミタ終了タグの先頭インデックスを取得
            int end = this.liveData.indexOf(DELIMITER_CLOSE_TAG);
            
            // タグ間の文字列をデリミタとして取り出す
            delimiter = this.liveData.substring(start, end);
            // デリミタを設定する
            setDelimiter(delimiter);
        
            ret = true;
        }else {
            // Without tags, the field delimiter and parsedIndex stay as they are.
            ret = false;
        }
        return ret;
    }

    // 解析処理
    /**
     * 文字列の解析処理
     * 
     * @param parsedData パースデータの格納先リスト
     * @throws SACParserException
     */
    public void parse(List<SACPatternFileData> parsedData) throws SACParserException{
        // Worked example with "%": in "abc%k1%def%k2%ghi", the first item is ("abc", "k1", "def")
        // and the next is ("def", "k2", "ghi"). parsedIndex goes 3, 10, then 17, which is the text
        // length, and the loop ends.
        String fstKey = "";
        
        // 第1デリミタ処理実施
        if(parseDelimiter()){
            // 現在パース中のデリミタ文字の次文字のインデックスを退避
            this.parsedIndex = this.liveData.indexOf(DELIMITER_CLOSE_TAG) + DELIMITER_CLOSE_TAG.length();
            // Only spaces and LS are skipped after the closing tag; a tab or any other character
            // starts the first leading text.
            while(this.parsedIndex < this.liveData.length()){
                if(this.liveData.substring(this.parsedIndex).startsWith(SPACE)){
                    this.parsedIndex += 1;
                } else if(this.liveData.substring(this.parsedIndex).startsWith(LS)){
                    this.parsedIndex += this.LS.length();
                } else {
                    break;
                }
            }
        }
        
        // 第1キーの有無確認
        if(checkExistDelimiter(this.parsedIndex)){
            // 第1キーの取得
            fstKey = getSubString(this.parsedIndex);
            // 第1キー文字列の次文字のインデックスを退避
            this.parsedIndex += fstKey.length();
            // parsedIndex now sits on the first delimiter, as getParseData requires.
            SACPatternFileData fstData = new SACPatternFileData();
            // 第1キーと第1キーに関するデータを取得
            getParseData(fstKey, fstData);
            // 第1キー検証処理
            if(checkDelimiterPair(fstData) && checkKeyValue(fstData)){
                // データ格納
                parsedData.add(fstData);
                // 次キーを変更
                fstKey = fstData.getEndFindKey();
            }
            
            // 解析完了まで
            while(this.parsedIndex < this.liveData.length()){
                // Each pass consumes one key and its trailing text. For "a%k%" the first item
                // already reaches the end, so this loop never runs.
                SACPatternFileData pfData = new SACPatternFileData();
                // キーと次キーを取得して、次キーを変更する
                getParseData(fstKey, pfData);
                // Short-circuit order matters: a key spanning lines is reported as an unclosed
                // delimiter before it is checked for emptiness. A false result skips storing the
                // item but parsing continues.
                if(checkDelimiterPair(pfData) && checkKeyValue(pfData) && checkValueBetweenKeyAndNextKey(pfData)){
                    // データ格納
                    parsedData.add(pfData);
                }

                // キー重複検証処理
                if(!checkDuplicateKey(parsedData, pfData)){
                    // キー重複を通知
                    notifySACParserEvent(SAC_PARSE_ERROR_TYPE.DUPLICATE_KEY);
                }
                // 次キー変更
                fstKey = pfData.getEndFindKey();
            }
        } else {
            // 第1キーの存在なしを通知
            notifySACParserEvent(SAC_PARSE_ERROR_TYPE.NOT_FOUND_DELIMITER);
        }
    }
    
    // 指定した位置から次デリミタ前までを文字列として取り出す
    private String getSubString(int start){
        // Returns "" when start is at the end or no delimiter follows; callers check with
        // checkExistDelimiter first.
        String ret = "";
        if(start < this.liveData.length()){
            int end = this.liveData.indexOf(delimiter, start);
            if(end != -1){
                ret = this.liveData.substring(start, end);
            }
        }
        
        return ret;
    }
    
    // パースに必要な各種データを取得する
    private void getParseData(String fstKey, SACPatternFileData pfData) throws SACParserException {
        // 第1キーまでの行数を取出
        int lineFeedNum = getLineFeed(this.parsedIndex - fstKey.length());
        // parsedIndex minus fstKey.length() is where the leading text begins, so its line number
        // is that text's first line.
        pfData.setFirstFindKey(fstKey);
        pfData.setFirstFindKeyPosition(lineFeedNum);
        
        // デリミタ分インデックスを進める
        this.parsedIndex += delimiter.length();
        // The key runs from just after the opening delimiter up to the next delimiter. For "a%k"
        // no closing delimiter exists, so NOT_CLOSE_DELIMITER is thrown with the line of the
        // leading text.
        String str = "";
        // 第2キーの有無確認
        if(checkExistDelimiter(this.parsedIndex)){
            // 第2キーの取得
            str = getSubString(this.parsedIndex);
            // The key may be empty when two delimiters are adjacent; subclass checks decide
            // whether that is allowed.
            pfData.setKey(str);
            
            // 第2キーまでの行数を取り出して格納
            lineFeedNum = getLineFeed(this.parsedIndex);
            pfData.setKeyPosition(lineFeedNum);
            
            // 第2キー文字列の次文字のインデックスを退避
            this.parsedIndex += (str.length() + delimiter.length());
        } else {
            // 第2キーの存在なし例外
            throw new SACParserException(SAC_PARSE_ERROR_TYPE.NOT_CLOSE_DELIMITER, lineFeedNum);
        }
        
        // 第3キーの有無確認 
        if(checkExistDelimiter(this.parsedIndex)){
            // 第3キーの取得
            str = getSubString(this.parsedIndex);
        }else {
            // 末尾までの文字列を取得
            str = this.liveData.substring(this.parsedIndex, this.liveData.length());
        }
        // With no further delimiter, the rest of the text becomes trailing text and parsedIndex
        // reaches the end, which stops parse.
        pfData.setEndFindKey(str);
        // 第3キーまでの行数を取り出して格納
        lineFeedNum = getLineFeed(this.parsedIndex);
        // The line is counted at the start of the trailing text, not at its delimiter.
        pfData.setEndFindKeyPosition(lineFeedNum);
        // 第3キー文字列の次文字のインデックスを退避
        this.parsedIndex += str.length();
    }
    
    // 次のデリミタが存在するか確認する
    private boolean checkExistDelimiter(int start){
        // Uses the same search as getSubString, so a true result means getSubString finds a
        // delimiter.
        boolean ret = true;
        if(start < this.liveData.length()){
            int end = this.liveData.indexOf(delimiter, start);
            if(end == -1){
                ret = false;
            }
        }else {
            ret = false;
        }
        return ret;
    }
    
    /**
     * リスナーの登録<br>
     * 
     * @param listener リスナー
     */
    public void addSACParserEventListener(SACParserEventListener listener) {
        // Only one listener is held; later registrations are ignored while one is set.
        if(this.listener == null){
            this.listener = listener;
        }
    }

    /**
     * リスナーの削除<br>
     * 
     */
    public void removeSACParserEventListener() {
        // Takes no argument and clears whichever listener is registered.
        if(this.listener != null){
            this.listener = null;
        }
    }
    
    /**
     * イベント通知メソッド
     * 
     * @param type エラータイプ
     */
    private void notifySACParserEvent(SAC_PARSE_ERROR_TYPE type) {
        // 解析エラー通知
        SACParserEvent event = new SACParserEvent(type);
        // 解析エラーを通知
        if(this.listener != null){
            this.listener.notifyEvent(event);
        }
    }
}
