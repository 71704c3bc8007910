/*
 * Routes Cancel clicks to the setup dialog, which closes it without writing the settings.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSetup_btnCancel_actionAdapter implements ActionListener {
    DialogSetup adaptee;

    DialogSetup_btnCancel_actionAdapter(DialogSetup adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.btnCancel_actionPerformed(e);
    }
}
