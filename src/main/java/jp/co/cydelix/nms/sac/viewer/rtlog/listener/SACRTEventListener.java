package jp.co.cydelix.nms.sac.viewer.rtlog.listener;

import java.util.EventListener;

import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

/**
 * RTの結果を通知するリスナー。
 */
public interface SACRTEventListener extends EventListener {
	
	/**
	 * Telnetログを通知する。
	 * 
	 * @param telnetLogObject Telnetログ
	 */
	void notifyTelnetLog(SACRTTelnetLogObject telnetLogObject);
	
	/**
	 * 結果ログを通知する。
	 * 
	 * @param resultLogObject 結果ログ
	 */
	void notifyResultLog(SACRTResultLogObject resultLogObject);
	
	/**
	 * タスクの終了を要求する。
	 */
	void requestFinishTask();
}
