/*
 * Extends the serial/key check with error codes and trial handling. checkSN runs the inherited
 * check and records the reason for a failure in code. For demo serials it also rejects the pair
 * once the current time passes either of two limits derived from the serial. encode and decode XOR
 * each character with a byte from keyAt and write or read it as two hex digits. checkSN never
 * resets code, so after a success it still holds any earlier error.
 */
package jp.co.cydelix.tcpauth;

import java.util.Calendar;
import java.util.Date;

/**
 * シリアルと認証キーの認証チェック実装クラス
 *
 */
public class TcpAuth extends CheckSNPair {

	/**
	 * 認証成功を示す定数
	 */
	public static final int ERROR_SUCCESS = 0;
	/**
	 * 認証エラー(異常値)を示す定数
	 */
	public static final int ERROR_INVALID_NUMBER = 1;
	/**
	 * 認証エラー(可用期限切れ)を示す定数
	 */
	public static final int ERROR_TRIAL_OVER = 2;
	/**
	 * 認証エラー(フォーマット異常)を示す定数
	 */
	public static final int ERROR_FORMAT = 3;
	/**
	 * 認証エラー(想定外)を示す定数
	 */
	public static final int ERROR_UNKNOWN = 4;

	private int code = 0;

	/**
	 * A serial equal to this value passes without any trial-limit check once its key matches.
	 */
	private String specialSerial = "0000-0000-0000";
	/**
	 * This is compared with the character at index 5 of the serial, the first digit of the second
	 * group, to mark a demo serial.
	 */
	private String demoIdString = "0";

	/**
	 * コンストラクタ
	 */
	public TcpAuth(){
	}

	/**
	 * コンストラクタ
	 *
	 * @param seed シード値
	 */
	public TcpAuth(int seed){
		super(seed);
	}

	/**
	 * コンストラクタ
	 *
	 * @param seed シード値
	 * @param productKey 認証キーの暗号化に使うプロダクトキー
	 */
	public TcpAuth(int seed, String productKey){
		super(seed);
		// A null product key becomes empty, and keyAt then uses only its position-based byte.
		this.productKey = productKey == null ? "" : productKey;
	}

	private String productKey = "";

