/*
 * Switches a telnet session between user, privileged and configure modes by sending one mode
 * command and waiting for the reply. Each change method stores the thread and calls
 * executeCommand, which resets the shared flags, sends the command and blocks in the base class
 * execute. Meanwhile the registered listener passes each received chunk to
 * changeMode_notifyTelnetEngine, which answers a password prompt and sets result and waitFlag on
 * an error or success marker. addTelnetListener has to be called on the thread first, since that
 * handler is what sets waitFlag and result; nowMode records the mode implied by the last change.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

public class ChangeMode extends SACTelnetCommandBase {

    /**
     * Modes kept in nowMode; the four change methods set them from their own outcome, without
     * reading the mode back from the device.
     */
    public enum AWPULUS_MODE {
        NORMAL,
        SPECIAL_PRIVILEGE_EXEC,
        GLOBAL_CONFIG
    }

    // 通信スレッド
    SACTelnetThread thread = null;

    // Telnet通信受信完了フラグ
    boolean receiveTelnetReply = false;

    // Telnetからの受信メッセージを一時的に格納
    private String tempReceiveMessage = "";

    // モード変更の実行結果
    boolean result = false;

    // Telnetが切断されたか否か
    boolean disconnectTelnet = false;

    // Admin(特権実行)モードに変更するコマンド文字列
    String changeAdminModeCommand = "enable";

    // 通常モードに変更するコマンド文字列
    String changeNormalModeCommand = "disable";

    // Configure(設定実行)モードに変更するコマンド文字列
    String changeConfigureModeCommand = "configure terminal";

    // Configureモード(設定実行)モードからAdmin(特権実行)モードに変更するコマンド文字列
    String changeModeFromConfigureToAdminCommand = "end";

    // Admin(特権実行)モードに変更するコマンドを実行した結果、特権モードのパスワードを要求してくる文字列
    String[] replyMsgBeforeChangeAdminCommand = { "Password:" };

    // 指定のモードに変更したことが確認でき、モード変更が成功したことを確認するための文字列
    // The default "#" ends the privileged and configure prompts, the marker every caller sets. An
    // empty marker would match the echo of the command at once.
    String[] replyMsgChangeSuccess = { "#" };

    // エラーが発生した、あるいは指定のプロトコルコマンドが見つからないことを判断するための文字列
    String[] errorMsg = { "Error", "are unable to perform this action" };

    // 現在のTelnetモード
    AWPULUS_MODE nowMode = AWPULUS_MODE.NORMAL;

    /**
     * Created on the first addTelnetListener call and reused afterwards, so registering on another
     * thread still routes replies to this same object.
     */
    ChangeMode_SACTelnetMessageListener telnetMessageListener = null;

    public ChangeMode(String machineName, SACLoginDefine loginDefine) {
        super(machineName, loginDefine);
    }

    /**
     * Clears whatever listener the thread holds before adding this one, so only this command's
     * handler receives the replies; an exception from either call is swallowed and the method
     * returns normally.
     */
    public void addTelnetListener(SACTelnetThread thread) {
        try {
            // SACTelnetMessageListenerの削除
            thread.removeThreadEventListener();

            // 初回に実行した場合
            if (telnetMessageListener == null) {
                telnetMessageListener = new ChangeMode_SACTelnetMessageListener(this);
            }

            // SACTelnetMessageListenerの登録
            thread.addThreadEventListener(telnetMessageListener);
        } catch (Exception e) {
            // 例外は無視する
        }
    }

    public AWPULUS_MODE getNowTelnetLoginMode() {
        return nowMode;
    }

    // モード変更に使用する文字列の設定メソッド群
    public void setChangeAdminModeCommand(String changeAdminModeCommand) {
        this.changeAdminModeCommand = changeAdminModeCommand;
    }

    public void setChangeNormalModeCommand(String changeNormalModeCommand) {
        this.changeNormalModeCommand = changeNormalModeCommand;
    }

    public void setChangeConfigureModeCommand(String changeConfigureModeCommand) {
        this.changeConfigureModeCommand = changeConfigureModeCommand;
    }

    public void setchangeModeFromConfigureToAdminCommand(String changeModeFromConfigureToAdminCommand) {
        this.changeModeFromConfigureToAdminCommand = changeModeFromConfigureToAdminCommand;
    }

    public void setReplyMsgBeforeChangeAdminCommand(String[] replyMsgBeforeChangeAdminCommand) {
        this.replyMsgBeforeChangeAdminCommand = replyMsgBeforeChangeAdminCommand;
    }

    public void setReplyMsgChangeSuccess(String[] replyMsgChangeSuccess) {
        this.replyMsgChangeSuccess = replyMsgChangeSuccess;
    }

    public void setErrorMsg(String[] errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Adminモードへ変更
     */
    public boolean changeAdminMode(SACTelnetThread _thread) {
        thread = _thread;

        boolean exec_result = executeCommand(changeAdminModeCommand);

        // The returned value is result, the listener's verdict, while nowMode also needs
        // executeCommand to have returned true; on failure nowMode falls back to the normal mode
        // the command was sent from.
        if (exec_result && result) {
            nowMode = AWPULUS_MODE.SPECIAL_PRIVILEGE_EXEC;
        } else {
            nowMode = AWPULUS_MODE.NORMAL;
        }

        return result;
    }

    /**
     * UserModeへ変更(Admin(特権実行)モードより下位の階層のモード)
     */
    public boolean changeNormalMode(SACTelnetThread _thread) {
        thread = _thread;

        boolean exec_result = executeCommand(changeNormalModeCommand);

        // Failure assumes the session stayed privileged; for example a timeout after disable sets
        // nowMode to SPECIAL_PRIVILEGE_EXEC even if it was NORMAL before.
        if (exec_result && result) {
            nowMode = AWPULUS_MODE.NORMAL;
        } else {
            nowMode = AWPULUS_MODE.SPECIAL_PRIVILEGE_EXEC;
        }

        return result;
    }

    /**
     * Configureモード(設定実行)へ変更
     *
     */
    public boolean changeConfigureMode(SACTelnetThread _thread) {
        thread = _thread;

        boolean exec_result = executeCommand(changeConfigureModeCommand);

        // Failure assumes the privileged mode from which configure terminal is issued.
        if (exec_result && result) {
            nowMode = AWPULUS_MODE.GLOBAL_CONFIG;
        } else {
            nowMode = AWPULUS_MODE.SPECIAL_PRIVILEGE_EXEC;
        }

        return result;
    }

    /**
     * AdminMode(特権実行)へ変更<br>
     * Configureモード(設定実行)内にいる場合のみ有効
     *
     */
    public boolean changeAdminModeFromConfigure(SACTelnetThread _thread) {
        thread = _thread;

        boolean exec_result = executeCommand(changeModeFromConfigureToAdminCommand);

        // Failure leaves nowMode at GLOBAL_CONFIG, the mode end is sent from.
        if (exec_result && result) {
            nowMode = AWPULUS_MODE.SPECIAL_PRIVILEGE_EXEC;
        } else {
            nowMode = AWPULUS_MODE.GLOBAL_CONFIG;
        }

        return result;
    }

    public boolean executeCommand(String commandString) {
        // Needs thread to have been set by one of the change methods; the timeout count is read
        // from the thread again on each command.
        setTimeoutCount(thread.getTelnetTimeoutCount());

        // Telnet通信完了待ちの設定
        waitFlag = false;
        // result and the reply buffer are cleared before the command goes out, along with
        // waitFlag, so a reply that arrives during sendCommand is judged for this command and can
        // still end the wait.
        result = false;
        tempReceiveMessage = "";

        // コマンドの送信
        thread.sendCommand(commandString);

        // SACTelnetCommandBaseのexecuteメソッド(taskの実行完了を待つ)
        if (!disconnectTelnet && super.execute(thread)) {
            // disconnectTelnet is never reset in this class, so after one disconnect every later
            // call still sends its command but returns false without waiting.
            return true;
        }

        return false;
    }

    /**
     * SACTelnetEngineからの通知をチェック
     */
    public void changeMode_notifyTelnetEngine(String message) {

        // タイムアウトによる監視タイマーをクリア
        clearwaitTimerCount();

        // ログインモジュールとして受信したTelnetログをログ出力部に通知
        SACRTTelnetLogObject rtTelnetObject = null;

        // 受信メッセージのエスケープシーケンスを除去
        String receiveMessage = "";
        // Only when isEscapeSequence matches are the first three characters dropped; the stripped
        // text is what gets logged and matched.
        if (isEscapeSequence(message)) {
            receiveMessage = message.substring(3);
        } else {
            receiveMessage = message;
        }
        rtTelnetObject = new SACRTTelnetLogObject(thread.getHostName(), receiveMessage, 1);

        if (rtTelnetListener != null) {
            rtTelnetListener.notifyTelnetLog(rtTelnetObject);
        }

        // While useSecureNow is set, chunks are logged but not accumulated or matched, until one
        // contains the thread's prompt string.
        if (useSecureNow) {
            // 受信メッセージにプロンプト文字列が含まれていれば暗号化通信中の状態を解除
            if (receiveMessage.indexOf(thread.getPromptString()) != -1) {
                useSecureNow = false;
            }
            return;
        }

        // 受信メッセージを蓄積
        tempReceiveMessage += receiveMessage;

        // エラーメッセージを検出
        if (isExistMessage(tempReceiveMessage, errorMsg)) {
            // Errors are checked before the password prompt and the success marker, so a buffer
            // holding both Error and # ends the command as failed.
            result = false;
            waitFlag = true;
            return;
        }

        // 変更前に表示されるパスワードを入力
        if (isExistMessage(tempReceiveMessage, replyMsgBeforeChangeAdminCommand)) {
            // The buffer is cleared before the password is sent so the same Password: text is not
            // matched again; e.g. enable followed by Password: sends the operator password, then a
            // later prompt ending in # sets result true.
            tempReceiveMessage = "";
            thread.sendCommand(loginDefine.getTelnetOperatorPassword());
            return;
        }

        // 変更完了を検出
        if (isExistMessage(tempReceiveMessage, replyMsgChangeSuccess)) {
            // The marker may appear anywhere in the accumulated buffer, not only at its end.
            result = true;
            waitFlag = true;
            return;
        }
    }

    /**
     * 引数で指定された文字列のいずれかが存在するかチェック
     * 
     * @param srcMessage 調査対象文字列
     * @param words 探し出す文字列群
     * @return いずれかの文字列が存在する場合はtrue
     */
    boolean isExistMessage(String srcMessage, String[] words) {
        // Linear scan with indexOf that returns on the first word found; an empty words array
        // always yields false.
        for (int i = 0; i < words.length; i++) {
            if (srcMessage.indexOf(words[i]) != -1) {
                // 指定文字列が見つかったことを通知
                return true;
            }
        }
        return false;
    }

    /**
     * SACTelnetEngineからの切断通知を通知
     */
    public void changeMode_notifyDisconnectTelnet() {
        // Setting waitFlag ends a wait in progress; result is left as it is, so that command
        // reports false unless a success marker already arrived.
        disconnectTelnet = true;
        waitFlag = true;
    }
}
