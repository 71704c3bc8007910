/*
 * Writes tab-separated text lines to a rotating sac.log file through one shared java.util.logging
 * Logger. getInstance creates the single instance, whose constructor attaches a FileHandler using
 * LogFormatter, and then loads the work level from the XML settings that writeDebugLog consults.
 * Both writeLog variants build a complete line, including its line separator, and log it while
 * holding the logger's monitor, which initLogger also locks.
 */
package jp.co.cydelix.nms.sac.tool.textlogwriter;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.Iterator;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.WorkLevelInterface;
import jp.co.cydelix.nms.sac.msgres.Res;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

public class SACTextLogWriter implements WorkLevelInterface {

	// シングルトンのインスタンス
	static SACTextLogWriter textLogWriter = null;

	private Logger logger = null;
	/**
	 * Stays null when the FileHandler cannot be opened.
	 */
	private Handler handler = null;

	// ログファイル関連
	// ログ変更ファイルサイズ
	static final int CHANGING_SIZE = 1000000;
	// ログファイル数
	static final int CHANGING_COUNT = 2;
	// ログに追記するか否か
	static final boolean IS_APPEND_FLAG = true;
	// レベル関連
	// ワークレベル
	private static SAC_WORK_LEVEL enumWorkLevel = SAC_WORK_LEVEL.standard;
	// レベル
	public static final int LEVEL_ERROR = -1;
	/**
	 * LEVEL_ERROR, LEVEL_WARNING and LEVEL_INFORMATION select the label in both writeLog switches;
	 * any other int is written as UNKNOWN.
	 */
	public static final int LEVEL_WARNING = 0;
	public static final int LEVEL_INFORMATION = 1;

	// モジュール名
	public static final String TASK_VIEW = "Task View";
	public static final String STATUS_VIEW = "Status View";
	public static final String LOGVIEW = "LogView";
	public static final String TRAP_FUNCTION = "TRAP Function";
	public static final String TASK_SCHEDULER = "Task Scheduler";
	public static final String ENGINE = "Engine";
	public static final String HTTP_SERVER = "HTTP Server";
	public static final String TFTP_SERVER = "TFTP Server";
	public static final String DISKSPACE_CHECKER = "DiskSpace Checker";
	public static final String CHANGE_DB_CHECKER = "DB Checker";
	public static final String CREATE_CONFIG = "Create Config";
	public static final String UNKNOWN_MODULE = "Unknown";

	// レベルのHeaderとして出力する文字列
	final static String ERROR = "ERROR";
	final static String WARNING = "WARNING";
	final static String INFORMATION = "INFORMATION";
	final static String UNKNOWN = "UNKNOWN";

	final static String SEPARATOR_TAB = "\t";

	// ログファイルサイズ
	int changeLogSize = CHANGING_SIZE;
	// ログファイル数
	int changeLogCount = CHANGING_COUNT;
	// ログファイル名
	final static String logFileName = SACCommonInfo.getLogDirPath()
			+ SACCommonInfo.FILE_SEPARATOR + "sac.log";

	/** ***********************************************************************
	 * コンストラクタ
	 * 
	 **********************************************************************/
	private SACTextLogWriter() {
		initLogger();
	}

	/**
	 * <pre>
	 * SACTextLogWriterのインスタンスを取得するメソッド
	 * </pre>
	 * 
	 * @return me インスタンス
	 */
	public static synchronized SACTextLogWriter getInstance() {
		// インスタンスを生成する。
		if (textLogWriter == null) {
			textLogWriter = new SACTextLogWriter();

			// getInstance reads the work level only when it creates the instance.
			getWorkLevel();
		}

		return textLogWriter;
	}

	/** ***********************************************************************
	 * ロガーを初期化する
	 * 
	 **********************************************************************/
	protected void initLogger() {

		// Logger.getLogger returns the same logger for the same name; the name joins the package
		// name and the log path.
		logger = Logger
				.getLogger("jp.co.cydelix.nms.sac.tool.textlogwriter" + logFileName);

		// Locks the same monitor as writeLog, so no line is logged while the handler is being set
		// up.
		synchronized (logger) {
			// With level ALL, records logged at Level.ALL pass the logger's own level check.
			logger.setLevel(Level.ALL);
			// 親ロガーへハンドラを通知している機能をOffにする。
			logger.setUseParentHandlers(false);

			// If the FileHandler cannot be opened, the IOException is swallowed and the logger
			// keeps no handler, so later writes produce no output.
			try {
				// FileHandler replaces %g with the generation number, so ./sac_home/log/sac.log
				// becomes sac0.log and sac1.log in that directory.
				File logFile = new File(addFileNumber(logFileName));

				// FileHandlerの設定
				handler = new FileHandler(logFile.getPath(), changeLogSize,
						changeLogCount, IS_APPEND_FLAG);
				// 出力させる文字列の設定
				handler.setFormatter(new LogFormatter());

				// The handler, with a 1,000,000-byte limit, 2 generations and append mode, rotates
				// once the current file passes the limit.
				logger.addHandler(handler);

			} catch (IOException e) {
				// ファイルを開けない場合はログを出力しない
			}
		}
	}

	/**
	 * <pre>
	 * ワークレベル情報を取得します。 取得したワークレベル情報をenumWorkLevelに格納します。
	 * </pre>
	 * 
	 */
	static void getWorkLevel() {

		// Each call builds a fresh SACXMLAccess and rereads the XML before replacing the static
		// level.
		SACXMLAccess xmlAccess = new SACXMLAccess();
		xmlAccess.readXML();

		enumWorkLevel = xmlAccess.getWorkLevelData().getEnumWorkLevel();
	}

