/*
 * Forwards every stateChanged notification from the warning-size spinner to
 * spiWarnSize_stateChanged on the TabSetupDiskWarning held in adaptee, passing the ChangeEvent
 * through unchanged and keeping no state.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ディスク状態監視ポリシー設定（空き容量が不足した時）の注意喚起時容量スピンボタン値変更時のリスナー。
 *
 */
class TabSetupDiskWarning_spiWarnSize_changeAdapter implements ChangeListener {
	TabSetupDiskWarning adaptee;

	/**
	 * コンストラクタ
	 *
	 * @param adaptee
	 */
	TabSetupDiskWarning_spiWarnSize_changeAdapter(TabSetupDiskWarning adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * 実行処理。
	 *
	 * @param e
	 */
	public void stateChanged(ChangeEvent e) {
		adaptee.spiWarnSize_stateChanged(e);
	}
}
