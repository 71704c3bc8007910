/*
 * Relays each progress callback to sacTaskRunnable_notifyProgress on the wrapped SACTaskRunnable,
 * adding no logic of its own.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTProgressEventListener;

class sacTaskRunnable_SACRTProgressEventListener implements SACRTProgressEventListener {

    SACTaskRunnable adaptee;

    sacTaskRunnable_SACRTProgressEventListener(SACTaskRunnable adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyProgress() {
        adaptee.sacTaskRunnable_notifyProgress();
    }
}
