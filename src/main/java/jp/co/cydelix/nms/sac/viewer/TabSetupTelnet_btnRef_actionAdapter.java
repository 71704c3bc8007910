/*
 * Forwards every click on the Telnet tab's browse button to TabSetupTelnet.btnRef_actionPerformed,
 * which opens the file chooser.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * アクションリスナ（ファイル参照ボタン）。
 * 
 */
class TabSetupTelnet_btnRef_actionAdapter implements ActionListener {
  TabSetupTelnet adaptee;

  TabSetupTelnet_btnRef_actionAdapter(TabSetupTelnet adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * アクション処理を実行します。
   * 
   * @param e アクションイベント
   */
  public void actionPerformed(ActionEvent e) {
    adaptee.btnRef_actionPerformed(e);
  }
}
