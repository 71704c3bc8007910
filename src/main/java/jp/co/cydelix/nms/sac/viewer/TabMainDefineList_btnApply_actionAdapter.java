/*
 * Routes the apply button's action events to TabMainDefineList.btnApply_actionPerformed, with the
 * panel held as adaptee from construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 適用ボタンのリスナーアダプター
 */
class TabMainDefineList_btnApply_actionAdapter implements ActionListener {
	TabMainDefineList adaptee;

	TabMainDefineList_btnApply_actionAdapter(TabMainDefineList adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.btnApply_actionPerformed(e);
	}
}
