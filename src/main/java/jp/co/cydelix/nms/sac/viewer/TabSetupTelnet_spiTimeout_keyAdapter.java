/*
 * Passes each keyTyped event to TabSetupTelnet.spiTimeout_keyTyped; pressed and released events
 * are ignored.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TabSetupTelnet_spiTimeout_keyAdapter extends KeyAdapter {
  TabSetupTelnet adaptee;

  TabSetupTelnet_spiTimeout_keyAdapter(TabSetupTelnet adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e) {
    adaptee.spiTimeout_keyTyped(e);
  }
}
