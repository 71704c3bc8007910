/*
 * Event that SACJobThread sends to its SACJobThreadEventListener, carrying the job name and an
 * event type. The type starts as UNKNOWN (-1) unless a value is given, and SACJobThread passes
 * FINISHED (0) both when execute returns and when it throws. The setters allow a listener to reuse
 * or relabel the event object.
 */
package jp.co.cydelix.nms.sac.execthread;

import java.util.EventObject;

/**
 * SACJobThreadイベント発生時に呼ばれるクラス
 * 
 */
class SACJobThreadEvent extends EventObject {
    /** 状態不明 */
    final static int UNKNOWN = -1;

    /** ジョブ終了 */
    final static int FINISHED = 0;

    /** イベント種別 */
    private int eventType = UNKNOWN;

    /** ジョブ名 */
    private String jobName = null;
    
    /**
     * SACJobThreadEventクラスを構築します
     */
    SACJobThreadEvent(Object source, int eventType, String jobName) {
        // EventObject keeps the source, which here is the SACJobThread that raised the event.
        super(source);
        this.eventType = eventType;
        this.jobName = jobName;
    }

    /**
     * イベントタイプを取得するメソッド
     * 
     * @return イベントタイプ
     */
    int getEventType() {
        return eventType;
    }

    /**
     * イベントタイプを設定するメソッド
     * 
     * @param eventType
     */
    void setEventType(int eventType) {
        this.eventType = eventType;
    }

    /**
     * ジョブ名を取得するメソッド
     * @return ジョブ名
     */
    String getJobName() {
        return this.jobName;
    }
    
    /**
     * ジョブ名を設定するメソッド
     * @param jobName
     */
    void setJobName(String jobName) {
        this.jobName = jobName;
    }
}
