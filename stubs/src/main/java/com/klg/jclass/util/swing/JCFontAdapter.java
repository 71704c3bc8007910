/*
 * Stand-in for the JClass Swing utilities (a commercial UI kit, not served by any registry).
 * Only the members that 006 (logviewer.display), 020 (taskscheduler.calendar) and 022
 * (viewer.rtlog font settings) call, written from those callers on top of Swing.
 */
package com.klg.jclass.util.swing;

/** A JCFontListener that does nothing; subclasses override what they need. */
public class JCFontAdapter implements JCFontListener {

    public void fontChanged(JCFontEvent e) {
    }
}
