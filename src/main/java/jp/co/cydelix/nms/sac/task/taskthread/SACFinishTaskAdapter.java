package jp.co.cydelix.nms.sac.task.taskthread;

import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;

/**
 * No-op implementation of SACFinishTaskListener, so that a subclass overrides only the callbacks
 * it needs.
 */
public class SACFinishTaskAdapter
    implements SACFinishTaskListener {
    /**
     * タスク終了
     * @param ipadress String
     * @param taskInfo TaskInfo
     */
    public void notifyFinishTask(String ipadress, TaskInfo taskInfo) {
    }

    /**
     * ログイン定義の更新
     * @param loginDefineName ログイン定義名
     */
    public void notifyUpdateLoginDefine(String loginDefineName) {
    }
}
