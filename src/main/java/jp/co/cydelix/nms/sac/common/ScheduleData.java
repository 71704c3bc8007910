package jp.co.cydelix.nms.sac.common;

/**
 * スケジュールデータを管理する。
 */
public class ScheduleData implements TaskIntervalInterface
{
	/* 曜日 */
	public static final int SUNDAY =	 1;
	/**
	 * Days run from 1 (SUNDAY) to 7 (SATURDAY), the same numbering as java.util.Calendar
	 * DAY_OF_WEEK; 0, the default of everyWeekDay, matches no day.
	 */
	public static final int MONDAY = 	 2;
	public static final int TUESDAY =   3;
	public static final int WEDNESDAY = 4;
	public static final int THURSDAY =  5;
	public static final int FRIDAY = 	 6;
	public static final int SATURDAY =  7;

	/* タスクのスケジュール定義 .*/
	public static final int TYPE_TASK=0;

	/* ジョブのスケジュール定義 .*/
	public static final int TYPE_JOB=1;


	/* 定義可能数 */
	public static int maxDefinitionCount = 100;

	/* タスク名 */
	public String taskName = null;

	/* スケジュール設定モード（スケジュール設定取得時の戻り値と、スケジュール設定書き込み時のパラメータにも使う） */
	public int setScheduleMode = 0;

	/* 毎時間繰り返し設定時の繰り返し間隔(hour) */
	public int intervalHour = 0;

	/* 毎日繰り返し設定時の時（hour） */
	public int everydayHour = 0;

	/* 毎日繰り返し設定時の分（minutes） */
	public int everydayMinutes = 0;

	/* 毎週繰り返し設定時の曜日（SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY） */
	public int everyWeekDay = 0;

	/* 毎週繰り返し設定時の時（hour） */
	public int everyWeekDayHour = 0;

	/* 毎月繰り返し設定時の日（1日—31日の数値） */
	public int everyMonthDay = 0;

	/* 一度のみ実行設定時の時刻(yyyy/mm/dd/hh/mm) */
	public String specificationTime = null;
	/* 一度のみ実行設定時の時刻(long) */
	public long specificationTimeL = 0;

	/* このオブジェクトがタスク用か（ジョブシーケンス用）かの種別 */
	public int type = TYPE_TASK;

	/**
	 * コンストラクタ
	 */
	public ScheduleData( String taskName )
	{
		// Only taskName is set; setScheduleMode stays 0, which matches no TaskIntervalInterface
		// constant, and type stays TYPE_TASK.
		this.taskName = taskName;
	}

	/**
	 * @param maxDefinitionCount 定義可能数を設定します。
	 */
	public static void setMaxDefinitionCount(int maxDefinitionCount) {
		// maxDefinitionCount is static, so this changes the limit for every ScheduleData in the
		// JVM; the value is not range-checked.
		ScheduleData.maxDefinitionCount = maxDefinitionCount;
	}

	/**
	 * 定義可能数を取得します。
	 * @return 定義可能数
	 */
	public static int getMaxDefinitionCount() {
		return maxDefinitionCount;
	}

	/**
	 * タスク名を取得します。
	 * @return taskName タスク名
	 */
	public String getTaskName() {
		return taskName;
	}

	/**
	 * タスク名を設定します。
	 * @param taskName タスク名
	 */
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	/**
	 * @return スケジュール設定モード
	 */
	public int getSetScheduleMode() {
		return setScheduleMode;
	}

	/**
	 * 設定するスケジュールモードを設定します。
	 * @param setScheduleMode
	 */
	public void setSetScheduleMode(int setScheduleMode) {
		// Expected values are the TaskIntervalInterface schedule constants 1 to 7; the setter
		// accepts any int.
		this.setScheduleMode = setScheduleMode;
	}

	/**
	 * @return 毎時間繰り返し間隔(hour)
	 */
	public int getIntervalHour() {
		return intervalHour;
	}

