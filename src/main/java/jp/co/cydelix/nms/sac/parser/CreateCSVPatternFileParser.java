/*
 * Supplies the CSV variant's validation rules to the base pattern-file parse loop. Empty keys,
 * empty text between two keys, and keys containing a line separator abort the parse by throwing
 * SACParserException with the offending line number. A repeated key only returns false, so the
 * base parse reports DUPLICATE_KEY to its listener and keeps going.
 */
package jp.co.cydelix.nms.sac.parser;

import java.util.Iterator;
import java.util.List;

/**
 * CreateCSVPatternFileパーサの基本機能<br>
 *
 */
public class CreateCSVPatternFileParser extends SACPatternFileParser {

    /**
     * コンストラクタ
     * @param delimiter デリミタ
     * @param liveData 解析対象文字列
     */
    public CreateCSVPatternFileParser(String delimiter, String liveData) {
        // The passed delimiter replaces the default "%" until parse finds delimiter tags on the
        // first line.
        super(delimiter, liveData);
    }

    /**
     * コンストラクタ
     * @param liveData 解析対象文字列
     */
    public CreateCSVPatternFileParser(String liveData) {
        // The delimiter stays "%" unless parse reads delimiter tags.
        super(liveData);
    }

    /**
     * キー値検証処理<br>
     * 
     * @param pfData パースデータ
     * @return 検証結果
     * @throws SACParserException
     */
    @Override
    protected boolean checkKeyValue(SACPatternFileData pfData) throws SACParserException {
        boolean ret = true;
        String key = pfData.getKey();
        // Two adjacent delimiters, as in "a%%b", yield an empty key and abort the whole parse
        // here.
        if(key.equals(EMPTY)){
            throw new SACParserException(SAC_PARSE_ERROR_TYPE.INVALID_KEY_VALUE, key, pfData.getKeyPosition());
        }
        return ret;
    }

    /**
     * キーと次キーの間の値検証処理<br>
     * 
     * @param pfData パースデータ
     * @return 検証結果
     * @throws SACParserException
     */
    @Override
    protected boolean checkValueBetweenKeyAndNextKey(SACPatternFileData pfData) throws SACParserException {
        boolean ret = true;
        String findKey = pfData.getFirstFindKey();
        // 前キーとの間に値が無い場合
        if(findKey.equals(EMPTY)){
            // The base parse skips this check for the first item, so text before the first
            // delimiter may be empty.
            throw new SACParserException(SAC_PARSE_ERROR_TYPE.ITEM_ITEM, findKey, pfData.getFirstFindKeyPosition());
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
    @Override
    protected boolean checkDelimiterPair(SACPatternFileData pfData) throws SACParserException {
        boolean ret = true;
        String key = pfData.getKey();
        // パースデータのキー値内にラインセパレータが存在する
        if((key.indexOf(LS)) != -1){
            throw new SACParserException(SAC_PARSE_ERROR_TYPE.NOT_CLOSE_DELIMITER, key, pfData.getKeyPosition());
        }
        return ret;
    }

    /**
     * 重複キー検証処理<br>
     * 
     * @param parsedData これまでパースしたデータ
     * @param targetData 現在パース対象のデータ
     * @return 検証結果
     */
    @Override
    protected boolean checkDuplicateKey(List<SACPatternFileData> parsedData, SACPatternFileData targetData) {
        boolean ret = true;
        Iterator<SACPatternFileData> it = parsedData.iterator();
        String key = targetData.getKey();
        while(it.hasNext()){
            SACPatternFileData currentData = it.next();
            // parse has already added targetData to parsedData, so the identity test keeps it from
            // matching itself; keys compare case-sensitively.
            if(currentData != targetData && currentData.getKey().equals(key)){
                ret = false;
                break;
            }
        }
        return ret;
    }
}
