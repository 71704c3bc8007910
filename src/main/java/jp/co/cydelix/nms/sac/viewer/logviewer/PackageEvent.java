package jp.co.cydelix.nms.sac.viewer.logviewer;

import java.util.EventObject;

/**
 * LogView内でのイベント 
 */
public class PackageEvent extends EventObject {
	
	//=============================
	//---LogFilterDialogのイベント---
	/** DISPLAYボタン押下 */
	public static final int DISPLAY_DIALOG = 0;
	/** DISPLAY/OKボタン押下 */
	public static final int DISPLAY_OK = 1;
	/** DISPLAY/CANCELボタン押下 */
	public static final int DISPLAY_CANCEL = 2;
	/** DISPLAY/applyボタン押下 */
	public static final int DISPLAY_APPLY = 3;
	
	//---ExportDialogのイベント---
	/** EXPORTボタン押下 */
	public static final int EXPORT_DIALOG = 4;
	/** EXPORT/OKボタン押下 */
	public static final int EXPORT_OK = 5;
	/** EXPORT/CANCELボタン押下 */
	public static final int EXPORT_CANCEL = 6;
	
	//---ProtocolConfigのイベント---
	/** PROTOCOLボタン押下 */
	public static final int PROTOCOL_DIALOG = 7;
	
	//---DetailLogDialogのイベント---
	/** DETAILボタン押下 */
	public static final int DETAIL_DIALOG = 8;
	
	//---ToolBarのイベント---
	/** LOG_CLEARボタン押下 */
	public static final int DB_CLEAR = 9;
	
	//---ProtocolConfigDialogのイベント---
	/** PROTOCOL/OKボタン押下 */
	public static final int PROTOCOL_OK = 10;
	
	/** PROTOCOL/CANCELボタン押下 */
	public static final int PROTOCOL_CANCEL = 11;

	/** フレームクローズ */
	public static final int FRAME_CLOSE = 12;

	//---LogFilterDialogのイベント---
	/** DISPLAY/NEXTボタン押下 */
	public static final int NEXT = 13;
	/** DISPLAY/BACKボタン押下 */
	public static final int BACK = 14;

	//---ToolBarのイベント---
	/** UPDATEボタン押下 */
	public static final int UPDATE = 15;

	/** 未設定・不明 */
	private final int UNKNOWN = -1;
	
	/** イベントタイプ */
	private int eventType = UNKNOWN; 
	
	/**
	 * コンストラクタ
	 * @param obj イベントソース
	 */
	public PackageEvent(Object obj, int type) {
		// Any int is stored unchecked. The constants run from 0 to 15, so a new code should take
		// 16 to stay distinct. NEXT, BACK and UPDATE come after FRAME_CLOSE, so values are not
		// grouped by dialog.
		super(obj);
		eventType = type;
	}
	
	/**
	 * イベントタイプ取得
	 * @return イベントタイプ
	 */
	public int getEventType() {
		// This is never UNKNOWN after construction, because the only constructor always overwrites
		// it.
		return eventType;
	}

}
