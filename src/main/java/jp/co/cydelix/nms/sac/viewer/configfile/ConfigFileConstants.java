/*
 * Shared constants for the config file dialogs: create and edit/display modes, table column
 * indexes, file name length bounds, search directions, and -1 markers for an invalid row,
 * timestamp or data number.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

/**
 * ConfigFileConstants
 *
 */
interface ConfigFileConstants {

	/* Current CreateController mode */
	static final int CREATE_TYPE_SPECIFIC = 0x00;
	static final int CREATE_TYPE_CSV = 0x01;
	static final String FILE_NAME = "FileName";//NON-NLS
	static final int ROW_NUMBER_ITEM_NAME = 0;
	static final int COLUMN_NUMBER_FILE_NAME = 0;
	static final int MAX_FILE_NAME_LENGTH = 255;
	static final int MIN_FILE_NAME_LENGTH = 0;

	/* Current EditController mode */
	static final int DIALOG_EDIT = 0x00;
	static final int DIALOG_DISPLAY = 0x01;
	static final int DEFAULT_TABLE_ROW_COUNT = 100;
	static final int DEFAULT_FILE_SIZE = 0;
	static final int INDEX_FILE_NAME = 0;
	static final int INDEX_TIMESTAMP = 1;
	static final int INVALID_ROW_NUMBER = -1;
	/**
	 * A long, so it can be compared directly with long time values such as ConfigRowData's update
	 * time.
	 */
	static final long INVALID_TIMESTAMP = -1;
	static final int INVALID_DATA_NUMBER = -1;
	static final int SEARCH_TOP = 0x00;
	static final int SEARCH_PREV = 0x01;
	static final int SEARCH_NEXT = 0x02;
	static final int SEARCH_BOTTOM = 0x03;
	static final int SEARCH_SEARCH = 0x04;
}
