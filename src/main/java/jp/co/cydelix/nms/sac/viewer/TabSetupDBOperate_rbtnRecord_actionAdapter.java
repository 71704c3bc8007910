/*
 * Forwards each click on rbtnRecord to rbtnRecord_actionPerformed, which updates the enabled state
 * of the method controls and notifies the listener.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabSetupDBOperate_rbtnRecord_actionAdapter implements ActionListener {
    TabSetupDBOperate adaptee;

    TabSetupDBOperate_rbtnRecord_actionAdapter(TabSetupDBOperate adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.rbtnRecord_actionPerformed(e);
    }
}
