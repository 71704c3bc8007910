/*
 * Sets up and runs SNMP trap reception and routes its errors to the log and to a parent listener.
 * The constructor loads the settings, and open() builds a ReceiveControl, registers the listeners
 * on it, opens its socket and raises the bOpen flag. run() keeps calling receiveTrapData while
 * that flag is true, and close() lowers it, stops the error timers, unregisters the listeners and
 * closes the control. Errors from the control arrive in ExceptionListener. For trap transmit,
 * Syslog transmit and log-write errors, a flag plus a Timer send the parent at most one notice per
 * interval; ExceptionTimerListener clears the flag when the interval has passed.
 */
package jp.co.cydelix.nms.sac.trapreceiver;

import java.util.ResourceBundle;
import java.util.Timer;

import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.xmlaccess.TRXMLAccess;

/**
 * TRAPファンクションの運用クラス<br>
 * アプリケーションからTRAPファンクションに対するエントリークラスであり、TRAPファンクションの開始、終了等を制御するクラスです。
 * 運用ソフトからの、TRAPファンクションに対するすべてのアクティブな操作は、本クラス経由にて実行されます。<br>
 * 機能については、TRAP受信のコントロール、各種リスナーを親クラスに通知・解除依頼の中継を行います。
 */
public class TrapReceiver implements Runnable {

	/** ファイル名 */
	private String filename = null;

	/** TRAP受信コントロールクラスへの参照 */
	private ReceiveControl control = null;

	/** TRAP受信設定関連 */
	private TrapReceiverConfig config = null;

	/** SACMsgResListenerインタフェース関連の例外処理 */
	private SACMsgResListener resListener = null;

	/** TRAP受信リスナー */
	private TrapReceiverEventListener listener = null;

	/** TRAP転送・ログ書き込み失敗時の、タイムアウト値[ms] */
	private long interval = 300000;

	/** TRAP転送の例外エラーが発生している場合の例外エラー通知フラグ */
	private boolean bTransmitTrapError = false;

	/** TRAP転送エラーのタイマー */
	private Timer timerTransmitTrapError = null;

	/** TRAP転送エラーのタスク */
	private ExceptionTimerTask taskTransmitTrapError = null;

	/** Syslog転送の例外エラーが発生している場合の例外エラー通知フラグ */
	private boolean bTransmitSyslogError = false;

	/** Syslog転送エラーのタイマー */
	private Timer timerTransmitSyslogError = null;

	/** Syslog転送エラーのタスク */
	private ExceptionTimerTask taskTransmitSyslogError = null;

	/** ログ書き込みの例外エラーが発生している場合の例外エラー通知フラグ */
	private boolean bWriteLogError = false;

	/** ログ書き込みエラーのタイマー */
	private Timer timerWriteLogError = null;

	/** ログ書き込みエラーのタスク */
	private ExceptionTimerTask taskWriteLogError = null;

	/** タイマーの監視リスナー */
	private ExceptionTimerListener timerListener = null;

	/** TRAPファンクション設定関連リソースへのアクセスクラス */
	private TRXMLAccess xmlAccess = null;

	/** TRAP受信が待ち受け可能な時にtrue */
	private volatile boolean bOpen = false;

	/** TRAPファンクションのテキストリソースバンドル */
	private static ResourceBundle bundle = Res
			.getBundle("jp.co.cydelix.nms.sac.trapreceiver.Res");

	/**
	 * TRAP受信のデフォルトコンストラクタ<br>
	 * TRAPファンクション設定関連リソースからの値を取得します。<br>
	 * 取得できない場合は、デフォルトコンストラクタで新規生成します。
	 */
	public TrapReceiver() {
		// クラス生成
		xmlAccess = new TRXMLAccess();

		// If reading the settings fails, a default TrapReceiverConfig is used. In both cases
		// interval is then taken from getErrorInterval(), so the 300000 initial value is always
		// replaced.
		try {
			// TRAP設定取得
			config = xmlAccess.readTrapReceiverConfig();
		} catch (Exception e) {
			// デフォルトコンストラクタを生成
			config = new TrapReceiverConfig();

			// ログ出力
			SACTextLogWriter.getInstance()
					.writeLog(
							SACTextLogWriter.LEVEL_ERROR,
							"TRAP Function",
							bundle
									.getString("Message.ConfigReadFailed"));
		}

		// エラーのタイムアウト値設定
		interval = config.getErrorInterval();

		// タイマーの監視リスナー
		timerListener = new ExceptionTimerListener();

	}

