/*
 * Japanese counterpart of Res, chosen by ResourceBundle.getBundle when the locale's language is
 * Japanese; it has the same keys with Japanese values, and its image paths are identical to the
 * English ones. It extends ListResourceBundle directly rather than Res, so it shares no data with
 * Res. The bundle lookup still makes Res its parent, so any key left out here would be answered
 * from the English table. Keys match case-sensitively, so each entry must spell its key exactly as
 * Res does, or the English text shows through.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import java.util.ListResourceBundle;

/**
 * リソースデータ
 */
public class Res_ja extends ListResourceBundle {

    /** リソースデータ */
    static final Object[][] contents = {
        { "Window.Title"            , "ログ表示設定" },
        { "Menu.OK"                 , "OK" },
        { "Menu.Cancel"             , "キャンセル" },
        { "Menu.Close"              , "閉じる" },
        { "Menu.Apply"              , "適用" },
        { "Menu.DBSummary"          , "データベース一覧" },
        { "Menu.SearchFilter"       , "検索フィルタ" },
        { "Menu.ColumnView"         , "項目名選択" },
        { "Menu.AllDisplay"         , "すべての情報を表示する" },
        { "Menu.DisplaySetting"     , "表示設定" },
        { "Menu.Taskname"           , "タスク名" },
        { "Menu.IpAddress"          , "IP アドレス" },
        { "Menu.Username"           , "ユーザ名" },
        { "Menu.Machinename"        , "機種名" },
        { "Menu.Result"             , "結果" },
        { "Menu.Process"            , "処理結果" },
        { "Menu.Each"               , "個別処理結果" },
        { "Menu.IS"                 , "が" },
        { "Menu.Term"               , "期間" },
        { "Menu.StartTime"          , "検索開始日時" },
        { "Menu.EndTime"            , "検索終了日時" },
        { "Menu.Setting"            , "設定" },
        { "Menu.DateSetup"          , "日時設定" },
        { "Menu.Hour"               , "時" },
        { "Menu.Minute"             , "分" },
        { "Menu.Second"             , "秒" },
        { "Menu.NotDone"            , "未実行" },
        { "Menu.Done"               , "実行" },
        { "Menu.Error"              , "エラー" },
        { "Menu.Warning"            , "警告" },
        { "Menu.DeviceUnsupport"    , "機種名未サポート" },
        { "Menu.Date"               , "日時" },
        { "Menu.Taskname"           , "タスク名" },
        { "Menu.IPAddress"          , "IP アドレス" },
        { "Menu.Message"            , "メッセージ" },
        { "Menu.Username"           , "ユーザ名" },
        { "Menu.Machinename"        , "機種名" },
        { "Menu.Ping"               , "接続確認" },
        { "Menu.BeforeLog"          , "事前ログ取得" },
        { "Menu.VersionCheck"       , "バージョン確認" },
        { "Menu.FileRemove"         , "ファイル削除" },
        { "Menu.Compaction"         , "コンパクションの実行" },
        { "Menu.Backup"             , "コンフィグファイルのバックアップ" },
        { "Menu.Transmit"           , "転送処理の実行" },
        { "Menu.Size"               , "ファイルサイズの確認" },
        { "Menu.License"            , "ライセンスの付与" },
        { "Menu.Reboot"             , "再起動" },
        { "Menu.AfterLog"           , "事後ログ取得" },
        { "Menu.CompareLog"         , "ログ比較" },
        { "Menu.AllCheck"           , "全てチェック" },
        { "Menu.AllNotCheck"        , "全てのチェックをはずす" },
        { "Message.InvalidIpAddress", "IP アドレスのフォーマットが正しくありません。" },
        { "Message.InvalidTime"     , "検索開始日時は、検索終了日時より前の時間を設定してください。" },
        { "Message.CheckDB"         , "データベースが選択されていません。" },
        { "Image.Gray"              , "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_glay.png" },
        { "Image.Blue"              , "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_success.png" },
        { "Image.Red"               , "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_error.png" },
        { "Image.Yellow"            , "/jp/co/cydelix/nms/sac/viewer/logviewer/table/image/status_warning.png" }
    };

    /**
     * Hands back the static table itself; ListResourceBundle builds its lookup map from it, and
     * duplicated keys such as Menu.Taskname hold equal text, so which copy is kept makes no
     * difference to callers.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
