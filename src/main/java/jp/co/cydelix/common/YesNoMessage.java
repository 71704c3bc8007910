/*
 * An AtkkMessage whose constructors all chain into the two-argument one, so button set 5 is set on
 * every construction.
 */
package jp.co.cydelix.common;

/**
 * AtkkMessage を継承した メッセージ表示クラス.<br>
 */
public class YesNoMessage extends AtkkMessage {
    public YesNoMessage(String title, String msg) {
        super(title, msg);
        setButtonSet(5);
    }

    /**
     * @param msg string
     */
    public YesNoMessage(String msg) {
        this(AtkkApplication.getTitle(), msg);
    }

    /**
     * Empty message text.
     */
    public YesNoMessage() {
        this("");
    }
}
