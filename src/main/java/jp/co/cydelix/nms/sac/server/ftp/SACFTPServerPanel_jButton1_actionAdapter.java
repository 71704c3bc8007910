/*
 * Forwards the browse button's action events to the panel's jButton1_actionPerformed; jbInit
 * registers it on jButton1.
 */
package jp.co.cydelix.nms.sac.server.ftp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACFTPServerPanel_jButton1_actionAdapter implements ActionListener {
  SACFTPServerPanel adaptee;

  SACFTPServerPanel_jButton1_actionAdapter(SACFTPServerPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
