/*
 * Forwards the add button's action events to addButton_actionPerformed on the panel given to the
 * constructor.
 */
package jp.co.cydelix.nms.sradius.installer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SRLicensePanelSwingImpl_addButton_actionAdapter implements ActionListener {
	SRLicensePanelSwingImpl adaptee;

	SRLicensePanelSwingImpl_addButton_actionAdapter(
		SRLicensePanelSwingImpl adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.addButton_actionPerformed(e);
	}
}
