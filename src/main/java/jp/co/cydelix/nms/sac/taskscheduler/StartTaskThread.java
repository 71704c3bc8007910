/*
 * Runnable that records that a scheduled task has started. It checks the key and model, saves the
 * Apply button state and the selected table row, and marks the row as executing, or as an error
 * when a previous run was still active. It then lets the table panel refresh for the saved row,
 * restores the button and drops all its references. Either panel may be null, and each step that
 * uses a panel is then skipped.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.ResourceBundle;

/**
 *
 * タスク開始通知処理スレッド
 *
 */
class StartTaskThread implements Runnable {

	static enum Status {
	    /** エラー */
	    ERROR,
	    /** 正常 */
	    NORMAL
	}
	
	/** リソースファイルを読み込む。 */
	private static final ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.taskscheduler.Res");
	/** 設定パネル */
	private TaskSchedulerConfigPanel cp = null;
	/** テーブルパネル */
	private TaskSchedulerTablePanel tp = null;
	/** テーブルモデル */
	private TaskSchedulerTableModel model = null;
	/** ユニークキー */
	private String uniqueKey = null;
	/** 状態 */
	private Status status = Status.NORMAL;

	/**
	 * コンストラクタ。
	 * 
	 * @param cp TaskSchedulerConfigPanelのJPanel
	 * @param tp TaskSchedulerTablePanelのJPanel
	 * @param uniqueKey ユニークキー
	 * @param status Statusのオブジェクト
	 * @param model TaskSchedulerTableModelのオブジェクト
	 */
	StartTaskThread(TaskSchedulerConfigPanel cp, TaskSchedulerTablePanel tp, String uniqueKey,
			Status status, TaskSchedulerTableModel model) {
		this.cp = cp;
		this.tp = tp;
		this.uniqueKey = uniqueKey;
		this.status = status;
		this.model = model;
	}

	/**
	 * スレッドの実行。
	 * 
	 */
	@Override
	public void run() {
		// With no key or no model, the run only logs the bundle's start-notification error and
		// changes nothing.
		if ((uniqueKey == null) || (uniqueKey.length() == 0) || (model == null)) {
			Utilities.logging(Utilities.ERR_LOG, res.getString("Msg.ApplicationError.StartTask"));
			return;
		}
		//適用ボタンの状態
		boolean btnStatus = false;
		//選択されている行
		int selectedRow = -1;
		// Both values are read before updateModel so that the selection and button state from
		// before the change can be restored afterwards.
		if (null != cp) {
			btnStatus = cp.isEnabledToApplyButton();
		}
		if (null != tp) {
			selectedRow = tp.getSelectedRow();
		}
		updateModel();
		if (null != tp) {
			tp.startTask(selectedRow);
		}
		if (null != cp) {
			// Applyボタンの状態を元に戻す
			cp.setEnabledToApplyButton(btnStatus);
		}
		// After the fields are cleared, a second call to run would fail the key check and only log
		// an error.
		close();
	}

	/**
	 * モデルのステータスを更新する（2：エラー、1：実行中）。
	 * 
	 */
	private void updateModel() {
		// ERROR writes status code 2 together with the previous-task-running message; any other
		// status, null included, writes code 1.
		if (status == Status.ERROR) {
			model.setStatus(uniqueKey, 2);
			model.setEndingMessage(uniqueKey, res.getString("Msg.ExistPreviousTask"));
		} else {
			model.setStatus(uniqueKey, 1);
		}
	}

	/**
	 * null アサイン。
	 * 
	 */
	private void close() {
		cp = null;
		tp = null;
		uniqueKey = null;
		status = null;
		model = null;
	}
}
