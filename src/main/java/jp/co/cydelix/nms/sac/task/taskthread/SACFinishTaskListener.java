package jp.co.cydelix.nms.sac.task.taskthread;

import java.util.EventListener;

import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;

/**
 * Receives the end of a task for one IP address and changes to a login definition.
 */
public interface SACFinishTaskListener
    extends EventListener {
    /**
     * タスク終了
     * @param ipadress String
     * @param taskInfo TaskInfo
     */
    void notifyFinishTask(String ipadress, TaskInfo taskInfo);

    /**
     * ログイン定義の更新
     * @param loginDefineName ログイン定義名
     */
    void notifyUpdateLoginDefine(String loginDefineName);

}
