/*
 * Forwards each action event from the add button to addButton_actionPerformed on the
 * SACLicensePanelSwingImpl given to the constructor.
 */
package jp.co.cydelix.nms.sac.installer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACLicensePanelSwingImpl_addButton_actionAdapter implements ActionListener {
  SACLicensePanelSwingImpl adaptee;

  SACLicensePanelSwingImpl_addButton_actionAdapter(SACLicensePanelSwingImpl adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.addButton_actionPerformed(e);
  }
}
