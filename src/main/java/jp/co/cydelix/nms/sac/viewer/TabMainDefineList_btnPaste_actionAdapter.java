/*
 * Forwards each action event, unchanged, to btnPaste_actionPerformed on the TabMainDefineList
 * instance stored by its constructor.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabMainDefineList_btnPaste_actionAdapter implements ActionListener {
    TabMainDefineList adaptee;

    TabMainDefineList_btnPaste_actionAdapter(TabMainDefineList adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.btnPaste_actionPerformed(e);
    }
}
