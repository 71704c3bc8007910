package jp.co.cydelix.nms.tool.textlog;

/**
 * テキストログファイルに出力するメッセージ情報を格納します。<br>
 * 任意のカスタムログクラスのスーパークラスとして使用します。
 */
public class LogMessageBase implements TextLogWriterInterface {

	/**
	 * ログのログレベル ( バイナリ出力の操作部 ) を格納します。
	 */
	private int logLevel = LOGLEVEL_UNKNOWN;

	/**
	 * ログのメッセージ ( バイナリ出力の詳細データ部 ) を格納します。
	 */
	private String logText = "";

	/**
	 * ログの発生日時を文字列で格納します。
	 */
	private String logDateString = "";

	/**
	 * ログの区切り文字を格納します。
	 */
	private String logSeparator = TAB;

	/**
	 * ログのログレベルを登録します。
	 *
	 * @param logLevel ログレベル
	 */
	public void setlogLevel(int logLevel) {
		// Stays LOGLEVEL_UNKNOWN (-1) until set; createLogMessage never puts the level into the
		// written line.
		this.logLevel = logLevel;
	}

	/**
	 * ログのログレベルを取得します。
	 *
	 * @return ログのログレベル
	 */
	public int getLogLevel() {
		return this.logLevel;
	}

	/**
	 * ログのメッセージを登録します。
	 *
	 * @param str ログのメッセージ
	 */
	public void setlogText(String str) {
		this.logText = str;
	}

	/**
	 * ログのメッセージを取得します。
	 *
	 * @return ログのメッセージ
	 */
	public String getLogText() {
		return this.logText;
	}

	/**
	 * ログの発生日時を登録します。
	 *
	 * @param str ログの発生日時の文字列
	 */
	public void setlogDateString(String str) {
		// An empty string makes createLogMessage use the current time when the line is written.
		this.logDateString = str;
	}

	/**
	 * ログの発生日時を取得します。
	 *
	 * @return ログの発生日時の文字列
	 */
	public String getLogDateString() {
		return this.logDateString;
	}

	/**
	 * ログの区切り文字を登録します。
	 *
	 * @param sep 区切り文字
	 */
	public void setlogSeparator(String sep) {
		// Goes between the date and the text; the default is a tab.
		this.logSeparator = sep;
	}

	/**
	 * ログの区切り文字を取得します。
	 *
	 * @return ログの区切り文字
	 */
	public String getLogSeparator() {
		return this.logSeparator;
	}
}