	/**
	 * 開放メソッド<br>
	 * ReceiveControlクラスを生成して、TRAP受信・転送の準備をします。<br>
	 */
	public void open() {
		// TRAP受信・転送クラスを生成
		try {
			// Only this step can fail inside open(); every later step assumes that control is
			// non-null.
			control = new ReceiveControl(config);
		} catch (Exception e) {
			// On failure the parent is told, the settings are reset to defaults and an error is
			// logged. bOpen stays false, so run() exits without touching the missing control.
			if (resListener != null) {
				// 親クラスに通知
				resListener
						.notifyMsgRes(new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR, "TR.WakeUpError"));
			}

			// デフォルトコンストラクタを生成
			config = new TrapReceiverConfig();

			// ログ出力
			SACTextLogWriter.getInstance()
					.writeLog(
							SACTextLogWriter.LEVEL_ERROR,
							"TRAP Function",
							bundle
									.getString("Message.OpenFailed"));
			return;
		}

		// 例外リスナーの生成と登録
		exceptionListener = new ExceptionListener();
		// A new ExceptionListener is made on each open() call and kept in the field so that
		// close() can remove that same instance.
		control.addExceptionEventListener(exceptionListener);

		// TRAP受信リスナーの登録
		if (listener != null) {
			// This registers a listener that was added before open(). A listener added after
			// open() is registered directly by addTrapReceiverEventListener, so either call order
			// works.
			control.addTrapReceiverEventListener(listener);
		}

		// SOCKETの開始
		control.open();

