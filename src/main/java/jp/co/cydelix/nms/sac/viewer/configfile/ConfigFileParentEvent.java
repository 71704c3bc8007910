package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.EventObject;

/**
 * ConfigFileParentEvent
 *
 */
public class ConfigFileParentEvent extends EventObject {


	/**
	 * Only set when a caller passes it. Every constructor assigns the type it is given.
	 */
	public static final int UNKNOWN = -1;
	/** 0x0a:ファイルが選択されます*/
	public static final int FILE_SELECT = 0x0a;
	/** 0x0b:ダイアログが閉じられます*/
	public static final int CLOSE = 0x0b;
	/** 0x14:リストがクリアされます*/
	public static final int CLEARED = 0x14;
	/** 0x64:回復不能のエラーが発生しました*/
	public static final int CRITICAL_ERROR = 0x64;

	/** イベントタイプ */
	private int eventType = UNKNOWN;
	/** ファイル名 */
	private String filename = null;
	/** ファイルサイズ */
	private long fileSize = 0;
	/** ファイル内容 */
	private String fileContents = null;

	/**
	 * constructor
	 * @param int eventType
	 */
	public ConfigFileParentEvent(Object source, int eventType) {
		super(source);
		this.eventType = eventType;
	}

	/**
	 * constructor
	 * @param int eventType
	 * @param String filename
	 * @param long fileSize
	 */
	public ConfigFileParentEvent(Object source, int eventType, String filename, long fileSize, String fileContents) {
		super(source);
		this.eventType = eventType;
		this.filename = filename;
		this.fileSize = fileSize;
		this.fileContents = fileContents;
	}

	/**
	 * @param int eventType
	 */
	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	/**
	 * @return eventType
	 */
	public int getEventType() {
		return eventType;
	}

	/**
	 * @param String filename
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * @return String filename
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * @param long fileSize
	 */
	public void setFilename(long fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * @return fileSize
	 */
	public long getFileSize() {
		return fileSize;
	}

	/**
	 * @param String fileContents
	 */
	public void setFileContents(String fileContents) {
		this.fileContents = fileContents;
	}

	/**
	 * @return fileContents
	 */
	public String getFileContents() {
		return fileContents;
	}

}
