/*
 * Runs HTTP operations against one network device: reading its log, checking a firmware version
 * string, backing up its config, posting firmware or config files, rebooting it and reading its
 * system name. Every request is built the same way: settings from cgBase's operation info, with
 * $URL and similar placeholders replaced, go into a fresh SwimHTTPClientData held in the data
 * field, and a SwimHTTPClient sends it. HTML replies are turned into plain text by logConverter.
 * Results go to whichever of the three listeners are registered, as start and end log lines,
 * progress ticks, log text and result records. The file transfers and the reboot can then start a
 * PingThread and poll the pingFinished flag, which the ping callback sets together with
 * transRebootSuccess. Backup and transfer leave their start and end logging to the caller, who
 * must wrap them with sendStartBackupConfigLog or startTransferFile before the call and with the
 * matching end method after it.
 */
package jp.co.cydelix.nms.sac.engine.http;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TooManyListenersException;

import javax.swing.text.html.parser.ParserDelegator;

import jp.co.cydelix.nms.client.swimhttpclient.SwimHTTPClient;
import jp.co.cydelix.nms.client.swimhttpclient.SwimHTTPClientData;
import jp.co.cydelix.nms.sac.common.CreateCSVInterface;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SaveConfigData;
import jp.co.cydelix.nms.sac.common.SaveConfigInterface;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.telnet.command.checkstring.CompareString;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;
import jp.co.cydelix.nms.sac.tool.ping.PingThread;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTProgressEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

/**
 * Drives one device over HTTP: log retrieval, version check, config backup, file transfer and
 * reboot. Each operation reports through up to three optional listeners. All operations share the
 * data, pingFinished and transRebootSuccess fields, so concurrent calls on one instance overwrite each
 * other's state.
 */
public class SACHTTPEngine implements CreateCSVInterface,SaveConfigInterface{

	/** URLのスキーム */
	static final String HTTP = "http://";

	/** ファームウェア転送時のポート */
	private static final int AR260S_FIRM_PORT = 10081;

	/** コンフィグ転送時のポート */
	private static final int AR260S_PORT = 80;

	/** 応答チェックの確認間隔(ms) */
	static final int PING_CONFIRM_INTERVAL = 1000;

	/** コマンド群インスタンス */
	CommandGroupBase cgBase = null;

	/** 汎用HTTPクライアントインスタンス */
	SwimHTTPClientData data = null;

	/** 応答チェックインスタンス */
	PingThread pThread = null;

	/** SAC の処理進捗状況通知用のリスナー */
	protected SACRTProgressEventListener rtProgressListener = null;

	/** SAC の結果ログを通知するためのリスナー */
	protected SACRTResultEventListener rtResultListener = null;

	/** SAC の Telnetログを通知するためのリスナー */
	protected SACRTTelnetEventListener rtTelnetListener = null;

	/** ログ */
	String log = "";

	/** 応答チェック完了時に True */
	boolean pingFinished = false;

	/** ターゲット装置の再起動結果 */
	boolean transRebootSuccess = false;

	/** 再起動発行後のPingチェック有効/無効 */
	boolean checkRebootPing = false;

	/** Pingのリトライ回数 */
	int pingRetryCount = 0;

	/** Pingのタイムアウト時間 */
	int pingTimeout = 0;

	/** 実行回数(0 - n) */
	int executeNumber = 0;

	/** HTTPのタイムアウト時間(秒) */
	int httpTimeout = 180;

	/**
	 * Set by the first backupConfig call that is given a non-null list, and never reset in this
	 * class. Later calls on the same engine therefore add nothing to their list.
	 */
	SaveConfigData saveConfigData = null;

	/** ターゲット装置のPingの応答チェック方法 */
	private int echoRequestType = 0;

	/** ターゲット装置のTelnetの接続ポート */
	private int telnetPort = 23;

	/** リソースファイルバンドル */
	static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.engine.http.Res");
	/**
	 * Bundle from the telnet command package, used here only for the message that reports a backup
	 * identical to the previous one.
	 */
	private static ResourceBundle telnetRes =
		jp.co.cydelix.nms.sac.telnet.command.Res.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res");

	/**
	 * コンストラクタ
	 * @param cgBase	コマンドBase
	 */
	public SACHTTPEngine(CommandGroupBase cgBase, int echoRequestType, int telnetPort) {
		// echoRequestType and telnetPort are handed to every PingThread this engine starts.
		// echoRequestType also picks the reply message: 2 or 3 selects the Telnet-reply texts and
		// any other value the ping-reply texts.
		this.cgBase = cgBase;
		this.echoRequestType = echoRequestType;
		this.telnetPort = telnetPort;
	}

	/**
	 * 再起動発行後のPingチェック有効/無効値セット
	 * @param checkRebootPing	有効/無効
	 */
	public void setCheckRebootPing(boolean checkRebootPing){
		// When true, each transfer or reboot that succeeds blocks its caller while the device is
		// checked after the restart, for up to about 251 seconds.
		this.checkRebootPing = checkRebootPing;
	}

	/**
	 * 再起動発行後のPingチェック有効/無効値取得
	 * @return check 有効/無効
	 */
	public boolean getCheckRebootPing(){
		return checkRebootPing;
	}

	/**
	 * Ping リトライ回数セット
	 * @param pingRetryCount
	 */
	public void setPingRetryCount(int pingRetryCount) {
		// Read when a reboot check begins and passed to PingThread unchanged, together with
		// pingTimeout. Changes made during a running check have no effect on it.
		this.pingRetryCount = pingRetryCount;
	}

	/**
	 * Ping リトライ回数取得
	 * @return pingRetryCount ping リトライ回数
	 */
	public int getPingRetryCount() {
		return pingRetryCount;
	}

	/**
	 * Ping タイムアウト時間セット
	 * @param pingTimeout
	 */
	public void setPingTimeout(int pingTimeout) {
		this.pingTimeout = pingTimeout;
	}

	/**
	 * Ping タイムアウト時間取得
	 * @return pingTimeout  Ping タイムアウト時間
	 */
	public int getPingTimeout() {
		return pingTimeout;
	}

	/**
	 * 実行回数(0 - n)セット
	 */
	public void setExecuteNumber(int executeNumber) {
		// Copied into every SACRTResultLogObject this engine sends, so result records can be told
		// apart by run.
		this.executeNumber = executeNumber;
	}

	/**
	 * HTTPのタイムアウト時間セット
	 */
	public void setHttpTimeout(int httpTimeout) {
		// Seconds. Passed to every SwimHTTPClientData through setTimeOut, and also shown in the
		// timeout message built by notifyErrorTelnetMessage.
		this.httpTimeout = httpTimeout;
	}

	/**
	 * リスナー：SACRTProgressEventListener を登録する。
	 * @param listener
	 * @throws TooManyListenersException
	 */
	public synchronized void addRTProgressListener(
			SACRTProgressEventListener listener) throws TooManyListenersException {
		// Each kind of listener has a single slot. A second add throws even when the same listener
		// is passed again, so the caller must call the matching remove method first.
		if (rtProgressListener != null) {
			throw new TooManyListenersException();
		}
		rtProgressListener = listener;
	}

