/*
 * Relays each list selection change to TabTaskList.lsModelTask_valueChanged, passing the event
 * unchanged, so the panel keeps the selection logic while this listener only routes the call.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TabTaskList_lsModelTask_listSelectionAdapter implements ListSelectionListener {
    TabTaskList adaptee;

    TabTaskList_lsModelTask_listSelectionAdapter(TabTaskList adaptee) {
        this.adaptee = adaptee;
    }

    public void valueChanged(ListSelectionEvent e) {
        adaptee.lsModelTask_valueChanged(e);
    }
}
