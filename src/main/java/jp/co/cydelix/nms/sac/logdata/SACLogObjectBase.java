/*
 * Holds one script execution log record: an ID, a timestamp, the task name, device IP address and
 * message, one result code per script step, and the user and machine names with a machine-name
 * check result. Fields are package-private, so classes in this package, such as
 * SACLogViewerDataObject, can read them directly. Outside access goes through getters and setters
 * that store and return values unchanged. Result codes are the constants of SACLogObjectInterface.
 */
package jp.co.cydelix.nms.sac.logdata;

//Script Log Object各メンバー実装
public class SACLogObjectBase implements SACLogObjectInterface{
    
    /**
     * String fields start empty rather than null, so the getters return an empty string until a
     * setter stores another value, which may itself be null.
     */
    int id = 0;
    long  timeStamp        = 0;
    String taskName        = "";
    String ipAddress       = "";
    String message         = "";
    
    /**
     * Every step result starts at NOT_DEFINE (3), which keeps an unset step apart from UNEXECUTE
     * (0); the twelve fields follow the order of the LogFilterConfig item codes 0 to 11.
     */
    int checkPingreply     = NOT_DEFINE;
    int getBeforeLogResult = NOT_DEFINE;
    int checkVersionResult = NOT_DEFINE;
    int deleteFileOnFlashResult = NOT_DEFINE;
    int execCompactionResult  = NOT_DEFINE; 
    int backupConfigResult = NOT_DEFINE; 
    int execTransferResult = NOT_DEFINE;
    int checkFileSizeResult = NOT_DEFINE; 
    int setLicenseResult = NOT_DEFINE; 
    int execRebootResult = NOT_DEFINE;
    int getAfterLogResult = NOT_DEFINE;
    int compareLogResult = NOT_DEFINE;
    
    //Required Define.
    String username        = "";
    String machinename     = "";
    /**
     * Unlike the step results, the machine-name check starts at UNEXECUTE (0).
     */
    int checkMachineNameResult = UNEXECUTE;
    
    /**
     * Leaves every field at its declared default.
     */
    public SACLogObjectBase(){
    }
    
    /**
     * @return Returns the id.
     */
    public int getLogID() {
        return id;
    }
    /**
     * @param id The id to set.
     */
    public void setLogID(int id) {
        this.id = id;
    }
    /**
     * @return Returns the timeStamp.
     */
    public long getTimeStamp() {
        return timeStamp;
    }
    /**
     * @param timeStamp The timeStamp to set.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
    /**
     * @return Returns the taskName.
     */
    public String getTaskName() {
        return taskName;
    }
    /**
     * @param taskName The taskName to set.
     */
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
    
    /**
     * @return Returns the ipAddress.
     */
    public String getIPAddress() {
        return ipAddress;
    }
    /**
     * @param ipAddress The ipAddress to set.
     */
    public void setIPAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
    /**
     * @return Returns the message.
     */
    public String getMessage() {
        return message;
    }
    /**
     * @param message The message to set.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return Returns the checkPingreply.
     */
    public int getCheckPingReply() {
        return checkPingreply;
    }
    /**
     * @param checkPingreply The checkPingreply to set.
     */
    public void setCheckPingReply(int checkPingreply) {
        this.checkPingreply = checkPingreply;
    }
    /**
     * Each step has a getter and setter pair over its own field. The method names differ in form
     * from step to step (setCheckVersionReult, setexecCompactionResult, setBackupconfigResult), so
     * callers must match them exactly.
     */
    public int getGetBeforeLogResult() {
        return getBeforeLogResult;
    }
    public void setGetBeforeLogResult(int getBeforeLogResult) {
        this.getBeforeLogResult = getBeforeLogResult;
    }
    public int getCheckVersionResult() {
        return checkVersionResult;
    }
    public void setCheckVersionReult(int checkVersionResult) {
        this.checkVersionResult = checkVersionResult;
    }
    /**
     * getDeleteFileOnFlash and setDeleteFileOnFlash read and write deleteFileOnFlashResult.
     */
    public int getDeleteFileOnFlash() {
        return deleteFileOnFlashResult;
    }
    public void setDeleteFileOnFlash(int deleteFileOnFlashResult) {
        this.deleteFileOnFlashResult = deleteFileOnFlashResult;
    }
    public int getExecCompactionResult() {
        return execCompactionResult;
    }
    public void setexecCompactionResult(int execCompactionResult) {
        this.execCompactionResult = execCompactionResult;
    }
    public int getBackupConfigResult() {
        return backupConfigResult;
    }
    public void setBackupconfigResult(int backupConfigResult) {
        this.backupConfigResult = backupConfigResult;
    }
    public int getExecTransferResult() {
        return execTransferResult;
    }
    public void setExecTransferResult(int execTransferResult) {
        this.execTransferResult = execTransferResult;
    }
    public int getCheckFileSizeResult() {
        return checkFileSizeResult;
    }
    public void setCheckFileSizeResult(int checkFileSizeResult) {
        this.checkFileSizeResult = checkFileSizeResult;
    }
    public int getSetLicenseResult() {
        return setLicenseResult;
    }
    public void setSetLicenseResult(int setLicenseResult) {
        this.setLicenseResult = setLicenseResult;
    }
    public int getExecRebootResult() {
        return execRebootResult;
    }
    public void setExecRebootResult(int execRebootResult) {
        this.execRebootResult = execRebootResult;
    }
    public int getGetAfterLogResult() {
        return getAfterLogResult;
    }
    public void setGetAfterLogResult(int getAfterLogResult) {
        this.getAfterLogResult = getAfterLogResult;
    }
    public int getCompareLogResult() {
        return compareLogResult;
    }
    public void setCompareLogResult(int compareLogResult) {
        this.compareLogResult = compareLogResult;
    }
    /*以下追加列*/
    
    /**
     * @return Returns the username.
     */
    public String getUserName() {
        return username;
    }
    /**
     * @param username The username to set.
     */
    public void setUserName(String username) {
        this.username = username;
    }

    
    /**
     * @return Returns the machinename.
     */
    public String getMachineName() {
        return machinename;
    }
    /**
     * @param machinename The machinename to set.
     */
    public void setMachineName(String machinename) {
        this.machinename = machinename;
    }
    /**
     * @return Returns the checkMachineNameResult.
     */
    public int getCheckMachineNameResult() {
        return checkMachineNameResult;
    }
    /**
     * @param checkMachineNameResult The checkMachineNameResult to set.
     */
    public void setCheckMachineNameResult(int checkMachineNameResult) {
        this.checkMachineNameResult = checkMachineNameResult;
    }
}
