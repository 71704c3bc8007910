/*
 * Event object carrying an integer type code, one of the public constants below, to a
 * ComponentEventListener.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.protocol;

import java.util.EventObject;

public class ComponentEvent extends EventObject {
	
	public static final int TAB_CHANGED = 0;	// タブ変更
	public static final int DIALOG_OK = 1;		// OKボタン押下
	public static final int DIALOG_CANCEL = 2;	// Cancelボタン押下
	public static final int BROWSE = 3;			// 参照ボタン押下
	public static final int FILE_CHOOSER_OK = 4;	// FileChooserのOKボタン押下
	
	private final int UNKNOWN = -1;	// 不明なイベント
	
	private int eventType = UNKNOWN;
	
	public ComponentEvent(Object source, int eventType) {
		super(source);
		
		// Stored unchecked, so the UNKNOWN initializer is always overwritten here.
		this.eventType = eventType;
	}
	
	public int getEventType() {
		return eventType;
	}
}
