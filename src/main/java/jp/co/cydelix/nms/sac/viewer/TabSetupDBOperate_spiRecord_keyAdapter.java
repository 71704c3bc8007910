/*
 * Overrides only keyTyped, forwarding each key typed on the record spinner to spiRecord_keyTyped,
 * which calls notifyChange on the listener.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TabSetupDBOperate_spiRecord_keyAdapter extends KeyAdapter {
    TabSetupDBOperate adaptee;

    TabSetupDBOperate_spiRecord_keyAdapter(TabSetupDBOperate adaptee) {
        this.adaptee = adaptee;
    }
    public void keyTyped(KeyEvent e) {
        adaptee.spiRecord_keyTyped(e);
    }
}
