package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.ArrayList;
import java.util.Date;

/**
 * TimerTaskファクトリークラスが生成するタスククラス<br>
 * <div>
 * 初回時間と実行間隔で実行時間を管理する。
 * </div>
 * 
 */
class TaskTimerTask extends CommonTimerTask {

	// 同期用
	private String FOR_SYNC = "for synchronized exec time.";

	// 初回時間
	private long firstExecutionTime = 0;

	// 実行回数
	private int count = 0;

	// 実行間隔
	private long interval = 0;

	/**
	 * コンストラクタ<br>
	 * 
	 * @param taskInfo 生成元TaskInfo
	 * @param firstExecutionTime 初回時間
	 * @param interval 実行間隔
	 */
	TaskTimerTask(TaskInfo taskInfo, long firstExecutionTime, long interval) {
		super(taskInfo);
		this.firstExecutionTime = firstExecutionTime;
		this.interval = interval;
		listeners = new ArrayList<TaskSchedulerInterface>();
	}

	/**
	 * コンストラクタ<br>
	 * 
	 * @param taskInfo 生成元TaskInfo
	 * @param firstExecutionDate 初回時間Date
	 * @param interval 実行間隔
	 */
	TaskTimerTask(TaskInfo taskInfo, Date firstExecutionDate, long interval) {
		this(taskInfo, firstExecutionDate.getTime(), interval);
	}

	/**
	 * Notifies every listener with this task's TaskInfo, then counts the run. The count feeds
	 * getScheduledExecutionTime.
	 */
	@Override
	public void run() {
		synchronized (listeners) {
			int len = listeners.size();
			for (int i = 0; i < len; i++) {
				TaskSchedulerInterface l = listeners
						.get(i);
				l.startTask(taskInfo);
			}
		}
		synchronized (FOR_SYNC) {
			count++;
		}
	}

	@Override
	public boolean cancel() {
		// The Timer is cancelled first. The listeners and taskInfo are then cleared under the
		// listeners lock, so a run already looping over listeners finishes with the same TaskInfo.
		boolean result = super.cancel();
		synchronized (listeners) {
			if (listeners != null) {
				listeners.clear();
			}
			taskInfo = null;
		}
		return result;
	}

	/**
	 * 次回タスク実行時間を取得する。
	 * 
	 * @return 次回タスク実行時間を取得する。
	 */
	@Override
	long getScheduledExecutionTime() {
		long executionTime = 0;
		synchronized (FOR_SYNC) {
			// Example: first 1,000,000 ms, interval 3,600,000 ms and count 2 give 8,200,000 ms.
			// The count rises only after the listeners return, so during a run this still reports
			// that run's time.
			executionTime = firstExecutionTime + (interval * count);
		}
		return executionTime;
	}

	/**
	 * 実行間隔の値を取得する。
	 * 
	 * @return 実行間隔を取得する。
	 */
	long getInterval() {
		synchronized (FOR_SYNC) {
			return interval;
		}
	}

	/**
	 * 実行回数を取得する。
	 * 
	 * @return 実行回数を取得する。
	 */
	int getCount() {
		synchronized (FOR_SYNC) {
			return count;
		}
	}

}
