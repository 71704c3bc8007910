/*
 * Passes each action event from the warning command reference button straight to
 * btnWarnCommandRef_actionPerformed on the TabSetupDiskWarning stored at construction, so all
 * handling lives in that panel and none here.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ディスク状態監視ポリシー設定（空き容量が不足した時）の注意喚起時コマンド参照ボタン押下時のアクションリスナー。
 *
 */
class TabSetupDiskWarning_btnWarnCommandRef_actionAdapter implements ActionListener {
	TabSetupDiskWarning adaptee;

	/**
	 * コンストラクタ
	 *
	 * @param adaptee
	 */
	TabSetupDiskWarning_btnWarnCommandRef_actionAdapter(TabSetupDiskWarning adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * 実行処理。
	 *
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.btnWarnCommandRef_actionPerformed(e);
	}

}
