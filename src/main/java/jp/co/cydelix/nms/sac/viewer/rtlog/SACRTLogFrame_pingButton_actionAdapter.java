/*
 * Forwards ping button clicks to SACRTLogFrame.pingButton_actionPerformed, which passes the
 * selected table row's first column to the ping object.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACRTLogFrame_pingButton_actionAdapter implements ActionListener {
	SACRTLogFrame adaptee;

	SACRTLogFrame_pingButton_actionAdapter(SACRTLogFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.pingButton_actionPerformed(e);
	}
}
// アダプタクラス
