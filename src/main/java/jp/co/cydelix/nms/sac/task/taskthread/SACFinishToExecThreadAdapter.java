/*
 * No-op implementation of SACFinishToExecThreadListener, so a subclass overrides only the
 * callbacks it needs; events it does not override are ignored.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

public class SACFinishToExecThreadAdapter
    implements SACFinishToExecThreadListener {
    /**
     * 他クラスに終了を渡す。
     * @param taskname String
     */
    public void notifyFinishTask(String taskname) {
    }
    /**
     * DBアクセスエラーが発生したことを他クラスに通知する
     */
    public void notifyDBAccessError() {
    }
}
