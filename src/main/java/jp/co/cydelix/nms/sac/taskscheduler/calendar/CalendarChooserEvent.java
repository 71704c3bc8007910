package jp.co.cydelix.nms.sac.taskscheduler.calendar;

import java.util.Calendar;
import java.util.EventObject;

/**
 * カレンダーの日時選択イベント。
 */
@SuppressWarnings("serial")
public class CalendarChooserEvent extends EventObject {

    /** 選択された日付を格納する変数。 */
    private Calendar date;

    /**
     * カレンダーの日時選択イベントを生成する。
     * 
     * @param cal 選択された日付
     * @param source 選択されたコンポーネント
     */
    public CalendarChooserEvent(Object source, Calendar cal) {
        super(source);

        // The calendar is stored as given, so getDate returns the same object, and it may be null.
        date = cal;
    }

    /**
     * 選択された日付を取得する。
     * 
     * @return 選択された日付
     */
    public Calendar getDate() {
        return date;
    }

}
