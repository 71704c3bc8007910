package jp.co.cydelix.nms.sac.telnet.command;

import java.util.ListResourceBundle;

/**
 * Japanese message table for the telnet command package. ResourceBundle.getBundle selects this
 * class by its "_ja" suffix when the requested locale is Japanese. A key missing here is looked up
 * in the parent bundle, if one exists for the base name. If no bundle has the key, getString
 * throws MissingResourceException. Keys must therefore match the callers' keys exactly, including
 * case and dots.
 */
public class Res_ja extends ListResourceBundle {
	/**	改行コード.*/
	private static final String LS = System.getProperty("line.separator");	   //$NON-NLS-1$

	static final Object[][] contents = new String[][]{
		// コマンド関連の共通メッセージ
		{"telnet.CurrentInstall", "Current install"},							//$NON-NLS-1$ //$NON-NLS-2$
		{"telnet.Preferred", "Preferred"},	 								    //$NON-NLS-1$ //$NON-NLS-2$
		{"telnet.flash", "flash:"},												//$NON-NLS-1$ //$NON-NLS-2$
		{"telnet.separator", "\r\n"},											//$NON-NLS-1$ //$NON-NLS-2$
		{"string.blank", " "},													//$NON-NLS-1$ //$NON-NLS-2$
		{"string.dot", "."},													//$NON-NLS-1$ //$NON-NLS-2$
		{"string.hyphen", "-"},													//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.Start", "[{0}]の処理を開始します。"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.End", "[{0}]の処理を終了します({1})。"},				//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.Success", "OK"},										//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.Error", "NG"},										//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.PingReply.Success", "Ping の応答がありました。"},				//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.PingReply.Error", "Ping の応答がありませんでした。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.TelnetReply.Success", "TELNET の応答がありました。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.TelnetReply.Error", "TELNET の応答がありませんでした。"},		//$NON-NLS-1$ //$NON-NLS-2$

		// コマンド関連のメッセージ
		{"Message.Command.PingReply", "Ping 応答"},								//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.TelnetReply", "TELNET 応答"},							//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.GetBeforeLog", "事前ログ取得"},						//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.CheckFileVersion", "バージョン確認"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.DeleteFile", "ファイル削除"},							//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.Compaction", "コンパクションの実行"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.Backupconfig", "コンフィグファイルのバックアップの実行"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.ExecTransfer", "転送処理の実行"},						//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.CheckFileSize", "ファイルサイズの確認"},				//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.EnableLicense", "ライセンスの付与"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.Reboot", "再起動"},									//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.GetAfterLog", "事後ログ取得"},						//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Command.CompareLog", "ログ比較"},								//$NON-NLS-1$ //$NON-NLS-2$

		// TELNET関連のメッセージ
		{"Message.Failed.TelnetConnect", "TELNET 接続に失敗しました。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Telnet.Disconnect", "TELNET 接続が切断されました。"},			//$NON-NLS-1$ //$NON-NLS-2$

		// 共通のメッセージ
		{"Message.Failed.NoSendFile", "送信するファイルが存在しませんでした。"},				//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Failed.NoLicensecommand", "付与するライセンス情報が存在しませんでした。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Failed.CreateCommandList", "実行するコマンドの作成に失敗しました。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.UnmatchDeviceName", "機種名が一致しなかったため処理を終了します。(定義機種名:{0} 取得機種名:{1})"},		//$NON-NLS-1$ //$NON-NLS-2$

		// コマンド作成に関するエラーメッセージ
		{"Message.Error.CreateCommand", "コマンドを作成するために必要な情報が定義されていませんでした。"},						//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.CreateCommand.NoDefineCommandInfo",  "ファイルを転送するために必要な情報が定義ファイルに定義されていません。"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.CreateCommand.UnknownServerAddress",  "サーバのIPアドレスが不明です。"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.CreateCommand.UnknownServerPortNumber",  "サーバのポート番号が不明です。"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.CreateCommand.NoSupportProtocol",  "設定されている転送プロトコルは本機器ではサポートされていません。"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.CreateCommand.NoDefineReplyString",  "ファイル転送の結果を判別する情報が定義ファイルに定義されていません。"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.NoNeedCreateCommand",  "バージョン確認を行うファイルの設定がされていないため、バージョン確認を実行することができませんでした。"},		//$NON-NLS-1$ //$NON-NLS-2$

		// 処理中に使うメッセージ
		{"Message.Ping.NoReply", ":Pingの応答がありませんでした。"},							//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.UnknownSystemName.ChangeDirName", "システム名が見つからなかったため、保存ディレクトリ名にIPアドレス({0})を使用します。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.NoCheckSizeFile", "転送したファイルの中に、ファイルサイズの確認ができるファイルが存在しませんでした。"},				//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.Debug.FailAddListener", "ログ書き込み登録に失敗しました。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFirmVersion.BeforeExecution.Start", "実行前に機器のバージョン確認を行います(IPアドレス:{0})。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFirmVersion.BeforeExecution.End.Success", "バージョンを確認しました。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFirmVersion.BeforeExecution.End.Fail", "バージョンの確認をすることができませんでした。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileVersion.NoSetFirm", "比較するファームウェアバージョンが設定されていません。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileVersion.NoSetPatch", "比較するパッチファイルバージョンが設定されていません。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileVersion.Failed.GetFirmVersion", "ファームウェアのバージョンを取得することができませんでした。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileVersion.MatchFirmVersion", "機器のファームバージョンと転送しようとするファームのバージョンが一致しました。({0})"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileVersion.UnmatchFirmVersion", "機器のファームバージョン({0})と転送しようとするファームのバージョン({1})が一致しませんでした。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileVersion.Failed.GetPatchVersion", "パッチファイルのバージョンを取得することができませんでした。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileVersion.MatchPatchVersion", "機器のパッチバージョンと転送しようとするパッチのバージョンが一致しました。({0})"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileVersion.UnmatchPatchVersion", "機器のパッチバージョン({0})と転送しようとするパッチのバージョン({1})が一致しませんでした。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileSize.UnmatchFirm", "ファームウェアのファイルサイズが異なっています。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileSize.UnmatchPatch", "パッチファイルのファイルサイズが異なっています。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileSize.UnmatchHelp", "ヘルプファイルのファイルサイズが異なっています。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileSize.UnmatchConfig", "コンフィグファイルのファイルサイズが異なっています。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CheckFileSize.ExistBadParameter", "転送したファイルの中にパラメータが不正なもの[BAD]が存在しました。"+LS+"結果ログを確認してください。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ConfigBackup.NoExistDirPath", "コンフィグファイルを保存するディレクトリパスが存在しません。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ConfigBackup.NoSaveConfig", "同一のファイル名が存在したため保存しませんでした。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ConfigBackup.NoExistConfigInDevice", "機器内にバックアップするコンフィグファイルが存在しませんでした。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ConfigBackup.TempFileOpenError", "コンピュータに一時保存したファイルの読み込みに失敗しました。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ConfigBackup.NoDifferentConfigContents", "コンフィグファイルの内容が既に保存されている内容と一致したため、保存しませんでした。"+LS+"(比較ファイル:{0})"},			//$NON-NLS-1$ //$NON-NLS-2$

		{"Message.TransferFiles.TFTPClient.StartRebootPing", "Ping による再起動の確認を行います。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.TransferFiles.Start", "ファイル名:{0} の転送を開始します。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.TransferFiles.CheckReply", "ファーム転送に伴い機器が再起動する可能性があるので、再起動定義の設定に従って応答確認を行います。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.TransferFiles.Telnet.ReLogin", "機器の再起動確認を行ったため、TELNET再ログインを行います。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.TransferFiles.ErrorOccured", "ファイルの転送中にエラーが発生しました。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.TransferFiles.Error.Setting", "ファイルの転送に失敗しました。"+LS+"パスワード等設定情報を確認してください。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.TransferFiles.Error.ReadXML", "設定ファイルの読み込みに失敗しました。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.TransferFiles.TransferFileName", "ファイル名:"},		//$NON-NLS-1$ //$NON-NLS-2$

		{"Message.CompareLog.Not.BeforeLog", "事前ログ情報が存在しませんでした。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CompareLog.Not.AfterLog", "事後ログ情報が存在しませんでした。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CompareLog.Equals.Log", "ログ情報が一致しました。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.CompareLog.NotEquals.Log", "比較したログ情報に相違点が存在します。"},					//$NON-NLS-1$ //$NON-NLS-2$

		{"Message.Error.NoRebootDevice", "再起動まで待機しましたが、機器の再起動を確認することができませんでした。(応答確認回数:{0}回)"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.Script.Reboot", "スクリプトによる再起動処理に失敗しました({0})。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.Script.Reboot.InternalError", "内部エラー(通知登録)"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.Script.Reboot.CreateCommand", "ファイル確認コマンド作成"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.Script.Reboot.ExecCommand", "ファイル確認コマンド実行"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.Script.Reboot.NoSetFile", "有効なスクリプトファイルが再起動定義に設定されていません。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.Script.Reboot.NoExistFile", "機器に実行しようとするスクリプトファイルが存在しませんでした。(ファイル名={0})"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.Failed.TransferFunction", "転送処理が失敗、もしくは実行されていないため、コンフィグファイルの削除処理を中断します。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.NotFound.OldConfigFile",  "直前まで機器に設定されていたコンフィグファイル情報が見つかりませんでした。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.NonSupportRebootMode",  "使用できない再起動方式が設定されています。"},								//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.MissingNecessaryFiles",  "ファームウェアの更新を実行するために必要なファイルが不足しています。(不足ファイル:{0})"}, 		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Start.Check.ScriptFile",  "スクリプトファイルの確認を開始します。"},								//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Finish.Check.ScriptFile", "スクリプトファイルの確認を終了します。"},								//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.EqualConfigFileName", "設定しようとしているコンフィグファイルは既に機器に設定されています({0})。"},						//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.EqualConfigFileName.Delete", "削除しようとしているコンフィグファイルは設定しようとしていたコンフィグファイルと同名のため、削除を行いませんでした。({0})。"},	//$NON-NLS-1$ //$NON-NLS-2$

