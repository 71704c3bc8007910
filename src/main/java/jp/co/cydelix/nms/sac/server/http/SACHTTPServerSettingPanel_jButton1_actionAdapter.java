/*
 * Forwards every Reference button click to the panel's jButton1_actionPerformed, so the panel
 * itself does not have to implement ActionListener.
 */
package jp.co.cydelix.nms.sac.server.http;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SACHTTPServerSettingPanel_jButton1_actionAdapter implements ActionListener {
    /** パネルクラス */
    SACHTTPServerSettingPanel adaptee;
    /**
     * コンストラクタ
     * @param adaptee HTTPサーバ設定パネルクラス
     */
    SACHTTPServerSettingPanel_jButton1_actionAdapter(SACHTTPServerSettingPanel adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
