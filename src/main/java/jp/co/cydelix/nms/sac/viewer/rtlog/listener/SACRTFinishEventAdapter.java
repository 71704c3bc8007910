/*
 * Gives notifyFinish an empty body, so subclasses override it only when needed.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog.listener;

/**
 * RTで処理が終了したことを通知するアダプタークラス。
 */
public class SACRTFinishEventAdapter implements SACRTFinishEventListener {

	@Override
	public void notifyFinish() {
	}

}
