/*
 * Routes telnet engine callbacks into SACExecCompaction, calling its
 * sacCheckFileVersion_notifyTelnetEngine for each message and its
 * sacCheckFileVersion_notifyDisconnectTelnet for each disconnect notice.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class sacExecCompaction_SACTelnetMessageListener implements SACTelnetMessageListener {
	SACExecCompaction adaptee;
	
	sacExecCompaction_SACTelnetMessageListener(SACExecCompaction adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.sacCheckFileVersion_notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.sacCheckFileVersion_notifyDisconnectTelnet();
	}
}
