/*
 * Forwards the delete button's action events to deleteButton_actionPerformed on the panel given to
 * the constructor.
 */
package jp.co.cydelix.nms.sradius.installer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SRLicensePanelSwingImpl_deleteButton_actionAdapter implements ActionListener {
	SRLicensePanelSwingImpl adaptee;

	SRLicensePanelSwingImpl_deleteButton_actionAdapter(
		SRLicensePanelSwingImpl adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.deleteButton_actionPerformed(e);
	}

}
