/*
 * Holds the settings for one telnet command run: task name, login-command and command file paths,
 * target host, login credentials and extra input strings. The values are plain strings kept in
 * public fields and also reachable through getters and setters, so both routes change the same
 * state. Nothing is validated or copied on the way in.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

public class SACTelnetCommandObject {
    // タスク名
    public String taskName = "";

    // ログインコマンド設定ファイル
    public String loginCommandFilePath = "";
    // コマンドファイルのパス名
    public String commandFilePath = "";

    // 接続先ホスト
    public String hostName = "";
    // ログイン名
    public String loginName = "";
    // ログインパスワード
    public String loginPassword            = "";

    // 追加情報(Telnet接続後)
    public String afterTelnetConnectString = "";
    /**
     * Like afterTelnetConnectString, these stay empty strings until a setter or a direct
     * assignment changes them, so readers see "" rather than null when a value is unset.
     */
    public String afterInputLoginName      = "";
    public String afterInputPassword       = "";

    /**
     * Sets only the task name and the two file paths; host, login name, password and the
     * after-strings keep their empty defaults. Null arguments are stored as given.
     */
    public SACTelnetCommandObject(String taskName, String loginCommandFilePath,
                               String commandFilePath) {
        this.taskName = taskName;
        this.loginCommandFilePath = loginCommandFilePath;
        this.commandFilePath = commandFilePath;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getLoginCommandFilePath() {
        return loginCommandFilePath;
    }

    public void setLoginCommandFilePath(String loginCommandFilePath) {
        this.loginCommandFilePath = loginCommandFilePath;
    }

    public String getCommandFilePath() {
        return commandFilePath;
    }

    public void setCommandFilePath(String commandFilePath) {
        this.commandFilePath = commandFilePath;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * The password is read here, while its setter is named setLoginPassword.
     */
    public String getPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getAfterTelnetConnectString() {
        return afterTelnetConnectString;
    }

    public void setAfterTelnetConnectString(String afterTelnetConnectString) {
        this.afterTelnetConnectString = afterTelnetConnectString;
    }

    public String getAfterInputLoginName() {
        return afterInputLoginName;
    }

    public void setAfterInputLoginName(String afterInputLoginName) {
        this.afterInputLoginName = afterInputLoginName;
    }

    public String getAfterInputPassword() {
        return afterInputPassword;
    }

    public void setAfterInputPassword(String afterInputPassword) {
        this.afterInputPassword = afterInputPassword;
    }
}
