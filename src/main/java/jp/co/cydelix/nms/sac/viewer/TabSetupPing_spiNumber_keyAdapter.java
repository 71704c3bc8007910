/*
 * Passes each key-typed event from the send-count spinner on to TabSetupPing.spiNumber_keyTyped of
 * the given panel.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TabSetupPing_spiNumber_keyAdapter extends KeyAdapter {
    TabSetupPing adaptee;

    TabSetupPing_spiNumber_keyAdapter(TabSetupPing adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.spiNumber_keyTyped(e);
    }
}
