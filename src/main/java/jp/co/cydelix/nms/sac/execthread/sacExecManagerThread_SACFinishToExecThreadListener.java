/*
 * Adapter that forwards a task's finish notification, with its task name, and its
 * database-access-error notification to the matching methods of the SACExecManagerThread given at
 * construction.
 */
package jp.co.cydelix.nms.sac.execthread;

import jp.co.cydelix.nms.sac.task.taskthread.SACFinishToExecThreadListener;

class sacExecManagerThread_SACFinishToExecThreadListener
    implements SACFinishToExecThreadListener {
    SACExecManagerThread adaptee;

    sacExecManagerThread_SACFinishToExecThreadListener(SACExecManagerThread adaptee) {
        this.adaptee = adaptee;
    }

    // SACFinishToExecThreadListener override
    public void notifyFinishTask(String taskName) {
        adaptee.sacExecManagerThread_notifyFinishTask(taskName);
    }
    
    public void notifyDBAccessError(){
        adaptee.sacExecManagerThread_notifyDBAccessError();
    }
}
