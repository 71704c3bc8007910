/*
 * Japanese message table, chosen by ResourceBundle over Res when the locale is Japanese; any key
 * missing here falls back to Res.
 */
package jp.co.cydelix.nms.sac.server.http;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle {

    private static final String LS = System.getProperty("line.separator");

	/**
	 * The keys match Res one for one, and the {0} placeholder and LS breaks sit in the same
	 * messages, so formatting works the same in both languages.
	 */
	static final Object[][] contents = new String[][] {
		{ "SACHTTP.Title" , "HTTP サーバー" },
		{ "SACHTTP.HTTP" , "HTTP" },
		{ "SACHTTP.Label.Port" , "ポート番号:" },
		{ "SACHTTP.Label.Timeout" , "タイムアウト値:" },
		{ "SACHTTP.Label.RootDir" , "ルートディレクトリ:" },
		{ "SACHTTP.ButtonLabel.Reference" , "参照..." },
		{"SACHTTP.MakeRootDir", "ルートディレクトリの設定"},
		{"SACHTTP.CreateNewDir", "入力されたディレクトリは存在しません。" +LS
		   						+ "作成しますか？"},
		{"SACHTTP.CreateDirDialog", "新しいディレクトリの作成"},
		{"SACHTTP.CreateDirErrorDialogTitle", "HTTP サーバー"},
		{"SACHTTP.Error.CreateNewDir", "ディレクトリの作成に失敗しました。"},
		{"SACHTTP.Error.UnknownOS", "{0} でサポートされていない OS が検出されました。" +LS
						+ "HTTP サーバーに対する操作を行うことができませんでした。"},
		{"SACHTTP.Success.Start", "HTTP サーバー: 正常に起動しました。"},
		{"SACHTTP.Success.Shutdown", "HTTP サーバー: 正常に終了しました。"},
		{"SACHTTP.Error.Start", "HTTP サーバー: 起動時にエラーが発生しました。"},
		{"SACHTTP.Error.Shutdown", "HTTP サーバー: 終了時にエラーが発生しました。"}
	};

	public Object[][] getContents() {
		return contents;
	}
}
