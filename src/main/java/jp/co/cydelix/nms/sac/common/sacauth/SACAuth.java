/*
 * Keeps the product's license pairs (serial number and authentication key) in the properties file
 * sac.ini under the home directory, and checks them against TcpAuth. readSerialInfo fills
 * serialMap and the header lines from the file. addSerialInfo and deleteSerialInfo change only
 * that map, and writeSerialInfo writes it back, so readSerialInfo must run before any of them and
 * before getSerialMap or isRegistBaseLicense. The isOK methods and getSupportDeviceCount read the
 * file through load, which decodes the one special license's key before any check. Most methods
 * report why they failed through the shared code field, read with getErrorCode, while trialFlag
 * and baseNum carry state between calls.
 */
package jp.co.cydelix.nms.sac.common.sacauth;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACLimitInfo;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;
import jp.co.cydelix.tcpauth.SerialAuthFormat;
import jp.co.cydelix.tcpauth.TcpAuth;

/**
 * ライセンスに関する情報を持つクラス
 */
public class SACAuth implements ILicenseType
{

	/**
	 * Seed for the second TcpAuth check; a serial that passes only with this seed is accepted just
	 * when its first group is the add-license header.
	 */
	static final int SAC1x_SEED = 2406;

	static final int SAC_SEED = 5795;

	// iniファイル先頭のヘッダ行数
	static final int INFO_NUM = 4;

	/**
	 * Highest index plus one for the SerialNumberN/AuthenticationKeyN keys scanned by isOK() and
	 * load, and the most pairs writeSerialInfo writes.
	 */
	static final int MAX_COUNT = 30;

	/**
	 * Used both for the main checkSN instance and for the TcpAuth built with PRODUCT_KEY that
	 * encodes and decodes stored keys; the int constructor replaces it.
	 */
	private int seed = SAC_SEED;

	private int preSeed = SAC1x_SEED;

	public static final String INI_FILE = "sac.ini";

	public static final String SERIAL_KEY = "SerialNumber";

	public static final String AUTH_KEY = "AuthenticationKey";

	public static final String SCRAMBLE = "AppID";

	public static final int TRIAL_MAX_COUNT = 100;

	/**
	 * Serial number to authentication key; null until readSerialInfo, so methods that iterate it
	 * need that call first.
	 */
	HashMap<String, String> serialMap = null;

	/**
	 * Raw first INFO_NUM lines of sac.ini, captured by firstIniRead and written back unchanged by
	 * writeSerialInfo so the header survives a rewrite.
	 */
	String[] iniInfo = new String[INFO_NUM];

	// 基本ライセンスのヘッダ
	final String BASE_LICENSE_HEADER = "4993";

	// アップグレードライセンスのヘッダ
	final String UPGRADE_LICENSE_HEADER = "4996";

	// 追加ライセンスのヘッダ
	final String ADD_LICENSE_HEADER = "4998";

	// サイトライセンスのヘッダ
	final String SITE_LICENSE_HEADER = "4999";

	// ライセンスシンボルチェック用定数
	final String LICENSE_FLAG_20 = "2";

	final String LICENSE_FLAG_50 = "3";

	final String LICENSE_FLAG_100 = "4";

	final String LICENSE_FLAG_500 = "6";

	final String LICENSE_FLAG_1000 = "7";

	/**
	 * The flag is the third character of the second serial group, e.g. "1161" gives "6"; "0" is
	 * recognised only with the add-license header in getSupportDeviceCount.
	 */
	final String LICENSE_FLAG_AWPLUS = "0";

	// サポート最大個数
	final int LICENSE_NUM_20 = 20;

	final int LICENSE_NUM_50 = 50;

	final int LICENSE_NUM_100 = 100;

	final int LICENSE_NUM_500 = 500;

	final int LICENSE_NUM_1000 = 1000;

	final int LICENSE_NUM_UNLIMIT = Integer.MAX_VALUE;

	//	 プロダクトキー
	private String PRODUCT_KEY = "CentreNET(R) SwimAdminCentral\tExample Research Center";

	// AVNMS用ライセンス
	protected static final String AVNMS_LICENSE = "4999-2199-9001";

	public static final String MASK_AUTHKEY = "****-****-****";

	/**
	 * Set by readSerialInfo when any serial's second group is below 1000; readSerialInfo never
	 * sets it back to false, only deleteSerialInfo does; while true, addSerialInfo refuses every
	 * addition.
	 */
	boolean trialFlag = false;

