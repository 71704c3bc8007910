/*
 * Delivers every action event it receives to btnSelectExec_actionPerformed of the
 * TabMainDefineList given when this adapter was created.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabMainDefineList_btnSelectExec_actionAdapter implements ActionListener {
    TabMainDefineList adaptee;

    TabMainDefineList_btnSelectExec_actionAdapter(TabMainDefineList adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.btnSelectExec_actionPerformed(e);
    }
}
