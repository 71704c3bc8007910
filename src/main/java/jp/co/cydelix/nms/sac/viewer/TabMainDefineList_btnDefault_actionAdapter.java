/*
 * Routes the default button's action events to TabMainDefineList.btnDefault_actionPerformed, with
 * the panel held as adaptee from construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * デフォルトボタンのリスナーアダプター
 */
class TabMainDefineList_btnDefault_actionAdapter implements ActionListener {
	TabMainDefineList adaptee;

	TabMainDefineList_btnDefault_actionAdapter(TabMainDefineList adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.btnDefault_actionPerformed(e);
	}
}
