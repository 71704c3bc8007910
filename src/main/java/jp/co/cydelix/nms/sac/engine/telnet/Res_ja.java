/*
 * Japanese message table that ResourceBundle picks instead of Res under a Japanese locale. It uses
 * the same keys as Res, and the two key-name entries stay untranslated because callers use their
 * values as keys.
 */
package jp.co.cydelix.nms.sac.engine.telnet;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle {

    static final Object[][] contents = new String[][] {
        {"Engine.Error.AddListener", "エンジン通知登録失敗"},
        {"Engine.Error.DoOption", "受信解析失敗(DO Option)"},
        {"Engine.Error.WillOption", "受信解析失敗(WILL Option)"},
        {"Engine.Error.Connect", "接続エラー"},
        {"Engine.Error.Disconnect", "切断エラー"},
        {"Engine.Error.SendString", "文字列送信エラー"},
        {"Engine.Error.SendCommand", "コマンド送信エラー"},
        {"Engine.Error.StartFailed", "起動失敗"},
        {"Engine.Error.WaitFailed", "実行待機失敗"},
        {"Engine.Error.WaitResFailed", "返答待機失敗"},
        {"Engine.Error.WaitLoginResFailed", "ログイン返答待機失敗"},
        {"Engine.Errorkey", "Engine.Error.TelnetEngine"},
        {"Thread.ErrorKey", "Engine.Error.TelnetThread"},
    };

    /**
     * Returns the shared static array itself.
     */
    public Object[][] getContents() {
        return contents;
    }
}
