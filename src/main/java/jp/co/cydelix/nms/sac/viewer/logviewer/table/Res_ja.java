/*
 * Supplies the Japanese strings for the log viewer under the same keys as Res: window and menu
 * labels, dialog messages and icon paths. ResourceBundle.getBundle picks this class for a Japanese
 * locale and gives it the base Res bundle as parent, so a key missing here is answered from the
 * English table instead of failing. Icon paths are identical to those in Res, so only the text
 * changes with language.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.util.ListResourceBundle;

/**
 * ログデータをビューワに表示するテーブルのリソースクラス(日本語.)です.
 *
 */
public class Res_ja extends ListResourceBundle {
    
	/**
	 * Rows are key/value pairs matching Res key for key; where a label differs in wording, such as
	 * Menu.Done or Menu.To, only the displayed text changes and code using the key is unaffected.
	 * Window.Description and Menu.HtmlTitle keep the {0} placeholder at the start, as in Res, so
	 * callers format both languages with one argument.
	 */
	static final Object[][] contents = {
		{"Window.Title", "ログビュー"},
		{"Window.Description", "{0} ログビュー"},
		{"Menu.File", "ファイル"},
        {"Menu.FileClear", "ログ DB クリア"},
		{"Menu.Export", "エクスポート"},
		{"Menu.Exit", "終了"},
		{"Menu.View", "表示"},
        {"Menu.DisplayConf", "ログ表示設定"},
		{"Menu.ViewDetail", "詳細ログ表示"},
		{"Menu.Property", "設定"},
        {"Menu.ProtocolSetting", "プロトコル設定"},
		{"Menu.Tool", "ツール"},
		{"Menu.Ping", "Ping"},
		{"Menu.Telnet", "TELNET"},
		{"Menu.Update", "更新"},
		{"Menu.Help", "ヘルプ"},
		{"Menu.Version", "バージョン"},
		{"Menu.VersionInfo", "バージョン情報"},
		{"Menu.DetailLog", "詳細ログ"},
        {"Menu.Save", "保存"},
        {"Menu.Copy", "コピー"},
		{"Menu.Date", "日時"},
		{"Menu.Taskname", "タスク名"},
		{"Menu.IPAddress", "IP アドレス"},
		{"Menu.Machinename", "機種名"},
		{"Menu.Message", "メッセージ"},
		{"Menu.Username", "ユーザ名"},
        {"Menu.Ping", "接続確認"},
        {"Menu.BeforeLog", "事前ログ取得"},
        {"Menu.VersionCheck", "バージョン確認"},
        {"Menu.FileRemove", "ファイル削除"},
        {"Menu.Compaction", "コンパクションの実行"},
        {"Menu.Backup", "コンフィグファイルのバックアップ"},
        {"Menu.Transmit", "転送処理の実行"},
        {"Menu.Size", "ファイルサイズの確認"},
        {"Menu.License", "ライセンスの付与"},
        {"Menu.Reboot", "再起動"},
        {"Menu.AfterLog", "事後ログ取得"},
        {"Menu.CompareLog", "ログ比較"},
        {"Menu.Back", "前へ"},
        {"Menu.Next", "次へ"},
		{"Menu.Date2", "日付 : "},
		{"Menu.Time", "時刻 : "},
		{"Menu.Taskname2", "タスク名 : "},
		{"Menu.Level", "ログレベル : "},
		{"Menu.Log", "ログ : "},
		{"Menu.OK", "OK"},
        {"Menu.NotDone", "未実行"},
        {"Menu.Done", "実行"},
        {"Menu.Error", "エラー"},
        {"Menu.NotDefine", ""},
        {"Menu.Warning", "警告"},
        {"Menu.HtmlTitle", "{0} ログビュー"},
        {"Menu.FileSave", "ファイルの保存"},
        {"Menu.SaveLog", "ログの保存"},
        {"Menu.From", ""},
        {"Menu.To", "～"},
		{"VersionDialog.Title", "ログビューのバージョン情報"},
		{"Message.Wait", "データ取得中 ..."},
        {"Message.DBClear", "ログ DB をクリアします。"},
		{"Message.ExportFailed", "ファイルのエクスポートに失敗しました。"},
        {"Message.FileExist", "ファイルが既に存在します。上書き保存しますか ?"},
		{"Message.FileSaveFailed", "ログの保存に失敗しました。"},
		{"Message.ExportXMLFailed", "XML ファイルのエクスポートエラー"},
		{"Message.HelpFailed", "ヘルプを表示できません。"},
		{"Message.SelectRow", "詳細ログを表示する行を選択してください。"},
        {"Image.LogView", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/logview.png"},
        {"Image.FileClear", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/new.png"},
        {"Image.Export", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/logexport.png"},
        {"Image.DisplayConf", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/logshow.png"},
        {"Image.ViewDetail", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/logdetail.png"},
        {"Image.Setting", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/logprot.png"},
        {"Image.Ping", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/ping.png"},
        {"Image.Telnet", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/telnet.png"},
        {"Image.Update", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/logupdate.png"},
        {"Image.Left", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/larrow.png"},
        {"Image.Right", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/rarrow.png"},
        {"Image.Save", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/save.png"},
        {"Image.Copy", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/copy.png"},
        {"Image.Ascend", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/ascend.png"},
        {"Image.Descend", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/descend.png"},
        {"Image.Gray", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_glay.png"},
        {"Image.Blue", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_success.png"},
        {"Image.Red", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_error.png"},
        {"Image.Yellow", "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_warning.png"}
	};
			
    /**
     * 各文字列を返す。
     */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself; ListResourceBundle builds its lookup table from it on
		// the first getString call.
		return contents;
	}
}
