/*
 * Gathers constants and static helpers shared across the package: relative directory names,
 * settings file names in XML and CSV form, database names, execution-type strings, display colors
 * and port limits, plus methods that turn the names into paths. Most directory getters prefix the
 * relative name with the SAC_HOME system property and FILE_SEPARATOR, and fall back to the bare
 * relative name when the property is unset; the server getters build on getServerDirPath and so
 * inherit that rule. The MySQL getters instead read my.ini from the directory named by the MYINI
 * property, or /etc/my.cnf when it is absent, and take a basedir= or datadir= line from it. Every
 * method is static and reads system properties or the file afresh on each call, so nothing is
 * cached; the private constructor keeps the class from being instantiated.
 */
package jp.co.cydelix.nms.sac.common;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Calendar;
import java.util.Locale;
import java.util.Properties;

/**
 * 共通情報
 */
public class SACCommonInfo {
	/**
	* コンストラクタ<br>
	*/
	private SACCommonInfo(){
	}
	
	/**
	 * binディレクトリパス
	 */
	public static final String PATH_BIN = "bin";

	/**
	 * classesディレクトリパス
	 */
	public static final String PATH_CLASSES = "classes";

	/**
	 * docsディレクトリパス
	 */
	public static final String PATH_DOCS = "docs";

	/**
	 * configディレクトリパス
	 */
	public static final String PATH_CONFIG = "config";

	/**
	 * MySQLディレクトリパス
	 */
	public static final String PATH_MYSQL = "MySQL";

	/**
	 * dataディレクトリパス
	 */
	public static final String PATH_DATA = "data";

	/**
	 * logディレクトリパス
	 */
	public static final String PATH_LOG = "log";

	/**
	 * serverディレクトリパス
	 */
	public static final String PATH_SERVER = "server";
	
	/**
	 * HTTPサーバディレクトリパス
	 */
	public static final String PATH_HTTP_SRV = "tomcat";
	
	/**
	 * webapps配下ディレクトリパス
	 */
	public static final String PATH_HTTP_WEBAPPS = "webapps";
	
	/**
	 * TFTPサーバディレクトリパス
	 */
	public static final String PATH_TFTP_SRV = "swimtftp";

	/**
	 * FTPサーバディレクトリパス
	 */
	public static final String PATH_FTP_SRV = "swimftp";
	
	/**
	 * ROOTサーバディレクトリパス
	 */
	public static final String PATH_ROOT = "ROOT";
	
	/**
	 * serverコンフィグディレクトリパス
	 */
	public static final String PATH_SERVER_CONF = "conf";

	/**
	 * tmpディレクトリパス
	 */
	public static final String PATH_TMP = "tmp";
	
	/**
	 * ログインファイル名
	 */
	public static final String LOG_IN_FILE = "login.cry";
	
	/**
	 * ログインパスフレーズ
	 */
	public static final String LOG_IN_PASSPHRASE = "LOGIN_PASSPHRASE_PLACEHOLDER";
	
	/**
	 * Def名
	 */
	public static final String DEF_DEFINE_NAME = "Default"; 
	
	/**
	 * ログイン名
	 */
	public static final String LOGIN_NAME_AR260S = "sac";
	
	/**
	 * TELNET実行
	 */
	public static final String STRING_TELNET = "TELNET";

	/**
	 * TFTPC実行
	 */
	public static final String STRING_TFTPC = "TFTPC";

	/**
	 * HTTP実行
	 */
	public static final String STRING_HTTP = "HTTP";
	
	/**
	 * 機器保守実行
	 */
	public static final String STRING_OPERATOR = "OPERATOR";

	/**
	 * パスワード変更実行
	 */
	public static final String STRING_CHANGEP = "CHANGEP";	
	
	/**
	 * 新規TELNET実行
	 */
	public static final String STRING_NTELNET = "NEWTP";
	
	/**
	 * SDコマンド実行
	 */
	public static final String STRING_SDCOMMAND = "SDCOMMAND";
	
	/**
	 * 新規機器保守実行
	 */
	public static final String STRING_NOPERATOR = "NEWOP";

	/**
	 * FTPT
	 */
	public static final String STRING_FTPT = "FTPT";

	/**
	 * FTPCP
	 */
	public static final String STRING_FTPCP = "FTPCP";
	
	/**
	 * HTTPT
	 */
	public static final String STRING_HTTPT = "HTTPT";
	
