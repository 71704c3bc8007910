/*
 * Relays a finished ping's result object, unchanged, to telnetTransferFiles_notifyFinishPing on
 * the TelnetTransferFiles given at construction, so that class can receive ping callbacks through
 * this listener type.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.tool.ping.PingFinishEventListener;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;

class telnetTransferFiles_PingFinishEventListener implements PingFinishEventListener {
	TelnetTransferFiles adaptee;
	
	telnetTransferFiles_PingFinishEventListener(TelnetTransferFiles adaptee) {
		this.adaptee = adaptee;
	}
	
	@Override
	public void notifyFinishPing(PingResultObject pingResultObject) {
		adaptee.telnetTransferFiles_notifyFinishPing(pingResultObject);
	}
}
