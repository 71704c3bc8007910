/*
 * Routes telnet engine callbacks into SACEnableLicense: messages go to
 * sacEnableLicense_notifyTelnetEngine and disconnect notices to
 * sacEnableLicense_notifyDisconnectTelnet, with nothing added or filtered.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class sacEnableLicense_SACTelnetMessageListener implements SACTelnetMessageListener {
	SACEnableLicense adaptee;
	
	sacEnableLicense_SACTelnetMessageListener(SACEnableLicense adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.sacEnableLicense_notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.sacEnableLicense_notifyDisconnectTelnet();
	}
}