	/**
	 * HTTPP
	 */
	public static final String STRING_HTTPP = "HTTPP";
	
	/**
	 * 改行文字
	 */
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/**
	 * ファイルセパレータ
	 */
	public static final String FILE_SEPARATOR = System.getProperty("file.separator");

	/**
	 * SAC設定ファイル
	 */
	public static final String SAC_SETTING_XML= "sac_settings.xml";
	
	/**
	 * These XML file names carry no directory part, like the other file-name constants here, so a
	 * caller has to join them to a directory path with FILE_SEPARATOR before opening them.
	 */
	public static final String SAC_TR_XML = "sac_trap.xml";
	public static final String SAC_TS_XML = "sac_ts.xml";
	public static final String SAC_RTL_XML = "sac_rtl.xml";
	public static final String SAC_LOG_XML = "logviewer.xml";
	public static final String SAC_SERVER_XML = "sacserver.xml";
	public static final String SAC_DEVICE_GROUP_XML = "device_info_define.xml";
	public static final String SAC_COMMAND_GROUP_XML = "command_define.xml";

	/**
	 * ログファイル名
	 */
	public static final String SAC_TEXT_LOG = "sac.log";
	
	/**
	 * デフォルトのロギングファイル名
	 */
	public static final String DEFAULT_CONFIG_LOG_FILENAME = "sac_config_log.txt";	

	/**
	 * タスク情報格納ファイル名(XML形式)
	 */
	public static final String SAC_TASK_FILE_NAME_XML = "sac_task.xml";
	
	/**
	 * 操作定義情報格納ファイル名(XML形式)
	 */
	public static final String SAC_OPERATION_FILE_NAME_XML = "sac_operation_def.xml";
	
	/**
	 * ファイル定義情報格納ファイル名(XML形式)
	 */
	public static final String SAC_FILE_FILE_NAME_XML = "sac_file_def.xml";
	
	/**
	 * ログ定義情報格納ファイル名(XML形式)
	 */
	public static final String SAC_LOG_FILE_NAME_XML = "sac_log_def.xml";
	
	/**
	 * サーバー定義情報格納ファイル名(XML形式)
	 */
	public static final String SAC_SERVER_FILE_NAME_XML = "sac_server_def.xml";

	/**
     * 旧サーバ定義情報格納ファイル名(sac_server.xml)（バージョンアップ用）
     */
    public static final String SAC_SERVER_FILE_NAME_XML_V11 = "sac_server.xml";
    
    /**
     * 旧サーバ定義情報ID（バージョンアップ用）
     */
    public static final int SAC_SERVER_FILE_ID_V11 = 0;

    /**
     * 新サーバ定義情報ID（バージョンアップ用）
     */
    public static final int SAC_SERVER_FILE_ID_V12 = 1;

    /**
     * HTTPサーバー定義情報ファイル名（バージョンアップ用）
     */
    public static final String SAC_SERVER_FILE_HTTP_XML = "server.xml";

    /**
     * TFTPサーバー定義情報ファイル名（バージョンアップ用）
     */
    public static final String SAC_SERVER_FILE_TFTP_XML = "stftpconf.xml";

    /**
     * FTPサーバー定義情報ファイル名（バージョンアップ用）
     */
    public static final String SAC_SERVER_FILE_FTP_XML = "sacftpconf.xml";

	/**
	 * 接続定義情報格納ファイル名(XML形式)
	 */
	public static final String SAC_CONNECT_FILE_NAME_XML = "sac_connect_def.xml";
	
	/**
	 * ログイン情報格納ファイル名(XML形式)
	 */
	public static final String SAC_LOGIN_FILE_NAME_XML = "sac_login_def.xml";
	
	/**
	 * リブート実行時の復帰信号配信先定義ファイル(XML形式)
	 */
	public static final String SAC_REBOOT_FILE_NAME_XML = "sac_reboot_def.xml";
	
	/**
	 * ジョブ情報格納ファイル名(XML形式)
	 */
	public static final String SAC_JOB_FILE_NAME_XML = "sac_job.xml";
	
	/**
	 * CSV生成設定情報格納ファイル名(XML形式)
	 */
	public static final String SAC_CREATE_CSV_FILE_NAME_XML = "sac_create_csv.xml";

