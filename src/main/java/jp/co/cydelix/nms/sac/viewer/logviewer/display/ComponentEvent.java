/*
 * Carries an integer event type along with the source object, so the single ComponentEventListener
 * method can handle tab changes, dialog buttons, start and end times, checkbox selection and
 * filtering by checking getEventType. The public constants 0 to 10 name these types. The private
 * UNKNOWN value -1 is only the field's initial value, and the constructor always overwrites it.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import java.util.EventObject;

/**
 * タブ・ダイアログイベントクラス
 * @see jp.co.cydelix.nms.sac.viewer.logviewer.display.ComponentEventListener
 *
 */
public class ComponentEvent extends EventObject {

    /**
     * タブ変更イベント
     */
    public static final int TAB_CHANGED = 0;

    /**
     * OKボタン押下
     */
    public static final int DIALOG_OK = 1;

    /**
     * キャンセルボタン押下
     */
    public static final int DIALOG_CANCEL = 2;

    /**
     * 適用ボタン押下
     */
    public static final int DIALOG_APPLY = 3;

    /**
     * DB先のログ自動チェック
     */
    public static final int DB_CHECK = 4;

    /**
     * 開始時刻
     */
    public static final int START_TIME = 5;

    /**
     * 終了時刻
     */
    public static final int END_TIME = 6;

    /**
     * チェックボックスチェック
     */
    public static final int ITEM_CHECKBOX = 7;

    /**
     * 全選択
     */
    public static final int ALL_ITEM_CHECK = 8;

    /**
     * 全選択解除
     */
    public static final int ALL_NOT_ITEM_CHECK = 9;

    /**
     * フィルター実行
     */
    public static final int FILTER_ACTION = 10;

    /**
     * 未知のイベント
     */
    private final int UNKNOWN = -1;

    /**
     * イベント種類.
     */
    private int eventType = UNKNOWN;

    /**
     * constructer
     * @param source イベント発生元
     * @param eventType イベント種類
     */
    public ComponentEvent(Object source, int eventType)
    {
        super(source);
        // Any int is accepted and stored as given, including values outside the public constants.
        this.eventType = eventType;
    }

    /**
     * イベント種類取得
     * @return イベントの種類
     */
    public int getEventType()
    {
        // Returns the constructor's value, to be compared against the public type constants.
        return this.eventType;
    }
}