	/**
	 * Count of base, upgrade or site licenses; isOKIniFile raises it only in boot mode, isOK()
	 * resets it at the end and isRegistBaseLicense recounts it from the map.
	 */
	int baseNum = 0;

	// エラーコード
	public static final int ERROR_SUCCESS = 0;

	public static final int ERROR_INVALID_NUMBER = 1;

	public static final int ERROR_TRIAL_OVER = 2;

	public static final int ERROR_FORMAT = 3;

	public static final int ERROR_UNKNOWN = 4;

	public static final int ERROR_INVALID_REGIST_DATA = 5;

	public static final int ERROR_FILE_ACCESS = 6;

	// 基本本ライセンスが複数である
	public static final int ERROR_ADD_BASE_LICENSE = 7;

	// 基本ライセンスを１つも持っていない状態で削除操作を行った
	public static final int ERROR_DELETE_BASE_LICENSE = 8;

	// 基本本ライセンスを登録していない
	public static final int ERROR_NOT_FOUND_BASE_LICENSE = 9;

	// すでにライセンス登録済みである
	public static final int ERROR_ALREADY_ADD_LICENSE = 10;

	// トライアル版に加えようとした
	public static final int ERROR_ADD_LICENSE_TRIAL = 11;

	// 無制限のライセンスを追加しようとした
	public static final int ERROR_ADD_LICENSE_UNLIMITED_LICENSE = 12;

	String fileName;

	public SACAuth()
	{
		init();
	}

	/**
	 * コンストラクタ
	 */
	public SACAuth(int inSeed)
	{
		seed = inSeed;
		init();
	}

	private void init()
	{
		// Swaps the name segment of the key for the running application's name, so keys encoded
		// under one application name decode only under the same name.
		PRODUCT_KEY =
				PRODUCT_KEY.replace(
						"SwimAdminCentral", AtkkApplication.getApplicationName());
		// Path used by load and writeSerialInfo; firstIniRead builds the same path itself.
		fileName =
				SACCommonInfo.getHomeDirPath() + SACCommonInfo.FILE_SEPARATOR + INI_FILE;
	}

	/**
	 * Last error code, set as a side result by most methods; callers read it through getErrorCode
	 * after a false return.
	 */
	int code = 0;

	/**
	 * エラーコードの設定
	 * @param inCode エラーコード
	 */
	void setCode(int inCode)
	{
		code = inCode;
	}

	/**
	 * エラーコードの取得
	 * @return エラーコード
	 */
	int getCode()
	{
		return code;
	}

	public int getErrorCode()
	{
		return getCode();
	}

	public void setErrorCode(int code)
	{
		setCode(code);
	}

	/**
	 * 正しいかを調べる<br>
	 * このIFも変えたほうがいいかも・・・<br>
	 *
	 * 変更するなら最低限、なんでダメなのかがほしい。
	 *
	 * @return
	 */
	public boolean isOK()
	{
		// Checks every pair in the file at start-up: each must pass with the main seed, or with
		// the older seed and be an add license, and exactly one base or site license must be among
		// them.
		boolean ret = true;
		int identifier = 0;
		try {
			Properties prop = new Properties();
			load(prop);
			String sn = prop.getProperty(SERIAL_KEY);
			String ak = prop.getProperty(AUTH_KEY);

			// Falls back to index 0 only when both unindexed keys are absent; when the unindexed
			// pair exists, the loop below starts at index 1, so a SerialNumber0 pair is not
			// checked.
			if (sn == null && ak == null) {
				sn = prop.getProperty(SERIAL_KEY + identifier);
				ak = prop.getProperty(AUTH_KEY + identifier);
			}

			String date = prop.getProperty(SCRAMBLE);
			// No registration date returns false with code SUCCESS, so callers can tell an
			// unregistered file from a bad key.
			if (date == null) {
				// とりあえず
				setCode(ERROR_SUCCESS);
				return false;
			}

			long d = getRegistDate(date);
			TcpAuth ta = new TcpAuth(seed);
			TcpAuth preTa = new TcpAuth(preSeed);

			if (!isOKIniFile(sn, ak, d, ta, true)) {

				if (!(isOKIniFile(sn, ak, d, preTa, true) && isAddLicense(sn))) {

					ret = false;
				}
			}
			identifier++;

			// Stops at the first index where both keys are missing, at the first failed pair, or
			// at MAX_COUNT.
			for (; ret && identifier < MAX_COUNT; identifier++) {
				sn = prop.getProperty(SERIAL_KEY + identifier);
				ak = prop.getProperty(AUTH_KEY + identifier);

				if (sn == null && ak == null) {
					break;
				}

				if (!isOKIniFile(sn, ak, d, ta, true)) {

					if (!(isOKIniFile(sn, ak, d, preTa, true) && isAddLicense(sn))) {

						ret = false;
					}
				}
			}
			// Example: one 4993 serial plus two 4998 serials gives baseNum 1 and passes; two 4993
			// serials give 2 and ERROR_ADD_BASE_LICENSE.
			if (ret) {
				if (baseNum < 1) {
					setCode(ERROR_NOT_FOUND_BASE_LICENSE);
					ret = false;
				}
				else if (baseNum > 1) {
					setCode(ERROR_ADD_BASE_LICENSE);
					ret = false;
				}
			}
			// Reset so the next call counts from zero; the exception path below returns without
			// this reset.
			baseNum = 0;

		}
		catch (Exception e) {
			// Any failure, including a missing file, is reported like a missing date, with code
			// SUCCESS.
			ret = false;
			setCode(ERROR_SUCCESS);
		}

		return ret;
	}

