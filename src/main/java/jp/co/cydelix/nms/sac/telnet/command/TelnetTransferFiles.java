package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TooManyListenersException;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACDeviceInfo9424TSP;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;
import jp.co.cydelix.nms.sac.tool.ping.PingThread;

/**
 * ファイル転送を行うクラスです。
 * 
 */
public class TelnetTransferFiles
        extends SACTransferFiles
        implements CommandResultInterface {

    /**
     * Reads the device family flags once, at construction, from a SACLoginInfoManager keyed by the
     * defined machine name. Later these flags choose how replies are matched, whether a line
     * separator follows a "y" answer, and which reboot handling runs after a firmware transfer.
     */
    public TelnetTransferFiles(String machineName, SACLoginDefine loginDefine) {
        super(machineName, loginDefine);
        // Extreme対応
        SACLoginInfoManager manager = new SACLoginInfoManager();
        // The name is given to the manager before any of the isSupported queries, so every flag
        // below is answered for this machine name.
        manager.setDefineMachineName(machineName);
        isExtreme = manager.isSupportdExtremeDevice();
        isExtremeXos = manager.isSupportdExtremeXosDevice();
        // AW+対応
        isAwPlus = manager.isSupportdAwPlusDevice();
        // Eatos対応
        isEatos = manager.isSupportedEatosDevice();
        // ATI AW+対応
        isAtiAwPlus = manager.isSupportedAtiAwPlusDevice();
    }

    /** 転送コマンド保持オブジェクト */
    List<List<String>> transferCommands = null;

    /** 転送コマンドのメソッドタイプ指定部分文字列 */
    final String METHOD_HTTP = "method=http";

    /** 転送コマンドのポート部分文字列 */
    final String PORT = "servport=";

    /** 転送コマンドの文字列区切り用空白文字列 */
    final String BLANK = " ";
    
    /** 転送ファイル名置き換え用文字列 */
    final String TRANSFER_FILE_NAME = "$TRANSFER_FILE_NAME";

    /** サーバIPアドレス置き換え用文字列 */
    final String SERVER_ADDRESS = "$SERVER_ADDRESS";

    /** サーバポート置き換え用文字列 */
    final String SERVER_PORT = "$SERVER_PORT";

    /** リリースファイル名置き換え用文字列 */
    final String RELEASE_FILE_NAME = "$RELEASE_FILE_NAME";

    /** パッチファイル名置き換え用文字列 */
    final String PATCH_FILE_NAME = "$PATCH_FILE_NAME";

    /** コンフィグファイル名置き換え用文字列 */
    final String CONFIG_FILE_NAME = "$CONFIG_FILE_NAME";
    
    /** 置き換え文字列(ホスト名) */
    final String AWPLUS_HOSTNAME = "$HOSTNAME";

    /** 置き換え文字列(スタックID) */
    final String AWPLUS_STACK_ID = "$STACK_ID";
    
    /** 置き換え文字列(ハイフンスタックID) */
    final String AWPLUS_STACK_IDENTIFIER = "$STACK_IDENTIFIER";

    /** config overwrite yes/no文字列 */
    final String CONFIG_OVERWRITE_YES_NO = "(y/n)";

    /** 転送操作が成功したものとして捕らえる返信文字列 */
    String replySuccessString = "completed.";

    /** 転送操作が警告付きで成功したものとして捕らえる返信文字列 */
    String replyWarningString = "exist";

    /** 転送操作が失敗したものとして捕らえる返信文字列 */
    String replyErrorString = "Error";

    /** 受信メッセージの蓄積用文字列 */
    String tempMessage = "";

    /** 転送完了通知受信済みフラグ */
    boolean endTransferCommand = false;

    /** 警告発生フラグ */
    boolean resultWarningFlag = false;

    /** デバイスがtransferコマンドによる再起動を行っているか(9424T/SP,9408LC/SP用) */
    boolean rebootNow_94xx = false;

    /** ExtremeのTELNETかどうか */
    boolean isExtreme = false;

    /** ExtremeのXOSかどうか */
    boolean isExtremeXos = false;

    /** ExtremeXOSで再起動のインストールに成功したかどうか */
    boolean isSuccessInstallXos = false;

    /** インストールが成功したかどうかを判定する文字列 */
    final String EXTREME_XOS_INSTALL_SUCCESS = "Image installed successfully";

    /** AW+のTELNETかどうか */
    boolean isAwPlus = false;

    /** TELNET受信リスナ */
    telnetTransferFiles_SACTelnetMessageListener telnetMessageReceiver = null;

    /** EatosのTelnetかどうか */
    boolean isEatos = false;

    /** ATI AW+のTelnetかどうか */
    boolean isAtiAwPlus = false;

    /** ATI AW+でリブート実行をしたかどうか */
    boolean rebootNow_AtiAwPlus = false;

    /**
     * コマンド作成を行います。
     * 
     * @param ipAdress
     *            操作対象のIPアドレス
     */
    @Override
    public boolean createCommandList(String ipAdress) {

        // DEBUGログ出力：コマンド作成開始
        writeDebugCreateCommandStartLog(ipAdress);

        // TELNET開始ログ送信
        sendStartTelnetLog(targetIPAddress);

        // Each validation failure below follows the same pattern. It reports the message through
        // throwCreateCommandErrorMessage, which also sends the end and result logs, then writes a
        // debug end log with its own code (2 to 17) so the failing check can be told apart, and
        // returns false. Failures before the list is initialised leave transferCommands as it was.
        // Later failures leave a partly filled list.
        if (transferFilesInfo == null || cgServerInfo == null) {
            // コマンド情報が定義されていない場合

            throwCreateCommandErrorMessage(ipAdress,
                res.getString("Message.Error.CreateCommand.NoDefineCommandInfo"));

            // DEBUGログ出力：コマンド作成終了
            writeDebugCreateCommandEndLog(ipAdress, 2);

            // Without the transfer definition or the server settings no command can be built, and
            // both are dereferenced further down.
            return false;
        }

        // 転送させたいファイルを転送させる準備ができているかチェック
        if (serverIPAddress.equals("")) {
            // サーバIPアドレスが未設定の場合

            throwCreateCommandErrorMessage(ipAdress,
                res.getString("Message.Error.CreateCommand.UnknownServerAddress"));

            // DEBUGログ出力：コマンド作成終了
            writeDebugCreateCommandEndLog(ipAdress, 3);

            // Tested with equals, so an empty address is rejected here; a null serverIPAddress
            // would throw instead of being reported.
            return false;
        }

        // Only negative values count as unset, so a port of 0 passes this check.
        if (serverPort < 0) {
            // ポート番号が未設定の場合

            throwCreateCommandErrorMessage(ipAdress,
                res.getString("Message.Error.CreateCommand.UnknownServerPortNumber"));

            // DEBUGログ出力：コマンド作成終了
            writeDebugCreateCommandEndLog(ipAdress, 4);

            return false;
        }

        // TFTP転送を使用しない設定で、TFTP転送だった場合エラー
        if (cgServerInfo.getUseTFTPTransfer() == false
            && getMethodCode() == 1) {

            // The method code is compared against the server's enabled protocols: 1 is TFTP here,
            // 0 is HTTP and 2 is FTP. A transfer whose protocol is switched off on the server is
            // refused before any command is built.
            throwCreateCommandErrorMessage(ipAdress,
                res.getString("Message.Error.CreateCommand.NoSupportProtocol"));

            // DEBUGログ出力：コマンド作成終了
            writeDebugCreateCommandEndLog(ipAdress, 5);

            // Each protocol check has its own debug code (5, 6, 7) although all three report the
            // same message.
            return false;
        }

        // HTTP転送を使用しない設定で、HTTP転送だった場合エラー
        if (cgServerInfo.getUseHTTPTransfer() == false
            && getMethodCode() == 0) {

            throwCreateCommandErrorMessage(ipAdress,
                res.getString("Message.Error.CreateCommand.NoSupportProtocol"));

            // DEBUGログ出力：コマンド作成終了
            writeDebugCreateCommandEndLog(ipAdress, 6);

            return false;
        }

        // FTP転送を使用しない設定で、FTP転送だった場合エラー
        if (cgServerInfo.getUseFTPTransfer() == false
            && getMethodCode() == 2) {

            throwCreateCommandErrorMessage(ipAdress,
                res.getString("Message.Error.CreateCommand.NoSupportProtocol"));

            // DEBUGログ出力：コマンド作成終了
            writeDebugCreateCommandEndLog(ipAdress, 7);

            return false;
        }

        // 転送ファイル名が許可されたファイル名かチェック
        if (!canTransferFile(ipAdress)) {
            // canTransferFile has already sent its own error, end and result logs, so this path
            // writes no debug end log.
            return false;
        }

        // 転送用のコマンドリスト初期化
        transferCommands = new Vector<List<String>>();

        // ここから先で転送させるべきコマンドリストを作成します

        // ファームファイルを転送させる
        if (!firmFileName.equals("")) {

            // Every entry has exactly four elements in a fixed order: index 0 command, 1 success
            // reply, 2 warning reply, 3 error reply. The reply handler reads indexes 1 to 3 by
            // position, so the order of the add calls must not change.
            List<String> transferCommand = new Vector<String>(4);

            // The four firmware lists are read in parallel by index, so all four must exist before
            // any size or element check.
            if (transferFilesInfo.getTransferFirmCommands() == null
                || transferFilesInfo.getTransferFirmReplySuccessStrings() == null
                || transferFilesInfo.getTransferFirmReplyErrorStrings() == null
                || transferFilesInfo.getTransferFirmReplyWarningStrings() == null) {

                // 必要定義情報不足の場合

                throwCreateCommandErrorMessage(ipAdress,
                    res.getString("Message.Error.CreateCommand.NoDefineReplyString"));

                // DEBUGログ出力：コマンド作成終了
                writeDebugCreateCommandEndLog(ipAdress, 13);

                // Code 13 marks missing firmware lists, as opposed to the size and empty-element
                // checks that follow.
                return false;
            }

            // ファームウェア転送コマンドが9424T/SPの場合には転送コマンドのリストを使う
            if (this.machineName.equals("9424T/SP")) {
                // 9424T/SP picks index 0 or index 1 by firmware version, so each list needs at
                // least two elements. For example, a definition with one command and one set of
                // replies fails here with debug code 12.
                if (transferFilesInfo.getTransferFirmCommands().size() <= 1
                    || transferFilesInfo.getTransferFirmReplySuccessStrings().size() <= 1
                    || transferFilesInfo.getTransferFirmReplyErrorStrings().size() <= 1
                    || transferFilesInfo.getTransferFirmReplyWarningStrings().size() <= 1) {
                    // 必要定義情報不足の場合

                    throwCreateCommandErrorMessage(ipAdress,
                        res.getString("Message.Error.CreateCommand.NoDefineReplyString"));

                    // DEBUGログ出力：コマンド作成終了
                    writeDebugCreateCommandEndLog(ipAdress, 12);

                    // Returning here keeps the get(1) calls below from throwing
                    // IndexOutOfBoundsException.
                    return false;
                }

                // バージョン1.0.Xの場合は先頭(0)のコマンド、それ以外の場合は2番目(1)のコマンドを使う
                if (SACDeviceInfo9424TSP.isFirmVersion100(getCurrentFirmwareVersion())) {

                    // The four values are taken from the same index so the command and its replies
                    // belong together; they are read as Object and turned into strings with
                    // toString.
                    Object tempCommand = transferFilesInfo.getTransferFirmCommands().get(0);
                    Object tempReplySuccess = transferFilesInfo.getTransferFirmReplySuccessStrings().get(0);
                    Object tempReplyError = transferFilesInfo.getTransferFirmReplyErrorStrings().get(0);
                    Object tempReplyWarning = transferFilesInfo.getTransferFirmReplyWarningStrings().get(0);

                    // Every one of the four values must be non-null and give a non-empty string;
                    // one blank reply string rejects the whole firmware entry.
                    if (tempCommand == null || tempCommand.toString().length() <= 0
                        || tempReplySuccess == null || tempReplySuccess.toString().length() <= 0
                        || tempReplyWarning == null || tempReplyWarning.toString().length() <= 0
                        || tempReplyError == null || tempReplyError.toString().length() <= 0) {

                        throwCreateCommandErrorMessage(ipAdress,
                            res.getString("Message.Error.CreateCommand.NoDefineReplyString"));

                        // DEBUGログ出力：コマンド作成終了
                        writeDebugCreateCommandEndLog(ipAdress, 10);

                        // Debug code 10 is the 1.0.x path; code 11 below is the later-firmware
                        // path.
                        return false;
                    }

                    // 転送コマンド文字列解析。その後作成した転送コマンドを返信文字列の時と同じ順番で
                    // 作成し、List<String>オブジェクトにする。作成できたList<String>オブジェクトは
                    // 転送コマンドリストオブジェクトに格納。
                    String tempTransferCommand = createTransferCommand(firmFileName,
                            tempCommand.toString());
                    // Added in the order command, success, warning, error, even though the error
                    // string was read before the warning string above.
                    transferCommand.add(tempTransferCommand);
                    transferCommand.add(tempReplySuccess.toString());
                    transferCommand.add(tempReplyWarning.toString());
                    transferCommand.add(tempReplyError.toString());
                    // The firmware entry is always the first one added, so it sits at index 0. The
                    // reboot handling in the reply handler checks for nowCommandNumber 0.
                    transferCommands.add(transferCommand);
                } else {
                    // Firmware other than 1.0.x uses the second definition, which the size check
                    // above guarantees to exist.
                    Object tempCommand = transferFilesInfo.getTransferFirmCommands().get(1);
                    Object tempReplySuccess = transferFilesInfo.getTransferFirmReplySuccessStrings().get(1);
                    Object tempReplyError = transferFilesInfo.getTransferFirmReplyErrorStrings().get(1);
                    Object tempReplyWarning = transferFilesInfo.getTransferFirmReplyWarningStrings().get(1);

                    // Same completeness rule as the 1.0.x branch: all four values must be present
                    // and non-empty.
                    if (tempCommand == null || tempCommand.toString().length() <= 0
                        || tempReplySuccess == null || tempReplySuccess.toString().length() <= 0
                        || tempReplyWarning == null || tempReplyWarning.toString().length() <= 0
                        || tempReplyError == null || tempReplyError.toString().length() <= 0) {

                        throwCreateCommandErrorMessage(ipAdress,
                            res.getString("Message.Error.CreateCommand.NoDefineReplyString"));

                        // DEBUGログ出力：コマンド作成終了
                        writeDebugCreateCommandEndLog(ipAdress, 11);

                        // Debug code 11 marks an incomplete second firmware definition.
                        return false;
                    }

                    // 転送コマンド文字列解析。その後作成した転送コマンドを返信文字列の時と同じ順番で
                    // 作成し、List<String>オブジェクトにする。作成できたList<String>オブジェクトは
                    // 転送コマンドリストオブジェクトに格納。
                    String tempTransferCommand = createTransferCommand(firmFileName,
                            tempCommand.toString());
                    // Built and added exactly like the 1.0.x entry, so the handler treats both
                    // variants the same.
                    transferCommand.add(tempTransferCommand);
                    transferCommand.add(tempReplySuccess.toString());
                    transferCommand.add(tempReplyWarning.toString());
                    transferCommand.add(tempReplyError.toString());
                    // Only one firmware entry is added, whichever index was chosen.
                    transferCommands.add(transferCommand);
                }
            } else {
                // 9424T/SP以外の場合の処理
                if (transferFilesInfo.getTransferFirmCommands().size() <= 0
                    || transferFilesInfo.getTransferFirmReplySuccessStrings().size() <= 0
                    || transferFilesInfo.getTransferFirmReplyErrorStrings().size() <= 0
                    || transferFilesInfo.getTransferFirmReplyWarningStrings().size() <= 0) {
                    // 必要定義情報不足の場合

                    throwCreateCommandErrorMessage(ipAdress,
                        res.getString("Message.Error.CreateCommand.NoDefineReplyString"));

                    // DEBUGログ出力：コマンド作成終了
                    writeDebugCreateCommandEndLog(ipAdress, 9);

                    // For every machine other than 9424T/SP a single definition is enough, so only
                    // empty lists are rejected (debug code 9).
                    return false;
                }
                // リストから先頭のコマンド情報を取得。
                // コマンド情報がnullまたは空だった場合は転送コマンド作成、コマンド情報一式の
                // 格納は行わず転送ログ送信、結果ログ送信後、処理終了。
                Object tempCommand = transferFilesInfo.getTransferFirmCommands().get(0);
                // Only index 0 is used on this path; any further definitions in the lists are
                // ignored.
                Object tempReplySuccess = transferFilesInfo.getTransferFirmReplySuccessStrings().get(0);
                Object tempReplyError = transferFilesInfo.getTransferFirmReplyErrorStrings().get(0);
                Object tempReplyWarning = transferFilesInfo.getTransferFirmReplyWarningStrings().get(0);

                // A null or empty value here gives debug code 8, so no partial firmware entry is
                // ever stored.
                if (tempCommand == null || tempCommand.toString().length() <= 0
                    || tempReplySuccess == null || tempReplySuccess.toString().length() <= 0
                    || tempReplyWarning == null || tempReplyWarning.toString().length() <= 0
                    || tempReplyError == null || tempReplyError.toString().length() <= 0) {

                    throwCreateCommandErrorMessage(ipAdress,
                        res.getString("Message.Error.CreateCommand.NoDefineReplyString"));

                    // DEBUGログ出力：コマンド作成終了
                    writeDebugCreateCommandEndLog(ipAdress, 8);

                    // Returning before the add keeps an incomplete firmware entry out of
                    // transferCommands.
                    return false;
                }

                // 転送コマンド文字列解析。その後作成した転送コマンドを返信文字列の時と同じ順番で
                // 作成し、List<String>オブジェクトにする。作成できたList<String>オブジェクトは
                // 転送コマンドリストオブジェクトに格納。
                String tempTransferCommand = createTransferCommand(firmFileName,
                        tempCommand.toString());
                // The entry layout matches the 9424T/SP branches, so the handler needs no
                // per-machine index logic.
                transferCommand.add(tempTransferCommand);
                transferCommand.add(tempReplySuccess.toString());
                transferCommand.add(tempReplyWarning.toString());
                transferCommand.add(tempReplyError.toString());
                // When firmFileName is empty none of this runs, and the patch entry, if any,
                // becomes index 0.
                transferCommands.add(transferCommand);
            }
        }
        
        // パッチファイルを転送させる
        if (!patchFileName.equals("")) {

            // Patch, help, config and other files each use one single command with one set of
            // reply strings; only the reply strings are checked for null or empty.
            if (transferFilesInfo.getTransferPatchReplySuccessString() == null
                || transferFilesInfo.getTransferPatchReplySuccessString().equals("")
                || transferFilesInfo.getTransferPatchReplyWarningString() == null
                || transferFilesInfo.getTransferPatchReplyWarningString().equals("")
                || transferFilesInfo.getTransferPatchReplyErrorString() == null
                || transferFilesInfo.getTransferPatchReplyErrorString().equals("")) {
                // 必要定義情報不足の場合

                throwCreateCommandErrorMessage(ipAdress,
                    res.getString("Message.Error.CreateCommand.NoDefineReplyString"));

                // DEBUGログ出力：コマンド作成終了
                writeDebugCreateCommandEndLog(ipAdress, 14);

                // Debug code 14 marks incomplete patch reply strings.
                return false;
            }

            // 転送コマンド文字列解析
            String tempTransferCommand = createTransferCommand(patchFileName,
                    transferFilesInfo.getTransferPatchCommand());

            // Same four-element layout as the firmware entry.
            List<String> transferCommand = new Vector<String>(4);
            transferCommand.add(tempTransferCommand);
            transferCommand.add(transferFilesInfo.getTransferPatchReplySuccessString());
            transferCommand.add(transferFilesInfo.getTransferPatchReplyWarningString());
            transferCommand.add(transferFilesInfo.getTransferPatchReplyErrorString());
            // Entries are appended in the order firmware, patch, help, config, others, and they
            // are sent in that order.
            transferCommands.add(transferCommand);
        }

        // helpファイルを転送させる
        if (!helpFileName.equals("")) {

            // Help replies follow the same completeness rule as patch replies.
            if (transferFilesInfo.getTransferHelpReplySuccessString() == null
                || transferFilesInfo.getTransferHelpReplySuccessString().equals("")
                || transferFilesInfo.getTransferHelpReplyWarningString() == null
                || transferFilesInfo.getTransferHelpReplyWarningString().equals("")
                || transferFilesInfo.getTransferHelpReplyErrorString() == null
                || transferFilesInfo.getTransferHelpReplyErrorString().equals("")) {
                // 必要定義情報不足の場合

                throwCreateCommandErrorMessage(ipAdress,
                    res.getString("Message.Error.CreateCommand.NoDefineReplyString"));

                // DEBUGログ出力：コマンド作成終了
                writeDebugCreateCommandEndLog(ipAdress, 15);

                // Debug code 15 marks incomplete help reply strings.
                return false;
            }

            // 転送コマンド文字列解析
            String tempTransferCommand = createTransferCommand(helpFileName,
                    transferFilesInfo.getTransferHelpCommand());

            // The help command is built from helpFileName with the shared placeholder
            // substitution.
            List<String> transferCommand = new Vector<String>(4);
            transferCommand.add(tempTransferCommand);
            transferCommand.add(transferFilesInfo.getTransferHelpReplySuccessString());
            transferCommand.add(transferFilesInfo.getTransferHelpReplyWarningString());
            transferCommand.add(transferFilesInfo.getTransferHelpReplyErrorString());
            // Appended after any firmware and patch entries.
            transferCommands.add(transferCommand);
        }
        
        // configファイルを転送させる
        if (!configFileName.equals("")) {

            // Config replies follow the same rule; the deletion of an old config later depends on
            // this transfer's result.
            if (transferFilesInfo.getTransferConfigReplySuccessString() == null
                || transferFilesInfo.getTransferConfigReplySuccessString().equals("")
                || transferFilesInfo.getTransferConfigReplyWarningString() == null
                || transferFilesInfo.getTransferConfigReplyWarningString().equals("")
                || transferFilesInfo.getTransferConfigReplyErrorString() == null
                || transferFilesInfo.getTransferConfigReplyErrorString().equals("")) {
                // 必要定義情報不足の場合

                throwCreateCommandErrorMessage(ipAdress,
                    res.getString("Message.Error.CreateCommand.NoDefineReplyString"));

                // DEBUGログ出力：コマンド作成終了
                writeDebugCreateCommandEndLog(ipAdress, 16);

                // Debug code 16 marks incomplete config reply strings.
                return false;
            }

            // 転送コマンド文字列解析
            String tempTransferCommand = createTransferCommand(configFileName,
                    transferFilesInfo.getTransferConfigCommand());

            // The config entry carries the config reply strings, which the handler compares
            // against the device output.
            List<String> transferCommand = new Vector<String>(4);
            transferCommand.add(tempTransferCommand);
            transferCommand.add(transferFilesInfo.getTransferConfigReplySuccessString());
            transferCommand.add(transferFilesInfo.getTransferConfigReplyWarningString());
            transferCommand.add(transferFilesInfo.getTransferConfigReplyErrorString());
            // Appended after firmware, patch and help entries when present.
            transferCommands.add(transferCommand);
        }

        // その他ファイルがある場合のみ
        if (otherFiles != null && otherFiles.size() > 0) {
            // その他ファイルを転送させる

            if (transferFilesInfo.getTransferOthersReplySuccessString() == null
                || transferFilesInfo.getTransferOthersReplySuccessString().equals("")
                || transferFilesInfo.getTransferOthersReplyWarningString() == null
                || transferFilesInfo.getTransferOthersReplyWarningString().equals("")
                || transferFilesInfo.getTransferOthersReplyErrorString() == null
                || transferFilesInfo.getTransferOthersReplyErrorString().equals("")) {
                // 必要定義情報不足の場合

                throwCreateCommandErrorMessage(ipAdress,
                    res.getString("Message.Error.CreateCommand.NoDefineReplyString"));

                // DEBUGログ出力：コマンド作成終了
                writeDebugCreateCommandEndLog(ipAdress, 17);

                // Debug code 17; the reply strings are checked once for all other files because
                // every one of them shares them.
                return false;
            }

            // One entry per other file, in list order; each gets its own command built from the
            // shared template, and all reuse the same three reply strings.
            for (int i = 0; i < otherFiles.size(); i++) {
                // コマンドリストを全部まわして作成する

                String realFileName = otherFiles.get(i);

                // 転送コマンド文字列解析
                String othersTransferCommand = createTransferCommand(realFileName,
                        transferFilesInfo.getTransferOthersCommand());

                // Same four-element layout, so other files pass through the same reply handler as
                // the named files.
                List<String> transferCommand = new Vector<String>(4);
                transferCommand.add(othersTransferCommand);
                transferCommand.add(transferFilesInfo.getTransferOthersReplySuccessString());
                transferCommand.add(transferFilesInfo.getTransferOthersReplyWarningString());
                transferCommand.add(transferFilesInfo.getTransferOthersReplyErrorString());
                // For example, three other files add three entries, and the handler sends them one
                // after another only while each one succeeds.
                transferCommands.add(transferCommand);
            }
        }

        // コマンド数を引き継ぐ
        commandNumber = new Integer(transferCommands.size());

        // 実行コマンド番号を0とする
        nowCommandNumber = new Integer(0);

        // DEBUGログ出力：コマンド作成終了
        writeDebugCreateCommandEndLog(ipAdress, 18);

        // Success is returned only after commandNumber holds the entry count and nowCommandNumber
        // is 0; execute and the reply handler depend on both. If every file name was empty and
        // otherFiles was empty, the count is 0 and execute reports that no file was sent.
        return true;
    }

    /**
     * ファイル名、コマンド文字列を元に転送コマンド文字列を作成して返します。
     * 
     * @param transferFile
     *            転送させたいファイル名
     * @param transferFileCommand
     *            ファイル転送に使う転送コマンド文字列
     * @return 転送コマンド文字列
     */
    String createTransferCommand(String transferFile, String transferFileCommand) {

        // Each placeholder is replaced at every occurrence. The search restarts from the start of
        // the buffer after each replacement until indexOf returns -1, which ends the loop.
        int pos = 0;
        // The command template itself is not changed; all edits happen on this copy.
        StringBuffer buf = new StringBuffer(transferFileCommand);

        // 転送ファイル名置き換え
        while (pos != -1) {
            // For example, "get $TRANSFER_FILE_NAME $TRANSFER_FILE_NAME" with file "a.img" takes
            // two passes and gives "get a.img a.img".
            if ((pos = buf.indexOf(TRANSFER_FILE_NAME)) != -1) {
                buf = buf.replace(pos, pos + TRANSFER_FILE_NAME.length(), transferFile);
            }
        }

        // サーバアドレス置き換え
        pos = 0;
        // The server address is substituted after the file name, the same way, from
        // serverIPAddress.
        while (pos != -1) {
            // For example, "copy $SERVER_ADDRESS a.img" with server "srv" becomes "copy srv
            // a.img".
            if ((pos = buf.indexOf(SERVER_ADDRESS)) != -1) {
                buf = buf.replace(pos, pos + SERVER_ADDRESS.length(), serverIPAddress);
            }
        }

        // サーバポート付加
        // HTTP限定で有効
        String returnCommand = "";

        // The port is never substituted through a placeholder. For HTTP only (methodCode 0), "
        // method=http servport=<port>" is appended. With port 80 the example above becomes "copy
        // srv a.img method=http servport=80".
        if (methodCode == 0) {
            returnCommand = new String(buf) + BLANK + METHOD_HTTP + BLANK + PORT + serverPort;
        } else {
            // For TFTP and FTP the substituted template is returned unchanged, so $SERVER_PORT is
            // not replaced here.
            returnCommand = new String(buf);
        }

        // No placeholder check is done on the result; any unknown $ token stays in the command
        // text.
        return returnCommand;
    }

    /**
     * 転送コマンドを送信して転送結果をチェックします。
     * 
     * @param thread
     *            操作対象のスレッド
     */
    @Override
    public boolean execute(SACTelnetThread thread) {

        // The thread is kept in a field because the reply, disconnect and ping callbacks all send,
        // disconnect or log through it later.
        this.thread = thread;

        // タイムアウト数の設定
        setTimeoutCount(thread.getTelnetTimeoutCount());

        // Every log sent during this run, including those from the callbacks, is tagged with this
        // host name.
        targetIPAddress = thread.getHostName();

        // DEBUGログ出力：実行開始
        writeDeugExecuteStartLog(targetIPAddress);

        // An empty command list is reported as "no file sent". The run still ends with a failed
        // result log (-1) and a false return, even though setSuccessExecute(true) is called.
        if (commandNumber.intValue() <= 0) {
            // コマンド数0でExecute呼ばれた場合

            setSuccessExecute(true);

            // 送信ファイル0個のログを送信
            SACRTTelnetLogObject telnetLog
                = new SACRTTelnetLogObject(targetIPAddress,
                    res.getString("Message.Failed.NoSendFile"),
                    2);
            // Here rtTelnetListener is used without the null check applied elsewhere, so it must
            // be registered before execute runs with an empty list.
            rtTelnetListener.notifyTelnetLog(telnetLog);

            if (rtProgressListener != null) {
                rtProgressListener.notifyProgress();
            }

            // 終了したことをログ転送
            sendEndTelnetLog(targetIPAddress, false);
            // The -1 result log is the same value used for a failed transfer.
            sendResultLog(targetIPAddress, -1);

            // DEBUGログ出力：実行終了
            writeDebugExecuteEndLog(targetIPAddress, 1);

            return false;
        }

        // Telnetに接続していない場合は接続を行う
        if (!thread.isConnected()) {

            // ログイン情報機種判定を行う
            SACDeviceInfo deviceInfo = new SACDeviceInfo(this.machineName, this.loginDefine);
            // A failure to register the log listener is only written to the debug log; the login
            // still goes ahead, without real-time output.
            try {
                deviceInfo.addRTTelnetListener(rtTelnetListener);
            } catch (TooManyListenersException tmle) {
                writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
            }

            // Login and machine detection happen only when the thread is not yet connected; an
            // existing session is reused as it is.
            if (!deviceInfo.execute(thread)) {

                // ログインに失敗した場合
                sendLoginFailedLogOfTelnet(targetIPAddress);

                // DEBUGログ出力：実行終了
                writeDebugExecuteEndLog(targetIPAddress, 2);
                // Debug code 2 marks a failed login; sendLoginFailedLogOfTelnet reports it.
                return false;
            }

            // The detected machine must equal the machine the commands were built for, because
            // commands and reply strings are chosen per machine.
            if (!this.machineName.equals(deviceInfo.getMachineName())) {
                // 機種判定が一致していない場合

                // いくつかのログを送信して終了する

                MessageFormat msf = new MessageFormat(res.getString("Message.UnmatchDeviceName"));

                // Format arguments: {0} is the defined machine name and {1} is the detected one.
                Object machineNameList[] = new Object[] {
                    new String(this.machineName), new String(deviceInfo.getMachineName())
                };

                // The result log is sent only if a result listener exists, while the Telnet logs
                // below are always sent.
                SACRTResultLogObject resultObj5 = new SACRTResultLogObject(thread.getHostName(),
                        1, 4,
                        this.executeNumber);

                // The null check keeps a missing result listener from stopping the mismatch
                // handling.
                if (rtResultListener != null) {
                    rtResultListener.notifyResultLog(resultObj5);
                }

                // The mismatch message starts on a new line so it is not appended to the device's
                // last output line.
                sendTelnetLog(targetIPAddress,
                    System.getProperty("line.separator") + msf.format(machineNameList),
                    2);

                // The mismatch is also reported as a login failure before the session is dropped.
                sendLoginFailedLog(targetIPAddress);

                // The session is closed because the commands built for this machine must not be
                // sent to another one.
                thread.disconnect();

                // DEBUGログ出力：実行終了
                writeDebugExecuteEndLog(targetIPAddress, 3);

                // Debug code 3 marks a machine mismatch.
                return false;
            }
        }

        // AW+の場合、スタック構成を取得しコマンドを再構築する
        if (isAwPlus) {
            // AW+ commands are rebuilt after the connection step, from the host name and stack IDs
            // held by the thread's login info manager. commandNumber then counts the expanded
            // list.
            SACLoginInfoManager manager = thread.getSacLoginInfoMangaer();
            // Runs only when the AW+ flag is set; the rebuilt list replaces transferCommands
            // before the first command is sent.
            reMakeTransferCommand(manager.getAwPlusHostName(), 
                    manager.getAwPlusStackIds());
        }
        // 転送で使う受信リスナのインスタンスを入れ替え
        try {
            // The thread's current listener is removed and this object's receiver attached, so
            // replies to the transfer commands reach this object. The receiver is created once and
            // reused; exceptions from the swap are ignored.
            thread.removeThreadEventListener();
            if (telnetMessageReceiver == null) {
                // Created lazily and kept, so later reattachments (after re-login or mode changes)
                // use the same receiver.
                telnetMessageReceiver = new telnetTransferFiles_SACTelnetMessageListener(this);
            }

            // Attached before the first command is sent, so the first reply is not missed.
            thread.addThreadEventListener(telnetMessageReceiver);
        } catch (Exception e) {
        }

        // 1行目のコマンドを送信する
        List<String> oneCommand = transferCommands.get(0);
        // Only the first command is sent here. Each following command is sent from
        // telnetTransferFiles_notifyTelnetEngine after the previous one succeeds.
        thread.sendCommand(oneCommand.get(0));

        // The post-processing runs only when the base execute returns true and the reply handler
        // has set endTransferCommand; every other outcome returns false with debug code 5.
        if (super.execute(thread) && endTransferCommand) {

            // The enable step runs only when an enable definition exists and the transfer result
            // is the string "true".
            if (enableSetEnableFiles) {
                // 有効化定義がある場合には有効化処理を行う

                if (Boolean.valueOf(result).booleanValue() == true) {
                    // 転送が成功した場合

                    SetEnableFiles setFile = new SetEnableFiles(machineName, loginDefine);

                    // ログ送信するためコマンド番号をコピー
                    setFile.setCommandNumber(getCommandNumber());

                    // タイムアウト数の設定
                    setFile.setTimeoutCount(timeout);

                    // The enable object receives the file names, their transfer-and-set modes and
                    // the command definitions needed for firmware, patch and config setting.
                    setFile.createSetEnableFilesInformation(firmFileName, patchFileName,
                        configFileName, firmTransferAndSet, patchTransferAndSet, configTransferAndSet,
                        transferFilesInfo, deleteFileCommandInfo, backupConfigCommandInfo);

                    // 転送で使用したファイル定義をEnableFilesクラスに引き継ぐ
                    setFile.setFileDefine(fileDefine);

                    // コマンド作成を行う。
                    // もし作成に失敗していたら転送結果を失敗に変える。
                    boolean tempResult = setFile.createCommandList(targetIPAddress);
                    // The enable object attaches to the thread, so its commands get the device
                    // replies while it runs.
                    setFile.addTelnetListener(thread);

                    // A failure to register the real-time log listener is ignored; the enable step
                    // runs without live output.
                    try {
                        setFile.addRTTelnetListener(rtTelnetListener);
                    } catch (Exception e) {
                    }

                    // A failed enable-command build turns the whole result into "false". The
                    // firmware step below still runs, but its code is ignored because the check
                    // before it now fails.
                    if (!tempResult) {
                        // ログを出力
                        SACRTTelnetLogObject telnetLogObject = new SACRTTelnetLogObject(
                                targetIPAddress,
                                res.getString("Message.Error.CreateSettingCommand"),
                                1);

                        // The log is sent only if a listener is registered.
                        if (rtTelnetListener != null) {
                            rtTelnetListener.notifyTelnetLog(telnetLogObject);
                        }

                        // result is a String field; "false" is what every later Boolean.valueOf
                        // check and the result-log choice read.
                        this.result = "false";
                    }

                    // ファーム設定実行
                    int tempFirmResultCode = setFile.execFirmCommand(thread);

                    // Each step runs only while result is still true, so a failure stops the later
                    // steps.
                    if (Boolean.valueOf(result).booleanValue() == true) {

                        // Result codes from the set steps: 2 adds a warning and keeps success, 3
                        // makes the result fail, any other value leaves it as it is.
                        if (tempFirmResultCode == 2) {
                            // 警告となる

                            resultWarningFlag = true;
                        } else if (tempFirmResultCode == 3) {

                            // A firmware failure stops the patch and config steps, because both
                            // check result first.
                            result = "false";
                        }
                    }

                    // The patch step runs only if the transfer and the firmware step left the
                    // result true.
                    if (Boolean.valueOf(result).booleanValue() == true) {
                        // パッチ設定実行

                        int tempPatchResultCode = setFile.execPatchCommand(thread);

                        // Code 2 keeps the overall result true but flags it as a warning.
                        if (tempPatchResultCode == 2) {

                            // The warning flag is never cleared here, so one warning makes the
                            // final result log report 2.
                            resultWarningFlag = true;
                        } else if (tempPatchResultCode == 3) {

                            // Code 3 from the patch step fails the run and skips the config step.
                            result = "false";
                        }
                    }

                    // The config step runs last, only after the earlier steps succeeded.
                    if (Boolean.valueOf(result).booleanValue() == true) {
                        // コンフィグ設定実行

                        int tempConfigCode = setFile.execConfigCommand(thread);

                        // The config codes map the same way: 2 is a warning, 3 is a failure.
                        if (tempConfigCode == 2) {

                            // Set alongside the warnings from the earlier steps.
                            resultWarningFlag = true;
                        } else if (tempConfigCode == 3) {

                            // A config failure is also seen by executeDeleteOldConfig, which
                            // deletes only when result is true.
                            result = "false";
                        }

                    }

                    // The enable object's log listener is removed before the old-config deletion
                    // registers its own.
                    setFile.removeThreadRTTelnetListener();

                    // 古いコンフィグファイル削除実行
                    executeDeleteOldConfig(setFile);
                }
            }

            // Progress is reported once per run, whether the transfer succeeded or failed.
            if (rtProgressListener != null) {
                rtProgressListener.notifyProgress();
            }

            // 転送終了したことを表示
            sendEndTelnetLog(targetIPAddress,
                Boolean.valueOf(result).booleanValue());

            // Final result log: "false" gives -1, a warning gives 2, any other non-null value
            // gives 1. When result is null, a log is sent only if a warning was flagged.
            if (result != null) {
                // 転送の結果を送信
                if (result.equals("false")) {

                    // -1 marks a failed transfer in the result log.
                    sendResultLog(targetIPAddress, -1);

                } else if (resultWarningFlag == true) {

                    // Warnings take precedence over plain success, so a success with the warning
                    // flag set is reported as 2.
                    sendResultLog(targetIPAddress, 2);

                } else {

                    // 1 marks a clean success.
                    sendResultLog(targetIPAddress, 1);
                }
            } else {
                // With a null result and no warning no result log is sent at all.
                if (resultWarningFlag == true) {
                    sendResultLog(targetIPAddress, 2);
                }
            }

            // The transfer receiver is detached once the results are sent; exceptions are ignored.
            try {
                thread.removeThreadEventListener();
            } catch (Exception e) {
            }

            // A one-second pause after detaching the receiver and before the run ends.
            commandWait(1000);

            // 転送結果を古いコンフィグ削除処理に反映
            if (deleteOldConfig != null) {
                // Boolean.valueOf maps null or any text other than "true" to false, so the
                // deletion object sees only a plain true or false.
                deleteOldConfig.setTransferResult(Boolean.valueOf(result));
            }

            // DEBUGログ出力：実行終了
            writeDebugExecuteEndLog(targetIPAddress, 4);

            // The return value comes from the same result string as the logs, so an enable or
            // deletion failure also makes execute return false.
            return Boolean.valueOf(result).booleanValue();

        } else {
            
            // DEBUGログ出力：実行終了
            writeDebugExecuteEndLog(targetIPAddress, 5);

            // Reached when the base execute fails or the handler never set endTransferCommand; no
            // end or result log is sent on this path.
            return false;
        }
    }

    /**
     * Telnetメッセージの受信処理を行います。
     * 
     * @param message
     *            TELNETからの受信メッセージ
     */
    void telnetTransferFiles_notifyTelnetEngine(String message) {

        // 受信があったのでタイマーのクリアを行う
        clearwaitTimerCount();

        // The wait timer is cleared first, so even ignored late output keeps the session from
        // timing out.
        if (this.endTransferCommand == true) {
            // 転送終了通知受信後は何もしない
            return;
        }

        // One log object carries the cleaned text to the real-time listener.
        SACRTTelnetLogObject logObject = null;

        // Holds the text after stripping, used both for logging and for reply matching.
        String noEscapeSequenceMessage = "";

        // エスケープシーケンスを除去
        if (isEscapeSequence(message)) {

            // When isEscapeSequence reports a leading escape sequence, the first three characters
            // are dropped before logging and matching.
            noEscapeSequenceMessage = message.substring(3);
        } else {

            // Messages without a leading escape sequence are used as received.
            noEscapeSequenceMessage = message;
        }

        // Every received piece is logged before any matching, including pieces that are later
        // ignored.
        logObject = new SACRTTelnetLogObject(targetIPAddress, noEscapeSequenceMessage,
                1);

        // The null check lets replies be handled even when no real-time listener is registered.
        if (rtTelnetListener != null) {
            rtTelnetListener.notifyTelnetLog(logObject);
        }

        // While useSecureNow is set, received text is only logged. The flag is cleared when a
        // chunk contains the prompt, and that chunk is not added to tempMessage either.
        if (useSecureNow) {
            // The prompt string comes from the thread, so it tracks the current session's prompt.
            if (noEscapeSequenceMessage.indexOf(thread.getPromptString()) != -1) {
                useSecureNow = false;
            }
            // Returns without matching, so text received in this state never sets result.
            return;
        }

        // Chunks are joined so a reply split across several messages still matches; tempMessage is
        // cleared only when a question is answered or the next command is sent.
        String preTempMessage = tempMessage;
        // The accumulated text grows with every chunk until one of those points.
        tempMessage = preTempMessage + noEscapeSequenceMessage;

        // ExtremeXOSのインストール成功文字列を検出
        if (isExtremeXos && !isSuccessInstallXos
                 && tempMessage.indexOf(EXTREME_XOS_INSTALL_SUCCESS) != -1) {
            // Once the ExtremeXOS install text has been seen the flag stays set. It triggers the
            // reboot ping below and makes a later disconnect count as expected.
            isSuccessInstallXos = true;
        }

        // 今実行しているコマンド情報を取得しておく
        List<String> nowCommand = transferCommands.get(nowCommandNumber);

        // The 9424T family ignores the per-command reply strings. The prompt ends the decision: no
        // "error" (the replyErrorString field) and "successfully!" means success,
        // "file_error_exists" means success with a warning, and anything else means failure. All
        // three tests ignore case.
        if (machineName.equals("9424T/SP")
                || machineName.equals("9408LC/SP")
                || machineName.equals("9424T/SP-E")
                || machineName.equals("9424Ts/XP-E")
                || machineName.equals("9424T")) {

            // 9424T系は特殊(大文字小文字の区別、reboot有)

            if (tempMessage.indexOf(thread.getPromptString()) != -1) {
                // promptが見つかったら大文字小文字を区別せずに判定する

                if (tempMessage.toLowerCase().indexOf(replyErrorString.toLowerCase()) == -1
                    && tempMessage.toLowerCase().indexOf("successfully!") != -1) {
                    // errorが存在せず、"successfully!"がある場合

                    // 成功とする
                    result = "true";
                } else if (tempMessage.toLowerCase().indexOf("file_error_exists") != -1) {
                    // ファイルが存在する場合は警告とする
                    resultWarningFlag = true;

                    // 成功とする
                    result = "true";
                } else {
                    // The prompt arrived without a success or file-exists marker, so the transfer
                    // counts as failed and the code falls through to the finishing logic.
                    result = "false";
                }
            } else {
                // Before the prompt arrives only two messages matter, and both are checked in this
                // single chunk rather than in tempMessage.
                if (noEscapeSequenceMessage == null) {
                    return;
                }

                // A download confirmation question is answered with "Yes" through sendCommandNoCR,
                // without a carriage return.
                if (noEscapeSequenceMessage.indexOf("Do you still want to continue with the download ?") != -1) {
                    // ダウンロード継続の確認が来た場合、無条件でYesを返答
                    thread.sendCommandNoCR("Yes");

                    // Returns after answering; the decision waits for further output.
                    return;
                } else if (noEscapeSequenceMessage.indexOf("Rebooting the Switch .....") != -1) {
                    // 再起動が開始された場合は成功とする
                    result = "true";
                } else {
                    // Any other output before the prompt is ignored until the prompt or the reboot
                    // message arrives.
                    return;
                }
            }// ここまで9424T系対応

            // ファーム転送後に設定を行う場合、最初のコマンドであれば再起動を確認する
            if (Boolean.valueOf(result).booleanValue() == true
                    && firmTransferAndSet != 0
                    && nowCommandNumber.intValue() == 0) {

                // The reboot check runs only when the transfer succeeded, firmware is set after
                // transfer (firmTransferAndSet not 0), and the current command is the first entry,
                // which is where createCommandList puts the firmware command.
                SACRTTelnetLogObject rebootConfirmLogObject = null;

                // Set before waiting and disconnecting, so
                // telnetTransferFiles_notifyDisconnectTelnet ignores the drop caused by the
                // reboot.
                rebootNow_94xx = true;
                // A five-second pause before the reboot check.
                commandWait(5000);

                // When checkRebootPing is not set, the reboot is not followed at all and
                // processing continues on the current session.
                if (checkRebootPing) {
                    // 再起動後は通信断のため再ログインが必要

                    if (thread.isConnected()) {

                        // The session is closed here because the reboot breaks it; a new login
                        // follows after the ping succeeds.
                        thread.disconnect();

                        // 切断待ち
                        commandWait(10000);
                    }

                    // Tells the user that the device's reply is now being awaited.
                    rebootConfirmLogObject = new SACRTTelnetLogObject(
                            targetIPAddress,
                            SACCommonInfo.LINE_SEPARATOR + res.getString("Message.TransferFiles.CheckReply") + SACCommonInfo.LINE_SEPARATOR,
                            1);

                    // The null check lets reboot checking go on without a log listener.
                    if (rtTelnetListener != null) {
                        rtTelnetListener.notifyTelnetLog(rebootConfirmLogObject);
                    }

                    // rebootExecutePing starts the ping thread asynchronously; it returns false
                    // only when its listener cannot be registered, and it has then already set
                    // result to "false".
                    if (!rebootExecutePing()) {

                        // pingスレッド起動NG
                        rebootConfirmLogObject = new SACRTTelnetLogObject(targetIPAddress,
                                res.getString("Message.PingReply.Error"),
                                1);

                        // The ping error is logged only if a listener exists.
                        if (rtTelnetListener != null) {
                            rtTelnetListener.notifyTelnetLog(rebootConfirmLogObject);
                        }

                        // The failure is stored in result before returning.
                        result = "false";

                        // Returns without setting waitFlag or endTransferCommand.
                        return;
                    }

                    // Blocks this handler in one-second steps until
                    // telnetTransferFiles_notifyFinishPing sets endCheckRebootPing; that callback
                    // also decides result.
                    while (endCheckRebootPing == false) {
                        // 再起動の応答待ちを行う
                        commandWait(1000);
                    }

                    // A false result here means the ping found no reply, so the transfer ends
                    // without a re-login.
                    if (Boolean.valueOf(result).booleanValue() == false) {
                        // Ping結果で失敗
                        endTransferCommand = true;

                        // waitFlag and endTransferCommand are both set so the run finishes and
                        // later output is ignored.
                        waitFlag = true;

                        // Returns before the re-login block, so no further command is sent.
                        return;
                    }

                    // The ping callback disconnects the thread in a loop, so this re-login path
                    // normally runs after a successful ping.
                    if (!thread.isConnected()) {

                        // ログイン開始ログ
                        sendTelnetLog(targetIPAddress,
                            System.getProperty("line.separator")
                                + res.getString("Message.TransferFiles.Telnet.ReLogin")
                                + SACCommonInfo.LINE_SEPARATOR,
                            1);

                        // 受信リスナをデフォルトに戻す
                        try {
                            // This object's receiver is detached before logging in again;
                            // exceptions are ignored.
                            thread.removeThreadEventListener();
                        } catch (Exception e) {
                        }

                        // 再ログインして機種判定を行う
                        SACDeviceInfo deviceInfo = new SACDeviceInfo(machineName, loginDefine);
                        // Listener registration failure is only written to the debug log, as in
                        // execute.
                        try {
                            deviceInfo.addRTTelnetListener(rtTelnetListener);
                        } catch (TooManyListenersException tmle) {
                            // The login still goes ahead without real-time logging.
                            writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
                        }

                        // The re-login repeats the login and machine check from execute, since the
                        // device came back from a reboot.
                        if (!deviceInfo.execute(thread)) {

                            // ログインに失敗した場合
                            sendLoginFailedLogOfTelnet(targetIPAddress);

                            // A failed re-login fails the transfer and ends the wait.
                            result = "false";

                            // waitFlag is set so the run finishes, although endTransferCommand
                            // stays false.
                            waitFlag = true;
                            // No further command is sent after a failed re-login.
                            return;
                        }

                        // 機種判定が一致しているかチェックする
                        if (!this.machineName.equals(deviceInfo.getMachineName())) {

                            // いくつかのログを送信して終了する

                            MessageFormat msf = new MessageFormat(res.getString("Message.UnmatchDeviceName"));
                            // Same {0} defined name and {1} detected name arguments as in execute.
                            Object machineNameList[] = new Object[] {
                                new String(this.machineName), new String(deviceInfo.getMachineName())
                            };

                            // The same result log is sent as for a mismatch in execute.
                            SACRTResultLogObject resultObj5 = new SACRTResultLogObject(thread.getHostName(),
                                    1, 4,
                                    this.executeNumber);

                            // The result log is sent only if a result listener exists.
                            if (rtResultListener != null) {
                                rtResultListener.notifyResultLog(resultObj5);
                            }

                            // The mismatch message is written on a new line.
                            sendTelnetLog(targetIPAddress,
                                System.getProperty("line.separator") + msf.format(machineNameList),
                                2);

                            // The mismatch is also reported as a login failure.
                            sendLoginFailedLog(targetIPAddress);

                            // The session is closed rather than sending the next command to a
                            // different machine.
                            thread.disconnect();

                            // A mismatch after reboot fails the transfer.
                            result = "false";

                            // waitFlag ends the run without further commands.
                            waitFlag = true;
                            // Returns before the receiver is reattached.
                            return;
                        }

                        // 受信リスナを転送オブジェクトに戻す
                        try {
                            // After a successful re-login the transfer receiver is reattached, so
                            // replies to the remaining commands come back here.
                            thread.removeThreadEventListener();

                            if (telnetMessageReceiver == null) {
                                // Created only if no receiver exists yet, so the earlier one is
                                // normally reused.
                                telnetMessageReceiver = new telnetTransferFiles_SACTelnetMessageListener(
                                        this);
                            }

                            // Exceptions from reattaching are ignored.
                            thread.addThreadEventListener(telnetMessageReceiver);
                        } catch (Exception e) {
                        }
                    }
                }

                // Cleared only on paths that reach the end of the reboot block, so later
                // disconnects are handled normally again.
                rebootNow_94xx = false;
            }

        } else {
            // 9424T系以外の場合

            // 質問文字列に応答する
            String[] questionsStrings = getReplyQuestionStrings();

            // Confirmation questions are checked before any reply string. The text is lower-cased
            // before the search while each question string is used as it is, so only a question
            // string without capital letters can match.
            for (int i = 0; i < questionsStrings.length; i++) {

                // 問う文字列を取得
                String question = questionsStrings[i];
                // The search runs over the whole accumulated text, not just the last chunk.
                if (tempMessage.toLowerCase().indexOf(question) != -1) {
                    // 質問文字列が見つかった場合は y を返答する
                    tempMessage = "";
                    // tempMessage is cleared before answering "y", so the same question text
                    // cannot be matched again.
                    thread.sendCommandNoCR("y");

                    // Extreme, AW+ and Eatos also need a line separator after the "y"; other
                    // devices get the bare character.
                    if (isExtreme || isAwPlus || isEatos) {
                        // 改行コードも送信する
                        thread.sendCommandNoCR(SACCommonInfo.LINE_SEPARATOR);
                    }

                    // After answering, the handler waits for more output instead of judging the
                    // result.
                    return;
                }
            }

            // Plain AW+ and Eatos are not judged until the prompt appears in the accumulated text;
            // ATI AW+ is excluded and judged on every chunk.
            if (!isAtiAwPlus && (isAwPlus || isEatos) && tempMessage.indexOf(thread.getPromptString()) == -1) {
                // プロンプトが返ってくるまで成功の返信チェックをスキップする
                return;
            }

            // 定義ファイルのreplyStringで成功・警告・失敗を判定する
            if (nowCommand.get(1) != null && tempMessage.indexOf(nowCommand.get(1)) != -1) {

                // 成功
                result = "true";

            } else if (nowCommand.get(2) != null && tempMessage.indexOf(nowCommand.get(2)) != -1) {

                // 警告
                resultWarningFlag = true;
                // Success is tested before warning and error, so text holding both the success and
                // the warning reply counts as plain success. The success and warning strings match
                // case-sensitively, the error string ignores case.
                result = "true";

            } else if (nowCommand.get(3) != null
                && tempMessage.toLowerCase().indexOf(nowCommand.get(3).toLowerCase()) != -1) {

                // エラー文字列が見つかったら失敗
                result = "false";

            } else {
                // 既知のいずれの文字列も見つからない場合
                if (isAtiAwPlus) {
                    // 文字列受信待ち
                    return;
                } else if (isAwPlus || isEatos) {
                    // For AW+ and Eatos, reaching the prompt with no known reply string means
                    // failure. ATI AW+ and all other devices keep waiting for more text.
                    result = "false";
                } else {
                    // 文字列受信待ち
                    return;
                }
            }
        }

        // ATI AW+かつファーム転送後に設定を行う場合のみここを実行する
        if (isAtiAwPlus) {

            // ATI AW+ reboot handling runs only for a clean success (no warning) of the first
            // entry when firmware is set after transfer.
            if (!resultWarningFlag && Boolean.valueOf(result).booleanValue() == true
                    && firmTransferAndSet != 0
                    && nowCommandNumber.intValue() == 0) {

                // Ten one-second waits, about ten seconds, before the device is expected to
                // restart.
                for (int count = 0; count < 10; count++) {
                    // 再起動の待ち時間
                    commandWait(1000);
                }
                // リブートを開始したことを示す
                rebootNow_AtiAwPlus = true;
                // rebootNow_AtiAwPlus is set before this disconnect, so the disconnect callback
                // treats the drop as expected, sets result to true and clears the flag.
                if (thread.isConnected()) {
                    // The session is closed explicitly before the ping starts.
                    thread.disconnect();
                }
                // A ping thread that cannot be started fails the transfer at once.
                if (!rebootExecutePing()) {
                    // pingスレッド起動NG
                    logObject = new SACRTTelnetLogObject(targetIPAddress,
                        res.getString("Message.PingReply.Error"),
                        1);
                    // The ping error is logged only if a listener exists.
                    if (rtTelnetListener != null) {
                        rtTelnetListener.notifyTelnetLog(logObject);
                    }
                    // result and waitFlag are set, then the handler returns without sending
                    // further commands.
                    result = "false";
                    // waitFlag ends the run.
                    waitFlag = true;
                    // Returns before the next-command logic below.
                    return;
                }
                // Blocks until the ping callback sets endCheckRebootPing and has updated result.
                while (endCheckRebootPing == false) {
                    // 再起動の応答待ちを行う
                    commandWait(1000);
                }
                // The result log is sent here, right after the ping, with -1 when the ping failed
                // and 1 when it replied.
                if (result.equals("false")) {
                    // Pingで通信が取れなかった場合
                    sendResultLog(targetIPAddress, -1);
                } else {
                    // 1 marks a successful reboot check.
                    sendResultLog(targetIPAddress, 1);
                }
                // Execution does not return here, so the next-command check below still runs with
                // the result the ping produced.
                waitFlag = true;
            }
        }

        // ExtremeXOSかつインストール成功が取れた場合のみここを実行する
        if (isExtremeXos) {

            // Runs on every message handled after the install text was seen, not only on the first
            // one.
            if (isSuccessInstallXos) {

                // The same ten-second wait as for ATI AW+.
                for (int count = 0; count < 10; count++) {
                    // 再起動の待ち時間
                    commandWait(1000);
                }

                // The disconnect callback treats this drop as expected because isSuccessInstallXos
                // is set.
                if (thread.isConnected()) {
                    // The session is closed before the ping starts.
                    thread.disconnect();
                }

                // If the ping thread cannot start, the transfer fails.
                if (!rebootExecutePing()) {
                    // pingスレッド起動NG
                    logObject = new SACRTTelnetLogObject(targetIPAddress,
                        res.getString("Message.PingReply.Error"),
                        1);
                    // The error is logged only if a listener exists.
                    if (rtTelnetListener != null) {
                        rtTelnetListener.notifyTelnetLog(logObject);
                    }
                    // result and waitFlag are set together.
                    result = "false";
                    // waitFlag ends the run.
                    waitFlag = true;
                    // Returns before the next-command logic.
                    return;
                }

                // Waits for the ping callback, in one-second steps, as above.
                while (endCheckRebootPing == false) {
                    // 再起動の応答待ちを行う
                    commandWait(1000);
                }

                // The ping outcome is reported at once as a result log: -1 for no reply, 1
                // otherwise.
                if (result.equals("false")) {
                    // Pingで通信が取れなかった場合
                    sendResultLog(targetIPAddress, -1);
                } else {
                    // 1 marks that the device answered after the reboot.
                    sendResultLog(targetIPAddress, 1);
                }
                // As in the ATI AW+ block, the handler goes on to the next-command check.
                waitFlag = true;
            }
        }

        // 成功で且つ、まだ実行していないコマンドが残っていれば次のコマンドを実行
        if (Boolean.valueOf(result).booleanValue() == true
            && commandNumber.intValue() - 1 > nowCommandNumber.intValue()) {

            // 次のコマンドを実行
            nowCommandNumber = new Integer(nowCommandNumber.intValue() + 1);

            // The next command is sent only if result is true and entries remain. For example,
            // with 3 entries: at index 0, 2 > 0 sends index 1; at index 1, 2 > 1 sends index 2; at
            // index 2, 2 > 2 is false, so the run finishes. A one-second pause comes before each
            // send.
            commandWait(1000);

            // The entry is fetched after nowCommandNumber is advanced, so nowCommand on the next
            // call refers to it.
            List<String> oneCommand = transferCommands.get(nowCommandNumber);

            // tempMessageをクリア
            tempMessage = "";
            // tempMessage is cleared before sending, so replies to the previous command cannot
            // match this command's reply strings.
            thread.sendCommand(oneCommand.get(0));

            // 次のコマンドの判定のためresult文字列をtrueに戻す
            result = new String("true");
            // result is reset to "true" before returning, while the next command's replies are
            // awaited.
            return;

        } else {

            // Reached on failure or after the last entry. setSuccessExecute(true) is called in
            // both cases, so the outcome is carried only by result.
            setSuccessExecute(true);

            // waitFlag and endTransferCommand are set together. endTransferCommand makes this
            // handler ignore later output and is also what execute checks before post-processing.
            waitFlag = true;
            endTransferCommand = true;
        }

    }

    /**
     * コマンド作成時のエラーメッセージを送信します。
     * 
     * @param ipAddress
     *            操作対象のIPアドレス
     * @param message
     *            エラーメッセージ
     */
    private void throwCreateCommandErrorMessage(String ipAddress, String message) {
        // The error is logged to the real-time listener, progress advances once, and the end and
        // result logs are sent as failures, so the caller only has to return false.
        SACRTTelnetLogObject logObject = new SACRTTelnetLogObject(ipAddress, message,
                1);

        // Each listener is used only if registered.
        if (rtTelnetListener != null) {
            rtTelnetListener.notifyTelnetLog(logObject);
        }

        // Progress advances even though no command ran, so the overall progress count still moves
        // on.
        if (rtProgressListener != null) {
            rtProgressListener.notifyProgress();
        }

        // The end log is sent as a failure.
        sendEndTelnetLog(ipAddress, false);

        // The boolean result-log overload is used here, unlike the numeric codes used in execute.
        sendResultLog(ipAddress, false);
    }

    /**
     * 切断を検知します。
     */
    void telnetTransferFiles_notifyDisconnectTelnet() {

        // 転送成功してたら何もしない
        if (getSuccessExecute()) {
            // A disconnect after the run has been marked finished is ignored, so the normal close
            // of the session after a transfer is not reported as an error.
            return;
        }
        // 9424T系の再起動実行中の場合は何もしない
        if (rebootNow_94xx) {
            // While rebootNow_94xx is set, the drop is expected and handled by the reboot block of
            // the reply handler.
            return;
        }

        // Any other disconnect is logged first, before deciding whether it was expected.
        sendTelnetLog(targetIPAddress, System.getProperty("line.separator")
                + res.getString("Message.Telnet.Disconnect"),
            1);

        // For an ExtremeXOS install or an ATI AW+ reboot the drop is expected: result becomes true
        // and the ping wait started by the reply handler decides the outcome. Only the ATI AW+
        // flag is cleared, so a second drop there counts as a failure.
        if ((isExtremeXos && isSuccessInstallXos) || rebootNow_AtiAwPlus) {
            // 再起動による切断のため、成功条件を満たしているものとして処理継続
            sendTelnetLog(targetIPAddress, System.getProperty("line.separator")
                    + "機器が再起動を行っているため、再起動定義に従い応答があるまで待機します。",
                1);

            // true here only sets the base state; a failed ping can later change it to "false".
            result = "true";
            // Cleared so a second drop there counts as a failure.
            rebootNow_AtiAwPlus = false;
            // Returns without sending end or result logs; the reboot path sends its own result
            // log.
            return;
        }

        // Progress advances once for an unexpected disconnect.
        if (rtProgressListener != null) {
            rtProgressListener.notifyProgress();
        }

        // An unexpected disconnect is reported as a failed transfer.
        sendEndTelnetLog(targetIPAddress, false);

        // The boolean result-log overload is used, as in throwCreateCommandErrorMessage.
        sendResultLog(targetIPAddress, false);

        // waitFlag is set so the run stops.
        waitFlag = true;
    }

    /**
     * 再起動確認のためのPingスレッドを起動します。
     * 
     * @return Pingスレッドを起動できた場合true
     */
    boolean rebootExecutePing() {

        // Pingスレッド起動
        PingThread pThread = new PingThread(targetIPAddress, pingRetry, pingTimeout, telnetPort, echoRequestType);
        // The ping runs on its own thread with the retry, timeout, port and echo type settings of
        // this object. Its outcome arrives through telnetTransferFiles_notifyFinishPing, so any
        // caller must then wait on endCheckRebootPing.
        try {
            // A failure to register the finish listener is caught here.
            pThread.addThreadEventListener(new telnetTransferFiles_PingFinishEventListener(this));
        } catch (Exception e) {
            // リスナ追加に失敗した場合
            result = new String("false");
            // Without the listener nobody would ever set endCheckRebootPing, so the thread is not
            // started and false is returned with result already set to "false".
            return false;
        }
        // The thread is started only after the listener is registered.
        pThread.start();

        // true means only that the thread started; the reachability result comes later.
        return true;
    }

    /**
     * Ping結果から変数を操作し結果とします。
     * 
     * @param  pingResultObject
     *         Pingスレッドから送信された結果オブジェクト
     */
    public void telnetTransferFiles_notifyFinishPing(PingResultObject pingResultObject) {

        // Holds the ping thread's own message, which is replaced when the ping failed.
        String message = pingResultObject.getMessage();

        // With no reply the logged message becomes "<address><no-reply text>" framed by line
        // separators. result is downgraded to "false" only if it was true; a null or other value
        // is left as it is.
        if (pingResultObject.getResult() == false) {

            message = System.getProperty("line.separator")
                + pingResultObject.getIPAddress() + res.getString("Message.Ping.NoReply")
                + System.getProperty("line.separator");

            // Only a true result is changed, so an earlier failure stays a failure.
            if (Boolean.valueOf(result).booleanValue() == true) {
                // 以前の転送結果が成功の場合のみfalseに
                result = new String("false");
            }
        } else {
            // With a reply, both branches set result to "true", because the second condition holds
            // for any non-null value. A previous "false" is therefore also replaced by "true".
            if (result == null) {
                result = new String("true");
            } else if (result != null || result.equals("")) {
                result = new String("true");
            }
        }

        // "logout" is sent and the thread disconnected until it reports no connection, so the
        // caller's re-login starts from a closed session.
        while (thread.isConnected()) {
            // "logout" goes out before each disconnect attempt.
            thread.sendCommand("logout");

            // The loop ends as soon as isConnected returns false.
            thread.disconnect();
        }

        new SACRTResultLogObject(targetIPAddress,
                8, pingResultObject.getResult());

        // 切断結果ログ
        SACRTTelnetLogObject logObject = new SACRTTelnetLogObject(targetIPAddress, message,
                1);

        // endCheckRebootPing is set last, after result has been updated and the session closed, so
        // the waiting loops in the reply handler read the final result.
        if (rtTelnetListener != null) {
            rtTelnetListener.notifyTelnetLog(logObject);
        }

        // 終了フラグTrueを宣言して終了
        endCheckRebootPing = true;
    }

    /**
     * 設定転送後に可能であれば古いコンフィグの削除コマンドを実行します。
     * 
     * @param setEnableFiles
     *            有効化ファイルクラスのオブジェクト
     */
    private void executeDeleteOldConfig(SetEnableFiles setEnableFiles) {

        // File names are handed to the deletion object whenever one exists. The deletion itself
        // runs only when configTransferAndSet is 4 and the transfer so far has succeeded.
        if (deleteOldConfig != null) {
            // 削除クラスが生成されている場合のみ

            // コマンド実行前にコマンド番号を追いつかせる
            deleteOldConfig.setCommandNumber(getCommandNumber());

            // タイムアウト数の設定
            deleteOldConfig.setTimeoutCount(timeout);

            // 古いコンフィグファイル名を設定
            deleteOldConfig.setDeleteOldConfigFileName(setEnableFiles.getCurrentConfigFileName());

            // 新しいコンフィグファイル名を設定
            deleteOldConfig.setTransferConfigFileName(setEnableFiles.getTransferConfigFileName());

            // The deletion result replaces result, so a failed deletion turns an otherwise
            // successful transfer into a failure.
            if (configTransferAndSet == 4
                && Boolean.valueOf(result).booleanValue() == true) {

                // 受信リスナをdeleteOldConfigに変更
                deleteOldConfig.addTelnetListener(thread);

                // A failure to register the real-time listener is ignored.
                try {
                    deleteOldConfig.addRTTelnetListener(rtTelnetListener);
                } catch (Exception e) {
                }

                // 削除ファイルコマンド定義を引き継ぐ
                deleteOldConfig.setDeleteFileCommandInfo(deleteFileCommandInfo);

                // コマンドリストをつくる
                boolean resultCreateOldCommand = deleteOldConfig.createCommandList(targetIPAddress);

                // If the deletion commands cannot be built, the error is logged and the transfer
                // is marked failed.
                if (resultCreateOldCommand) {
                    // コマンドリストの作成に成功した場合

                    SAC_COMMAND_RESULT_TYPE oldConfigResult = deleteOldConfig.execDeleteOldConfig(thread);

                    // RESULT_SUCCESS maps to true, RESULT_WARNING to true with the warning flag
                    // set, and any other value to false.
                    if (oldConfigResult == SAC_COMMAND_RESULT_TYPE.RESULT_SUCCESS) {

                        // A successful deletion leaves the transfer successful.
                        result = "true";

                    } else if (oldConfigResult == SAC_COMMAND_RESULT_TYPE.RESULT_WARNING) {

                        // A warning keeps the transfer successful but sets the warning flag, so
                        // the result log reports 2.
                        result = "true";
                        // The warning flag stays set for the rest of the run.
                        resultWarningFlag = true;

                    } else {

                        // Any other deletion result fails the transfer.
                        result = "false";
                    }

                } else {

                    // The same "create setting command" message as for a failed enable-command
                    // build.
                    SACRTTelnetLogObject telnetLogObject = new SACRTTelnetLogObject(
                            targetIPAddress,
                            res.getString("Message.Error.CreateSettingCommand"),
                            1);

                    // The message is logged only if a listener exists.
                    if (rtTelnetListener != null) {
                        rtTelnetListener.notifyTelnetLog(telnetLogObject);
                    }

                    // A failed command build also fails the transfer.
                    result = "false";
                }

                // Both listeners are removed after the deletion, whether it ran or its command
                // build failed.
                deleteOldConfig.removeTelnetListener();
                // The deletion object's real-time listener is removed last.
                deleteOldConfig.removeThreadRTTelnetListener();
            }
        }
    }

    /**
     * Configureモードに変更します
     * 
     * @return Configureモードに変更完了したらtrue,失敗したらfalse
     */
    boolean changeConfigureMode() {
        // This local result hides the result field, so this method never changes the transfer's
        // outcome.
        boolean result = true;

        // ChangeMode takes the thread's replies while it switches mode.
        ChangeMode changeMode = new ChangeMode(machineName, loginDefine);

        // ChangeMode attaches to the thread before the switch, so the mode-change replies reach
        // it.
        changeMode.addTelnetListener(thread);

        // A reply containing "#" is taken as proof that configure mode was entered.
        String[] successString = {
            "#"
        };

        // The success strings must be set before changeConfigureMode runs.
        changeMode.setReplyMsgChangeSuccess(successString);

        // On failure a result log is sent, an error message is logged, the session is closed and
        // debug end code 2 is written. The method still goes on to reattach the transfer receiver.
        if (!changeMode.changeConfigureMode(thread)) {
            // Configureモードへの変更に失敗した場合

            changeMode.removeThreadRTTelnetListener();

            // The result log for a failed mode change.
            SACRTResultLogObject resultObject = new SACRTResultLogObject(thread.getHostName(),
                    1, -1,
                    this.executeNumber);

            // Sent only if a result listener exists.
            if (rtResultListener != null) {
                rtResultListener.notifyResultLog(resultObject);
            }

            // The error text starts on a new line.
            sendTelnetLog(targetIPAddress, System.getProperty("line.separator")
                + res.getString("Message.ChangeGlobalConfigMode.AwPlus.Error"), 2);

            // The session is closed after a failed mode change.
            thread.disconnect();

            // DEBUGログ出力：実行終了
            writeDebugExecuteEndLog(targetIPAddress, 2);
            // The local flag records the failure for the return value.
            result = false;
        }

        // ChangeMode's real-time listener is removed on both paths.
        changeMode.removeThreadRTTelnetListener();

        // 受信リスナを転送オブジェクトに戻す
        if (telnetMessageReceiver == null) {
            // Created only if the transfer receiver does not exist yet.
            telnetMessageReceiver = new telnetTransferFiles_SACTelnetMessageListener(this);
        }
        try {
            // The transfer receiver is reattached so later replies reach
            // telnetTransferFiles_notifyTelnetEngine again; exceptions are ignored.
            thread.addThreadEventListener(telnetMessageReceiver);
        } catch (Exception e) {
        }

        // Returns false only when changeConfigureMode failed.
        return result;
    }

    /**
     * AdminModeに変更します
     * 
     * 
     * @return Adminモードに変更完了したらtrue
     */
    boolean changeAdminMode() {
        // Sends "quit" and returns true without waiting for or checking any reply.
        thread.sendCommand("quit");

        // The return value does not depend on the device's answer.
        return true;
    }

    /**
     * 転送ファイル名が許可されたファイル名かを判定します
     * 
     * @param  ipAdress
     *         操作対象のIPアドレス
     * @return 全ファイルが転送可能であればtrue
     */
    boolean canTransferFile(String ipAdress) {

        // Names are checked in the order firmware, patch, help, config, then other files. Checking
        // stops at the first rejected name, so only that one name is reported.
        boolean canTransferFile = true;
        // Holds the rejected name for the error message.
        String cannotTransferFileName = "";

        // The firmware name is checked first.
        if (!canTransferFileName(firmFileName)) {
            canTransferFile = false;
            // The rejected name is kept for the message.
            cannotTransferFileName = firmFileName;
        }

        // Each later check is skipped once a name has been rejected.
        if (canTransferFile) {
            // The patch name is checked next.
            if (!canTransferFileName(patchFileName)) {
                canTransferFile = false;
                // The rejected patch name is reported.
                cannotTransferFileName = patchFileName;
            }
        }

        // The help name is checked only if everything so far passed.
        if (canTransferFile) {
            // The help name is passed to canTransferFileName as it is.
            if (!canTransferFileName(helpFileName)) {
                canTransferFile = false;
                // The rejected help name is reported.
                cannotTransferFileName = helpFileName;
            }
        }

        // The config name is the last single name checked.
        if (canTransferFile) {
            // The config name is passed to canTransferFileName as it is.
            if (!canTransferFileName(configFileName)) {
                canTransferFile = false;
                // The rejected config name is reported.
                cannotTransferFileName = configFileName;
            }
        }

        // Other files are checked only when all named files passed.
        if (canTransferFile) {

            // The size condition holds for any non-null list; an empty list simply runs no
            // iterations.
            if (otherFiles != null && otherFiles.size() >= 0) {

                // Other files are checked in list order.
                for (int i = 0; i < otherFiles.size(); i++) {
                    // Each name is checked as given.
                    String tranferOtherFileName = otherFiles.get(i);

                    // The first rejected other file ends the loop through break.
                    if (!canTransferFileName(tranferOtherFileName)) {
                        canTransferFile = false;
                        // That file's name is reported.
                        cannotTransferFileName = tranferOtherFileName;
                        // Leaves the loop at the first rejected name.
                        break;
                    }
                }
            }
        }

        // The one rejected name is formatted into the message and sent through
        // throwCreateCommandErrorMessage, framed by line separators.
        if (!canTransferFile) {

            // This message is taken from msgres, not from res like the other messages in this
            // class.
            MessageFormat msf = new MessageFormat(msgres.getString("Engine.CannotTranferFile"));
            // The argument array holds only the rejected name.
            Object errMessage[] = new Object[] {
                cannotTransferFileName
            };

            // This also sends the end and result logs, so the caller only returns false.
            throwCreateCommandErrorMessage(ipAdress,
                SACCommonInfo.LINE_SEPARATOR + msf.format(errMessage) + SACCommonInfo.LINE_SEPARATOR);
        }

        // true only if every checked name passed.
        return canTransferFile;
    }

    /**
     * Rebuilds transferCommands for AW+ from the host name and stack IDs; the three reply strings
     * of each entry are copied unchanged.
     */
    private void reMakeTransferCommand(String hostName, ArrayList<String> stackIds) {
        // The new list is filled first and assigned at the end, so the list being iterated is
        // never changed.
        List<List<String>> tempVector = new Vector<List<String>>();
        // Iterates over the entries built by createCommandList.
        Iterator<List<String>> it = transferCommands.iterator();
        while (it.hasNext()) {
            List<String> oneCommand = it.next();
            // Only the command text (index 0) is rewritten.
            String com1 = oneCommand.get(0);
            // The success reply is copied unchanged.
            String com2 = oneCommand.get(1);
            // The warning reply is copied unchanged.
            String com3 = oneCommand.get(2);
            // The error reply is copied unchanged.
            String com4 = oneCommand.get(3);

            // スタック構成の場合、スタックIDごとに "ホスト名-スタックID/" を付けたコマンドを作成する
            StringBuffer buf = new StringBuffer(com1);
            // Reset before each replacement loop.
            int pos = 0;
            // With more than one stack ID, each entry becomes one entry per ID. For example,
            // hostName "sw1", IDs "1" and "2" and command "copy a $STACK_IDENTIFIERflash:" give
            // "copy a sw1-1/flash:" and "copy a sw1-2/flash:".
            if (stackIds.size() > 1) {
                // ホスト名-スタックID/ に置き換え
                while (pos != -1) {
                    // $STACK_IDENTIFIER is replaced before $STACK_ID because it begins with
                    // "$STACK_ID"; the other order would leave "ENTIFIER" behind in the command.
                    if ((pos = buf.indexOf(AWPLUS_STACK_IDENTIFIER)) != -1) {
                        // The inserted "$HOSTNAME-$STACK_ID/" is filled in by the two loops that
                        // follow.
                        buf = buf.replace(pos, pos + AWPLUS_STACK_IDENTIFIER.length(), "$HOSTNAME-$STACK_ID/");
                    }
                }
                // ホスト名に置き換え
                pos = 0;
                while (pos != -1) {
                    // $HOSTNAME is substituted once for all stack members, before the per-ID
                    // copies are made.
                    if ((pos = buf.indexOf(AWPLUS_HOSTNAME)) != -1) {
                        // Every occurrence is replaced with the host name.
                        buf = buf.replace(pos, pos + AWPLUS_HOSTNAME.length(), hostName);
                    }
                }
                // This template is shared by the per-ID loop below.
                com1 = buf.toString();
                // The ID order follows the list, so members are transferred in that order.
                for (int j = 0; j < stackIds.size(); j++) {
                    // The current stack ID.
                    String sId = stackIds.get(j);
                    // Each ID starts from a fresh copy of the template.
                    buf = new StringBuffer(com1);
                    pos = 0;
                    while (pos != -1) {
                        // Every $STACK_ID in the copy is replaced with the current ID.
                        if ((pos = buf.indexOf(AWPLUS_STACK_ID)) != -1) {
                            // The search restarts from the beginning after each replacement.
                            buf = buf.replace(pos, pos + AWPLUS_STACK_ID.length(), sId);
                        }
                    }
                    // The new entry keeps the four-element layout.
                    List<String> newCommand = new Vector<String>(4);
                    // The command for this stack member.
                    newCommand.add(buf.toString());
                    // The reply strings stay the same for every stack member.
                    newCommand.add(com2);
                    // Warning reply, copied as is.
                    newCommand.add(com3);
                    // Error reply, copied as is.
                    newCommand.add(com4);
                    // One new entry per stack member.
                    tempVector.add(newCommand);
                }
            } else {
                // スタック識別子を削除
                while (pos != -1) {
                    // With one stack ID or none, the identifier is removed, and $HOSTNAME and
                    // $STACK_ID are not substituted on this path.
                    if ((pos = buf.indexOf(AWPLUS_STACK_IDENTIFIER)) != -1) {
                        // Replaced with an empty string.
                        buf = buf.replace(pos, pos + AWPLUS_STACK_IDENTIFIER.length(), "");
                    }
                }
                // A single entry with the same layout.
                List<String> newCommand = new Vector<String>(4);
                // The command without the stack identifier.
                newCommand.add(buf.toString());
                // Success reply, copied as is.
                newCommand.add(com2);
                // Warning reply, copied as is.
                newCommand.add(com3);
                // Error reply, copied as is.
                newCommand.add(com4);
                // The entry count stays the same on this path.
                tempVector.add(newCommand);
            }
        }
        // The rebuilt list replaces the original; nowCommandNumber is left as it is.
        transferCommands = tempVector;
        // The count is updated because stack expansion can lengthen the list, and the next-command
        // check in the reply handler compares against commandNumber.
        commandNumber = new Integer(transferCommands.size());

    }
}
