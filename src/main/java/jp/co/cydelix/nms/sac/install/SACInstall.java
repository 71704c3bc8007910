package jp.co.cydelix.nms.sac.install;

import java.util.Date;

import jp.co.cydelix.tcpauth.CheckSNPair;
import jp.co.cydelix.tcpauth.SerialAuthFormat;
import jp.co.cydelix.tcpauth.TcpAuth;

/**
 * SAC インストーラ用の認証関連の共通処理クラス.
 */
public class SACInstall extends CheckSNPair {
    /** シード値. */
    private static final int SEED = 2406;

    public static final int ERROR_SUCCESS = 0;
    public static final int ERROR_INVALID_NUMBER = 1;
    public static final int ERROR_TRIAL_OVER = 2;
    public static final int ERROR_FORMAT = 3;
    public static final int ERROR_UNKNOWN = 4;
    public static final int ERROR_PRODUCT = 5;
    public static final int ERROR_LICENSE = 6;
    public static final int ERROR_TRIAL_NUMBER = 7;

    private int code = ERROR_SUCCESS;

    /**
     * エラーコードを取得する.
     *
     * @return エラーコード
     */
    public int getErrorCode() {
        return code;
    }

    /**
     * エラーコードを設定する.
     *
     * @param code エラーコード
     */
    public void setErrorCode(int code) {
        this.code = code;
    }

    /**
     * エラーコードから状態を調べる.
     *
     * @return true:正常/false:エラー
     */
    boolean good() {
        return getErrorCode() == ERROR_SUCCESS;
    }

    /**
     * アプリケーションID を取得する.
     *
     * @return アプリケーションID
     */
    public long getAppID() {
        Date date = new Date();
        // The ID is the current time in milliseconds since the epoch; nothing is stored, so each
        // call can return a different value.
        return date.getTime();
    }

    /**
     * 認証キーをチェックする.
     *
     * @param sn シリアルナンバー
     * @param key 認証キー
     * @return true:OK/false:NG
     */
    public boolean check(String sn, String key) {
        return check(sn, key, SEED);
    }

    /**
     * 認証キーをチェックする.
     *
     * @param sn シリアルナンバー
     * @param key 認証キー
     * @param seed シード値
     * @return true:OK/false:NG
     */
    public boolean check(String sn, String key, int seed) {
        // The error code is reset first, so a result from an earlier call never carries over and
        // getErrorCode reflects only the latest check.
        setErrorCode(ERROR_SUCCESS);

        // Both strings must be accepted by SerialAuthFormat before TcpAuth sees them; if either is
        // rejected the result is ERROR_FORMAT and false.
        if (!(checkForm(sn) && checkForm(key))) {
            setErrorCode(ERROR_FORMAT);
            return good();
        }

        TcpAuth auth = new TcpAuth(seed);
        if (auth.checkSN(sn, key) == false) {
            // Only a failed TcpAuth check replaces the code, so the result is true only while the
            // code stays ERROR_SUCCESS.
            setErrorCode(auth.getCode());
        }
        return good();
    }

   /**
     * トライアルバージョンか調べる.
     *
     * @param sn シリアルナンバー
     * @return true:Yes/false:No
     */
    public boolean isTrial(String sn) {
        TcpAuth auth = new TcpAuth(SEED);
        return auth.isDemo(sn);
    }

    /**
     * フォーマットのチェック
     *
     * @param sn シリアルナンバー
     * @return true:OK/false:NG
     */
    public boolean checkForm(String sn) {
        // Any exception while constructing SerialAuthFormat counts as a rejected format; the
        // object itself is discarded.
        try {
            new SerialAuthFormat(sn);
            return true;
        } catch (Exception e) {
        }
        return false;
    }
}
