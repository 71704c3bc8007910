package jp.co.cydelix.nms.sac.parser;

import java.util.List;

/**
 * CreateConfigPatternFileパーサの基本機能<br>
 *
 */
public class CreateConfigPatternFileParser extends SACPatternFileParser {
    
    /**
     * コンストラクタ
     * @param delimiter デリミタ
     * @param liveData 解析対象文字列
     */
    public  CreateConfigPatternFileParser(String delimiter, String liveData) {
        super(delimiter, liveData);
    }

    /**
     * コンストラクタ
     * @param liveData 解析対象文字列
     */
    public  CreateConfigPatternFileParser(String liveData) {
        super(liveData);
    }
    
    /**
     * キー値検証処理<br>
     * 
     * @param pfData パースデータ
     * @return true:検証OK false:検証NG
     * @throws SACParserException
     */
    @Override
    protected boolean checkKeyValue(SACPatternFileData pfData) throws SACParserException {
        // All per-record checks pass, so every record that parse builds is kept, whatever the key
        // content or line breaks.
        return true;
    }

    /**
     * キーと次キーの間の値検証処理<br>
     * 
     * @param pfData パースデータ
     * @return true:検証OK false:検証NG
     * @throws SACParserException
     */
    @Override
    protected boolean checkValueBetweenKeyAndNextKey(SACPatternFileData pfData) throws SACParserException {
        return true;
    }

    /**
     * デリミタフォーマット検証<br>
     * 
     * @return true:検証OK false:検証NG
     * @throws SACParserException
     */
    @Override
    protected boolean checkDelimiterFormat() throws SACParserException {
        // Always false, so any <delimiter> tag is ignored. The delimiter stays as set by the
        // constructor or setDelimiter, and scanning starts at parsedIndex.
        return false;
    }
    
    /**
     * デリミタペア検証<br>
     * 
     * @param pfData パースデータ
     * @return true:検証OK false:検証NG
     * @throws SACParserException
     */
    @Override
    protected boolean checkDelimiterPair(SACPatternFileData pfData) throws SACParserException {
        return true;
    }

    /**
     * 重複キー検証処理<br>
     * 
     * @param parsedData これまでパースしたデータ
     * @param targetData 現在パース対象のデータ
     * @return true:検証OK false:検証NG
     */
    @Override
    protected boolean checkDuplicateKey(List<SACPatternFileData> parsedData, SACPatternFileData targetData) {
        // Duplicate keys are never reported for this format.
        return true;
    }
}
