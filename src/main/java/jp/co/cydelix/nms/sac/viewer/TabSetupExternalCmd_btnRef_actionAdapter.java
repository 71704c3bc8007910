/*
 * Forwards each click of the reference button to btnRef_actionPerformed on the TabSetupExternalCmd
 * held in adaptee, where a file chooser is used to pick the browser path.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 外部コマンド(Webブラウザ)参照押下時のアクションリスナー。
 *
 */
class TabSetupExternalCmd_btnRef_actionAdapter implements ActionListener {

	/** 外部コマンド(Webブラウザ)設定画面のクラスオブジェクト */
	TabSetupExternalCmd adaptee;

	/**
	 * コンストラクタ
	 *
	 * @param adaptee 外部コマンド(Webブラウザ)設定画面のクラスオブジェクト
	 */
	TabSetupExternalCmd_btnRef_actionAdapter(TabSetupExternalCmd adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * ボタン押下時の処理を行う。
	 *
	 * @param e イベント情報
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.btnRef_actionPerformed(e);
	}
}
