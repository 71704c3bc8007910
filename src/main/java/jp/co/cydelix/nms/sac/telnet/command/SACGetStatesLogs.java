/*
 * Runs a list of log-collection commands one after another over a telnet session and keeps all of
 * their output. The caller supplies the commands through one of the setGetLogCommandList
 * overloads, which also reset the command counter. execute logs in if disconnected, checks the
 * device name, installs a listener that routes text and disconnects into the two sacGetStatesLogs_
 * handlers, and sends the first command. The message handler waits for the echo of the current
 * command, then at the prompt either sends the next command or marks success, sends end logs and
 * removes the listeners. getAllTelnetLog returns the collected text, which is emptied when execute
 * fails or the connection drops early.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.List;
import java.util.TooManyListenersException;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

public class SACGetStatesLogs extends SACTelnetCommandBase
{
    /**
     * Mirrors the value passed to setCommandNumber and stays -1 until that is called.
     */
    int COMMAND_NUMBER = -1;

    List<List<String>> getLogCommandList = null;

    String ipAddress = "";

    /** Number of commands to send */
    Integer commandNumber = null;

    /** Index of the command currently being sent */
    Integer nowCommandNumber = null;

    /** Execution result ("true" / "false") */
    String result = null;

    SACTelnetThread thread = null;

    /** Whole telnet output */
    String telnetLog = "";

    /** Output received for the current command */
    String receiveMessage = "";

    /**
     * Removed from both the received text and the command before comparing, so differing spacing
     * in the echo still matches.
     */
    private final String SPACE = " ";

    /**
     * True until the echo of nowSendingCommand has been seen in receiveMessage; while true, prompt
     * detection is skipped.
     */
    boolean waitGetMessage = true;

    String nowSendingCommand = "";

    public SACGetStatesLogs(String machineName, SACLoginDefine loginDefine)
    {
        super(machineName,loginDefine);

        this.machineName = machineName;
   }

    @Override
    public void setCommandNumber(int commandNumber){
        COMMAND_NUMBER = commandNumber;
        super.setCommandNumber(commandNumber);
    }

    @Override
    public boolean execute(SACTelnetThread thread) {

        this.thread = thread;
        setTimeoutCount(thread.getTelnetTimeoutCount());
        this.ipAddress = new String(thread.getHostName());

        writeDeugExecuteStartLog(ipAddress);

        // Detaches any listener from an earlier command before the pause and the login.
        try{
            // listener
            thread.removeThreadEventListener();

        }catch(Exception e){
        }

        commandWait(5000);

        if(!thread.isConnected()){
            SACDeviceInfo deviceInfo = new SACDeviceInfo(machineName,loginDefine);
            try {
                deviceInfo.addRTTelnetListener(this.rtTelnetListener);
            } catch (TooManyListenersException tmle) {
                writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));

            }
            // Login failure returns false before any listener is installed or command sent.
            if(!deviceInfo.execute(thread)) {
                sendLoginFailedLogOfTelnet(ipAddress);
                writeDebugExecuteEndLog(ipAddress, 1);

                return false;
            }else if(!machineName.equals(deviceInfo.getMachineName())){
                // The logged-in device does not have the expected name
                MessageFormat fmt = new MessageFormat(res.getString("Message.UnmatchDeviceName"));
                // The expected name and the name reported by the device fill the mismatch message,
                // which is sent as a type-2 telnet log after the result log.
                Object[] obj = { new String(this.machineName), new String(deviceInfo.getMachineName())};
                //ResultLog Sending
                SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(thread.getHostName(),1,
                    4,
                    executeNumber);
                if (rtResultListener != null) {
                    rtResultListener.notifyResultLog(rtResultLogObject);
                }

                this.sendTelnetLog(ipAddress, System.getProperty("line.separator") + fmt.format(obj), 2);

                sendLoginFailedLog(ipAddress);
                thread.disconnect();

                writeDebugExecuteEndLog(ipAddress, 2);
                return false;
            }
        }

        try{
            // listener
            thread.removeThreadEventListener();
            // SACTelnetMessageListener
            thread.addThreadEventListener(new sacGetStatesLogs_SACTelnetMessageListener(this));
        }catch(Exception e){
        }

        // Always starts with entry 0; a setGetLogCommandList overload must have been called first,
        // and it also set nowCommandNumber to 0.
        List<String> oneCommand = getLogCommandList.get(0);
        nowSendingCommand = oneCommand.get(0);
        thread.sendCommand(nowSendingCommand);

        // On failure the partial output is discarded, so getAllTelnetLog returns an empty string.
        boolean ret = super.execute(thread);
        if(!ret){
            this.telnetLog = "";
        }

        writeDebugExecuteEndLog(ipAddress, 3);

        return ret;
    }

    /**
     * @param ipAddress java.lang.String
     * @return boolean
     */
    @Override
    public boolean createCommandList(String ipAddress)
    {
        // Always returns false; commands come only from setGetLogCommandList.
        return false;
    }

    /**
     * @param machineName
     */
    @Override
    public void setMachineName(String machineName)
    {
        this.machineName = machineName;
    }

    /**
     * @return String
     */
    @Override
    public String getMachineName()
    {
        return machineName;
    }

    /**
        * @return String whole telnet output
        */
       public String getAllTelnetLog(){
           return telnetLog;
       }
    /**
     * Handles a message received from the telnet engine.
     */
    public void sacGetStatesLogs_notifyTelnetEngine(String message) {

        clearwaitTimerCount();

        SACRTTelnetLogObject rtTelnetObject = null;
        String tempMessage = "";

        // Strip the leading escape sequence
        if(isEscapeSequence(message)) {
            // The first three characters are dropped from a message that starts with an escape
            // sequence.
            tempMessage = message.substring(3);
        }
        else{
            tempMessage = message;
        }

        // Every chunk is forwarded to the real-time telnet listener before the secure-login check,
        // so login output is still shown live.
        rtTelnetObject = new SACRTTelnetLogObject(ipAddress, tempMessage, 1);

        if(rtTelnetListener != null)
            rtTelnetListener.notifyTelnetLog(rtTelnetObject);

        // Chunks received during secure login are not added to telnetLog or receiveMessage.
        if (this.useSecureNow) {
            if (tempMessage.indexOf(this.thread.getPromptString()) != -1) {
                 this.useSecureNow = false;
            }
            return;
        }

        // telnetLog keeps the output of every command, while receiveMessage holds only the current
        // command's output and is reset per command.
        this.telnetLog = this.telnetLog + tempMessage;

        this.receiveMessage = this.receiveMessage + tempMessage;

        // Wait for the echo of the sent command, ignoring spaces
        String receiveMsgForChecking = this.receiveMessage.replaceAll(SPACE,"");
        String nowSendingCommandForChecking = this.nowSendingCommand.replaceAll(SPACE,"");
         if(waitGetMessage){
            if(receiveMsgForChecking.indexOf(nowSendingCommandForChecking) != -1){
                 waitGetMessage = false;
                 String buff =  this.receiveMessage.trim();
                 // Once the echo is found, text ending without the prompt is cleared, so a prompt
                 // printed before the echo cannot end the command early; text already ending with
                 // the prompt is kept so the check below completes the command.
                 if(!buff.endsWith(thread.getPromptString())){
                     this.receiveMessage = "";
                 }
             }
        }

        if(waitGetMessage){
            return;
        }

        // The prompt marks the end of the command output
        if (this.receiveMessage.indexOf(this.thread.getPromptString()) != -1) {
            // With 3 commands: at index 0, 2 > 0 sends index 1; at index 1, 2 > 1 sends index 2;
            // at index 2, 2 > 2 fails and the run finishes.
            if((commandNumber.intValue() - 1 ) > nowCommandNumber.intValue()){
                nowCommandNumber = new Integer(nowCommandNumber.intValue() + 1);
                List<String> oneCommand =getLogCommandList.get(nowCommandNumber.intValue());
                this.receiveMessage = "";
                this.nowSendingCommand = oneCommand.get(0);
                // Echo detection starts over for the new command.
                this.waitGetMessage = true;

                thread.sendCommand(nowSendingCommand);

                clearwaitTimerCount();
            }else{
                // All commands have been executed
                result = new String("true");

                this.setSuccessExecute(true);

                if (rtProgressListener != null) {
                    rtProgressListener.notifyProgress();
                }

                this.sendEndTelnetLog(ipAddress, Boolean.valueOf(result));

                this.sendResultLog(ipAddress, Boolean.valueOf(result).booleanValue());

                waitFlag = true;

                // The real-time listeners are removed only after the final progress, end and
                // result logs have been sent.
                this.removeThreadRTProgressListener();
                this.removeThreadRTResultListener();
                this.removeThreadRTTelnetListener();
            }
        }
    }

    /**
     * Handles a disconnect reported by the telnet engine.
     */
    public void sacGetStatesLogs_notifyDisconnectTelnet() {
        // Acts only when the connection drops before all commands finished: it logs the
        // disconnect, reports progress, sends failure end and result logs, and empties telnetLog.
        if ( this.getSuccessExecute() == false ) {
            this.sendTelnetLog(ipAddress, System.getProperty("line.separator") +
                               res.getString("Message.Telnet.Disconnect"),
                               1);

            if(rtProgressListener != null){
                rtProgressListener.notifyProgress();
            }

            sendEndTelnetLog(ipAddress, false);

            sendResultLog(ipAddress, false);

            this.telnetLog = "";

            waitFlag = true;
        }
    }

   /**
    * @param getLogCommandList List<List<String>>
    */
   public void setGetLogCommandList(List<List<String>> getLogCommandList){
       this.getLogCommandList = getLogCommandList;

       // The list size becomes the number of commands run, and execution restarts from index 0.
       commandNumber = new Integer(getLogCommandList.size());
       nowCommandNumber = new Integer(0);
   }

   /**
    * @param getLogCommandList List<String>
    */
   public void setGetLogCommandList(List<String> getLogCommandList,boolean onlyCommand){
       // onlyCommand is expected to be true
       assert(onlyCommand);

       // Wraps each command in a one-element list to match the shape where entry 0 is the command;
       // for example, ["a","b"] becomes [["a"],["b"]] with commandNumber 2.
       this.getLogCommandList = new Vector<List<String>>();
       List<String> oneCommand = null;
       for ( String command : getLogCommandList ){
           oneCommand = new Vector<String>(1);
           oneCommand.add(command);
           this.getLogCommandList.add(oneCommand);
       }

       commandNumber = new Integer(this.getLogCommandList.size());
       nowCommandNumber = new Integer(0);
   }

}
