/*
 * Implements every SACRTEventListener callback as an empty method, so a subclass overrides only
 * the Telnet log, result log or finish-request notifications it needs.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog.listener;

import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

public class SACRTEventAdapter implements SACRTEventListener {

	@Override
	public void notifyTelnetLog(SACRTTelnetLogObject telnetLog) {
	}

	@Override
	public void notifyResultLog(SACRTResultLogObject resultLog) {
	}

	@Override
	public void requestFinishTask() {
	}
}
