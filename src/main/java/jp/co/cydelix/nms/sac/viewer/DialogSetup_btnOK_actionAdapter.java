/*
 * Routes OK clicks to the setup dialog, which writes all settings and then disposes the dialog.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSetup_btnOK_actionAdapter implements ActionListener {
    DialogSetup adaptee;

    DialogSetup_btnOK_actionAdapter(DialogSetup adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.btnOK_actionPerformed(e);
    }
}
