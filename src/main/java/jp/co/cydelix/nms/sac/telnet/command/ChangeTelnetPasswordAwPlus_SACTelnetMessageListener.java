/*
 * Adapts telnet thread events for a ChangeTelnetPasswordAwPlus command: each received message and
 * the disconnect notice are passed unchanged to the command's handlers, which gather the reply and
 * end the command's wait.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

/**
 * パスワードを変更するコマンドのTelnet処理を行うインスタンス
 * 本クラスはTelnetのメッセージを受け取る
 */
class ChangeTelnetPasswordAwPlus_SACTelnetMessageListener implements
		SACTelnetMessageListener {

	ChangeTelnetPasswordAwPlus adaptee;
	
	ChangeTelnetPasswordAwPlus_SACTelnetMessageListener(ChangeTelnetPasswordAwPlus adaptee) {
		this.adaptee = adaptee;
	}

	/* (non-Javadoc)
	 * @see jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener#notifyTelnetMessage(java.lang.String)
	 */
	public void notifyTelnetMessage(String message) {
		adaptee.changeTelnetPasswordAwPlus_notifyTelnetEngine(message);
	}

	/* (non-Javadoc)
	 * @see jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener#notifyDisconnectTelnet()
	 */
	public void notifyDisconnectTelnet() {
		// Forwarding the disconnect lets the command end its wait instead of waiting for a prompt
		// that will not come.
		adaptee.changeTelnetPasswordAwPlus_notifyDisconnectTelnet();
	}

}
