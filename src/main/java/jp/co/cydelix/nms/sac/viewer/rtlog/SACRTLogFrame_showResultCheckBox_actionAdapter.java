/*
 * Forwards result check box clicks to SACRTLogFrame.showResultCheckBox_actionPerformed, which
 * shows or hides the result table half of the split pane.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACRTLogFrame_showResultCheckBox_actionAdapter implements ActionListener {
	SACRTLogFrame adaptee;

	SACRTLogFrame_showResultCheckBox_actionAdapter(SACRTLogFrame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.showResultCheckBox_actionPerformed(e);
	}
}

// アダプタクラス
