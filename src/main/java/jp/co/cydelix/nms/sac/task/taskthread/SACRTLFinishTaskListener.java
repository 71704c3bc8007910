/*
 * EventListener with one no-argument callback, notified when a RealTimeLog run ends.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import java.util.EventListener;

public interface SACRTLFinishTaskListener
    extends EventListener {
    /**
     * RealTimeLog終了
     */
    void notifyRTLFinishTask();
}
