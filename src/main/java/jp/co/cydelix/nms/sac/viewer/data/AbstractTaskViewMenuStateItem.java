package jp.co.cydelix.nms.sac.viewer.data;

import jp.co.cydelix.nms.sac.viewer.SACViewerInterface;

/**
 * TaskViewメニューのアイテムの状態を変化させるクラスが実装するインターフェイスクラス
 *
 */

abstract class AbstractTaskViewMenuStateItem implements SACViewerInterface{
	/**
	 * <PRE>
	 * Discription	: 『タスク全自動実行』ボタンの状態を変化させる
	 * Remarks		: なし
	 * Parameter	: boolean defaultState   (I/-) false：削除・コピー不可、true:削除・コピー可能
	 * Notice		: なし
	 * </PRE>
	 */

	abstract void setDefaultStateTask(boolean defaultState);

	/**
	 * <PRE>
	 * Discription	: 『次のタスクへ』ボタンの状態を変化させる
	 * Remarks		: なし
	 * Parameter	: boolean defaultState   (I/-) false：削除・コピー不可、true:削除・コピー可能
	 * Notice		: なし
	 * </PRE>
	 */

	abstract void setDefaultStateJob(boolean defaultState);

	/**
	 * <PRE>
	 * Discription	: タスクがTaskViewに存在するかを判断し、ボタンの状態を変化させる
	 * Remarks		: なし
	 * Parameter	: boolean existTask         (I/-) true：Taskあり  false：Taskなし
	 * Parameter    : int taskListCount         (I/-)  TaskList 要素数
	 * Notice		: なし
	 * </PRE>
	 */
	abstract void changeBtnStateExistTask(
		boolean existTask, int taskListCount);

	/**
	 * <PRE>
	 * Discription	: タスク画面に戻った際のボタンの属性チェック処理
	 * Remarks		: なし
	 * Parameter	: なし
	 * Return		: 基本的に何も返さない
	 * Notice		: なし
	 * </PRE>
	 */
	abstract void setBtnStateStartLimit();
}
