/*
 * Loads and saves the application's settings XML file, which lives under the configuration
 * directory, by mapping each tag to a field of one of several settings objects. readXML rebuilds
 * most of these objects and then handles one tag at a time: it asks the base class to look up the
 * tag, takes the first value from a shared work list, and converts it to int, long or boolean when
 * the setter needs one. writeXML goes the other way. It starts a root element, adds one element
 * per setting (leaving out a few whose values equal fixed numbers or a default directory), writes
 * the exclusion regex list as numbered children, and has the base class write the file. Callers
 * read or replace the settings objects through the getters and setters between these two calls.
 * writeXML dereferences every object, so readXML or the setters must have filled them first.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACConfigFileSettingData;
import jp.co.cydelix.nms.sac.common.SACDBOperateSettingData;
import jp.co.cydelix.nms.sac.common.SACDBSettingData;
import jp.co.cydelix.nms.sac.common.SACDiskWarningSettingData;
import jp.co.cydelix.nms.sac.common.SACEnvironmentData;
import jp.co.cydelix.nms.sac.common.SACExternalCommandData;
import jp.co.cydelix.nms.sac.common.SACInvisibleParameters;
import jp.co.cydelix.nms.sac.common.SACLimitInfo;
import jp.co.cydelix.nms.sac.common.SACPingSettingData;
import jp.co.cydelix.nms.sac.common.SACServerSettingData;
import jp.co.cydelix.nms.sac.common.SACTaskSettingData;
import jp.co.cydelix.nms.sac.common.SACTelnetSettingData;
import jp.co.cydelix.nms.sac.common.WorkLevelData;

/**
 * SAC設定XMLファイルにアクセスするクラス
 */
public class SACXMLAccess extends SACXMLAccessBase {

	/** 環境データ */
	SACEnvironmentData environmentData;
	/** Telnet設定データ */
	SACTelnetSettingData telnetSettingData;
	/** 容量警告設定オブジェクト格納用 */
	SACDiskWarningSettingData diskWarningSettingData;
	/** サーバ設定オブジェクト格納用 */
	SACServerSettingData serverSettingData;
	/** pingオブジェクト格納用 */
	SACPingSettingData pingSettingData;
	/** 制限設定オブジェクト格納用 */
	SACLimitInfo limitInfo;
	/** 外部コマンド設定オブジェクト格納用 */
	SACExternalCommandData externalCommandData;
	/** コンフィグ読み込み設定用 */
	SACConfigFileSettingData configSettingData;
	/** タスク設定オブジェクト格納用 */
	SACTaskSettingData taskSettingData;
	/** DB設定用 */
	SACDBOperateSettingData dbOperateSettingData;
	/** DB設定用 */
	SACDBSettingData dbSettingData;
	/** WorkLevel設定用 */
	WorkLevelData workLevelData;
	/** 将来的に外からいじらないパラメータ格納用 */
	SACInvisibleParameters invisibleParameter = new SACInvisibleParameters();
	/** 除外転送ファイルリスト格納用 */
	ArrayList<String> exclusionFileRegEx = new ArrayList<>();

	/** ポップアップ表示を行う */
	public static final int SHOW_DIALOG = 1;
	/** 外部コマンドを実行する */
	public static final int EXEC_EXTERNAL_COMMAND = 2;
	/** メールを送信する */
	public static final int SEND_MAIL = 3;

	/** DBレコード数指定で運用 */
	public static final int CHANGE_DB_RECORD = 1;
	/** DBサイズ指定で運用 */
	public static final int CHANGE_DB_SIZE = 2;

	/** ログ自動保存 IP指定　 */
	public static final int BACKUP_CONFIG_USE_IP = 2;
	/** ログ自動保存 system name指定 */
	public static final int BACKUP_CONFIG_USE_SYSNAME = 1;

	/** ログ保存時 優先記録上書き */
	public static final int BACKUP_CONFIG_OVERWRITE = 1;
	/** ログ保存時 優先記録上書き(名前変更)*/
	public static final int BACKUP_CONFIG_CHANGE_NAME = 2;
	/** ログ保存時 優先記録保存しない */
	public static final int BACKUP_CONFIG_NO_SAVE = 3;

	/** ルート名 */
	final private static String ROOT = "sac_settings";
	/** 言語設定 */
	final private static String LANGUAGE = "language";
	/** 外観設定 */
	final private static String LOOK_AND_FEEL = "look_and_feel";
	/** tera term使用 */
	final private static String USE_TERATERM = "use_teraterm";
	/** tera termパス */
	final private static String TERATERM_PATH = "teraterm_path";
	/** telnet port */
	final private static String TELNET_PORT = "telnet_port";
	/** telnet timeout(s) */
	final private static String TELNET_TIMEOUT = "telnet_timeout";
	/** telnet retry */
	final private static String TELNET_RETRY = "telnet_retry";

	// 警告設定設定
	/** 警告動作開始容量 */
	final private static String WARNING_DB_SIZE = "warning_db_size";
	/** 警告動作 */
	final private static String WARNING_NOTIFY_OPERATION = "warning_notify_operation";
	/** 警告用コマンドパス */
	final private static String WARNING_EXTERNAL_COMMAND_PATH = "warning_external_command_path";
	/** 警告SMTP server */
	final private static String WARNING_SMTP_SERVER = "warning_smtp_server";
	/** 警告SMTP メールFrom：表示名 */
	final private static String WARNING_SMTP_FROM_NAME = "warning_smtp_from_name";
	/** 警告SMTP メールFrom：アドレス */
	final private static String WARNING_SMTP_FROM_ADDRESS = "warning_smtp_from_address";
	/** 警告SMTP メール送信先 */
	final private static String WARNING_SMTP_TO_ADDRESS = "warning_smtp_to_address";
	/** 警告SMTP メール件名 */
	final private static String WARNING_SMTP_SUBJECT = "warning_smtp_subject";
	/** 警告SMTP 添付ファイルパス */
	final private static String WARNING_SMTP_ATTACH_FILE_PATH = "warning_smtp_attach_file_path";

