/*
 * Holds one message for the message-resource mechanism: a type given by the success, error or
 * warning constant, a resource key, and optional values to embed in the message. SACException
 * reads the key and the values to build its text.
 */
package jp.co.cydelix.nms.sac.msgres;

/*******************************************************************************
 * SACメッセージリソースイベントクラス
 ******************************************************************************/
public class SACMsgResEvent {

    /** 正常系 */
    public static final int SACMRE_SUCCESS = 1;

    /** 異常系 */
    public static final int SACMRE_ERROR   = -1;

    /** 警告 */
    public static final int SACMRE_WARNING = 0;


    String msgKey = "";


    /**
     * Null means SACException uses the key's text without MessageFormat substitution.
     */
    Object[] msgValue = null;


    /**
     * The default of -1 equals SACMRE_ERROR, so an event built with the no-argument constructor
     * counts as an error.
     */
    int msgType = -1;


    /**
     * <pre>
     * コンストラクタ
     * </pre>
     */
    public SACMsgResEvent() {
        ;
    }


    /**
     * <pre>
     * コンストラクタ
     * </pre>
     * 
     * @param msgType メッセージ種別
     * @param msgKey メッセージキー
     */
    public SACMsgResEvent(int msgType, String msgKey) {

        this.msgType = msgType;
        this.msgKey = msgKey;
    }


    /**
     * <pre>
     * コンストラクタ
     * </pre>
     * 
     * @param msgType メッセージ種別
     * @param msgKey メッセージキー
     * @param msgValue メッセージの埋め込み値
     */
    public SACMsgResEvent(int msgType, String msgKey, Object[] msgValue) {

        this.msgType = msgType;
        this.msgKey = msgKey;
        // The array is stored as given, so later changes made by the caller show through.
        this.msgValue = msgValue;
    }


    public String getMsgKey() {
        return msgKey;
    }


    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }


    public Object[] getMsgValue() {
        return msgValue;
    }


    public void setMsgValue(Object[] msgValue) {
        this.msgValue = msgValue;
    }


    public int getMsgType() {
        return msgType;
    }


    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

}
