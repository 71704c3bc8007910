/*
 * Keeps the current tab ID, a log view flag and an execution flag, and passes every button or menu
 * enable query and state change on to the area singletons (File, Edit, Setup, Task, Job, Tool,
 * Log, Help), which hold the actual flags. UI queries go straight through to the area object that
 * owns the item. setDefaultState reads the start state from LicenseManager. On a normal start it
 * chooses task or job defaults by tabID and then reapplies the held log view flag; on a limited
 * start it sends every area its limit settings instead. setTabID and setIsExecute only store
 * values, so they change buttons only on the next default or change call that reads them.
 */
package jp.co.cydelix.nms.sac.viewer.data;

import jp.co.cydelix.nms.sac.viewer.LicenseManager;
import jp.co.cydelix.nms.sac.viewer.SACViewerInterface;

/**
 * タスクビューのボタン・メニューの状態変化を受け取るクラス.<br>
 * <br>
 * ボタン・メニューの有効・無効、再描画等を行う.<br>
 *
 */
public class TaskViewMenuState implements SACViewerInterface
{
	/**
	 * Single shared instance, created lazily by getInstance; the area objects are reached through
	 * their own getInstance, so the button flags live there, not here.
	 */
	private static TaskViewMenuState menuState = null;
	/**
	 * Current tab, starting at 0. setDefaultState treats 1 as the job screen and any other value
	 * as the task screen, while the Edit and File areas enable items only when it is 0.
	 */
	private int tabID = 0;
	/**
	 * Log view flag set by changeStateLogView and handed to the Log area after normal-start
	 * defaults; false until that method is first called.
	 */
	private boolean openLogView = false;
	/**
	 * Value handed to every area's setDefaultStateTask or setDefaultStateJob; starts true and is
	 * replaced only by setIsExecute.
	 */
	private boolean isNotExecute = true;

	/**
	 * コンストラクタ.<br>
	 */
	private TaskViewMenuState()
	{
	}

	/**
	 * インスタンス取得.<br>
	 *
	 * @return menuState 当クラスのインスタンス
	 */
	public static TaskViewMenuState getInstance()
	{
		// The first check skips the lock once the instance exists, so ordinary calls do not
		// synchronize.
		if (menuState == null)
		{
			synchronized (TaskViewMenuState.class)
			{
				// The second check, under the class lock, keeps two threads that both saw null
				// from creating two instances.
				if (menuState == null)
				{
					menuState = new TaskViewMenuState();
				}
			}
		}

		return menuState;
	}

	/**
	 * タブIDの取得.
	 *
	 * @return tabID
	 */
	public int getTabID()
	{
		return tabID;
	}

	/**
	 * タブIDの設定.
	 *
	 * @param _tabID タブID
	 */
	public void setTabID(int _tabID)
	{
		// Only stores the ID; nothing is redrawn or reset here, so a new tab affects buttons on
		// the next setDefaultState, changeBtnStateExistTask or changePasteMenuState call.
		tabID = _tabID;
	}

