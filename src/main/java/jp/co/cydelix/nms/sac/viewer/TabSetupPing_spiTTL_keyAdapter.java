/*
 * Passes every key-typed event it receives on to TabSetupPing.spiTTL_keyTyped of the given panel.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TabSetupPing_spiTTL_keyAdapter extends KeyAdapter {
    TabSetupPing adaptee;

    TabSetupPing_spiTTL_keyAdapter(TabSetupPing adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.spiTTL_keyTyped(e);
    }
}
