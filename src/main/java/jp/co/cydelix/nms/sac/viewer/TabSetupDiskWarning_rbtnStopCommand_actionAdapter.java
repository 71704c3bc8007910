/*
 * Relays each action event of the stop command radio button to rbtnStopCommand_actionPerformed on
 * the TabSetupDiskWarning given at construction, so any response to choosing this option lives in
 * that panel.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ディスク状態監視ポリシー設定（空き容量が不足した時）の強制停止時コマンドラジオボタン押下時のアクションリスナー。
 *
 */
class TabSetupDiskWarning_rbtnStopCommand_actionAdapter implements ActionListener {
	TabSetupDiskWarning adaptee;

	/**
	 * コンストラクタ
	 *
	 * @param adaptee
	 */
	TabSetupDiskWarning_rbtnStopCommand_actionAdapter(TabSetupDiskWarning adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * 実行処理。
	 *
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.rbtnStopCommand_actionPerformed(e);
	}
}
