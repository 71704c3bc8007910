/*
 * Forwards telnet button clicks to SACRTLogFrame.telnetButton_actionPerformed, which runs telnet
 * against the selected row's first column.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACRTLogFrame_telnetButton_actionAdapter implements ActionListener {
	SACRTLogFrame adaptee;

	SACRTLogFrame_telnetButton_actionAdapter(SACRTLogFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.telnetButton_actionPerformed(e);
	}
}
// アダプタクラス
