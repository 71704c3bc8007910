/*
 * Passes each keyTyped event to TabSetupTelnet.spiRetry_keyTyped; pressed and released events are
 * ignored.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TabSetupTelnet_spiRetry_keyAdapter extends KeyAdapter {
  TabSetupTelnet adaptee;

  TabSetupTelnet_spiRetry_keyAdapter(TabSetupTelnet adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e) {
    adaptee.spiRetry_keyTyped(e);
  }
}
