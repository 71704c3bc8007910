/*
 * Stand-in for the JClass Swing utilities (a commercial UI kit, not served by any registry).
 * Only the members that 006 (logviewer.display), 020 (taskscheduler.calendar) and 022
 * (viewer.rtlog font settings) call, written from those callers on top of Swing.
 */
package com.klg.jclass.util.swing;

import java.awt.Font;
import java.util.EventObject;

/** Tells that a font chooser's font changed. */
public class JCFontEvent extends EventObject {

    private final Font newFont;

    public JCFontEvent(Object source, Font newFont) {
        super(source);
        this.newFont = newFont;
    }

    public Font getNewFont() {
        return newFont;
    }
}
