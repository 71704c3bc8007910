package jp.co.cydelix.nms.sac.trapreceiver;

import java.util.EventObject;

/**
 * TRAPを受信した時のイベント。
 */
@SuppressWarnings("serial")
public class TrapReceiverEvent extends EventObject {
	//イベント種別
	private int eventType;

	/**
	 * @param source 発生したオブジェクト
	 * @param eventType イベント種別
	 */
	public TrapReceiverEvent(Object source, int eventType) {
		super(source);
		this.eventType = eventType;
	}

	/**
	 * @return イベント種別
	 */
	public int getEventType() {
		return eventType;
	}
}
