/*
 * EventListener with one callback, notifyStopTask, which takes no arguments and returns nothing.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import java.util.EventListener;

public interface SACStopTaskListener
    extends EventListener {
    public void notifyStopTask();
}
