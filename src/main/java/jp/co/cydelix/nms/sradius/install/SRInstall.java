package jp.co.cydelix.nms.sradius.install;

import java.util.Date;

import jp.co.cydelix.tcpauth.CheckSNPair;
import jp.co.cydelix.tcpauth.SerialAuthFormat;
import jp.co.cydelix.tcpauth.TcpAuth;

/**
 * SwimRadiusのシリアル番号認証機能を提供するクラス。
 */
public class SRInstall extends CheckSNPair
{
    /** SwimRadiusシード値 */
    private static final int SEED = 306;

    /** シリアルと認証キーが正しい一致 */
    public static final int ERROR_SUCCESS = 0;
    /** シリアルと認証キーが間違っている */
    public static final int ERROR_INVALID_NUMBER = 1;
    /** シリアルはＯＫだがトライアル期間を過ぎている */
    public static final int ERROR_TRIAL_OVER = 2;
    /** フォーマットが間違っている */
    public static final int ERROR_FORMAT = 3;
    /** 不明なエラー */
    public static final int ERROR_UNKNOWN = 4;
    /** 入力された番号はSwimRadius用の番号ではない */
    public static final int ERROR_PRODUCT = 5;
    /** ライセンスが正しくない */
    public static final int ERROR_LICENSE = 6;
    /** 入力されたシリアルと認証キーはトライアル版の番号 */
    public static final int ERROR_TRIAL_NUMBER = 7;

    /** エラーコード */
    private int code = 0;

    /**
     * エラーコードを取得します。
     * @return エラーコード
     */
    public int getErrorCode()
    {
        return code;
    }

    /**
     * エラーコードを設定します。
     * @param code エラーコード
     */
    public void setErrorCode(int code)
    {
        this.code = code;
    }

    /**
     * ライセンス認証に成功したか否か
     * @return 成功したらtrue 失敗したらfalse
     */
    boolean good()
    {
        // Success is exactly code 0, so good() reflects only the last check() call.
        return getErrorCode() == ERROR_SUCCESS;
    }

    /**
     * アプリケーションのＩＤを取得します
     * @return アプリケーションＩＤ
     */
    public long getAppID()
    {
        // Returns the current time in milliseconds, so each call gives a new value rather than a
        // fixed ID.
        Date now = new Date();
        return now.getTime();
    }

    /**
     * 入力されたシリアルと認証キーのチェック
     * @param serialNumber シリアル
     * @param authKey 認証キー
     * @return 正しく入力された物が正しい物であれば true 不正ならfalse
     */
    public boolean check(String serialNumber, String authKey)
    {
        // Always validates against the fixed SEED, so callers of this overload cannot pick another
        // seed.
        return check(serialNumber, authKey, SEED);
    }

    /**
     * 入力されたシリアルと認証キーのチェック
     * @param serialNumber シリアル
     * @param authKey 認証キー
     * @param seed シード値
     * @return 正しく入力された物が正しい物であれば true 不正ならfalse
     */
    public boolean check(String serialNumber, String authKey, int seed)
    {
        // Reset first, so a failure code from an earlier call is not reported after a later
        // success.
        setErrorCode(ERROR_SUCCESS);
        //フォーマットチェック
        if(checkForm(serialNumber) && checkForm(authKey)) {
            TcpAuth ta = new TcpAuth(seed);
            if(!ta.checkSN(serialNumber, authKey)) {
                // On mismatch, TcpAuth's own code is stored unchanged and surfaces through
                // getErrorCode.
                setErrorCode(ta.getCode());
            }
        } else {
            setErrorCode(ERROR_FORMAT);
        }
        return good();
    }

    /**
     * 入力されたシリアルがトライアル版か否かを判定します。
     * @param serialNumber シリアル
     * @return 正しくトライアル版ならtrue 正規ライセンス版ならfalse
     */
    public boolean isTrial(String serialNumber)
    {
        // Uses the fixed SEED and skips checkForm, unlike check().
        TcpAuth ta = new TcpAuth(SEED);
        return ta.isDemo(serialNumber);
    }

    /**
     * フォーマットのチェックを行います。
     * @param value チェック対象
     * @return 受け入れ可能なフォーマットの場合true フォーマット不正の場合false
     */
    public boolean checkForm(String value)
    {
        // Any exception from the constructor counts as a bad format.
        return SerialAuthFormat.checkForm(value);
    }
}