	/**
	 * タスク定義読込ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnImportTaskDefine() {
		// This class holds no button flags: this query and every one below return the value kept
		// by the area singleton named in the call. A flag therefore changes only through that
		// area's setters or its default, change and limit methods.
		return TaskViewMenuStateFile.getInstance().isEnabledBtnImportTaskDefine();
	}

	/**
	 * コピーボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnCopy() {
		// After changeBtnStateExistTask(true) with tabID 0 copy becomes true; with any other tab,
		// or with false, it becomes false.
		return TaskViewMenuStateEdit.getInstance().isEnabledBtnCopy();
	}

	/**
	 * ペーストボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnPaste() {
		// Paste becomes true only after changePasteMenuState(true) with tabID 0; both defaults and
		// the limited start set it false.
		return TaskViewMenuStateEdit.getInstance().isEnabledBtnPaste();
	}

	/**
	 * 削除ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnDel() {
		return TaskViewMenuStateEdit.getInstance().isEnabledBtnDel();
	}

	/**
	 * 基本設定ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnBasicSetup() {
		return TaskViewMenuStateSetup.getInstance().isEnabledBtnBasicSetup();
	}

	/**
	 * タスク編集ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnNewTask() {
		return TaskViewMenuStateTask.getInstance().isEnabledBtnNewTask();
	}

	/**
	 * タスク実行ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnExecTask() {
		return TaskViewMenuStateTask.getInstance().isEnabledBtnExecTask();
	}

	/**
	 * タスク保存ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnSaveTask() {
		return TaskViewMenuStateTask.getInstance().isEnabledBtnSaveTask();
	}

	/**
	 * タスクスケジューラ ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnTaskScheduler() {
		return TaskViewMenuStateTask.getInstance().isEnabledBtnTaskScheduler();
	}

	/**
	 * マシン名収集 ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnGetMachineNames() {
		return TaskViewMenuStateTask.getInstance().isEnabledBtnGetMachineNames();
	}

	/**
	 * Pingボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnPing() {
		// Tool area flags, also changed by changeReloadTrapMenuState and changeToolCfgMenuState
		// without a default call.
		return TaskViewMenuStateTool.getInstance().isEnabledBtnPing();
	}

	/**
	 * Telnetボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnTelnet() {
		return TaskViewMenuStateTool.getInstance().isEnabledBtnTelnet();
	}

	/**
	 * trapリロードボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnReloadTrap() {
		return TaskViewMenuStateTool.getInstance().isEnabledBtnReloadTrap();
	}

	/**
	 * ログビューボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledBtnLogView() {
		// Log area flag, influenced by changeStateLogView and by the log view flag reapplied in
		// setDefaultState.
		return TaskViewMenuStateLog.getInstance().isEnabledBtnLogView();
	}

	/**
	 * [ファイル]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuFile() {
		// True after either default and also after the limited start, which keeps the File menu
		// itself on.
		return TaskViewMenuStateFile.getInstance().isEnabledMenuFile();
	}

	/**
	 * [ファイル]-[取込]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuFileImport() {
		return TaskViewMenuStateFile.getInstance().isEnabledMenuFileImport();
	}

	/**
	 * [ファイル]-[取込]-[IPリスト(WF可)(.CSV）]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuFileImportIPList() {
		// False after both defaults and the limited start; changeBtnStateExistTask(true) with
		// tabID 0 is what turns it on.
		return TaskViewMenuStateFile.getInstance().isEnabledMenuFileImportIPList();
	}

	/**
	 * [ファイル]-[取込]-[タスク定義（.XML）]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuFileImportTaskDefine() {
		return TaskViewMenuStateFile.getInstance().isEnabledMenuFileImportTaskDefine();
	}

	/**
	 * [ファイル]-[取出]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuFileExport() {
		return TaskViewMenuStateFile.getInstance().isEnabledMenuFileExport();
	}

	/**
	 * [ファイル]-[取出]-[IPリスト (.CSV)]メニュー/ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuFileExportIPList() {
		// True after task defaults, false after job defaults and after the limited start.
		return TaskViewMenuStateFile.getInstance().isEnabledMenuFileExportIPList();
	}

	/**
	 * [ファイル]-[取出]-[タスク定義 (.XML）]メニュー/ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuFileExportTaskDefine() {
		return TaskViewMenuStateFile.getInstance().isEnabledMenuFileExportTaskDefine();
	}

	/**
	 * ファイル-[終了]○メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuFileExit() {
		return TaskViewMenuStateFile.getInstance().isEnabledMenuFileExit();
	}

	/**
	 * [編集]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuEdit() {
		return TaskViewMenuStateEdit.getInstance().isEnabledMenuEdit();
	}

	/**
	 * [編集]-[コピー]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuEditCopy() {
		return TaskViewMenuStateEdit.getInstance().isEnabledMenuEditCopy();
	}

	/**
	 * [編集]-[ペースト]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuEditPaste() {
		return TaskViewMenuStateEdit.getInstance().isEnabledMenuEditPaste();
	}

	/**
	 * [編集]-[削除]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuEditDel() {
		return TaskViewMenuStateEdit.getInstance().isEnabledMenuEditDel();
	}

	/**
	 * [システム設定]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuSetup() {
		return TaskViewMenuStateSetup.getInstance().isEnabledMenuSetup();
	}

	/**
	 * [システム設定]-[ユーザ設定]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuSetupUser() {
		return TaskViewMenuStateSetup.getInstance().isEnabledMenuSetupUser();
	}

	/**
	 * [システム設定]-[基本設定]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuSetupBasic() {
		return TaskViewMenuStateSetup.getInstance().isEnabledMenuSetupBasic();
	}

	/**
	 * [システム設定]-[ログ設定]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuSetupLog() {
		return TaskViewMenuStateSetup.getInstance().isEnabledMenuSetupLog();
	}

	/**
	 * [タスク]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuTask() {
		return TaskViewMenuStateTask.getInstance().isEnabledMenuTask();
	}

	/**
	 * [タスク]-[新しいタスク]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuTaskNew() {
		return TaskViewMenuStateTask.getInstance().isEnabledMenuTaskNew();
	}

	/**
	 * [タスク]-[タスク実行]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuTaskExecute() {
		return TaskViewMenuStateTask.getInstance().isEnabledMenuTaskExecute();
	}

	/**
	 * [タスク]-[マシン名収集]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuTaskGetMachineNames() {
		return TaskViewMenuStateTask.getInstance().isEnabledMenuTaskGetMachineNames();
	}

	/**
	 * [タスク]-[タスク保存]メニューの有効/無効状態取得.
	 *
	 * @return 有効/無効
	 */
	public boolean isEnabledMenuTaskSave() {
		return TaskViewMenuStateTask.getInstance().isEnabledMenuTaskSave();
	}

