/*
 * Checks over telnet that files already transferred to a network device have the expected sizes,
 * and can then enable them. The caller sets file names, expected sizes, check flags and a
 * CheckTransferFileSizeInfo, then calls createCommandList to pick the listing command before
 * execute. execute logs in if needed and installs its own message listener. It sends the listing
 * command and waits until sacCheckFileSize_notifyTelnetEngine has collected output up to the
 * prompt in tempMessage. It then parses that output with the column layout of the device family,
 * may run "show ffile check", and hands enabling to SetEnableFiles and DeleteOldConfig. The string
 * result ("true"/"false") and the wait flags are shared with the listener callbacks and with the
 * ping thread, which may rewrite them while execute runs.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.cgdefine.BackupConfigCommandInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CheckTransferFileSizeInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.DeleteFileCommandInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.TransferFilesInfo;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;
import jp.co.cydelix.nms.sac.tool.ping.PingThread;

/**
 * Checks the size of transferred files on the device and optionally enables them.
 */
public class SACCheckFileSize extends SACTelnetCommandBase  implements CommandResultInterface{
    
    //command number
    static final int COMMAND_NUMBER = 9;
    
    /**
     * Telnet session stored by execute; the listener callbacks, notifyFinishPing and the enabling
     * helpers all use it, so it must be set before any of them run.
     */
    SACTelnetThread thread = null;
    
    List<List<String>> checkFileSizeCommand = null;
    
    // IP address of the device
    String ipAddress = "";
    
    /**
     * Expected name and size of the firmware file; the parsers compare the size with the size
     * column of the matching listing line.
     */
    String firmFileName = "";
    int firmFileSize = 0;
    
    //firmware file name on AlaxalA devices
    static final String ALAXALA_FIRM_NAME = "UPDATE.tgz";
    
    String patchFileName = "";
    int patchFileSize = 0;
    
    String helpFileName = "";
    int helpFileSize = 0;
    
    String configFileName = "";
    int configFileSize = 0;
    
    // overall result ("true" / "false")
    volatile String result = "";
    
    /**
     * Per-file match flags. The setCheck methods set a flag to true when that file is not checked,
     * so execute treats an unchecked file as matched; a parser sets a flag to true only on a
     * matching size.
     */
    boolean resultFirm = false;
    boolean resultPatch = false;
    boolean resultHelp = false;
    boolean resultConfig = false;
    
    /**
     * Which files take part in the check; createCommandList refuses to run unless at least one of
     * these is true.
     */
    boolean checkFirm = false;
    boolean checkPatch = false;
    boolean checkHelp = false;
    boolean checkConfig = false;
    
    boolean sendCommandFlag = false;
    
    //set when the prompt has been received
    boolean waitGetMessage = false;
    //received output accumulated until the prompt
    String tempMessage = "";
    
    //command used to list the file sizes
    String checkFileCommand = "";
    /**
     * Source of the listing command; createCommandList copies its command into checkFileCommand.
     */
    CheckTransferFileSizeInfo checkTransferFileSizeInfo = null;
    
    boolean startShowFFileCheck = false;
    boolean endShowFFileCheck = false;
    
    TransferFilesInfo transferFilesInfo = null;
    DeleteFileCommandInfo deleteFileCommandInfo = null;
    BackupConfigCommandInfo backupConfigCommandInfo = null;
    
    /**
     * When true, execute goes on to enable the files, but only if every size check passed.
     */
    boolean enableSetEnableFiles = false;
    
    /**
     * Transfer-and-enable modes handed to SetEnableFiles. execute waits for a reboot only when
     * firmTransferAndSet is neither 0 nor 1, and executeDeleteOldConfig sends commands only when
     * configTransferAndSet is 4.
     */
    protected int firmTransferAndSet = 0;
    protected int patchTransferAndSet = 0;
    protected int configTransferAndSet = 0;
    
    /**
     * Set when an enabling step returns 2 or the old-config deletion reports RESULT_WARNING;
     * execute then sends result log level 2 instead of true or false.
     */
    boolean resultWarningFlag = false;
    
    /**
     * Passed to SetEnableFiles; getFirmParameter() == 0 is one of the conditions for the AlaxalA
     * reboot wait.
     */
    SACFileDefine fileDefine = null;
    
    /**
     * Written by notifyFinishPing on the ping thread and polled by execute, so it is volatile to
     * make the write visible across threads.
     */
    volatile boolean endCheckRebootPing = false;
    
    /**
     * Optional; when null, executeDeleteOldConfig does nothing.
     */
    DeleteOldConfig deleteOldConfig = null;
    
    SACLoginInfoManager loginInfo = null;
    
    /**
     * Device family flags, resolved once in the constructor; together with a fresh lookup in
     * execute they choose which listing parser is used.
     */
    boolean isAlaxala = false;
    boolean isAwPlus = false;
    String AWPLUS_FLASH = "flash:/";
    
    /**
     * Created lazily and then reused, so execute and changeConfigureMode attach the same listener
     * instance to the thread.
     */
    sacCheckFileSize_SACTelnetMessageListener telnetMessageReceiver = null;
      
