/*
 * Passes each finished ping's result object, unchanged, to sacExecReboot_notifyFinishPing on the
 * SACExecReboot held here, so it can receive ping callbacks.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.tool.ping.PingFinishEventListener;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;

class sacExecReboot_PingFinishEventListener implements PingFinishEventListener {
	/**
	 * Set only by the constructor and never replaced afterwards.
	 */
	SACExecReboot adaptee;
	
	sacExecReboot_PingFinishEventListener(SACExecReboot adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void notifyFinishPing(PingResultObject pingResultObject) {
		adaptee.sacExecReboot_notifyFinishPing(pingResultObject);
	}

}
