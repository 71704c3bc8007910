/*
 * Declares one progress callback that takes no arguments and carries no progress value.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog.listener;

public interface SACRTProgressEventListener {
	
	/**
	 * 進捗を通知する。
	 */
	void notifyProgress();
}