	// 動作停止設定
	/** 停止動作開始容量 */
	final private static String STOP_DB_SIZE = "stop_db_size";
	/** 停止動作 */
	final private static String STOP_NOTIFY_OPERATION = "stop_notify_operation";
	/** 停止用コマンドパス */
	final private static String STOP_EXTERNAL_COMMAND_PATH = "stop_external_command_path";
	/** 停止用SMTP server */
	final private static String STOP_SMTP_SERVER = "stop_smtp_server";
	/** 停止用SMTP メールFrom：表示名 */
	final private static String STOP_SMTP_FROM_NAME = "stop_smtp_from_name";
	/** 停止用SMTP メールFrom：アドレス */
	final private static String STOP_SMTP_FROM_ADDRESS = "stop_smtp_from_address";
	/** 停止用SMTP メール送信先 */
	final private static String STOP_SMTP_TO_ADDRESS = "stop_smtp_to_address";
	/** 停止用SMTP メール件名 */
	final private static String STOP_SMTP_SUBJECT = "stop_smtp_subject";
	/** 停止用SMTP 添付ファイルパス */
	final private static String STOP_SMTP_ATTACH_FILE_PATH = "stop_smtp_attach_file_path";

	/** DB auto change */
	final private static String DB_AUTO_CHANGE = "db_auto_change";
	/** DB change mode */
	final private static String DB_CHANGE_MODE = "db_change_mode";
	/** database change record number */
	final private static String DB_CHANGE_RECORD_NUMBER = "db_change_record_number";
	/** DB change data size */
	final private static String DB_CHANGE_DATA_SIZE = "db_change_data_size";

	/** 一括バックアップ時の保存ルール */
	final private static String BACKUP_CONFIG_RULE = "backup_config_rule";
	/** バックアップ時日時ディレクトリ追加 */
	final private static String ADD_TIME_CONFIG_DIR = "add_time_config_dir";
	/** バックアップ時ファイル名重複ルール */
	final private static String EXIST_CONFIG_FILE_RULE = "exist_config_file_rule";

	/** ping実行回数 */
	final private static String PING_SEND_NUMBER = "ping_send_number";
	/** ping送信間隔 */
	final private static String PING_SEND_INTERVAL = "ping_send_interval";
	/** ping timeout */
	final private static String PING_TIMEOUT = "ping_timeout";
	/** ping リトライ回数 */
	final private static String PING_RETRY = "ping_retry";
	/** ping ttl */
	final private static String PING_TTL = "ping_TTL";

	/** 外部アプリケーションパス */
	final private static String EXTERNAL_BROWSER = "web_browser_path";
	/** 一覧表示時表示行数 */
	final private static String TABLE_LINE = "table_line";

	/** コンフィグログファイル保存ディレクトリ */
	final private static String CONFIG_LOG_FILE_DIR = "config_log_file_dir";
	/** コンフィグログファイル名 */
	final private static String CONFIG_LOG_FILE_NAME = "config_log_file_name";
	/** コンフィグログファイルサイズ(KByte) */
	final private static String CONFIG_CHANGE_LOG_SIZE = "config_change_log_size";
	/** コンフィグログファイル世代数 */
	final private static String CONFIG_CHANGE_LOG_COUNT = "config_change_log_count";
	/** コンフィグログ追記モードフラグ */
	final private static String CONFIG_FLAG_IS_APPEND = "config_flag_is_append";

	/** タスク実行中断 NG数利用フラグ */
	final private static String TASK_USE_STOP_NG_COUNT = "task_stop_use_ng_count";
	/** タスク実行中断 NG数 */
	final private static String TASK_STOP_NG_COUNT = "task_stop_ng_count";

	/** DBアクセス インターバル設定 */
	final private static String DB_ACCESSED_INTERVAL = "db_accessed_interval";

	/** 除外転送ファイルリスト */
	final private static String EXCLUSION_TRANSFER_FILE_NAME = "exclusion_transfer_file_name";
	/** 除外ファイル */
	final private static String REGEX = "regex";

	/** スレッド最大実行数 */
	final private static String MAX_THREAD_NUMBER = "max_thread_number";
	/** 管理対象IP最大数 */
	final private static String MAX_MANAGE_IP_COUNT = "max_manage_ip_count";
	/** 管理対象IP最大数(タスク管理) */
	final private static String MAX_MANAGE_IP_COUNT_IN_TASK = "max_manage_ip_count_in_task";

	/** WorkLevel */
	final private static String WL = "wl";

	/** Configの比較行うか */
	final private static String USE_COMPARE_BACKUP_CONFIG = "use_compare_backup_config";

	// -----------------------< コンストラクタ >-------------------------

	/**
	 * コンストラクタ<br>
	 * xml操作先のファイルを初期設定する
	 */
	public SACXMLAccess() {
		// readXML and writeXML pass no path of their own, so both act on the file fixed here: the
		// configuration directory, the platform separator and then sac_settings.xml, for example
		// <configdir>/sac_settings.xml on a system that uses a slash.
		super.setXMLFilePath(SACCommonInfo.getConfigDirPath() + SACCommonInfo.FILE_SEPARATOR + "sac_settings.xml");
	}

	// ---------------------< incidence methods >-----------------------

