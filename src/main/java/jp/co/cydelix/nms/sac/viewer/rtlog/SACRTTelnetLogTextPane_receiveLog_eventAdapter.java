/*
 * Listener that routes telnet log entries to the wrapped text pane, which appends each one in the
 * color for its level and trims the text to the line limit.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

//------------------------------------------------------------------------------------------------------------------------
//リスナー
//------------------------------------------------------------------------------------------------------------------------
class SACRTTelnetLogTextPane_receiveLog_eventAdapter implements
		SACRTTelnetEventListener {
    SACRTTelnetLogTextPane adaptee;

    SACRTTelnetLogTextPane_receiveLog_eventAdapter(SACRTTelnetLogTextPane adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyTelnetLog(SACRTTelnetLogObject telnetLog) {
        adaptee.telnetLog_notifyTelnetLog(telnetLog);
    }

	/**
	 * Login-definition changes are ignored by this pane.
	 */
	public void notifyChangeLoginDefine(String loginDefineName) {
	}
}
