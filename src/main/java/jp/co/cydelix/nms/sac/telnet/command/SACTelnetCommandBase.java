/*
 * Common base for commands run against a network device over a Telnet session. It holds the
 * settings for each command, waits for the command to finish, and turns each outcome into
 * real-time log events. execute blocks in commandWait, which ticks about once per second on this
 * object's monitor. It stops when another thread sets waitFlag or the timeout count is reached.
 * When useSecure is on, it also stops once the secure interval passes, the configured secure
 * command is sent and the shared counter restarts. Outcomes go out through three single-slot
 * listeners (Telnet text, progress, result), and each send method skips a slot that is empty.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TooManyListenersException;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACSecuredelayThread;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTProgressEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

/**
 * The fields are package-private, so the commands in this package read and set them directly.
 * createCommandList, getBackupConfig and getTransferConfig only return defaults here: false or an
 * empty string.
 */
public abstract class SACTelnetCommandBase implements
		SACTelnetCommandInterface {
	// リソース
	static ResourceBundle res = Res
			.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res");
	static ResourceBundle msgres = Res
			.getBundle("jp.co.cydelix.nms.sac.msgres.Res");
	/** コマンドの実行結果 */
	boolean successExecute = false;
	/** リターン値 */
	/** 成功 */
	static final int RESULT_SUCCESS = 1;
	/** 失敗 */
	static final int RESULT_ERROR = -1;
	/** 警告 */
	static final int RESULT_WARNING = 2;
	/** 継続 */
	static final int RESULT_CONTINUE = 0;

	/** タイマ結果値 */
	/** 成功 */
	static final int TIMER_SUCCESS = 1;
	/** 失敗 */
	static final int TIMER_ERROR = 0;
	/** タイムアウト */
	static final int TIMER_TIMEOUT = 2;
	/** secureコマンド送信 */
	static final int TIMER_SECURETIME = 3;
	/** タイマ結果値 */
	int timerResult = TIMER_SUCCESS;

	/** TELNETの接続結果値 */
	/** 成功 */
	static final int TELNET_CONNECT_SUCCESS = 1;
	/** 失敗 */
	static final int TELNET_CONNECT_ERROR = 2;
	/** 接続状態 */
	static final int TELNET_ISCONNECTED = 3;

	/** 機器のシリアル番号 */
	String serialNumber = "";
	/** ESCAPE文字を行頭から削除するため */
	static final int DELETE_ESCAPE_POS = 3;
	/** 何台目か */
	int executeNumber = 0;

	/** 問いかけ文字列 */
	String[] replyQuestionStrings = {"(y/n)","y/[n]","[y]/n","(yes, no, or cancel)","(y - yes, n - no, <cr> - cancel)"};

	/** 確認返信処理 */
	public static final int COMMAND_PING_REPLY = 2;
	/** バージョンアップ前ログ採取 */
	public static final int COMMAND_GET_BEFORE_LOG = 3;
	/** ファイルバージョン確認 */
	public static final int COMMAND_CHECK_FILE_VERSION = 4;
	/** 不要ファイル削除コマンド */
	public static final int COMMAND_DELETE_FILE = 5;
	/** コンパクションコマンド */
	public static final int COMMAND_COMPACTION = 6;
	/** コンフィグバックアップコマンド */
	public static final int COMMAND_BACKUP_CONFIG = 7;
	/** ファイル転送 */
	public static final int COMMAND_EXEC_TRANSFER = 8;
	/** ファイルサイズチェック */
	public static final int COMMAND_CHECK_FILE_SIZE = 9;
	/** ライセンスコマンド */
	public static final int COMMAND_ENABLE_RELEASE = 10;
	/** 再起動 */
	public static final int COMMAND_REBOOT = 11;
	/** バージョンアップ後ログ採取 */
	public static final int COMMAND_GET_AFTER_LOG = 12;
	/** バージョンアップ前後ログ比較 */
	public static final int COMMAND_COMPARE_LOG = 13;
	/** ファームVerチェック処理（機種=9424T/SP-E or "9424Ts/XP-E or "9408LC/SP" or "9424T/SP") */
	public static final int COMMAND_CHECK_9424_FIRM_VERSION = 14;
	/** 機種情報取得 */
	public static final int COMMAND_CHECK_DEVICE_INFO = 1;
	/** ログイン可否チェック */
	public static final int COMMAND_CHECK_TELNET_LOGIN = 15;

	/** エスケープ文字 */
	static final int ESCAPE_STRING_CODE = 27;

	/** コマンド番号 */
	int commandNumber = -1;
	/** securecommand送信するためのスレッド */
	SACSecuredelayThread secureThread = null;

	/** RTログ書き込みリスナ */
	protected SACRTProgressEventListener rtProgressListener = null;
	/** RTログ　結果リスナ */
	protected SACRTResultEventListener rtResultListener = null;
	/** RTログ　TELNETリスナ */
	protected SACRTTelnetEventListener rtTelnetListener = null;

	/** 問題があるので終了フラグ */
	public boolean exitOperationOccureErrorFlag = false;

	/** 機種名 */
	String machineName = "";

	/** 待機終了フラグ */
	boolean waitFlag = false;
	/** 待機開始からの経過カウンタ(秒) */
	int waitTimerCount = 0;
	/** タイムアウト時間 */
	int timeout = 0;
	/** secureコマンド送信までの時間 */
	int secureInterval = 0;
	/** secureコマンドのコマンド文字列 */
	String secureCommandString = "";
	/** secureコマンド送信するかどうか */
	boolean useSecure = false;
	/**
	 * Cleared at the start of execute. It is set once a secure command has been sent or a timeout
	 * has occurred.
	 */
	boolean useSecureNow = false;

	/** 1秒 */
	static final int MILLISEC = 1000;
	/** 初回のsecureコマンド送信開始までの時間の初期値 */
	static final int DEF_WAIT_COUNT = 1000;
	/** ログイン情報マネージャ */
	SACLoginInfoManager loginInfoManager = null;
	/** ログイン情報 */
	SACLoginDefine loginDefine = null;

	/** TELNETのタイムアウトが発生した場合、切断するかどうか */
	boolean useDisconnectTelnetTimeout = true;

	/**
	 * コンストラクタ
	 *
	 * @param _machineName
	 * @param _loginDefine
	 */
	public SACTelnetCommandBase(String _machineName, SACLoginDefine _loginDefine) {
		machineName = _machineName;
		loginDefine = _loginDefine;
	}

	/**
	 * コマンド番号を取得する。
	 * @return
	 */
	public int getCommandNumber() {
		return commandNumber;
	}

	/**
	 * コマンド番号を設定する。
	 * @param commandNumber
	 */
	public void setCommandNumber(int commandNumber) {
		this.commandNumber = commandNumber;
	}

	/**
	 * @return
	 */
	protected int getTimerReult() {
		return timerResult;
	}

	/**
	 * @return the loginDefine
	 */
	SACLoginDefine getLoginDefine() {
		return loginDefine;
	}

	/**
	 * Telnetコマンド実行をRTログに書き込むリスナーを設定する
	 *
	 * @param l
	 *            RTログに書き込むリスナー
	 * @throws TooManyListenersException
	 */
	public synchronized void addRTProgressListener(
			SACRTProgressEventListener l) throws TooManyListenersException {
		// Each listener slot holds at most one listener, so a second add without a remove first
		// throws. synchronized keeps the check and the assignment together.
		if (rtProgressListener != null) {
			throw new TooManyListenersException();
		}
		rtProgressListener = l;
	}

	/**
	 * Clearing the slot lets the matching add succeed again; on an empty slot this does nothing.
	 */
	public synchronized void removeThreadRTProgressListener() {
		if( rtProgressListener != null) {
			rtProgressListener = null;
		}
	}
	/**
	 * 機種判定の結果をRTログ(結果ログ)に書き込むリスナーを設定する
	 *
	 * @param l
	 *            RTログ(結果ログ)に書き込むリスナー
	 * @throws TooManyListenersException
	 */
	public synchronized void addRTResultListener(
			SACRTResultEventListener l) throws TooManyListenersException {
		if (rtResultListener != null) {
			throw new TooManyListenersException();
		}
		rtResultListener = l;
	}

	public synchronized void removeThreadRTResultListener() {
		if( rtResultListener != null) {
			rtResultListener = null;
		}
	}
	/**
	 * Telnetのコマンド実行結果をRTログ(Telnetログ)に書き込むリスナーを設定する
	 *
	 * @param l
	 *            RTログ(Telnetログ)に書き込むリスナー
	 * @throws TooManyListenersException
	 */
	public synchronized void addRTTelnetListener(
			SACRTTelnetEventListener l) throws TooManyListenersException {
		if (rtTelnetListener != null) {
			throw new TooManyListenersException();
		}
		rtTelnetListener = l;
	}

	public synchronized void removeThreadRTTelnetListener() {
		if( rtTelnetListener != null) {
			rtTelnetListener = null;
		}
	}

	/**
	 * コマンドを実行する。
	 * @param thread
	 */
	public boolean execute(SACTelnetThread thread) {
		// Cleared for each run, so the flag reflects only this execution.
		useSecureNow = false;
		boolean waitExecute = true;
		// The loop exists because TIMER_SECURETIME hands control back here in the middle of a
		// wait. After the secure command is sent and the counter cleared, commandWait is entered
		// again.
		while (true) {
			// Reached only after a TIMER_SUCCESS result. Every exit path from this method stops
			// the secure thread.
			if (waitExecute == false) {
				stopSecureThread();
				return true;
			}
			timerResult = commandWait();
			if (timerResult == TIMER_TIMEOUT) {
				// タイムアウト時はコマンド実行完了のメッセージが表示されていないので、ここでログ出力
				MessageFormat fmt =
					new MessageFormat( msgres.getString("Engine.Error.Telnet.timeout"));
				// The count shown in the message comes from the Telnet thread, not from this
				// object's timeout field.
				Object[] obj = { String.valueOf(thread.getTelnetTimeoutCount()) };

				SACRTTelnetLogObject rtTelnetObject = null;

				rtTelnetObject = new SACRTTelnetLogObject(thread.getHostName(),
										System.getProperty("line.separator")+ fmt.format(obj) + System.getProperty("line.separator"),
										1);
				if (rtTelnetListener != null) {
					rtTelnetListener.notifyTelnetLog(rtTelnetObject);
				}
				if( rtProgressListener != null) {
					rtProgressListener.notifyProgress();
				}

				// Timeout writes its own end and result entries as failures, because no completion
				// text from the device was logged. The flag then marks them as sent, so the
				// disconnect below logs no second end or result.
				sendEndTelnetLog(thread.getHostName(), false);
				sendResultLog(thread.getHostName(), false);
				setSuccessExecute(true);
				useSecureNow = true;
				if(useDisconnectTelnetTimeout) {
					// logout is sent only while the session is still connected. The three-second
					// pause follows either way, as long as disconnecting on timeout is enabled.
					if (thread.isConnected()) {
						thread.sendCommand("logout");
						thread.disconnect();
					}
					// 3秒待つ
					commandWait(3000);
				}
				stopSecureThread();
				return false;
			} else if(timerResult == TIMER_SECURETIME) {
				useSecureNow = true;
				// secureコマンドを送信する
				thread.sendCommand(this.secureCommandString);

				// Example: secureInterval 20 and timeout 60. At tick 20 isSecureTime is true, the
				// secure command goes out, and this reset zeroes the shared counter. The 60-tick
				// timeout is then measured from zero again, so it cannot fire while the interval
				// stays below the timeout.
				clearwaitTimerCount();
			} else if(timerResult == TIMER_SUCCESS) {
				// コマンド成功時は、タイマチェックでのループから抜ける。
				waitExecute = false;
			} else if(timerResult == TIMER_ERROR) {
				// 失敗
				// タイマチェックでのループから抜けて、リターンでfalseを返す。
				stopSecureThread();
				waitExecute = false;
				return false;
			}
		}
	}

	/**
	 * 実行するコマンドのリストを作成する。
	 * @param ipAddress
	 * @return
	 */
	public boolean createCommandList(String ipAddress) {
		// Default returns false without building any list.
		return false;
	}

	/**
	 * 問題があるので終了フラグを取得する。
	 *
	 * @return true:終了 false:正常
	 */
	public boolean getExitOperationOccureErrorFlag() {
		return exitOperationOccureErrorFlag;
	}

	/**
	 * 問題があるので終了フラグを設定する。
	 * @param exitOperationOccureErrorFlag
	 */
	public void setExitOperationOccureErrorFlag(
			boolean exitOperationOccureErrorFlag) {
		this.exitOperationOccureErrorFlag = exitOperationOccureErrorFlag;
	}

	/**
	 * エスケープシーケンスかどうかを判定する。
	 * @param message
	 * @return
	 */
	public boolean isEscapeSequence(String message) {
		// Precondition: message must not be empty, because charAt(0) throws
		// StringIndexOutOfBoundsException on an empty string.
		if (message.charAt(0) == ESCAPE_STRING_CODE) {
			return true;
		}
		return false;
	}

	/**
	 * Telnetのコマンド実行結果を判定する。
	 *
	 * @param message
	 *            Telnetのコマンド実行結果
	 * @param endSuccessMessage
	 *            成功を示す文字列
	 * @param endErrorMesssage
	 *            失敗を示す文字列
	 * @return
	 */
	public int receiveEndTelnetCommandLog(String message,
			String endSuccessMessage, String endErrorMesssage) {
		// Success is checked first, so a message containing both markers counts as success.
		// Example: message "Done...Error", success "Done", error "Error" returns 1. When neither
		// marker is present it returns 0, meaning keep waiting.
		if (message.indexOf(endSuccessMessage, 0) != -1) {
			return 1;
		}
		if (message.indexOf(endErrorMesssage, 0) != -1) {
			return -1;
		}
		return 0;
	}

	/**
	 * Telnetのコマンド実行結果を判定する。
	 *
	 * @param message
	 *            Telnetのコマンド実行結果
	 * @param endSuccessMessage
	 *            成功を示す文字列
	 * @param endErrorMesssage
	 *            失敗を示す文字列
	 * @return 0：継続 1:成功 -1:失敗 2:警告
	 */
	public int receiveEndTelnetCommandLog(String message,
			String endSuccessMessage, String endErrorMesssage,
			String endWarningMessage) {
		// Checks run in the order success, warning, error. A message that holds both the warning
		// text and the error text returns 2.
		if (message.indexOf(endSuccessMessage, 0) != -1) {
			return 1;
		}
		if (message.indexOf(endWarningMessage, 0) != -1) {
			return 2;
		}
		if (message.indexOf(endErrorMesssage, 0) != -1) {
			return -1;
		}
		return 0;
	}

	/**
	 * TELNETコマンド実行開始をRTログに通知する。
	 *
	 * @param ipAddress
	 *            IPアドレス
	 */
	public void sendStartTelnetLog(String ipAddress) {
		SACRTTelnetLogObject rtTelnetLog = null;
		// Unlike sendEndTelnetLog, an empty command name is not filtered out here, so the start
		// line is written even with an empty name.
		String commandMessage  = this.getCommandName(commandNumber);
		MessageFormat fmt = new MessageFormat(
				res.getString("Message.Command.Start"));
		Object[] obj = { new String(commandMessage)};
		rtTelnetLog = new SACRTTelnetLogObject(ipAddress,
				System.getProperty("line.separator")
				+ fmt.format(obj)
				+ System.getProperty("line.separator"), 1);
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtTelnetLog);
		}
	}

	/**
	 * TELNETコマンド実行終了をRTログに通知する。
	 *
	 * @param ipAddress
	 *            IPアドレス
	 * @param result
	 *            実行結果
	 */
	public void sendEndTelnetLog(String ipAddress, boolean result) {
		SACRTTelnetLogObject rtTelnetLog = null;
		String commandMessage  = this.getCommandName(commandNumber);
		// Commands without a display name produce no end line. Examples are 1, 14, 15 and the
		// unset -1.
		if(commandMessage.length() <= 0) {
			return;
		}
		MessageFormat fmt = new MessageFormat(
					res.getString("Message.Command.End"));

		Object[] obj = null;

		// Both branches use the same pattern and differ only in the status word and the detail
		// code (1 for success, 2 for failure). The date and time follows the formatted text, then
		// a blank line.
		if(result == true){

			obj = new Object[] { new String(commandMessage),
					new String(res.getString("Message.Command.Success")) } ;
			rtTelnetLog = new SACRTTelnetLogObject(ipAddress,
					System.getProperty("line.separator") + fmt.format(obj) + SACCommonInfo.getDateTime()
 + System.getProperty("line.separator") + System.getProperty("line.separator"), 1);
		} else {
			obj = new Object[] { new String(commandMessage),
								 new String(res.getString("Message.Command.Error")) } ;
			rtTelnetLog = new SACRTTelnetLogObject(ipAddress,
					System.getProperty("line.separator") + fmt.format(obj) + SACCommonInfo.getDateTime()
 + System.getProperty("line.separator") + System.getProperty("line.separator"), 2);
		}

		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtTelnetLog);
		}
	}

	/**
	 * TELNETログイン失敗をRTログに通知する。
	 *
	 * @param ipAddress
	 *            IPアドレス
	 */
	public void sendLoginFailedLog(String ipAddress) {
		// ログ
		SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress,
				 res.getString("Message.Failed.TelnetConnect"),
				 1);
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}

		if( rtProgressListener != null) {
			rtProgressListener.notifyProgress();
		}

		// This entry is filed under COMMAND_CHECK_DEVICE_INFO rather than commandNumber.
		// sendResultLog below then files another under commandNumber, so two result entries go
		// out.
		SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(ipAddress,
				COMMAND_CHECK_DEVICE_INFO, 4, this.executeNumber);

		if (rtResultListener != null) {
			rtResultListener.notifyResultLog(rtResultLogObject);
		}

		// This end line is skipped when commandNumber has no display name.
		sendEndTelnetLog(ipAddress, false);
		sendResultLog(ipAddress, false);

		// リスナープロパティのクリア
		removeThreadRTProgressListener();
		// Once all three slots are cleared, later log calls on this object reach no listener until
		// new ones are added.
		removeThreadRTResultListener();
		removeThreadRTTelnetListener();
	}

	/**
	 * TELNETログイン失敗をRTログに通知する。
	 *
	 * @param ipAddress
	 *            IPアドレス
	 */
	public void sendLoginFailedLogOfTelnet(String ipAddress) {
        // Same reporting as sendLoginFailedLog, with two differences. Progress is notified before
        // the Telnet text. The extra result entry uses COMMAND_CHECK_TELNET_LOGIN with
        // RESULT_ERROR.
        SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress,
                res.getString("Message.Failed.TelnetConnect"),
                1);

        if (rtProgressListener != null) {
            rtProgressListener.notifyProgress();
        }

		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}

		SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(ipAddress,
				COMMAND_CHECK_TELNET_LOGIN, RESULT_ERROR, this.executeNumber);

		if (rtResultListener != null) {
			rtResultListener.notifyResultLog(rtResultLogObject);
		}

		sendEndTelnetLog(ipAddress, false);
		sendResultLog(ipAddress, false);

		// リスナープロパティのクリア
		removeThreadRTProgressListener();
		removeThreadRTResultListener();
		removeThreadRTTelnetListener();
	}

	/**
	 * Telnetのコマンド実行結果をRTログ(Telnetログ)に通知する。
	 *
	 * @param ipAddress
	 *            IPアドレス
	 * @param telnetLog
	 *            Telnetのコマンド実行結果
	 * @param code
	 *            被インフォとなる詳細コード
	 */
	public void sendTelnetLog(String ipAddress, String telnetLog, int code) {
		SACRTTelnetLogObject rtTelnetLog = null;

		// For these model names the device text is passed on unchanged. Example: machineName
		// "9424T" with text "ok" logs "ok", while any other model logs "ok" followed by the
		// platform line separator.
		if (machineName.equals("9424T/SP") ||
				machineName.equals("9408LC/SP") ||
				machineName.equals("9424T/SP-E") ||
				machineName.equals("9424Ts/XP-E")||
				machineName.equals("9424T")
				) {
			rtTelnetLog = new SACRTTelnetLogObject(ipAddress, telnetLog, code);

		} else {
			rtTelnetLog = new SACRTTelnetLogObject(ipAddress, telnetLog
							+ System.getProperty("line.separator"), code);
}

		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtTelnetLog);
		}
	}

	/**
	 * コマンド実行結果をRTログ(結果ログ)に通知する。
	 *
	 * @param ipAddress
	 *            IPアドレス
	 * @param result
	 *            コマンド実行結果
	 */
	public void sendResultLog(String ipAddress, boolean result) {
		// Maps true to RESULT_SUCCESS (1) and false to RESULT_ERROR (-1). The entry is tagged with
		// the current commandNumber.
		if (result == true) {
			sendResultLog(ipAddress, RESULT_SUCCESS);
		} else {
			sendResultLog(ipAddress, RESULT_ERROR);
		}
	}

	/**
	 * コマンド実行結果をRTログ(結果ログ)に通知する。
	 *
	 * @param ipAddress
	 *            IPアドレス
	 * @param resultCode
	 *            コマンド実行結果
	 */
	public void sendResultLog(String ipAddress, int resultCode) {
		SACRTResultLogObject resultLogObject = new SACRTResultLogObject(
				ipAddress, commandNumber, resultCode, this.executeNumber);
		if (rtResultListener != null) {
			rtResultListener.notifyResultLog(resultLogObject);
		}
	}

	/**
	 * コマンド実行結果をRTログ(結果ログ)に通知する。(コマンド番号指定版)
	 *
	 * @param ipAddress  IPアドレス
	 * @param commandNumber コマンド番号
	 * @param resultCode コマンド実行結果
	 */
	public void sendResultLogCommandNumber(String ipAddress, int commandNumber, int resultCode) {
		// The parameter shadows the field, so the entry carries the number passed in while the
		// commandNumber field is not changed.
		SACRTResultLogObject resultLogObject = new SACRTResultLogObject(
				ipAddress, commandNumber, resultCode, this.executeNumber);
		if (rtResultListener != null) {
			rtResultListener.notifyResultLog(resultLogObject);
		}
	}

	/**
	 * DB登録のログを送信する。
	 * @param log ログ
	 */
	public void sendLogforDB(String log){
	}

	/**
	 * Numbers 2 to 13 get display names from res. Any other number, including 1, 14 and 15, yields
	 * an empty string, and sendEndTelnetLog treats that as no end line.
	 */
	public String getCommandName(int commandNumber) {
		String commandName = "";

		switch (commandNumber) {
			case COMMAND_PING_REPLY:
				commandName = res.getString("Message.Command.PingReply");
				break;

			case COMMAND_GET_BEFORE_LOG:
				commandName = res.getString("Message.Command.GetBeforeLog");
				break;

			case COMMAND_GET_AFTER_LOG:
				commandName = res.getString("Message.Command.GetAfterLog");
				break;

			case COMMAND_COMPARE_LOG:
				commandName = res.getString("Message.Command.CompareLog");
				break;

			case COMMAND_CHECK_FILE_VERSION:
				commandName = res.getString("Message.Command.CheckFileVersion");
				break;

			case COMMAND_DELETE_FILE:
				commandName = res.getString("Message.Command.DeleteFile");
				break;

			case COMMAND_COMPACTION:
				commandName = res.getString("Message.Command.Compaction");
				break;

			case COMMAND_BACKUP_CONFIG:
				commandName = res.getString("Message.Command.Backupconfig");
				break;

			case COMMAND_EXEC_TRANSFER:
				commandName = res.getString("Message.Command.ExecTransfer");
				break;

			case COMMAND_CHECK_FILE_SIZE:
				commandName = res.getString("Message.Command.CheckFileSize");
				break;

			case COMMAND_ENABLE_RELEASE:
				commandName = res.getString("Message.Command.EnableLicense");
				break;

			case COMMAND_REBOOT:
				commandName = res.getString("Message.Command.Reboot");
				break;
	    }
		return commandName;
	}

	/**
	 * コマンドの実行結果を取得する。
	 *
	 * @return
	 */
	public boolean getSuccessExecute() {
		return successExecute;
	}

	/**
	 * コマンドの実行結果を設定する。
	 *
	 * @param successExecute
	 */
	public void setSuccessExecute(boolean successExecute) {
		this.successExecute = successExecute;
	}

	/**
	 * コンフィグバックアップ取得コマンド送信後からコンフィグバックアップが完了するまでの間に取得されたTELNETログのコマンドに、 バックアップ処理での受信データとなるコマンド情報を設定する。
	 *
	 * @return
	 */
	public String getBackupConfig() {
		// Default for commands that have no backup text: an empty string. getTransferConfig below
		// does the same.
		return "";
	}

	/**
	 * コンフィグバックアップ取得コマンド送信後からコンフィグバックアップが完了するまでの間に取得されたTELNETログのコマンドに、 バックアップ処理での受信データとなるコマンド情報を設定する。
	 *
	 * @return
	 */
	public String getTransferConfig() {
		return "";
	}

	/**
	 * @return the machineName
	 */
	public String getMachineName() {
		return machineName;
	}

	/**
	 * @param machineName
	 *            the machineName to set
	 */
	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}

	/**
	 * @param serialNumber
	 *            the serialNumber to set
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * @param executeNumber
	 *            the executeNumber to set
	 */
	public void setExecuteNumber(int executeNumber) {
		this.executeNumber = executeNumber;
	}

	/**
	 * 入力待ち状態にする。
	 */
	public synchronized void waitTransferCommand(long time) {
		// Blocks on this object's monitor for up to time milliseconds. A notify or an interrupt
		// ends the wait early. Any exception is swallowed, so the caller gets no sign of which
		// case happened.
		try {
			wait(time);
		} catch (Exception e) {
		}
	}

	/**
	 * secureコマンドを送信するまで待つ。
	 */
	synchronized int commandWait() {
		// Each pass waits up to one second and then counts one tick, so a notify shortens a tick
		// but still counts it. Example: timeout 5, useSecure false, no notify. Ticks 1 to 4 fall
		// through; at tick 5 isTimeout is true and TIMER_TIMEOUT returns about five seconds in.
		try {
			// タイムアウトするまで待つ。
			while (true) {
				// 他のスレッドで、waitFlagがtrueになった場合には終了
				if (waitFlag == true) {
					return TIMER_SUCCESS;
				}
				wait(MILLISEC);
				countTimeoutCounter();
				if (isTimeout() == true) {
					// Because the flag is set here, a later commandWait returns TIMER_SUCCESS at
					// once unless the flag is cleared elsewhere.
					waitFlag = true;
					return TIMER_TIMEOUT;
				}

				//secureコマンド送信チェック
				if( useSecure == true) {
					if( isSecureTime() == true) {
						return TIMER_SECURETIME;
					}
				}
			}
		} catch (Exception e) {
			// An InterruptedException during wait ends up here as TIMER_ERROR, which execute
			// treats as failure.
			return TIMER_ERROR;
		}
	}

	/**
	 * Fixed pause used after a timeout disconnect. It returns false only if wait throws.
	 */
	synchronized boolean commandWait(long timeoutCount) {
		try {
			wait(timeoutCount);
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	/**
	 * タイムアウトまでの経過時間をクリアする。
	 */
	void clearwaitTimerCount() {
		waitTimerCount = 0;
	}

	/**
	 * カウンタを更新する。
	 */
	void countTimeoutCounter() {
		waitTimerCount++;
	}

	/**
	 * タイムアウトしたかどうかを判定する。
	 *
	 * @return
	 */
	boolean isTimeout() {
		// Equivalent to waitTimerCount >= timeout as long as the products fit in an int. A timeout
		// of 0 or less fires on the first tick.
		if (this.timeout * MILLISEC > waitTimerCount * MILLISEC) {
			return false;
		}

		return true;
	}

	/**
	 * Secureコマンド送信時間かどうかを判定する。
	 *
	 * @return
	 */
	boolean isSecureTime() {
		// Same comparison, made against secureInterval. With secureInterval 0 and useSecure on,
		// every tick is a secure time.
		if (this.secureInterval * MILLISEC > waitTimerCount * MILLISEC) {
			return false;
		}

		return true;
	}

	/**
	 * デバッグログを出力する
	 *
	 * @param message
	 */
	void writeDebugLog(String message) {
		// Writes at information level under the Engine category, through the shared writer
		// instance.
		SACTextLogWriter writer = SACTextLogWriter.getInstance();
		writer.writeDebugLog(SACTextLogWriter.LEVEL_INFORMATION, "Engine", message);
	}

	/**
	 * コマンドリスト作成開始ログを出力する
	 *
	 * @param ipAddress IPアドレス
	 */
	void writeDebugCreateCommandStartLog(String ipAddress) {
		// デバッグログ編集
		MessageFormat mft = new MessageFormat(
				msgres.getString("DebugLog.SACTransfercommand.CreateCommandList.Start"));
		// The function name is derived from commandNumber through getFunctionName. The
		// two-argument overload below takes it from the caller instead, and the later pairs follow
		// the same split.
		Object[] obj = { getFunctionName(), ipAddress };
		String debugLog = mft.format(obj);
		// ログ出力
		writeDebugLog(debugLog);
	}

	/**
	 * コマンドリスト作成開始ログを出力する
	 *
	 * @param functionName 機能名
	 * @param ipAddress IPアドレス
	 */
	void writeDebugCreateCommandStartLog(String functionName, String ipAddress) {
		// デバッグログ編集
		MessageFormat mft = new MessageFormat(
				msgres.getString("DebugLog.SACTransfercommand.CreateCommandList.Start"));
		Object[] obj = { functionName, ipAddress };
		String debugLog = mft.format(obj);
		// ログ出力
		writeDebugLog(debugLog);
	}

	/**
	 * コマンドリスト作成終了ログを出力する
	 *
	 * @param ipAddress IPアドレス
	 * @param size コマンドリストサイズ
	 */
	void writeDebugCreateCommandEndLog(String ipAddress, int size) {
		// デバッグログ編集
		MessageFormat mft = new MessageFormat(
				msgres.getString("DebugLog.SACTransfercommand.CreateCommandList.End"));
		Object[] obj = { getFunctionName(), ipAddress, String.valueOf(size) };
		String debugLog = mft.format(obj);
		// ログ出力
		writeDebugLog(debugLog);
	}

	/**
	 * コマンドリスト作成終了ログを出力する
	 *
	 * @param functionName 機能名
	 * @param ipAddress IPアドレス
	 * @param size コマンドリストサイズ
	 */
	void writeDebugCreateCommandEndLog(String functionName, String ipAddress, int size) {
		// デバッグログ編集
		MessageFormat mft = new MessageFormat(
				msgres.getString("DebugLog.SACTransfercommand.CreateCommandList.End"));
		Object[] obj = { functionName, ipAddress, String.valueOf(size) };
		String debugLog = mft.format(obj);
		// ログ出力
		writeDebugLog(debugLog);
	}

	/**
	 * コマンド実行開始ログを出力する
	 *
	 * @param ipAddress IPアドレス
	 */
	void writeDeugExecuteStartLog(String ipAddress) {
		// デバッグログ編集
		MessageFormat mft = new MessageFormat(
				msgres.getString("DebugLog.SACTransfercommand.Execute.Start"));
		Object[] obj = { getFunctionName(), ipAddress };
		String debugLog = mft.format(obj);
		// ログ出力
		writeDebugLog(debugLog);
	}

	/**
	 * コマンド実行開始ログを出力する
	 *
	 * @param functionName 機能名
	 * @param ipAddress IPアドレス
	 */
	void writeDeugExecuteStartLog(String functionName, String ipAddress) {
		// デバッグログ編集
		MessageFormat mft = new MessageFormat(
				msgres.getString("DebugLog.SACTransfercommand.Execute.Start"));
		Object[] obj = { functionName, ipAddress };
		String debugLog = mft.format(obj);
		// ログ出力
		writeDebugLog(debugLog);
	}

	/**
	 * コマンド実行終了ログを出力する
	 *
	 * @param ipAddress IPアドレス
	 * @param result 実行結果
	 */
	void writeDebugExecuteEndLog(String ipAddress, int result) {
		// デバッグログ編集
		MessageFormat mft = new MessageFormat(
				msgres.getString("DebugLog.SACTransfercommand.Execute.Stop"));
		// result is logged as decimal text; for example, RESULT_ERROR appears as -1.
		Object[] obj = { getFunctionName(), ipAddress, String.valueOf(result) };
		String debugLog = mft.format(obj);
		// ログ出力
		writeDebugLog(debugLog);
	}

	/**
	 * コマンド実行終了ログを出力する
	 *
	 * @param functionName 機能名
	 * @param ipAddress IPアドレス
	 * @param result 実行結果
	 */
	void writeDebugExecuteEndLog(String functionName, String ipAddress, int result) {
		// デバッグログ編集
		MessageFormat mft = new MessageFormat(
				msgres.getString("DebugLog.SACTransfercommand.Execute.Stop"));
		Object[] obj = { functionName, ipAddress, String.valueOf(result) };
		String debugLog = mft.format(obj);
		// ログ出力
		writeDebugLog(debugLog);
	}

	/**
	 * 機能名を取得する
	 *
	 * @return 機能名
	 */
	String getFunctionName() {
		// Unlike getCommandName, this covers every declared command number from 1 to 15. Unknown
		// numbers such as the unset -1 are formatted into the unknown-command message.
		String name = "";

		switch (commandNumber) {
			case COMMAND_CHECK_DEVICE_INFO:
			{
				name = msgres.getString("DebugLog.FunctionName.GetMachineName");
				break;
			}
			case COMMAND_CHECK_9424_FIRM_VERSION:
			{
				name = msgres.getString("DebugLog.FunctionName.GetFirlVersion.9424TSP");
				break;
			}
			case COMMAND_PING_REPLY:
			{
				name = msgres.getString("DebugLog.FunctionName.ReplyConfirmation");
				break;
			}
			case COMMAND_GET_BEFORE_LOG:
			{
				name = msgres.getString("DebugLog.FunctionName.GetBeforeLog");
				break;
			}
			case COMMAND_CHECK_FILE_VERSION:
			{
				name = msgres.getString("DebugLog.FunctionName.CheckFileVersion");
				break;
			}
			case COMMAND_DELETE_FILE:
			{
				name = msgres.getString("DebugLog.FunctionName.DeleteFileOnFlash");
				break;
			}
			case COMMAND_COMPACTION:
			{
				name = msgres.getString("DebugLog.FunctionName.ExecuteCompaction");
				break;
			}
			case COMMAND_BACKUP_CONFIG:
			{
				name = msgres.getString("DebugLog.FunctionName.BackupConfig");
				break;
			}
			case COMMAND_EXEC_TRANSFER:
			{
				name = msgres.getString("DebugLog.FunctionName.TransferFiles");
				break;
			}
			case COMMAND_CHECK_FILE_SIZE:
			{
				name = msgres.getString("DebugLog.FunctionName.CheckFileSize");
				break;
			}
			case COMMAND_ENABLE_RELEASE:
			{
				name = msgres.getString("DebugLog.FunctionName.EnableRelease");
				break;
			}
			case COMMAND_REBOOT:
			{
				name = msgres.getString("DebugLog.FunctionName.ExecuteReboot");
				break;
			}
			case COMMAND_GET_AFTER_LOG:
			{
				name = msgres.getString("DebugLog.FunctionName.GetAfterLog");
				break;
			}
			case COMMAND_COMPARE_LOG:
			{
				name = msgres.getString("DebugLog.FunctionName.CompareLog");
				break;
			}
			case COMMAND_CHECK_TELNET_LOGIN:
			{
				name = msgres.getString("DebugLog.FunctionName.TelnetLogin");
				break;
			}
			default:
			{
				//ログ編集
				MessageFormat mftUnknown = new MessageFormat(
						msgres.getString("DebugLog.FunctionName.UnknownCommand"));
				Object[] obj = { String.valueOf(commandNumber) };
				name = mftUnknown.format(obj);
			}
		}

		return name;
	}

	/**
	 * タイムアウトを設定する
	 *
	 * @param timeout
	 *            タイムアウト値
	 */
	public void setTimeoutCount(int timeout) {
		// Counted in commandWait ticks, not milliseconds.
		this.timeout = timeout;
	}

	/**
	 * securecommand送信をさせるスレッド
	 */
	public void setSecureThread(SACSecuredelayThread thread) {
		this.secureThread = thread;
	}

	void startSecureThread() {
		if( this.secureThread != null) {
			this.secureThread.start();
		}
	}

	void stopSecureThread() {
		if( this.secureThread != null) {
			// Only calls setStopThread on the thread; no join follows here.
			this.secureThread.setStopThread();
		}
	}

	/**
	 * secureインターバル
	 */
	public void setSecureInterval(int secureInterval) {
		// Counted in commandWait ticks. It is consulted only while useSecure is true.
		this.secureInterval = secureInterval;
	}

	/**
	 * secureコマンドの
	 */
	public void setSecureCommandString(String secureCommandString) {
		this.secureCommandString = secureCommandString;
	}

	/**
	 * secureコマンド送信するかどうか
	 */
	public void setUseSecure( boolean useSecure) {
		this.useSecure = useSecure;
	}

	/**
	 * @return the loginInfoManager
	 */
	public SACLoginInfoManager getLoginInfoManager() {
		return loginInfoManager;
	}

	/**
	 * @param loginInfoManager the loginInfoManager to set
	 */
	public void setLoginInfoManager(SACLoginInfoManager loginInfoManager) {
		this.loginInfoManager = loginInfoManager;
	}

	/**
	 *
	 * @param currentFirmwareVersion
	 */
	public void setCurrentFirmwareVersion(String currentFirmwareVersion) {
		this.currentFirmwareVersion = currentFirmwareVersion;
	}

	/**
	 *
	 * @return currentFirmwareVersion
	 */
	public String getCurrentFirmwareVersion() {
		return this.currentFirmwareVersion;
	}
	/**
	 * Declared after its accessors and stays null until setCurrentFirmwareVersion is called.
	 */
	private String currentFirmwareVersion = null;

	/**
	 *
	 * @param _useDisconnectTelnetTimeout
	 */
	public void setUseDisconnectTelnetTimeout(boolean _useDisconnectTelnetTimeout) {
		useDisconnectTelnetTimeout = _useDisconnectTelnetTimeout;
	}

	/**
	 * 不要な文字列を取り除く処理。
	 * @param originalMessage
	 * @param eraseKeyword
	 * @return
	 */
	public String eraseUnnecessaryString(String originalMessage, String eraseKeyword){
		StringBuilder returnMessage = new StringBuilder();
		// StringTokenizer treats \r and \n each as a delimiter, so empty lines vanish and every
		// kept line, the last one included, ends in \r\n. Example: "a\nkey1\r\n\r\nb" with keyword
		// "key" gives "a\r\nb\r\n".
		StringTokenizer st = new StringTokenizer(originalMessage, "\r\n");
		while(st.hasMoreTokens()){
			String oneLineString = st.nextToken();
			if(oneLineString.indexOf(eraseKeyword) == -1 ){
				returnMessage.append(oneLineString);
				returnMessage.append("\r\n");
			}
		}
		return returnMessage.toString();
	}

	/**
	 * @return the replyQuestionStrings
	 */
	public String[] getReplyQuestionStrings() {
		return replyQuestionStrings;
	}

}
