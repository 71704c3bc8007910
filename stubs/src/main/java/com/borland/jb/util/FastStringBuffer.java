/*
 * Stand-in for the Borland JBCL design-time library (commercial, not served by any registry).
 * Only the members that jp.co.cydelix.common.CopyrightYearEditor and ImageNameEditor call,
 * written from those callers on top of AWT.
 */
package com.borland.jb.util;

/** A string buffer; textToSource turns a text into a Java string literal. */
public class FastStringBuffer {

    private final StringBuilder buffer = new StringBuilder();

    public FastStringBuffer append(char c) {
        buffer.append(c);
        return this;
    }

    public String toString() {
        return buffer.toString();
    }

    /**
     * Java source for text: a quoted literal with quotes, backslashes and control characters
     * escaped; with unicodeEscape, characters above 0x7e are written as backslash-u escapes too.
     */
    public static FastStringBuffer textToSource(String text, boolean unicodeEscape) {
        FastStringBuffer out = new FastStringBuffer();
        if (text == null) {
            out.buffer.append("null");
            return out;
        }
        out.append('"');
        for (char c : text.toCharArray()) {
            switch (c) {
            case '"':  out.buffer.append("\\\""); break;
            case '\\': out.buffer.append("\\\\"); break;
            case '\n': out.buffer.append("\\n"); break;
            case '\r': out.buffer.append("\\r"); break;
            case '\t': out.buffer.append("\\t"); break;
            default:
                if (c < 0x20 || (unicodeEscape && c > 0x7e)) {
                    out.buffer.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
        }
        return out.append('"');
    }
}
