package jp.co.cydelix.nms.sac.trapreceiver;

import java.util.EventListener;

/**
 * TRAPを受信するリスナー。<br>
 * TRAPを受信したらドリブンされる受信リスナーのインタフェースです。
 * 
 * @see jp.co.cydelix.nms.sac.trapreceiver.TrapReceiverEvent
 */
public interface TrapReceiverEventListener extends EventListener {
	/**
	 * TRAPを受信（発信）した時の処理を記述するメソッドです。
	 * 
	 * @param trapEvent
	 *            <br>
	 *            TRAPイベント
	 */
	void actionPerformed(TrapReceiverEvent trapEvent);
}
