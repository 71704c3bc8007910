/*
 * Stand-in for the JClass calendar widgets (a commercial UI kit, not served by any registry).
 * Only the members that the date/time choosers of 006 (logviewer.display) and 020
 * (taskscheduler.calendar) call, written from those callers on top of Swing.
 */
package com.klg.jclass.util.calendar;

import javax.swing.JPanel;

/** A panel that holds calendar components. */
public class CalendarContainer extends JPanel {
}
