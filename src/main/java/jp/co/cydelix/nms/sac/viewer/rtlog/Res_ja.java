/*
 * Supplies the Japanese UI texts of the status view under the same keys as the base Res bundle.
 * ResourceBundle.getBundle picks this class for a Japanese locale, and any key not listed here is
 * resolved from Res as its parent.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.util.ListResourceBundle;

/**
 * <p>Title: Res_ja</p>
 * <p>Description: リソースファイルクラス</p>
 * 
 */

public class Res_ja extends ListResourceBundle
{
    /**
     * The {0} and {1} placeholders follow the same format syntax as the base bundle. The titles
     * quote with 「」 instead of apostrophes, so no doubling is needed: FrameTitleJob with backup
     * and job1 gives タスク:「backup」 / ジョブ:「job1」 - ステータスビュー. The preview rows hold different sample
     * characters from the English ones rather than translations of them.
     */
    static final Object[][] contents=new String[][]{
        {"WindowTitle.title","ステータスビュー"},
        {"WindowTitle.settingDialog","TELNET表示設定"},
        {"FrameTitleTask","タスク:「{0}」 - ステータスビュー"},
        {"FrameTitleJob","タスク:「{0}」 / ジョブ:「{1}」 - ステータスビュー"},
        {"ClosingWarning.title","ステータスビュー"},
        {"ClosingWarning.message","タスク実行中はステータスビューを閉じることはできません。"},
        {"Frame.result","結果表示"},
        {"Frame.telnet","TELNET情報表示"},
        {"Frame.startTime","開始時間 : "},
        {"Frame.elapsed","経過時間 : "},
        {"Frame.stopTime","終了時間 : "},
        {"Table.IPAddress","IPアドレス"},
        {"Table.machineName","機種名"},
        {"Table.pingReply","接続確認"},
        {"Table.getPriorLog","事前ログ取得"},
        {"Table.versionCheck","バージョン確認"},
        {"Table.fileDelete","ファイル削除"},
        {"Table.compaction","コンパクションの実行"},
        {"Table.configBackup","コンフィグファイルのバックアップ"},
        {"Table.transfer","転送処理の実行"},
        {"Table.sizeCheck","ファイルサイズの確認"},
        {"Table.giveLicense","ライセンスの付与"},
        {"Table.reboot","再起動"},
        {"Table.getPostLog","事後ログ取得"},
        {"Table.compareLog","ログ比較"},
        {"Button.interrupt","中断"},
        {"Button.stop","閉じる"},
        {"SettingDlog.color","配色"},
        {"SettingDlog.defaultColor","通常メッセージ"},
        {"SettingDlog.errorColor","エラーメッセージ"},
        {"SettingDlog.background","背景 : "},
        {"SettingDlog.foreground","文字 : "},
        {"SettingDlog.fontSize","フォントサイズ"},
        {"SettingDlog.font","フォント : "},
        {"SettingDlog.preview","プレビュー"},
        {"SettingDlog.previewNumber","0123456789+-*/"},
        {"SettingDlog.previewEnglish","abcdefghijkABCDEFGHIJK"},
        {"SettingDlog.previewJapanese","あかさたなはまやらわん"},
        {"SettingDlog.selectedDefaultColor","選択した通常メッセージ配色"},
        {"SettingDlog.selectedErrorColor","選択したエラーメッセージ配色"},
        {"SettingDlog.linesNumber","ログ行数"},
        {"SettingDlog.maxLinesNumber","最大ログ表示行数 : "},
        {"SettingDlog.option","オプション"},
        {"SettingDlog.autoClose","タスクの実行終了時に自動的にステータスビューを閉じる"},
        {"SettingDlogButton.ok","OK"},
        {"SettingDlogButton.cancel","キャンセル"},
        {"ColorChooser.background","背景色の選択"},
        {"ColorChooser.foreground","文字色の選択"},
    };
    /**
     * Returns the shared static array itself; its entries take precedence over the same keys in
     * Res.
     */
    public Object[][] getContents(){
        return contents;
    }

}
