/*
 * Routes the window close request to DialogAddLicense.this_windowClosing, so closing the window
 * behaves exactly like pressing the Cancel button.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogAddLicense_this_windowAdapter extends WindowAdapter
{
    DialogAddLicense adaptee;

    DialogAddLicense_this_windowAdapter(DialogAddLicense adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void windowClosing(WindowEvent e)
    {
        adaptee.this_windowClosing(e);
    }
}
