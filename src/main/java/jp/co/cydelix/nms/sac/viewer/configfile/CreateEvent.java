/*
 * Carries one create-dialog action as an int code: browse, close, DB output or chooser OK. The
 * listener switches on that code.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.EventObject;

class CreateEvent extends EventObject {
	static final int UNKNOWN				= -1;
	
	static final int SPECIFIC_TYPE_BROWSE	= 0;
	static final int CSV_TYPE_BROWSE		= 1;
	static final int FORMAT_FILE_BROWSE		= 2;
	static final int OUTPUT_DIR_BROWSE		= 3;
	
	static final int CLOSE					= 10;
	static final int OUTPUT_DB				= 11;
	
	static final int FILE_CHOOSER_OK		= 100;
	
	/**
	 * Stays UNKNOWN only if a caller passes that value.
	 */
	private int eventType = UNKNOWN;
	
	CreateEvent(Object source, int eventType) {
		super(source);
		this.eventType = eventType;
	}
	
	int getEventType() {
		return eventType;
	}
}
