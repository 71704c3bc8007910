/*
 * Routes Apply clicks to the setup dialog, which saves all tabs, disables Apply and relabels
 * Cancel as Close.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSetup_btnApply_actionAdapter implements ActionListener {
    DialogSetup adaptee;

    DialogSetup_btnApply_actionAdapter(DialogSetup adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.btnApply_actionPerformed(e);
    }
}
