/*
 * Turns a parsed CommandParameters into an ExecuteTaskData that describes the task to run.
 * createTask stores the parameters, creates the task data and fills it step by step. The task and
 * user names come from defaults, seven define objects are built from the parameters and fixed
 * settings, and the machine group and command group are read through the XML access classes.
 * Several steps do nothing in this command-line path. The task, user and job name setters write
 * straight into the task data, so they work only after createTask; getTaskData returns the result.
 */
package jp.co.cydelix.nms.sac.external;

import java.io.IOException;

import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.AccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACLogDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;
import jp.co.cydelix.nms.sac.definedata.SACServerDefine;
import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;
import jp.co.cydelix.nms.sac.xmlaccess.CGXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.DeviceGroupXMLAccess;

/**
 * コマンドラインの指示通りに実行するタスクの生成を行う。
 */
public class CreateCommandLineTask implements IExecuteMode {
    CommandParameters commandParameters = null;
    static final String DEFAULT_TASK_NAME = "コマンド起動タスク";
    static final String DEFAULT_USER_NAME = "コマンド起動";
    
    /**
     * Null until createTask runs; every create step and each public setter writes into it.
     */
    ExecuteTaskData taskData = null;
    /**
     * Read only by createTaskName; setTaskName changes taskData directly and leaves this field
     * unchanged.
     */
    String taskName = DEFAULT_TASK_NAME;
    AccessManager   accessManager           = null;       // タスクを登録するための変数
    TaskInfo        taskInfo                = null;       // 同上
    String userName = DEFAULT_USER_NAME;
    MachineGroupBase machineGroupBase = null;
    CommandGroupManager cgManager = null;
    String jobName = "";

    /**
     * データ群与え、タスクを実行するための準備を行う。
     * @param commandParameters
     */
    public void createTask(CommandParameters commandParameters) {
        this.commandParameters = commandParameters;
        
        // Must be created before the steps below, because each of them writes into it. Calling
        // createTask again replaces it with a new, empty object.
        taskData = new ExecuteTaskData();
        createTaskName();
        createAccessManager();
        createTaskInfo();
        createTaskDefines();
        createUserName();
        createMachineGroupBase();
        createCommandGroupManager();
        createJobName();
    }

    /**
     * タスク名を生成する。デフォルトのタスク名をそのまま使用し、必要ならsetTaskNameでデフォルト名を上書きする
     */
    void createTaskName() {
        taskData.setTaskName(taskName);
    }

    /**
     * DBアクセス用のマネージャーを生成する。コマンドライン起動では何も行わない。
     */
    void createAccessManager() {
    }

    /**
     * タスク情報オブジェクトを作成する。コマンドライン起動では何も行わない。
     */
    void createTaskInfo() {
    }

    /**
     * タスク設定ファイルを構成する設定項目の作成。コマンドライン引数に適する項目のみ作成する。
     * 作成する(うち○印はコマンドライン引数の対応項目あり）
     *     ・SACOperationDefine ○
     *     ・SACFileDefine ○
     *     ・SACLogDefine
     *     ・SACServerDefine ○
     *     ・SACConnectionDefine
     *     ・SACLoginDefine
     *     ・SACRebootDefine
     * 上記は必ず作成される。ただし、内部項目は必要な分のみ設定する。
     */
    void createTaskDefines() {
        createSacOperationDefine();
        createSacFileDefine();
        createSacLogDefine();
        createServerDefine();
        createSacConnectionDefine();
        createSacLoginDefine();
        createSacRebootDefine();
    }

    /**
     * ユーザー名を生成する。
     * デフォルトの表示名をそのまま使用し、必要ならsetUserNameでデフォルト名を上書きする。
     */
    void createUserName() {
        taskData.setUserName(userName);
    }

    /**
     * 機器グループを新しく作成する。
     * グループ設定ファイルから取得する。
     */
    void createMachineGroupBase() {
        DeviceGroupXMLAccess dgXMLAccess;
        try {
            // If reading the group settings throws IOException, the stack trace is printed, the
            // machine group is left unset and createTask continues.
            dgXMLAccess = new DeviceGroupXMLAccess();
            taskData.setMachineGroupBase(dgXMLAccess.getMachineGroupBase());
        } catch (IOException ioe) {
            // FIXME:ここでエラー表示を入れること
            System.out.println("--- Error occured.(createMachineGroupBase())");
            ioe.printStackTrace();
        }
    }

