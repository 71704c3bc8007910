/*
 * Carries one configuration save request. The constructor fixes the file name, a save target code
 * from SaveConfigInterface and an IP address, and none of these three has a setter. The file path
 * and the DB file name start empty and are filled later through their setters.
 */
package jp.co.cydelix.nms.sac.common;

/*****************************************************************
 * ?R???t?B?O?ۑ??֘A?f?[?^???<BR>
 *******************************************************************/
public class SaveConfigData implements SaveConfigInterface {
	// ?ۑ??P????< SaveConfigInterface?萔???変??????????>.
	int saveTarget = SAVE_TARGET_UNKNOWN;
	// asmscript?ˁ@config?ۑ???IE?w?ʂ̃R???t?B?O?t?@?C?????B
	String saveConfigFileName = "";
	// config?ۑ?<SAC????>?p?X
	String saveConfigFilePath = "";
	// config?ۑ?<SaC?܂ł?????>?p?X
	String saveConfigDBFileName = "";
	// IP?A?h???X.??????
	String ipAddress = "";

	/**
	 * sac???瓯?????
	 * @param saveConfigFileName
	 * @param saveTarget
	 * @param ipAddress
	 */
	public SaveConfigData(String saveConfigFileName,int saveTarget,String ipAddress) {
		this.saveConfigFileName = saveConfigFileName;
		// Stored without validation, so a code other than SAVE_TARGET_UNKNOWN, SAVE_FILE or
		// SAVE_DB is kept as given; the SAVE_TARGET_UNKNOWN field default is always overwritten
		// here.
		this.saveTarget = saveTarget;
		this.ipAddress = ipAddress;
	}

	/**
	 * @return saveConfigFileName
	 */
	public String getSaveConfigFileName() {
		return saveConfigFileName;
	}

	/**
	 * @return saveTarget
	 */
	public int getSaveTarget() {
		return saveTarget;
	}

	/**
	 * @return ipaddress
	 */
	public String getIPAddress() {
		return ipAddress;
	}

	/**
	 * @return saveConfigFilePath
	 */
	public String getSaveConfigFilePath() {
		// Returns the empty string until setSaveConfigFilePath is called; getSaveConfigDBFileName
		// behaves the same way with its own setter.
		return saveConfigFilePath;
	}

	/*
	 * setter
	 */
	public void setSaveConfigFilePath(String saveConfigFilePath) {
		this.saveConfigFilePath = saveConfigFilePath;
	}

	/**
	 * @return saveConfigDBFileName
	 */
	public String getSaveConfigDBFileName() {
		return saveConfigDBFileName;
	}

	/*
	 * setter
	 */
	public void setSaveConfigDBFileName(String saveConfigDBFileName) {
		this.saveConfigDBFileName = saveConfigDBFileName;
	}
}
