/*
 * Empty SACStopTaskListener implementation: notifyStopTask does nothing unless a subclass
 * overrides it.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

public class SACStopTaskAdapter
    implements SACStopTaskListener{
    public void notifyStopTask() {
    }
}
