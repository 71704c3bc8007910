/*
 * Holds the Japanese text for the same four keys as Res, which ResourceBundle picks for Japanese
 * locales.
 */
package jp.co.cydelix.nms.sac.engine.httpoperation;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle {

    static final Object[][] contents = new String[][]{
        {"Message.Fail.Login", "ログインに失敗しました。"},
        {"Message.Fail.Logoff", "ログオフに失敗しました。"},
        {"Http.String.Reboot", "再起動"},
        {"Locale", "ja jp"}

    };

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
