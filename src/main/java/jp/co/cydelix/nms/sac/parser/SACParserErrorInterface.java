package jp.co.cydelix.nms.sac.parser;

/**
 * SACPatternFileParserの基本インタフェース定義<br>
 *
 */
public interface SACParserErrorInterface {
    /**
     * パース時のエラー種別の列挙型<br>
     * 
     */
    public static enum SAC_PARSE_ERROR_TYPE {
        /** 定義されていないエラー */
        UNKNOWN,
        /** デリミタ書式の不正 */
        INVALID_DELIMITER_FORMAT,
        /** キー値の不正 */
        INVALID_KEY_VALUE,
        /** デリミタの未検出 */
        NOT_FOUND_DELIMITER,
        /** 未終了デリミタの検出 */
        NOT_CLOSE_DELIMITER,
        /** 改行後アイテムの検出 */
        ITEM_LINESEPARATOR_ITEM,
        /** アイテム後アイテムの検出 */
        ITEM_ITEM,
        /** キー値の重複 */
        DUPLICATE_KEY,
    }
}
