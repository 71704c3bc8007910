/*
 * Forwards telnet thread events to a ChangeTelnetPassword command, passing each received message
 * and the disconnect notice unchanged to its matching handler methods.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

/**
 * パスワードを変更するコマンドのTelnet処理を行うインスタンス
 * 本クラスはTelnetのメッセージを受け取る
 */
class ChangeTelnetPassword_SACTelnetMessageListener implements
		SACTelnetMessageListener {

	/**
	 * Set once at construction; every callback this listener receives goes to this one command.
	 */
	ChangeTelnetPassword adaptee;
	
	ChangeTelnetPassword_SACTelnetMessageListener(ChangeTelnetPassword adaptee) {
		this.adaptee = adaptee;
	}

	/* (non-Javadoc)
	 * @see jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener#notifyTelnetMessage(java.lang.String)
	 */
	public void notifyTelnetMessage(String message) {
		adaptee.changeTelnetPassword_notifyTelnetEngine(message);
	}

	/* (non-Javadoc)
	 * @see jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener#notifyDisconnectTelnet()
	 */
	public void notifyDisconnectTelnet() {
		adaptee.changeTelnetPassword_notifyDisconnectTelnet();
	}
}
