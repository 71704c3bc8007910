/*
 * Routes the all-same button's action events to TabMainDefineList.btnAllSame_actionPerformed, with
 * the panel held as adaptee from construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 一括同一設定ボタンのリスナーアダプター
 */
class TabMainDefineList_btnAllSame_actionAdapter implements ActionListener {
	TabMainDefineList adaptee;

	TabMainDefineList_btnAllSame_actionAdapter(TabMainDefineList adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.btnAllSame_actionPerformed(e);
	}
}
