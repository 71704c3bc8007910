/*
 * Changes the telnet login password and/or the privileged operator password by driving the
 * device's interactive password dialogue, then stores the new passwords in the login DB.
 * createCommandList must run first, since it reads old and new passwords from loginDefine and
 * decides which changes execute performs. execute changes the user password, then enters
 * privileged mode and changes that one, rolling the user password back if the second part fails.
 * Each dialogue step goes through isExecuteSendCommandResult, which primes successString,
 * sendString and the buffer, sends one line and blocks until
 * changeTelnetPassword_notifyTelnetEngine sets result and waitFlag.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class ChangeTelnetPassword extends SACTelnetCommandBase implements IChangeTelnetPassword {

    /**
     * UPDATE_ERROR comes only from a last step that saw passwd: done together with an error
     * string; CHANGE_ADMIN_MODE_ERROR means enable failed before any admin dialogue; other
     * failures are CHANGE_PASSWORD_ERROR.
     */
    private enum CHANGE_PASSWORD_RESULT {
        ALL_SUCCESS, UPDATE_ERROR, CHANGE_PASSWORD_ERROR, CHANGE_ADMIN_MODE_ERROR
    };

    // 通常モードを変更するか
    private boolean isChangeUserPassword = false;

    // 通常モードの旧パスワード
    private String oldUserPassword = "";

    // 通常モードの新パスワード
    private String newUserPassword = "";

    // 特権モードを変更するか
    private boolean isChangeAdminPassword = false;

    // 特権モードの旧パスワード
    private String oldAdminPassword = "";

    // 特権モードの新パスワード
    private String newAdminPassword = "";

    // 特権モードのプロンプトのチェック用文字列
    private String adminPromptString = "";

    // パスワード変更コマンド
    private static final String CHANGE_PASSWORD_COMMAND = "password";

    // 通常モードから特権モードに変更する際のコマンド
    private static final String CHANGE_ADMIN_COMMAND = "enable";

    /**
     * Sent by changeUserMode to leave privileged mode, after which the > prompt is awaited.
     */
    private static final String CHANGE_ADMIN_QUIT = "quit";

    /**
     * Reply awaited after enable, before the operator password is sent.
     */
    private static final String REQUEST_TYPE_PASSWORD = "Password:";

    // 旧のパスワードの入力を求める文字列
    private static final String REPLY_OLD_PASSWORD = "Old password:";

    // 新パスワードの入力を求める文字列
    private static final String REPLY_NEW_PASSWORD = "New password:";

    // 新パスワードの再入力を求める文字列
    private static final String REPLY_RETYPE_NEW_PASSWORD = "Retype new password:";

    // パスワードを同期させるか否か
    private static final String REPLY_SYNCHRONIZED_QUESTION = "(y/n): ";

    // 他ユーザがパスワードを変更中の場合、ロック解放を待っていいか否か
    private static final String REPLY_LOCK_QUESTION = "Wait for lock to be released?";

    // 問いかけに対してYを入力する文字列
    private static final String SEND_STRING_Y = "y";

    // 問いかけに対してNを入力する文字列
    private static final String SEND_STRING_N = "n";

    // IPアドレス
    private String ipAddress = "";

    // 通信スレッド
    private SACTelnetThread thread = null;

    // Telnetの切断有無
    private boolean disconnectTelnet = false;

    // Telnetからの受信文字列を一時的に格納する文字列変数
    private String tempReceiveMessage = "";

    // 返信チェック成功時の文字列
    private String successString = "";

    // 送信した文字列
    private String sendString = "";

    // 送信した文字列のエコーを受信済みかどうか
    private boolean alreadyReceiveSendString = false;

    // エラー時の文字列一覧
    private final String errorStringList[] = { "Can't execute this command in standby BCU.", "Permission denied",
            "Please enter a longer password.", "Unusual capitalization, control characters or digits are suggested.",
            "Mismatch; try again, EOF to quit.", "unknown group user.", "unknown user", "failed to copy",
            "Password files are mismatch between Current and", "Can't access to",
            "Software version mismatch between Current and", "no changes made", "Wait for lock to be released?",
            "Sorry" };

    // 実行した文字列が成功したか否か
    private boolean result = false;

    // 現在の特権モードか否か
    boolean isAdminMode = false;

    public ChangeTelnetPassword(String machineName, SACLoginDefine loginDefine) {
        super(machineName, loginDefine);
    }

    /**
     * A fresh listener object is registered on each call, after removing the thread's current one;
     * exceptions from either step are swallowed.
     */
    public void addTelnetListener(SACTelnetThread thread) {
        try {
            // SACTelnetMessageListenerの削除
            thread.removeThreadEventListener();

            // SACTelnetMessageListenerの登録
            thread.addThreadEventListener(new ChangeTelnetPassword_SACTelnetMessageListener(this));
        } catch (Exception e) {
            // 例外は無視する
        }
    }

    /**
     * 特権モード時のプロンプト文字列変更通知メソッド
     * 
     * @param _adminPromptString 特権モード時のプロンプト文字列
     */
    public void setAdminPromptString(String _adminPromptString) {
        // Used both as the success marker when entering privileged mode and as the prompt awaited
        // at the end of the admin dialogue; if left empty those steps succeed on any reply without
        // an error string.
        this.adminPromptString = _adminPromptString;
    }

    /**
     * Returns true only when every requested change succeeded and the DB write went through; with
     * neither change requested it still logs success, clears the change flag and writes
     * loginDefine.
     */
    @Override
    public boolean execute(SACTelnetThread _thread) {
        this.thread = _thread;
        // The timeout count is taken from the thread once and used by every step below.
        setTimeoutCount(thread.getTelnetTimeoutCount());

        // 通常モードパスワード変更結果
        CHANGE_PASSWORD_RESULT resultChangeUserMode = CHANGE_PASSWORD_RESULT.ALL_SUCCESS;

        // 特権モードパスワード変更結果
        CHANGE_PASSWORD_RESULT resultChangeAdminMode = CHANGE_PASSWORD_RESULT.ALL_SUCCESS;

        // 開始ログの出力
        SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(this.ipAddress, res
                .getString("Message.ChangeTelnetPassword.Start") + SACCommonInfo.LINE_SEPARATOR, 1);
        if (rtTelnetListener != null) {
            rtTelnetListener.notifyTelnetLog(rtTelnetObject);
        }

        if (isChangeUserPassword) {

            // 通常モードのパスワード変更処理
            resultChangeUserMode = changeUserPassword(oldUserPassword, newUserPassword, this.thread.getPromptString());

            // After leaving the input prompt twice, the dialogue is run with the passwords swapped
            // to restore the old one; its outcome is not checked and resultChangeUserMode stays
            // UPDATE_ERROR, so the block below returns false.
            if (resultChangeUserMode == CHANGE_PASSWORD_RESULT.UPDATE_ERROR) {

                // MCへのパスワードの変更に失敗した場合

                // 失敗ログの出力
                sendTelnetLog(this.thread.getHostName(), System.getProperty("line.separator")
                        + res.getString("Message.ChangeTelnetPassword.Error.UpdateMC"),
                        1);

                // パスワード入力モードから抜ける
                escapeInputPasswordMode();

                // もう1回抜ける
                escapeInputPasswordMode();

                // 通常モードのパスワードを一旦元に戻す
                changeUserPassword(newUserPassword, oldUserPassword, this.thread.getPromptString());
            }
        }

        // 通常モードのパスワード変更が失敗した場合は処理終了
        if (resultChangeUserMode != CHANGE_PASSWORD_RESULT.ALL_SUCCESS) {

            // パスワード入力モードから抜ける
            escapeInputPasswordMode();
            // Returning here skips the admin change and leaves loginDefine and the DB untouched.
            return false;
        }

        // The base class's timeout disconnect is switched off only while the admin dialogue runs
        // and switched back on right after, whatever its result.
        if (isChangeAdminPassword) {

            // Telnetコマンド実行タイムアウトによる切断を行わないように設定
            setUseDisconnectTelnetTimeout(false);

            // Adminモードのパスワード変更処理
            resultChangeAdminMode = changeAdminPassword(oldAdminPassword, newAdminPassword, adminPromptString);

            // Telnetコマンド実行タイムアウトによる切断を行うように設定
            setUseDisconnectTelnetTimeout(true);
        }

        // 特権モードのパスワード変更が失敗した場合は処理終了
        if (resultChangeAdminMode != CHANGE_PASSWORD_RESULT.ALL_SUCCESS) {

            // Rollback of the user password applies only when it was changed earlier in this run;
            // an admin failure alone just returns false.
            if (isChangeUserPassword) {

                // isAdminMode is true only if enable succeeded, so quit is sent only then; from
                // user mode a successful escape is enough to rerun the dialogue.
                boolean isExcape = escapeInputPasswordMode();

                boolean isChangeUserMode = false;

                // パスワード入力モードからの脱出に成功した場合
                if (isExcape) {

                    // 現在のTelnetモードが特権モードなら通常モードに変更
                    if (isAdminMode) {
                        isChangeUserMode = changeUserMode();
                    } else {
                        isChangeUserMode = true;
                    }
                }

                // 通常モードに変更した場合
                if (isChangeUserMode) {

                    // 通常モードのパスワードを元に戻す
                    resultChangeUserMode = changeUserPassword(newUserPassword, oldUserPassword,
                            this.thread.getPromptString());
                } else {
                    // Failing to escape or to leave privileged mode counts as a failed rollback.
                    resultChangeUserMode = CHANGE_PASSWORD_RESULT.CHANGE_PASSWORD_ERROR;
                }

                String recoveryMessage = "";

                // ログの重要度(1:通常ログ、2:エラーログ)
                int logType = 1;

                // A successful rollback leaves loginDefine and the DB as they were, with the
                // change flag still set.
                if (resultChangeUserMode == CHANGE_PASSWORD_RESULT.ALL_SUCCESS) {

                    // 通常モードの元のパスワードに戻す処理が成功した場合
                    recoveryMessage = res.getString("Message.ChangeTelnetPassword.Error.Recovery.Success");

                } else {

                    // 元のパスワードに戻せなかったので、変更後のパスワードを保持させる
                    recoveryMessage = res.getString("Message.ChangeTelnetPassword.Error.Recovery.Fail");

                    // エラーログに変更
                    logType = 2;

                    // パスワードの不整合が発生するが、最新のパスワード情報を保持させる
                    this.loginDefine.setTelnetLoginPassword(this.newUserPassword);

                    // 「変更後」情報のクリア
                    this.loginDefine.setNewLoginPassword("");

                    // ログインDBに保持させる
                    boolean dbResult = updateLoginDefineToDb(loginDefine);

                    // DBへの更新が不可能な場合は復帰不可能
                    if (!dbResult) {
                        // A DB failure returns before the recovery message is logged, while
                        // loginDefine in memory already holds the new user password.
                        return false;
                    }

                    // ログイン定義データの変更をログ出力部へ通知
                    notifyUpdateLoginDefine(loginDefine);
                }

                // 回復処理の結果をログ出力部に通知
                sendTelnetLog(this.thread.getHostName(), System.getProperty("line.separator") + recoveryMessage, logType);
            }

            // Both paths return false, even when the rollback restored the old user password.
            return false;
        }

        // ここまで来た場合は成功としてログインモジュールに通知
        if (resultChangeUserMode == CHANGE_PASSWORD_RESULT.ALL_SUCCESS
                && resultChangeAdminMode == CHANGE_PASSWORD_RESULT.ALL_SUCCESS) {

            // 成功ログをログ出力に通知
            String message = System.getProperty("line.separator")
                    + res.getString("Message.ChangeTelnetPassword.Success");
            // Both results are ALL_SUCCESS whenever control gets here, since each failure returned
            // earlier; loginDefine is changed in memory first and then written in one DB call.
            sendTelnetLog(thread.getHostName(), message, 1);

            //ログインDBの更新
            if (this.isChangeUserPassword) {

                //前回変更後のパスワードを「現在のパスワード」に設定
                this.loginDefine.setTelnetLoginPassword(this.newUserPassword);

                //「変更後のパスワード」のクリア
                this.loginDefine.setNewLoginPassword("");
            }

            // Each part is applied on its own, so a run that changed only the admin password
            // leaves the login password fields alone.
            if (this.isChangeAdminPassword) {

                //前回変更後のパスワードを「現在のパスワード」に設定(特権モード用)
                this.loginDefine.setTelnetOperatorPassword(this.newAdminPassword);

                //「変更後のパスワード」のクリア(特権モード用)
                this.loginDefine.setNewOperatorPassword("");
            }

            //「変更指定あり」の解除
            this.loginDefine.setChangesPassword(false);

            //ログインDBの更新
            boolean dbResult = updateLoginDefineToDb(loginDefine);

            // DBへの更新が不可能な場合は復帰不可能
            if (!dbResult) {
                // On a DB failure loginDefine has already been changed in memory, but listeners
                // are not notified and the thread keeps its old login password.
                return false;
            }

            // ログインモジュールによるパスワード変更処理が完了したことをログ出力部へ通知
            notifyUpdateLoginDefine(loginDefine);

            // 変更されたパスワードをTelnetスレッドに反映させる
            if (this.isChangeUserPassword) {
                // Only the login password is pushed to the thread, and only after the DB write
                // succeeded.
                changeTelnetThreadLoginInformation(newUserPassword);
            }
        }

        return true;
    }

    /**
     * ログインDBへの更新処理(ログインモジュール制御)
     * @param loginDefine 更新対象のログイン定義データ
     * @return 処理の成否
     */
    private boolean updateLoginDefineToDb(SACLoginDefine loginDefine) {

        // ログインDBテーブルの更新
        try {

            // Only SACException becomes a false return with an error log; other exceptions
            // propagate to the caller of execute.
            DBAccessManager.getInstance().updateLoginDefine(loginDefine);
        } catch (SACException exSAC) {

            // 処理失敗とログ通知
            String message = System.getProperty("line.separator")
                    + res.getString("Message.ChangeTelnetPassword.Error.UpdateLoginDefine");
            sendTelnetLog(this.thread.getHostName(), message, 2);

            return false;
        }
        return true;
    }

    /**
     * ログイン定義データの変更をログ出力部へ通知するためのメソッド
     * @param loginDefine 通知対象のログイン定義データ
     */
    private void notifyUpdateLoginDefine(SACLoginDefine loginDefine) {
        if (rtTelnetListener != null) {
            rtTelnetListener.notifyChangeLoginDefine(loginDefine.getDefineName());
        }
    }

    /**
     * 変更後のパスワードをTelnetスレッドに設定
     * @param newPassword 新パスワード
     */
    private void changeTelnetThreadLoginInformation(String newPassword) {
        this.thread.setLoginPassword(newPassword);
    }

    /**
     * ログイン定義を元に、パスワード変更情報の作成
     */
    @Override
    public boolean createCommandList(String _ipAddress) {
        // The flags are only ever set to true here, and a null or empty new password leaves that
        // part out; e.g. an empty new login password with a set new operator password means
        // execute changes only the admin password. Always returns true.
        this.ipAddress = _ipAddress;

        //ログイン定義から、パスワード情報の取得
        this.oldUserPassword = this.loginDefine.getTelnetLoginPassword();
        this.newUserPassword = this.loginDefine.getNewLoginPassword();

        //新パスワード指定有無チェック
        if (newUserPassword != null && newUserPassword.length() > 0) {
            isChangeUserPassword = true;
        }

        //ログイン定義から、パスワード情報の取得(特権モード用)
        this.oldAdminPassword = this.loginDefine.getTelnetOperatorPassword();
        this.newAdminPassword = this.loginDefine.getNewOperatorPassword();

        //新パスワード指定有無チェック(特権モード用)
        if (newAdminPassword != null && newAdminPassword.length() > 0) {
            isChangeAdminPassword = true;
        }

        return true;
    }

    /**
     * Runs one password dialogue: send password and wait for its echo and Old password:, send the
     * old password and wait for New password:, send the new one and wait for the retype prompt,
     * send it again and wait for promptString. The later sends skip the echo check, and each step
     * returns CHANGE_PASSWORD_ERROR on timeout, disconnect or an error string.
     */
    public CHANGE_PASSWORD_RESULT changeTelnetPassword(String oldPassword, String newPassword, String promptString) {

        //1.旧パスワードの入力待ち
        if (!isExecuteSendCommandResult(REPLY_OLD_PASSWORD, CHANGE_PASSWORD_COMMAND, false)) {
            return CHANGE_PASSWORD_RESULT.CHANGE_PASSWORD_ERROR;
        }
        // result false after a completed step means a string from errorStringList ended it.
        if (!result) {
            return CHANGE_PASSWORD_RESULT.CHANGE_PASSWORD_ERROR;
        }

        //2-1.新パスワードの入力待ち
        if (!isExecuteSendCommandResult(REPLY_NEW_PASSWORD, oldPassword, true)) {
            return CHANGE_PASSWORD_RESULT.CHANGE_PASSWORD_ERROR;
        }
        if (!result) {
            return CHANGE_PASSWORD_RESULT.CHANGE_PASSWORD_ERROR;
        }

        //2-2.新パスワードの再入力待ち
        if (!isExecuteSendCommandResult(REPLY_RETYPE_NEW_PASSWORD, newPassword, true)) {
            return CHANGE_PASSWORD_RESULT.CHANGE_PASSWORD_ERROR;
        }
        if (!result) {
            return CHANGE_PASSWORD_RESULT.CHANGE_PASSWORD_ERROR;
        }

        //3.プロンプトの表示待ち(同期の問いかけには自動で回答)
        if (!isExecuteSendCommandResult(promptString, newPassword, true)) {
            return CHANGE_PASSWORD_RESULT.CHANGE_PASSWORD_ERROR;
        }
        if (!result) {
            // passwd: done is checked only when an error string ended the last step; a timeout
            // there returns CHANGE_PASSWORD_ERROR at the check above even if that text was
            // received.
            if (tempReceiveMessage.indexOf("passwd: done") != -1) {
                // パスワードは変更されたが、更新処理でエラー
                return CHANGE_PASSWORD_RESULT.UPDATE_ERROR;
            } else {
                return CHANGE_PASSWORD_RESULT.CHANGE_PASSWORD_ERROR;
            }
        }

        // 正常
        return CHANGE_PASSWORD_RESULT.ALL_SUCCESS;
    }

    /**
     * 
     * 1回分の入出力結果をチェック
     *
     */
    private boolean isExecuteSendCommandResult(String _successString, String _sendString,
            boolean _alreadyReceiveSendString) {

        //返信チェック用文字列の取得
        this.successString = _successString;

        //受信文字列のクリア
        this.tempReceiveMessage = "";

        //入力文字列の保持
        this.sendString = _sendString;

        //送信文字列のエコーを待たないかどうか
        alreadyReceiveSendString = _alreadyReceiveSendString;

        // 受信完了待ちにする (送信前に: 応答が先に届くと待ちが解除されない)
        waitFlag = false;
        this.result = false;

        //文字列の送信
        this.thread.sendCommand(_sendString);

        // SACTelnetCommandBase(Waitする・・・タイムアウト機能つき)
        if (!disconnectTelnet && super.execute(this.thread)) {
            // true means the listener finished the step, with result giving the verdict; false
            // means disconnected before sending or the base wait did not complete.
            // disconnectTelnet is never reset, so once set every later step returns false.
            return true;
        }

        return false;
    }

    /**
     * 通常モードパスワード変更処理
     * @param oldPassword 旧パスワード
     * @param newPassword 新パスワード
     * @param promptString プロンプト文字列パスワード変更
     * @return 処理の成否
     */
    private CHANGE_PASSWORD_RESULT changeUserPassword(String oldPassword, String newPassword, String promptString) {
        return changeTelnetPassword(oldPassword, newPassword, promptString);
    }

    /**
     * 特権モードパスワード変更処理
     * @param oldPassword 旧パスワード
     * @param newPassword 新パスワード
     * @param promptString プロンプト文字列パスワード変更
     * @return 処理の成否
     */
    private CHANGE_PASSWORD_RESULT changeAdminPassword(String oldPassword, String newPassword, String promptString) {

        //Telnet通常モードから特権モードへの変更
        if (changeAdminMode()) {

            //1-1.Adminモードの変更成功を記憶
            this.isAdminMode = true;

            //Telnet特権モードでのパスワード変更
            return changeTelnetPassword(oldPassword, newPassword, promptString);
        } else {

            //Telnet特権モードへの変更失敗
            return CHANGE_PASSWORD_RESULT.CHANGE_ADMIN_MODE_ERROR;
        }
    }

    /**
     * Telnet Adminモードへの変更処理
     * @return 処理の成否
     */
    private boolean changeAdminMode() {

        //1.Adminモードに変更する際のパスワードの入力待ち
        if (!isExecuteSendCommandResult(REQUEST_TYPE_PASSWORD, CHANGE_ADMIN_COMMAND, false)) {
            // enable must be echoed before Password: counts, because the echo check is on for this
            // step.
            return false;
        }

        //2-1.Adminモードに変更する際のパスワード入力前に、Adminモードのプロンプト文字列を設定
        this.thread.setPromptString(this.adminPromptString);

        //2-2.Adminモードに変更する際のパスワードの送信
        if (!isExecuteSendCommandResult(this.adminPromptString, oldAdminPassword, true)) {

            //通常モードに戻す
            changeUserMode();
            // Only a timeout or disconnect in the password step triggers quit; an error reply
            // falls through to return false with the thread's prompt left at adminPromptString.
            return false;
        }

        //3-1.Adminモードへの変更に成功した場合は、プロンプト文字列を変更
        if (this.result) {
            this.thread.setPromptString(this.adminPromptString);
        }

        return this.result;
    }

    /**
     * 特権モードへ変更(外部コマンド用)
     * @param _thread
     * @return 処理の成否
     */
    public boolean changeAdminMode(SACTelnetThread _thread) {
        // Entry point for use outside execute: sets the thread and timeout first, and unlike
        // changeAdminPassword it does not set isAdminMode.
        this.thread = _thread;
        setTimeoutCount(thread.getTelnetTimeoutCount());
        return changeAdminMode();
    }

    /**
     * Telnet通常モードへの変更処理(quitコマンドによる)
     * @return 処理の成否
     */
    private boolean changeUserMode() {

        //0-1.プロンプト文字列を通常モードのプロンプト文字列に設定
        this.thread.setPromptString(">");

        //0-2.quitコマンドを送信
        if (!isExecuteSendCommandResult(this.thread.getPromptString(), CHANGE_ADMIN_QUIT, false)) {
            // The prompt is forced to > before quit, so this step completes when > appears after
            // the echo of quit; isAdminMode is not reset here.
            return false;
        }

        return this.result;
    }

    /**
     * パスワード入力モードからの脱出処理<br>
     * 
     * @return 脱出処理の実行結果
     * 
     */
    private boolean escapeInputPasswordMode() {

        // 現在、入力要求が出ている文字列に対して、空文字を返すことで、入力モードを抜ける

        // 通常モードの場合のみ
        if (!this.isAdminMode) {
            // In privileged mode the thread keeps the admin prompt, so the empty line waits for
            // that prompt instead of >.
            this.thread.setPromptString(">");
        }

        if (!isExecuteSendCommandResult(this.thread.getPromptString(), "", true)) {
            // Returns true once the step completes, whether the listener judged it a success or an
            // error; the echo check is skipped for the empty line.
            return false;
        }
        return true;
    }

    /**
     * SACTelnetThreadからの通知をチェック
     */
    public void changeTelnetPassword_notifyTelnetEngine(String message) {

        // タイムアウトによる監視タイマーをクリア
        clearwaitTimerCount();

        // ログインモジュールとして受信したTelnetログをログ出力部に通知
        SACRTTelnetLogObject rtTelnetObject = null;

        // 受信メッセージのエスケープシーケンスを除去
        String receiveMessage = "";
        // When isEscapeSequence matches, the first three characters are dropped before logging and
        // matching.
        if (isEscapeSequence(message)) {
            receiveMessage = message.substring(3);
        } else {
            receiveMessage = message;
        }
        rtTelnetObject = new SACRTTelnetLogObject(this.ipAddress, receiveMessage, 1);
        if (rtTelnetListener != null) {
            rtTelnetListener.notifyTelnetLog(rtTelnetObject);
        }

        // While useSecureNow is set, chunks are only logged, not accumulated, until one contains
        // the thread's prompt.
        if (this.useSecureNow) {

            // 受信メッセージにプロンプト文字列が含まれていれば暗号化通信中の状態を解除
            if (receiveMessage.indexOf(this.thread.getPromptString()) != -1) {
                useSecureNow = false;
            }
            return;
        }

        // 受信メッセージを蓄積
        this.tempReceiveMessage += receiveMessage;

        // Until the echo of sendString shows up in the buffer nothing else is checked; e.g. after
        // sending password, a buffer holding Old password: without the echoed command keeps
        // waiting.
        if (!alreadyReceiveSendString) {
            if (this.tempReceiveMessage.indexOf(this.sendString) == -1) {
                return;
            }
            alreadyReceiveSendString = true;
        }

        //受信メッセージが同期の問いかけで終わる場合に、問いかけに対して回答
        if (this.tempReceiveMessage.endsWith(REPLY_SYNCHRONIZED_QUESTION)) {

            //問いかけに対してYesを返す
            this.thread.sendCommand(SEND_STRING_Y);
            return;
        }

        // エラー時の文字列かどうかのチェック
        if (isExistErrorString(this.tempReceiveMessage, this.errorStringList)) {
            this.result = false;
            this.waitFlag = true;
            return;
        }

        // 指定の文字列があるかどうかのチェック
        if (this.successString != null && successString.length() > 0) {

            // 指定の文字列が見つかった時点で処理は完了
            if (this.tempReceiveMessage.indexOf(this.successString) != -1) {
                this.result = true;
                this.waitFlag = true;
            }
        } else {
            // 指定の文字列の指定がない場合、エラー文字列もなければ正常

            // エラー文字列があれば処理しない
            if (!isExistErrorString(this.tempReceiveMessage, this.errorStringList)) {
                this.result = true;
                this.waitFlag = true;
            }
        }
    }

    /**
     * 
     * 指定されたエラー文字列が、受信メッセージに存在するかをチェック
     *
     */
    private boolean isExistErrorString(String receiveMessage, String errorStringList[]) {
        // Besides matching, finding the lock question sends n without a carriage return, so the
        // device does not wait for the lock; the step still counts as an error.
        for (int i = 0; i < errorStringList.length; i++) {
            String errorString = errorStringList[i];
            if (receiveMessage.indexOf(errorString) != -1) {

                //他のユーザが変更中の場合は、ロックを解除を待たない
                if (errorString.equals(REPLY_LOCK_QUESTION)) {
                    thread.sendCommandNoCR("n");
                }

                return true;
            }
        }
        return false;
    }

    /**
     * SACTelnetThreadからの切断通知を通知
     */
    public void changeTelnetPassword_notifyDisconnectTelnet() {
        // Logs the disconnect and releases any wait; disconnectTelnet stays set, so every later
        // step of this object returns false.
        String message = System.getProperty("line.separator") + res.getString("Message.Telnet.Disconnect");
        sendTelnetLog(this.ipAddress, message, 1);
        disconnectTelnet = true;
        waitFlag = true;
    }

    /**
     * 現在のモードを返すメソッド
     * @return 現在の特権モードか否か
     */
    public boolean isAdminMode() {
        return this.isAdminMode;
    }
}
