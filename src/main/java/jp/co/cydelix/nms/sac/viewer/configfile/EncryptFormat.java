/*
 * Validates a list of password-encryption item names against the item headings read from a CSV
 * file. checkEncryptFormat throws for the first item that is the reserved name "FileName" or is
 * absent from the headings, and returns true only when every item passes. Both lists must be set
 * through the constructor or setters beforehand, and an empty item list passes.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.List;

/**
 * パスワード暗号化項目の形式チェックを行うクラス<BR>
 *
 */
public class EncryptFormat {

    /** ファイル名固定の暗号化項目候補 */
    private final String ITEM_FILE_NAME = "FileName";

    /** 読み込んだCSVファイルの項目一覧 */
    List<String> items = null;

    /** 暗号化対象の項目一覧 */
    List<String> passwordItems = null;

    /**
     * コンストラクタ
     */
    public EncryptFormat() {
    }

    public EncryptFormat(List<String> items, List<String> passwordItems) {
        this.items = items;
        this.passwordItems = passwordItems;
    }

    void setItems(List<String> items) {
        this.items = items;
    }

    void setPasswordItem(List<String> passwordItems) {
        this.passwordItems = passwordItems;
    }

    /**
     * パスワード暗号化形式が正しいか否かを検証する
     *
     * @throws EncryptFormatException
     */
    public boolean checkEncryptFormat() throws EncryptFormatException {
        String password = "";

        for (int j = 0; j < passwordItems.size(); j++) {
            password = passwordItems.get(j);

            // パスワード暗号化対象 (ファイル名)
            if (isFileName(password)) {
                // The reserved-name rule is checked first, so "FileName" is reported as
                // ITEM_NOT_USED even if it is also a CSV heading.
                throw new EncryptFormatException(EncryptFormatException.ITEM_NOT_USED, password);
            }

            // パスワード暗号化対象 (見出し・項目名)
            if (!existPasswordItem(password)) {
                throw new EncryptFormatException(EncryptFormatException.ITEM_NOT_FOUND_IN_CSV, password);
            }
        }

        return true;
    }

    /**
     * 設定項目名がファイル名かどうか判断する
     */
    private boolean isFileName(String password) {
        // Exact, case-sensitive comparison, so "filename" is not treated as reserved.
        return password.equals(ITEM_FILE_NAME);
    }

    /**
     * 設定項目名がCSVファイルの項目一覧に含まれるかどうか判断する
     */
    private boolean existPasswordItem(String password) {
        // Linear scan with case-sensitive equality.
        for (int i = 0; i < items.size(); i++) {
            if (password.equals(items.get(i))) {
                return true;
            }
        }
        return false;
    }
}
