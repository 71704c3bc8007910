/*
 * Forwards typed keys in the warning-size spinner to spiWarnSize_keyTyped on the held
 * TabSetupDiskWarning; key presses and releases fall through to the empty methods inherited from
 * KeyAdapter.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * ディスク状態監視ポリシー設定（空き容量が不足した時）の注意喚起時容量スピンボタン入力時のアクションリスナー。
 *
 */
class TabSetupDiskWarning_spiWarnSize_keyAdapter extends KeyAdapter {
	TabSetupDiskWarning adaptee;

	/**
	 * コンストラクタ
	 *
	 * @param adaptee
	 */
	TabSetupDiskWarning_spiWarnSize_keyAdapter(TabSetupDiskWarning adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * 実行処理
	 *
	 * @param e
	 */
	public void keyTyped(KeyEvent e) {
		adaptee.spiWarnSize_keyTyped(e);
	}
}
