/*
 * Keeps the job menu's enabled flags in one lazily created instance. The task-mode default and
 * limited mode both disable the whole menu. The job-mode default enables the menu, clear and
 * scheduler. Execute stays off until changeBtnStateExistTask reports a task.
 */
package jp.co.cydelix.nms.sac.viewer.data;

/**
 * タスクビュー ボタン・メニュー制御情報(ジョブメニューの制御)に関するクラス.<br>
 */
public class TaskViewMenuStateJob extends AbstractTaskViewMenuStateItem {
	private static TaskViewMenuStateJob menuStateJob = null;

	private boolean enMenuJob = true;
	private boolean enMenuJobExecute = true;
	private boolean enMenuJobClear = true;
	private boolean enMenuJobScheduler = true;

	private TaskViewMenuStateJob() {}

	static TaskViewMenuStateJob getInstance()
	{
		if (menuStateJob == null)
		{
			synchronized (TaskViewMenuStateJob.class)
			{
				if (menuStateJob == null)
				{
					menuStateJob = new TaskViewMenuStateJob();
				}
			}
		}

		return menuStateJob;
	}

	boolean isEnabledMenuJob() {
		return this.enMenuJob;
	}

	boolean isEnabledMenuJobExecute() {
		return this.enMenuJobExecute;
	}

	boolean isEnabledMenuJobClear() {
		return this.enMenuJobClear;
	}

	boolean isEnabledMenuJobScheduler() {
		return this.enMenuJobScheduler;
	}

	@Override
	void setDefaultStateTask(boolean isNotExecute) {
		this.enMenuJob = false;
		this.enMenuJobExecute = false;
		this.enMenuJobClear = false;
		this.enMenuJobScheduler = false;
	}

	@Override
	void setDefaultStateJob(boolean isNotExecute) {
		this.enMenuJob = true;
		this.enMenuJobClear = true;
		this.enMenuJobScheduler = true;
		// Execute starts disabled in job mode and is turned on only by changeBtnStateExistTask.
		this.enMenuJobExecute = false;
	}

	@Override
	void changeBtnStateExistTask(boolean state, int taskID) {
		// Enabled only when a task exists and taskID is 1. For example, state true with taskID 0
		// gives false, unlike the task menu's checks for taskID 0.
		this.enMenuJobExecute = state && (taskID == 1);
	}

	@Override
	void setBtnStateStartLimit() {
		this.enMenuJob = false;
		this.enMenuJobExecute = false;
		this.enMenuJobClear = false;
		this.enMenuJobScheduler = false;
	}
}
