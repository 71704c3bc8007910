/*
 * Passes each key-typed event from the timeout spinner on to TabSetupPing.spiTimeout_keyTyped of
 * the given panel.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TabSetupPing_spiTimeout_keyAdapter extends KeyAdapter {
    TabSetupPing adaptee;

    TabSetupPing_spiTimeout_keyAdapter(TabSetupPing adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.spiTimeout_keyTyped(e);
    }
}
