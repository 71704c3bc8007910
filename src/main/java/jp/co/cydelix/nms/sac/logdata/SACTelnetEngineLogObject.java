/*
 * Holds the record of one telnet engine run. It adds string fields for the telnet transcript, the
 * operation, file, log, server, connection, login and reboot definitions, the vendor, product and
 * machine names, the SNMP trap community, and the backup and setup configs. Every field has a
 * plain getter and setter, and the transcript can also be grown piece by piece. toString joins the
 * base class's result values with this class's definition fields into one colon-separated line.
 */
package jp.co.cydelix.nms.sac.logdata;

public class SACTelnetEngineLogObject extends SACLogObjectBase {
    /**
     * Starts as an empty string, so a first addTelnetLog call yields exactly the appended data and
     * not text behind a leading "null".
     */
    String telnetLog = "";
    // [telnetEngine]
    String operationDefine = "";
    /**
     * Each definition field starts as "", so toString prints an empty segment between colons for
     * any value never set.
     */
    String fileDefine = "";
    String logDefine = "";
    String serverDefine = "";
    String connectionDefine = "";
    String loginDefine = "";
    String rebootDefine = "";
    String vendorName = "";
    String productName = "";
    String machineName = "";
    // [snmp]
    String trapCommunityName = "";

    /**
     * The backup and setup configs are kept here but are not among the values toString joins.
     */
    String backupConfig = "";
    String setupConfig = "";


    public String getTelnetLog() {
        return this.telnetLog;
    }
    public void setTelnetLog(String telnetLog) {
        this.telnetLog = telnetLog;
    }
    /**
     * Appends with no separator. For example, "abc" and then "def" give "abcdef". Each call builds
     * a new String from the old one.
     */
    public void addTelnetLog(String telnetLogData) {
        this.telnetLog += telnetLogData;
    }
    
    public String getOperationDefine() {
        return this.operationDefine;
    }
    public void setOperationDefine(String operationDefine) {
        this.operationDefine = operationDefine;
    }
    public String getFileDefine() {
        return this.fileDefine;
    }
    public void setFileDefine(String fileDefine) {
        this.fileDefine = fileDefine;
    }
    public String getLogDefine() {
        return this.logDefine;
    }
    public void setLogDefine(String logDefine) {
        this.logDefine = logDefine;
    }
    public String getServerDefine() {
        return this.serverDefine;
    }
    public void setServerDefine(String serverDefine) {
        this.serverDefine = serverDefine;
    }
    public String getConnectionDefine() {
        return this.connectionDefine;
    }
    public void setConnectionDefine(String connectionDefine) {
        this.connectionDefine = connectionDefine;
    }
    public String getLoginDefine() {
        return this.loginDefine;
    }
    public void setLoginDefine(String loginDefine) {
        this.loginDefine = loginDefine;
    }
    public String getRebootDefine() {
        return this.rebootDefine;
    }
    public void setRebootDefine(String rebootDefine) {
        this.rebootDefine = rebootDefine;
    }
    public String getVendorName() {
        return this.vendorName;
    }
    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
    public String getProductName() {
        return this.productName;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }
	/**
	 * Overrides the base class's machine name accessor, so calls made through the base type read
	 * and write this class's own field.
	 */
	@Override
	public String getMachineName() {
		return machineName;
	}
	@Override
	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}
    /**
     * Belongs to the [snmp] group and is the last segment of toString.
     */
    public String getTrapCommunityName() {
		return trapCommunityName;
	}

	public void setTrapCommunityName(String trapCommunityName) {
		this.trapCommunityName = trapCommunityName;
	}

	public String getBackupConfig() {
        return this.backupConfig;
    }
    public void setBackupConfig(String backupConfig) {
        this.backupConfig = backupConfig;
    }
    public String getSetupConfig() {
        return this.setupConfig;
    }
    public void setSetupConfig(String setupConfig) {
        this.setupConfig = setupConfig;
    }


    /**
     * ログデータの取得(文字列)
     * @return 各項目を":"で連結した文字列
     */
    @Override
    public String toString() {
        // Joins 27 values with 26 ':' separators. The first 16 come from base class getters, from
        // the task name to the compare log result, and the last 11 are this class's defines, names
        // and trap community. Nothing is escaped, so splitting the line on ':' recovers the fields
        // only if no value contains a colon. A null value prints as "null".
        return  this.getTaskName() + ":" + 
                this.getIPAddress() + ":" + 
                this.getMessage() + ":" + 
                this.getUserName() + ":" + 
                this.getCheckPingReply() + ":" + 
                this.getGetBeforeLogResult() + ":" + 
                this.getCheckVersionResult() + ":" + 
                this.getDeleteFileOnFlash() + ":" + 
                this.getExecCompactionResult() + ":" + 
                this.getBackupConfigResult() + ":" + 
                this.getExecTransferResult() + ":" + 
                this.getCheckFileSizeResult() + ":" + 
                this.getSetLicenseResult() + ":" + 
                this.getExecRebootResult() + ":" + 
                this.getGetAfterLogResult() + ":" + 
                this.getCompareLogResult() + ":" + 
                this.getOperationDefine() + ":" + 
                this.getFileDefine() + ":" + 
                this.getLogDefine() + ":" + 
                this.getServerDefine() + ":" + 
                this.getConnectionDefine() + ":" + 
                this.getLoginDefine() + ":" + 
                this.getRebootDefine() + ":" + 
                this.getVendorName() + ":" + 
                this.getProductName() + ":" + 
                this.getMachineName() + ":" + 
                this.getTrapCommunityName();

    }

}
