/*
 * Adapter that passes the real-time log finish notification to sacTaskRunnable_notifyRTLFinishTask
 * on the SACTaskRunnable it was built with.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

class sacTaskRunnable_SACRTLFinishTaskListener
    implements SACRTLFinishTaskListener {

    SACTaskRunnable adaptee;

    sacTaskRunnable_SACRTLFinishTaskListener(SACTaskRunnable adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyRTLFinishTask() {
        adaptee.sacTaskRunnable_notifyRTLFinishTask();
    }

}
