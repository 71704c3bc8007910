/*
 * Implements notifyProgress with an empty body, so listeners can override it selectively.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog.listener;

public class SACRTProgressEventAdapter implements SACRTProgressEventListener {

	@Override
	public void notifyProgress() {
	}

}
