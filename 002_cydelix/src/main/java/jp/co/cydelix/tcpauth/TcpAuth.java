/*
 * Adds outcome codes and trial expiry to the pair check. checkSN first verifies the
 * serial/authorization pair, then passes one fixed serial and any serial whose sixth character is
 * not '0'. For trial serials it reads a day count and a calendar date from later digits and fails
 * once the current time is past either. Failures are stored through setCode for getCode to report
 * afterward.
 */
package jp.co.cydelix.tcpauth;

import java.util.Calendar;
import java.util.Date;

/**
 * クラス名    : TcpAuth
 * 概要        : シリアル番号と認証キーのペアのチェッククラス
 */
public class TcpAuth extends CheckSNPair
{
    /** 成功 */
    public final static int ERROR_SUCCESS           = 0;

    /** シリアル番号不一致 */
    public final static int ERROR_INVALID_NUMBER    = 1;

    /** デモシリアルの使用期限切れ */
    public final static int ERROR_TRIAL_OVER        = 2;

    /** シリアル番号フォーマット不正 */
    public final static int ERROR_FORMAT            = 3;

    /** 未定義なエラー */
    public final static int ERROR_UNKNOWN           = 4;

    /**
     * コンストラクタ
     */
    public TcpAuth()
    {

    }

    /**
     * コンストラクタ
     * @param seed numberの渡しによって変化する数値
     */
    public TcpAuth(int seed)
    {
        super(seed);
    }

    //エラーコード
    private int code = 0;

    /**
     * Nothing resets the code, so after a successful check getCode still returns any value set
     * earlier, 0 for a fresh instance.
     */
    void setCode(int code)
    {
        this.code = code;
    }

    /**
     * チェックした結果（エラーコード）を得る
     * @return エラーコード
     */
    public int getCode()
    {
        return code;
    }

    //特殊なシリアル番号（ＳＰ）はチェック省略
    private String specialSerial = "0000-0000-0000";

    private boolean isSpecialSerial(String serial)
    {
        return serial.equals(specialSerial);
    }

    private String demoIdString = "0";

    /**
     * デモ版かどうかのチェック
     * @param serial シリアル番号
     * @return true:デモ版、false:それ以外
     */
    public boolean isDemo(String serial)
    {
        // Index 5 is the first digit of the second group; "1234-0567-8901" counts as a demo.
        String id = serial.substring(5, 6);
        if(id.equals(demoIdString)) {
            return true;
        }
        else {
            return false;
        }
    }

    private Date getLimit(String serial, long instDate)
    {
        //使用可能期間をミリ秒単位でとる（10日単位）
        int n = 0;
        try {
            String a = serial.substring(6, 7);
            n = Integer.parseInt(a);
        }
        catch(NumberFormatException e) {
            setCode(ERROR_UNKNOWN);
        }

        // The value is widened to long before multiplying: digit 3 gives 30 days = 2,592,000,000
        // ms, beyond int's maximum of 2,147,483,647.
        long sabun = n;
        sabun *= 10;//10日単位
        sabun *= 24;//1日24時間
        sabun *= 60;//1時間60分
        sabun *= 60;//1分60秒
        sabun *= 1000;//1 sec = 1000 ms

        //限界となる日時を取得
        long limit = instDate + sabun;
        return new java.util.Date(limit);
    }

    private Date getLimit(String serial)
    {
        Calendar c = Calendar.getInstance();
        int year  = 0;
        int month = 0;
        int day   = 0;

        try {
            //1997年が基準年
            year  = Integer.parseInt(serial.substring(7, 9));
            year += 1997;
            //月は、０から始まる
            month = Integer.parseInt(serial.substring(10, 12));
            month -= 1;
            day  = Integer.parseInt(serial.substring(12));

            // set leaves the time-of-day fields from getInstance, so the limit carries the current
            // clock time.
            c.set(year, month, day);
            return c.getTime();
        }
        catch(NumberFormatException e) {
            setCode(ERROR_UNKNOWN);
            return null;
        }
    }

    /**
     * シリアル番号と認証キーのチェック（まとめ）
     * @param serial シリアル番号
     * @param auth 認証番号
     * @param instDate インストールした日時をミリセコンドで正確に測っている日時をいれる
     * @return true:合格、false:不合格
     */
    public boolean checkSN(String serial, String auth, long instDate)
    {
        // Null inputs return false without setting a code.
        if(serial == null || auth == null) {
            return false;
        }
        //1.数値の一致で確認
        if(!checkSerial(serial, auth)) {
            // Every later step requires this check to pass, which guarantees a 14-character serial
            // for their substring calls; the special serial still needs a matching authorization.
            if(isFormatError()) {
            setCode(ERROR_FORMAT);
            }
            else {
            setCode(ERROR_INVALID_NUMBER);
            }
            return false;
        }

        //2.特殊なシリアル番号?
        if(isSpecialSerial(serial)) {
            return true;//チェックせず
        }

        //3.デモ版か?
        if(!isDemo(serial)) {//デモでなければ、正規品なのでオーケー
            return true;
        }
        //デモのチェック
        Date limitDay  = getLimit(serial, instDate);//期限：日数
        Date limitDate = getLimit(serial);//期限：年月日
        if(limitDay == null || limitDate == null) {
            setCode(ERROR_UNKNOWN);
            return false;
        }
        Date now = new Date();

        boolean b = true;
        // Either limit on its own ends the trial.
        if(now.after(limitDay) || now.after(limitDate)) {
            b = false;
            setCode(ERROR_TRIAL_OVER);
        }
        return b;
    }

    /**
     * シリアル番号と認証キーのチェック（まとめ）
     * <br>シリアル番号が正また間違っているかだけをチェックする。
     * @param serial シリアル番号
     * @param auth 認証番号
     * @return true:合格、false:不合格
     */
    public boolean checkSN(String serial, String auth)
    {
        // Null or malformed input is reported here as ERROR_FORMAT, because SerialAuthFormat
        // rejects it with TcpAuthException.
        boolean b = checkSerial(serial, auth);
        if(b == false) {
            if(isFormatError()) {
                setCode(TcpAuth.ERROR_FORMAT);
            }
            else {
                setCode(TcpAuth.ERROR_INVALID_NUMBER);
            }
        }
        return b;
    }
}
