/*
 * Forwards presses of the re-execute button to SACPing.jButton2_actionPerformed, which disables
 * the button and starts a new ping run through execPing.
 */
package jp.co.cydelix.nms.sac.sacping;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Pingウィンドウ パケット再送ボタン押下リスナ
 */
class SACPing_jButton2_actionAdapter implements ActionListener {
    
    SACPing adaptee;
    
    /**
     * コンストラクタ
     * @param adaptee コンポーネント
     */
    SACPing_jButton2_actionAdapter(SACPing adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * ボタン押下
     * @param e イベント
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