	/**
	 * XMLデータを読みだす
	 */
	public void readXML() {

		// 設定オブジェクト格納用
		this.environmentData = new SACEnvironmentData();
		// These objects, together with environmentData above, are rebuilt on every call. A tag
		// missing from the file therefore leaves the value a new object starts with, not the value
		// from an earlier read or setter. Any reference a getter returned before this call no
		// longer reaches this instance.
		this.telnetSettingData = new SACTelnetSettingData();
		this.diskWarningSettingData = new SACDiskWarningSettingData();
		this.dbOperateSettingData = new SACDBOperateSettingData();
		this.serverSettingData = new SACServerSettingData();
		this.pingSettingData = new SACPingSettingData();
		// limitInfo is rebuilt like the others, and writeXML leaves out limit values equal to 10,
		// -1 and 256. For those values the next read simply keeps whatever a new SACLimitInfo
		// holds.
		this.limitInfo = new SACLimitInfo();
		this.externalCommandData = new SACExternalCommandData();
		this.configSettingData = new SACConfigFileSettingData();
		this.taskSettingData = new SACTaskSettingData();
		// workLevelData, invisibleParameter and exclusionFileRegEx are not rebuilt here. They keep
		// their current objects and change only through the later WL, use_compare_backup_config
		// and exclusion list steps.
		this.dbSettingData = new SACDBSettingData();

		// workList is the base class's list, and every step below reads it right after calling
		// getNodeName. The code therefore depends on that call filling this same list with the
		// values found for the requested tag.
		ArrayList<String> workList = super.getArray();

		// Only IOException is caught. Settings already assigned before the failure stay in place,
		// later ones keep their new-object values, and the caller gets no sign that reading
		// stopped.
		try {
			// When readData returns false, no tag is read. The objects rebuilt above keep their
			// initial values, and workLevelData keeps whatever it held before, which is null if it
			// was never set.
			if (super.readData() == true) {

				// Language
				super.getNodeName(super.getNList(), LANGUAGE);
				// Each scalar tag follows the same rule: an empty list means the tag is absent and
				// the field keeps its current value, and otherwise only the first value is used,
				// so a duplicated tag takes the first occurrence.
				if (!workList.isEmpty()) {
					environmentData.setLanguage(String.valueOf(workList.get(0)));
				}
				// Clearing is needed before the next lookup. Without it, look_and_feel would find
				// the language value still at index 0 and store it as the look-and-feel setting.
				workList.clear();

				// 外観設定
				super.getNodeName(super.getNList(), LOOK_AND_FEEL);
				if (!workList.isEmpty()) {
					environmentData.setLookAndFeel(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 最大実行スレッド数
				super.getNodeName(super.getNList(), MAX_THREAD_NUMBER);
				if (!workList.isEmpty()) {
					// This parse and the other unguarded ones up to the ping and browser entries
					// have no catch. A non-numeric value such as "ten" ends readXML with
					// NumberFormatException, and every tag after it keeps its new-object value.
					limitInfo.setMaxThreadNumber(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// 最大管理対象IP数
				super.getNodeName(super.getNList(), MAX_MANAGE_IP_COUNT);
				if (!workList.isEmpty()) {
					// The stored count can come back as -1, which writeXML treats as the value not
					// to write, so a file without this tag and a file containing -1 end up the
					// same after one write.
					limitInfo.setMaxManageIPCount(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// 最大管理対象IP数(タスク管理)
				super.getNodeName(super.getNList(), MAX_MANAGE_IP_COUNT_IN_TASK);
				if (!workList.isEmpty()) {
					limitInfo.setMaxManageIPCountOnTask(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				workList.clear();

				// tera term 利用フラグ
				super.getNodeName(super.getNList(), USE_TERATERM);
				if (!workList.isEmpty()) {
					// Boolean.valueOf gives true only for the text "true", in any letter case. Any
					// other text, such as "yes" or "1", gives false and does not throw.
					telnetSettingData.setUseTelnetExternalCommand(Boolean.valueOf(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// tera term パス
				super.getNodeName(super.getNList(), TERATERM_PATH);
				if (!workList.isEmpty()) {
					telnetSettingData.setTelnetExternalCommandPath(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// Telnet ポート
				super.getNodeName(super.getNList(), TELNET_PORT);
				if (!workList.isEmpty()) {
					// Integer.parseInt does not trim, so "23" gives port 23, while " 23" with a
					// leading space throws NumberFormatException and ends the read here.
					telnetSettingData.setTelnetPort(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// Telnet タイムアウト時間
				super.getNodeName(super.getNList(), TELNET_TIMEOUT);
				if (!workList.isEmpty()) {
					telnetSettingData.setTelnetTimeout(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// Telnet retry
				super.getNodeName(super.getNList(), TELNET_RETRY);
				if (!workList.isEmpty()) {
					telnetSettingData.setTelnetRetry(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// ---------------------------------------------------------------------
				// 警告設定読み込み
				// ---------------------------------------------------------------------

				// 警告設定 動作開始Diskサイズ
				super.getNodeName(super.getNList(), WARNING_DB_SIZE);
				if (!workList.isEmpty()) {
					// The warning threshold and the stop threshold read below are parsed
					// separately, and nothing here checks how the two compare, so a stop size
					// below the warning size is stored as given.
					diskWarningSettingData.setWarningDiskSize(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// 警告設定 動作
				super.getNodeName(super.getNList(), WARNING_NOTIFY_OPERATION);
				if (!workList.isEmpty()) {
					// The operation code is kept as a raw int with no range check. A value such as
					// 7 is accepted even though the class only names 1 to 3 (SHOW_DIALOG,
					// EXEC_EXTERNAL_COMMAND, SEND_MAIL).
					diskWarningSettingData.setWarningNotifyOperation(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// 警告設定 実行コマンドパス
				super.getNodeName(super.getNList(), WARNING_EXTERNAL_COMMAND_PATH);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setWarningExternalCommandPath(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 警告設定 SMTP server
				super.getNodeName(super.getNList(), WARNING_SMTP_SERVER);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setWarningSmtpServer(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 警告設定 メールFrom ：表示名
				super.getNodeName(super.getNList(), WARNING_SMTP_FROM_NAME);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setWarningSmtpFromName(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 警告設定 メールFrom アドレス
				super.getNodeName(super.getNList(), WARNING_SMTP_FROM_ADDRESS);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setWarningSmtpFromAddress(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 警告設定 メール送信先
				super.getNodeName(super.getNList(), WARNING_SMTP_TO_ADDRESS);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setWarningSmtpToAddress(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 警告設定 メール件名
				super.getNodeName(super.getNList(), WARNING_SMTP_SUBJECT);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setWarningSmtpSubject(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 警告設定 添付ファイルパス
				super.getNodeName(super.getNList(), WARNING_SMTP_ATTACH_FILE_PATH);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setWarningSmtpAttachFilePath(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 動作停止設定　停止開始Diskサイズ
				super.getNodeName(super.getNList(), STOP_DB_SIZE);
				if (!workList.isEmpty()) {
					// The stop threshold goes into the same disk-warning object as the warning
					// fields, so all eighteen disk values come from one rebuilt
					// SACDiskWarningSettingData.
					diskWarningSettingData.setStopDiskSize(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// 動作停止設定 動作
				super.getNodeName(super.getNList(), STOP_NOTIFY_OPERATION);
				if (!workList.isEmpty()) {
					// The stop operation code, like the warning one, is stored unchecked as an
					// int.
					diskWarningSettingData.setStopNotifyOperation(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// 動作停止設定 コマンドパス
				super.getNodeName(super.getNList(), STOP_EXTERNAL_COMMAND_PATH);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setStopExternalCommandPath(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 動作停止設定 SMTP server
				super.getNodeName(super.getNList(), STOP_SMTP_SERVER);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setStopSmtpServer(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 動作停止設定 SMTP メールFrom：表示名
				super.getNodeName(super.getNList(), STOP_SMTP_FROM_NAME);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setStopSmtpFromName(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 動作停止設定 SMTP アドレス
				super.getNodeName(super.getNList(), STOP_SMTP_FROM_ADDRESS);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setStopSmtpFromAddress(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 動作停止設定 SMTP 送信先
				super.getNodeName(super.getNList(), STOP_SMTP_TO_ADDRESS);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setStopSmtpToAddress(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 動作停止設定 SMTP 件名
				super.getNodeName(super.getNList(), STOP_SMTP_SUBJECT);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setStopSmtpSubject(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 動作停止設定 SMTP 添付ファイルパス
				super.getNodeName(super.getNList(), STOP_SMTP_ATTACH_FILE_PATH);
				if (!workList.isEmpty()) {
					diskWarningSettingData.setStopSmtpAttachFilePath(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// DB auto change
				super.getNodeName(super.getNList(), DB_AUTO_CHANGE);
				if (!workList.isEmpty()) {
					// The flag follows the Boolean.valueOf rule, so a misspelled value such as
					// "ture" turns automatic DB change off rather than failing.
					dbOperateSettingData.setDBAutoChange(Boolean.valueOf(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// DB change mode
				super.getNodeName(super.getNList(), DB_CHANGE_MODE);
				if (!workList.isEmpty()) {
					// The mode is stored unchecked, and values other than CHANGE_DB_RECORD (1) and
					// CHANGE_DB_SIZE (2) pass through unchanged.
					dbOperateSettingData.setDBChangeMode(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// DB change record number
				super.getNodeName(super.getNList(), DB_CHANGE_RECORD_NUMBER);
				if (!workList.isEmpty()) {
					// The record count and the data size below are both read whatever the mode is,
					// so the value for the unused mode is still kept and written back.
					dbOperateSettingData.setDBChangeRecordNumber(
							Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// DB change data size
				super.getNodeName(super.getNList(), DB_CHANGE_DATA_SIZE);
				if (!workList.isEmpty()) {
					dbOperateSettingData.setDBChangeDataSize(
							Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// サーバ一覧設定 一括バックアップ時保存ルール
				super.getNodeName(super.getNList(), BACKUP_CONFIG_RULE);
				if (!workList.isEmpty()) {
					// The rule is stored as a raw int. The class names 1 as system name and 2 as
					// IP, but no check limits the value to these.
					serverSettingData.setBackupConfigRule(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// サーバ一覧設定 一括バックアップ時　ディレクトリ作成
				super.getNodeName(super.getNList(), ADD_TIME_CONFIG_DIR);
				if (!workList.isEmpty()) {
					serverSettingData.setAddTimeconfigDir(Boolean.valueOf(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// サーバ一覧設定 一括バックアップ時 同名ファイル時設定
				super.getNodeName(super.getNList(), EXIST_CONFIG_FILE_RULE);
				if (!workList.isEmpty()) {
					// The duplicate-file rule is also stored unchecked, although the class names
					// only 1 to 3 (overwrite, rename, no save).
					serverSettingData.setExistConfigfileRule(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// ping設定 ping実行回数
				super.getNodeName(super.getNList(), PING_SEND_NUMBER);
				if (!workList.isEmpty()) {
					// The value from ping_send_number goes to setPingSendTime, so the tag name and
					// the setter name differ even though they carry the same number.
					pingSettingData.setPingSendTime(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// ping実行　ping送信間隔
				super.getNodeName(super.getNList(), PING_SEND_INTERVAL);
				if (!workList.isEmpty()) {
					pingSettingData.setPingInterval(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// ping実行　ping timeout
				super.getNodeName(super.getNList(), PING_TIMEOUT);
				if (!workList.isEmpty()) {
					pingSettingData.setPingTimeout(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// ping実行　ping retry
				super.getNodeName(super.getNList(), PING_RETRY);
				if (!workList.isEmpty()) {
					pingSettingData.setPingRetry(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// ping実行　ping ttl
				super.getNodeName(super.getNList(), PING_TTL);
				if (!workList.isEmpty()) {
					// The TTL tag is ping_TTL with upper-case letters, unlike every other tag, so
					// a lower-case ping_ttl in the file would not be found by this lookup.
					pingSettingData.setPingTTL(Integer.parseInt(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// 外部アプリケーションパス
				super.getNodeName(super.getNList(), EXTERNAL_BROWSER);
				if (!workList.isEmpty()) {
					// The browser path is taken as text. writeXML writes it back without
					// String.valueOf, unlike the other text settings.
					externalCommandData.setBrowserPath(String.valueOf(workList.get(0)));
				}
				workList.clear();

				// 一覧表示時の表示行数
				super.getNodeName(super.getNList(), TABLE_LINE);
				if (!workList.isEmpty()) {
					// From here on, most numeric entries are guarded: a bad value such as "abc" is
					// skipped, the row count keeps its new-object value, and reading goes on to
					// the next tag instead of leaving readXML.
					try {
						configSettingData.setTableRowCount(
								Integer.parseInt(workList.get(0).toString()));
					} catch (NumberFormatException e) {
						// 不正な値は無視する
					}
				}
				workList.clear();

				// コンフィグログファイル保存ディレクトリ
				super.getNodeName(super.getNList(), CONFIG_LOG_FILE_DIR);
				if (!workList.isEmpty()) {
					try {
						configSettingData.setLogFileDir(
								workList.get(0).toString());
					} catch (NumberFormatException e) {
						// 不正な値は無視する
					}
				}
				workList.clear();

				// コンフィグログファイル名
				super.getNodeName(super.getNList(), CONFIG_LOG_FILE_NAME);
				if (!workList.isEmpty()) {
					try {
						configSettingData.setLogFileName(
								workList.get(0).toString());
					} catch (NumberFormatException e) {
						// 不正な値は無視する
					}
				}
				workList.clear();

				// コンフィグログファイルサイズ(KByte)
				super.getNodeName(super.getNList(), CONFIG_CHANGE_LOG_SIZE);
				if (!workList.isEmpty()) {
					try {
						// The size is in KByte according to the constant's comment, and "512"
						// becomes 512. An empty string also throws NumberFormatException, which
						// this block catches.
						configSettingData.setChangeLogSize(
								Integer.parseInt(workList.get(0).toString()));
					} catch (NumberFormatException e) {
						// 不正な値は無視する
					}
				}
				workList.clear();

				// コンフィグログファイル世代数
				super.getNodeName(super.getNList(), CONFIG_CHANGE_LOG_COUNT);
				if (!workList.isEmpty()) {
					try {
						// The generation count is parsed the same guarded way, so a value like
						// "3x" leaves the count at its new-object value.
						configSettingData.setChangeLogCount(
								Integer.parseInt(workList.get(0).toString()));
					} catch (NumberFormatException e) {
						// 不正な値は無視する
					}
				}
				workList.clear();

				// コンフィグログ追記モードフラグ
				super.getNodeName(super.getNList(), CONFIG_FLAG_IS_APPEND);
				if (!workList.isEmpty()) {
					try {
						configSettingData.setFlagIsAppend(
								Boolean.valueOf(String.valueOf(workList.get(0))));
					} catch (NumberFormatException e) {
						// 不正な値は無視する
					}
				}
				workList.clear();

				// タスク実行中断 NG数利用フラグ
				super.getNodeName(super.getNList(), TASK_USE_STOP_NG_COUNT);
				if (!workList.isEmpty()) {
					// No catch is needed here, because Boolean.valueOf accepts any string without
					// throwing.
					taskSettingData.setUseStopNGCount(
							Boolean.valueOf(String.valueOf(workList.get(0))));
				}
				workList.clear();

				// タスク実行中断 NG数
				super.getNodeName(super.getNList(), TASK_STOP_NG_COUNT);
				if (!workList.isEmpty()) {
					try {
						// A bad NG count is skipped, while the flag read just above has already
						// been applied, so the flag can be on with the count left at its initial
						// value.
						taskSettingData.setStopNGCount(
								Integer.parseInt(String.valueOf(workList.get(0))));
					} catch (NumberFormatException e) {
						// 不正な値は無視する
					}
				}
				workList.clear();

				// DBアクセスインターバル
				super.getNodeName(super.getNList(), DB_ACCESSED_INTERVAL);
				if (!workList.isEmpty()) {
					try {
						// The interval is parsed as a long, so a value above the int range, such
						// as 3000000000, is accepted here where the int fields would throw.
						dbSettingData.setDBAccessedInterval(
								Long.parseLong(String.valueOf(workList.get(0))));
					} catch (NumberFormatException e) {
						// 不正な値は無視する
					}
				}
				workList.clear();

				// WorkLevel メモリ上に保持
				super.getNodeName(super.getNList(), WL);
				if (!workList.isEmpty()) {
					try {
						// If the WorkLevelData constructor throws NumberFormatException on the
						// stored text, workLevelData is not reassigned. It keeps its earlier
						// object, or stays null on the first read.
						workLevelData = new WorkLevelData(String.valueOf(workList.get(0)));
					} catch (NumberFormatException e) {
						// 不正な値は無視する
					}
				} else {
					// A missing WL tag yields a default WorkLevelData, so after a successful read
					// workLevelData is null only if the constructor above threw on a first read.
					workLevelData = new WorkLevelData();
				}
				workList.clear();

				// 初回Config取得時 比較行うか
				super.getNodeName(super.getNList(), USE_COMPARE_BACKUP_CONFIG);
				if (!workList.isEmpty()) {
					try {
						// invisibleParameter is not rebuilt, so when this tag is absent the object
						// keeps the flag from an earlier read or from setSACInvisibleParameters.
						invisibleParameter.setUseCompareBackupConfig((Boolean.valueOf(String.valueOf(workList.get(0)))));
					} catch (NumberFormatException e) {
						// 不正な値は無視する
					}
				}
				workList.clear();

				// 除外ファイルリストの取得
				exclusionFileRegEx.clear();
				// Clearing comes before the lookup, so a file without the exclusion element leaves
				// an empty list. The clear empties the very list getExclusionFileRegEx returned or
				// setExclusionFileRegEx supplied.
				super.getNodeName(super.getNList(), EXCLUSION_TRANSFER_FILE_NAME);
				if (!workList.isEmpty()) {
					// Unlike the scalar tags, every value in workList is copied in order, not only
					// the first, so all the patterns the lookup returns end up in the list.
					for (int i = 0; i < workList.size(); i++) {
						exclusionFileRegEx.add(workList.get(i));
					}
				}
				// This last clear leaves the shared work list empty for the base class's next use.
				workList.clear();

			}
		} catch (IOException e) {
			// 読み込み失敗時は何もしない
		}
	}

	/**
	 * システムデータをxmlデータに書き込む
	 */
	public void writeXML() {

		// Every data object is dereferenced below without a null check, so readXML or the setters
		// must have filled them all before this runs. Text values pass through String.valueOf,
		// which turns a null into the four letters null, and that text is what a later read
		// returns.
		super.createRoot(ROOT);

		// 言語環境
		super.elementAddition(LANGUAGE, String.valueOf(environmentData.getLanguage()));
		// 外観設定
		super.elementAddition(LOOK_AND_FEEL, String.valueOf(environmentData.getLookAndFeel()));

		// スレッド最大数
		if (!(limitInfo.getMaxThreadNumber() == 10)) { // default値以外のみ保持
			// Only values other than 10 are written. With 10 the tag is left out, and the next
			// readXML keeps what a new SACLimitInfo holds.
			super.elementAddition(MAX_THREAD_NUMBER, String.valueOf(limitInfo.getMaxThreadNumber()));
		}
		// 最大監視対象IP数
		if (!(limitInfo.getMaxManageIPCount() == -1)) {
			// A count of -1 is left out the same way. Any other value, including 0, is written.
			super.elementAddition(MAX_MANAGE_IP_COUNT, String.valueOf(limitInfo.getMaxManageIPCount()));
		}
		// 最大監視対象IP数(タスク管理)
		if (!(limitInfo.getMaxManageIPCountOnTask() == 256)) {
			// Only a value other than 256 is written, so 256 never appears in the file.
			super.elementAddition(MAX_MANAGE_IP_COUNT_IN_TASK,
					String.valueOf(limitInfo.getMaxManageIPCountOnTask()));
		}

		// tera term利用フラグ
		super.elementAddition(USE_TERATERM, String.valueOf(telnetSettingData.getUseTelnetExternalCommand()));
		// tera termパス
		super.elementAddition(TERATERM_PATH, String.valueOf(telnetSettingData.getTelnetExternalCommandPath()));
		// telnet port
		super.elementAddition(TELNET_PORT, String.valueOf(telnetSettingData.getTelnetPort()));
		// telnet timeout
		super.elementAddition(TELNET_TIMEOUT, String.valueOf(telnetSettingData.getTelnetTimeout()));
		// telnet retry
		super.elementAddition(TELNET_RETRY, String.valueOf(telnetSettingData.getTelnetRetry()));

		// 警告設定 disk warning size
		super.elementAddition(WARNING_DB_SIZE,
				String.valueOf(diskWarningSettingData.getWarningDiskSize()));
		// 警告設定 notify operation
		super.elementAddition(WARNING_NOTIFY_OPERATION,
				String.valueOf(diskWarningSettingData.getWarningNotifyOperation()));
		// 警告設定 external command path
		super.elementAddition(WARNING_EXTERNAL_COMMAND_PATH,
				String.valueOf(diskWarningSettingData.getWarningExternalCommandPath()));
		// 警告設定 smtp server
		super.elementAddition(WARNING_SMTP_SERVER,
				String.valueOf(diskWarningSettingData.getWarningSmtpServer()));
		// 警告設定 smtp from name
		super.elementAddition(WARNING_SMTP_FROM_NAME,
				String.valueOf(diskWarningSettingData.getWarningSmtpFromName()));
		// 警告設定 smtp from address
		super.elementAddition(WARNING_SMTP_FROM_ADDRESS,
				String.valueOf(diskWarningSettingData.getWarningSmtpFromAddress()));
		// 警告設定 smtp to address
		super.elementAddition(WARNING_SMTP_TO_ADDRESS,
				String.valueOf(diskWarningSettingData.getWarningSmtpToAddress()));
		// 警告設定 smtp subject
		super.elementAddition(WARNING_SMTP_SUBJECT,
				String.valueOf(diskWarningSettingData.getWarningSmtpSubject()));
		// 警告設定 smtp add attach file path
		super.elementAddition(WARNING_SMTP_ATTACH_FILE_PATH,
				String.valueOf(diskWarningSettingData.getWarningSmtpAttachFilePath()));
		// 停止設定 disk stop size
		super.elementAddition(STOP_DB_SIZE,
				String.valueOf(diskWarningSettingData.getStopDiskSize()));
		// 停止設定 notify operation
		super.elementAddition(STOP_NOTIFY_OPERATION,
				String.valueOf(diskWarningSettingData.getStopNotifyOperation()));
		// 停止設定 external command path
		super.elementAddition(STOP_EXTERNAL_COMMAND_PATH,
				String.valueOf(diskWarningSettingData.getStopExternalCommandPath()));
		// 停止設定 smtp server
		super.elementAddition(STOP_SMTP_SERVER,
				String.valueOf(diskWarningSettingData.getStopSmtpServer()));
		// 停止設定 smtp from name
		super.elementAddition(STOP_SMTP_FROM_NAME,
				String.valueOf(diskWarningSettingData.getStopSmtpFromName()));
		// 停止設定 smtp from address
		super.elementAddition(STOP_SMTP_FROM_ADDRESS,
				String.valueOf(diskWarningSettingData.getStopSmtpFromAddress()));
		// 停止設定 smtp to address
		super.elementAddition(STOP_SMTP_TO_ADDRESS,
				String.valueOf(diskWarningSettingData.getStopSmtpToAddress()));
		// 停止設定 smtp subject
		super.elementAddition(STOP_SMTP_SUBJECT,
				String.valueOf(diskWarningSettingData.getStopSmtpSubject()));
		// 停止設定 smtp add attach file path
		super.elementAddition(STOP_SMTP_ATTACH_FILE_PATH,
				String.valueOf(diskWarningSettingData.getStopSmtpAttachFilePath()));

		// db auto change
		super.elementAddition(DB_AUTO_CHANGE, String.valueOf(dbOperateSettingData.getDBAutoChange()));
		// db change mode
		super.elementAddition(DB_CHANGE_MODE, String.valueOf(dbOperateSettingData.getDBChangeMode()));
		// db change record number
		super.elementAddition(DB_CHANGE_RECORD_NUMBER, String.valueOf(dbOperateSettingData.getDBChangeRecordNumber()));
		// db change data size
		super.elementAddition(DB_CHANGE_DATA_SIZE, String.valueOf(dbOperateSettingData.getDBChangeDataSize()));

		// 一括バックアップルール
		super.elementAddition(BACKUP_CONFIG_RULE,
				String.valueOf(serverSettingData.getBackupConfigRule()));
		// 一括バックアップ時　日時ディレクトリ追加
		super.elementAddition(ADD_TIME_CONFIG_DIR,
				String.valueOf(serverSettingData.getAddTimeConfigDir()));
		// 一括バックアップ時　同名ファイル存在時設定
		super.elementAddition(EXIST_CONFIG_FILE_RULE,
				String.valueOf(serverSettingData.getExistConfigFileRule()));

		// ping実行回数
		super.elementAddition(PING_SEND_NUMBER,
				String.valueOf(pingSettingData.getPingSendTime()));
		// ping実行間隔
		super.elementAddition(PING_SEND_INTERVAL,
				String.valueOf(pingSettingData.getPingInterval()));
		// ping timeout
		super.elementAddition(PING_TIMEOUT,
				String.valueOf(pingSettingData.getPingTimeout()));
		// ping retry
		super.elementAddition(PING_RETRY,
				String.valueOf(pingSettingData.getPingRetry()));
		// ping ttl
		super.elementAddition(PING_TTL,
				String.valueOf(pingSettingData.getPingTTL()));

		// 外部アプリケーションパス
		super.elementAddition(EXTERNAL_BROWSER, externalCommandData.getBworserPath());

		// 一覧表示時の表示行数
		super.elementAddition(TABLE_LINE, String.valueOf(configSettingData.getTableRowCount()));

		// ログファイル設定
		if (!configSettingData.isDefaultLogDir()) { // デフォルト設定値以外は保持
			// The directory is written only when isDefaultLogDir is false. Otherwise the tag is
			// left out, and the next read keeps the directory a new SACConfigFileSettingData
			// starts with.
			super.elementAddition(CONFIG_LOG_FILE_DIR, configSettingData.getLogFileDir());
		}
		// The file name is written every time, unlike the directory above. It is passed without
		// String.valueOf.
		super.elementAddition(CONFIG_LOG_FILE_NAME, configSettingData.getLogFileName());
		// The size and count are written as decimal text, which readXML parses inside its guarded
		// blocks.
		super.elementAddition(CONFIG_CHANGE_LOG_SIZE, String.valueOf(configSettingData.getChangeLogSize()));
		super.elementAddition(CONFIG_CHANGE_LOG_COUNT, String.valueOf(configSettingData.getChangeLogCount()));

		// config追加ファイルモードフラグ
		super.elementAddition(CONFIG_FLAG_IS_APPEND, String.valueOf(configSettingData.isFlagIsAppend()));

		// タスク実行中断 NG数利用フラグ
		super.elementAddition(TASK_USE_STOP_NG_COUNT,
				String.valueOf(taskSettingData.isUseStopNGCount()));
		// タスク実行中断 NG数
		super.elementAddition(TASK_STOP_NG_COUNT,
				String.valueOf(taskSettingData.getStopNGCount()));

		// DBアクセスインターバル
		super.elementAddition(DB_ACCESSED_INTERVAL, String.valueOf(dbSettingData.getDBAccessedInterval()));

		// WorkLevel テキスト化して保持
		super.elementAddition(WL, workLevelData.getWorkLevelStringData());

		// 除外転送ファイルリスト
		if (!exclusionFileRegEx.isEmpty()) {
			// The one-argument call adds the parent element before the loop, and the regex
			// children are then added under it.
			super.elementAddition(EXCLUSION_TRANSFER_FILE_NAME);
		}
		for (int i = 0; i < exclusionFileRegEx.size(); i++) {
			// Each pattern is written as a regex element under exclusion_transfer_file_name, where
			// readXML looks, with an id numbered from 1 in list order. For example, a list of three
			// patterns gives ids 1, 2 and 3, and an empty list writes no element at all.
			super.textAddition(REGEX, exclusionFileRegEx.get(i), "id", String.valueOf(i + 1));
		}

		// 初回Config取得時 比較行うか
		super.elementAddition(USE_COMPARE_BACKUP_CONFIG, String.valueOf(invisibleParameter.getUseCompareBackupConfig()));

		// 書き込みメソッドの実行
		super.writeData();
	}

	// -----------------------< getter・setter >-------------------------

	/**
	 * 環境設定 SACEnvironmentDataをゲットする
	 * @return environmentData
	 */
	public SACEnvironmentData getSACEnvironmentData() {
		// Returns the live object, so changes a caller makes to it are what writeXML saves. It is
		// null until readXML or the setter has run.
		return environmentData;
	}

	/**
	 * 環境設定 SACEnvironmentDataをセットする
	 * @param environmentData
	 */
	public void setSACEnvironmentData(SACEnvironmentData environmentData) {
		// The object set here is what writeXML saves, but the next readXML replaces it with a new
		// one.
		this.environmentData = environmentData;
	}

	/**
	 * データベースへの動作設定
	 * @return dbOperateSettingData
	 */
	public SACDBOperateSettingData getSACDBOperateSettingData() {
		// Holds the auto-change flag, mode, record number and data size read from the four
		// db_change tags.
		return dbOperateSettingData;
	}

	/**
	 * データベースへの動作設定
	 * @param dbOperateSettingData
	 */
	public void setSACDBOperateSettingData(SACDBOperateSettingData dbOperateSettingData) {
		// This replacement is overwritten by the next readXML, like the other rebuilt objects.
		this.dbOperateSettingData = dbOperateSettingData;
	}

	/**
	 * ディスク容量警告に関する設定をゲットする
	 * @return diskWarningSettingData
	 */
	public SACDiskWarningSettingData getSACDiskWarningSettingData() {
		// Holds both the warning and the stop settings. writeXML writes all eighteen of their
		// values every time, with no default check.
		return diskWarningSettingData;
	}

	/**
	 * ディスク容量警告に関する設定をセットする
	 * @param diskWarningSettingData
	 */
	public void setSACDiskWarningSettingData(SACDiskWarningSettingData diskWarningSettingData) {
		// This replacement lasts until the next readXML builds a new disk-warning object.
		this.diskWarningSettingData = diskWarningSettingData;
	}

	/**
	 * ping実行に関する設定をゲットする
	 * @return pingSettingData
	 */
	public SACPingSettingData getSACPingSettingData() {
		// The returned object carries send number, interval, timeout, retry and TTL, all parsed
		// without a catch on read.
		return pingSettingData;
	}

	/**
	 * ping実行に関する設定をセットする
	 * @param pingSettingData
	 */
	public void setSACPingSettingData(SACPingSettingData pingSettingData) {
		// This replacement is discarded by the next readXML.
		this.pingSettingData = pingSettingData;
	}

	/**
	 * サーバ情報に関する設定をゲットする
	 * @return serverSettingData
	 */
	public SACServerSettingData getSACServerSettingData() {
		// Holds the three bulk-backup settings: the save rule, the date-directory flag and the
		// duplicate-file rule.
		return serverSettingData;
	}

	/**
	 * サーバ情報に関する設定をセットする
	 * @param serverSettingData
	 */
	public void setSACServerSettingData(SACServerSettingData serverSettingData) {
		// This replacement is discarded by the next readXML.
		this.serverSettingData = serverSettingData;
	}

	/**
	 * Telnet接続に関する情報をゲットする
	 * @return telnetSettingData
	 */
	public SACTelnetSettingData getSACTelnetSettingData() {
		// Holds the external-terminal flag and path and the port, timeout and retry values.
		return telnetSettingData;
	}

	/**
	 * Telnet接続に関する情報をセットする
	 * @param telnetSettingData
	 */
	public void setSACTelnetSettingData(SACTelnetSettingData telnetSettingData) {
		// This replacement is discarded by the next readXML.
		this.telnetSettingData = telnetSettingData;
	}

	/**
	 * SAC動作制限に関する情報をゲットする
	 * @return limitInfo
	 */
	public SACLimitInfo getSACLimitInfo() {
		// Holds the thread and IP-count limits, three values that writeXML writes only when they
		// differ from 10, -1 and 256.
		return limitInfo;
	}

	/**
	 * SAC動作制限に関する情報をセットする
	 * @param limitInfo
	 */
	public void setSACLimitInfo(SACLimitInfo limitInfo) {
		// This replacement is discarded by the next readXML.
		this.limitInfo = limitInfo;
	}

	/**
	 * 外部ブラウザパスの設定を取得する
	 * @return externalCommandData
	 */
	public SACExternalCommandData getExternalCommandData() {
		// Holds only the browser path among the values this class reads and writes.
		return externalCommandData;
	}

	/**
	 * 外部ブラウザパスの設定を行う
	 * @param externalCommandData
	 */
	public void setExternalCommandData(SACExternalCommandData externalCommandData) {
		// This replacement is discarded by the next readXML.
		this.externalCommandData = externalCommandData;
	}

	/**
	 * コンフィグファイル関係設定をゲットする
	 * @return configSettingData
	 */
	public SACConfigFileSettingData getSACConfigFileSettingData() {
		// Holds the table row count and the log directory, name, size, count and append flag.
		return configSettingData;
	}

	/**
	 * コンフィグファイル関係設定をセットする
	 * @param configSettingData
	 */
	public void setSACConfigFileSettingData(SACConfigFileSettingData configSettingData) {
		// This replacement is discarded by the next readXML.
		this.configSettingData = configSettingData;
	}

	/**
	 * タスク実行に関する設定をゲットする
	 * @return taskSettingData
	 */
	public SACTaskSettingData getTaskSettingData() {
		// Holds the NG-count flag and the NG count, which are read independently of each other.
		return taskSettingData;
	}

	/**
	 * タスク実行に関する設定をセットする
	 * @param taskSettingData
	 */
	public void setTaskSettingData(SACTaskSettingData taskSettingData) {
		// This replacement is discarded by the next readXML.
		this.taskSettingData = taskSettingData;
	}

	/**
	 * DBアクセス関係の設定をセットする
	 * @param dsd
	 */
	public void setDBSettingData(SACDBSettingData dsd) {
		// Replaces the object holding the DB access interval, until the next readXML builds a new
		// one.
		this.dbSettingData = dsd;
	}

	/**
	 * DBアクセス関係設定をゲットする
	 * @return dbSettingData
	 */
	public SACDBSettingData getDBSettingData() {
		// The interval it holds is a long, read with Long.parseLong.
		return dbSettingData;
	}

	/**
	 * 現在適用中のWorkLevelをセットする
	 * @param workLevelData
	 */
	public void setWorkLevelData(WorkLevelData workLevelData) {
		// readXML does not always replace this object: a WL value the constructor rejects keeps
		// the one set here.
		this.workLevelData = workLevelData;
	}

	/**
	 * 現在適用中のWorkLevelをゲットする
	 * @return workLevelData
	 */
	public WorkLevelData getWorkLevelData() {
		// Null until a successful readXML or this class's setter has run, and writeXML needs it to
		// be non-null.
		return workLevelData;
	}

	/**
	 * 除外ファイルリストの設定をセットする
	 * @param exclusionFileRegEx
	 */
	public void setExclusionFileRegEx(ArrayList<String> exclusionFileRegEx) {
		// Keeps the caller's list itself, not a copy. The next readXML clears and refills that
		// same list.
		this.exclusionFileRegEx = exclusionFileRegEx;
	}

	/**
	 * 除外ファイルリストの設定をゲットする
	 * @return exclusionFileRegEx
	 */
	public ArrayList<String> getExclusionFileRegEx() {
		// Returns the internal list, which readXML clears and refills in place rather than
		// replacing, so a caller holding it sees the newly read patterns.
		return this.exclusionFileRegEx;
	}

	/**
	 * 非表示パラメータ情報をセットする
	 * @param sisp
	 */
	public void setSACInvisibleParameters(SACInvisibleParameters sisp) {
		// This object is never rebuilt by readXML, so it survives reads, and only its compare flag
		// is updated when the file has that tag.
		this.invisibleParameter = sisp;
	}

	/**
	 * 非表示パラメータ情報をゲットする
	 * @return SACInvisibleParameters
	 */
	public SACInvisibleParameters getSACInvisibleParameters() {
		// Never null unless a caller sets null, because the field starts with a new
		// SACInvisibleParameters and readXML does not reassign it.
		return invisibleParameter;
	}

}
