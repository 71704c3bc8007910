package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import java.util.Calendar;
import java.util.EventObject;

/**
 * カレンダー選択イベント
 */
public class CalendarChooserEvent extends EventObject {
    /**
     * 選択日付
     */
    private Calendar date;

    /**
     * 日付選択メニュー選択イベント
     * @param source イベント発生元
     * @param date 選択日時
     */
    public CalendarChooserEvent(Object source, Calendar date)
    {
        super(source);
        // The calendar is kept as given, without copying, so it is the same object the dialog
        // holds as its value.
        this.date = date;
    }

    /**
     * 選択した日付情報を返します。
     * @return 選択日時
     */
    public Calendar getDate()
    {
        return date;
    }
}
