/*
 * Routes telnet engine callbacks into SACExecReboot: each message goes to
 * sacExecReboot_notifyTelnetEngine and each disconnect notice to
 * sacExecReboot_notifyDisconnectTelnet, unchanged.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class sacExecReboot_SACTelnetMessageListener implements SACTelnetMessageListener {
	SACExecReboot adaptee;
	
	sacExecReboot_SACTelnetMessageListener(SACExecReboot adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.sacExecReboot_notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.sacExecReboot_notifyDisconnectTelnet();
	}
}
