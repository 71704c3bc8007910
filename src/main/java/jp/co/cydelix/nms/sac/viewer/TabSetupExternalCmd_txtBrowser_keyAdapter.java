/*
 * Forwards typed keys in the browser path field to txtBrowser_keyTyped on the held
 * TabSetupExternalCmd, which notifies its listener; presses and releases fall through to
 * KeyAdapter's empty methods.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * ポップアップWebブラウザ起動設定テキストボックス入力時のアクションリスナー。
 *
 */
class TabSetupExternalCmd_txtBrowser_keyAdapter extends KeyAdapter {

	/** ポップアップWebブラウザ起動設定のクラスオブジェクト */
	TabSetupExternalCmd adaptee;

	/**
	 * コンストラクタ
	 *
	 * @param adaptee ポップアップWebブラウザ起動設定のクラスオブジェクト
	 */
	TabSetupExternalCmd_txtBrowser_keyAdapter(TabSetupExternalCmd adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * テキストボックス変更時の処理を行う。
	 *
	 * @param e イベント情報
	 */
	public void keyTyped(KeyEvent e) {
		adaptee.txtBrowser_keyTyped(e);
	}

}
