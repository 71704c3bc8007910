/*
 * Passes each ChangeEvent from the send-count spinner on to TabSetupPing.spiNumber_stateChanged of
 * the panel given at construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabSetupPing_spiNumber_changeAdapter implements
    ChangeListener {
    TabSetupPing adaptee;

    TabSetupPing_spiNumber_changeAdapter(TabSetupPing adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
        adaptee.spiNumber_stateChanged(e);
    }
}
