/*
 * Receives the date and time confirmed in a CalendarChooser when its Apply button is pressed.
 */
package jp.co.cydelix.nms.sac.taskscheduler.calendar;

import java.util.EventListener;

/**
 * カレンダーの日時選択リスナー。
 */
public interface CalendarChooserListener extends EventListener{

    void applyDateTime(CalendarChooserEvent event);

}
