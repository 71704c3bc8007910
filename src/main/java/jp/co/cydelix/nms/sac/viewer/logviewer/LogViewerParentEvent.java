/*
 * Event sent to the System menu side, carrying a type code and, for errors, the SACException that
 * caused them.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer;

import java.util.EventObject;

import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Systemメニュークラスへのイベント 
 */
public class LogViewerParentEvent extends EventObject {
	
	/** イベントタイプ：未設定・不明 */
	public final int UNKNOWN = -1;

	/** LogViewer閉じる */
	public static final int LOGVIEWER_CLOSE = 0;
	
	/** DBアクセスエラー */
	public static final int DB_ACCESS_ERROR = 1; 
			
	// SAC例外クラス
	private SACException sacException = null;
	
	/** イベントタイプ */
	private int eventType = UNKNOWN; 
	
	/**
	 * コンストラクタ
	 * @param obj イベントソース
	 */
	public LogViewerParentEvent(Object obj, int type) {
		super(obj);
		eventType = type;
	}
	
	/**
	 * Passes a failure along with its type code.
	 */
	public LogViewerParentEvent(Object obj, SACException sace, int type) {
		super(obj);
		sacException = sace;
		eventType = type;
	}
	
	/**
	 * Null when the event was built with the type-only constructor.
	 */
	public SACException getSACException() {
		return sacException;
	}
	
	/**
	 * イベントタイプ取得
	 * @return イベントタイプ
	 */
	public int getEventType() {
		return eventType;
	}
}
