/*
 * Forwards the window-closing event to the wrapped SACRTLogFrame's this_windowClosing method;
 * other window events do nothing.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SACRTLogFrame_this_windowAdapter extends WindowAdapter {
	SACRTLogFrame adaptee;

	SACRTLogFrame_this_windowAdapter(SACRTLogFrame adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		adaptee.this_windowClosing(e);
	}
}
