/*
 * Supplies the Japanese text of the viewer's dialog messages as a ListResourceBundle, so that
 * ResourceBundle.getBundle can select it through the _ja locale suffix and look messages up by
 * key. A static array pairs each key with its text. Multi-line messages are built by joining
 * fragments with the platform line separator, which is read when the class loads. Entries
 * containing {0} are returned as raw patterns, and the caller must fill the placeholder, for
 * example through MessageFormat. Keys are grouped by screen, and authentication and license error
 * texts use a separate SACAuth prefix.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.util.ListResourceBundle;

/**
 * The class name must keep its _ja suffix and its implicit public no-argument constructor, because
 * ResourceBundle finds and creates bundle classes reflectively by name and locale. Looking up a
 * key that is not in the table throws MissingResourceException instead of returning null.
 */
public class ResMessage_ja extends ListResourceBundle {
	
	/**
	 * This field must stay declared above contents, because static fields are initialized in
	 * textual order. If contents came first, LINE_SEP would still be null at that point, and every
	 * multi-line message would contain the text "null" where a line break should be. The value is
	 * CR LF on Windows and LF on Unix-like systems, so dialog line breaks follow the running
	 * platform.
	 */
	private static final String LINE_SEP = System.getProperty("line.separator");
	
	/**
	 * Each row is a two-element {key, text} pair. The array is created as String[][] and assigned
	 * to an Object[][] through array covariance, so storing a non-String value into it would throw
	 * ArrayStoreException. The field is mutable and not private, but ListResourceBundle reads it
	 * only on the first lookup, when it copies the entries into its own table, so later edits are
	 * not seen.
	 */
	static final Object[][] contents = new String[][] { 
		
		// 共通
			//ラベル
			{ "Viewer.Message",  "メッセージ" }, 
		// IPテーブルタブ
			//IPアドレスをインポートする際に最大登録数を超える場合のメッセージ
			{ "Viewer.ImportIP.IPOverflow",  "インポートされたIPアドレス数が最大数を超えているため、" + LINE_SEP + "全てをインポートすることができません。" + LINE_SEP + "インポートしますか？" }, 
			//タスクを追加する際に総IPアドレス数が残り登録IP数を超える場合のメッセージ
			{ "Viewer.ImportTask.IPOverflow",  "指定されたタスクの総IPアドレス数が残り登録IP数を超えているため、" + LINE_SEP + "全てのタスクを追加することができません。" + LINE_SEP + "全てのタスクを追加すると、追加後に追加ライセンスを" + LINE_SEP + "登録していただく必要があります。" + LINE_SEP + "インポートしますか？" }, 
		// 動作定義タブ
			//エクスポート先に同名のファイルが既に存在する場合のメッセージ
			{ "Viewer.Export.FilePiled",  "このファイル（{0}）は既に存在します。" + LINE_SEP + "上書きしますか？" }, 
			//エクスポートディレクトリを作成する際に指定された場所にディレクトリが存在しない場合のメッセージ
			{ "Viewer.Export.CreateDir",  "入力されたディレクトリは存在しません。" + LINE_SEP + "作成しますか？" }, 
			//エクスポートフォルダを作成する際に指定された場所にフォルダが存在しない場合のメッセージ
			{ "Viewer.Export.CreateFolder",  "入力されたフォルダは存在しません。" + LINE_SEP + "作成しますか？" }, 
			//ユーザがリストを全選択後削除する際のメッセージ
			{ "Viewer.DefineFile.DeleteAll",  "全てのファイルを削除します。" + LINE_SEP + "よろしいですか？" }, 
		//動作定義タブ
			//定義リストで定義を削除する確認ダイアログのメッセージ
			{ "Viewer.Delete.Define",  "この定義を削除します。" + LINE_SEP + "よろしいですか？" }, 
		//タスクリストタブ
			//タスクリストでタスクを削除する確認ダイアログのメッセージ
			{ "Viewer.Delete.Task",  "このタスクを削除します。" + LINE_SEP + "よろしいですか？" }, 
		// IPテーブルタブ
			//IPテーブルでIPアドレスを削除する確認ダイアログのメッセージ
			{ "Viewer.Delete.IPAddress",  "このIPアドレスを削除します。" + LINE_SEP + "よろしいですか？" }, 
			//タスク編集を確定させていない場合の保存確認のメッセージ
			{ "Viewer.SaveConfirm.Task",  "タスクの内容が変更されましたが、保存されていません。" + LINE_SEP + "保存しますか？" }, 
			//定義を編集して未確定の場合の保存確認のメッセージ
			{ "Viewer.SaveConfirm.Define",  "定義の内容が変更されましたが、保存されていません。" + LINE_SEP + "保存しますか？" }, 
			//タスクと動作定義の保存確認のメッセージ
			{ "Viewer.SaveConfirm.TaskAndDefine",  "タスクと定義の内容が変更されましたが、保存されていません。" + LINE_SEP + "保存しますか？" }, 
			//ジョブを編集して未保存の場合の保存確認のメッセージ
			{ "Viewer.SaveConfirm.Job",  "ジョブの内容が変更されましたが、保存されていません。" + LINE_SEP + "保存しますか？" }, 
			//タスク情報を編集して未保存の場合の保存確認のメッセージ
			{ "Viewer.SaveConfirm.TaskInfo",  "タスク情報の内容が変更されましたが、保存されていません。" + LINE_SEP + "保存しますか？" },
		//管理タブ
			//SACの定義情報DB動作定義タスクジョブDBを初期化する確認のメッセージ
			{ "Viewer.DBClear.ClearAll",  "タスクDBに登録されている操作定義などの定義情報、タスク、ジョブを全てクリアします。" + LINE_SEP + "よろしいですか？" }, 
			//ログDBクリア確認メッセージ
			{ "Viewer.DBClear.LogClear",  "ログDBをクリアします。" + LINE_SEP + "よろしいですか？" }, 
			//ログDB切替確認メッセージ
			{ "Viewer.DBChange.LogChange",  "ログDBを切り替えます。" + LINE_SEP + "よろしいですか？" }, 
			//ログDBクリア成功メッセージ
			{ "Viewer.DBClear.ClearSuccess",  "ログDBをクリアしました。" }, 
			//ログDB切替成功メッセージ
			{ "Viewer.DBChange.ChangeSuccess",  "ログDBを切り替えました。" }, 
			//コンフィグDBクリア確認メッセージ
			{ "Viewer.CfgDBClear.CfgClear",  "コンフィグDBをクリアします。" + LINE_SEP + "よろしいですか？" }, 
			//コンフィグDBクリア成功メッセージ
			{ "Viewer.CfgDBClear.ClearSuccess",  "コンフィグDBをクリアしました。" }, 
			//コンフィグ生成エラー
			{ "Viewer.CfgCreate.CriticalError",  "コンフィグ生成でエラーが発生しました。" },
			//機種情報ファイルの読み込みに失敗した場合のメッセージ
			{ "Viewer.DeviceXML.ReadError",  "機種情報ファイルの読み込みに失敗しました。" }, 
			//機種情報ファイルがない場合のメッセージ
			{ "Viewer.DeviceXML.FileNotFoundError",  "機種情報ファイルが見つかりませんでした。" }, 
		//SAC共通
			//SACの終了時に確認するメッセージ
			{ "Viewer.finish.SAC",  "{0} を終了します。" }, 
		//タスクDBの再読み込み
			{ "Viewer.DBReload.TaskDBReload",  "タスクDBを再読み込みします。" }, 
			{ "Viewer.DBReload.ConfirmReload",  "タスクDBを再読み込みします。" + LINE_SEP + "よろしいですか？" }, 
		//TRAPにより書き換えあった場合のアラート
			{ "Viewer.TrapReceiver.ReloadTrap",  "TRAP受信によるIPアドレスの書き換えが発生しました。" + LINE_SEP + "TRAP更新ボタンをクリックしてから保存してください。" }, 
			//トラップレシーバーの起動/停止
			{ "Viewer.TrapReceiver.TRStart",  "トラップレシーバーを起動します。" }, 
			{ "Viewer.TrapReceiver.TRStop",  "トラップレシーバーを停止します。" }, 
		//機種名取得ダイアログ
			{ "DialogGetMachineNames.ClosingWarning",  "機種名取得中はダイアログを閉じることはできません。" }, 
		//ジョブリストタブ
			//同一名称のジョブが既に存在する場合のメッセージ
			{ "Viewer.TabJobList.JobPiled",  "このジョブ（{0}）は既に存在します。" + LINE_SEP + "上書きしますか？" }, 
			//ジョブを削除する確認ダイアログのメッセージ
			{ "Viewer.Delete.Job",  "このジョブ（{0}）を削除します。" + LINE_SEP + "よろしいですか？" }, 
		//ユーザー認証関連ダイアログの正常終了以外
			{ "SACAuth.ERROR_SUCCESS",  "正常終了。" }, 
			{ "SACAuth.ERROR_INVALID_NUMBER",  "シリアル番号または認証キーが間違っています。" }, 
			{ "SACAuth.ERROR_TRIAL_OVER",  "お試し期間が過ぎました。" }, 
			{ "SACAuth.ERROR_FORMAT",  "シリアル番号または認証キーの入力形式が間違っています。" }, 
			{ "SACAuth.ERROR_UNKNOWN",  "不明なエラーです。" }, 
			{ "SACAuth.ERROR_INVALID_REGIST_DATA",  "登録された情報に誤りがあります。" }, 
			{ "SACAuth.ERROR_FILE_ACCESS",  "ファイルのアクセスに失敗しました。" }, 
			{ "SACAuth.ERROR_ADD_BASE_LICENSE",  "複数の基本ライセンスを登録することはできません。" }, 
			{ "SACAuth.ERROR_DELETE_BASE_LICENSE",  "基本ライセンスを削除することはできません。" }, 
			{ "SACAuth.ERROR_NOT_FOUND_BASE_LICENSE",  "基本ライセンスが見つかりませんでした。" }, 
			{ "SACAuth.ERROR_ALREADY_ADD_LICENSE",  "指定されたシリアル番号は既に登録されています。" }, 
			{ "SACAuth.ERROR_OTHER",  "その他のエラーです。" }, 
			{ "SACAuth.ERROR_ADD_LICENSE_TRIAL",  "お試し版には追加ライセンスを付与することはできません。" }, 
			{ "SACAuth.ERROR_ADD_LICENSE_UNLIMITED_LICENSE",  "このライセンスには追加ライセンスを付与することはできません。" }, 
		//ライセンス超過
			{ "Viewer.LICENSE_OVER", 	"DBに最大登録IPアドレス数以上のIPアドレスが登録されています。" + LINE_SEP + "追加ライセンスを登録してください。" },		
	};
  
  /**
   * Returns the shared array itself, not a copy. ListResourceBundle calls this lazily, once, when
   * the first key is looked up.
   */
  public Object[][] getContents() {
      return contents;
  }
}
