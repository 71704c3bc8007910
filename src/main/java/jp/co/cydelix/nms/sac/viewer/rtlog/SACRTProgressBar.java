/*
 * Counts progress events against a maximum and shows the count as text on the frame's progress
 * label.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import javax.swing.JProgressBar;

public class SACRTProgressBar extends JProgressBar {

    int max = 0;

    SACRTLogFrame frame;

    public SACRTProgressBar(int max) {
        this.setMaximum(max);
    }

    public void setFrame (SACRTLogFrame frame) {
        this.frame = frame;
    }

    /**
     * Adds one, wrapping to 1 after the maximum: with maximum 5, value 5 becomes 1. setFrame must
     * be called first.
     */
    void progressBar_notifyProgress() {
        if (getValue() < getMaximum()) {
            setValue(getValue() + 1);
        } else {
            setValue(1);
        }
        frame.progressLabel.setText(String.valueOf(getValue()) + "/" + getMaximum());
    }

    public void cleanup() {
        frame = null;
    }
}
