package jp.co.cydelix.nms.sac.viewer.logcollection;

import java.util.EventObject;

/**
 * ログ採取画面のイベントを通知するクラス。<br>
 *
 */
@SuppressWarnings("serial")
class LogCollectionEvent extends EventObject {
    //
    // インスタンス変数宣言
    //
    /** イベント種別 - 不明 */
    static final int UNKNOWN = -1;
    
    /** イベント種別 - 装置が変更された */
    static final int DEVICE_CHANGED = 0;
    
    /** イベント種別 - 「OK」が押された */
    static final int OK = 10;
    
    /** イベント種別 - 「テスト実行」が押された */
    static final int EXECUTE_TEST = 11;
    
    /** イベント種別 - 「キャンセル」が押された */
    static final int CANCEL = 12;
    
    
    /** イベント種別 */
    private int eventType = -1;
    
    
    //
    // コンストラクタ
    //
    /**
     * ログ採取画面のイベントを通知するクラス。<br>
     * 
     * @param source
     */
    LogCollectionEvent(final Object source, final int eventType) {
        super(source);
        
        // Any int is accepted; LogCollection acts only on DEVICE_CHANGED, OK, EXECUTE_TEST and
        // CANCEL and ignores other values such as UNKNOWN.
        this.eventType = eventType;
    }
    
    
    /**
     * イベント種別を取得する。<br>
     * 
     * @return イベント種別
     */
    int getEventType() {
        return this.eventType;
    }
}
