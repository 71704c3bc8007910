/*
 * Registered on btnClear in TabSetupDBOperate.jbInit, it passes each click to
 * btnClear_actionPerformed, which then calls LogDBAccess.clearDB().
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabSetupDBOperate_btnClear_actionAdapter implements ActionListener {
    TabSetupDBOperate adaptee;

    TabSetupDBOperate_btnClear_actionAdapter(TabSetupDBOperate adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.btnClear_actionPerformed(e);
    }
}
