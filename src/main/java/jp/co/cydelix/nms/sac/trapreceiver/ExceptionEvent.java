/*
 * Carries one trap-receiver failure as an EventObject. It holds the source, an integer event type,
 * and an optional detail string. The type is meant to be one of the nine codes 0 to 8 declared
 * here. The detail stays null when the two-argument constructor is used.
 */
package jp.co.cydelix.nms.sac.trapreceiver;

import java.util.EventObject;

/**
 * Trap受信時に例外発生となった場合に発生する例外イベントの情報を表します。<br>
 *
 */
public class ExceptionEvent extends EventObject
{
    /**
     * Codes passed as eventType. The constructors do not check the value, so any int is stored and
     * returned unchanged.
     */
    public static final int SOCKET_OPEN_ERROR = 0;
    public static final int TRAP_RECEIVE_ERROR = 1;
    public static final int INVALID_TRAP_ERROR = 2;
    public static final int TRANSMIT_TRAP_SYSTEM_ERROR = 3;
    public static final int TRANSMIT_SYSLOG_SYSTEM_ERROR = 4;
    public static final int TRANSMIT_TRAP_ERROR = 5;
    public static final int TRANSMIT_SYSLOG_ERROR = 6;
    public static final int WRITE_LOG_ERROR = 7;
    public static final int IP_COMMUNITY_DB_ERROR = 8;

    private int eventType;
    private String detail = null;

    /**
     * コンストラクタ
     *
     * @param source    イベントソース
     * @param eventType イベントタイプ
     */
    public ExceptionEvent(Object source, int eventType)
    {
        super(source);
        this.eventType = eventType;
    }

    /**
     * コンストラクタ
     *
     * @param source    イベントソース
     * @param eventType イベントタイプ
     * @param detail    詳細
     */
    public ExceptionEvent(Object source, int eventType, String detail)
    {
        // Delegates so the source and type are set in one place before the detail is added.
        this(source, eventType);
        this.detail = detail;
    }

    /**
     * @return eventType
     */
    public int getEventType()
    {
        return this.eventType;
    }

    /**
     * @return detail
     */
    public String getDetail()
    {
        return this.detail;
    }
}
