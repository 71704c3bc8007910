/*
 * Forwards the second settings button's click to the settings frame's handler, holding only that
 * frame reference.
 */
package jp.co.cydelix.nms.sac.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACServerSettingDialog_jButton2_actionAdapter implements ActionListener {
  SACServerSettingFrame adaptee;

  SACServerSettingDialog_jButton2_actionAdapter(SACServerSettingFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
