/*
 * Default English resource bundle for the scheduler screens, supplying button and label captions,
 * window titles, table headers, interval descriptions, validation and error messages, a date-time
 * pattern and status icon paths. Each row pairs a String key with its String value, and
 * ResourceBundle looks keys up through getContents, so asking getString for a key not listed here
 * throws MissingResourceException. Locale-specific subclasses fall back to these rows for any key
 * they do not define themselves.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {

    /**
     * Keys are grouped by prefix: Btn for buttons, Lbl for labels, Title for dialogs and lists,
     * Header for table columns, Msg for messages and Image for icons. Values containing {0} or {1}
     * are templates whose holes callers fill, so Msg.Interval.EveryHour with 6 reads Every 6
     * hours. Pattern.DateAndTime is a SimpleDateFormat-style pattern of four-digit year, month and
     * day separated by slashes, then 24-hour hour and minute. Image values are slash-rooted
     * resource paths to PNG status icons.
     */
    final static Object[][] contents = { 
        {"Btn.Hour", "Interval hour"},
        {"Btn.Day", "Every day"},
        {"Btn.Week", "Every week"},
        {"Btn.Month", "Every month"},
        {"Btn.BeginningOfMonth", "Beginning of month"},
        {"Btn.EndOfMonth", "Ending of month"},
        {"Btn.Specification", "Specification time"},
        {"Btn.Monday", "Monday"},
        {"Btn.Tuesday", "Tuesday"},
        {"Btn.Wednesday", "Wednesday"},
        {"Btn.Thursday", "Thursday"},
        {"Btn.Friday", "Friday"},
        {"Btn.Saturday", "Saturday"},
        {"Btn.Sunday", "Sunday"},
        {"Btn.Config", "Configuration"},
        {"Btn.Add", "Add"},
        {"Btn.Apply", "Apply"},
        {"Btn.Remove", "Remove"},
        {"Btn.Reference", "Reference"},
        {"Btn.Close", "Close"},
        {"Lbl.EveryHour", "Hours"},
        {"Lbl.Day", "Days"},
        {"Lbl.Hour", "Hours"},
        {"Lbl.Minites", "Minutes"},
        {"Title.TaskScheduler", "Scheduler"},
        {"Title.TaskConfig", "Configuration of schedule"},
        {"Title.ScheduleConfig", "Configuration of starting time"},
        {"Title.Calendar", "Configuration of date"},
        {"Title.Error", "Error"},
        {"Title.Warning", "Warning"},
        {"Title.Normal", "Normal"},
        {"Title.Information", "Information"},
        {"Title.TaskNameList", "Task name list"},
        {"Title.JobNameList", "Job name list"},
        {"Header.Status", "Status"},
        {"Header.TaskName", "Task / job name"},
        {"Header.StartedTime", "Starting time"},
        {"Header.Interval", "Interval"},
        {"Header.EndingMessage", "Ending message"},
        {"ScheduleType.Task", "Task name:"},
        {"ScheduleType.Job", "Job name:"},
        {"LblAddTable.Task", "/task"},
        {"LblAddTable.Job", "/job"},
        {"Pattern.DateAndTime", "yyyy/MM/dd HH:mm"},
        {"Msg.ParsingError.SpecificationTime", "The format of specification time is wrong."},
        {"Msg.Empty.TaskName", "Task name is not inputted."},
        {"Msg.NotDefine.TaskName", "Task name is not defined. Please make a schedule again."},
        {"Msg.Empty.JobName", "Job name is not inputted."},
        {"Msg.NotDefine.JobName", "Job name is not defined. Please make a schedule again."},
        {"Msg.ExistPreviousTask", "Exist Previous task."},
        {"Msg.Interval.EveryHour", "Every {0} hours"},
        {"Msg.Interval.EveryDay", "Every day"},
        {"Msg.Interval.EveryWeek", "Every week"},
        {"Msg.Interval.EveryMonth", "The {0}th of every month"},
        {"Msg.Interval.BeginningOfMonth", "begging of month"},
        {"Msg.Interval.EndingOfMonth", "ending of month"},
        {"Msg.Interval.SpecifiedTime", "Only one"},
        {"Msg.FailToSchedule", "Fail to make a schedule. Please make a schedule agein."},
        {"Msg.FailToSchedule.OverExecTime", "Specification time is over {1}. Please make a schedule agein."},
        {"Msg.FailToSchedule.NotInputTaskName", "Task or job name is not inputted. So fail to make a schedule.Please make a schedule agein."},
        {"Msg.FailToSchedule.StartUp", "Some tasks or jobs are wrong. So fail to make a schedule for {0} tasks and jobs. Please refer to a log for details."},
        {"Msg.OverMaxDefinitionCount", "The schedule witch can be defined is the maximum of {0}."},
        {"Msg.EveryHour.Wrong", "Interval of hour is {0} - {1} in case of schedule type of every hour."},
        {"Msg.EveryDay.Wrong", "Hour is 0 - 23 and Minute is 0 - 59 in case of schedule type of every day."},
        {"Msg.EveryWeek.Wrong", "Day of week is Monday, Tuesday, Wednesday, Thursday, Friday, Saturday and Sunday, hour is 0 - 23 in case of schedule type of every week."},
        {"Msg.EveryMonth.Wrong", "Date is 1 - 31 in case of schedule type of every month."},
        {"Msg.ScheduleMode.Wrong", "Schedule type is only every hour, every day, every week, every month, every beginning of month, every end of month and specification time."},
        {"Msg.ParseErr.SpecificationTime", "Specification time is not parse. {0}"},
        {"Msg.ExistSameSchedule.EveryHour", "Same schedule of every hour already exist.(Name is {0})."},
        {"Msg.ExistSameSchedule.EveryDay", "Same schedule of every day already exist.(Name is {0})."},
        {"Msg.ExistSameSchedule.EveryWeek", "Same schedule of every week already exist.(Name is {0})."},
        {"Msg.ExistSameSchedule.EveryMonth", "Same schedule of every month already exist.(Name is {0})."},
        {"Msg.ExistSameSchedule.EveryBM", "Same schedule of every beginning of the month already exist.(Name is {0})."},
        {"Msg.ExistSameSchedule.EveryEM", "Same schedule of every end of the month already exist.(Name is {0})."},
        {"Msg.ExistSameSchedule.EveryS", "Same schedule of specification time already exist.(Name is {0})."},
        {"Msg.ApplicationError", "Application error."},
        {"Msg.Unknown", "unknown"},
        {"Msg.MustNotApply.ExecutingTask", "Schedule cannot apply in case of task executing.{0}"},
        {"Msg.MustNotRemove.ExecutingTask", "Schedule cannot remove in case of task executing.{0}"},
        {"Msg.ApplicationError.StartTask", "Start task Application error."},
        {"Msg.ApplicationError.FinishTask", "Finish task Application error."},
        {"Msg.Spinner.NumberOnly", "Number only."},
        {"Image.Completed", "/jp/co/cydelix/nms/sac/taskscheduler/image/ts_status_completed.png"},
        {"Image.Error", "/jp/co/cydelix/nms/sac/taskscheduler/image/ts_status_error.png"},
        {"Image.Executing", "/jp/co/cydelix/nms/sac/taskscheduler/image/ts_status_executing.png"},
        {"Image.Waiting", "/jp/co/cydelix/nms/sac/taskscheduler/image/ts_status_waiting.png"},
        {"Msg.Error.NoFinishMessageDefault", "An error is included in a result."}
    };

    /**
     * Returns the shared static array itself, not a copy, and the same array serves Res and every
     * subclass that does not override this method. Keys must stay unique Strings and values
     * non-null, because ListResourceBundle rejects a null key or value with NullPointerException
     * when it loads the table.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