	/**
	 * タスク情報格納ファイル名(CSV形式)
	 */
	public static final String SAC_TASK_FILE_NAME_CSV = "sac_task.csv";
	
	/**
	 * 操作定義情報格納ファイル名(CSV形式)
	 */
	public static final String SAC_OPERATION_FILE_NAME_CSV = "sac_operation_def.csv";
	
	/**
	 * ファイル定義情報格納ファイル名(CSV形式)
	 */
	public static final String SAC_FILE_FILE_NAME_CSV = "sac_file_def.csv";
	
	/**
	 * ログ定義情報格納ファイル名(CSV形式)
	 */
	public static final String SAC_LOG_FILE_NAME_CSV = "sac_log_def.csv";
	
	/**
	 * サーバ定義情報格納ファイル名(CSV形式)
	 */
	public static final String SAC_SERVER_FILE_NAME_CSV = "sac_server_def.csv";

	/**
	 * 接続定義情報格納ファイル名(CSV形式)
	 */
	public static final String SAC_CONNECT_FILE_NAME_CSV = "sac_connect_def.csv";
	
	/**
	 * ログイン情報格納ファイル名(CSV形式)
	 */
	public static final String SAC_LOGIN_FILE_NAME_CSV = "sac_login_def.csv";
	
	/**
	 * リブート実行時の復帰信号配信先定義ファイル(CSV形式)
	 */
	public static final String SAC_REBOOT_FILE_NAME_CSV = "sac_reboot_def.csv";
	
	/**
	 * ジョブ情報格納ファイル名(CSV形式)
	 */
	public static final String SAC_JOB_FILE_NAME_CSV = "sac_job.csv";
	
	/**
	 * CSV生成設定情報格納ファイル名(CSV形式)
	 */
	public static final String SAC_CREATE_CSV_FILE_NAME_CSV = "sac_create_csv.csv";
	
	/** DBの接続ユーザ名 */
	public static final String DB_USER_NAME = "db_user";
	/** DBの接続パスワード */
	public static final String DB_PASSWORD = "DB_PASSWORD_PLACEHOLDER";
	/** タスクDB */
	public static final String DB_NAME_TASK = "sactask";
	/** ログDB */
	public static final String DB_NAME_LOG = "saclog";
	/** Trapログ DB */
	public static final String DB_NAME_TRAP = "sactraplog";
	/** Syslog ログ DB */
	public static final String DB_NAME_SYSLOG = "sacsyslog";
	/** コンフィグファイル格納用DB */
	public static final String DB_NAME_CONFIG_FILE = "saccfgfile";
	/** MySQLのURL */
	public static final String URL_MYSQL = "jdbc:mysql://";
	/** URL文字列用セパレータ */
	public static final String SEP_URL_MYSQL = "/";

	/**
	 * コマンド番号の基数
	 */
	public static final int COMMAND_NUMBER_BASE = 0;
	
	/**　ゲスト機種名の特殊値　*/
	public static final String UNKNOWN_MACHINE_NAME = "Unknown";
	
	/**　選択したコマンドが選択機器の機種に対応していない場合の機器の色　*/
	public static final Color DEVICE_UNSUPPORT = new Color(0xFF, 0xFF, 0x99);
	
	/**　選択したモジュール/ファームウェアが選択機器の機種に対応していない場合の機器の色　*/
	public static final Color DEVICE_UNMATCH = new Color(0xCC, 0xCC, 0xFF);
	
	/**
	 * ポート番号最大値
	 */
	public static final int MAX_PORT_NUMBER = 65535;
	
	/**
	 * ポート番号最小値
	 */
	public static final int MIN_PORT_NUMBER = 0;

	/** MySQL設定ファイル名(Windows) */
	private static final String MY_INI = "my.ini";

	/** etcディレクトリ名 */
	private static final String ETC = "etc";

	/** MySQL設定ファイル名(Windows以外) */
	private static final String MY_CNF = "my.cnf";

	/** MySQL設定ファイル中のbasedirキー */
	private static final String BASEDIR = "basedir=";

	/** MySQL設定ファイル中のdatadirキー */
	private static final String DATADIR = "datadir=";

	/**
	 * ホスト名の取得
	 */
	public static String getHostName() {
		// The loopback literal is returned on every call; no name lookup or network query is made,
		// so the result does not depend on the machine the code runs on.
		String hostName = "127.0.0.1";
		
		return hostName;
	}
	
