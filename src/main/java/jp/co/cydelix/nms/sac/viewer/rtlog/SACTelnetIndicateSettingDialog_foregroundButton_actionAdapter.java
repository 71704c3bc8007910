/*
 * Forwards every event that reaches actionPerformed to the dialog's
 * foregroundButton_actionPerformed method without changing it.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACTelnetIndicateSettingDialog_foregroundButton_actionAdapter implements
    ActionListener {
  /**
   * Dialog that receives the forwarded events; it is fixed at construction and never reassigned
   * here.
   */
  SACTelnetIndicateSettingDialog adaptee;

  SACTelnetIndicateSettingDialog_foregroundButton_actionAdapter(
      SACTelnetIndicateSettingDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.foregroundButton_actionPerformed(e);
  }
}
