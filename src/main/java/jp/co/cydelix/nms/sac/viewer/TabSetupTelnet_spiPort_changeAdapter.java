/*
 * Relays every change event from the component it is added to, without checking the source, to
 * TabSetupTelnet.spiPort_stateChanged.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * チェンジリスナ（ポート）。
 * 
 */
class TabSetupTelnet_spiPort_changeAdapter implements ChangeListener {
  TabSetupTelnet adaptee;

  TabSetupTelnet_spiPort_changeAdapter(TabSetupTelnet adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * イベント処理を実行します。
   * 
   * @param e チェンジイベント
   */
  public void stateChanged(ChangeEvent e) {
    adaptee.spiPort_stateChanged(e);
  }
}