		{"Message.Error.CreateSettingCommand", "設定コマンドの作成に失敗しました。設定されている機種は本機能が使用できない可能性があります。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.SetEnable", "転送後ファイルの有効化処理中にエラーが発生しました。"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.DeleteFileAfterTransfer", "転送後ファイルに削除に失敗しました。"},						//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.MissingFileInfoForLicense", "ファイル情報定義に設定するファームウェアの情報が存在しないため、ライセンスの付与を実行することができません。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Error.NoExistFeatureFile",  "指定された Featureライセンス及びSBのリリースライセンスが記述されているファイルの読み込みに失敗しました。"+LS+"指定したファイルが存在しない可能性がありますので、指定ファイルが存在するかどうかご確認ください。"+LS+"({0})"}, 		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Notify.NoExistFeatureLicense.InFile",  "実行中の機器に対する Featureライセンス及びSBのリリースライセンスは指定されたファイル内には存在しませんでした。"+LS+"({0})"}, 		//$NON-NLS-1$ //$NON-NLS-2$


		{"Message.Ftp.MessageBase", "FTP({0})"},								//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.SUCCESS", "FTPによるファイル転送処理が正常に終了しました。"},		//$NON-NLS-1$ //$NON-NLS-2$

		// 共通のエラーメッセージ
		{"Message.Ftp.Error.UNKNOWN_ERROR", "不明なエラー"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.NOT_EXIST_PASSWORD", "ログインに必要なパスワードが設定されていません。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.CONNECTION_FAILED", "接続に失敗しました。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.DISCONNECT_SESSION", "接続が切断されました。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.ALREADY_DISCONNECT_SESSION", "接続が既に切断されています。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.CONNECTION_TIMEOUT", "タイムアウトが発生しました。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.NOT_OPENED_LOCAL_FILE", "ローカルファイルを開くことができませんでした。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.NOT_FOUND_LOCAL_FILE", "ローカルファイルが見つかりませんでした。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.NOT_FOUND_REMOTE_FILE", "リモートファイルが見つかりませんでした。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.INVALID_PORT_NUMBER", "設定されているポート番号に誤りがあります。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.INVALID_TIMEOUT_COUNT", "設定されているタイムアウト値に誤りがあります。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.INVALID_TRANSFER_MODE", "設定されている転送モードはサポートされていません。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.NULL_OBJECT", "内部エラー"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.UNKNOWN_HOST", "不明なホストが設定されています。"},		//$NON-NLS-1$ //$NON-NLS-2$

