/*
 * Relays each TrapReceiverEvent to the SACMainFrame given at construction, so that the frame can
 * react to trap receiver changes.
 */
package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.trapreceiver.TrapReceiverEvent;
import jp.co.cydelix.nms.sac.trapreceiver.TrapReceiverEventListener;

/**
 * SACMainFrameがTrapReceiverFrameから起動される場合の
 * TrapReceiverFrameから通知情報を受け取るアダプター
 */
class SACMainFrame_TR_TRAdapter implements TrapReceiverEventListener {

    SACMainFrame adaptee;
    SACMainFrame_TR_TRAdapter(SACMainFrame _adaptee){
        adaptee = _adaptee;
    }
    
	public void actionPerformed(TrapReceiverEvent e) {
        // The event object is passed on unchanged, with no filtering here.
        adaptee.notifyTRChange(e);
	}

}
