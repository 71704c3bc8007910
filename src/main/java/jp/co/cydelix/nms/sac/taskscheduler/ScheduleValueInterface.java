/*
 * Bounds for the values entered on the schedule date-time input screen; they match the ranges
 * quoted in the bundle's validation messages.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

/**
 *
 * 設定値の最小最大値保持クラス（スケジュール日時入力画面用）
 *
 */
public interface ScheduleValueInterface {
	/** 周期の最小最大値（時間） */
	public static final int MIN_INTERVAL_HOUR = 1;
	/**
	 * An upper limit of 24 allows one run a day.
	 */
	public static final int MAX_INTERVAL_HOUR = 24;
	/** 日の最小最大値（日） */
	public static final int MIN_DAY = 1;
	public static final int MAX_DAY = 31;
	/** 時の最小最大値（時） */
	public static final int MIN_HOUR = 0;
	public static final int MAX_HOUR = 23;
	/** 分の最小最大値（分） */
	public static final int MIN_MINUTE = 0;
	public static final int MAX_MINUTE = 59;
}
