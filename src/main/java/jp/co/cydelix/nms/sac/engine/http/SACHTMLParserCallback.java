/*
 * Turns HTML log pages into plain text when used as the callback of a Swing HTML parser, adding up
 * text content and marking table structure.
 */
package jp.co.cydelix.nms.sac.engine.http;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

public class SACHTMLParserCallback extends HTMLEditorKit.ParserCallback {
    /** HTMLログコンバートデータ */
    String convertedLog = "";

    public String getConvertedLog() {
        return convertedLog;
    }

    public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
    }

    public void handleEndOfLineString(String eol) {
    }

    /**
     * For a row such as <tr><td>a</td><td>b</td></tr>, "a", " ", "b", " " and then the platform
     * line separator are appended, so each table row becomes one text line with cells separated by
     * spaces.
     */
    public void handleEndTag(HTML.Tag t, int pos) {
        if (t == HTML.Tag.TD) {
            convertedLog = convertedLog + " ";
        }
        if (t == HTML.Tag.TR) {
            convertedLog = convertedLog + System.getProperty("line.separator");
        }
    }

    public void handleError(String errorMsg, int pos) {
    }

    /**
     * Text runs are joined exactly as delivered, with no added spacing, so text split across
     * inline tags comes out run together.
     */
    public void handleText(char[] data, int pos) {
        convertedLog = convertedLog + String.valueOf(data);
    }
}