	/**
	 * [タスク]-[タスク再読み込み]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuTaskReload() {
		return TaskViewMenuStateTask.getInstance().isEnabledMenuTaskReload();
	}

	/**
	 * [タスク]-[タスク消去]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuTaskClear() {
		return TaskViewMenuStateTask.getInstance().isEnabledMenuTaskClear();
	}

	/**
	 * [タスク]-[タスクスケジューラ]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuTaskScheduler() {
		return TaskViewMenuStateTask.getInstance().isEnabledMenuTaskScheduler();
	}

	/**
	 * [ジョブ]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuJob() {
		return TaskViewMenuStateJob.getInstance().isEnabledMenuJob();
	}

	/**
	 * [ジョブ]-[ジョブ実行]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuJobExecute() {
		return TaskViewMenuStateJob.getInstance().isEnabledMenuJobExecute();
	}

	/**
	 * [ジョブ]-[ジョブ消去]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuJobClear() {
		return TaskViewMenuStateJob.getInstance().isEnabledMenuJobClear();
	}

	/**
	 * [ジョブ]-[ジョブスケジューラ]メニューの有効/無効状態取得.
	 *
	 * @return 有効/無効
	 */
	public boolean isEnabledMenuJobScheduler() {
		return TaskViewMenuStateJob.getInstance().isEnabledMenuJobScheduler();
	}

