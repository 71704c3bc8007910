/*
 * Drives one configuration task over a list of device addresses, either as its own thread or on
 * the caller's thread. execute() takes the addresses in order. For each one it fills shared fields
 * with that address's define set and a fresh result collector, looks up the device's command
 * group, and runs a sequence of steps. Step outcomes go to the GUI listeners, into that collector
 * and into the shared TaskInfo status. The steps and Telnet commands get listener objects built on
 * this instance, and the sacTaskThread_* methods record what they receive before passing it on. A
 * volatile stop flag, a shared NG counter and the exit-on-error setting decide whether work moves
 * to the next address or the whole task ends, and saved-config records gathered across addresses
 * feed one CSV step after the last.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.CreateCSVInterface;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACInvisibleParameters;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTransferServerData;
import jp.co.cydelix.nms.sac.common.SaveConfigData;
import jp.co.cydelix.nms.sac.common.SaveConfigInterface;
import jp.co.cydelix.nms.sac.common.cgdefine.CGFileInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGRebootInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.createcsv.CreateCSVManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.AccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACLogDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;
import jp.co.cydelix.nms.sac.definedata.SACServerDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.http.SACHTTPEngine;
import jp.co.cydelix.nms.sac.engine.httpoperation.Attq2450TaskOperation;
import jp.co.cydelix.nms.sac.engine.httpoperation.BackupResult;
import jp.co.cydelix.nms.sac.engine.httpoperation.CommunicationResult;
import jp.co.cydelix.nms.sac.engine.httpoperation.HttpClientTaskOperation;
import jp.co.cydelix.nms.sac.engine.httpoperation.TaskOperation;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.logdata.SACTelnetEngineLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;
import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;
import jp.co.cydelix.nms.sac.telnet.command.DeleteOldConfig;
import jp.co.cydelix.nms.sac.telnet.command.FtpClientConfigBackup;
import jp.co.cydelix.nms.sac.telnet.command.FtpClientTransferFiles;
import jp.co.cydelix.nms.sac.telnet.command.HTTPClientConfigBackup;
import jp.co.cydelix.nms.sac.telnet.command.SACCheckFileSize;
import jp.co.cydelix.nms.sac.telnet.command.SACCheckFileVersion;
import jp.co.cydelix.nms.sac.telnet.command.SACCompareTelnetLog;
import jp.co.cydelix.nms.sac.telnet.command.SACDeleteFileOnFlash;
import jp.co.cydelix.nms.sac.telnet.command.SACEnableLicense;
import jp.co.cydelix.nms.sac.telnet.command.SACExecCompaction;
import jp.co.cydelix.nms.sac.telnet.command.SACExecConfigBackup;
import jp.co.cydelix.nms.sac.telnet.command.SACExecReboot;
import jp.co.cydelix.nms.sac.telnet.command.SACGetAfterLog;
import jp.co.cydelix.nms.sac.telnet.command.SACGetBeforeLog;
import jp.co.cydelix.nms.sac.telnet.command.SACGetFirmVersion;
import jp.co.cydelix.nms.sac.telnet.command.SACPingReply;
import jp.co.cydelix.nms.sac.telnet.command.SACTelnetCommandBase;
import jp.co.cydelix.nms.sac.telnet.command.SACTransferFiles;
import jp.co.cydelix.nms.sac.telnet.command.Sbx3100ExecReboot;
import jp.co.cydelix.nms.sac.telnet.command.TFTPClientConfigBackup;
import jp.co.cydelix.nms.sac.telnet.command.TFTPClientTransferFiles;
import jp.co.cydelix.nms.sac.telnet.command.TelnetConfigBackup;
import jp.co.cydelix.nms.sac.telnet.command.TelnetTransferFiles;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTFinishEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTProgressEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;
import jp.co.cydelix.nms.sac.xmlaccess.SACTransferServerXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/**
 * Runs one task against each target address in turn. For each address it loads the define set and
 * then takes exactly one path: rejection (no AW+ license, or unknown device), the AR260S HTTP
 * engine, an HTTP_CLIENT TaskOperation, or a Telnet command list. Results go to the GUI listeners
 * and to a SACLogObjectMaker written to the DB once per address. CSV creation runs once at the
 * end.
 */
public class SACTaskThread extends Thread  implements CreateCSVInterface, SaveConfigInterface {

    /**
     * Static bundles like this one are loaded once and shared by every instance. This one supplies
     * the ExecThread.* texts: the start and end lines of each address, ending messages for the
     * status, the database read and write error texts, the no-execute report and the NG limit
     * message.
     */
    private static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.task.taskthread.Res");
    /**
     * Debug log formats (DebugLog.*) come from this bundle. So does the unsupported-device text,
     * which both rejection branches in execute() use as the log line and as the ending message.
     */
    private static ResourceBundle msgres = jp.co.cydelix.nms.sac.msgres.Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");
    /**
     * Texts owned by the Telnet command classes. The HTTP paths reuse them for errors such as
     * NoNeedCreateCommand, NonSupportRebootMode, the config backup folder messages and the
     * command-list failure text, so these paths show the same wording as Telnet runs.
     */
    private static ResourceBundle telnetRes =jp.co.cydelix.nms.sac.telnet.command.Res.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res");
    /**
     * Start and end line formats and step names for the HTTP steps (Message.Command.*).
     * sendStartTelnetLog and sendEndTelnetLog read them, and so do the SACHTTPEngine blocks that
     * build such lines themselves.
     */
    private static ResourceBundle httpRes
                                 = jp.co.cydelix.nms.sac.engine.http.Res.getBundle("jp.co.cydelix.nms.sac.engine.http.Res");

    /**
     * In the constructors that take task objects, this list is parallel to taskObjectData: index n
     * of both describes the same target.
     */
    Vector<String>                  ipAddressList = new Vector<String>();
    /**
     * Telnet commands built for the current address by createExecuteClass. The list is cleared at
     * the top of each address, replaced by createExecuteClass, walked once more by the compare-log
     * step, and set to null when execute() finishes normally. stopTask reads it from another
     * thread, so it may see a list being rebuilt.
     */
    Vector<SACTelnetCommandBase>    execCommands = new Vector<SACTelnetCommandBase>();

    /**
     * Database access for every define lookup and for the task's CSV settings. executeSACDefines
     * turns any exception from these lookups into a read error that stops the task, and
     * cleanupTaskThread drops the reference.
     */
    AccessManager                   taskData = null;

    /**
     * Receives notifyFinishTask from sacTaskThread_notifyRTLFinishTask, but only for TYPE_TASK,
     * and notifyUpdateLoginDefine from notifyUpdateSacLoginDefine. Both calls check it for null
     * first.
     */
    SACFinishTaskListener           sacFinishTaskListener = null;
    /**
     * GUI receiver of per-command result objects. sacTaskThread_notifyResultLog passes results on
     * to it except commands 14 and 15. The rejection branches and the ping give it their results
     * directly, without going through that method.
     */
    SACRTResultEventListener        rlistener = null;
    /**
     * GUI receiver of log lines, each tagged with an address and a channel number. It is also
     * passed to CreateCSVManager, so the CSV step at the end of the run can write its own lines to
     * the same view.
     */
    SACRTTelnetEventListener        tlistener = null;
    /**
     * GUI progress receiver. sacTaskThread_notifyProgress passes progress events on to it, and the
     * ping reports to it directly. It may be null, in which case progress is simply dropped.
     */
    SACRTProgressEventListener      plistener = null;
    /**
     * Told when the run ends. Several exits call it, and on the failed define load it is called
     * both inside dbErrorStopTask and again by execute(), so a receiver must cope with more than
     * one call per run.
     */
    SACRTFinishEventListener        flistener = null;
    /**
     * Receives error message events: listener attachment failures, wait interruptions, and events
     * from the Telnet session and commands passed on by sacTaskThread_notifyMsgRes.
     */
    SACMsgResListener               mreListener = null;
    /**
     * Listener of the managing thread. It hears every finish through
     * sacTaskThread_notifyRTLFinishTask and every database error through dbErrorStopTask. The call
     * in dbErrorStopTask has no null check, so this listener must be set before any database error
     * can occur.
     */
    SACFinishToExecThreadListener   sacFinishToExecThreadListener = null;
    /**
     * Job-side receiver of SACTaskErrorEvent. fireSACTaskErrorEventToJob uses it only when
     * typeOfTask is TYPE_TASK_OF_JOB; a standalone task never calls it.
     */
    SACTaskErrorEventListener       taskErrorListener = null;

    /**
     * Telnet session of the current address, used only on the Telnet path. It is replaced at the
     * start of each Telnet address and set to null whenever the session is closed, by
     * closeTelnetThread, by the stop branch, by the normal end of the path or by
     * cleanupTaskThread.
     */
    SACTelnetThread                 thread = null;
    /**
     * Reset to 0 whenever a define set is loaded, per address or from the command line.
     */
    int                             count = 0;
    int                             ipAddressCount = 0;
    /**
     * Task name. It is the key for the CSV settings lookup, is passed to every SACLogObjectMaker
     * and the NG-limit log, and appears in debug and error lines.
     */
    String                          taskName = "";
    /**
     * Address being processed. It is set at the top of each loop pass and read as a field by
     * createExecuteClass for the FTP commands and by the helper methods. After the loop it still
     * holds the last address, which the CSV debug line uses.
     */
    String                          ipAddress = "";
    /**
     * Define set of the current address, seven objects in all. executeSACDefines reloads them per
     * address, keeping opeDefine only for a re-task; setSacTaskDataFromCommandLine sets them once
     * for the whole run.
     */
    SACOperationDefine              opeDefine = null;
    SACFileDefine                   fileDefine = null;
    SACLogDefine                    logDefine = null;
    SACServerDefine                 serverDefine = null;
    SACConnectionDefine             conDefine = null;
    SACLoginDefine                  loginDefine = null;
    SACRebootDefine                 rebootDefine = null;
    /**
     * Job name. A non-empty value is joined in front of the FTP config backup's task name with an
     * underscore.
     */
    String                          jobName = "";
    /**
     * Device type of the current address, read from the task object or set from the command line.
     * It selects the command group and the execution path, and a few names compared literally in
     * execute() and createExecuteClass change behaviour. "unknown" and the empty text are
     * rejected.
     */
    String                          defineMachineName = "";
    /**
     * Set by stopTask() and by the finish notification. It is read between steps and between
     * Telnet commands, so a step already running is not cut short.
     */
    volatile boolean                stopTask = false;
    /**
     * Result collector of the current address. Log lines and per-command results go in during the
     * steps, and it is written to the database when the address ends. It is replaced in
     * executeSACDefines and set to null after the loop.
     */
    SACLogObjectMaker               logMaker = null;
    /**
     * Copied from the operation define in createExecuteClass. When true, a failed command result
     * makes sacTaskThread_notifyResultLog settle the task status.
     */
    boolean                         stopTaskOccuredError = true;
    /**
     * Status object shared with the scheduler. Null is allowed; every status change in this class
     * first checks that it is not null.
     */
    TaskInfo                        taskInfo = null;
    /**
     * User recorded with each SACLogObjectMaker, with the NG-limit log entry and with the CSV
     * step.
     */
    String                          userName = "";
    /**
     * Maps each address to its trap community name, which is passed to that address's
     * SACLogObjectMaker.
     */
    HashMap<String, String>         map = new HashMap<String, String>();
    /**
     * Task objects, one per address in the same order as ipAddressList. They hold the define
     * names, device type and trap community names. The single-address constructor leaves this
     * null.
     */
    Vector<SACTaskObject> taskObjectData = null;
    /**
     * Gives the command group name for a device type.
     */
    MachineGroupBase   machineGroupBase = null;
    /**
     * Holds the command groups keyed by name; execute() looks up the current device's group in its
     * command map.
     */
    CommandGroupManager cgManager = null;

    /** タスクタイプタスク */
    public static final int TYPE_TASK = 0;
    /** タスクタイプ Jobに紐づくタスク */
    public static final int TYPE_TASK_OF_JOB = 1;

    /**
     * TYPE_TASK_OF_JOB sends failures to the job as SACTaskErrorEvent. TYPE_TASK lets the finish
     * notification reach sacFinishTaskListener.
     */
    private int typeOfTask = TYPE_TASK;

    /**
     * Built only for the device type 9424T/SP and then placed first in the command list.
     */
    private SACGetFirmVersion sacGetFirmVersionClass = null;

    /**
     * Command objects from the last createExecuteClass call, which resets them to null first.
     * sacDeleteFileOnFlash and transferFiles are read again in execute() so they can receive the
     * firmware version once SACGetFirmVersion has run.
     */
    private SACGetBeforeLog getLogStates = null;
    private SACCheckFileVersion checkFileVersion = null;
    private SACDeleteFileOnFlash sacDeleteFileOnFlash = null;
    private SACExecCompaction sacExecCompaction = null;
    private SACExecConfigBackup sacExecConfigBackup = null;
    private SACTransferFiles transferFiles = null;
    private SACCheckFileSize checkFileSize = null;
    private SACEnableLicense sacEnableLicense = null;
    private SACExecReboot sacExecReboot = null;
    private SACGetAfterLog sacGetAfterLog = null;

    /**
     * When true, the operation define given to the constructor is kept for every address instead
     * of being reloaded.
     */
    boolean isReTask = false;

    /**
     * CSV and config-save settings, loaded once per task in execute() and null in command-line
     * runs. They drive the file names, folders, time suffix, overwrite rule and save target of
     * config backups on every path, and decide whether the CSV step runs at the end.
     */
    private CreateCSVInformationData createCSVInformationData = null;

    /**
     * Saved-config records gathered across all addresses and handed to CreateCSVManager at the
     * end. The SACHTTPEngine backup adds to it through backupConfig. The HTTP_CLIENT backup adds a
     * record per success. The Telnet backup command gets it only when CSV creation is on.
     */
    private ArrayList<SaveConfigData> saveConfigDataList = null;

    /** コマンドラインからの実行の場合にtrueとする */
    boolean isCommandLineExecute = false;
    /**
    *コンストラクタ
    */
    public SACTaskThread(String taskName, AccessManager taskData, TaskInfo taskInfo,
                         Vector<SACTaskObject> taskObjects, String userName,
                         MachineGroupBase machineGroupBase, CommandGroupManager cgManager, String jobName) {
        super();
        this.taskData = taskData;
        this.taskName = taskName;
        this.taskInfo = taskInfo;
        this.userName = userName;
        this.taskObjectData = taskObjects;
        this.machineGroupBase = machineGroupBase;
        this.cgManager = cgManager;
        this.jobName = jobName;
        // Addresses are taken in taskObjects order, which keeps ipAddressList parallel to
        // taskObjectData. A repeated address keeps the last trap community name in map.
        for(int n = 0 ; n < taskObjects.size() ; n++){
            // Elements are read by position, so ipAddressList ends up with one entry per task
            // object, including repeats.
            SACTaskObject takObject = taskObjects.elementAt(n);
            ipAddressList.addElement(takObject.getIPAddress());
            map.put(takObject.getIPAddress(), takObject.getTrapCommunityName());
        }
        //ArrayList初期化
        this.saveConfigDataList = new ArrayList<SaveConfigData>();
    }
    /**
     * コンストラクタ
     */
    public SACTaskThread(String taskName, AccessManager taskData, TaskInfo taskInfo,
                     Vector<SACTaskObject> taskObjects, String userName,
                     MachineGroupBase machineGroupBase, CommandGroupManager cgManager,
                     int typeOfTask, String jobName) {
        // typeOfTask decides where error and finish events go; everything else is as in the main
        // constructor.
        this(taskName, taskData, taskInfo, taskObjects, userName, machineGroupBase, cgManager,jobName);
        // Assigned after delegation, so it replaces the TYPE_TASK default that field
        // initialisation set.
        this.typeOfTask = typeOfTask;
    }

    /**
     * コンストラクタ(Job内タスク実行用)
     */
    public SACTaskThread(String taskName, AccessManager taskData, TaskInfo taskInfo, 
            String userName,
            MachineGroupBase machineGroupBase, CommandGroupManager cgManager, String jobName,
            String ipAddress) {
        // Single-address form. taskObjectData and saveConfigDataList stay null and map stays
        // empty. executeSACDefines indexes taskObjectData; execute() skips that call only after
        // setSacTaskDataFromCommandLine, which reads the one address added here.
        super();
        this.taskData = taskData;
        this.taskName = taskName;
        this.taskInfo = taskInfo;
        this.userName = userName;
        this.machineGroupBase = machineGroupBase;
        this.cgManager = cgManager;
        this.jobName = jobName;
        // The list holds only this address, so execute() makes a single pass.
        this.ipAddressList.addElement(ipAddress);
    }

    /**
     * コンストラクタ(新しい接続先実行用)
     */
    public SACTaskThread(String taskName, AccessManager taskData, TaskInfo taskInfo,
                         Vector<SACTaskObject> taskObjects, String userName,
                         MachineGroupBase machineGroupBase, CommandGroupManager cgManager,
                         String jobName, SACOperationDefine opeDefine,
                         boolean isReTask) {
        // Re-task form. The operation define given here is kept for every address, because
        // executeSACDefines reloads it only when isReTask is false.
        this(taskName, taskData, taskInfo, taskObjects, userName, machineGroupBase, cgManager,jobName);
        this.opeDefine = opeDefine;
        // With isReTask false this field has no lasting effect: executeSACDefines clears opeDefine
        // and loads each address's own define.
        this.isReTask = isReTask;
    }
    /**
     * fireSACTaskErrorEventToJob and sacTaskThread_notifyRTLFinishTask read this value each time
     * they run, so a change while the task runs changes where later events go.
     */
    public void setTypeOfTask(int typeOfTask) {
        this.typeOfTask = typeOfTask;
    }

    public int getTypeOfTask() {
        return this.typeOfTask;
    }

    public void run(){
        // execute() is public and can also run on the caller's thread instead of through start().
        execute();
    }

