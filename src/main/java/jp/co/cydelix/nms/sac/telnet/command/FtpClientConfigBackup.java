/*
 * Backs up a network device's configuration by downloading one file over FTP and storing it in a
 * local directory, in the config database, or in both. createCommandList must run first. It checks
 * the backup definition and fills the remote path, base file name, extension and
 * settingConfigFileName. execute then logs in through the telnet thread if needed and checks the
 * device model. It then calls saveConfigToLocalFile and/or saveConfigToConfigDB as
 * saveConfigTarget selects. Both save paths download through getFtpConfigFile and record their
 * outcome in the one shared saveConfigData, which is appended to saveConfigDataList only after a
 * successful run. Errors reach the user through the telnet log, result and progress listeners.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.TooManyListenersException;

import jp.co.cydelix.nms.client.swimftpclient.ISwimFtp;
import jp.co.cydelix.nms.client.swimftpclient.ISwimFtpResult;
import jp.co.cydelix.nms.client.swimftpclient.SwimFtpClient;
import jp.co.cydelix.nms.client.swimftpclient.SwimFtpException;
import jp.co.cydelix.nms.client.swimftpclient.SwimFtpResult;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SaveConfigData;
import jp.co.cydelix.nms.sac.common.SaveConfigInterface;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.telnet.command.checkstring.CompareString;

/**
 * FTPクライアントを使ってコンフィグバックアップを行う場合の<BR>
 * コンフィグバックアップ制御クラス。<BR>
 *<BR>
 */
