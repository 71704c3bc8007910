/*
 * Passes each received action event straight to the dialog's errorForegroundButton_actionPerformed
 * method, keeping the handling logic inside the dialog itself.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACTelnetIndicateSettingDialog_errorForegroundButton_actionAdapter implements
    ActionListener {
  SACTelnetIndicateSettingDialog adaptee;

  SACTelnetIndicateSettingDialog_errorForegroundButton_actionAdapter(
      SACTelnetIndicateSettingDialog adaptee) {
    this.adaptee = adaptee;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // No filtering happens here, so every event this listener gets reaches the dialog handler.
    adaptee.errorForegroundButton_actionPerformed(e);
  }
}
