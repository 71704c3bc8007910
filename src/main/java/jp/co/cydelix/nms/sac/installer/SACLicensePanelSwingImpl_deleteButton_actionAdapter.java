/*
 * Forwards each action event from the delete button to deleteButton_actionPerformed on the
 * SACLicensePanelSwingImpl given to the constructor.
 */
package jp.co.cydelix.nms.sac.installer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACLicensePanelSwingImpl_deleteButton_actionAdapter implements ActionListener {
  SACLicensePanelSwingImpl adaptee;

  SACLicensePanelSwingImpl_deleteButton_actionAdapter(SACLicensePanelSwingImpl adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.deleteButton_actionPerformed(e);
  }
}