    boolean isEatos = false;
 
    /**
     * The family lookups need the machine name, so it is set on loginInfo before
     * isSupportdAlaxalaDevice and the other queries are called.
     */
    public SACCheckFileSize(String machineName, SACLoginDefine loginDefine) {
        super(machineName,loginDefine);
        setCommandNumber(COMMAND_NUMBER);
        loginInfo = new SACLoginInfoManager();
        loginInfo.setDefineMachineName(getMachineName());
        //device family
        isAlaxala = loginInfo.isSupportdAlaxalaDevice();
        isAwPlus  = loginInfo.isSupportdAwPlusDevice();
        isEatos   = loginInfo.isSupportedEatosDevice();
    }

    /**
     * @param transferFilesInfo
     * TransferFilesInfo
     */
    public void setTransferFilesInfo(TransferFilesInfo transferFilesInfo){
        this.transferFilesInfo = transferFilesInfo;
    }
    
    /**
     * @param deleteFileCommandInfo
     * DeleteFileCommandInfo
     */
    public void setDeleteFileCommandInfo(DeleteFileCommandInfo deleteFileCommandInfo){
        this.deleteFileCommandInfo = deleteFileCommandInfo;
    }
    /**
     * @param backupConfigCommandInfo
     * BackupConfigCommandInfo
     */
    public void setBackupConfigCommandInfo(BackupConfigCommandInfo backupConfigCommandInfo){
        this.backupConfigCommandInfo = backupConfigCommandInfo;
    }
    
    /**
     * @param enableSetEnableFiles
     * true to enable the files after a successful size check
     */
    public void setEnableSetEnableFiles(boolean enableSetEnableFiles){
        this.enableSetEnableFiles = enableSetEnableFiles;
    }

    /**
     * @param firmTransferAndSet
     * transfer and enable mode of the firmware file
     */        
    public void setFirmTransferAndSet(int firmTransferAndSet){
        this.firmTransferAndSet = firmTransferAndSet;
    }

    /**
     * @param patchTransferAndSet
     * transfer and enable mode of the patch file
     */        
    public void setPatchTransferAndSet(int patchTransferAndSet){
        this.patchTransferAndSet = patchTransferAndSet;
    }
    
    /**
     * @param configTransferAndSet
     * transfer and enable mode of the config file
     */        
    public void setConfigTransferAndSet(int configTransferAndSet){
        this.configTransferAndSet = configTransferAndSet;
    }
    
    /**
     * @param deleteOldConfig
     * DeleteOldConfig
     */
    public void setDeleteOldConfig(DeleteOldConfig deleteOldConfig){
        this.deleteOldConfig = deleteOldConfig;
    }
    
