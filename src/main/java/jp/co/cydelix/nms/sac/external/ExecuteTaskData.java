/*
 * Holds everything one command-line task run needs, as a plain mutable bean with one getter and
 * setter per field and no other logic. taskName and userName both start as the same fixed
 * command-launch label, jobName starts as an empty string, and every other field starts null until
 * its setter is called. Setters store the given reference unchecked and getters return it
 * unchanged. SacCommand.main calls these getter names on the task data from CreateCommandLineTask:
 * the first seven values build the SACTaskThread, then the seven SAC definitions are passed to it
 * together.
 */
package jp.co.cydelix.nms.sac.external;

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

/**
 * コンソール実行時に作成するタスクデータクラスです。<BR>
 */
public class ExecuteTaskData {

    /** タスク名 */
    String taskName = "コマンド起動";
    /** 実行するデータベースのアクセスマネージャ */
    AccessManager accessManager = null;
    /** タスク情報 */
    TaskInfo taskInfo = null;
    /** コマンド起動を表すユーザ名 */
    String userName = "コマンド起動";
    /** 機種グループ基本管理クラス */
    MachineGroupBase machineGroupBase = null;
    /** コマンドグループ管理クラス */
    CommandGroupManager commandGroupManager = null;
    /** ジョブ名 */
    String jobName = "";
    /** SAC接続定義クラス */
    SACConnectionDefine connectionDefine = null;
    /** SACファイル定義クラス */
    SACFileDefine fileDefine = null;
    /** SACログ定義クラス */
    SACLogDefine logDefine = null;
    /** SACログイン定義クラス */
    SACLoginDefine loginDefine = null;
    /** SAC動作定義クラス */
    SACOperationDefine operationDefine = null;
    /** SAC再起動定義クラス */
    SACRebootDefine rebootDefine = null;
    /** SACサーバ定義クラス */
    SACServerDefine serverDefine = null;

    /**
     * タスク名を取得します。<BR>
     * @return タスク名
     */
    public String getTaskName() {
        // Returns the fixed command-launch label unless setTaskName replaced it.
        return this.taskName;
    }

    /**
     * タスク名を設定します。<BR>
     * @param taskName タスク名
     */
    public void setTaskName(String taskName) {
        // Accepts null or any string; the default label is then gone.
        this.taskName = taskName;
    }

    /**
     * 実行するデータベースのアクセスマネージャを取得します。<BR>
     * @return アクセスマネージャ
     */
    public AccessManager getAccessManager() {
        // Null until setAccessManager is called, since the field starts null.
        return this.accessManager;
    }

    /**
     * 実行するデータベースのアクセスマネージャを設定します。<BR>
     * @param accessManager アクセスマネージャ
     */
    public void setAccessManager(AccessManager accessManager) {
        // Stores the reference itself, so every reader shares the same manager instance.
        this.accessManager = accessManager;
    }

    /**
     * タスク情報を取得します。<BR>
     * @return タスク情報
     */
    public TaskInfo getTaskInfo() {
        // Null until set; SacCommand passes it unchecked to the thread constructor.
        return this.taskInfo;
    }

    /**
     * タスク情報を設定します。<BR>
     * @param taskInfo タスク情報
     */
    public void setTaskInfo(TaskInfo taskInfo) {
        // No validation, so a null here reaches the task thread as null.
        this.taskInfo = taskInfo;
    }

    /**
     * コマンド起動を表すユーザ名を取得します。
     * @return コマンド起動を表すユーザ名
     */
    public String getUserName() {
        // Defaults to the same literal as taskName, but it is a separate field.
        return this.userName;
    }

    /**
     * コマンド起動を表すユーザ名を設定します。
     * @param userName コマンド起動を表すユーザ名
     */
    public void setUserName(String userName) {
        // Changing the user name leaves taskName untouched.
        this.userName = userName;
    }

    /**
     * 機種グループ基本管理クラスを取得します。<BR>
     * @return 機種グループ基本管理クラス
     */
    public MachineGroupBase getMachineGroupBase() {
        // Null until setMachineGroupBase is called.
        return this.machineGroupBase;
    }

    /**
     * 機種グループ基本管理クラスを設定します。<BR>
     * @param machineGroupBase 機種グループ基本管理クラス
     */
    public void setMachineGroupBase(MachineGroupBase machineGroupBase) {
        // Stored as given; null is accepted.
        this.machineGroupBase = machineGroupBase;
    }

