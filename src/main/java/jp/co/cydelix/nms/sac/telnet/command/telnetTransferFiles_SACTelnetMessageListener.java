/*
 * Routes telnet engine callbacks into TelnetTransferFiles: messages go to
 * telnetTransferFiles_notifyTelnetEngine and disconnect notices to
 * telnetTransferFiles_notifyDisconnectTelnet, with nothing added or filtered.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class telnetTransferFiles_SACTelnetMessageListener implements SACTelnetMessageListener {
	TelnetTransferFiles adaptee;
	
	telnetTransferFiles_SACTelnetMessageListener(TelnetTransferFiles adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.telnetTransferFiles_notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.telnetTransferFiles_notifyDisconnectTelnet();
	}
}
