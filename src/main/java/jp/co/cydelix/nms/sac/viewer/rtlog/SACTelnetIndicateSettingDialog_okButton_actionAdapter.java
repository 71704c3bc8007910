/*
 * Hands each action event to the dialog's okButton_actionPerformed method, so the response to the
 * event is decided in the dialog.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACTelnetIndicateSettingDialog_okButton_actionAdapter implements
    ActionListener {
  SACTelnetIndicateSettingDialog adaptee;

  SACTelnetIndicateSettingDialog_okButton_actionAdapter(SACTelnetIndicateSettingDialog adaptee) {
    // There is no null check, so a null dialog fails only when an event arrives.
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}
