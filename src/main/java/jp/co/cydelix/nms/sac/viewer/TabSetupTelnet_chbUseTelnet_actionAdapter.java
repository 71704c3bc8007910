/*
 * Relays each action event, such as toggling the use-telnet checkbox, to
 * TabSetupTelnet.chbUseTelnet_actionPerformed, which marks the dialog settings as changed.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * アクションリスナ（Telnetの使用チェックボックス）。
 * 
 */
class TabSetupTelnet_chbUseTelnet_actionAdapter implements ActionListener {
  TabSetupTelnet adaptee;

  TabSetupTelnet_chbUseTelnet_actionAdapter(TabSetupTelnet adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * アクション処理を実行します。
   * 
   * @param e アクションイベント
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.chbUseTelnet_actionPerformed(e);
  }
}
