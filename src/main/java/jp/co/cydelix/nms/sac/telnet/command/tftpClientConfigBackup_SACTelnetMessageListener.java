/*
 * Routes telnet engine callbacks into TFTPClientConfigBackup, handing each message to
 * tftpClientConfigBackup_notifyTelnetEngine and each disconnect notice to
 * tftpClientConfigBackup_notifyDisconnectTelnet without change or filtering.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;

class tftpClientConfigBackup_SACTelnetMessageListener implements SACTelnetMessageListener {
	TFTPClientConfigBackup adaptee;
	
	tftpClientConfigBackup_SACTelnetMessageListener(TFTPClientConfigBackup adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyTelnetMessage(String message) {
		adaptee.tftpClientConfigBackup_notifyTelnetEngine(message);
	}
	
	public void notifyDisconnectTelnet() {
		adaptee.tftpClientConfigBackup_notifyDisconnectTelnet();
	}
}
