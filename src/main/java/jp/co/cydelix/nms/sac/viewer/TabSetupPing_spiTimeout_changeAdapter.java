/*
 * Passes each ChangeEvent from the timeout spinner on to TabSetupPing.spiTimeout_stateChanged of
 * the panel given at construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabSetupPing_spiTimeout_changeAdapter implements
    ChangeListener {
    TabSetupPing adaptee;

    TabSetupPing_spiTimeout_changeAdapter(TabSetupPing adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
        adaptee.spiTimeout_stateChanged(e);
    }
}
