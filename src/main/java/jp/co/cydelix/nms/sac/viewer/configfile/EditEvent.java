/*
 * Carries one integer action code from the dialog to its listener, with the button, text field or
 * dialog as source. UNKNOWN matches the field's initial value, but the constructor always
 * overwrites it.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.EventObject;

/**
 * 編集（選択）ダイアログクラスからのイベントクラス。
 * 
 */
class EditEvent extends EventObject{
	
	/** イベントタイプ */
	private int eventType = -1;
	
	static final int UNKNOWN = -1;
	static final int TOP = 1;
	static final int PREVIOUS = 2;
	static final int NEXT = 3;
	static final int BOTTOM = 4;
	static final int DELETE_DATA = 5;
	static final int DISPLAY_DATA = 6;
	static final int OUTPUT_TO_TEXT = 7;
	static final int CLOSE = 10;
	static final int SELECT = 11;
	
	EditEvent(Object source, int eventType){
		
		super(source);
		this.eventType = eventType;
	}
	
	int getEventType(){
		
		return eventType;
	}
}
