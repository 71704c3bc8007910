/*
 * Runs a task once, at midnight on a monthly date, in one of three modes: a set day of the month
 * (4), the first day (5) or the last day (6). The constructor rejects a null Timer, a null
 * TaskInfo and any other mode, and keeps the Timer the task later puts itself on. schedule() picks
 * the date for the current mode, records it for getScheduledExecutionTime and places this task on
 * that Timer for a single run. run() then calls startTask on each registered listener with the
 * TaskInfo. cancel() empties the listener list and drops the TaskInfo.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

/**
 * TimerTaskファクトリークラスが生成するタスククラス<br>
 * <div>
 * 各月、毎月の頭、毎月の末日のスケジュールを作るのに使用する。<br>
 * 自身が所有するTimerに対してスケジュールを立てて実行を待つ。<br>
 * </div>
 * 
 */
class TaskTimerTaskEveryMonth extends CommonTimerTask {

	// 同期用
	private String FOR_SYNC = "for synchronized exec time.";

	/**
	 * 自身を保持しているTimer
	 */
	private Timer timer = null;

	/*
	 * 各月に対するスケジュールモード
	 * （4:毎月の設定　or 5:毎月の頭　or 6:毎月の末日）
	 */
	private int scheduleMode = 4;

	/*
	 * 毎月設定のときのスケジュール設定日
	 */
	private int executionDay = 1;

	/**
	 * 実行予定時間
	 */
	private long executionTime = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param timer スケジュールを登録するTimer
	 * @param taskInfo 生成元TaskInfo
	 * @param scheduleMode スケジュールモード
	 * @param executionDay 実行日
	 */
	TaskTimerTaskEveryMonth(Timer timer, TaskInfo taskInfo, int scheduleMode,
			int executionDay) {
		super(taskInfo);
		if (timer == null) {
			throw new NullPointerException("Timer is null.");
		}
		if (taskInfo == null) {
			throw new NullPointerException("TaskInfo is null.");
		}
		// Only modes 4, 5 and 6 pass; executionDay is not checked here, and TimerTaskManager
		// limits it to 1..31 before it builds the task.
		if (!(scheduleMode == 4
				|| scheduleMode == 5
		|| scheduleMode == 6)) {
			throw new IllegalArgumentException("Schedule mode is wrong.");
		}
		this.scheduleMode = scheduleMode;
		this.timer = timer;
		this.scheduleMode = scheduleMode;
		this.executionDay = executionDay;
	}

	@Override
	public void run() {
		// Holds the listener list's monitor for the whole loop, so listeners run one after another
		// on the Timer's thread, in list order.
		synchronized (listeners) {
			int len = listeners.size();
			for (int i = 0; i < len; i++) {
				TaskSchedulerInterface l = listeners
						.get(i);
				l.startTask(taskInfo);
			}
		}
	}

	@Override
	public boolean cancel() {
		boolean result = super.cancel();
		// The list is cleared and taskInfo set to null under the same monitor that run() holds, so
		// a run already in progress finishes with the old TaskInfo before cancel goes on.
		synchronized (listeners) {
			if (listeners != null) {
				listeners.clear();
			}
			taskInfo = null;
		}
		return result;
	}

	/**
	 * スケジュールモードを設定する。
	 * 
	 * @param scheduleMode スケジュールモード
	 */
	void setScheduleMode(int scheduleMode) {
		synchronized (FOR_SYNC) {
			this.scheduleMode = scheduleMode;
		}
	}

	/**
	 * スケジュールモードを取得する。
	 * 
	 * @return スケジュールモード
	 */
	int getScheduleMode() {
		synchronized (FOR_SYNC) {
			return scheduleMode;
		}
	}

	/**
	 * 次回実行時間を設定する。
	 * 
	 * @param execTime 次回実行時間
	 */
	private void setScheduledExecutionTime(long execTime) {
		synchronized (FOR_SYNC) {
			this.executionTime = execTime;
		}
	}

	/**
	 * 次回実行時間を取得する。
	 * 
	 * @return 次回実行時間を取得する。
	 */
	@Override
	long getScheduledExecutionTime() {
		synchronized (FOR_SYNC) {
			return executionTime;
		}
	}

	/**
	 * 実行日を設定する。
	 * 
	 * @param executionDay 実行日
	 */
	void setExectionDay(int executionDay) {
		synchronized (FOR_SYNC) {
			this.executionDay = executionDay;
		}
	}

	/**
	 * 実行日を取得する。
	 * 
	 * @return 実行日
	 */
	int getExecutionDay() {
		synchronized (FOR_SYNC) {
			return executionDay;
		}
	}

	/**
	 * スケジュール処理呼び出し
	 * 
	 * @return 次回実行時間
	 */
	long schedule() {
		// The default branch schedules nothing and returns the last recorded time, or 0 if none
		// was ever set. A java.util.TimerTask can be scheduled only once, so a second call on this
		// instance that reaches timer.schedule throws IllegalStateException.
		switch (getScheduleMode()) {
		case 4:
			scheduleEveryMonth();
			break;
		case 5:
			scheduleEveryBeginningOfMonth();
			break;
		case 6:
			scheduleEveryEndingOfMonth();
			break;
		default:
			break;
		}
		return getScheduledExecutionTime();
	}

