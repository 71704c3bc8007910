/*
 * Supplies the Japanese message texts for the program as a ListResourceBundle: one static table
 * pairs each dotted key with its display string, and the single override hands that table to the
 * ResourceBundle machinery, which looks strings up by key. The "_ja" suffix is what lets
 * ResourceBundle.getBundle pick this class for a Japanese locale under the matching base name.
 * Keys are grouped by prefix: task-database input checks, log databases, the viewer, the trap
 * receiver, the engine, debug-log labels and XML files. Texts holding {0}, {1} or {2} stay
 * unformatted here, so any code that fills them must pass its arguments in that order. A few
 * entries join two sentences with System.getProperty("line.separator"), which is read once when
 * the class initializes, so their line break follows the running platform.
 */
package jp.co.cydelix.nms.sac.msgres;

import java.util.ListResourceBundle;

/**
 * <pre>
 * [概  要] 多言語表示用文字列リソースクラス(日本語)
 *          List</String, String>
 *          key:表示キー(クラス別)
 *          string:表示用メッセージを持つ。
 * [注意点] なし
 * </pre>
 */
public class Res_ja extends ListResourceBundle{

    /** 表示用文字列リソース */
    static final Object[][] contents = new String [][]{
         //共通項目
        {"TaskDB.Msg.Unknown","不明"}
        // タスク定義：データ入力チェック系   
        ,{"TaskDB.Task.OkeyName", "タスク名に使用できる文字は特殊文字や「/」「.」などを除く、ファイル名に使用可能な全ての文字のみです。"}
        ,{"TaskDB.Task.NameIncludeSpace", "スペースを含むタスク名は使用できません。"}
        ,{"TaskDB.Task.Exist", "既にタスク({0})は定義されています。"}
        ,{"TaskDB.Task.NotExist", "既にタスク({0})は削除されています。"}
        ,{"TaskDB.Task.LessThan59", "タスク名は 59 bytes 以下にしてください。"}
        ,{"TaskDB.Task.NotInput", "タスク名を入力してください。"}
        ,{"TaskDB.Task.NotFound", "タスク名({0})が見つかりませんでした。"}
        ,{"TaskDB.Task.NotInputIp", "IP アドレスを入力してください。"}
        ,{"TaskDB.Task.FormatWrongIp", "IP アドレスのフォーマットが誤りです。"}   
        ,{"TaskDB.Task.ExistIp", "既に IP アドレス({0})に関連したデータは定義されています。"}
        ,{"TaskDB.Task.NotExistIp", "該当するIP アドレス({0})が見つかりませんでした。"}
        ,{"TaskDB.Task.NotExistCommunity", "該当する TRAP コミュニティ名({0})が見つかりませんでした。"}
        ,{"TaskDB.Task.Community.LessThan255", "TRAP コミュニティ名は 255 bytes 以内にしてください。"} 
        ,{"TaskDB.Task.Device.LessThan255", "機種名は 255 bytes にしてください。"} 
        // ジョブ定義：データ入力チェック系
        ,{"TaskDB.Job.OkeyName", "ジョブ名に使用できる文字は特殊文字や「/」「.」などを除く、ファイル名に使用可能な全ての文字のみです。"}
        ,{"TaskDB.Job.NameIncludeSpace", "スペースを含むジョブ名は使用できません。"}
        ,{"TaskDB.Job.Exist", "既にジョブ({0})は定義されています。"}
        ,{"TaskDB.Job.NotExist", "既にジョブ({0})は削除されています。"}
        ,{"TaskDB.Job.LessThan59", "ジョブ名は 59 bytes 以下にしてください。"}
        ,{"TaskDB.Job.NotInput", "ジョブ名を入力してください。"}
        ,{"TaskDB.Job.NotFound", "ジョブ名({0})が見つかりませんでした。"}
        ,{"TaskDB.Job.NotExistTask", "該当するタスク名({0})が見つかりませんでした。"}   
        // CSV定義：データ入力チェック系
        ,{"TaskDB.CreCSV.Exist", "既に CSV 生成テーブルは作成されています。"}
        ,{"TaskDB.CreCSV.NotExist", "既に CSV 生成テーブルは削除されています。"}
        ,{"TaskDB.CreCSV.NotFound", "CSV 生成テーブルが見つかりませんでした。"}
        ,{"TaskDB.CreCSV.TableNotFound", "CSV 生成テーブルが見つからないためデータアクセスに失敗しました。"}
        ,{"TaskDB.CreCSV.ExistData", "既にタスク名({0})に関連した CSV 生成データは定義されています。"}
        ,{"TaskDB.CreCSV.NotExistData", "タスク名({0})に関連した CSV 生成データは見つかりませんでした。"}
        ,{"TaskDB.CreCSV.InvalidCreateFlag", "CSV 生成を実行するかどうかのパラメータが間違っています。"}
        ,{"TaskDB.CreCSV.CSVFilePath255", "CSV ファイルパスは 255 bytes 以下にしてください。"}
        ,{"TaskDB.CreCSV.CSVOverwriteRule", "同一 CSV ファイルが存在した際の処理のパラメータが間違っています。"}   
        ,{"TaskDB.CreCSV.PatternFilePath255", "定型ファイル名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.CreCSV.SaveConfTarget", "コンフィグ保存対象のパラメータが間違っています。"}
        ,{"TaskDB.CreCSV.ConfDirPath255", "コンフィグファイルの保存先ディレクトリパスは 255 bytes 以下にしてください。"}
        ,{"TaskDB.CreCSV.ConfDirNameRule", "ディレクトリ名指定方法のパラメータが間違っています。"}
        ,{"TaskDB.CreCSV.ConfDirNameAddTime", "「上記ディレクトリ名に日付・時間を付加する」のパラメータが間違っています。"}
        ,{"TaskDB.CreCSV.ConfFileNameRule", "ファイル名指定方法のパラメータが間違っています。"}
        ,{"TaskDB.CreCSV.ConfOverwriteRule", "同一コンフィグファイルが存在した際の処理のパラメータが間違っています。"}   
        // 操作定義:データ入力チェック系   
        ,{"TaskDB.OperDef.LessThan255",  "操作定義名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.OperDef.NotInput",  "操作定義名が入力されていません。"}
        ,{"TaskDB.OperDef.NotFound",  "操作定義名({0})が見つかりませんでした。"}
        ,{"TaskDB.OperDef.NameIncludeSpace", "スペースを含む操作定義名は使用できません。"}
        ,{"TaskDB.OperDef.FeatureLicensePath", "Feature ライセンスファイルのフルパスは 255 bytes 以下にしてください。"}   
        ,{"TaskDB.OperDef.ExistData", "既に操作定義名({0})に関連したデータは定義されています。"}
        ,{"TaskDB.OperDef.NotExistData", "操作定義名({0})に関連したデータは見つかりませんでした。"}
        ,{"TaskDB.OperDef.Exist", "既に操作定義テーブルは作成されています。"}
        ,{"TaskDB.OperDef.NotExist", "既に操作定義テーブルは削除されています。"}
        ,{"TaskDB.OperDef.TableNotFound", "操作定義テーブルが見つからないためデータアクセスに失敗しました。"}
        // ファイル情報定義:データ入力チェック系   
        ,{"TaskDB.FileDef.LessThan255",  "ファイル情報定義名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.FileDef.NotInput",  "ファイル情報定義名が入力されていません。"}
        ,{"TaskDB.FileDef.NotFound",  "ファイル情報定義名({0})が見つかりませんでした。"}
        ,{"TaskDB.FileDef.NameIncludeSpace", "スペースを含むファイル情報定義名は使用できません。"}
        ,{"TaskDB.FileDef.FirmVersion",  "ファームウェアバージョンは文字列で 255 bytes 以下にしてください。"}
        ,{"TaskDB.FileDef.FirmSize",  "ファームウェアサイズは文字列で 255 bytes 以下にしてください。"}
        ,{"TaskDB.FileDef.FirmName",  "ファームウェア名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.FileDef.PatchVersion",  "パッチファイルバージョンは文字列で 255 bytes 以下にしてください。"}
        ,{"TaskDB.FileDef.PatchSize",  "パッチファイルサイズは文字列で 255 bytes 以下にしてください。"}
        ,{"TaskDB.FileDef.PatchName",  "パッチファイル名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.FileDef.HelpSize",  "ヘルプファイルサイズは文字列で 255 bytes 以下にしてください。"}
        ,{"TaskDB.FileDef.HelpName",  "ヘルプファイル名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.FileDef.ConfName",  "コンフィグファイル名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.FileDef.ConfSize",  "コンフィグファイルサイズは文字列で 255 bytes 以下にしてください。"}
        ,{"TaskDB.FileDef.OtherFileList",  "その他のファイルリストは文字列で 255 bytes 以下にしてください。"}
        ,{"TaskDB.FileDef.ExistData", "既にファイル情報定義名({0})に関連したデータは定義されています。"}
        ,{"TaskDB.FileDef.NotExistData", "ファイル情報定義名({0})に関連したデータは見つかりませんでした。"}
        ,{"TaskDB.FileDef.Exist", "既にファイル情報定義テーブルは作成されています。"}   
        ,{"TaskDB.FileDef.NotExist", "既にファイル情報定義テーブルは削除されています。"}
        ,{"TaskDB.FileDef.TableNotFound", "ファイル情報定義テーブルが見つからないためデータアクセスに失敗しました。"}
        // ログ定義:データ入力チェック系   
        ,{"TaskDB.LogDef.LessThan255",  "ログ定義名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.LogDef.NotInput",  "ログ定義名を入力してください。"}
        ,{"TaskDB.LogDef.NotFound",  "ログ定義名({0})が見つかりませんでした。"}
        ,{"TaskDB.LogDef.NameIncludeSpace", "スペースを含むログ定義名は使用できません。"}
        ,{"TaskDB.LogDef.ExistData", "既にログ定義名({0})に関連したデータは定義されています。"}
        ,{"TaskDB.LogDef.NotExistData", "ログ定義名({0})に関連したデータは見つかりませんでした。"}
        ,{"TaskDB.LogDef.Exist", "既にログ定義テーブルは作成されています。"}
        ,{"TaskDB.LogDef.NotExist", "既にログ定義テーブルは削除されています。"}
        ,{"TaskDB.LogDef.TableNotFound", "ログ定義テーブルが見つからないためデータアクセスに失敗しました。"}
        // サーバー定義:データ入力チェック系   
        ,{"TaskDB.ServDef.LessThan255",  "サーバー定義名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.ServDef.NotInput",  "サーバー定義名が入力されていません。"}
        ,{"TaskDB.ServDef.NotFound",  "サーバー定義名({0})が見つかりませんでした。"}
        ,{"TaskDB.ServDef.NameIncludeSpace", "スペースを含むサーバー定義名は使用できません。"}
        ,{"TaskDB.ServDef.Address.LessThan255", "アドレスは 255 bytes 以下にしてください。"}
        ,{"TaskDB.ServDef.Port", "ポート番号は 0 - 65,535 の範囲にしてください。"}
        ,{"TaskDB.ServDef.Protocol", "プロトコルは HTTP、TFTP、または FTP にしてください。"}
        ,{"TaskDB.ServDef.ExistData", "既にサーバー定義名({0})に関連したデータは定義されています。"}
        ,{"TaskDB.ServDef.NotExistData", "サーバー定義名({0})に関連したデータは見つかりませんでした。"}
        ,{"TaskDB.ServDef.Exist", "既にサーバー定義テーブルは作成されています。"}   
        ,{"TaskDB.ServDef.NotExist", "既にサーバー定義テーブルは削除されています。"}
        ,{"TaskDB.ServDef.TableNotFound", "サーバー定義テーブルが見つからないためデータアクセスに失敗しました。"}
        // 接続定義:データ入力チェック系   
        ,{"TaskDB.ConnectDef.LessThan255",  "接続定義名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.ConnectDef.NotInput",  "接続定義名が入力されていません。"}
        ,{"TaskDB.ConnectDef.NotFound",  "接続定義名({0})が見つかりませんでした。"}
        ,{"TaskDB.ConnectDef.NameIncludeSpace", "スペースを含む接続定義名は使用できません。"}
        ,{"TaskDB.ConnectDef.Timeout", "TELNET のタイムアウトは 0 以上にしてください。"}
        ,{"TaskDB.ConnectDef.PortNum", "TELNET のポート番号は 0 - 65535 の範囲にしてください。"}
        ,{"TaskDB.ConnectDef.SecuredelayInterval", "securedelay 操作発行間隔は 0 以上にしてください。"}
        ,{"TaskDB.ConnectDef.SecuredelayValue", "securedelay 入力コマンドは 255 bytes 以下にしてください。"}
        ,{"TaskDB.ConnectDef.ExistData", "既に接続定義名({0})に関連したデータは定義されています。"}
        ,{"TaskDB.ConnectDef.NotExistData", "接続定義名({0})に関連したデータは見つかりませんでした。"}
        ,{"TaskDB.ConnectDef.Exist", "既に接続定義テーブルは作成されています。"}   
        ,{"TaskDB.ConnectDef.NotExist", "既に接続定義テーブルは削除されています。"}
        ,{"TaskDB.ConnectDef.TableNotFound", "接続定義テーブルが見つからないためデータアクセスに失敗しました。"}
        // ログイン定義:データ入力チェック系   
        ,{"TaskDB.LoginDef.LessThan255",  "ログイン定義名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.LoginDef.NotInput",  "ログイン定義名が入力されていません。"}
        ,{"TaskDB.LoginDef.NotFound",  "ログイン定義名({0})が見つかりませんでした。"}
        ,{"TaskDB.LoginDef.NameIncludeSpace", "スペースを含むログイン定義名は使用できません。"}
        ,{"TaskDB.LoginDef.UserName", "ログインユーザ名の設定文字数がオーバーしています。"}
        ,{"TaskDB.LoginDef.Password", "ログインパスワードの設定文字数がオーバーしています。"}
        ,{"TaskDB.LoginDef.ExistData", "既にログイン定義名({0})に関連したデータは定義されています。"}
        ,{"TaskDB.LoginDef.NotExistData", "ログイン定義名({0})に関連したデータは見つかりませんでした。"}
        ,{"TaskDB.LoginDef.Exist", "既にログイン定義テーブルは作成されています。"}   
        ,{"TaskDB.LoginDef.NotExist", "既にログイン定義テーブルは削除されています。"}
        ,{"TaskDB.LoginDef.TableNotFound", "ログイン定義テーブルが見つからないためデータアクセスに失敗しました。"}
        // 再起動定義：データ入力チェック系   
        ,{"TaskDB.RebootDef.LessThan255",  "再起動定義名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.RebootDef.NotInput",  "再起動定義名が入力されていません。"}
        ,{"TaskDB.RebootDef.NotFound",  "再起動定義名({0})が見つかりませんでした。"}
        ,{"TaskDB.RebootDef.NameIncludeSpace", "スペースを含む再起動定義名は使用できません。"}
        ,{"TaskDB.RebootDef.RebootMode", "起動モードは最新を起動・一時起動・スクリプト起動・コンフィグ・再起動のみのいずれかを選択してください。"}
        ,{"TaskDB.RebootDef.TriggerFileName", "スクリプトファイル名は 255 bytes 以下にしてください。"}
        ,{"TaskDB.RebootDef.PingInterval", "Ping 間隔は 0 以上にしてください。"}
        ,{"TaskDB.RebootDef.PingTimeout", "Ping のタイムアウトは 0 以上にしてください。"}
        ,{"TaskDB.RebootDef.PingRetryCount", "Ping をリトライする回数は 0 以上にしてください。"}
        ,{"TaskDB.RebootDef.ExistData", "既に再起動定義名({0})に関連するデータは定義されています。"}
        ,{"TaskDB.RebootDef.NotExistData", "再起動定義名({0})に関連したデータは見つかりませんでした。"}
        ,{"TaskDB.RebootDef.Exist", "既に再起動定義テーブルは作成されています。"}   
        ,{"TaskDB.RebootDef.NotExist", "既に再起動定義テーブルは削除されています。"}
        ,{"TaskDB.RebootDef.TableNotFound", "再起動定義テーブルが見つからないためデータアクセスに失敗しました。"}
        // 定義共通
        ,{"TaskDB.Define.NameIncludeSpace", "スペースを含む定義名は使用できません。"}
        // リザーブデータ
        ,{"TaskDB.Reserve.LessThan255", "リザーブデータは 255 bytes 以下にしてください。"}
        // 共通エラーコード
        ,{"TaskDB.AccessDenied", "データベースへのアクセスを拒否されました。ユーザ名・パスワードを再度ご確認ください。"} 
        ,{"TaskDB.Driver.NotFound", "JDBC ドライバが見つかりませんでした。"} 
        ,{"TaskDB.Application.Error", "アプリケーションでエラーが発生しました。"} 
        ,{"TaskDB.Database.Unknown", "データベース({0})が見つかりませんでした。"} 
        ,{"TaskDB.ConnectCountError", "接続数が多すぎます。一度に実行する処理を減らしてください。"}
        ,{"DB.AccessError", "データベースへのアクセス中にエラーが発生しました。(エラーコード({0}), SQLState({1}))"}   
        // ログ関連定義
        ,{"LogDB.Log.Exist", "既にログテーブルは作成されています。"}
        ,{"LogDB.Log.NotExist", "既にログテーブルは削除されています。"}
        ,{"LogDB.Log.NotFound", "ログテーブルが見つかりませんでした。"}
        ,{"LogDB.Log.NotFound.InDB", "データベース({0})からログテーブルを見つけられませんでした。"}
        ,{"LogDB.Log.FailToChange.Rename", "データベース名({0})からデータベース名({1})へのリネームができなかったため、ログデータベースを切り替えることができませんでした。"} 
        ,{"LogDB.Log.DuplexReceivedTime", "ログデータベース {0} と {1} の受信時間が重複しています。検索する場合は受信時間が重複していないログデータベースを指定してください。"}
        ,{"LogDB.Log.NotInputDBName.ForTelnetLog", "TELNET ログを取得するために必要なデータベース名が指定されていません。"}
        ,{"LogDB.Syslog.Exist", "既に Syslog テーブルは作成されています。"}
        ,{"LogDB.Syslog.NotExist", "既に Syslog テーブルは削除されています。"}
        ,{"LogDB.Syslog.NotFound", "Syslog テーブルが見つかりませんでした。"}
        ,{"LogDB.Syslog.FailToChange.Rename", "データベース名({0})からデータベース名({1})へのリネームができなかったため、Syslog データベースを切り替えることができませんでした。"} 
        ,{"LogDB.Trap.Exist", "既に Trap テーブルは作成されています。"}
        ,{"LogDB.Trap.NotExist", "既に Trap テーブルは削除されています。"}
        ,{"LogDB.Trap.NotFound", "Trap テーブルが見つかりませんでした。"}
        ,{"LogDB.Trap.FailToChange.Rename", "データベース名({0})からデータベース名({1})へのリネームができなかったため、Trap データベースを切り替えることができませんでした。"} 
 	 	// Viewer
        ,{"Viewer.AuthError.Access", "ファイルのアクセスに失敗しました。"}
        ,{"Viewer.AuthError.Format", "シリアル番号／認証キーのフォーマットが誤っています。"}
        ,{"Viewer.AuthError.Number", "シリアル番号／認証キーの認証に失敗しました。"}   
        ,{"Viewer.AuthError.RegistData", "登録された情報に誤りがあります。"}
        ,{"Viewer.AuthError.TrialOver", "お試し期間が過ぎました。"}
        ,{"Viewer.AuthError.Unknown", "不明なエラーです。"}
        ,{"Viewer.NewTask.InputTask", "タスク名を入力してください。"} 
        ,{"Viewer.NewTask.SameTask", "タスク名（{0}）は既に存在します。"}
        ,{"Viewer.NewDefine.InputDefine", "定義名を入力してください。"}
        ,{"Viewer.NewDefine.SameDefine", "定義名（{0}）は既に存在します。"}
        ,{"Viewer.AddIPAddress.InputIP", "IPアドレスを入力してください。"}
        ,{"Viewer.AddIPAddress.SameIP", "IPアドレス（{0}）は既にタスク内に存在します。"}
        ,{"Viewer.AddIPAddress.IPOverflowOnTask", "IPアドレスを追加できません。（最大数（１タスク）：{0}）"}
        ,{"Viewer.AddIPAddress.IPOverflow", "IPアドレスを追加できません。（最大数：{0}）"}
        ,{"Viewer.AddIPAddress.SameCommunity", "コミュニティ名（{0}）は既に他のIPアドレスで使用されています。"}
        ,{"Viewer.AddIPAddress.FormatWrongIp", "IPアドレスのフォーマットが誤りです。"}
        ,{"Viewer.AddIPAddress.TrapError", "Trap Community Error : エラーが発生しました。"}
        ,{"Viewer.TrapComAccess.Error", "Trap Community Error : {0}"}
        ,{"Viewer.TrapComAccess.Success", ""}
        ,{"Viewer.TrapComAccess.Rewrite", "{0} : コミュニティ名を {1} に書き換えました。"}
        ,{"Viewer.TrapComAccess.Used", "{0} : コミュニティ名（{1}）は既に他のIPアドレスで使用されています。"}
        ,{"Viewer.ImportTask.DataNotFound", "ディレクトリ（{0}）内にインポートするデータが見つかりませんでした。"}
        ,{"Viewer.DefineList.SelectIPAddress", "IPアドレスは変更できません。"}
        ,{"Viewer.Directory.NotFound", "ディレクトリ名（{0}）が見つかりません。"}
        ,{"Viewer.Directory.CanNotCreate", "ディレクトリ名（{0}）の作成に失敗しました。"}
        ,{"Viewer.Directory.CanNotWrite", "ディレクトリ名（{0}）は書き込み不可です。"}
        ,{"Viewer.Listener.TooMany", "リスナーの登録に失敗しました。"}
        ,{"Viewer.File.NotFound", "ファイル名（{0}）が見つかりません。"}   
        ,{"Viewer.File.CanNotRead", "ファイル名（{0}）が読み取れません。"}
        ,{"Viewer.File.CanNotWrite", "ファイル名（{0}）は書き込み不可です。"}
        ,{"Viewer.Define.CanNotDeleteDefault", "デフォルト定義は削除できません。"}
        ,{"Viewer.DefineOperate.NotInputFLicense", "Featureライセンスファイルが入力されていません。"}
        ,{"Viewer.DefineOperate.InputFLicense", "Featureライセンスファイルが入力されていません。"}
        ,{"Viewer.DefineFile.NotInputFirm", "ファームウェアファイルの情報が足りません。"}
        ,{"Viewer.DefineFile.NotInputPatch", "パッチファイルの情報が足りません。"}
        ,{"Viewer.DefineFile.NotInputHelp", "ヘルプファイルの情報が足りません。"}
        ,{"Viewer.DefineFile.NotInputConfig", "コンフィグファイルの情報が足りません。"}
        ,{"Viewer.DefineFile.NotInputOther", "その他ファイルがありません。"}
        ,{"Viewer.DefineFile.CopyFailed", "ファイル（{0}）のコピーに失敗しました。" + System.getProperty("line.separator") +
        "このファイルを転送したい場合はサーバーのルートディレクトリに手動でコピーしてください。"}
        ,{"Viewer.DefineServer.NotInputServer", "サーバーアドレスが入力されていません。"}
        ,{"Viewer.DefineLogin.NotInputUser", "ログインユーザー名が入力されていません。"}
        ,{"Viewer.DefineLogin.NotInputPassword", "ログインパスワードが入力されていません。"}
        ,{"Viewer.DefineReboot.NotInputTrigger", "スクリプトファイルが入力されていません。"}
        ,{"Viewer.DefineFile.CannotSelectFirmFile", "選択されたファイルは {0} で使用することができません。"}
        ,{"Viewer.DefineFile.NotSelectSynchronize", "同期する対象が選択されていません。"}
        ,{"Viewer.DefineFile.NotInputChangeTarget", "変更対象の情報がが足りません。"}
        ,{"Viewer.DefineReboot.NotSelectSet", "設定する対象が選択されていません。"}
        ,{"Viewer.DefineReboot.NotSelectSynchronize", "同期する対象が選択されていません。"}
        ,{"Viewer.CreateCSV.ConfigTargetInvalidDevice", "設定する対象に機器{0}が含まれる場合、" + System.getProperty("line.separator") +
        "タスク情報のコンフィグ保存対象は「ファイル」を選択してください。"}
        ,{"Viewer.Execute.NoIP", "実行するデータがありません。"}
        ,{"Viewer.Execute.NoTask", "実行するタスクがありません。"}
        ,{"Viewer.Execute.NoJob", "実行するジョブがありません。"}
        ,{"Viewer.Execute.NoSelectedJob", "ジョブが選択されていません。" + System.getProperty("line.separator") +
        "実行するジョブを選択してください。"}
        ,{"Viewer.Execute.AlreadyExecute", "タスク名（{0}）は実行中です。"}
        ,{"Viewer.Execute.ThreadOver", "タスクの最大同時実行数（{0}）を超えています。"}
        ,{"Viewer.Execute.SelectExecFailed", "実行に失敗しました。"}
        ,{"Viewer.Execute.NGExecFailed", "実行に失敗しました。"}
        ,{"Viewer.ExportIPList.NoIPAddress", "IPアドレスがありません。"}
        ,{"Viewer.SetupDiskWarning.NotExecute", "コマンド（{0}）は実行することができませんでした。"}
        ,{"Viewer.GetMachine.NoIP", "機種名を取得するデータがありません。"}
        ,{"Viewer.Help.NotDisplay", "ヘルプを表示できません。"} 
        ,{"Viewer.Error.DBAccess.StartSAC.Exit", "起動処理に失敗したため、{0} を終了します。"}
        ,{"Viewer.Execute.SettingChange", "設定変更中のため、実行できませんでした。"}
        ,{"Viewer.Job.InputJob", "ジョブ名を入力してください。"}
        ,{"Viewer.Job.NotUpdate", "同名のジョブが存在するため、更新できません。"}
        ,{"Viewer.Import.InputFolderName", "フォルダ名を入力してください。"}
        ,{"Viewer.Execute.NotNormalMode", "通常モードでないため、{0} を実行できませんでした。"}
        ,{"Viewer.Execute.DBAccessError", "DB アクセスエラーを受信したため、実行できませんでした。"}        
        // Task Scheduler　の項目
        ,{"TScheduler.Error","Task Scheduler Error!" }
	 	// TRAP Receiver　の項目
        ,{"TR.Error","TRAP Receiver エラー" }
        ,{"TR.WakeUpError","TRAP Receiver を起動できません。" }
        ,{"TR.SocketOpenError","TRAP Receiver を起動できません。(The socket open failed.)" }
        ,{"TR.ReceiveError","TRAP の受信時にエラーが発生しました。" }
        ,{"TR.InvalidTrapError","不正なフォーマットの TRAP を受信しました。" }
        ,{"TR.TransmitTrapSysError","TRAP 転送できません。(TRAP socket open failed.)" }
        ,{"TR.TransmitSyslogSysError","syslog 転送できません。(syslog socket open failed.)" }
        ,{"TR.TransmitTrapError","次の IP アドレスに対する TRAP 転送はできませんでした。{0}" }
        ,{"TR.TransmitSyslogError","次の IP アドレスに対する syslog 転送はできませんでした。{0}" }
        ,{"TR.WriteLogError","ログデータベースへの書き込みに失敗しました。" }
        // Transfer Server の項目
        ,{"TServer.Error","Transfer Server Error!" }
        ,{"TServer.StartFailed","サーバーを起動できませんでした。" + System.getProperty("line.separator") +
        "サーバーを起動したい場合はスタートメニューから手動で起動してください。" }
        // RealTime Log Viewer　の項目
        ,{"RTL.Error","RealTime Log Viewer Error!" }
        // Engine用項目
        ,{"Engine.Error.TelnetThread","TELNET 実行スレッド部にエラーが発生しました({0})" }
        ,{"Engine.Error.TaskThread","タスク実行管理スレッド部にエラーが発生しました({0})" }
        ,{"Engine.Error.TelnetEngine","TELNET 実行エンジン部にエラーが発生しました({0})" }
        ,{"Engine.Error.NotFoundNG","実行するNG項目がみつかりませんでした。" }
        ,{"Engine.Error.Telnet.timeout","指定された時間、機器からのTELNETによる応答がありませんでした。({0}秒)" }
        ,{"Engine.Error.TFTP.timeout","指定された時間、機器からの TFTP による応答がありませんでした。({0}秒)" }
        // LogViewer用
        ,{"LV.Error","LogViewer Error!" }   
	 	// SACPing用
        ,{"SACPing.NotSelect", "送信先を選択してください。"}
	 	// SACTELNET用
        ,{"SACTELNET.Error.PathEmpty", "TELNETの実行に必要なパスが設定されていません。"}
        ,{"SACTELNET.Error.Execute", "TELNETの実行に失敗しました。"}
        ,{"SACTELNET.NotSelect", "接続先を選択してください。"}   
        // configfile用
        ,{"configfile.Error.Critical", "コンフィグ生成にエラーが発生しました。"}    
        
        ,{"SACCommon.Unsupport.DeviceName", "機種名が一致しませんでした。"}
        ,{"SACCommon.TELNET.Connect.Failed", "TELNET 接続に失敗しました。"}
        ,{"Engine.CannotTranferFile", "設定されているファイル({0})は転送することができません。"}
        
        ,{"DebugLog.FunctionName.Job","ジョブ"}
        ,{"DebugLog.FunctionName.Task","タスク"}
        ,{"DebugLog.FunctionName.NgReTask","NG再実行"}   
        ,{"DebugLog.SACExecManagerThread.StartFunction","タスク実行管理機能を開始しました。"}
        ,{"DebugLog.SACExecManagerThread.StopFunction","タスク実行管理機能を終了しました。"}
        ,{"DebugLog.SACExecManagerThread.StartTaskOrJob",     "{0}実行部を起動します。({0}名:{1})"}
        ,{"DebugLog.SACExecManagerThread.NotStartTaskOrJob.OverMaxCount","実行できる最大数を超えているため{0}の実行を中断します。({0}名:{1} 実行数最大値:{2})"}
        ,{"DebugLog.SACExecManagerThread.NotStartTaskOrJob.AlreadyExecute", "同一名のジョブが既に実行されているため{0}の実行を中断します。({0}名:{1})"}
        ,{"DebugLog.SACExecManagerThread.StartTaskOrJob.ExecuteSuccess","{0}:{1}を起動しました。"}
        ,{"DebugLog.SACExecManagerThread.ReceiveFinishTask","{0}の終了通知を受信しました。({0}名:{1})"}        
        ,{"DebugLog.SACExecManagerThread.Error.DBAccess","DB アクセスエラーを受信しました。"}
        
        ,{"DebugLog.SACTaskThread.ExecuteStart","タスク実行を開始します。(タスク名:{0})"}
        ,{"DebugLog.SACTaskThread.GetSacDefines","定義情報を取得します。(IPアドレス:{0} 機種名:{1} 操作定義:{2} ファイル情報定義:{3} ログ定義:{4} サーバ定義:{5} 接続定義:{6} ログイン定義:{7} 再起動定義:{8})"}
        ,{"DebugLog.SACTaskThread.CreateSacExecuteClass","タスクの各実行に必要な情報を設定します。(タスク名:{0} IPアドレス:{1})"}
        ,{"DebugLog.SACTaskThread.StartPing","応答確認(初回)を開始します。(タスク名:{0} IPアドレス:{1})"}
        ,{"DebugLog.SACTaskThread.StartCompareLog","ログ比較を開始します。(タスク名:{0} IPアドレス:{1})"}
        ,{"DebugLog.SACTaskThread.StartCreateCSV","CSV生成を開始します。(タスク名:{0} IPアドレス:{1})"}
        ,{"DebugLog.SACTaskThread.StopTaskOperation","タスクの中断操作が行われました。(タスク名:{0})"}
        ,{"DebugLog.SACTaskThread.Create.ExecuteClass","[{0}]情報を設定します。(タスク名:{1})"}

        // 操作定義用
        ,{"DebugLog.FunctionName.ReplyConfirmation","応答確認"}
        ,{"DebugLog.FunctionName.GetBeforeLog","事前ログ取得"}
        ,{"DebugLog.FunctionName.CheckFileVersion","バージョン確認"}
        ,{"DebugLog.FunctionName.DeleteFileOnFlash","フラッシュ上ファイルの削除"}
        ,{"DebugLog.FunctionName.ExecuteCompaction","コンパクションの実行"}
        ,{"DebugLog.FunctionName.BackupConfig","コンフィグファイルのバックアップの実行"}
        ,{"DebugLog.FunctionName.TransferFiles","転送処理の実行"}
        ,{"DebugLog.FunctionName.CheckFileSize","転送後サイズの確認"}
        ,{"DebugLog.FunctionName.EnableRelease","ライセンスの付与"}
        ,{"DebugLog.FunctionName.ExecuteReboot","再起動処理"}
        ,{"DebugLog.FunctionName.GetAfterLog","事後ログ取得"}
        ,{"DebugLog.FunctionName.CompareLog","ログの比較を実行"}
        ,{"DebugLog.FunctionName.GetFirlVersion.9424TSP","ファームバージョン取得(9424T/SP)"}
        ,{"DebugLog.FunctionName.GetMachineName","機種名取得"}
        ,{"DebugLog.FunctionName.TelnetLogin","TELNETログイン"}
        ,{"DebugLog.FunctionName.UnknownCommand","不明なコマンド(Code:{0})"}
        ,{"DebugLog.FunctionName.SetEnableFiles","転送ファイルの有効化処理"}
        ,{"DebugLog.FunctionName.DeleteOldConfig","コンフィグファイル削除処理"}
        // SACReTaskThread用
        ,{"DebugLog.SACReTaskThread.GetDefineData","[{0}]情報を取得しました。(タスク名:{1} 定義情報:{2})"}
        ,{"DebugLog.SACReTaskThread.GetMachineData","[{0}]情報を取得しました。(タスク名:{1} 機種名:{2})"}
        // 定義情報
        ,{"DebugLog.FunctionName.OperationDefine","操作定義"}
        ,{"DebugLog.FunctionName.FileDefine","ファイル情報定義"}
        ,{"DebugLog.FunctionName.LogDefine","ログ定義"}
        ,{"DebugLog.FunctionName.ServerDefine","サーバ定義"}
        ,{"DebugLog.FunctionName.ConnectionDefine","接続定義"}
        ,{"DebugLog.FunctionName.LoginDefine","ログイン定義"}
        ,{"DebugLog.FunctionName.RebootDefine","再起動定義"}
        ,{"DebugLog.FunctionName.MachineName","機種名"}
        ,{"DebugLog.SACTransfercommand.CreateCommandList.Start","[{0}]実行コマンドを作成します。(IPアドレス:{1})"}
        ,{"DebugLog.SACTransfercommand.CreateCommandList.End","[{0}]実行コマンド作成を終了します。(IPアドレス:{1} Code:{2})"}
        ,{"DebugLog.SACTransfercommand.Execute.Start","[{0}]実行します。(IPアドレス:{1})"}
        ,{"DebugLog.SACTransfercommand.Execute.Stop","[{0}]実行を終了します。(IPアドレス:{1} Code:{2})"}
        ,{"DebugLog.SACTransfercommand.Now.Executing","[{0}]処理を実行中です。(IPアドレス:{1} Code:{2})"}
        // TELNETエンジン
        ,{"DebugLog.SACTelnetEngine.ReceiveTelnetLog","TELNET ログ受信 ホスト名:"}
        // 実行イベントテーブル用
        ,{"DebugLog.Name.Task","タスク"}
        ,{"DebugLog.Name.Job","ジョブ"}
        ,{"DebugLog.ExecuteFrom.Task","タスク実行"}
        ,{"DebugLog.ExecuteFrom.Job","ジョブ実行"}
        ,{"DebugLog.ExecuteFrom.Select","選択実行"}
        ,{"DebugLog.ExecuteFrom.Ng","NG再実行"}
        ,{"DebugLog.ExecuteFrom.Scheduler","スケジューラ"}
        //SAC main用
        ,{"DebugLog.SACViewer.StartExecute", "実行を開始しました。（起動方法:{0}, {1}名:{2}）"}

        // XMLファイル
        ,{"XML.Error", "XMLファイル({0})が不正です。"}
        ,{"XML.Error.Read", "XMLファイル({0})を読み込めませんでした。"}
        ,{"XML.Error.Write", "XMLファイル({0})に書き込めませんでした。"}
    };
    
    /**
     * <pre> 
     * [概  要]  文字列リソース配列を返す
     * [処理内容] 親クラスのオーバーライド
     * @return　　Object[][] 
     * </pre>
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call, not a copy. ListResourceBundle reads this
        // array when a key is first looked up and builds its own key-to-value map, so an entry
        // changed afterwards does not reach lookups already served by that map. A null key or
        // value in any pair makes that loading step throw a NullPointerException. The array is
        // created as String[][], so storing a non-String object into it through this Object[][]
        // reference throws an ArrayStoreException.
        return contents;
    }
}
