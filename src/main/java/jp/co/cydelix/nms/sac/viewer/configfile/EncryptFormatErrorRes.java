/*
 * English messages for EncryptFormatException, keyed by "Error.EncryptFormat." plus the numeric
 * error code; {0} in codes 100 and 101 receives the offending item name.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.ListResourceBundle;

/**
 * パスワード暗号化形式エラーのリソースクラス EncryptFormatException と連携<BR>
 * すべてのエラーメッセージを表示する場合に利用
 *
 */
public class EncryptFormatErrorRes extends ListResourceBundle {
    static final Object[][] contents = {
        {"Error.EncryptFormat.-1", "Unknown password encryption format error."},

        {"Error.EncryptFormat.100", "This item name is not used to password encryption. (item : {0})"},
        {"Error.EncryptFormat.101", "Not found the item name of password encryption in a CSV file. (item : {0})"}
    };

    public Object[][] getContents() {
        return contents;
    }
}
