/*
 * Forwards each key press in the task-name field to the dialog, which reacts only to Enter.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogNewTask_txtNewTask_keyAdapter extends KeyAdapter {
    DialogNewTask adaptee;

    DialogNewTask_txtNewTask_keyAdapter(DialogNewTask adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.txtNewTask_keyPressed(e);
    }
}
