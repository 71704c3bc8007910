/*
 * Keeps the enabled flags for the task toolbar buttons and the task menu in one lazily created
 * instance. Both mode defaults switch execute and machine-name collection off. Only
 * changeBtnStateExistTask turns them on, according to whether a task exists and to taskID. Calling
 * a default after that hook clears them again, so the hook has to run after the default to restore
 * them. Limited mode disables all thirteen flags.
 */
package jp.co.cydelix.nms.sac.viewer.data;

/**
 * タスクビュー ボタン・メニュー制御情報(タスクボタン・メニューの制御)に関するクラス.<br>
 */
public class TaskViewMenuStateTask extends AbstractTaskViewMenuStateItem {
	private static TaskViewMenuStateTask menuStateTask = null;

	private boolean enBtnNewTask = true;
	private boolean enBtnExecTask = true;
	private boolean enBtnSaveTask = true;
	private boolean enBtnTaskScheduler = true;
	private boolean enBtnGetMachineNames = true;
	private boolean enMenuTask = true;
	private boolean enMenuTaskNew = true;
	private boolean enMenuTaskExecute = true;
	private boolean enMenuTaskGetMachineNames = true;
	private boolean enMenuTaskSave = true;
	private boolean enMenuTaskReload = true;
	private boolean enMenuTaskClear = true;
	private boolean enMenuTaskScheduler = true;

	private TaskViewMenuStateTask() {}

	static TaskViewMenuStateTask getInstance()
	{
		if (menuStateTask == null)
		{
			synchronized (TaskViewMenuStateTask.class)
			{
				if (menuStateTask == null)
				{
					menuStateTask = new TaskViewMenuStateTask();
				}
			}
		}

		return menuStateTask;
	}

	boolean isEnabledBtnNewTask() {
		return this.enBtnNewTask;
	}

	boolean isEnabledBtnExecTask() {
		return this.enBtnExecTask;
	}

	boolean isEnabledBtnSaveTask() {
		return this.enBtnSaveTask;
	}

	boolean isEnabledBtnTaskScheduler() {
		return this.enBtnTaskScheduler;
	}

	boolean isEnabledBtnGetMachineNames() {
		return this.enBtnGetMachineNames;
	}

	boolean isEnabledMenuTask() {
		return this.enMenuTask;
	}

	boolean isEnabledMenuTaskNew() {
		return this.enMenuTaskNew;
	}

	boolean isEnabledMenuTaskExecute() {
		return this.enMenuTaskExecute;
	}

	boolean isEnabledMenuTaskGetMachineNames() {
		return this.enMenuTaskGetMachineNames;
	}

	boolean isEnabledMenuTaskSave() {
		return this.enMenuTaskSave;
	}

	boolean isEnabledMenuTaskReload() {
		return this.enMenuTaskReload;
	}

	boolean isEnabledMenuTaskClear() {
		return this.enMenuTaskClear;
	}

	boolean isEnabledMenuTaskScheduler() {
		return this.enMenuTaskScheduler;
	}

	@Override
	void setDefaultStateTask(boolean isNotExecute) {
		// 実行・マシン名収集はタスクがある時だけ(changeBtnStateExistTask)
		this.enBtnNewTask = true;
		this.enBtnSaveTask = true;
		this.enBtnTaskScheduler = true;
		this.enMenuTask = true;
		this.enMenuTaskNew = true;
		this.enMenuTaskSave = true;
		this.enMenuTaskReload = true;
		this.enMenuTaskClear = true;
		this.enMenuTaskScheduler = true;
		// These four are exactly the flags changeBtnStateExistTask sets. Nothing in this default
		// depends on isNotExecute.
		this.enBtnExecTask = false;
		this.enBtnGetMachineNames = false;
		this.enMenuTaskExecute = false;
		this.enMenuTaskGetMachineNames = false;
	}

	@Override
	void setDefaultStateJob(boolean isNotExecute) {
		// ジョブ画面では保存とスケジューラのボタンだけ
		this.enBtnSaveTask = true;
		this.enBtnTaskScheduler = true;
		// In job mode the new-task button and the whole task menu are off, including its save and
		// scheduler entries, even though the matching buttons stay on.
		this.enBtnNewTask = false;
		this.enBtnExecTask = false;
		this.enBtnGetMachineNames = false;
		this.enMenuTask = false;
		this.enMenuTaskNew = false;
		this.enMenuTaskExecute = false;
		this.enMenuTaskGetMachineNames = false;
		this.enMenuTaskSave = false;
		this.enMenuTaskReload = false;
		this.enMenuTaskClear = false;
		this.enMenuTaskScheduler = false;
	}

	@Override
	void changeBtnStateExistTask(boolean state, int taskID) {
		// 実行ボタンはタスク画面でもジョブ画面でもタスクが要る
		this.enBtnExecTask = state;
		// The other three also need taskID 0. For example, state true with taskID 1 enables only
		// the execute button.
		this.enBtnGetMachineNames = state && (taskID == 0);
		this.enMenuTaskExecute = state && (taskID == 0);
		this.enMenuTaskGetMachineNames = state && (taskID == 0);
	}

	@Override
	void setBtnStateStartLimit() {
		// Limited mode clears every flag, including the four that the existence hook manages.
		this.enBtnNewTask = false;
		this.enBtnExecTask = false;
		this.enBtnSaveTask = false;
		this.enBtnTaskScheduler = false;
		this.enBtnGetMachineNames = false;
		this.enMenuTask = false;
		this.enMenuTaskNew = false;
		this.enMenuTaskExecute = false;
		this.enMenuTaskGetMachineNames = false;
		this.enMenuTaskSave = false;
		this.enMenuTaskReload = false;
		this.enMenuTaskClear = false;
		this.enMenuTaskScheduler = false;
	}
}
