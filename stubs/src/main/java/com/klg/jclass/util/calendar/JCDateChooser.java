/*
 * Stand-in for the JClass calendar widgets (a commercial UI kit, not served by any registry).
 * Only the members that the date/time choosers of 006 (logviewer.display) and 020
 * (taskscheduler.calendar) call, written from those callers on top of Swing.
 */
package com.klg.jclass.util.calendar;

import java.awt.BorderLayout;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A month's day grid with a navigator above it. The chooser type is a bit set: 1 shows the month
 * buttons, 2 the year buttons.
 */
public class JCDateChooser extends CalendarContainer {

    private final DayTable dayTable = new DayTable();

    private final JPanel navigator = new JPanel(new BorderLayout());

    private final JPanel back = new JPanel();

    private final JPanel forward = new JPanel();

    private final JLabel title = new JLabel("", SwingConstants.CENTER);

    private final JButton[] buttons = {step(Calendar.YEAR, -1, "<<"), step(Calendar.MONTH, -1, "<"),
        step(Calendar.MONTH, 1, ">"), step(Calendar.YEAR, 1, ">>")};

    public JCDateChooser() {
        setLayout(new BorderLayout());
        back.add(buttons[0]);
        back.add(buttons[1]);
        forward.add(buttons[2]);
        forward.add(buttons[3]);
        navigator.add(back, BorderLayout.WEST);
        navigator.add(title, BorderLayout.CENTER);
        navigator.add(forward, BorderLayout.EAST);
        add(navigator, BorderLayout.NORTH);
        add(dayTable, BorderLayout.CENTER);
        setValue(Calendar.getInstance());
    }

    private JButton step(final int field, final int amount, String label) {
        JButton b = new JButton(label);
        b.addActionListener(e -> {
            Calendar c = getValue();
            c.add(field, amount);
            setValue(c);
        });
        return b;
    }

    public void setChooserType(int type) {
        buttons[1].setVisible((type & 1) != 0);
        buttons[2].setVisible((type & 1) != 0);
        buttons[0].setVisible((type & 2) != 0);
        buttons[3].setVisible((type & 2) != 0);
        revalidate();
    }

    public CalendarComponent getDayComponent() {
        return dayTable;
    }

    public Calendar getValue() {
        return dayTable.getValue();
    }

    public void setValue(Calendar cal) {
        dayTable.setValue(cal);
        title.setText(String.format("%tY/%<tm", cal));
    }
}
