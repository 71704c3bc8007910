/*
 * Implements notifyResultLog with an empty body, so result logs are ignored until a subclass
 * overrides it.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog.listener;

import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;

public class SACRTResultEventAdapter implements SACRTResultEventListener {

	@Override
	public void notifyResultLog(SACRTResultLogObject resultLog) {
	}

}
