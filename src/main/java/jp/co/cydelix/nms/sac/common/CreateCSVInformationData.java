package jp.co.cydelix.nms.sac.common;

/**
 *
 * 定期収集タスク一覧で管理する情報
 *
 */
public class CreateCSVInformationData
							implements CreateCSVInterface {

	// タスク名
	String taskName = "";
	// 定期CSV作成を実行するまたはしない（1:実行する / 0:実行しない）
	int executeCreateCSV = CREATE_CSV_NO;
	// CSVファイル作成先ディレクトリパス
	String filePathCSV = "";
	// CSVファイル存在時に上書きルール
	int createCSVOverwriteRule = CREATE_CSV_YES;
	// フィルタ条件ファイルパス
	String filePathPattern = "";
	// 定期策定実行時に行う内容
	int saveConfigTarget = SAVE_CONFIG_FILE;
	// 定期策定保存先テキストフィールド
	String saveConfigDirPath = "";
	// 定期策定保存先ディレクトリ作成時のルール
	int saveConfDirNameRule = SAVE_CONF_DIR_NAME_SYSNAME;
	// 定期策定保存先ディレクトリ作成時に日時を付加するかしないか
	int saveConfDirNameAddTime = SAVE_CONF_DIR_ADD_TIME_NO;
	// 定期策定保存ファイル名作成時のルール
	int saveConfFileNameRule = SAVE_CONF_FILE_NAME_DEVICE_NAME;
	// 定期策定保存先に同じ命名が存在する場合の上書きルール
	int saveConfOverWriteRule = SAVE_CONF_OVERWRITE_RULE_YES;
	//************************ メソッド ************************

	/**
	 * コンストラクタ
	 * @param String タスク名
	 */
	public CreateCSVInformationData(String taskName) {
		// Only the task name is set here; every other setting keeps its field default: CSV
		// creation off, CSV overwrite rule CREATE_CSV_YES, save to file, directory named by
		// sysname without time, file named by device name, overwrite on.
		this.taskName = taskName;
	}

	/**
	 * タスク名を取得
	 * @return String taskName
	 */
	public String getTaskName() {
		return this.taskName;
	}
	/**
	 * タスク名をセット
	 * @param String taskName
	 */
	public void setTaskName(String taskName) {
		// The name is stored as given, including null; nothing here checks it.
		this.taskName = taskName;
	}

	/**
	 * 定期CSV作成を実行するまたはしないを取得
	 * @return int executeCreateCSV
	 */
	public int getExecuteCreateCSV() {
		return this.executeCreateCSV;
	}
	/**
	 * 	定期CSV作成を実行するまたはしないをセット
	 * @param int executeCreateCSV
	 */
	public void setExecuteCreateCSV(int executecreateCsv) {
		// Any int is stored; callers are expected to pass CREATE_CSV_NO or CREATE_CSV_YES.
		this.executeCreateCSV = executecreateCsv;
	}
	/**
	 * CSVファイル作成先ディレクトリパスを取得
	 * @return String filePathCSV
	 */
	public String getFilePathCSV() {
		return this.filePathCSV;
	}
	/**
	 * CSVファイル作成先ディレクトリパスをセット
	 * @param String filePathCSV
	 */
	public void setFilePathCSV(String filePathCSV) {
		this.filePathCSV = filePathCSV;
	}
	/**
	 * フィルター定義ファイルパスを取得
	 * @return String filePathPattern
	 */
	public String getFilePathPattern() {
		return this.filePathPattern;
	}
	/**
	 * フィルター定義ファイルパスをセット
	 * @param String filePathPattern
	 */
	public void setFilePathPattern(String filePathPattern) {
		this.filePathPattern = filePathPattern;
	}
	/**
	 * 定期策定実行時に行う内容を取得
	 * @return int saveConfigTarget
	 */
	public int getSaveConfigTarget() {
		return this.saveConfigTarget;
	}
	/**
	 * 定期策定実行時に行う内容をセット
	 * @param int saveConfigTarget
	 */
	public void setSaveConfigTarget(int saveConfigTarget) {
		// Expected values are SAVE_CONFIG_FILE, SAVE_CONFIG_DB or SAVE_CONFIG_BOTH; no range check
		// is made.
		this.saveConfigTarget = saveConfigTarget;
	}
	/**
	 * 定期策定保存先テキストフィールドを取得
	 * @return String saveConfigDirPath
	 */
	public String getSaveConfigDirPath() {
		return this.saveConfigDirPath;
	}
	/**
	 * 定期策定保存先テキストフィールドをセット
	 * @param String saveConfigDirPath
	 */
	public void setSaveConfigDirPath(String saveConfigDirPath) {
		this.saveConfigDirPath = saveConfigDirPath;
	}
	/**
	 * 定期策定保存先ディレクトリ作成時のルールを取得
	 * @return int saveConfDirNameRule
	 */
	public int getSaveConfDirNameRule() {
		return this.saveConfDirNameRule;
	}
	/**
	 * 定期策定保存先ディレクトリ作成時のルールをセット
	 * @param int saveConfDirNameRule
	 */
	public void setSaveConfDirNameRule(int saveConfDirNameRule) {
		// Expected SAVE_CONF_DIR_NAME_SYSNAME or SAVE_CONF_DIR_NAME_IP; other values are stored
		// unchanged.
		this.saveConfDirNameRule = saveConfDirNameRule;
	}
	/**
	 * 定期策定保存先ディレクトリ作成時に日時を付加するかしないかを取得
	 * @return int saveConfDirNameAddTime
	 */
	public int getSaveConfDirNameAddTime() {
		return this.saveConfDirNameAddTime;
	}
	/**
	 * 定期策定保存先ディレクトリ作成時に日時を付加するかしないかをセット
	 * @param int saveConfDirNameAddTime
	 */
	public void setSaveConfDirNameAddTime(int saveConfDirNameAddTime) {
		this.saveConfDirNameAddTime = saveConfDirNameAddTime;
	}
	/**
	 * 定期策定保存ファイル名作成時のルールを取得
	 * @return int saveConfFileNameRule
	 */
	public int getSaveConfFileNameRule() {
		return this.saveConfFileNameRule;
	}
	/**
	 * 定期策定保存ファイル名作成時のルールをセット
	 * @param int saveConfFileNameRule
	 */
	public void setSaveConfFileNameRule(int saveConfFileNameRule) {
		// Expected SAVE_CONF_FILE_NAME_DEVICE_NAME or SAVE_CONF_FILE_NAME_USE_IP.
		this.saveConfFileNameRule = saveConfFileNameRule;
	}
	/**
	 * 定期策定保存時の上書きルールを取得
	 * @return int saveConfOverWriteRule
	 */
	public int getSaveConfOverWriteRule() {
		return this.saveConfOverWriteRule;
	}
	/**
	 * 定期策定保存時の上書きルールをセット
	 * @param int saveConfOverWriteRule
	 */
	public void setSaveConfOverWriteRule(int saveConfOverWriteRule) {
		// Expected one of the three SAVE_CONF_OVERWRITE_RULE_ constants, 1 to 3.
		this.saveConfOverWriteRule = saveConfOverWriteRule;
	}
	/**
	 * CSVファイルが既に存在作成時の上書きルールを取得
	 * @return int createCSVOverwriteRule
	 */
	public int getCreateCSVOverwriteRule() {
		return this.createCSVOverwriteRule;
	}
	/**
	 * CSVファイルが既に存在作成時の上書きルールをセット
	 * @param createCSVOverwriteRule
	 */
	public void setCreateCSVOverwriteRule(int createCSVOverwriteRule) {
		// This rule shares the CREATE_CSV_ constants, and its default is CREATE_CSV_YES.
		this.createCSVOverwriteRule = createCSVOverwriteRule;
	}
}
