/*
 * Deletes an old configuration file on a device over Telnet and classifies the device's reply as
 * success, warning or error. Once the file names and DeleteFileCommandInfo are set,
 * createCommandList builds deleteCommand: index 0 is the command, and indexes 1 to 3 are the
 * success, warning and error reply texts. addTelnetListener registers a listener that feeds
 * received text to deleteOldConfig_notifyTelnetEngine. execDeleteOldConfig then stores the thread,
 * sends the command and waits in super.execute. Reply chunks accumulate in tempMessage, and
 * confirmation questions are answered with y. When a reply is classified, the handler sets result
 * and waitFlag, which execDeleteOldConfig reads afterwards.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.DeleteFileCommandInfo;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

public class DeleteOldConfig extends SACTelnetCommandBase implements CommandResultInterface {

	/**
	 * Placeholder in the command template from DeleteFileCommandInfo; createConfigDeleteCommand
	 * replaces every occurrence with the old file name.
	 */
	final String CONFIG_FILE_NAME = "$CONFIG_FILE_NAME";

	// 削除する旧コンフィグファイル名
	String deleteOldConfigFileName = ""; // NOI18N

	// 移送するコンフィグファイル名
	String tranferConfigFileName = ""; // NOI18N

	// Thread
	SACTelnetThread thread = null;

	// IPアドレス
	String ipAddress = ""; // NOI18N

	// 削除コマンドリスト
	List<String> deleteCommand = null;

	/**
	 * Source of the delete command template and the reply texts; createDeleteCommandList fails
	 * when it is null or lacks the entries the device type needs.
	 */
	DeleteFileCommandInfo deleteFileCommandInfo = null;

	// コンフィグファイルの削除結果のメッセージが出力されないフラグ
	boolean bDelCfgAndNoRepMes = false;

	// 削除結果
	boolean result = false;

	// 削除結果Warning
	boolean resultWarningFlag = false;

	/**
	 * Received text accumulated across notifications, so a reply split over several chunks still
	 * matches; it is cleared only after a confirmation question is answered.
	 */
	private String tempMessage = ""; // NOI18N

	/**
	 * Set by the disconnect handler; execDeleteOldConfig then returns RESULT_ERROR whatever result
	 * holds.
	 */
	boolean disconnectTelnet = false;

	// 前コマンドの移送結果
	boolean transferResult = false;

	SACLoginInfoManager loginInfo = null;

	/**
	 * Fixed in the constructor; it selects the shorter command list and routes every received
	 * chunk to checkAlaxalaExecute instead of the reply-text matching.
	 */
	boolean isAlaxala = false;

	/**
	 * Any occurrence of this character in the cleaned ALAXALA reply is treated as a confirmation
	 * question and answered with y.
	 */
	static final String RESTART_REQUEST = "?"; // NOI18N
	
	boolean isAwPlus = false;

	/**
	 * コンストラクタ
	 * 
	 * @param machineName
	 * @param loginDefine
	 */
	public DeleteOldConfig(String machineName, SACLoginDefine loginDefine) {
		// Both device flags depend only on the machine name given to super, so they stay fixed for
		// this object's life.
		super(machineName, loginDefine);
		loginInfo = new SACLoginInfoManager();
		loginInfo.setDefineMachineName(getMachineName());
		isAlaxala = loginInfo.isSupportdAlaxalaDevice();
		isAwPlus = loginInfo.isSupportdAwPlusDevice();
	}

	/**
	 * Telnetクライアントにイベントリスナを追加するメソッド
	 * 
	 * @param thread
	 */
	public void addTelnetListener(SACTelnetThread thread) {
		// Any previous listener is removed first so only this object handles replies. The thread
		// is not stored here; execDeleteOldConfig stores it later. Exceptions are ignored.
		try {
			// 設定されているイベントリスナがあれば削除する。
			thread.removeThreadEventListener();
			// Telnetクライアントにイベントリスナを追加する。
			thread.addThreadEventListener(new deleteOldConfig_SACTelnetMessageListener(this));
		} catch (Exception e) {
			// NOP
		}
	}

	/**
	 * Telnetクライアントからイベントリスナを削除するメソッド
	 */
	public void removeTelnetListener() {
		// Acts on the thread stored by execDeleteOldConfig; any exception, such as one from a
		// thread never set, is ignored.
		try {
			// 設定されているイベントリスナを削除する。
			thread.removeThreadEventListener();
		} catch (Exception e) {
			// NOP
		}
	}

	/**
	 * 削除対象のファイル名を設定ます。
	 * 
	 * @param deleteOldConfigFileName
	 *            削除対象のファイル名
	 */
	public void setDeleteOldConfigFileName(String deleteOldConfigFileName) {
		this.deleteOldConfigFileName = deleteOldConfigFileName;
	}

	/**
	 * 保持しているファイル名を返却します。
	 * 
	 * @return deleteOldConfigFileName 保持しているファイル名
	 */
	public String getDeleteOldConfigFileName() {
		return deleteOldConfigFileName;
	}

	/**
	 * 移送対象のファイル名を設定ます。
	 * 
	 * @param tranferConfigFileName
	 *            移送対象のファイル名
	 */
	public void setTransferConfigFileName(String tranferConfigFileName) {
		// Only used by execDeleteOldConfig to refuse deleting the same file name that is being
		// transferred.
		this.tranferConfigFileName = tranferConfigFileName;
	}

	/**
	 * コンフィグファイル削除用のコマンド文字列定義クラスを設定する。
	 * 
	 * @param deleteFileCommandInfo
	 *            コマンド文字列定義クラス
	 */
	public void setDeleteFileCommandInfo(DeleteFileCommandInfo deleteFileCommandInfo) {
		this.deleteFileCommandInfo = deleteFileCommandInfo;
	}

	/**
	 * 前コマンドの移送結果を返却する。
	 * 
	 * @return transfer 移送結果
	 */
	public boolean getTransferResult() {
		return transferResult;
	}

	/**
	 * 前コマンドの移送結果を設定
	 * 
	 * @param transferResult 移送結果
	 */
	public void setTransferResult(boolean transferResult) {
		this.transferResult = transferResult;
	}

	/*
	 * コマンドを作成するメソッド
	 * 
	 * @return 作成結果
	 */
	@Override
	public boolean createCommandList(String ipAddress) {

		// Stored for the log lines and error notices later written for this device.
		this.ipAddress = ipAddress;

		writeDebugCreateCommandStartLog(
				msgres.getString("DebugLog.FunctionName.DeleteOldConfig"), // NOI18N
				ipAddress);

		if (createDeleteCommandList() == false) {

			// デバッグログ
			writeDebugCreateCommandEndLog(
					msgres.getString("DebugLog.FunctionName.DeleteOldConfig"), // NOI18N
					ipAddress, 1);

			return false;

		}

		// デバッグログ
		writeDebugCreateCommandEndLog(
				msgres.getString("DebugLog.FunctionName.DeleteOldConfig"), // NOI18N
				ipAddress,
				2);

		return true;
	}

	/**
	 * コマンドを作成しリストに設定するメソッド
	 * 
	 */
	public boolean createDeleteCommandList() {

		// A null or empty file name fails without sending the error notice that the
		// missing-definition branches send.
		if (deleteOldConfigFileName != null && deleteOldConfigFileName.length() > 0) {

			// コマンドを作成
			String deleteConfigCommand = "";

			// ALAXALA needs only the command. Indexes 1 and 2 hold empty strings to keep the
			// four-entry layout, and they are never matched because ALAXALA replies go to
			// checkAlaxalaExecute.
			if (isAlaxala) {
				if (deleteFileCommandInfo == null
						|| deleteFileCommandInfo.getConfigDeleteCommand() == null
						|| deleteFileCommandInfo.getConfigDeleteCommand().length() == 0) {

					// コマンド作成失敗
					throwCreateCommandErrorMessage(ipAddress);
					return false;
				}

				// コマンドを作成
				deleteConfigCommand =
						createConfigDeleteCommand(deleteOldConfigFileName,
								deleteFileCommandInfo.getConfigDeleteCommand());

				// リストにコマンドを追加
				deleteCommand = new Vector<String>(4);
				deleteCommand.add(deleteConfigCommand);
				deleteCommand.add("");
				deleteCommand.add("");
				deleteCommand.add(deleteFileCommandInfo.getConfigDeleteReplyErrorString());
			} else {

				// Other devices need the command and all three reply texts to be non-empty,
				// because the notification handler matches against each of them.
				if (deleteFileCommandInfo == null
						|| deleteFileCommandInfo.getConfigDeleteCommand() == null
						|| deleteFileCommandInfo.getConfigDeleteCommand().length() == 0
						|| deleteFileCommandInfo.getConfigDeleteReplySuccessString() == null
						|| deleteFileCommandInfo.getConfigDeleteReplySuccessString().length() == 0
						|| deleteFileCommandInfo.getConfigDeleteReplyWarningString() == null
						|| deleteFileCommandInfo.getConfigDeleteReplyWarningString().length() == 0
						|| deleteFileCommandInfo.getConfigDeleteReplyErrorString() == null
						|| deleteFileCommandInfo.getConfigDeleteReplyErrorString().length() == 0) {

					// コマンド作成失敗
					throwCreateCommandErrorMessage(ipAddress);
					return false;
				}

				// コマンドを作成
				deleteConfigCommand =
						createConfigDeleteCommand(deleteOldConfigFileName,
								deleteFileCommandInfo.getConfigDeleteCommand());

				// リストにコマンドを追加
				deleteCommand = new Vector<String>(4);
				deleteCommand.add(deleteConfigCommand);
				deleteCommand.add(deleteFileCommandInfo.getConfigDeleteReplySuccessString());
				deleteCommand.add(deleteFileCommandInfo.getConfigDeleteReplyWarningString());
				deleteCommand.add(deleteFileCommandInfo.getConfigDeleteReplyErrorString());
			}
		}
		else {
			return false;
		}
		return true;
	}
	
	private String createConfigDeleteCommand(String configName, String deleteConfigCommand) {

		String ret = null;
		
		// Returns null if either argument is null; both callers check the template and the file
		// name first.
		if (configName != null && deleteConfigCommand != null) {
			// The dollar sign is escaped because replaceAll reads the key as a regular expression,
			// where a bare $ means end of input. For example, template "delete $CONFIG_FILE_NAME"
			// with name old.cfg gives "delete old.cfg". The name is used as a replacement string,
			// so a $ or backslash in it is read as a group reference or escape.
			String key = "\\" + CONFIG_FILE_NAME;
			ret = deleteConfigCommand.replaceAll(key, configName);
		}
		return ret;
	}

	/**
	 * コマンドを実行するメソッド。
	 * 
	 * @param thread
	 *            削除実行するTelnetスレッド
	 * @return SAC_COMMAND_RESULT_TYPE 結果
	 *         <p>
	 *         <code>SAC_COMMAND_RESULT_TYPE#RESULT_SUCCESS()</code>
	 *         <br>
	 *         削除正常終了
	 *         <p>
	 *         <code>SAC_COMMAND_RESULT_TYPE#RESULT_WARNING()</code>
	 *         <br>
	 *         削除正常終了（実際に削除されていない）
	 *         <p>
	 *         <code>SAC_COMMAND_RESULT_TYPE#RESULT_ERROR()</code>
	 *         <br>
	 *         削除異常終了
	 *         <p>
	 */
	public CommandResultInterface.SAC_COMMAND_RESULT_TYPE execDeleteOldConfig(SACTelnetThread thread) {

		// Threadを設定する。
		this.thread = thread;

		// 削除するファイルと転送するファイルが同一だった場合
		if (deleteOldConfigFileName.equals(tranferConfigFileName)) {

			// 異常メッセージを表示する。
			MessageFormat fmt = new MessageFormat(res.getString("Message.Error.EqualConfigFileName.Delete"));

			Object[] obj = { new String(deleteOldConfigFileName) };

			SACRTTelnetLogObject rtTelnetObject =
					new SACRTTelnetLogObject(ipAddress, SACCommonInfo.LINE_SEPARATOR +
							fmt.format(obj) + SACCommonInfo.LINE_SEPARATOR, 1);

			if (rtTelnetListener != null) {
				rtTelnetListener.notifyTelnetLog(rtTelnetObject);
			}
			// When the names are equal, the method returns RESULT_WARNING before anything is sent,
			// so deleteCommand is not read in this case.
			return CommandResultInterface.SAC_COMMAND_RESULT_TYPE.RESULT_WARNING;
		}

		// 9400 機種で、削除結果を取得しない場合のみ削除結果用のメッセージを比較しない
		if (machineName.equals("9424T/SP") // NOI18N
				|| machineName.equals("9408LC/SP") // NOI18N
				|| machineName.equals("9424T/SP-E") // NOI18N
				|| machineName.equals("9424Ts/XP-E") // NOI18N
				|| machineName.equals("9424T")) { // NOI18N
			// For these model names the success text is never looked for: a reply counts as
			// success unless it holds the warning or error text.
			bDelCfgAndNoRepMes = true;
		}

		// 削除コマンドを送信する
		String deleteCommandString = deleteCommand.get(0);
		// Only index 0 is sent; the rest are reply patterns. createCommandList must have succeeded
		// first, or deleteCommand is null.
		// Telnetスレッドが実行されるまで待つ
		waitFlag = false;

		// waitFlag was cleared just before this send, so the handlers' later setting of it to true
		// ends the wait for this command.
		thread.sendCommand(deleteCommandString);
		boolean superResult = super.execute(thread);

		// A dropped connection, a failed base execution or an error result each give RESULT_ERROR;
		// past this check, result is true.
		if (disconnectTelnet || !superResult || !result) {
			return CommandResultInterface.SAC_COMMAND_RESULT_TYPE.RESULT_ERROR;
		}

		// 実行結果を返す。
		if (result) {
			// resultWarningFlag is only ever set, never cleared, so once the warning text has
			// matched the outcome stays a warning.
			if (resultWarningFlag) {
				return CommandResultInterface.SAC_COMMAND_RESULT_TYPE.RESULT_WARNING;
			} else {
				return CommandResultInterface.SAC_COMMAND_RESULT_TYPE.RESULT_SUCCESS;
			}
		} else {
			return CommandResultInterface.SAC_COMMAND_RESULT_TYPE.RESULT_ERROR;
		}
	}

	/**
	 * コマンド作成異常メッセージ出力
	 * 
	 * @param ipAddress 機器IPアドレス
	 */
	private void throwCreateCommandErrorMessage(String ipAddress) {
		// Reports a failed build to listeners at once: the error line, a progress event, and end
		// and result logs, all marked as failed.
		SACRTTelnetLogObject rtTelnetObject =
				new SACRTTelnetLogObject(ipAddress,
						res.getString("Message.Error.CreateCommand") + SACCommonInfo.LINE_SEPARATOR, 1);

		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}

		// 進捗イベント発行
		if (rtProgressListener != null) {
			rtProgressListener.notifyProgress();
		}
		sendEndTelnetLog(ipAddress, false);
		sendResultLog(ipAddress, false);
	}

	/*
	 * TelnetThreadから呼び出されるメソッド
	 * 
	 * @param message
	 *            Telnetで受信したメッセージ
	 */
	public void deleteOldConfig_notifyTelnetEngine(String message) {

		clearwaitTimerCount();

		SACRTTelnetLogObject rtTelnetObject = null;
		String receiveMessage = ""; // NOI18N

		// エスケープシーケンスの場合 文字化け対策
		if (isEscapeSequence(message)) {
			// Chunks detected as escape sequences lose their first three characters before being
			// stored and logged.
			receiveMessage = message.substring(3);
		}
		else {
			receiveMessage = message;
		}

		// テンポラリに蓄積
		tempMessage = tempMessage + receiveMessage;

		// Telnetログ出力
		rtTelnetObject = new SACRTTelnetLogObject(ipAddress, receiveMessage, 1);
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}
		
		// ALAXALA replies never reach the question list or the reply texts below.
		if (isAlaxala) {
			checkAlaxalaExecute();
			return;
		}

		// システムからの確認メッセージチェック（”No”が設定されていたら”y”を送信）
		String[] questionsStrings = getReplyQuestionStrings();
		for (int i = 0; i < questionsStrings.length; i++) {
			// Only tempMessage is lower-cased, so the question strings must already be in lower
			// case to match.
			String checkString = questionsStrings[i];
			// システムは小文字のため小文字で比較
			if (tempMessage.toLowerCase().indexOf(checkString) != -1) {
				// テンポラリをクリア
				tempMessage = ""; // NOI18N

				// システムが"(y/n)?" となっているためyを送信
				thread.sendCommandNoCR("y"); // NOI18N
				// Aw+の場合はCRを入力する。
				if (isAwPlus) {
					thread.sendCommandNoCR(SACCommonInfo.LINE_SEPARATOR);
				}
				// Returning leaves waitFlag false, so the wait continues for the reply that
				// follows the y; tempMessage was cleared so the same question is not answered
				// twice.
				return;
			}
		}

		// On these models, the first chunk without a question ends the wait. It is a warning if it
		// holds the warning text, an error if it holds the error text in any letter case, and a
		// success otherwise.
		if (bDelCfgAndNoRepMes == true) {
			// Warningが設定されており、Warningの文字列と一致する場合
			if (deleteCommand.get(2) != null && tempMessage.indexOf(deleteCommand.get(2)) != -1) {
				resultWarningFlag = true;
				result = true;
			}
			// Errorが設定されており、Errorの文字列と一致する場合（大文字小文字の区別をしない）
			else if (deleteCommand.get(3) != null
					&& tempMessage.toLowerCase().indexOf(deleteCommand.get(3).toLowerCase()) != -1) {
				result = false;
			} else {
				// 上記の条件以外は全て成功
				result = true;
			}
		}
		else {
			// 成功を表すメッセージと一致する場合
			if (deleteCommand.get(1) != null && tempMessage.indexOf(deleteCommand.get(1)) != -1) {
				// Success and warning texts are matched case-sensitively and the error text
				// case-insensitively. Success is checked first, so a reply holding both success
				// and error text counts as success.
				result = true;
			}
			else {

				// Warningが設定されており、Warningの文字列と一致する場合
				if (deleteCommand.get(2) != null && tempMessage.indexOf(deleteCommand.get(2)) != -1) {
					resultWarningFlag = true;
					result = true;
				}
				else {

					// Errorが設定されており、Errorの文字列と一致する場合
					// （大文字小文字の区別をしない）
					if (deleteCommand.get(3) != null
							&& tempMessage.toLowerCase().indexOf(deleteCommand.get(3).toLowerCase()) != -1) {
						result = false;
					}
					else {
						// No known text yet: the method returns without setting waitFlag and keeps
						// accumulating until a later chunk matches.
						return;
					}
				}
			}
		}

		waitFlag = true;
	}

	/*
	 * TelnetThreadから呼び出されるメソッド
	 */
	public void deleteOldConfig_notifyDisconnectTelnet() {

		// Telnet切断を画面に表示
		sendTelnetLog(ipAddress, System.getProperty("line.separator") + // NOI18N
				res.getString("Message.Telnet.Disconnect"), 1); // NOI18N

		// Telnet実行を終了
		waitFlag = true;
		// waitFlag is set as well, so a drop ends the wait and execDeleteOldConfig reports
		// RESULT_ERROR.
		disconnectTelnet = true;
	}
	
	/**
	 * ALAXALAの確認メッセージチェック（”?”を受信したら”y”を送信）
	 */
	void checkAlaxalaExecute() {

		// テンポラリからの不要文字削除
		for (String str : SACLoginInfoManager.getAlaxalaUnnecessaryStringList()) {
			// Each listed unnecessary string is removed from the accumulated text before any
			// matching.
			tempMessage = eraseUnnecessaryString(tempMessage, str);
		}

		// 確認メッセージの場合
		int idx = tempMessage.indexOf(RESTART_REQUEST);

		if (idx != -1) {
			tempMessage = ""; // NOI18N
			// yを送信する
			thread.sendCommand("y"); // NOI18N
			return;
		}
		else {
			// プロンプトを受け取るまでは何もしない
			idx = tempMessage.indexOf(thread.getPromptString());

			// プロンプトを受け取るまで
			if (idx == -1) {
				return;
			}
			else {
				// 送信したyが反映されている場合は正常とする
				StringTokenizer st = new StringTokenizer(tempMessage, "\r\n"); // NOI18N

				// StringTokenizer drops empty lines, so the text must reduce to exactly two lines.
				// For example, with prompt "host#", the text "y\r\nhost# " gives tokens y and
				// "host# " and passes; any extra output line makes the result an error.
				if (st.countTokens() != 2) {
					// yとプロンプトの2行でなければ異常
					result = false;
				}
				else {
					String firstString = st.nextToken();
					String secondToken = st.nextToken();

					// yとプロンプトが一行ずつの場合のみ正常
					if (firstString.equals("y") && secondToken.indexOf(thread.getPromptString()) != -1) { // NOI18N
						result = true;
					}
					else {
						result = false;
					}
				}
		
			}
		}

		// Telnet実行を終了
		waitFlag = true;
	}
}