	/**
	 * SACRTProgressEventListener を解除。
	 */
	public synchronized void removeThreadRTProgressListener() {
		// Safe to call repeatedly. After removal, notifications of this kind are skipped, because
		// every send checks the field for null.
		if (rtProgressListener != null) {
			rtProgressListener = null;
		}
	}

	/**
	 * リスナー：SACRTResultEventListener を登録する。
	 * @param listener
	 * @throws TooManyListenersException
	 */
	public synchronized void addRTResultListener(
			SACRTResultEventListener listener) throws TooManyListenersException {
		if (rtResultListener != null) {
			throw new TooManyListenersException();
		}
		rtResultListener = listener;
	}

	/**
	 * SACRTResultEventListener を解除。
	 */
	public synchronized void removeThreadRTResultListener() {
		if (rtResultListener != null) {
			rtResultListener = null;
		}
	}

	/**
	 * リスナー：SACRTTelnetEventListener を登録する。
	 * @param listener
	 * @throws TooManyListenersException
	 */
	public synchronized void addRTTelnetListener(
			SACRTTelnetEventListener listener) throws TooManyListenersException {
		if (rtTelnetListener != null) {
			throw new TooManyListenersException();
		}
		rtTelnetListener = listener;
	}

	/**
	 * SACRTTelnetEventListener を解除。
	 */
	public synchronized void removeThreadRTTelnetListener() {
		if (rtTelnetListener != null) {
			rtTelnetListener = null;
		}
	}

