/*
 * Supplies the Japanese texts for the config-file viewer through the standard ListResourceBundle
 * lookup, keyed by dotted strings. Keys starting with Dlg. hold dialog labels, titles and
 * file-filter descriptions, keys starting with Msg. hold status and error messages, and keys
 * starting with Image. hold classpath paths to arrow icons. Several values are MessageFormat
 * patterns: a {0} marks where an argument such as a file name or a warning count belongs, so a
 * caller must format them rather than show them raw. LS is read from the line.separator system
 * property once, when the class initializes, and is joined into the multi-line messages. Those
 * messages therefore break lines with the separator of the platform the viewer runs on.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.ListResourceBundle;

/**
 * リソースバンドル. 
 */
public class Res_ja extends ListResourceBundle {
	/** 改行コード. */
	private static final String LS = System.getProperty("line.separator");
	
	/** リソース定義. */
	static final Object[][] contents = {
		/* ダイアログ共通. */
		{"Dlg.Browse", "参照"}, 
		{"Dlg.Close", "閉じる"}, 
		{"Dlg.OK", "OK"}, 
		/* メニュー部. */
		{"Menu.Format", "{0} : "}, 
		/* コンフィグファイル生成. */
		{"Dlg.Create.Title", "コンフィグファイル生成"}, 
		{"Dlg.Create.SpecificFile", "指定ファイル"}, 
		{"Dlg.Create.CsvFile", "CSV ファイル"}, 
		{"Dlg.Create.Crypt", "パスワードを暗号化する"}, 
		{"Dlg.Create.CryptDetail", ""}, 
		{"Dlg.Create.CryptItem", "項目名"}, 
		{"Dlg.Create.CryptDevice", "機種名"}, 
		{"Dlg.Create.FormatFile", "定型ファイル"}, 
		{"Dlg.Create.TextOutput", "テキストファイル同時生成"}, 
		{"Dlg.Create.Generate", "生成する"}, 
		{"Dlg.Create.OutputDir", "出力先ディレクトリ"}, 
		{"Dlg.Create.OutputToDB", "生成"}, 
		{"Dlg.Create.SelectSpecificFile", "指定ファイルの選択"}, 
		{"Dlg.Create.SelectCsvFile", "CSV ファイルの選択"}, 
		{"Dlg.Create.SelectFormatFile", "定型ファイルの選択"}, 
		{"Dlg.Create.SelectOutputDir", "出力先ディレクトリの選択"}, 
		{"Dlg.Create.cfg", "cfg"}, 
		{"Dlg.Create.CFG", "CFG"}, 
		{"Dlg.Create.txt", "txt"}, 
		{"Dlg.Create.TXT", "TXT"}, 
		{"Dlg.Create.csv", "csv"}, 
		{"Dlg.Create.CSV", "CSV"}, 
		{"Dlg.Create.SuffixCfgDescr", "コンフィグファイル ( *.cfg, *.CFG )"}, 
		{"Dlg.Create.SuffixTxtDescr", "コンフィグファイル ( *.txt, *.TXT )"}, 
		{"Dlg.Create.SuffixCsvDescr", "CSV ファイル ( *.csv, *.CSV )"}, 
		{"Msg.Create.NotFoundSpecificFile", "指定ファイルが見つかりません。"}, 
		{"Msg.Create.SelectCfgFile", "コンフィグファイルを指定してください。"}, 
		{"Msg.Create.NotFoundCsvFile", "CSV ファイルが見つかりません。"}, 
		{"Msg.Create.NotFoundFormatFile", "定型ファイルが見つかりません。"}, 
		{"Msg.Create.NotFoundTextDir", "出力先ディレクトリが見つかりません。"}, 
		{"Msg.Create.NotReadCsvFile", "CSV ファイルを読み込めません。"}, 
		{"Msg.Create.NotReadSpecificFile", "指定ファイルを読み込めません。"}, 
		{"Msg.Create.WrittenToDB", "{0} をデータベースに書き込みました。"}, 
		{"Msg.Create.WrittenToTxt", "{0} をテキストファイルに出力しました。"}, 
		{"Msg.Create.NotOutput", "出力は行いません。"}, 
		{"Msg.Create.StartDelete", "出力中にエラーが発生しました。既に出力した全てのファイルを削除します。" + LS}, 
		{"Msg.Create.DeleteFromDB", "{0} をデータベースから削除しました。"}, 
		{"Msg.Create.DeleteTxt", "テキストファイル {0} を削除しました。"}, 
		{"Msg.Create.DeleteFailedFromDB", "データベースから {0} の削除に失敗しました。"}, 
		{"Msg.Create.DeleteFailedTxt", "テキスト {0} の削除に失敗しました。"}, 
		{"Msg.Create.Stopped", "出力を中断します。作成したファイルを削除後、ダイアログを閉じます。" + LS + "しばらくお待ちください。"}, 
		{"Msg.Create.NotImputItem", "パスワード暗号化の項目名が入力されていません。"},
		{"Msg.Create.Start", "コンフィグファイルの生成を開始します。"}, 
		{"Msg.Create.End", "コンフィグファイルの生成が終了しました。（警告数 : {0}）"}, 
		{"Msg.Create.UNKNOWN", "不明"}, 
		{"Msg.Create.ERROR", "エラー"}, 
		{"Msg.Create.WARNING", "警告"}, 
		{"Msg.Create.LOG", "正常"}, 
		/* コンフィグファイル編集・表示. */
		{"Dlg.Edit.Title", "コンフィグファイル編集"}, 
		{"Dlg.Display.Title", "コンフィグファイル表示"}, 
		{"Dlg.Edit.FileName", "ファイル名"}, 
		{"Dlg.Edit.Timestamp", "作成日時"}, 
		{"Dlg.Edit.RemoveFromDB", "データベースから削除"}, 
		{"Dlg.Edit.Display", "表示"}, 
		{"Dlg.Edit.FileSize", "ファイルサイズ"}, 
		{"Dlg.Edit.Byte", "{0} バイト"}, 
		{"Dlg.Edit.OutputText", "テキストファイルへ出力"}, 
		{"Dlg.Edit.Select", "選択"}, 
		{"Dlg.Edit.OutputFile", "出力ファイルの指定"}, 
		{"Dlg.Edit.TotalFormat", " / {0}"}, 
		{"Dlg.Edit.Top", "先頭へ"}, 
		{"Dlg.Edit.Prev", "前へ"}, 
		{"Dlg.Edit.Next", "次へ"}, 
		{"Dlg.Edit.Bottom", "終端へ"}, 
		{"Msg.Edit.OutputTextFailed", "テキストファイルへの出力に失敗しました。"}, 
		{"Msg.Edit.NotFoundFile", "ファイルが見つかりません。"}, 
		{"Msg.Edit.NotSelectedFile", "ファイルを選択してください。"}, 
		{"Msg.Edit.ExistsFile", "ファイル {0} は既に存在します。" + LS + "既存のファイルを置き換えますか ?"}, 
		{"Msg.Edit.NoData", "データがありません。"}, 
		{"Msg.Edit.DBAccessError", "データベースアクセス中にエラーが発生しました。"}, 
		/* 暗号化. */
		{"Msg.Encrypt.EmptyMachineName", "機種名情報を取得できないため、暗号化できませんでした。"}, 
		{"Msg.Encrypt.EmptyCryptItem", "項目名を取得できないため、暗号化できませんでした。"}, 
		{"Msg.Encrypt.CryptTypeNotFound", "機種名に該当する暗号化方法が見つからないため、暗号化できませんでした。"}, 
		{"Msg.Encrypt.UnknownError", "アプリケーションエラーにより、暗号化できませんでした。"}, 
		/* イメージ画像. */
		{"Image.Prev", "/jp/co/cydelix/nms/sac/viewer/configfile/image/larrow.png"}, 
		{"Image.Next", "/jp/co/cydelix/nms/sac/viewer/configfile/image/rarrow.png"}, 
		{"Image.Top", "/jp/co/cydelix/nms/sac/viewer/configfile/image/toparrow.png"}, 
		{"Image.Bottom", "/jp/co/cydelix/nms/sac/viewer/configfile/image/bottomarrow.png"}, 
	};
	
	/** {@inheritDoc} */
	public Object[][] getContents() {
		// Hands back the static array itself rather than a copy. ListResourceBundle calls this on
		// the first lookup and builds its own key map from it, so changing the array after that
		// lookup has no effect on the texts returned. When that map is built, a null key or null
		// value in any row throws NullPointerException. If a key appears twice, the later row
		// silently replaces the earlier one. Adding a text therefore means adding a row with a
		// new, unique key.
		return contents;
	}
}