public class FtpClientConfigBackup extends SACExecConfigBackup
implements SaveConfigInterface , ISwimFtp, ISwimFtpResult {

    /** ログイン情報管理クラス */
    SACLoginInfoManager loginInfo = null;

    /** FTPサーバ上にあるコンフィグファイルのパス */
    String ftpTargetConfigPath = "";

    /** コンフィグファイル名 */
    String configFileName = "";

    /** 新規コンフィグファイル名 */
    String settingConfigFileName = "";

    /** 保存するコンフィグの拡張子 */
    String configExtension = "";

    /** コンフィグ保存CSVファイル用のデータクラス */
    SaveConfigData saveConfigData = null;


    /** FTPクライアント文字列生成 **/
    private CreateFtpMessage createFtpMessage = null;

    /** FTPサーバポート番号 **/
    private int ftpPortNumber = 21;

    /** FTP通信のタイムアウトカウント */
    private int ftpTimeoutCount = 500;


    /**
     * コンストラクタ。<BR>
     * <BR>
     */
    public FtpClientConfigBackup(String machineName, SACLoginDefine loginDefine) {
        super(machineName, loginDefine);

        super.setCommandNumber(7);
        loginInfo = new SACLoginInfoManager();
        loginInfo.setDefineMachineName(machineName);

    }

    /**
     * コンフィグバックアップコマンド生成。<BR>
     * <BR>
     * @param   ipAddress String IPアドレス
     * @return  boolean true:実行成功<BR>
     *                  false:実行失敗
     */
    public boolean createCommandList(String ipAddress) {
        // 開始ログの書き込み
        writeDebugCreateCommandStartLog(ipAddress);

        // 開始ログを通知する
        sendStartTelnetLog(ipAddress);

        // 設定されたバックアップコマンドの情報がnullでないかチェックする
        if (backupConfigInfo == null) {
            // バックアップコマンドの生成に失敗したログ(実行結果)を作成する
            SACRTTelnetLogObject rtTelnetObject
            = new SACRTTelnetLogObject(ipAddress, res.getString("Message.Error.CreateCommand"),
                    1);

            // 実行ログリスナーにバックアップコマンドの作成エラーが発生した旨を通知する。
            if (rtTelnetListener != null) {
                rtTelnetListener.notifyTelnetLog(rtTelnetObject);
            }

            // プログレス画面にバックアップコマンドの作成エラーが発生した旨を通知する。
            if (rtProgressListener != null){
                rtProgressListener.notifyProgress();
            }

            // 終了ログを送信する
            sendEndTelnetLog(ipAddress, false);

            // 完了ログ(実行結果ログ）を送信する
            sendResultLog(ipAddress, false);

            // 終了ログを書き込む
            writeDebugCreateCommandEndLog(ipAddress, 1);

            return false;
        }

        // Targets 1 and 3 both include a local file save, so a missing save directory is rejected
        // here, before any connection is made. Target 2 saves to the database only and skips this
        // check.
        if (saveConfigTarget == 1 || saveConfigTarget == 3) {
            // ローカルのコンフィグファイルにコンフィグを保存する場合

            // コンフィグ保存先ディレクトリが未設定かチェックする
            if (existSaveConfigDirPath() == false) {

                // バックアップコマンドの生成に失敗したログ(実行結果)を作成する
                SACRTTelnetLogObject rtTelnetObject
                = new SACRTTelnetLogObject(targetIPAddress,
                        res.getString("Message.ConfigBackup.NoExistDirPath"), 2);


                // 実行ログリスナーにバックアップコマンドの作成エラーが発生した旨を通知する。
                if (rtTelnetListener != null) {
                    rtTelnetListener.notifyTelnetLog(rtTelnetObject);
                }

                // 終了ログを送信する
                sendEndTelnetLog(ipAddress, false);

                // 完了ログ(実行結果ログ）を送信する
                sendResultLog(ipAddress, false);

                // 終了ログを書き込む
                writeDebugCreateCommandEndLog(ipAddress, 2);
                return false;
            }
        }

        // Only the first entry of the backup FTP command list is used, as the remote path of the
        // config file; any further entries are ignored.
        ArrayList<String> ftpDirList = (ArrayList<String>)backupConfigInfo.getBackupFtpCommands();
        if (ftpDirList != null && ftpDirList.size() > 0) {
            // FTPクライアントで取得するコンフィグファイルのフォルダを設定する
            ftpTargetConfigPath = ftpDirList.get(0);
        } else {
            // バックアップコマンドの生成に失敗したログ(実行結果)を作成する
            SACRTTelnetLogObject rtTelnetObject
                = new SACRTTelnetLogObject(ipAddress, res.getString("Message.Error.CreateCommand"),
                    1);


            // 実行ログリスナーにバックアップコマンドの作成エラーが発生した旨を通知する。
            if (rtTelnetListener != null) {
                rtTelnetListener.notifyTelnetLog(rtTelnetObject);
            }

            // プログレス画面にバックアップコマンドの作成エラーが発生した旨を通知する。
            if (rtProgressListener != null){
                rtProgressListener.notifyProgress();
            }

            // 終了ログを送信する
            sendEndTelnetLog(ipAddress, false);

            // 完了ログ(実行結果ログ）を送信する
            sendResultLog(ipAddress, false);

            // 終了ログを書き込む
            writeDebugCreateCommandEndLog(ipAddress, 3);
            return false;
        }

        // コンフィグファイル名を作成する。
        String saveConfigNameBase = backupConfigInfo.getConfigFileName();
        if (saveConfigNameBase == null || saveConfigNameBase.length() <= 0) {
            // バックアップコマンドの生成に失敗したログ(実行結果)を作成する
            SACRTTelnetLogObject rtTelnetObject
                = new SACRTTelnetLogObject(ipAddress, res.getString("Message.Error.CreateCommand"),
                    1);


            // 実行ログリスナーにバックアップコマンドの作成エラーが発生した旨を通知する。
            if (rtTelnetListener != null) {
                rtTelnetListener.notifyTelnetLog(rtTelnetObject);
            }

            // プログレス画面にバックアップコマンドの作成エラーが発生した旨を通知する。
            if (rtProgressListener != null){
                rtProgressListener.notifyProgress();
            }

            // 終了ログを送信する
            sendEndTelnetLog(ipAddress, false);

            // 完了ログ(実行結果ログ）を送信する
            sendResultLog(ipAddress, false);

            // 終了ログを書き込む
            writeDebugCreateCommandEndLog(ipAddress, 4);
            return false;
        }

        // コンフィグ設定ファイル名を展開する。
        String[] configNameList = saveConfigNameBase.split("\\.");
        // The split is on a literal dot. "running.cfg" gives "running" and ".cfg". A name without
        // a dot yields one element and is rejected. "a.b.c" keeps "a" and ".b".
        if (configNameList == null || configNameList.length <= 1) {
            // バックアップコマンドの生成に失敗したログ(実行結果)を作成する
            SACRTTelnetLogObject rtTelnetObject
                = new SACRTTelnetLogObject(ipAddress, res.getString("Message.Error.CreateCommand"),
                    1);


            // 実行ログリスナーにバックアップコマンドの作成エラーが発生した旨を通知する。
            if (rtTelnetListener != null) {
                rtTelnetListener.notifyTelnetLog(rtTelnetObject);
            }

            // プログレス画面にバックアップコマンドの作成エラーが発生した旨を通知する。
            if (rtProgressListener != null){
                rtProgressListener.notifyProgress();
            }

            // 終了ログを送信する
            sendEndTelnetLog(ipAddress, false);

            // 完了ログ(実行結果ログ）を送信する
            sendResultLog(ipAddress, false);

            // 終了ログを書き込む
            writeDebugCreateCommandEndLog(ipAddress, 5);
            return false;
        }

        configFileName = configNameList[0];
        configExtension = "." + configNameList[1];

        switch(saveConfigFileNameRule) {
        case 2:
            // IPアドレスを設定する
             configFileName = targetIPAddress;
             configFileName = configFileName.replace(".", "_");
            break;

        case 3:
            // 機種名を設定する
             break;

        }

        // A copy of the base name is kept because saveConfigToLocalFile may append "_n" to
        // configFileName, and saveConfigToConfigDB restarts from this copy.
        settingConfigFileName = configFileName;

        writeDebugCreateCommandEndLog(ipAddress, 3);
        return true;
    }

    /**
     * バックアップコマンドの実行。<BR>
     * <BR>
     * @param   thread 作業に利用するTelnetスレッド
     * @return  boolean 実行結果<BR>
     *          true:実行成功<BR>
     *          false:実行失敗
     */
    public boolean execute(SACTelnetThread thread) {
        //対象機器のIPアドレスを取得する
        this.targetIPAddress = new String(thread.getHostName());

        //使用するスレッドを設定する
        this.thread = thread;

        // コマンドの実行が開始された（実行開始ログを出すための）ログを出す
        writeDeugExecuteStartLog(targetIPAddress);

        // The telnet timeout of the thread in use is copied before the optional login below, so
        // the login runs with that timeout.
        setTimeoutCount(thread.getTelnetTimeoutCount());

        // Login and the model check run only when the thread is not yet connected. A thread that
        // is already connected goes straight to the save step.
        if (!thread.isConnected()) {
            SACDeviceInfo deviceInfo = new SACDeviceInfo(machineName, loginDefine);

            try {
                deviceInfo.addRTTelnetListener(rtTelnetListener);
            } catch (TooManyListenersException tmle) {
                writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
            }

            if (deviceInfo.execute(thread) == false){
                sendLoginFailedLogOfTelnet(targetIPAddress);
                // 終了ログを書き込む
                writeDebugExecuteEndLog(targetIPAddress, 1);
                return false;
            }

            // The configured machine name must equal the one reported by the device. On a mismatch
            // a result log is sent, the thread is disconnected and the run fails.
            if (machineName.equals(deviceInfo.getMachineName()) == false) {
                // 実機と設定した機種名が異なるログを表示する

                // メッセージを生成するクラスを生成する。
                MessageFormat fmt = new MessageFormat(res.getString("Message.UnmatchDeviceName"));

                // 文字列を設定する。
                Object[] obj = {new String(machineName), new String(deviceInfo.getMachineName())};

                // 機種名が異なっている旨の実行結果ログを作成する。
                SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(thread.getHostName(),
                                                                   1,
                                                                   4,
                                                                   executeNumber);

                // 実行結果ログリスナーに機種名が異なる旨を通知する。
                if (rtResultListener != null) {
                    rtResultListener.notifyResultLog(rtResultLogObject);
                }

                sendTelnetLog(targetIPAddress, System.getProperty("line.separator")
                        + fmt.format(obj), 2);
                sendLoginFailedLog(targetIPAddress);
                thread.disconnect();

                // 終了ログを書き込む
                writeDebugExecuteEndLog(targetIPAddress, 2);
                return false;
            }
        }

        // メッセージ切り替えの処理を行う(一度形式を削除した後に設定)
        try {
            // The current thread listener is removed and this object's listener is added, so later
            // telnet engine messages come here. Any exception during the swap is ignored and the
            // backup continues.
            thread.removeThreadEventListener();
            thread.addThreadEventListener(new ftpClientConfigBackup_SACTelnetMessageListener(this));

        } catch(Exception e){
            //メッセージ切替の失敗時は何もしない。
        }

        // 成功・失敗結果を元にコマンド実行を行う。
        boolean result = false;

        // Target 3 writes to the database only when the local save succeeded. Any value other than
        // 1, 2 or 3 returns false before any end or result log is sent.
        switch (this.saveConfigTarget) {
        case 1:
            result = saveConfigToLocalFile();
            break;

        case 2:
            result = saveConfigToConfigDB();
            break;

        case 3:
            result = saveConfigToLocalFile();

            // 成功・失敗結果を元にDB保存処理の実行を行う。
            if (result == true) {
                // コンフィグ保存
                result = saveConfigToConfigDB();

            }
            break;

        default:
            // バックアップ処理を中断する。
            return false;

        }

        // warningFlag is set by createDirName when the device name could not be read and the IP
        // address was used instead. The result is then reported with code 2 rather than plain
        // success. Only a successful run adds saveConfigData to the CSV list.
        if (result == true) {

            // 対象機器の終了を通知する
            sendEndTelnetLog(targetIPAddress, result);

            // 動作/エラー表示
            if (warningFlag == true){
                sendResultLog(targetIPAddress, 2);
            } else {
                sendResultLog(targetIPAddress, result);
            }

            // コマンドが終了したことを通知する
            if (rtProgressListener != null){
                rtProgressListener.notifyProgress();
            }

            // CSVファイル用のデータを作成する
            createSaveConfigData();

            // 終了ログを書き込む
            writeDebugExecuteEndLog(targetIPAddress, 3);

        } else {

            //「IDまたはパスワードが誤っています」の場合以外は
            //バックアップ失敗ログを出力する
            if (getTimerReult() != 2) {
                // 対象機器の終了を通知する
                sendEndTelnetLog(targetIPAddress, false);

                // 動作/エラー表示
                sendResultLog(targetIPAddress, false);
            }

            // 終了ログを書き込む
            writeDebugExecuteEndLog(targetIPAddress, 4);

        }

        // The boolean returned here is the outcome of the save step, or of the local save when the
        // DB step was skipped.
        return result;

    }

    /**
     * ローカルのコンフィグファイルにコンフィグ保存する。<BR>
     * <BR>
     * @return  boolean trueの場合：正常終了<BR>
     *                  falseの場合：異常終了
     */
    private boolean saveConfigToLocalFile() {
        // コンフィグ保存ディレクトリ名を設定する。
        String dirName = createDirName();

        // コンフィグ保存ディレクトリ名が生成されているかチェックする。
        if (dirName.length() <= 0) {
            // createDirName returns an empty string only for an unknown backupConfigRule, so this
            // fails without sending any log message.
            return false;
        }

        // コンフィグ保存ディレクトリが存在するかチェックする。
        if (existSaveConfigDirPath() == false) {
            // コンフィグ保存ディレクトリが存在しなかった場合

            // 機器のディレクトリ存在性をチェックする
            SACRTTelnetLogObject rtTelnetObject
            = new SACRTTelnetLogObject(targetIPAddress,
                                       res.getString("Message.ConfigBackup.NoExistDirPath"),
                                       2);


            // 実行ログリスナーに実行ログを通知する
            if (rtTelnetListener != null){
                rtTelnetListener.notifyTelnetLog(rtTelnetObject);
            }

            // The inherited result field is set to the string "false" before failing, separately
            // from the boolean return.
            result = "false";
            return false;
        }

        String saveConfigFileName = "";

        // コンフィグ保存ディレクトリを作成する。
        saveConfigFileName = saveDirPath + SACCommonInfo.FILE_SEPARATOR + dirName;
        // mkdir creates only the last directory level, and its exceptions are ignored. The
        // existence check that follows covers both a new directory and one that was already there.
        File file = new File(saveConfigFileName);
        try {
            file.mkdir();
        } catch(Exception e) {
        }

        if (file.exists() == false) {
            // コンフィグ保存ディレクトリが存在しなかった場合

            // 機器のディレクトリ存在性をチェックする
            SACRTTelnetLogObject rtTelnetObject
            = new SACRTTelnetLogObject(targetIPAddress,
                                       res.getString("Message.ConfigBackup.NoExistDirPath"),
                                       2);


            // 実行ログリスナーに実行ログを通知する
            if (rtTelnetListener != null){
                rtTelnetListener.notifyTelnetLog(rtTelnetObject);
            }

            result = "false";
            return false;
        }

        // コンフィグ保存ファイル名を作成する
        saveConfigFileName += SACCommonInfo.FILE_SEPARATOR + configFileName + configExtension;
        // file now names the target config file. Later steps reuse this variable for comparison,
        // deletion and the final move.
        file = new File(saveConfigFileName);
        String previousSaveConfigFileName = "";
        String temporaryConfigFileName = "";
        // Existing-file rules: 1 downloads to a temp file named taskName plus the extension, for a
        // later compare or replace. 2 picks the first free numbered name. 3 keeps the existing
        // file and succeeds without downloading. Any other value fails.
        if (file.exists()) {
            // コンフィグ保存ファイルが存在した場合
            switch (existConfigFileRule) {
            case 1:
                // 一時ファイルに設定を保存する場合
                temporaryConfigFileName = SACCommonInfo.getTmpDirPath() + SACCommonInfo.FILE_SEPARATOR + taskName + configExtension;
                break;

            case 2:
                // 新規に保存する場合
                // ファイル名の最後に連番を付けコンフィグ保存ファイルを作成する。
                int n = 0;
                // Example: with sw01.cfg and sw01_1.cfg present, n=1 hits the existing sw01_1.cfg
                // and n=2 finds sw01_2.cfg free. The new name is sw01_2.cfg,
                // previousSaveConfigFileName is sw01_1.cfg, and configFileName becomes "sw01_2".
                do {
                    previousSaveConfigFileName = saveConfigFileName;
                    n++;
                    saveConfigFileName = saveDirPath + SACCommonInfo.FILE_SEPARATOR + dirName + SACCommonInfo.FILE_SEPARATOR + configFileName + "_" + String.valueOf(n) + configExtension;
                    file = new File(saveConfigFileName);

                } while(file.exists());

                // コンフィグ設定ファイル名を作成する
                configFileName += "_" + String.valueOf(n);

                break;

            case 3:
                // 保存しない場合 上書きしない場合
                // 終了する
                notifyTelnetLog(targetIPAddress, res.getString("Message.ConfigBackup.NoSaveConfig"), 1);

                return true;

            default:
                return false;

            }

        }

        // 以下ダウンロード等の処理
        // 関数からreturnしないように正常、異常の退避を行う。
        boolean getFtpConfigFileResult = false;

        try {
            // temporaryConfigFileName is non-empty only under rule 1. Otherwise the download goes
            // straight to the final path.
            if (temporaryConfigFileName.equals("")) {
                // 一時ファイルを利用しない場合

                // コンフィグファイルをFTPクライアントを利用して、
                // 指定されたフォルダに取得する。
                getFtpConfigFileResult = getFtpConfigFile(saveConfigFileName);

            } else {
                // 一時ファイルを利用する場合

                // コンフィグファイルをFTPクライアントを利用して、
                // 指定されたフォルダに取得する。
                getFtpConfigFileResult = getFtpConfigFile(temporaryConfigFileName);
            }

        } catch (SwimFtpException e) {
            // A SwimFtpException from the client is turned into a readable message by
            // CreateFtpMessage and shown before failing.
            notifyErrorMessage(getMessageFromSwimFtpResult(e.getSwimFtpResult()));
            return false;
        }

        if (getFtpConfigFileResult == false) {
            // コンフィグファイルが取得できなかった場合
            return false;
        }

        // 差分チェックを行う場合
        boolean isMatchConfig = false;
        // With no existing file, both previous and temp names are empty, so neither branch below
        // compares anything and the download stays as saved.
        if (isCheckDifferentConfigContents == true) {
            // previousSaveConfigFileName is set only under rule 2. Here file is the new numbered
            // file, and it is compared with the last numbered file that already existed. If they
            // match, the new copy is deleted and the older one is reported as current.
            if (previousSaveConfigFileName.equals("") == false && existDifferenceConfigForFile(file, new File(previousSaveConfigFileName)) == true) {
                // 最新のコンフィグ保存処理を行わない場合
                isMatchConfig = true;

                try {
                    // Deletion errors are ignored; the match is still reported and the run
                    // succeeds.
                    file.delete();
                } catch (Exception e) {}

                // コンフィグ保存処理を行わない旨の理由を表示する。
                // メッセージを生成するクラスを生成する。
                MessageFormat fmt = new MessageFormat(res.getString("Message.ConfigBackup.NoDifferentConfigContents"));

                // 文字列を設定する。
                Object[] obj = {new String(previousSaveConfigFileName)};

                // コンフィグ保存処理を行わない旨をログメッセージを作成する。
                notifyTelnetLog(targetIPAddress, fmt.format(obj), 1);

            } else if (temporaryConfigFileName.equals("") == false) {
                // 一時ファイルを使用した場合

                if (existDifferenceConfigForFile(file, new File(temporaryConfigFileName)) == true) {
                    // 最新のコンフィグ保存処理を行わない場合
                    isMatchConfig = true;

                    // 一時ファイルを削除する。
                    try {
                        // Under rule 1, file is the existing target. A match means the temp
                        // download is discarded and the existing file stays untouched.
                        new File(temporaryConfigFileName).delete();
                    } catch (Exception e) {}

                    // コンフィグ保存処理を行わない旨の理由を表示する。
                    // メッセージを生成するクラスを生成する。
                    MessageFormat fmt = new MessageFormat(res.getString("Message.ConfigBackup.NoDifferentConfigContents"));

                    // 文字列を設定する。
                    Object[] obj = {new String(file.getPath())};

                    // コンフィグ保存処理を行わない旨をログメッセージを作成する。
                    notifyTelnetLog(targetIPAddress, fmt.format(obj), 1);

                } else {
                    // コンフィグファイルを削除し、一時ファイルからファイル名を変更
                    // する。
                    try {

                        // The existing file is deleted first because the move does not replace
                        // an existing target. It copies when the temporary folder is on another
                        // volume.
                        file.delete();
                        Files.move(new File(temporaryConfigFileName).toPath(), file.toPath());

                    } catch (Exception e) {
                        notifyErrorMessage(res.getString("Message.ConfigBackup.TempFileOpenError"));
                        return false;
                    }

                }

            }
        } else {
            // 差分チェックを行わない。
            if (temporaryConfigFileName.equals("") == false) {
                // 一時ファイルを使用した場合だけ処理を行う
                // コンフィグファイルを削除し、一時ファイルからファイル名を変更
                // する。
                try {

                    file.delete();
                    // Without a difference check, rule 1 always replaces the existing file with
                    // the temp download, in the same order: delete, then move.
                    Files.move(new File(temporaryConfigFileName).toPath(), file.toPath());

                } catch (Exception e) {
                    notifyErrorMessage(res.getString("Message.ConfigBackup.TempFileOpenError"));
                    return false;
                }

            }

        }

        // コンフィグ保存の結果をCSVファイルに残す為設定する。
        if (isMatchConfig == true) {
            // When the content matched, the CSV entry points at the file that was kept. Under rule
            // 2 that is the previous numbered file; under rule 1 it is the existing target itself.
            String csvConfigfileName = "";
            if (previousSaveConfigFileName.equals("")) {
                csvConfigfileName = saveConfigFileName;
            } else {
                csvConfigfileName = previousSaveConfigFileName;
            }

            // saveConfigData is created only once per instance. Later saves, including the DB save
            // under target 3, only update its paths.
            if (saveConfigData == null) {
                saveConfigData = new SaveConfigData(new File(csvConfigfileName).getName(), 1, targetIPAddress);
            }

            saveConfigData.setSaveConfigFilePath(csvConfigfileName);

        } else {
            if (saveConfigData == null) {
                // configFileName here may carry the "_n" suffix added under rule 2, so the CSV
                // name matches the file actually written.
                saveConfigData = new SaveConfigData(configFileName + configExtension, 1, targetIPAddress);
            }

            saveConfigData.setSaveConfigFilePath(saveConfigFileName);

        }

        if (isMatchConfig == true) {
            // 最新のコンフィグファイルと差分がない場合
            return true;

        }

        return true;
    }


    /**
     * DBのコンフィグファイルにコンフィグ保存する。<BR>
     * <BR>
     * @return  boolean trueの場合：正常終了<BR>
     *                  falseの場合：異常終了
     */
    private boolean saveConfigToConfigDB() {

        // コンフィグアクセス管理クラス
        ConfigFileAccessManager dbManager = null;

        try {
            // The table is created and its statement closed before the existence lookups below use
            // the same connection.
            dbManager = new ConfigFileAccessManager();

            // コネクションの接続を行う。
            dbManager.connect();
            dbManager.createTable();
            dbManager.closeStatement();

            // コンフィグファイル名の重複カウンタ
            int existCounter = 0;

            // コンフィグファイル設定名を取得する。
            configFileName = settingConfigFileName;

            // 設定したコンフィグファイル名を記録する。
            String checkExistFileName = configFileName + configExtension;

            // コンフィグ保存場所DBファイルを保存する為の設定
            String previousConfigFileName = "";

            // コンフィグファイルが存在するかチェックする。
            if (isExistFileInConfigDB(dbManager, checkExistFileName) == true) {
                // Rule 1 reuses the existing name, so the insert below targets it, and marks it as
                // the previous record for the difference check.
                switch (existConfigFileRule) {
                case 1:
                    configFileName = checkExistFileName;
                    previousConfigFileName = configFileName;

                    break;

                case 2:
                    // Example: with sw01.cfg and sw01_1.cfg stored, the loop checks sw01.cfg, then
                    // sw01_1.cfg, and stops at sw01_2.cfg. previousConfigFileName is sw01_1.cfg.
                    // In the DB path configFileName includes the extension.
                    while(isExistFileInConfigDB(dbManager, checkExistFileName) == true) {
                        previousConfigFileName = checkExistFileName;
                        existCounter ++;
                        checkExistFileName = configFileName + "_" + String.valueOf(existCounter) + configExtension;

                    }

                    configFileName = checkExistFileName;

                    break;

                // Rule 3 leaves the stored record alone and reports success without downloading
                // anything.
                case 3:
                    // 終了する
                    notifyTelnetLog(targetIPAddress, res.getString("Message.ConfigBackup.NoSaveConfig"), 1);
                    return true;

                default:
                    return false;

                }

            } else {
                configFileName = checkExistFileName;

            }

            // コンフィグファイルを取得する
            String configFileContents = "";

            // コンフィグファイルを取得する。
            String tempConfigFileName = SACCommonInfo.getTmpDirPath()
                                                    + SACCommonInfo.FILE_SEPARATOR + taskName + configExtension;

            // コンフィグファイルの取得を行う。
            String configFileString = getFtpFileContents(tempConfigFileName);

            // getFtpFileContents returns an empty string for any failed download or read, so an
            // empty remote file is also treated as a failure here.
            if (configFileString == null || configFileString.length() <= 0) {
                // コンフィグファイルデータが取得できなかった場合
                notifyErrorMessage(res.getString("Message.ConfigBackup.TempFileOpenError"));
                return false;
            }

            // 差分チェックを行う場合、且つコンフィグファイルが既に存在した場合
            boolean isMatchConfig = false;
            // The comparison needs a previous record, which exists only under rules 1 and 2 after
            // a name clash.
            if (isCheckDifferentConfigContents == true && previousConfigFileName.equals("") == false && existDifferenceConfigForDb(configFileString, previousConfigFileName) == true) {
                // 最新のコンフィグ保存処理を行わない場合
                isMatchConfig = true;

                // コンフィグ保存処理を行わない旨の理由を表示する。
                // メッセージを生成するクラスを生成する。
                MessageFormat fmt = new MessageFormat(res.getString("Message.ConfigBackup.NoDifferentConfigContents"));

                // 文字列を設定する。
                Object[] obj = {new String("DB:" + previousConfigFileName)};

                // コンフィグ保存処理を行わない旨をログメッセージを作成する。
                notifyTelnetLog(targetIPAddress, fmt.format(obj), 1);

            }

            // コンフィグ保存の結果をCSVファイルに残す為設定する。
            if (isMatchConfig == true) {
                // Under target 3, saveConfigData was already built by the local save. Only the DB
                // file name is added to that same object.
                if (saveConfigData == null) {
                    saveConfigData = new SaveConfigData(previousConfigFileName, 2, targetIPAddress);
                }

                saveConfigData.setSaveConfigDBFileName(previousConfigFileName);

            } else {
                if (saveConfigData == null) {
                    saveConfigData = new SaveConfigData(configFileName, 2, targetIPAddress);
                }

                saveConfigData.setSaveConfigDBFileName(configFileName);

            }

            // 差分チェックを行う場合、且つコンフィグに差分がなかった
            if (isMatchConfig == true) {
                return true;
            }


            // コンフィグ設定ファイル情報からコンフィグ情報を整形する。

            // 改行文字で区切る。
            StringTokenizer st = new StringTokenizer(configFileString, "\r\n");
            // StringTokenizer treats "\r" and "\n" as single delimiters and merges runs of them,
            // so blank lines are neither counted nor stored.
            String oneLineString = "";
            int colonPosition = 0;

            // コンフィグの設定に従い、DBに展開するコンフィグの内容を生成する。
            int lineCount = 0;
            int deleteLineFromTop = backupConfigInfo.getDeleteLineCountFromTop();
            int deleteLineFromBottom = backupConfigInfo.getDeleteLineCountFromBottom();
            // The total is taken before the loop because the bottom trim needs to know how many
            // lines remain.
            int configLineCount = st.countTokens();

            while (st.hasMoreTokens()) {
                lineCount ++;

                if (lineCount < deleteLineFromTop) {
                    oneLineString = st.nextToken();

                } else if ((configLineCount - lineCount) < deleteLineFromBottom){
                    oneLineString = st.nextToken();

                } else {
                    oneLineString = st.nextToken();

                    // 削除キー文字列の位置を取得する。
                    colonPosition = oneLineString.indexOf(backupConfigInfo.getDeleteFromLeftKeyString());
                    // A key found past index 0 cuts the line one character after the key's start.
                    // With key ":", "hostname: sw01" becomes " sw01". A key at index 0, or no key,
                    // keeps the whole line.
                    if (colonPosition > 0) {
                        // キー文字列があれば、一つ後ろの文字列から取得する。
                        oneLineString = oneLineString.substring(colonPosition + 1, oneLineString.length());

                        // 改行文字を設定する。
                        oneLineString += System.getProperty("line.separator");

                        configFileContents += oneLineString;

                    } else {
                        // 改行文字を設定する。
                        oneLineString += System.getProperty("line.separator");

                        configFileContents += oneLineString;

                    }

                }

            }

       		// コンフィグファイルの保存を行う。
       		dbManager.closeStatement();
       		// The statement used for the lookups is closed before the insert is prepared. The
       		// stored size comes from getConfigFileSize on the trimmed content, not on the
       		// downloaded file.
       		dbManager.readyToInsert();
       		dbManager.insert(configFileName, getConfigFileSize(configFileContents), configFileContents);

       		return true;

        } catch (SACException sace) {


            // Database and other exceptions end the save with false and show no message from this
            // method.
            return false;

        } catch (Exception e) {


            return false;
        } finally {
            // The connection is closed on every path once it was created, including the early
            // returns for rule 3 and unknown rules.
            if (dbManager != null) {
                try {
                    dbManager.disconnect();
                } catch (Exception e) {}
            }
        }

    }


    /**
     *
     * FTPクライアントでコンフィグファイルを取得する。<BR>
     * FTPクラントはswimFTPClientを利用する。<BR>
     * <BR>
     * @param saveFileName String コンフィグをほぞんするファイル名
     * @return  boolean trueの場合：正常終了<BR>
     *                  falseの場合：異常終了
     * @throws SwimFtpException SwimFtpClientにて例外が発生した場合
     */
    boolean getFtpConfigFile(String saveFileName) throws SwimFtpException {

        // FTPクライアントを設定する。
        SwimFtpClient ftpClient = new SwimFtpClient(targetIPAddress,
                                      getLoginDefine().getTelnetLoginName(),
                                      getLoginDefine().getTelnetLoginPassword(),
                                      ftpPortNumber,
                                      ftpTimeoutCount);

        // 取得モードはアスキーとする。
        ftpClient.setTransferMode(ISwimFtp.TRANSFER_MODE.ASCII);

        // 戻り値の生成
        SwimFtpResult ftpClientResult = null;

        // 接続状態を取得する。
        ftpClientResult = ftpClient.isConnected();

        // The connection status is checked before any transfer. The finally block below covers
        // only the transfer and the code after it.
        if (ftpClientResult.getResultCode() != ISwimFtpResult.SWIM_FTP_RESULT_CODE.SUCCESS) {
            // FTPサーバに接続できなかった旨を表示する。
            notifyErrorMessage(getMessageFromSwimFtpResult(ftpClientResult));
            return false;
        }

        // コンフィグファイルの取得を行う。
        try {
            // The first argument is the local file to write and the second is the remote path
            // taken from the backup definition.
            ftpClientResult = ftpClient.getFile(saveFileName, ftpTargetConfigPath);
            if (ftpClientResult.getResultCode() != ISwimFtpResult.SWIM_FTP_RESULT_CODE.SUCCESS) {
                // コンフィグファイルの保存に失敗した旨を表示する。
                notifyErrorMessage(getMessageFromSwimFtpResult(ftpClientResult));
                return false;

            }
        } finally {
            // Disconnecting in finally also runs when getFile throws, before the exception reaches
            // the caller.
            ftpClient.disconnect();
        }

        return true;
    }


    /**
     * FTPクライアントで取得したコンフィグファイルの内容を取得する。<BR>
     * <BR>
     * @return  String ファイルの内容<BR>
     *                 ※取得に失敗した場合は""を返す。
     */
    String getFtpFileContents(String saveFileName) {

        boolean getFtpFileContentsResult = false;

        // コンフィグファイルを取得する。
        try {
                // Any exception, including SwimFtpException, becomes an empty string, so the
                // caller cannot tell a transfer error from a read error.
                getFtpFileContentsResult = getFtpConfigFile(saveFileName);

        } catch (Exception e) {
            return "";
        }

        if (getFtpFileContentsResult == false) {
            return "";

        }

        // 保存したコンフィグファイルを読み込む
        File file = new File(saveFileName);
        String fileContents = "";

        FileInputStream sourceInputStream = null;
        InputStreamReader isr = null;
        BufferedReader br = null;

        // The file is read with the platform default charset and deleted after a successful read,
        // so the temp file is left on disk only when reading fails.
        try {
            sourceInputStream = new FileInputStream(file);
            isr = new InputStreamReader(sourceInputStream);
            br = new BufferedReader(isr);

            int retCode = -1;
            char[] bReadData = new char[256];

            // Reads go in 256-character chunks. A full buffer is appended whole, and a short read
            // appends only retCode characters.
            while ((retCode = br.read(bReadData, 0, bReadData.length)) != -1) {
                // ファイルの文字を読み込む
                if (retCode == bReadData.length) {
                    fileContents += new String(bReadData);
                } else {
                    fileContents += new String(bReadData, 0, retCode);
                }
            }

            // ファイルを閉じる
            br.close();
            isr.close();
            sourceInputStream.close();

            // ファイルの削除
            file.delete();

        } catch (NullPointerException npe) {
            return "";
        } catch (FileNotFoundException fnfe) {
            return "";
        } catch (SecurityException se) {
            return "";
        } catch (IOException ioe) {
            return "";
        }

        return fileContents;

    }


    /**
     * telnetにおけるログインのプロンプト待ちキャンセル及び<BR>
     * ログイン完了時の遷移を行う<BR>
     * teletエンジンから呼び出される<BR>
     * <BR>
     *
     * @param message Telnetエンジンから送られてくるメッセージ
     */
    public void notifyTelnetEngine(String message){
        // 処理なし
    }

    /**
     * テレネット切断時の処理<BR>
     * TelnetEngineからの通知を受け取る<BR>
     * 現状処理なし<BR>
     *
     */
    public void notifyDisconnectTelnet(){
    }


    /**
     * FTPクライアント用のプロトコル情報を設定する。<BR>
     * <BR>
     * @param _hostName 対象機器のホスト名
     * @param conDefine 使用する接続情報
     *
     */
    public void setFtpProtocolInformation(String _hostName, SACConnectionDefine conDefine) {
        // This sets the targetIPAddress used by createCommandList rule 2 and by the FTP client.
        // The port and timeout replace the defaults of 21 and 500.
        targetIPAddress = _hostName;
        ftpPortNumber = conDefine.getFtpControlPort();
        ftpTimeoutCount = conDefine.getFtpTimeout();
    }


    /**
     * コンフィグを保存するディレクトリ名を作成する。<BR>
     * <BR>
     */
    String createDirName() {
        String dirName = "";
        // Rule 1 derives the directory from the device's sysname and rule 2 uses the IP address.
        // Any other rule returns an empty name, which makes the local save fail.
        switch(backupConfigRule) {
        case 1:
            //　バックアップコンフィグルールが機器からの場合
            // 現在設定されているsysname値を取得する
            String sysName = thread.getTelnetSysName();

            // A sysname that is missing or empty falls back to the IP address. warningFlag makes
            // execute report result code 2. The break still reaches the timestamp step below.
            if (sysName == null || sysName.length() <= 0 || sysName.equals("")) {
                // sysNameの値が取得できなかった場合はIPアドレスを用いる。
                dirName = targetIPAddress;

                sendChangeDirNameFromIp(targetIPAddress);

                warningFlag = true;
                break;

            }

            // "{プロンプト文字列}"の文字列前までを取得する。
            // "{プロンプト文字列}"の位置番号を取得する。
            int num = sysName.indexOf(thread.getPromptString());

            // {プロンプト文字列}が存在した場合
            if (num != -1) {
                // Everything from the current prompt string onward is cut off. With prompt "#",
                // "sw01#" becomes "sw01".
                sysName = sysName.substring(0, num);

                if (sysName == null || sysName.length() <= 0 || sysName.equals("")) {
                    // sysNameの値が取得できなかった場合はIPアドレスを用いる。
                    dirName = targetIPAddress;

                    sendChangeDirNameFromIp(targetIPAddress);

                    warningFlag = true;
                    break;

                }

                // 最後に空白文字がプロンプト文字列の前に存在すれば、除外する。
                // 最後に一文字空白文字があるかを取得する
                if (sysName.endsWith(" ")) {
                    // Trims one trailing space: "sw01 " becomes "sw01", and "core sw " becomes
                    // "core sw".
                    sysName = sysName.substring(0, sysName.length() - 1);
                }
            }

            // 以前のプロンプト文字列にも対応する。
            String oldPromptString = thread.getOldPromptString();

            // The old prompt string is stripped in the same way, so a sysname captured under the
            // previous prompt also yields a clean name.
            if (oldPromptString != null && oldPromptString.length() > 0) {
                // プロンプト文字列が設定されている場合
                // プロンプト文字列の存在を位置番号を取得する。
                num = sysName.indexOf(oldPromptString);
                if (num != -1) {
                    sysName = sysName.substring(0, num);

                    if (sysName == null || sysName.length() <= 0 || sysName.equals("")) {
                        // sysNameの値が取得できなかった場合はIPアドレスを用いる。
                        dirName = targetIPAddress;

                        sendChangeDirNameFromIp(targetIPAddress);

                        warningFlag = true;
                        break;

                    }

                    // 最後に空白文字が、プロンプト文字列の前に存在すれば、除外する。
                    // 最後に一文字空白文字があるかを取得する
                    if (sysName.endsWith(" ")) {
                        sysName = sysName.substring(0, sysName.length() - 1);
                    }

                }

            }

            // The name is used as a directory name exactly as it stands after prompt removal.
            dirName = sysName;
            break;

        case 2:
            //　バックアップコンフィグルールがIPアドレスの場合

            dirName = targetIPAddress;
            break;

        default:
            return "";

        }

        // With the flag set, "sw01" becomes "sw01_" followed by getDate(), so each run can get its
        // own directory.
        if (addTimeConfigDir == true) {
            // 今ディレクトリの文字列に日時を付加するフラグが付いている場合
            dirName += "_" + getDate();

        }

        return dirName;
    }


    /**
     * 実行ログリスナーにメッセージを通知する。<BR>
     * <BR>
     * @param ipAddress String IPアドレス
     * @param message   String 通知文字列
     * @param log_type  int ログのタイプ
     *
     */
    private void notifyTelnetLog(String ipAddress, String message, int log_type) {

        // Builds the log object even when no listener is set. It is dropped in that case.
        SACRTTelnetLogObject rtTelnetObject
        = new SACRTTelnetLogObject(ipAddress, message, log_type);

        // ログを通知する。
        if (rtTelnetListener != null) {
            rtTelnetListener.notifyTelnetLog(rtTelnetObject);
        }

    }


    /**
     * SwimFtpResultから該当するメッセージを作成する。<BR>
     * <BR>
     */
    private String getMessageFromSwimFtpResult(SwimFtpResult sfr) {
        // The message builder is created on first use and reused for all later FTP errors of this
        // instance.
        if (createFtpMessage == null) {
            createFtpMessage = new CreateFtpMessage();
        }

        return createFtpMessage.getErrorMessage(sfr);
    }


    /**
     * エラー画面を表示する。<BR>
     *
     * @param message エラーメッセージ
     *
     */
    private void notifyErrorMessage(String message) {
        // 動作/エラー表示
        sendTelnetLog(targetIPAddress, System.getProperty("line.separator") + message, 2);

        // コマンドが終了したことを通知する
        if (rtProgressListener != null){
            // The progress listener is notified together with the error, so the progress view
            // counts this device as finished.
            rtProgressListener.notifyProgress();
        }

    }


    /**
     * ファイル内のコンフィグに差分があるかチェックする。<BR>
     * <BR>
     * @param newConfig 新規に保存されたファイル
     * @param existConfig 比較対象の既存ファイル
     * @return boolean ture : 差分がない場合<BR>
     *                 false : 差分がある場合<BR>
     */
    private boolean existDifferenceConfigForFile(File newConfig, File existConfig) {

        boolean result = false;

        // 新旧のコンフィグに差分があるかチェックする
        CompareString compare = new CompareString();
        try {
            // Per the method contract, true means the files match. An exception leaves false,
            // which callers treat as a difference, so the new download is kept.
            result = compare.compare(newConfig, existConfig);

        } catch (Exception e) {

        }

        return result;

    }


    /**
     * DB内のコンフィグに差分があるかチェックする。<BR>
     * <BR>
     * @param newConfigData 新規に保存される文字列
     * @param dbConfigFileName DB保存ファイル名
     * @return boolean ture : 差分がない場合<BR>
     *                 false : 差分がある場合<BR>
     */
    private boolean existDifferenceConfigForDb(String newConfigData, String dbConfigFileName) {

        boolean result = false;

        // 新旧のコンフィグに差分があるかチェックする
        CompareString compare = new CompareString();
        try {
            // As with the file comparison, an exception yields false. saveConfigToConfigDB then
            // inserts the new content.
            result = compare.compareFromDb(newConfigData, dbConfigFileName);

        } catch (Exception e) {

        }

        return result;

    }


    /**
     * コンフィグ保存CSVファイル用にデータを作成する。<BR>
     * <BR>
     */
    private void createSaveConfigData() {

        // Nothing is added when no save created saveConfigData, for example when a save stopped
        // under existing-file rule 3.
        if (saveConfigDataList != null && saveConfigData != null) {
            // 生成されたデータを記録する。
            saveConfigDataList.add(saveConfigData);
        }

    }


}
