/*
 * Forwards typed keys in the stop mail sender field to txtStopMailFrom_keyTyped on the held
 * TabSetupDiskWarning; key presses and releases fall through to the empty methods of KeyAdapter.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * ディスク状態監視ポリシー設定（空き容量が不足した時）の強制停止時メール送信元テキスト入力時のアクションリスナー。
 *
 */
class TabSetupDiskWarning_txtStopMailFrom_keyAdapter extends KeyAdapter {
	TabSetupDiskWarning adaptee;

	/**
	 * コンストラクタ
	 *
	 * @param adaptee
	 */
	TabSetupDiskWarning_txtStopMailFrom_keyAdapter(TabSetupDiskWarning adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * 実行処理。
	 *
	 * @param e
	 */
	public void keyTyped(KeyEvent e) {
		adaptee.txtStopMailFrom_keyTyped(e);
	}
}
