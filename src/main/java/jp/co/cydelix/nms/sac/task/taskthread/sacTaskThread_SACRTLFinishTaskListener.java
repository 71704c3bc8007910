/*
 * Adapter that passes the real-time log finish notification to sacTaskThread_notifyRTLFinishTask
 * on the SACTaskThread given at construction.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

class sacTaskThread_SACRTLFinishTaskListener
    implements SACRTLFinishTaskListener {

    SACTaskThread adaptee;

    sacTaskThread_SACRTLFinishTaskListener(SACTaskThread adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyRTLFinishTask() {
        adaptee.sacTaskThread_notifyRTLFinishTask();
    }

}
