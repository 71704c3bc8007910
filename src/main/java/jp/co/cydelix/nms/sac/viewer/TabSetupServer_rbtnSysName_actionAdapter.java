/*
 * Passes each action event from the system name radio button on to
 * TabSetupServer.rbtnSysName_actionPerformed of the panel given at construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabSetupServer_rbtnSysName_actionAdapter implements
    ActionListener {
    TabSetupServer adaptee;

    TabSetupServer_rbtnSysName_actionAdapter(TabSetupServer adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.rbtnSysName_actionPerformed(e);
    }
}
