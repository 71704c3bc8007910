/*
 * Forwards the Reference button's action events to the panel's jButton1_actionPerformed, so all
 * click handling stays in the panel.
 */
package jp.co.cydelix.nms.sac.server.tftp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACTFTPServerPanel_jButton1_actionAdapter implements ActionListener {
    SACTFTPServerPanel adaptee;

    SACTFTPServerPanel_jButton1_actionAdapter(SACTFTPServerPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