	/**
	 * 毎月スケジュールを作る。
	 */
	private void scheduleEveryMonth() {
		// Example: if today is the 15th and executionDay is 10, the 10th has passed, so the run
		// moves to the 10th of next month; with executionDay 20 it stays in this month. December
		// rolls over to January of the next year, because getActualMaximum(MONTH)+1 is 12 for a
		// Gregorian calendar.
		long nowTime = System.currentTimeMillis();
		int[] nowFields = TimerTaskManager.getCurrentTimeFields(nowTime);
		// 年、月（1始まり）
		int year = nowFields[0];
		int month = nowFields[1];
		int day = getExecutionDay();
		Calendar cal = Calendar.getInstance();
		// 実行日が今日以前の場合は次月の日にちを設定する。
		if (day <= nowFields[2]) {
			month += 1;
			if (month > cal.getActualMaximum(Calendar.MONTH) + 1) {
				year += 1;
				month = 1;
			}
		}

		// 月の日数が実行日より少ない場合は翌月に設定する。
		cal.set(year, month - 1, 1, 0, 0, 0);
		// If the target month is too short, the month moves on and the day stays the same:
		// executionDay 31 in April becomes May 31.
		if (day > cal.getActualMaximum(Calendar.DATE)) {
			month += 1;
		}

		// clear() zeroes every field first, so the time is exactly midnight of the target date in
		// the default time zone.
		cal.clear();
		cal.set(year, month - 1, day, 0, 0, 0);
		long nextExecTime = cal.getTimeInMillis();

		// A date at least TIME_TO_SPACE (4 s) away is recorded and scheduled. A nearer date makes
		// the thread sleep until 1 ms after it and then compute again. Example: at 23:59:58 on the
		// 15th with executionDay 16, it sleeps 2001 ms, then sees today as the 16th and picks the
		// 16th of next month.
		if (nextExecTime - nowTime >= TimerTaskManager.TIME_TO_SPACE) {
			setScheduledExecutionTime(nextExecTime);
			timer.schedule(this, new Date(nextExecTime));
		} else {
			try {
				Thread.sleep(nextExecTime - nowTime + 1);
			} catch (InterruptedException e) {
				// An interrupt sets the thread's flag again and returns without scheduling, so the
				// recorded time stays as it was.
				Thread.currentThread().interrupt();
				return;
			}
			scheduleEveryMonth();
		}
	}

	/**
	 * 毎月の頭にスケジュールを作る。
	 */
	private void scheduleEveryBeginningOfMonth() {
		// Same steps as scheduleEveryMonth, with the day fixed at 1. Today is always the 1st or
		// later, so the target is always the 1st of next month.
		long nowTime = System.currentTimeMillis();
		int[] nowFields = TimerTaskManager.getCurrentTimeFields(nowTime);
		// 年、月（1始まり）
		int year = nowFields[0];
		int month = nowFields[1];
		int day = 1;
		Calendar cal = Calendar.getInstance();
		// 実行日が今日以前の場合は次月の日にちを設定する。
		if (day <= nowFields[2]) {
			month += 1;
			if (month > cal.getActualMaximum(Calendar.MONTH) + 1) {
				year += 1;
				month = 1;
			}
		}

		cal.clear();
		cal.set(year, month - 1, day, 0, 0, 0);
		long nextExecTime = cal.getTimeInMillis();

		if (nextExecTime - nowTime >= TimerTaskManager.TIME_TO_SPACE) {
			setScheduledExecutionTime(nextExecTime);
			timer.schedule(this, new Date(nextExecTime));
		} else {
			try {
				Thread.sleep(nextExecTime - nowTime + 1);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
			scheduleEveryBeginningOfMonth();
		}
	}

	/**
	 * 毎月の末日にスケジュールを作る。
	 */
	private void scheduleEveryEndingOfMonth() {
		long nowTime = System.currentTimeMillis();
		int[] nowFields = TimerTaskManager.getCurrentTimeFields(nowTime);
		// 年、月（1始まり）
		int year = nowFields[0];
		int month = nowFields[1];
		Calendar cal = Calendar.getInstance();
		// The last day of the current month is read from a Calendar still set to now, so the
		// target moves to next month only when today is that last day.
		int day = cal.getActualMaximum(Calendar.DATE);
		// 当月の末日が今日以前の場合は次月の日にちを設定する。
		if (day <= nowFields[2]) {
			month += 1;
			if (month > cal.getActualMaximum(Calendar.MONTH) + 1) {
				year += 1;
				month = 1;
			}
		}

		// 対象月の日数に合わせて末日を求め直す
		cal.set(year, month - 1, 1, 0, 0, 0);
		// The last day is found again for the target month, so moving on from January 31 gives
		// February 28 or 29.
		day = cal.getActualMaximum(Calendar.DATE);

		cal.clear();
		cal.set(year, month - 1, day, 0, 0, 0);
		long nextExecTime = cal.getTimeInMillis();

		if (nextExecTime - nowTime >= TimerTaskManager.TIME_TO_SPACE) {
			setScheduledExecutionTime(nextExecTime);
			timer.schedule(this, new Date(nextExecTime));
		} else {
			try {
				Thread.sleep(nextExecTime - nowTime + 1);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
			scheduleEveryEndingOfMonth();
		}
	}
}
