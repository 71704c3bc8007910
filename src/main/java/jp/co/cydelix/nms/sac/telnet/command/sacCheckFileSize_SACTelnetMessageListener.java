/*
 * Routes telnet engine callbacks into SACCheckFileSize: messages go to
 * sacCheckFileSize_notifyTelnetEngine and disconnect notices to
 * sacCheckFileSize_notifyDisconnectTelnet, with nothing added or filtered.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class sacCheckFileSize_SACTelnetMessageListener implements SACTelnetMessageListener {
	SACCheckFileSize adaptee;
	
	sacCheckFileSize_SACTelnetMessageListener(SACCheckFileSize adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.sacCheckFileSize_notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.sacCheckFileSize_notifyDisconnectTelnet();
	}
}