	/**
	 * [ツール]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuTool() {
		return TaskViewMenuStateTool.getInstance().isEnabledMenuTool();
	}

	/**
	 * [ツール]-[PING]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuToolPing() {
		return TaskViewMenuStateTool.getInstance().isEnabledMenuToolPing();
	}

	/**
	 * [ツール]-[Telnet]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuToolTelnet() {
		return TaskViewMenuStateTool.getInstance().isEnabledMenuToolTelnet();
	}

	/**
	 * [ツール]-[TR]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuToolTR() {
		return TaskViewMenuStateTool.getInstance().isEnabledMenuToolTR();
	}

	/**
	 * [ツール]-[TR]-[Setup]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuToolTRSetup() {
		return TaskViewMenuStateTool.getInstance().isEnabledMenuToolTRSetup();
	}

	/**
	 * [ツール]-[TR]-[TR実行]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuToolTRExecute() {
		return TaskViewMenuStateTool.getInstance().isEnabledMenuToolTRExecute();
	}

	/**
	 * [ツール]-[.cfg]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuToolCfg() {
		return TaskViewMenuStateTool.getInstance().isEnabledMenuToolCfg();
	}

	/**
	 * [ツール]-[.cfg]-[.cfg作成]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuToolCfgCreate() {
		return TaskViewMenuStateTool.getInstance().isEnabledMenuToolCfgCreate();
	}

	/**
	 * [ツール]-[.cfg]-[.cfg変換]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuToolCfgEdit() {
		return TaskViewMenuStateTool.getInstance().isEnabledMenuToolCfgEdit();
	}

	/**
	 * [ツール]-[.cfg]-[cfgDBクリア]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuToolCfgDBClear() {
		return TaskViewMenuStateTool.getInstance().isEnabledMenuToolCfgDBClear();
	}

	/**
	 * [ログ]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuLog() {
		return TaskViewMenuStateLog.getInstance().isEnabledMenuLog();
	}

	/**
	 * [ログ]-[ログビュー]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuLogView() {
		return TaskViewMenuStateLog.getInstance().isEnabledMenuLogView();
	}

	/**
	 * [ログ]-[DB]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuLogDB() {
		return TaskViewMenuStateLog.getInstance().isEnabledMenuLogDB();
	}

	/**
	 * [ログ]-[DB]-[ログデータ変更]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuLogDBChange() {
		return TaskViewMenuStateLog.getInstance().isEnabledMenuLogDBChange();
	}

	/**
	 * [ログ]-[DB]-[ログデータ全削除]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuLogDBClear() {
		return TaskViewMenuStateLog.getInstance().isEnabledMenuLogDBClear();
	}

	/**
	 * [ヘルプ]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuHelp() {
		return TaskViewMenuStateHelp.getInstance().isEnabledMenuHelp();
	}

	/**
	 * [ヘルプ]-[ヘルプ]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuHelpHelp() {
		return TaskViewMenuStateHelp.getInstance().isEnabledMenuHelpHelp();
	}

	/**
	 * [ヘルプ]-[ライセンス追加]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuHelpAddLicense() {
		return TaskViewMenuStateHelp.getInstance().isEnabledMenuHelpAddLicense();
	}

	/**
	 * [ヘルプ]-[バージョン情報]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	public boolean isEnabledMenuHelpVersion() {
		return TaskViewMenuStateHelp.getInstance().isEnabledMenuHelpVersion();
	}

	/**
	 * ボタン・メニューの初期状態を設定する.<br>
	 */
	public void setDefaultState()
	{
		//起動状態の取得
		int startValue = LicenseManager.getInstance().getStartState();

		//起動状態を識別
		switch (startValue)
		{
			//通常起動の場合
			case 0:
				// Example: tabID 1 gives job defaults, tabID 0 or 2 gives task defaults. The held
				// log view flag is passed to the Log area only after either branch has run, so it
				// is applied after that area's defaults.
				switch (tabID)
				{
					//ジョブ画面
					case 1:
						//各クラスの初期状態設定メソッドを呼び出す
						setDefaultStateJob();
						break;

					//その他の画面
					default:
						//各クラスの初期状態設定メソッドを呼び出す
						setDefaultStateTask();
						break;
				}

				//ログビューボタン・メニューの有効/無効状態を変更
				changeBtnStateOpenLogView();
				break;
				
			//制限版起動の場合
			case 1:
				//ボタン・メニューの状態設定を呼び出す
				setBtnStateStartLimit();
				// The limited path uses only the limit settings; tabID, isNotExecute and the log
				// view flag are not read.
				break;
				
			//開始状態に誤りがある時は何もしない
			default:
				// Any start state other than 0 or 1 leaves every flag as it was.
				break;
		}
	}

