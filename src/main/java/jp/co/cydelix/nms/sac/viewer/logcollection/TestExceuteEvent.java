package jp.co.cydelix.nms.sac.viewer.logcollection;

import java.util.EventObject;

/**
 * テスト実行ダイアログから通知されるイベント
 *
 */
class TestExceuteEvent
    extends EventObject
{
    /**
     * 未定義
     */
    static final int UNKNOWN = -1;
    /**
     * ダイアログを閉じるをFireさせる時に設定するイベントタイプ
     */
    static final int CLOSE   =  1;
    /**
     * テストを停止するをFireさせる時に設定するイベントタイプ
     */
    static final int STOP    =  2;

    /**
     * イベントタイプを保持する変数
     */
    private int eventType = -1;

    /**
     * コンストラクタ
     *
     * @param source イベントの発信者
     * @param eventType イベントタイプ
     */
    TestExceuteEvent(Object source, int eventType)
    {
        super(source);
        // Any int is stored; the dialog itself only sends CLOSE or STOP.
        this.eventType = eventType;
    }

    /**
     * イベントタイプを取得する
     *
     * @return イベントタイプ
     */
    int getEventType()
    {
        return eventType;
    }
}
