/*
 * Passes each ActionEvent it receives, unchanged, to
 * SACMainFrame.menuFileImportIPList_actionPerformed, so that the frame handles the import action.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACMainFrame_menuFileImportIPList_actionAdapter implements ActionListener {
    SACMainFrame adaptee;

    SACMainFrame_menuFileImportIPList_actionAdapter(SACMainFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuFileImportIPList_actionPerformed(e);
    }
}
