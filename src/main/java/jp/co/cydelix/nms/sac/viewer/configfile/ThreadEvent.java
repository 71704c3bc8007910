package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.EventObject;

/**
 * Event sent from a worker thread. Types are plain ints, so any value is accepted. The number
 * stays -1 unless a constructor or setNumber supplies it.
 */
class ThreadEvent extends EventObject {
	/** イベント タイプ定義 不明. */
	static final int UNKNOWN = -1;

	/** イベント タイプ定義 完了. */
	static final int FINISHED = 0;

	/** イベント タイプ定義 停止. */
	static final int STOPPED = 1;

	/** イベント タイプ定義 トータル数通知. */
	static final int NOTIFY_TOTAL_NUMBER = 2;

	/** イベント タイプ定義 カウント数通知. */
	static final int NOTIFY_COUNT_NUMBER = 3;

	/** イベント タイプ定義 エラー終了. */
	static final int OUTPUT_ERROR = 100;
	
	/** イベントタイプ. */
	private int eventType = UNKNOWN;

	/** 個数. */
	private int number = -1;

	/**
	 * イベントクラスを作成します.
	 * @param source 送信元
	 * @param eventType イベントタイプ
	 */
	ThreadEvent(Object source, int eventType) {
		// EventObject throws IllegalArgumentException when the source is null.
		super(source);
		this.eventType = eventType;
	}

	/**
	 * イベントクラスを作成します.
	 * @param source 送信元
	 * @param eventType イベントタイプ
	 * @param number 個数
	 */
	ThreadEvent(Object source, int eventType, int number) {
		super(source);
		this.eventType = eventType;
		this.number = number;
	}
	
	/**
	 * イベントタイプを取得します.
	 * @return イベントタイプ
	 */
	int getEventType() {
		return eventType;
	}

	/**
	 * 個数を設定します.
	 * @param number 個数
	 */
	void setNumber(int number) {
		this.number = number;
	}
	
	/**
	 * 個数を取得します.
	 * @return 個数
	 */
	int getNumber() {
		return number;
	}
}
