package jp.co.cydelix.nms.sac.installer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * SAC 設定サーバーパネルクラス(SWING Implement 版)
 * 動作 (アダプタ)
 * */
class SACServerOptionPanelSwingImpl_notuseRBtn_actionAdapter implements ActionListener {
    /** SAC 設定サーバーパネルクラス(SWING Implement 版) */
    SACServerOptionPanelSwingImpl adaptee;

    /**
     * 動作 (アダプタコンストラクタ)
     * @param adaptee SAC 設定サーバーパネルクラス(SWING Implement 版)
     */
    SACServerOptionPanelSwingImpl_notuseRBtn_actionAdapter( SACServerOptionPanelSwingImpl adaptee ) {
        // Keeps the panel so the click can be passed to its package-private handler.
        this.adaptee = adaptee;
    }

    /**
     * 動作
     * @param evt イベントソース。このイベントの source プロバティには、発生元コンポーネントを識別する情報が格納される。
     */
    public void actionPerformed( ActionEvent evt ) {
        // Passes the "not use" selection to the panel, which enables the HTTP and TFTP inputs.
        adaptee.notuseRBtn_actionPerformed( evt );
    }
}