		// 受信フラグの設定
		setReceiveFlag(true);
	}

	/**
	 * TRAPの受信処理<br>
	 * TRAPの受信を開始します。<br>
	 */
	public void run() {
		// 受信フラグを確認
		while (bOpen)
			// TRAP受信
			control.receiveTrapData();
	}

	/**
	 * 受信フラグの設定
	 * 
	 * @param flag
	 *            true ： 受信する<br>
	 *            false ： 受信しない
	 */
	public synchronized void setReceiveFlag(boolean flag) {
		// bOpen is volatile and run() reads it before each receiveTrapData call. Setting it false
		// ends the loop once the current call returns.
		bOpen = flag;
	}

	/**
	 * 受信終了<br>
	 * TRAP受信の終了を設定し、各コントロールクラス、リスナーの削除を行います。<br>
	 * 
	 * @exception Exception
	 *                各種例外処理
	 */
	public synchronized void close() throws Exception {
		// 受信フラグを落とす
		setReceiveFlag(false);

		// エラー監視タイマーの停止
		if (timerTransmitTrapError != null) {
			// Each timer is created together with its task in exceptionThrows, so the task is
			// non-null here whenever the timer is.
			timerTransmitTrapError.cancel();
			taskTransmitTrapError
					.removeExceptionTimerEventListener(timerListener);
		}
		// The references are cleared whether or not a timer was running.
		taskTransmitTrapError = null;
		timerTransmitTrapError = null;

		if (timerTransmitSyslogError != null) {
			timerTransmitSyslogError.cancel();
			taskTransmitSyslogError
					.removeExceptionTimerEventListener(timerListener);
		}
		taskTransmitSyslogError = null;
		timerTransmitSyslogError = null;

		if (timerWriteLogError != null) {
			timerWriteLogError.cancel();
			taskWriteLogError
					.removeExceptionTimerEventListener(timerListener);
		}
		taskWriteLogError = null;
		timerWriteLogError = null;

		// タイマーの監視をnull設定
		timerListener = null;

		// control is still null if open() was never called or failed to build ReceiveControl.
		if (control != null) {
			// 例外リスナーの削除
			control.removeExceptionEventListener(exceptionListener);

			// TRAP受信・転送のリスナー削除
			control.removeTrapReceiverEventListener(listener);

			// コントロールクラスの終了
			control.close();
		}

		// 設定情報の破棄
		config = null;

		// 各種リスナーの削除
		exceptionListener = null;
		listener = null;
		resListener = null;
	}

	/**
	 * TRAP受信リスナーの登録
	 * 
	 * @param listener
	 *            受信リスナー
	 */
	public void addTrapReceiverEventListener(TrapReceiverEventListener listener) {
		// The listener is kept so that open() can register it later. If control already exists, it
		// is registered right away.
		this.listener = listener;

		if (control != null) {
			control.addTrapReceiverEventListener(listener);
		}
	}

	/**
	 * TRAP受信リスナーの削除
	 * 
	 * @param listener
	 *            受信リスナー
	 */
	public void removeTrapReceiverEventListener(
			TrapReceiverEventListener listener) {
		// The stored listener is cleared whatever argument is passed; only the ReceiveControl
		// removal uses the argument.
		if (control != null) {
			control.removeTrapReceiverEventListener(listener);
		}
		this.listener = null;
		listener = null;
	}

	/**
	 * エラー時に親クラスへの通知（イベント）の登録
	 * 
	 * @param resListener
	 *            親クラスへ通知するリスナー
	 */
	public void addSACMsgResListener(SACMsgResListener resListener) {
		this.resListener = resListener;
	}

	/**
	 * エラー時に親クラスへの通知（イベント）の削除<br>
	 * <code>SACMsgResListener</code>の登録を削除します。<br>
	 * 
	 * @param resListener
	 *            親クラスへ通知するリスナー
	 */
	public void removeSACMsgResListener(SACMsgResListener resListener) {
		// The stored listener is cleared whatever argument is passed.
		this.resListener = null;
		resListener = null;
	}

	/** ExceptionEventListenerの保持クラス */
	private ExceptionListener exceptionListener = null;

	/**
	 * ExceptionEventの監視リスナー
	 * 
	 * @see jp.co.cydelix.nms.sac.trapreceiver.ExceptionEventListener
	 */
	class ExceptionListener implements ExceptionEventListener {

		/**
		 * 例外の処理。<br>
		 * ログに出力し、親クラスに通知します。
		 * 
		 * @see jp.co.cydelix.nms.sac.trapreceiver.ExceptionEvent
		 */
		public void exceptionThrows(ExceptionEvent e) {
			// 参照の定義
			int type;

			// 発生した例外情報を獲得
			type = e.getEventType();

			// 内容毎に処理を分岐
			switch (type) {

			// ソケットオープンのエラー時の処理
			case ExceptionEvent.SOCKET_OPEN_ERROR:
				// The first five cases each log the error and notify the parent on every event,
				// with no throttling.
				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,
						"TRAP Function",
						bundle.getString("Message.SocketOpenFailed"));

				// 親クラスに通知
				if (resListener != null) {
					resListener
							.notifyMsgRes(new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,
									"TR.SocketOpenError"));
				}
				break;

			// 受信エラー
			case ExceptionEvent.TRAP_RECEIVE_ERROR:
				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,
						"TRAP Function",
						bundle.getString("Message.TrapReceiveError"));

				// 親クラスに通知
				if (resListener != null) {
					resListener
							.notifyMsgRes(new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,
									"TR.ReceiveError"));
				}
				break;

			// 不正なTRAPの受信エラー時の処理
			case ExceptionEvent.INVALID_TRAP_ERROR:
				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,
						"TRAP Function",
						bundle.getString("Message.InvalidTrapReceived"));

				// 親クラスに通知
				if (resListener != null) {
					resListener
							.notifyMsgRes(new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,
									"TR.InvalidTrapError"));
				}
				break;

			// 復旧不可能なTRAP転送のエラー時の処理
			case ExceptionEvent.TRANSMIT_TRAP_SYSTEM_ERROR:
				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,
						"TRAP Function",
						bundle.getString("Message.TransmitTrapSystemError"));

				// 親クラスに通知
				if (resListener != null)
					resListener
							.notifyMsgRes(new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,
									"TR.TransmitTrapSysError"));
				break;

			// 復旧不可能なSyslog転送のエラー時の処理
			case ExceptionEvent.TRANSMIT_SYSLOG_SYSTEM_ERROR:
				SACTextLogWriter
						.getInstance()
						.writeLog(
								SACTextLogWriter.LEVEL_ERROR,
								"TRAP Function",
								bundle
										.getString("Message.TransmitSyslogSystemError"));

				// 親クラスに通知
				if (resListener != null)
					resListener
							.notifyMsgRes(new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,
									"TR.TransmitSyslogSysError"));
				break;

			// Trap転送エラー
			case ExceptionEvent.TRANSMIT_TRAP_ERROR:
				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,
						"TRAP Function",
						bundle.getString("Message.TransmitTrapError"));

				// Every error is logged, but the parent is notified only while the flag is down.
				// The first error raises the flag and schedules a task that fires after interval
				// ms, then every interval ms. For example, with interval 300000 and errors at 0 s,
				// 10 s and 200 s, there is one notice at 0 s and three log lines. After 300 s the
				// timer listener clears the flag, so an error at 310 s notifies the parent again.
				if (!bTransmitTrapError) {
					// タイムアウト設定
					bTransmitTrapError = true;
					timerTransmitTrapError = new Timer();
					taskTransmitTrapError = new ExceptionTimerTask(
							timerListener, ExceptionEvent.TRANSMIT_TRAP_ERROR);
					timerTransmitTrapError.schedule(taskTransmitTrapError, interval,
							interval);

					// 引数の準備
					Object[] obj = new Object[1];
					// The event detail is passed to the parent as the single message argument.
					obj[0] = e.getDetail();

					if (resListener != null) {
						resListener.notifyMsgRes(new SACMsgResEvent(
								SACMsgResEvent.SACMRE_ERROR,
								"TR.TransmitTrapError", obj));
					}
				}
				break;

			// Syslog転送エラー
			case ExceptionEvent.TRANSMIT_SYSLOG_ERROR:
				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,
						"TRAP Function",
						bundle.getString("Message.TransmitSyslogError"));

				if (!bTransmitSyslogError) {
					// タイムアウト設定
					bTransmitSyslogError = true;
					// Uses the same throttling as trap transmit errors, with its own flag and
					// timer, so one error kind does not hold back notices for the other.
					timerTransmitSyslogError = new Timer();
					taskTransmitSyslogError = new ExceptionTimerTask(
							timerListener, ExceptionEvent.TRANSMIT_SYSLOG_ERROR);
					timerTransmitSyslogError.schedule(taskTransmitSyslogError,
							interval, interval);

					// 引数の準備
					Object[] obj = new Object[1];
					obj[0] = e.getDetail();

					if (resListener != null) {
						resListener.notifyMsgRes(new SACMsgResEvent(
								SACMsgResEvent.SACMRE_ERROR,
								"TR.TransmitSyslogError", obj));
					}
				}
				break;

			// ログ書き込みエラー時の処理
			case ExceptionEvent.WRITE_LOG_ERROR:
				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,
						"TRAP Function",
						bundle.getString("Message.WriteLogError"));

				if (!bWriteLogError) {
					// タイムアウト設定
					bWriteLogError = true;
					// Same throttling again, but the notice carries no detail argument.
					timerWriteLogError = new Timer();
					taskWriteLogError = new ExceptionTimerTask(
							timerListener, ExceptionEvent.WRITE_LOG_ERROR);
					timerWriteLogError.schedule(taskWriteLogError, interval,
							interval);

					if (resListener != null) {
						resListener
								.notifyMsgRes(new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,
										"TR.WriteLogError"));
					}
				}
				break;

			// DBのエラーの場合
			case ExceptionEvent.IP_COMMUNITY_DB_ERROR:
				// Database errors are logged only; the parent is not notified.
				SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,
						"TRAP Function",
						bundle.getString("Message.DBRefereceError"));
				break;

			// その他のエラー
			default:
				// Unknown event types are not logged; only a generic notice goes to the parent.
				if (resListener != null) {
					resListener
							.notifyMsgRes(new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR, "TR.Error"));
				}
				break;
			}
		}
	}

	/**
	 * ExceptionTimerEventListenerの実装クラス<br>
	 * TRAP転送・Syslog転送・ログ書き込みの、各エラーのタイムアウトを実装します。<br>
	 * 
	 * @see jp.co.cydelix.nms.sac.trapreceiver.ExceptionTimerEventListener
	 */
	class ExceptionTimerListener implements ExceptionTimerEventListener {

		/**
		 * 例外時のタイムアウト処理。<br>
		 * 各種例外エラーのタイマーを停止し、例外エラー通知フラグをfalseに設定します。<br>
		 * 
		 * @param e
		 *            エラーイベント
		 */
		public void passedTime(ExceptionTimerEvent e) {
			// 参照の定義
			int errorType = e.getErrorType();

			switch (errorType) {

			// TRAP転送エラー
			case ExceptionEvent.TRANSMIT_TRAP_ERROR:
				// Cancelling stops the repeating schedule set up in exceptionThrows. The flag is
				// then cleared so the next error of this kind starts a new window and a new Timer.
				timerTransmitTrapError.cancel();
				bTransmitTrapError = false;
				break;

			// Syslog転送エラー
			case ExceptionEvent.TRANSMIT_SYSLOG_ERROR:
				timerTransmitSyslogError.cancel();
				bTransmitSyslogError = false;
				break;

			// ログ書き込みの例外処理
			case ExceptionEvent.WRITE_LOG_ERROR:
				timerWriteLogError.cancel();
				bWriteLogError = false;
				break;

			// Other error types have no timer, so nothing is reset.
			default:
				break;
			} // end switch
		}
	}

	/**
	 * デバッグ用文字列の作成
	 * 
	 * @return 文字列
	 */
	public String debugString() {
		// Only the filename value is written out. The other entries show "null" when unset and
		// nothing after "= " when set. The last line has no trailing separator.
		String LS = System.getProperty("line.separator");
		StringBuffer ret = new StringBuffer();

		ret.append("filename = ");
		ret.append(filename);
		ret.append(LS);
		ret.append("control = ");
		if (control == null) {
			ret.append("null");
		}
		ret.append(LS);
		ret.append("config = ");
		if (config == null) {
			ret.append("null");
		}
		ret.append(LS);
		ret.append("resListener = ");
		if (resListener == null) {
			ret.append("null");
		}
		ret.append(LS);
		ret.append("listener = ");
		if (listener == null) {
			ret.append("null");
		}

		return ret.toString();
	}
}