	/**
	 * ボタン・メニューの初期状態を設定する.<br>
	 * タスク画面用.<br>
	 */
	private void setDefaultStateTask()
	{
		//ボタン・メニューの状態を変更（タスク画面用）
		TaskViewMenuStateFile.getInstance().setDefaultStateTask(isNotExecute);
		// Every area gets the same isNotExecute value; tabID is not passed because the caller has
		// already chosen the task branch.
		TaskViewMenuStateEdit.getInstance().setDefaultStateTask(isNotExecute);
		TaskViewMenuStateSetup.getInstance().setDefaultStateTask(isNotExecute);
		TaskViewMenuStateTask.getInstance().setDefaultStateTask(isNotExecute);
		TaskViewMenuStateJob.getInstance().setDefaultStateTask(isNotExecute);
		TaskViewMenuStateTool.getInstance().setDefaultStateTask(isNotExecute);
		TaskViewMenuStateLog.getInstance().setDefaultStateTask(isNotExecute);
		TaskViewMenuStateHelp.getInstance().setDefaultStateTask(isNotExecute);
	}

	/**
	 * ボタン・メニューの初期状態を設定する.<br>
	 * ジョブ画面用.<br>
	 */
	private void setDefaultStateJob()
	{
		//ボタン・メニューの状態を変更（ジョブ画面用）
		TaskViewMenuStateFile.getInstance().setDefaultStateJob(isNotExecute);
		// Same fan-out as the task version; in the File area the only difference is that the IP
		// list export is turned off.
		TaskViewMenuStateEdit.getInstance().setDefaultStateJob(isNotExecute);
		TaskViewMenuStateSetup.getInstance().setDefaultStateJob(isNotExecute);
		TaskViewMenuStateTask.getInstance().setDefaultStateJob(isNotExecute);
		TaskViewMenuStateJob.getInstance().setDefaultStateJob(isNotExecute);
		TaskViewMenuStateTool.getInstance().setDefaultStateJob(isNotExecute);
		TaskViewMenuStateLog.getInstance().setDefaultStateJob(isNotExecute);
		TaskViewMenuStateHelp.getInstance().setDefaultStateJob(isNotExecute);
	}

	/**
	 * ログビューボタン・メニューの状態変更を行う.<br>
	 *
	 * @param state ログビューが開いているならtrue。そうでなければfalse。
	 *
	 */
	public void changeStateLogView(boolean state)
	{
		//ログビューの状態を入れ替える
		openLogView = !state;

		// openLogView holds the inverse of the state passed in, while the Log area gets the state
		// itself. For example, state true stores false, so a later normal-start setDefaultState
		// passes false to changeBtnStateOpenLogView.
		TaskViewMenuStateLog.getInstance().changeStateLogView(state);
	}

	/**
	 * ログビューボタン・メニューの状態変更を行う.<br>
	 * <br>
	 * 保持しているログビューの状態に従って変更する.<br>
	 */
	private void changeBtnStateOpenLogView()
	{
		// Reads openLogView as last set by changeStateLogView, or false if that has never run.
		TaskViewMenuStateLog.getInstance().changeBtnStateOpenLogView(openLogView);
	}

	/**
	 * ボタン・メニューの有効/無効状態変更.<br>
	 * <br>
	 * @param state　有効にするならtrue。無効にするならfalse。
	 */
	public void changeBtnStateExistTask(boolean state) {
		// Each area receives the current tabID and decides per item. For example, state true with
		// tabID 1 sets Edit copy, delete and the edit menu to false, and sets File's IP list
		// import to false.
		TaskViewMenuStateFile.getInstance().changeBtnStateExistTask(state, tabID);
		TaskViewMenuStateEdit.getInstance().changeBtnStateExistTask(state, tabID);
		TaskViewMenuStateSetup.getInstance().changeBtnStateExistTask(state, tabID);
		TaskViewMenuStateTask.getInstance().changeBtnStateExistTask(state, tabID);
		TaskViewMenuStateJob.getInstance().changeBtnStateExistTask(state, tabID);
		TaskViewMenuStateTool.getInstance().changeBtnStateExistTask(state, tabID);
		TaskViewMenuStateLog.getInstance().changeBtnStateExistTask(state, tabID);
		TaskViewMenuStateHelp.getInstance().changeBtnStateExistTask(state, tabID);
	}

	/**
	 * LOGのDBに関するメニュー状態を変更.<br>
	 * <br>
	 * @param state コネクションが生存しているならtrue。そうでなければfalse。
	 */
	public void changeLogDBMenuState(boolean state)
	{
		// Only the Log area is told; setIsExecute also calls this with the execution flag.
		TaskViewMenuStateLog.getInstance().changeLogDBMenuState(state);
	}

