/*
 * Forwards typed keys in the stop dialog title field to txtStopTitle_keyTyped on the held
 * TabSetupDiskWarning; key presses and releases fall through to KeyAdapter's empty methods.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * ディスク状態監視ポリシー設定（空き容量が不足した時）のダイアログ題名テキスト入力時のアクションリスナー。
 *
 */
class TabSetupDiskWarning_txtStopTitle_keyAdapter extends KeyAdapter {
	TabSetupDiskWarning adaptee;

	/**
	 * コンストラクタ
	 *
	 * @param adaptee
	 */
	TabSetupDiskWarning_txtStopTitle_keyAdapter(TabSetupDiskWarning adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * 実行処理。
	 *
	 * @param e
	 */
	public void keyTyped(KeyEvent e) {
		adaptee.txtStopTitle_keyTyped(e);
	}
}
