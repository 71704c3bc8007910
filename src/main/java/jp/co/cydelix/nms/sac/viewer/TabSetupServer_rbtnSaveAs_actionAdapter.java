/*
 * Passes each action event from the save-as radio button on to
 * TabSetupServer.rbtnSaveAs_actionPerformed of the panel given at construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabSetupServer_rbtnSaveAs_actionAdapter implements
    ActionListener {
    TabSetupServer adaptee;

    TabSetupServer_rbtnSaveAs_actionAdapter(TabSetupServer adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.rbtnSaveAs_actionPerformed(e);
    }
}
