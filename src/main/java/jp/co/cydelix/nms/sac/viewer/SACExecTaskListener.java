package jp.co.cydelix.nms.sac.viewer;

import java.util.EventListener;

/**
 * SACExecTaskからのイベントを受け取りViewerへ
 *
 */
public interface SACExecTaskListener extends EventListener {
	/**
	 * SACExecManagerでタスクを実行した際に呼ばれる
	 * @param taskname
	 */
	public void notifyExecTask(String taskname);
}
