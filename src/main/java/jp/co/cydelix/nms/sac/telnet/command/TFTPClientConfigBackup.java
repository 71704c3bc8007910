/*
 * Fetches a device's configuration file with a TFTP client in place of FTP, while saving, DB
 * storage and difference checking come from the FTP backup superclass. The telnet message handler
 * logs output until the prompt arrives and then sends the end and result logs. The disconnect
 * handler reports failure only when the run has not already been marked successful.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.io.IOException;
import java.util.StringTokenizer;

import jp.co.cydelix.nms.client.swimtftpclient.SwimTFTPClient;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;

/**
 * TFTPクライアントコンフィグバックアップクラス<br>
 */
public class TFTPClientConfigBackup extends FtpClientConfigBackup {

	/**
	 * コンストラクタ
	 * @param sMacName 装置名
	 * @param deviceLoginInfo 装置定義情報
	 */
	public TFTPClientConfigBackup(
			String sMacName, SACLoginDefine deviceLoginInfo) {
		super(sMacName, deviceLoginInfo);
	}

	/**
	 * コンフィグファイルをTFTPクライアントで取得する。<BR>
	 * 保存先、DB保存、差分チェックはFTPクライアントと同じ処理を使う。
	 */
	@Override
	boolean getFtpConfigFile(String saveFileName) {
		// The client reads thread's telnet timeout count, so thread must already be set when this
		// runs.
		SwimTFTPClient client = new SwimTFTPClient(targetIPAddress, SwimTFTPClient.MODE_ASCII,
				SwimTFTPClient.METHOD_GET, saveFileName, ftpTargetConfigPath, thread.getTelnetTimeoutCount());
		try {
			// The client's returned text is logged at level 1; an IOException is logged at level 2
			// and makes the fetch return false.
			sendTelnetLog(targetIPAddress, System.getProperty("line.separator") + client.execute(), 1);
		} catch (IOException e) {
			sendTelnetLog(targetIPAddress, System.getProperty("line.separator") + e.getMessage(), 2);
			return false;
		}
		return true;
	}
	/**
	 * コマンドリストの用意
	 */
	public boolean createCommandList() {

		// This only checks that backup settings exist, because the transfer itself runs through
		// the TFTP client.
		if (backupConfigInfo == null) {
			return false;
		}

		return true;
	}

	/**
	 * 現在のコンフィグファイル名を取得する。
	 */
	void getCurrentConfigFileName(String line) {
		// Within each line that contains the start key, the first space-separated token containing
		// the end key becomes the name. A later matching line overwrites an earlier one, and with
		// no match currentConfigFileName keeps its previous value.
		StringTokenizer stLine = new StringTokenizer(line, "\r\n");

		String tempLine = "";
		String tokenString = "";

		while (stLine.hasMoreTokens()){
			tempLine = stLine.nextToken();
			if (tempLine.indexOf(backupConfigInfo.getGetCurrentConfigKeyFindString()) != -1){
				StringTokenizer stTempLine = new StringTokenizer(tempLine, " ");
				while (stTempLine.hasMoreTokens()){
					tokenString = stTempLine.nextToken();
					if (tokenString.indexOf(backupConfigInfo.getGetCurrentConfigKeyFindStringEnd()) != -1){
						currentConfigFileName = tokenString;
						break;
					}
				}
			}
		}

	}

	/**
	 * <code>SACTelnetMessageListener</code>インターフェースにメッセージが通知された時のハンドラ
	 */
	void tftpClientConfigBackup_notifyTelnetEngine(String message) {

		clearwaitTimerCount();
		String receiveMessage = "";
		
		// エスケープシーケンスが入っている場合
		if ((isEscapeSequence(message))) {
			receiveMessage = message.substring(3);
		}
		else {
			receiveMessage = message;
		}
		// Telnetの実行ログを書き込む。
		sendTelnetLog(targetIPAddress, receiveMessage, 1);
		// While useSecureNow is set, output is only logged until a prompt clears the flag.
		// Otherwise chunks accumulate in tempMessage, so a prompt split across notifications is
		// still found.
		if (useSecureNow) {
			if (receiveMessage.indexOf(thread.getPromptString()) != -1){
				useSecureNow = false;
			}
			return;
		} else {
			tempMessage += receiveMessage;
			if (tempMessage.indexOf(thread.getPromptString()) == -1){
				return;
			}
		}

		// RealTimeProgressListenerを立てる。
		if (rtProgressListener != null) {
			rtProgressListener.notifyProgress();
		}
		// Telnetの実行ログを書き込む。
		sendEndTelnetLog(targetIPAddress, true);
		// ResultLogListenerを立てる。
		sendResultLog(targetIPAddress, true);
	}

	/**
	 * <code>SACTelnetMessageListener</code>インターフェースが切断された時のハンドラ
	 */
	void tftpClientConfigBackup_notifyDisconnectTelnet() {
		// A disconnect after a successful run reports nothing. Otherwise the failure logs are sent
		// and waitFlag is set.
		if (getSuccessExecute()){
			return;
		}
		
		sendTelnetLog(targetIPAddress, 
				System.getProperty("line.separator") + res.getString("Message.Telnet.Disconnect"), 1);

		// RealTimeProgressListenerを立てる。
		if (rtProgressListener != null) {
			rtProgressListener.notifyProgress();
		}
		// Telnetの実行ログを書き込む。
		sendEndTelnetLog(targetIPAddress, false);
		// ResultLogListenerを立てる。
		sendResultLog(targetIPAddress, false);
		waitFlag = true;
	}
}
