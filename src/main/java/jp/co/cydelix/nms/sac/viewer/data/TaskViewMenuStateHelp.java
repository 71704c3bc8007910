/*
 * Holds the enabled flags for the help menu and its items in one lazily created instance. Every
 * state hook sets all four flags back to true, so these entries stay enabled in task, job and
 * limited modes. The task-existence hook leaves them untouched.
 */
package jp.co.cydelix.nms.sac.viewer.data;

/**
 * タスクビュー ボタン・メニュー制御情報(ヘルプメニューの制御)に関するクラス.<br>
 */
public class TaskViewMenuStateHelp extends AbstractTaskViewMenuStateItem {
	private static TaskViewMenuStateHelp menuStateHelp = null;

	private boolean enMenuHelp = true;
	private boolean enMenuHelpHelp = true;
	private boolean enMenuHelpAddLicense = true;
	private boolean enMenuHelpVersion = true;

	private TaskViewMenuStateHelp() {}

	/**
	 * The outer null test skips locking once the instance exists. The inner test, under the class
	 * lock, keeps two first callers from each building an instance.
	 */
	static TaskViewMenuStateHelp getInstance()
	{
		if (menuStateHelp == null)
		{
			synchronized (TaskViewMenuStateHelp.class)
			{
				if (menuStateHelp == null)
				{
					menuStateHelp = new TaskViewMenuStateHelp();
				}
			}
		}

		return menuStateHelp;
	}

	boolean isEnabledMenuHelp() {
		return this.enMenuHelp;
	}

	boolean isEnabledMenuHelpHelp() {
		return this.enMenuHelpHelp;
	}

	boolean isEnabledMenuHelpAddLicense() {
		return this.enMenuHelpAddLicense;
	}

	boolean isEnabledMenuHelpVersion() {
		return this.enMenuHelpVersion;
	}

	@Override
	void setDefaultStateTask(boolean isNotExecute) {
		// isNotExecute is ignored here, as in every hook of this class.
		this.enMenuHelp = true;
		this.enMenuHelpHelp = true;
		this.enMenuHelpAddLicense = true;
		this.enMenuHelpVersion = true;
	}

	@Override
	void setDefaultStateJob(boolean isNotExecute) {
		this.enMenuHelp = true;
		this.enMenuHelpHelp = true;
		this.enMenuHelpAddLicense = true;
		this.enMenuHelpVersion = true;
	}

	@Override
	void changeBtnStateExistTask(boolean state, int taskID) {
		// タスクの有無に依存しない
	}

	@Override
	void setBtnStateStartLimit() {
		// 制限版でもライセンス追加はできる
		this.enMenuHelp = true;
		this.enMenuHelpHelp = true;
		this.enMenuHelpAddLicense = true;
		this.enMenuHelpVersion = true;
	}
}
