/*
 * Forwards every key-typed event it receives to TabSetupTelnet.txtFilePath_keyTyped, holding the
 * target panel in adaptee so the handling code stays in that class.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TabSetupTelnet_txtFilePath_keyAdapter extends KeyAdapter {
    TabSetupTelnet adaptee;

    TabSetupTelnet_txtFilePath_keyAdapter(TabSetupTelnet adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        adaptee.txtFilePath_keyTyped(e);
    }
}
