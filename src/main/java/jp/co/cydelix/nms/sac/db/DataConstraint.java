/*
 * Holds shared error categories and size limits. AccessUtilities implements this interface, its
 * DBMS subclasses map each SQLException to an ErrorType, and its helpers branch on that type.
 */
package jp.co.cydelix.nms.sac.db;

/**
 * Filteringdataの制約ライブラリ<br>
 * <br>
 * 
 *
 */
public interface DataConstraint {

	/**
	 * エラーの種別
	 */
	public enum ErrorType {
		DB_CREATE_EXIST,
		/**
		 * In connect, this category raises an error, while the three below raise warnings.
		 */
		CONNECT_COUNT_ERROR,
		DB_ACCESS_DENIED,
		ACCESS_DENIED,
		UNKNOWN_DATABASE,
		TABLE_IS_ALREADY_CREATED,
		TABLE_IS_ALREADY_DROPED,
		DUPLEX_KEY,
		SYNTAX_ERROR,
		TABLE_NOT_EXIST,
		UNKNOWN
	}

	/**
	 * タスク名の最大長.<br>
	 */
	public static final int MAX_TASK_NAME_SIZE = 59;

	/**
	 * タスク内ジョブ名の最大長.<br>
	 */
	public static final int MAX_JOB_NAME_SIZE = 59;

	/**
	 * 一般的なVARCHAR値の最大サイズ.<br>
	 */
	public static final int MAX_VARCHAR_SIZE = 255;

	/**
	 * ポート番号の最小値
	 */
	public static final int MIN_PORT_NUMBER = 0;
	
	/**
	 * ポート番号の最大値
	 */
	public static final int MAX_PORT_NUMBER = 65535;
}
