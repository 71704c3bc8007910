/*
 * Hands each SACRTResultLogObject unchanged to sacTaskRunnable_notifyResultLog on the
 * SACTaskRunnable supplied at construction. A null adaptee would throw NullPointerException on the
 * first event.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;

class sacTaskRunnable_SACRTResultEventListener
    implements SACRTResultEventListener {

    SACTaskRunnable adaptee;

    sacTaskRunnable_SACRTResultEventListener(SACTaskRunnable adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyResultLog(SACRTResultLogObject resutlLog) {
        adaptee.sacTaskRunnable_notifyResultLog(resutlLog);
    }

}
