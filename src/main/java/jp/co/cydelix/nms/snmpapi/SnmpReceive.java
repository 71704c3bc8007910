/*
 * Receives SNMP data on a session and passes each item to registered ReceiveEventListeners. It
 * fills three hooks of SnmpTrap: setLocalPort fixes the session's local port at 161,
 * getReceiveData reads from the session, and notifyListeners wraps each item in a ReceiveEvent for
 * every listener. Adding, removing and snapshotting listeners all lock on this object.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.Iterator;

/**
 * SnmpTrapクラスを継承した受信系のクラス.
 *
 */
public class SnmpReceive extends SnmpTrap implements Runnable {

	/**
	 * コンストラクタ.
	 *
	 */
	public SnmpReceive() {
	}

	/**
	 * コンストラクタ.
	 * <p>
	 * <code>SnmpSession</code>クラスオブジェクトを引数にしSetできる.
	 *
	 * @param session SNMPセッションのオブジェクト
	 */
	public SnmpReceive(SnmpSession session) {
		super(session);
	}

	/**
	 * SnmpReceiveイベントリスナーを追加する.
	 *
	 * @param l
	 */
	public void addReceiveEventListener(ReceiveEventListener l) {
		synchronized (this) {
			listeners.add(l);
		}
	}
	/**
	 * SnmpReceiveイベントリスナーを削除する.
	 *
	 * @param l
	 */
	public void removeReceiveEventListener(ReceiveEventListener l) {
		synchronized (this) {
			listeners.remove(l);
		}
	}

	/**
	 * SnmpReceiveイベントが発行された場合リスナーに通知する.
	 */
	@Override
	protected void notifyListeners(SnmpBaseRecData sbr) {
		// The cast requires receive data to be SnmpReceiveData.
		SnmpReceiveData srd = (SnmpReceiveData) sbr;
		java.util.List copy;
		synchronized (this) {
			// Listeners are called on a copy made under the lock, so a listener may add or remove
			// listeners during the callback, and callbacks run without holding the lock.
			copy = new java.util.ArrayList(listeners);
		}
		Iterator it = copy.iterator();
		while ( it.hasNext() ) {
			ReceiveEventListener l = (ReceiveEventListener)it.next();
			l.receiveHappends( new ReceiveEvent(this, srd) );
		}
	}


	/**
	 * SnmpReceiveとして使用可能かどうかを返す.
	 *
	 * @return boolean SnmpReceiveとして使用可能な場合はtrue
	 */
	public boolean canUseSnmpReceive() {
		boolean ret = false ;
		// Reports false when no session is set, and otherwise whether the session is open.
		if ( session!=null ) {
			ret = session.isOpened();
		}
		return ret;
	}

	/**
	 * セッションにローカルポート情報をセットする.
	 * <p>
	 * ローカルポートとして161を設定する.
	 */
	@Override
	protected void setLocalPort() {
		 session.setLocalPort(161);
	}

	/**
	 * セッションから受信データを取得する.
	 *
	 * @return SnmpBaseRecData
	 */
	@Override
	protected SnmpBaseRecData getReceiveData() {
		return session.receiveData();
	}

}
