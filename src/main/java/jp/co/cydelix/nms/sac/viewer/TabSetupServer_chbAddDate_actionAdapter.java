/*
 * Passes each action event from the date checkbox on to TabSetupServer.chbAddDate_actionPerformed
 * of the panel given at construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabSetupServer_chbAddDate_actionAdapter implements
    ActionListener {
    TabSetupServer adaptee;

    TabSetupServer_chbAddDate_actionAdapter(TabSetupServer adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.chbAddDate_actionPerformed(e);
    }
}
