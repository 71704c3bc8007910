package jp.co.cydelix.nms.sac.viewer.rtlog.listener;

/**
 * RTで処理が終了したことを通知するリスナー。
 */
public interface SACRTFinishEventListener {
	
	/**
	 * 処理の終了を通知する。
	 */
	void notifyFinish();
}
