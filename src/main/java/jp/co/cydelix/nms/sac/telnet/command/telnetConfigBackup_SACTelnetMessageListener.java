/*
 * Routes telnet engine callbacks into TelnetConfigBackup: messages go to
 * telnetConfigBackup_notifyTelnetEngine and disconnect notices to
 * telnetConfigBackup_notifyDisconnectTelnet, with nothing added or filtered.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class telnetConfigBackup_SACTelnetMessageListener implements SACTelnetMessageListener {
	TelnetConfigBackup adaptee;
	
	telnetConfigBackup_SACTelnetMessageListener(TelnetConfigBackup adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.telnetConfigBackup_notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.telnetConfigBackup_notifyDisconnectTelnet();
	}
}
