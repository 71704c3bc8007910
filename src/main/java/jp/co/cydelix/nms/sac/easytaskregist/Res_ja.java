/*
 * Supplies the Japanese texts for the same keys as Res. ResourceBundle.getBundle picks it for that
 * base name when the requested or default locale is Japanese. The image paths are identical to the
 * default bundle, and a key absent here falls back to Res as parent. Unlike the English text, its
 * OverMaxDeviceCount prompt has no {0} placeholder.
 */
package jp.co.cydelix.nms.sac.easytaskregist;

import java.util.ListResourceBundle;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;

/**
 * 共通のリソースデータ定義クラスです。<br>
 *
 */
public class Res_ja extends ListResourceBundle {

    /** リソースデータ定義 */
    static final Object[][] contents = new String[][] {

        // ヘッダ
        {"Header.Select", "選択"},
        {"Header.IpAddress", "IPアドレス"},
        {"Header.MachineName", "機種名"},

        // ヘッダ・ソート
        {"Image.Ascend", "/jp/co/cydelix/nms/sac/easytaskregist/image/ascend.png"},
        {"Image.Descend", "/jp/co/cydelix/nms/sac/easytaskregist/image/descend.png"},

        // TASK REGISTER画像
        {"Image.Sac", "/jp/co/cydelix/nms/sac/easytaskregist/image/icon20.png"},

        // フレーム
        {"Frame.Title", "タスク登録ツール"},

        // ダイアログ
        {"Dialog.Title.SettingTaskName", "タスク名の設定"},

        // ボタン
        {"Button.Close", "閉じる"},
        {"Button.Add", "追加"},
        {"Button.Delete", "削除"},
        {"Button.RegistTask", "タスク登録"},
        {"Button.Acquire", "取得"},
        {"Button.Import", "インポート"},
        {"Button.Export", "エクスポート"},

        // ERROR
        {"Error.Table.Create", "テーブルの作成に失敗しました。"},
        {"Error.Regist.NoTaskName", "タスク名が入力されていないため、登録することができませんでした。"},
        {"Error.AddTask", "タスク登録時にエラーが発生しました。"},

        // インフォメーション
        {"Information.Table.NoExistSelectInformation", "「選択」にチェックされている情報が存在しませんでした。"},

        // ダイアログ・メッセージ
        {"Message.Confirm.ExitApplication", "タスク登録ツールを終了します。"
                                            + SACCommonInfo.LINE_SEPARATOR
                                            + "現在表示されている情報は本ツール終了時にクリアされます。"
                                            + SACCommonInfo.LINE_SEPARATOR
                                            + "終了してもよろしいですか？"},
        {"Message.Confirm.DeleteSelectedRow", "「選択」にチェックされている情報をリストから削除します。"
                                            + SACCommonInfo.LINE_SEPARATOR
                                            + "よろしいですか？"},
        {"Message.Confirm.OverMaxDeviceCount", "現在選択されているデバイスをすべて登録するには、登録後に追加ライセンスを設定していただく必要があります。"
                                            + SACCommonInfo.LINE_SEPARATOR
                                            + "選択されているすべてのデバイスをタスクに登録しますか？"},
        {"Message.Confirm.OverMaxDeviceInOneTask", "選択されているデバイス数が1タスクに登録することのできる最大登録数を超えています。"
                                           +  SACCommonInfo.LINE_SEPARATOR
                                           +  "最大登録数を超えた分についてはタスクに登録することができません。"
                                           +  SACCommonInfo.LINE_SEPARATOR
                                           +  "タスクへの登録を継続しますか？"},
        {"Message.AddTask", "タスクを追加しました。"}
        };

    /**
     * ListResourceBundle reads these pairs once, on the first lookup. Keys must be spelled exactly
     * as in Res, or the lookup silently falls back to the English text.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy.
        return contents;
    }

}
