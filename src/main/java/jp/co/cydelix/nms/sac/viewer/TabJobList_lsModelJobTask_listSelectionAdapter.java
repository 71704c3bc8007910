/*
 * Passes every list selection event it receives to the lsModelJobTask_valueChanged method of the
 * TabJobList it holds, unchanged.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TabJobList_lsModelJobTask_listSelectionAdapter implements ListSelectionListener {
	TabJobList adaptee;
	
	TabJobList_lsModelJobTask_listSelectionAdapter(TabJobList adaptee) {
		this.adaptee = adaptee;
	}
	
	public void valueChanged(ListSelectionEvent e) {
		adaptee.lsModelJobTask_valueChanged(e);
	}
}
