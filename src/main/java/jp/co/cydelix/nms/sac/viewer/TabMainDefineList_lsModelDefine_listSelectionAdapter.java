/*
 * Forwards every list selection change to lsModelDefine_valueChanged on the TabMainDefineList
 * given at construction, with no filtering, so events still marked as adjusting reach the handler
 * as well.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TabMainDefineList_lsModelDefine_listSelectionAdapter implements ListSelectionListener {
    TabMainDefineList adaptee;

    TabMainDefineList_lsModelDefine_listSelectionAdapter(TabMainDefineList adaptee) {
        this.adaptee = adaptee;
    }
    public void valueChanged(ListSelectionEvent e) {
        adaptee.lsModelDefine_valueChanged(e);
    }
}
