/*
 * Sends clicks on the Interrupt button to btnInterrupt_actionPerformed on the dialog, which stops
 * the worker and disables the button.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogGetMachineNames_btnInterrupt_actionAdapter implements ActionListener {
	DialogGetMachineNames adaptee;

	DialogGetMachineNames_btnInterrupt_actionAdapter(DialogGetMachineNames adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.btnInterrupt_actionPerformed(e);
	}
}
