/*
 * Declares one callback that receives a result log, with the same signature as
 * SACRTEventListener.notifyResultLog, so one class can implement both interfaces.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog.listener;

import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;

public interface SACRTResultEventListener {
	
	/**
	 * 結果ログを通知する。
	 * 
	 * @param resultLogObject 結果ログ
	 */
	void notifyResultLog(SACRTResultLogObject resultLogObject);
}
