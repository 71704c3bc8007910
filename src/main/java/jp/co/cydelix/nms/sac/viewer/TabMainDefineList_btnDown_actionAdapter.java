/*
 * Forwards each action event from the button it is registered on to btnDown_actionPerformed of the
 * TabMainDefineList given at construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabMainDefineList_btnDown_actionAdapter implements ActionListener {
    TabMainDefineList adaptee;

    TabMainDefineList_btnDown_actionAdapter(TabMainDefineList adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.btnDown_actionPerformed(e);
    }
}
