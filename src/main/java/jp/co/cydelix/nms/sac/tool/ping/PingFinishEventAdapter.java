/*
 * Listener that ignores every finish notification, for callers needing none.
 */
package jp.co.cydelix.nms.sac.tool.ping;

public class PingFinishEventAdapter implements PingFinishEventListener {

	public void notifyFinishPing(PingResultObject pingResultObject){
		// 空の処理を記述する
	}
}
