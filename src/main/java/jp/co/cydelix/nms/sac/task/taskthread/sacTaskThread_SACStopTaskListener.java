/*
 * Passes a stop request to sacTaskThread_notifyStopTask on the SACTaskThread it wraps.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

class sacTaskThread_SACStopTaskListener
    implements SACStopTaskListener {

    SACTaskThread adaptee;

    sacTaskThread_SACStopTaskListener(SACTaskThread adaptee) {
        this.adaptee = adaptee;
    }


    public void notifyStopTask() {
        adaptee.sacTaskThread_notifyStopTask();
    }

}