	/**
	 * DBにアクセスする際の設定値を取得する.<br>
	 * → ファイル保存の文字セットの設定を取得する<br>
	 * @return DB接続時のプロパティ
	 */
	public static Properties getDBParameter(){
		// The default locale's language decides the encoding; only a Japanese language code
		// together with a Windows OS name switches away from euc_jp.
		Locale locale = Locale.getDefault();
		String language = locale.getLanguage();
		String dbEncoding = "euc_jp";
		
		// Both nested tests must pass: language "ja" in any case, and an os.name whose lower-cased
		// form contains "win". For example ja on "Windows 10" gives shift_jis, ja on "Linux" keeps
		// euc_jp, and en on "Windows 10" keeps euc_jp.
		if(language != null){
			if(language.equalsIgnoreCase("ja")){
				String os = System.getProperty("os.name");
				if(os != null){
					if(os.toLowerCase().indexOf("win") != -1){
						dbEncoding = "shift_jis";
					}
				}
			}
		}
		
		// These keys are MySQL Connector/J connection properties: useUnicode with
		// characterEncoding sets the character set used on the connection, and autoReconnect with
		// maxReconnects=2 lets the driver try to re-establish a dropped connection at most twice.
		Properties info = new Properties();
		info.setProperty("useUnicode", "true");
		info.setProperty("characterEncoding", dbEncoding);
		info.setProperty("autoReconnect", "true");
		info.setProperty("maxReconnects", "2");

		return info;
	}
	
	/**
	 * ホームディレクトリパス取得
	 * @return ホームディレクトリパス
	 */
	public static String getHomeDirPath() {
		// Returns an empty string rather than null when SAC_HOME is unset, so concatenating the
		// result into a path does not insert the text "null".
		String ret = "";
		String instDir = System.getProperty("SAC_HOME");
		if (instDir != null && instDir.length() >= 0) {
			ret = instDir;
		}
		return ret;
	}

	/**
	 * binディレクトリパス取得
	 * @return binディレクトリパス
	 */
	public static String getBinDirPath() {
		// Without SAC_HOME the bare relative name is returned and is resolved against the
		// process's working directory; with SAC_HOME=/opt/sac on a Unix-like system the result is
		// /opt/sac/bin. The other SAC_HOME-based getters below follow the same pattern.
		String ret = PATH_BIN;
		String instDir = System.getProperty("SAC_HOME");
		if (instDir != null && instDir.length() >= 0) {
			ret = instDir + FILE_SEPARATOR + PATH_BIN;
		}
		return ret;
	}

	/**
	 * classesディレクトリパス取得
	 * @return classesディレクトリパス
	 */
	public static String getClassesDirPath() {
		String ret = PATH_CLASSES;
		String instDir = System.getProperty("SAC_HOME");
		if (instDir != null && instDir.length() >= 0) {
			ret = instDir + FILE_SEPARATOR + PATH_CLASSES;
		}
		return ret;
	}

	/**
	 * docsディレクトリパス取得
	 * @return docsディレクトリパス
	 */
	public static String getDocsDirPath() {
		String ret = PATH_DOCS;
		String instDir = System.getProperty("SAC_HOME");
		if (instDir != null && instDir.length() >= 0) {
			ret = instDir + FILE_SEPARATOR + PATH_DOCS;
		}
		return ret;
	}

	/**
	 * configディレクトリパス取得
	 * @return configディレクトリパス
	 */
	public static String getConfigDirPath() {
		String ret = PATH_CONFIG;
		String instDir = System.getProperty("SAC_HOME");
		if (instDir != null && instDir.length() >= 0) {
			ret = instDir + FILE_SEPARATOR + PATH_CONFIG;
		}
		return ret;
	}

	/**
	 * MySQLディレクトリパス取得
	 * @return MySQLディレクトリパス
	 */
	public static String getMySQLDirPath() {
		// Starts from the relative "MySQL" name, which is what is returned if the configuration
		// file cannot be opened or holds no basedir= line.
		String ret = PATH_MYSQL;
		// MYINI names the directory holding my.ini; when the property is absent the path
		// FILE_SEPARATOR + etc + FILE_SEPARATOR + my.cnf, i.e. /etc/my.cnf on a Unix-like system,
		// is read instead.
		String ini = System.getProperty("MYINI"); 
		
		String file = null;
		if (ini != null) {
			file = ini + FILE_SEPARATOR + MY_INI;
		} else {
			file = FILE_SEPARATOR + ETC + FILE_SEPARATOR + MY_CNF;
		}
		
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(file));

