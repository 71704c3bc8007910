/*
 * Stand-in for the installer wizard host's message dialog (not served by any registry): a modal
 * dialog with one button per label; getResult is the index of the button pressed, -1 when closed.
 */
package com.installshield.wizard.awt;

import java.awt.Button;
import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class MessageDialog extends Dialog {

    private int result = -1;

    public MessageDialog(Frame owner, String message, String title, String[] buttons) {
        super(owner, title, true);
        add(new Label(message), BorderLayout.CENTER);
        Panel p = new Panel();
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            Button b = new Button(buttons[i]);
            b.addActionListener(e -> {
                result = index;
                dispose();
            });
            p.add(b);
        }
        add(p, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                result = -1;
                dispose();
            }
        });
        pack();
    }

    public int getResult() {
        return result;
    }
}
