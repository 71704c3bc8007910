package jp.co.cydelix.nms.sac.viewer.configfile;

import javax.swing.SortOrder;

/**
 * Query and sort settings for the file list. Until set, the flag is 0, the file name is null, the
 * timestamp is -1, and the list sorts by column 1 in descending order. The setters store any value
 * unchecked, including null and negative values.
 */
class SelectCondition implements ConfigFileConstants {
	/** 抽出フラグ. */
	private int searchFlag = 0;
	
	/** ファイル名. */
	private String filename = null;
	
	/** タイムスタンプ. */
	private long timestamp = -1;

	/** ソートカラム. */
	private int sortHeaderIndex = 1;

	/** ソートオーダー. */
	private SortOrder sortOrder = SortOrder.DESCENDING;

	/**
	 *  抽出フラグを設定します.
	 * @param searchFlag 抽出フラグ
	 */
	void setSearchFlag(int searchFlag) {
		this.searchFlag = searchFlag;
	}
	
	/**
	 * 抽出フラグを取得します.
	 * @return 抽出フラグ
	 */
	int getSearchFlag() {
		return searchFlag;
	}
	
	/**
	 * ファイル名を設定します.
	 * @param filename ファイル名
	 */
	void setFilename(String filename) {
		this.filename = filename;
	}
	
	/**
	 * ファイル名を取得します.
	 * @return ファイル名
	 */
	String getFilename() {
		return this.filename;
	}
	
	/**
	 * タイムスタンプを設定します.
	 * @param timestamp タイムスタンプ
	 */
	void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	/**
	 * タイムスタンプを取得します.
	 * @return タイムスタンプ
	 */
	long getTimestamp() {
		return timestamp;
	}

	/**
	 * ソートカラムを設定します.
	 * @param sortHeaderIndex ソートカラム
	 */
	void setSortHeaderIndex(int sortHeaderIndex) {
		this.sortHeaderIndex = sortHeaderIndex;
	}
	
	/**
	 * ソートカラムを取得します.
	 * @return ソートカラム
	 */
	int getSortHeaderIndex() {
		return this.sortHeaderIndex;
	}
	
	/**
	 * ソートオーダーを設定します.
	 * @param sortOrder ソートオーダー
	 */
	void setSortOrder(SortOrder sortOrder) {
		this.sortOrder = sortOrder;
	}
	
	/**
	 * ソートオーダーを取得します.
	 * @return ソートオーダー
	 */
	SortOrder getSortOrder() {
		return sortOrder;
	}
}
