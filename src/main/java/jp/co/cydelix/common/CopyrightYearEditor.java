package jp.co.cydelix.common;

import com.borland.jb.util.FastStringBuffer;
import com.borland.jbcl.control.BevelPanel;
import com.borland.jbcl.control.CheckboxPanel;
import com.borland.jbcl.control.LabelControl;
import com.borland.jbcl.control.TextFieldControl;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

/**
 *  コピーライトの作成年を編集するエディタ。
 */
public class CopyrightYearEditor extends BevelPanel implements PropertyEditor {
    XYLayout xYLayout1 = new XYLayout();
    LabelControl labelControl1 = new LabelControl();
    CheckboxPanel checkboxPanel1 = new CheckboxPanel();
    LabelControl labelControl2 = new LabelControl();
    TextFieldControl textFieldControl1 = new TextFieldControl();
    LabelControl labelControl3 = new LabelControl();
    TextFieldControl textFieldControl2 = new TextFieldControl();

    /**
     * Failures in jbInit are only printed, so construction itself never fails.
     */
    public CopyrightYearEditor() {
        try  {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        xYLayout1.setWidth(396);
        xYLayout1.setHeight(194);
        labelControl1.setText("コピーライトに表示する作成年を指定してください。:");
        checkboxPanel1.setBevelOuter(0);
        checkboxPanel1.setGrouped(true);
        checkboxPanel1.setBevelInner(0);
        checkboxPanel1.setLabels(new String[] {"初版作成年のみ", "２年以上"});
        checkboxPanel1.setSelectedIndex(0);
        checkboxPanel1.setOrientation(0);
        checkboxPanel1.setSelectedLabels(new String[] {"aaa", "bbb", "ccc"});
        checkboxPanel1.addItemListener(new CopyrightYearEditor_checkboxPanel1_itemAdapter(this));
        // Each text change is reported as an unnamed property change with null old and new values,
        // which PropertyChangeSupport always delivers, so listeners hear every text event from
        // either field.
        textFieldControl1.addTextListener(e -> support.firePropertyChange("", null, null));
        textFieldControl2.addTextListener(e -> support.firePropertyChange("", null, null));
        labelControl2.setText("初版作成年:");
        labelControl3.setText("現在の年:");
        checkboxPanel1.setSelectedLabel("");
        this.setLayout(xYLayout1);
        this.add(labelControl1, new XYConstraints(16, 16, 368, 23));
        this.add(checkboxPanel1, new XYConstraints(22, 49, 350, 41));
        this.add(labelControl2, new XYConstraints(77, 104, -1, -1));
        this.add(textFieldControl1, new XYConstraints(181, 104, 138, -1));
        this.add(labelControl3, new XYConstraints(76, 139, -1, -1));
        this.add(textFieldControl2, new XYConstraints(180, 139, 138, -1));
        
        // Runs after layout so the enabled state of the current-year field matches the radio
        // selection from the start.
        enableControl();
    }
    /**
     * Index 0 (first year only) disables the current-year label and field, index 1 enables them,
     * and any other index, such as no selection, leaves them as they are.
     */
    void enableControl() {
        int idx;

        /*
         *  ラジオボタンの選択状態によって、項目の有効・無効を切り替える
         */
        idx = checkboxPanel1.getSelectedIndex();
        switch (idx) {
        case 0:
            labelControl3.setEnabled(false);
            textFieldControl2.setEnabled(false);
            break;
        case 1:
            labelControl3.setEnabled(true);
            textFieldControl2.setEnabled(true);
            break;
        default:
            break;
        }
    }
    /**
     * Reached through the item adapter on every radio change; the enabled state is updated before
     * listeners are told, so they see the new state.
     */
    void checkboxPanel1_itemStateChanged(ItemEvent e) {
        enableControl();
        support.firePropertyChange("", null, null);
    }

    /**
     *  初版作成年と現在の年をセットする。
     */
    public void setValue(Object o) {
        String str, firstYear, currentYear;
        int i;
        int len;
        
        /* 
         *  引数を"初版作成年,現在の年"または"初版作成年-現在の年"形式で解析し、
         *  初版作成年と現在の年とラジオボタン設定を行う
         */
        str = (String)o;
        // Both parts start empty, so an empty string clears both fields and selects the
        // first-year-only choice.
        firstYear = "";
        currentYear = "";
        len = str.length();
        if (len > 0) {
            // A comma is searched first and a hyphen only when there is no comma, so "2001,2002"
            // and "2001-2005" both give first year "2001"; text with neither separator becomes the
            // first year as a whole.
            i = str.indexOf(',');
            if (i == -1) {
                i = str.indexOf('-');
            }
            if (i >= 0) {
                firstYear = str.substring(0, i);
                // A trailing separator such as "2001-" leaves the current year empty because
                // nothing follows it.
                if (len > i + 1) {
                    currentYear = str.substring(i + 1);
                }
            }
            else {
                firstYear = str;
            }
        }
        textFieldControl1.setText(firstYear);
        textFieldControl2.setText(currentYear);
        // The radio choice follows the parsed text: a non-empty current year selects index 1,
        // otherwise index 0.
        if (currentYear.length() > 0) {
            i = 1;
        }
        else {
            i = 0;
        }
        checkboxPanel1.setSelectedIndex(i);
        enableControl();
        support.firePropertyChange("", null, null);
     
    }

    /**
     *  初版作成年と現在の年をコンマまたはハイフンで連結して渡す。
     */
    public Object getValue() {
        int radio;
        String years, currentYear;

        /*
         *  コピーライトの作成年設定ダイアログにて入力された値を取得する
         */
        radio = checkboxPanel1.getSelectedIndex();
        years = textFieldControl1.getText();
        currentYear = textFieldControl2.getText();
        // Years are joined only with the second radio choice and a non-empty current year;
        // otherwise the first-year text is returned as typed.
        if ((radio != 0) && (currentYear.length() > 0)) {
            int first, current;
            // If either field is not an integer, parseInt throws, the catch ignores it, and the
            // first-year text is returned alone.
            try {
                first = Integer.parseInt(years);
                current = Integer.parseInt(currentYear);
                // Consecutive years get a comma (2001 and 2002 give "2001,2002"), a larger gap
                // gets a hyphen (2001 and 2005 give "2001-2005"), and a current year equal to or
                // before the first year is dropped.
                if (current == first + 1) {
                    years += ',';
                    years += currentYear;
                }
                else if (current > first + 1) {
                    years += '-';
                    years += currentYear;
                }
            } catch (NumberFormatException e) {
            }
        }
        return years;
    }
    /**
     * No inline painting is offered, which is why paintValue is left empty.
     */
    public boolean isPaintable() {
        return false;
    }
    public void paintValue(Graphics g, Rectangle r) {
    }
    /**
     * Built from the same text that getAsText returns, passed through
     * FastStringBuffer.textToSource.
     */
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
    /**
     * The panel itself is the custom editor, so the instance the user edits is the one whose
     * getValue is read.
     */
    public Component getCustomEditor () {
        return this;
    }
    public boolean supportsCustomEditor () {
        return true;
    }
    /**
     * Field initializers run before the constructor body, so support already exists when jbInit
     * registers the listeners that use it.
     */
    private PropertyChangeSupport support = new PropertyChangeSupport(this);
    public void addPropertyChangeListener(PropertyChangeListener l) {
        support.addPropertyChangeListener(l);
    }
    public void removePropertyChangeListener(PropertyChangeListener l) {
        support.removePropertyChangeListener(l);
    }
}
