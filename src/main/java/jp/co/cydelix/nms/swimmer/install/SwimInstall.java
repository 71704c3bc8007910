package jp.co.cydelix.nms.swimmer.install;

import java.util.Date;

import jp.co.cydelix.tcpauth.CheckSNPair;
import jp.co.cydelix.tcpauth.SerialAuthFormat;
import jp.co.cydelix.tcpauth.TcpAuth;

/**
 * SWIMインストール最終版用データ変換プログラム。
 * SWIM最終版（Ver.2.x）のシリアル番号と認証キーを、Ver.1.xのシリアル番号と
 * 認証キーから生成する。
 * 入力は、Ver.1.xのシリアル番号と認証キーで、出力は最終版のシリアル番号と
 * 認証キーである。入力の認証にはシード SEED_V2 を、出力の認証キー生成には
 * シード SEED_V3 を使用する。
 * <p>
 * このクラスはメイン関数を持たない。
 */
public class SwimInstall extends CheckSNPair {

	/* エラーコード */
	public static final int ERROR_SUCCESS		= 0;	// 正常終了。
	public static final int ERROR_INVALID_NUMBER	= 1;	// S/Nキー認証誤り。
	public static final int ERROR_TRIAL_OVER	= 2;	// お試し期間が過ぎました。(未使用)
	public static final int ERROR_FORMAT		= 3;	// S/Nのフォーマットが間違っています。
	public static final int ERROR_UNKNOWN		= 4;	// 不明エラー
	public static final int ERROR_PRODUCT		= 5;	// 指定SNはSwim Ver.1のSNではありません。
	public static final int ERROR_LICENSE		= 6;	// 指定SNに対応する新ライセンスがありません。
	public static final int ERROR_TRIAL_NUMBER	= 7;	// 指定SNはお試し版のSNです。

	/* フォーマット関係 */
	private static final int LEN_FORMAT = 14;	// シリアル番号、認証キーの長さ
	private static final int SEP_1      = 4;	// 番号区切り位置
	private static final int SEP_2      = 9;	// 番号区切り位置
	private static final int NUM_1      = 0;	// SN若番(1 of 12)
	private static final int NUM_2      = 1;	// SN若番(2 of 12)
	private static final int NUM_3      = 2;	// SN若番(3 of 12)
	private static final int NUM_4      = 3;	// SN若番(4 of 12)
	private static final int NUM_5      = 5;	// SN若番(5 of 12)
	private static final int NUM_6      = 6;	// SN若番(6 of 12)
	private static final int NUM_7      = 7;	// SN若番(7 of 12)
	private static final int NUM_8      = 8;	// SN若番(8 of 12)
	private static final int NUM_9      = 10;	// SN若番(9 of 12)
	private static final int NUM_10     = 11;	// SN若番(10 of 12)
	private static final int NUM_11     = 12;	// SN若番(11 of 12)
	private static final int NUM_12     = 13;	// SN若番(12 of 12)

	/* シード関係 */
	private static final int SEED_V2 = 0x0074;	// Ver.1認証用シード
	private static final int SEED_V3 = 0x0250;	// 最終版認証用シード


	private int code = ERROR_SUCCESS;


	/**
	 * シリアル番号、認証キー、シードの判定を行う。<br>
	 * 正しければtrueが返る。
	 *
	 * @param serial		シリアル番号の文字列
	 * @param auth			認証キーの文字列
	 * @param seed			シード値
	 * @return				正しければtrue
	 * @see SwimInstall#check(String serial, String auth)
	 */
	public boolean check(String serial, String auth, int seed) {

		setErrorCode(ERROR_SUCCESS);

		// フォーマットチェック
		if (!checkForm(serial) || !checkForm(auth)) {
			setErrorCode(ERROR_FORMAT);
		}
		else {
			TcpAuth tcpAuth = new TcpAuth(seed);

			if(!tcpAuth.checkSN(serial, auth)) {
				setErrorCode(tcpAuth.getCode());
			}
		}
		return good();
	}

	/**
	 * シリアル番号と認証キーの判定を行う。<br>
	 * 正しければtrueが返る。
	 *
	 * @param serial		シリアル番号の文字列
	 * @param auth			認証キーの文字列
	 * @return				正しければtrue
	 * @see SwimInstall#check(String serial, String auth, int seed)
	 */
	public boolean check(String serial, String auth) {
		return check(serial, auth, SEED_V3);
	}

	/**
	 * シリアル番号、認証キーのフォーマットが正しいかチェック。<br>
	 * 正しければtrueが返る。
	 *
	 * @param serial		シリアル番号の文字列
	 * @return				正しければtrue
	 */
	public boolean checkForm(String serial) {
		try {
			SerialAuthFormat format = new SerialAuthFormat(serial);
			return true;

		}
		catch(Exception e) {
			// フォーマットが間違っている。
			return false;
		}
	}

