/*
 * Routes telnet engine callbacks into SACDeviceInfo: each message goes to
 * sacDevicveInfo_notifyTelnetEngine and each disconnect notice to
 * sacDevicveInfo_notifyDisconnectTelnet, unchanged.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class sacDevicveInfo_SACTelnetMessageListener implements SACTelnetMessageListener {
	SACDeviceInfo adaptee;
	
	sacDevicveInfo_SACTelnetMessageListener(SACDeviceInfo adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.sacDevicveInfo_notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.sacDevicveInfo_notifyDisconnectTelnet();
	}
}
