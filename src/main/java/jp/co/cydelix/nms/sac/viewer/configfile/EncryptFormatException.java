/*
 * Exception carrying a numeric error code and the password item that failed validation. toString
 * builds the key "Error.EncryptFormat." plus the code and reads it from the EncryptFormatErrorRes
 * bundle. For codes 100 and 101 it inserts the item name into the {0} placeholder; -1 and any
 * other code use the message text as it is.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * パスワード暗号化形式の検証で生じる例外を扱うクラス<BR>
 *
 */
class EncryptFormatException extends Exception {

    /** 未知のエラー */
    static final int UNKNOWN = -1;

    /** パスワード暗号化項目に使用できない項目名が指定された */
    static final int ITEM_NOT_USED = 100;

    /** CSVファイル内に設定項目名が指定されていない (一覧にない) */
    static final int ITEM_NOT_FOUND_IN_CSV = 101;

    /** リソースバンドル */
    private ResourceBundle res =
        Res.getBundle("jp.co.cydelix.nms.sac.viewer.configfile.EncryptFormatErrorRes");

    /** エラータイプ */
    private int errorType = UNKNOWN;

    /** エラーとなったパスワード暗号化項目 */
    private String errorPasswordItem = "";

    /**
     * コンストラクタ
     */
    EncryptFormatException(int errorType) {
        this.errorType = errorType;
    }

    EncryptFormatException(int errorType, String passwordItem) {
        this.errorType = errorType;
        errorPasswordItem = passwordItem;
    }

    int getErrorType() {
        return errorType;
    }

    void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    String getErrorPasswordItem() {
        return errorPasswordItem;
    }

    void setErrroPasswordItem(String errorPasswordItem) {
        this.errorPasswordItem = errorPasswordItem;
    }

    /**
     * エラーメッセージを取得する
     * (主に EncryptFormatError リソースバンドルで、設定されている全メッセージを読む場合に使用)
     *
     * @return
     */
    @Override
    public String toString() {
        String ret = null;
        // For example, code 101 with item "Pass" gives the key "Error.EncryptFormat.101" and a
        // message ending in "(item : Pass)".
        String msg = "Error.EncryptFormat." + String.valueOf(errorType);
        MessageFormat fmt = null;

        switch (errorType) {
        case ITEM_NOT_USED:
        case ITEM_NOT_FOUND_IN_CSV:
            fmt = new MessageFormat(res.getString(msg));
            fmt = new MessageFormat(res.getString(msg));

            ret = fmt.format(new Object[] {errorPasswordItem});
            break;

        case UNKNOWN:
        // A code without a bundle entry makes getString throw MissingResourceException.
        default:
            ret = res.getString(msg);
            break;
        }

        return ret;
    }
} // class EncryptFormatException
