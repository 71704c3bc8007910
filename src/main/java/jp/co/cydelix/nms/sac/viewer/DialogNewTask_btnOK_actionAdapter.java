/*
 * Routes OK clicks on the new-task dialog to btnOK_actionPerformed, which validates before
 * closing.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogNewTask_btnOK_actionAdapter implements ActionListener {
    DialogNewTask adaptee;

    DialogNewTask_btnOK_actionAdapter(DialogNewTask adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.btnOK_actionPerformed(e);
    }
}
