/*
 * Passes each action event from the no-save radio button on to
 * TabSetupServer.rbtnNoSave_actionPerformed of the panel given at construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabSetupServer_rbtnNoSave_actionAdapter implements
    ActionListener {
    TabSetupServer adaptee;

    TabSetupServer_rbtnNoSave_actionAdapter(TabSetupServer adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.rbtnNoSave_actionPerformed(e);
    }
}