	/**
	 * ターゲット装置のログを取得する。
	 * 1.コマンド開始ログの出力
	 * 2.ログの取得
	 * 3.進捗状況の通知
	 * 4.Telnetログの通知
	 * 5.処理結果ログの通知
	 * 6.コマンド終了ログの出力
	 * @param userName	ユーザ名
	 * @param password	パスワード
	 * @param url	URL
	 * @return 取得結果true:取得成功　false:取得失敗
	 */
	public boolean getBeforeLog(String userName, String password, String url) {

		//開始ログ
		sendStartTelnetLog(url, res.getString("Message.Command.GetBeforeLog"));

		// result becomes true only if getLog returns without an exception. On failure tmp stays
		// "", so the listener still gets a log entry, with empty text, after the error message.
		boolean result = false;
		String tmp = "";

		//処理
		try{
			//サーバとコネクションを張り、ログを取得
			String url_tmp = cgBase.getCGOperationInfo().getBeforeLogInfo().getURL();
			url_tmp = replaceString(url_tmp, "$URL", url);

			//ログ取得
			tmp = getLog(userName, password, url_tmp);
			result = true;
		}catch (Exception e) {
			notifyErrorTelnetMessage(url, e.toString());
			result = false;
		}

		//進捗状況の通知
		if (rtProgressListener != null) {
			rtProgressListener.notifyProgress();
		}

		//取得ログの表示
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(url, tmp, 1));
		}

		//処理結果ログの通知
		if (rtResultListener != null) {
			// Every outcome produces a result record: 1 when the log was read and -1 on any
			// exception.
			int resultCode = 0;
			if (result == true) {
				resultCode = 1;
			} else {
				resultCode = -1;
			}
			rtResultListener.notifyResultLog(new SACRTResultLogObject(url,
					3, resultCode, executeNumber));
		}

		//終了ログ
		sendEndTelnetLog(url, result, res.getString("Message.Command.GetBeforeLog"));

		return result;
	}

	/**
	 * 対象装置のファームウェアバージョンの確認。
	 * @param userName	ユーザ名
	 * @param password	パスワード
	 * @param url	URL
	 * @param version	ファームウェアのバージョン
	 * @return 実行結果true:成功　false:失敗
	 */
	public boolean checkVersion(String userName, String password, String url, String version) {

		sendStartTelnetLog(url, res.getString("Message.Command.CheckFileVersion"));

		boolean result = false;
		String tmp = "";

		//処理
		try{
			//サーバからログを取得
			String url_tmp = cgBase.getCGOperationInfo().getCheckFileVersionCommandInfo().getURL();
			// Uses the version-check URL, but the text is fetched by the same getLog path as
			// getBeforeLog.
			url_tmp = replaceString(url_tmp, "$URL", url);

			//ログ取得
			tmp = getLog(userName, password, url_tmp);


			//判定
			if (version.length() == 0) {
				/**ファームウェア更新ファイルが設定されていないので処理不要*/
				if (rtTelnetListener != null) {
					rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(url,
							res.getString("Message.CheckFileVersion.NoSetFirm"),
							1));
				}
				result = false;

			} else if (tmp.indexOf(version) == -1) {
				/** 未更新だった場合はバージョン更新を行う*/
				if (rtTelnetListener != null) {
					MessageFormat fmt = new MessageFormat(res
							.getString("Message.CheckFileVersion.UnmatchFirmVersion"));
					Object[] obj = { new String(version) };
					rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
							url,
							fmt.format(obj) + System.getProperty("line.separator"),
							1));
				}
				result = true;

			} else {
				/** 更新済みだった場合は処理不要*/
				if (rtTelnetListener != null) {
					MessageFormat fmt = new MessageFormat(res
							.getString("Message.CheckFileVersion.MatchFirmVersion"));
					Object[] obj = { new String(version) };
					rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
							url,
							fmt.format(obj) + System.getProperty("line.separator"),
							2));
				}
				result = false;
			}

		}catch (Exception e) {
			notifyErrorTelnetMessage(url, e.toString());
			result = false;
		}

		//进捗状況の通知
		if (rtProgressListener != null) {
			rtProgressListener.notifyProgress();
		}

		//Telnet出力ログの通知：バージョン確認の完了ログ
		if (rtTelnetListener != null) {
			// This empty entry is sent whatever the outcome, including after an exception.
			rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(url,
						"",
						1));
		}

		//処理結果ログのイベント通知
		if (rtResultListener != null) {
			int resultCode = 0;
			if (result == true) {
				resultCode = 1;
			} else {
				resultCode = -1;
			}
			rtResultListener.notifyResultLog(new SACRTResultLogObject(url,
					4,resultCode,executeNumber));
		}

		//終了ログ
		sendEndTelnetLog(url, result, res.getString("Message.Command.CheckFileVersion"));

		return result;
	}

	/**
	 * Backupconfigの開始ログ
	 * @param url	URL
	 */
	public void sendStartBackupConfigLog(String url) {

		// backupConfig itself sends no start or end log, so callers bracket one or more
		// backupConfig calls with this method and sendEndBackupConfigLog.
		sendStartTelnetLog(url, res.getString("Message.Command.Backupconfig"));
	}

	/**
	 * Backupconfigの終了ログ
	 * @param url	URL
	 * @param result	実行結果true:成功　false:失敗
	 */
	public void sendEndBackupConfigLog(String url, boolean result) {

		//進捗状況の通知
		if (rtProgressListener != null) {
			// Sends the progress tick, the result record and the end log that backupConfig leaves
			// out. The result passed in is the one the caller got from backupConfig.
			rtProgressListener.notifyProgress();
		}

		//処理結果ログの通知
		int resultCode = -1;
		if (result == true) {
			resultCode = 1;
		} else {
			resultCode = -1;
		}
		if (rtResultListener != null) {
			rtResultListener.notifyResultLog(new SACRTResultLogObject(url,
					7, resultCode,executeNumber));
		}

		//終了ログ
		sendEndTelnetLog(url, result, res.getString("Message.Command.Backupconfig"));

	}

	/**
	 *
	 * Configのバックアップ処理
	 * @param userName	ユーザ名
	 * @param password	パスワード
	 * @param url	URL
	 * @param configName  バックアップファイル名
	 * @param oldConfigName	前回のバックアップファイル名
	 * @param taskName	更新タスク名
	 * @param isCompare	前回のConfigと比較するか
	 * @param saveConfigList ターゲット装置のConfigコンテンツ
	 * @return 実行結果true:成功　false:失敗
	 */
	public boolean backupConfig(String userName, String password, String url, String configName, String oldConfigName, String taskName, boolean isCompare,
								ArrayList<SaveConfigData> saveConfigList) {

		// Posts the configured form and saves the device's reply in a local file. With isCompare,
		// the reply first goes to a temporary file named after taskName. That file is deleted when
		// its text matches oldConfigName, and otherwise moved to configName.
		boolean result = false;

		//処理
		try {
			data = new SwimHTTPClientData();

			//フォーム送信(SwimHTTPClientを使用)
			SwimHTTPClient client = new SwimHTTPClient();
			String referer = cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getReferer();
			String url_tmp = cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getURL();

			referer = replaceString(referer, "$URL", url);
			url_tmp = replaceString(url_tmp, "$URL", url);
			data.setUserName(userName);
			data.setPassword(password);

			//前回のconfigと比較する場合は一時ファイル名を使用
			if(isCompare){
				// The temporary file is placed in the common temp directory under taskName. If two
				// backups run at once with the same task name, they write the same file.
				data.setFileName(SACCommonInfo.getTmpDirPath() + SACCommonInfo.FILE_SEPARATOR
						+ taskName);
			}else{
				data.setFileName(configName);
			}

			data.setFormVarName(cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getFormVarName());
			data.setFormVarMethod(cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getFormVarMethod());
			data.setFormVarAction(cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getFormVarAction());
			// Config保存用にHTTPのRefererを追加
			data.setReferer(referer);
			data.setContentType(cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getContentType());
			data.setURL(url_tmp);
			data.setTimeOut(httpTimeout);

			//サーバからテキストファイルを受け取る
			client.formTrans(data);

			//config保存
			if(isCompare){
				// formTrans is expected to have written the reply to data's file name. The code
				// reads it back from there.
				String config = "";
				try{
					FileReader in = new FileReader(data.getFileName());
					BufferedReader br = new BufferedReader(in);

					//一行づつ読み、保存
					String line;
					// Lines are joined with no separator between them. For "a" and "b" this gives
					// "ab", and that joined text is what gets compared with the previous file. An
					// IOException is ignored, and the comparison then uses whatever was read
					// before it.
					while((line = br.readLine()) != null) {
						config += line;
					}
					br.close();
					in.close();
				}catch(IOException e){
				}

				//前回のconfigと差分なし
				if(existDifferenceConfigForFile(config, oldConfigName)){
					// existDifferenceConfigForFile returns true when the two configs match. This
					// branch is therefore the no-change case, and configName is not written here.
					MessageFormat fmt = new MessageFormat(telnetRes.getString("Message.ConfigBackup.NoDifferentConfigContents"));
					Object obj[] = {new String(oldConfigName)};
					notifyTelnetLog(url, fmt.format(obj), 1);

					//一時ファイルの削除
					File tempFile = new File(data.getFileName());
					tempFile.delete();
				//前回のconfigと差分あり	
				}else{
					// The contents differ or could not be compared, so the temp download is moved
					// to configName. The existing file is deleted first because the move does not
					// replace it; a failed move throws and fails the backup.
					File moveTo = new File(configName);
					File moveFr = new File(data.getFileName());
					moveTo.delete();
					Files.move(moveFr.toPath(), moveTo.toPath());
				}
			}

			// Configコンテンツ保存
			if (saveConfigList != null) {

				// The entry records configName even when the compare branch deleted the download
				// and left configName untouched.
				if ( saveConfigData == null ) { // 最新のConfigコンテンツの場合のみ、インスタンスのデータを更新
					File localConfigFile = new File(configName);
					saveConfigData = new SaveConfigData(localConfigFile.getName(), 1, url);
					saveConfigData.setSaveConfigFilePath(configName);
					saveConfigList.add(saveConfigData);
				}
			}

			result = true;

		} catch (Exception e) {

			// Any exception ends up here, including a failed file move, and the backup then counts
			// as failed. The temporary download is not deleted on this path.
			notifyErrorTelnetMessage(url, e.toString());

			result = false;
		}

		//Telnet出力ログの通知：configバックアップの完了ログ
		if (rtTelnetListener != null) {
			// This empty entry is sent after both success and failure.
			rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(url, "", 1));
		}

		return result;
	}

	/**
	 * バックアップコンフィグファイルがConfigDBに存在するか？
	 * @param dbManager
	 * @param fileName
	 * @return ret true:存在する
	 *         ret false:存在しない(または、例外処理)
	 */
	boolean isExistFileInConfigDB(ConfigFileAccessManager dbManager, String fileName){
		// Any exception from the database manager is treated as the file being absent.
		try{
			return dbManager.hasConfigFile(fileName);
		}catch(Exception e){
			return false;
		}
	}

	/**
	 * コンフィグファイルのサイズを取得
	 * @param configFileContents
	 * @return コンフィグファイルのサイズ
	 */
	int getConfigFileSize(String configFileContents){
		// Counts the bytes of the text in the platform default charset, for example 3 for "abc".
		// Characters that take several bytes count once per byte. null gives 0, and an exception
		// gives -1.
		int ret = 0;
		try{
			if(!(configFileContents == null)){
				InputStream in = new ByteArrayInputStream(configFileContents.getBytes());
				while(in.read() != -1){
					ret++;
				}
				return ret;
			}else{
				return ret;
			}
		}catch(Exception e){
			return -1;
		}
	}
	/**
	 * 対象装置に対し（ファームウェア・コンフィグ）を送信する際のログメッセージを出力する
	 * @param url	URL
	 */
	public void startTransferFile(String url) {

		//開始ログ
		sendStartTelnetLog(url, res.getString("Message.Command.ExecTransfer"));
	}

	/**
	 * 対象装置に対し（ファームウェア・コンフィグ）の送信終了時のログメッセージを出力する
	 *
	 * @param url	URL
	 * @param result	実行結果 true:成功　false:失敗
	 */
	public void endTransferFile(String url, boolean result) {

		//进捗状況の通知
		if (rtProgressListener != null) {
			// Closes the bracket opened by startTransferFile: a progress tick, an empty log entry,
			// a result record with 1 or -1, and the end log.
			rtProgressListener.notifyProgress();
		}

		//Telnet出力ログの通知：ファイル転送の完了ログ
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(url,
						"",
						1));
		}

		//处理結果ログのイベント通知
		if (rtResultListener != null) {
			int resultCode = 0;
			if (result == true) {
				resultCode = 1;
			} else {
				resultCode = -1;
			}
			rtResultListener.notifyResultLog(new SACRTResultLogObject(url,
					8,resultCode,executeNumber));
		}

		//終了ログ
		sendEndTelnetLog(url, result, res.getString("Message.Command.ExecTransfer"));

	}

	/**
	 * 送信するファイルが無いことを通知する(ログ出力)
	 *
	 * @param url	URL
	 */
	public void notifyNoTransferFilesLog(String url) {

		//「ファイルが指定されていません」をTelnet結果に出力
		notifyTelnetLog(url, res.getString("Message.Error.NoSendFile"), 1);

	}

	/**
	 * HTTPにてデータを転送する。(1ファイルのみ)
	 *
	 * @param userName	ユーザ名
	 * @param password	パスワード
	 * @param url	URL
	 * @param fileName	送信対象ファイル名
	 * @return true:成功 false:失敗
	 */
	public boolean transferFirmFile(String userName, String password, String url, String fileName){

		// Posts one firmware file to port AR260S_FIRM_PORT, waits for the configured firmware wait
		// time, and can then check that the device answers again. Only the catch branches below
		// can set result to true.
		boolean result = false;

		//HTTP転送コマンド送信後のリブート処理にかかる時間(ms)
		int waittime = cgBase.getCGOperationInfo().getTransferFilesInfo().getFirmWaittime();

		//フォーム送信(SwimHTTPClientを使用)
		SwimHTTPClient client = new SwimHTTPClient();

		//処理
		try{
			data = new SwimHTTPClientData();
			// Three configured header templates, each trimmed to line breaks, placeholders and
			// final text below.
			String otherHeaders = cgBase.getCGOperationInfo().getTransferFilesInfo().getFirmOtherHeaders();
			String mimeHeaders = cgBase.getCGOperationInfo().getTransferFilesInfo().getFirmMimeHeaders();
			String headerEnd = cgBase.getCGOperationInfo().getTransferFilesInfo().getFirmHeaderEnd();

			// Turns each LF into CRLF, the line ending HTTP headers use. The user name and URL are
			// then put into the template.
			otherHeaders = otherHeaders.replaceAll("\n", "\r\n");
			otherHeaders = replaceString(otherHeaders, "$USER_NAME", userName);
			otherHeaders = replaceString(otherHeaders, "$URL", url);

			mimeHeaders = mimeHeaders.replaceAll("\n", "\r\n");
			mimeHeaders = replaceString(mimeHeaders, "$USER_NAME", userName);
			mimeHeaders = replaceString(mimeHeaders, "$FILE_NAME", fileName);

			headerEnd = headerEnd.replaceAll("\n", "\r\n");

			//"Message.TransferFiles.Start"
			if (rtTelnetListener != null) {
				MessageFormat fmt = new MessageFormat(res
						.getString("Message.TransferFiles.Start"));
				// Only the base name of fileName appears in the start message. The full path goes
				// into the MIME headers and into data.
				File file = new File(fileName);
				Object[] obj = { new String(file.getName()) };
				rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
						url,
						fmt.format(obj) + System.getProperty("line.separator"),
						1));
			}

			data.setUserName(userName);
			data.setPassword(password);
			// Unlike the form-based operations, this URL is built directly from the address, and
			// the port is set separately.
			data.setURL(HTTP + url);

			// ファームウェア転送用のポート
			data.setPort(AR260S_FIRM_PORT);

			data.setFileName(fileName);
			data.setOtherHeaders(otherHeaders);
			data.setMIMEHeaders(mimeHeaders);
			data.setHeaderEnd(headerEnd);
			data.setTimeOut(httpTimeout); //HTTPタイムアウト制限の設定

			//対象ルータに対しHTTPにてデータを転送する。
			client.post(data);

			// If post returns without an exception, the result is false.
			result = false;

		} catch (Exception e) {


			//送信処理自体は成功している場合
			if(client.getIsSuccess()){
				// getIsSuccess is checked before any message, so when the client reports success,
				// every exception counts as success and is followed by the wait.
				result = true;

				//転送コマンドリブート処理待ち
				waitTransferCommand(waittime);
			//原因③「Peer closed connection.」
			}else if ("Peer closed connection.".equals(e.getMessage())) {

				result = true;

				//転送コマンドリブート処理待ち
				waitTransferCommand(waittime);

			//原因④「対象装置と接続できない」
			} else if ("java.net.NoRouteToHostException: No route to host: connect"
					.equals(e.getMessage())) {

				result = false;

				if (rtTelnetListener != null) {
					rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
							url,
							res.getString("Message.Failed.HTTPConnect")
							+ System.getProperty("line.separator"),
							2));
				}

			//原因⑤「Cannot parse status line:...」
			} else if (String.valueOf(e.getMessage()).indexOf("Cannot parse status line") != -1) {

				result = false;

				if (rtTelnetListener != null) {
					rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
							url,
							res.getString("Message.Failed.HTTPConnect")
							+ System.getProperty("line.separator"),
							2));
				}

			//原因⑥「Connection reset」
			} else if ("java.net.SocketException: Connection reset".equals(e.getMessage())) {

				result = false;

				if (rtTelnetListener != null) {
					rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
							url,
							res.getString("Message.HTTP.Disconnect")
							+ System.getProperty("line.separator"),
							2));
				}

			//原因⑦「対象装置が応答なし」
			} else if ("Time out.".equals(e.getMessage())) {
				result = false;

				if (rtTelnetListener != null) {
					rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
							url,
							res.getString("Message.HTTP.Disconnect")
							+ System.getProperty("line.separator"),
							2));
				}

			//原因⑧「html/header/contentタイプがtext/htmlの場合のcontentが入っていない」
			} else if ("HTTP protocol error. HTTP-EQUIV=\"content-type\" CONTENT=\"text/html; charset=shift-jis\">.".equals(e.getMessage())){
				// This exact protocol-error text counts as a successful send and leads to the
				// reboot wait. Any other wording falls through to the final branch.
				result = true;


				//転送コマンドリブート処理待ち
				waitTransferCommand(waittime);

			} else {
				// Unknown failures are both shown to the listener, through the error classifier,
				// and written to the text log.
				notifyErrorTelnetMessage(url, e.toString());

				result = false;

				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Engine",
						res.getString("Message.Command.Error"));
			}

		}

		// リブート発行後に応答を確認する
		if (result == true && checkRebootPing == true) {

			//"Message.TransferFiles.TFTPClient.StartRebootPing"
			if (rtTelnetListener != null) {
				// Only reached after a send that counted as successful. The wait time has already
				// passed by this point.
				rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(url,
						(res
								.getString("Message.TransferFiles.TFTPClient.StartRebootPing") + System
								.getProperty("line.separator")),
						1));
			}

			// 対象装置の応答チェック
			checkRebootPing(url, pingRetryCount, pingTimeout);

			pingFinished = false;

			// 応答チェックの終了待ち
			int i = 0;
			// The ping callback sets pingFinished; this loop polls it once a second. The loop breaks when
			// i reaches 251, so the wait is capped at about 251 seconds and pingFinished stays false if
			// no callback arrived by then.
			while (!pingFinished) {
				waitTransferCommand(1000);
				i++;

				if (i > 250) {
					break;
				}
			}

			// If no callback arrived within the polling cap, this is false, because
			// checkRebootPing cleared transRebootSuccess before starting the thread.
			result = transRebootSuccess;

			if (result == true) {
				// The wording depends on how the device was checked: echoRequestType 2 or 3 uses
				// the Telnet-reply texts and any other value the ping-reply texts. The listener
				// type is 1 on success and 2 on failure.
				switch (this.echoRequestType) {
				case 2 :
				case 3 :
					if (rtTelnetListener != null) {
						rtTelnetListener
								.notifyTelnetLog(new SACRTTelnetLogObject(
										url,
										res
												.getString("Message.TelnetReply.Success")
												+ System
														.getProperty("line.separator"),
										1));
					}
					break;
				default :
					if (rtTelnetListener != null) {
						rtTelnetListener
								.notifyTelnetLog(new SACRTTelnetLogObject(
										url,
										res
												.getString("Message.PingReply.Success")
												+ System
														.getProperty("line.separator"),
										1));
					}
					break;
				}
			} else {
				switch (this.echoRequestType) {
				case 2 :
				case 3 :
					if (rtTelnetListener != null) {
						rtTelnetListener
								.notifyTelnetLog(new SACRTTelnetLogObject(
										url,
										res
												.getString("Message.TelnetReply.Error")
												+ System
														.getProperty("line.separator"),
										2));
					}
					break;
				default :
					if (rtTelnetListener != null) {
						rtTelnetListener
								.notifyTelnetLog(new SACRTTelnetLogObject(
										url,
										res
												.getString("Message.PingReply.Error")
												+ System
														.getProperty("line.separator"),
										2));
					}
					break;
				}
			}
		}

		return result;
	}

	/**
	 * HTTPにてコンフィグファイルを転送する。
	 *
	 * @param userName	ユーザ名
	 * @param password	パスワード
	 * @param url	URL
	 * @param fileName	送信対象ファイル名
	 * @return true:成功 false:失敗
	 */
	public boolean transferConfigFile(String userName, String password, String url, String fileName){

		// Same flow as transferFirmFile, but it reads the config header templates and wait time,
		// and posts to a fixed form path on AR260S_PORT. There is no getIsSuccess check here.
		boolean result = false;

		//HTTP転送コマンド送信後のリブート処理にかかる時間(ms)
		int waittime = cgBase.getCGOperationInfo().getTransferFilesInfo().getConfigWaittime();

		//処理
		try{
			data = new SwimHTTPClientData();

			//フォーム送信(SwimHTTPClientを使用)
			SwimHTTPClient client = new SwimHTTPClient();
			String otherHeaders = cgBase.getCGOperationInfo().getTransferFilesInfo().getConfigOtherHeaders();
			String mimeHeaders = cgBase.getCGOperationInfo().getTransferFilesInfo().getConfigMimeHeaders();
			String headerEnd = cgBase.getCGOperationInfo().getTransferFilesInfo().getConfigHeaderEnd();

			otherHeaders = otherHeaders.replaceAll("\n", "\r\n");
			otherHeaders = replaceString(otherHeaders, "$USER_NAME", userName);
			otherHeaders = replaceString(otherHeaders, "$URL", url);

			mimeHeaders = mimeHeaders.replaceAll("\n", "\r\n");
			mimeHeaders = replaceString(mimeHeaders, "$USER_NAME", userName);
			mimeHeaders = replaceString(mimeHeaders, "$FILE_NAME", fileName);

			headerEnd = headerEnd.replaceAll("\n", "\r\n");

			//"Message.TransferFiles.Start"
			if (rtTelnetListener != null) {
				MessageFormat fmt = new MessageFormat(res
						.getString("Message.TransferFiles.Start"));
				File file = new File(fileName);
				Object[] obj = { new String(file.getName()) };
				rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
						url,
						fmt.format(obj) + System.getProperty("line.separator"),
						1));
			}

			data.setUserName(userName);
			data.setPassword(password);
			// The path "/goform/restorecfg" is fixed in code rather than taken from the command
			// group.
			data.setURL(HTTP + url + "/goform/restorecfg");

			// コンフィグ転送用のポート
			data.setPort(AR260S_PORT);

			data.setFileName(fileName);
			data.setOtherHeaders(otherHeaders);
			data.setMIMEHeaders(mimeHeaders);
			data.setHeaderEnd(headerEnd);
			data.setTimeOut(httpTimeout); //HTTPタイムアウト制限の設定

			//対象ルータに対しHTTPにてデータを転送する。
			client.post(data);

			// As with the firmware transfer, a post that returns without an exception counts as
			// failure.
			result = false;

		}catch(NullPointerException npe){

			// A NullPointerException thrown anywhere in the try block counts as a successful send
			// and leads to the reboot wait. This includes one raised while reading the header
			// templates.
			result = true;

			//転送コマンドリブート処理待ち
			waitTransferCommand(waittime);

		} catch (Exception e) {

			//原因①「対象装置がPeer closed connectionを投げる。」
			if ("Peer closed connection.".equals(e.getMessage())) {

				result = true;

				//転送コマンドリブート処理待ち
				waitTransferCommand(waittime);

			//原因②「対象装置と接続できない」
			} else if ("java.net.NoRouteToHostException: No route to host: connect"
					.equals(e.getMessage())) {

				// On these connection failures no wait is done and no ping check follows, because
				// result stays false.
				result = false;

				if (rtTelnetListener != null) {
					rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
							url, res
									.getString("Message.Failed.HTTPConnect")
									+ System
											.getProperty("line.separator"),
							2));
				}

			//原因③「Connection reset」
			} else if ("java.net.SocketException: Connection reset".equals(e.getMessage())) {

				result = false;

				if (rtTelnetListener != null) {
					rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
							url, res
									.getString("Message.HTTP.Disconnect")
									+ System
											.getProperty("line.separator"),
							2));
				}

			//原因④「対象装置が応答なし」
			} else if ("Time out.".equals(e.getMessage())) {
				result = false;

				if (rtTelnetListener != null) {
					rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
							url, res
									.getString("Message.HTTP.Disconnect")
									+ System
											.getProperty("line.separator"),
							2));
				}

			} else {
				notifyErrorTelnetMessage(url, e.toString());

				result = false;

				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Engine",
						res.getString("Message.Command.Error"));
			}
		}

		// リブート発行後に応答を確認する
		if (result == true && checkRebootPing == true) {

			//"Message.TransferFiles.TFTPClient.StartRebootPing"
			if (rtTelnetListener != null) {
				rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(url,
						(res
								.getString("Message.TransferFiles.TFTPClient.StartRebootPing") + System
								.getProperty("line.separator")),
						1));
			}

			// 対象装置の応答チェック
			checkRebootPing(url, pingRetryCount, pingTimeout);

			pingFinished = false;

			// 応答チェックの終了待ち
			int i = 0;
			// Polls exactly as transferFirmFile does, with the same cap of about 251 one-second
			// waits.
			while (!pingFinished) {
				waitTransferCommand(1000);
				i++;

				if (i > 250) {
					break;
				}
			}

			// As in transferFirmFile, this is false when the callback did not arrive in time.
			result = transRebootSuccess;

			if (result == true) {
				switch (this.echoRequestType) {
				case 2 :
				case 3 :
					if (rtTelnetListener != null) {
						rtTelnetListener
								.notifyTelnetLog(new SACRTTelnetLogObject(
										url,
										res
												.getString("Message.TelnetReply.Success")
												+ System
														.getProperty("line.separator"),
										1));
					}
					break;
				default :
					if (rtTelnetListener != null) {
						rtTelnetListener
								.notifyTelnetLog(new SACRTTelnetLogObject(
										url,
										res
												.getString("Message.PingReply.Success")
												+ System
														.getProperty("line.separator"),
										1));
					}
					break;
				}
			} else {
				switch (this.echoRequestType) {
				case 2 :
				case 3 :
					if (rtTelnetListener != null) {
						rtTelnetListener
								.notifyTelnetLog(new SACRTTelnetLogObject(
										url,
										res
												.getString("Message.TelnetReply.Error")
												+ System
														.getProperty("line.separator"),
										2));
					}
					break;
				default :
					if (rtTelnetListener != null) {
						rtTelnetListener
								.notifyTelnetLog(new SACRTTelnetLogObject(
										url,
										res
												.getString("Message.PingReply.Error")
												+ System
														.getProperty("line.separator"),
										2));
					}
					break;
				}
			}
		}

		return result;
	}

	/**
	 * 対象装置に対し、再起動を実行する。
	 *
	 * @param userName ユーザ名
	 * @param password パスワード
	 * @param url URL
	 * @return 実行結果true:成功 false:失敗 (成功：再起動要求フォームデータ送信成功)
	 */
	public boolean reboot(String userName, String password, String url) {

		// Unlike the transfers, reboot logs its own start and end, and a normal return from
		// formTrans counts as success.
		sendStartTelnetLog(url, res.getString("Message.Command.Reboot"));

		boolean result = false;

		// リブート処理待ち（スリープ）時間
		int waittime = cgBase.getCGOperationInfo().getRebootInfo().getWaittime();

		try{

			SwimHTTPClient client = new SwimHTTPClient();
			data = new SwimHTTPClientData();
			String referer = cgBase.getCGOperationInfo().getRebootInfo().getReferer();
			String url_tmp = cgBase.getCGOperationInfo().getRebootInfo().getURL();

			referer = replaceString(referer, "$URL", url);
			url_tmp = replaceString(url_tmp, "$URL", url);

			data.setUserName(userName);
			data.setPassword(password);
			data.setFormVarName(cgBase.getCGOperationInfo().getRebootInfo().getFormVarName());
			data.setFormVarMethod(cgBase.getCGOperationInfo().getRebootInfo().getFormVarMethod());
			data.setFormVarAction(cgBase.getCGOperationInfo().getRebootInfo().getFormVarAction());
			// HTTPのRefererを追加
			data.setReferer(referer);
			data.setURL(url_tmp);
			data.setTimeOut(httpTimeout); //HTTPタイムアウト制限の設定

			//フォームデータ送信
			client.formTrans(data);

			// A normal return skips the configured reboot wait, so a ping check, if enabled,
			// begins right away. Only the exception branches sleep first.
			result = true;

		}catch(NullPointerException npe){
			// As in transferConfigFile, a NullPointerException counts as a sent reboot request.
			result = true;

			//スリープ
			waitTransferCommand(waittime);

		} catch (Exception e) {

			//「"Peer closed connection"が返る」または「Cannot parse status line.」または「Connection closed.」
			if("Peer closed connection.".equals(e.getMessage())
					||e.toString().indexOf("Cannot parse status line.") != -1
					||e.toString().indexOf("Connection closed.") != -1){

				// The first test compares the message exactly. The other two look for substrings
				// in toString, which also contains the exception class name.
				result = true;

				//スリープ
				waitTransferCommand(waittime);

			}else if ("java.net.NoRouteToHostException: No route to host: connect".equals(e.getMessage())) {

				// This failure sends no detail message of its own. The end log below reports the
				// error.
				result = false;

			}else if ("HTTP protocol error. HTTP-EQUIV=\"content-type\" CONTENT=\"text/html; charset=shift-jis\">.".equals(e.getMessage())){
				result = true;

				//スリープ
				waitTransferCommand(waittime);

			} else {
				//原因が上記以外
				notifyErrorTelnetMessage(url, e.toString());

				// The error is written to the text log as well as shown to the listener.
				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Engine",
						res.getString("Message.Command.Error"));

				result = false;
			}
		}

		// リブート発行後に応答を確認する
		if (result == true && checkRebootPing == true) {

			//"Message.TransferFiles.TFTPClient.StartRebootPing"
			if (rtTelnetListener != null) {
				rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(url,
						(res
								.getString("Message.TransferFiles.TFTPClient.StartRebootPing") + System
								.getProperty("line.separator")),
						1));
			}

			// 対象装置の応答チェック
			checkRebootPing(url, pingRetryCount, pingTimeout);

			pingFinished = false;

			// 応答チェックの終了待ち
			int i = 0;
			while (!pingFinished) {
				waitTransferCommand(1000);
				i++;

				if (i > 250) {
					break;
				}
			}

			result = transRebootSuccess;

			if (result == true) {
				switch (this.echoRequestType) {
					case 2 :
					case 3 :
						if (rtTelnetListener != null) {
							rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
									url,
									res.getString("Message.TelnetReply.Success")
											+ System.getProperty("line.separator"),
									1));
						}
						break;
					default :
						if (rtTelnetListener != null) {
							rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
									url,
									res.getString("Message.PingReply.Success"),
									1));
						}
						break;
				}
			} else {
				switch (this.echoRequestType) {
					case 2 :
					case 3 :
						if (rtTelnetListener != null) {
							rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
									url,
									res.getString("Message.TelnetReply.Error"),
									2));
						}
						break;
					default :
						if (rtTelnetListener != null) {
							rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(
									url,
									res.getString("Message.PingReply.Error"),
									2));
						}
						break;
				}
			}
		}

		//进捗状況の通知
		if (rtProgressListener != null) {
			// The notifications run after the optional ping check, so the caller gets its progress
			// tick only once the check has finished or hit the cap.
			rtProgressListener.notifyProgress();
		}

		//Telnet出力ログの通知：再起動の完了ログ
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(url,
						"",
						1));
		}

		//处理結果ログのイベント通知
		if (rtResultListener != null) {
			int resultCode = 0;
			// With the ping check enabled, success also needs pingFinished, that is, the ping callback
			// arrived before the wait cap. With the check disabled, result alone decides.
			if (result == true && checkRebootPing == true && pingFinished == true) {
				resultCode = 1;
			}else if(result == true && checkRebootPing == false) {
				resultCode = 1;
			} else {
				resultCode = -1;
			}
			rtResultListener.notifyResultLog(new SACRTResultLogObject(url,
					11,resultCode,executeNumber));
		}

		sendEndTelnetLog(url, result, res.getString("Message.Command.Reboot"));

		return result;
	}

	/**
	 * getAfterLog
	 * @param userName	ユーザ名
	 * @param password	パスワード
	 * @param url	URL
	 * @return 取得結果true:取得成功　false:取得失敗
	 */
	public boolean getAfterLog(String userName, String password, String url) {

		// Reads the same configured URL as getBeforeLog, but reports a different result record and
		// uses different start and end messages.
		sendStartTelnetLog(url, res.getString("Message.Command.GetAfterLog"));
		String tmp = "";
		boolean result = false;
		try {
			data = new SwimHTTPClientData();
			// The data object created just before is replaced inside getLog.
			String url_tmp = cgBase.getCGOperationInfo().getBeforeLogInfo().getURL();
			url_tmp = replaceString(url_tmp, "$URL", url);
			tmp = getLog(userName, password, url_tmp);
			result = true;
		} catch (Exception e) {
			notifyErrorTelnetMessage(url, e.toString());

			result = false;
		}

		//进捗状況の通知
		if (rtProgressListener != null) {
			rtProgressListener.notifyProgress();
		}

		//Telnet出力ログの通知：tmpのログ
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(url,
						tmp,
						1));
		}

		//处理結果ログのイベント通知
		if (rtResultListener != null) {
			int resultCode = 0;
			if (result == true) {
				resultCode = 1;
			} else {
				resultCode = -1;
			}
			rtResultListener.notifyResultLog(new SACRTResultLogObject(url,
					12,resultCode,executeNumber));
		}

		//終了ログ
		sendEndTelnetLog(url, result, res.getString("Message.Command.GetAfterLog"));

		return result;
	}

	/**
	 * ターゲット装置のログからsysnameを取得する。
	 * @param url	url
	 * @return sysname(取得失敗時は空文字)
	 */
	public String getSysName(String url, String userName, String password){

		// Fetches the same page as getBeforeLog and returns the trimmed text that follows the
		// configured sysname key on the first line containing it. If no line contains the key, it
		// returns "".
		String sysName = "";
		String tmp = "";
		try{

			SwimHTTPClient client = new SwimHTTPClient();
			data = new SwimHTTPClientData();
			String url_tmp = cgBase.getCGOperationInfo().getBeforeLogInfo().getURL();
			url_tmp = replaceString(url_tmp, "$URL", url);
			data.setURL(url_tmp);
			data.setUserName(userName);
			data.setPassword(password);
			data.setTimeOut(httpTimeout); //HTTPタイムアウト制限の設定
			client.get(data);
			tmp = client.getLog();
			tmp = logConverter(tmp);

			//ログ解析
			String sysnameKeyString = cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getSysnameKeyString();
			// Both \r and \n act as delimiters, so CRLF, LF and blank lines all split into
			// non-empty lines.
			StringTokenizer st = new StringTokenizer(tmp, "\r\n", false);
			while(st.hasMoreTokens()){
				tmp = st.nextToken();
				if(tmp.indexOf(sysnameKeyString) > -1){
					// Takes the text after the first match on the line. With key "sysname " and
					// line "sysname core01 ", this gives "core01 ", which the return trims to
					// "core01".
					sysName = tmp.substring(tmp.indexOf(sysnameKeyString)+sysnameKeyString.length(),
							tmp.length());
					break;

				}
			}

		}catch(Exception e){

			notifyErrorTelnetMessage(url, e.toString());
			notifyTelnetLog(url, res.getString("Message.Error.GetSaveConfigFileName"), 1);

			// On any failure the user sees both the HTTP error and a message that the save-file
			// name could not be obtained.
			return "";
		}
		return sysName.trim();
	}

	/**
	 * ターゲット装置からログを取得する。
	 * @param userName	ユーザ名
	 * @param password	パスワード
	 * @param url	URL
	 * @return 取得ログ
	 */
	private String getLog(String userName, String password, String url) throws Exception {

		// Shared GET helper. It overwrites data, applies httpTimeout and returns the reply
		// converted from HTML. Exceptions pass to the caller, whose catch reports them.
		String tmp = "";
		try {
			SwimHTTPClient client = new SwimHTTPClient();
			data = new SwimHTTPClientData();
			data.setURL(url);
			data.setUserName(userName);
			data.setPassword(password);
			data.setTimeOut(httpTimeout); //HTTPタイムアウト制限の設定
			client.get(data);
			tmp = client.getLog();
			tmp = logConverter(tmp);
			return tmp;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 置換処理。
	 * @param src 置換元の文字列
	 * @param target 置換対象
	 * @param convert 置換後の文字列
	 * @return 置換処理結果
	 */
	private String replaceString(String src, String target, String convert) {

		// Replaces every occurrence from left to right. For example replaceString("$URL/a?$URL",
		// "$URL", "h") gives "h/a?h".
		StringBuffer buffer = new StringBuffer(src);
		int pos = 0;
		int resultpos = 0;

		while (pos != -1) {
			if ((pos = buffer.indexOf(target, resultpos)) != -1) {
				buffer = buffer.replace(pos, pos + target.length(), convert);
				// The next search starts after the inserted text, so a replacement that itself
				// contains target is not replaced again.
				resultpos = pos + convert.length();
			}
		}

		return buffer.toString();
	}

	/**
	 * リブート完了を返す。
	 *
	 * @param pingResultObject
	 */
	public void sacExecReboot_notifyFinishPing(
			PingResultObject pingResultObject) {
		// 応答に失敗した場合
		if (pingResultObject.getResult() == false) {
			// Sets the two shared flags that the polling loops in the transfer and reboot methods
			// read.
			transRebootSuccess = false;
		} else {
			transRebootSuccess = true;
		}
		// pingFinished is set after transRebootSuccess, so the waiting loop reads the final result once
		// it sees the flag.
		pingFinished = true;
	}

	/**
	 * Ping 応答ライブラリ利用。
	 * @param ipAddress IPアドレス
	 * @param pingRetry ターゲット装置再起動後、ping でのターゲット装置の存在確認を行う回数
	 * @param pingTimeout ping でのターゲット装置存在の確認中、各 ping の応答待ちの限界時間
	 * @return true:成功 false:失敗
	 */
	boolean checkRebootPing(String ipAddress, int pingRetry, int pingTimeout) {
		boolean result = false;
		// The previous thread's listener is detached first, so a late result from an earlier check
		// cannot set the flags of this one. Failures while detaching are ignored.
		if (pThread != null) {
			try {
				pThread.removeThreadEventListener();
			} catch (Exception e) {

			}
			pThread = null;
		}
		// A check that never calls back reports failure, not an earlier check's result.
		transRebootSuccess = false;

		// ターゲット装置のIPアドレスを渡して、チェックを行う。
		pThread = new PingThread(ipAddress, pingRetry, pingTimeout,
				this.telnetPort, this.echoRequestType);

		// 応答チェック結果のリスナーを登録
		try {
			pThread.addThreadEventListener(new sacExecReboot_PingFinishEventListener(
					this));
			result = true;
		} catch (Exception e) {
			result = false;
		}
		// The thread is started even when registering the listener failed. The callback then never
		// arrives, and the caller's loop runs to its cap. The callers in this class ignore the
		// returned flag.
		pThread.start();
		return result;
	}

	/**
	 * ホストコンピューター又はファイル転送コマンドの処理待ち。
	 * @param time 処理待ち時間(ms)
	 */
	public synchronized void waitTransferCommand(long time)
	{
		try
		{
			// Object.wait on this engine returns after time milliseconds or earlier if notified. A
			// time of 0 waits until notified, and a negative time throws, which is swallowed so
			// the method returns at once. While waiting, the monitor is released, so the
			// synchronized listener methods can still run.
			this.wait(time);
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * 開始ログを出力
	 * @param ipAddress	IPアドレス
	 * @param commandMessage	コマンドメッセージ
	 */
	public void sendStartTelnetLog(String ipAddress, String commandMessage) {

		SACRTTelnetLogObject rtTelnetLog = null;

		// The start line is framed by line separators so that it stands apart in the listener's
		// log view.
		MessageFormat fmt = new MessageFormat(res
				.getString("Message.Command.Start"));
		Object[] obj = { new String(commandMessage) };

		rtTelnetLog = new SACRTTelnetLogObject(
				ipAddress,
				System.getProperty("line.separator")
				+ fmt.format(obj)
				+ System.getProperty("line.separator"),
				1);


		//開始ログを出力
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtTelnetLog);
		}

	}

	/**
	 * 終了ログを出力
	 * @param ipAddress	IPアドレス
	 * @param result	実行結果true:成功　false:失敗
	 * @param commandMessage	コマンドメッセージ
	 */
	public void sendEndTelnetLog(String ipAddress, boolean result, String commandMessage) {

		SACRTTelnetLogObject rtTelnetLog = null;
		MessageFormat fmt = new MessageFormat(res
				.getString("Message.Command.End"));
		Object[] obj = null;

		//成功時メッセージ
		if (result) {
			// The end line carries the command name, the success or error word and the current
			// date and time. It is followed by a blank line and sent as type 1 on success or type
			// 2 on failure.
			obj = new Object[]{new String(commandMessage), new String(res.getString("Message.Command.Success"))};
			rtTelnetLog = new SACRTTelnetLogObject(
					ipAddress,
					System.getProperty("line.separator")
					+ fmt.format(obj)
					+ SACCommonInfo.getDateTime()
					+ System.getProperty("line.separator")
					+ System.getProperty("line.separator"),
					1);
		//失敗時メッセージ
		} else {
			obj = new Object[]{new String(commandMessage), new String(res.getString("Message.Command.Error"))};

			rtTelnetLog = new SACRTTelnetLogObject(
					ipAddress,
					System.getProperty("line.separator")
					+ fmt.format(obj)
					+ SACCommonInfo.getDateTime()
					+ System.getProperty("line.separator")
					+ System.getProperty("line.separator"),
					2);
		}

		//終了ログを出力
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtTelnetLog);
		}

	}

	/**
	 * HTML形式のログをパースし、変換後のログを返す
	 * @param log	ログ
	 * @return 変換後ログ
	 */
	private String logConverter(String log) {
		// Turns an HTML reply into plain text with the Swing HTML parser and
		// SACHTMLParserCallback.
		SACHTMLParserCallback callback = null;
		try {

			Reader reader = new StringReader(log);
			callback = new SACHTMLParserCallback();
			ParserDelegator ps = new ParserDelegator();
			// The third argument true makes the parser ignore charset declarations inside the
			// HTML.
			ps.parse(reader, callback, true);

			return callback.getConvertedLog();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After a parse error, whatever the callback collected up to that point is returned. If
		// log is null, the StringReader constructor throws before callback is set, and this line
		// then throws NullPointerException to the caller.
		return callback.getConvertedLog();
	}

	/**
	 * Telnet結果ログの通知
	 * @param ipAddress IPアドレス
	 * @param message Telnetログ
	 */
	private void notifyTelnetLog(String ipAddress, String message, int type) {
		// Appends the common line separator to the message, so callers pass text without a
		// trailing newline.
		SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(
				ipAddress, message + SACCommonInfo.LINE_SEPARATOR, type);

		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}
	}

	/**
	 * Telnetエラーメッセージの出力
	 * @param ipAddress IPアドレス
	 * @param errorMessage エラーメッセージ
	 */
	private void notifyErrorTelnetMessage(String ipAddress, String errorMessage) {
		// Tested in this order as case-sensitive substrings of the exception text. For example
		// "java.net.ConnectException: Connection timed out: connect" contains neither "401
		// Unauthorized." nor "Timeout.", so it gets the connect message. Text matching none of the
		// three gets the unknown-error message.
		if (errorMessage.indexOf("401 Unauthorized.") != -1) {
			// ログインエラー
			notifyTelnetLog(ipAddress,
					res
							.getString("Message.Error.HTTPLogin"),
							1);
		} else if (errorMessage.indexOf("Timeout.") != -1) {
			// タイムアウトエラー
			MessageFormat mft = new MessageFormat(res
					.getString("Message.Error.HTTPTimeout"));
			Object[] obj = { String.valueOf(httpTimeout) };
			notifyTelnetLog(ipAddress, mft.format(obj),
					1);
		} else if (errorMessage.indexOf("Connection timed out: connect") != -1) {
			// HTTPの接続エラー
			notifyTelnetLog(ipAddress,
					res
							.getString("Message.Error.HTTPConnect"),
							1);
		} else {
			// その他のエラー
			notifyTelnetLog(ipAddress,
					res
							.getString("Message.Error.HTTPUnknown"),
							1);
		}
	}

	/**
	 * 前回保存ファイルと最新のConfigを比較する。
	 * @param saveConfigString 最新のConfig(1度バックアップをとった後)
	 * @param previousSaveConfigFileName 前回のConfig(バックアップファイル)
	 * @return true:	Config差分無し(前回と同じ内容)<br>
	 * 		   false:	Config差分あり(または比較不可)
	 */
	boolean existDifferenceConfigForFile(String saveConfigString, String previousSaveConfigFileName) {

		// Returns true when the previous file matches the new text, and false when they differ or
		// the file cannot be read. A null file name or a missing file therefore also gives false,
		// which makes backupConfig keep the new download.
		boolean result = false;

		// config(バックアップファイル)が存在するか?
		try{
			File prevConfigFile = new File(previousSaveConfigFileName);

			// The comparison is done by CompareString, which reads the previous file and compares
			// it with the given text.
			CompareString compare = new CompareString();

			//文字列、ファイル 比較 (true:同じ場合,false:差分あり)
			result = compare.compare(prevConfigFile, new StringBuilder(saveConfigString));

		}catch(NullPointerException npe){

			// 比較対象外(config無し)
			result = false;
		}catch(FileNotFoundException fnfe){
			// 比較対象外(config無し)
			result = false;
		}catch(IOException ioe){
			// 比較対象外(config無し)
			result = false;
		}


		return result;
	}
}