		// FTP応答コードに対応するエラーメッセージ
		{"Message.Ftp.Error.NOT_IMPLEMENTED_COMMAND", "指定されたコマンドはサーバ側で実装されていません。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.CANNOT_OPEN_DATA_CONNECTION", "データ通信に使用する接続を確立することができません。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.REQUEST_FILE_ACTION_NOT_TAKEN", "要求されたリクエストはアクセス権限等の問題でで実行できません。"},	//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.LOCAL_ERROR", "ローカル側にエラーが発生したため、処理を継続することができません。"},					//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.REQUESTED_ACTION_NOT_TAKEN", "要求されたリクエストを処理することができませんでした。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.UNRECOGNIZED_COMMAND", "実行しようとしたコマンドの文法に誤りがあります。"},						//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.INVALID_PARAMETER", "実行しようとしたコマンドやパラメータの文法に誤りがあります。"},				//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.BAD_SEQUENCE_OF_COMMAND", "実行するコマンドの順序が誤っています。"},							//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.NOT_IMPLEMENTED_PARAMETER", "実行しようとしたコマンドのパラメータに誤りがあります。"},				//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.LOGIN_FAILED", "ログインに失敗しました。"},													//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.NEED_ACCOUNT_FOR_STORING_FILES", "ファイル送信には課金情報が必要です。"},						//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.PAGE_TYPE_UNKNOWN", "ページのタイプが不明なため、処理を実行できません。"},						//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Ftp.Error.REQUEST_ACTION_ABORTED", "ディスク容量等の問題で処理を実行できません。"},						//$NON-NLS-1$ //$NON-NLS-2$