    /**
     * コマンドグループ情報を新しく作成する。
     * グループ設定ファイルから取得する。
     */
    void createCommandGroupManager() {
        CGXMLAccess cgXMLAccess;
        try {
            // Unlike the machine group step, an IOException here is rethrown as
            // IllegalStateException. createTask then stops before createJobName, and taskData
            // stays partly filled.
            cgXMLAccess = new CGXMLAccess();
            taskData.setCommandGroupManager(cgXMLAccess.getCommandGroupManager());
        } catch (IOException ioe) {
            // FIXME:ここでエラー表示を入れること
            System.out.println("--- Error occured.(createCommandGroupManager())");
            ioe.printStackTrace();
            throw new IllegalStateException("command group settings could not be read", ioe);
        }
    }

    /**
     * ジョブ名を生成する。デフォルトを使用する。
     * コマンドライン引数ではジョブ使用までは行わないので何も行わない。
     */
    void createJobName() {
    }
    
    /**
     * タスク名を変更する。
     * @param taskName
     */
    public void setTaskName(String taskName) {
        // taskData must exist, so this works only after createTask; called earlier, it throws
        // NullPointerException.
        taskData.setTaskName(taskName);
    }

    /**
     * ユーザー名を変更する。
     * @param userName
     */
    public void setUserName(String userName) {
        taskData.setUserName(userName);
    }

    /**
     * ジョブ名を変更する。
     * @param jobName
     */
    public void setJobName(String jobName) {
        taskData.setJobName(jobName);
    }

    /**
     * Sac動作に関る設定を、コマンドライン引数のパラメータから行う。
     * @return boolean
     */
    boolean createSacOperationDefine() {
        boolean result = true;

        SACOperationDefine operationDefine = new SACOperationDefine();
        
        // 実行モードから動作設定を行う
        if( commandParameters.getExecuteMode() == EXECUTE_MODE_TYPE.MODE_TRANSFER ) {
            operationDefine.setTransferFiles(true);
        } else if( commandParameters.getExecuteMode() == EXECUTE_MODE_TYPE.MODE_GET_VERSION ) {
            operationDefine.setCheckVersion(true);
        }

        // ライセンスの指示があればライセンス登録。
        if( commandParameters.isEnableLicenseFlag() ) {
            operationDefine.setEnableRel(true);
        }
        
        // 再起動の指示があれば再起動を実行する。
        if( commandParameters.isExecuteRebootFlag() ) {
            operationDefine.setRebootAfterDownload(true);
        }
        
        // エラーが出力された場合に停止する。
        if( commandParameters.isErrorStopFlag() ) {
            // errorStopFlag is true unless "-n" was given, so by default the task exits on an
            // error.
            operationDefine.setExitOperationOccureError(true);
        }
        
        // PingReplyの設定値を0に変更しておく
        operationDefine.setPingReply(SACOperationDefine.PING_NO_REPLY_PING);
            
        // 以上の干渉情報をセットする
        taskData.setSACOperationDefine(operationDefine);
        
        return result;
    }

    /**
     * Maps the mode and "-s" to a transfer setting. Transfer mode with "-s" gives
     * TRANS_YES_SET_PREF; transfer mode without "-s", or version mode, gives TRANS_YES_SET_NO;
     * UNKNOWN leaves it unset. Always returns true.
     */
    boolean createSacFileDefine() {
        boolean result = true;

        SACFileDefine fileDefine = new SACFileDefine();

        // 実行モードからファイル転送設定を行う
        if( commandParameters.getExecuteMode() == EXECUTE_MODE_TYPE.MODE_TRANSFER ) {
            if( commandParameters.isSetBootCommandFlag() ) {
                // 起動設定を実行
                fileDefine.setTransferFirm(SACFileDefine.TRANS_YES_SET_PREF);
            } else {
                // ファイル転送のみ行う
                fileDefine.setTransferFirm(SACFileDefine.TRANS_YES_SET_NO);
            }
        } else if( commandParameters.getExecuteMode() == EXECUTE_MODE_TYPE.MODE_GET_VERSION ) {
            // バージョン取得モードでも、とりあえずファイル転送のみ行う
            fileDefine.setTransferFirm(SACFileDefine.TRANS_YES_SET_NO);
        }
        
        // 転送ファイル名をセットする
        fileDefine.setFirmFileName(commandParameters.getTransferFileName());

        // デフォルトで書き込む
        fileDefine.setFirmVersion("1");
        
        // 以上の干渉情報をセットする
        taskData.setSACFileDefine(fileDefine);
        
        return result;
    }

