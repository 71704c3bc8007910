/*
 * Passes every key-typed event it receives on to TabSetupPing.spiRetry_keyTyped of the given
 * panel.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TabSetupPing_spiRetry_keyAdapter extends KeyAdapter {
    TabSetupPing adaptee;

    TabSetupPing_spiRetry_keyAdapter(TabSetupPing adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.spiRetry_keyTyped(e);
    }
}
