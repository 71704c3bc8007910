/*
 * Relays a finished ping's result object, unchanged, to tftpClientTransferFiles_notifyFinishPing
 * on the TFTPClientTransferFiles given at construction, so that class can receive ping callbacks
 * through this listener type.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.tool.ping.PingFinishEventListener;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;

class tftpClientTransferFiles_PingFinishEventListener implements PingFinishEventListener {
	TFTPClientTransferFiles adaptee;
	
	tftpClientTransferFiles_PingFinishEventListener(TFTPClientTransferFiles adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyFinishPing(PingResultObject pingResultObject) {
		adaptee.tftpClientTransferFiles_notifyFinishPing(pingResultObject);
	}
}
