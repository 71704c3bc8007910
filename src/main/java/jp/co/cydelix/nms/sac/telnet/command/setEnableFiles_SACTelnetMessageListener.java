/*
 * Routes telnet engine callbacks into SetEnableFiles: each message goes to
 * setEnableFiles_notifyTelnetEngine and each disconnect notice to
 * setEnableFiles_notifyDisconnectTelnet, unchanged.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class setEnableFiles_SACTelnetMessageListener implements SACTelnetMessageListener {
	SetEnableFiles adaptee;
	
	setEnableFiles_SACTelnetMessageListener(SetEnableFiles adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.setEnableFiles_notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.setEnableFiles_notifyDisconnectTelnet();
	}
}
