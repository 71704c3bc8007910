/*
 * Maps button commands to the scheduler: command "2" calls build(null) and command "3" calls
 * closeAction(). Any other command does nothing, and so does any command when the scheduler is
 * null.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * アクションを検知するリスナー<br>
 * <div>
 * 以下の通りの動作を行う。<br>
 * ・2が押された場合、タスクスケジューラビルドを行う。<br>
 * ・3が押された場合、タスクスケジューラ停止を行う。<br>
 * </div>
 * 
 */
class TestActionListener implements ActionListener {

	private SACTaskScheduler ts = null;

	/**
	 * コンストラクタ
	 * 
	 * @param ts SACTaskScheduler
	 */
	TestActionListener(SACTaskScheduler ts) {
		this.ts = ts;
	}

	/**
	 * タスクスケジューラに対しての実行処理
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		String ac = e.getActionCommand();
		// equals is called on the constant, so a null action command falls through to no action.
		if ("2".equals(ac) && ts != null) {
			// タスクの登録
			ts.build(null);
		} else if ("3".equals(ac) && ts != null) {
			// タスクの停止
			ts.closeAction();
		}
	}

}
