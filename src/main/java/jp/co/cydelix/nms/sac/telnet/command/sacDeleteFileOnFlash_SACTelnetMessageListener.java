/*
 * Routes telnet engine callbacks into SACDeleteFileOnFlash, handing each message to
 * sacDeleteFileOnFlash_notifyTelnetEngine and each disconnect notice to
 * sacDeleteFileOnFlash_notifyDisconnectTelnet without change or filtering.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class sacDeleteFileOnFlash_SACTelnetMessageListener implements SACTelnetMessageListener {
	SACDeleteFileOnFlash adaptee;
	
	sacDeleteFileOnFlash_SACTelnetMessageListener(SACDeleteFileOnFlash adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.sacDeleteFileOnFlash_notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.sacDeleteFileOnFlash_notifyDisconnectTelnet();
	}
}
