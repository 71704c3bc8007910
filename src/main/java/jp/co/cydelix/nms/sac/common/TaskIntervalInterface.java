package jp.co.cydelix.nms.sac.common;

/**
 * クラス概要:
 *  タスクの実行間隔に関する定数。
 *
 *<BR><BR>
 *補　足:
 *<BR><BR>
 */
public interface TaskIntervalInterface {
	/*
	 * 毎時間繰り返しスケジュール.
	 */
	public static final int EVERY_HOUR_SCHEDULE = 1;

	/*
	 * 毎日繰り返しスケジュール.
	 */
	public static final int EVERY_DAY_SCHEDULE = 2;


	/*
	 * 毎週繰り返しスケジュール.
	 */
	public static final int EVETY_WEEK_SCHEDULE = 3;


	/*
	 * 毎月繰り返しスケジュール.
	 */
	public static final int EVERY_MONTH_SCHEDULE = 4;

	/*
	 * 月頭繰り返しスケジュール.
	 */
	public static final int BEGINNING_OF_MONTH_SCHEDULE = 5;

	/*
	 * 月末繰り返しスケジュール.
	 */
	public static final int END_OF_MONTH_SCHEDULE = 6;

	/*
	 * 指定繰り返しスケジュール.
	 */
	public static final int SPECIFIED_SCHEDULE = 7;

}