	/**
	 * 毎時間繰り返し間隔(hour)を設定します。
	 * @param intervalHour 繰り返し間隔(hour)
	 */
	public void setIntervalHour(int intervalHour) {
		this.intervalHour = intervalHour;
	}

	/**
	 * @return 毎日繰り返し時刻(hour)
	 */
	public int getEveryDayHour() {
		return everydayHour;
	}

	/**
	 * 毎日繰り返し時間(hour)を設定します。
	 * @param everydayHour 繰り返し時刻(hour)
	 */
	public void setEveryDayHour(int everydayHour) {
		// Hour and minute are stored unchecked; nothing here keeps them within 0-23 or 0-59.
		this.everydayHour = everydayHour;
	}

	/**
	 * @return 毎日繰り返し時刻(minutes)
	 */
	public int getEveryDayMinutes() {
		return everydayMinutes;
	}

	/**
	 * 毎日繰り返し時刻(minutes)を設定します。
	 * @param everydayMinutes 繰り返し時刻(minutes)
	 */
	public void setEveryDayMinutes(int everydayMinutes) {
		this.everydayMinutes = everydayMinutes;
	}

	/**
	 * @return 毎週繰り返しの曜日(SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY)
	 */
	public int getEveryWeekDay() {
		return everyWeekDay;
	}

	/**
	 * 毎週繰り返し曜日(SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY)を設定します。
	 * @param everyWeekDay 繰り返し曜日(SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY)
	 */
	public void seteveryWeekDay(int everyWeekDay) {
		this.everyWeekDay = everyWeekDay;
	}

	/**
	 * @return 毎週繰り返し時刻(hour)
	 */
	public int getEveryWeekDayHour() {
		return everyWeekDayHour;
	}

	/**
	 * 毎週繰り返し時刻(hour)を設定します。
	 * @param everyWeekDayHour 繰り返し時刻(hour)
	 */
	public void setEveryWeekDayHour(int everyWeekDayHour) {
		this.everyWeekDayHour = everyWeekDayHour;
	}

	/**
	 * @return 毎月繰り返しの日(1日-31日)
	 */
	public int getEveryMonthDay() {
		return everyMonthDay;
	}

	/**
	 * 毎月繰り返し日(1日-31日)を設定します。
	 * @param everyMonthDay 繰り返し日(1日-31日)
	 */
	public void setEveryMonthDay(int everyMonthDay) {
		// Not checked against 1-31 or against the length of any month.
		this.everyMonthDay = everyMonthDay;
	}

	/**
	 * @return 一度のみ時刻
	 */
	public String getSpecificationTime() {
		return specificationTime;
	}

	/**
	 * 一度のみ設定の時刻(yyyy/mm/dd/hh/mm)を設定します。
	 * @param specificationTime 一度のみ設定時刻(yyyy/mm/dd/hh/mm)
	 */
	public void setSpecificationTime(String specificationTime) {
		// specificationTime and specificationTimeL are set separately; setting one does not update
		// the other.
		this.specificationTime = specificationTime;
	}

	/**
	 * @return 一度のみ時刻設定時刻(long型)
	 */
	public long getSpecificationTimeL() {
		return specificationTimeL;
	}

	/**
	 * 一度のみ設定の時刻(long型)を設定します。
	 * @param specificationTimeL 一度のみ設定時刻(long型)
	 */
	public void setSpecificationTimeL(long specificationTimeL) {
		this.specificationTimeL = specificationTimeL;
	}

	/**
	 * @return このオブジェクトがタスク用か（ジョブシーケンス用か）の種別を返します。
	 */
	public int getType() {
		return type;
	}

	/**
	 * このオブジェクトがタスク用か（ジョブシーケンス用か）の種別を設定します。
	 * @param type 種別
	 */
	public void setType(int type) {
		// Expected TYPE_TASK (0) or TYPE_JOB (1); any other int is stored as given.
		this.type = type;
	}
}