	/**
	 * シリアル番号がパターンに一致するか判定。<br>
	 * パターン中の'x'は任意の文字に一致する。一致すればtrueが返る。
	 *
	 * @param serial		シリアル番号の文字列
	 * @param srlPtn		シリアル番号のパターン文字列
	 * @return				一致すればtrue
	 */
	private boolean checkProduct(String serial, String srlPtn) {
		boolean ret = true;

		for (int i = 0; i < LEN_FORMAT; i++) {
			if (i != SEP_1 && i != SEP_2) {
				char s = serial.charAt(i);
				char p = srlPtn.charAt(i);
				if (!((s == '-' && p == '-') ||
					  p == 'x' ||
					  s == p)) {
					ret = false;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * 12桁シリアル番号SWIM ATを最終版へ変換。
	 *
	 * @param serial		シリアル番号の文字列
	 */
	private void convAT(char[] serial) {
		serial[3] = '6';
		serial[5] = '3';
		serial[6] = '0';
		serial[10] = '0';
	}

	/**
	 * 12桁シリアル番号SWIM EXを最終版へ変換。
	 *
	 * @param serial		シリアル番号の文字列
	 */
	private void convEX(char[] serial) {

		char dummy = serial[6];
		serial[3] = '6';
		serial[5] = '3';
		serial[6] = '0';
		serial[10] = '0';
	}

	/**
	 * 12桁シリアル番号SWIM NSを最終版へ変換。
	 *
	 * @param serial		シリアル番号の文字列
	 */
	private void convNS(char[] serial) {

		serial[3] = '6';
		serial[5] = '3';
		serial[6] = '0';
		serial[10] = '0';
	}



	/**
	 * 12桁シリアル番号SWIM Ver.1 EXを最終EX版へ変換。
	 *
	 * @param serial		シリアル番号の文字列
	 */
	private void convV1ToV2EX(char[] serial) {

		serial[3] = '6';
		serial[5] = '3';
		serial[6] = '0';
	}

	/**
	 * 12桁シリアル番号SWIM Ver.1 Fullを最終Full版へ変換。
	 *
	 * @param serial		シリアル番号の文字列
	 */
	private void convV1ToV2Full(char[] serial) {

		serial[5] = '3';
		serial[6] = '0';
		serial[10] = '1';
	}

	/**
	 * 12桁シリアル番号SWIM Ver.1 L3を最終L3版へ変換。
	 *
	 * @param serial		シリアル番号の文字列
	 */
	private void convV1ToV2L3(char[] serial) {

		serial[5] = '3';
		serial[6] = '0';
		serial[10] = '3';
	}

	/**
	 * 12桁シリアル番号SWIM Ver.1 MCを最終MC版へ変換。
	 *
	 * @param serial		シリアル番号の文字列
	 */
	private void convV1ToV2MC(char[] serial) {

		serial[5] = '3';
		serial[6] = '0';
		serial[10] = '4';
	}

	/**
	 * 12桁シリアル番号SWIM Ver.1 NSを最終NS版へ変換。
	 *
	 * @param serial		シリアル番号の文字列
	 */
	private void convV1ToV2NS(char[] serial) {

		serial[5] = '3';
		serial[6] = '0';
		serial[10] = '1';
	}

	/**
	 * 12桁シリアル番号SWIM Ver.1 Upgrade版を最終Upgrade版へ変換。
	 *
	 * @param serial		シリアル番号の文字列
	 */
	private void convV1ToV2UpgFull(char[] serial) {

		serial[5] = '3';
		serial[6] = '0';
		serial[10] = '2';
	}

	/**
	 * シリアル番号とシード値から認証キーを生成。
	 * 数値でないシリアル番号の場合は空文字列を返す。
	 *
	 * @param serial		シリアル番号の文字列
	 * @param seed			シード値
	 * @return				認証キーの文字列
	 */
	private String convert(String serial, int seed) {

		String key = "";

		try {
			int seN = Integer.parseInt(serial.substring(NUM_1, SEP_1));
			int seT = Integer.parseInt(serial.substring(NUM_5, SEP_2));
			int seH = Integer.parseInt(serial.substring(NUM_9));

			init_random(
				((seN + seT + seH + seed) & (getMaxRand() - 1)));

			int r1 = seN ^ random();
			int r2 = seT ^ random();
			int r3 = seH ^ random();

			int k1 = (r1 & 0xff00) + (r2 & 0x00f0) + (r3 & 0x000f);
			int k2 = (r2 & 0xff00) + (r3 & 0x00f0) + (r1 & 0x000f);
			int k3 = (r3 & 0xff00) + (r1 & 0x00f0) + (r2 & 0x000f);

			k1 %= 10000;
			k2 %= 10000;
			k3 %= 10000;

			StringBuffer buf = new StringBuffer();
			buf.append(String.valueOf(k1 + 10000).substring(1));
			buf.append("-");
			buf.append(String.valueOf(k2 + 10000).substring(1));
			buf.append("-");
			buf.append(String.valueOf(k3 + 10000).substring(1));

			key = buf.toString();

		}
		catch(NumberFormatException e) {}

		return key;
	}

	/**
	 * Swim Ver.1で入力したシリアル番号と認証キーから、Swim最終版のシリアル番号と
	 * 認証キーを生成。
	 *
	 * @param serialV1		バージョン１のシリアル番号の文字列
	 * @param authV1		バージョン１の認証キーの文字列
	 * @param out_serial	変換後のSwim最終版のシリアル番号の文字列
	 * @param out_auth		変換後のSwim最終版の認証キーの文字列
	 * @return				変換成功判定(true:変換成功)
	 */
	public boolean convert(String serialV1, String authV1,
			StringBuffer out_serial, StringBuffer out_auth) {

		int errcode = ERROR_SUCCESS;

		if (checkForm(serialV1) && checkForm(authV1)) {
			if (isTrial(serialV1)) {
				errcode = ERROR_TRIAL_NUMBER;
			}
			else if (!check(serialV1, authV1, SEED_V2)) {
				errcode = ERROR_INVALID_NUMBER;
			}
			else {
				try {
					int len = serialV1.length();
					char[] cbuf = new char[len];

					serialV1.getChars(0, len, cbuf, 0);

					if (checkProduct(serialV1, "2923-20xx-0xxx")) {
						convEX(cbuf);
					}
					else if (checkProduct(serialV1, "2953-20xx-0xxx")) {
						convNS(cbuf);
					}
					else if (checkProduct(serialV1, "2903-20xx-0xxx")) {
						convAT(cbuf);
					}
					else if ((checkProduct(serialV1, "2926-20xx-2xxx")) ||
							 (checkProduct(serialV1, "2926-20xx-3xxx")) ||
							 (checkProduct(serialV1, "2926-20xx-4xxx"))) {
						convV1ToV2EX(cbuf);
					}
					else if (checkProduct(serialV1, "2906-20xx-2xxx")) {
						convV1ToV2L3(cbuf);
					}
					else if (checkProduct(serialV1, "2906-20xx-3xxx")) {
						convV1ToV2MC(cbuf);
					}
					else if (checkProduct(serialV1, "2956-20xx-0xxx")) {
						convV1ToV2NS(cbuf);
					}
					else if (checkProduct(serialV1, "2906-20xx-0xxx")) {
						convV1ToV2Full(cbuf);
					}
					else if (checkProduct(serialV1, "2906-20xx-1xxx")) {
						convV1ToV2UpgFull(cbuf);
					}
					else if (checkProduct(serialV1, "29xx-xxxx-xxxx")) {
						errcode = ERROR_LICENSE;
					}
					else {
						errcode = ERROR_PRODUCT;
					}

					if (errcode == ERROR_SUCCESS) {
						out_serial.delete(0, out_serial.length());
						out_serial.append(cbuf);

						String key = convert(out_serial.toString(),
								SEED_V3);

						if (key.length() == LEN_FORMAT) {
							out_auth.delete(0, out_auth.length());
							out_auth.append(key);
						}
						else {
							errcode = ERROR_UNKNOWN;
						}
					}
				}
				catch (IndexOutOfBoundsException e) {
					errcode = ERROR_UNKNOWN;
				}
			}
		}
		else {
			errcode = ERROR_FORMAT;
		}

		setErrorCode(errcode);
		return good();
	}

	/**
	 * アプリケーションＩＤを、現在時刻を用いて取得。
	 *
	 * @return				アプリケーションID
	 */
	public long getAppID() {
		Date date = new Date();
		return date.getTime();
	}

	/**
	 * 判定結果のエラーコードを取得。
	 *
	 * @return				エラーコード
	 */
	public int getErrorCode() {
		return code;
	}

	/**
	 * エラーコードが正常終了したか判定。<br>
	 * 正常終了したらtrueが返る。
	 *
	 * @return				正常終了判定(true:正常終了)
	 */
	boolean good() {
		return (getErrorCode() == ERROR_SUCCESS);
	}

	/**
	 * シリアル番号からお試し版ライセンスかどうかを判定。<br>
	 * お試し版ライセンスの場合は true が返る。
	 * @param serial		シリアル番号の文字列
	 * @return				お試し版判定(true:お試し版)
	 */
	public boolean isTrial(String serial) {
		TcpAuth tcpAuth = new TcpAuth(SEED_V3);
		return tcpAuth.isDemo(serial);
	}

	/**
	 * エラーコードを設定。<br>
	 * @param e_code		エラーコード
	 */
	public void setErrorCode(int e_code) {
		code = e_code;
	}
}
