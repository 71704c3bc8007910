/*
 * Holds the Japanese texts of the protocol dialog under the same 17 keys as Res, and
 * ResourceBundle.getBundle chooses it for Japanese locales. It extends ListResourceBundle
 * directly, so it inherits no entries. A key absent here is looked up in the base Res bundle,
 * which is its parent in the lookup chain.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.protocol;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle {
    /** リソース。 */
    static final Object[][] contents = {
        { "Window.Title", "プロトコル設定" },
        { "Menu.OK", "OK" },
        { "Menu.Cancel", "キャンセル" },
        { "Menu.Ping", "Ping 設定" },
        { "Menu.Telnet", "TELNET 設定" },
        { "Menu.SendNum", "送信回数 : " },
        { "Menu.SendInterval", "送信間隔 : " },
        { "Menu.Timeout", "タイムアウト値 : " },
        { "Menu.Retry", "リトライ回数 : " },
        { "Menu.TTL", "TTL : "},
        { "Menu.Times", "回" },
        { "Menu.MiliSeconds", "ミリ秒" },
        { "Menu.Port", "ポート番号 : " },
        { "Menu.TelnetApp", "TELNET に外部アプリケーションを使用する。" },
        { "Menu.FilePath", "実行ファイルパス : " },
        { "Menu.Browse", "参照 ..." },
        { "Menu.AppSet", "アプリケーションの選択" },
    };

    public Object[][] getContents() {
        return contents;
    }
}
