/*
 * Event describing one schedule change: an operation code from the three constants, the schedule's
 * unique key and its ScheduleData.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.EventObject;

import jp.co.cydelix.nms.sac.common.ScheduleData;

public class ConfigActionEvent extends EventObject {

    public static final int ADD_ACTION = 0;
    public static final int APPLY_ACTION = 1;
    public static final int REMOVE_ACTION = 2;

    /**
     * The constructor always overwrites this default, and it accepts any int, not only the three
     * constants.
     */
    private int operationType = ADD_ACTION;
    private String uniqueKey = null;
    private ScheduleData scheduleData = null;

    public ConfigActionEvent(Object source, int operationType, String uniqueKey, ScheduleData scheduleData) {
        super(source);
        this.operationType = operationType;
        this.uniqueKey = uniqueKey;
        this.scheduleData = scheduleData;
    }

    public int getOperationType() {
        return operationType;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public ScheduleData getScheduleData() {
        return scheduleData;
    }
}