    /**
     * Builds log settings with both the telnet log and the result log turned off, whatever the
     * command line says. Always returns true.
     */
    boolean createSacLogDefine() {
        boolean result = true;
        
        SACLogDefine logDefine = new SACLogDefine();
        
        // このコマンドでは常に下記設定は無効に変更する
        logDefine.setSaveTelnetLog(false);
        logDefine.setSaveResultLog(false);
        
        // 以上の干渉情報をセットする
        taskData.setSACLogDefine(logDefine);

        return result;
    }

    /**
     * Copies the server address, protocol and port into a server define. Always returns true.
     */
    boolean createServerDefine() {
        boolean result = true;

        // The protocol names are compared ignoring case. Any other name, such as "scp", makes no
        // setServerProtocol call, but address and port are still set.
        SACServerDefine serverDefine = new SACServerDefine();
        
        // IPアドレスの設定を行う
        serverDefine.setServerAddress(commandParameters.getServerIpAddress());

        // プロトコルの設定を行う
        if( commandParameters.getTransferProtocolName().equalsIgnoreCase("tftp") ) {
            serverDefine.setServerProtocol(SACServerDefine.PROTOCOL_TFTP);
        } else if( commandParameters.getTransferProtocolName().equalsIgnoreCase("http") ) {
            serverDefine.setServerProtocol(SACServerDefine.PROTOCOL_HTTP);
        } else if( commandParameters.getTransferProtocolName().equalsIgnoreCase("ftp") ) {
            serverDefine.setServerProtocol(SACServerDefine.PROTOCOL_FTP);
        }
        
        // ポート番号の設定を行う
        serverDefine.setServerPort(commandParameters.getServerPortNumber());

        // 以上の干渉情報をセットする
        taskData.setSACServerDefine(serverDefine);
        
        return result;
    }

    /**
     * Stores a connection define with its own defaults untouched. Always returns true.
     */
    boolean createSacConnectionDefine() {
        boolean result = true;

        SACConnectionDefine connectionDefine = new SACConnectionDefine();
        
        // このコマンドでは本クラスの変更は行わない
        
        // 以上の干渉情報をセットする
        taskData.setSACConnectionDefine(connectionDefine);
        
        return result;
    }

    /**
     * The telnet login values are fixed literals set below, not taken from the command line.
     * Always returns true.
     */
    boolean createSacLoginDefine() {
        boolean result = true;

        SACLoginDefine loginDefine = new SACLoginDefine();
        loginDefine.setTelnetLoginName("manager");
        loginDefine.setTelnetLoginPassword("friend");
        
        // 以上の干渉情報をセットする
        taskData.setSACLoginDefine(loginDefine);

        return result;
    }

    /**
     * The reboot mode is always REBOOT_ONLY; "-r" affects only rebootAfterDownload in the
     * operation define. Always returns true.
     */
    boolean createSacRebootDefine() {
        boolean result = true;

        SACRebootDefine rebootDefine = new SACRebootDefine();
        rebootDefine.setRebootMode(SACRebootDefine.REBOOT_ONLY);
        
        // 以上の干渉情報をセットする
        taskData.setSACRebootDefine(rebootDefine);

        return result;
    }
    
    /**
     * Null before createTask. After a failed command group read, it holds the partly filled data
     * built so far.
     */
    public ExecuteTaskData getTaskData() {
        return taskData;
    }
}
