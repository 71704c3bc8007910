/*
 * Passes a stop request to sacTaskRunnable_notifyStopTask on the SACTaskRunnable it wraps.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

class sacTaskRunnable_SACStopTaskListener
    implements SACStopTaskListener {

    SACTaskRunnable adaptee;

    sacTaskRunnable_SACStopTaskListener(SACTaskRunnable adaptee) {
        this.adaptee = adaptee;
    }


    public void notifyStopTask() {
        adaptee.sacTaskRunnable_notifyStopTask();
    }

}
