/*
 * Read-only pane that appends colored telnet log text and keeps only the newest lines. Colors,
 * font, line limit and the auto-close flag come from an SACRTLData. setTextPaneInfo replaces them
 * later, and getTextPaneInfo reads them back into a new SACRTLData. Every restyle re-inserts all
 * current text in the default style, so earlier error and warning colors are not kept. Each
 * appended entry is followed by checkLogLine, which trims old lines from the front.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import jp.co.cydelix.nms.sac.common.SACRTLData;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

public class SACRTTelnetLogTextPane extends JTextPane {

    /**
     * bg colors the pane itself. dbg/dfg, ebg/efg and dbg/wfg are the background and foreground
     * pairs of the default, error and warning text styles.
     */
    Color bg                    = null;
    Color fg                    = null;
    Color dbg                   = null;
    Color dfg                   = null;
    Color ebg                   = null;
    Color efg                   = null;
    Color wfg                   = null;

    Font font                   = null;

    /**
     * Line limit used by checkLogLine. autoClose is only stored and returned in this class.
     */
    int maxLog                  = 0;
    boolean autoClose           = false;

    MutableAttributeSet defaultCharStyle;
    MutableAttributeSet errorCharStyle;
    MutableAttributeSet warningCharStyle;

    StyledDocument doc          = null;

    public SACRTTelnetLogTextPane(SACRTLData lData) {
        initTextPane(lData);
    }

    public void initTextPane(SACRTLData lData) {
        bg = new Color(lData.getDefaultBackgroundR(),
                lData.getDefaultBackgroundG(),
                lData.getDefaultBackgroundB());

        fg = new Color(lData.getDefaultForegroundR(),
                lData.getDefaultForegroundG(),
                lData.getDefaultForegroundB());

        dbg = new Color(lData.getDefaultBackgroundR(),
                lData.getDefaultBackgroundG(),
                lData.getDefaultBackgroundB());

        dfg = new Color(lData.getDefaultForegroundR(),
                lData.getDefaultForegroundG(),
                lData.getDefaultForegroundB());

        ebg = new Color(lData.getErrorBackgroundR(),
                lData.getErrorBackgroundG(),
                lData.getErrorBackgroundB());

        efg = new Color(lData.getErrorForegroundR(),
                lData.getErrorForegroundG(),
                lData.getErrorForegroundB());

        font = new Font(lData.getFontName(),
                lData.getFontStyle(),
                lData.getFontSize());

        // Warning text uses a fixed foreground color, not one taken from the settings.
        wfg = new Color(144,222,0);
        maxLog = lData.getLogLine();
        autoClose = lData.getAutoClose();

        // The styles must exist before loadTextPaneInfo fills in their colors.
        defaultCharStyle = new SimpleAttributeSet();
        errorCharStyle = new SimpleAttributeSet();
        warningCharStyle = new SimpleAttributeSet();

        doc = getStyledDocument();

        loadTextPaneInfo();

        setCharacterAttributes(defaultCharStyle, false);
        setCharacterAttributes(errorCharStyle, false);
        setCharacterAttributes(warningCharStyle, false);

        setEditable(false);
    }

    /**
     * Removes lines from the front so that the document holds at most maxLog lines (counting the
     * empty one after a final line break), and puts the caret at the end. For example, maxLog 100
     * with 120 lines, each ending in a line break, drops 21. Any exception is swallowed.
     */
    public void checkLogLine() {
        try {
            Element root = doc.getDefaultRootElement();
            int excess = root.getElementCount() - maxLog;
            if (excess > 0) {
                // Removing up to the start of element number excess deletes elements 0 through
                // excess-1 in one call.
                doc.remove(0, root.getElement(excess).getStartOffset());
            }
            // Moving the caret to the end keeps the newest text in view.
            this.setCaretPosition(doc.getLength());
        } catch (BadLocationException | IllegalArgumentException e) {
        } catch (Exception e) {
        }
    }

    /**
     * Applies the stored colors and font to the pane and styles. It then re-inserts the whole
     * document in the default style so existing text takes on the new default colors; any error or
     * warning styling already in it is lost.
     */
    public void loadTextPaneInfo() {
        setBackground(bg);
        StyleConstants.setBackground(defaultCharStyle, dbg);
        StyleConstants.setForeground(defaultCharStyle, dfg);
        StyleConstants.setBackground(errorCharStyle, ebg);
        StyleConstants.setForeground(errorCharStyle, efg);
        StyleConstants.setBackground(warningCharStyle, dbg);
        StyleConstants.setForeground(warningCharStyle, wfg);
        this.setFont(font);

        try {
            String log = doc.getText(0, doc.getLength());
            doc.remove(0, doc.getLength());
            doc.insertString(0, log, defaultCharStyle);
        } catch (BadLocationException e) {
            //ありえない
        }
    }

    /**
     * Replaces all stored settings and restyles at once; the attribute sets and the document are
     * reused, not recreated.
     */
    public void setTextPaneInfo(SACRTLData lData) {
        bg = new Color(lData.getDefaultBackgroundR(),
                lData.getDefaultBackgroundG(),
                lData.getDefaultBackgroundB());

        fg = new Color(lData.getDefaultForegroundR(),
                lData.getDefaultForegroundG(),
                lData.getDefaultForegroundB());

        dbg = new Color(lData.getDefaultBackgroundR(),
                lData.getDefaultBackgroundG(),
                lData.getDefaultBackgroundB());

        dfg = new Color(lData.getDefaultForegroundR(),
                lData.getDefaultForegroundG(),
                lData.getDefaultForegroundB());

        ebg = new Color(lData.getErrorBackgroundR(),
                lData.getErrorBackgroundG(),
                lData.getErrorBackgroundB());

        efg = new Color(lData.getErrorForegroundR(),
                lData.getErrorForegroundG(),
                lData.getErrorForegroundB());

        font = new Font(lData.getFontName(),
                lData.getFontStyle(),
                lData.getFontSize());

        wfg = new Color(144,222,0);
        maxLog = lData.getLogLine();
        autoClose = lData.getAutoClose();

        loadTextPaneInfo();
    }

    /**
     * Builds a new SACRTLData from the current settings; the fixed warning color is not included.
     */
    public SACRTLData getTextPaneInfo() {
        SACRTLData lData = new SACRTLData();

        lData.setDefaultBackground(dbg.getRed(), dbg.getGreen(), dbg.getBlue());
        lData.setDefaultForeground(dfg.getRed(), dfg.getGreen(), dfg.getBlue());
        lData.setErrorBackground(ebg.getRed(), ebg.getGreen(), ebg.getBlue());
        lData.setErrorForeground(efg.getRed(), efg.getGreen(), efg.getBlue());
        lData.setFontName(font.getName());
        lData.setFontStyle(font.getStyle());
        lData.setFontSize(font.getSize());
        lData.setLogLine(maxLog);
        lData.setAutoClose(autoClose);

        return lData;
    }

    /**
     * Appends at the end in the style for the entry's level. An entry of any other level inserts
     * nothing, though the line limit is still applied.
     */
    public void telnetLog_notifyTelnetLog(SACRTTelnetLogObject telnetLog) {

        int endPosition = doc.getLength();

        try {
            //ログレベル 1:通常 2:エラー 3:警告
            if (telnetLog.getLogLevel() == SACRTTelnetLogObject.TELNET_SUCCESS) {
                doc.insertString(endPosition, telnetLog.getTelnetLog(), defaultCharStyle);
            } else if (telnetLog.getLogLevel() == SACRTTelnetLogObject.TELNET_ERROR) {
                doc.insertString(endPosition, telnetLog.getTelnetLog(), errorCharStyle);
            } else if (telnetLog.getLogLevel() == SACRTTelnetLogObject.TELNET_WARNING) {
                doc.insertString(endPosition, telnetLog.getTelnetLog(), warningCharStyle);
            }
            // Trimming after every insert keeps the document within maxLog lines.
            checkLogLine();
        } catch (BadLocationException e) { }
    }
}
