/*
 * Forwards each message-response event to sacTaskThread_notifyMsgRes on the wrapped SACTaskThread.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;

class sacTaskThread_SACMsgResListener implements SACMsgResListener {
    SACTaskThread adaptee;

    sacTaskThread_SACMsgResListener(SACTaskThread adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyMsgRes(SACMsgResEvent mre) {
        adaptee.sacTaskThread_notifyMsgRes(mre);
    }

    /**
     * Database access errors are swallowed here and are not passed on to the thread.
     */
    public void notifyDBAccessError() {
        //通知しない
    }
}
