package jp.co.cydelix.nms.sac.viewer;

/**
 * SACExecTaskからのイベントを受け取りViewerへ
 *
 */
public class SACExecTaskAdapter implements SACExecTaskListener {
	/* (non-Javadoc)
	 * @see jp.co.cydelix.nms.sac.viewer.SACExecTaskListener#notifyExecTask(java.lang.String)
	 */
	public void notifyExecTask(String taskname) {
		// do nothing
	}

}
