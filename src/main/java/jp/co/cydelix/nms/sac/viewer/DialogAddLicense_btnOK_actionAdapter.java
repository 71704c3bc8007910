/*
 * Forwards OK button clicks to DialogAddLicense.btnOK_actionPerformed, which writes the serial
 * information only when a base license is registered.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddLicense_btnOK_actionAdapter implements ActionListener
{
    DialogAddLicense adaptee;

    DialogAddLicense_btnOK_actionAdapter(DialogAddLicense adaptee) {
        this.adaptee = adaptee;
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnOK_actionPerformed(e);
    }
}
