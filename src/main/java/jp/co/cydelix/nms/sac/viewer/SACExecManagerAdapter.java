package jp.co.cydelix.nms.sac.viewer;

/**
 * SACExecManagerから受け取ったイベントをViewerへ
 *
 */
public class SACExecManagerAdapter implements SACExecManagerListener {
	/* (非 Javadoc)
	 * @see jp.co.cydelix.nms.sac.viewer.SACExecManagerListener#notifyFinishTask(java.lang.String)
	 */
	public void notifyFinishTask(String taskname) {
		// do nothing
	}	

}
