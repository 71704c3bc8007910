/*
 * Stand-in for the JClass Swing utilities (a commercial UI kit, not served by any registry).
 * Only the members that 006 (logviewer.display), 020 (taskscheduler.calendar) and 022
 * (viewer.rtlog font settings) call, written from those callers on top of Swing.
 */
package com.klg.jclass.util.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/** Lays the visible children out in one row at their preferred sizes, gap pixels apart. */
public class JCRowLayout implements LayoutManager {

    final int gap;

    final boolean column;

    public JCRowLayout() {
        this(5, false);
    }

    JCRowLayout(int gap, boolean column) {
        this.gap = gap;
        this.column = column;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        int along = 0;
        int across = 0;
        int n = 0;
        for (Component c : parent.getComponents()) {
            if (c.isVisible()) {
                Dimension d = c.getPreferredSize();
                along += column ? d.height : d.width;
                across = Math.max(across, column ? d.width : d.height);
                n++;
            }
        }
        along += Math.max(0, n - 1) * gap;
        Insets in = parent.getInsets();
        return column ? new Dimension(across + in.left + in.right, along + in.top + in.bottom)
            : new Dimension(along + in.left + in.right, across + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        int pos = column ? in.top : in.left;
        for (Component c : parent.getComponents()) {
            if (c.isVisible()) {
                Dimension d = c.getPreferredSize();
                if (column) {
                    c.setBounds(in.left, pos, parent.getWidth() - in.left - in.right, d.height);
                    pos += d.height + gap;
                } else {
                    c.setBounds(pos, in.top, d.width, parent.getHeight() - in.top - in.bottom);
                    pos += d.width + gap;
                }
            }
        }
    }
}
