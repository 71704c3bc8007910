/*
 * Callback contract for reporting a finished task by name, and for reporting a database access
 * error.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

public interface SACFinishToExecThreadListener {
    /**
     * 他クラスに終了を渡す。
     * @param taskname String
     */
    void notifyFinishTask(String taskname);

    /**
     * DBアクセスエラーが発生したことを他クラスに通知する
     */
    void notifyDBAccessError();
}
