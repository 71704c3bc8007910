/*
 * Forwards Add button clicks to DialogAddLicense.btnAdd_actionPerformed, which validates and adds
 * the typed serial and key, then refreshes the table.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddLicense_btnAdd_actionAdapter implements ActionListener
{
    DialogAddLicense adaptee;

    DialogAddLicense_btnAdd_actionAdapter(DialogAddLicense adaptee) {
        this.adaptee = adaptee;
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnAdd_actionPerformed(e);
    }
}
