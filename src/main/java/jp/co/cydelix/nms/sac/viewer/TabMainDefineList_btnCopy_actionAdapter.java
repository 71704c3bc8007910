/*
 * Routes the copy button's action events to TabMainDefineList.btnCopy_actionPerformed, with the
 * panel held as adaptee from construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * コピーボタンのリスナーアダプター
 */
class TabMainDefineList_btnCopy_actionAdapter implements ActionListener {
	TabMainDefineList adaptee;

	TabMainDefineList_btnCopy_actionAdapter(TabMainDefineList adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.btnCopy_actionPerformed(e);
	}
}
