package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.EventListener;

/**
 * タスク名アクションリスナ
 *
 */
public interface TaskNameActionListener extends EventListener {

	/**
	 * 選択されたタスク名を適用するメソッド。
	 * 
	 * @param event タスク名アクションイベント
	 */
	public void applySelectedTaskName(TaskNameActionEvent event);
}
