/*
 * Forwards every change event from the size spinner to spiDBSize_stateChanged, which only calls
 * notifyChange on the registered apply listener.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabSetupDBOperate_spiDBSize_changeAdapter implements ChangeListener {
    TabSetupDBOperate adaptee;

    TabSetupDBOperate_spiDBSize_changeAdapter(TabSetupDBOperate adaptee) {
        this.adaptee = adaptee;
    }
    public void stateChanged(ChangeEvent e) {
        adaptee.spiDBSize_stateChanged(e);
    }
}