	/**
	 * [ペースト]ボタン・メニューの状態変更を行う.<br>
	 * <br>
	 * @param state ペースト状態ならtrueそうでなければfalse。
	 */
	public void changePasteMenuState(boolean state) {
		// Edit acts only when state is true and tabID is 0; false, or any other tab, leaves paste
		// as it was.
		TaskViewMenuStateEdit.getInstance().changePasteMenuState(state, tabID);
	}

	/**
	 * [trapリロード]ボタン・メニューの状態変更を行う.<br>
	 * <br>
	 * @param state ジョブが実行状態ならtrueそうでなければfalse。
	 */
	public void changeReloadTrapMenuState(boolean state) {
		// Only the Tool area is updated; tabID is not consulted.
		TaskViewMenuStateTool.getInstance().changeReloadTrapMenuState(state);
	}

	/**
	 * [環境設定]-[ログ設定]メニューの状態変更を行う.<br>
	 * <br>
	 * @param state ジョブが実行状態ならtrueそうでなければfalse。
	 */
	public void changeSetupLogMenuState(boolean state) {
		TaskViewMenuStateSetup.getInstance().changeSetupLogMenuState(state);
	}

	/**
	 * [ツール]-[.cfg]-[.cfg作成]メニューの状態変更を行う.<br>
	 * <br>
	 * @param state ジョブが実行状態ならtrueそうでなければfalse。
	 */
	public void changeToolCfgMenuState(boolean state) {
		TaskViewMenuStateTool.getInstance().changeToolCfgMenuState(state);
	}

	/**
	 * boolean isNotExecute を設定する
	 * @param isExecute
	 */
	public void setIsExecute(boolean isExecute) {
		// Stores the argument as isNotExecute, the value later passed to the default methods. The
		// same value goes straight to the Log DB, log setup and cfg menu updates, which take
		// effect now rather than at the next default call.
		this.isNotExecute = isExecute;
		// 以下各メニューの制御
		// LogのDB
		changeLogDBMenuState(isExecute);
		// 環境設定]-[ログ設定]
		changeSetupLogMenuState(isExecute);
		// ツール]-[.cfg]-[.cfg作成]メニューの状態
		changeToolCfgMenuState(isExecute);
	}

	/**
	 * 追加機能のボタン・メニューの状態を設定する.<br>
	 * <br>
	 */
	public void setBtnStateStart(int status) {
		// Status 0 runs setDefaultState, which reads the start state from LicenseManager again
		// instead of using status. For example, status 0 while LicenseManager reports 1 still ends
		// in the limited settings.
		switch (status)
		{
		case 0:
			setBtnStateStartNormal();
			break;

		case 1:
			setBtnStateStartLimit();
			break;

		default:
			// Other status values change nothing.
			break;
		}
	}

	/**
	 * ボタン・メニューの初期状態を設定する.<br>
	 */
	private void setBtnStateStartNormal()
	{
		//ボタン・メニューの状態設定を呼び出す
		setDefaultState();
	}

	/**
	 * ボタン・メニューの初期状態を設定する.<br>
	 */
	private void setBtnStateStartLimit()
	{
		//ボタン・メニューの状態を変更
		TaskViewMenuStateFile.getInstance().setBtnStateStartLimit();
		// Every area receives its limit settings in turn; tabID, isNotExecute and openLogView are
		// not read on this path.
		TaskViewMenuStateEdit.getInstance().setBtnStateStartLimit();
		TaskViewMenuStateSetup.getInstance().setBtnStateStartLimit();
		TaskViewMenuStateTask.getInstance().setBtnStateStartLimit();
		TaskViewMenuStateJob.getInstance().setBtnStateStartLimit();
		TaskViewMenuStateTool.getInstance().setBtnStateStartLimit();
		TaskViewMenuStateLog.getInstance().setBtnStateStartLimit();
		TaskViewMenuStateHelp.getInstance().setBtnStateStartLimit();
	}
}
