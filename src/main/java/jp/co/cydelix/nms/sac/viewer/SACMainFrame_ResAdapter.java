/*
 * Relays SACMsgResListener notifications from launched viewers and managers to the SACMainFrame
 * given at construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;

/**
 * SACMainFrameから起動したViewer，Managerからの通知情報を取得し，
 * SACMainFrameへ渡すアダプター
 */
class SACMainFrame_ResAdapter implements SACMsgResListener {

    SACMainFrame adaptee;
    SACMainFrame_ResAdapter(SACMainFrame _adaptee){
        adaptee = _adaptee;
    }

    public void notifyMsgRes(SACMsgResEvent e) {
        adaptee.notifyMsgRes(e);
    }
    
    public void notifyDBAccessError() {
        // The listener callback has no argument, so the frame is always called with true.
        adaptee.notifyDBAccessError(true);
    }

}
