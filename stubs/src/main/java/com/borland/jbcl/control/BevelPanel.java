/*
 * Stand-in for the Borland JBCL design-time library (commercial, not served by any registry).
 * Only the members that jp.co.cydelix.common.CopyrightYearEditor and ImageNameEditor call,
 * written from those callers on top of AWT.
 */
package com.borland.jbcl.control;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

/** A panel drawn with an outer and an inner bevel (0 = none, 1 = lowered, 2 = raised). */
public class BevelPanel extends Panel {

    public static final int FLAT = 0;
    public static final int LOWERED = 1;
    public static final int RAISED = 2;

    int bevelOuter = FLAT;
    int bevelInner = FLAT;

    public void setBevelOuter(int bevel) {
        bevelOuter = bevel;
        repaint();
    }

    public void setBevelInner(int bevel) {
        bevelInner = bevel;
        repaint();
    }

    public void paint(Graphics g) {
        super.paint(g);
        drawBevel(g, 0, bevelOuter);
        drawBevel(g, 1, bevelInner);
    }

    private void drawBevel(Graphics g, int inset, int bevel) {
        if (bevel == FLAT) {
            return;
        }
        int w = getWidth() - 1 - 2 * inset;
        int h = getHeight() - 1 - 2 * inset;
        Color light = Color.white;
        Color dark = Color.gray;
        g.setColor(bevel == RAISED ? light : dark);
        g.drawLine(inset, inset, inset + w, inset);
        g.drawLine(inset, inset, inset, inset + h);
        g.setColor(bevel == RAISED ? dark : light);
        g.drawLine(inset + w, inset, inset + w, inset + h);
        g.drawLine(inset, inset + h, inset + w, inset + h);
    }
}
