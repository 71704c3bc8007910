/*
 * Holds the command string and the single success, warning and error reply strings for a
 * license-setting command, all defaulting to "". The copy constructor copies each non-null string
 * from its source into a new String object, so no field is null right after either constructor.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

public class SetLicenseInfo extends CommandInfoBase {
	String lsetCommand = "";
	String replySuccessString = "";
	String replyWarningString = "";
	String replyErrorString = "";

	/**
	 * コンストラクタ.
	 */
	public SetLicenseInfo() {

	}

	/**
	 * コピーコンストラクタ
	 * 
	 * @param obj コピー元のオブジェクト
	 */
	public SetLicenseInfo(SetLicenseInfo obj) {
		// A null source gives the same state as the no-arg constructor, with every field an empty
		// string. A null field in the source likewise keeps the "" default.
		if (obj != null) {
			if (obj.getLsetCommand() != null) {
				// new String makes a distinct object with equal content, so equals comparisons
				// against the source value still hold.
				this.lsetCommand = new String(obj.getLsetCommand());
			}
			if (obj.getReplySuccessString() != null) {
				this.replySuccessString = new String(obj.getReplySuccessString());
			}
			if (obj.getReplyWarningString() != null) {
				this.replyWarningString = new String(obj.getReplyWarningString());
			}
			if (obj.getReplyErrorString() != null) {
				this.replyErrorString = new String(obj.getReplyErrorString());
			}
		}
	}

	/**
	 * @return lsetCommand
	 */
	public String getLsetCommand() {
		return lsetCommand;
	}

	/**
	 * @param lsetCommand lsetCommand
	 */
	public void setLsetCommand(String lsetCommand) {
		this.lsetCommand = lsetCommand;
	}

	/**
	 * @return replySuccessString
	 */
	public String getReplySuccessString() {
		return replySuccessString;
	}

	/**
	 * @param replySuccessString replySuccessString
	 */
	public void setReplySuccessString(String replySuccessString) {
		this.replySuccessString = replySuccessString;
	}

	/**
	 * @return replyWarningString
	 */
	public String getReplyWarningString() {
		return replyWarningString;
	}

	/**
	 * @param replyWarningString replyWarningString
	 */
	public void setReplyWarningString(String replyWarningString) {
		this.replyWarningString = replyWarningString;
	}

	/**
	 * @return replyErrorString
	 */
	public String getReplyErrorString() {
		return replyErrorString;
	}

	/**
	 * @param replyErrorString replyErrorString
	 */
	public void setReplyErrorString(String replyErrorString) {
		this.replyErrorString = replyErrorString;
	}
}