    /**
     * Executes the command.
     */
    @Override
    public synchronized boolean execute(SACTelnetThread thread){
        // Runs the whole check on the given session: optional login, the listing and its parsing,
        // the optional file check, the optional enabling, and the final logs. Returns true only
        // when result is still "true" at the end.
        this.thread = thread;
        ipAddress = new String(thread.getHostName());
        
        //debug
        writeDeugExecuteStartLog(ipAddress);
        
        // Uses the session's timeout count for the base-class waits in this command.
        setTimeoutCount(thread.getTelnetTimeoutCount());
        try{
            // Calls waitTransferCommand with 5000 before anything is sent; an exception it throws
            // is swallowed, so execution continues.
            waitTransferCommand(5000);
        }catch(Exception e){}
        
        // An unconnected session is logged in through SACDeviceInfo, which also reports the model
        // name used for the check below.
        if(!thread.isConnected()){
            //log in and read the device information
            SACDeviceInfo deviceInfo = new SACDeviceInfo("", loginDefine);
            if(!deviceInfo.execute(thread)){
                sendLoginFailedLogOfTelnet(ipAddress);
                //debug
                writeDebugExecuteEndLog(ipAddress,1);
                return false;
            }
            
            // A device whose reported model differs from machineName is rejected. Both names are
            // logged, the session is disconnected and false is returned before any file command is
            // sent.
            if(!machineName.equals(deviceInfo.getMachineName())){
                //the connected device is not the expected model
                MessageFormat fmt = new MessageFormat(res.getString("Message.UnmatchDeviceName"));
                Object[] obj = {new String(machineName), new String(deviceInfo.getMachineName())};
                
                SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(thread.getHostName(), 
                        1, 4, executeNumber);
                if(rtResultListener!=null){
                    rtResultListener.notifyResultLog(rtResultLogObject);
                }
                
                sendTelnetLog(ipAddress, System.getProperty("line.separator") + fmt.format(obj),2);
                
                sendLoginFailedLog(ipAddress);
                thread.disconnect();
                //debug
                writeDebugExecuteEndLog(ipAddress,2);
                return false;
            }
        }
        
        try{
            //replace the thread's event listener with this command's receiver
            thread.removeThreadEventListener();
            
            if(telnetMessageReceiver == null){
                telnetMessageReceiver = new sacCheckFileSize_SACTelnetMessageListener(this);
            }
            thread.addThreadEventListener(telnetMessageReceiver);
        }catch(Exception e){}       
        
        // checkFileCommand is filled by createCommandList, so that method must have returned true
        // before execute is called.
        thread.sendCommand(checkFileCommand);
        // Both conditions must hold: the base-class wait must succeed, and waitGetMessage must be
        // true, which happens only when the prompt was seen in tempMessage. A disconnect ends the
        // wait without setting waitGetMessage, so it leads to the final return false.
        if(super.execute(thread) && waitGetMessage){
            result = "true";
            // The parser is chosen by family. A machine name that loginInfo reports as AlaxalA
            // uses checkAlaxalAFileSize, AwPlus or EATOS uses checkAwPlusFileSize, and anything
            // else uses checkFileSize.
            SACLoginInfoManager loginInfo = new SACLoginInfoManager();
            loginInfo.setDefineMachineName(machineName);
            if(loginInfo.isSupportdAlaxalaDevice()){
                checkAlaxalAFileSize(tempMessage);
            }else if(isAwPlus || isEatos) {
            	checkAwPlusFileSize(tempMessage);
            }else{
                checkFileSize(tempMessage);
            }
            
            //firmware size
            if(!resultFirm){
                result = "false";
                sendTelnetLog(ipAddress, System.getProperty("line.separator") + res.getString("Message.CheckFileSize.UnmatchFirm"),2);
            }
            //patch size
            if(!resultPatch){
                result = "false";
                sendTelnetLog(ipAddress, System.getProperty("line.separator") + res.getString("Message.CheckFileSize.UnmatchPatch"),2);
            }
            //help size
            if(!resultHelp){
                result = "false";
                sendTelnetLog(ipAddress, System.getProperty("line.separator") + res.getString("Message.CheckFileSize.UnmatchHelp"),2);
            }
            //config size
            if(!resultConfig){
                result = "false";
                sendTelnetLog(ipAddress, System.getProperty("line.separator") + res.getString("Message.CheckFileSize.UnmatchConfig"),2);
            }
            // Marks the run as successful so that a later disconnect, such as the one after a
            // reboot, no longer writes failure logs through
            // sacCheckFileSize_notifyDisconnectTelnet.
            setSuccessExecute(true);
            
            //file integrity check with "show ffile check"
            if(loginInfo.useShowFfileCheckCommand()){
                // Clears the wait state and the buffer so the second wait stops at a new prompt
                // and tempMessage holds only the output of the file check.
                waitFlag = false;
                waitGetMessage = false;
                clearwaitTimerCount();
                tempMessage = "";
                if(Boolean.valueOf(result)){
                    thread.sendCommand("show ffile check");
                    if(super.execute(thread)){
                        if(waitGetMessage){
                            // Output that contains "error" in any letter case is not parsed, and
                            // the result from the size check stands.
                            if(tempMessage.toLowerCase().indexOf("error")==-1){
                                // A checked file reported as bad ends the run at once with failure
                                // logs, so nothing is enabled.
                                if(!checkFFileCheck(tempMessage)){
                                    sendTelnetLog(ipAddress, System.getProperty("line.separator") + res.getString("Message.CheckFileSize.ExistBadParameter"),2);
                                    sendEndTelnetLog(ipAddress, false);
                                    sendResultLog(ipAddress, false);
                                    //debug
                                    writeDebugExecuteEndLog(ipAddress, 3);
                                    return false;
                                }
                            }
                        }
                    }else{
                        // A failed wait for the file check output marks the whole run as failed.
                        result = "false";
                    }
                }
            }
            
            //enable the transferred files
            if(enableSetEnableFiles && Boolean.valueOf(result)){
                // The helper gets this command's number and timeout, so its logs and waits line up
                // with this command.
                SetEnableFiles setEnableFiles = new SetEnableFiles(machineName, loginDefine);
                setEnableFiles.setFileDefine(fileDefine);
                setEnableFiles.setCommandNumber(getCommandNumber());
                setEnableFiles.setTimeoutCount(timeout);
                setEnableFiles.createSetEnableFilesInformation(firmFileName, patchFileName, configFileName, firmTransferAndSet, patchTransferAndSet, configTransferAndSet,
                        transferFilesInfo, deleteFileCommandInfo,backupConfigCommandInfo);
                boolean setEnableFilesResult = setEnableFiles.createCommandList(ipAddress);
                setEnableFiles.addTelnetListener(thread);
                
                try{
                    setEnableFiles.addRTTelnetListener(rtTelnetListener);
                }catch(Exception e){}
                
                // A failed command-list build sets result to "false". The firmware step below is
                // still called, but its return code is applied only while result is "true".
                if(!setEnableFilesResult){
                    SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress,res.getString("Message.Error.CreateSettingCommand"),1);
                    if(rtTelnetListener!=null){
                        rtTelnetListener.notifyTelnetLog(rtTelnetObject);
                    }
                        result = "false";
                }
                
                //2: warning, 3: error
                int setFirmResult = setEnableFiles.execFirmCommand(thread);
                if(Boolean.valueOf(result)){
                    if(setFirmResult == 2){
                        resultWarningFlag = true;
                    }else if(setFirmResult == 3){
                        result = "false";
                    }
                }
                //AlaxalA devices reboot after enabling the firmware; wait until they answer ping again
                if(Boolean.valueOf(result) && isAlaxala && firmTransferAndSet != 0 && firmTransferAndSet != 1  && fileDefine.getFirmParameter() == 0){
                    sendTelnetLog(ipAddress, System.getProperty("line.separator") + res.getString("Message.TransferFiles.CheckReply"), 1);
                    commandWait(5000);
                    
                    // rebootExecutePing only starts the ping thread. It returns false only when
                    // the finish listener cannot be attached, and in that case result is already
                    // "false".
                    if (!rebootExecutePing(ipAddress)) {
                        result = "false";
                        // A false result skips the later steps, and the progress, end and
                        // result logs are still sent at the end of the method.
                    } else {
                        // This loop has no limit of its own; it ends only when notifyFinishPing
                        // sets endCheckRebootPing.
                        while (!endCheckRebootPing) {
                            commandWait(1000);
                        }
                    }
                    // notifyFinishPing sets result to "false" when the device gives no ping reply,
                    // so it is read again by the later steps.

                }
                
                //patch
                if(Boolean.valueOf(result)){
                    int setPatchResult = setEnableFiles.execPatchCommand(thread);
                    if(setPatchResult == 2){
                        resultWarningFlag = true;
                    }else if(setPatchResult == 3){
                        result = "false";
                    }
                }
                
                //config
                if(Boolean.valueOf(result)){
                    int setConfigResult = setEnableFiles.execConfigCommand(thread);
                    if(setConfigResult == 2){
                        resultWarningFlag = true;
                    }else if(setConfigResult == 3){
                        result = "false";
                    }
                }
                
                // The helper's listener is removed before the old-config deletion attaches its
                // own.
                setEnableFiles.removeThreadRTTelnetListener();
                
                // Called even when result is "false"; the deletion receives the current result and
                // sends commands only when config mode 4 is set and result is "true".
                executeDeleteOldConfig(setEnableFiles);
            }
            
            if(rtProgressListener!=null){
                rtProgressListener.notifyProgress();
            }
            // The end log is not sent when timerResult is 2.
            if(timerResult!=2){
                sendEndTelnetLog(ipAddress, Boolean.valueOf(result));
            }
            
            // A warning takes precedence over true or false in the result log. For example, a
            // patch step that returns 2 leaves result "true" but logs level 2.
            if(resultWarningFlag){
                sendResultLog(ipAddress, 2);
            }else{
                sendResultLog(ipAddress, Boolean.valueOf(result));
            }
            //debug
            writeDebugExecuteEndLog(ipAddress,4);
            return Boolean.valueOf(result);
        }
        //debug
        writeDebugExecuteEndLog(ipAddress,5);
        // Reached when the listing wait failed or the prompt never arrived.
        return false;
    }
    
    /**
     * Creates the command list.
     */
    @Override
    public boolean createCommandList(String ipAddress){
        // Requires a CheckTransferFileSizeInfo and at least one check flag. Otherwise it sends the
        // error log, a progress notice, an end log with false and a result log of -1, and returns
        // false, so execute must not be called.
        writeDebugCreateCommandStartLog(ipAddress);

        sendStartTelnetLog(ipAddress);
        
        if(checkTransferFileSizeInfo !=null 
                && (checkFirm || checkPatch || checkHelp || checkConfig)){
            checkFileCommand = checkTransferFileSizeInfo.getCheckTransferFileSizeCommand();
            //debug
            writeDebugCreateCommandEndLog(ipAddress,0);
        }else{
            SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress, res.getString("Message.Error.NoCheckSizeFile"),1);
            if(rtTelnetListener!=null){
                rtTelnetListener.notifyTelnetLog(rtTelnetObject);
            }
            if(rtProgressListener!=null){
                rtProgressListener.notifyProgress();
            }
            sendEndTelnetLog(ipAddress, false);
            sendResultLog(ipAddress, -1);
            //debug
            writeDebugCreateCommandEndLog(ipAddress,1);
            return false;
        }
        return true;
    }
    
    @Override
    public void setMachineName(String machineName){
        this.machineName = machineName;
    }
    
    @Override
    public String getMachineName(){
        return machineName;
    }
    
    public String getFirmFileName(){
        return firmFileName;
    }
    
    public void setFirmFileName(String firmFileName){
        this.firmFileName = firmFileName;
    }
    
    public int getFirmFileSize(){
        return firmFileSize;
    }
    
    public void setFirmFileSize(int firmFileSize){
        this.firmFileSize = firmFileSize;
    }
    
    public boolean getCheckFirm(){
        return checkFirm;
    }
    
    /**
     * Each setCheck method also resets that file's match flag. For example, setCheckFirm(true)
     * sets resultFirm to false until a listing line matches, and setCheckFirm(false) sets it to
     * true so the firmware never fails the check.
     */
    public void setCheckFirm(boolean checkFirm){
        this.checkFirm = checkFirm;
        if(checkFirm){
            resultFirm = false;
        }else{
            resultFirm = true;
        }
    }    
    
    public String getPatchFileName(){
        return patchFileName;
    }
    
    public void setPatchFileName(String patchFileName){
        this.patchFileName = patchFileName;
    }
    
    public int getPatchFineSize(){
        return patchFileSize;
    }
    
    public void setPatchFileSize(int patchFileSize){
        this.patchFileSize = patchFileSize;
    }
    
    public boolean getCheckPatch(){
        return checkPatch;
    }
    
    /**
     * Same rule as setCheckFirm, for the patch file and resultPatch.
     */
    public void setCheckPatch(boolean checkPatch){
        this.checkPatch = checkPatch;
        if(checkPatch){
            resultPatch = false;
        }else{
            resultPatch = true;
        }
    }
    
    public String getHelpFileName(){
        return helpFileName;
    }
    
    public void setHelpFileName(String helpFileName){
        this.helpFileName = helpFileName;
    }
    
    public int getHelpFileSize(){
        return helpFileSize;
    }
    
    public void setHelpFileSize(int helpFileSize){
        this.helpFileSize = helpFileSize;
    }
    
    public boolean getCheckHelp(){
        return checkHelp;
    }
    
    /**
     * Same rule as setCheckFirm, for the help file and resultHelp.
     */
    public void setCheckHelp(boolean checkHelp){
        this.checkHelp = checkHelp;
        if(checkHelp){
            resultHelp = false;
        }else{
            resultHelp = true;
        }
    }
    
    public String getConfigFileName(){
        return configFileName;
    }
    
    public void setConfigFileName(String configFileName){
        this.configFileName = configFileName;
    }
    
    public int getconfigFileSize(){
        return configFileSize;
    }
    
    public void setConfigFileSize(int configFileSize){
        this.configFileSize = configFileSize;
    }
    
    public boolean getCheckConfig(){
        return checkConfig;
    }
    
    /**
     * Same rule as setCheckFirm, for the config file and resultConfig.
     */
    public void setCheckConfig(boolean checkConfig){
        this.checkConfig = checkConfig;
        if(checkConfig){
            resultConfig = false;
        }else{
            resultConfig = true;
        }
    }
    
    /**
     * Checks the sizes in the listing: file name in column 1, size in column 3.
     */
    void checkFileSize(String message){
        // Splits the output into lines on CR and LF, and each line into tokens on spaces. A line
        // such as "fw.bin x 1024" matches when firmFileName is "fw.bin" and firmFileSize is 1024.
        StringTokenizer stMessage = new StringTokenizer(message, "\r\n");
        StringTokenizer stLine = null;
        Vector<String> oneLine = new Vector<String>();
        while(stMessage.hasMoreTokens()){
            stLine = new StringTokenizer(stMessage.nextToken(), " ");
            // The token vector is reused for every line, so it is cleared before the next line is
            // read.
            oneLine.clear();
            while(stLine.hasMoreTokens()){
                oneLine.addElement(stLine.nextToken());
            }
            // Lines with fewer than three tokens, such as echoes or the prompt, are skipped. If a
            // name matches but the size token is not a decimal integer, Integer.valueOf throws
            // NumberFormatException, which is not caught here.
            if(oneLine.size() >= 3){
                // The !resultFirm guard stops comparing once a line has matched. If the same name
                // appears twice, one matching size is enough.
                if(String.valueOf(oneLine.elementAt(0)).equals(getFirmFileName()) 
                        && getCheckFirm() && !resultFirm){
                    if(Integer.valueOf(String.valueOf(oneLine.elementAt(2))).intValue() == firmFileSize){
                        resultFirm = true;
                    }
                }
                if(getCheckPatch() && !resultPatch
                        && String.valueOf(oneLine.elementAt(0)).equals(getPatchFileName())){
                    if(Integer.valueOf(String.valueOf(oneLine.elementAt(2))).intValue() == patchFileSize){
                        resultPatch = true;
                    }
                }
                if(getCheckHelp() && !resultHelp
                        && String.valueOf(oneLine.elementAt(0)).equals(getHelpFileName())){
                    if(Integer.valueOf(String.valueOf(oneLine.elementAt(2))).intValue() == helpFileSize){
                        resultHelp = true;
                    }
                }
                if(getCheckConfig() && !resultConfig
                        && String.valueOf(oneLine.elementAt(0)).equals(getConfigFileName())){
                    if(Integer.valueOf(String.valueOf(oneLine.elementAt(2))).intValue() == configFileSize){
                        resultConfig = true;
                    }
                }
            }
        }
    }
    
    /**
     * Checks the sizes in the AlaxalA listing: file name in column 9, size in column 5.
     */
    void checkAlaxalAFileSize(String message){
        // Uses the same tokenizing as checkFileSize, but needs at least nine tokens, with the name
        // in token 8 and the size in token 4. The firmware is matched against the fixed
        // ALAXALA_FIRM_NAME instead of firmFileName.
        StringTokenizer stMessage = new StringTokenizer(message, "\r\n");
        StringTokenizer stLine = null;
        Vector<String> oneLine = new Vector<String>();
        while(stMessage.hasMoreTokens()){
            stLine = new StringTokenizer(stMessage.nextToken(), " ");
            oneLine.clear();
            while(stLine.hasMoreTokens()){
                oneLine.addElement(stLine.nextToken());
            }
            if(oneLine.size() >= 9){
                if (String.valueOf(oneLine.elementAt(8)).equals(ALAXALA_FIRM_NAME)
                        && getCheckFirm() && !resultFirm) {
                    if(Integer.valueOf(String.valueOf(oneLine.elementAt(4))).intValue() == firmFileSize){
                        resultFirm = true;
                    }
                }
                if(getCheckPatch() && !resultPatch
                        && String.valueOf(oneLine.elementAt(8)).equals(getPatchFileName())){
                    if(Integer.valueOf(String.valueOf(oneLine.elementAt(4))).intValue() == patchFileSize){
                        resultPatch = true;
                    }
                }
                if(getCheckHelp() && !resultHelp
                        && String.valueOf(oneLine.elementAt(8)).equals(getHelpFileName())){
                    if(Integer.valueOf(String.valueOf(oneLine.elementAt(4))).intValue() == helpFileSize){
                        resultHelp = true;
                    }
                }
                if(getCheckConfig() && !resultConfig
                        && String.valueOf(oneLine.elementAt(8)).equals(getConfigFileName())){
                    if(Integer.valueOf(String.valueOf(oneLine.elementAt(4))).intValue() == configFileSize){
                        resultConfig = true;
                    }
                }
            }
        }
    }
    
    /**
     * Checks the sizes in the AwPlus / EATOS listing: size in column 1, file name in column 7.
     * 
     * @param message
     */
    void checkAwPlusFileSize(String message){
        // Uses the same tokenizing, but needs at least seven tokens, with the size in token 0 and
        // the name in token 6. For example, "2048 a b c d e fw.rel" matches a firmware named
        // "fw.rel" with size 2048.
        StringTokenizer stMessage = new StringTokenizer(message, "\r\n");
        StringTokenizer stLine = null;
        Vector<String> oneLine = new Vector<String>();
        while(stMessage.hasMoreTokens()){
            stLine = new StringTokenizer(stMessage.nextToken(), " ");
            oneLine.clear();
            while(stLine.hasMoreTokens()){
                oneLine.addElement(stLine.nextToken());
            }
            if(oneLine.size() >= 7){
                if (String.valueOf(oneLine.elementAt(6)).equals(getFirmFileName())
                        && getCheckFirm() && !resultFirm) {
                    if(Integer.valueOf(String.valueOf(oneLine.elementAt(0))).intValue() == firmFileSize){
                        resultFirm = true;
                    }
                }
                if(getCheckPatch() && !resultPatch
                        && String.valueOf(oneLine.elementAt(6)).equals(getPatchFileName())){
                    if(Integer.valueOf(String.valueOf(oneLine.elementAt(0))).intValue() == patchFileSize){
                        resultPatch = true;
                    }
                }
                if(getCheckHelp() && !resultHelp
                        && String.valueOf(oneLine.elementAt(6)).equals(getHelpFileName())){
                    if(Integer.valueOf(String.valueOf(oneLine.elementAt(0))).intValue() == helpFileSize){
                        resultHelp = true;
                    }
                }
                if(getCheckConfig() && !resultConfig
                        && String.valueOf(oneLine.elementAt(6)).equals(getConfigFileName())){
                    if(Integer.valueOf(String.valueOf(oneLine.elementAt(0))).intValue() == configFileSize){
                        resultConfig = true;
                    }
                }
            }
        }
    }
    
    /**
     * Checks the "show ffile check" output for a checked file reported as bad.
     * @param tempMessage
     * @return false if a checked file and "bad" were found together
     */
    boolean checkFFileCheck(String tempMessage){
        // base names (before the first '.') of the checked files
        Vector<String> checkFileNames = new Vector<String>();
        // Only the part of each checked name before the first '.' is kept. For example, "fw.bin"
        // becomes "fw", because the file check output is compared with these base names.
        if(checkFirm){
            if(firmFileName!=null && !firmFileName.equals("")){
                StringTokenizer stFileName = new StringTokenizer(firmFileName,".");
                checkFileNames.addElement(stFileName.nextToken());
            }
        }
        if(checkPatch){
            if(patchFileName!=null && !patchFileName.equals("")){
                StringTokenizer stFileName = new StringTokenizer(patchFileName,".");
                checkFileNames.addElement(stFileName.nextToken());
            }
        }
        if(checkHelp){
            if(helpFileName!=null && !helpFileName.equals("")){
                StringTokenizer stFileName = new StringTokenizer(helpFileName,".");
                checkFileNames.addElement(stFileName.nextToken());
            }
        }
        if(checkConfig){
            if(configFileName!=null && !configFileName.equals("")){
                StringTokenizer stFileName = new StringTokenizer(configFileName,".");
                checkFileNames.addElement(stFileName.nextToken());
            }
        }
        
        StringTokenizer st = new StringTokenizer(tempMessage,"\r\n");
        Vector<String> oneLineStrings = new Vector<String>();
        boolean existCheckFile = false;
        boolean existBADParam = false;
        // Both flags are reset for each line, so a base name and "bad" must appear on the same
        // line. For example, "fw ... BAD" returns false, while "fw" on one line and "bad" on
        // another does not.
        while(st.hasMoreTokens()){
            existCheckFile = false;
            existBADParam = false;
            String oneLine = st.nextToken();
            oneLineStrings.clear();
            StringTokenizer stOneLine = new StringTokenizer(oneLine," ");
            while(stOneLine.hasMoreTokens()){
                oneLineStrings.addElement(stOneLine.nextToken());
            }
            // Tokens must equal a base name exactly, while "bad" is matched in any letter case.
            // With no checked names, the inner loop never runs, so the method returns true.
            for(int num1=0; num1<oneLineStrings.size(); num1++){
                for(int num2=0; num2< checkFileNames.size(); num2++){
                    String oneStringElement = oneLineStrings.elementAt(num1);
                    if(oneStringElement.equals(checkFileNames.elementAt(num2))){
                        existCheckFile = true;
                    }
                    
                    if(oneStringElement.toLowerCase().equals("bad")){
                        existBADParam = true;
                    }
                    
                    if(existCheckFile && existBADParam){
                        return false;
                    }
                }
            }
        }
        return true;
    }
    
    /**
     * Receives a message from the telnet engine.
     */
    void sacCheckFileSize_notifyTelnetEngine(String message){
        // Each incoming message restarts the base-class wait counter, so the timeout measures
        // silence from the device rather than the total time.
        clearwaitTimerCount();
        SACRTTelnetLogObject rtTelnetObject = null;
        
        String noCodeMessage = "";
        // Messages that isEscapeSequence recognises lose their first three characters before they
        // are logged and collected.
        if(isEscapeSequence(message)){
            noCodeMessage = message.substring(3);
        }else{
            noCodeMessage = message;
        }
        
        rtTelnetObject = new SACRTTelnetLogObject(ipAddress, noCodeMessage, 1);
        
        
        if(rtTelnetListener!=null){
            rtTelnetListener.notifyTelnetLog(rtTelnetObject);
        }
        
        // While useSecureNow is set, output is only logged and is not added to tempMessage. The
        // prompt clears the flag, and that message is not collected either.
        if(useSecureNow){
            if(noCodeMessage.indexOf(thread.getPromptString())!=-1){
                useSecureNow = false;
            }
            return;
        }
        
        // Output is appended because the prompt may arrive split across several messages. The
        // check below searches all text collected so far.
        tempMessage += noCodeMessage;
        
        // done once the prompt has been received
        if(tempMessage.indexOf(thread.getPromptString())!=-1){
            waitFlag = true;
            waitGetMessage = true;
        }else{
            return;
        }
    }
    
    void sacCheckFileSize_notifyDisconnectTelnet(){
        // After setSuccessExecute(true), a disconnect, for example the one made by
        // notifyFinishPing, is ignored.
        if(getSuccessExecute()){
            return;
        }
        sendTelnetLog(ipAddress, System.getProperty("line.separator") + res.getString("Message.Telnet.Disconnect"),1);
        if(rtProgressListener!=null){
            rtProgressListener.notifyProgress();
        }
        sendEndTelnetLog(ipAddress, false);
        sendResultLog(ipAddress, false);
        // Ends the wait in execute. waitGetMessage stays false, so execute takes the path that
        // returns false.
        waitFlag = true;
    }
    
    /**
     * @param checkTransferFileSizeInfo CheckTransferFileSizeInfo
     */
    public void setCheckTransferFileSizeInfo(CheckTransferFileSizeInfo checkTransferFileSizeInfo) {
        this.checkTransferFileSizeInfo  = checkTransferFileSizeInfo;
    }
    
    /**
     * @param _fileDefine
     * SACFileDefine
     */
    public void setFileDefine(SACFileDefine _fileDefine){
        fileDefine = _fileDefine;
    }
    
    /**
     * Deletes the old config file after the new one has been enabled.
     * @param setEnableFiles
     * SetEnableFiles
     */
    private void executeDeleteOldConfig(SetEnableFiles setEnableFiles){
        // AlaxalA devices delete the transferred config name and pass an empty transfer name.
        // Other devices delete the current config name reported by SetEnableFiles and pass the
        // transferred name.
        if(deleteOldConfig!= null){
            deleteOldConfig.setCommandNumber(getCommandNumber());
            deleteOldConfig.setTimeoutCount(timeout);
            
            if (isAlaxala) {
                deleteOldConfig.setDeleteOldConfigFileName(setEnableFiles.getTransferConfigFileName());
                deleteOldConfig.setTransferConfigFileName("");
            } else {
                deleteOldConfig.setDeleteOldConfigFileName(setEnableFiles.getCurrentConfigFileName());
                deleteOldConfig.setTransferConfigFileName(setEnableFiles.getTransferConfigFileName());
            }
            deleteOldConfig.setTransferResult(Boolean.valueOf(result));
           
            // Commands are sent only in config mode 4 and while result is "true". The outcome then
            // replaces result: success or warning gives "true" (a warning also sets
            // resultWarningFlag), and anything else gives "false".
            if(configTransferAndSet== 4 && Boolean.valueOf(result)){
                deleteOldConfig.addTelnetListener(thread);
                try{
                    deleteOldConfig.addRTTelnetListener(rtTelnetListener);
                }catch(Exception e){}
                
                deleteOldConfig.setDeleteFileCommandInfo(deleteFileCommandInfo);
                boolean resultCreateOldCommand = deleteOldConfig.createCommandList(ipAddress);
                if(resultCreateOldCommand){
                    SAC_COMMAND_RESULT_TYPE resultType = deleteOldConfig.execDeleteOldConfig(thread);
                    switch (resultType) {
                    case RESULT_SUCCESS:
                        result = "true";
                        break;
                    case RESULT_WARNING:
                        result = "true";
                        resultWarningFlag = true;
                        break;
                    default:
                        result = "false";
                        break;
                    }
                }else{
                    SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress, res.getString("Message.Error.CreateSettingCommand"),1);
                    if(rtTelnetListener!=null){
                        rtTelnetListener.notifyTelnetLog(rtTelnetObject);
                    }
                    result = "false";
                }
                // Both listeners are removed after the deletion, whether or not its command list
                // was built.
                deleteOldConfig.removeTelnetListener();
                deleteOldConfig.removeThreadRTTelnetListener();
            }
        }
    }
    
    boolean rebootExecutePing(String ipAddress){
        
        // Starts a PingThread for the device with this command's finish listener attached and
        // returns as soon as the thread starts. The outcome arrives later through
        // notifyFinishPing.
        PingThread pThread = new PingThread(ipAddress, 50, 10000, 23, 0);

        try{
            pThread.addThreadEventListener(new sacCheckFileSize_PingFinishEventListener(this));
        }catch(Exception e){
            result = new String("false");
            return false;
        }
        pThread.start();
        return true;

    }
    
    /**
     * Called when the ping after the reboot has finished.
     * @param pingResultObject
     * PingResultObject
     */
    public void notifyFinishPing(PingResultObject pingResultObject) {
        
        // Runs on the ping thread while execute polls endCheckRebootPing. Without a reply, the
        // message becomes the no-reply text and result is set to "false"; with a reply, either
        // branch below sets result to "true".
        String message = pingResultObject.getMessage();
        
        if(!pingResultObject.getResult()){
            message = System.getProperty("line.separator") + pingResultObject.getIPAddress() + res.getString("Message.Ping.NoReply") + System.getProperty("line.separator");
            if (Boolean.valueOf(result)) {
                result = new String("false");
            }
        }else if(result == null){
            result = new String("true");
        }else if(result != null || result.equals("")){
            result = new String("true");
        }
        
        // Closes the session while it is still connected, sending logout before each disconnect.
        while(thread.isConnected()){
            thread.sendCommand("logout");
            thread.disconnect();
        }
        
        SACRTResultLogObject rtResultLogObject = null;
        rtResultLogObject = new SACRTResultLogObject(ipAddress, COMMAND_NUMBER, 
                pingResultObject.getResult());
        SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress, message,1);
        if(rtTelnetListener!=null){
            rtTelnetListener.notifyTelnetLog(rtTelnetObject);
        }
        // Set last, so execute resumes only after result has been written and the log has been
        // sent.
        endCheckRebootPing = true;
    }

    /**
     * Changes to the global configuration mode.
     */
    boolean changeConfigureMode() {
        
        // Sends the ChangeMode command and treats "#" in the reply as success. On failure it
        // writes a result log of -1 and the error message, disconnects, and returns false.
        boolean result = true;
        
        ChangeMode changeMode = new ChangeMode(machineName, loginDefine);

        changeMode.addTelnetListener(thread);
        
        String[] successString = {"#"};
        changeMode.setReplyMsgChangeSuccess(successString);
        
        if(!changeMode.changeConfigureMode(thread)){
            
            changeMode.removeThreadRTTelnetListener();
        
            SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(thread.getHostName(), 
                    COMMAND_NUMBER, -1, executeNumber);
            if(rtResultListener!=null){
                rtResultListener.notifyResultLog(rtResultLogObject);
            }
            sendTelnetLog(ipAddress, System.getProperty("line.separator") + res.getString("Message.ChangeGlobalConfigMode.AwPlus.Error"),2);
            thread.disconnect();
            //debug
            writeDebugExecuteEndLog(ipAddress,2);
            result = false;
        }
        
        changeMode.removeThreadRTTelnetListener();
        
        // Adds this command's receiver to the thread again after ChangeMode is done, so later
        // output reaches sacCheckFileSize_notifyTelnetEngine.
        if(telnetMessageReceiver == null){
            telnetMessageReceiver = new sacCheckFileSize_SACTelnetMessageListener(this);
        }
        try{
            thread.addThreadEventListener(telnetMessageReceiver);
        }catch(Exception e){}        
        
        return result;
    }
    
    /**
     * Leaves the configuration mode.
     */
    boolean changeAdminMode() {
        // Sends "quit" and returns true at once without waiting for any reply.
        thread.sendCommand("quit");
        return true;
    }
}
