/*
 * Carries an integer event type from the log collection screen to its parent, alongside the source
 * object that EventObject holds.
 */
package jp.co.cydelix.nms.sac.viewer.logcollection;

import java.util.EventObject;

/**
 * ログ採取画面から親画面に通知するイベント。<br>
 */
@SuppressWarnings("serial")
public class LogCollectionParentEvent extends EventObject {
    /** イベント種別 */
    private int eventType = -1;

    /**
     * @param source 発生したオブジェクト
     * @param eventType イベント種別
     */
    public LogCollectionParentEvent(final Object source, final int eventType) {
        super(source);
        // The type code is stored unchecked. The initial -1 is always overwritten here.
        this.eventType = eventType;
    }

    /**
     * イベント種別を取得する。<br>
     *
     * @return イベント種別
     */
    public int getEventType() {
        return this.eventType;
    }
}
