package jp.co.cydelix.nms.sac.taskscheduler;

/**
 * Implemented by the component that starts running a task from its TaskInfo.
 */
public interface TaskSchedulerInterface {

    /**
     * startTaskメソッド<br>
     * タスク実行を開始する。
     * @param taskInfo タスク情報
     */
    public abstract void startTask(TaskInfo taskInfo);

}
