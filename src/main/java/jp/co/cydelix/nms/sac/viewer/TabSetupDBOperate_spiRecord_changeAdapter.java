/*
 * Forwards every change event from the record spinner to spiRecord_stateChanged, which only calls
 * notifyChange on the registered apply listener.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabSetupDBOperate_spiRecord_changeAdapter implements ChangeListener {
    TabSetupDBOperate adaptee;

    TabSetupDBOperate_spiRecord_changeAdapter(TabSetupDBOperate adaptee) {
        this.adaptee = adaptee;
    }
    public void stateChanged(ChangeEvent e) {
        adaptee.spiRecord_stateChanged(e);
    }
}
