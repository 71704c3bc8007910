/*
 * Holds the setup button and setup menu flags in one lazily created instance. Every state hook,
 * limited mode included, keeps the button, the menu and the user and basic entries enabled. Only
 * the log setup entry varies: it follows isNotExecute in both mode defaults, follows the value
 * passed to changeSetupLogMenuState, and is forced off in limited mode.
 */
package jp.co.cydelix.nms.sac.viewer.data;

/**
 * タスクビュー ボタン・メニュー制御情報(環境設定ボタン・メニューの制御)に関するクラス.<br>
 */
public class TaskViewMenuStateSetup extends AbstractTaskViewMenuStateItem {
	private static TaskViewMenuStateSetup menuStateSetup = null;

	private boolean enBtnBasicSetup = true;
	private boolean enMenuSetup = true;
	private boolean enMenuSetupUser = true;
	private boolean enMenuSetupBasic = true;
	private boolean enMenuSetupLog = true;

	private TaskViewMenuStateSetup() {}

	static TaskViewMenuStateSetup getInstance()
	{
		if (menuStateSetup == null)
		{
			synchronized (TaskViewMenuStateSetup.class)
			{
				if (menuStateSetup == null)
				{
					menuStateSetup = new TaskViewMenuStateSetup();
				}
			}
		}

		return menuStateSetup;
	}

	boolean isEnabledBtnBasicSetup() {
		return this.enBtnBasicSetup;
	}

	boolean isEnabledMenuSetup() {
		return this.enMenuSetup;
	}

	boolean isEnabledMenuSetupUser() {
		return this.enMenuSetupUser;
	}

	boolean isEnabledMenuSetupBasic() {
		return this.enMenuSetupBasic;
	}

	boolean isEnabledMenuSetupLog() {
		return this.enMenuSetupLog;
	}

	@Override
	void setDefaultStateTask(boolean isNotExecute) {
		this.enBtnBasicSetup = true;
		this.enMenuSetup = true;
		this.enMenuSetupUser = true;
		this.enMenuSetupBasic = true;
		// The log setup entry is the only flag tied to isNotExecute; false disables it.
		this.enMenuSetupLog = isNotExecute;
	}

	@Override
	void setDefaultStateJob(boolean isNotExecute) {
		this.enBtnBasicSetup = true;
		this.enMenuSetup = true;
		this.enMenuSetupUser = true;
		this.enMenuSetupBasic = true;
		this.enMenuSetupLog = isNotExecute;
	}

	@Override
	void changeBtnStateExistTask(boolean state, int taskID) {
		// タスクの有無に依存しない
	}

	void changeSetupLogMenuState(boolean state) {
		this.enMenuSetupLog = state;
	}

	@Override
	void setBtnStateStartLimit() {
		// 制限版でもユーザ管理・基本設定は使える
		this.enBtnBasicSetup = true;
		this.enMenuSetup = true;
		this.enMenuSetupUser = true;
		this.enMenuSetupBasic = true;
		// Unlike the other entries, log setup is disabled in limited mode.
		this.enMenuSetupLog = false;
	}
}
