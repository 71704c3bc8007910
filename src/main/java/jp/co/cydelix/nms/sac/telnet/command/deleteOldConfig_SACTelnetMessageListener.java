/*
 * Forwards each telnet message and disconnect notification from the telnet engine to the matching
 * handler of the DeleteOldConfig instance given at construction. It keeps no other state.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class deleteOldConfig_SACTelnetMessageListener implements SACTelnetMessageListener {
	DeleteOldConfig adaptee;

	deleteOldConfig_SACTelnetMessageListener(DeleteOldConfig adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * <code>SACTelnetMessageListener</code>インターフェースにメッセージが通知された時のハンドラ
	 */
	public void notifyTelnetMessage(String message) {
		adaptee.deleteOldConfig_notifyTelnetEngine(message);

	}

	/**
	 * <code>SACTelnetMessageListener</code>インターフェースが切断された時のハンドラ
	 */
	public void notifyDisconnectTelnet() {
		adaptee.deleteOldConfig_notifyDisconnectTelnet();

	}

}
