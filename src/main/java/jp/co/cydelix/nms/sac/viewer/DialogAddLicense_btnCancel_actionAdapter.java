/*
 * Forwards Cancel button clicks to DialogAddLicense.btnCancel_actionPerformed, which restores the
 * saved maximum count in LicenseManager and disposes the dialog.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddLicense_btnCancel_actionAdapter implements ActionListener
{
    DialogAddLicense adaptee;

    DialogAddLicense_btnCancel_actionAdapter(DialogAddLicense adaptee) {
        this.adaptee = adaptee;
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnCancel_actionPerformed(e);
    }
}
