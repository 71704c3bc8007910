/*
 * Adapter registered on the telnet thread that forwards each received message and the disconnect
 * notice to the ChangeMode it was built with, which does all the handling.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

/**
 * 通信用スレッドからの通知を、コマンドインターフェースに通知するオブジェクトクラス
 *
 */
class ChangeMode_SACTelnetMessageListener implements SACTelnetMessageListener {
	ChangeMode adaptee;

	ChangeMode_SACTelnetMessageListener(ChangeMode adaptee) {
		this.adaptee = adaptee;
	}

	public void notifyTelnetMessage(String message) {
		adaptee.changeMode_notifyTelnetEngine(message);
	}

	public void notifyDisconnectTelnet() {
		adaptee.changeMode_notifyDisconnectTelnet();
	}

}
