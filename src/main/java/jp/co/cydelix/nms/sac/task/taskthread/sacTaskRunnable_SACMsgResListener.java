/*
 * Forwards each message-response event to sacTaskRunnable_notifyMsgRes on the wrapped
 * SACTaskRunnable.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;

class sacTaskRunnable_SACMsgResListener implements SACMsgResListener {
    SACTaskRunnable adaptee;

    sacTaskRunnable_SACMsgResListener(SACTaskRunnable adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyMsgRes(SACMsgResEvent mre) {
        adaptee.sacTaskRunnable_notifyMsgRes(mre);
    }

    /**
     * Database access errors reported through this listener are dropped and never reach the
     * adaptee.
     */
    public void notifyDBAccessError() {
        //通知しない
    }
}
