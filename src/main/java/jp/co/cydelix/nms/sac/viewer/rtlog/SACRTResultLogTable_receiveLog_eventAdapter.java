/*
 * Listener that passes each result log to the wrapped table, which turns it into a status icon or
 * a machine-name mismatch mark on the matching row.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;

class SACRTResultLogTable_receiveLog_eventAdapter implements
		SACRTResultEventListener {
    SACRTLogTable adaptee;

    SACRTResultLogTable_receiveLog_eventAdapter(SACRTLogTable adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyResultLog(SACRTResultLogObject resultLog) {
        adaptee.resultLog_notifyResultLog(resultLog);
    }
}
