/*
 * Forwards the first settings button's click to the settings frame's handler, holding only that
 * frame reference.
 */
package jp.co.cydelix.nms.sac.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACServerSettingDialog_jButton1_actionAdapter implements ActionListener {
  SACServerSettingFrame adaptee;

  SACServerSettingDialog_jButton1_actionAdapter(SACServerSettingFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