	Long registDate = null;

	/**
	 * Parses the AppID value as epoch milliseconds; a future time or unparsable text sets
	 * ERROR_INVALID_REGIST_DATA and returns 0, and null yields the current time; the result is the
	 * install date passed to checkSN.
	 */
	long getRegistDate(String date) {

		if (date != null) {
			try {
				registDate = Long.valueOf(date);

				Date now = new Date();
				Date inst = new Date(registDate);

				if (inst.after(now)) {
					setCode(ERROR_INVALID_REGIST_DATA);
					return 0;
				}

			} catch (NumberFormatException e) {
				setCode(ERROR_INVALID_REGIST_DATA);
				return 0;
			}
		}
		else {
			Date now = new Date();
			long l = now.getTime();
			registDate = new Long(l);
		}
		if (registDate == null) {
			if (getCode() == ERROR_SUCCESS) {
				// Errorコードが設定されていない
				setCode(ERROR_UNKNOWN);
			}
			return 0;
		}
		return registDate;
	}

	/**
	 * シリアル番号が正しい物かを調べる
	 * @param serialNum シリアル番号
	 * @param authKey 認証コード
	 * @return 結果 true 成功 false 失敗
	 */
	public boolean isOK(String serialNum, String authKey)
	{

		boolean ret = true;

		// A key that does not match the plain format is taken as encoded and decoded with the
		// PRODUCT_KEY instance before checking.
		if (!SerialAuthFormat.checkForm(authKey)) {
			// 暗号化されたキーを復号
			TcpAuth checkTcpAuth = new TcpAuth(seed, PRODUCT_KEY);
			authKey = checkTcpAuth.decode(authKey);
		}

		try {
			Properties prop = new Properties();
			load(prop);

			String date = prop.getProperty(SCRAMBLE);
			long d = getRegistDate(date);

			TcpAuth ta = new TcpAuth(seed);
			// Runs in non-boot mode, so baseNum is untouched and any failure ends as
			// ERROR_INVALID_NUMBER, replacing the code from TcpAuth.
			if (!isOKIniFile(serialNum, authKey, d, ta, false)) {
				TcpAuth preTa = new TcpAuth(preSeed);
				if (!(isOKIniFile(serialNum, authKey, d, preTa, false) && isAddLicense(serialNum))) {
					setCode(ERROR_INVALID_NUMBER);
					ret = false;
				}
			}
		}
		catch (Exception e) {
			// Covers load failing, for example when sac.ini is absent.
			ret = false;
			setCode(ERROR_FILE_ACCESS);
		}
		return ret;
	}

	private boolean isOKIniFile(
		String serialNum, String authKey, long instDate, TcpAuth ta, boolean boot)
	{
		// The TcpAuth error code is copied into code and compared against this class's
		// ERROR_TRIAL_OVER, so both use the same numbering.
		boolean ret = ta.checkSN(serialNum, authKey, instDate);
		if (!ret) {
			int err = ta.getCode();
			if (err == ERROR_TRIAL_OVER && !boot) {
				// ダイアログ用に一時的に対応
				err = ERROR_INVALID_NUMBER;
			}
			setCode(err);
			return ret;
		}

		setCode(ERROR_SUCCESS);

		// 整合性のチェックはここ以外ない？
		if (boot && (isBaseLicense(serialNum) || isSiteLicense(serialNum))) {
			// Only base, upgrade and site serials count toward the single-base rule checked by
			// isOK().
			baseNum++;
		}
		return ret;
	}

