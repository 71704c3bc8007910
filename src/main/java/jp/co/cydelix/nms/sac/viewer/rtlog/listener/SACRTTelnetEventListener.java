package jp.co.cydelix.nms.sac.viewer.rtlog.listener;

import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

/**
 * Listener for Telnet log output and changes of the login definition name.
 */
public interface SACRTTelnetEventListener {
	
	/**
	 * Telnetログを通知する。
	 * 
	 * @param telnetLogObject Telnetログ
	 */
	void notifyTelnetLog(SACRTTelnetLogObject telnetLogObject);
	
	/**
	 * ログイン定義の変更を通知する。
	 * 
	 * @param loginDefineName ログイン定義名
	 */
	void notifyChangeLoginDefine(String loginDefineName);
}
