/*
 * Relays a finished ping's result object, unchanged, to ftpClientTransferFiles_notifyFinishPing on
 * the FtpClientTransferFiles given at construction, so that class can receive ping callbacks
 * through this listener type.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.tool.ping.PingFinishEventListener;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;

class ftpClientTransferFiles_PingFinishEventListener implements PingFinishEventListener {
	FtpClientTransferFiles adaptee;
	
	ftpClientTransferFiles_PingFinishEventListener(FtpClientTransferFiles adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyFinishPing(PingResultObject pingResultObject) {
		adaptee.ftpClientTransferFiles_notifyFinishPing(pingResultObject);
	}
}
