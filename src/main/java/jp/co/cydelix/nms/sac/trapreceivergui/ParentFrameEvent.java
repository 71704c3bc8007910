package jp.co.cydelix.nms.sac.trapreceivergui;

import java.util.EventObject;

/**
 * 親フレームに伝えるイベント
 */
@SuppressWarnings("serial")
public class ParentFrameEvent extends EventObject {
	//イベント種別
	private int eventType;

	/**
	 * @param source 発生したオブジェクト
	 * @param eventType イベント種別
	 */
	public ParentFrameEvent(Object source, int eventType) {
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
