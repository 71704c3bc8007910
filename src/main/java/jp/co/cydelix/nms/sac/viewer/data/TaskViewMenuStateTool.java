/*
 * Holds enabled flags for the tool buttons and the tool menu in one lazily created instance. Both
 * mode defaults set the same values. The menu and its TR entries are on, and the Cfg menu is on.
 * Ping and telnet stay off until changeBtnStateExistTask enables them for a present task with
 * taskID 0. The three Cfg sub-entries follow isNotExecute. The reload-trap button is set only by
 * changeReloadTrapMenuState and by limited mode, which turns every flag off.
 * changeToolCfgMenuState sets the Cfg trio together.
 */
package jp.co.cydelix.nms.sac.viewer.data;

/**
 * タスクビュー ボタン・メニュー制御情報(ツールボタン・メニューの制御)に関するクラス.<br>
 */
public class TaskViewMenuStateTool extends AbstractTaskViewMenuStateItem {
	private static TaskViewMenuStateTool menuStateTool = null;

	private boolean enBtnPing = true;
	private boolean enBtnTelnet = true;
	private boolean enBtnReloadTrap = true;
	private boolean enMenuTool = true;
	private boolean enMenuToolPing = true;
	private boolean enMenuToolTelnet = true;
	private boolean enMenuToolTR = true;
	private boolean enMenuToolTRSetup = true;
	private boolean enMenuToolTRExecute = true;
	private boolean enMenuToolCfg = true;
	private boolean enMenuToolCfgCreate = true;
	private boolean enMenuToolCfgEdit = true;
	private boolean enMenuToolCfgDBClear = true;

	private TaskViewMenuStateTool() {}

	static TaskViewMenuStateTool getInstance()
	{
		if (menuStateTool == null)
		{
			synchronized (TaskViewMenuStateTool.class)
			{
				if (menuStateTool == null)
				{
					menuStateTool = new TaskViewMenuStateTool();
				}
			}
		}

		return menuStateTool;
	}

	boolean isEnabledBtnPing() {
		return this.enBtnPing;
	}

	boolean isEnabledBtnTelnet() {
		return this.enBtnTelnet;
	}

	boolean isEnabledBtnReloadTrap() {
		return this.enBtnReloadTrap;
	}

	boolean isEnabledMenuTool() {
		return this.enMenuTool;
	}

	boolean isEnabledMenuToolPing() {
		return this.enMenuToolPing;
	}

	boolean isEnabledMenuToolTelnet() {
		return this.enMenuToolTelnet;
	}

	boolean isEnabledMenuToolTR() {
		return this.enMenuToolTR;
	}

	boolean isEnabledMenuToolTRSetup() {
		return this.enMenuToolTRSetup;
	}

	boolean isEnabledMenuToolTRExecute() {
		return this.enMenuToolTRExecute;
	}

	boolean isEnabledMenuToolCfg() {
		return this.enMenuToolCfg;
	}

	boolean isEnabledMenuToolCfgCreate() {
		return this.enMenuToolCfgCreate;
	}

	boolean isEnabledMenuToolCfgEdit() {
		return this.enMenuToolCfgEdit;
	}

	boolean isEnabledMenuToolCfgDBClear() {
		return this.enMenuToolCfgDBClear;
	}

	@Override
	void setDefaultStateTask(boolean isNotExecute) {
		// trapリロードはchangeReloadTrapMenuStateだけが変える
		this.enMenuTool = true;
		this.enMenuToolTR = true;
		this.enMenuToolTRSetup = true;
		this.enMenuToolTRExecute = true;
		this.enMenuToolCfg = true;
		this.enBtnPing = false;
		this.enBtnTelnet = false;
		this.enMenuToolPing = false;
		this.enMenuToolTelnet = false;
		// For example, isNotExecute false disables create, edit and DB clear, while the Cfg menu
		// itself stays enabled.
		this.enMenuToolCfgCreate = isNotExecute;
		this.enMenuToolCfgEdit = isNotExecute;
		this.enMenuToolCfgDBClear = isNotExecute;
	}

	@Override
	void setDefaultStateJob(boolean isNotExecute) {
		this.enMenuTool = true;
		this.enMenuToolTR = true;
		this.enMenuToolTRSetup = true;
		this.enMenuToolTRExecute = true;
		this.enMenuToolCfg = true;
		this.enBtnPing = false;
		this.enBtnTelnet = false;
		this.enMenuToolPing = false;
		this.enMenuToolTelnet = false;
		this.enMenuToolCfgCreate = isNotExecute;
		this.enMenuToolCfgEdit = isNotExecute;
		this.enMenuToolCfgDBClear = isNotExecute;
	}

	@Override
	void changeBtnStateExistTask(boolean state, int taskID) {
		// All four use the same condition. State false, or any taskID other than 0, turns them all
		// off.
		this.enBtnPing = state && (taskID == 0);
		this.enBtnTelnet = state && (taskID == 0);
		this.enMenuToolPing = state && (taskID == 0);
		this.enMenuToolTelnet = state && (taskID == 0);
	}

	/**
	 * Within this class, this is the only way to turn the reload-trap button back on after limited
	 * mode cleared it.
	 */
	void changeReloadTrapMenuState(boolean state) {
		this.enBtnReloadTrap = state;
	}

	void changeToolCfgMenuState(boolean state) {
		this.enMenuToolCfgCreate = state;
		this.enMenuToolCfgEdit = state;
		this.enMenuToolCfgDBClear = state;
	}

	@Override
	void setBtnStateStartLimit() {
		// Limited mode clears all thirteen flags. This includes reload-trap, which the mode
		// defaults leave alone.
		this.enBtnPing = false;
		this.enBtnTelnet = false;
		this.enBtnReloadTrap = false;
		this.enMenuTool = false;
		this.enMenuToolPing = false;
		this.enMenuToolTelnet = false;
		this.enMenuToolTR = false;
		this.enMenuToolTRSetup = false;
		this.enMenuToolTRExecute = false;
		this.enMenuToolCfg = false;
		this.enMenuToolCfgCreate = false;
		this.enMenuToolCfgEdit = false;
		this.enMenuToolCfgDBClear = false;
	}
}
