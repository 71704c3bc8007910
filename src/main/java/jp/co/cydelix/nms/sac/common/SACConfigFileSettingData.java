package jp.co.cydelix.nms.sac.common;

/**
 * 環境設定内ログ情報に関するデータ
 */
public class SACConfigFileSettingData {
	
	/** 表示レコード数可変機能における初期値。 */
	public static final int DEFAULT_TABLE_ROW_COUNT = 100;
	
	/** ログファイル出力先の初期値 */
	public static final String DEFAULT_LOG_FILE_DIR = SACCommonInfo.getLogDirPath() + SACCommonInfo.FILE_SEPARATOR;
	
	/** ログサイズの初期値 */
	public static final int DEFAULT_CHANGE_LOG_SIZE = 1000000;
	
	/** 世代数の初期値 */
	public static final int DEFAULT_CHANGE_LOG_COUNT = 2;
	
	/** 表示レコード数 */
	private int tableRowCount = DEFAULT_TABLE_ROW_COUNT;
	
	/** ロギング先のディレクトリ名 */
	private String logFileDir = DEFAULT_LOG_FILE_DIR;
	
	/** ロギングのファイル名 */
	private String logFileName = SACCommonInfo.DEFAULT_CONFIG_LOG_FILENAME;
	
	/** ログサイズ */
	private int changeLogSize = DEFAULT_CHANGE_LOG_SIZE;
	
	/** 世代数 */
	private int changeLogCount = DEFAULT_CHANGE_LOG_COUNT;
	
	/** ログの追記選択状態 */
	private boolean flagIsAppend = true;
	
	/** 
	 * 表示レコード数をセットする
	 * @param tableRowCount 表示レコード数
	 */
	public void setTableRowCount(int tableRowCount) {
		// No range check is made; the default is 100.
		this.tableRowCount = tableRowCount;
	}
	
	/** 
	 * 表示レコード数を取得する
	 * @return 表示レコード数
	 */
	public int getTableRowCount(){
		return tableRowCount;
	}
	
	/**
	 * ロギング先のディレクトリ名をセットする
	 * @param logFileDir ロギング先のディレクトリ名
	 */
	public void setLogFileDir(String logFileDir) {
		// No check is made. The default directory is fixed when the class loads, from SAC_HOME as
		// it was at that moment.
		this.logFileDir = logFileDir;
	}
	
	/**
	 * ロギング先のディレクトリ名を取得する
	 * @return ロギング先のディレクトリ名
	 */
	public String getLogFileDir() {
		return this.logFileDir;
	}

	/**
	 * ロギングのファイル名をセットする
	 * @param logFileName ロギングのファイル名
	 */
	public void setLogFileName(String logFileName) {
		this.logFileName = logFileName;
	}

	/**
	 * ロギングのファイル名を取得する
	 * @return ロギングのファイル名
	 */
	public String getLogFileName() {
		return this.logFileName;
	}
	
	/**
	 * ログサイズをセットする
	 * @param changeLogSize ログサイズ
	 */
	public void setChangeLogSize(int changeLogSize) {
		// No range check is made; the default is 1000000.
		this.changeLogSize = changeLogSize;
	}

	/**
	 * ログサイズを取得する
	 * @return ログサイズ
	 */
	public int getChangeLogSize() {
		return this.changeLogSize;
	}

	/**
	 * 世代数をセットする
	 * @param changeLogCount 世代数
	 */
	public void setChangeLogCount(int changeLogCount) {
		// No range check is made; zero or a negative count is stored as given.
		this.changeLogCount = changeLogCount;
	}

	/**
	 * 世代数を取得する
	 * @return 世代数
	 */
	public int getChangeLogCount() {
		return this.changeLogCount;
	}

	/**
	 * ログの追記選択状態をセットする
	 * @param flagIsAppend ログの追記選択状態
	 */
	public void setFlagIsAppend(boolean flagIsAppend) {
		this.flagIsAppend = flagIsAppend;
	}

	/**
	 * ログの追記選択状態を取得する
	 * @return ログの追記選択状態
	 */
	public boolean isFlagIsAppend() {
		return this.flagIsAppend;
	}
	
	/**
	 * ログの出力先がデフォルトの出力先と同じか否かを取得する<br>
	 * @return デフォルトの出力先と同じか否か
	 */
	public boolean isDefaultLogDir(){
		// The initial value is always overwritten by the branch below.
		boolean ret = true;
		// The comparison is an exact string match. The default path ends with a separator, so the
		// same directory written without it counts as non-default. A null set through
		// setLogFileDir throws NullPointerException here.
		if(logFileDir.equals(DEFAULT_LOG_FILE_DIR)){
			// デフォルトの場合
			ret = true;
		}
		else {
			// デフォルトではない場合
			ret = false;
		}
		return ret;
	}
	
}
