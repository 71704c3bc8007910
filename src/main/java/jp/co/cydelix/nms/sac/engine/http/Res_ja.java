/*
 * Supplies the Japanese-locale text for the same message keys as Res, again as a
 * ListResourceBundle. ResourceBundle.getBundle chooses it for a Japanese locale through the "_ja"
 * suffix. Keys not found here are resolved from the parent Res table. Placeholders keep the same
 * positions as the English text, so the same arguments fit both versions; for example
 * "Message.CheckFileVersion.UnmatchPatchVersion" takes the device's patch version as {0} and the
 * version being sent as {1}.
 */
package jp.co.cydelix.nms.sac.engine.http;

import java.util.ListResourceBundle;

/**
 *
 * <p>リソースMessageクラスです。
 *
 */

public class Res_ja extends ListResourceBundle{
    /**
     * The first seven rows (telnet tokens, blank, dot, hyphen) are the same as in Res, because
     * they are matched against or joined into device output rather than shown as prose. Rows are
     * looked up by key, so it makes no difference that UnmatchHelp comes before UnmatchConfig
     * here. As in Res, the String[][] backing array accepts only String values.
     */
    static final Object[][] contents = new String[][] {
        {"telnet.CurrentInstall", "Current install"},
        {"telnet.Preferred", "Preferred"},
        {"telnet.flash", "flash:"},
        {"telnet.separator", "\r\n"},
        {"string.blank", " "},
        {"string.dot", "."},
        {"string.hyphen", "-"},
        {"Message.Command.Start", "[{0}]の処理を開始します。"},
        {"Message.Command.End", "[{0}]の処理を終了します({1})。"},
        {"Message.Command.Success", "OK"},
        {"Message.Command.Error", "NG"},
        {"Message.PingReply.Success", "Ping の応答がありました。"},
        {"Message.PingReply.Error", "Ping の応答がありませんでした。"},
        {"Message.TelnetReply.Success", "TELNET の応答がありました。"},
        {"Message.TelnetReply.Error", "TELNET の応答がありませんでした。"},
        {"Message.Command.PingReply", "Ping応答"},
        {"Message.Command.GetBeforeLog", "事前ログ取得"},
        {"Message.Command.CheckFileVersion", "バージョン確認"},
        {"Message.Command.DeleteFile", "ファイル削除"},
        {"Message.Command.Compaction", "コンパクションの実行"},
        {"Message.Command.Backupconfig", "コンフィグのバックアップ"},
        {"Message.Command.ExecTransfer", "転送処理の実行"},
        {"Message.Command.CheckFileSize", "ファイルサイズの確認"},
        {"Message.Command.EnableLicense", "ライセンスの付与"},
        {"Message.Command.Reboot", "再起動"},
        {"Message.Command.GetAfterLog", "事後ログ取得"},
        {"Message.Command.CompareLog", "ログ比較"},
        {"Message.Failed.TelnetConnect", "TELNET 接続に失敗しました。"},
        {"Message.Telnet.Disconnect", "TELNET 接続が切断されました。"},
        {"Message.Failed.HTTPConnect", "HTTP 接続に失敗しました。"},
        {"Message.HTTP.Disconnect", "HTTP 接続が切断されました。"},
        {"Message.Failed.NoSendFile", "送信するファイルが存在しませんでした。"},
        {"Message.Failed.NoLicensecommand", "付与するライセンス情報が存在しませんでした。"},
        {"Message.Failed.CreateCommandList", "実行するコマンドの作成に失敗しました。"},
        {"Message.UnmatchDeviceName", "機種名が一致しなかったため処理を終了します。(定義機種名:{0} 取得機種名:{1})"},
        {"Message.Error.CreateCommand", "コマンドを作成するために必要な情報が定義されていませんでした。"},
        {"Message.Ping.NoReply", ":Pingの応答がありませんでした。"},
        {"Message.UnknownSystemName.ChangeDirName", "システム名が見つからなかったため、保存ディレクトリ名にIPアドレス({0})を使用します。"},
        {"Message.CheckFileVersion.NoSetFirm", "比較するファームウェアバージョンが設定されていません。"},
        {"Message.CheckFileVersion.NoSetPatch", "比較するパッチファイルバージョンが設定されていません。"},
        {"Message.CheckFileVersion.Failed.GetFirmVersion", "ファームウェアのバージョンを取得することができませんでした。"},
        {"Message.CheckFileVersion.MatchFirmVersion", "機器のファームバージョンと転送しようとするファームのバージョンが一致しました。({0})"},
        {"Message.CheckFileVersion.UnmatchFirmVersion", "機器のファームバージョンと転送しようとするファームのバージョン({0})が一致しませんでした。"},
        {"Message.CheckFileVersion.Failed.GetPatchVersion", "パッチファイルのバージョンを取得することができませんでした。"},
        {"Message.CheckFileVersion.MatchPatchVersion", "機器のパッチバージョンと転送しようとするパッチのバージョンが一致しました。({0})"},
        {"Message.CheckFileVersion.UnmatchPatchVersion", "機器のパッチバージョン({0})と転送しようとするパッチのバージョン({1})が一致しませんでした。"},
        {"Message.CheckFileSize.UnmatchFirm", "ファームウェアのファイルサイズが異なっています。"},
        {"Message.CheckFileSize.UnmatchPatch", "パッチファイルのファイルサイズが異なっています。"},
        {"Message.CheckFileSize.UnmatchHelp", "ヘルプファイルのファイルサイズが異なっています。"},
        {"Message.CheckFileSize.UnmatchConfig", "コンフィグファイルのファイルサイズが異なっています。"},
        {"Message.CheckFileSize.ExistBadParameter", "転送したファイルの中にパラメータが不正なもの[BAD]が存在しました。" + System.getProperty("line.separator") + "結果ログを確認してください。"},
        {"Message.TransferFiles.TFTPClient.StartRebootPing", "Ping による再起動の確認を行います。"},
        {"Message.TransferFiles.Start", "ファイル名:{0} の転送を開始します。"},
        {"Message.CompareLog.Not.BeforeLog", "事前ログ情報が存在しませんでした。"},
        {"Message.CompareLog.Not.AfterLog", "事後ログ情報が存在しませんでした。"},
        {"Message.CompareLog.Equals.Log", "ログ情報が一致しました。"},
        {"Message.CompareLog.NotEquals.Log", "比較したログ情報に相違点が存在します。"},
        {"Message.ConfigBackup.NoSaveConfig", "同一のファイル名が存在したため保存しませんでした。"},
        {"Message.ConfigBackup.InvalidSaveConfigToDB", "コンフィグ保存設定に誤りがあります。機種名:{0} のコンフィグファイルを DB に保存することはできません。"},
        {"Message.Error.NoSendFile", "送信するファイルが存在しませんでした。"},
        {"Message.Error.SaveConfig", "設定が保存されていません。バックアップできませんでした。"},
        {"Message.Error.GetSaveConfigFileName", "保存するコンフィグファイルに使用する名前の取得に失敗しました。"},
        {"Message.Error.HTTPLogin", "HTTP ログインに失敗しました。"},
        {"Message.Error.HTTPTimeout", "指定された時間、機器からの HTTP による応答がありませんでした。({0}秒)"},
        {"Message.Error.HTTPConnect", "HTTP 接続に失敗しました。"},
        {"Message.Error.HTTPUnknown", "HTTP 接続でエラーが発生しました。"}
    };

    /**
     * The base class reads the pairs from this method's return value when it builds the Japanese
     * lookup map.
     */
    @Override
    public Object[][] getContents() {
        // The one static table is returned each time, and its line.separator value was fixed when
        // the class was initialized.
        return contents;
    }
}
