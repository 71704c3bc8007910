/*
 * Stand-in for the JClass calendar widgets (a commercial UI kit, not served by any registry).
 * Only the members that the date/time choosers of 006 (logviewer.display) and 020
 * (taskscheduler.calendar) call, written from those callers on top of Swing.
 */
package com.klg.jclass.util.calendar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/** The day grid of one month (weeks in rows, Sunday first); a click picks the day. */
public class DayTable extends JScrollPane implements CalendarComponent {

    private Calendar value = Calendar.getInstance();

    private final JTable table;

    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return 6;
        }

        public int getColumnCount() {
            return 7;
        }

        public String getColumnName(int col) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY + col);
            return String.format("%ta", c);
        }

        public Object getValueAt(int row, int col) {
            int day = dayAt(row, col);
            return day > 0 ? Integer.valueOf(day) : null;
        }
    };

    public DayTable() {
        table = new JTable(model);
        table.setCellSelectionEnabled(true);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                int day = dayAt(table.rowAtPoint(e.getPoint()), table.columnAtPoint(e.getPoint()));
                if (day > 0) {
                    value.set(Calendar.DAY_OF_MONTH, day);
                }
                select();
            }
        });
        setViewportView(table);
        setPreferredSize(new java.awt.Dimension(280, 135));
    }

    /** The day shown in a cell, or 0 for a cell outside the month. */
    int dayAt(int row, int col) {
        if (row < 0 || col < 0) {
            return 0;
        }
        Calendar first = (Calendar) value.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int day = row * 7 + col - (first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) + 1;
        return day >= 1 && day <= value.getActualMaximum(Calendar.DAY_OF_MONTH) ? day : 0;
    }

    private void select() {
        for (int i = 0; i < 42; i++) {
            if (dayAt(i / 7, i % 7) == value.get(Calendar.DAY_OF_MONTH)) {
                table.changeSelection(i / 7, i % 7, false, false);
            }
        }
    }

    public Calendar getValue() {
        return (Calendar) value.clone();
    }

    public void setValue(Calendar cal) {
        value = (Calendar) cal.clone();
        model.fireTableDataChanged();
        select();
    }
}
