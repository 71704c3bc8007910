package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.trapreceivergui.ParentFrameEvent;
import jp.co.cydelix.nms.sac.trapreceivergui.ParentFrameEventListener;

/**
 * SACMainFrameがTrapReceiverFrameから起動する場合の親から通知情報を受け取るアダプター
 */
class SACMainFrame_TR_ParentAdapter implements ParentFrameEventListener {

	/* (非 Javadoc)
	 * @see jp.co.cydelix.nms.sac.trapreceivergui.ParentFrameEventListener#eventHappened(jp.co.cydelix.nms.sac.trapreceivergui.ParentFrameEvent)
	 */
	public void eventHappened(ParentFrameEvent e) {
		// イベント種別を参照するのみで、処理は行わない
		e.getEventType();
	}
}
