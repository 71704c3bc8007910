/*
 * Holds one config file's name and its update time; they stay null and 0 until their setters run.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

/**
 * class ConfigRowData
 * 各設定ファイルが保持するデータ
 */
class ConfigRowData {

	private String filename = null;
	private long updateTime = 0L;

	void setFilename(String filename) {
		this.filename = filename;
	}

	String getFilename() {
		return filename;
	}

    void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

    long getUpdateTime() {
		return updateTime;
	}

}
