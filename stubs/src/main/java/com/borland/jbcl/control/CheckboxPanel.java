/*
 * Stand-in for the Borland JBCL design-time library (commercial, not served by any registry).
 * Only the members that jp.co.cydelix.common.CopyrightYearEditor and ImageNameEditor call,
 * written from those callers on top of AWT.
 */
package com.borland.jbcl.control;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A row (orientation 0) or column (1) of check boxes, one per label; grouped, they act as radio
 * buttons. Item listeners hear every box.
 */
public class CheckboxPanel extends BevelPanel {

    private final List<Checkbox> boxes = new ArrayList<Checkbox>();
    private final List<ItemListener> listeners = new ArrayList<ItemListener>();
    private boolean grouped;
    private int orientation;

    public void setGrouped(boolean grouped) {
        this.grouped = grouped;
        CheckboxGroup group = grouped ? new CheckboxGroup() : null;
        for (Checkbox box : boxes) {
            box.setCheckboxGroup(group);
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        layoutBoxes();
    }

    public void setLabels(String[] labels) {
        removeAll();
        boxes.clear();
        CheckboxGroup group = grouped ? new CheckboxGroup() : null;
        for (String label : labels) {
            Checkbox box = new Checkbox(label, group, false);
            for (ItemListener l : listeners) {
                box.addItemListener(l);
            }
            boxes.add(box);
            add(box);
        }
        layoutBoxes();
    }

    private void layoutBoxes() {
        int n = Math.max(1, boxes.size());
        setLayout(orientation == 0 ? new GridLayout(1, n) : new GridLayout(n, 1));
        validate();
    }

    /** The index of the first checked box, or -1. */
    public int getSelectedIndex() {
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).getState()) {
                return i;
            }
        }
        return -1;
    }

    public void setSelectedIndex(int index) {
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setState(i == index);
        }
    }

    /** Checks the boxes with these labels and clears the others; unknown labels are ignored. */
    public void setSelectedLabels(String[] labels) {
        List<String> wanted = Arrays.asList(labels);
        for (Checkbox box : boxes) {
            box.setState(wanted.contains(box.getLabel()));
        }
    }

    public void setSelectedLabel(String label) {
        setSelectedLabels(new String[] {label});
    }

    public void addItemListener(ItemListener listener) {
        listeners.add(listener);
        for (Checkbox box : boxes) {
            box.addItemListener(listener);
        }
    }
}
