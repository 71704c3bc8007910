/*
 * Stand-in for the JClass calendar widgets (a commercial UI kit, not served by any registry).
 * Only the members that the date/time choosers of 006 (logviewer.display) and 020
 * (taskscheduler.calendar) call, written from those callers on top of Swing.
 */
package com.klg.jclass.util.calendar;

import java.util.Calendar;

/** A component that shows and edits one date. */
public interface CalendarComponent {

    Calendar getValue();

    void setValue(Calendar cal);
}
