/*
 * Passes each change event it is registered for straight to TabTaskList.ssModelDefine_stateChanged
 * on the stored adaptee, leaving all state handling to that panel.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabTaskList_ssModelDefine_changeAdapter implements ChangeListener {
    TabTaskList adaptee;

    TabTaskList_ssModelDefine_changeAdapter(TabTaskList adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
        adaptee.ssModelDefine_stateChanged(e);
    }
}
