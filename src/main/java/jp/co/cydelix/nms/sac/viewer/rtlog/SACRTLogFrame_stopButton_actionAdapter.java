/*
 * Forwards stop button clicks to SACRTLogFrame.stopButton_actionPerformed, which notifies the
 * finish listener, disables the button and disposes the frame.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACRTLogFrame_stopButton_actionAdapter implements ActionListener {
	SACRTLogFrame adaptee;

	SACRTLogFrame_stopButton_actionAdapter(SACRTLogFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.stopButton_actionPerformed(e);
	}
}
// アダプタクラス