	/**
	 * 基本ライセンスまたはサイトライセンスがちょうど１件登録済みかを調べる<br>
	 *
	 * @return　結果
	 */
	public boolean isRegistBaseLicense()
	{
		// 数をカウント
		Set<String> set = serialMap.keySet();
		// Counts from the in-memory map, not the file, so unsaved additions and deletions are
		// included.
		Iterator<String> it = set.iterator();
		baseNum = 0;// カウント初期化
		String serialNum = "";

		while (it.hasNext()) {
			serialNum = it.next();
			if (isBaseLicense(serialNum) || isSiteLicense(serialNum)) {
				baseNum++;
			}
		}
		if (baseNum < 1) {
			setCode(ERROR_NOT_FOUND_BASE_LICENSE);
			return false;
		}
		if (baseNum > 1) {
			setCode(ERROR_ADD_BASE_LICENSE);
			return false;
		}
		return true;
	}

	/**
	 * 基本ライセンスかどうかの判定(１種類のみ登録可)
	 * @param serialNumber シリアル番号
	 * @return true 基本ライセンス false そうでなければ
	 */
	private boolean isBaseLicense(String serialNumber)
	{
		// Upgrade serials are treated as base licenses, so a base and an upgrade together count as
		// two.
		if (checkLicenseHeader(serialNumber, BASE_LICENSE_HEADER)
				|| checkLicenseHeader(serialNumber, UPGRADE_LICENSE_HEADER)) {
			return true;
		}
		return false;
	}

	/**
	 * 追加ライセンスかどうかの判定(複数登録可)
	 * @param serialNumber シリアル番号
	 * @return true
	 */
	private boolean isAddLicense(String serialNumber)
	{
		if (checkLicenseHeader(serialNumber, ADD_LICENSE_HEADER)) {
			return true;
		}
		return false;
	}

	/**
	 * サイトライセンスかどうかの判定(１種類のみ登録可)
	 * @param serialNumber
	 * @return
	 */
	private boolean isSiteLicense(String serialNumber)
	{
		if (checkLicenseHeader(serialNumber, SITE_LICENSE_HEADER)) {
			return true;
		}
		return false;
	}

	private boolean checkLicenseHeader(String serialNumber, String header)
	{
		// Compares only the first "-" group exactly: "4998-1234-5678" matches "4998"; an empty or
		// all-dash serial throws NoSuchElementException and yields false.
		StringTokenizer token = new StringTokenizer(serialNumber, "-");
		try {
			String baseSerialA = token.nextToken();
			if (baseSerialA == null || !baseSerialA.equals(header)) {
				// ヘッダが一致しない
				return false;
			}
		}
		catch (NoSuchElementException e) {
			// 上手く分割出来なかった
			return false;
		}
		return true;
	}

	/**
	 * シリアル番号を取得
	 * @return HashMap
	 */
	public HashMap<String, String> getSerialMap()
	{
		return this.serialMap;
	}

	/**
	 * ライセンス情報をファイルより読み込み、変数に展開する<br>
	 *
	 * @return 結果 成功：true 失敗：false
	 */
	public boolean readSerialInfo()
	{
		// A new map on every call discards unsaved additions and deletions.
		serialMap = new HashMap<String, String>();

		// ini取得
		if (!firstIniRead()) {
			// Also fills iniInfo; a missing or unreadable file ends here.
			setCode(ERROR_FILE_ACCESS);
			return false;
		}

		// iniチェック
		try {
			Properties prop = new Properties();
			load(prop);

			String date = prop.getProperty(SCRAMBLE);
			// Unlike isOK(), a missing registration date counts as a file access error.
			if (date == null) {
				setCode(ERROR_FILE_ACCESS);
				return false;
			}

			String sn = prop.getProperty(SERIAL_KEY);
			String ak = prop.getProperty(AUTH_KEY);

			// Falls back to index 0 when either unindexed key is missing, a looser test than
			// isOK(), which needs both missing.
			if (sn == null || ak == null) {
				sn = prop.getProperty(SERIAL_KEY + 0);
				ak = prop.getProperty(AUTH_KEY + 0);
			}
			if (sn != null && ak != null) {
				// 認証に問題あるかも
				serialMap.put(sn, ak);
			}

			// Reads index 1 upward until the first gap, with no MAX_COUNT bound; a serial repeated
			// at two indices keeps only the later key.
			int licenseCount = 0;
			while (true) {
				if (sn == null || ak == null) {
					break;
				}

				licenseCount++;
				String licenseNumber = String.valueOf(licenseCount);

				sn = prop.getProperty(SERIAL_KEY + licenseNumber);
				ak = prop.getProperty(AUTH_KEY + licenseNumber);

				if (sn == null || ak == null) {
					break;
				}

				// 認証に問題あるかも
				serialMap.put(sn, ak);
			}
		}
		catch (Exception e) {
			setCode(ERROR_FILE_ACCESS);
			return false;
		}

		Set<String> set = serialMap.keySet();
		Iterator<String> it = set.iterator();

		String serialNum = "";
		String tempA = "";
		String tempB = "";
		String tempC = "";
		// おかしーシリアル番号の削除
		while (it.hasNext()) {
			serialNum = it.next();

			StringTokenizer st;
			try {
				// Serials with fewer than three groups are dropped through the iterator, which
				// allows removal while iterating.
				st = new StringTokenizer(serialNum, "-");
				tempA = st.nextToken();
				tempB = st.nextToken();
				tempC = st.nextToken();
			}
			catch (Exception e) {
				it.remove();
				continue;
			}

			if (tempA == null || tempB == null || tempC == null) {
				it.remove();
				continue;
			}

			// 1000未満はトライアル
			int tempNum = Integer.parseInt(tempB);
			// Example: "4993-0100-xxxx" has 100 in its second group, so the set counts as trial; a
			// non-numeric group throws NumberFormatException, which is not caught here.
			if (tempNum < 1000) {
				trialFlag = true;
			}
		}

		setCode(ERROR_SUCCESS);
		return true;
	}

