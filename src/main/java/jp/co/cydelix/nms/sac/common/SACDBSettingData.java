/*
 * Holds the interval, in milliseconds, at which database information is refreshed, defaulting to
 * one hour (3600000 ms).
 */
package jp.co.cydelix.nms.sac.common;

/**
 * データベース情報を持つデータ
 */
public class SACDBSettingData {
	/** データベースの最新情報に更新する間隔（ミリ秒） */
	private long dbAccessedInterval = DEFAULT_DB_ACCESSED_INTERVAL;
	/** 1時間 */
	public static final long DEFAULT_DB_ACCESSED_INTERVAL = 3600000;
	
	/**
	 * データベースの最新情報に更新する間隔（ミリ秒）を取得します。
	 * @return データベースの最新情報に更新する間隔（ミリ秒）
	 */
	public long getDBAccessedInterval()
	{
		return this.dbAccessedInterval;
	}

	/**
	 * データベースの最新情報に更新する間隔（ミリ秒）を設定します。
	 * @param ai データベースの最新情報に更新する間隔（ミリ秒）
	 */
	public void setDBAccessedInterval(long ai)
	{
		// Zero or negative values are ignored, keeping the previous interval.
		if( ai > 0 )
		{
			this.dbAccessedInterval = ai;
		}
	}
}
