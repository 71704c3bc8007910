/*
 * Holds the command that runs compaction on the device and the reply strings that show its success
 * or its error, plus the inherited enabled flag. All three strings default to empty.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * コンパクション情報
 */
public class CompactionInfo extends CommandInfoBase {
	/** コンパクション処理のコマンド */
	String compactionCommand = "";		
	/** コンパクション実行後 その実行が成功した場合のリプライ */
	String replySuccessString = "";	
	/** コンパクション実行後 エラー時のリプライ */
	String replyErrorString = "";	

	/**
	 * コンストラクタ
	 */
	public CompactionInfo() {
		this.compactionCommand = "";
		this.replySuccessString = "";
		this.replyErrorString = "";
	}
	
	/**
	 * コンストラクタ
	 * @param obj
	 */
	public CompactionInfo(CompactionInfo obj) {
		// A null obj, or a null value in it, leaves the matching field empty; the use flag is not
		// copied and stays true from CommandInfoBase.
		if (obj != null) {
			if (obj.getCompactionCommand() != null) this.compactionCommand = new String(obj.getCompactionCommand());
			if (obj.getReplySuccessString() != null) this.replySuccessString = new String(obj.getReplySuccessString());
			if (obj.getReplyErrorString() != null) this.replyErrorString = new String(obj.getReplyErrorString());
		}
	}
	
	/** コンパクション処理のコマンド */
	public String getCompactionCommand() {
		return compactionCommand;
	}
	/** コンパクション処理のコマンド */
	public void setCompactionCommand(String compactionCommand) {
		this.compactionCommand = compactionCommand;
	}
	/** コンパクション実行後 その実行が成功した場合のリプライ */
	public String getReplySuccessString() {
		return replySuccessString;
	}
	/** コンパクション実行後 その実行が成功した場合のリプライ */
	public void setReplySuccessString(String replySuccessString) {
		this.replySuccessString = replySuccessString;
	}
	/** コンパクション実行後 エラー時のリプライ */
	public String getReplyErrorString() {
		return replyErrorString;
	}
	/** コンパクション実行後 エラー時のリプライ */
	public void setReplyErrorString(String replyErrorString) {
		this.replyErrorString = replyErrorString;
	}
}
