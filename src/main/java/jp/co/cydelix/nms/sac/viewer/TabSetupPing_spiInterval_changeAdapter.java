/*
 * Passes each ChangeEvent from the interval spinner on to TabSetupPing.spiInterval_stateChanged of
 * the panel given at construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabSetupPing_spiInterval_changeAdapter implements
    ChangeListener {
    TabSetupPing adaptee;

    TabSetupPing_spiInterval_changeAdapter(TabSetupPing adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
        adaptee.spiInterval_stateChanged(e);
    }
}
