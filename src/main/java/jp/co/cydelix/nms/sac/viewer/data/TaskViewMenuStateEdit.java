package jp.co.cydelix.nms.sac.viewer.data;

/**
 * タスクビュー ボタン・メニュー制御情報(編集ボタンの制御)に関するクラス.<br>
 */
public class TaskViewMenuStateEdit extends AbstractTaskViewMenuStateItem {
	/**
	 * Single instance, created lazily. It is reachable only through TaskViewMenuState and the
	 * classes in this package.
	 */
	private static TaskViewMenuStateEdit menuStateEdit = null;

	// 編集ボタン
	private boolean enBtnCopy = true;
	/**
	 * All flags start true until a default, limit or task-existence call overwrites them.
	 */
	private boolean enBtnPaste = true;
	private boolean enBtnDel = true;

	// [編集]メニュー
	private boolean enMenuEdit = true;
	private boolean enMenuEditCopy = true;
	private boolean enMenuEditPaste = true;
	private boolean enMenuEditDel = true;

	/**
	 * コンストラクタ.<br>
	 */
	private TaskViewMenuStateEdit() {}

	/**
	 * インスタンス取得.<br>
	 *
	 * @return menuState 当クラスのインスタンス
	 */
	static TaskViewMenuStateEdit getInstance()
	{
		if (menuStateEdit == null)
		{
			synchronized (TaskViewMenuStateEdit.class)
			{
				if (menuStateEdit == null)
				{
					menuStateEdit = new TaskViewMenuStateEdit();
				}
			}
		}

		return menuStateEdit;
	}

	/**
	 * コピーボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledBtnCopy() {
		return this.enBtnCopy;
	}

	/**
	 * コピーボタンの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledBtnCopy(boolean flag) {
		this.enBtnCopy = flag;
	}

	/**
	 * ペーストボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledBtnPaste() {
		return this.enBtnPaste;
	}

	/**
	 * ペーストボタンの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledBtnPaste(boolean flag) {
		this.enBtnPaste = flag;
	}

	/**
	 * 削除ボタンの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledBtnDel() {
		return this.enBtnDel;
	}

	/**
	 * 削除ボタンの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledBtnDel(boolean flag) {
		this.enBtnDel = flag;
	}

	/**
	 * [編集]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledMenuEdit() {
		return this.enMenuEdit;
	}

	/**
	 * [編集]メニューの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledMenuEdit(boolean flag) {
		this.enMenuEdit = flag;
	}

	/**
	 * [編集]-[コピー]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledMenuEditCopy() {
		return this.enMenuEditCopy;
	}

	/**
	 * [編集]-[コピー]メニューの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledMenuEditCopy(boolean flag) {
		this.enMenuEditCopy = flag;
	}

	/**
	 * [編集]-[ペースト]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledMenuEditPaste() {
		return this.enMenuEditPaste;
	}

	/**
	 * [編集]-[ペースト]メニューの無効/有効状態設定.
	 *
	 * @param flag boolean
	 */
	void setEnabledMenuEditPaste(boolean flag) {
		this.enMenuEditPaste = flag;
	}

	/**
	 * [編集]-[削除]メニューの有効/無効状態取得.
	 *
	 * @return 有効:true
	 */
	boolean isEnabledMenuEditDel() {
		return this.enMenuEditDel;
	}

	/**
	 * [編集]-[削除]メニューの無効/有効状態設定.
	 *
	 * @param flag
	 */
	void setEnabledMenuEditDel(boolean flag) {
		this.enMenuEditDel = flag;
	}




	/**
	 * ボタン・メニューの初期状態を設定する.<br>
	 * タスク画面用.<br>
	 * 　●共通部分
	 *
	 * @param isNotExecute 実行状態ならfalse
	 */
	@Override
	void setDefaultStateTask(boolean isNotExecute) {
		// 編集ボタン
		this.setEnabledBtnCopy(false);
		// Paste, delete and every [編集] menu item are switched off here along with copy, whatever
		// isNotExecute is. Only changeBtnStateExistTask and changePasteMenuState turn them back
		// on.
		this.setEnabledBtnPaste(false);
		this.setEnabledBtnDel(false);

		// [編集]メニュー
		this.setEnabledMenuEdit(false);
		this.setEnabledMenuEditCopy(false);
		this.setEnabledMenuEditPaste(false);
		this.setEnabledMenuEditDel(false);
	}

	/**
	 * ボタン・メニューの初期状態を設定する.<br>
	 * ジョブ画面用.<br>
	 *　　●共通部分
	 *
	 * @param isNotExecute 実行状態ならfalse
	 */
	@Override
	void setDefaultStateJob(boolean isNotExecute) {
		// 編集ボタン
		this.setEnabledBtnCopy(false);
		this.setEnabledBtnPaste(false);
		this.setEnabledBtnDel(false);

		// [編集]メニュー
		this.setEnabledMenuEdit(false);
		this.setEnabledMenuEditCopy(false);
		this.setEnabledMenuEditPaste(false);
		this.setEnabledMenuEditDel(false);
	}

	/**
	 * ボタン・メニューの有効/無効状態変更.<br>
	 *
	 * @param state　有効なら true 無効なら falseを指定.
	 * @param taskID タブID(0:タスク画面).
	 */
	@Override
	void changeBtnStateExistTask(boolean state, int taskID) {
		// Both conditions are required. state true on tab 0 enables these five items; state true
		// on tab 1, or state false on any tab, disables them. Paste is not touched here and keeps
		// whatever was last set for it.
		this.setEnabledMenuEdit(
				(state && (taskID == 0)) ? true : false);
		this.setEnabledMenuEditCopy(
				(state && (taskID == 0)) ? true : false);
		this.setEnabledMenuEditDel(
				(state && (taskID == 0)) ? true : false);
		this.setEnabledBtnCopy(
				(state && (taskID == 0)) ? true : false);
		this.setEnabledBtnDel(
				(state && (taskID == 0)) ? true : false);
	}

	/**
	 * [ペースト]ボタン・メニューの状態変更を行う.<br>
	 *
	 * @param state ペースト状態ならtrueそうでなければfalse。
	 * @param taskID タブID(0か1)
	 */
	void changePasteMenuState(boolean state, int taskID) {
		// This only ever enables. A false state, or any tab other than 0, leaves the paste flags
		// unchanged. They are cleared only by the default and limited-start methods.
		if(state && (taskID == 0)) {
			this.setEnabledBtnPaste(state);
			this.setEnabledMenuEditPaste(state);
		}
	}


	/**
	 * ボタン・メニューの初期状態を設定する.<br>
	 * 制限版起動の時呼び出し.<br>
	 * 　●共通部分
	 */
	@Override
	void setBtnStateStartLimit() {
		// 編集ボタン
		this.setEnabledBtnCopy(false);
		this.setEnabledBtnPaste(false);
		this.setEnabledBtnDel(false);

		// [編集]メニュー
		this.setEnabledMenuEdit(false);
		this.setEnabledMenuEditCopy(false);
		this.setEnabledMenuEditPaste(false);
		this.setEnabledMenuEditDel(false);
	}
}
