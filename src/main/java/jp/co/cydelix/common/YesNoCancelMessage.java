/*
 * An AtkkMessage whose constructors all chain into the two-argument one, so button set 6 is set on
 * every construction.
 */
package jp.co.cydelix.common;

/**
 * AtkkMessage を継承した メッセージ表示クラス.<br>
 */
public class YesNoCancelMessage extends AtkkMessage {
    public YesNoCancelMessage(String title, String msg) {
        super(title, msg);
        setButtonSet(6);
    }

    /**
     * @param msg string
     */
    public YesNoCancelMessage(String msg) {
        // Title comes from AtkkApplication.
        this(AtkkApplication.getTitle(), msg);
    }

    public YesNoCancelMessage() {
        this("");
    }
}
