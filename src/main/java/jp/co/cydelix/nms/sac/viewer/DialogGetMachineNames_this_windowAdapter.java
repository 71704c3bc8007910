/*
 * Sends window-close requests to this_windowClosing on the dialog, which only shows a warning
 * because the dialog's close operation does nothing.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogGetMachineNames_this_windowAdapter extends WindowAdapter {
	DialogGetMachineNames adaptee;

	DialogGetMachineNames_this_windowAdapter(DialogGetMachineNames adaptee) {
		this.adaptee = adaptee;
	}
	public void windowClosing(WindowEvent e) {
		adaptee.this_windowClosing(e);
	}
}
