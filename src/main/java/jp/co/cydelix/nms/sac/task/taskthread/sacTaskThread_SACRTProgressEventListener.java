/*
 * Relays each progress callback unchanged to sacTaskThread_notifyProgress on the wrapped
 * SACTaskThread, with no logic of its own.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTProgressEventListener;

class sacTaskThread_SACRTProgressEventListener
    implements SACRTProgressEventListener {

    SACTaskThread adaptee;

    sacTaskThread_SACRTProgressEventListener(SACTaskThread adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyProgress() {
        adaptee.sacTaskThread_notifyProgress();
    }

}
