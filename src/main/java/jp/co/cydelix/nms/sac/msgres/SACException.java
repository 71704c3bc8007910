/*
 * An exception that carries a SACMsgResEvent and turns it into text only in toString. The event's
 * key is looked up in a resource bundle, and when the event has values they are substituted with
 * MessageFormat. Without an event it prints like a plain Exception.
 */
package jp.co.cydelix.nms.sac.msgres;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/*******************************************************************************
 * メッセージリソースを用いる例外クラス
 ******************************************************************************/
public class SACException extends Exception {

        /**
         * This field initialiser looks up the bundle on every construction, before the constructor
         * body runs.
         */
        ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");

    /** msgResイベントオブジェクト */
    private SACMsgResEvent event;

    /***************************************************************************
     * <pre>
     * コンストラクタ
     * </pre>
     ***************************************************************************/
    public SACException() {
        // A null event makes toString fall back to Throwable's default text.
        this(null);
    }

    /***************************************************************************
     * <pre>
     * コンストラクタ
     * </pre>
     * 
     * @param event msgResイベントオブジェクト
     **************************************************************************/
    public SACException(SACMsgResEvent event) {
        
        this.event = event;
    }

    public SACMsgResEvent getEvent() {
        return event;
    }

    public void setEvent(SACMsgResEvent event) {
        this.event = event;
    }

    /***************************************************************************
     * <pre>
     * 例外メッセージ出力
     * </pre>
     * 
     * @return String
     **************************************************************************/
    public String toString() {
        String msg;
        
        if(event == null){
                return super.toString();
        }
        
        if(event.getMsgValue() == null) {
            // ResourceBundle.getString throws MissingResourceException for an absent key, so
            // toString fails for an unknown key.
            msg = res.getString(event.getMsgKey());
        } else {
            // Example: the pattern "{0} failed" with the values ["get"] yields "get failed".
            MessageFormat form = new MessageFormat(res.getString(event.getMsgKey()));
            msg = form.format(event.getMsgValue());
        }
        return msg;
    }
}
