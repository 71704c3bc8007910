/*
 * Routes telnet engine callbacks into SACGetStatesLogs: messages go to
 * sacGetStatesLogs_notifyTelnetEngine and disconnect notices to
 * sacGetStatesLogs_notifyDisconnectTelnet, with nothing added or filtered.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class sacGetStatesLogs_SACTelnetMessageListener implements SACTelnetMessageListener {
	SACGetStatesLogs adaptee;
	
	sacGetStatesLogs_SACTelnetMessageListener(SACGetStatesLogs adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.sacGetStatesLogs_notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.sacGetStatesLogs_notifyDisconnectTelnet();
	}
}