		// 装置パスワード変更に関する共通のメッセージ
		{"Message.ChangeTelnetPassword.Start", "パスワード変更処理を開始します。"},									//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ChangeTelnetPassword.Finish", "パスワード変更処理を終了します。"},								//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ChangeTelnetPassword.Success", "機器へのパスワードの変更に成功しました。"},							//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ChangeTelnetPassword.Error", "パスワード変更処理に失敗しました。"},								//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ChangeTelnetPassword.Error.Recovery.Success", "ログインパスワードの復元を実行しました。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ChangeTelnetPassword.Error.Recovery.Fail", "ログインパスワードの復元に失敗しました。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ChangeTelnetPassword.Error.UpdateLoginDefine", "変更したパスワード情報のログイン定義への反映に失敗しました。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ChangeTelnetPassword.Error.UpdateMC", "パスワードの変更時にエラーを検出しました。"+LS+"パスワードの復元を実行します。"},	//$NON-NLS-1$ //$NON-NLS-2$

		// モード移行に関するメッセージ
		{"Message.ChangeAdminMode.Success", "装置管理者モードへ移行しました。"},								//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ChangeAdminMode.Error", "装置管理者モードへの移行に失敗しました。"},									//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ChangeAdminMode.AwPlus.Success", "特権EXECモードへ移行しました。"},							//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ChangeAdminMode.AwPlus.Error", "特権EXECモードへの移行に失敗しました。"},							//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ChangeGlobalConfigMode.AwPlus.Success", "グローバルコンフィグモードへ移行しました。"},		//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.ChangeGlobalConfigMode.AwPlus.Error", "グローバルコンフィグモードへの移行に失敗しました。"},			//$NON-NLS-1$ //$NON-NLS-2$
		{"Message.Synchronize.Error.NoCommand", "実行する同期コマンドが存在しませんでした。"},					//$NON-NLS-1$ //$NON-NLS-2$

		// VCS に関するメッセージ
		{"Message.AwPlus.CannotAddFeatureForVCS", "対象機器は VCS による構成がされているため、ライセンスの付与はできません。"},					//$NON-NLS-1$ //$NON-NLS-2$
	};

	/**
	 * メッセージテーブルを返す.
	 * @return メッセージテーブル.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy. ListResourceBundle reads it once, on
		// the first lookup, and caches the pairs in its own map. Edits made to the array after
		// that are not seen by getString, but a caller that modifies the returned rows changes the
		// source for any bundle instance loaded later.
		return contents;
	}
}
