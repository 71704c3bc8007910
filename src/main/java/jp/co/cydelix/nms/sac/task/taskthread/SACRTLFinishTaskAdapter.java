/*
 * Empty SACRTLFinishTaskListener implementation; the finish notification does nothing unless
 * overridden.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

public class SACRTLFinishTaskAdapter
    implements SACRTLFinishTaskListener {
    /**
     * RealTimeLog終了
     */
    public void notifyRTLFinishTask() {
    }
}
