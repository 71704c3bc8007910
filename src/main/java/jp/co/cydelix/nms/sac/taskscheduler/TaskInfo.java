package jp.co.cydelix.nms.sac.taskscheduler;

/**
 *
 * タスク情報クラス（タスクスケジューラー管理用）
 *
 */
public class TaskInfo implements TaskStatusInterface {

	/**ユニークキー */
	private final String uniqueKey;
	//データ：タスク名
	private String taskName = null;
	//データ：終了情報
	private String endingMessage = null;
	//データ：状態
	private int status = WAITING;
	//データ：種別
	private int type = 0;

	/**
	 * コンストラクタ。
	 * 
	 * @param uniqueKey   ユニークキー
	 * @param taskName   タスク名
	 * @param type      種別
	 */
	public TaskInfo(String uniqueKey, String taskName, int type) {
		// Status starts at 3 (waiting) and endingMessage at null.
		this.uniqueKey = uniqueKey;
		this.taskName = taskName;
		this.type = type;
	}

	/**
	 * コンストラクタ。
	 * 
	 * @param taskInfo  タスクインフォ
	 */
	public TaskInfo(TaskInfo taskInfo) {
		// Status is copied directly, not through setStatus, so a locked status 2 is carried over.
		this.uniqueKey = taskInfo.getUniqueKey();
		this.taskName = taskInfo.getTaskName();
		this.endingMessage = taskInfo.getEndingMessage();
		this.status = taskInfo.getStatus();
		this.type = taskInfo.getType();
	}

	/**
	 * uniqueKeyを返す。
	 * 
	 * @return String uniqueKey
	 */
	public String getUniqueKey() {
		return this.uniqueKey;
	}

	/**
	 * taskNameを返す。
	 * 
	 * @return String taskName
	 */
	public String getTaskName() {
		return this.taskName;
	}

	/**
	 * タスク終了メッセージを設定。
	 * 
	 * @param endingMessage   タスク終了メッセージ
	 */
	public void setEndingMessage(String endingMessage) {
		this.endingMessage = endingMessage;
	}

	/**
	 * タスク終了メッセージを返す。
	 * 
	 * @return String endingMessage
	 */
	public String getEndingMessage() {
		return this.endingMessage;
	}

	/**
	 * ステータスを設定。
	 * 
	 * @param status   ステータス
	 */
	public void setStatus(int status) {
		// Once a type 1 task reaches status 2 it stays there. Later calls, even to 1 or 0, are
		// ignored. Other types take any value.
		if (this.type == 1 && this.status == ERROR) {
			// 種別1でステータス2の場合は状態を変更しない
			return;
		}
		this.status = status;
	}

	/**
	 * ステータスを返す。
	 * 
	 * @return int status
	 */
	public int getStatus() {
		return this.status;
	}
	
	/**
	 * 種別を返す。
	 * 
	 * @return int type
	 */
	public int getType() {
		return this.type;
	}
}
