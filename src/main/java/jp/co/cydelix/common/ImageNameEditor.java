/*
 * Bean property editor panel for an image file name kept as plain text. The text field holds the
 * value: getValue and getAsText read it, and setValue and setAsText write it. The button opens a
 * file dialog, joins the chosen directory and file name, and passes the result to setValue. Each
 * text change and each setValue call notifies registered listeners through the shared
 * PropertyChangeSupport.
 */
package jp.co.cydelix.common;

import com.borland.jb.util.FastStringBuffer;
import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.ButtonControl;
import com.borland.jbcl.control.Filer;
import com.borland.jbcl.control.LabelControl;
import com.borland.jbcl.control.TextFieldControl;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

/**
 *  イメージファイルを選択、あるいは名前を指定させるエディタ。
 */
public class ImageNameEditor extends BevelPanel implements PropertyEditor {
    XYLayout xYLayout1 = new XYLayout();
    TextFieldControl textFieldControl1 = new TextFieldControl();
    ButtonControl buttonControl1 = new ButtonControl();
    LabelControl labelControl1 = new LabelControl();
    Filer filer1 = new Filer();

    /**
     * Failures in jbInit are only printed, so construction itself never fails.
     */
    public ImageNameEditor() {
        try  {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        xYLayout1.setWidth(396);
        xYLayout1.setHeight(110);
        buttonControl1.setLabel("参照...");
        labelControl1.setText("イメージファイル名を入力してください。:");
        buttonControl1.addActionListener(new ImageNameEditor_buttonControl1_actionAdapter(this));
        // Typing reports a property change with null old and new values, which
        // PropertyChangeSupport always delivers.
        textFieldControl1.addTextListener(e -> support.firePropertyChange("", null, null));
        this.setLayout(xYLayout1);
        this.add(textFieldControl1, new XYConstraints(20, 58, 272, -1));
        this.add(buttonControl1, new XYConstraints(307, 59, 71, -1));
        this.add(labelControl1, new XYConstraints(18, 24, 356, -1));
        // The file dialog is owned by a new Frame that is never shown, not by the window holding
        // this editor.
        filer1.setFrame(new Frame());
    }
    void buttonControl1_actionPerformed(ActionEvent e) {
        filer1.show();
        // Only a non-null file name changes the value; otherwise the current text is kept.
        if (filer1.getFile() != null) {
            // Directory and file name are concatenated with no separator added here, so any
            // separator must come from getDirectory.
            setValue(filer1.getDirectory() + filer1.getFile());
        }
    }
    public void setValue(Object o) {
        // The argument is cast to String, so a value of any other type fails with a
        // ClassCastException.
        textFieldControl1.setText((String)o);
        support.firePropertyChange("", null, null);
    }
    public Object getValue() {
        return textFieldControl1.getText();
    }
    public boolean isPaintable() {
        return false;
    }
    public void paintValue(Graphics g, Rectangle r) {
    }
    public String getJavaInitializationString() {
        return FastStringBuffer.textToSource(getAsText(), false).toString();
    }
    public String getAsText() {
        return (String)getValue();
    }
    public void setAsText(String str) throws IllegalArgumentException {
        setValue(str);
    }
    public String[] getTags() {
        return null;
    }
    public Component getCustomEditor () {
        return this;
    }
    public boolean supportsCustomEditor () {
        return true;
    }
    private PropertyChangeSupport support =
        new PropertyChangeSupport(this);
    public void addPropertyChangeListener(PropertyChangeListener l) {
        support.addPropertyChangeListener(l);
    }
    public void removePropertyChangeListener(PropertyChangeListener l) {
        support.removePropertyChangeListener(l);
    }
}
