/*
 * Stand-in for the Borland JBCL design-time library (commercial, not served by any registry).
 * Only the members that jp.co.cydelix.common.CopyrightYearEditor and ImageNameEditor call,
 * written from those callers on top of AWT.
 */
package com.borland.jbcl.layout;

/** Where XYLayout puts a component: x, y, width, height in pixels; -1 takes the preferred size. */
public class XYConstraints {

    int x, y, width, height;

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