	/**
	 * iniファイルの読み込み処理
	 *
	 * @return true 成功 false 失敗
	 */
	private boolean firstIniRead()
	{
		try {
			FileReader fr =
					new FileReader(
							SACCommonInfo.getHomeDirPath()
									+ SACCommonInfo.FILE_SEPARATOR
									+ INI_FILE);
			BufferedReader br = new BufferedReader(fr);

			// Lines past the end of the file are stored as null.
			for (int n = 0; n < INFO_NUM; n++) {
				iniInfo[n] = br.readLine();
			}

		}
		catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * シリアルナンバーの書き込み(Map～ファイル)<br>
	 *
	 * ライセンスファイルの上書き<br>
	 *
	 * @return 結果 成功：true　　失敗：false
	 */
	public boolean writeSerialInfo()
	{
		try {
			// FileWriter truncates sac.ini, so the whole file is rebuilt from iniInfo and the map.
			FileWriter fw = new FileWriter(fileName);

			// ヘッダー部分の書き込み
			for (int n = 0; n < INFO_NUM; n++) {
				fw.write(iniInfo[n] + SACCommonInfo.LINE_SEPARATOR);
			}

			// 読み込んだシリアルをそのまま書き込む
			Set<String> set = serialMap.keySet();
			Iterator<String> it = set.iterator();

			String serialNum = "";
			String authKey = "";
			int serialCount = 0;

			// 暗号化
			TcpAuth
				checkTcpAuth = new TcpAuth(seed, PRODUCT_KEY);

			// Pairs are renumbered from 0 in map iteration order, so indices can differ from those
			// read, and an unindexed pair is written with an index.
			while (it.hasNext() && serialCount < MAX_COUNT) {

				serialNum = it.next();
				authKey = serialMap.get(serialNum);

				// AVNMSの認証キーは暗号化して保存
				if (checkAVNMS(serialNum)) {
					// Encoded here so that load can decode it on the next read.
					authKey = checkTcpAuth.encode(authKey);
				}

				fw.write(
						SERIAL_KEY + String.valueOf(serialCount) + "=" + serialNum
								+ SACCommonInfo.LINE_SEPARATOR);
				fw.write(
						AUTH_KEY + String.valueOf(serialCount) + "=" + authKey
								+ SACCommonInfo.LINE_SEPARATOR);
				serialCount++;
			}
			// バッファ内容を出力
			fw.flush();

			// 閉じる
			fw.close();
		}
		catch (Exception e) {
			setCode(ERROR_FILE_ACCESS);
			return false;
		}

		return true;
	}

	/**
	 * シリアル番号を追加
	 * @param serial シリアル番号
	 * @param auth 認証コード
	 * @return 結果 true 成功　　false 失敗
	 */
	public boolean addSerialInfo(String serial, String auth)
	{

		if (!SerialAuthFormat.checkForm(auth)) {
			// 暗号化されたキーを復号
			TcpAuth checkTcpAuth = new TcpAuth(seed, PRODUCT_KEY);
			auth = checkTcpAuth.decode(auth);
		}

		// The serial needs at least two "-" groups; otherwise NoSuchElementException propagates to
		// the caller.
		StringTokenizer st = new StringTokenizer(serial, "-");
		String serialA = st.nextToken();
		String serialB = st.nextToken();

		// トライアルライセンスが登録されているならば追加は不可
		if (trialFlag) {
			setCode(ERROR_ADD_LICENSE_TRIAL);
			return false;
		}
		else {
			// Example: "4996-0500-..." gives 500, below 1000, so a trial serial is refused with
			// ERROR_INVALID_NUMBER.
			int numberB = Integer.parseInt(serialB);
			if (numberB < 1000) {
				setCode(ERROR_INVALID_NUMBER);
				return false;
			}
		}

		// 基本ライセンスの判断
		if (serialA.equals(BASE_LICENSE_HEADER) || serialA.equals(UPGRADE_LICENSE_HEADER)) {
			// True means a base already exists, so the new one is refused; false with
			// ERROR_NOT_FOUND_BASE_LICENSE means none exists, so it is allowed; false with any
			// other code, such as more than one base, returns false keeping that code.
			if (isRegistBaseLicense()) {
				setCode(ERROR_ADD_BASE_LICENSE);
				return false;
			}
			else {//基本本ライセンスの登録が一件もない
				if (getErrorCode() == ERROR_NOT_FOUND_BASE_LICENSE) {
					//問題ないエラーコードであるので、他の処理で悪くならないように戻す。
					setCode(ERROR_SUCCESS);
				}
				else {
					return false;
				}
			}
		}

		// Duplicate serials are refused even when the key differs.
		if (serialMap.containsKey(serial)) {
			// すでにライセンス登録されている
			setCode(ERROR_ALREADY_ADD_LICENSE);
			return false;
		}

		//すでに、リミットなしのライセンスを登録しているかどうかチェック
		boolean existUnlimitedLicense = false;
		// Once a base or upgrade license with flag "7" (e.g. second group "1171") or any site
		// license is present, every further addition is refused.
		Iterator<String> it = serialMap.keySet().iterator();
		while (it.hasNext()) {
			String checkedSerial = it.next();
			StringTokenizer token = new StringTokenizer(checkedSerial, "-");
			String baseSerialA = token.nextToken();
			if (baseSerialA.equals(BASE_LICENSE_HEADER) || baseSerialA.equals(UPGRADE_LICENSE_HEADER)) {
				String baseSerialB = token.nextToken();
				String licenseFlag = baseSerialB.substring(2, 3);
				if (licenseFlag.equals(LICENSE_FLAG_1000)) {
					existUnlimitedLicense = true;
					break;
				}
			}
			else if (baseSerialA.equals(SITE_LICENSE_HEADER)) {
				existUnlimitedLicense = true;
				break;
			}
		}
		if (existUnlimitedLicense) {
			setCode(ERROR_ADD_LICENSE_UNLIMITED_LICENSE);
			return false;
		}

		// Changes only the map; writeSerialInfo must run to save it, and the key is not checked
		// with TcpAuth here.
		serialMap.put(serial, auth);
		return true;
	}

	/**
	 * シリアル番号を削除
	 * @param serial シリアル番号
	 * @return 　結果　true :　成功　　false 失敗
	 */
	public boolean deleteSerialInfo(String serial)
	{

		StringTokenizer st = new StringTokenizer(serial, "-");
		String serialA = st.nextToken();
		String serialB = st.nextToken();

		// trialFlag is cleared only when a trial base or upgrade serial is removed; removing a
		// trial add-license serial leaves it set.
		if (serialA.equals(BASE_LICENSE_HEADER) || serialA.equals(UPGRADE_LICENSE_HEADER)) {
			int numberB = Integer.parseInt(serialB);
			if (numberB < 1000) {
				trialFlag = false;
			}
		}
		// Removing a serial that is not in the map changes nothing and still returns true.
		serialMap.remove(serial);
		return true;
	}

	/**
	 * 登録ライセンスから、登録デバイス数の上限を算出する<br>
	 *
	 * @return 結果　登録上限数
	 */
	public int getMaxSupportCount()
	{
		//XMLの設定を読み込む
		SACXMLAccess xmlAccess = new SACXMLAccess();
		xmlAccess.readXML();
		SACLimitInfo limit = xmlAccess.getSACLimitInfo();
		// A value other than -1 from the XML limit settings is returned before any license is
		// looked at.
		if (limit.getMaxManageIPCount() != -1) {
			//-1でない = xmlによる上書き対応
			return limit.getMaxManageIPCount();
		}

		String licenseFlag = "";

		int maxSupportCount = 0;

		try {
			// A null map throws here and the method returns 0.
			serialMap.size();
		}
		catch (Exception e) {
			return 0;
		}
		Set<String> set = serialMap.keySet();
		Iterator<String> it = set.iterator();

		String serialNum = "";
		String serialA = "";
		String serialB = "";

		while (it.hasNext()) {

			serialNum = it.next();

			StringTokenizer st;
			try {
				st = new StringTokenizer(serialNum, "-");
				serialA = st.nextToken();
				serialB = st.nextToken();
			}
			catch (Exception e) {
				continue;
			}

			// Any trial serial returns 100 at once, whatever else is registered; a non-numeric
			// second group throws NumberFormatException out of the method.
			int numberB = Integer.parseInt(serialB);
			if (numberB < 1000) {
				return 100;
			}

			// Example: "4998-1161" gives flag "6" and adds 500; flag "2" adds 20 under any header,
			// and flag "0" or any unlisted flag adds nothing.
			licenseFlag = serialB.substring(2, 3);

			// Site licenses, and base or upgrade licenses with flag "7", set MAX_VALUE; a later
			// addition wraps it negative (MAX_VALUE + 50 < 0), which the check below turns back
			// into MAX_VALUE.
			if (isSiteLicense(serialNum)) {
				maxSupportCount = Integer.MAX_VALUE;
				continue;
			}
			else if (licenseFlag.equals(LICENSE_FLAG_50)) {
				maxSupportCount = maxSupportCount + LICENSE_NUM_50;
				continue;
			}
			else if (licenseFlag.equals(LICENSE_FLAG_100)) {
				maxSupportCount = maxSupportCount + LICENSE_NUM_100;
				continue;
			}
			else if (licenseFlag.equals(LICENSE_FLAG_500)) {
				maxSupportCount = maxSupportCount + LICENSE_NUM_500;
				continue;
			}
			else if (licenseFlag.equals(LICENSE_FLAG_1000)) {
				if (serialA.equals(ADD_LICENSE_HEADER)) {

					maxSupportCount = maxSupportCount + LICENSE_NUM_1000;
					continue;
				}

				if (serialA.equals(BASE_LICENSE_HEADER) || serialA.equals(UPGRADE_LICENSE_HEADER)) {
					maxSupportCount = Integer.MAX_VALUE;
					continue;
				}
			}
			else if (licenseFlag.equals(LICENSE_FLAG_20)) {
				maxSupportCount = maxSupportCount + LICENSE_NUM_20;
			}

		}

		// オーバーフローしている場合も最大値
		if (maxSupportCount < 0 || maxSupportCount > Integer.MAX_VALUE) {
			maxSupportCount = Integer.MAX_VALUE;
		}

		return maxSupportCount;
	}

	/**
	 * AW+対応判定
	 *
	 * @return 結果 True 対応　　False 未対応
	 */
	public boolean isSupportAwPlusLicense()
	{
		boolean resultValue = false;

		// Re-reads the file, replacing serialMap and possibly setting trialFlag.
		if (!readSerialInfo()) {
			return resultValue;
		}

		// トライアル版の場合は無条件
		if (trialFlag) {
			resultValue = true;
		}

		if (!resultValue) {
			Set<String> set = serialMap.keySet();
			Iterator<String> it = set.iterator();

			String serialNum = "";

			// getSupportDeviceCount runs isOK on each pair, so a serial whose key fails the check
			// counts as UNKNOWN and the error code may change.
			while (it.hasNext()) {

				serialNum = it.next();

				// すべてのライセンスをチェック
				if (getSupportDeviceCount(serialNum) == SAC_LICENSE_TYPE.AWPLUS_LICENSE) {
					resultValue = true;
					break;
				}

				// サイトライセンスが有れば対応となる
				if (isSiteLicense(serialNum)) {
					resultValue = true;
					break;
				}
			}
		}

		return resultValue;
	}

	/**
	 * ライセンスの種類を取得する<br>
	 *
	 * @param serialNumber
	 *            チェックするシリアルNo.
	 * @return ライセンスの種類
	 */
	public SAC_LICENSE_TYPE getSupportDeviceCount(String serialNumber)
	{
		SAC_LICENSE_TYPE returnType = SAC_LICENSE_TYPE.UNKNOWN;

		// The key is checked against the file's registration date before the type is judged; a
		// failing key returns UNKNOWN.
		String auth = serialMap.get(serialNumber);
		if (!isOK(serialNumber, auth)) {
			return returnType;
		}

		String serialA = "";
		String serialB = "";

		try {
			StringTokenizer st = new StringTokenizer(serialNumber, "-");
			serialA = st.nextToken();
			serialB = st.nextToken();
		}
		catch (Exception e) {
			return returnType;
		}

		// Any serial whose second group is below 1000 is a trial, whatever its header.
		int numberB = Integer.parseInt(serialB);
		if (numberB < 1000) {
			returnType = SAC_LICENSE_TYPE.TRIAL_DEVICE_100;
			return returnType;
		}

		// ライセンス種別を取得
		String licenseFlag = serialB.substring(2, 3);

		// Flags with no branch here, such as "6" or "0" under a base header, leave the type
		// UNKNOWN; a site serial gets SITE_LICENSE whatever its flag.
		if (serialA.equals(BASE_LICENSE_HEADER) || serialA.equals(UPGRADE_LICENSE_HEADER)) {
			if (licenseFlag.equals(LICENSE_FLAG_20)) { // 20台
				returnType = SAC_LICENSE_TYPE.BASIC_DEVICE_20;
			}
			else if (licenseFlag.equals(LICENSE_FLAG_50)) { // 50台
				returnType = SAC_LICENSE_TYPE.BASIC_DEVICE_50;
			}
			else if (licenseFlag.equals(LICENSE_FLAG_100)) { // 100台
				returnType = SAC_LICENSE_TYPE.BASIC_DEVICE_100;
			}
			else if (licenseFlag.equals(LICENSE_FLAG_1000)) { // 無制限
				returnType = SAC_LICENSE_TYPE.BASIC_DEVICE_UNLIMIT;
			}
		}
		else if (serialA.equals(ADD_LICENSE_HEADER)) {
			if (licenseFlag.equals(LICENSE_FLAG_100)) {
				returnType = SAC_LICENSE_TYPE.ADDITIONAL_DEVICE_100;
			}
			else if (licenseFlag.equals(LICENSE_FLAG_500)) {
				returnType = SAC_LICENSE_TYPE.ADDITIONAL_DEVICE_500;
			}
			else if (licenseFlag.equals(LICENSE_FLAG_1000)) {
				returnType = SAC_LICENSE_TYPE.ADDITIONAL_DEVICE_1000;
			}
			else if (licenseFlag.equals(LICENSE_FLAG_AWPLUS)) {
				// AW-PLUSライセンス
				returnType = SAC_LICENSE_TYPE.AWPLUS_LICENSE;
			}

		}
		else if (serialA.equals(SITE_LICENSE_HEADER)) {
			returnType = SAC_LICENSE_TYPE.SITE_LICENSE;
		}

		return returnType;
	}

	/**
	 * AVNMSかどうかの判断
	 * @param serial シリアルナンバー
	 * @return true:AVNMS　false:通常
	 */
	public static boolean checkAVNMS(String serial)
	{
		boolean ret = false;

		// Exact match against one fixed serial; only that license's key is stored encoded.
		if (serial.equals(AVNMS_LICENSE)) {
			ret = true;
		}

		return ret;
	}

	void load(Properties prop)
		throws Exception
	{
		// Loads sac.ini, then replaces the special license's encoded key with its decoded form
		// inside prop, so callers always see the plain key.
		FileInputStream fi = new FileInputStream(fileName);
		prop.load(fi);
		fi.close();

		// AVNMSの認証キーを復号
		TcpAuth checkTcpAuth = new TcpAuth(seed, PRODUCT_KEY);
		int identifier = 0;
		String sn = prop.getProperty(SERIAL_KEY);
		String ak = prop.getProperty(AUTH_KEY);
		// The unindexed pair is handled first, as isOK() and readSerialInfo read it before the
		// indexed ones.
		if (sn != null && ak != null) {
			if (checkAVNMS(sn)) {
				prop.put(AUTH_KEY, checkTcpAuth.decode(ak));
			}
		}

		// Indexed pairs are handled up to MAX_COUNT, stopping at the first index where both keys
		// are missing.
		for (; identifier < MAX_COUNT; identifier++) {
			sn = prop.getProperty(SERIAL_KEY + identifier);
			ak = prop.getProperty(AUTH_KEY + identifier);

			if (sn == null && ak == null) {
				break;
			}

			if (checkAVNMS(sn)) {
				prop.put(AUTH_KEY + identifier, checkTcpAuth.decode(ak));
			}
		}
	}
}
