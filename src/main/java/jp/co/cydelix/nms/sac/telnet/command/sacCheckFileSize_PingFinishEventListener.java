/*
 * Passes each finished ping's result object straight to notifyFinishPing on the SACCheckFileSize
 * held here, which lets it act as a ping listener.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.tool.ping.PingFinishEventListener;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;

class sacCheckFileSize_PingFinishEventListener implements PingFinishEventListener {
	/**
	 * Set only by the constructor; if it is null, the first callback throws a
	 * NullPointerException.
	 */
	SACCheckFileSize adaptee;
	
	sacCheckFileSize_PingFinishEventListener(SACCheckFileSize adaptee) {
		this.adaptee = adaptee;
	}
	
	@Override
	public void notifyFinishPing(PingResultObject pingResultObject) {
		adaptee.notifyFinishPing(pingResultObject);
	}

}
