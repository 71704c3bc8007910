package jp.co.cydelix.nms.sac.msgres;

import java.util.EventListener;

/*******************************************************************************
 * SACMsgResListener
 ******************************************************************************/
public interface SACMsgResListener extends EventListener {

    /**
     * <pre>
     * メッセージ通知
     * </pre>
     * 
     * @param mre SACMsgResEvent
     */
    public void notifyMsgRes(SACMsgResEvent mre);


    /**
     * <pre>
     * DBアクセスエラー通知
     * </pre>
     */
    public void notifyDBAccessError();

}
