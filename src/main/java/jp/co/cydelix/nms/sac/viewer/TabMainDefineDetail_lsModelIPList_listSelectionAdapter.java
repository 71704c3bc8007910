/*
 * Forwards each selection change of the device table's selection model to
 * TabMainDefineDetail.lsModelIPList_valueChanged, which prompts to save and reloads the tabs.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * 印リスト選択時のリスナーアダプター
 */
class TabMainDefineDetail_lsModelIPList_listSelectionAdapter implements
	ListSelectionListener {
	TabMainDefineDetail adaptee;

	TabMainDefineDetail_lsModelIPList_listSelectionAdapter(
		TabMainDefineDetail adaptee) {
		this.adaptee = adaptee;
	}

	public void valueChanged(ListSelectionEvent e) {
		adaptee.lsModelIPList_valueChanged(e);
	}
}
