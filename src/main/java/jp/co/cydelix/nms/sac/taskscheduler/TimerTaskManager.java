/*
 * Turns a schedule setting into java.util.Timer runs and keeps one Timer and one CommonTimerTask
 * for each task's unique key. schedule() first removes any entry under the key, then picks a path
 * by mode. Hourly, daily and weekly schedules use a fixed-rate TaskTimerTask, modes 4 to 6 use a
 * TaskTimerTaskEveryMonth, and mode 7 gets at most one run. Invalid settings are logged and return
 * -1. Each new task gets every listener registered so far, and later listener adds or removals go
 * to all stored tasks. Map and listener changes happen under this object's monitor.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Timer;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.ScheduleData;
import jp.co.cydelix.nms.sac.common.TaskIntervalInterface;

/**
 * TimerTask生成クラス<br>
 */
class TimerTaskManager implements TaskIntervalInterface,
		ScheduleValueInterface {

	/**
	 * リソースバンドル
	 */
	private final static ResourceBundle res = Res
			.getBundle("jp.co.cydelix.nms.sac.taskscheduler.Res");
	
	// 1秒はミリ秒で1000
	public final static int MILLI_SECOND_FOR_ONE_SECOND = 1000;
	
	// 1分は60秒
	public final static int SECONDS_FOR_ONE_MINUTE = 60;
	
	// 1時間は60分
	public final static int MINUTES_FOR_ONE_HOUR = 60;
	
	// 1日は24時間
	public final static int HOURS_FOR_ONE_DAY = 24;
	
	// 1週間は7日
	public final static int DAYS_FOR_ONE_WEEK = 7;
	
	// 1分はミリ秒で
	public final static long ONE_MINUTE = SECONDS_FOR_ONE_MINUTE * MILLI_SECOND_FOR_ONE_SECOND;
	
	// 1時間はミリ秒で
	public final static long ONE_HOUR = MINUTES_FOR_ONE_HOUR * ONE_MINUTE;
	
	// 1日はミリ秒で
	public final static long ONE_DAY = HOURS_FOR_ONE_DAY * ONE_HOUR;
	
	// 1週間はミリ秒で
	public final static long ONE_WEEK = DAYS_FOR_ONE_WEEK * ONE_DAY;

	/**
	 * スケジュール登録時に現在時刻から空ける時間幅（ミリ秒）<br>
	 * これより近い時刻は登録対象にしない。
	 */
	static final long TIME_TO_SPACE = 4 * MILLI_SECOND_FOR_ONE_SECOND;

	/**
	 * 現在の時刻の各フィールド配列の数<br>
	 * （年、月、日、時、分、秒、ミリ秒、曜日...8配列）
	 */
	private final static int NUMBER_OF_FIELDS = 8;

	/**
	 * 年配列
	 */
	private final static int YEAR_FIELD = 0;

	/**
	 * 月配列
	 */
	private final static int MONTH_FIELD = 1;

	/**
	 * 日配列
	 */
	private final static int DATE_FIELD = 2;

	/**
	 * 時配列
	 */
	private final static int HOUR_FIELD = 3;

	/**
	 * 分配列
	 */
	private final static int MINUTE_FIELD = 4;

	/**
	 * 秒配列
	 */
	private final static int SECOND_FIELD = 5;

	/**
	 * ミリ秒配列
	 */
	private final static int MILLI_SECOND_FIELD = 6;

	/**
	 * 曜日配列
	 */
	private final static int DAY_OF_WEEK_FIELD = 7;
	
	/**
	 * リスナー
	 */
	private Vector<TaskSchedulerInterface> listeners = new Vector<TaskSchedulerInterface>();

	/**
	 * Timer管理Map<br>
	 * <div>
	 * キーにアプリ定義のキーを持ち、値にTimerオブジェクトを持つ。
	 * </div>
	 */
	private Map<String,Timer> timerMap = new HashMap<String,Timer>();

	/**
	 * TimerTask管理Map<br>
	 * <div>
	 * キーにアプリ定義のキーを持ち、値にTimerTaskオブジェクトを持つ。<br>
	 * 値はCommonTimerTaskクラスのオブジェクト
	 * </div>
	 */
	private Map<String,CommonTimerTask> taskMap = new HashMap<String,CommonTimerTask>();
	
	/**
	 * デーモンフラグ
	 */
	private boolean isDaemon = false;

	/**
	 * コンストラクタ<br>
	 * 
	 * @param isDaemon
	 */
	TimerTaskManager(boolean isDaemon) {
		this.isDaemon = isDaemon;
	}

	/**
	 * 機能停止<br>
	 */
	void close() {
		// Each task is cancelled before its Timer, then both maps are emptied, so both counts read
		// 0 afterwards. The listener list is emptied too, so tasks scheduled after close start
		// with no listeners.
		synchronized (this) {
			// リスナーを解除
			listeners.clear();
			// TimerTaskのクリア
			if (taskMap != null && (!taskMap.isEmpty())) {
				Iterator<CommonTimerTask> taskIt = taskMap.values().iterator();
				while (taskIt.hasNext()) {
					Object obj = taskIt.next();
					if (obj != null) {
						CommonTimerTask task = (CommonTimerTask) obj;
						task.cancel();
					}
				}
				taskMap.clear();
			}
			// Timerのクリア
			if (timerMap != null && (!timerMap.isEmpty())) {
				Iterator<Timer> timerIt = timerMap.values().iterator();
				while (timerIt.hasNext()) {
					Object obj = timerIt.next();
					if (obj != null) {
						Timer timer = (Timer) obj;
						timer.cancel();
					}
				}
				timerMap.clear();
			}
		}
	}

	/**
	 * 引数の一意な文字列キーに対する実行処理が次回に呼ばれる時間を返す。
	 * 引数のキーに対するタスクが無い場合は-1Lを返す。
	 * 
	 * @param uniqueKey 一意の文字列キー
	 * @return 実行処理が次回に呼ばれる時間
	 */
	long getScheduledExecutionTime(String uniqueKey) {
		// -1 means no entry. Otherwise the task gives the time: first time plus interval times
		// runs so far for fixed-rate tasks, or the recorded date for monthly ones.
		synchronized(this) {
			CommonTimerTask task = taskMap.get(uniqueKey);
			if (task != null) {
				return task.getScheduledExecutionTime();
			} else {
				return (-1L);
			}
		}
	}

	/**
	 * 引数の一意な文字列キーに対するTimer、TimerTask処理を削除する。
	 * 
	 * @param uniqueKey 一意の文字列キー
	 */
	void remove(String uniqueKey) {
		// Removing a missing key does nothing. Both the task and its Timer are cancelled, which
		// ends that Timer's thread.
		synchronized (this) {
			CommonTimerTask task = taskMap.remove(uniqueKey);
			if (task != null) {
				task.cancel();
			}
			Timer timer = timerMap.remove(uniqueKey);
			if (timer != null) {
				timer.cancel();
			}
		}
	}

	/**
	 * 引数の一意な文字列キーに対してTimer、TimerTaskのスケジュールを作成する。
	 * 
	 * @param scheduleData 単位時間あたりの情報を持つスケジュールデータオブジェクト
	 * @param taskInfo タスクインフォクラス
	 * @return 実行予定時間（失敗時は-1）
	 */
	long schedule(ScheduleData scheduleData, TaskInfo taskInfo) {
		String uniqueKey = taskInfo.getUniqueKey();
		// Any earlier schedule for the key is cancelled first, so a new schedule that fails leaves
		// the key with no schedule at all.
		remove(uniqueKey);
		int schedMode = scheduleData.getSetScheduleMode();
		long execTime = (-1);
		switch (schedMode) {
		case 1:
			execTime = scheduleEveryHour(scheduleData, taskInfo);
			break;
		case 2:
			execTime = scheduleEveryDay(scheduleData, taskInfo);
			break;
		case 3:
			execTime = scheduleEveryWeek(scheduleData, taskInfo);
			break;
		// Modes 4, 5 and 6 share one path; the monthly task reads the mode and chooses the day
		// from it.
		case 4:
			execTime = scheduleEveryMonth(scheduleData, taskInfo);
			break;
		case 5:
			execTime = scheduleEveryMonth(scheduleData, taskInfo);
			break;
		case 6:
			execTime = scheduleEveryMonth(scheduleData, taskInfo);
			break;
		case 7:
			execTime = scheduleSpecificationTime(scheduleData, taskInfo);
			break;
		default:
			Utilities
					.logging(Utilities.ERR_LOG, res.getString("Msg.ScheduleMode.Wrong"));
			break;
		}
		return execTime;
	}

	/**
	 * 毎時間にスケジュールを作る。
	 */
	private long scheduleEveryHour(ScheduleData data, TaskInfo taskInfo) {
		long intervalHour = data.getIntervalHour();
		if (intervalHour < 1L || 24 < intervalHour) {
			MessageFormat fmt = new MessageFormat(res
					.getString("Msg.EveryHour.Wrong"));
			Object[] params = { new Integer(1), new Integer(24) };
			Utilities.logging(Utilities.ERR_LOG, fmt.format(params));
			return (-1L);
		}
		// Example: intervalHour 3 gives a period of 10,800,000 ms, and the first run is three
		// hours from now, not at a whole clock hour.
		long hourL = intervalHour * ONE_HOUR;
		long firstTime = System.currentTimeMillis() + hourL;
		sched(taskInfo, new Date(firstTime), hourL);
		return firstTime;
	}

	/**
	 * 毎日にスケジュールを作る。
	 */
	private long scheduleEveryDay(ScheduleData data, TaskInfo taskInfo) {
		int hour = data.getEveryDayHour();
		int minute = data.getEveryDayMinutes();
		if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
			Utilities.logging(Utilities.ERR_LOG, res.getString("Msg.EveryDay.Wrong"));
			return (-1L);
		}
		
		// 現在時刻
		long nowTime = System.currentTimeMillis();

		// 現在時刻を取得
		int[] fields = getCurrentTimeFields(nowTime);
		int year = fields[YEAR_FIELD];
		int month = fields[MONTH_FIELD];
		int day = fields[DATE_FIELD];
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(nowTime);
		
		// 現在時間をミリ秒に換算し、時間幅を加える。
		long nowTimeL = (fields[HOUR_FIELD] * ONE_HOUR) + (fields[MINUTE_FIELD] * ONE_MINUTE) + TIME_TO_SPACE;
		// この場合は現在時刻よりにスケジュール時刻が前にあるので、次の日付に設定する。
		long execTimeL = (hour * ONE_HOUR) + (minute * ONE_MINUTE);
		// Times of day are compared in ms since midnight, seconds ignored, with the 4 s margin
		// added to now. Example: at 10:30, a target of 10:30 gives 10:30:04 ≥ 10:30, so the run
		// moves to tomorrow; a target of 10:31 stays today.
		if (nowTimeL >= execTimeL) {
			day += 1;
			// The day count of the current month decides the rollover, because cal still holds
			// now; December 31 moves to January 1 of the next year.
			if (day > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
				day = 1;
				month += 1;
				if (month > cal.getActualMaximum(Calendar.MONTH) + 1) {
					year += 1;
					month = 1;
				}
			}
		}

		// After clear(), seconds and ms are 0, so runs start exactly at hour:minute and then
		// repeat every 24 hours at a fixed rate.
		cal.clear();
		cal.set(year, month - 1, day, hour, minute, 0);
		sched(taskInfo, cal.getTime(), ONE_DAY);
		return cal.getTimeInMillis();
	}

	/**
	 * 毎週にスケジュールを作る。
	 */
	private long scheduleEveryWeek(ScheduleData data, TaskInfo taskInfo) {
		int week_day = data.getEveryWeekDay(); // 日曜日、月曜日、...土曜日（７つ）が選択されているはず
		int week_hour = data.getEveryWeekDayHour(); // ０時、１時、...２３時（２４個）が選択されているはず
		// Weekdays use Calendar's DAY_OF_WEEK numbers, SUNDAY 1 to SATURDAY 7, and the hour must
		// be 0 to 23.
		if ((week_day != Calendar.SUNDAY && week_day != Calendar.MONDAY
				&& week_day != Calendar.TUESDAY
				&& week_day != Calendar.WEDNESDAY
				&& week_day != Calendar.THURSDAY
				&& week_day != Calendar.FRIDAY 
				&& week_day != Calendar.SATURDAY)
				|| (week_hour < 0 || week_hour > 23)) {
			Utilities
					.logging(Utilities.ERR_LOG, res.getString("Msg.EveryWeek.Wrong"));
			return (-1L);
		}

		// 現在時刻
		long nowTime = System.currentTimeMillis();

		// 現在時刻を取得
		int[] fields = getCurrentTimeFields(nowTime);
		int year = fields[YEAR_FIELD];
		int month = fields[MONTH_FIELD];
		int day = fields[DATE_FIELD];
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(nowTime);
		
		// Days ahead is the weekday difference. It is that difference plus 7 when the target
		// weekday is earlier, or when it is today and the hour is not more than 4 s ahead.
		// Example: on Wednesday (4), a target of Monday (2) adds 7 + 2 − 4 = 5 days; on Monday at
		// 09:00, a target of Monday 09:00 adds 7.
		if (week_day > fields[DAY_OF_WEEK_FIELD]) {
			// 登録日の曜日よりスケジュールした曜日が先の場合
			day += (week_day - fields[DAY_OF_WEEK_FIELD]);
		} else if (week_day == fields[DAY_OF_WEEK_FIELD]
				&& (week_hour * ONE_HOUR) > (fields[HOUR_FIELD] * ONE_HOUR + fields[MINUTE_FIELD] * ONE_MINUTE + TIME_TO_SPACE)) {
			// 登録日の曜日とスケジュールした曜日が同じ場合で、
			// かつスケジュールした時間がまだ来ていない場合
			day += (week_day - fields[DAY_OF_WEEK_FIELD]);
		} else
		// 登録日の曜日とスケジュールした曜日が遅い場合
		{
			day += ((7 + week_day) - fields[DAY_OF_WEEK_FIELD]);
		}

		// 月の日数を越えた場合は次の月に設定する。
		int max_day_in_month = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Overflow takes away the current month's length: January 29 plus 5 days is 34, and 34 −
		// 31 gives February 3.
		if (day > max_day_in_month) {
			day -= max_day_in_month;
			month += 1;
			if (month > cal.getActualMaximum(Calendar.MONTH) + 1) {
				year += 1;
				month = 1;
			}
		}

		cal.clear();
		// Runs start on the hour at week_hour and repeat every ONE_WEEK ms.
		cal.set(year, month - 1, day, week_hour, 0, 0);
		sched(taskInfo, cal.getTime(), ONE_WEEK);
		return cal.getTimeInMillis();
	}

	/**
	 * 毎月にスケジュールを作る。
	 */
	private long scheduleEveryMonth(ScheduleData data, TaskInfo taskInfo) {
		int day = data.getEveryMonthDay();
		// A day of 1 to 31 is needed for modes 5 and 6 as well, though those modes pick the 1st or
		// the last day themselves.
		if (day >= 1 && day <= 31) {
			int schedMode = data.getSetScheduleMode();
			Timer timer = new Timer(isDaemon);
			TaskTimerTaskEveryMonth task = new TaskTimerTaskEveryMonth(timer, taskInfo, schedMode, day);
			// The Timer and task are stored, with the current listeners, before task.schedule()
			// places the first run.
			putTimerAndTask(taskInfo.getUniqueKey(), timer, task);
			// task.schedule() can block the caller for up to TIME_TO_SPACE when the chosen date is
			// very near.
			return task.schedule();
		}

		Utilities.logging(Utilities.ERR_LOG, res.getString("Msg.EveryMonth.Wrong"));
		return (-1L);
	}

	/**
	 * 指定時間にスケジュールを作る。
	 */
	private long scheduleSpecificationTime(ScheduleData data, TaskInfo taskInfo) {
		String specificationTimeStr = data.getSpecificationTime();
		// Utilities.parse returns -1 for null, empty or unreadable text.
		long specificationTime = Utilities.parse(specificationTimeStr);
		if (specificationTime == (-1L)) {
			String msg = res
					.getString("Msg.ParseErr.SpecificationTime");
			MessageFormat fmt = new MessageFormat(msg);
			Object[] params = { specificationTimeStr };
			Utilities.logging(Utilities.ERR_LOG, fmt.format(params));
			return (-1L);
		}

		// The parsed ms are written back into the ScheduleData before the lead-time check.
		data.setSpecificationTimeL(specificationTime);
		// Only a time more than 4 s away is scheduled. A nearer or past time is still returned,
		// but no Timer or task is stored for the key.
		if (specificationTime - System.currentTimeMillis() > TIME_TO_SPACE) {
			sched(taskInfo, new Date(specificationTime), 0L);
			return specificationTime;
		}
		// 指定時間まで余裕が無い場合はタスク登録せず、エラーにもしない。
		return (specificationTime);
	}

	/**
	 * スケジューリング処理<br>
	 */
	private void sched(TaskInfo taskInfo, Date firstTime, long period) {
		if(firstTime.getTime() > 0L) {
			// Each schedule gets its own Timer, and so its own background thread, made a daemon
			// when isDaemon is true. A period of 0 or less means one run; any other period means
			// fixed-rate runs every period ms from firstTime.
			Timer timer = new Timer(isDaemon);
			TaskTimerTask task = new TaskTimerTask(taskInfo, firstTime, period);
			if (period <= 0L) {
				timer.schedule(task, firstTime);
			} else {
				timer.scheduleAtFixedRate(task, firstTime, period);
			}
			putTimerAndTask(taskInfo.getUniqueKey(), timer, task);
		}
	}

	/**
	 * TimerとTimerTaskを登録する。<br>
	 * 
	 * @param uniqueKey
	 * @param timer
	 * @param task
	 */
	private void putTimerAndTask(String uniqueKey, Timer timer, CommonTimerTask task) {
		// This second remove() cancels anything stored under the key since schedule()'s own
		// removal, so each key keeps at most one Timer and one task.
		remove(uniqueKey);
		synchronized (this) {
			addTaskSchedulerInterfaceInTask(task);
			timerMap.put(uniqueKey, timer);
			taskMap.put(uniqueKey, task);
		}
	}
	
	/**
	 * 現在の時間情報群を取得する。
	 * @return 現在の年、月、日、時間、...を配列にして返す。
	 */
	static int[] getCurrentTimeFields() {
		long currentTime = System.currentTimeMillis();
		return getCurrentTimeFields(currentTime);
	}
	
	/**
	 * 引数の時間情報群を取得する。
	 * @return 引数の時間の年、月、日、時間、...を配列にして返す。
	 */
	static int[] getCurrentTimeFields(long time) {
		// Month is stored 1-based (January = 1), hour on a 24-hour clock, and day of week as
		// Calendar's SUNDAY 1 to SATURDAY 7, all in the default time zone.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		int[] fields = new int[NUMBER_OF_FIELDS];
		fields[YEAR_FIELD] = cal.get(Calendar.YEAR);
		fields[MONTH_FIELD] = cal.get(Calendar.MONTH) + 1;
		fields[DATE_FIELD] = cal.get(Calendar.DATE);
		fields[HOUR_FIELD] = cal.get(Calendar.HOUR_OF_DAY);
		fields[MINUTE_FIELD] = cal.get(Calendar.MINUTE);
		fields[SECOND_FIELD] = cal.get(Calendar.SECOND);
		fields[MILLI_SECOND_FIELD] = cal.get(Calendar.MILLISECOND);
		fields[DAY_OF_WEEK_FIELD] = cal.get(Calendar.DAY_OF_WEEK);
		return fields;
	}
	
	/**
	 * 登録済みのリスナーを、
	 * TimerTaskにaddTaskSchedulerInterfaceで追加する。
	 * 
	 * @param task タイマータスク
	 */
	private void addTaskSchedulerInterfaceInTask(CommonTimerTask task) {
		if (task != null) {
			synchronized (this) {
				// Listeners are handed to the task starting with the one added last.
				for (int i = listeners.size() - 1; i >= 0; i--) {
					TaskSchedulerInterface l = listeners
							.get(i);
					task.addTaskSchedulerInterface(l);
				}
			}
		}
	}
	
	/**
	 * Timerの数を取得する。
	 */
	int getTimerCount() {
		synchronized (this) {
			if (timerMap != null) {
				return timerMap.size();
			}
			return 0;
		}
	}

	/**
	 * TimerTaskの数を取得する。
	 */
	int getTimerTaskCount() {
		synchronized (this) {
			if (taskMap != null) {
				return taskMap.size();
			}
			return 0;
		}
	}

	/**
	 * TaskSchedulerInterfaceオブジェクトをリスナーとして追加する。
	 * 
	 * @param l
	 */
	void addTaskSchedulerInterface(TaskSchedulerInterface l) {
		if (l != null) {
			synchronized (this) {
				// A new listener is added to the list for future tasks and is also given to every
				// task already stored.
				listeners.add(l);
				Set<String> keys = taskMap.keySet();
				Iterator<String> it = keys.iterator();
				while (it.hasNext()) {
					Object key = it.next();
					CommonTimerTask task = taskMap.get(key);
					if (task != null) {
						task.addTaskSchedulerInterface(l);
					}
				}
			}
		}

	}

	/**
	 * TaskSchedulerInterfaceオブジェクトのリスナーを削除する。
	 * 
	 * @param l
	 */
	void removeTaskSchedulerInterface(TaskSchedulerInterface l) {
		if (l != null) {
			synchronized (this) {
				// Vector.remove drops only the first matching entry, so a listener added twice
				// stays in the list once.
				listeners.remove(l);
				Set<String> keys = taskMap.keySet();
				Iterator<String> it = keys.iterator();
				while (it.hasNext()) {
					Object key = it.next();
					CommonTimerTask task = taskMap.get(key);
					if (task != null) {
						task.removeTaskSchedulerInterface(l);
					}
				}
			}
		}

	}

}
