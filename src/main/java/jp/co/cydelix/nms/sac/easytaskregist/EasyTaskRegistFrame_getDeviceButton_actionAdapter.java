/*
 * Connects the device-acquire button to the frame by passing each press to
 * getDeviceButton_actionPerformed, which adds rows for the devices read through SwimManagerAccess.
 */
package jp.co.cydelix.nms.sac.easytaskregist;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EasyTaskRegistFrame_getDeviceButton_actionAdapter implements ActionListener
{
    EasyTaskRegistFrame adaptee;

    EasyTaskRegistFrame_getDeviceButton_actionAdapter(EasyTaskRegistFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.getDeviceButton_actionPerformed(e);
    }
}
