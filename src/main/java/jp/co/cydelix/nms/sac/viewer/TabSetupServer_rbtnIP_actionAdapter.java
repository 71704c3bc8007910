/*
 * Passes each action event from the IP address radio button on to
 * TabSetupServer.rbtnIP_actionPerformed of the given panel.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabSetupServer_rbtnIP_actionAdapter implements ActionListener {
    TabSetupServer adaptee;

    TabSetupServer_rbtnIP_actionAdapter(TabSetupServer adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.rbtnIP_actionPerformed(e);
    }
}
