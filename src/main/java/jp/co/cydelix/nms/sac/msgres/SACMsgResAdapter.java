package jp.co.cydelix.nms.sac.msgres;

/*******************************************************************************
 * SACMsgResListener Adapter
 ******************************************************************************/
public class SACMsgResAdapter implements SACMsgResListener {


    /**
     * <pre>
     * コンストラクタ
     * </pre>
     */
    public SACMsgResAdapter() {
        ;
    }


    /**
     * <pre>
     * メッセージ通知（何もしない）
     * </pre>
     * 
     * @param mre SACMsgResEvent
     */
    public void notifyMsgRes(SACMsgResEvent mre) {
        // The empty bodies let a subclass override only the notification it needs.
        ;
    }

    /**
     * <pre>
     * DBアクセスエラー通知（何もしない）
     * </pre>
     */
    public void notifyDBAccessError() {
        ;
    }
}
