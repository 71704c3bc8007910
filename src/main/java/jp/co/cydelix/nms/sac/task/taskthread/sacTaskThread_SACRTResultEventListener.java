/*
 * Hands each SACRTResultLogObject unchanged to sacTaskThread_notifyResultLog on the SACTaskThread
 * supplied at construction. A null adaptee throws NullPointerException on the first event.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;

class sacTaskThread_SACRTResultEventListener
    implements SACRTResultEventListener {

    SACTaskThread adaptee;

    sacTaskThread_SACRTResultEventListener(SACTaskThread adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyResultLog(SACRTResultLogObject resutlLog) {
        adaptee.sacTaskThread_notifyResultLog(resutlLog);
    }

}
