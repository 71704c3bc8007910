/*
 * Checks whether one host answers, either by a ping through Ping or by a telnet connection through
 * EchoRequestTelnet, and reports the outcome to optional listeners. The request kind is fixed in
 * the constructor from echoRequestType, and every later message picks its telnet or ping wording
 * from the same value. execute() writes a start line, runs the echo request, builds a result
 * message, notifies the progress, result and telnet listeners in that order, then writes an end
 * line. Each stage also appends to resultLog, which getResultMessage returns. Each listener slot
 * holds at most one listener, and it must be registered before execute to receive anything.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.tool.ping.EchoRequest;
import jp.co.cydelix.nms.sac.tool.ping.EchoRequestTelnet;
import jp.co.cydelix.nms.sac.tool.ping.Ping;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTProgressEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

/**
 * Ping応答コマンド実行クラス
 */
public class SACPingReply {

	/** リソースバンドル名定義(共通) */
	private static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res");
	/**
	 * Passed as the command argument of every SACRTResultLogObject built here.
	 */
	static final int COMMAND_NUMBER = 2;

	/** 対象IPアドレス */
	String ipAddress = "";

	/** 実行回数 */
	int executeNumber = 0;

	/** Echoリクエスト用インターフェース */
	private EchoRequest echo = null;

	/** 進捗表示への通知用リスナ */
	protected SACRTProgressEventListener rtProgressListener = null;

	/** 結果表示への通知用リスナ */
	protected SACRTResultEventListener rtResultListener = null;

	/** telnet進捗表示への通知用リスナ */
	protected SACRTTelnetEventListener rtTelnetListener = null;

	/** 実行結果 */
	String result = "";

	/** 結果メッセージ */
	String message = "";

	/** 取得ログ */
	String resultLog = "";

	/** Echoリクエストタイプ */
	int echoRequestType = 0;

	/**
	 * コンストラクタ
	 */
	public SACPingReply(String ipAddress, int retryCount, int executeNumber) {
		// Defaults to telnet port 23 and request type 0; type 0 falls into the default branch, so
		// this constructor always selects Ping.
		this(ipAddress, retryCount, executeNumber, 23, 0);
	}

	/**
	 * コンストラクタ
	 */
	public SACPingReply(String ipAddress, int retryCount, int executeNumber, int telnetPort, int echoRequestType) {
		this.ipAddress = ipAddress;
		this.executeNumber = executeNumber;
		this.echoRequestType = echoRequestType;

		// Types 2 and 3 both select telnet, and any other value, including negatives, selects
		// Ping. retryCount reaches only Ping, and telnetPort reaches only the telnet request.
		switch (echoRequestType) {

		// Telnet
		case 2:
		case 3:
			echo = new EchoRequestTelnet(this.ipAddress, telnetPort, 0);
			break;
		// Ping
		default:
			echo = new Ping(ipAddress, retryCount, 0);
			break;
		}
	}

