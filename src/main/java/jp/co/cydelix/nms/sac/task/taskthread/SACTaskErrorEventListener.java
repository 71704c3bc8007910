/*
 * EventListener with one callback, taskErrorHappened, which receives an SACTaskErrorEvent
 * describing the task error.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import java.util.EventListener;

public interface SACTaskErrorEventListener extends EventListener{

    /**
     * error処理（実行を仕切っているものに伝える）
     * @param errorEvent errorイベント
     */
    public void taskErrorHappened(SACTaskErrorEvent errorEvent);
}
