/*
 * Sends one version-query command over a telnet session, collects the device output until the
 * prompt appears and extracts a version string from it. setCheckFileVersionInfo must be called
 * before createCommandList, which builds the one-entry command list that execute sends. execute
 * logs in when needed and installs an inner listener that routes received text into
 * notifyTelnetEngine. It then calls commandWait until that handler marks success. At the prompt,
 * the handler picks a parser from the firmware/patch flags, stores the parsed version and sets
 * result, which execute turns into its return value.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.List;
import java.util.TooManyListenersException;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.cgdefine.CheckFileVersionCommandInfo;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

/**
 * Telnet command that reads the firmware version of a device.
 */
public class SACGetFirmVersion extends SACTelnetCommandBase{
    /**
     * Parsed version, or null when the parser found none; read through getFirmwareVersion after
     * execute.
     */
    private String firmwareVersion = null;

    static final int COMMAND_NUMBER = 14;
    private SACTelnetThread  thread = null;
    private String ipAddress = null;

    /**
     * Supplies the command text in createCommandList and is handed to whichever parser is built at
     * the prompt.
     */
    private CheckFileVersionCommandInfo checkFileVersionInfo = null;
    private List<List<String>> checkFileCommand = null;
    private Integer nowCommandNumber = null;

    private boolean endCheckVersion = false;

    /**
     * Output gathered across messages, because the prompt can arrive in a later chunk than the
     * version text.
     */
    private String tempMessage = "";
    /**
     * These two flags together decide which parser class is built in
     * createCheckFileVersionInterface.
     */
    boolean checkFirmVersionFlag = false;
    boolean checkPatchVersionFlag = false;

    /** Execution result ("true" / "false") */
    private String result = "true";

    /** Parser used to extract the version from the device output */
    private CheckFileVersionInterface cf = null;

    public SACGetFirmVersion(String machineName, SACLoginDefine loginDefine) {
        super(machineName, loginDefine);
        setCommandNumber(COMMAND_NUMBER);
    }

    /**
     * @param thread SACTelnetThread
     * @return boolean true on success, false on failure
     */
    @Override
    public synchronized boolean execute(SACTelnetThread thread) {
        boolean ret = true;
        this.thread = thread;
        setTimeoutCount(thread.getTelnetTimeoutCount());
        this.ipAddress = new String(thread.getHostName());

        writeDeugExecuteStartLog(ipAddress);

        // Log in first when the thread is not connected yet
        if(!thread.isConnected()){
            SACDeviceInfo deviceInfo = new SACDeviceInfo(machineName,loginDefine);
            try {
                deviceInfo.addRTTelnetListener(this.rtTelnetListener);
            } catch (TooManyListenersException tmle) {
                writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));

            }

