/*
 * Holds the enable flags for the task definition import button and the File menu items, read and
 * written through package-private accessors that TaskViewMenuState calls. Its default, tab-change
 * and limited-start methods overwrite the fields in bulk. Both defaults switch everything on
 * except IP list import, and the job defaults also switch off IP list export.
 * changeBtnStateExistTask toggles only IP list import, and every field starts true until one of
 * these methods runs.
 */
package jp.co.cydelix.nms.sac.viewer.data;

/**
 * タスクビュー ボタン・メニュー制御情報(ファイルボタン/メニューの制御)に関するクラス.<br>
 */
public class TaskViewMenuStateFile extends AbstractTaskViewMenuStateItem {
	/**
	 * Single instance created lazily by getInstance; package-private access keeps its callers
	 * inside this package.
	 */
	private static TaskViewMenuStateFile menuStateFile = null;

	// ファイルボタン
	private boolean enBtnImportTaskDefine = true;

	// [ファイル]メニュー
	private boolean enMenuFile = true;
	private boolean enMenuFileImport = true;
	private boolean enMenuFileImportIPList = true;
	private boolean enMenuFileImportTaskDefine = true;
	private boolean enMenuFileExport = true;
	private boolean enMenuFileExportIPList = true;
	private boolean enMenuFileExportTaskDefine = true;
	private boolean enMenuFileExit = true;

	/**
	 * コンストラクタ.<br>
	 */
	private TaskViewMenuStateFile() {}

	/**
	 * インスタンス取得.<br>
	 *
	 * @return menuState 当クラスのインスタンス
	 */
	static TaskViewMenuStateFile getInstance()
	{
		// The outer check avoids locking after creation; the inner check under the class lock
		// stops two racing threads from each creating an instance.
		if (menuStateFile == null)
		{
			synchronized (TaskViewMenuStateFile.class)
			{
				if (menuStateFile == null)
				{
					menuStateFile = new TaskViewMenuStateFile();
				}
			}
		}

		return menuStateFile;
	}


	/**
	 * タスク定義読込ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledBtnImportTaskDefine() {
		return this.enBtnImportTaskDefine;
	}

	/**
	 * タスク定義読込ボタンの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledBtnImportTaskDefine(boolean flag) {
		this.enBtnImportTaskDefine = flag;
	}


	/**
	 * [ファイル]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledMenuFile() {
		return this.enMenuFile;
	}

	/**
	 * [ファイル]メニューの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledMenuFile(boolean flag) {
		this.enMenuFile = flag;
	}

	/**
	 * [ファイル]-[取込]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledMenuFileImport() {
		return this.enMenuFileImport;
	}

	/**
	 * [ファイル]-[取込]メニューの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledMenuFileImport(boolean flag) {
		this.enMenuFileImport = flag;
	}

	/**
	 * [ファイル]-[取込]-[IPリスト(WF可)(.CSV）]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledMenuFileImportIPList() {
		return this.enMenuFileImportIPList;
	}

	/**
	 * [ファイル]-[取込]-[IPリスト(WF可)(.CSV）]メニューの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledMenuFileImportIPList(boolean flag) {
		this.enMenuFileImportIPList = flag;
	}

	/**
	 * [ファイル]-[取込]-[タスク定義（.XML）]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledMenuFileImportTaskDefine() {
		return this.enMenuFileImportTaskDefine;
	}

	/**
	 * [ファイル]-[取込]-[タスク定義（.XML）]メニューの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledMenuFileImportTaskDefine(boolean flag) {
		this.enMenuFileImportTaskDefine = flag;
	}

	/**
	 * [ファイル]-[取出]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledMenuFileExport() {
		return this.enMenuFileExport;
	}

	/**
	 * [ファイル]-[取出]メニューの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledMenuFileExport(boolean flag) {
		this.enMenuFileExport = flag;
	}

	/**
	 * [ファイル]-[取出]-[IPリスト (.CSV)]メニュー/ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledMenuFileExportIPList() {
		return this.enMenuFileExportIPList;
	}

	/**
	 * [ファイル]-[取出]-[IPリスト (.CSV)]メニュー/ボタンの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledMenuFileExportIPList(boolean flag) {
		this.enMenuFileExportIPList = flag;
	}

	/**
	 * [ファイル]-[取出]-[タスク定義 (.XML）]メニュー/ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledMenuFileExportTaskDefine() {
		return this.enMenuFileExportTaskDefine;
	}

	/**
	 * [ファイル]-[取出]-[タスク定義 (.XML）]メニュー/ボタンの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledMenuFileExportTaskDefine(boolean flag) {
		this.enMenuFileExportTaskDefine = flag;
	}

	/**
	 * ファイル-[終了]○メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledMenuFileExit() {
		return this.enMenuFileExit;
	}

	/**
	 * ファイル-[終了]○メニューの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledMenuFileExit(boolean flag) {
		this.enMenuFileExit = flag;
	}


	/**
	 * ボタン・メニューの初期状態を設定する.<br>
	 * タスク画面用.
	 * @param isNotExecute 実行状態ならfalse
	 */
	@Override
	void setDefaultStateTask(boolean isNotExecute) {

		// ファイルボタン
		this.setEnabledBtnImportTaskDefine(true);	// タスク定義読込ボタン

		// [ファイル]メニュー
		this.setEnabledMenuFile(true);
		this.setEnabledMenuFileImport(true);
		// Off in both defaults; only changeBtnStateExistTask can turn it on.
		this.setEnabledMenuFileImportIPList(false);
		this.setEnabledMenuFileImportTaskDefine(true);
		this.setEnabledMenuFileExport(true);
		// The task screen keeps IP list export on; the job defaults below set it off, the only
		// difference between the two default methods.
		this.setEnabledMenuFileExportIPList(true);
		this.setEnabledMenuFileExportTaskDefine(true);
		this.setEnabledMenuFileExit(true);

	}

