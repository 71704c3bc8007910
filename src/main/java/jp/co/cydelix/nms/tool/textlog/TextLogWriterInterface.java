package jp.co.cydelix.nms.tool.textlog;

/**
 * テキストログへの出力に関するプロパティを格納します。
 */
public interface TextLogWriterInterface
{
	/**
	 * ログレベルがセットされていない時の値です。
	 */
	public static final int LOGLEVEL_UNKNOWN = -1;

    /**
     * ピリオド「.」
     */
    static final String PERIOD = ".";

    /**
     * タブ文字
     */
    static final String TAB = "\t";

    /**
     * カンマ文字
     */
    static final String COMMA = ",";

    /**
     * 半角スペース
     */
    static final String SPACE = " ";

    /**
     * スラッシュ
     */
    static final String SLASH = "/";

    /**
     * コロン「:」
     */
    static final String COLON = ":";
}
