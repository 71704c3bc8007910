/*
 * Holds the program's English user-facing and debug-log message text as a ListResourceBundle, so
 * other code can look up a string by a dotted key instead of hard-coding it. The keys are grouped
 * by area: task database validation, log database tables, license checks, viewer dialogs,
 * background-thread errors, execution debug logging and XML file handling. Many values carry
 * numbered placeholders such as {0}, {1} or {2}, which the caller fills in when it formats the
 * text. The whole table is built once, when the class is initialised, so the entries that join in
 * System.getProperty("line.separator") take the line separator in force at that moment. The shared
 * static contents array is the bundle's only state, and getContents is the sole way into it.
 */
package jp.co.cydelix.nms.sac.msgres;

import java.util.ListResourceBundle;

// リソースバンドルクラス
public class Res extends ListResourceBundle
{

	// メッセージ
	static final Object[][] contents = new String[][]
		{
			{"TaskDB.Msg.Unknown","unknown"}//不明なエラー

			// タスクの日本語関連
			,{"TaskDB.Task.OkeyName","The characters which be able to used for task name is except special character, \"/\" and \".\", " +
			"and they are all the characters that be able to used for a file name. "}
			,{"TaskDB.Task.NameIncludeSpace","Task cannot use a name to include in space character."}
			,{"TaskDB.Task.Exist","Task is already defined. {0}"}
			,{"TaskDB.Task.NotExist","Task is already removed. {0}"}
			,{"TaskDB.Task.LessThan59","Task name is under 59 bytes."}// Task名長さ60バイト未満
			,{"TaskDB.Task.NotInput","Task name is not input."}// Task名未入力
			,{"TaskDB.Task.NotFound","Task name is not found. {0}"}// 未登録のTask名
			,{"TaskDB.Task.NotInputIp","IP address is not input."}// IP未入力
			,{"TaskDB.Task.FormatWrongIp","IP address is wrong format."}// IP形式エラー
			,{"TaskDB.Task.ExistIp","The datas relevant to the IP address are already defined. {0}"}// 既に登録済みのIp
			,{"TaskDB.Task.NotExistIp","IP address is not found. {0}"}// 存在しないIPアドレス
			,{"TaskDB.Task.NotExistCommunity","Trap community name is not found. {0}"}
			,{"TaskDB.Task.Community.LessThan255","Trap community name is under 255 bytes."}
			,{"TaskDB.Task.Device.LessThan255","Device name is under 255 bytes."}

			// ジョブの日本語関連
			,{"TaskDB.Job.OkeyName","The characters which be able to used for job name is except special character, \"/\" and \".\", " +
			"and they are all the characters that be able to used for a file name. "}
			,{"TaskDB.Job.NameIncludeSpace","Job cannot use a name to begin in space."}
			,{"TaskDB.Job.Exist","Job is already defined. {0}"}
			,{"TaskDB.Job.NotExist","Job is already removed. {0}"}
			,{"TaskDB.Job.LessThan59","Job name is under 59 bytes."}// Job名長さ60バイト未満
			,{"TaskDB.Job.NotInput","Job name is not input."}// Job名未入力
			,{"TaskDB.Job.NotFound","Job name is not found. {0}"}// 未登録のJob名
			,{"TaskDB.Job.NotExistTask","Task name is not found. {0}"}// 未登録のTask名

			// CSV作成の日本語関連
			,{"TaskDB.CreCSV.Exist","CSV creation table is already exist."}
			,{"TaskDB.CreCSV.NotExist","CSV creation table is already removed."}
			,{"TaskDB.CreCSV.NotFound","CSV creation table is not found."}
			,{"TaskDB.CreCSV.TableNotFound","CSV creation table is not found."}
			,{"TaskDB.CreCSV.ExistData","The CSV creation datas relevant to the task name are already defined. {0}"}
			,{"TaskDB.CreCSV.NotExistData","The CSV creation datas relevant to the task name are already removed. {0}"}
			,{"TaskDB.CreCSV.InvalidCreateFlag","The parameter whether creates the CSV file is wrong."}
			,{"TaskDB.CreCSV.CSVFilePath255","The CSV file path is under 255 bytes."}// CSV出力パス長さ255バイト未満
			,{"TaskDB.CreCSV.CSVOverwriteRule","When the same CSV file has existed, the parameter of the overwriting rule is wrong."}
			,{"TaskDB.CreCSV.PatternFilePath255","The pattern file path is under 255 bytes."}// 既存パターン抽出ファイルのパス長さ255バイト未満
			,{"TaskDB.CreCSV.SaveConfTarget","The parameter of object that save the configuration file is wrong."}// 収集した各機器のコンフィグ保存対象の値
			,{"TaskDB.CreCSV.ConfDirPath255","The saving directory path of the configuration file is under 255 bytes."}// コンフィグ保存ディレクトリパス長さ255バイト未満
			,{"TaskDB.CreCSV.ConfDirNameRule","The parameter of the method of deciding the directory name is wrong."}
			,{"TaskDB.CreCSV.ConfDirNameAddTime","The parameter of \"the date is added to above-mentioned directory name\" is wrong."}
			,{"TaskDB.CreCSV.ConfFileNameRule","The parameter of the method of deciding the file name is wrong."}
			,{"TaskDB.CreCSV.ConfOverwriteRule","When the same configuration file has existed, the parameter of the overwriting rule is wrong."}

			// 動作定義の日本語関連
			,{"TaskDB.OperDef.LessThan255","Operation define name is under 255 bytes."}// オペレーション定義名長さ255バイト未満
			,{"TaskDB.OperDef.NotInput","Operation define name is not input."}// オペレーション定義名未入力
			,{"TaskDB.OperDef.NotFound","Operation define name is not found. {0}"}
			,{"TaskDB.OperDef.NameIncludeSpace","Operation define cannot use a name to include in space character."}
			,{"TaskDB.OperDef.FeatureLicensePath","Full path of feature license is under 255 bytes."}
			,{"TaskDB.OperDef.ExistData","The datas relevant to the operation_definition are already defined. {0}"}
			,{"TaskDB.OperDef.NotExistData","The datas relevant to the operation_definition are already removed. {0}"}
			,{"TaskDB.OperDef.Exist","Operation define table is already exist."}
			,{"TaskDB.OperDef.NotExist","Operation define table is already removed."}
	        ,{"TaskDB.OperDef.TableNotFound","Operation define table is not found."}

			// ファイル情報定義の日本語関連
			,{"TaskDB.FileDef.LessThan255","File information define name is under 255 bytes."}// ファイル情報定義名長さ255バイト未満
			,{"TaskDB.FileDef.NotInput","File information define name is not input."}// ファイル情報定義名未入力
			,{"TaskDB.FileDef.NotFound","File information define name is not found. {0}"}
			,{"TaskDB.FileDef.NameIncludeSpace","File information define cannot use a name to include in space character."}
			,{"TaskDB.FileDef.FirmVersion","Firmware file version is under 255 bytes."}// 更新ファイルバージョン長さ255バイト未満
			,{"TaskDB.FileDef.FirmSize","Firmware file size is under 255 bytes."}// 更新ファイルサイズ長さ255バイト未満
			,{"TaskDB.FileDef.FirmName","Firmware file name is under 255 bytes."}// 更新ファイル名長さ255バイト未満
			,{"TaskDB.FileDef.PatchVersion","Patch file version is under 255 bytes."}// 個別パッチファイルバージョン長さ255バイト未満
			,{"TaskDB.FileDef.PatchSize","Patch file size is under 255 bytes."}// 個別パッチファイルサイズ長さ255バイト未満
			,{"TaskDB.FileDef.PatchName","Patch file name is under 255 bytes."}// 個別パッチファイル名長さ255バイト未満
			,{"TaskDB.FileDef.HelpSize","Help file size is under 255 bytes."}// ヘルプファイルサイズ長さ255バイト未満
			,{"TaskDB.FileDef.HelpName","Help file name is under 255 bytes."}// ヘルプファイル名長さ255バイト未満
			,{"TaskDB.FileDef.ConfName","Configuration file name is under 255 bytes."}// コンフィグファイル名長さ255バイト未満
			,{"TaskDB.FileDef.ConfSize","Configuration file size is under 255 bytes."}// コンフィグファイルサイズ長さ255バイト未満
			,{"TaskDB.FileDef.OtherFileList","Other file list is under 255 bytes."}// その他ファイルリスト長さ255バイト未満
			,{"TaskDB.FileDef.ExistData","The datas relevant to the file_definition are already defined. {0}"}
			,{"TaskDB.FileDef.NotExistData","The datas relevant to the file_definition are already removed. {0}"}
			,{"TaskDB.FileDef.Exist","File information define is already created."}
			,{"TaskDB.FileDef.NotExist","File information define is already dropped."}
			,{"TaskDB.FileDef.TableNotFound","File information define is not found."}

			// ログ定義の日本語関連
			,{"TaskDB.LogDef.LessThan255","Log define name is under 255 bytes."}// ログ定義名長さ255バイト未満
			,{"TaskDB.LogDef.NotInput","Log define name is not input."}// ログ定義名未入力
			,{"TaskDB.LogDef.NotFound","Log define name is not found. {0}"}
			,{"TaskDB.LogDef.NameIncludeSpace","Log define cannot use a name to include in space character."}
			,{"TaskDB.LogDef.ExistData","The datas relevant to the log_definition are already defined. {0}"}
			,{"TaskDB.LogDef.NotExistData","The datas relevant to the log_definition are already removed. {0} "}
			,{"TaskDB.LogDef.Exist","Log define table is already created."}
			,{"TaskDB.LogDef.NotExist","Log define table is already dropped."}
	        ,{"TaskDB.LogDef.TableNotFound","Log define table is not found."}

			// サーバー定義の日本語関連
			,{"TaskDB.ServDef.LessThan255","Server define name is under 255 bytes."}// サーバー定義名長さ255バイト未満
			,{"TaskDB.ServDef.NotInput","Server define name is not input."}// サーバー定義名未入力
			,{"TaskDB.ServDef.NotFound","Server define name is not found. {0}"}
			,{"TaskDB.ServDef.NameIncludeSpace","Server define cannot use a name to include in space character."}
			,{"TaskDB.ServDef.Address.LessThan255","Server address is under 255 bytes."}// アドレス長さ255バイト未満
			,{"TaskDB.ServDef.Port","Port number is more than 0 or less than 65,535."}// ポート1以上または65536未満
			,{"TaskDB.ServDef.Protocol","Protocol is HTTP, TFTP or FTP only."}
			,{"TaskDB.ServDef.ExistData","The datas relevant to server_definition are already defined. {0}"}
			,{"TaskDB.ServDef.NotExistData","The datas relevant to server_definition are already removed. {0}"}
			,{"TaskDB.ServDef.Exist","Server define table is already created."}
			,{"TaskDB.ServDef.NotExist","Server define table is already dropped."}
	        ,{"TaskDB.ServDef.TableNotFound","Server table is not found."}

			// 接続定義の日本語関連
			,{"TaskDB.ConnectDef.LessThan255","Connection define name is under 255 byte."}// 接続定義名長さ255バイト未満
			,{"TaskDB.ConnectDef.NotInput","Connection define name is not input."}// 接続定義名未入力
			,{"TaskDB.ConnectDef.NotFound","Connection define name is not found. {0}"}
			,{"TaskDB.ConnectDef.NameIncludeSpace","Connection define cannot use a name to include in space character."}
			,{"TaskDB.ConnectDef.Timeout","TELNET timeout value is more than 0."}// タイムアウト0以上
			,{"TaskDB.ConnectDef.PortNum","TELNET port number is more than 0 or less than 65,535."}// ポート番号1以上または65536未満
			,{"TaskDB.ConnectDef.SecuredelayInterval","securedelay interval is more than 0."}
			,{"TaskDB.ConnectDef.SecuredelayValue","securedelay_value is less than 255 bytes."}
			,{"TaskDB.ConnectDef.ExistData","The datas relevant to connection_definition are already defined. {0}"}
			,{"TaskDB.ConnectDef.NotExistData","The datas relevant to connection_definition are already removed. {0}"}
			,{"TaskDB.ConnectDef.Exist","Connection define table is already created."}// 接続定義テーブルは作成済みです。
			,{"TaskDB.ConnectDef.NotExist","Connection define table is already dropped."}// 接続定義テーブルは削除済みです。
	        ,{"TaskDB.ConnectDef.TableNotFound","Connection define table is not found."}// 接続定義テーブルが存在しません。


			// ログイン定義の日本語関連
			,{"TaskDB.LoginDef.LessThan255","Login define name is under 255 bytes."}// ログイン定義名長さ255バイト未満
			,{"TaskDB.LoginDef.NotInput","Login define name is not input."}// ログイン定義名未入力
			,{"TaskDB.LoginDef.NotFound","Login define name is not found. {0}"}
			,{"TaskDB.LoginDef.NameIncludeSpace","Login define cannot use a name to include in space character."}
			,{"TaskDB.LoginDef.UserName","The length of a Login User name exceeds it."}
			,{"TaskDB.LoginDef.Password","The length of a Login User password exceeds it."}
			,{"TaskDB.LoginDef.ExistData","The datas relevant to login_definition are already defined. {0}"}
			,{"TaskDB.LoginDef.NotExistData","The datas relevant to login_definition are already removed. {0}"}
			,{"TaskDB.LoginDef.Exist","Login define table is already created."}
			,{"TaskDB.LoginDef.NotExist","Login define table is already dropped."}
	        ,{"TaskDB.LoginDef.TableNotFound","Login define table is not found."}

			// 再起動定義の日本語関連
			,{"TaskDB.RebootDef.LessThan255","Reboot define name is less than 255 bytes."}// 再起動定義名長さ255バイト未満
			,{"TaskDB.RebootDef.NotInput","Reboot define name is not input."}// 再起動定義名未入力
			,{"TaskDB.RebootDef.NotFound","Reboot define name is not found. {0}"}
			,{"TaskDB.RebootDef.NameIncludeSpace","Reboot define cannot use a name to include in space character."}
			,{"TaskDB.RebootDef.RebootMode","Starting mode should choose newest starting, momentary starting, script starting, configuration or only reboot."}
			,{"TaskDB.RebootDef.TriggerFileName","Script file name is less than 255 bytes."}// 起動スクリプトファイル名長さ255バイト未満
			,{"TaskDB.RebootDef.PingInterval","The interval of Ping is more than 0."}
			,{"TaskDB.RebootDef.PingTimeout","The timeout of Ping is more than 0."}
			,{"TaskDB.RebootDef.PingRetryCount","The retrying number of Ping is more than 0."}
			,{"TaskDB.RebootDef.ExistData","The datas relevant to reboot_definition are already defined. {0}"}
			,{"TaskDB.RebootDef.NotExistData","The datas relevant to reboot_definition are already removed. {0}"}
			,{"TaskDB.RebootDef.Exist","Reboot define table is already created."}
			,{"TaskDB.RebootDef.NotExist","Reboot define table is already dropped."}
	        ,{"TaskDB.RebootDef.TableNotFound","Reboot define table is not found."}

			,{"TaskDB.Define.NameIncludeSpace","The define cannot use a name to include in space character."}


			// その他の日本語関連
			,{"TaskDB.Reserve.LessThan255","Reserve data is less than 255 bytes."}
            ,{"TaskDB.AccessDenied","Access to database was denied. Check your user name and password again."}
            ,{"TaskDB.Driver.NotFound","JDBC driver is not found."}
            ,{"TaskDB.Application.Error","Application error."}
            ,{"TaskDB.Database.Unknown","Database is not found. {0}"}
            ,{"TaskDB.ConnectCountError","Too many connection to database."}
            ,{"DB.AccessError","The error occurred during access to a database.(ErrorCode({0}), SQLState({1}))"}

            ,{"LogDB.Log.Exist","Log table is already created."} //ログテーブルが既にあり作成できない
            ,{"LogDB.Log.NotExist","Log table is already droped."} //ログテーブルが既にない
            ,{"LogDB.Log.NotFound","Log table is not found."} //ログテーブルが見つからない
            ,{"LogDB.Log.NotFound.InDB","Log table is not found in {0} database."} //ログテーブルが見つからない
            ,{"LogDB.Log.FailToChange.Rename","Fail to rename {1} from {0}. So fail to change log database."} // ログデータベース切替えに失敗
            ,{"LogDB.Log.DuplexReceivedTime","Received time of log database \"{0}\" and \"{1}\" is duplex. Received time must not be duplex in case of searching."} // ログ受信時刻が両方のログデータベースで同一である
            ,{"LogDB.Log.NotInputDBName.ForTelnetLog","Database name for getting telnet log is not input."}
            ,{"LogDB.Syslog.Exist","Syslog table is already created."} //ログテーブルが既にあり作成できない
            ,{"LogDB.Syslog.NotExist","Syslog table is already droped."} //ログテーブルが既にない
            ,{"LogDB.Syslog.NotFound","Syslog table is not found."} //ログテーブルが見つからない
            ,{"LogDB.Syslog.FailToChange.Rename","Fail to rename {1} from {0}. So fail to change syslog database."} // ログデータベース切替えに失敗

            ,{"LogDB.Trap.Exist","Trap table is already created."} //ログテーブルが既にあり作成できない
            ,{"LogDB.Trap.NotExist","Trap table is already droped."} //ログテーブルが既にない
            ,{"LogDB.Trap.NotFound","Trap table is not found."} //ログテーブルが見つからない
            ,{"LogDB.Trap.FailToChange.Rename","Fail to rename {1} from {0}. So fail to change trap database."} // ログデータベース切替えに失敗
            ,{"LogDB.Trap.FailToChange.AccessError","The error occurred during access to database. So fail to change trap database.({0})"}

			//  ライセンス認証関連
			,{"Viewer.AuthError.Access","File cannot access."}//ファイルにアクセスできない(ファイルがない、読み込みできない)
		    ,{"Viewer.AuthError.Format","Serial number or Authentication key is wrong format."}//シリアル番号、認証キーのフォーマットが異なる
			,{"Viewer.AuthError.Number","Serial number or Authentication key failed authentication."}//シリアル番号、認証キー認証エラー
		    ,{"Viewer.AuthError.RegistData","Error is in the registered information."}//登録情報が間違っている
		    ,{"Viewer.AuthError.TrialOver","Trial period passed."}//体験期間を過ぎてる
		    ,{"Viewer.AuthError.Unknown","Unknown error occurred."}//その他エラー

			// View 従来のエラー表示
            ,{"Viewer.NewTask.InputTask","Task name is not input."}
            ,{"Viewer.NewTask.SameTask","Task({0}) is already defined."}
            ,{"Viewer.NewDefine.InputDefine","Define name is not input."}
            ,{"Viewer.NewDefine.SameDefine","Define({0}) is already defined."}
            ,{"Viewer.AddIPAddress.InputIP","IP Address is not input."}
            ,{"Viewer.AddIPAddress.SameIP","IP Address({0}) is already defined in this task."}
            ,{"Viewer.AddIPAddress.IPOverflowOnTask","IP address cannot be added. (max number on task：{0})"}
            ,{"Viewer.AddIPAddress.IPOverflow","IP address cannot be added. (max number：{0})"}
            ,{"Viewer.AddIPAddress.SameCommunity","TRAP community name({0}) is already used by other IP addresses."}
            ,{"Viewer.AddIPAddress.FormatWrongIp","IP address is wrong format."}
            ,{"Viewer.AddIPAddress.TrapError","Trap Community Error occurred."}
            ,{"Viewer.TrapComAccess.Error","Trap Community Error : {0}"}
            ,{"Viewer.TrapComAccess.Success",""}
            ,{"Viewer.TrapComAccess.Rewrite","{0} : rewrote the community name to {1}."}
            ,{"Viewer.TrapComAccess.Used","{0} : The community name ({1}) is already used by other IP address."}
            ,{"Viewer.ImportTask.DataNotFound","Import Data is not found in this directory({0})."}
            ,{"Viewer.DefineList.SelectIPAddress","IP address cannot be changed."}
            ,{"Viewer.Directory.NotFound","Directory({0}) is not found."}
            ,{"Viewer.Directory.CanNotCreate","Directory({0}) can not Create."}
            ,{"Viewer.Directory.CanNotWrite","Directory({0}) can not write."}
            ,{"Viewer.Listener.TooMany","Registration of listeners went wrong."}
            ,{"Viewer.File.NotFound","File({0}) is not found."}
            ,{"Viewer.File.CanNotRead","File({0}) can not read."}
            ,{"Viewer.File.CanNotWrite","File({0}) can not write."}
            ,{"Viewer.DefineOperate.NotInputFLicense","Feature license file name is not input."}
            ,{"Viewer.DefineOperate.InputFLicense","Feature license file name is not input."}
            ,{"Viewer.Define.CanNotDeleteDefault","The default definition cannot be deleted."}
            ,{"Viewer.DefineFile.NotInputFirm","Firmware file information is insufficient."}
            ,{"Viewer.DefineFile.NotInputPatch","Patch file information is insufficient."}
            ,{"Viewer.DefineFile.NotInputHelp","Help file information is insufficient."}
            ,{"Viewer.DefineFile.NotInputConfig","Config file information is insufficient."}
            ,{"Viewer.DefineFile.NotInputOther","Transfer other file is not input."}
            ,{"Viewer.DefineFile.CopyFailed","The file({0}) copy failed." + System.getProperty("line.separator") + "Please copy to a server's root directory manually to transmit this file."}
            ,{"Viewer.DefineServer.NotInputServer","Server address is not input."}
            ,{"Viewer.DefineLogin.NotInputUser","Login user name is not input."}
            ,{"Viewer.DefineLogin.NotInputPassword","Login password is not input."}
            ,{"Viewer.DefineReboot.NotInputTrigger","Script file is not input."}
            ,{"Viewer.DefineFile.CannotSelectFirmFile","The selected firmware file is not supported in {0}."}
            ,{"Viewer.DefineFile.NotSelectSynchronize","The object which synchronizes is not select."}
            ,{"Viewer.DefineFile.NotInputChangeTarget","The object which changes is not input."}
            ,{"Viewer.DefineReboot.NotSelectSet","The object which sets is not select."}
            ,{"Viewer.DefineReboot.NotSelectSynchronize","The object which synchronizes is not select."}
            ,{"Viewer.CreateCSV.ConfigTargetInvalidDevice","Include the machine name ({0}) in task," + System.getProperty("line.separator") + "seledt the configuration saves to File in create CSV tab."}
            ,{"Viewer.Execute.NoIP","There is no data to execute."}
            ,{"Viewer.Execute.NoTask","There is no task to execute."}
            ,{"Viewer.Execute.NoJob","There is no job to execute."}
            ,{"Viewer.Execute.NoSelectedJob","Job name is not selected." + System.getProperty("line.separator") + "Select the job name to execute."}
            ,{"Viewer.Execute.AlreadyExecute","Task({0}) is already under execution."}
            ,{"Viewer.Execute.ThreadOver","It is over the number of the maximum simultaneous execution of a task. (max number：{0})"}
            ,{"Viewer.Execute.SelectExecFailed","Execution failed."}
            ,{"Viewer.Execute.NGExecFailed","Execution failed."}
            ,{"Viewer.ExportIPList.NoIPAddress","There is no data to export."}
            ,{"Viewer.SetupDiskWarning.NotExecute","Command({0}) was not able to be executed."}
            ,{"Viewer.GetMachine.NoIP","There is no data to get machine names."}
            ,{"Viewer.Help.NotDisplay","Help cannot be displayed."}
            ,{"Viewer.Error.DBAccess.StartSAC.Exit","It fail to start {0} function, this program is exit."}     //起動時の処理でDBアクセスエラーが発生しシステム終了を促す
            ,{"Viewer.Execute.SettingChange","Since the setup is changed, it cannot execute."}    //実行前にViewerでは検知しないが環境がかわっていた場合にはエラー発生
            ,{"Viewer.Job.InputJob","Job name is not input."}       //ジョブ保存時のエラー
            ,{"Viewer.Job.NotUpdate","Since the job of a same name exists, it cannot update."} //ジョブ更新時のエラー
            ,{"Viewer.Import.InputFolderName","Please input a folder name."} //インポート時の処理
            ,{"Viewer.Execute.NotNormalMode","Since the {0} is not normal mode, it cannot execute."} //メンテナンスモード中に実行
            ,{"Viewer.Execute.DBAccessError","Sinse revceived the DB access error, it cannot execute."} //無効なDBへのアクセス

			//OutsideThread のエラー
            // TaskScheduler からのエラー
            ,{"TScheduler.Error","Task Scheduler Error!"}
            // TRAP Receiver からのエラー
            ,{"TR.Error","TRAP Receiver Error."}
            ,{"TR.WakeUpError","TRAP Receiver can not be started."}
            ,{"TR.SocketOpenError","TRAP Receiver can not be started.(The socket open failed.)"}
            ,{"TR.ReceiveError","TRAP receiving error."}
            ,{"TR.InvalidTrapError","Invalid format TRAP received."}
            ,{"TR.TransmitTrapSysError","TRAP transmit failed.(TRAP socket open failed.)"}
            ,{"TR.TransmitSyslogSysError","syslog transmit failed.(syslog socket open failed.)"}
            ,{"TR.TransmitTrapError","TRAP Transmit to the following IP Address is failed.{0}"}
            ,{"TR.TransmitSyslogError","syslog Transmit to the following IP Address is failed.{0}"}
            ,{"TR.WriteLogError","Writing log to the database is failed."}
            // TServer からのエラー
            ,{"TServer.Error","Transfer Server Error!"}
            ,{"TServer.StartFailed","Server can not be started." + System.getProperty("line.separator") + "Please start manually from start menu to start server."}
            // RealTimelogViewer からのエラー
            ,{"RTL.Error","RealTime Log Viewer Error!"}
            // ExecManagerThread からのエラー
            ,{"Engine.Error","ExecManagerThread Error!"}
            // TELNETEngine 実行Threadからのエラー
            ,{"Engine.Error.TelnetThread","TELNET execution thread error.({0})"}
            ,{"Engine.Error.TaskThread","Task execution management thread error.({0})"}
            ,{"Engine.Error.TelnetEngine","TELNET execution engine error.({0})"}
            ,{"Engine.Error.NotFoundNG","The NG item to perform was not found."}
            ,{"Engine.Error.Telnet.timeout","Telnet Timeout.({0}sec)"}
            ,{"Engine.Error.TFTP.timeout","TFTP Timeout.({0}sec)"}
            // LogViewerからのエラー
            ,{"LV.Error","LogViewer Error!"}

			// SACPingからのエラー
            ,{"SACPing.NotSelect","Select transmission address."}

			// SACTELNETからのエラー
            ,{"SACTELNET.Error.PathEmpty","The path required for execution of TELNET is not set up."}
            ,{"SACTELNET.Error.Execute","Execution of TELNET went wrong."}
            ,{"SACTELNET.NotSelect","Select destination address."}

			// SACConfigfileからのエラー
            ,{"configfile.Error.Critical","The error occurred during create to a config file."}

			// 共通エラー
            ,{"SACCommon.Unsupport.DeviceName","Unmatch Device Name."}
            ,{"SACCommon.TELNET.Connect.Failed","Failed to connect of TELNET."}

            // 実行
            ,{"Engine.CannotTranferFile","The setting file({0}) cannot transfer for target device."} // 実行処理の詳細：{0}：対象項目

            //---------------------------------------------------------------------
            // SAC Debug Log
            //---------------------------------------------------------------------
		    //機能名
            ,{"DebugLog.FunctionName.Job","Job"} //Job
            ,{"DebugLog.FunctionName.Task","Task"} //Task
		    ,{"DebugLog.FunctionName.NgReTask","NG Retry Execute"} //NG再実行

            // 完了通知処理して実行するメソッド
		    ,{"DebugLog.SACExecManagerThread.StartFunction","It started a task practice management capability."} //タスク実行管理機能を開始しました。
		    ,{"DebugLog.SACExecManagerThread.StopFunction","It finished a task practice management capability."} //タスク実行管理機能を終了しました。
		    ,{"DebugLog.SACExecManagerThread.StartTaskOrJob","It start practice handling of {0}.({0} Name:{1})"} //{0}の実行処理を開始します。({0}：{1})
		    ,{"DebugLog.SACExecManagerThread.NotStartTaskOrJob.OverMaxCount","It stop {0} practice to exceed the maximum number that I can carry out.({0} Name:{1} Max executable number:{2})"} //実行可能最大数を超えるため、{0}の実行処理を開始しません。({0}：{1} 実行最大数：{2})
		    ,{"DebugLog.SACExecManagerThread.NotStartTaskOrJob.AlreadyExecute","It stop {0} practice so that a job of a homonym is already carried out.({0} Name:{1})"} //同名のジョブが既に実行されているため、{0}の実行処理を開始しません。({0}：{1})
            ,{"DebugLog.SACExecManagerThread.StartTaskOrJob.ExecuteSuccess","{0}:{1} is started."} //{0}：{1}を開始しました。
		    ,{"DebugLog.SACExecManagerThread.ReceiveFinishTask","It received finishing notify from {0}.({0} Name:{1})"} //完了通知を{0}から受信しました。({0}：{1})
		    ,{"DebugLog.SACExecManagerThread.Error.DBAccess","It received error of DB access."} //DBアクセスエラーを受信しました。


		    //タスク実行スレッドのdebugメッセージ操作名
		    ,{"DebugLog.SACTaskThread.ExecuteStart","It executes a task.(Task's name:{0})"} //タスクの実行を開始しました。(Task名：{0})
		    ,{"DebugLog.SACTaskThread.GetSacDefines","It is getting define data.(IP address:{0} Machine Name:{1} Operation Define:{2} File Define:{3} Log define:{4} Server define:{5} Connection Define:{6} Login Define:{7} Reboot Define:{8})"} //各定義を取得します。(IPアドレス：{0} 機種名：{1} 動作定義：{2} ファイル定義：{3} ログ定義：{4} サーバ定義：{5} 接続定義：{6} ログイン定義：{7} 再起動定義：{8})
		    ,{"DebugLog.SACTaskThread.CreateSacExecuteClass","It is setting task's executing information.(Task Name:{0} IP address:{1})"} //タスク実行に必要な情報作成します。(Task名：{0} IPアドレス：{1})
		    ,{"DebugLog.SACTaskThread.StartPing","Start Reply confirmation.(First time)(Task name:{0} IP address:{1})"} //応答確認を開始します。1回目(Task名：{0} IPアドレス：{1})
		    ,{"DebugLog.SACTaskThread.StartCompareLog","Start compare logs.(Task Name:{0} IP address:{1})"} //ログ比較を開始します。(Task名：{0} IPアドレス：{1})
		    ,{"DebugLog.SACTaskThread.StartCreateCSV","Start create csv function.(Task name:{0} IP address:{1})"} //CSV作成を開始します。(Task名：{0} IPアドレス：{1})
		    ,{"DebugLog.SACTaskThread.StopTaskOperation","Interruption operation of a task was performed.(Task name:{0})"} //タスクが動作中断依頼がありましたので、タスクを中断します。(Task名:{0})
		    ,{"DebugLog.SACTaskThread.Create.ExecuteClass","[{0}] It sets a information.(Task name:{1})"} //[{0}]実行に必要な情報を設定します。(Task名:{1})

		    //実行クラス
		    ,{"DebugLog.FunctionName.ReplyConfirmation","Reply confirmation"} //応答確認
		    ,{"DebugLog.FunctionName.GetBeforeLog","Get before log"} //ログ取得(Before)
		    ,{"DebugLog.FunctionName.CheckFileVersion","Check file version"} //ファイルバージョン確認
		    ,{"DebugLog.FunctionName.DeleteFileOnFlash","Delete file on flash"} //ファイル削除
		    ,{"DebugLog.FunctionName.ExecuteCompaction","Execute compaction"} //コンパクション実行
		    ,{"DebugLog.FunctionName.BackupConfig","Backup config"} //コンフィグバックアップ
		    ,{"DebugLog.FunctionName.TransferFiles","Transfer file"} //ファイル転送
		    ,{"DebugLog.FunctionName.CheckFileSize","Check transfer file size"} //FileSize照合
		    ,{"DebugLog.FunctionName.EnableRelease","Enable license"} //ライセンス解除
		    ,{"DebugLog.FunctionName.ExecuteReboot","Reboot"} //再起動
		    ,{"DebugLog.FunctionName.GetAfterLog","Get after log"} //ログ取得(After)
		    ,{"DebugLog.FunctionName.CompareLog","Compare logs"} //ログ比較
		    ,{"DebugLog.FunctionName.GetFirlVersion.9424TSP","Get firmware version(9424T/SP)"} //バージョン取得(9424T/SP)
		    ,{"DebugLog.FunctionName.GetMachineName","Get machine name"} //機種名取得
		    ,{"DebugLog.FunctionName.TelnetLogin","TELNET login"} //Telnetログイン
		    ,{"DebugLog.FunctionName.UnknownCommand","Unknown command(Code:{0])"} //不明なコマンド(コード：{0})
		    ,{"DebugLog.FunctionName.SetEnableFiles","Enable transfer file"} //転送ファイル有効化
		    ,{"DebugLog.FunctionName.DeleteOldConfig","Delete config"} //コンフィグ削除

		    //再実行スレッドのdebugメッセージ操作名
		    ,{"DebugLog.SACReTaskThread.GetDefineData","[{0}] It set information.(Task name:{1} Define information:{2})"} //[{0}]に対する情報を設定します。(Task名:{1} 定義情報：{2})
		    ,{"DebugLog.SACReTaskThread.GetMachineData","[{0}] It get information.(Task name:{1} Machine name:{2})"} //[{0}]の情報を取得します。(Task名:{1} 機種名：{2})

		    //再実行定義タイプ
		    ,{"DebugLog.FunctionName.OperationDefine","Operation define"} //動作定義
		    ,{"DebugLog.FunctionName.FileDefine","File define"} //ファイル定義
		    ,{"DebugLog.FunctionName.LogDefine","Log define"} //ログ定義
		    ,{"DebugLog.FunctionName.ServerDefine","Server define"} //サーバ定義
		    ,{"DebugLog.FunctionName.ConnectionDefine","Connection define"} //接続定義
		    ,{"DebugLog.FunctionName.LoginDefine","Login define"} //ログイン定義
		    ,{"DebugLog.FunctionName.RebootDefine","Reboot define"} //再起動定義
		    ,{"DebugLog.FunctionName.MachineName","Machine name"} //機種名

		    //コマンド実行
		    ,{"DebugLog.SACTransfercommand.CreateCommandList.Start","[{0}]Start to create execute command.(IP address:{1})"} //[{0}]実行するコマンドの作成を開始します。(IPアドレス：{1})
		    ,{"DebugLog.SACTransfercommand.CreateCommandList.End","[{0}]Finish to create execute command.(IP address:{1} Code:{2})"} //[{0}]実行するコマンドの作成を終了しました。(IPアドレス：{1} コード：{2})
		    ,{"DebugLog.SACTransfercommand.Execute.Start","[{0}]Start to execute.(IP address:{1})"} //[{0}]実行を開始します。(IPアドレス：{1})
		    ,{"DebugLog.SACTransfercommand.Execute.Stop","[{0}]Finish to exxecute.(IP address:{1} Code:{2})"} //[{0}]実行を終了しました。(IPアドレス：{1} コード：{2})
		    ,{"DebugLog.SACTransfercommand.Now.Executing","[{0}]Executing now.(IP address:{1} Code:{2})"} //[{0}]実行中です。(IPアドレス：{1} コード：{2})
            // 各制御処理
		    ,{"DebugLog.SACTelnetEngine.ReceiveTelnetLog","Receive TELNET log HostName:"} //Telnetログを受信しました。HostName:
        // タスク/ジョブ
		    ,{"DebugLog.Name.Task","Task"} //Task
		    ,{"DebugLog.Name.Job","Job"} //Job
		    //実行元
		    ,{"DebugLog.ExecuteFrom.Task","Execute(Task)"} //実行(Task)
		    ,{"DebugLog.ExecuteFrom.Job","Execute(Job)"} //実行(Job)
		    ,{"DebugLog.ExecuteFrom.Select","Execute(Select)"} //実行(Select)
		    ,{"DebugLog.ExecuteFrom.Ng","NG Retry"} //NG再実行
		    ,{"DebugLog.ExecuteFrom.Scheduler","Execute(Scheduler)"} //実行(Scheduler)

		    ,{"DebugLog.SACViewer.StartExecute","It started a task practice. (From:{0}, {1} Name:{2})"} //タスクの実行を開始しました。(実行元：{0} {1}：名称：{2})

            // XMLファイル
            ,{"XML.Error","The XML file({0}) is wrong."}
            ,{"XML.Error.Read","The XML file({0}) cannot be read."}
            ,{"XML.Error.Write","The XML file({0}) cannot be written."}

        };

    //Override getContents method 	
    public Object[][] getContents()  	
    {  	
        // ListResourceBundle calls getContents the first time a key is looked up, then builds its
        // own key-to-value map from these rows and serves every later lookup from that map. Each
        // row must be a two-element {key, value} pair, and a null key or value makes that build
        // throw a NullPointerException. The array is created as String[][], so storing any
        // non-String value in it, through this returned reference or elsewhere, would throw an
        // ArrayStoreException. The same static array is returned on each call rather than a copy,
        // so a caller that changes it changes the table for this class.
        return contents;   	
    }  	
}

//end of file
