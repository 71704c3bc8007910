package jp.co.cydelix.nms.snmpapi;

import java.util.EventObject;

/**
 * <p>タイトル: SnmpEvent</p>
 * <p>説明: イベントオブジェクト</p>
 */

public class SnmpEvent extends EventObject {
    // イベントタイプ
    public static final int EVENT_NONE       = 0;
    /**
     * Event types. A new event starts as EVENT_NONE until setEventType is called.
     */
    public static final int EVENT_POLLING    = 1;
    public static final int EVENT_TRAP       = 2;
    public static final int EVENT_TIMEOUT    = 3;
    public static final int EVENT_RECEIVE    = 4;

    private int eventType    = EVENT_NONE;

	/**
	 * EventObject rejects a null source with IllegalArgumentException.
	 */
	protected SnmpEvent(Object source) {
      super(source);
    }

    /**
     * イベントタイプを設定する。
     * @param eventType イベントタイプ
     * @see #getEventType()
     */
    protected void setEventType(int eventType){
      this.eventType = eventType;
    }

    /**
     * イベントタイプを戻す。
     * @return イベントタイプ
     * @see #setEventType(int)
     */
    protected int getEventType(){
      return eventType;
    }

    private Object eventObject = null;

    /**
     * イベントデータを設定する。
     * @param eventObject イベントデータ
     * @see #getObject()
     */
    protected void setObject(Object eventObject){
      // The data is held as a plain Object, and its type is not checked against the event type.
      this.eventObject = eventObject;
    }

    /**
     * イベントデータを戻す。
     * @return イベントデータ
     * @see #setObject(Object)
     */
    protected Object getObject(){
      return eventObject;
    }
}
