/*
 * Font chooser bar whose inherited underline style button is both disabled and hidden, so
 * underline cannot be toggled from it.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import com.klg.jclass.util.swing.JCFontChooserBar;

import java.awt.Font;

/**
 * <p>Title: SACFontChooserBar</p>
 *
 * <p>Description: 下線ボタンを隠したフォント選択バー</p>
 */

public class SACFontChooserBar extends JCFontChooserBar {
    public SACFontChooserBar()
    {
        underlineStyleButton.setEnabled(false);
        underlineStyleButton.setVisible(false);
    }
    /**
     * Hands the starting font to the superclass before hiding the button.
     */
    public SACFontChooserBar(Font initialFont)
    {
        super(initialFont);
        underlineStyleButton.setEnabled(false);
        underlineStyleButton.setVisible(false);
    }
}
