/*
 * Stand-in for the Borland JBCL design-time library (commercial, not served by any registry).
 * Only the members that jp.co.cydelix.common.CopyrightYearEditor and ImageNameEditor call,
 * written from those callers on top of AWT.
 */
package com.borland.jbcl.control;

import java.awt.FileDialog;
import java.awt.Frame;

/** A file open dialog: show() waits for the choice, then getDirectory() and getFile() give it. */
public class Filer {

    private Frame frame;
    private String directory;
    private String file;

    public void setFrame(Frame frame) {
        this.frame = frame;
    }

    public void show() {
        FileDialog dialog = new FileDialog(frame);
        dialog.setVisible(true);
        directory = dialog.getDirectory();
        file = dialog.getFile();
        dialog.dispose();
    }

    public String getDirectory() {
        return directory;
    }

    public String getFile() {
        return file;
    }
}
