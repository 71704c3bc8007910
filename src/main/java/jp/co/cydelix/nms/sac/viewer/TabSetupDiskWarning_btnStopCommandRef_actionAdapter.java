/*
 * Forwards each action event from the component it is registered on to
 * btnStopCommandRef_actionPerformed of the TabSetupDiskWarning passed to its constructor.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabSetupDiskWarning_btnStopCommandRef_actionAdapter implements ActionListener {
    TabSetupDiskWarning adaptee;

    TabSetupDiskWarning_btnStopCommandRef_actionAdapter(TabSetupDiskWarning adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.btnStopCommandRef_actionPerformed(e);
    }
}
