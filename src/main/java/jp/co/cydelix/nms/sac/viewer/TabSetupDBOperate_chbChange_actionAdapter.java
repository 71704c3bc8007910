/*
 * Passes each toggle of chbChange to chbChange_actionPerformed, which updates which controls are
 * enabled and then notifies the apply listener.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabSetupDBOperate_chbChange_actionAdapter implements ActionListener {
    TabSetupDBOperate adaptee;

    TabSetupDBOperate_chbChange_actionAdapter(TabSetupDBOperate adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.chbChange_actionPerformed(e);
    }
}
