/*
 * Transfers firmware and config files to a device by running one TFTP client per file and logging
 * each stage. createCommandList stores the target address and reboot-ping settings. execute then
 * checks that every named file may be transferred, logs in for device info when telnet is down,
 * builds the client list and runs each client in order. After a successful transfer it can
 * disconnect and start a ping thread, polling endCheckRebootPing until the finish handler sets it,
 * and then sleeping defineSleepTimer. The shared result string carries the outcome across these
 * steps and threads.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.io.IOException;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.cydelix.nms.client.swimtftpclient.SwimTFTPClient;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACTransferServerData;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;
import jp.co.cydelix.nms.sac.tool.ping.PingThread;
import jp.co.cydelix.nms.sac.xmlaccess.SACTransferServerXMLAccess;

/**
 * TFTPクライアントファイル転送クラス<br>
 */
public class TFTPClientTransferFiles extends SACTransferFiles {

	/* swimtftpclient.jar内リソース */
	static java.util.ResourceBundle tftpClientRes = Res
	.getBundle("jp.co.cydelix.nms.client.swimtftpclient.Res");
	
	/* リソースメッセージ */
	static java.util.ResourceBundle msgres = Res
			.getBundle("jp.co.cydelix.nms.sac.msgres.Res");
	/* ディストファイル */
	String destFileName = "";
	/* SWIMTFTPクライアントコマンドリスト */
	List<SwimTFTPClient> swimTFTPComamnds = null;
	/* 転送ファイルリスト */
	List<String> transferFileNames = null;
	/* 転送モード */
	int transferMode = 1;
	/* 転送方法 */
	int transferMethod = 0;
	/* コンフィグ */
	static final String CONFIG = "config";
	/* ATS */
	static final String ATS = "ATS";
	/* イメージファイル */
	final String EXT_IMG = ".img";
	/**
	 * Both extensions are matched case-insensitively anywhere in a name, not only at its end.
	 */
	final String EXT_TXT = ".txt";
	/* 拡張子 */
	final String EXTENSION = ".";
	/**
	 * Set by createCommandList and used for ping and realtime logs, whereas targetIPAddress comes
	 * from the thread's host name in execute.
	 */
	String ipAddress = "";
	/**
	 * Reboot ping runs only when both this flag and checkRebootPing are true.
	 */
	boolean checkRebootPingDefine = false;
	/**
	 * Milliseconds to wait after each reboot ping; createCommandList replaces this default with
	 * the configured value.
	 */
	int defineSleepTimer = 30000;
	static int THOUSAND = 1000;
	/**
	 * Copied from the thread in execute before the clients are built, so each SwimTFTPClient gets
	 * the telnet timeout count.
	 */
	int sessionTimeoutCount = 0;
	/**
	 * コンストラクタ
	 * 
	 * @param sMacName
	 *            装置名
	 * @param pingType
	 *            エコーリクエスト種別
	 * @param telnetPort
	 *            Telnetポート
	 * @param deviceLoginInfo
	 *            装置定義情報
	 */
	public TFTPClientTransferFiles(String sMacName, int pingType,
			int telnetPort, SACLoginDefine deviceLoginInfo) {
		super(sMacName, deviceLoginInfo);
		this.echoRequestType = pingType;
		this.telnetPort = telnetPort;
	}

	/**
	 * コマンドリストの用意
	 */
	public boolean createCommandList(String ipAddress) {

		writeDebugCreateCommandStartLog(ipAddress);
		this.ipAddress = ipAddress;
		// Without transfer settings, failure is reported to every listener and false is returned.
		if (transferFilesInfo == null) {
			SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress,
					res.getString("Message.Error.CreateCommand"),
					1);
			// RealTimeTelnetListenerを立てる。
			if (rtTelnetListener != null) {
				rtTelnetListener.notifyTelnetLog(rtTelnetObject);
			}
			// RealTimeProgressListenerを立てる。
			if (rtProgressListener != null) {
				rtProgressListener.notifyProgress();
			}
			// Telnetの実行ログを書き込む。
			sendEndTelnetLog(ipAddress, false);
			// ResultLogListenerを立てる。
			sendResultLog(ipAddress, false);
			writeDebugCreateCommandEndLog(ipAddress, 1); // エラー
			return false;
		}
		