	/**
	 * 認証キーを暗号化(プロダクトキーで各文字をXORし16進で表す)
	 *
	 * @param auth 認証キー
	 * @return 暗号化した認証キー(認証キーのフォーマットには一致しない)
	 */
	public String encode(String auth){
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < auth.length(); i++) {
			// Each character becomes two lowercase hex digits. For example, '1' (0x31) at position
			// 0 with no product key is XORed with 0x29 to give "18". Masking with 0xff keeps only
			// the low byte of each character.
			sb.append(String.format("%02x", (auth.charAt(i) ^ keyAt(i)) & 0xff));
		}
		return sb.toString();
	}

	/**
	 * 暗号化した認証キーを復号
	 *
	 * @param value 暗号化した認証キー
	 * @return 認証キー(暗号化した形でない値はそのまま)
	 */
	public String decode(String value){
		// Values that are null, of odd length or already in key format are returned unchanged, so
		// decode can be applied to a stored value whether or not it was encoded.
		if (value == null || value.length() % 2 != 0 || SerialAuthFormat.checkForm(value)) {
			return value;
		}
		StringBuilder sb = new StringBuilder();
		try {
			for (int i = 0; i < value.length() / 2; i++) {
				// Reverses encode pair by pair: "18" at position 0 is 0x18 XOR 0x29 = 0x31, the
				// character '1'.
				sb.append((char) (Integer.parseInt(value.substring(i * 2, i * 2 + 2), 16) ^ keyAt(i)));
			}
		} catch (NumberFormatException nfe) {
			return value;
		}
		return sb.toString();
	}

	private int keyAt(int i){
		// The position byte is 41 for i = 0 and 114 for i = 1. When a product key is set, this
		// byte is also XORed with the key character at i modulo the key length.
		int k = (i * 73 + 41) & 0xff;
		if (productKey.length() > 0) {
			k ^= productKey.charAt(i % productKey.length()) & 0xff;
		}
		return k;
	}

	/**
	 * エラーコードを設定
	 *
	 * @param code エラーコード
	 */
	void setCode(int code){
		this.code = code;
	}

	/**
	 * エラーコード
	 *
	 * @return エラーコード
	 */
	public int getCode(){
		return code;
	}

	/**
	 * 特殊シリアル
	 *
	 * @param serial シリアル
	 */
	private boolean isSpecialSerial(String serial){
		return serial.equals(specialSerial);
	}

	/**
	 * デモ
	 *
	 * @param serial シリアル
	 */
	public boolean isDemo(String serial){
		// checkSN calls this only after the format check has passed, which guarantees the serial
		// is long enough for substring(5,6).
		return serial.substring(5,6).equals(demoIdString);
	}

	/**
	 * 期限チェック
	 *
	 * @param serial シリアル
	 * @param start 基準時刻
	 */
	private Date getLimit(String serial,long start){
		int ilimit = 0;
		try {
			// The digit at index 6 gives the trial length in units of ten days, so 3 means 30 days
			// after start; a non-digit leaves 0 and sets ERROR_UNKNOWN, but a date is still
			// returned.
			ilimit = Integer.parseInt(serial.substring(6,7));
		} catch (NumberFormatException nfe) {
			setCode(ERROR_UNKNOWN);
		}
		return new Date(start + ((long)ilimit * 10 * 24 * 60 * 60 * 1000));
	}

	/**
	 * 期限チェック
	 *
	 * @param serial シリアル
	 */
	private Date getLimit(String serial){
		Calendar cal = Calendar.getInstance();
		int year = 0;
		int month = 0;
		int day = 0;
		try {
			// The year is the two digits at indexes 7-8 plus 1997, the month comes from indexes
			// 10-11 and is made zero-based for Calendar, and the day comes from index 12 onward.
			// Calendar is lenient by default, so out-of-range months or days roll over instead of
			// failing.
			year = Integer.parseInt(serial.substring(7,9)) + 1997;
			month = Integer.parseInt(serial.substring(10,12));
			day = Integer.parseInt(serial.substring(12));
			month = month - 1;
			cal.set(year,month,day);
			return cal.getTime();
		} catch (NumberFormatException nfe) {
			setCode(ERROR_UNKNOWN);
			return null;
		}
	}

	/**
	 * シリアルと認証キーをチェック
	 *
	 * @param serial シリアル
	 * @param auth 認証キー
	 * @param start 基準時刻
	 * @return <code>true</code> 正常の場合<br>
	 *         <code>false</code> 異常の場合
	 */
	public boolean checkSN(String serial,String auth,long start) {

		// Null inputs return false without setting code.
		if (serial == null || auth == null) {
			return false;
		}

		if (!super.checkSerial(serial,auth)) {

			if (isFormatError()) {
				setCode(ERROR_FORMAT);
			} else {
				setCode(ERROR_INVALID_NUMBER);
			}
			return false;
		}
		// Special and non-demo serials succeed without any time check.
		if (isSpecialSerial(serial)) {
			return true;
		} else if (! isDemo(serial)) {
			return true;
		}
		Date limit1 = getLimit(serial, start);
		Date limit2 = getLimit(serial);

		// The relative limit is never null, so this catches a failed parse of the fixed date.
		if (limit1 == null || limit2 == null) {
			setCode(ERROR_UNKNOWN);
			return false;
		}
		Date dt = new Date();
		boolean retc = true;
		// The trial fails if either limit is in the past, so the earlier of the relative deadline
		// and the fixed deadline applies.
		if (dt.after(limit1) || dt.after(limit2)) {
			retc = false;
			setCode(ERROR_TRIAL_OVER);
		}
		return retc;
	}

	/**
	 * シリアルと認証キーをチェック
	 * 
	 * @param serial シリアル
	 * @param auth 認証キー
	 * @return <code>true</code> 正常の場合<br>
	 *         <code>false</code> 異常の場合
	 */
	public boolean checkSN(String serial,String auth) {
		// Runs the same key and format check but skips the demo and time rules.
		boolean retc = super.checkSerial(serial, auth);
		if (!retc) {
			if (isFormatError()) {
				setCode(ERROR_FORMAT);
			} else {
				setCode(ERROR_INVALID_NUMBER);
			}
		}
		return retc;
	}

}