            // A failed login sends a connect-failure telnet log and a false result log, and leaves
            // ret false so no command is sent.
            if(!deviceInfo.execute(thread)) {
                sendTelnetLog(ipAddress, System.getProperty("line.separator") +
                              res.getString("Message.Failed.TelnetConnect"),
                              1);

                sendResultLog (ipAddress, false);

                ret = false;
            }else if(!machineName.equals(deviceInfo.getMachineName())){
                    thread.disconnect();

                    ret = false;
            }

        }

        if (ret){
            try{
                // listener
                thread.removeThreadEventListener();

                // SACTelnetMessageListener
                thread.addThreadEventListener(new SACGetFirmVersion.TelnetMessageListener(this));

            }catch(Exception e){
            }

            // Needs createCommandList to have returned true, otherwise checkFileCommand and
            // nowCommandNumber are still null; index 0 is the single version command.
            List<String> oneCommand = checkFileCommand.get(nowCommandNumber.intValue());
            thread.sendCommand(oneCommand.get(0));
            // Restarts the wait timer count right after sending; each received message in
            // notifyTelnetEngine restarts it again.
            clearwaitTimerCount();

            // Wait until the version has been received
            if(super.execute(thread)) {
                while(!this.getSuccessExecute()){
                    commandWait(1000);
                }
                // result is "false" when no version was parsed, so a reachable device with
                // unreadable output still makes execute return false.
                ret = Boolean.valueOf(result).booleanValue();
            }
            else{
                ret = false;
            }
        }

        writeDebugExecuteEndLog(ipAddress, 1);

        // Uses the final ret, so login failures and name mismatches also produce the failure end
        // log.
        this.sendEndCheckFirmVersionLog(ipAddress, ret);

        return ret;
    }

    /**
     * @param ipAddress java.lang.String
     * @return boolean
     */
    @Override
    public boolean createCommandList(String ipAddress) {
        writeDebugCreateCommandStartLog(ipAddress);

        sendStartCkeckFirmVersionLog(ipAddress);

        boolean ret = false;

        // Without version info the method returns false and leaves checkFileCommand null.
        if (checkFileVersionInfo != null) {
            checkFileCommand = new Vector<List<String>>();
            List<String> oneCommand = new Vector<String>(1);
            oneCommand.add(checkFileVersionInfo.getCheckFileVersionCommand());
            checkFileCommand.add(oneCommand);

            // Always 1 here, since exactly one command is built.
            commandNumber = new Integer(checkFileCommand.size());
            nowCommandNumber = new Integer(0);

            ret = true;
        }

        writeDebugCreateCommandEndLog(
            ipAddress,
            1);

    return ret;
    }

    /**
     * @return String
     */
    public String getFirmwareVersion(){
        return   firmwareVersion;
    }

    /**
     * @param checkFileVersionInfo
     */
    public void setCheckFileVersionInfo(CheckFileVersionCommandInfo checkFileVersionInfo){
        this.checkFileVersionInfo = checkFileVersionInfo;
    }

    public boolean getCheckFirmVersionFlag(){
        return this.checkFirmVersionFlag;
    }

    public void setCheckFirmVersionFlag(boolean checkFirmVersionFlag){
        this.checkFirmVersionFlag = checkFirmVersionFlag;
    }

    public boolean getCheckPatchVersionFlag(){
        return this.checkPatchVersionFlag;
    }

    public void setCheckPatchVersionFlag(boolean checkPatchVersionFlag){
        this.checkPatchVersionFlag = checkPatchVersionFlag;
    }

    /**
     * @param message received telnet message
     */
    private synchronized void notifyTelnetEngine(String message) {

        clearwaitTimerCount();

        String dummyMessage = "";

        if (!endCheckVersion){
            // Strip the leading escape sequence
            if(isEscapeSequence(message)){
                // The first four characters are dropped from a message that starts with an escape
                // sequence.
                dummyMessage = message.substring(4);
            }else{
                dummyMessage = message;
            }

            // While useSecureNow is set, output is discarded until a chunk containing the prompt
            // is seen; that chunk is also discarded and accumulation starts with the next one.
            if (this.useSecureNow) {
                if ( dummyMessage.indexOf(this.thread.getPromptString()) != -1) {
                    this.useSecureNow = false;
                }
            }else{
            tempMessage = tempMessage + dummyMessage;

                // The prompt marks the end of the command output
                if( tempMessage.indexOf(this.thread.getPromptString()) != -1){
                    // The search covers the whole accumulated text, so a prompt split over two
                    // chunks is still found once the second chunk arrives.
                    waitFlag = true;

                    // The parser is built only now, so flag changes made before the prompt arrives
                    // are honoured.
                    this.createCheckFileVersionInterface();

                    // The full accumulated output, including the command echo and the prompt, is
                    // given to the parser.
                    firmwareVersion = this.canGetMachineVersion(tempMessage);

                    if (firmwareVersion == null) {
                        result = "false";
                    } else {
                        result = "true";
                    }

                    this.setSuccessExecute(true);
                }
            }
        }
    }

    private void notifyDisconnectTelnet() {
        // A disconnect before success marks the run as failed; a disconnect after success leaves
        // result untouched.
        if (!this.getSuccessExecute()) {
            result = "false";
            waitFlag = true;
        }
    }

    private void createCheckFileVersionInterface() {
        // CheckFileVersion1 is chosen only for a patch-only check (firm false, patch true); every
        // other combination, including both false, uses CheckFileVersion2.
        if (!this.checkFirmVersionFlag && this.checkPatchVersionFlag) {
            cf = new CheckFileVersion1(this.checkFileVersionInfo, this.checkFirmVersionFlag, this.checkPatchVersionFlag);
        } else {
            cf = new CheckFileVersion2(this.checkFileVersionInfo, this.checkFirmVersionFlag, this.checkPatchVersionFlag);
        }
    }

    /**
     * @param message device output
     * @return String version, or null if none was found
     */
    private String canGetMachineVersion(String message) {
        String ret = null;

        if (cf != null) {
            ret = cf.getMachineVersion(message);
        }
        return ret;
    }


    /**
     * Forwards telnet events to the command.
     */
    private class TelnetMessageListener implements SACTelnetMessageListener {
        /**
         * Lets the telnet thread call this command's private synchronized handlers.
         */
        private SACGetFirmVersion adaptee = null;

        TelnetMessageListener(SACGetFirmVersion adaptee) {
            this.adaptee = adaptee;
        }

        /**
        * @param message received telnet message
        */
        public void notifyTelnetMessage(String message) {
            adaptee.notifyTelnetEngine(message);
        }

        public void notifyDisconnectTelnet() {
            adaptee.notifyDisconnectTelnet();
        }
    }

    void sendStartCkeckFirmVersionLog(String ipAddress) {
        SACRTTelnetLogObject rtTelnetLog = null;
        String message = "";
        // The start message takes the IP address as its only argument and is framed by line
        // separators; it is sent as log type 1.
        MessageFormat fmt = new MessageFormat(res.getString("Message.CheckFirmVersion.BeforeExecution.Start"));
        Object[] obj = { ipAddress,};
        message = System.getProperty("line.separator") + fmt.format(obj) + System.getProperty("line.separator");
        rtTelnetLog = new SACRTTelnetLogObject(ipAddress, message, 1);

        if(rtTelnetListener != null)
            rtTelnetListener.notifyTelnetLog(rtTelnetLog);
    }

    void sendEndCheckFirmVersionLog(String ipAddress, boolean result) {
        SACRTTelnetLogObject rtTelnetLog = null;
        String message = "";
        // Success is sent as log type 1 and failure as type 2, each followed by two line
        // separators.
        int logType = 1;
        if(result){
            message = res.getString("Message.CheckFirmVersion.BeforeExecution.End.Success");
            logType = 1;
        }else{
            message = res.getString("Message.CheckFirmVersion.BeforeExecution.End.Fail");
            logType = 2;
        }

        message = System.getProperty("line.separator") + message + System.getProperty("line.separator") + System.getProperty("line.separator");
        rtTelnetLog = new SACRTTelnetLogObject(ipAddress, message, logType);

        if(rtTelnetListener != null)
            rtTelnetListener.notifyTelnetLog(rtTelnetLog);
    }
}