	/** ***********************************************************************
	 * Loggerでの上限ファイルサイズに達した際にに、ファイル名の推移がちゃんと連番を振って行くようにファイル名を変換する
	 * syntax: private static String addFileNumber(String fileName)
	 * 
	 * @param fileName :ファイル名
	 * @return String : 変換後ファイル名
	 **********************************************************************/
	private static String addFileNumber(String fileName) {

		synchronized (fileName) {
			// Empty tokens are kept, so leading or repeated dots ("./sac_home/log/sac.log") stay.
			List<String> tokens = Arrays.asList(fileName.split("\\.", -1));
			Iterator<String> st = tokens.iterator();
			// The last dot-separated piece is taken as the extension.
			int count = tokens.size();
			StringBuffer path = new StringBuffer();

			// All pieces but the last two are rejoined with dots, then %g goes before the final
			// dot: ["", "/sac_home/log/sac", "log"] yields ./sac_home/log/sac%g.log.
			if (count != 1) {
				for (int i = 0; i < count - 2; i++) {
					path.append(st.next());
					path.append(".");
				}
				path.append(st.next());
				path.append("%g.");
				path.append(st.next());
			} else {
				// With no dot, %g goes at the end, so sac becomes sac%g.
				path.append(st.next());
				path.append("%g");
			}

			return path.toString();
		}
	}

	/** ***********************************************************************
	 * ログファイルに書き込む
	 * syntax: void writeLog(int logLevel, String moduleName, String
	 * logMessage)
	 * 
	 * @param logLevel the type of log
	 * @param moduleName the name of the module writing the log
	 * @param logMessage the target log
	 **********************************************************************/
	public void writeLog(int logLevel, String moduleName, String logMessage) {

		// Holding the logger's monitor keeps each line built and logged as one unit across
		// threads.
		synchronized (logger) {

			// 出力開始日時を取得する。
			String logData = SACCommonInfo.getDateTime() + SEPARATOR_TAB;
			// The line reads date, module, level label, message, each tab-separated, e.g. date,
			// Engine, WARNING, text for level 0.
			logData += moduleName + SEPARATOR_TAB;

			// -1, 0 and 1 map to ERROR, WARNING and INFORMATION; any other value, such as 5, gives
			// UNKNOWN.
			switch (logLevel) {
			case LEVEL_ERROR:
				logData += ERROR + SEPARATOR_TAB;
				break;
			case LEVEL_WARNING:
				logData += WARNING + SEPARATOR_TAB;
				break;
			case LEVEL_INFORMATION:
				logData += INFORMATION + SEPARATOR_TAB;
				break;
			default:
				logData += UNKNOWN + SEPARATOR_TAB;
			}

			// ログ文字列を出力する。
			logData += logMessage + System.getProperty("line.separator");

			// The line separator is already part of the message, since LogFormatter adds none.
			logger.log(Level.ALL, logData);
		}
	}

	/**
	 * <pre>
	 * ログメッセージイベントオブジェクトログデータをファイルに出力します。
	 * </pre>
	 * 
	 * @param msgEvent 出力ログデータが格納されたメッセージイベントオブジェクトです。
	 */
	public void writeLog(SACMsgResEvent msgEvent) {
		// Unlike the other writeLog, this line has no module column and takes its level from the
		// event's message type.
		synchronized (logger) {
			// 出力開始日時を取得する。
			String logData = SACCommonInfo.getDateTime() + SEPARATOR_TAB;

			// ログレベルを取得する。
			switch (msgEvent.getMsgType()) {
			case LEVEL_ERROR:
				logData += ERROR + SEPARATOR_TAB;
				break;
			case LEVEL_WARNING:
				logData += WARNING + SEPARATOR_TAB;
				break;
			case LEVEL_INFORMATION:
				logData += INFORMATION + SEPARATOR_TAB;
				break;
			default:
				logData += UNKNOWN + SEPARATOR_TAB;
			}

			// ResourceBundleを読み込み、トークンを置換後のメッセージを取得する。
			ResourceBundle res = Res
					.getBundle("jp.co.cydelix.nms.sac.msgres.Res");

			// getString throws MissingResourceException if the event's key is absent from the
			// bundle.
			MessageFormat form = new MessageFormat(
					res.getString(msgEvent.getMsgKey()));

			// MessageFormat fills {0}, {1} and so on from the event's value array, e.g. {0} with
			// its first element.
			logData += form.format(msgEvent.getMsgValue());
			// ログ文字列を出力する。
			logData += SACCommonInfo.LINE_SEPARATOR;

			logger.log(Level.ALL, logData);

		}
	}

	/**
	 * <pre>
	 * デバッグ用ログファイルを出力する。書き込み内容および書き込みレベルについては、
	 * writeLogに委ねる。
	 * </pre>
	 * 
	 * @param logLevel ログレベル
	 * @param moduleName モジュール名
	 * @param logMessage ログメッセージ
	 */
	public void writeDebugLog(int logLevel, String moduleName,
			String logMessage) {

		// Lines are written only when the work level read at construction is debug; otherwise the
		// call does nothing.
		if (enumWorkLevel == SAC_WORK_LEVEL.debug) {
			// ライトログメソッドを利用する。
			writeLog(logLevel, moduleName, logMessage);
		}
	}
}
