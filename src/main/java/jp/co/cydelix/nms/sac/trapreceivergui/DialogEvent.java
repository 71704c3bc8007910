package jp.co.cydelix.nms.sac.trapreceivergui;

import java.util.EventObject;

/**
 * ダイアログで発生したイベントを表すクラス
 */
public class DialogEvent extends EventObject {
	/** OK ボタン用の定数 */
	public static final int OK = 0;
	/** Cancel ボタン用の定数 */
	public static final int CANCEL = OK + 1;
	/** Boot On 用の定数 */
	public static final int BOOT_ON = CANCEL + 1;		
	/** 受信ポートの変更 用の定数 */
	public static final int RECEIVE_PORT_CHANGE = BOOT_ON + 1;
	/** Trap送信のAll Check用の定数 */
	public static final int TRAP_TRANSMIT_ALL = RECEIVE_PORT_CHANGE + 1;
	/** Trap送信のAll NOT Check用の定数 */
	public static final int NOT_TRAP_TRANSMIT_ALL = TRAP_TRANSMIT_ALL + 1;
	/** Syslog送信のAll Check用の定数 */
	public static final int SYSLOG_TRANSMIT_ALL = NOT_TRAP_TRANSMIT_ALL + 1;
	/** Syslog送信のAll NOT Check用の定数 */
	public static final int NOT_SYSLOG_TRANSMIT_ALL = SYSLOG_TRANSMIT_ALL + 1;
	/** IP アドレスリスト更新チェック用の定数 */
	public static final int IP_ADDRESS_LIST_UPDATE = NOT_SYSLOG_TRANSMIT_ALL + 1;
	/** サマリテーブル更新チェック用の定数 */
	public static final int SUMMARY = IP_ADDRESS_LIST_UPDATE + 1;
	/** DBの書き込みチェック用の定数 */
	public static final int WRITE_DB = SUMMARY + 1;
	/** 適用ボタンチェック用の定数 */
	public static final int SUB_DLG_APPLY = 14;
	/** OKボタンチェック用の定数 */
	public static final int SUB_DLG_OK = 15;
	/** Cancelボタンチェック用の定数 */
	public static final int SUB_DLG_CANCEL = 16;
	/** 読込みボタンチェック用の定数 */
	public static final int SUB_DLG_READ = 17;
	
	//ダイアログイベントタイプ
	private int eventType;
	
	/**
	 * イベントが起きたボタンタイプを保持するコンストラクタ
	 * @param source 発生したオブジェクト
	 * @param eventType ボタンタイプ
	 */
	public DialogEvent(Object source, int eventType) {
		// EventObject rejects a null source with IllegalArgumentException. eventType is stored
		// unchecked, so any int passes through, including -1. OK through WRITE_DB run from 0 to
		// 10, and the SUB_DLG_ values are fixed at 14 to 17.
		super(source);
		
		//ボタンイベントタイプをセットします
		this.eventType = eventType;
	}
	
	/**
	 * ダイアログタイプのgetメソッド
	 * @return ダイアログタイプ
	 */
	public int getEventType() {
	return eventType;
	}
}
