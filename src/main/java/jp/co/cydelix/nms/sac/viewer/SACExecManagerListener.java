package jp.co.cydelix.nms.sac.viewer;

import java.util.EventListener;

/**
 * SACExecManagerからのイベントを受け取りViewerへ通知する
 *
 */
public interface SACExecManagerListener extends EventListener {
	/**
	 * タスクが完了した場合
	 * @param taskname
	 */
	void notifyFinishTask(String taskname);
}
