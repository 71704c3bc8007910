package jp.co.cydelix.nms.sac.installer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * SAC 設定サーバーパネルクラス(SWING Implement 版)
 * 動作 (アダプタ)
 * */
class SACServerOptionPanelSwingImpl_ftpBtn_actionAdapter implements ActionListener {
    /** SAC 設定サーバーパネルクラス(SWING Implement 版) */
    SACServerOptionPanelSwingImpl adaptee;

    /**
     * 動作 (アダプタコンストラクタ)
     * @param adaptee SAC 設定サーバーパネルクラス(SWING Implement 版)
     */
    SACServerOptionPanelSwingImpl_ftpBtn_actionAdapter( SACServerOptionPanelSwingImpl adaptee ) {
        // Keeps the panel so the click can be passed to its package-private handler.
        this.adaptee = adaptee;
    }

    /**
     * 動作
     * @param evt イベントソース。このイベントの source プロバティには、発生元コンポーネントを識別する情報が格納される。
     */
    public void actionPerformed( ActionEvent evt ) {
        // Passes the FTP browse button click straight to the panel's handler, which opens the
        // directory chooser.
        adaptee.ftpBtn_actionPerformed( evt );
    }
}
