/*
 * Background thread that copies a task's status, ending message and next start time into the table
 * model, then refreshes the table panel while keeping the selected row and apply-button state.
 * Both panels may be null and are then skipped; the task, timer manager and model are required.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.ResourceBundle;

class FinishTaskThread extends Thread {

    private static final ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.taskscheduler.Res");

    private TaskSchedulerConfigPanel cp = null;
    private TaskSchedulerTablePanel tp = null;
    private TimerTaskManager timerManager = null;
    private TaskInfo taskInfo = null;
    private TaskSchedulerTableModel model = null;

    FinishTaskThread(TaskSchedulerConfigPanel cp, TaskSchedulerTablePanel tp, TaskInfo taskInfo, TimerTaskManager timerManager, TaskSchedulerTableModel model) {
        this.cp = cp;
        this.tp = tp;
        this.taskInfo = taskInfo;
        this.timerManager = timerManager;
        this.model = model;
    }

    @Override
    public void run() {
        // If any required reference is missing, an application error is logged and nothing is
        // updated.
        if (taskInfo == null || timerManager == null || model == null) {
            Utilities.logging(Utilities.ERR_LOG, res.getString("Msg.ApplicationError.FinishTask"));
            return;
        }
        // Selection and button state are read before the model changes so they can be restored
        // after finishTask redraws the table.
        boolean btnStatus = false;
        int selectedRow = -1;
        if (cp != null) {
            btnStatus = cp.isEnabledToApplyButton();
        }
        if (tp != null) {
            selectedRow = tp.getSelectedRow();
        }
        updateModel();
        if (tp != null) {
            tp.finishTask(selectedRow);
        }
        if (cp != null) {
            cp.setEnabledToApplyButton(btnStatus);
        }
        close();
    }

    private void updateModel() {
        String uniqueKey = taskInfo.getUniqueKey();
        model.setStatus(uniqueKey, taskInfo.getStatus());
        model.setEndingMessage(uniqueKey, taskInfo.getEndingMessage());
        long nextExecTime = timerManager.getScheduledExecutionTime(uniqueKey);
        // A result of -1 leaves the shown start time unchanged.
        if (nextExecTime != -1) {
            model.setStartedTime(uniqueKey, nextExecTime);
        }
    }

    /**
     * Drops every reference so the finished thread no longer keeps the panels and model reachable;
     * a second run would only log the error above.
     */
    private void close() {
        cp = null;
        tp = null;
        taskInfo = null;
        timerManager = null;
        model = null;
    }
}
