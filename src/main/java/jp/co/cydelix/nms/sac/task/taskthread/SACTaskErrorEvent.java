package jp.co.cydelix.nms.sac.task.taskthread;

import java.util.EventObject;

/**
 * タスクエラーイベント（エラーの起きたタスク名を実行を仕切っているものに伝える）
 */
public class SACTaskErrorEvent extends EventObject {

    /** タスク名 */
    private String taskName = null;

    /**
     * SACTaskErrorEventクラスを構築します
     * @param source イベント発生元
     * @param taskName タスク名
     */
    public SACTaskErrorEvent(Object source, String taskName) {
        super(source);
        this.taskName = taskName;
    }

    /**
     * タスク名を取得するメソッド
     * @return タスク名
     */
    public String getTaskName() {
        return taskName;
    }
}
