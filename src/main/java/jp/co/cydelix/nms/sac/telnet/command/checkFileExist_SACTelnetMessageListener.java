/*
 * Forwards each telnet message and disconnect notification from the telnet engine to the matching
 * handler of the CheckFileExist instance given at construction. It keeps no other state.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class checkFileExist_SACTelnetMessageListener implements
		SACTelnetMessageListener {
	CheckFileExist adaptee;

	checkFileExist_SACTelnetMessageListener(CheckFileExist adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * <code>SACTelnetMessageListener</code>インターフェースにメッセージが通知された時のハンドラ
	 */
	public void notifyTelnetMessage(String message) {
		adaptee.checkFileExist_notifyTelnetEngine(message);
	}

	/**
	 * <code>SACTelnetMessageListener</code>インターフェースが切断された時のハンドラ
	 */
	public void notifyDisconnectTelnet() {
		adaptee.checkFileExist_notifyDisconnectTelnet();
	}

}
