/*
 * Forwards settings button clicks to SACRTLogFrame.telnetLogSetupButton_actionPerformed, which
 * shows the modal log settings dialog and saves its result.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACRTLogFrame_telnetLogSetupButton_actionAdapter implements ActionListener {
	SACRTLogFrame adaptee;

	SACRTLogFrame_telnetLogSetupButton_actionAdapter(SACRTLogFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.telnetLogSetupButton_actionPerformed(e);
	}
}
// アダプタクラス
