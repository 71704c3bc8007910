/*
 * Implements both SACRTTelnetEventListener callbacks as empty methods, so a subclass overrides
 * only the Telnet log or login-definition-change notification it needs.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog.listener;

import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

public class SACRTTelnetEventAdapter implements SACRTTelnetEventListener {

	@Override
	public void notifyTelnetLog(SACRTTelnetLogObject telnetLog) {
	}

	@Override
	public void notifyChangeLoginDefine(String loginDefineName) {
	}
}
