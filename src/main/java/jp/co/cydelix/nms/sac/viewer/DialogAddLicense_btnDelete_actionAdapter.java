/*
 * Forwards Delete button clicks to DialogAddLicense.btnDelete_actionPerformed, which removes the
 * selected serial and rebuilds the license table afterwards.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddLicense_btnDelete_actionAdapter implements ActionListener
{
    DialogAddLicense adaptee;

    DialogAddLicense_btnDelete_actionAdapter(DialogAddLicense adaptee) {
        this.adaptee = adaptee;
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnDelete_actionPerformed(e);
    }
}
