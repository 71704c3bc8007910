/*
 * Passes each keyTyped event to TabSetupTelnet.spiPort_keyTyped; other key events fall through to
 * KeyAdapter's empty methods.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * キーイベントリスナ（ポート）。
 * 
 */
class TabSetupTelnet_spiPort_keyAdapter extends KeyAdapter {
  TabSetupTelnet adaptee;

  TabSetupTelnet_spiPort_keyAdapter(TabSetupTelnet adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * キーイベント処理を実行します。
   * 
   * @param e キーイベント
   */
  public void keyTyped(KeyEvent e) {
    adaptee.spiPort_keyTyped(e);
  }
}
