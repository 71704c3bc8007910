package jp.co.cydelix.nms.sac.sacping;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Pingウィンドウ クリアボタン押下リスナ
 */
class SACPing_jButton3_actionAdapter implements ActionListener {
    
    SACPing adaptee;
    
    /**
     * コンストラクタ
     * @param adaptee コンポーネント
     */
    SACPing_jButton3_actionAdapter(SACPing adaptee) {
        this.adaptee = adaptee;
    }
    
    /**
     * ボタン押下
     * @param e イベント
     */
    public void actionPerformed(ActionEvent e) {
        // Forwards a Clear button click to the SACPing window given at construction.
        adaptee.jButton3_actionPerformed(e);
    }
}
