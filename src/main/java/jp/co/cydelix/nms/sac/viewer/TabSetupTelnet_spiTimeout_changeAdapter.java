/*
 * Relays every change event, whatever its source, to TabSetupTelnet.spiTimeout_stateChanged, which
 * flags the settings as changed.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabSetupTelnet_spiTimeout_changeAdapter implements ChangeListener {
  TabSetupTelnet adaptee;

  TabSetupTelnet_spiTimeout_changeAdapter(TabSetupTelnet adaptee) {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e) {
    adaptee.spiTimeout_stateChanged(e);
  }
}
