/*
 * Adapts the telnet engine's listener interface to FtpClientConfigBackup: each received message
 * goes to its notifyTelnetEngine and each disconnect notice to its notifyDisconnectTelnet,
 * unchanged.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class ftpClientConfigBackup_SACTelnetMessageListener implements SACTelnetMessageListener {
	FtpClientConfigBackup adaptee;
	
	ftpClientConfigBackup_SACTelnetMessageListener(FtpClientConfigBackup adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.notifyDisconnectTelnet();
	}
}
