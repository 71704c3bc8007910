/*
 * Passes each action event from the overwrite radio button on to
 * TabSetupServer.rbtnSave_actionPerformed of the given panel.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabSetupServer_rbtnSave_actionAdapter implements ActionListener {
    TabSetupServer adaptee;

    TabSetupServer_rbtnSave_actionAdapter(TabSetupServer adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.rbtnSave_actionPerformed(e);
    }
}
