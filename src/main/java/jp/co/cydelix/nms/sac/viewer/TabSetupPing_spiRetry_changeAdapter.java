/*
 * Passes every ChangeEvent it receives on to TabSetupPing.spiRetry_stateChanged of the panel given
 * at construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabSetupPing_spiRetry_changeAdapter implements
    ChangeListener {
    TabSetupPing adaptee;

    TabSetupPing_spiRetry_changeAdapter(TabSetupPing adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
        adaptee.spiRetry_stateChanged(e);
    }
}
