/*
 * Routes telnet engine callbacks into SACCheckFileVersion: messages go to
 * sacCheckFileVersion_notifyTelnetEngine and disconnect notices to
 * sacCheckFileVersion_notifyDisconnectTelnet, with nothing added or filtered.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class sacCheckFileVersion_SACTelnetMessageListener implements SACTelnetMessageListener {
	SACCheckFileVersion adaptee;
	
	sacCheckFileVersion_SACTelnetMessageListener(SACCheckFileVersion adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.sacCheckFileVersion_notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.sacCheckFileVersion_notifyDisconnectTelnet();
	}
}
