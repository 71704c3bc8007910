/*
 * Passes each key-typed event from the interval spinner on to TabSetupPing.spiInterval_keyTyped of
 * the given panel.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TabSetupPing_spiInterval_keyAdapter extends KeyAdapter {
    TabSetupPing adaptee;

    TabSetupPing_spiInterval_keyAdapter(TabSetupPing adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.spiInterval_keyTyped(e);
    }
}