			String s = null;
			// Every line is scanned to the end of the file and each match overwrites ret, so the
			// last basedir= line wins. The match is an exact prefix: a line such as "basedir =
			// /usr/local/mysql" or one with leading spaces is ignored, and the text after the '='
			// is kept verbatim, so "basedir=/usr/local/mysql" yields "/usr/local/mysql".
			do {
				s = reader.readLine();
				if (s != null && s.startsWith(BASEDIR)) {
					ret = s.substring( BASEDIR.length(), s.length() );
				}
			} while (s != null);
			
		} catch (Exception e) {
		} finally {
			// Any exception while opening or reading, including a missing file, is swallowed by
			// the catch and the method returns whatever ret held at that point; the reader is
			// closed here and a failure to close is also ignored.
			if (reader != null) {
				try { reader.close(); } catch (Exception e) { }
			}
		}
		return ret;
	}

	/**
	 * MySQLデータディレクトリパス取得
	 * @return dataディレクトリパス
	 */
	public static String getMySQLDataDirPath() {
		// Mirrors getMySQLDirPath but keeps the value of the last line starting exactly with
		// datadir=; the file lookup, the last-match rule and the silent handling of read failures
		// are the same.
		String ret = PATH_MYSQL;
		String ini = System.getProperty("MYINI");
		
		String file = null;
		if (ini != null) {
			file = ini + FILE_SEPARATOR + MY_INI;
		} else {
			file = FILE_SEPARATOR + ETC + FILE_SEPARATOR + MY_CNF;
		}

		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(file));
			
			String s = null;
			do {
				s = reader.readLine();
				if (s != null && s.startsWith(DATADIR)) {
					ret = s.substring( DATADIR.length(), s.length() );
				}
			} while (s != null);
			
		} catch (Exception e) {
		} finally {
			if (reader != null) {
				try { reader.close(); } catch (Exception e) { }
			}
		}
		return ret;
	}

	/**
	 * ログディレクトリパス取得
	 * @return ログディレクトリパス
	 */
	public static String getLogDirPath() {
		// Follows the SAC_HOME rule of getBinDirPath; for example the relative name log when the
		// property is unset.
		String ret = PATH_LOG;
		String instDir = System.getProperty("SAC_HOME");
		if (instDir != null && instDir.length() >= 0) {
			ret = instDir + FILE_SEPARATOR + PATH_LOG;
		}
		return ret;
	}
	
	/**
	 * サーバディレクトリパス
	 * @return サーバディレクトリパス
	 */
	public static String getServerDirPath() {
		// Base for every server getter below, so a change here moves the HTTP, TFTP and FTP paths
		// together.
		String ret = PATH_SERVER;
		String instDir = System.getProperty("SAC_HOME");
		if (instDir != null && instDir.length() >= 0) {
			ret = instDir + FILE_SEPARATOR + PATH_SERVER;
		}
		return ret;
	}
	
	/**
	 * SQLデータディレクトリパス取得
	 * @return dataディレクトリパス
	 */
	public static String getSQLDataPath() {
		// Builds the relative path MySQL + FILE_SEPARATOR + data, e.g. MySQL/data on a Unix-like
		// system; unlike getLogDBDirPath it neither reads the MySQL configuration file nor uses
		// SAC_HOME.
		StringBuilder retStr = new StringBuilder();
		retStr.append(PATH_MYSQL);
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_DATA);
		return retStr.toString();
	}

	/**
	 * HTTPサーバ設定ディレクトリパス取得
	 * @return HTTPサーバ設定ディレクトリパス
	 */
	public static String getHTTPServerConfigDirPath() {
		// Built on getServerDirPath, so it follows SAC_HOME: with SAC_HOME=/opt/sac the result is
		// /opt/sac/server/tomcat/conf, and without it the relative server/tomcat/conf.
		StringBuilder retStr = new StringBuilder();
		retStr.append(getServerDirPath());
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_HTTP_SRV);
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_SERVER_CONF);
		return retStr.toString();
	}

	/**
	 * TFTPサーバ設定ディレクトリパス取得
	 * @return TFTPサーバ設定ディレクトリパス
	 */
	public static String getTFTPServerConfigDirPath() {
		// The TFTP and FTP server directories end in PATH_CONFIG ("config") rather than
		// PATH_SERVER_CONF ("conf") as the HTTP server does; e.g. server/swimtftp/config when
		// SAC_HOME is unset.
		StringBuilder retStr = new StringBuilder();
		retStr.append(getServerDirPath());
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_TFTP_SRV);
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_CONFIG);
		return retStr.toString();
	}

	/**
	 * FTPサーバ設定ディレクトリパス取得
	 * @return FTPサーバ設定ディレクトリパス
	 */
	public static String getFTPServerConfigDirPath() {
		StringBuilder retStr = new StringBuilder();
		retStr.append(getServerDirPath());
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_FTP_SRV);
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_CONFIG);
		return retStr.toString();
	}

	/**
	 * HTTPサーバbinディレクトリパス取得
	 * @return HTTPサーバbinディレクトリパス
	 */
	public static String getHTTPServerBinDirPath() {
		// Same server-directory base as the configuration getters, ending in the bin segment, e.g.
		// /opt/sac/server/tomcat/bin with SAC_HOME=/opt/sac.
		StringBuilder retStr = new StringBuilder();
		retStr.append(getServerDirPath());
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_HTTP_SRV);
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_BIN);
		return retStr.toString();
	}

	/**
	 * TFTPサーバbinディレクトリパス取得
	 * @return TFTPサーバbinディレクトリパス
	 */
	public static String getTFTPServerBinDirPath() {
		StringBuilder retStr = new StringBuilder();
		retStr.append(getServerDirPath());
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_TFTP_SRV);
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_BIN);
		return retStr.toString();
	}
	
	/**
	 * HTTPサーバwebappsディレクトリパス取得
	 * @return HTTPサーバwebappsディレクトリパス
	 */
	public static String getHTTPDefaultRootDirPath() {
		// Ends at the webapps directory itself; PATH_ROOT is not appended here.
		StringBuilder retStr = new StringBuilder();
		retStr.append(getServerDirPath());
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_HTTP_SRV);
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_HTTP_WEBAPPS);
		return retStr.toString();
	}
	
	/**
	 * ログデータベースディレクトリパス
	 * @return ログデータベースディレクトリパス
	 */
	public static String getLogDBDirPath() {
		// Starts from the MySQL base directory found by getMySQLDirPath, so each call re-reads the
		// MySQL configuration file; with basedir=/usr/local/mysql on a Unix-like system the result
		// is /usr/local/mysql/data/saclog.
		StringBuilder retStr = new StringBuilder();
		retStr.append(getMySQLDirPath());
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_DATA);
		retStr.append(FILE_SEPARATOR);
		retStr.append(DB_NAME_LOG);
		return retStr.toString();
	}
	
	/**
	 * tmpディレクトリパス
	 * 
	 * @return tmpディレクトリパス
	 */
	public static String getTmpDirPath() {
		// Uses getHomeDirPath, which yields an empty string when SAC_HOME is unset, so the result
		// then begins with the separator, e.g. /tmp on a Unix-like system, instead of being
		// relative like the other getters.
		StringBuilder retStr = new StringBuilder();
		retStr.append(getHomeDirPath());
		retStr.append(FILE_SEPARATOR);
		retStr.append(PATH_TMP);
		return retStr.toString();
	}
	
	/**
	 * 日付の取得
	 * @return 日付
	 */
	public static String getDateTime() {
		// Reads the current time in the default time zone and locale.
		Calendar cal = Calendar.getInstance();
		StringBuilder retStr = new StringBuilder();
		// Fields are appended without zero padding and the hour is on a 24-hour clock;
		// Calendar.MONTH counts from 0, hence the +1. A time of 9:05:03 is rendered as 9:5:3, and
		// January as month 1.
		retStr.append(String.valueOf(cal.get(Calendar.YEAR)))
			  .append("/")
			  .append(String.valueOf(cal.get(Calendar.MONTH) + 1))
			  .append("/")
			  .append(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)))
			  .append(" ")
			  .append(String.valueOf(cal.get(Calendar.HOUR_OF_DAY)))
			  .append(":")
			  .append(String.valueOf(cal.get(Calendar.MINUTE)))
			  .append(":")
			  .append(String.valueOf(cal.get(Calendar.SECOND)));
		return retStr.toString();
	}
}