    /**
    *タスクを実行する
    */
    public void execute(){

        // デバグログ出力
        MessageFormat mftStartTask = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.ExecuteStart"));
        Object[] debugObjectStartTask = {taskName};
        // The start of the task is marked in the debug log before any setting is read or any
        // device contacted.
        writeDebugLog(mftStartTask.format(debugObjectStartTask));

        // CSV and config-save settings are read once per task, before any device is contacted. A
        // DB error here stops the task before the NG check. Command-line runs skip this step.
        if (! this.isCommandLineExecute) {
            try {
                // getCSVData is keyed by task name. The result is kept for the whole run and read
                // by every address's backup step and by the CSV step.
                createCSVInformationData =
                    this.createCreateCSVInformationData(this.taskName, this.taskData);
            } catch (SACException sace0) {
                // The exception text goes to the application log. dbErrorStopTask then raises the
                // stop flag and notifies the GUI, the job and the managing thread.
                SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Engine", sace0.toString());
                this.dbErrorStopTask(res.getString("ExecThread.Result.DBReadError"));
                return;
            }
        }

        //ラン　スレッドでNG許容数のチェックを行う
        if(isOverTaskNGCount()){
            // isOverTaskNGCount has already set the status, logged the reason and sent the finish
            // notice, so returning is all that is left; no address is touched.
            return;
        }

        // The null check covers a run after cleanupTaskThread, which sets the list to null. An
        // empty list takes the no-execute path below.
        if(ipAddressList != null && ipAddressList.size() > 0){
            // The index n also picks the task object in executeSACDefines and is passed as the
            // execute number to the engines, commands, ping and result objects of this address. So
            // task object n and ipAddressList entry n must describe the same target.
            for(int n = 0 ; n < ipAddressList.size() ; n++){

                //ラン　スレッドでNG許容数のチェックを行う
                if(isOverTaskNGCount()){
                    // Checked again for each address, so failures counted while earlier addresses
                    // ran can end the task before the next device is contacted.
                    return;
                }

                // The command list is rebuilt for each address.
                execCommands.clear();
                // Kept in a field so that createExecuteClass, endTaskfunction, dbErrorStopTask and
                // the debug helpers can read the current address without it being passed. A null
                // element would become the text "null".
                ipAddress = String.valueOf(ipAddressList.elementAt(n));

                // commandlineから実行なら不要
                if (! this.isCommandLineExecute) {
                    // On failure, executeSACDefines has already called dbErrorStopTask. This ends
                    // the whole task, so later addresses are not tried.
                    if(executeSACDefines(ipAddress, n, null) == false){
                        // A failed define load ends the task, and the remaining addresses and the
                        // CSV step are skipped. The no-execute line names the task and this
                        // address.
                        SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Engine",
                                                                res.getString("ExecThread.Result.NoExecute"));
                        // These finish and log notices come after the ones dbErrorStopTask has
                        // already sent for the same failure.
                        if(flistener != null){
                            flistener.notifyFinish();
                        }
                        if(tlistener != null){
                            tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                               res.getString("ExecThread.Result.NoExecute") +
                                                                               res.getString("ExecThread.TaskName") + taskName +
                                                                               " " +
                                                                               res.getString("ExecThread.IpAddress") +
                                                                               ipAddress + System.getProperty("line.separator"), 2));
                        }
                        // Throughout this method, a status change guarded by "not ERROR" keeps the
                        // first failure's ending message. Once a task is ERROR, later successes
                        // never bring it back to COMPLETED.
                        if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR ){
                            taskInfo.setStatus(TaskInfo.ERROR);
                            taskInfo.setEndingMessage(res.getString("ExecThread.Result.NoExecute"));
                        }
                        fireSACTaskErrorEventToJob();
                        return;
                    }
                }
                // runの場合、とりあえずmachinGropuからコマンド文字列を取得
                HashMap<String, CommandGroupBase> commandMap = cgManager.getCommandMap();
                String commandName = this.machineGroupBase.getCommandName(defineMachineName);
                // A device type with no command group gives null here. Only the unknown-device
                // branch tests for null, so it must stay ahead of any branch that reads cgBase.
                CommandGroupBase cgBase = commandMap.get(commandName);

                //Telnetログ開始
                if(this.tlistener != null && ! this.stopTask){
                    // The start line is sent only when a GUI listener exists and no stop is
                    // pending. The copy for logMaker is added inside the same condition, so
                    // without a GUI listener the database log has no start line while the end line
                    // is still added.
                    MessageFormat fmt = new MessageFormat(res.getString("ExecThread.StartTask"));
                    Object[] obj = {new String(ipAddress)};
                    this.tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                            fmt.format(obj) +
                                                                            System.getProperty("line.separator"), 1));
                    // logMaker was made for this address by executeSACDefines, or once for the
                    // whole run by setSacTaskDataFromCommandLine.
                    this.logMaker.addTelnetLog(fmt.format(obj) + System.getProperty("line.separator"));
                }

                // Only devices that SACLoginInfoManager reports as supported AW+ devices have
                // their license checked; every other device passes.
                boolean isSupportedLicense = true;
                // A fresh SACLoginInfoManager is given only the device type. Its two answers
                // decide whether this address is rejected before any device contact.
                SACLoginInfoManager awPlusCheck = new SACLoginInfoManager();
                awPlusCheck.setDefineMachineName(defineMachineName);
                if (awPlusCheck.isSupportdAwPlusDevice()) {
                    isSupportedLicense = awPlusCheck.isSupportedAwPlusLicense();
                }
                if (!isSupportedLicense) {
                    //AW+のライセンスがないとき
                    SACRTResultLogObject resutlLog = new SACRTResultLogObject(ipAddress, 1, 4, n);
                    if(tlistener != null){
                        tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                           System.getProperty("line.separator") +
                                                                           res.getString("ExecThread.Error.NotSetLicense")
                                                                           + System.getProperty("line.separator"), 2));
                    }
                    if(rlistener != null){
                        rlistener.notifyResultLog(resutlLog);
                    }
                    // In both rejection branches, command result 1 is marked failed and the result
                    // log is written. The loop then goes on to the next address.
                    this.logMaker.setCommandResult(1, false);
                    this.logMaker.addTelnetLog(System.getProperty("line.separator") +
                                               res.getString("ExecThread.Error.NotSetLicense") +
                                               System.getProperty("line.separator"));
                    if(tlistener != null){
                        this.tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                                res.getString("ExecThread.EndTask") +
                                                                                System.getProperty("line.separator"), 1));
                    }
                    this.logMaker.addTelnetLog(res.getString("ExecThread.EndTask") +
                                               System.getProperty("line.separator"));

                    //ログを記録する
                    this.logMaker.setMachineName(defineMachineName);
                    // A failed database write ends the whole task. dbErrorStopTask inside
                    // writeResultLog has already reported it and raised the stop flag.
                    if(writeResultLog(logMaker) == false){
                        return;
                    }

                    // Even in this license branch, the unsupported-device text is the ending
                    // message.
                    if(taskInfo != null  && taskInfo.getStatus() != TaskInfo.ERROR){
                        taskInfo.setStatus(TaskInfo.ERROR);
                        taskInfo.setEndingMessage(msgres.getString("SACCommon.Unsupport.DeviceName"));
                    }
                    fireSACTaskErrorEventToJob();
                } else if(cgBase == null ||
                            defineMachineName.equalsIgnoreCase("unknown") ||
                            defineMachineName.equalsIgnoreCase("")){
                    //マシン定義にない機器種別がターゲットになっているとき
                    SACRTResultLogObject resutlLog = new SACRTResultLogObject(ipAddress, 1, 4, n);
                    if(tlistener != null){
                        tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                           msgres.getString("SACCommon.Unsupport.DeviceName") +
                                                                           System.getProperty("line.separator"), 2));
                    }
                    if(rlistener != null){
                        rlistener.notifyResultLog(resutlLog);
                    }
                    this.logMaker.setCommandResult(1, false);
                    this.logMaker.addTelnetLog(msgres.getString("SACCommon.Unsupport.DeviceName") +
                                               System.getProperty("line.separator"));
                    if(tlistener != null){
                        this.tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                                res.getString("ExecThread.EndTask") +
                                                                                System.getProperty("line.separator"), 1));
                    }
                    this.logMaker.addTelnetLog(res.getString("ExecThread.EndTask") +
                                               System.getProperty("line.separator"));

                    //ログを記録する
                    this.logMaker.setMachineName(defineMachineName);
                    if(writeResultLog(logMaker) == false){
                        return;
                    }

                    if(taskInfo != null  && taskInfo.getStatus() != TaskInfo.ERROR){
                        taskInfo.setStatus(TaskInfo.ERROR);
                        taskInfo.setEndingMessage(msgres.getString("SACCommon.Unsupport.DeviceName"));
                    }
                    fireSACTaskErrorEventToJob();
                } else if (defineMachineName.equalsIgnoreCase("AR260S")) {
                    //HTTPの実行を行う
                    this.logMaker.setSACOperationLogFromCommandDefine(cgBase);

                    // Telnetログ通知用のリスナ
                    SACRTTelnetEventListener rtTelnetListener = new sacTaskThread_SACRTTelnetEventListener(this);

                    //HTTP実行エンジンを生成する
                    SACHTTPEngine engine = new SACHTTPEngine(cgBase,
                                                             this.opeDefine.getPingReply(),
                                                             this.conDefine.getTelnetPort());
                    // Reboot confirmation on the HTTP engine uses the reboot define's ping switch,
                    // retry count and timeout, the same three values the Telnet reboot and
                    // transfer commands receive.
                    engine.setCheckRebootPing(this.rebootDefine.getCheckRebootUsePing());
                    engine.setPingRetryCount(this.rebootDefine.getPingRetryCount());
                    engine.setPingTimeout(this.rebootDefine.getPingTimeout());
                    // The HTTP timeout reuses the connection define's Telnet timeout, and the
                    // engine's port (set in the constructor) is its Telnet port as well.
                    engine.setHttpTimeout(this.conDefine.getTelnetTimeout());
                    // Passes this address's index to the engine, as setExecuteNumber does for each
                    // Telnet command.
                    engine.setExecuteNumber(n);

                    //出力メッセージ用のリスナを追加する
                    try{
                        // Three new listener objects built on this task are attached for progress,
                        // results and log lines. rtTelnetListener, made earlier, is a separate
                        // instance used for the lines built by hand below.
                        engine.addRTProgressListener(new sacTaskThread_SACRTProgressEventListener(this));
                        engine.addRTResultListener(new sacTaskThread_SACRTResultEventListener(this));
                        engine.addRTTelnetListener(new sacTaskThread_SACRTTelnetEventListener(this));
                    }catch(Exception eee){
                        // A failure to attach is reported only when a message listener is set, and
                        // the steps run anyway.
                        if(this.mreListener != null){
                            Object[] o = {new String()};
                            o[0] =res.getString("ExecThread.Error.AddListener.Command") ;
                            SACMsgResEvent mreEvent =
                                new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR, res.getString("ExcecThread.ErrorKey"), o);
                            mreListener.notifyMsgRes(mreEvent);
                        }
                    }

                    //Pingの実行を行う
                    if((this.opeDefine.getPingReply() == 1 ||
                        this.opeDefine.getPingReply() == 3) && ! stopTask){
                        // Ping modes 1 and 3 run a ping before the other steps; any other mode
                        // skips it. The same test guards the ping on the other two paths.
                        MessageFormat mftExecutePing = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.StartPing"));
                        Object[] debugObjectExecutePing = {taskName, ipAddress};
                        writeDebugLog(mftExecutePing.format(debugObjectExecutePing));
                        // Retry count 1 and this address's index are passed on. The ping needs
                        // conDefine and opeDefine already loaded, because SACPingReply gets the
                        // Telnet port and ping mode from them.
                        if(executePing(ipAddress, 1, n) == true){
                            // Command 2 in logMaker holds the ping outcome on every path.
                            this.logMaker.setCommandResult(2, true);
                            // Every failure path sets status 2, and success steps reset it to 0
                            // only when it is not already 2. One failed step therefore keeps the
                            // task failed for the rest of the run.
                            if(this.taskInfo != null && this.taskInfo.getStatus() != TaskInfo.ERROR){
                                this.taskInfo.setStatus(TaskInfo.COMPLETED);
                                this.taskInfo.setEndingMessage("");
                            }
                        }else{
                            this.logMaker.setCommandResult(2, false);
                            // This status change has no guard, but it leaves the ending message as
                            // it was, so an earlier failure's message survives.
                            if(this.taskInfo != null){
                                this.taskInfo.setStatus(TaskInfo.ERROR);
                                fireSACTaskErrorEventToJob();
                            }
                            // getExitOperationOccureError decides whether this failure ends the
                            // address now or lets the later steps run.
                            if(this.opeDefine.getExitOperationOccureError()){
                                this.logMaker.setMachineName(defineMachineName);
                                endTaskfunction();

                                //ログを記録する
                                if(writeResultLog(logMaker) == false){
                                    // A database failure here ends the whole task, not only this
                                    // address.
                                    return;
                                }

                                if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                    taskInfo.setStatus(TaskInfo.ERROR);
                                }
                                fireSACTaskErrorEventToJob();
                                // With exit-on-error, a failed step writes this address's result
                                // log and moves on to the next address. Without it, the later
                                // steps still run for this address.
                                continue;
                            }
                        }
                    }
                    // A stop request ends the whole task, not just this address. stopTaskFunction
                    // writes the result log, and the return skips the remaining addresses and the
                    // CSV step.
                    if(this.stopTask){
                        stopTaskFunction();
                        return;
                    }

                    //実行前ログ取得を行う
                    if(this.opeDefine.getBeforeLog() && ! stopTask){
                        // Start and end debug lines bracket every step on this path. The end line
                        // carries a code that tells which way the step finished.
                        writeAR260StartDebugLog(msgres.getString("DebugLog.FunctionName.GetBeforeLog"), ipAddress);
                        // The before-log step, like all steps on this path, logs in with the HTTP
                        // account of the login define.
                        if(engine.getBeforeLog(this.loginDefine.getHttpLoginUserName(),
                                               this.loginDefine.getHttpLoginPassword(), ipAddress)){
                            if(this.taskInfo != null && this.taskInfo.getStatus() != TaskInfo.ERROR){
                                this.taskInfo.setStatus(TaskInfo.COMPLETED);
                                this.taskInfo.setEndingMessage("");
                            }
                            // End code 1 marks success in every step on this path.
                            writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetBeforeLog"),
                                                  ipAddress, 1);
                        }else{
                            if(taskInfo != null){
                                taskInfo.setStatus(TaskInfo.ERROR);
                                fireSACTaskErrorEventToJob();
                            }

                            if(this.opeDefine.getExitOperationOccureError()){
                                this.logMaker.setMachineName(defineMachineName);
                                endTaskfunction();

                                //ログを記録する
                                if(writeResultLog(logMaker) == false){
                                    return;
                                }

                                if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                    taskInfo.setStatus(TaskInfo.ERROR);
                                }
                                fireSACTaskErrorEventToJob();
                                // In this step the exit path logs end code 2 and the carry-on path
                                // code 3. The later steps use 2 for a failed database write, 3 for
                                // the exit path and 4 for carry-on.
                                writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetBeforeLog"),
                                                      ipAddress, 2);
                                continue;
                            }else{
                                writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetBeforeLog"),
                                                      ipAddress, 3);
                            }
                        }
                    }

                    //ファーム統合実行時のバージョンチェックを行う
                    if(this.opeDefine.getCheckVersion() && ! stopTask){
                        writeAR260StartDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileVersion"), ipAddress);
                        // Starts true and is cleared when no firmware is to be sent, which takes
                        // the step to the failure report below instead of asking the device.
                        boolean isVersionCheck = true;

                        // On this path, a version check with no firmware transfer (mode 0) is not
                        // skipped. It is reported as a failed step with the NoNeedCreateCommand
                        // message, and with exit-on-error that ends this address.
                        if(fileDefine.getTransferFirm() == 0){
                            isVersionCheck = false;
                        }

                        if(isVersionCheck){
                            // The engine checks the device against fileDefine's firmware version,
                            // using the HTTP account.
                            isVersionCheck = engine.checkVersion(this.loginDefine.getHttpLoginUserName(),
                                                                 this.loginDefine.getHttpLoginPassword(),
                                                                 ipAddress, fileDefine.getFirmVersion());
                        } else {
                            //ファームを転送しない場合、バージョンチェックを行わない。
                            MessageFormat fmt =
                                new MessageFormat(httpRes.getString("Message.Command.Start"));
                            // The start line is built here in the same form that
                            // sendStartTelnetLog uses, but on channel 2.
                            Object[] obj = {new String(httpRes.getString("Message.Command.CheckFileVersion"))};

                            SACRTTelnetLogObject rtTelnetLog =
                                new SACRTTelnetLogObject(ipAddress,
                                                         System.getProperty("line.separator") + fmt.format(obj) +
                                                         System.getProperty("line.separator"), 2);
                            if(rtTelnetListener != null){
                                rtTelnetListener.notifyTelnetLog(rtTelnetLog);
                            }

                            // One progress event is sent, as a real run of the step would send.
                            SACRTProgressEventListener rtProgressListener =
                                new sacTaskThread_SACRTProgressEventListener(this);
                            rtProgressListener.notifyProgress();

                            SACRTTelnetLogObject log = new SACRTTelnetLogObject(ipAddress,
                                                                                telnetRes.getString("Message.Error.NoNeedCreateCommand"),
                                                                                2);
                            // rtTelnetListener was created earlier on this path and is never null,
                            // so these calls need no check.
                            rtTelnetListener.notifyTelnetLog(log);

                            // The end line carries the Error text followed by the time from
                            // SACCommonInfo.getDateTime(), then two line breaks, like the failure
                            // form of sendEndTelnetLog.
                            fmt = new MessageFormat(httpRes.getString("Message.Command.End"));
                            obj = new Object[] {
                                new String(httpRes.getString("Message.Command.CheckFileVersion")),
                                new String(httpRes.getString("Message.Command.Error"))};

                            rtTelnetLog =
                                new SACRTTelnetLogObject(ipAddress,
                                                         System.getProperty("line.separator") + fmt.format(obj)
                                                         + SACCommonInfo.getDateTime() +
                                                         System.getProperty("line.separator") +
                                                         System.getProperty("line.separator"),
                                                         2);
                            rtTelnetListener.notifyTelnetLog(rtTelnetLog);

                            SACRTResultEventListener rtResultListener =
                                new sacTaskThread_SACRTResultEventListener(this);
                            // Command 4 with code -1 for index n. The result objects on these
                            // paths pair -1 with failure and 1 with success.
                            rtResultListener.notifyResultLog(new SACRTResultLogObject(ipAddress, 4, -1, n));
                        }

                        if(isVersionCheck){
                            // Command 4 in logMaker holds the version check outcome, set true here
                            // or false below.
                            this.logMaker.setCommandResult(4, true);
                            if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                taskInfo.setStatus(TaskInfo.COMPLETED);
                                taskInfo.setEndingMessage("");
                            }
                            writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileVersion"),
                                                  ipAddress, 1);
                        }else{
                            this.logMaker.setCommandResult(4, false);
                            if(taskInfo != null){
                                taskInfo.setStatus(TaskInfo.ERROR);
                                fireSACTaskErrorEventToJob();
                            }

                            if(this.opeDefine.getExitOperationOccureError()){
                                this.logMaker.setMachineName(defineMachineName);
                                endTaskfunction();

                                //ログを記録する
                                if(writeResultLog(logMaker) == false){
                                    // End code 2 in this step means the result log could not be
                                    // written, so the task ends.
                                    writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileVersion"),
                                                          ipAddress, 2);
                                    return;
                                }

                                if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                    taskInfo.setStatus(TaskInfo.ERROR);
                                }
                                fireSACTaskErrorEventToJob();
                                writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileVersion"),
                                                      ipAddress, 3);
                                continue;
                            }else{
                                writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileVersion"),
                                                      ipAddress, 4);
                            }
                        }
                    }

                    //コンフィグ退避を行う
                    if(this.opeDefine.getExecBackupConfig() && ! stopTask){
                        writeAR260StartDebugLog(msgres.getString("DebugLog.FunctionName.BackupConfig"), ipAddress);
                        // The engine opens the backup's log block here. It is closed before this
                        // step ends, except when a failed database write ends the task.
                        engine.sendStartBackupConfigLog(ipAddress);
                        // Each check below can clear this. Once it is false, the name and save
                        // work is skipped and the failure is recorded once after the save block.
                        boolean resultBackupConfig = true;

                        // コンフィグ退避先ディレクトリパスが設定されているか
                        if (this.createCSVInformationData == null ||
                            this.createCSVInformationData.getSaveConfigDirPath().equals("")) {
                            // コンフィグ退避先ディレクトリパスが設定されていない場合エラー
                            MessageFormat fmt =
                                new MessageFormat(telnetRes.getString("Message.ConfigBackup.NoExistDirPath"));
                            // The message names the device type, not the address.
                            Object[] obj = {new String(this.defineMachineName)};

                            SACRTTelnetLogObject rtTelnetLog =
                                new SACRTTelnetLogObject(ipAddress,
                                                         System.getProperty("line.separator") + fmt.format(obj) +
                                                         System.getProperty("line.separator"), 2);
                            rtTelnetListener.notifyTelnetLog(rtTelnetLog);
                            resultBackupConfig = false;
                            // Debug code 4 is used both by this missing-folder check and by the
                            // database-target check below.
                            writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                           ipAddress, 4);

                        }

                        // The XML settings are read again for every backup; the compare flag
                        // passed to backupConfig comes from them.
                        SACXMLAccess sacXMLAccess = new SACXMLAccess();

                        //XMLから設定読み込み実行
                        sacXMLAccess.readXML();

                        //ファイル名決定//
                        String fileName = "";

                        // Stays empty unless the file target is chosen below. The file path and
                        // the created folders are built from it.
                        String dirName = "";

                        // The extension is fixed on this path. The HTTP_CLIENT path takes its
                        // extension from the command group's backup settings instead.
                        String ext = ".cfg";

                        // The progress codes passed to writeAR260NowExecutingDebuglog rise from 1
                        // to 8 as the backup gets further. Codes 3, 4 and 9 mark the failures
                        // found on the way.
                        writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                       ipAddress, 1);

                        if (resultBackupConfig) {
                            // Guarded by resultBackupConfig, so a null createCSVInformationData is
                            // never read here. The later reads of the settings in this step have
                            // the same guard.
                            switch (this.createCSVInformationData.getSaveConfFileNameRule()) {
                            //ファイル名ルール sysname
                            case 1:
                                // File rule 1 asks the device for its sysName over HTTP. An empty
                                // answer is caught by the length check below.
                                fileName = engine.getSysName(ipAddress,
                                                               this.loginDefine.getHttpLoginUserName(),
                                                               this.loginDefine.getHttpLoginPassword());
                                break;

                            //ファイル名ルール IPAddress
                            case 2:
                                // File rule 2 turns every dot into an underscore, so a.b.c.d
                                // becomes a_b_c_d; directory rule 2 below keeps the dots. A rule
                                // other than 1 or 2 leaves the name empty, which fails the backup
                                // below.
                                fileName = ipAddress.replace(".", "_");
                                break;

                            default:
                                fileName = "";
                                break;
                            }
                        }

                        writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                       ipAddress, 2);

                        // ファイル名の取得が失敗した場合(この時点でサイズがゼロ)
                        if (fileName.length() <= 0) {
                            resultBackupConfig = false;
                            writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                           ipAddress, 3);
                        }

                        // DBへの保存が指定されている場合はエラーとする
                        if (resultBackupConfig &&
                            (this.createCSVInformationData.getSaveConfigTarget() == 2 ||
                             this.createCSVInformationData.getSaveConfigTarget() == 3)) {
                            // Only file target 1 can be saved on this path. Database targets 2 and
                            // 3 are refused with a message naming the device type.
                            MessageFormat fmt =
                                new MessageFormat(httpRes.getString("Message.ConfigBackup.InvalidSaveConfigToDB"));
                            Object[] obj = {new String(this.defineMachineName)};

                            SACRTTelnetLogObject rtTelnetLog =
                                new SACRTTelnetLogObject(ipAddress,
                                                         System.getProperty("line.separator") + fmt.format(obj) +
                                                         System.getProperty("line.separator"), 2);
                            rtTelnetListener.notifyTelnetLog(rtTelnetLog);
                            resultBackupConfig = false;
                            writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                           ipAddress, 4);
                        }

                        // Set when a check above failed or when the save below fails; the
                        // failure is handled once, after the save block.
                        boolean backupFailed = !resultBackupConfig;

                        //ファイル保存処理実行(ファイル退避のみ)
                        if (resultBackupConfig &&
                            this.createCSVInformationData.getSaveConfigTarget() == 1) {

                            writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                           ipAddress, 5);

                            //ディレクトリ名決定
                            String saveDirName = "";

                            if (resultBackupConfig) {
                                // Directory rule 1 asks the device for sysName and rule 2 uses the
                                // dotted address. Any other rule clears resultBackupConfig, which
                                // becomes a failure further down through isBackup.
                                switch (this.createCSVInformationData.getSaveConfDirNameRule()) {
                                // ディレクトリ名ルール sysName
                                case 1:
                                    saveDirName = engine.getSysName(ipAddress,
                                                                    this.loginDefine.getHttpLoginUserName(),
                                                                    this.loginDefine.getHttpLoginPassword());
                                    break;

                                // ディレクトリ名ルール IPAddress
                                case 2:

                                    saveDirName = ipAddress;
                                    break;

                                default:
                                    saveDirName = "";
                                    resultBackupConfig = false;
                                    break;
                                }
                            }

                            writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                           ipAddress, 6);

                            //ディレクトリパス取得
                            dirName = this.createCSVInformationData.getSaveConfigDirPath() +
                                System.getProperty("file.separator") + saveDirName;

                            //ディレクトリ時間付け
                            if (this.createCSVInformationData.getSaveConfDirNameAddTime() == 1) {
                                // The suffix is built from one Calendar reading: an underscore,
                                // four-digit year, two-digit month and day, a dash, then two-digit
                                // hour, minute and second on the 24-hour clock. It is added to the
                                // folder name, not to the file.
                                Calendar cal = Calendar.getInstance();
                                dirName += String.format("_%1$tY%1$tm%1$td-%1$tH%1$tM%1$tS", cal);
                            }

                            writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                           ipAddress, 7);

                            //ファイル生成とファイル存在確認
                            File file = new File(dirName + System.getProperty("file.separator") +
                                                 fileName + ext);
                            // Set only by overwrite rule 3 when the target file already exists.
                            boolean skip = false;
                            String oldConfigPath = file.getAbsolutePath();

                            //コンフィグファイルの上書き
                            if (resultBackupConfig) {
                                // The overwrite rule is applied only when the directory rule
                                // succeeded.
                                switch (this.createCSVInformationData.getSaveConfOverWriteRule()) {
                                case 2:
                                    // Counter for the numbered-name search of rule 2. It starts at
                                    // 0, so the first candidate is name_1.cfg.
                                    int i = 0;

                                    if (file.isFile()) {
                                        String tmp = "";
                                        // Rule 2 keeps existing files. If name.cfg and name_1.cfg
                                        // exist, the counter reaches 2 and the backup goes to
                                        // name_2.cfg. oldConfigPath was taken before this loop, so
                                        // it still points at the unsuffixed name.cfg, which
                                        // backupConfig receives together with the compare flag.
                                        while (file.isFile()) {
                                            i++;

                                            tmp = fileName;
                                            tmp += "_" + Integer.toString(i);

                                            file = new File(dirName + System.getProperty("file.separator") +
                                                            tmp + ext);
                                        }

                                        // Reached only when the plain file exists. Otherwise
                                        // fileName keeps the plain name and the backup goes to
                                        // name.cfg.
                                        fileName = tmp;
                                    }
                                    break;

                                // Rule 3 keeps an existing file: skip is set and no backup runs.
                                // isBackup stays true, so the step is recorded as a success. Any
                                // rule other than 2 or 3 writes over the same path.
                                case 3:
                                    if (file.isFile()) {
                                        skip = true;
                                        SACRTTelnetLogObject rtTelnetLog =
                                            new SACRTTelnetLogObject(ipAddress,
                                                                     System.getProperty("line.separator") +
                                                                     telnetRes.getString("Message.ConfigBackup.NoSaveConfig") +
                                                                     System.getProperty("line.separator"), 1);
                                        rtTelnetListener.notifyTelnetLog(rtTelnetLog);
                                    }
                                    break;
                                default:
                                    break;
                                }
                            }

                            writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                           ipAddress, 8);

                            //ディレクトリ生成
                            try{
                                // mkdirs reports failure only through its return value, which is
                                // not read. The catch logs debug code 9 for an exception and the
                                // step goes on to the backup.
                                file = new File(dirName);
                                file.mkdirs();
                            }catch(Exception e){
                                writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                               ipAddress, 9);
                            }

                            // Starts from the directory name rule, so that a save skipped by
                            // overwrite rule 3 is reported as success and an unknown rule as failure.
                            boolean isBackup = resultBackupConfig;
                            //コンフィグ退避を行う
                            if(! skip && resultBackupConfig) {
                                // The compare flag comes from the XML settings read earlier in
                                // this step.
                                SACInvisibleParameters invisibleParameter = sacXMLAccess.getSACInvisibleParameters();
                                boolean isCompare = invisibleParameter.getUseCompareBackupConfig();
                                // backupConfig receives the new path, the unsuffixed old path, the
                                // task name, the compare flag and the shared saveConfigDataList,
                                // so any record it makes joins the CSV input.
                                isBackup = engine.backupConfig(this.loginDefine.getHttpLoginUserName(),
                                                               this.loginDefine.getHttpLoginPassword(), ipAddress,
                                                               dirName + System.getProperty("file.separator") +
                                                               fileName + ext, oldConfigPath, taskName, isCompare,
                                                               this.saveConfigDataList);
                                resultBackupConfig = isBackup;
                            }

                            if(isBackup){
                                this.logMaker.setCommandResult(7, true);
                                if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                    taskInfo.setStatus(TaskInfo.COMPLETED);
                                    taskInfo.setEndingMessage("");
                                }
                                writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                      ipAddress, 1);
                            }else{
                                backupFailed = true;
                            }

                        }
                        // Every failure in this step, whether found before the save or during it,
                        // is recorded here under command 7 and counted once.
                        if (backupFailed) {
                            this.logMaker.setCommandResult(7, false);
                            if(taskInfo != null){
                                taskInfo.setStatus(TaskInfo.ERROR);
                                fireSACTaskErrorEventToJob();
                            }

                            if(this.opeDefine.getExitOperationOccureError()){
                                this.logMaker.setMachineName(defineMachineName);
                                endTaskfunction();

                                //ログを記録する
                                if(writeResultLog(logMaker) == false){
                                    writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                          ipAddress, 2);
                                    return;
                                }

                                if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                    taskInfo.setStatus(TaskInfo.ERROR);
                                }
                                fireSACTaskErrorEventToJob();

                                // The log block is closed before leaving for the next address,
                                // carrying resultBackupConfig.
                                engine.sendEndBackupConfigLog(ipAddress, resultBackupConfig);
                                writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                                      ipAddress, 3);
                                continue;
                            }
                        }

                        // Closes the backup step's log using resultBackupConfig, which also
                        // carries any failure found before the save block.
                        engine.sendEndBackupConfigLog(ipAddress, resultBackupConfig);
                        // Code 4 is logged after a success (which already logged code 1) and after
                        // a tolerated failure.
                        writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.BackupConfig"),
                                              ipAddress, 4);
                    }

                    //ファイルの転送を行う
                    if(this.opeDefine.getTransferFiles() && ! stopTask){
                        //転送を行うか
                        writeAR260StartDebugLog(msgres.getString("DebugLog.FunctionName.TransferFiles"), ipAddress);
                        // Both flags start true so that a file type that is not selected cannot
                        // fail the step. When neither firmware nor config is selected, both are
                        // forced false below and the step fails.
                        boolean firmFlag = true;
                        boolean configFlag = true;

                        // Opens the transfer log block. endTransferFile closes it with the
                        // combined outcome of both file types.
                        engine.startTransferFile(ipAddress);

                        // The firmware is read from SAC_HOME, then server, then ROOT, then the
                        // define's file name, joined with the platform separator. If SAC_HOME is
                        // not set, System.getProperty returns null and the path starts with the
                        // text "null".
                        if(isTransferFile(this.fileDefine.getTransferFirm())){
                            //転送を行う場合
                            firmFlag =
                                engine.transferFirmFile(this.loginDefine.getHttpLoginUserName(),
                                                                   this.loginDefine.getHttpLoginPassword(),
                                                                   ipAddress,
                                                                   System.getProperty("SAC_HOME") +
                                                                   System.getProperty("file.separator") + "server" +
                                                                   System.getProperty("file.separator") + "ROOT" +
                                                                   System.getProperty("file.separator") +
                                                                   this.fileDefine.getFirmFileName());
                        }
                        // The config upload runs whatever the firmware outcome was. Both flags
                        // must be true for the step to succeed, so a firmware failure followed by
                        // a config success still fails.
                        if(isTransferFile(this.fileDefine.getTransferConfig())){
                            //転送を行う場合
                            configFlag =
                                engine.transferConfigFile(this.loginDefine.getHttpLoginUserName(),
                                                                     this.loginDefine.getHttpLoginPassword(),
                                                                     ipAddress,
                                                                     System.getProperty("SAC_HOME") +
                                                                     System.getProperty("file.separator") + "server" +
                                                                     System.getProperty("file.separator") + "ROOT" +
                                                                     System.getProperty("file.separator") +
                                                                     this.fileDefine.getConfigFileName());
                        }

                        if(! isTransferFile(this.fileDefine.getTransferFirm()) &&
                           ! isTransferFile(this.fileDefine.getTransferConfig())){
                            firmFlag = false;
                            configFlag = false;
                            engine.notifyNoTransferFilesLog(ipAddress);
                        }

                        if (firmFlag && configFlag) {
                            engine.endTransferFile(ipAddress, true);
                            this.logMaker.setCommandResult(8, true);
                            if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                taskInfo.setStatus(TaskInfo.COMPLETED);
                                taskInfo.setEndingMessage("");
                            }
                            writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.TransferFiles"),
                                                  ipAddress, 1);
                        }else{
                            engine.endTransferFile(ipAddress, false);
                            // Command 8 in logMaker holds the transfer outcome.
                            this.logMaker.setCommandResult(8, false);
                            if(taskInfo != null){
                                taskInfo.setStatus(TaskInfo.ERROR);
                                fireSACTaskErrorEventToJob();
                            }

                            if(this.opeDefine.getExitOperationOccureError()){
                                this.logMaker.setMachineName(defineMachineName);
                                endTaskfunction();

                                //ログを記録する
                                if(writeResultLog(logMaker) == false){
                                    writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.TransferFiles"),
                                                          ipAddress, 2);
                                    return;
                                }

                                if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                    taskInfo.setStatus(TaskInfo.ERROR);
                                }
                                fireSACTaskErrorEventToJob();
                                writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.TransferFiles"),
                                                      ipAddress, 3);
                                continue;
                            }else{
                                writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.TransferFiles"),
                                                      ipAddress, 4);
                            }
                        }
                    }

                    //リブートの実行を行う
                    if(this.opeDefine.getRebootAfterDownload() && ! stopTask){
                        writeAR260StartDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteReboot"), ipAddress);
                        // A reboot mode the command group cannot carry out fails the step without
                        // contacting the device.
                        boolean isReboot = correctRebootMode(cgBase.getCGRebootInfo(),
                                                             rebootDefine.getRebootMode());

                        if(! isReboot){
                            //リブートの内コマンドが実行できない場合
                            MessageFormat fmt =
                                new MessageFormat(httpRes.getString("Message.Command.Start"));
                            // As in the version check, the start and end lines are built here by
                            // hand; this start line uses channel 1.
                            Object[] obj = {new String(httpRes.getString("Message.Command.Reboot"))};

                            SACRTTelnetLogObject rtTelnetLog =
                                new SACRTTelnetLogObject(ipAddress,
                                                         System.getProperty("line.separator") + fmt.format(obj) +
                                                         System.getProperty("line.separator"), 1);
                            if(rtTelnetListener != null){
                                rtTelnetListener.notifyTelnetLog(rtTelnetLog);
                            }

                            SACRTProgressEventListener rtProgressListener =
                                new sacTaskThread_SACRTProgressEventListener(this);
                            rtProgressListener.notifyProgress();

                            SACRTTelnetLogObject log = new SACRTTelnetLogObject(ipAddress,
                                                                                telnetRes.getString("Message.Error.NonSupportRebootMode"),
                                                                                2);
                            rtTelnetListener.notifyTelnetLog(log);

                            fmt = new MessageFormat(httpRes.getString("Message.Command.End"));
                            obj = new Object[] {
                                new String(httpRes.getString("Message.Command.Reboot")),
                                new String(httpRes.getString("Message.Command.Error"))};

                            rtTelnetLog =
                                new SACRTTelnetLogObject(ipAddress,
                                                         System.getProperty("line.separator") + fmt.format(obj)
                                                         + SACCommonInfo.getDateTime() +
                                                         System.getProperty("line.separator") +
                                                         System.getProperty("line.separator"),
                                                         2);
                            rtTelnetListener.notifyTelnetLog(rtTelnetLog);

                            SACRTResultEventListener rtResultListener =
                                new sacTaskThread_SACRTResultEventListener(this);
                            // Command 11 with code -1 for index n is reported through a result
                            // listener built on this task.
                            rtResultListener.notifyResultLog(new SACRTResultLogObject(ipAddress, 11, -1, n));
                        }else{
                            // Reached only when the mode is supported. The engine's answer becomes
                            // the step result.
                            isReboot = engine.reboot(this.loginDefine.getHttpLoginUserName(),
                                                     this.loginDefine.getHttpLoginPassword(), ipAddress);
                        }

                        if(isReboot){
                            //処理成功
                            this.logMaker.setCommandResult(11, true);
                            if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                taskInfo.setStatus(TaskInfo.COMPLETED);
                                taskInfo.setEndingMessage("");
                            }
                            writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteReboot"),
                                                  ipAddress, 1);
                        }else{
                            // Status is set to 0 here and to 2 just below, so a failed reboot
                            // always leaves status 2.
                            if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                taskInfo.setStatus(TaskInfo.COMPLETED);
                                taskInfo.setEndingMessage("");
                            }

                            this.logMaker.setCommandResult(11, false);
                            if(taskInfo != null){
                                taskInfo.setStatus(TaskInfo.ERROR);
                                fireSACTaskErrorEventToJob();
                            }

                            if(this.opeDefine.getExitOperationOccureError()){
                                this.logMaker.setMachineName(defineMachineName);
                                endTaskfunction();

                                //ログを記録する
                                if(writeResultLog(logMaker) == false){
                                    writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteReboot"),
                                                          ipAddress, 2);
                                    return;
                                }

                                if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                    taskInfo.setStatus(TaskInfo.ERROR);
                                }
                                fireSACTaskErrorEventToJob();
                                writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteReboot"),
                                                      ipAddress, 3);
                                continue;
                            }else{
                                writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteReboot"),
                                                      ipAddress, 4);
                            }
                        }
                    }

                    //実行後ログ取得を実行する
                    if(this.opeDefine.getAfterLog() && ! stopTask){
                        writeAR260StartDebugLog(msgres.getString("DebugLog.FunctionName.GetAfterLog"), ipAddress);
                        // The same HTTP account as the before-log step is used. Command 12 in
                        // logMaker holds the outcome.
                        if(engine.getAfterLog(this.loginDefine.getHttpLoginUserName(),
                                              this.loginDefine.getHttpLoginPassword(), ipAddress)){
                            this.logMaker.setCommandResult(12, true);
                            if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                taskInfo.setStatus(TaskInfo.COMPLETED);
                                taskInfo.setEndingMessage("");
                            }
                            writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetAfterLog"),
                                                  ipAddress, 1);
                        }else{
                            this.logMaker.setCommandResult(12, false);
                            if(taskInfo != null){
                                taskInfo.setStatus(TaskInfo.ERROR);
                                fireSACTaskErrorEventToJob();
                            }

                            if(this.opeDefine.getExitOperationOccureError()){
                                this.logMaker.setMachineName(defineMachineName);
                                endTaskfunction();

                                //ログを記録する
                                if(writeResultLog(logMaker) == false){
                                    writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetAfterLog"),
                                                          ipAddress, 2);
                                    return;
                                }

                                if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                    taskInfo.setStatus(TaskInfo.ERROR);
                                }
                                fireSACTaskErrorEventToJob();
                                writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetAfterLog"),
                                                      ipAddress, 3);
                                continue;
                            }else{
                                writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetAfterLog"),
                                                      ipAddress, 4);
                            }
                        }
                    }

                    //この先に登録されているコマンドがない場合終了エントリを書いて終わる
                    if(this.tlistener != null){
                        this.tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                                res.getString("ExecThread.EndTask") +
                                                                                 System.getProperty("line.separator"), 1));
                    }
                    // Unlike the start line, this end line is added to logMaker even when there is
                    // no GUI listener.
                    this.logMaker.addTelnetLog(res.getString("ExecThread.EndTask") +
                                               System.getProperty("line.separator"));

                    // End of the AR260S path. The log is written directly, and the NG count is
                    // raised if any command failed.
                    if(this.logMaker.writeLog() == false){
                        // Unlike writeResultLog, a failed write here returns before setNGCount, so
                        // the NG count is not raised for this address.
                        dbErrorStopTask(res.getString("ExecThread.Result.DBWriteError"));
                        return;
                    }
                    //NG回数のインクリメント処理
                    setNGCount(logMaker);
                    writeNgLogToText(logMaker);

                } else if (cgBase.getCGOperationInfo().getTransferFilesInfo().getTransferProtocolName().equals("HTTP_CLIENT")) {
                    //--- ここからHTTPの実行 ---

                    // GUI表示用に各イベント通知用のメソッドを呼び出すリスナを生成する
                    SACRTProgressEventListener  rtProgressListener = new sacTaskThread_SACRTProgressEventListener(this);
                    // Listener objects built on this task, held in locals so that every step of
                    // this path sends through the same three instances.
                    SACRTResultEventListener    rtResultListener   = new sacTaskThread_SACRTResultEventListener(this);
                    SACRTTelnetEventListener    rtTelnetListener   = new sacTaskThread_SACRTTelnetEventListener(this);

                    //HTTP実行用の機能の生成
                    this.logMaker.setSACOperationLogFromCommandDefine(cgBase);
                    // The machine name is set once here, so every exit below writes it with the
                    // result log.
                    logMaker.setMachineName(defineMachineName);

                    // Chosen by device type in the next statement. Every step below calls only
                    // TaskOperation methods on it.
                    TaskOperation httpBean = null;
                    // AT-TQ2450 has its own implementation; every other HTTP_CLIENT device uses
                    // the generic one.
                    if (defineMachineName.equalsIgnoreCase("AT-TQ2450")) {
                        //AT-TQ2450用のHTTPタスク実行機能の生成
                        httpBean = new Attq2450TaskOperation(ipAddress, cgBase, conDefine, loginDefine);
                    } else {
                        //汎用機種用のHTTPタスク実行機能の生成
                        httpBean = new HttpClientTaskOperation(ipAddress, cgBase, conDefine, loginDefine);
                    }

                    // Pingを実施
                    if ((this.opeDefine.getPingReply() == 1 ||
                         this.opeDefine.getPingReply() == 3) && ! stopTask) {
                        MessageFormat mftExecutePing = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.StartPing"));
                        Object[] debugObjectExecutePing = {taskName, ipAddress};
                        writeDebugLog(mftExecutePing.format(debugObjectExecutePing));
                        if(executePing(ipAddress, 1, n) == true){
                            this.logMaker.setCommandResult(2, true);
                            if(this.taskInfo != null && this.taskInfo.getStatus() != TaskInfo.ERROR){
                                this.taskInfo.setStatus(TaskInfo.COMPLETED);
                                this.taskInfo.setEndingMessage("");
                            }
                        }else{
                            this.logMaker.setCommandResult(2, false);
                            // abortTask always marks the task failed. It returns true only with
                            // exit-on-error; then the result log is written and the loop moves on
                            // to the next address. Otherwise the next step still runs.
                            if (abortTask()) {
                                //ログを記録する
                                if (writeResultLog(logMaker) == false){
                                    // A database write failure ends the whole task, not only this
                                    // address.
                                    return;
                                }
                                continue;
                            }
                        }
                    }

                    //実行前ログの取得
                    if (this.opeDefine.getBeforeLog() && ! stopTask) {

                        //処理開始ログ出力
                        sendStartTelnetLog(rtTelnetListener, ipAddress, httpRes.getString("Message.Command.GetBeforeLog"));

                        // This local res is a CommunicationResult and hides the static
                        // ResourceBundle of the same name until the block ends. Any bundle lookup
                        // in these step blocks must come before the declaration or use msgres,
                        // httpRes or telnetRes.
                        CommunicationResult res = httpBean.getBeforeAfterLog();
                        SACRTTelnetLogObject    log;
                        SACRTResultLogObject    resultLog;
                        boolean                 telnetResult = true;

                        // On success the device's message goes out on channel 1 with command 3 and
                        // code 1. On failure it goes on channel 2 with code -1.
                        if (res.getResult() == CommunicationResult.JUDGMENT.SUCCESS) {
                            log = new SACRTTelnetLogObject(ipAddress, res.getMessage(), 1);
                            resultLog = new SACRTResultLogObject(ipAddress, 3, 1, n);
                            telnetResult = true;
                        } else {
                            log = new SACRTTelnetLogObject(ipAddress, res.getMessage(), 2);
                            resultLog = new SACRTResultLogObject(ipAddress, 3, -1, n);
                            telnetResult = false;
                        }

                        // Each step on this path reports in this order: one progress event, the
                        // step's log line, then its result object. The closing line from
                        // sendEndTelnetLog comes after them.
                        rtProgressListener.notifyProgress();
                        rtTelnetListener.notifyTelnetLog(log);
                        rtResultListener.notifyResultLog(resultLog);

                        //処理の完了ログ出力
                        sendEndTelnetLog(rtTelnetListener, ipAddress, telnetResult, httpRes.getString("Message.Command.GetBeforeLog"));


                        if (! telnetResult) {
                            if (abortTask()) {
                                //ログを記録する
                                if (writeResultLog(logMaker) == false) {
                                    return;
                                }
                                continue;
                            }
                        }
                    }

                    //ファームウェアバージョンの確認
                    if (this.opeDefine.getCheckVersion() && ! stopTask) {

                        //バージョンチェック処理開始ログ出力
                        sendStartTelnetLog(rtTelnetListener, ipAddress, httpRes.getString("Message.Command.CheckFileVersion"));

                        // 設定ファイルのバージョンを引き出す
                        String      typeVersion = fileDefine.getFirmVersion();

                        SACRTTelnetLogObject    log;
                        SACRTResultLogObject    resultLog;
                        boolean                 telnetResult = true;

                        // An empty firmware version in the file define fails the check without
                        // contacting the device.
                        if (typeVersion.equals("")) {
                            log = new SACRTTelnetLogObject(ipAddress,
                                                           telnetRes.getString("Message.Error.NoNeedCreateCommand"),
                                                           1);
                            resultLog = new SACRTResultLogObject(ipAddress, 4, -1, n);
                            telnetResult = false;
                        } else {
                            // On success, the result's message is taken as the version running on
                            // the device.
                            CommunicationResult res = httpBean.getFirmwareVersion();

                            if (res.getResult() == CommunicationResult.JUDGMENT.SUCCESS) {
                                String resVersion = res.getMessage();

                                // Rule on the HTTP_CLIENT path: a running version equal to the
                                // file define's version counts as a failed step and shows the
                                // MatchFirmVersion message. A different version counts as success,
                                // with result code 1.
                                if (resVersion.equals(typeVersion)) {
                                    // The MatchFirmVersion text takes the define's version as its
                                    // only argument.
                                    MessageFormat fmt = new MessageFormat(httpRes.getString("Message.CheckFileVersion.MatchFirmVersion"));
                                    Object[] obj = {new String(typeVersion)};
                                    fmt.format(obj);
                                    log = new SACRTTelnetLogObject(ipAddress,
                                            fmt.format(obj) + SACCommonInfo.LINE_SEPARATOR, 2);
                                    resultLog = new SACRTResultLogObject(ipAddress, 4, -1, n);
                                    telnetResult = false;
                                } else {
                                    // UnmatchFirmVersion takes the running version first and the
                                    // define's version second. For running version A and define
                                    // version B, the line shows A then B in that order.
                                    MessageFormat fmt = new MessageFormat(telnetRes.getString("Message.CheckFileVersion.UnmatchFirmVersion"));
                                    Object[] obj = {new String(resVersion), new String(typeVersion)};
                                    log = new SACRTTelnetLogObject(ipAddress,
                                            fmt.format(obj) + SACCommonInfo.LINE_SEPARATOR, 1);
                                    resultLog = new SACRTResultLogObject(ipAddress, 4, 1, n);
                                    telnetResult = true;
                                }
                            } else {
                                // An empty error message from the device is replaced by the
                                // GetFirmVersion failure text.
                                if (res.getMessage().equals("")) {
                                    log = new SACRTTelnetLogObject(ipAddress,
                                                httpRes.getString("Message.CheckFileVersion.Failed.GetFirmVersion"), 2);
                                } else {
                                    log = new SACRTTelnetLogObject(ipAddress, res.getMessage(), 2);
                                }

                                resultLog = new SACRTResultLogObject(ipAddress, 4, -1, n);
                                telnetResult = false;
                            }
                        }

                        rtProgressListener.notifyProgress();
                        rtTelnetListener.notifyTelnetLog(log);
                        rtResultListener.notifyResultLog(resultLog);

                        //バージョンチェック処理の完了ログ出力
                        sendEndTelnetLog(rtTelnetListener, ipAddress, telnetResult, httpRes.getString("Message.Command.CheckFileVersion"));



                        if (! telnetResult) {
                            if (abortTask()) {
                                //ログを記録する
                                if (writeResultLog(logMaker) == false) {
                                    return;
                                }
                                continue;
                            }
                        }
                    }

                    //コンフィグの取得と保存
                    if (this.opeDefine.getExecBackupConfig() && ! stopTask) {

                        //コンフィグ保存処理開始ログ出力
                        sendStartTelnetLog(rtTelnetListener, ipAddress, httpRes.getString("Message.Command.Backupconfig"));

                        // On success, the config text arrives as the result's message.
                        CommunicationResult res = httpBean.getConfig();
                        SACRTTelnetLogObject    log;
                        SACRTResultLogObject    resultLog;
                        boolean                 telnetResult = true;

                        if (res.getResult() == CommunicationResult.JUDGMENT.SUCCESS &&
                            this.createCSVInformationData != null) {
                            // Line breaks are converted for the GUI only; the unconverted message
                            // is what gets saved below.
                            String              message = res.getMessage().replaceAll("\n", System.getProperty("line.separator"));
                            // Progress and the config text are sent here when the read succeeded.
                            // If the save then fails, the failure branch below sends a second
                            // progress event with the error line.
                            log = new SACRTTelnetLogObject(ipAddress, message, 1);
                            rtProgressListener.notifyProgress();
                            rtTelnetListener.notifyTelnetLog(log);

                            String              config = res.getMessage();
                            // Both names default to the address. With rule 1, the file name comes
                            // from the command group's config file name and the directory from the
                            // device sysName. This differs from the AR260S path, where file rule 1
                            // uses sysName.
                            String              fileName = ipAddress;
                            String              dirName = ipAddress;

                            //コンフィグ名規約の適用
                            if (this.createCSVInformationData.getSaveConfFileNameRule() == 1) {
                                // File rule 1 takes the file name from the command group's backup
                                // settings instead of asking the device.
                                fileName = cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getConfigFileName();
                            }
                            if (this.createCSVInformationData.getSaveConfDirNameRule() == 1) {
                                // Directory rule 1 asks the device for its sysName. Any other rule
                                // keeps the address, dots included, as the folder name.
                                CommunicationResult sysName = httpBean.getSysName();
                                dirName = sysName.getMessage();
                            }

                            //コンフィグファイルのバックアップ取得
                            httpBean.setRTLogListener(rtTelnetListener);
                            // The compare flag is read from the XML settings again for each
                            // backup, as on the SACHTTPEngine path.
                            SACXMLAccess sacXMLAccess = new SACXMLAccess();
                            sacXMLAccess.readXML();
                            SACInvisibleParameters invisibleParameter = sacXMLAccess.getSACInvisibleParameters();
                            boolean isCompare = invisibleParameter.getUseCompareBackupConfig();
                            // saveConfig receives the unconverted config, the file and folder
                            // names, the group's extension, the address, the CSV settings and the
                            // compare flag.
                            BackupResult backupRes = httpBean.saveConfig(config, fileName, dirName,
                                                                         cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getExtension(),
                                                                         ipAddress, this.createCSVInformationData, isCompare);

                            if (backupRes.getResult() == BackupResult.JUDGMENT.SUCCESS) {
                                SaveConfigData createCSVData;
                                telnetResult = true;
                                // Target 1 is recorded as a file with its path. Any other target
                                // is recorded as type 2 with the DB file name.
                                if (this.createCSVInformationData.getSaveConfigTarget() == 1) {
                                    createCSVData = new SaveConfigData(backupRes.getFileName(), 1, ipAddress);
                                    createCSVData.setSaveConfigFilePath(backupRes.getFilePath());
                                }else{
                                    createCSVData = new SaveConfigData(backupRes.getFileName(), 2, ipAddress);
                                    createCSVData.setSaveConfigDBFileName(backupRes.getFileName());
                                }
                                // The record is added whatever the CSV setting. The list is only
                                // read when the CSV step runs at the end.
                                this.saveConfigDataList.add(createCSVData);
                            } else {
                                telnetResult = false;
                            }
                        } else {
                            telnetResult = false;
                        }

                        if (telnetResult) {
                            resultLog = new SACRTResultLogObject(ipAddress, 7, 1, n);
                        } else {
                            String              message = "";
                             // The generic SaveConfig text is used when the device message is
                             // empty and whenever the CSV settings are missing.
                             if (res.getMessage().equals("") || this.createCSVInformationData == null) {
                                message = httpRes.getString("Message.Error.SaveConfig");
                            } else {
                                message = res.getMessage();
                            }

                            log = new SACRTTelnetLogObject(ipAddress, message, 2);
                            resultLog = new SACRTResultLogObject(ipAddress, 7, -1, n);

                            rtProgressListener.notifyProgress();
                            rtTelnetListener.notifyTelnetLog(log);
                        }

                        // The result object is sent on both branches, after the log line.
                        rtResultListener.notifyResultLog(resultLog);

                        //コンフィグ保存理の完了ログ出力
                        sendEndTelnetLog(rtTelnetListener, ipAddress, telnetResult, httpRes.getString("Message.Command.Backupconfig"));

                        if (! telnetResult) {
                            if (abortTask()) {
                                //ログを記録する
                                if (writeResultLog(logMaker) == false) {
                                    return;
                                }
                                continue;
                            }
                        }
                    }

                    //ファイルの転送
                    if (this.opeDefine.getTransferFiles() && ! stopTask) {

                        //配備処理開始ログ出力
                        sendStartTelnetLog(rtTelnetListener, ipAddress, httpRes.getString("Message.Command.ExecTransfer"));

                        SACRTTelnetLogObject    log;
                        SACRTResultLogObject    resultLog;

                        boolean                 telnetResult = true;

                        // correctTransferFileMode clears, in fileDefine itself, every file type
                        // this command group cannot take, and returns false when nothing is left;
                        // that fails the step. In command-line runs the same fileDefine serves
                        // every address, so the cleared modes carry over to later addresses.
                        if (! correctTransferFileMode(cgBase.getCGFileInfo(), fileDefine)) {
                            // The same command-list failure text that the Telnet commands use is
                            // shown, with command 8 and code -1.
                            log = new SACRTTelnetLogObject(ipAddress, telnetRes.getString("Message.Failed.CreateCommandList"), 2);
                            resultLog = new SACRTResultLogObject(ipAddress, 8, -1, n);
                            telnetResult = false;
                            rtTelnetListener.notifyTelnetLog(log);
                        } else {

                            //firm
                            if (isTransferFile(fileDefine.getTransferFirm())) {
                                // filePath is used as stored in the file define. Only its last
                                // part is shown, and getAbsoluteFilePath builds the upload path
                                // from the TFTP root.
                                String              filePath = fileDefine.getFirmFileName();

                                MessageFormat fmt = new MessageFormat(httpRes.getString("Message.TransferFiles.Start"));
                                File file = new File(filePath);
                                // For a stored name a/b/f.bin, getName() shows f.bin in the start
                                // line.
                                Object[] obj = {new String(file.getName())};

                                rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                 fmt.format(obj) + SACCommonInfo.LINE_SEPARATOR,
                                                                 1));

                                CommunicationResult res = httpBean.uploadFirmwareFile(getAbsoluteFilePath(filePath));
                                if (res.getResult() == CommunicationResult.JUDGMENT.SUCCESS) {
                                    // A successful upload adds an empty log line on channel 1.
                                    log = new SACRTTelnetLogObject(ipAddress, "", 1);

                                } else {
                                    log = new SACRTTelnetLogObject(ipAddress, res.getMessage(), 2);
                                    resultLog = new SACRTResultLogObject(ipAddress, 8, -1, n);
                                    telnetResult = false;
                                }
                                rtTelnetListener.notifyTelnetLog(log);
                            }

                            //config
                            if (isTransferFile(fileDefine.getTransferConfig()) && telnetResult) {
                                String              filePath = fileDefine.getConfigFileName();

                                MessageFormat fmt = new MessageFormat(httpRes.getString("Message.TransferFiles.Start"));
                                File file = new File(filePath);
                                Object[] obj = {new String(file.getName())};

                                rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                 fmt.format(obj) + SACCommonInfo.LINE_SEPARATOR,
                                                                 1));

                                CommunicationResult res = httpBean.uploadConfigFile(getAbsoluteFilePath(filePath));

                                if (res.getResult() == CommunicationResult.JUDGMENT.SUCCESS) {
                                    log = new SACRTTelnetLogObject(ipAddress, "", 1);

                                } else {
                                    log = new SACRTTelnetLogObject(ipAddress, res.getMessage(), 2);
                                    telnetResult = false;
                                }
                                rtTelnetListener.notifyTelnetLog(log);
                            }

                            // The result object is rebuilt here from the final outcome, replacing
                            // the one set on firmware failure.
                            if (telnetResult) {
                                resultLog = new SACRTResultLogObject(ipAddress, 8, 1, n);
                            } else {
                                resultLog = new SACRTResultLogObject(ipAddress, 8, -1, n);
                            }
                        }

                        rtProgressListener.notifyProgress();
                        rtResultListener.notifyResultLog(resultLog);

                        //配備処理の完了ログ出力
                        sendEndTelnetLog(rtTelnetListener, ipAddress, telnetResult, httpRes.getString("Message.Command.ExecTransfer"));

                        if (! telnetResult) {
                            if (abortTask()) {
                                //ログを記録する
                                if (writeResultLog(logMaker) == false) {
                                    return;
                                }
                                continue;
                            }
                        }
                    }

                    //リブート
                    if (this.opeDefine.getRebootAfterDownload() && ! stopTask) {

                        //リブート開始ログ出力
                        sendStartTelnetLog(rtTelnetListener, ipAddress, httpRes.getString("Message.Command.Reboot"));

                        SACRTTelnetLogObject    log;
                        SACRTResultLogObject    resultLog;

                        boolean                 telnetResult = true;

                        if (! correctRebootMode(cgBase.getCGRebootInfo(), rebootDefine.getRebootMode())) {
                            log = new SACRTTelnetLogObject(ipAddress, telnetRes.getString("Message.Error.NonSupportRebootMode"), 2);
                            resultLog = new SACRTResultLogObject(ipAddress, 11, -1, n);
                            telnetResult = false;
                        } else {
                            //リブート処理を実施す
                            CommunicationResult res = httpBean.reboot();

                            //リブートの成否を pingで確認
                            if (res.getResult() == CommunicationResult.JUDGMENT.SUCCESS) {
                                // Without ping checking, an accepted reboot request counts as
                                // success. With it, confirmReboot decides, given the port, the
                                // group's wait time, the ping mode and the reboot define.
                                if (rebootDefine.getCheckRebootUsePing()) {

                                    // confirmReboot gets its port from the connection define and
                                    // its wait time from the command group's reboot settings.
                                    int         port = conDefine.getTelnetPort();
                                    int         waitTime = cgBase.getCGOperationInfo().getRebootInfo().getWaittime();

                                    telnetResult = httpBean.confirmReboot(ipAddress, port, waitTime,
                                                                          opeDefine.getPingReply(),
                                                                          rtTelnetListener, this.rebootDefine);
                                }
                            }  else {
                                telnetResult = false;
                            }

                            // On failure the reboot request's message is shown, also when the
                            // request succeeded and only the ping confirmation failed.
                            if (telnetResult) {
                                log = new SACRTTelnetLogObject(ipAddress, "", 1);
                                resultLog = new SACRTResultLogObject(ipAddress, 11, 1, n);
                            } else {
                                log = new SACRTTelnetLogObject(ipAddress, res.getMessage(), 2);
                                resultLog = new SACRTResultLogObject(ipAddress, 11, -1, n);
                            }
                        }

                        rtProgressListener.notifyProgress();
                        rtTelnetListener.notifyTelnetLog(log);
                        rtResultListener.notifyResultLog(resultLog);

                        //リブート完了ログ出力
                        sendEndTelnetLog(rtTelnetListener, ipAddress, telnetResult, httpRes.getString("Message.Command.Reboot"));

                        if (! telnetResult) {
                            if (abortTask()) {
                                //ログを記録する
                                if (writeResultLog(logMaker) == false) {
                                    return;
                                }
                                continue;
                            }
                        }
                    }

                    //起動(装置)後ログの取得
                    if (this.opeDefine.getAfterLog() && ! stopTask) {

                        //処理開始ログ出力
                        sendStartTelnetLog(rtTelnetListener, ipAddress, httpRes.getString("Message.Command.GetAfterLog"));

                        //AT-TQ2450はリブート後に60秒待機する
                        if (this.opeDefine.getRebootAfterDownload() &&
                            this.defineMachineName.equalsIgnoreCase("AT-TQ2450")) {
                            // Runs only when a reboot was also selected. waitThread(60) holds this
                            // object's monitor for up to sixty seconds and ends early on a notify
                            // or an interrupt.
                            rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                             res.getString("ExecThread.Information.WaitAfterLog") +
                                                             SACCommonInfo.LINE_SEPARATOR, 1));
                            this.waitThread(60);
                        }

                        // getBeforeAfterLog serves both the before and the after log. Command 12
                        // records this one.
                        CommunicationResult res = httpBean.getBeforeAfterLog();
                        SACRTTelnetLogObject    log;
                        SACRTResultLogObject    resultLog;
                        boolean                 telnetResult = true;

                        if (res.getResult() == CommunicationResult.JUDGMENT.SUCCESS) {
                            log = new SACRTTelnetLogObject(ipAddress, res.getMessage(), 1);
                            resultLog = new SACRTResultLogObject(ipAddress, 12, 1, n);
                            telnetResult = true;
                        } else {
                            log = new SACRTTelnetLogObject(ipAddress, res.getMessage(), 2);
                            resultLog = new SACRTResultLogObject(ipAddress, 12, -1, n);
                            telnetResult = false;
                        }

                        rtProgressListener.notifyProgress();
                        rtTelnetListener.notifyTelnetLog(log);
                        rtResultListener.notifyResultLog(resultLog);

                        //処理の完了ログ出力
                        sendEndTelnetLog(rtTelnetListener, ipAddress, telnetResult, httpRes.getString("Message.Command.GetAfterLog"));

                        if (! telnetResult) {
                            if (abortTask()) {
                                //ログを記録する
                                if (writeResultLog(logMaker) == false) {
                                    return;
                                }
                                continue;
                            }
                        }
                    }

                    // A stop request during the HTTP steps ends the whole task here. Each
                    // remaining step was skipped by its own stop check, and stopTaskFunction
                    // writes the result log.
                    if(this.stopTask){
                        stopTaskFunction();
                        return;
                    }

                    //この先に実行すべきコマンドがない場合は処理を終了する
                    rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                              res.getString("ExecThread.EndTask") +
                                                                               SACCommonInfo.LINE_SEPARATOR, 1));

                    // As on the SACHTTPEngine path, a failed direct write returns before the NG
                    // count is raised.
                    if(this.logMaker.writeLog() == false){
                        dbErrorStopTask(res.getString("ExecThread.Result.DBWriteError"));
                        return;
                    }
                    //NG回数のインクリメント処理
                    setNGCount(logMaker);
                    writeNgLogToText(logMaker);
                } else {
                    //Telnetの実行を行う
                    this.logMaker.setSACOperationLogFromCommandDefine(cgBase);
                    // Login manager for this address: the Telnet account from the login define
                    // plus the device type. The session and every command of this address use it.
                    SACLoginInfoManager loginInfoManager =  new SACLoginInfoManager();
                    loginInfoManager.setLoginUserName(loginDefine.getLoginUserName());
                    loginInfoManager.setLoginUserPassword(loginDefine.getLoginUserPassword());
                    loginInfoManager.setDefineMachineName(this.defineMachineName);


                    // A Telnet thread left over from the previous address is detached and cleaned
                    // up before a new one is made. An exception from removeThreadEventListener is
                    // ignored so that cleanup still runs.
                    if(this.thread != null){
                        this.thread.removeListener();
                        this.thread.removeSACMsgResListener();
                        try{
                            this.thread.removeThreadEventListener();
                        }catch(Exception e){

                        }
                        this.thread.cleanup();
                        this.thread = null;
                    }
                    // Each address gets its own Telnet session, started before the command list is
                    // built.
                    this.thread = new SACTelnetThread(ipAddress,loginInfoManager.getTelnetLoginName(),
                                                      loginInfoManager.getTelnetLoginPassword(),
                                                      ":", ":", cgBase.getPromptString(), conDefine.getTelnetTimeout(),
                                                      conDefine.getTelnetPort(),
                                                      loginInfoManager.getDefineMachineName(), loginInfoManager);
                    // The new session takes its prompt string from the command group and its
                    // timeout and port from the connection define, with the login name and
                    // password taken from the login manager.
                    this.thread.start();

                    //エラーを記録するリスナを追加する
                    this.thread.removeSACMsgResListener();
                    // If adding the message listener fails, mreListener is told directly, without
                    // a null check.
                    try{
                        this.thread.addSACMsgResListener(new sacTaskThread_SACMsgResListener(this));
                    }catch(Exception e){
                        Object[] o = {new String()};
                        o[0] =res.getString("ExecThread.Error.AddListener.Error") ;
                        SACMsgResEvent mre =
                            new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR, res.getString("ExcecThread.ErrorKey"), o);
                        this.mreListener.notifyMsgRes(mre);
                    }

                    MessageFormat mftCreateClass = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.CreateSacExecuteClass"));
                    Object[] debugObjectCreateClass = {taskName, ipAddress};
                    writeDebugLog(mftCreateClass.format(debugObjectCreateClass));

                    // createExecuteClass reads the define fields and this.ipAddress, which already
                    // hold this address's values.
                    execCommands = createExecuteClass(this.opeDefine, this.fileDefine,
                                                      this.logDefine, this.serverDefine,
                                                      this.conDefine, this.loginDefine, this.rebootDefine,
                                                      defineMachineName, cgBase);
                    SACTelnetCommandBase telnetCommand = null;
                    // Set before any command runs, so every exit below writes the device type with
                    // the result log.
                    this.logMaker.setMachineName(defineMachineName);

                    // Unlike the HTTP paths, this ping runs even if stopTask is already set; the
                    // check just after it catches the stop.
                    if(this.opeDefine.getPingReply() == 1 ||
                       this.opeDefine.getPingReply() == 3){
                        MessageFormat mftExecutePing = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.StartPing"));
                        Object[] debugObjectExecutePing = {taskName, ipAddress};
                        writeDebugLog(mftExecutePing.format(debugObjectExecutePing));
                        if(executePing(ipAddress, 1, n) == true){
                            this.logMaker.setCommandResult(2, true);
                            if(this.taskInfo != null && this.taskInfo.getStatus() != TaskInfo.ERROR){
                                this.taskInfo.setStatus(TaskInfo.COMPLETED);
                                this.taskInfo.setEndingMessage("");
                            }
                        }else{
                            this.logMaker.setCommandResult(2, false);
                            if(this.taskInfo != null){
                                this.taskInfo.setStatus(TaskInfo.ERROR);
                                fireSACTaskErrorEventToJob();
                            }
                            if(this.opeDefine.getExitOperationOccureError()){
                                this.logMaker.setMachineName(defineMachineName);
                                // The session is closed before the result log is written and
                                // before the loop moves on.
                                closeTelnetThread();

                                //ログを記録する
                                if(writeResultLog(logMaker) == false){
                                    return;
                                }

                                if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                    taskInfo.setStatus(TaskInfo.ERROR);
                                }
                                fireSACTaskErrorEventToJob();
                                continue;
                            }
                        }
                    }
                    if(this.stopTask){
                        // The session is closed first, then stopTaskFunction writes the result log
                        // and settles the status.
                        closeTelnetThread();
                        stopTaskFunction();
                        return;
                    }

                    boolean executeStopTask = false;
                    // runの場合、コマンドリストを実行
                    for(int n2 = 0 ; n2 < execCommands.size() ; n2++){
                        // Reset for each command. It stays true only when the loop breaks on an
                        // error or ends on a stop, and compare-log below runs only when it is
                        // false.
                        executeStopTask = false;
                        telnetCommand = execCommands.elementAt(n2);
                        // Each command is tagged with this address's index, the same n that the
                        // result log objects on the other paths receive.
                        telnetCommand.setExecuteNumber(n);
                        // Secure-delay settings are passed to a command only when the device
                        // supports the function and the connection define turns it on.
                        if(!loginInfoManager.isNotSupportSecureDelayFunction()){
                            // The secure-delay command string and interval come from the
                            // connection define.
                            if(conDefine.getSecuredelay()){
                                telnetCommand.setUseSecure(conDefine.getSecuredelay());
                                telnetCommand.setSecureCommandString(conDefine.getSecuredelayValue());
                                telnetCommand.setSecureInterval(conDefine.getSecuredelayInterval());
                            }
                        }
                        // Every command gets this address's login manager.
                        telnetCommand.setLoginInfoManager(loginInfoManager);
                        try{
                            // New listener objects are attached for each command. They are removed
                            // after the command runs, or before the loop breaks on a failed
                            // execute.
                            telnetCommand.addRTProgressListener(new sacTaskThread_SACRTProgressEventListener(this));
                            telnetCommand.addRTResultListener(new sacTaskThread_SACRTResultEventListener(this));
                            telnetCommand.addRTTelnetListener(new sacTaskThread_SACRTTelnetEventListener(this));
                        }catch(Exception eee){
                            if(this.mreListener != null){
                                Object[] o = {new String()};
                                o[0] =res.getString("ExecThread.Error.AddListener.Command") ;
                                SACMsgResEvent mreEvent =
                                    new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR, res.getString("ExcecThread.ErrorKey"), o);
                                mreListener.notifyMsgRes(mreEvent);
                            }
                        }

                        // A command that cannot build its command list is skipped, unless
                        // exit-on-error is set. In that case the rest of the list is dropped and
                        // compare-log does not run.
                        if(telnetCommand.createCommandList(ipAddress) == false){
                            if(this.opeDefine.getExitOperationOccureError()){
                                executeStopTask = true;
                                break;
                            }
                        }else{

                            // A failed execute stops the list only with exit-on-error; otherwise
                            // the next command runs.
                            if(telnetCommand.execute(this.thread) == false){
                                // The command's listeners are removed whether or not the loop
                                // breaks next.
                                telnetCommand.removeThreadRTProgressListener();
                                telnetCommand.removeThreadRTResultListener();
                                telnetCommand.removeThreadRTTelnetListener();
                                if(this.opeDefine.getExitOperationOccureError()){
                                    executeStopTask = true;
                                    break;
                                }
                            }

                            // In command-line runs, the version read by SACCheckFileVersion is
                            // printed to standard output after the command runs.
                            if(isCommandLineExecute
                               && telnetCommand instanceof SACCheckFileVersion) {
                                System.out.println("F/W バージョン : " + ((SACCheckFileVersion)telnetCommand).getMachineVersion());
                            }
                            
                            // For 9424T/SP, the version read by SACGetFirmVersion (the first
                            // command in the list) is passed to the flash delete and transfer
                            // commands. Both are null-checked because either may never have been
                            // built.
                            if(telnetCommand instanceof SACGetFirmVersion){
                                String currentFirmVersion = ((SACGetFirmVersion)telnetCommand).getFirmwareVersion();
                                if (this.defineMachineName != null && this.defineMachineName.equals("9424T/SP")) {
                                    // Both targets are null-checked because either may not have
                                    // been built for this address.
                                    if (sacDeleteFileOnFlash != null) {
                                        sacDeleteFileOnFlash.setCurrentFirmwareVersion(currentFirmVersion);
                                    }
                                    if (transferFiles != null) {
                                        transferFiles.setCurrentFirmwareVersion(currentFirmVersion);
                                    }
                                }
                            }

                            // Commands 7 and 8 carry backup and transfer details that logMaker
                            // keeps for the result log.
                            if(telnetCommand.getCommandNumber() == SACTelnetCommandBase.COMMAND_BACKUP_CONFIG){
                                this.logMaker.setBackupConfig(telnetCommand.getBackupConfig());
                            }

                            if(telnetCommand.getCommandNumber() == SACTelnetCommandBase.COMMAND_EXEC_TRANSFER){
                                this.logMaker.setTransferConfig(telnetCommand.getTransferConfig());
                            }

                            // A command that succeeded or failed without breaking the loop has its
                            // listeners removed here, before the next command is set up.
                            telnetCommand.removeThreadRTProgressListener();
                            telnetCommand.removeThreadRTResultListener();
                            telnetCommand.removeThreadRTTelnetListener();

                            // A stop request takes effect after the current command finishes. The
                            // session is closed, the result log is written, and the whole task
                            // ends without the CSV step.
                            if(stopTask){
                                executeStopTask = true;
                                //ここでtelnetを終了してあとのコマンドを実行しない
                                this.thread.disconnect();
                                this.thread.stopTelnetThread();
                                this.thread.removeListener();
                                this.thread.removeSACMsgResListener();
                                this.thread.cleanup();
                                this.thread = null;
                                if(this.tlistener != null){
                                    this.tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                                            res.getString("ExecThread.EndTask") +
                                                                                            System.getProperty("line.separator"), 1));
                                }
                                this.logMaker.addTelnetLog(res.getString("ExecThread.EndTask") +
                                                           System.getProperty("line.separator"));
                                //ログを記録する
                                this.logMaker.setMachineName(defineMachineName);
                                if(writeResultLog(logMaker) == false){
                                    return;
                                }
                                // The finish notice is sent here because this return skips the one
                                // at the end of execute().
                                if(flistener != null){
                                    flistener.notifyFinish();
                                }

                                // Unless an earlier failure already set ERROR, the status follows
                                // all command results of this address.
                                if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                                    if(logMaker.getAllCommandSuccess()){
                                        taskInfo.setStatus(TaskInfo.COMPLETED);
                                        taskInfo.setEndingMessage("");
                                    }else{
                                        taskInfo.setStatus(TaskInfo.ERROR);
                                    }
                                }

                                if(! logMaker.getAllCommandSuccess()){
                                    fireSACTaskErrorEventToJob();
                                }
                                return;
                            }
                        }
                    }

                    // Compare-log needs a command loop that did not break. It pairs command 3 with
                    // command 12 from the list; the casts rely on those numbers being
                    // SACGetBeforeLog and SACGetAfterLog. A command missing from the list is
                    // simply not set.
                    if(executeStopTask == false && this.opeDefine.getCompareLog()){
                        MessageFormat mftCompareLog = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.StartCompareLog"));
                        Object[] debugObjectCompareLog = {taskName, ipAddress};
                        writeDebugLog(mftCompareLog.format(debugObjectCompareLog));
                        // The compare object is given this address and its index.
                        SACCompareTelnetLog sacCompareTelnetLog = new SACCompareTelnetLog(ipAddress, n);

                        // A failure to attach listeners is ignored, and the comparison still runs.
                        try{
                            sacCompareTelnetLog.addRTProgressListener(new sacTaskThread_SACRTProgressEventListener(this));
                            sacCompareTelnetLog.addRTResultListener(new sacTaskThread_SACRTResultEventListener(this));
                            sacCompareTelnetLog.addRTTelnetListener(new sacTaskThread_SACRTTelnetEventListener(this));
                        }catch(Exception e1){
                            //何もしない
                        }

                        for(int n3 = 0 ; n3 < execCommands.size() ; n3++){
                            SACTelnetCommandBase oneCommand = execCommands.elementAt(n3);

                            if(oneCommand.getCommandNumber() == SACTelnetCommandBase.COMMAND_GET_BEFORE_LOG){
                                sacCompareTelnetLog.setBeforeLogClass((SACGetBeforeLog)oneCommand);
                            }

                            if(oneCommand.getCommandNumber() == SACTelnetCommandBase.COMMAND_GET_AFTER_LOG){
                                sacCompareTelnetLog.setAfterLogClass((SACGetAfterLog)oneCommand);
                            }
                        }

                        // Command 13 in logMaker holds the boolean result of compareLog.
                        this.logMaker.setCommandResult(13, sacCompareTelnetLog.compareLog());
                    }

                        // The session is closed and released before the result log is written. The
                        // status is then set from all command results.
                        this.thread.disconnect();
                        this.thread.stopTelnetThread();
                        this.thread.removeListener();
                        this.thread.removeSACMsgResListener();
                        this.thread.cleanup();
                        this.thread = null;
                        if(this.tlistener != null){
                            this.tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                                    res.getString("ExecThread.EndTask") +
                                                                                    System.getProperty("line.separator"), 1));
                        }
                        this.logMaker.addTelnetLog(res.getString("ExecThread.EndTask") +
                                                   System.getProperty("line.separator"));
                        //ログを記録する
                        this.logMaker.setMachineName(defineMachineName);
                        if(writeResultLog(logMaker) == false){
                            return;
                        }

                        if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                            if(logMaker.getAllCommandSuccess()){
                                taskInfo.setStatus(TaskInfo.COMPLETED);
                                taskInfo.setEndingMessage("");
                            }else{
                                taskInfo.setStatus(TaskInfo.ERROR);
                            }
                        }

                        if(! logMaker.getAllCommandSuccess()){
                            fireSACTaskErrorEventToJob();
                        }
                }
            }
            // logMaker belongs to a single address; it is cleared after the last one.
            logMaker = null;

            // createCSVInformationData is null in command-line runs, because execute() does not
            // load it then, so no CSV is made. Otherwise CSV creation runs once per task, after
            // all addresses, with every SaveConfigData gathered along the way.
            if (createCSVInformationData != null &&
                createCSVInformationData.getExecuteCreateCSV() == 1) {
                MessageFormat mftCreateCSV = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.StartCreateCSV"));
                // ipAddress here is the last address processed.
                Object[] debugObjectCreateCSV = {taskName, ipAddress};
                writeDebugLog(mftCreateCSV.format(debugObjectCreateCSV));
                // The CSV step gets the settings, every record gathered across addresses, the task
                // and user names and the GUI log listener.
                executeCreateCSV(this.createCSVInformationData, this.saveConfigDataList, this.taskName, this.userName, tlistener);
            }

        }else{
            //アドレスリストに値がない場合
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Engine",
                                                    res.getString("ExecThread.Result.NoExecute") +
                                                    System.getProperty("line.separator") +
                                                    res.getString("ExecThread.TaskName") + taskName);
            // An empty address list ends the task as no-execute, with an application log line, a
            // finish notice, a GUI line, the status change and a job event.
            if(flistener != null){
                flistener.notifyFinish();
            }
            if(tlistener != null){
                tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                                   res.getString("ExecThread.Result.NoExecute") +
                                                                   System.getProperty("line.separator"), 2));
            }
            if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR ){
                taskInfo.setStatus(TaskInfo.ERROR);
                taskInfo.setEndingMessage(res.getString("ExecThread.Result.NoExecute"));
            }
            fireSACTaskErrorEventToJob();
            return;
        }

        // The normal finish notice, sent after the CSV step.
        if(this.flistener != null){
            this.flistener.notifyFinish();
        }

        // The command list is dropped when the run ends. stopTask reads the field through a local
        // copy with a null check, so it still works after this.
        this.execCommands.clear();
        this.execCommands = null;
        return;
    }
    /**
    * スレッドを待機させる
    */
    synchronized void waitThread(){
        try{
            // Waits up to one second on this object's monitor; wait() requires holding it, hence
            // synchronized. A notify on this object ends the wait early, and an interrupt is
            // reported as StartFailed.
            wait(1000);                //一秒待つ
        }catch(Exception e){
            // An interrupted wait is reported with the StartFailed text, and only when a message
            // listener is set.
            if(mreListener != null){
                Object[] o = {new String()};
                o[0] =res.getString("ExecThread.StartFailed") ;
                SACMsgResEvent mreEvent =
                    new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR, res.getString("ExcecThread.ErrorKey"), o);
                mreListener.notifyMsgRes(mreEvent);
            }
        }
    }

    /**
     * スレッドを待機させる
     * @param waitSec 待ち時間(second)
     */
    synchronized void waitThread(long waitSec) {
        try{
            // A waitSec of 60 gives wait(60000). A waitSec of 0 gives wait(0), which waits until
            // notified.
            wait(waitSec * 1000);
        }catch(Exception e){
            if(mreListener != null){
                Object[] o = {new String()};
                o[0] =res.getString("ExecThread.StartFailed") ;
                SACMsgResEvent mreEvent =
                    new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR, res.getString("ExcecThread.ErrorKey"), o);
                mreListener.notifyMsgRes(mreEvent);
            }
        }
    }

    /**
    *スレッド終了処理を行う
    */
    public void cleanupTaskThread(){
        // Listeners and taskInfo are cleared here only when a Telnet thread is still held. The
        // address list and map are cleared in any case, so a later execute() takes the no-address
        // path.
        if(this.thread != null){
            this.sacFinishTaskListener = null;
            this.rlistener = null;
            this.tlistener = null;
            this.plistener = null;
            this.flistener = null;
            this.mreListener = null;
            this.sacFinishToExecThreadListener = null;

            // The session's listeners are removed before cleanup, with the GUI listeners already
            // cleared above.
            this.thread.removeListener();
            this.thread.removeSACMsgResListener();
            this.taskInfo = null;
            this.thread.cleanup();
            this.thread = null;
        }

        if (this.map != null) {
            this.map.clear();
            this.map = null;
        }

        this.taskData = null;
        this.taskInfo = null;
        this.taskObjectData = null;
        this.machineGroupBase = null;
        this.cgManager = null;
        this.ipAddressList = null;
    }
    /**
    *デバイス接続情報を取得する
    */
    private boolean executeSACDefines(String ipAddress, int executeNumber,
                                      CommandGroupBase cgBase){
        // Loads the define set for the target at executeNumber and gives this address a new
        // SACLogObjectMaker. Every define except a kept re-task opeDefine is reset first, so a
        // failed load leaves none from the previous address. Any exception, including an index
        // past the end of taskObjectData, is handled as a DB read error and stops the task.
        execCommands.clear();
        // The command list and count are reset even when the load below fails.
        count = 0;
        try{
            if (! this.isReTask) {
                opeDefine = null;
            }
            fileDefine = null;
            logDefine = null;
            serverDefine = null;
            conDefine = null;
            loginDefine = null;
            rebootDefine = null;

            // The define names and device type come from the task object at the same index as the
            // address.
            SACTaskObject object = this.taskObjectData.elementAt(executeNumber);

            if (! this.isReTask && this.opeDefine == null) {
                // When isReTask is false, opeDefine was just cleared, so this always reloads it.
                opeDefine = this.taskData.getOperationDefine(object.getOperationDefineName());
            }
            // Each define is looked up by the name stored in the task object. A SACException from
            // any lookup is caught below and stops the task.
            fileDefine = this.taskData.getFileDefine(object.getFileDefineName());
            logDefine = this.taskData.getLogDefine(object.getLogDefineName());
            serverDefine = this.taskData.getServerDefine(object.getServerDefineName());
            conDefine = this.taskData.getConnectionDefine(object.getConnectDefineName());
            loginDefine = this.taskData.getLoginDefine(object.getLoginDefineName());
            rebootDefine = this.taskData.getRebootDefine(object.getRebootDefineName());
            // new String makes a separate copy. A null device type throws here and is handled as a
            // read error.
            defineMachineName = new String(object.getMachineName());

            // デバグログ出力
            MessageFormat mftCreateDefines = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.GetSacDefines"));
            // The debug line lists the address, the device type and all seven define names.
            Object[] debugObjectCreateDefines = {ipAddress, defineMachineName, object.getOperationDefineName(),
                                                 object.getFileDefineName(), object.getLogDefineName(), object.getServerDefineName(),
                                                 object.getConnectDefineName(), object.getLoginDefineName(),
                                                 object.getRebootDefineName()};
            writeDebugLog(mftCreateDefines.format(debugObjectCreateDefines));
        }catch(SACException sace){
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Engine", sace.toString());
            dbErrorStopTask(res.getString("ExecThread.Result.DBReadError"));
            return false;
        }catch(Exception ee){
                SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Engine", ee.toString());
                dbErrorStopTask(res.getString("ExecThread.Result.DBReadError"));
                return false;
        }

        if(logMaker != null){
            logMaker = null;
        }

        // For an address missing from map, String.valueOf gives the text "null" as the community
        // name.
        logMaker = new SACLogObjectMaker(this.taskName, ipAddress, this.userName,
                                         "", "", defineMachineName, String.valueOf(map.get(ipAddress)),
                                         this.opeDefine, this.fileDefine, this.logDefine, this.serverDefine,
                                         this.conDefine, this.loginDefine, this.rebootDefine);

        // True lets execute() go on with this address.
        return true;
    }
    /**
    *pingを実行しResult メッセージを出力する
    */
    private boolean executePing(String ipAddress, int retryCount, int executeNumber){
        // The ping reports straight to this task's own listeners, not through the forwarding
        // listeners, so its result bypasses sacTaskThread_notifyResultLog. Its message is added to
        // logMaker by hand below.
        SACPingReply pingReply = new SACPingReply(ipAddress, retryCount, executeNumber,
                                                  this.conDefine.getTelnetPort(), this.opeDefine.getPingReply());

        try {
            pingReply.addRTProgressListener(this.plistener);
            pingReply.addRTResultListener(this.rlistener);
            pingReply.addRTTelnetListener(this.tlistener);
        } catch (Exception e) {
            // A failure to attach listeners is only reported, and only when a message listener is
            // set; the ping still runs.
            if (this.mreListener != null) {
                Object[] o = {new String(res.getString("ExecThread.Error.AddListener.Ping"))};
                SACMsgResEvent mreEvent =
                    new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR, res.getString("ExcecThread.ErrorKey"), o);
                this.mreListener.notifyMsgRes(mreEvent);
            }
        }

        // The boolean outcome is returned to the caller, which records it under command 2.
        boolean result = pingReply.execute();
        // The GUI listeners are detached from this single-use object after it runs.
        pingReply.removeThreadRTProgressListener();
        pingReply.removeThreadRTResultListener();
        pingReply.removeThreadRTTelnetListener();
        this.logMaker.addTelnetLog(pingReply.getResultMessage());

        return result;
    }

    /**
     * テルネットコマンドオブジェクトを生成する
     */
    private Vector<SACTelnetCommandBase> createExecuteClass(SACOperationDefine opeDefine,
                                                            SACFileDefine fileDefine,
                                                            SACLogDefine logDefine,
                                                            SACServerDefine serverDefine,
                                                            SACConnectionDefine conDefine,
                                                            SACLoginDefine loginDefine,
                                                            SACRebootDefine rebootDefine,
                                                            String machineName,
                                                            CommandGroupBase cgBase){
        // Builds the Telnet command list in run order: before-log, version check, flash delete,
        // compaction, config backup, transfer, size check, license, reboot, after-log, with
        // SACGetFirmVersion first for 9424T/SP. A command is added only when the operation define
        // asks for it and the command group marks it usable. Each command object is also kept in a
        // field for use after it runs.
        execCommands = new Vector<SACTelnetCommandBase>();
        // One DeleteOldConfig is shared by the transfer or size-check command and the reboot
        // command, so all of them work with the same instance.
        DeleteOldConfig deleteOldConfig = null;
        sacGetFirmVersionClass = null;
        getLogStates = null;
        checkFileVersion = null;
        sacDeleteFileOnFlash = null;
        sacExecCompaction = null;
        sacExecConfigBackup = null;
        transferFiles = null;
        checkFileSize = null;
        sacEnableLicense = null;
        sacExecReboot = null;
        sacGetAfterLog = null;

        if(opeDefine.getPingReply() != 1){
            opeDefine.getPingReply();
        }

        // The before-log command needs both the operation define and the group's before-log
        // settings to be on.
        if(opeDefine.getBeforeLog() && cgBase.getCGOperationInfo().getBeforeLogInfo().getUse()){
            //実行前ログ取得実行コマンド
            writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.GetBeforeLog"), taskName);
            getLogStates = new SACGetBeforeLog(machineName, loginDefine);
            getLogStates.setBeforeLogInfo(cgBase.getCGOperationInfo().getBeforeLogInfo());
            this.execCommands.addElement(getLogStates);
        }

        if(opeDefine.getCheckVersion() &&
           cgBase.getCGOperationInfo().getCheckFileVersionCommandInfo().getUse()){
            //ファイルバージョン確認コマンド
            writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileVersion"), taskName);
            // Firmware and patch versions are checked only for file types the group supports and
            // that the define sends in modes 1 to 5.
            checkFileVersion = new SACCheckFileVersion(machineName, loginDefine);
            if(cgBase.getCGFileInfo().getUseFirm() && isTransferFile(this.fileDefine.getTransferFirm())){
                checkFileVersion.setFirmVersionString(fileDefine.getFirmVersion());
                checkFileVersion.setCheckFirmVersionFlag(true);
            }
            if(cgBase.getCGFileInfo().getUsePatch() && isTransferFile(this.fileDefine.getTransferPatch())){
                checkFileVersion.setPatchLevelString(fileDefine.getPatchVersion());
                checkFileVersion.setCheckPatchVersionFlag(true);
            }
            checkFileVersion.setCheckFileVersionInfo(cgBase.getCGOperationInfo().getCheckFileVersionCommandInfo());
            this.execCommands.addElement(checkFileVersion);
        }

        if(opeDefine.getDelFlashFile() &&
           cgBase.getCGOperationInfo().getDeleteFileCommandInfo().getUse()){
            //フラッシュメモリ上のファイルを削除するコマンド
            writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.DeleteFileOnFlash"), taskName);
            sacDeleteFileOnFlash = new SACDeleteFileOnFlash(machineName, loginDefine);
            if(cgBase.getCGFileInfo().getUseFirm() && isTransferFile(this.fileDefine.getTransferFirm())){
                sacDeleteFileOnFlash.setDeleteFirm(true);
            }
            if(cgBase.getCGFileInfo().getUsePatch() && isTransferFile(this.fileDefine.getTransferPatch())){
                sacDeleteFileOnFlash.setDeletePatch(true);
            }
            // Help is an on or off flag in the file define, not a transfer mode, so isTransferFile
            // is not used for it.
            if(cgBase.getCGFileInfo().getUseHelp() && this.fileDefine.getTransferHelp()){
                sacDeleteFileOnFlash.setDeleteHelp(true);
            }
            sacDeleteFileOnFlash.setDeleteFileCommandInfo(cgBase.getCGOperationInfo().getDeleteFileCommandInfo());
            this.execCommands.addElement(sacDeleteFileOnFlash);
        }

        if(opeDefine.getExecCompaction() &&
           cgBase.getCGOperationInfo().getCompactionInfo().getUse()){
            //Flash-ROMのコンパクションを実行するコマンド
            writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteCompaction"), taskName);
            sacExecCompaction = new SACExecCompaction(machineName, loginDefine);
            sacExecCompaction.setCompactionInfo(cgBase.getCGOperationInfo().getCompactionInfo());
            this.execCommands.addElement(sacExecCompaction);
        }

        if(opeDefine.getExecBackupConfig() &&
           cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getUse()){
            //装置のコンフィグをバックアップするコマンド
            writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.BackupConfig"), taskName);
            // The protocol name picks the backup implementation. For FTP_CLIENT, the task name
            // gets the job name in front: job "J" and task "T" give "J_T".
            String protocolName = cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getGetConfigProtocol();
            if (protocolName.equals("TELNET")) {
                this.sacExecConfigBackup = new TelnetConfigBackup(machineName, loginDefine);
            } else if (protocolName.equals("TFTP_CLIENT")) {
                this.sacExecConfigBackup = new TFTPClientConfigBackup(machineName, loginDefine);
            } else if (protocolName.equals("HTTP_CLIENT")) {
                this.sacExecConfigBackup = new HTTPClientConfigBackup(machineName, loginDefine);
            }else if (protocolName.equals("FTP_CLIENT")) {
                this.sacExecConfigBackup = new FtpClientConfigBackup(machineName, loginDefine);
                ((FtpClientConfigBackup)this.sacExecConfigBackup).setFtpProtocolInformation(this.ipAddress, this.conDefine);
                if (jobName != null && jobName.length() > 0) {
                    // An empty or null job name leaves the task name as it is.
                    this.sacExecConfigBackup.setTaskName(this.jobName + "_" + this.taskName);
                } else {
                    this.sacExecConfigBackup.setTaskName(this.taskName);
                }
            }

            // A run without CSV settings (command-line runs) takes their defaults, which name no
            // save folder, so the backup fails as the AR260S path does.
            CreateCSVInformationData csvData = (this.createCSVInformationData != null) ?
                this.createCSVInformationData : new CreateCSVInformationData(this.taskName);
            // The folder rule, folder path, time suffix, overwrite rule, save target and file-name
            // rule are copied from the CSV settings onto the backup command.
            this.sacExecConfigBackup.setBackupConfigRule
                (csvData.getSaveConfDirNameRule());
            this.sacExecConfigBackup.setSaveDirPath
                (csvData.getSaveConfigDirPath());
            // Only value 1 turns on the time suffix, as on the SACHTTPEngine path.
            switch (csvData.getSaveConfDirNameAddTime()) {
            case 1:
                this.sacExecConfigBackup.setAddTimeconfigDir(true);
                break;
            default:
                this.sacExecConfigBackup.setAddTimeconfigDir(false);
                break;
            }
            this.sacExecConfigBackup.setExistConfigFileRule
                (csvData.getSaveConfOverWriteRule());
            this.sacExecConfigBackup.setBackupConfigInfo(cgBase.getCGOperationInfo().getBackupConfigCommandInfo());
            this.sacExecConfigBackup.setSaveConfigTarget(csvData.getSaveConfigTarget());

            //ファイル名ルールをセットする
            this.sacExecConfigBackup.setSaveConfigFileNameRule
                (csvData.getSaveConfFileNameRule());

            // ログ保存取得一覧を保持する
            if(csvData.getExecuteCreateCSV() == 1){
                // The backup command adds to the shared saveConfigDataList only when CSV creation
                // is on.
                this.sacExecConfigBackup.setSaveConfigDataList(this.saveConfigDataList);
            }

            // The compare flag comes from the XML settings, read again for each address that
            // builds a backup command.
            SACXMLAccess sacXMLAccess = new SACXMLAccess();
            //XMLから設定読み込み実行
            sacXMLAccess.readXML();
            SACInvisibleParameters invisibleParameter = sacXMLAccess.getSACInvisibleParameters();
            this.sacExecConfigBackup.setCheckDifferentConfigContents(invisibleParameter.getUseCompareBackupConfig());
            this.execCommands.addElement(this.sacExecConfigBackup);
        }

        if(opeDefine.getTransferFiles() &&
           cgBase.getCGOperationInfo().getTransferFilesInfo().getUse()){
            //ファイル配備実行コマンド
            writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.TransferFiles"), taskName);
            // The transfer protocol name picks the command class. Any name other than TELNET,
            // TFTP_CLIENT or FTP_CLIENT falls back to Telnet transfer below.
            String protocolName = cgBase.getCGOperationInfo().getTransferFilesInfo().getTransferProtocolName();
            if (protocolName.equals("TELNET")) {
                this.transferFiles = new TelnetTransferFiles(machineName, loginDefine);
                // Telnet transfer reads the server protocol, address and port from the server
                // define.
                this.transferFiles.setMethodCode(this.serverDefine.getServerProtocol());
                this.transferFiles.setServerIPAddress(this.serverDefine.getServerAddress());
                this.transferFiles.setServerPort(this.serverDefine.getServerPort());
            } else if (protocolName.equals("TFTP_CLIENT")) {
                // TFTP and FTP transfers receive the ping mode and the Telnet port in the
                // constructor.
                this.transferFiles = new TFTPClientTransferFiles(machineName, this.opeDefine.getPingReply(),
                                                                 this.conDefine.getTelnetPort(), loginDefine);
            } else if (protocolName.equals("FTP_CLIENT")) {
                this.transferFiles = new FtpClientTransferFiles(machineName, this.opeDefine.getPingReply(),
                                                                conDefine.getTelnetPort(), loginDefine);
                ((FtpClientTransferFiles)this.transferFiles).setFtpProtocolInformation(this.ipAddress, this.conDefine);
            }

            //転送クラスが未生成の場合はTelnet転送とする
            if (this.transferFiles == null) {
                this.transferFiles = new TelnetTransferFiles(machineName, loginDefine);
                this.transferFiles.setMethodCode(this.serverDefine.getServerProtocol());
                this.transferFiles.setServerIPAddress(this.serverDefine.getServerAddress());
                this.transferFiles.setServerPort(this.serverDefine.getServerPort());
            }

            // Reboot ping settings and the ping mode and port are passed only when a reboot define
            // is present.
            if(this.rebootDefine != null) {
                transferFiles.setCheckRebootPing(this.rebootDefine.getCheckRebootUsePing());
                transferFiles.setPingRetry(this.rebootDefine.getPingRetryCount());
                transferFiles.setPingTimeout(this.rebootDefine.getPingTimeout());
                transferFiles.setReplySettings(this.opeDefine.getPingReply(),
                                               this.conDefine.getTelnetPort());
            }

            transferFiles.setFileDefine(this.fileDefine);

            // Each file type is set only when the group supports it and the define selects it. The
            // transfer mode goes with the name for firmware, patch and config.
            if(cgBase.getCGFileInfo().getUseFirm() && isTransferFile(this.fileDefine.getTransferFirm())){
                transferFiles.setFirmFileName(this.fileDefine.getFirmFileName());
                transferFiles.setFirmTransferAndSet(this.fileDefine.getTransferFirm());
            }
            if(cgBase.getCGFileInfo().getUsePatch() && isTransferFile(this.fileDefine.getTransferPatch())){
                transferFiles.setPatchFileName(this.fileDefine.getPatchFileName());
                transferFiles.setPatchTransferAndSet(this.fileDefine.getTransferPatch());
            }
            if(cgBase.getCGFileInfo().getUseHelp() && this.fileDefine.getTransferHelp()){
                transferFiles.setHelpFileName(this.fileDefine.getHelpFileName());
            }
            if(cgBase.getCGFileInfo().getUseConfig() && isTransferFile(this.fileDefine.getTransferConfig())){
                transferFiles.setConfigFileName(this.fileDefine.getConfigFileName());
                transferFiles.setConfigTransferAndSet(this.fileDefine.getTransferConfig());
            }
            if(cgBase.getCGFileInfo().getUseOthers() && this.fileDefine.getTransferOtherFile()){
                // The other-file list alternates flag and name: "true,a.bin,false,b.bin" yields
                // [a.bin]. After a false flag, its name is read as the next flag and skipped
                // because it does not parse as true. A trailing true flag with no name after it
                // makes nextToken throw NoSuchElementException.
                StringTokenizer st = new StringTokenizer(this.fileDefine.getOtherFileList(), ",");
                Vector<String> otherList = new Vector<String>();
                while(st.hasMoreTokens()){
                    if((Boolean.valueOf(String.valueOf(st.nextToken())) == true)){
                        otherList.addElement(st.nextToken());
                    }
                }
                transferFiles.setOtherFiles(otherList);
            }

            transferFiles.setTransferFilesInfo(cgBase.getCGOperationInfo().getTransferFilesInfo());
            transferFiles.setDeleteFileCommandInfo(cgBase.getCGOperationInfo().getDeleteFileCommandInfo());
            transferFiles.setBackupConfigCommandInfo(cgBase.getCGOperationInfo().getBackupConfigCommandInfo());

            //サイズ確認をしないときに設定する
            if(! opeDefine.getCheckFileSizeAfterDownload() ||
               ! cgBase.getCGOperationInfo().getCheckTransferFileSizeInfo().getUse()){
                // When no size check will run, setEnableSetEnableFiles is turned on for the
                // transfer command; otherwise it is turned on for the size-check command below.
                transferFiles.setEnableSetEnableFiles(true);

                //コンフィグ転送モードが4,5のときのみ入れる
                if(this.fileDefine.getTransferConfig() == 4 ||
                   this.fileDefine.getTransferConfig() == 5){
                    // The transfer branch creates DeleteOldConfig only when there is no size
                    // check, and the size-check branch only when there is one. Their conditions
                    // are exact opposites, so at most one of them creates it per address.
                    if(deleteOldConfig == null){
                        deleteOldConfig = new DeleteOldConfig(machineName, loginDefine);
                    }
                    transferFiles.setDeleteOldConfig(deleteOldConfig);
                }
            }

            transferFiles.setCgServerInfo(cgBase.getCGServerInfo());
            this.execCommands.addElement(transferFiles);
        }

        if(opeDefine.getCheckFileSizeAfterDownload() &&
           cgBase.getCGOperationInfo().getCheckTransferFileSizeInfo().getUse()){
            //ファイルサイズ確認実行コマンド
            writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileSize"), taskName);
            // Added after the transfer command, with the same file selection rules, and given the
            // file define for sizes and names.
            checkFileSize = new SACCheckFileSize(machineName, loginDefine);
            checkFileSize.setFileDefine(this.fileDefine);
            if(cgBase.getCGFileInfo().getUseFirm() && isTransferFile(this.fileDefine.getTransferFirm())){
                checkFileSize.setCheckFirm(true);
                checkFileSize.setFirmFileName(this.fileDefine.getFirmFileName());
                checkFileSize.setFirmTransferAndSet(this.fileDefine.getTransferFirm());
                try{
                    // A size that does not parse as an int, such as non-numeric or out-of-range
                    // text, is passed as 0.
                    checkFileSize.setFirmFileSize
                        (Integer.valueOf(String.valueOf(this.fileDefine.getFirmSize())).intValue());
                }catch(Exception e){
                    checkFileSize.setFirmFileSize(0);
                }
            }else{
                checkFileSize.setCheckFirm(false);
            }
            if(cgBase.getCGFileInfo().getUsePatch() && isTransferFile(this.fileDefine.getTransferPatch())){
                checkFileSize.setCheckPatch(true);
                checkFileSize.setPatchFileName(this.fileDefine.getPatchFileName());
                checkFileSize.setPatchTransferAndSet(this.fileDefine.getTransferPatch());
                try{
                    checkFileSize.setPatchFileSize
                        (Integer.valueOf(String.valueOf(this.fileDefine.getPatchSize())).intValue());
                }catch(Exception e){
                    checkFileSize.setPatchFileSize(0);
                }
            }else{
                checkFileSize.setCheckPatch(false);
            }
            if(cgBase.getCGFileInfo().getUseHelp() && this.fileDefine.getTransferHelp()){
                checkFileSize.setCheckHelp(true);
                checkFileSize.setHelpFileName(this.fileDefine.getHelpFileName());
                try{
                    checkFileSize.setHelpFileSize
                        (Integer.valueOf(String.valueOf(this.fileDefine.getHelpSize())).intValue());
                }catch(Exception e){
                    checkFileSize.setHelpFileSize(0);
                }
            }else{
                checkFileSize.setCheckHelp(false);
            }
            if(cgBase.getCGFileInfo().getUseConfig() && isTransferFile(this.fileDefine.getTransferConfig())){
                checkFileSize.setCheckConfig(true);
                checkFileSize.setConfigFileName(this.fileDefine.getConfigFileName());
                checkFileSize.setConfigTransferAndSet(this.fileDefine.getTransferConfig());
                try{
                    checkFileSize.setConfigFileSize
                        (Integer.valueOf(String.valueOf(this.fileDefine.getConfigSize())).intValue());
                }catch(Exception e){
                    checkFileSize.setConfigFileSize(0);
                }
            }else{
                checkFileSize.setCheckConfig(false);
            }

            checkFileSize.setCheckTransferFileSizeInfo(cgBase.getCGOperationInfo().getCheckTransferFileSizeInfo());
            checkFileSize.setTransferFilesInfo(cgBase.getCGOperationInfo().getTransferFilesInfo());
            checkFileSize.setDeleteFileCommandInfo(cgBase.getCGOperationInfo().getDeleteFileCommandInfo());
            checkFileSize.setBackupConfigCommandInfo(cgBase.getCGOperationInfo().getBackupConfigCommandInfo());
            checkFileSize.setEnableSetEnableFiles(true);

            if(this.fileDefine.getTransferConfig() == 4 ||
               this.fileDefine.getTransferConfig() == 5){
                if(deleteOldConfig == null){
                    deleteOldConfig = new DeleteOldConfig(machineName, loginDefine);
                }
                checkFileSize.setDeleteOldConfig(deleteOldConfig);
            }
            this.execCommands.addElement(checkFileSize);
        }

        if(opeDefine.getEnableRel() &&
           cgBase.getCGOperationInfo().getSetLicenseInfo().getUse()){
            //リリースライセンス適用実行コマンド
            writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.EnableRelease"), taskName);
            // The license command gets the firmware name, version and transfer mode from the file
            // define.
            sacEnableLicense = new SACEnableLicense(machineName, loginDefine);
            sacEnableLicense.setFirmFileName(this.fileDefine.getFirmFileName());
            sacEnableLicense.setVersionString(this.fileDefine.getFirmVersion());
            sacEnableLicense.setUseFirmwareInfileInfoMode(this.fileDefine.getTransferFirm());
            sacEnableLicense.setSetFeatureLicense(this.opeDefine.getEnableFeatureLicense());
            // The feature license file is passed only when feature licensing is on.
            if(this.opeDefine.getEnableFeatureLicense()){
                sacEnableLicense.setFeatureFileName(this.opeDefine.getFeatureLicenseFile());
            }
            sacEnableLicense.setSetLicenseInfo(cgBase.getCGOperationInfo().getSetLicenseInfo());
            sacEnableLicense.setSetFeatureLicenseInfo(cgBase.getCGOperationInfo().getSetFeatureLicenseInfo());
            this.execCommands.addElement(sacEnableLicense);
        }

        if(opeDefine.getRebootAfterDownload() &&
           cgBase.getCGOperationInfo().getRebootInfo().getUse()){
            //リブート実行コマンド
            writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteReboot"), taskName);
            // "x3112" uses Sbx3100ExecReboot, which also receives the file define.
            if(defineMachineName.equals("x3112")){
                sacExecReboot = new Sbx3100ExecReboot(machineName, opeDefine.getPingReply(),
                                                      conDefine.getTelnetPort(), loginDefine);
                sacExecReboot.setFileDefine(this.fileDefine);
            }else{
                sacExecReboot = new SACExecReboot(machineName, opeDefine.getPingReply(),
                                                  conDefine.getTelnetPort(), loginDefine);
            }
            sacExecReboot.setRebootDefine(this.rebootDefine);
            sacExecReboot.setTransferFilesInfo(cgBase.getCGOperationInfo().getTransferFilesInfo());
            // The same mode that correctRebootMode checks on the HTTP paths. Here it is passed to
            // the command without that check.
            sacExecReboot.setRebootMode(rebootDefine.getRebootMode());
            // Size-check settings go to the reboot command whenever the group has them, whether or
            // not a size check runs.
            if(cgBase.getCGOperationInfo().getCheckTransferFileSizeInfo().getUse()){
                sacExecReboot.setCheckTransferFileSizeInfo
                    (cgBase.getCGOperationInfo().getCheckTransferFileSizeInfo());
            }
            // Modes 3 and 6 need the trigger file name; correctRebootMode groups these two under
            // script support.
            if(rebootDefine.getRebootMode() == 3 ||
               rebootDefine.getRebootMode() == 6){
               sacExecReboot.setTriggerName(rebootDefine.getTriggerFileName());
            }
            if(cgBase.getCGFileInfo().getUseFirm() && isTransferFile(this.fileDefine.getTransferFirm())){
                sacExecReboot.setFirmFileName(this.fileDefine.getFirmFileName());
            }
            if(cgBase.getCGFileInfo().getUsePatch() && isTransferFile(this.fileDefine.getTransferPatch())){
                sacExecReboot.setPatchFileName(this.fileDefine.getPatchFileName());
            }
            if(cgBase.getCGFileInfo().getUseConfig() && isTransferFile(this.fileDefine.getTransferConfig())){
                sacExecReboot.setConfigFileName(this.fileDefine.getConfigFileName());
            }

            sacExecReboot.setCheckRebootUsePing(this.rebootDefine.getCheckRebootUsePing());
            // Ping retry and timeout are passed only when ping confirmation is on.
            if(rebootDefine.getCheckRebootUsePing()){
                sacExecReboot.setPingRetry(rebootDefine.getPingRetryCount());
                sacExecReboot.setPintTimeout(rebootDefine.getPingTimeout());
            }
            sacExecReboot.setCGRebootInfo(cgBase.getCGRebootInfo());
            sacExecReboot.setRebootInfo(cgBase.getCGOperationInfo().getRebootInfo());

            //旧コンフィグ削除の設定
            if(this.fileDefine.getTransferConfig() == 5){
                // For config mode 5 with non-zero config transfer-and-set support, the reboot
                // command gets the shared DeleteOldConfig. That object is null if neither the
                // transfer nor the size-check command created one.
                if(cgBase.getCGOperationInfo().getTransferFilesInfo().getNumTransferAndSetConfig() != 0){
                    if(deleteOldConfig != null){
                        deleteOldConfig.setDeleteFileCommandInfo
                            (cgBase.getCGOperationInfo().getDeleteFileCommandInfo());
                    }
                    sacExecReboot.setDeleteOldConfig(deleteOldConfig);
                }
            }
            this.execCommands.addElement(sacExecReboot);
        }

        if(opeDefine.getAfterLog() &&
           cgBase.getCGOperationInfo().getAfterLogInfo().getUse()){
            //実行後ログ取得実行コマンド
            writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.GetAfterLog"), taskName);
            sacGetAfterLog = new SACGetAfterLog(machineName, loginDefine);
            sacGetAfterLog.setAfterLogInfo(cgBase.getCGOperationInfo().getAfterLogInfo());
            this.execCommands.addElement(sacGetAfterLog);
        }

        opeDefine.getCompareLog();

        // Sets whether a failed command result settles the task status in
        // sacTaskThread_notifyResultLog.
        this.stopTaskOccuredError = opeDefine.getExitOperationOccureError();

        //9424T/SPの場合は先頭にファームバージョン取得コマンドを追加する
        if (this.execCommands != null && this.execCommands.size() > 0) {
            // The firmware-version command is added only when at least one other command was
            // built, so an empty list stays empty.
            if (machineName != null && machineName.equals("9424T/SP")) {
                sacGetFirmVersionClass = new SACGetFirmVersion(machineName, loginDefine);
                sacGetFirmVersionClass.setCheckFileVersionInfo(cgBase.getCGOperationInfo().getCheckFileVersionCommandInfo());
                if(cgBase.getCGFileInfo().getUseFirm() &&
                                                    isTransferFile(this.fileDefine.getTransferFirm())){
                    sacGetFirmVersionClass.setCheckFirmVersionFlag(true);
                }
                if(cgBase.getCGFileInfo().getUsePatch() &&
                                                    isTransferFile(this.fileDefine.getTransferPatch())){
                    sacGetFirmVersionClass.setCheckPatchVersionFlag(true);
                }
                // Inserted at index 0 so the firmware version is read before the flash delete and
                // transfer commands run. execute() hands that version to them right after this
                // command finishes, so they get it only if this command comes first.
                this.execCommands.add(0, sacGetFirmVersionClass);
            }
        }
        // The returned vector is the same object now held in execCommands.
        return this.execCommands;

    }
    /**
    *SACコマンドより受け取ったリスナを本クラス発行イベントでもう一回投げる
    */
    void sacTaskThread_notifyResultLog(SACRTResultLogObject resutlLog){
        //コマンド番号14, 15の場合は通知しない
        if(this.rlistener != null && resutlLog.getCommandNumber() != SACTelnetCommandBase.COMMAND_CHECK_9424_FIRM_VERSION &&
           resutlLog.getCommandNumber() != SACTelnetCommandBase.COMMAND_CHECK_TELNET_LOGIN){
            this.rlistener.notifyResultLog(resutlLog);
        }

        //コマンド結果の出たのでセットする
        this.logMaker.setCommandResult(resutlLog.getCommandNumber(), resutlLog.getResultCode());

        // With stopTaskOccuredError, a failed result settles the status from all results so far. A
        // pending stop does the same for any result.
        if((this.stopTaskOccuredError && ! resutlLog.getResult()) ||
            this.stopTask) {
            if(this.taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
                if(this.logMaker.getAllCommandSuccess()){
                    this.taskInfo.setStatus(TaskInfo.COMPLETED);
                    this.taskInfo.setEndingMessage("");
                }else{
                    this.taskInfo.setStatus(TaskInfo.ERROR);
                    fireSACTaskErrorEventToJob();
                }
            }
            // When a Telnet session exists, its machine name and serial number replace those held
            // in logMaker.
            if(this.thread != null){
                this.logMaker.setMachineName(thread.getMachineName());
                this.logMaker.setSerialNumber(thread.getSerialNumber());
            }
        }
    }
    void sendCommandLog(){
    }
    /**
    *SACコマンドより受け取ったリスナを本クラス発行イベントでもう一回投げる
    */
    void sacTaskThread_notifyProgress(){
        // Progress from commands is forwarded only when a GUI listener is set; nothing else
        // records it.
        if(this.plistener != null){
            this.plistener.notifyProgress();
        }
    }
    /**
    *SACコマンドより受け取ったリスナを本クラス発行イベントでもう一回投げる
    */
    void sacTaskThread_notifyTelnetLog(SACRTTelnetLogObject telnetLog){
        // Every command's Telnet output goes into logMaker before it is forwarded, so the DB log
        // is complete even without a GUI listener.
        this.logMaker.addTelnetLog(telnetLog.getTelnetLog());
        if(this.tlistener != null){
            this.tlistener.notifyTelnetLog(telnetLog);
        }
    }
    /**
    * SACRTResultEvent のリスナをセットする
    * @param rlistener  SACRTResultEvent の処理に対応するためのリスナ
    */
    public void addSACRTResultEventListener(SACRTResultEventListener rlistener){
        // Each of these setters replaces the one listener held; none keeps a list.
        this.rlistener = rlistener;
    }
    /**
    * SACRTTelnetEvent のリスナをセットする
    * @param tlistener  SACRTTelnetEvent の処理に対応するためのリスナ
    */
    public void addSACRTTelnetEventListener(SACRTTelnetEventListener tlistener){
        this.tlistener = tlistener;
    }
    /**
    * SACRTProgressEvent のリスナをセットする
    * @param plistener  SACRTProgressEvent の処理に対応するためのリスナ
    */
    public void addSACRTProgressEventListener(SACRTProgressEventListener plistener){
        this.plistener = plistener;
    }
    /**
    * 実行スレッド終了時に発生する SACRTFinishEvent のリスナをセットする
    * @param flistener  SACRTFinishEvent の処理に対応するためのリスナ
    */
    public void addSACRTFinishEventListener(SACRTFinishEventListener flistener){
        this.flistener = flistener;
    }
    /**
    *  実行Task終了時に発生する、終了チェックリスナをセットする。
    *  @param sacFinishTaskListener 実行Task終了時に発生する終了チェックリスナ
    */
    public void addSACFinishTaskListener(SACFinishTaskListener sacFinishTaskListener){
        this.sacFinishTaskListener = sacFinishTaskListener;
    }
    /**
    *実行時スレッド管理クラスのリスナをセットする
    */
    public void addSACFinishToExecManagerThread(SACFinishToExecThreadListener sacFinishToExecThreadListener){
        this.sacFinishToExecThreadListener = sacFinishToExecThreadListener;

    }
    /**
    * SACMsgResEvent のリスナをセットする
    * @param mreListener  SACMsgResEvent の処理に対応するためのリスナ
    */
    synchronized public void addSACMsgResListener(SACMsgResListener mreListener){
        // Unlike the other setters, this one is synchronized; the field itself is read elsewhere
        // without locking.
        this.mreListener = mreListener;
    }
    /**
    * DBエラー時にメッセージを出力し、このタスクを停止させる
    */
    void dbErrorStopTask(String errorMsg){
        // Raises the stop flag first so remaining steps are skipped, then logs, finishes the GUI
        // and reports to the job. The status message is always DBWriteError, also for read errors;
        // errorMsg reaches only the text log and the GUI.
        stopTask();
        // The application log gets errorMsg followed by the task name.
        SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Engine", errorMsg +
                                                System.getProperty("line.separator") +
                                                res.getString("ExecThread.TaskName") + taskName);
        if(tlistener != null){
            tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                               errorMsg +
                                                               System.getProperty("line.separator"), 2));
        }
        if(flistener != null){
            flistener.notifyFinish();
        }

        fireSACTaskErrorEventToJob();
        if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR ){
            taskInfo.setStatus(TaskInfo.ERROR);
            taskInfo.setEndingMessage(res.getString("ExecThread.Result.DBWriteError"));
        }
        sacFinishToExecThreadListener.notifyDBAccessError();
    }
    /**
    *このクラスの実行を停止する
    */
    public void stopTask(){
        // Turns secure mode off on every built command and then raises the stop flag. Nothing is
        // interrupted directly; execute() reacts at its next check.
        Vector<SACTelnetCommandBase> commands = this.execCommands;
        // A copy of the vector is walked, so the task thread rebuilding or clearing the list does
        // not disturb this loop.
        if(commands != null){
            for(SACTelnetCommandBase commandBase : new ArrayList<SACTelnetCommandBase>(commands)){
                commandBase.setUseSecure(false);
            }
        }
        sacTaskThread_notifyStopTask();
    }
    /**
    *コマンド停止の動作を行う
    */
    void sacTaskThread_notifyStopTask(){
        this.stopTask = true;
        MessageFormat mftStopTask = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.StopTaskOperation"));
        Object[] debugObjectStopTask = {taskName};
        writeDebugLog(mftStopTask.format(debugObjectStopTask));
    }
    /**
    *SACコマンドより受け取ったリスナを本クラス発行イベントでもう一回投げる
    */
    void sacTaskThread_notifyMsgRes(SACMsgResEvent mre){
        if(mreListener != null){
            // Message events from the Telnet session and commands reach the GUI only through this
            // forwarder.
            mreListener.notifyMsgRes(mre);
        }
    }
    /**
     * Each call returns a new listener object built on this task.
     */
    public sacTaskThread_SACStopTaskListener getSACStopTaskListenerInstance(){
        return new sacTaskThread_SACStopTaskListener(this);
    }
    public sacTaskThread_SACRTLFinishTaskListener getSACRTLFinishTaskListenerInstance(){
        return new sacTaskThread_SACRTLFinishTaskListener(this);
    }
    /**
    *最終実行のフローを呼び出す。
    */
    void sacTaskThread_notifyRTLFinishTask(){
        // The finish-task listener hears only standalone tasks, while the exec-thread listener
        // always does. Setting stopTask afterwards makes any remaining step or command be skipped.
        if(this.sacFinishTaskListener != null && this.typeOfTask == TYPE_TASK){
            this.sacFinishTaskListener.notifyFinishTask(this.taskName, this.taskInfo);
        }
        if(this.sacFinishToExecThreadListener != null){
            this.sacFinishToExecThreadListener.notifyFinishTask(this.taskName);
        }
        //ストップタスクフラグを立てておく
        this.stopTask = true;
    }
    /**
    *このクラスが実行しているタスク名を返す
    *@return タスクの名前
    */
    public String getTaskName(){
        return taskName;
    }
    public void addSACTaskErrorEventListener(SACTaskErrorEventListener taskErrorListener){
        // Only one listener is held; adding replaces it.
        this.taskErrorListener = taskErrorListener;
    }
    public void removeSACTaskErrorEventListener(SACTaskErrorEventListener taskErrorListener){
        // The field is cleared only when the same object is passed; any other object leaves it
        // unchanged.
        if(this.taskErrorListener == taskErrorListener){
            this.taskErrorListener = null;
        }
    }
    private void fireSACTaskErrorEventToJob(){
        // Only job-owned tasks report errors; for a standalone task this does nothing.
        if(this.typeOfTask == TYPE_TASK_OF_JOB){
            if(taskErrorListener != null){
                // The event carries this thread and its task name.
                taskErrorListener.taskErrorHappened(new SACTaskErrorEvent(this, this.getTaskName()));
            }
        }
    }

    /**
     * ファイル転送を行うか確認
     * @param transferStatus ファイル転送状況
     * @return 転送を行うならtrue
     */
    private boolean isTransferFile(int transferStatus){
        // Modes 1 to 5 mean the file is sent; 0 and any other value mean it is not.
        boolean ret = false;
        switch(transferStatus){
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                ret = true;
        }
        return ret;
    }

    /**
     * タスクのスレッドでNG許容数のチェックを行う
     * @return 最大NG数を超えたらtrueを返す
     */
    boolean isOverTaskNGCount(){
        // When the shared NG limit is passed, a message with the maximum and current counts is
        // shown, stored in the DB with no address and set as the ending message; then the GUI is
        // finished. True tells the caller to end the task.
        if (TaskNGStopChecker.getInstance().isOverNGCount()) {
            // The limit message takes the maximum and the current NG counts, as text, as its two
            // arguments.
            MessageFormat fmt = new MessageFormat(res.getString("ExecThread.Error.OverNGCount"));
            Object[] obj = {String.valueOf(TaskNGStopChecker.getMaxNGCount()),
                            String.valueOf(TaskNGStopChecker.getCurrentNGCount())};

            if (this.tlistener != null) {
                this.tlistener.notifyTelnetLog
                    (new SACRTTelnetLogObject("", fmt.format(obj) + System.getProperty("line.separator"), 2));
            }
            // Stored with the task name, the user, the OverNgCount text as message and the
            // formatted limit message as log text.
            insertTelnetLog(this.taskName, this.userName,
                            res.getString("ExecThread.Result.OverNgCount"),
                            fmt.format(obj));

            if(this.taskInfo != null && this.taskInfo.getStatus() != TaskInfo.ERROR ){
                this.taskInfo.setStatus(TaskInfo.ERROR);
                this.taskInfo.setEndingMessage(fmt.format(obj));
            }
            writeDebugLog(fmt.format(obj));
            fireSACTaskErrorEventToJob();
            // The finish notice comes last: a viewer that closes on it ends the task's run.
            if (this.flistener != null) {
                this.flistener.notifyFinish();
            }
            return true;
        }
        return false;
    }

    /**
    * TelnetログをDBに登録する
    */
    void insertTelnetLog(String taskName, String userName, String message, String telnetLog){
        // Filled with task name, message, log text and user; no address is set.
        SACTelnetEngineLogObject telnetLogObject = new SACTelnetEngineLogObject();
        telnetLogObject.setTaskName(taskName);
        telnetLogObject.setMessage(message);
        telnetLogObject.setTelnetLog(telnetLog);
        telnetLogObject.setUserName(userName);
        try{
            // A DB error here only reaches the text log; the task goes on.
            LogAccessManager.insert(telnetLogObject);
        }catch(SACException sace){
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Engine", sace.toString());
        }
    }
    /**
    *NG回数をカウントする
    *@param logMaker 結果が格納されているLogObjectMaker
    */
    void setNGCount(SACLogObjectMaker logMaker){
        // One increment per result log with any failed command, however many commands failed.
        if(logMaker.getAllCommandSuccess() == false){
            TaskNGStopChecker.getInstance().setNGCountup();
        }
    }
    /**
    *アプリケーションテキストログに記録する
    *@param logMaker 結果が格納されているLogObjectMaker
    */
    private void writeNgLogToText(SACLogObjectMaker logMaker){
        // Only a result with a failed command produces a line. It names the task, the address and
        // the NG count, which both callers have already raised.
        if (logMaker.getAllCommandSuccess() == false) {
            MessageFormat mfmt = new MessageFormat(res.getString("ExecThread.Error.Write.TextLog"));
            Object[] obj = {logMaker.getTaskName(), logMaker.getIpAddress(),
                            String.valueOf(TaskNGStopChecker.getCurrentNGCount())};

            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Engine", mfmt.format(obj));
        }
    }
    /**
    *結果ログをDBに記録する
    *@param logMaker 結果が格納されているLogObjectMaker
    *@return DBのエラーはfalse
    */
    boolean writeResultLog(SACLogObjectMaker logMaker){
        // The NG count and the text-log line come before the DB write, so they happen even when
        // the write fails. A failed write stops the task through dbErrorStopTask and returns
        // false; callers then return from execute().
        setNGCount(logMaker);
        writeNgLogToText(logMaker);

        if (logMaker.writeLog() == false) {
            dbErrorStopTask(res.getString("ExecThread.Result.DBWriteError"));
            logMaker = null;
            return false;
        }

        return true;
    }

    /**
    * CreateCSVManager呼び出すメソッド
    *
    * @param csvInformation
    * @param saveConfigDataList
    * @param taskName
    * @param userName
    */
    void executeCreateCSV(CreateCSVInformationData csvInformation,
                          ArrayList<SaveConfigData> saveConfigDataList,
                          String taskName, String userName,
                          SACRTTelnetEventListener tlistener){
        // The CSV manager sends its own log lines to the GUI through tlistener.
        CreateCSVManager createCSVManager =
            new CreateCSVManager(csvInformation, saveConfigDataList, taskName, userName);
        createCSVManager.addSACRTTelnetEventListener(tlistener);
        createCSVManager.createCSVData();
    }

    /**タスクを停止する際に呼び出されるメソッド*/
    private void stopTaskFunction(){
        //ログを記録する
        endTaskfunction();
        // The return value of writeResultLog is not used here; the status and error event below
        // follow from the logged results either way.
        writeResultLog(logMaker);

        if(flistener != null){
            flistener.notifyFinish();
        }

        if(taskInfo != null && taskInfo.getStatus() != TaskInfo.ERROR){
            // Unless an earlier failure already set ERROR, the status follows all results of this
            // address.
            if(logMaker.getAllCommandSuccess()){
                this.taskInfo.setStatus(TaskInfo.COMPLETED);
                this.taskInfo.setEndingMessage("");
            }else{
                this.taskInfo.setStatus(TaskInfo.ERROR);
            }
        }

        if(! logMaker.getAllCommandSuccess()){
            fireSACTaskErrorEventToJob();
        }
    }

    /**
     * テルネット時のタスク終了時に処理
     */
    private void endTaskfunction() {
        // Sends the end-of-task line to the GUI and appends it to logMaker, so both have it before
        // the result log is written.
        if(tlistener != null){
            tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,
                                                               res.getString("ExecThread.EndTask") +
                                                               System.getProperty("line.separator"), 1));
        }
        logMaker.addTelnetLog(res.getString("ExecThread.EndTask") + System.getProperty("line.separator"));
    }

    /**
     * デバッグログを出力する
     * @param message メッセージ
     */
    private void writeDebugLog(String message) {
        // All debug lines go to the application text log at information level under the Engine
        // tag.
        SACTextLogWriter.getInstance().writeDebugLog(SACTextLogWriter.LEVEL_INFORMATION, "Engine", message);
    }

    /**
     * デバッグログを出力する
     * @param operationName 操作名
     * @param taskName タスク名
     */
    private void writeOperationDebugLog(String operationName, String taskName) {
        // One line per command built, naming the operation and the task.
        MessageFormat mft = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.Create.ExecuteClass"));
        Object[] obj = {operationName, taskName};
        writeDebugLog(mft.format(obj));
    }

    /**
     * AR260デバッグログを出力する(開始部分)
     */
    private void writeAR260StartDebugLog(String functionName, String ipAddress) {
        // Paired with writeAR260EndDebugLog around each step on the SACHTTPEngine path.
        MessageFormat mft_260Start = new MessageFormat(msgres.getString("DebugLog.SACTransfercommand.Execute.Start"));
        Object[] debugObjectStartLog = {functionName, ipAddress};
        writeDebugLog(mft_260Start.format(debugObjectStartLog));
    }

    /**
     * AR260デバッグログを出力する(完了部分)
     */
    private void writeAR260EndDebugLog(String functionName, String ipAddress, int codeNumber) {
        // codeNumber tells which way the step ended; the same number can mean different exits in
        // different steps.
        MessageFormat mft_260End = new MessageFormat(msgres.getString("DebugLog.SACTransfercommand.Execute.Stop"));
        Object[] debugObjectEndLog = {functionName, ipAddress, String.valueOf(codeNumber)};
        writeDebugLog(mft_260End.format(debugObjectEndLog));
    }

    /**
     * 通常実行時のデバグログ出力
     * @param functionName 機能名
     * @param ipAddress IPアドレス
     * @param codeNumber 状態コード
     */
    private void writeAR260NowExecutingDebuglog(String functionName, String ipAddress, int codeNumber) {
        MessageFormat mft_260Executing = new MessageFormat(msgres.getString("DebugLog.SACTransfercommand.Now.Executing"));
        Object[] debugObjectExecuting = {functionName, ipAddress, String.valueOf(codeNumber)};
        writeDebugLog(mft_260Executing.format(debugObjectExecuting));
    }

    /**
     * 作成されたCreateCSVInformationDataを取得する
     * @param taskName タスク名
     * @param accessManager アクセスマネージャ
     * @return 作成されたCreateCSVInformationData
     * @throws SACException DBアクセス例外発生時
     */
    private CreateCSVInformationData createCreateCSVInformationData(String taskName, AccessManager accessManager)
        throws SACException {
        // Reads the task's CSV and config-save settings. A DB error is thrown to execute(), which
        // stops the task.
        return accessManager.getCSVData(taskName);
    }

    /**
     * 処理開始のログを出力する
     * @param rtTelnetListener テルネットリスナ
     * @param ipAddress ipAddress IPアドレス
     * @param commandMessage コマンド文字列
     */
    private void sendStartTelnetLog(SACRTTelnetEventListener rtTelnetListener,
                                    String ipAddress, String commandMessage) {
        // Start lines always use channel 1, and no time is added.
        SACRTTelnetLogObject rtTelnetLog = null;
        MessageFormat fmt = new MessageFormat(httpRes.getString("Message.Command.Start"));
        Object[] obj = {new String(commandMessage)};

        rtTelnetLog = new SACRTTelnetLogObject(ipAddress,
                                               System.getProperty("line.separator") + fmt.format(obj) +
                                               System.getProperty("line.separator"), 1);

        if (rtTelnetListener != null) {
            rtTelnetListener.notifyTelnetLog(rtTelnetLog);
        }
    }

    /**
     * 処理終了のログを出力する
     * @param rtTelnetListener テルネットリスナ
     * @param ipAddress IPアドレス
     * @param result 結果
     * @param commandMessage コマンド文字列
     */
    public void sendEndTelnetLog(SACRTTelnetEventListener rtTelnetListener,
                                 String ipAddress, boolean result, String commandMessage) {
        SACRTTelnetLogObject rtTelnetLog = null;

        // Both outcomes use the Message.Command.End format with the step name and either the
        // Success or the Error text.
        MessageFormat fmt = new MessageFormat(httpRes.getString("Message.Command.End"));
        Object[] obj = null;

        // The last argument is 1 on success and 2 on failure, as elsewhere in this class where 2
        // goes with errors. The time comes from SACCommonInfo.getDateTime().
        if (result) {
            obj = new Object[] {
                new String(commandMessage),
                new String(httpRes.getString("Message.Command.Success"))};

            rtTelnetLog =
                new SACRTTelnetLogObject(ipAddress,
                                         System.getProperty("line.separator") + fmt.format(obj)
                                         + SACCommonInfo.getDateTime() +
                                         System.getProperty("line.separator") +
                                         System.getProperty("line.separator"), 1);
        } else {
            obj = new Object[] {
                new String(commandMessage),
                new String(httpRes.getString("Message.Command.Error"))};

            rtTelnetLog =
                new SACRTTelnetLogObject(ipAddress,
                                         System.getProperty("line.separator") + fmt.format(obj)
                                         + SACCommonInfo.getDateTime() +
                                         System.getProperty("line.separator") +
                                         System.getProperty("line.separator"), 2);
        }

        // Unlike sendStartTelnetLog, there is no null check here, so callers must pass a listener.
        rtTelnetListener.notifyTelnetLog(rtTelnetLog);
    }

    /**
     * ファイルの絶対パスを取得する
     * @param fileName ファイル名
     * @return 絶対パス
     */
    private String getAbsoluteFilePath(String fileName) {

        //サーバ設定からTFTPのパスを求めて戻す
        SACTransferServerXMLAccess serverXmlAccess = new SACTransferServerXMLAccess();
        // Prefixes the TFTP root from the transfer-server settings: root R and name f.bin give R,
        // the separator, then f.bin. With no server data, the name is returned unchanged.
        serverXmlAccess.readXML();
        SACTransferServerData transferServerData = serverXmlAccess.readServerData();

        if (transferServerData == null) {
            return fileName;
        }

        StringBuilder ret = new StringBuilder();
        // The root comes from getTFTPRootDirPathFromViwer of the server data. The SACHTTPEngine
        // path builds its upload paths from SAC_HOME instead.
        ret.append(transferServerData.getTFTPRootDirPathFromViwer());
        ret.append(SACCommonInfo.FILE_SEPARATOR);
        ret.append(fileName);
        return ret.toString();
    }

    /**
     * タクスの中断を行う
     * @return 中断可能な場合true
     */
    private boolean abortTask() {

        // Marks the task failed and reports it to the job in every case. With exit-on-error it
        // also adds the end-of-task line and returns true, and the caller then writes the result
        // log and moves on to the next address.
        boolean ret = false;

        if (this.taskInfo != null) {
            this.taskInfo.setStatus(TaskInfo.ERROR);
            fireSACTaskErrorEventToJob();
        }

        // Without exit-on-error the caller carries on with the next step of the same address.
        if (this.opeDefine.getExitOperationOccureError()) {
            this.logMaker.setMachineName(defineMachineName);
            endTaskfunction();

            if (this.taskInfo != null && this.taskInfo.getStatus() != TaskInfo.ERROR) {
                this.taskInfo.setStatus(TaskInfo.ERROR);
            }
            fireSACTaskErrorEventToJob();
            ret = true;
        }

        return ret;
    }

    /**
     * リブートモードの修正
     * @param cgRebootInfo コマンドグループ
     * @param mode リブートモード
     * @return 呼び出し可能なリブートはtrue
     */
    private boolean correctRebootMode(CGRebootInfo cgRebootInfo, int mode) {

        boolean ret = true;

        // The requested mode must be supported by the device's command group: 1 needs getUsePref,
        // 2 getUseTemp, 3 and 6 getUseScript, 4 getUseConfigOnly, 5 getUseRebootOnly, 7
        // getUseAppointParam. Any other mode is unsupported.
        switch (mode) {
        case 1:
            if (! cgRebootInfo.getUsePref()) {
                ret = false;
            }
            break;
        case 2:
            if (! cgRebootInfo.getUseTemp()) {
                ret = false;
            }
            break;
        case 3:
        case 6:
            if (! cgRebootInfo.getUseScript()) {
                ret = false;
            }
            break;
        case 4:
            if (! cgRebootInfo.getUseConfigOnly()) {
                ret = false;
            }
            break;
        case 5:
            if (! cgRebootInfo.getUseRebootOnly()) {
                ret = false;
            }
            break;
        case 7:
            if (! cgRebootInfo.getUseAppointParam()) {
                ret = false;
            }
            break;
        default:
            ret = false;
            break;
        }

        return ret;
    }

    /**
     * 転送モードの整合性確認
     * @param cgFileInfo コマンドグルーフ
     * @param fileDefine ファイル定義
     * @return 転送モードが初期化された場合false
     */
    private boolean correctTransferFileMode(CGFileInfo cgFileInfo, SACFileDefine fileDefine) {

        boolean ret = true;

        // Changes fileDefine in place, clearing each file type the command group cannot take, and
        // returns false when none is left. Callers see the cleared modes afterwards.
        if (fileDefine.getTransferFirm() != 0 && (! cgFileInfo.getUseFirm())) {
            fileDefine.setTransferFirm(0);
        }

        if (fileDefine.getTransferPatch() != 0 && (! cgFileInfo.getUsePatch())) {
            fileDefine.setTransferPatch(0);
        }

        if (fileDefine.getTransferHelp() && ! cgFileInfo.getUseHelp()) {
            fileDefine.setTransferHelp(false);
        }

        if (fileDefine.getTransferConfig() != 0 && (! cgFileInfo.getUseConfig())) {
            fileDefine.setTransferConfig(0);
        }

        if (fileDefine.getTransferOtherFile() && (! cgFileInfo.getUseOthers())) {
            fileDefine.setTransferOtherFile(false);
        }

        // Example: firmware mode 3 and config mode 4 on a group without config support. Config
        // becomes 0, firmware stays 3, and true is returned. With firmware support also missing,
        // both become 0 and false is returned.
        if (fileDefine.getTransferFirm() == 0 &&
            fileDefine.getTransferPatch() == 0 &&
            ! fileDefine.getTransferHelp() &&
            fileDefine.getTransferConfig() == 0 &&
            ! fileDefine.getTransferOtherFile()) {

            ret = false;
        }

        return ret;
    }

    /**
     * Closes and releases the Telnet session of the current address.
     */
    private void closeTelnetThread() {
        // Expects an open session. Call it only on the Telnet path after the session was created,
        // because the first line reads this.thread without a check.
        this.thread.disconnect();
        this.thread.stopTelnetThread();
        this.thread.removeListener();
        this.thread.removeSACMsgResListener();
        this.thread.cleanup();
        this.thread = null;
    }

    public void notifyUpdateSacLoginDefine(String loginDefineName) {
        // Passed on only when a finish-task listener is set.
        if (this.sacFinishTaskListener != null) {
            this.sacFinishTaskListener.notifyUpdateLoginDefine(loginDefineName);
        }
    }

    /**
     * コマンドラインからTaskを実行するための各種データセットメソッド
     *
     * @param connectionDefine 接続設定
     * @param fileDefine ファイル設定
     * @param logDefine ログ設定
     * @param loginDefine ログイン設定
     * @param operationDefine オペレーション設定
     * @param rebootDefine リブート設定
     * @param serverDefine サーバ設定
     * @param machineName 機器種別
     */
    public void setSacTaskDataFromCommandLine(SACConnectionDefine connectionDefine,
                                              SACFileDefine fileDefine,
                                              SACLogDefine logDefine,
                                              SACLoginDefine loginDefine,
                                              SACOperationDefine operationDefine,
                                              SACRebootDefine rebootDefine,
                                              SACServerDefine serverDefine,
                                              String machineName) {
        // Must be called before execute(). It supplies the defines that execute() would otherwise
        // load per address, and setting isCommandLineExecute makes execute() skip that loading and
        // the CSV settings. The same defines and one SACLogObjectMaker, named after the first
        // address, serve every address. An empty address list makes elementAt(0) throw.
        this.opeDefine = operationDefine;
        this.fileDefine = fileDefine;
        this.logDefine = logDefine;
        this.serverDefine = serverDefine;
        this.conDefine = connectionDefine;
        this.loginDefine = loginDefine;
        this.rebootDefine = rebootDefine;
        this.defineMachineName = machineName;
        
        // The first address names the single log maker, and its community name is empty, unlike
        // the per-address form that reads it from map.
        logMaker = new SACLogObjectMaker(taskName, ipAddressList.elementAt(0), userName,
                "", "", defineMachineName, "",
                opeDefine, this.fileDefine, this.logDefine, this.serverDefine,
                this.conDefine, this.loginDefine, this.rebootDefine);
        // Clears any commands left from an earlier use of this object.
        execCommands.clear();
        count = 0;

        this.isCommandLineExecute = true;
    }
}