		this.checkRebootPingDefine = transferFilesInfo.getCheckRebootPing();
		// The configured sleep time is in seconds; for example, 45 becomes 45000 ms.
		this.defineSleepTimer = transferFilesInfo.getTransferSleepTime() * THOUSAND;
		writeDebugCreateCommandEndLog(ipAddress, 2); // 正常
		return true;
	}

	/**
	 * SWIM TFTPクライアントコマンドリストの用意
	 * 
	 * @return SWIM TFTPクライアントコマンドを生成したらtrue
	 */
	public boolean createCommandTFTPClientList() {

		// The transfer server XML supplies the TFTP root directory that prefixes each file path;
		// missing server data means no commands.
		SACTransferServerXMLAccess serverXmlAccess = new SACTransferServerXMLAccess();
		serverXmlAccess.readXML();
		SACTransferServerData transferServerData = serverXmlAccess
				.readServerData();
		if (null == transferServerData) {
			return false;
		}
		
		swimTFTPComamnds = new Vector<SwimTFTPClient>();
		transferFileNames = new Vector<String>();
		SwimTFTPClient transferFirmClient = null;
		SwimTFTPClient transferConfigClient = null;
		
		// A firmware client is added for a non-empty firmFileName and then a config client for a
		// non-empty configFileName. The list therefore holds zero to two clients in that order,
		// and transferFileNames stays parallel to it.
		if (0 < firmFileName.length()) {
			transferFirmClient = new SwimTFTPClient(thread
					.getHostName(), getTransferMode(firmFileName), 
					transferMethod, transferServerData
					.getTFTPRootDirPathFromViwer()
					+ SACCommonInfo.FILE_SEPARATOR + firmFileName,
					loginInfoManager.getTftpClientFirmPassword(), sessionTimeoutCount);
			swimTFTPComamnds.add(transferFirmClient);
			transferFileNames.add(firmFileName);
		}
		if (0 < configFileName.length()) {
			transferConfigClient = new SwimTFTPClient(thread
					.getHostName(), getTransferMode(configFileName), 
					transferMethod, transferServerData
					.getTFTPRootDirPathFromViwer()
					+ SACCommonInfo.FILE_SEPARATOR + configFileName,
					loginInfoManager.getTftpClientConfigPassword(), sessionTimeoutCount);
			swimTFTPComamnds.add(transferConfigClient);
			transferFileNames.add(configFileName);
		}
		if ((null == swimTFTPComamnds) 
				|| (0 >= swimTFTPComamnds.size())) {
			return	false;
		}
		
		return true;
	}

	/**
	 * 転送モードの取得
	 */
	int getTransferMode(String fileName) {

		// The .img test runs first, so "ats.img.txt" gives 1 and "Run.TXT" gives 0. Any other name
		// falls back to 1.
		if (-1 != fileName.toLowerCase().indexOf(EXT_IMG)) {
			return 1;
		}
		if (-1 != fileName.toLowerCase().indexOf(EXT_TXT)) {
			return 0;
		}
		return 1;
	}

	/**
	 * Stores the thread and its timeout count first, because createCommandTFTPClientList and the
	 * message handlers read them. Returns true only when every client's output shows success and
	 * no reboot ping failed.
	 */
	public boolean execute(SACTelnetThread thread) {
		this.thread = thread;
		this.sessionTimeoutCount = thread.getTelnetTimeoutCount();
		this.setTimeoutCount(thread.getTelnetTimeoutCount());
		targetIPAddress = thread.getHostName();
		writeDeugExecuteStartLog(targetIPAddress);
		// Telnetの実行ログを書き込む。
		sendStartTelnetLog(targetIPAddress);
		
		// This check and its logs use ipAddress from createCommandList, so that method must run
		// before execute.
		if (!canTransferFile(ipAddress)) {
            // RealTimeProgressListenerを立てる。
            if (rtProgressListener != null) {
                rtProgressListener.notifyProgress();
            }
            // Telnetの実行ログを書き込む。
            sendEndTelnetLog(ipAddress, false);
            // ResultLogListenerを立てる。
            sendResultLog(ipAddress, false);
            writeDebugCreateCommandEndLog(ipAddress, 3); // エラー
			return false;
		}
		// Telnetが切断されている場合
		if (false == thread.isConnected()) {
			// 装置情報の取得
			SACDeviceInfo deviceInfo = new SACDeviceInfo(machineName,
					loginDefine);
			// Reached only when telnet is disconnected. SACDeviceInfo logs in to read device info,
			// and a failed listener registration is only debug-logged.
			try {
				// リスナー登録
				deviceInfo.addRTTelnetListener(rtTelnetListener);
			} catch (java.util.TooManyListenersException tmle) {
				writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
			}
			// デバイス情報取得処理
			boolean ret = deviceInfo.execute(thread);
			// デバイス情報取得に失敗した場合
			if (!ret) {
				// 結果ログを書き込む。
				sendLoginFailedLogOfTelnet(ipAddress);
				writeDebugExecuteEndLog(targetIPAddress, 1);
				return false;
			}
			// 機器定義ファイルの機種名と取得してきた機種名が異なる場合
			if (!machineName.equals(deviceInfo.getMachineName())) {
				// A device whose reported machine name differs from machineName is treated as a
				// login failure. Result and telnet logs are written, and the session is dropped.
				java.text.MessageFormat fmt = new java.text.MessageFormat(res
						.getString("Message.UnmatchDeviceName"));
				Object[] obj = { new String(machineName),
						new String(deviceInfo.getMachineName()) };
				// リアルタイム実行結果ログ書き込み処理
				SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(
						thread.getHostName(),
						1,
						4, executeNumber);
				if (rtResultListener != null) {
					rtResultListener.notifyResultLog(rtResultLogObject);
				}
				// Telnet実行ログ書き込み処理
				sendTelnetLog(
						targetIPAddress,
						System.getProperty("line.separator")
								+ fmt.format(obj),
						2);
				// Telnetログイン失敗ログ書き込み処理
				sendLoginFailedLog(targetIPAddress);
				thread.disconnect();
				writeDebugExecuteEndLog(targetIPAddress, 2);
				return false;
			} // 機器定義ファイルの機種名と取得してきた機種名が同じ場合
		} // for(Telnetが切断されていたら)
		if (!createCommandTFTPClientList()) {

			sendTelnetLog(
					targetIPAddress,
					System.getProperty("line.separator")
							+ res.getString("Message.Failed.CreateCommandList"),
					2);
			// RealTimeProgressListenerを立てる。
			if (rtProgressListener != null) {
				rtProgressListener.notifyProgress();
			}
			// Telnetの実行ログを書き込む。
			sendEndTelnetLog(targetIPAddress, false);
			// ResultLogListenerを立てる。
			sendResultLog(targetIPAddress, -1);
			writeDebugExecuteEndLog(targetIPAddress, 3);
			return false;
		}

		// If the client list is empty, the else branch reports NoSendFile.
		if ((swimTFTPComamnds != null) && (0 < swimTFTPComamnds.size())) {
			String clientResult = "";
			boolean resultCode = false;

			for (int loop = 0; loop < swimTFTPComamnds.size(); loop++) {

				// SWIM TFTPクライアントコマンド取得
				SwimTFTPClient client = swimTFTPComamnds
						.get(loop);
				// Reset for each file, so the wait loop below blocks until this file's ping
				// finishes.
				endCheckRebootPing = false;
				
				// 転送開始ログメッセージ 取得し、ログ表示させる
				if ((transferFileNames != null) 
						&& (transferFileNames.size() == swimTFTPComamnds.size())) {

					// The start message is logged only when the names and clients lists have equal
					// size, so index loop refers to the same file in both.
					String oneTransferFileName = transferFileNames.get(loop);
					if ((oneTransferFileName != null) && (!oneTransferFileName.equals(""))) {
						java.text.MessageFormat fmt = new java.text.MessageFormat(
								res.getString("Message.TransferFiles.Start"));
						Object[] obj = { new String(oneTransferFileName) };
						sendTelnetLog(
								targetIPAddress,
								System.getProperty("line.separator") + fmt.format(obj)
										+ System.getProperty("line.separator"),
								1);
					}
				}
				
				// SWIM TFTPクライアント実行
				try {
					// An IOException ends the whole run at once, and later files are not sent.
					clientResult = client.execute();
				} catch (IOException ioe) {
					
					result = "false";
					notifyTFTPClientErrorMessage(ioe.getMessage());
					// Telnetの実行ログを書き込む。
					sendEndTelnetLog(targetIPAddress, false);
					// ResultLogListenerを立てる。
					sendResultLog(targetIPAddress, -1);
					writeDebugExecuteEndLog(targetIPAddress, 5);
					return false;
				}
				
				// resultCodeに、SUCCESSの文字列が含まれていたら、true
				if (-1 != clientResult.indexOf(tftpClientRes.getString("Message.success"))) {
					resultCode = true;
					result = "true";
				}
				else {
					resultCode = false;
					result = "false";
				}
				
				if (resultCode) {
					sendTelnetLog(
							targetIPAddress,
							System.getProperty("line.separator")
									+ clientResult,
							1);

					// Reboot checking needs both flags. The session is dropped and 10 seconds pass
					// before pinging.
					if (checkRebootPing && checkRebootPingDefine) {
						
						if(thread.isConnected()) {
							this.thread.disconnect();
						}
						commandWait(10000L);

						SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress,
								res.getString("Message.TransferFiles.TFTPClient.StartRebootPing"),
								1);
						// RealTimeTelnetListenerを立てる。
						if (rtTelnetListener != null) {
							rtTelnetListener.notifyTelnetLog(rtTelnetObject);
						}

						// rebootExecutePing only starts the ping thread. If listener registration
						// fails, result becomes false and the loop ends.
						if(!this.rebootExecutePing()) {
							result = "false";
							break;	
						}
				
						// Polls once a second until tftpClientTransferFiles_notifyFinishPing sets
						// endCheckRebootPing.
						while(!endCheckRebootPing) {
							// return状態が返るまで
							commandWait(1000L);
						}

						// After the configured sleep, a ping that set result to false stops
						// further files.
						commandWait(this.defineSleepTimer);
						if (!(Boolean.valueOf(result)).booleanValue()){
							break;
						}
					}
				}
				// SWIM TFTPクライアントコマンドの戻りがエラーの場合
				else {
					sendTelnetLog(
							targetIPAddress,
							System.getProperty("line.separator")
									+ clientResult,
							2);
					// RealTimeProgressListenerを立てる。
					if (rtProgressListener != null) {
						rtProgressListener.notifyProgress();
					}
					// Telnetの実行ログを書き込む。
					sendEndTelnetLog(targetIPAddress, false);
					// ResultLogListenerを立てる。
					sendResultLog(targetIPAddress, -1);
					writeDebugExecuteEndLog(targetIPAddress, 6);
					return false;
				}
			} // for(TFTPクライアントコマンドリストを処理)
			// After the loop, including a break on ping failure, config data is built. The final
			// result string then decides the logged outcome and the return value.
			makeConfigData(configFileName);
			// RealTimeProgressListenerを立てる。
			if (rtProgressListener != null) {
				rtProgressListener.notifyProgress();
			}
			// Telnet実行ログを書き込む。
			sendEndTelnetLog(targetIPAddress, Boolean.valueOf(result));
			// ResultLogListenerを立てる。
			if (Boolean.valueOf(result).booleanValue()) {
				sendResultLog(targetIPAddress, 1);
			}
			else {
				sendResultLog(targetIPAddress, -1);
			}
			writeDebugExecuteEndLog(targetIPAddress, 7);
			return Boolean.valueOf(result).booleanValue();
		}
		else {
			// Marks the run executed even though nothing was sent, then reports NoSendFile and
			// returns false.
			setSuccessExecute(true);
			// RealTimeProgressListenerを立てる。
			if (rtProgressListener != null) {
				rtProgressListener.notifyProgress();
			}
			
			SACRTTelnetLogObject rtTelnetLog = new SACRTTelnetLogObject(
					targetIPAddress, res
							.getString("Message.Failed.NoSendFile"),
					2);
			// リアルタイムTelnetログ表示処理実行
			if (rtTelnetListener != null) {
				rtTelnetListener.notifyTelnetLog(rtTelnetLog);
			}
			
			// Telnet実行ログを書き込む。
			sendEndTelnetLog(targetIPAddress, false);
			// ResultLogListenerを立てる。
			sendResultLog(targetIPAddress, -1);
			writeDebugExecuteEndLog(targetIPAddress, 4); // エラー
			return false;
		} // if(コマンドなければ)(転送設定されてなければ結果はfalseとする。)
	}

	/**
	 * ファイル名からディストファイル名を作成する。
	 */
	String createDestFileName(String fileName) {

		// The base name is the text before the first dot; a name made only of dots makes nextToken
		// throw NoSuchElementException. Examples: "config.img" gives "config", "ats01.img" gives
		// "ATS01", "myATSfile.img" gives "MYATS" and "Run.TXT" gives "run". Any other .img name,
		// or a name with neither extension, gives "".
		StringTokenizer st = new StringTokenizer(fileName, EXTENSION);
		String fileNameOnly = st.nextToken();

		// 拡張子がイメージファイルの場合
		if (fileName.toLowerCase().indexOf(EXT_IMG) != -1) {

			// コンフィグファイルの場合
			if (fileNameOnly.toLowerCase().equals(CONFIG)) {
				return new String(CONFIG);
			}
			// ATSファイルの場合
			else if (fileNameOnly.toUpperCase().indexOf(ATS) != -1) {
				return new String(fileNameOnly.substring(0, Math.min(5, fileNameOnly.length())).toUpperCase());
			}
		}
		else if (fileName.toLowerCase().indexOf(EXT_TXT) != -1){
			return new String(fileNameOnly.toLowerCase());
		}

		// 転送するファイルに応じたものがなければ、空文字列を返す。
		return "";
	}

	/**
	 * REBOOT ECHO_REQUEST処理 コンソールメッセージの出力を行う。
	 * 
	 */
	boolean rebootExecutePing() {
		// Uses ipAddress and the inherited ping retry, timeout, port and type. The method returns
		// once the thread starts, and the outcome arrives later through the finish listener.
		PingThread pThread = new PingThread(ipAddress, this.pingRetry, this.pingTimeout,
				this.telnetPort, this.echoRequestType);
		try {
			pThread
			.addThreadEventListener(new tftpClientTransferFiles_PingFinishEventListener(
					this));
		} catch (Exception e) {
			result = new String("false");
			return false;
		}
		setSuccessExecute(true);
        pThread.start();
        
        return true;
	}

	/**
	 * <code>PingFinishEventListener</code>
	 * インターフェースにエコーリクエスト処理が完了した時イベントを通知する。
	 * 
	 * @param pingResultObject
	 *            Echoリクエスト結果オブジェクト
	 */
	public void tftpClientTransferFiles_notifyFinishPing(
			PingResultObject pingResultObject) {

		// A failed ping replaces the message with a no-reply line and turns a "true" result into
		// "false". A successful ping sets result to "true".
		String message = pingResultObject.getMessage();
		if (pingResultObject.getResult() == false) {
			message = System.getProperty("line.separator")
					+ pingResultObject.getIPAddress()
					+ res.getString("Message.Ping.NoReply")
					+ System.getProperty("line.separator");
			if ((Boolean.valueOf(result)).booleanValue()) {
				result = new String("false");
			}
		} 
		else {
			if (result == null) {
				result = new String("true");
			}
			else if ((result != null) || (result.equals(""))){
				result = new String("true");
			}
		}
		
		// 切断ループ
		while (true == thread.isConnected()) {
			thread.sendCommand("logout");
			thread.disconnect();
		}
		// リアルタイム実行結果ログ書き込み処理
		SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(
				ipAddress, 8,
				pingResultObject.getResult());
		SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress,
				message,
				1);
		// RealTimeTelnetListenerを立てる。
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}
		
		setSuccessExecute(true);
		// Set last, so the polling loop in execute resumes only after the logs and result are
		// updated.
		endCheckRebootPing = true;
	}

	/**
	 * 「TFTPクライアント例外ののメッセージ」を表示
	 * 
	 * @param exceptionMessage
	 */
	private void notifyTFTPClientErrorMessage(String exceptionMessage) {

		String message = "";

		// Timeout and abort texts map to specific messages, and the timeout message includes the
		// thread's timeout count. Other texts are wrapped in the library's IOError prefix and
		// suffix. A null or empty text gives a generic error.
		if ((exceptionMessage != null) && (exceptionMessage.length() > 0)) {

			if ((exceptionMessage
					.indexOf("Connection timed out.") != -1)) {
				java.text.MessageFormat fmt = new java.text.MessageFormat(
						msgres.getString("Engine.Error.TFTP.timeout"));
				Object[] obj = { String.valueOf(thread.getTelnetTimeoutCount()) };
				message = fmt.format(obj);
			}
			else if ((exceptionMessage
					.indexOf("Aborted by client request") != -1)) {
				message = res.getString("Message.TransferFiles.Error.Setting");
			}
			if (message.length() <= 0) {
				message = tftpClientRes.getString("Message.IOErrorBefore")
				+ exceptionMessage
				+ tftpClientRes.getString("Message.IOErrorAfter");
			}
		}
		else {
			message = res.getString("Message.TransferFiles.ErrorOccured");
		}

		sendTelnetLog(targetIPAddress,
				System.getProperty("line.separator") + message,
				1);
	}

	/**
	 * 転送可能か否か フルオートを選択すると、コマンド1では転送関連のAllを実行する。 そのため、ファイルがないのに、転送ファイルが設定されている場合がある。 ex)ATS.img:binary, config-bk1:binary等
	 * 
	 * @param ipAddress
	 *            logに表示用IPアドレス
	 * @return
	 */
	boolean canTransferFile(String ipAddress) {

		// Checks the firmware, patch, help and config names, then each of otherFiles, stopping at
		// the first name canTransferFileName rejects. Only that name is reported.
		boolean canTransferFile = true;
		String cannotTransferFileName = "";

		if (!canTransferFileName(firmFileName)) {
			canTransferFile = false;
			cannotTransferFileName = firmFileName;
		}
		if (canTransferFile && !canTransferFileName(patchFileName)) {
			canTransferFile = false;
			cannotTransferFileName = patchFileName;
		}
		if (canTransferFile && !canTransferFileName(helpFileName)) {
			canTransferFile = false;
			cannotTransferFileName = helpFileName;
		}
		if (canTransferFile && !canTransferFileName(configFileName)) {
			canTransferFile = false;
			cannotTransferFileName = configFileName;
		}
		if (canTransferFile 
				&& (otherFiles != null) && (0 <= otherFiles.size())) {
			
			for (int i = 0; i < otherFiles.size(); i++) {

				String tranferOtherFileName = otherFiles.get(i);
				if (!canTransferFileName(tranferOtherFileName)) {
					canTransferFile = false;
					cannotTransferFileName = tranferOtherFileName;
					break;
				}
			}
		}
		
		if (!canTransferFile) {
			java.text.MessageFormat fmt = new java.text.MessageFormat(
					msgres.getString("Engine.CannotTranferFile"));
			Object[] obj = { cannotTransferFileName };
			SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(
					ipAddress,
					new StringBuilder()
							.append(SACCommonInfo.LINE_SEPARATOR)
							.append(fmt.format(obj))
							.append(SACCommonInfo.LINE_SEPARATOR).toString(),
					2);
			if (rtTelnetListener != null) {
				rtTelnetListener.notifyTelnetLog(rtTelnetObject);
			}
		}
		
		return canTransferFile;
	}
}
