package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * <i>CheckFileVersion</i> event with resource based log messages
 */
public class CheckFileVersionEvent1 extends CheckFileVersionEvent {

    /**
     * Failed to get the firmware version
     */
    public static final int FAILED_GET_FIRMWARE_VERSION = 1;
    /**
     * Firmware version matched
     */
    public static final int MATCH_FIRMWARE_VERSION = 2;
    /**
     * Firmware version did not match
     */
    public static final int UNMATCH_FIRMWARE_VERSION = 3;
    /**
     * Failed to get the patch version
     */
    public static final int FAILED_GET_PATCH_VERSION = 4;
    /**
     * Patch version matched
     */
    public static final int MATCH_PATCH_VERSION = 5;
    /**
     * Patch version did not match
     */
    public static final int UNMATCH_PATCH_VERSION = 6;

    /**
     * Message arguments
     */
    private Object[] detail = null;

    /**
     * The bundle is looked up for each event in the default locale. The _ja table is chosen for
     * Japanese, otherwise CheckFileVersionRes1.
     */
    private ResourceBundle res = CheckFileVersionRes1.getBundle("jp.co.cydelix.nms.sac.telnet.command.CheckFileVersionRes1");

    /**
     * <i>CheckFileVersion</i> event
     * @param source event source
     */
    public CheckFileVersionEvent1(Object source) {
        super(source);
    }

    /**
     * <i>CheckFileVersion</i> event
     * @param source event source
     * @param eventType event type
     * @param telnetLogLevel telnet log level
     */
    public CheckFileVersionEvent1(Object source, int eventType, int telnetLogLevel) {
        super(source, eventType, telnetLogLevel);
    }

    /**
     * <i>CheckFileVersion</i> event
     * @param source event source
     * @param eventType event type
     * @param telnetLogLevel telnet log level
     * @param message log message (not used)
     */
    public CheckFileVersionEvent1(Object source, int eventType, int telnetLogLevel
            , String message) {
        super(source, eventType, telnetLogLevel, message);
    }

    /**
     * <i>CheckFileVersion</i> Builds the telnet log message for the event type.
     * @return String log message, or <I>null</I> for an unknown event type
     */
    public String getTelnetLogMessage(){
        String ret = null;
        int eventType = getEventType();
        // The key is "Message." plus the type, for example UNMATCH_FIRMWARE_VERSION (3) gives
        // "Message.3". A new type needs an entry in both tables, or getString throws
        // MissingResourceException.
        String tmp = new StringBuilder("Message.").append(String.valueOf(eventType)).toString();
        switch(eventType){
        case FAILED_GET_FIRMWARE_VERSION:
        case FAILED_GET_PATCH_VERSION:
            // The failure texts have no placeholders, so detail is ignored.
            ret = res.getString(tmp);
            break;
        case MATCH_FIRMWARE_VERSION:
        case UNMATCH_FIRMWARE_VERSION:
        case MATCH_PATCH_VERSION:
        case UNMATCH_PATCH_VERSION:
            MessageFormat fmt = new MessageFormat(res.getString(tmp));
            // Missing arguments, including a detail that was never set, leave "{0}" in the text. A
            // single quote in a message pattern must be doubled.
            ret = fmt.format(detail);
            break;
        }
        return ret;
    }

    /**
     * <i>CheckFileVersion</i> Sets the message arguments.
     * @param detail message arguments
     */
    public void setDetail(Object[] detail){
        // The array is kept as given. Later changes to it show up in the message.
        this.detail = detail;
    }
}
