/*
 * Registered on btnChange in TabSetupDBOperate.jbInit, it passes each click to
 * btnChange_actionPerformed, which then calls LogDBAccess.changeDB().
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabSetupDBOperate_btnChange_actionAdapter implements ActionListener {
    TabSetupDBOperate adaptee;

    TabSetupDBOperate_btnChange_actionAdapter(TabSetupDBOperate adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.btnChange_actionPerformed(e);
    }
}
