/*
 * Listener that passes each progress notification to the wrapped progress bar, which advances it
 * by one step.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTProgressEventListener;

class SACRTProgressBar_receiveLog_eventAdapter implements
		SACRTProgressEventListener {
    SACRTProgressBar adaptee;

    SACRTProgressBar_receiveLog_eventAdapter(SACRTProgressBar adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyProgress() {
        adaptee.progressBar_notifyProgress();
    }

}
