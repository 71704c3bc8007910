/*
 * Forwards each action event it receives, unchanged, to the dialog's
 * errorBackgroundButton_actionPerformed method, so the handling logic lives in the dialog rather
 * than in this listener.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACTelnetIndicateSettingDialog_errorBackgroundButton_actionAdapter implements
    ActionListener {
  /**
   * Set only by the constructor; if it is null, the first event throws a NullPointerException.
   */
  SACTelnetIndicateSettingDialog adaptee;

  SACTelnetIndicateSettingDialog_errorBackgroundButton_actionAdapter(
      SACTelnetIndicateSettingDialog adaptee) {
    this.adaptee = adaptee;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    adaptee.errorBackgroundButton_actionPerformed(e);
  }
}