	/**
	 * 実行
	 * @return true..Echo応答出力正常
	 *         false..Echo応答出力異常
	 */
	public boolean execute() {

		// Stays null until the echo message is built below, because sendStartLog assigns only its
		// own parameter copy.
		SACRTTelnetLogObject rtLog = null;

		// 開始ログ送信
		sendStartLog(rtLog);

		//Echoリクエストの実行
		if (echo.execute()) {
			switch (echoRequestType) {

			// Telnet
			case 2:
			case 3:
				message = res.getString("Message.TelnetReply.Success");
				break;
			// Ping
			default:
				message = res.getString("Message.PingReply.Success");
				break;
			}

			// The outcome is kept as the string "true" or "false" and turned back into a boolean
			// with Boolean.valueOf wherever it is tested.
			result = "true";
		}else{
			//結果判定
			switch (echoRequestType) {

			// Telnet
			case 2:
			case 3:
				message = res.getString("Message.TelnetReply.Error");
				break;
			// Ping
			default:
				message = res.getString("Message.PingReply.Error");
				break;
			}

			result = "false";
		}

		SACRTResultLogObject rtResultLog = null;
		// The echo object's own text comes first, then the localized success or error wording,
		// then a line separator. The same string goes both to resultLog and to the telnet log
		// object.
		message = echo.getMessage() + message + System.getProperty("line.separator");
		//取得ログへ追加
		resultLog += message;

		//telnetログ情報を作成
		rtLog = new SACRTTelnetLogObject(ipAddress, message, 1);

		//進捗リスナが設定されていたら進捗を通知
		if (rtProgressListener != null) {
			// Sent once per execute, after the echo request finishes, whatever its outcome.
			rtProgressListener.notifyProgress();
		}

		// 結果読み込み終了後
		if (rtResultListener != null) {
			// 結果リスナが設定された場合、結果送信
			if (Boolean.valueOf(result)) {
				// Result code 1 means success and -1 means failure; sendEndLog reads this code
				// back to choose its wording.
				rtResultLog = new SACRTResultLogObject(ipAddress, COMMAND_NUMBER, 1, executeNumber);
			} else {
				rtResultLog = new SACRTResultLogObject(ipAddress, COMMAND_NUMBER, -1, executeNumber);
			}
			rtResultListener.notifyResultLog(rtResultLog);
		}

		// The echo message reaches the telnet listener after the result listener and before the
		// end line.
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtLog);
		}

		// 終了ログ送信
		sendEndLog(rtResultLog, rtLog);

		return Boolean.valueOf(result);
	}

	/**
	 * 開始ログ送信
	 * @param rtLog telnetログ情報
	 */
	void sendStartLog(SACRTTelnetLogObject rtLog) {
		// コマンド実行開始メッセージ設定
		MessageFormat fmt = new MessageFormat(res.getString("Message.Command.Start"));
		Object[] obj = null;

		switch (echoRequestType) {

		// Telnet
		case 2:
		case 3:
			obj = new Object[] {new String(res.getString("Message.Command.TelnetReply"))};
			break;
		// Ping
		default:
			obj = new Object[] {new String(res.getString("Message.Command.PingReply"))};
			break;
		}

		// Assigning the parameter does not change the caller's variable, so the object stays local
		// to this method.
		rtLog = new SACRTTelnetLogObject(ipAddress, fmt.format(obj) + System.getProperty("line.separator"), 1);
		//取得ログへ追加
		resultLog += fmt.format(obj) + System.getProperty("line.separator");

		// 開始メッセージを送信
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtLog);
		}
	}

	/**
	 * 終了ログ送信
	 * @param rtResultLog 結果ログ情報
	 * @param rtLog telnetログ情報
	 */
	void sendEndLog(SACRTResultLogObject rtResultLog, SACRTTelnetLogObject rtLog) {
		// コマンド実行終了メッセージ設定
		MessageFormat fmt = new MessageFormat(res.getString("Message.Command.End"));
		Object[] obj = null;

		// 結果ログが無い場合は実行結果で判定
		boolean success;
		if (rtResultLog != null) {
			// Success if the code equals RESULT_SUCCESS or RESULT_WARNING. Without a result
			// listener rtResultLog is null, and the stored result string decides instead.
			success = rtResultLog.getResultCode() == SACRTResultLogObject.RESULT_SUCCESS || rtResultLog.getResultCode() == SACRTResultLogObject.RESULT_WARNING;
		} else {
			success = Boolean.valueOf(result);
		}

		if (success)
		{
			switch (echoRequestType) {

			// Telnet
			case 2:
			case 3:
				obj = new Object[] {new String(res.getString("Message.Command.TelnetReply")), new String(res.getString("Message.Command.Success"))};
				break;
			// Ping
			default:
				obj = new Object[] {new String(res.getString("Message.Command.PingReply")), new String(res.getString("Message.Command.Success"))};
				break;
			}

			// Passes 1 here and 2 in the error branch below. The telnet log line also carries the
			// current date-time and ends with two separators.
			rtLog = new SACRTTelnetLogObject(ipAddress, fmt.format(obj) + SACCommonInfo.getDateTime() + System.getProperty("line.separator") + System.getProperty("line.separator"), 1);
		}
		else
		{
			switch (echoRequestType) {

			// Telnet
			case 2:
			case 3:
				obj = new Object[] {new String(res.getString("Message.Command.TelnetReply")), new String(res.getString("Message.Command.Error"))};
				break;
			// Ping
			default:
				obj = new Object[] {new String(res.getString("Message.Command.PingReply")), new String(res.getString("Message.Command.Error"))};
				break;
			}

			rtLog = new SACRTTelnetLogObject(ipAddress, fmt.format(obj) + SACCommonInfo.getDateTime() + System.getProperty("line.separator") + System.getProperty("line.separator"), 2);
		}

		//取得ログへ追加
		resultLog += fmt.format(obj) + System.getProperty("line.separator") + System.getProperty("line.separator");

		// 終了メッセージを送信
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtLog);
		}
	}

	/**
	 * 実行結果を取得
	 * @return 実行結果
	 */
	public String getResultMessage() {
		// resultLog is never cleared, so a second execute on the same instance appends another
		// start, result and end block.
		return resultLog;
	}

	/**
	 * rtProgressListenerを追加
	 */
	public synchronized void addRTProgressListener(SACRTProgressEventListener listener) throws java.util.TooManyListenersException {
		// A second add throws TooManyListenersException until the matching remove empties the
		// slot. Passing null leaves the slot empty.
		if (rtProgressListener != null) {
			throw new java.util.TooManyListenersException();
		}
		rtProgressListener = listener;
	}

	/**
	 * rtProgressListenerを削除
	 */
	public synchronized void removeThreadRTProgressListener() {
		if (rtProgressListener != null)  {
			rtProgressListener = null;
		}
	}

	/**
	 * rtResultListenerを追加
	 */
	public synchronized void addRTResultListener(SACRTResultEventListener listener) throws java.util.TooManyListenersException {
		// Same single-slot rule as the progress listener: without a listener here, sendEndLog
		// falls back to the result string.
		if (rtResultListener != null) {
			throw new java.util.TooManyListenersException();
		}
		rtResultListener = listener;
	}

	/**
	 * rtResultListenerを削除
	 */
	public synchronized void removeThreadRTResultListener() {
		if (rtResultListener != null)  {
			rtResultListener = null;
		}
	}

	/**
	 * rtTelnetListenerを追加
	 */
	public synchronized void addRTTelnetListener(SACRTTelnetEventListener listener) throws java.util.TooManyListenersException {
		// Same single-slot rule. Without this listener the start, echo and end lines reach only
		// resultLog.
		if (rtTelnetListener != null) {
			throw new java.util.TooManyListenersException();
		}
		rtTelnetListener = listener;
	}

	/**
	 * rtTelnetListenerを削除
	 */
	public synchronized void removeThreadRTTelnetListener() {
		// Clearing the slot lets a later add succeed without an exception.
		if (rtTelnetListener!= null)  {
			rtTelnetListener = null;
		}
	}
}
