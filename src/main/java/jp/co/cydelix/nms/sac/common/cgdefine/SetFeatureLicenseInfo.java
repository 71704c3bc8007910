/*
 * Holds three lists of reply strings, success, warning and error, for a feature-license setting
 * command. The no-arg constructor starts each list empty. The copy constructor gives the new
 * object its own vectors holding the same elements.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

import java.util.Vector;

public class SetFeatureLicenseInfo extends CommandInfoBase {

	Vector<String> replySuccessStrings = null;

	Vector<String> replyWarningStrings = null;

	Vector<String> replyErrorStrings = null;

	/**
	 * コンストラクタ.
	 */
	public SetFeatureLicenseInfo() {
		replySuccessStrings = new Vector<String>();
		replyWarningStrings = new Vector<String>();
		replyErrorStrings = new Vector<String>();
	}

	/**
	 * コピーコンストラクタ
	 * 
	 * @param obj コピー元のオブジェクト
	 */
	@SuppressWarnings("unchecked")
	public SetFeatureLicenseInfo(SetFeatureLicenseInfo obj) {
		// A null source, or a null list in it, leaves the matching field null rather than an empty
		// vector, since the field initializers are null.
		if (obj != null) {
			if (obj.getReplySuccessStrings() != null) {
				// Vector.clone builds a new vector with the same String references, so adding or
				// removing in one list does not affect the other. The cast is unchecked, hence the
				// suppressed warning.
				replySuccessStrings = (Vector<String>) obj.getReplySuccessStrings().clone();
			}
			if (obj.getReplyWarningStrings() != null) {
				replyWarningStrings = (Vector<String>) obj.getReplyWarningStrings().clone();
			}
			if (obj.getReplyErrorStrings() != null) {
				replyErrorStrings = (Vector<String>) obj.getReplyErrorStrings().clone();
			}
		}
	}

	/**
	 * @return replySuccessStrings
	 */
	public Vector<String> getReplySuccessStrings() {
		return replySuccessStrings;
	}

	/**
	 * @param replySuccessStrings replySuccessStrings
	 */
	public void setReplySuccessStrings(Vector<String> replySuccessStrings) {
		this.replySuccessStrings = replySuccessStrings;
	}

	/**
	 * @return replyWarningStrings
	 */
	public Vector<String> getReplyWarningStrings() {
		return replyWarningStrings;
	}

	/**
	 * @param replyWarningStrings replyWarningStrings
	 */
	public void setReplyWarningStrings(Vector<String> replyWarningStrings) {
		this.replyWarningStrings = replyWarningStrings;
	}

	/**
	 * @return replyErrorStrings
	 */
	public Vector<String> getReplyErrorStrings() {
		return replyErrorStrings;
	}

	/**
	 * @param replyErrorStrings replyErrorStrings
	 */
	public void setReplyErrorStrings(Vector<String> replyErrorStrings) {
		this.replyErrorStrings = replyErrorStrings;
	}
}
