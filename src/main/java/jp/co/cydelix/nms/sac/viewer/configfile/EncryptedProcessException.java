/*
 * Exception for the password-encryption setup and hashing steps, identified by an ErrorType
 * constant. toString maps each constant to a "Msg.Encrypt." message key in the package Res bundle,
 * and the default branch falls back to the unknown-error message.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.ResourceBundle;

/**
 * パスワード暗号化処理で発生する例外クラス
 */
class EncryptedProcessException extends Exception {
    /** リソースバンドル */
    private ResourceBundle res =
        Res.getBundle("jp.co.cydelix.nms.sac.viewer.configfile.Res");

    private ErrorType errorType = null;

    /**
     * The type is fixed at construction; this class has no setter for it.
     */
    EncryptedProcessException(ErrorType errorType) {
        this.errorType = errorType;
    }

    /**
     * 例外種類を表すクラス
     *
     */
    enum ErrorType {
        UNKNOWN_TYPE,
        EMPTY_MACHINE_NAME,
        EMPTY_CRYPT_ITEM,
        CRYPT_TYPE_NOT_FOUND
    }

    /**
     * エラーメッセージを取得する
     *
     * @return
     */
    @Override
    public String toString() {
        String errMsg = null;

        switch(errorType) {
        case UNKNOWN_TYPE:
            errMsg = res.getString("Msg.Encrypt.UnknownError");
            break;
        case EMPTY_MACHINE_NAME:
            errMsg = res.getString("Msg.Encrypt.EmptyMachineName");
            break;
        case EMPTY_CRYPT_ITEM:
            errMsg = res.getString("Msg.Encrypt.EmptyCryptItem");
            break;
        case CRYPT_TYPE_NOT_FOUND:
            errMsg = res.getString("Msg.Encrypt.CryptTypeNotFound");
            break;
        default:
            errMsg = res.getString("Msg.Encrypt.UnknownError");
            break;
        }

        return errMsg;
    }
}
