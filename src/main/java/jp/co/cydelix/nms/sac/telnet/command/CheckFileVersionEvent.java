package jp.co.cydelix.nms.sac.telnet.command;

import java.util.EventObject;

/**
 * <i>CheckFileVersion</i> event
 */
public abstract class CheckFileVersionEvent extends EventObject {

    /**
     * Unknown value
     */
    public static final int UNKNOWN = -1;
    /**
     * Event type
     */
    private int eventType = UNKNOWN;
    /**
     * Telnet log level
     */
    private int telnetLogLevel = UNKNOWN;

    /**
     * <i>CheckFileVersion</i> event
     * @param source event source
     */
    public CheckFileVersionEvent(Object source) {
        // With this constructor, eventType and telnetLogLevel stay UNKNOWN (-1).
        // CheckFileVersionEvent1 then gives a null log message, since -1 matches no case.
        super(source);
    }

    /**
     * <i>CheckFileVersion</i> event
     * @param source event source
     * @param eventType event type
     * @param telnetLogLevel telnet log level
     */
    public CheckFileVersionEvent(Object source, int eventType, int telnetLogLevel) {
        // CheckFileVersion2 uses level 2 for a fetch failure and for a match, and level 1 for a
        // mismatch.
        super(source);
        this.eventType = eventType;
        this.telnetLogLevel = telnetLogLevel;
    }

    /**
     * <i>CheckFileVersion</i> event
     * @param source event source
     * @param eventType event type
     * @param telnetLogLevel telnet log level
     * @param message log message (not used)
     */
    public CheckFileVersionEvent(Object source, int eventType, int telnetLogLevel
            , String message) {
        // The message is discarded. Subclasses build the text in getTelnetLogMessage, and
        // setTelnetLogMessage does nothing.
        super(source);
        this.eventType = eventType;
        this.telnetLogLevel = telnetLogLevel;
    }

    /**
     * <i>CheckFileVersion</i> Sets the event type.
     * @param eventType event type
     */
    public void setEventType(int eventType){
        this.eventType = eventType;
    }

    /**
     * <i>CheckFileVersion</i> Gets the event type.
     * @return int event type
     */
    public int getEventType(){
        return this.eventType;
    }

    /**
     * <i>CheckFileVersion</i> Sets the telnet log level.
     * @param telnetLogLevel telnet log level
     */
    public void setTelnetLogLevel(int telnetLogLevel){
        this.telnetLogLevel = telnetLogLevel;
    }

    /**
     * <i>CheckFileVersion</i> Gets the telnet log level.
     * @return int telnet log level
     */
    public int getTelnetLogLevel(){
        return this.telnetLogLevel;
    }

    /**
     * <i>CheckFileVersion</i> Sets the telnet log message (does nothing).
     * @param message log message
     */
    public void setTelnetLogMessage(String message){
    }

    /**
     * <i>CheckFileVersion</i> Gets the telnet log message.
     * @return String telnet log message
     */
    public abstract String getTelnetLogMessage();
}