	/**
	 * ボタン・メニューの初期状態を設定する.<br>
	 * ジョブ画面用.
	 *
	 * @param isNotExecute 実行状態ならfalse
	 */
	@Override
	void setDefaultStateJob(boolean isNotExecute) {

		// ファイルボタン
		this.setEnabledBtnImportTaskDefine(true);	// タスク定義読込ボタン

		// [ファイル]メニュー
		this.setEnabledMenuFile(true);
		this.setEnabledMenuFileImport(true);
		this.setEnabledMenuFileImportIPList(false);
		this.setEnabledMenuFileImportTaskDefine(true);
		this.setEnabledMenuFileExport(true);
		// Off on the job screen, and nothing in this class turns it back on except the task
		// defaults.
		this.setEnabledMenuFileExportIPList(false);
		this.setEnabledMenuFileExportTaskDefine(true);
		this.setEnabledMenuFileExit(true);

	}

	/**
	 * ボタン・メニューの有効/無効状態変更
	 * @param state　有効なら true 無効なら falseを指定.
	 * @param taskID タブID(0:タスク画面).
	 */
	@Override
	void changeBtnStateExistTask(boolean state, int taskID) {

		// True only when state is true and taskID is 0; for example, (true, 1) and (false, 0) both
		// give false. All other File flags keep their current values.
		this.setEnabledMenuFileImportIPList(
				(state && (taskID == 0)) ? true : false);
	}

	/**
	 * ボタン・メニューの初期状態を設定する.<br>
	 * 制限版起動の時呼び出し.
	 *
	 *　●ファイル部分
	 */
	@Override
	void setBtnStateStartLimit() {
		// ファイルボタン
		this.setEnabledBtnImportTaskDefine(false);	// タスク定義読込ボタン

		// [ファイル]メニュー
		this.setEnabledMenuFile(true);
		// A limited start keeps the File menu, export, task definition export and exit enabled,
		// and turns off the import button, the whole import submenu and IP list export.
		this.setEnabledMenuFileImport(false);
		this.setEnabledMenuFileImportIPList(false);
		this.setEnabledMenuFileImportTaskDefine(false);
		this.setEnabledMenuFileExport(true);
		this.setEnabledMenuFileExportIPList(false);
		this.setEnabledMenuFileExportTaskDefine(true);
		this.setEnabledMenuFileExit(true);

	}

}
