package jp.co.cydelix.nms.sac.db;

import java.sql.Timestamp;

/**
 * DBの情報を保有する.<br>
 * <br>
 * 
 */
public class DBInformation{

	private String dbName;
	private Timestamp lateTime;
	private Timestamp earlyTime;
	private int rowCount;

	/**
	 * 一意な値でのDBデータの保有
	 * @param dbName データベース名
	 * @param lateTime 最大時間
	 * @param earlyTime 最小時間
	 * @param rowCount レコード数
	 */
	public DBInformation(String dbName,Timestamp lateTime,Timestamp earlyTime,int rowCount) {
		// Null or empty name and null times are rejected, because the comparator dereferences
		// them. rowCount is not checked and may be negative.
		if(dbName == null || dbName.length() == 0 || lateTime == null || earlyTime == null)
			throw new IllegalArgumentException("One of Parameters is empty.");
		this.dbName = dbName;
		// The timestamps are stored as passed, not copied, and the getters return the same
		// objects.
		this.lateTime = lateTime;
		this.earlyTime = earlyTime;
		this.rowCount = rowCount;
	}

	/**
	 * getter
	 * @return the dbName
	 */
	public String getDBName() {
		return dbName;
	}

	/**
	 * getter
	 * @return the lateTime
	 */
	public Timestamp getLateTime() {
		return lateTime;
	}

	/**
	 * getter
	 * @return the earlyTime
	 */
	public Timestamp getEarlyTime() {
		return earlyTime;
	}

	/**
	 * getter
	 * @return the rowCount
	 */
	public int getRowCount() {
		return rowCount;
	}

	// debug

	/**
	 * デバッグ用に情報を標準出力するメソッド
	 * @param information 出力するDB情報
	 */
	@SuppressWarnings("nls")
	public static void debug(DBInformation information) {
		System.out.println("getDBName() = " + information.getDBName());
		System.out.println("getLateTime() = " + information.getLateTime());
		System.out.println("getEarlyTime() = " + information.getEarlyTime());
		System.out.println("getRowCount() = " + information.getRowCount());
	}

}