    /**
     * コマンドグループ管理クラスを取得します。<BR>
     * @return コマンドグループ管理クラス
     */
    public CommandGroupManager getCommandGroupManager() {
        // Null until setCommandGroupManager is called.
        return this.commandGroupManager;
    }

    /**
     * コマンドグループ管理クラスを設定します。<BR>
     * @param commandGroupManager コマンドグループ管理クラス
     */
    public void setCommandGroupManager(CommandGroupManager commandGroupManager) {
        // Stored as given; null is accepted.
        this.commandGroupManager = commandGroupManager;
    }

    /**
     * ジョブ名を取得します。<BR>
     * @return ジョブ名
     */
    public String getJobName() {
        // Starts as an empty string, so this is non-null unless setJobName(null) was called.
        return this.jobName;
    }

    /**
     * ジョブ名を設定します。<BR>
     * @param jobName ジョブ名
     */
    public void setJobName(String jobName) {
        // A null argument replaces the empty-string default.
        this.jobName = jobName;
    }

    /**
     * SAC接続定義クラスを取得します。<BR>
     * @return SAC接続定義クラス
     */
    public SACConnectionDefine getSACConnectionDefine() {
        // First of the seven definitions SacCommand hands to setSacTaskDataFromCommandLine.
        return this.connectionDefine;
    }

    /**
     * SAC接続定義クラスを設定します。<BR>
     * @param connectionDefine SAC接続定義クラス
     */
    public void setSACConnectionDefine(SACConnectionDefine connectionDefine) {
        // Stored as given; null is accepted.
        this.connectionDefine = connectionDefine;
    }

    /**
     * SACファイル定義クラスを取得します。<BR>
     * @return SACファイル定義クラス
     */
    public SACFileDefine getSACFileDefine() {
        // Second argument to setSacTaskDataFromCommandLine in SacCommand.
        return this.fileDefine;
    }

    /**
     * SACファイル定義クラスを設定します。<BR>
     * @param fileDefine SACファイル定義クラス
     */
    public void setSACFileDefine(SACFileDefine fileDefine) {
        this.fileDefine = fileDefine;
    }

    /**
     * SACログ定義クラスを取得します。<BR>
     * @return SACログ定義クラス
     */
    public SACLogDefine getSACLogDefine() {
        // Third argument there; null until set.
        return this.logDefine;
    }

    /**
     * SACログ定義クラスを設定します。<BR>
     * @param logDefine SACログ定義クラス
     */
    public void setSACLogDefine(SACLogDefine logDefine) {
        this.logDefine = logDefine;
    }

    /**
     * SACログイン定義クラスを取得します。<BR>
     * @return SACログイン定義クラス
     */
    public SACLoginDefine getSACLoginDefine() {
        // Fourth argument there; null until set.
        return this.loginDefine;
    }

    /**
     * SACログイン定義クラスを設定します。<BR>
     * @param loginDefine SACログイン定義クラス
     */
    public void setSACLoginDefine(SACLoginDefine loginDefine) {
        this.loginDefine = loginDefine;
    }

    /**
     * SAC動作定義クラスを取得します。<BR>
     * @return SAC動作定義クラス
     */
    public SACOperationDefine getSACOperationDefine() {
        // Fifth argument there; null until set.
        return this.operationDefine;
    }

    /**
     * SAC動作定義クラスを設定します。<BR>
     * @param operationDefine SAC動作定義クラス
     */
    public void setSACOperationDefine(SACOperationDefine operationDefine) {
        this.operationDefine = operationDefine;
    }

    /**
     * SAC再起動定義クラスを取得します。<BR>
     * @return SAC再起動定義クラス
     */
    public SACRebootDefine getSACRebootDefine() {
        // Sixth argument there; null until set.
        return this.rebootDefine;
    }

    /**
     * SAC再起動定義クラスを設定します。<BR>
     * @param rebootDefine SAC再起動定義クラス
     */
    public void setSACRebootDefine(SACRebootDefine rebootDefine) {
        this.rebootDefine = rebootDefine;
    }

    /**
     * SACサーバ定義クラスを取得します。<BR>
     * @return SACサーバ定義クラス
     */
    public SACServerDefine getSACServerDefine() {
        // Seventh definition; the target machine name follows it in that call.
        return this.serverDefine;
    }

    /**
     * SACサーバ定義クラスを設定します。<BR>
     * @param serverDefine SACサーバ定義クラス
     */
    public void setSACServerDefine(SACServerDefine serverDefine) {
        // Last setter; no field depends on another, so setters may run in any order.
        this.serverDefine = serverDefine;
    }
}
