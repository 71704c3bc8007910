package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.EventObject;

/**
 * ファイル選択イベントクラス
 *
 */
class FileChooserEvent extends EventObject {
    /** 不明定数フラグ */
    static final int UNKNOWN = -1;

    /** OKボタンアクション */
    static final int FILE_CHOOSER_OK = 1;

    /** イベント種類管理フラグ */
    private int eventType = UNKNOWN;

    /**
     * コンストラクタ
     * @param source イベントMODELオブジェクト
     * @param eventType イベント種類
     */
    FileChooserEvent(Object source, int eventType) {
        // FileChooserModel uses itself as source and fires only FILE_CHOOSER_OK.
        super(source);
        this.eventType = eventType;
    }

    /**
     * イベントタイプの取得
     */
    int getEventType() {
        return eventType;
    }
}
