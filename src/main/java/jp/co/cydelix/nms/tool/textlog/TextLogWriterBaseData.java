package jp.co.cydelix.nms.tool.textlog;

/**
 * テキストログファイルへの出力内容を格納します。<br>
 * カスタムログクラスに継承することで、ログの出力方法を変更することができます。<p>
 * <p>
 * <ul>
 * <li>ログファイルへのパス
 * <li>ログファイルの切り替えのサイズ指定
 * <li>ログファイルの切り替えのローテーション世代数
 * <li>ログファイルへの追記の有無
 * <li>ロガー名
 * </ul>
 * <p>
 */
public abstract class TextLogWriterBaseData implements TextLogWriterInterface
{
	/**
	 * ログファイルのパスをセットします。
	 */
	private String logFilePath = "";

	/**
	 * ログファイルのサイズを決定します。<br>
	 * この値以上になるとログファイルを切り替えます。<br>
	 * デフォルトは 1 Mega Byteです。
	 */
	private int changeLogSize = 1000000;

	/**
	 * ログファイルの切り替え世代を決定します。<br>
	 * ログファイル総数が当該世代以上になると古いファイルから削除を行います。
	 */
	private int changeLogCount = 2;

	/**
	 * ログファイルに追記を行うか否かを設定します。<br>
	 * true に設定すると追記を、false に設定すると全て上書きします。
	 */
	private boolean flagIsAppend = true;

	/**
	 * ロガー名を格納します。
	 */
	private String loggerName = "";

	/**
	 * ログファイルのパスを登録します。
	 *
	 * @param path ログファイルのパス
	 */
	public void setLogFilePath(String path)
	{
		// createLoggerName reads this path, so set it before the logger is initialized.
		this.logFilePath = path;
	}

	/**
	 * ログファイルのパスを取得します。
	 *
	 * @return ログファイルのパス
	 */
	public String getLogFilePath()
	{
		return this.logFilePath;
	}

	/**
	 * ログファイルサイズを変更します。
	 *
	 * @param size サイズ（Byte）
	 */
	public void setChangeLogSize(int size)
	{
		// Passed to FileHandler as the size limit; 0 means no limit, and a negative value makes
		// FileHandler throw IllegalArgumentException.
		this.changeLogSize = size;
	}

	/**
	 * ログファイルサイズを取得します。
	 *
	 * @return サイズ（Byte）
	 */
	public int getChangeLogSize()
	{
		return this.changeLogSize;
	}

	/**
	 * ログファイル切り替え世代数を変更します。<br>
	 * 0 以下の値は無視されます。
	 *
	 * @param count 世代数
	 */
	public void setChangeLogCount(int count)
	{
		// Keeps the count at 1 or more, as FileHandler requires.
		if(count > 0)
		{
			this.changeLogCount = count;
		}
	}

	/**
	 * ログファイルの世代数を取得します。
	 *
	 * @return 世代数
	 */
	public int getChangeLogCount()
	{
		return this.changeLogCount;
	}

	/**
	 * ログファイルへの追記有無を設定します。
	 *
	 * @param apnd 追記有無
	 */
	public void setFlagIsAppend(boolean apnd)
	{
		// false makes FileHandler truncate existing files when it opens them.
		this.flagIsAppend = apnd;
	}

	/**
	 * ログファイルへの追記有無を取得します。
	 *
	 * @return 追記有無
	 */
	public boolean isFlagIsAppend()
	{
		return this.flagIsAppend;
	}

	/**
	 * パッケージ名とログファイルのパスからロガー名を設定します。
	 */
	public void createLoggerName()
	{
		// getClass() gives the runtime subclass, so its package is used. The path is appended with
		// no separator, e.g. "a.b" and "logs/x.log" give "a.blogs/x.log". This overwrites any
		// value set with setLoggerName.
		this.loggerName = this.getClass().getPackage().getName() + logFilePath;
	}

	/**
	 * ロガー名のセッター。
	 *
	 * @param name ロガー名
	 */
	public void setLoggerName(String name)
	{
		this.loggerName = name;
	}

	/**
	 * ロガー名のゲッター。
	 *
	 * @return ロガー名
	 */
	public String getLoggerName()
	{
		return this.loggerName;
	}
}
