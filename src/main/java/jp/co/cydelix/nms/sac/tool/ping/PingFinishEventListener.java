package jp.co.cydelix.nms.sac.tool.ping;

import java.util.EventListener;

/**
 * PingThreadリスナーI/F
 */
public interface PingFinishEventListener extends EventListener {

	/**
	 * Pingの終了を通知する
	 * 
	 * @param e 疎通監視結果
	 */
	public void notifyFinishPing(PingResultObject e);
}
