/*
 * Forwards each tab-selection change of the define tab pane to
 * TabMainDefineDetail.ssModelDefine_stateChanged, which prompts to save and reloads the tab now
 * shown.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * デバイス編集画面のタブ選択時のリスナーアダプター
 */
class TabMainDefineDetail_ssModelDefine_changeAdapter implements
	ChangeListener {
	TabMainDefineDetail adaptee;

	TabMainDefineDetail_ssModelDefine_changeAdapter(
		TabMainDefineDetail adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.ssModelDefine_stateChanged(e);
	}
}
