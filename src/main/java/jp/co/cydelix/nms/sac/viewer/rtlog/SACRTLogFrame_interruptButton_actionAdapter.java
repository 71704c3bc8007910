/*
 * Forwards clicks on the frame's interrupt button to
 * SACRTLogFrame.interruptButton_actionPerformed, so that package-private handler can serve as the
 * button's ActionListener.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACRTLogFrame_interruptButton_actionAdapter implements ActionListener {
	SACRTLogFrame adaptee;

	SACRTLogFrame_interruptButton_actionAdapter(SACRTLogFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.interruptButton_actionPerformed(e);
	}
}

// アダプタクラス
