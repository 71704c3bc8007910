/*
 * Tracks enabled flags for the log-view button and the log menu with its DB entries in one lazily
 * created instance. Both mode defaults enable the menu and the view entries and tie the three DB
 * entries to isNotExecute. Limited mode turns every flag off. Afterwards callers adjust the view
 * pair with changeStateLogView or changeBtnStateOpenLogView, and the DB trio with
 * changeLogDBMenuState.
 */
package jp.co.cydelix.nms.sac.viewer.data;

/**
 * タスクビュー ボタン・メニュー制御情報(ログボタン・メニューの制御)に関するクラス.<br>
 */
public class TaskViewMenuStateLog extends AbstractTaskViewMenuStateItem {
	private static TaskViewMenuStateLog menuStateLog = null;

	private boolean enBtnLogView = true;
	private boolean enMenuLog = true;
	private boolean enMenuLogView = true;
	private boolean enMenuLogDB = true;
	private boolean enMenuLogDBChange = true;
	private boolean enMenuLogDBClear = true;

	private TaskViewMenuStateLog() {}

	static TaskViewMenuStateLog getInstance()
	{
		if (menuStateLog == null)
		{
			synchronized (TaskViewMenuStateLog.class)
			{
				if (menuStateLog == null)
				{
					menuStateLog = new TaskViewMenuStateLog();
				}
			}
		}

		return menuStateLog;
	}

	boolean isEnabledBtnLogView() {
		return this.enBtnLogView;
	}

	boolean isEnabledMenuLog() {
		return this.enMenuLog;
	}

	boolean isEnabledMenuLogView() {
		return this.enMenuLogView;
	}

	boolean isEnabledMenuLogDB() {
		return this.enMenuLogDB;
	}

	boolean isEnabledMenuLogDBChange() {
		return this.enMenuLogDBChange;
	}

	boolean isEnabledMenuLogDBClear() {
		return this.enMenuLogDBClear;
	}

	@Override
	void setDefaultStateTask(boolean isNotExecute) {
		this.enMenuLog = true;
		this.enBtnLogView = true;
		this.enMenuLogView = true;
		// With isNotExecute false, the DB menu, change and clear entries are all disabled
		// together; with true all three are enabled.
		this.enMenuLogDB = isNotExecute;
		this.enMenuLogDBChange = isNotExecute;
		this.enMenuLogDBClear = isNotExecute;
	}

	@Override
	void setDefaultStateJob(boolean isNotExecute) {
		this.enMenuLog = true;
		this.enBtnLogView = true;
		this.enMenuLogView = true;
		this.enMenuLogDB = isNotExecute;
		this.enMenuLogDBChange = isNotExecute;
		this.enMenuLogDBClear = isNotExecute;
	}

	@Override
	void changeBtnStateExistTask(boolean state, int taskID) {
		// タスクの有無に依存しない
	}

	/**
	 * Same effect as changeBtnStateOpenLogView with the argument inverted. Passing false here
	 * matches passing true there.
	 */
	void changeStateLogView(boolean state) {
		// false:ログビュー表示中
		this.enBtnLogView = state;
		this.enMenuLogView = state;
	}

	void changeBtnStateOpenLogView(boolean openLogView) {
		// While a log view is open, both the button and the menu item are off; closing it turns
		// both back on.
		this.enBtnLogView = !openLogView;
		this.enMenuLogView = !openLogView;
	}

	void changeLogDBMenuState(boolean state) {
		this.enMenuLogDB = state;
		this.enMenuLogDBChange = state;
		this.enMenuLogDBClear = state;
	}

	@Override
	void setBtnStateStartLimit() {
		this.enBtnLogView = false;
		this.enMenuLog = false;
		this.enMenuLogView = false;
		this.enMenuLogDB = false;
		this.enMenuLogDBChange = false;
		this.enMenuLogDBClear = false;
	}
}
