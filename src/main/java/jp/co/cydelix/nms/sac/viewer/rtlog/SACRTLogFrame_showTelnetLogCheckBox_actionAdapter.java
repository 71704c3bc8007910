/*
 * Forwards telnet log check box clicks to SACRTLogFrame.showTelnetLogCheckBox_actionPerformed,
 * which shows or hides the telnet log half of the split.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACRTLogFrame_showTelnetLogCheckBox_actionAdapter implements
		ActionListener {
	SACRTLogFrame adaptee;

	SACRTLogFrame_showTelnetLogCheckBox_actionAdapter(SACRTLogFrame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.showTelnetLogCheckBox_actionPerformed(e);
	}
}
// アダプタクラス
