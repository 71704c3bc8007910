/*
 * Mutable holder for one row of the task table: status code, task name, start time, interval text
 * and interval type, ending message and a type value. It also holds two bundle-derived suffixes
 * that mark an entry as a task or a job. The setters wrap the status in an Integer and the start
 * time in a Timestamp.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.sql.Timestamp;
import java.util.ResourceBundle;

/**
 *
 * テーブル（行）データクラス
 *
 */
class TableRowData {

	/**
	 * Until its setters run, a new row has status code 3, a start time of epoch millisecond 0 and
	 * interval type 1.
	 */
	private Integer status = new Integer(3);
	//Status
	private String taskName = null;
	//Task Name
	private Timestamp startedTime = new Timestamp(0);
	//Started Time
	private String intervalTypeStr = null;
	//Interval Message
	private int intervalType = 1;
	//Interval Type
	private String information = null;
	//Ending Message
	
	/** リソースファイルを読み込む。 */
	private static final ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.taskscheduler.Res");
	/** テーブルに追加時のリスト情報（タスク種別）を表す定数。 */
	public static final String ADD_NAME_TASK =
				res.getString("LblAddTable.Task");
	/** テーブルに追加時のリスト情報（ジョブ種別）を表す定数。 */
	public static final String ADD_NAME_JOB =
			res.getString("LblAddTable.Job");

	/** 種別 */
	private int type = 0;

	Integer getStatus() {
		return status;
	}

	void setStatus(int status) {
		this.status = new Integer(status);
	}

	String getTaskName() {
		return taskName;
	}

	void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	Timestamp getStartedTime() {
		return startedTime;
	}

	/**
	 * Takes milliseconds since the epoch; passing 0 restores the default value.
	 */
	void setStartedTime(long startedTime) {
		this.startedTime = new Timestamp(startedTime);
	}

	String getIntervalTypeStr() {
		return intervalTypeStr;
	}

	void setIntervalTypeStr(String intervalTypeStr) {
		this.intervalTypeStr = intervalTypeStr;
	}

	int getIntervalType() {
		return intervalType;
	}

	void setIntervalType(int intervalType) {
		this.intervalType = intervalType;
	}

	/**
	 * The ending message is stored in the field named information.
	 */
	String getEndingMessage() {
		return information;
	}

	void setEndingMessage(String information) {
		this.information = information;
	}

	int getType() {
		return type;
	}

	void setType(int type) {
		this.type = type;
	}

}
