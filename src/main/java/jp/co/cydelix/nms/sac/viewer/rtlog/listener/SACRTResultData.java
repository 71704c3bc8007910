/*
 * Holds one device's values as plain fields with one getter and one setter each, and no code ties
 * one field to another.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog.listener;

/**
 * One device row of the live task window: its address and name, the ping setting and whether each
 * step runs (filled by the exec manager from the operation define and the device's command group).
 */
public class SACRTResultData {

	/**
	 * The two strings here and featureLicenseFile start as "" rather than null. Their setters
	 * store whatever they are given, so null can still be stored later.
	 */
	private String ipAddress = "";
	private String machineName = "";
	/**
	 * The only numeric field. It starts at 0 until setPingReply is called.
	 */
	private int pingReply;
	/**
	 * Every boolean flag starts as false and stays false until its setter is called.
	 */
	private boolean beforeLog;
	private boolean checkVersion;
	private boolean delFlashFile;
	private boolean execCompaction;
	private boolean execBackupConfig;
	private boolean transferFiles;
	private boolean checkFileSizeAfterDownload;
	private boolean enableRel;
	private boolean enableFeatureLicense;
	private String featureLicenseFile = "";
	private boolean rebootAfterDownload;
	private boolean afterLog;
	private boolean compareLog;
	private boolean exitOperationOccureError;

	/**
	 * The accessor is spelled with a capital IP, unlike the field, so reflection or bean tools
	 * that derive names from accessors see a different property name.
	 */
	public String getIPAddress() {
		return ipAddress;
	}

	public void setIPAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getMachineName() {
		return machineName;
	}

	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}

	public int getPingReply() {
		return pingReply;
	}

	public void setPingReply(int pingReply) {
		this.pingReply = pingReply;
	}

	/**
	 * Boolean getters here use the get prefix rather than is, so callers must use these exact
	 * names.
	 */
	public boolean getBeforeLog() {
		return beforeLog;
	}

	public void setBeforeLog(boolean beforeLog) {
		this.beforeLog = beforeLog;
	}

	public boolean getCheckVersion() {
		return checkVersion;
	}

	public void setCheckVersion(boolean checkVersion) {
		this.checkVersion = checkVersion;
	}

	public boolean getDelFlashFile() {
		return delFlashFile;
	}

	public void setDelFlashFile(boolean delFlashFile) {
		this.delFlashFile = delFlashFile;
	}

	public boolean getExecCompaction() {
		return execCompaction;
	}

	public void setExecCompaction(boolean execCompaction) {
		this.execCompaction = execCompaction;
	}

	public boolean getExecBackupConfig() {
		return execBackupConfig;
	}

	public void setExecBackupConfig(boolean execBackupConfig) {
		this.execBackupConfig = execBackupConfig;
	}

	public boolean getTransferFiles() {
		return transferFiles;
	}

	public void setTransferFiles(boolean transferFiles) {
		this.transferFiles = transferFiles;
	}

	public boolean getCheckFileSizeAfterDownload() {
		return checkFileSizeAfterDownload;
	}

	public void setCheckFileSizeAfterDownload(boolean checkFileSizeAfterDownload) {
		this.checkFileSizeAfterDownload = checkFileSizeAfterDownload;
	}

	public boolean getEnableRel() {
		return enableRel;
	}

	public void setEnableRel(boolean enableRel) {
		this.enableRel = enableRel;
	}

	public boolean getEnableFeatureLicense() {
		return enableFeatureLicense;
	}

	public void setEnableFeatureLicense(boolean enableFeatureLicense) {
		this.enableFeatureLicense = enableFeatureLicense;
	}

	public String getFeatureLicenseFile() {
		return featureLicenseFile;
	}

	public void setFeatureLicenseFile(String featureLicenseFile) {
		this.featureLicenseFile = featureLicenseFile;
	}

	public boolean getRebootAfterDownload() {
		return rebootAfterDownload;
	}

	public void setRebootAfterDownload(boolean rebootAfterDownload) {
		this.rebootAfterDownload = rebootAfterDownload;
	}

	public boolean getAfterLog() {
		return afterLog;
	}

	public void setAfterLog(boolean afterLog) {
		this.afterLog = afterLog;
	}

	public boolean getCompareLog() {
		return compareLog;
	}

	public void setCompareLog(boolean compareLog) {
		this.compareLog = compareLog;
	}

	public boolean getExitOperationOccureError() {
		return exitOperationOccureError;
	}

	public void setExitOperationOccureError(boolean exitOperationOccureError) {
		this.exitOperationOccureError = exitOperationOccureError;
	}
}
