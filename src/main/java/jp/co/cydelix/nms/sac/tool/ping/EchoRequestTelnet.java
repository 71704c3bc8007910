/*
 * Checks whether a host answers by opening a Telnet connection and treating most listener events
 * as proof of life. execute clears a shared completion flag, starts the connection, then polls
 * that flag once a second. The inner listener records the outcome in bResult, disconnects and sets
 * the flag, which ends the poll. A failure while setting up the connection sets the flag at once
 * with a false result.
 */
package jp.co.cydelix.nms.sac.tool.ping;

import teltetix.TelteTixException;
import teltetix.Telnet;
import teltetix.TelnetCommandEvent;
import teltetix.TelnetConnectedEvent;
import teltetix.TelnetConnectionStatusEvent;
import teltetix.TelnetDataInEvent;
import teltetix.TelnetDisconnectedEvent;
import teltetix.TelnetDoDoEvent;
import teltetix.TelnetDontEvent;
import teltetix.TelnetErrorEvent;
import teltetix.TelnetEventListener;
import teltetix.TelnetReadyToSendEvent;
import teltetix.TelnetSubOptionEvent;
import teltetix.TelnetWillEvent;
import teltetix.TelnetWontEvent;

/**
 * Telnet用Ping実行クラス
 */
public class EchoRequestTelnet implements EchoRequest {

	private final long ONE_SEC = 1000;	// 1秒(ms)
	
	// コンストラクタID
	private String ipAddress = null;	// 対象IPアドレス
	private int port = 23;	// 対象ポート番号
	/**
	 * Milliseconds; execute passes it to the Telnet component in whole seconds.
	 */
	private int timeout = 0;	// タイムアウト時間
	
	// EchoRequest実装
	private Telnet telnet = null;				// Telnetコンポーネント
	private TelnetEventListener listener = null;	// Telnetイベントリスナー
	/**
	 * Completion flag polled by execute: false while a check runs, true once a listener callback
	 * or a setup failure has settled the result.
	 */
	private boolean bReturn = true;			// 結果判定フラグ
	/**
	 * Outcome of the latest check, written by the listener callbacks and returned by execute.
	 */
	private boolean bResult = false;
	
	/**
	 * コンストラクタ
	 * 
	 * @param	ipAddress	対象アドレス
	 * @param	port 	対象ポート番号
	 * @param	timeout	タイムアウト時間(ms)
	 */
	public EchoRequestTelnet(String ipAddress, int port, int timeout) {
		
		this.ipAddress = ipAddress;
		this.port = port;
		this.timeout = timeout;
	}
	
	/**
	 * Telnetによる死活情報実行を取得する
	 * 
	 * @return	疎通確認が通ればtrue
	 */
	public synchronized boolean execute() {

		// With a null address nothing is tried, and the current bResult is returned; it stays
		// false until some event has set it.
		if (ipAddress != null) {
			
			// Telnetの生成
			telnet = new Telnet();
			listener = new TelnetListener();
			
			try {
				// 各設定を行う
				// 結果判定フラグをfalseにする
				setReturnFlag(false);
				// The flag was cleared before the listener is added and the connection started, so
				// a callback's true cannot be overwritten afterward.
				telnet.addTelnetEventListener(listener);
				// Integer division to seconds: 2500 ms gives 2.
				telnet.setTimeout((int)(timeout / ONE_SEC));
				telnet.setRemoteHost(ipAddress);
				telnet.setRemotePort(port);
				
				// Telnetの接続を行う
				telnet.setConnected(true);

			} catch (TelteTixException ipwe) {
				// Either kind of setup failure detaches the listener and sets the flag, so the
				// poll below ends at once with false.
				telnet.removeTelnetEventListener(listener);
				setReturnFlag(true);
				bResult = false;
			} catch (Exception e) {
				telnet.removeTelnetEventListener(listener);
				setReturnFlag(true);
				bResult = false;
			}

			long count = 0;
			// Each round pauses up to a second through commandWait, until a callback or a setup
			// failure sets the flag.
			while (true) {
				if (canReturn()) {
					break;
				}
				
				// タイムアウト判定は行わず次に回すため、ここでは
				// 接続判定のみ行う
				
				commandWait(1000);
				count++;
			}
		}
		return bResult;
	}
	
	/**
	 * Telnetによる死活情報結果を取得する
	 * 
	 * @return	疎通確認結果
	 */
	public String getMessage() {
		StringBuffer ret = new StringBuffer();

		// Always returns an empty string, so callers get no message text from a Telnet check.
		return ret.toString();
	}
	
