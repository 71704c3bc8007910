package jp.co.cydelix.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards radio-button changes so the field enabling follows the selection.
 */
class CopyrightYearEditor_checkboxPanel1_itemAdapter implements ItemListener {
    CopyrightYearEditor adaptee;

    CopyrightYearEditor_checkboxPanel1_itemAdapter(CopyrightYearEditor adaptee) {
        this.adaptee = adaptee;
    }
    public void itemStateChanged(ItemEvent e) {
        adaptee.checkboxPanel1_itemStateChanged(e);
    }
}
