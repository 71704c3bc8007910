/*
 * Forwards every log viewer parent event, unchanged, to the logViewerAction method of the
 * SACMainFrame given at construction; no other state is kept.
 */
package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.viewer.logviewer.LogViewerParentEvent;
import jp.co.cydelix.nms.sac.viewer.logviewer.LogViewerParentEventListener;

/**
 * ログビューアのイベントをSACMainFrameへ渡すリスナ
 */
class LogViewerEventListener implements LogViewerParentEventListener {
    SACMainFrame adaptee;

    LogViewerEventListener(SACMainFrame adaptee) {
        this.adaptee = adaptee;
    }
    @Override
    public void logViewerAction(LogViewerParentEvent e) {
        adaptee.logViewerAction(e);
    }
}
