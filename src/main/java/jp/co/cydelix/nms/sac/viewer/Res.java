/*
 * Supplies the English text for a Swing-style desktop client as a fixed table of key and value
 * pairs that the standard ListResourceBundle machinery turns into a lookup. The values cover
 * window titles, menu and menu item labels, toolbar tooltips, tab, table-column, checkbox,
 * radio-button and button captions, file-chooser extension filters with their type descriptions,
 * and classpath paths to icon images. The keys are dotted strings whose first part groups them by
 * screen or control kind. Callers look them up through ResourceBundle.getString or getObject. The
 * table is built once in a static field and handed back unchanged by getContents.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.util.ListResourceBundle;

/**
 * This is the base bundle for the name jp.co.cydelix.nms.sac.viewer.Res, with English text. Under
 * ResourceBundle naming rules, a locale-specific subclass such as Res_ja is preferred when it
 * exists, and lookups fall back to this class for keys it lacks. A key added only here is
 * therefore visible in every locale.
 */
public class Res extends ListResourceBundle {
	/**
	 * Each inner array must hold the key at index 0 and the value at index 1, because
	 * ListResourceBundle reads every row that way; a row with fewer elements fails when the bundle
	 * loads, and a null key or value makes it throw NullPointerException. The array's runtime type
	 * is String[][], so storing a non-String through the Object[][] reference throws
	 * ArrayStoreException. A key listed twice is not rejected, and only one of its values survives
	 * in the lookup map. Values such as "{0}" or "About {0}" come back from getString unchanged;
	 * the placeholder is only replaced if the caller formats the value, for example with
	 * java.text.MessageFormat. The Image.* values start with a slash, which Class.getResource
	 * resolves from the classpath root rather than from the calling class's package.
	 */
	static final Object[][] contents = new String[][]{
			// メインフレーム
			{"WindowTitle.SACMainFrame", "{0}"},

			// 共通ダイアログ
			{"WindowTitle.SACErrorDialog", "{0}"},
			{"WindowTitle.SACInfoDialog", "{0}"},
			{"WindowTitle.SACPlainDialog", "{0}"},
			{"WindowTitle.SACQuestionDialog", "{0}"},
			{"WindowTitle.SACWarningDialog", "{0}"},
			{"WindowTitle.SACYESNODialog", "{0}"},

			// メインフレーム左1番目ボタンツールチップ（アイコン定義用）
			{"SACMainFrameBtnToolTip.ImportTaskDefine", "Import Task Define"},
			{"SACMainFrameBtnToolTip.Copy", "Copy"}, //  @jve:decl-index=0:
			{"SACMainFrameBtnToolTip.Paste", "Paste"}, //  @jve:decl-index=0:
			{"SACMainFrameBtnToolTip.Del", "Delete"}, //  @jve:decl-index=0:

			// メインフレーム左2番目ボタンツールチップ（アイコン定義用）
			{"SACMainFrameBtnToolTip.BasicSetup", "Basic Setup"}, //  @jve:decl-index=0:

			// メインフレーム左3番目ボタンツールチップ（アイコン定義用）
			{"SACMainFrameBtnToolTip.NewTask", "New Task"},
			{"SACMainFrameBtnToolTip.SaveTask", "Save Task"},
			{"SACMainFrameBtnToolTip.ExecTask", "Execute Task"},
			{"SACMainFrameBtnToolTip.TaskScheduler", "Scheduler"},

			// メインフレーム左4番目ボタンツールチップ（アイコン定義用）
			{"SACMainFrameBtnToolTip.Ping", "Ping"},
			{"SACMainFrameBtnToolTip.Telnet", "TELNET"},

			// メインフレーム左5番目ボタンツールチップ（アイコン定義用）
			{"SACMainFrameBtnToolTip.LogView", "Log View"}, //  @jve:decl-index=0:

			// メインフレーム左6番目ボタンツールチップ（アイコン定義用）
			{"SACMainFrameBtnToolTip.ReloadTrap", "Reload TRAP"}, //  @jve:decl-index=0:
			{"SACMainFrameBtnToolTip.GetMachineNames", "Get All Machine Names"},

			// メインフレームメニュー定義
			{"MenuLabel.File", "File"}, //  @jve:decl-index=0:
			{"MenuLabel.FileImport", "Import"}, //  @jve:decl-index=0:
			{"MenuLabel.FileExport", "Export"}, //  @jve:decl-index=0:
			{"MenuLabel.Edit", "Edit"},
			{"MenuLabel.Setup", "Setup"},
			{"MenuLabel.Task", "Task"},
			{"MenuLabel.Job", "Job"},
			{"MenuLabel.Tool", "Tool"},
			{"MenuLabel.ToolTR", "Trap transfer"},
			{"MenuLabel.ToolCfg", "Config"}, //  @jve:decl-index=0:
			{"MenuLabel.Log", "Log"},
			{"MenuLabel.LogDB", "Log DB"}, //  @jve:decl-index=0:
			{"MenuLabel.Help", "Help"},
			{"MenuItemFile.ImportIPList", "IP address list..."}, //  @jve:decl-index=0:
			{"MenuItemFile.ImportTaskDefine", "Task define..."}, //  @jve:decl-index=0:
			{"MenuItemFile.ExportIPList", "IP address list..."},
			{"MenuItemFile.ExportTaskDefine", "Task define..."},
			{"MenuItemFile.Exit", "Exit"},
			{"MenuItemEdit.Copy", "Copy"},
			{"MenuItemEdit.Paste", "Paste"},
			{"MenuItemEdit.Del", "Delete"},
			{"MenuItemSetup.User", "User manager"},
			{"MenuItemSetup.Basic", "Basic setup"},
			{"MenuItemSetup.Log", "Log collector"}, //  @jve:decl-index=0:
			{"MenuItemSetup.Option", "Options"},
			{"MenuItemTask.NewTask", "New task..."},
			{"MenuItemTask.Execute", "Execute task"},
			{"MenuItemTask.GetMachineNames", "Get all machine names"},
			{"MenuItemTask.SaveTask", "Save task"},
			{"MenuItemTask.Reload", "Reload"},
			{"MenuItemTask.TaskClear", "Task DB clear"},
			{"MenuItemTask.Scheduler", "Scheduler"},
			{"MenuItemJob.Execute", "Execute job"},
			{"MenuItemJob.TaskClear", "Task DB clear"},
			{"MenuItemJob.Scheduler", "Scheduler"},
			{"MenuItemTool.Ping", "Ping"}, //  @jve:decl-index=0:
			{"MenuItemTool.Telnet", "TELNET"}, //  @jve:decl-index=0:
			{"MenuItemTool.TeraTerm", "Make TeraTerm macro..."},
			{"MenuItemTool.TRSetup", "Setup"}, //  @jve:decl-index=0:
			{"MenuItemTool.TRExecute", "Execute"}, //  @jve:decl-index=0:
			{"MenuItemTool.CfgCreate", "Create..."}, //  @jve:decl-index=0:
			{"MenuItemTool.CfgEdit", "Edit"}, //  @jve:decl-index=0:
			{"MenuItemTool.CfgDBClear", "Clear"}, //  @jve:decl-index=0:
			{"MenuItemLog.LogView", "Log View"}, //  @jve:decl-index=0:
			{"MenuItemLog.LogDBClear", "Clear"}, //  @jve:decl-index=0:
			{"MenuItemLog.LogDBChange", "Change"}, //  @jve:decl-index=0:
			{"MenuItemHelp.Help", "Help"}, //  @jve:decl-index=0:
			{"MenuItemHelp.AddLicense", "Add License"}, //  @jve:decl-index=0:
			{"MenuItemHelp.VersionInfo", "About {0}"},

			// インポート／エクスポートファイルチューザタイトル
			{"WindowTitle.DialogImportTaskDefine", "Import task define"}, //  @jve:decl-index=0:
			{"WindowTitle.DialogImportIPList", "Import IP address list"}, //  @jve:decl-index=0:
			{"WindowTitle.DialogExportTaskDefine", "Export task define"}, //  @jve:decl-index=0:
			{"WindowTitle.DialogExportIPList", "Export IP address list"}, //  @jve:decl-index=0:

			// メインフレーム真ん中上列タブタイトル
			{"PanelTaskViewLbl.TaskList", "Task List Tab"}, // 「タスク一覧タブ」 //  @jve:decl-index=0:
			{"PanelTaskViewLbl.JobList", "Job List Tab"}, // 「ジョブ一覧タブ」 //  @jve:decl-index=0:

			// タスク一覧タブ
			{"TabTaskListLbl.TaskList", "Task List"}, // 「タスク一覧」
			{"TabTaskListPnl.DefineList", "Define List"},
			{"TabTaskListPnl.DefineDetail", "Define Detail"},
			{"TabTaskListPnl.TaskInfo", "Task Information"}, //  @jve:decl-index=0:

			// タスク一覧／定義一覧テーブルタイトル
			{"TabMainDefineListTbl.IP", "IP address"},
			{"TabMainDefineListTbl.Operate", "Operate"},
			{"TabMainDefineListTbl.FileInfo", "File Information"}, //  @jve:decl-index=0:
			{"TabMainDefineListTbl.Log", "Log"}, //  @jve:decl-index=0:
			{"TabMainDefineListTbl.Server", "Server"},
			{"TabMainDefineListTbl.Connect", "Connect"},
			{"TabMainDefineListTbl.Login", "Login"},
			{"TabMainDefineListTbl.Reboot", "Reboot"},
			{"TabMainDefineListTbl.MachineName", "Machine Name"},

			// タスク一覧タブ（定義一覧）ボタン
			{"TabMainDefineListBtn.Default", "Default"},
			{"TabMainDefineListBtn.AllSame", "All Same"},
			{"TabMainDefineListBtn.Apply", "Following Apply"},
			{"TabMainDefineListBtn.Copy", "Copy"},
			{"TabMainDefineListBtn.Paste", "Paste"},
			{"TabMainDefineListBtn.Up", "Up"},
			{"TabMainDefineListBtn.Down", "Down"},
			{"TabMainDefineListBtn.SelectExec", "Execute(Select)"},
			{"TabMainDefineListBtn.NGExec", "NG Retry"},
			{"TabMainDefineListBtn.IPAdd", "Add IP address"},
			{"TabMainDefineListBtn.GetMachine", "Get Machine Name"},

			// IPアドレス追加ダイアログ
			{"WindowTitle.DialogAddIPAddress", "Add IP address"}, //  @jve:decl-index=0:
			{"DialogAddIPAddressLbl.IPAddress", "IP address:"}, //  @jve:decl-index=0:
			{"DialogAddIPAddressLbl.Community", "Community Name:"}, //  @jve:decl-index=0:
			{"DialogAddIPAddressLbl.Operate", "Operation:"}, //  @jve:decl-index=0:
			{"DialogAddIPAddressLbl.FileInfo", "File:"}, //  @jve:decl-index=0:
			{"DialogAddIPAddressLbl.Log", "Log:"},
			{"DialogAddIPAddressLbl.Server", "Server:"},
			{"DialogAddIPAddressLbl.Connect", "Connection:"},
			{"DialogAddIPAddressLbl.Login", "Login:"},
			{"DialogAddIPAddressLbl.Reboot", "Reboot:"},
			{"DialogAddIPAddressLbl.MachineName", "Machine Name:"},
			{"DialogAddIPAddressBtn.GetMachine", "Get"},
			{"DialogAddIPAddressBtn.Add", "Add"},
			{"DialogAddIPAddressBtn.Cancel", "Cancel"},

			// タスク一覧／詳細設定リストタイトル
			{"TabMainDefineDetailLbl.IPList", "IP address"},
			{"TabMainDefineDetailLbl.EditDefine", "edit Define"}, //  @jve:decl-index=0:

			// タスク一覧／詳細設定リストパネル
			{"TabMainDefineDetailTpn.Operate", "Operation"},
			{"TabMainDefineDetailTpn.FileInfo", "File"}, //  @jve:decl-index=0:
			{"TabMainDefineDetailTpn.Log", "Log"}, //  @jve:decl-index=0:
			{"TabMainDefineDetailTpn.Server", "Server"},
			{"TabMainDefineDetailTpn.Connect", "Connection"},
			{"TabMainDefineDetailTpn.Login", "Login"},
			{"TabMainDefineDetailTpn.Reboot", "Reboot"},

			// ログインダイアログ
			{"WindowTitle.SACLogin", "{0} Login..."},
			{"SACLoginLbl.LoginMsg", "It logs in to {0}."},
			{"SACLoginLbl.Userid", "userid :"},
			{"SACLoginLbl.Password", "password:"},
			{"SACLoginBtn.OK", "OK"},
			{"SACLoginBtn.Cancel", "Cancel"},

			// アバウトダイアログ
			{"WindowTitle.SACFrame_AboutBox", "About {0}"},				// 「{0}バージョン情報」
			{"VersionInfoBtn.OK", "OK"},

			// 新しいタスク操作ダイアログ //  @jve:decl-index=0:
			{"WindowTitle.DialogNewTask", "New Task"},
			{"WindowTitle.DialogPasteTask", "Paste Task"},
			{"DialogNewTaskLbl.NewTask", "Task name:"},
			{"DialogNewTaskBtn.OK", "OK"},
			{"DialogNewTaskBtn.Cancel", "Cancel"},

			// Settingダイアログ
			{"WindowTitle.DialogSetup", "Setup"},
			{"DialogSetupTpn.Ping", "Ping setup"},
			{"DialogSetupTpn.TELNET", "TELNET setup"},
			{"DialogSetupTpn.Disk", "Disk residual quantity warning"}, //  @jve:decl-index=0:
			{"DialogSetupTpn.DBOperate", "Log DB change"}, //  @jve:decl-index=0:
			{"DialogSetupTpn.DBStop", "DB stop condition"}, //  @jve:decl-index=0:
			{"DialogSetupTpn.Server", "Server"}, //  @jve:decl-index=0:
			{"DialogSetupTpn.ExternalCmd", "External command"}, //  @jve:decl-index=0:
			{"DialogSetupTpn.Task", "Task/Job setup"},
			{"DialogSetupBtn.OK", "OK"},
			{"DialogSetupBtn.Cancel", "Cancel"},
			{"DialogSetupBtn.Close", "Close"},
			{"DialogSetupBtn.Apply", "Apply"},
			{"TabSetupPingLbl.Number", "Number of times:"},
			{"TabSetupPingLbl.Interval", "Interval:"},
			{"TabSetupPingLbl.Timeout", "Timeout:"},
			{"TabSetupPingLbl.Retry", "Retry:"},
			{"TabSetupPingLbl.TTL", "TTL:"}, //  @jve:decl-index=0:
			{"TabSetupPingLbl.Msec", "msec"},
			{"TabSetupPingLbl.Times", "times"},
			{"TabSetupTelnetChb.UseTelnet", "External application is used for TELNET."}, //  @jve:decl-index=0:
			{"TabSetupTelnetLbl.FilePath", "Execution File Path:"}, //  @jve:decl-index=0:
			{"TabSetupTelnetLbl.Port", "Port:"}, //  @jve:decl-index=0:
			{"TabSetupTelnetLbl.Timeout", "Timeout:"}, //  @jve:decl-index=0:
			{"TabSetupTelnetLbl.Retry", "Retry:"}, //  @jve:decl-index=0:
			{"TabSetupTelnetLbl.Msec", "msec"}, //  @jve:decl-index=0:
			{"TabSetupTelnetLbl.Times", "times"}, //  @jve:decl-index=0:
			{"TabSetupTelnetTtl.FilePath", ""}, //  @jve:decl-index=0:
			{"TabSetupTelnetBtn.Ref", "Reference..."},
			{"TabSetupDiskWarningRbtn.WarnDialog", "Show Dialog"}, //  @jve:decl-index=0:
			{"TabSetupDiskWarningRbtn.WarnCommand", "External Command"}, //  @jve:decl-index=0:
			{"TabSetupDiskWarningRbtn.WarnMail", "Send Mail"}, //  @jve:decl-index=0:
			{"TabSetupDiskWarningRbtn.StopDialog", "Show Dialog"}, //  @jve:decl-index=0:
			{"TabSetupDiskWarningRbtn.StopCommand", "External Command"}, //  @jve:decl-index=0:
			{"TabSetupDiskWarningRbtn.StopMail", "Send Mail"}, //  @jve:decl-index=0:
			{"TabSetupDiskWarningBtn.WarnCommandRef", "Reference..."},
			{"TabSetupDiskWarningBtn.WarnTest", "Test"},
			{"TabSetupDiskWarningBtn.WarnMailRef", "Reference..."},
			{"TabSetupDiskWarningBtn.StopCommandRef", "Reference..."},
			{"TabSetupDiskWarningBtn.StopTest", "Test"},
			{"TabSetupDiskWarningBtn.StopMailRef", "Reference..."},
			{"TabSetupDiskWarningLbl.WarnDisk", "When disk capacity with DB becomes"}, //  @jve:decl-index=0:
			{"TabSetupDiskWarningLbl.WarnWhen", "MB or less,"}, //  @jve:decl-index=0:
			{"TabSetupDiskWarningLbl.WarnServer", "SMTP Server:"},
			{"TabSetupDiskWarningLbl.WarnSendName", "Send Name:"},
			{"TabSetupDiskWarningLbl.WarnMailFrom", "From:"},
			{"TabSetupDiskWarningLbl.WarnMailTo", "To:"},
			{"TabSetupDiskWarningLbl.WarnTitle", "Title:"},
			{"TabSetupDiskWarningLbl.WarnFile", "File:"},
			{"TabSetupDiskWarningLbl.StopDisk", "When disk capacity with DB becomes"}, //  @jve:decl-index=0:
			{"TabSetupDiskWarningLbl.StopWhen", "MB or less,"}, //  @jve:decl-index=0:
			{"TabSetupDiskWarningLbl.StopServer", "SMTP Server:"},
			{"TabSetupDiskWarningLbl.StopSendName", "Send Name:"},
			{"TabSetupDiskWarningLbl.StopMailFrom", "From:"},
			{"TabSetupDiskWarningLbl.StopMailTo", "To:"},
			{"TabSetupDiskWarningLbl.StopTitle", "Title:"},
			{"TabSetupDiskWarningLbl.StopFile", "File:"}, //  @jve:decl-index=0:
			{"TabSetupDiskWarningTtl.Warning", "Warning"},
			{"TabSetupDiskWarningTtl.Stop", "Stop {0}"},
			{"TabSetupDBOperateTtl.Change", ""}, //  @jve:decl-index=0:
			{"TabSetupDBOperateTtl.Record", ""}, //  @jve:decl-index=0:
			{"TabSetupDBOperateTtl.Size", ""}, //  @jve:decl-index=0:
			{"TabSetupDBOperateTtl.Operate", "Log DB Operate"},
			{"TabSetupDBOperateChb.Change", "Log DB changes automatically."}, //  @jve:decl-index=0:
			{"TabSetupDBOperateRbtn.Record", "changes with the number of records."}, //  @jve:decl-index=0:
			{"TabSetupDBOperateRbtn.Size", "changes with the DB Size."}, //  @jve:decl-index=0:
			{"TabSetupDBOperateLbl.Record", "Number of Record:"}, //  @jve:decl-index=0:
			{"TabSetupDBOperateLbl.Size", "When DB Size becomes:"}, //  @jve:decl-index=0:
			{"TabSetupDBOperateLbl.When", "MB"}, //  @jve:decl-index=0:
			{"TabSetupDBOperateBtn.Change", "Change Now"}, //  @jve:decl-index=0:
			{"TabSetupDBOperateBtn.Clear", "Clear"}, //  @jve:decl-index=0:
			{"TabSetupServerTtl.Save", "Save setup"}, //  @jve:decl-index=0:
			{"TabSetupServerTtl.Process", "Process of the same file name existing"}, //  @jve:decl-index=0:
			{"TabSetupServerRbtn.SysName", "sysName is used for directory name."}, //  @jve:decl-index=0:
			{"TabSetupServerRbtn.Number", "Continuous number is used for directory name."}, //  @jve:decl-index=0:
			{"TabSetupServerRbtn.IP", "IP Address is used for directory name."}, //  @jve:decl-index=0:
			{"TabSetupServerRbtn.AddDate", "A date and time are to the above-mentioned directory name."}, //  @jve:decl-index=0:
			{"TabSetupServerRbtn.Save", "Overwrite."}, //  @jve:decl-index=0:
			{"TabSetupServerRbtn.SaveAs", "Name is changed."}, //  @jve:decl-index=0:
			{"TabSetupServerRbtn.NoSave", "Not Save."}, //  @jve:decl-index=0:
			{"TabSetupExternalCmdLbl.Browser", "Web Browser:"}, //  @jve:decl-index=0:
			{"TabSetupExternalCmdBtn.Ref", "Reference..."},
			{"TabSetupTaskTtl.StopNGCountBase", "Detects the number of errors"}, //  @jve:decl-index=0:
			{"TabSetupTaskTtl.StopNGCount", ""}, //  @jve:decl-index=0:
			{"TabSetupTaskChb.UseStopNGCount", "The executing task or job stop if the number of NG IP address is over more than settings."}, //  @jve:decl-index=0:
			{"TabSetupTaskLbl.StopNGCount", "Number of NG IP address :"}, //  @jve:decl-index=0:
			{"TabSetupTaskLbl.StopNGCountTimes", ""}, //  @jve:decl-index=0:
			{"TabSetupTaskLbl.MultiTask.Setting", "Multi task setting"}, //  @jve:decl-index=0:
			{"TabSetupTaskLbl.MultiTask.Number", "Max multi task number:"}, //  @jve:decl-index=0:
			{"TabSetupTaskLbl.MultiTask.Task", "tasks"}, //  @jve:decl-index=0:

			// Define操作共通ダイアログ
			{"WindowTitle.DialogNewDefine", "New Define"}, //  @jve:decl-index=0:
			{"WindowTitle.DialogSaveAsDefine", "New Save Define"}, //  @jve:decl-index=0:
			{"DialogNewDefineLbl.DefineName", "Define Name:"}, //  @jve:decl-index=0:
			{"DialogNewDefineBtn.OK", "OK"},
			{"DialogNewDefineBtn.Cancel", "Cancel"},

			// ライセンス追加ダイアログ
			{"WindowTitle.DialogAddLicense", "Add License"}, //  @jve:decl-index=0:
			{"DialogAddLicenseLbl.Serial", "Serial number:"}, //  @jve:decl-index=0:
			{"DialogAddLicenseLbl.Auth", "Authentication key:"}, //  @jve:decl-index=0:
			{"DialogAddLicenseLbl.RecordIP", "Number of registered device"}, //  @jve:decl-index=0:
			{"DialogAddLicenseLbl.MaxIP", "Max number of registered device"}, //  @jve:decl-index=0:
			{"DialogAddLicense.Add", "Add"}, //  @jve:decl-index=0:
			{"DialogAddLicense.Delete", "Delete"}, //  @jve:decl-index=0:
			{"DialogAddLicense.OK", "OK"}, //  @jve:decl-index=0:
			{"DialogAddLicense.Cancel", "Cancel"}, //  @jve:decl-index=0:
			{"DialogAddLicenseTbl.Serial", "Serial number"}, //  @jve:decl-index=0:
			{"DialogAddLicenseTbl.Auth", "Authentication key"}, //  @jve:decl-index=0:
			{"DialogAddLicenseTbl.License", "License Type"}, //  @jve:decl-index=0:
			{"DialogAddLicenseTbl.Type.Unknown", "Unknown License"}, //  @jve:decl-index=0:
			{"DialogAddLicenseTbl.Type.BASIC_DEVICE", "Regular License(Basic:{0} Devices)"}, //  @jve:decl-index=0:
			{"DialogAddLicenseTbl.Type.BASIC_DEVICE_UNLIMIT", "Regular License(Unlimited Devices)"}, //  @jve:decl-index=0:
			{"DialogAddLicenseTbl.Type.ADDITIONAL_DEVICE", "Regular License(Additional:{0} Devices)"}, //  @jve:decl-index=0:
			{"DialogAddLicenseTbl.Type.TRIAL_DEVICE", "Trial License"}, //  @jve:decl-index=0:
			{"DialogAddLicenseTbl.Type.AWPLUS_LICENSE", "AW Plus License"}, //  @jve:decl-index=0:
			{"DialogAddLicenseTbl.Type.SITE_LICENSE", "Site License"}, //  @jve:decl-index=0:
			{"DialogAddLicenseTbl.Unlimited", "Unlimited"}, //  @jve:decl-index=0:

			// マシン名取得ダイアログ
			{"WindowTitle.DialogGetMachineNames", "Get All Machine Names"}, //  @jve:decl-index=0:
			{"DialogGetMachineNamesLbl.GetMachineNames", "Now getting machine names..."}, //  @jve:decl-index=0:
			{"DialogGetMachineNamesBtn.Interrupt", "Interrupt"},

			// Define操作共通パネルアイコン定義
			{"PanelCommonDefineBtnToolTip.NewDef", "New Define"},
			{"PanelCommonDefineBtnToolTip.SaveDef", "Overwrite"},
			{"PanelCommonDefineBtnToolTip.SaveAsDef", "New Save"},
			{"PanelCommonDefineBtnToolTip.Del", "Delete Define"},

			// タスク一覧／操作ラベル定義
			{"TabDefineOperateChb.PingReply", "Check to responce from device."},
			{"TabDefineOperateChb.BeforeLog", "Prior log acquisition."},
			{"TabDefineOperateChb.Version", "Version check."},
			{"TabDefineOperateChb.DelFile", "Delete files on a flash."},
			{"TabDefineOperateChb.Compaction", "Execution of a compaction."},
			{"TabDefineOperateChb.ConfigBackup", "Backup of a Configuration file."},
			{"TabDefineOperateChb.Transfer", "Execution of transmission processing."},
			{"TabDefineOperateChb.TransferedSize", "Check a file size after transmission."},
			{"TabDefineOperateChb.License", "Enable a license."}, // 「ライセンスを有効にする。」
			{"TabDefineOperateChb.FeatureLicense", "Enable a Feature or SB Release license."},
			{"TabDefineOperateChb.Reboot", "Execution of a reboot."},
			{"TabDefineOperateChb.AfterLog", "After log acquisition."},
			{"TabDefineOperateChb.LogCompare", "Compare log."},
			{"TabDefineOperateChb.Interrupt", "Processing will be interrupted if it fails."},
			{"TabDefineOperateLbl.Filename", "File name:"},
			{"TabDefineOperateBtn.Ref", "Reference..."}, //  @jve:decl-index=0:
			{"TabDefineOperateBtnToolTip.AllCheck", "Check All"},
			{"TabDefineOperateBtnToolTip.AllNoCheck", "Not Check All"},
			{"TabDefineOperateRbtn.Ping", "Ping"},
			{"TabDefineOperateRbtn.Telnet", "TELNET"},
			{"TabDefineOperateTtl.ReplyType", "How to check connection"},

			// タスク一覧／ファイル情報ラベル定義
			{"WindowTitle.IniFileChooser", "Import ini File"},
			{"WindowTitle.RefFirmwareFile", "Reference Firmware File"},
			{"WindowTitle.RefPatchFile", "Reference Patch File"}, //  @jve:decl-index=0:
			{"WindowTitle.RefHelpFile", "Reference Help File"},
			{"WindowTitle.RefConfigFile", "Reference Configuration File"},
			{"WindowTitle.AddOtherFile", "Add Other File"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoBtn.Import", "Import..."}, //  @jve:decl-index=0:
			{"TabDefineFileInfoBtn.FirmRef", "Reference..."},
			{"TabDefineFileInfoBtn.PatchRef", "Reference..."}, //  @jve:decl-index=0:
			{"TabDefineFileInfoBtn.HelpRef", "Reference..."}, //  @jve:decl-index=0:
			{"TabDefineFileInfoBtn.ConfigRef", "Reference..."},
			{"TabDefineFileInfoBtn.OtherAdd", "Add..."}, //  @jve:decl-index=0:
			{"TabDefineFileInfoBtn.OtherDel", "Delete"},
			{"TabDefineFileInfoBtn.OtherAllCheck", "Check All"},
			{"TabDefineFileInfoBtn.OtherAllClear", "Not Check All"},
			{"TabDefineFileInfoChb.Firm", "Firmware Setup"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoChb.Patch", "Patch File Setup"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoChb.Help", "Help File Setup"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoChb.Config", "Config File Setup"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoChb.Other", "Other File Setup"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoChb.SetFirm", "set firm for device"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoChb.SetPatch", "set patch for device"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoChb.SetConfig", "set config for device"},
			{"TabDefineFileInfoChb.DeleteFirm", "Delete the file which was being used before set up."}, //  @jve:decl-index=0:
			{"TabDefineFileInfoChb.DeletePatch", "Delete the file which was being used before set up."}, //  @jve:decl-index=0:
			{"TabDefineFileInfoChb.DeleteConfig", "Delete the file which was being used before set up."}, //  @jve:decl-index=0:
			{"TabDefineFileInfoRbtn.ConfigDB", "Choose file from config DB."},
			{"TabDefineFileInfoRbtn.ConfigFile", "Choose file from FileChooser."},
			{"TabDefineFileInfoRbtn.FirmPref", "pref"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoRbtn.FirmTemp", "temp"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoRbtn.PatchPref", "pref"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoRbtn.PatchTemp", "temp"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoRbtn.ConfigDelSet", "delete after setup"},
			{"TabDefineFileInfoRbtn.ConfigDelReboot", "delete after reboot"},
			{"TabDefineFileInfoLbl.FirmFile", "File name:"},
			{"TabDefineFileInfoLbl.FirmSize", "File size:"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoLbl.FirmVer", "Version:"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoLbl.PatchFile", "File name:"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoLbl.PatchSize", "File size:"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoLbl.PatchVer", "Version:"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoLbl.HelpFile", "File name:"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoLbl.HelpSize", "File size:"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoLbl.ConfigFile", "File name:"},
			{"TabDefineFileInfoLbl.ConfigSize", "File size:"}, //  @jve:decl-index=0:
			{"TabDefineFileInfoTtl.Firm", ""}, //  @jve:decl-index=0:
			{"TabDefineFileInfoTtl.Patch", ""}, //  @jve:decl-index=0:
			{"TabDefineFileInfoTtl.Help", ""}, //  @jve:decl-index=0:
			{"TabDefineFileInfoTtl.Config", ""}, //  @jve:decl-index=0:
			{"TabDefineFileInfoTtl.Other", ""}, //  @jve:decl-index=0:
			{"TabDefineFileInfoTtl.SetFirm", ""}, //  @jve:decl-index=0:
			{"TabDefineFileInfoTtl.SetPatch", ""}, //  @jve:decl-index=0:
			{"TabDefineFileInfoTtl.SetConfig", ""}, //  @jve:decl-index=0:
			{"TabDefineFileInfoTtl.DelConfigTiming", ""}, //  @jve:decl-index=0:
			{"TabDefineFileInfoTbl.Transfer", "Transfer"},
			{"TabDefineFileInfoTbl.Filename", "File name"},

			// ファイル選択ダイアログ（iniファイル選択）
	        { "IniFileChooserFlt.Ini", "ini" },
	        { "IniFileChooserFType.IniFile", "ini File" },
	        // ファイル選択ダイアログ（ファームウェア／パッチファイル選択）
	        { "FileDefineFileChooserFlt.Rez", "rez" },
	        { "FileDefineFileChooserFlt.Paz", "paz" },
	        { "FileDefineFileChooserFlt.Hlp", "hlp" },
	        { "FileDefineFileChooserFlt.Cfg", "cfg" },
	        { "FileDefineFileChooserFlt.Rsc", "rsc" },
	        { "FileDefineFileChooserFlt.Scp", "scp" },
	        { "FileDefineFileChooserFlt.Pkg", "pkg" },
	        { "FileDefineFileChooserFlt.Img", "img" },

	        { "FileDefineFileChooserFlt.Bin", "bin" }, // ファイルフィルタ（バイナリファイル） //  @jve:decl-index=0:
	        { "FileDefineFileChooserFlt.Txt", "txt" }, // ファイルフィルタ（テキストファイル）
	        { "FileDefineFileChooserFlt.Tgz", "tgz" }, // ファイルフィルタ（tgzファイル）
	        { "FileDefineFileChooserFlt.Cnf", "cnf" }, // ファイルフィルタ（cnfファイル）
	        { "FileDefineFileChooserFlt.Rlz", "rlz" }, // ファイルフィルタ（rlzファイル）

	        { "FileDefineFileChooserFType.RezFile", "Firmware File" },
	        { "FileDefineFileChooserFType.PazFile", "Patch File" },
	        { "FileDefineFileChooserFType.HlpFile", "Help File" },
	        { "FileDefineFileChooserFType.CfgFile", "Configuration File" },
	        { "FileDefineFileChooserFType.RscFile", "Resource File" },
	        { "FileDefineFileChooserFType.ScpFile", "Script File" },
	        { "FileDefineFileChooserFType.PkgFile", "Firmware File" }, //  @jve:decl-index=0
	        { "FileDefineFileChooserFType.ImgFile", "Firmware File" }, //  @jve:decl-index=0

	        { "FileDefineFileChooserFType.BinFile", "Firmware File" }, // ファイルフィルタ（バイナリファイル）
	        { "FileDefineFileChooserFType.TxtFile", "Configuration File" }, // ファイルフィルタ（テキストファイル）
	        { "FileDefineFileChooserFType.TgzFile", "Firmware File" }, // ファイルフィルタ（tgzファイル）
	        { "FileDefineFileChooserFType.CnfFile", "Configuration File" }, // ファイルフィルタ（cnfファイル）
	        { "FileDefineFileChooserFType.RlzFile", "Firmware File" }, // ファイルフィルタ（rlzファイル）

	        { "TabDefineFileInfoBtnToolTip.AllCheckSynchro", "Check All" }, //  @jve:decl-index=0
	        { "TabDefineFileInfoBtnToolTip.AllNoCheckSynchro", "Not Check All" },

	        { "TabDefineFileInfoTtl.FirmParameter", "" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoTtl.SetConfigParameter", "" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoTtl.SetConfigSynchroParameter", "" }, //  @jve:decl-index=0:

	        { "TabDefineFileInfoChb.SetConfigSynchro", "Synchronize in configuration file." }, //  @jve:decl-index=0

	        { "TabDefineFileInfoLbl.SetFirmActive", "active : " }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoLbl.SetFirmStandby", "standby : " }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoLbl.SetConfigActive", "active : " }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoLbl.SetConfigStandby", "standby : " }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoLbl.SetConfigSynchroActive", "active : " }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoLbl.SetConfigSynchroStandby", "standby : " }, //  @jve:decl-index=0:

	        { "TabDefineFileInfoRbtn.FirmActivePrimary", "primary" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.FirmActiveSecondary", "secondary" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.FirmActiveSlot0", "slot0" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.FirmActiveSlot1", "slot1" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.FirmStandbyPrimary", "primary" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.FirmStandbySecondary", "secondary" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.FirmStandbySlot0", "slot0" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.FirmStandbySlot1", "slot1" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.ConfigActivePrimary", "primary" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.ConfigActiveSecondary", "secondary" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.ConfigActiveSlot0", "slot0" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.ConfigActiveSlot1", "slot1" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.ConfigStandbyPrimary", "primary" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.ConfigStandbySecondary", "secondary" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.ConfigStandbySlot0", "slot0" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoRbtn.ConfigStandbySlot1", "slot1" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoChb.ConfigSynchroActiveSecondary", "secondary" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoChb.ConfigSynchroActiveSlot0", "slot0" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoChb.ConfigSynchroActiveSlot1", "slot1" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoChb.ConfigSynchroStandbyPrimary", "primary" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoChb.ConfigSynchroStandbySecondary", "secondary" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoChb.ConfigSynchroStandbySlot0", "slot0" }, //  @jve:decl-index=0:
	        { "TabDefineFileInfoChb.ConfigSynchroStandbySlot1", "slot1" }, //  @jve:decl-index=0:

			// タスク一覧／ログ設定ラベル定義
			{"TabDefineLogChb.SaveTelnet", "save of TELNET Information."},
			{"TabDefineLogChb.SaveResult", "save of Result Information."},

			// タスク一覧／サーバ設定ラベル定義と定義定義
			{"TabDefineServerLbl.Address", "Address:"},
			{"TabDefineServerLbl.Port", "Port number:"},
			{"TabDefineServerRbtn.HTTP", "HTTP"},
			{"TabDefineServerRbtn.TFTP", "TFTP"},
			{"TabDefineServerRbtn.FTP", "FTP"},
			{"TabDefineServerTtl.Protocol", "Setup Protocol"}, //  @jve:decl-index=0:

			// タスク一覧／接続設定ラベル定義と定義定義
			{"TabDefineConnectionLbl.Timeout", "TELNET timeout:"},
			{"TabDefineConnectionLbl.Port", "TELNET Port number:"},
			{"TabDefineConnectionLbl.Interval", "issue Interval of operation:"}, //  @jve:decl-index=0:
			{"TabDefineConnectionLbl.Command", "input Command:"},
			{"TabDefineConnectionLbl.Msec", "msec"},
			{"TabDefineConnectionLbl.Sec", "sec"}, //  @jve:decl-index=0:
			{"TabDefineConnectionLbl.Blank", ""}, //  @jve:decl-index=0:
			{"TabDefineConnectionChb.Continue", "Continuously operated during transmission of a file. (securedelay)"},
			{"TabDefineConnectionTtl.TELNET", "Setup TELNET"},
			{"TabDefineConnectionTtl.Continue", ""}, //  @jve:decl-index=0:
			{"TabDefineConnectionLbl.FtpTimeout", "FTP timeout:"},
			{"TabDefineConnectionLbl.FtpControlPort", "FTP Port number:"},
			{"TabDefineConnectionLbl.HttpTimeout", "HTTP timeout:"},
			{"TabDefineConnectionLbl.HttpPort", "HTTP Port number:"}, //  @jve:decl-index=0:
			{"TabDefineConnectionTtl.FTP", "Setup FTP"},
			{"TabDefineConnectionTtl.HTTP", "Setup HTTP"},

			// タスク一覧／ログイン設定ラベル定義と定義定義
			{"TabDefineLoginLbl.User", "Login User:"},
			{"TabDefineLoginLbl.Password", "Login Password:"},
			{"TabDefineLoginTtl.Login", "TELNET Login Information"},
			{"TabDefineLoginLbl.FirmPassword", "Firmware Password:"},
			{"TabDefineLoginLbl.ConfigPassword", "Config Password:"},
			{"TabDefineLoginTtl.TFTPLogin", "TFTP Information"}, //  @jve:decl-index=0:
			{"TabDefineLoginLbl.HTTPUser", "Login User:"}, //  @jve:decl-index=0:
			{"TabDefineLoginLbl.HTTPPassword", "Login Password:"}, //  @jve:decl-index=0:
			{"TabDefineLoginTtl.HTTPLogin", "HTTP Login Information"}, //  @jve:decl-index=0:
			{"TabDefineLoginTtl.ChangeTelnetPassword", ""}, // 「タイトル」ラベル（パスワード変更）
			{"TabDefineLoginTtl.ChangeTelnetLoginPassword", ""}, // 「タイトル」ラベル（ログインパスワード変更）
			{"TabDefineLoginTtl.ChangeTelnetOperatorPassword", ""}, // 「タイトル」ラベル（オペレータパスワード変更）
			{"TabDefineLoginLbl.TelnetOperatorPassword", "Operator Password:"}, // 「ラベル」（オペレータパスワード）
			{"TabDefineLoginChb.ChangeTelnetPassword", "Change a password, when TELNET login."}, // チェックボックス「ログインパスワードを変更する」
			{"TabDefineLoginChb.ChangeTelnetLoginPassword", "Change a login user password"}, // チェックボックス「ログインユーザのパスワードを変 更」
			{"TabDefineLoginChb.ChangeTelnetOperatorPassword", "Change a operator password"}, // チェックボックス「オペレータのパスワード変更」
			{"TabDefineLoginLbl.NewTelnetPassword", "New Login Password:"}, // ラベル「新しい認証」
			{"TabDefineLoginLbl.NewTelnetOperatorPassword", "New Operator Password:"}, // ラベル「新しいオペレータパスワード」
			{"TabDefineLoginLbl.NotesChangePassword", "Notes:"}, // ラベル[注記]
			{"TabDefineLoginLbl.NotesChangePassword1", "Notes: When a password is changed, these items are updated automatically."}, // ラベル[注記]

			// タスク一覧／再起動設定ラベル定義
			{"TabDefineRebootChb.ConfirmPing", "Reboot is checked."},
			{"TabDefineRebootChb.TriggerIgnoreError", "The error into script file is ignored."}, //  @jve:decl-index=0:
			{"TabDefineRebootRbtn.StartPref", "The newest firmware is started. (pref)"},
			{"TabDefineRebootRbtn.StartTemp", "The newest firmware is started temporarily. (temp)"},
			{"TabDefineRebootRbtn.UseTrigger", "Reboot using a script."}, //  @jve:decl-index=0:
			{"TabDefineRebootRbtn.ReloadConfig", "Reload configuration file."}, //  @jve:decl-index=0:
			{"TabDefineRebootRbtn.RebootOnly", "Reboot. (The newest firmware is not started.)"},
			{"TabDefineRebootLbl.Trigger", "File name:"},
			{"TabDefineRebootLbl.Interval", "Interval:"}, //  @jve:decl-index=0:
			{"TabDefineRebootLbl.Timeout", "Timeout:"}, //  @jve:decl-index=0:
			{"TabDefineRebootLbl.Retry", "Retry:"}, //  @jve:decl-index=0:
			{"TabDefineRebootLbl.Msec", "msec"},
			{"TabDefineRebootLbl.Sec", "sec"},
			{"TabDefineRebootLbl.Times", "times"},
			{"TabDefineRebootLbl.Blank", ""}, //  @jve:decl-index=0:
			{"TabDefineRebootTtl.Form", "Starting form"}, //  @jve:decl-index=0:
			{"TabDefineRebootTtl.Trigger", ""},
			{"TabDefineRebootTtl.ConfirmPing", ""}, //  @jve:decl-index=0:
			{"TabDefineRebootBtnToolTip.AllCheck", "Check All"}, // 「ボタンぽっプアップ」／「全選択」
			{"TabDefineRebootBtnToolTip.AllNoCheck", "Not Check All"}, // 「ボタンぽっプアップ」／「全非選択」
			
	        {"TabDefineRebootTtl.FirmParameter", ""},
	        {"TabDefineRebootTtl.ConfigParameter", ""}, //  @jve:decl-index=0:
	        {"TabDefineRebootTtl.ConfigSynchroParameter", ""}, //  @jve:decl-index=0:

	        {"TabDefineRebootRbtn.SetParameter", "Set a parameter and reboot."}, //  @jve:decl-index=0

	        {"TabDefineRebootChb.SetFirm", "Set a parameter of firmware."},
	        {"TabDefineRebootChb.SetConfig", "Set a parameter of configuration file"},
	        {"TabDefineRebootChb.ConfigSynchro", "Synchronize in configuration file."},

	        {"TabDefineRebootLbl.FirmActive", "active : "}, //  @jve:decl-index=0:
	        {"TabDefineRebootLbl.FirmStandby", "standby : "},
	        {"TabDefineRebootLbl.ConfigActive", "active : "}, //  @jve:decl-index=0:
	        {"TabDefineRebootLbl.ConfigStandby", "standby : "}, //  @jve:decl-index=0:
	        {"TabDefineRebootLbl.ConfigSynchroActive", "active : "}, //  @jve:decl-index=0:
	        {"TabDefineRebootLbl.ConfigSynchroStandby", "standby : "},

	        {"TabDefineRebootRbtn.FirmActivePrimary", "primary"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.FirmActiveSecondary", "secondary"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.FirmActiveSlot0", "slot0"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.FirmActiveSlot1", "slot1"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.FirmStandbyPrimary", "primary"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.FirmStandbySecondary", "secondary"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.FirmStandbySlot0", "slot0"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.FirmStandbySlot1", "slot1"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.ConfigActivePrimary", "primary"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.ConfigActiveSecondary", "secondary"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.ConfigActiveSlot0", "slot0"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.ConfigActiveSlot1", "slot1"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.ConfigStandbySecondary", "secondary"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.ConfigStandbySlot0", "slot0"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.ConfigStandbySlot1", "slot1"}, //  @jve:decl-index=0:
	        {"TabDefineRebootRbtn.ConfigStandbyPrimary", "primary"}, //  @jve:decl-index=0:
	        {"TabDefineRebootChb.ConfigSynchroActiveSecondary", "secondary"}, //  @jve:decl-index=0:
	        {"TabDefineRebootChb.ConfigSynchroActiveSlot0", "slot0"}, //  @jve:decl-index=0:
	        {"TabDefineRebootChb.ConfigSynchroActiveSlot1", "slot1"}, //  @jve:decl-index=0:
	        {"TabDefineRebootChb.ConfigSynchroStandbyPrimary", "primary"}, //  @jve:decl-index=0:
	        {"TabDefineRebootChb.ConfigSynchroStandbySecondary", "secondary"}, //  @jve:decl-index=0:
	        {"TabDefineRebootChb.ConfigSynchroStandbySlot0", "slot0"}, //  @jve:decl-index=0:
	        {"TabDefineRebootChb.ConfigSynchroStandbySlot1", "slot1"}, //  @jve:decl-index=0:

			// ジョブ一覧タブ
			{"TabJobListLbl.JobList", "Job Name List"}, // 「ジョブ名一覧」
			{"TabJobListLbl.TaskNameList", "Task Name List"}, //  @jve:decl-index=0:
			{"TabJobListLbl.JobTaskList", "Task Name List registered Job"}, // 「ジョブ登録済みタスク名一覧」
			{"TabJobListLbl.JobName", "Job Name:"}, // 「ジョブ名」

			// ジョブ一覧／ボタンツールチップ
			{"TabJobListToolTip.JobAdd", "job is added."}, // 「ジョブを追加する。」
			{"TabJobListToolTip.JobDelete", "selected job is deleted."}, // 「選択したジョブを削除する。」
			{"TabJobListToolTip.JobUpdate", "selected job is updated."}, // 「選択したジョブの名前を変更する。」
			{"TabJobListToolTip.TaskAdd", "selected task is added to a job."}, // 「選択したタスクをジョブへ追加する。」
			{"TabJobListToolTip.TaskDelete", "selected task is deleted from a job."}, // 「選択したタスクをジョブから削除する。」
			{"TabJobListToolTip.TaskUp", "selected task is moved to up to one."}, // 「選択したタスクの位置を繰り上げる。」
			{"TabJobListToolTip.TaskDown", "selected task is moved to down to one."}, // 「選択したタスクの位置を繰り下げる。」

			// インポート／エクスポート選択ダイアログ
			{"WindowTitle.DialogImport", "Import"}, //  @jve:decl-index=0:
			{"DialogImportTtl.Form", "Import form"}, // 「インポート形式」 //  @jve:decl-index=0:
			{"DialogImportTtl.Folder", "Import folder name:"},
			{"DialogImportRbtn.CSV", "CSV"}, //  @jve:decl-index=0:
			{"DialogImportRbtn.XML", "XML"}, //  @jve:decl-index=0:
			{"DialogImportBtn.FolderRef", "Reference..."},
			{"DialogImportBtn.OK", "OK"},
			{"DialogImportBtn.Cancel", "Cancel"},
			{"WindowTitle.DialogExport", "Export"}, //  @jve:decl-index=0:
			{"DialogExportTtl.Form", "Export form"}, // 「エクスポート形式」 //  @jve:decl-index=0:
			{"DialogExportTtl.Folder", "Export folder name:"},
			
			// MainFrame_OptionDialog
	        {"OptionDialog.Title", "Options"}, //  @jve:decl-index=0:
	        {"OptionDialog.Screen.LookAndFeel", "Look & feel:"}, //  @jve:decl-index=0:
	        {"OptionDialog.Screen.Language", "Language:"}, //  @jve:decl-index=0:
	        {"OptionDialog.Button.OK", "OK"}, //  @jve:decl-index=0:
	        {"OptionDialog.Button.Cancel", "Cancel"}, //  @jve:decl-index=0:

			// アイコンデータパス定義
			{"Image.SAC", "/jp/co/cydelix/nms/sac/viewer/image/icon20.png"},
			{"Image.import", "/jp/co/cydelix/nms/sac/viewer/image/import.png"},
			{"Image.Copy", "/jp/co/cydelix/nms/sac/viewer/image/copy.png"},
			{"Image.Paste", "/jp/co/cydelix/nms/sac/viewer/image/paste.png"},
			{"Image.Delete", "/jp/co/cydelix/nms/sac/viewer/image/delete.png"},
			{"Image.BasicSetup", "/jp/co/cydelix/nms/sac/viewer/image/viewconf.png"},
			{"Image.NewTask", "/jp/co/cydelix/nms/sac/viewer/image/new.png"},
			{"Image.ExecTask", "/jp/co/cydelix/nms/sac/viewer/image/exectask.png"},
			{"Image.SaveTask", "/jp/co/cydelix/nms/sac/viewer/image/save.png"},
			{"Image.TaskScheduler", "/jp/co/cydelix/nms/sac/viewer/image/task.png"},
			{"Image.Ping", "/jp/co/cydelix/nms/sac/viewer/image/ping.png"},
			{"Image.Telnet", "/jp/co/cydelix/nms/sac/viewer/image/telnet.png"},
			{"Image.LogView", "/jp/co/cydelix/nms/sac/viewer/image/logview.png"},
			{"Image.ReloadTrap", "/jp/co/cydelix/nms/sac/viewer/image/trapdb.png"},
			{"Image.GetMachine", "/jp/co/cydelix/nms/sac/viewer/image/getmachine.png"},
			{"Image.NewDef", "/jp/co/cydelix/nms/sac/viewer/image/new.png"},
			{"Image.NewSaveDef", "/jp/co/cydelix/nms/sac/viewer/image/saveas.png"},
			{"Image.SaveDef", "/jp/co/cydelix/nms/sac/viewer/image/save.png"},
			{"Image.DeleteDef", "/jp/co/cydelix/nms/sac/viewer/image/delete.png"},
			{"Image.JobAdd", "/jp/co/cydelix/nms/sac/viewer/image/jobadd.png"},
			{"Image.JobDelete", "/jp/co/cydelix/nms/sac/viewer/image/delete.png"},
			{"Image.JobUpdate", "/jp/co/cydelix/nms/sac/viewer/image/save.png"},
			{"Image.TaskAdd", "/jp/co/cydelix/nms/sac/viewer/image/taskadd.png"},
			{"Image.TaskDelete", "/jp/co/cydelix/nms/sac/viewer/image/delete.png"},
			{"Image.TaskUp", "/jp/co/cydelix/nms/sac/viewer/image/itemup.png"},
			{"Image.TaskDown", "/jp/co/cydelix/nms/sac/viewer/image/itemdown.png"},
			{"Image.AllCheck", "/jp/co/cydelix/nms/sac/viewer/image/allcheck.png"},
			{"Image.AllNoCheck", "/jp/co/cydelix/nms/sac/viewer/image/allnocheck.png"},

	};

	/**
	 * ListResourceBundle calls this when it first needs a key and copies the rows into its own
	 * map, so further lookups on the same bundle instance do not read the array again.
	 */
	@Override
	public Object[][] getContents() {
		// The same static array is returned on every call, not a copy, so a caller that changes a
		// row changes it for any bundle instance that has not yet loaded its lookup.
		return contents;
	}
}
