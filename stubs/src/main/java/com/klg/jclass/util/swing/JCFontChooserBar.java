/*
 * Stand-in for the JClass Swing utilities (a commercial UI kit, not served by any registry).
 * Only the members that 006 (logviewer.display), 020 (taskscheduler.calendar) and 022
 * (viewer.rtlog font settings) call, written from those callers on top of Swing.
 */
package com.klg.jclass.util.swing;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/** A bar of font name, size, bold, italic and underline; each change fires a JCFontEvent. */
public class JCFontChooserBar extends JPanel {

    protected JComboBox<String> nameBox = new JComboBox<>(
        GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());

    protected JComboBox<Integer> sizeBox = new JComboBox<>(
        new Integer[] {8, 9, 10, 11, 12, 14, 16, 18, 20, 24, 28, 36, 48, 72});

    protected JToggleButton boldStyleButton = new JToggleButton("B");

    protected JToggleButton italicStyleButton = new JToggleButton("I");

    protected JToggleButton underlineStyleButton = new JToggleButton("U");

    private final List<JCFontListener> listeners = new ArrayList<>();

    private boolean updating;

    public JCFontChooserBar() {
        this(new Font(Font.DIALOG, Font.PLAIN, 12));
    }

    public JCFontChooserBar(Font initialFont) {
        setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
        sizeBox.setEditable(true);
        add(nameBox);
        add(sizeBox);
        add(boldStyleButton);
        add(italicStyleButton);
        add(underlineStyleButton);
        setSelectedFont(initialFont);
        nameBox.addActionListener(e -> fire());
        sizeBox.addActionListener(e -> fire());
        boldStyleButton.addActionListener(e -> fire());
        italicStyleButton.addActionListener(e -> fire());
        underlineStyleButton.addActionListener(e -> fire());
    }

    public void addFontListener(JCFontListener l) {
        listeners.add(l);
    }

    public void removeFontListener(JCFontListener l) {
        listeners.remove(l);
    }

    /** The font the controls show now. */
    public Font getSelectedFont() {
        Object size = sizeBox.getSelectedItem();
        int points = size instanceof Number ? ((Number) size).intValue() : Integer.parseInt(size.toString().trim());
        int style = (boldStyleButton.isSelected() ? Font.BOLD : 0) | (italicStyleButton.isSelected() ? Font.ITALIC : 0);
        Font f = new Font((String) nameBox.getSelectedItem(), style, points);
        return underlineStyleButton.isSelected()
            ? f.deriveFont(Map.of(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON)) : f;
    }

    /** Shows the font in the controls without firing an event. */
    public void setSelectedFont(Font font) {
        updating = true;
        nameBox.setSelectedItem(font.getFamily());
        sizeBox.setSelectedItem(font.getSize());
        boldStyleButton.setSelected(font.isBold());
        italicStyleButton.setSelected(font.isItalic());
        underlineStyleButton.setSelected(TextAttribute.UNDERLINE_ON.equals(font.getAttributes().get(TextAttribute.UNDERLINE)));
        updating = false;
    }

    private void fire() {
        if (updating) {
            return;
        }
        JCFontEvent e = new JCFontEvent(this, getSelectedFont());
        for (JCFontListener l : new ArrayList<>(listeners)) {
            l.fontChanged(e);
        }
    }
}
