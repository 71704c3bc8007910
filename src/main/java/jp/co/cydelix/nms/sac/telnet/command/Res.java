/*
 * Supplies fixed key and text pairs and holds no logic. Some texts are templates with numbered
 * slots such as {0} and {1} that the caller fills in. A few are joined from pieces and the
 * platform line separator when the class loads. Keys fall into groups by prefix, such as telnet.,
 * string., Message.Command., Message.Ftp.Error. and Message.ChangeTelnetPassword., and callers
 * must use them exactly as spelled. telnet.separator is always a carriage return followed by a
 * line feed, whatever the platform, whereas LS follows the running system.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding the English texts for this package: command names, progress messages,
 * and error messages, including the FTP results. Loading it with ResourceBundle.getBundle under
 * its full class name gives these texts for any locale that has no closer match. A locale-specific
 * variant would be a class with the locale added to the name, such as Res_ja, and it would need
 * the same keys. Asking for a key that is not listed here throws MissingResourceException rather
 * than returning null.
 */
public class Res extends ListResourceBundle {

    /** システムの行区切り */
    private static final String LS = System.getProperty("line.separator");
    
    /**
     * contents is declared after LS, and static fields are initialised in source order, so LS
     * already holds the platform separator when rows such as
     * Message.CheckFileSize.ExistBadParameter join it in. If contents were placed above LS, those
     * texts would contain the word null. The array is created as String[][], so storing a
     * non-String value in it throws ArrayStoreException even though the field is typed Object[][].
     * Every row after string.dot begins with a comma, so a row can be added or removed as one
     * unit. Keys must stay unique, since a repeated key replaces the earlier row.
     */
    final static Object[][] contents = new String[][] {

            //============================================================================
            
            {"telnet.CurrentInstall","Current install"},
            {"telnet.Preferred","Preferred"},
            {"telnet.flash","flash:"},
            {"telnet.separator","\r\n"},
    
            //** 共通文字列 **//                    
            // 空白文字
            {"string.blank"," "},
            // ドット
            {"string.dot", "."}
            // ハイフン
            ,{"string.hyphen", "-"}
            //** 共通メッセージ **//
            // コマンド開始
            , {"Message.Command.Start", "Processing of [{0}] is started."}
            // コマンド終了
            , {"Message.Command.End", "Processing of [{0}] is ended ({1})."}
            // 成功
            , {"Message.Command.Success", "OK"}
            // 失敗
            , {"Message.Command.Error", "NG"}
            // Pingの応答の成功メッセージ
            , {"Message.PingReply.Success", "There was a response of Ping."}
            // Pingの応答の失敗メッセージ
            , {"Message.PingReply.Error", "There was no response of Ping."}
            // Telnetの応答の成功メッセージ
            , {"Message.TelnetReply.Success", "There was a response of TELNET."}
            // Telnetの応答の失敗メッセージ
            , {"Message.TelnetReply.Error", "There was no response of TELNET."}
            //** コマンド実行関連 **//
            // コマンド名：Ping応答
            , {"Message.Command.PingReply", "Ping response"}
            // コマンド名：TELNET応答
            , {"Message.Command.TelnetReply", "TELNET response"}
            // コマンド名：事前ログ取得
            , {"Message.Command.GetBeforeLog", "Prior log acquisition"}
            // コマンド名：バージョンチェック
            , {"Message.Command.CheckFileVersion", "Version check"}
            // コマンド名：ファイル削除 コマンド用
            , {"Message.Command.DeleteFile", "File deletion"}
            // コマンド名：圧縮実行
            , {"Message.Command.Compaction", "Execution of a compaction"}
            // コマンド名：Backupconfig
            , {"Message.Command.Backupconfig", "Backup config"}
            // コマンド名：転送処理
            , {"Message.Command.ExecTransfer", "Execution of transmission processing"}
            // コマンド名：ファイルのサイズチェック
            , {"Message.Command.CheckFileSize", "Check of file size"}
            // コマンド名：ライセンス設定
            , {"Message.Command.EnableLicense", "Enable License"}
            // コマンド名：再起動
            , {"Message.Command.Reboot", "Reboot"}
            // コマンド名：事後ログ取得
            , {"Message.Command.GetAfterLog", "After log acquisition"}
            // コマンド名：ログ比較
            , {"Message.Command.CompareLog", "Compare log"}
            //** バージョンチェックコマンド関連 **//
            // TELNET接続失敗メッセージ
            , {"Message.Failed.TelnetConnect", "TELNET connection went wrong."}
            // 切断メッセージ
            , {"Message.Telnet.Disconnect", "TELNET connection disconnected."}
            // 送信するファイルが存在しない
            , {"Message.Failed.NoSendFile", "The file which transmits did not exist."}
            // ライセンス情報が存在しない
            , {"Message.Failed.NoLicensecommand", "The license information to give did not exist."}
            // 実行するコマンドリスト生成失敗
            , {"Message.Failed.CreateCommandList", "Creation of the command to execute went wrong."}
            //** 共通処理コマンド関連 **//
            // 装置名不一致
            , {"Message.UnmatchDeviceName", 
               "Since a model name was not in agreement, processing is ended."
                + " (Definition model name:{0} acquisition model name:{1})"}
            //** コマンド作成時の共通処理 **//
            , {"Message.Error.CreateCommand", "Information required in order to create a command was not defined."}
            , {"Message.Error.CreateCommand.NoDefineCommandInfo", "Information required in order to transmit a file is not defined as a definition file."}
            , {"Message.Error.CreateCommand.UnknownServerAddress", "Unknown server IP address."}
            , {"Message.Error.CreateCommand.UnknownServerPortNumber", "Unknown server's port number."}
            , {"Message.Error.CreateCommand.NoSupportProtocol", "The transmission protocol set up is not supported by this apparatus."}
            , {"Message.Error.CreateCommand.NoDefineReplyString", "The information which distinguishes the result of a file transfer is not defined as a definition file."}
            //** バージョンチェックに関するエラーメッセージ **//
            // バージョンチェックファイルの指定があるにも関わらず、ファイル設定が定義されていない場合のエラーメッセージ
            , {"Message.Error.NoNeedCreateCommand", "Since the setup of the file which performs a version check was not carried out, a version check was not able to be performed."}
            //** PING関連のエラーメッセージ **//
            // Pingに対し応答がない場合のエラーメッセージ
            , {"Message.Ping.NoReply", ":No Ping Reply."}
            //** その他、エラーメッセージ **//
            // システム名が取得できない場合の警告メッセージ
            , {"Message.UnknownSystemName.ChangeDirName", "Since a system name was not found, an IP address ({0}) is used for a preservation directory name."}
            // サイズチェックするファイルがない場合のエラー
            , {"Message.Error.NoCheckSizeFile", "There is no file checking size in transmitted files."}
            // デバックログの登録に失敗した場合のエラーメッセージ
            , {"Message.Error.Debug.FailAddListener", "Failed to add log listener."}
            
            , {"Message.CheckFirmVersion.BeforeExecution.Start", 
                    "Check firmware version before task execution.(IP address:{0})."
            }
            , {"Message.CheckFirmVersion.BeforeExecution.End.Success",
                    "Check firmware version is successful."
            }
            , {"Message.CheckFirmVersion.BeforeExecution.End.Fail",
            		"Failed to check firmware version."
            }
            , {"Message.CheckFileVersion.NoSetFirm",
                    "The firmware version to compare is not set up."
            } 
            , {"Message.CheckFileVersion.NoSetPatch", 
                    "The patch file version to compare is not set up."
            }
            , {"Message.CheckFileVersion.Failed.GetFirmVersion",
                    "The version of a firmware was unacquirable."
            }
            
            , {"Message.CheckFileVersion.MatchFirmVersion", 
                    "The farm version of apparatus and the version of the farm which it is going to transmit were in agreement.({0})"
            }
            , {"Message.CheckFileVersion.UnmatchFirmVersion",
                    "The farm version ({0}) of apparatus and the version ({1}) of the farm which it is going to transmit were not in agreement."
            }
            , {"Message.CheckFileVersion.Failed.GetPatchVersion",
                    "The version of a patch file was unacquirable."
            }
            , {"Message.CheckFileVersion.MatchPatchVersion",
            		"The patch version of apparatus and the version of the patch which it is going to transmit were in agreement.({0})"
            }
            , {"Message.CheckFileVersion.UnmatchPatchVersion",
                    "The patch version ({0}) of apparatus and the version ({1}) of the patch which it is going to transmit were not in agreement."
            }
            , {"Message.CheckFileSize.UnmatchFirm",
            		"The file sizes of a firmware differ."
            }
            , {"Message.CheckFileSize.UnmatchPatch",
            		"The file sizes of a patchfile differ."
            }
            , {"Message.CheckFileSize.UnmatchConfig",
            		"The file sizes of a config differ."
            }
            , {"Message.CheckFileSize.UnmatchHelp",
            		"The file sizes of a help differ."
            }
            , {"Message.CheckFileSize.ExistBadParameter",
            		"What has an inaccurate parameter [BAD] existed in the transmitted file." + LS + 
            		"Please check a log."
            }
            , {"Message.ConfigBackup.NoExistDirPath",
            		"No exist save config directory path."
            }
            , {"Message.ConfigBackup.NoSaveConfig",
            		"Since the same file name existed, it did not save."
            }
            , {"Message.ConfigBackup.NoExistConfigInDevice",
            		"No exist back up config file in target device."
            }
            , {"Message.ConfigBackup.TempFileOpenError",
            		"It failed in reading of the file which it stored to a computer at one time."
            }
            , {"Message.ConfigBackup.NoDifferentConfigContents",
            		"It is not backup config this time." +
            		"Because this config contents is already exists." +
            		LS + 
            		"(Compare File:{0})"
            }
            // Tftpのリブート待ち用のメッセージ
            , {"Message.TransferFiles.TFTPClient.StartRebootPing", "The reboot by Ping is checked."}

            , {"Message.TransferFiles.Start", "File name : {0} Transmission is started."}
            , {"Message.TransferFiles.CheckReply", "It is checking device alive as appartus may have rebooted by transmission of firmware."}
            , {"Message.TransferFiles.Telnet.ReLogin", "It is execute TELNET login again."}
            , {"Message.TransferFiles.ErrorOccured", "An error occurred during transfer of a file."}
            , {"Message.TransferFiles.Error.Setting", 
            		"It failed in transfer of a file." + LS +
            		"Passwords please confirm setting information."
            }
            , {"Message.TransferFiles.Error.ReadXML", "It failed to read a configuration file."}
            , {"Message.TransferFiles.TransferFileName", "File Name:"}
            
            , {"Message.CompareLog.Not.BeforeLog", "Before log is not exist."}
            , {"Message.CompareLog.Not.AfterLog", "After log is not exist."}
            , {"Message.CompareLog.Equals.Log", "Log information was in agreement." }
            , {"Message.CompareLog.NotEquals.Log", "Difference exists in the compared log information." }
            
            // リブート完了確認エラー
            , {"Message.Error.NoRebootDevice", "It was not be able to determine of rebooting device.(Check retry count:{0})"}
            // リブートスクリプト実行エラー
            , {"Message.Error.Script.Reboot", "Failed to execute reboot.({0})"}
            // リブートスクリプト実行エラー時、詳細
            , {"Message.Error.Script.Reboot.InternalError", "Internal Error(Regist notification)"}
            , {"Message.Error.Script.Reboot.CreateCommand", "Create command"}
            , {"Message.Error.Script.Reboot.ExecCommand", "Execute command"}
            , {"Message.Error.Script.Reboot.NoSetFile", "There is no setting valid script file name into Reboot define."}
            , {"Message.Error.Script.Reboot.NoExistFile", "There is no exist script file in device.(file name = {0})"}
            , {"Message.Error.Failed.TransferFunction", "Since transmission processing is not failed or performed,"
                + " deletion processing of a config file is interrupted."}
            , {"Message.Error.NotFound.OldConfigFile", "The config file information set as apparatus immediately before was not found."}
            , {"Message.Start.Check.ScriptFile", "Start checking exist script file."}
            , {"Message.Error.MissingNecessaryFiles", "Necessary file is not exist for update of the firmware.(Missing File:{0})"}
            , {"Message.Finish.Check.ScriptFile", "Finish checking exist script file."}
            , {"Message.Error.NonSupportRebootMode", "This reboot setting is not supported this machine."}
            // ファイル転送する際、Configのファイル名が同じエラー
            , {"Message.Error.EqualConfigFileName", "Setting config file name is equals setting devices one.({0})"}
            // ファイル転送する際、Type=CFGでファイルを延命コピーする際にファイル名が同じエラー
            , {"Message.Error.EqualConfigFileName.Delete", "Delete config file name is equal transfer one."
                                                    + "It is stopped config delete function.({0})。"}
            // 設定コマンド生成失敗
            , {"Message.Error.CreateSettingCommand", "It is failed creating setting command.This device is not supported this function."}
            // ファイル有効化失敗
            , {"Message.Error.SetEnable", "It failed to enable file after transfer."}
            // ファイル削除失敗
            , {"Message.Error.DeleteFileAfterTransfer", "It failed to delete file after transfer."}
            // ライセンス情報ファイルに対象デバイスの情報が存在しない
            , {"Message.Error.MissingFileInfoForLicense", "Since it is not exist firmware information in file define,"
                                + " it is not setting license for device." }
            
            , {"Message.Error.NoExistFeatureFile",
                        "Setting license of Feature or SB license went wrong." + LS +
                        "Since the specified file may not exist, please confirm whether a specification file exists." + LS +
                        "({0})"
            }
            , {"Message.Notify.NoExistFeatureLicense.InFile",
            		"There is no exist Feature or SB license information in the specified file." + LS + 
            		"({0})"
            }
            // FTP用
            , {"Message.Ftp.MessageBase", "FTP({0})"}
            
            , {"Message.Ftp.SUCCESS", "File transfer processing by FTP was finished normally."}
            // jajp = 未定義のエラーで発生しました。
            , {"Message.Ftp.Error.UNKNOWN_ERROR", "Unknown error"}
            // jajp = パスワードが必要なのに、パスワードが指定されていません。
            , {"Message.Ftp.Error.NOT_EXIST_PASSWORD", "When a password was necessary, there was not a password."}
            // jajp = FTPサーバへの接続に失敗しました。
            , {"Message.Ftp.Error.CONNECTION_FAILED", "Connection failed."}
            // jajp = セッションの切断に失敗しました。
            , {"Message.Ftp.Error.DISCONNECT_SESSION", "Disconnect session."}
            // jajp = セッションは既に切断されています。
            , {"Message.Ftp.Error.ALREADY_DISCONNECT_SESSION", "Already disconnect session."}
            // jajp = 接続がタイムアウトしました。
            , {"Message.Ftp.Error.CONNECTION_TIMEOUT", "Connection timeout."}
            // jajp = ローカルファイルが開けませんでした。
            , {"Message.Ftp.Error.NOT_OPENED_LOCAL_FILE", "Not opened local file."}
            // jajp = ローカルファイルパスが見つかりませんでした。
            , {"Message.Ftp.Error.NOT_FOUND_LOCAL_FILE", "Not found local file."}
            // jajp = リモートファイルパスが見つかりませんでした。
            , {"Message.Ftp.Error.NOT_FOUND_REMOTE_FILE", "Not found remote file."}
            // jajp = ポート番号の指定が不正です。
            , {"Message.Ftp.Error.INVALID_PORT_NUMBER", "Invalid port number."}
            // jajp = タイムアウトの指定値が不正です。
            , {"Message.Ftp.Error.INVALID_TIMEOUT_COUNT", "Invalid timeout count."}
            // jajp = 転送モードの指定が不正です。
            , {"Message.Ftp.Error.INVALID_TRANSFER_MODE", "Invalid transfer mode."}
            // 内部エラー
            , {"Message.Ftp.Error.NULL_OBJECT", "Internal error."}
            // jajp = ホスト名が見つかりませんでした。
            , {"Message.Ftp.Error.UNKNOWN_HOST", "Unknown Host."}
            
            // jajp = 意味不明なコマンド
            , {"Message.Ftp.Error.NOT_IMPLEMENTED_COMMAND", "The command is not implemented."}
            // jajp = データ接続が開けません＆転送からキャンセル
            , {"Message.Ftp.Error.CANNOT_OPEN_DATA_CONNECTION", "Can't open data connection."}
            // jajp = ファイルが処理されずビジー状態
            , {"Message.Ftp.Error.REQUEST_FILE_ACTION_NOT_TAKEN", "Requested file action not taken."}
            // jajp = 処理失敗したうえでローカル側のエラー
            , {"Message.Ftp.Error.LOCAL_ERROR", "Requested action aborted. Local error in processing."}
            // jajp = 処理が行われなかった（ティアダウン操作をした後に初めてサーバーに接続			など）
            , {"Message.Ftp.Error.REQUESTED_ACTION_NOT_TAKEN", "Requested action not taken."}
            // jajp = 不明なコマンドもしくはSyntaxエラー
            , {"Message.Ftp.Error.UNRECOGNIZED_COMMAND", "Syntax error, command unrecognized."}
            // jajp = コマンド固有のパラメータかSyntaxが不正
            , {"Message.Ftp.Error.INVALID_PARAMETER", "Syntax error in parameters or arguments."}
            // jajp = ログイン前の処理や、引数が処理できない時
            , {"Message.Ftp.Error.BAD_SEQUENCE_OF_COMMAND", "Bad sequence of commands."}
            // jajp = このパラメータを実装していない
            , {"Message.Ftp.Error.NOT_IMPLEMENTED_PARAMETER", "Command not implemented for that parameter."}
            // jajp = ログインに失敗
            , {"Message.Ftp.Error.LOGIN_FAILED", "Login failed."}
            // jajp = ファイルを保存する時、一時的falseエラー
            , {"Message.Ftp.Error.NEED_ACCOUNT_FOR_STORING_FILES", "Need account for storing files."}
            // jajp = ファイルのサイズなどの種類が不明（バイナリのファイルでASCIIでの					アップロードをしようとした）
            , {"Message.Ftp.Error.PAGE_TYPE_UNKNOWN", "Requested action aborted. Page type unknown."}
            // jajp = ファイルをストレージに保存するのに不正
            , {"Message.Ftp.Error.REQUEST_ACTION_ABORTED", "Requested file action aborted."}
            
            // パスワード変更開始
            , { "Message.ChangeTelnetPassword.Start", "Start change password."}
            // パスワード変更終了
            , { "Message.ChangeTelnetPassword.Finish", "Finish change password."}
            // パスワード変更成功メッセージ
            , { "Message.ChangeTelnetPassword.Success", "Success of change password."}
            // パスワード変更失敗メッセージ
            , { "Message.ChangeTelnetPassword.Error", "Failed to change password."}
            // パスワード変更エラー時のパスワード復旧の成功メッセージ
            , { "Message.ChangeTelnetPassword.Error.Recovery.Success", "Success to recover TELNET login password."}
            // パスワード変更エラー時のパスワード復旧の失敗メッセージ
            , { "Message.ChangeTelnetPassword.Error.Recovery.Fail", "Failed to recover TELNET login password."}
            // ログイン定義ファイル更新エラー
            , { "Message.ChangeTelnetPassword.Error.UpdateLoginDefine", "Failed to update login define changing password information."}
            // ログインパスワード変更時に発生したエラーの詳細文言を作成
            , { "Message.ChangeTelnetPassword.Error.UpdateMC", 
                "It detected an error at the time of a change of a password." + LS + 
                "It starts a recovery password."}

            // AlliedTelesis admin moード遷移（成功時メッセージ）
            , {"Message.ChangeAdminMode.Success", "Success of admin mode login." }
            // AlliedTelesis admin moード遷移（失敗時メッセージ）
            , {"Message.ChangeAdminMode.Error", "Failed to login admin mode." }
            // Allied EN ADMINモードへの移行成功メッセージ
            , {"Message.ChangeAdminMode.AwPlus.Success", 
            		"Success of admin mode login."
            }
            // Allied EN ADMINモードへの移行失敗メッセージ
            , {"Message.ChangeAdminMode.AwPlus.Error", 
            		"Failed to login admin mode."
            }
            // Allied EN Global Configへの移行成功メッセージ
            , {"Message.ChangeGlobalConfigMode.AwPlus.Success", 
            		"Success of global config mode login."
            }
            // Allied EN Global Configへの移行失敗メッセージ
            , {"Message.ChangeGlobalConfigMode.AwPlus.Error", 
            		"Failed to login global config mode."
            }
            
            , { "Message.Synchronize.Error.NoCommand" ,
            	"No exist command for synchronized."
            }
            // Feature or SB licenseの追加に失敗しました(On VCS)
            , { "Message.AwPlus.CannotAddFeatureForVCS",
            	"It can not add feature license, because target device is composing VCS."
            }

    };

    /**
     * ListResourceBundle requires this method and calls it to get all key and value pairs at once.
     * Single texts are fetched with getString or getObject and a key, not through this method.
     */
    @Override
    public Object[][] getContents()
    {
        // The same array object is returned on every call and is not copied. ListResourceBundle
        // reads it when it first builds its own key table and then answers lookups from that
        // table. A row changed in contents after the first lookup therefore does not show through
        // an already loaded bundle.
        return contents;
    }

}
