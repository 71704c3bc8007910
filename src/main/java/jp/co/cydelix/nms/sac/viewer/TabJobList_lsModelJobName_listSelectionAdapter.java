/*
 * Passes every list selection event it receives to the lsModelJobName_valueChanged method of the
 * TabJobList it holds, unchanged.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TabJobList_lsModelJobName_listSelectionAdapter implements ListSelectionListener {
	TabJobList adaptee;
	
	TabJobList_lsModelJobName_listSelectionAdapter(TabJobList adaptee) {
		this.adaptee = adaptee;
	}
	
	public void valueChanged(ListSelectionEvent e) {
		adaptee.lsModelJobName_valueChanged(e);
	}
}
