/*
 * Forwards each button action event to buttonControl1_actionPerformed on the ImageNameEditor given
 * at construction.
 */
package jp.co.cydelix.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageNameEditor_buttonControl1_actionAdapter implements ActionListener {
    ImageNameEditor adaptee;

    ImageNameEditor_buttonControl1_actionAdapter(ImageNameEditor adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.buttonControl1_actionPerformed(e);
    }
}
