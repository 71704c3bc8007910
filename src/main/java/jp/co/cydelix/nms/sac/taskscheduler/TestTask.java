/*
 * Test listener: on each startTask it waits up to five seconds, sets ERROR status when the current
 * ms value is divisible by 3, and passes the TaskInfo back through finishTask.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

/**
 * タスクの処理を実行するクラス<br>
 * 
 */
class TestTask implements TaskSchedulerInterface {

	private static final int WAIT_TIME = 5000;

	private SACTaskScheduler sts = null;

	/**
	 * コンストラクタ
	 */
	TestTask(SACTaskScheduler sts) {
		this.sts = sts;
	}

	/**
	 * 5秒待って「正常」か「エラー」かを判断して終わりにする。<br>
	 */
	@Override
	public void startTask(TaskInfo taskInfo) {
		synchronized (this) {
			try {
				// wait releases this object's monitor and returns early if the object is notified;
				// an interrupt is printed and the task goes on.
				wait(WAIT_TIME);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long nowTime = System.currentTimeMillis();
		long surplus = nowTime % 3;
		// In every other case only the message 正常 is set, and the status stays as it was.
		if (surplus == 0) {
			taskInfo.setStatus(TaskStatusInterface.ERROR);
			String msg = "現在時刻が３で割れました。";
			taskInfo.setEndingMessage(msg);
		} else {
			String msg = "正常";
			taskInfo.setEndingMessage(msg);
		}
		sts.finishTask(taskInfo);
	}
}
