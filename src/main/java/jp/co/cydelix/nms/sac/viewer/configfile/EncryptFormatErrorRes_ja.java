/*
 * Japanese messages under the same keys as the English bundle; the -1 entry keeps the English
 * text, and {0} again receives the item name.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.ListResourceBundle;

/**
 * パスワード暗号化形式エラーのリソースクラス EncryptFormatException と連携<BR>
 * すべてのエラーメッセージを表示する場合に利用
 *
 */
public class EncryptFormatErrorRes_ja extends ListResourceBundle {
    static final Object[][] contents = {
        {"Error.EncryptFormat.-1", "Unknown password encryption format error."},

        {"Error.EncryptFormat.100", "パスワード暗号化できない項目名が指定されています。（項目名 : {0}）"},
        {"Error.EncryptFormat.101", "パスワード暗号化の項目名が CSV ファイル内に見つかりません。（項目名 : {0}）"}
    };

    public Object[][] getContents() {
        return contents;
    }
}
