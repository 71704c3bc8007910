/*
 * Adapter that forwards message-result events to the given SACExecManagerThread.
 * Database-access-error notifications arriving through this listener are ignored.
 */
package jp.co.cydelix.nms.sac.execthread;

import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;

class sacExecManagerThread_SACMsgResListener implements SACMsgResListener {
    SACExecManagerThread adaptee;

    sacExecManagerThread_SACMsgResListener(SACExecManagerThread adaptee) {
        this.adaptee = adaptee;
    }

    // SACMsgResListener override
    public void notifyMsgRes(SACMsgResEvent mre) {
        adaptee.sacExecManagerThread_notifyMsgRes(mre);
    }

    public void notifyDBAccessError(){
    }
}
