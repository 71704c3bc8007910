package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import java.util.EventListener;

/**
 * カレンダー選択リスナー
 */
public interface CalendarChooserListener extends EventListener {
    
    /**
     * 日付選択ダイアログでの適用ボタン押下時
     * @param event 日付選択イベント
     */
    public void applyDateTime(CalendarChooserEvent event);
}