	/**
	 * Telnetの終了処理を行う
	 */
	void finishTelnet() {
		if (telnet != null) {
			try {
				telnet.disconnect();
				telnet.removeTelnetEventListener(listener);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Telnetの切断処理を行う
	 */
	void disconnectTelnet() {
		if (telnet != null) {
			try {
                // After a normal disconnect, setting the flag is left to the calling callback;
                // only when disconnect throws does this method detach the listener and set the
                // flag itself.
                telnet.disconnect();
			} catch (Exception e) {
				telnet.removeTelnetEventListener(listener);
				setReturnFlag(true);
			}
		}
	}

	/**
	 * イベントリスナークラス
	 */
	private class TelnetListener implements TelnetEventListener {

		/**
		 * Status code that connected treats as a successful connection.
		 */
		private final int CONNECT_SUCCESS = 0;

		/**
		 * TELNETのコマンド受信時の処理を実装する
		 * 
		 * @param	e TELNETイベント
		 */
		public void command(TelnetCommandEvent e) {
				// Receiving any command means the host answered, so the check counts as a success.
				bResult = true;
				disconnectTelnet();

			// 実行フラグ解除
			setReturnFlag(true);
		}

		/**
		 * Telnet経由のリモートホストとの接続完了時の処理を実装する
		 * 
		 * @param	e TELNETイベント
		 */
		public void connected(TelnetConnectedEvent e) {
			
			// A status of 0 counts as reachable; any other status gives false and only detaches
			// the listener, without disconnecting.
			if (e.statusCode == CONNECT_SUCCESS) {
				bResult = true;
				disconnectTelnet();
			} else {
				bResult = false;
				telnet.removeTelnetEventListener(listener);
			}
			
			// 実行フラグ解除
			setReturnFlag(true);
		}

		/**
		 * Status events are ignored and do not end the wait.
		 */
		public void connectionStatus(TelnetConnectionStatusEvent e) {
		}
		
		/**
		 * TELNET経由のリモートホストからのデータ受信時の処理を実装する
		 * 
		 * @param	e TELNETイベント
		 */
		public void dataIn(TelnetDataInEvent e) {
				bResult = true;
				disconnectTelnet();

			// 実行フラグ解除
			setReturnFlag(true);
		}

		/**
		 * TELNET経由のリモートホストからの切断時の処理を実装する
		 * 
		 * @param	e TELNETイベント
		 */
		public void disconnected(TelnetDisconnectedEvent e) {
			
			// Leaves bResult as it is and only ends the wait, so an earlier success or failure
			// stands.
			telnet.removeTelnetEventListener(listener);
			
			// 実行フラグ解除
			setReturnFlag(true);
		}

		/**
		 * DOコマンド受信時の処理を実装する
		 * 
		 * @param	e TELNETイベント
		 */
		public void doDo(TelnetDoDoEvent e) {
				bResult = true;
				disconnectTelnet();

			// 実行フラグ解除
			setReturnFlag(true);
		}

		/**
		 * DONTコマンド受信時の処理を実装する
		 * 
		 * @param	e TELNETイベント
		 */
		public void dont(TelnetDontEvent e) {
				bResult = true;
				disconnectTelnet();

			// 実行フラグ解除
			setReturnFlag(true);

		}
		
		/**
		 * エラー発生時の処理を実装する
		 * 
		 * @param	e TELNETイベント
		 */
		public void error(TelnetErrorEvent e) {
				// Besides a failed connect, this is the only callback that reports the host as
				// unreachable.
				bResult = false;
				disconnectTelnet();

			// 実行フラグ解除
			setReturnFlag(true);
		}
		
		/**
		 * TELNET経由の送信可能時の処理を実装する
		 * 
		 * @param	e TELNETイベント
		 */
		public void readyToSend(TelnetReadyToSendEvent e) {
				bResult = true;
				disconnectTelnet();

			// 実行フラグ解除
			setReturnFlag(true);
		}
		
		/**
		 * サブオプション受信時の処理を実装する
		 * 
		 * @param	e TELNETイベント
		 */
		public void subOption(TelnetSubOptionEvent e) {
				bResult = true;
				disconnectTelnet();

			// 実行フラグ解除
			setReturnFlag(true);
		}
		
		/**
		 * WILLコマンド受信時の処理を実装する
		 * 
		 * @param	e TELNETイベント
		 */
		public void will(TelnetWillEvent e) {
				bResult = true;
				disconnectTelnet();

			// 実行フラグ解除
			setReturnFlag(true);
		}
		
		/**
		 * WONTコマンド受信時の処理を実装する
		 * 
		 * @param	e TELNETイベント
		 */
		public void wont(TelnetWontEvent e) {
				bResult = true;
				disconnectTelnet();

			// 実行フラグ解除
			setReturnFlag(true);
		}
		
	}

	/**
	 * スレッドを待機させるメソッド
	 * 
	 * @param time スレッドを停止する時間(ms)
	 */
	private synchronized void commandWait(int time) {
		try {
			// wait releases this object's monitor for up to the given milliseconds; an interrupt
			// is swallowed, and the caller simply checks the flag again.
			wait(time);
		} catch (Exception e) {
			;			// 何も処理は行わない
		}
	}
	
	/**
	 * 結果判定フラグをセットする
	 * 
	 * @param	returnFlag 結果判定フラグ(true or false)
	 */
	private void setReturnFlag(boolean returnFlag) {
		
		bReturn = returnFlag;
	}
	
	/**
	 * 死活結果を親スレッドへ返却可能か判定する
	 * 
	 * @return	true このメソッドを実行したスレッドは処理を返却可能である
	 */
	private boolean canReturn() {
		
		// Read by execute on each poll round.
		return bReturn;
	}
	
}
