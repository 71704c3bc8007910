/*
 * Decides how device-login code should treat one device model, keyed on the model name held in
 * defineMachineName. Each check method compares that name, by exact and case-sensitive
 * String.equals, against a model list stored in a static field. Each list is built the first time
 * its getter runs and is then shared by every instance, so the first call fills it and later calls
 * reuse it. Telnet credentials change from the superclass values only for AR260S. Supported-device
 * lists are filtered through the AW+ license check in SACAuth, and the instance also carries an
 * AW+ hostname and stack IDs that callers set.
 */
package jp.co.cydelix.nms.sac.deviceinfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.common.sacauth.SACAuth;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;

/**
 * Overrides only the two Telnet credential getters of SACLoginDefine and adds the rest.
 * Per-instance state is defineMachineName plus the AW+ hostname and stack IDs. Every model list
 * and login-command list is static, so all instances see the same lists.
 */
public class SACLoginInfoManager extends SACLoginDefine {

	//種別
	public static final String MACHINE_NAME_SB = "AT-SB";
	/**
	 * Model constants only work if they equal defineMachineName character for character, since
	 * every comparison uses exact equals. Several of them, such as 9424T/SP, VX811R and AR300,
	 * also appear as plain literals inside the lists below, so changing a constant does not change
	 * those lists.
	 */
	public static final String MACHINE_NAME_AR300 = "AR300";
	/**
	 * Package-private, unlike the public constants around it, so only classes in this package can
	 * reference these two names.
	 */
	static final String MACHINE_NAME_8324 = "8324";
	static final String MACHINE_NAME_8424 = "8424";
	/**
	 * Only this exact value triggers the AR260S user-name and password overrides. "AR260S V2" is a
	 * different string, so it gets the superclass credentials.
	 */
	public static final String MACHINE_NAME_AR260S = "AR260S";
	//サポートするAR260S Version
	public static final String MACHINE_NAME_AR260SV2 = "AR260S V2";
	public static final String MACHINE_NAME_9424TSP = "9424T/SP";
	public static final String MACHINE_NAME_9408LCSP = "9408LC/SP";
	public static final String MACHINE_NAME_9424TSP_E = "9424T/SP-E";
	public static final String MACHINE_NAME_9424TSXP_E = "9424Ts/XP-E";
	public static final String MACHINE_NAME_9424T = "9424T";
	public static final String MACHINE_NAME_VX811R = "VX811R";
	/**
	 * Lower-case x matters: "X3112" would not equal this constant under the case-sensitive
	 * comparisons used here.
	 */
	public static final String MACHINE_NAME_X3112 = "x3112";

	//AR260Sパスワード付加文字列
	static final String ADD_AR260S_PASSWORD_STRING = "arbox";
	//AR260Sログインユーザ名
	static final String TELNET_LOGIN_USERNAME_AR260S = "sac";

	//show config 終了文字
	static final String SHOW_CONFIG_END_STRING = "---End of file";

	//9424 "More"文字列
	static final String MORE_9424_STRING = "--More-- <Space> = next page, <CR> = one line, C = continuous, Q = quit";
	//9424 showconfig <SPACE>の際に削除する文字列。
	static final String ESCAPE_9424 = "\r                                                                       \r";

	//エスケープ文字を削除する装置のリスト
	static Vector<String> escapeDeviceList = null;
	//リブート時に、yesをいれる機種のリスト
	static Vector<String> rebootReplyDeviceList = null;
	//再ログインまで時間が必要な機種リスト
	static Vector<String> rebootReLoginWaitDeviceList = null;
	//FTPのファイル存在チェックにshow fileコマンド使用する機種リスト
	static Vector<String> useShowFfileCheckDeviceList = null;
	//show config の実行時に、Secureモードへの移行後に一定時間待たない機種のリスト
	static Vector<String> notSupportSecureDelayDeviceList = null;
	//Alaxala装置のリスト
	static List<String> supportAlaxalaDeviceList = null;
	//Alaxala login Command
	static List<String> loginCommandAlaxala = null;
	//Alaxala 不要文字列
	static List<String> alaxalaUnnecessaryStringList = null;
	//ExtremeWare装置のリスト
	static List<String> supportExtremeWareDeviceList = null;
	//ExtremeXos装置のリスト
	static List<String> supportExtremeXosDeviceList = null;
	//AwPlus装置のリスト
	static List<String> supportAwPlusDeviceList = null;
	//AwPlus2装置のリスト
	static List<String> supportAwPlus2DeviceList = null;
	//Awplus Login Command
	static List<String> loginCommandAwPlus = null;

	/**
	 * Starts as "", so getAwPlusHostName returns an empty string rather than null until a caller
	 * stores a hostname.
	 */
	private String awPlusHostName = "";
	/**
	 * Stays null until setAwPlusStackIds is called. The setter keeps the caller's list object
	 * itself, not a copy of it.
	 */
	private ArrayList<String> awPlusStackIds = null;
	//データ定義装置
	String defineMachineName = "";
	//AwPlus stackコマンド
	public static final String AWPLUS_SHOW_STACK = "show stack";
	//eatosのリスト
	static List<String> supportEatosDeviceList = null;
	//AT装置のリスト
	static List<String> supportAtiAwPlusDeviceList = null;

	/**
	 * コンストラクタ
	 */
	public SACLoginInfoManager(){
		// Assigns the static field from its own lazy getter, which already writes that field. The
		// net effect is that the escape list is built when the first instance is created. The
		// other lists stay null until their getter or check method is first called.
		escapeDeviceList = getEscapeDevicelist();
	}

	/**
	 * 装置種別を取得します。
	 * @return String
	 * データ定義が登録されている装置種別を返却
	 */
	public String getDefineMachineName() {
		// Returns "" until setDefineMachineName is called, and with "" every membership check
		// below returns false because no list holds an empty name.
		return this.defineMachineName;
	}
	/**
	 * 装置種別を設定します。
	 * @param defineMachineName
	 * データ定義が登録されている装置種別を設定
	 */
	public void setDefineMachineName(String defineMachineName) {
		// Takes the value as given. It must not be null before the Telnet credential getters run,
		// because they call equals on this field. The list checks call equals on the list entry
		// instead, so they return false for null.
		this.defineMachineName = defineMachineName;
	}

	/* (非 Javadoc)
	 * TELNET ログインユーザ名を取得します。
	 * @see jp.co.cydelix.nms.sac.definedata.SACLoginDefine#getTelnetLoginName()
	 */
	@Override
	public String getTelnetLoginName(){

		// Exact match on the AR260S constant only. Any other model, including "AR260S V2", falls
		// through to the superclass user name.
		if(this.defineMachineName.equals(MACHINE_NAME_AR260S)){
			return TELNET_LOGIN_USERNAME_AR260S;
		}
		// Every model other than AR260S gets the user name defined by SACLoginDefine unchanged.
		return super.getTelnetLoginName();

	}

	/* (非 Javadoc)
	 * TELNET ログインパスワードを取得します。
	 * @see jp.co.cydelix.nms.sac.definedata.SACLoginDefine#getTelnetLoginPassword()
	 */
	@Override
	public String getTelnetLoginPassword(){

		if(this.defineMachineName.equals(MACHINE_NAME_AR260S)){
			// Appends the fixed AR260S suffix to whatever the superclass returns. For example, a
			// base password "abc" becomes "abc" followed by the suffix. Other models get the base
			// password as is.
			return super.getTelnetLoginPassword()+ADD_AR260S_PASSWORD_STRING;
		}
		return super.getTelnetLoginPassword();

	}

	/**
	 * 該当装置がエスケープ文字を削除する機種かどうかを判別します。<br>
	 * （該当の機種はエスケープ文字を削除する。<br>
	 * @return boolean<br>
	 * true:エスケープ文字を削除する。 false:削除しない
	 */
	public boolean useDeleteEscape(){

		// Goes through the getter, which builds the list if the static field is still null. This
		// local variable shadows the static field of the same name.
		Vector<String> escapeDeviceList = getEscapeDevicelist();

		// Linear scan that returns on the first exact, case-sensitive match. For example, "GS908M
		// V2" returns true while "gs908m v2", an unlisted model or an empty name falls through to
		// false.
		for(int n=0; n < escapeDeviceList.size(); n++){
			String tempMachineName = escapeDeviceList.elementAt(n);
			if(tempMachineName.equals(this.defineMachineName)){
				//対象の機種であるので、trueを返却
				return true;
			}
		}
		// Reached when no entry matched, including when the list is empty.
		return false;
	}

	/**
	 * 該当装置のリブートコマンド実行後の問い合わせに対してyesを入れるか否かを判別します。<br>
	 * @return boolean<br>
	 * true:yes false:yesは入れず、リブートを実行
	 */
	public boolean useRebootYesCommand(){
		// Same scan as useDeleteEscape, against the reboot-reply list. For example, "x908" returns
		// true and "AR300" returns false.
		Vector<String> rebootReplyDeviceList = getRebootReplyDeviceList();
		for(int n=0; n < rebootReplyDeviceList.size(); n++){
			String tempMachineName = rebootReplyDeviceList.elementAt(n);
			if(tempMachineName.equals(this.defineMachineName)){
				//対象の機種であるので、trueを返却
				return true;
			}
		}
		return false;
	}

	/**
	 * 該当装置のリブートコマンド実行後、起動時間を待ってからログインするかどうかを判別します。<br>
	 * @return boolean<br>
	 * true:待つ false:待たない
	 */
	public boolean waitReLogin(){
		// Same scan against the re-login wait list. For example, "IA810M" returns true, while
		// "x908", which is only in the reboot-reply list, returns false.
		Vector<String> rebootReLoginWaitDeviceList = getRebootReLoginWaitDeviceList();
		for(int n=0; n < rebootReLoginWaitDeviceList.size(); n++){
			String tempMachineName = rebootReLoginWaitDeviceList.elementAt(n);
			if(tempMachineName.equals(this.defineMachineName)){
				//対象の機種であるので、trueを返却
				return true;
			}
		}
		return false;
	}

	/**
	 * 該当装置がFTPでの存在チェックで「Show file」を使用するかを判別します。<br>
	 *
	 * @return boolean<br>
	 * true:チェックに「Show file」を使用する false:使用しない
	 */
	public boolean useShowFfileCheckCommand(){
		// Same scan against the FTP check list. The AR300 constant's value "AR300" returns true,
		// but "AR300 " with a trailing space does not.
		Vector<String> useShowFfileCheckDeviceList = getUseShowFfileCheckDeviceList();
		for(int n=0; n < useShowFfileCheckDeviceList.size(); n++){
			String tempMachineName = useShowFfileCheckDeviceList.elementAt(n);
			if(tempMachineName.equals(this.defineMachineName)){
				//対象の機種であるので、trueを返却
				return true;
			}
		}
		return false;
	}

	/**
	 * 該当装置がshow configの実行時に、Secureモードへの移行後に一定時間待たない機種かを判別します。<br>
	 *
	 * @return boolean<br>
	 * true:待たない機種 false:待つ機種
	 */
	public boolean isNotSupportSecureDelayFunction(){
		// The sense is inverted: true means the model skips the wait after entering secure mode.
		// For example, "VX811R", the MACHINE_NAME_VX811R value, returns true, and a model not
		// listed returns false, meaning it waits.
		Vector<String> notSupportSecureDelayDeviceList = getNotSupportSecureDelayDeviceList();
		for (int n = 0; n < notSupportSecureDelayDeviceList.size(); n++) {
			String tempMachineName = notSupportSecureDelayDeviceList.elementAt(n);
			if (tempMachineName.equals(this.defineMachineName)) {
				// 対象の機種であるので、trueを返却
				return true;
			}
		}
		return false;
	}

	/**
	 * 該当装置がAlaxalaか判別します。<br>
	 * @return boolean<br>
	 * true:対象の機種 false:対象外
	 */
	public boolean isSupportdAlaxalaDevice(){
		// Matches only the five SB-… models built in getSupportAlaxalaDeviceList.
		List<String> supportAlaxalaDeviceList = getSupportAlaxalaDeviceList();
		for(int i = 0; i < supportAlaxalaDeviceList.size(); i++){
			String tempMachineName = supportAlaxalaDeviceList.get(i);
			if(tempMachineName.equals(this.defineMachineName)){
				//対象の機種であるので、trueを返却
				return true;
			}
		}
		return false;
	}

	/**
	 * 該当装置がExtremeか判断します。<br>
	 * @return boolean<br>
	 * true:対象の機種 false:対象外
	 */
	public boolean isSupportdExtremeDevice(){
		// Union of the two Extreme lists. "Summit48i" is true through the ExtremeWare list and
		// "X250e-48p" through the XOS list. Because || short-circuits, the XOS list is built and
		// scanned only when the ExtremeWare check fails.
		if(isSupportdExtremeWareDevice() || isSupportdExtremeXosDevice()){
			return true;
		}
		return false;
	}

	/**
	 * 該当装置がExtremeWareか判断します。<br>
	 * @return boolean<br>
	 * true:対象の機種 false:対象外
	 */
	public boolean isSupportdExtremeWareDevice(){
		// Scans the two-entry ExtremeWare list, so only "Summit5iTx" and "Summit48i" return true.
		List<String> supportExtremeWareDeviceList = getSupportExtremeWareDeviceList();
		for(int i = 0; i < supportExtremeWareDeviceList.size(); i++){
			String tempMachineName = supportExtremeWareDeviceList.get(i);
			if(tempMachineName.equals(this.defineMachineName)){
				//対象の機種であるので、trueを返却
				return true;
			}
		}
		return false;
	}

	/**
	 * 該当装置がExtremeXosか判断します。<br>
	 * @return boolean<br>
	 * true:対象の機種 false:対象外
	 */
	public boolean isSupportdExtremeXosDevice(){
		// Scans the three-entry XOS list. None of its models is in the ExtremeWare list, so at
		// most one of the two Extreme checks is true for any model.
		List<String> supportExtremeXosDeviceList = getSupportExtremeXosDeviceList();
		for(int i = 0; i < supportExtremeXosDeviceList.size(); i++){
			String tempMachineName = supportExtremeXosDeviceList.get(i);
			if(tempMachineName.equals(this.defineMachineName)){
				//対象の機種であるので、trueを返却
				return true;
			}
		}
		return false;
	}


	/**
	 * 該当装置がAW+対象かどうかを返します。<br>
	 * @return boolean<br>
	 * true:対象の機種 false:対象外
	 */
	public boolean isSupportdAwPlusDevice(){
		// The AW+ list contains every model in the AW+2 and ATI AW+ lists. So a true from
		// isSupportedAwPlus2Device or isSupportedAtiAwPlusDevice always means true here too, but
		// not the other way round.
		List<String> supportAwPlusDeviceList = getSupportAwPlusDeviceList();
		for(int i = 0; i < supportAwPlusDeviceList.size(); i++){
			String tempMachineName = supportAwPlusDeviceList.get(i);
			if(tempMachineName.equals(this.defineMachineName)){
				//対象の機種であるので、trueを返却
				return true;
			}
		}
		return false;
	}

	/**
	 * 該当装置がAW+2対象かどうかを返します。<br>
	 * @return boolean<br>
	 * true:対象の機種 false:対象外
	 */
	public boolean isSupportedAwPlus2Device(){
		// True only for the x200 and x210 models, each of which is also an AW+ model.
		List<String> supportAwPlus2DeviceList = getSupportAwPlus2DeviceList();
		for(int i = 0; i < supportAwPlus2DeviceList.size(); i++){
			String tempMachineName = supportAwPlus2DeviceList.get(i);
			if(tempMachineName.equals(this.defineMachineName)){
				//対象の機種であるので、trueを返却
				return true;
			}
		}
		return false;
	}

	/**
	 * 該当装置がEatosかどうかを返します。<br>
	 * @return boolean<br>
	 * true:対象の機種 false:対象外
	 */
	public boolean isSupportedEatosDevice(){
		// The list holds only "ARX640S", which is not in any AW+ list.
		List<String> supportEatosDeviceList = getSupportEatosDeviceList();
		for(int i = 0; i<supportEatosDeviceList.size(); i++){
			String tempMachineName = supportEatosDeviceList.get(i);
			if(tempMachineName.equals(this.defineMachineName)){
				return true;
			}
		}
		return false;
	}

	/**
	 * 該当装置がAti(Aw+)装置かどうかを返します。<br>
	 * @return boolean<br>
	 * true:対象の機種 false:対象外
	 */
	public boolean isSupportedAtiAwPlusDevice(){
		// True for the AT-8100 and AT-9000 models. These also pass isSupportdAwPlusDevice, but not
		// isSupportedAwPlus2Device.
		List<String> supportAtiAwPlusDeviceList = getSupportAtiAwPlusDeviceList();
		for(int i = 0; i<supportAtiAwPlusDeviceList.size(); i++){
			String tempMachineName = supportAtiAwPlusDeviceList.get(i);
			if(tempMachineName.equals(this.defineMachineName)){
				return true;
			}
		}
		return false;
	}

	/**
	 * 該当装置のエスケープ文字を削除する装置リストを取得します。<br>
	 * @return Vector
	 * 該当の装置リスト
	 */
	static Vector<String> getEscapeDevicelist(){

		// Built once on the first call and kept in the static field. Later calls from any instance
		// return that same Vector, so anything a caller adds to or removes from the returned
		// object affects every later check.
		if(escapeDeviceList==null){

			escapeDeviceList = new Vector<String>();

			// Order within the list does not change any result, since the check methods only test
			// whether the name is present.
			escapeDeviceList.addElement("FS808M");
			escapeDeviceList.addElement("FS816M");
			escapeDeviceList.addElement("GS908M");
			escapeDeviceList.addElement("GS916M");
			escapeDeviceList.addElement("GS924M");
			escapeDeviceList.addElement("9424T/SP");
			escapeDeviceList.addElement("9408LC/SP");
			escapeDeviceList.addElement("MC2700");
			escapeDeviceList.addElement("MC2601");
			escapeDeviceList.addElement("MC2602");
			escapeDeviceList.addElement("FS909M");
			escapeDeviceList.addElement("FS917M");
			escapeDeviceList.addElement("FS926M");
			//PSモデル
			escapeDeviceList.addElement("FS909M-PS");
			escapeDeviceList.addElement("FS917M-PS");
			escapeDeviceList.addElement("FS926M-PS");
			//9400シリーズEディション
			escapeDeviceList.addElement("9424T/SP-E");
			escapeDeviceList.addElement("9424Ts/XP-E");

			//GalileoシリーズのHW
			escapeDeviceList.addElement("GS908M V2");
			escapeDeviceList.addElement("GS916M V2");
			escapeDeviceList.addElement("GS924M V2");

			//VCStack機種のリスト
			escapeDeviceList.addElement("9048XL");

			// x600
			escapeDeviceList.add("x600-24Ts");
			// add and addElement both append to a Vector, so mixing them here gives the same list.
			escapeDeviceList.add("x600-24Ts/XP");
			escapeDeviceList.add("x600-48Ts");
			escapeDeviceList.add("x600-48Ts/XP");
			escapeDeviceList.add("x600-24Ts-POE");
			escapeDeviceList.add("IA810M");
			// x610
			escapeDeviceList.add("x610-24Ts/X");
			escapeDeviceList.add("x610-48Ts/X");
			escapeDeviceList.add("x610-24Ts/X-POE+");
			escapeDeviceList.add("x610-48Ts/X-POE+");
			escapeDeviceList.add("x610-24SPs/X");
		}
		return escapeDeviceList;
	}

	/**
	 * 該当装置のリブートコマンド実行後の問い合わせに対してyesを入れる装置リストを取得します。<br>
	 * @return Vector
	 * 該当の装置リスト
	 */
	static Vector<String> getRebootReplyDeviceList(){

		// Same lazy build as the escape list. Entries from the Extreme, AW+ and ARX640S groups are
		// also here, so those models answer the reboot prompt too.
		if(rebootReplyDeviceList==null){

			rebootReplyDeviceList = new Vector<String>();

			rebootReplyDeviceList.addElement("FS808M");
			rebootReplyDeviceList.addElement("FS816M");
			rebootReplyDeviceList.addElement("GS908M");
			rebootReplyDeviceList.addElement("GS916M");
			rebootReplyDeviceList.addElement("GS924M");
			rebootReplyDeviceList.addElement("FS909M");
			rebootReplyDeviceList.addElement("FS917M");
			rebootReplyDeviceList.addElement("FS926M");
			rebootReplyDeviceList.addElement("FS909M-PS");
			rebootReplyDeviceList.addElement("FS917M-PS");
			rebootReplyDeviceList.addElement("FS926M-PS");
			rebootReplyDeviceList.addElement("8016XL");
			rebootReplyDeviceList.addElement("SB-7804S-AC");
			rebootReplyDeviceList.addElement("SB-7808S-AC");
			rebootReplyDeviceList.addElement("SB-7816S-AC");
			rebootReplyDeviceList.addElement("SB-5402S-AC");
			rebootReplyDeviceList.addElement("SB-5404S-AC");
			rebootReplyDeviceList.addElement("8216XL2");
			rebootReplyDeviceList.addElement("8224SL");
			rebootReplyDeviceList.addElement("MC2700");
			rebootReplyDeviceList.addElement("MC2601");
			rebootReplyDeviceList.addElement("MC2602");
			rebootReplyDeviceList.addElement("VS812TX");
			
			// Extreme
			rebootReplyDeviceList.addElement("X250e-48p");
			rebootReplyDeviceList.addElement("SummitX450-24x");
			rebootReplyDeviceList.addElement("Summit5iTx");
			rebootReplyDeviceList.addElement("Summit48i");
			rebootReplyDeviceList.addElement("SummitX450-24t");

			// x900/x908/x600
			rebootReplyDeviceList.add("x900-12XT/S");
			rebootReplyDeviceList.add("x900-24XT");
			rebootReplyDeviceList.add("x900-24XS");
			rebootReplyDeviceList.add("x908");
			rebootReplyDeviceList.add("x600-24Ts");
			rebootReplyDeviceList.add("x600-24Ts/XP");
			rebootReplyDeviceList.add("x600-48Ts");
			rebootReplyDeviceList.add("x600-48Ts/XP");
			rebootReplyDeviceList.add("x600-24Ts-POE");

			//GalileoシリーズのHW
			rebootReplyDeviceList.addElement("GS908M V2");
			rebootReplyDeviceList.addElement("GS916M V2");
			rebootReplyDeviceList.addElement("GS924M V2");

			//VCStack機種のリスト
			rebootReplyDeviceList.addElement("9048XL");

			//x200
			rebootReplyDeviceList.add("x200-GE-28T");
			rebootReplyDeviceList.add("x200-GE-52T");

			rebootReplyDeviceList.add("IA810M");

			// ARX640S
			rebootReplyDeviceList.add("ARX640S");
			
			// AT-8100
			rebootReplyDeviceList.add("AT-8100L/8");
			rebootReplyDeviceList.add("AT-8100L/8POE");
			rebootReplyDeviceList.add("AT-8100S/24C");
			rebootReplyDeviceList.add("AT-8100S/24");
			rebootReplyDeviceList.add("AT-8100S/24POE");
			rebootReplyDeviceList.add("AT-8100S/48");
			rebootReplyDeviceList.add("AT-8100S/48POE");
			rebootReplyDeviceList.add("AT-8100S/16F8-SC");
			rebootReplyDeviceList.add("AT-8100S/24F-LC");
			rebootReplyDeviceList.add("AT-8100S/24F-BiDi");
			
			// x210
			rebootReplyDeviceList.add("x210-9GT");
			rebootReplyDeviceList.add("x210-16GT");
			rebootReplyDeviceList.add("x210-24GT");
			
			// x610
			rebootReplyDeviceList.add("x610-24Ts/X");
			rebootReplyDeviceList.add("x610-48Ts/X");
			rebootReplyDeviceList.add("x610-24Ts/X-POE+");
			rebootReplyDeviceList.add("x610-48Ts/X-POE+");
			rebootReplyDeviceList.add("x610-24SPs/X");
			
			// AT-9000(AWplus)
			rebootReplyDeviceList.add("AT-9000/28");
			rebootReplyDeviceList.add("AT-9000/28 SP");
			rebootReplyDeviceList.add("AT-9000/52");
			
		}
		return rebootReplyDeviceList;
	}

	/**
	 * 該当装置のリブートコマンド実行後一定時間を待ってから再ログインを行う装置リストを取得します。<br>
	 * @return Vector
	 * 該当の装置リスト
	 */
	static Vector<String> getRebootReLoginWaitDeviceList(){

		// Lazy build of the re-login wait list. It is shorter than the reboot-reply list, so many
		// models that answer yes to the reboot prompt still do not wait before logging in again.
		if(rebootReLoginWaitDeviceList==null){

			rebootReLoginWaitDeviceList = new Vector<String>();

			rebootReLoginWaitDeviceList.addElement("MC2700");
			rebootReLoginWaitDeviceList.addElement("MC2601");
			rebootReLoginWaitDeviceList.addElement("MC2602");
			rebootReLoginWaitDeviceList.addElement("FS808M");
			rebootReLoginWaitDeviceList.addElement("FS816M");
			rebootReLoginWaitDeviceList.addElement("FS909M");
			rebootReLoginWaitDeviceList.addElement("FS917M");
			rebootReLoginWaitDeviceList.addElement("FS926M");
			rebootReLoginWaitDeviceList.addElement("FS909M-PS");
			rebootReLoginWaitDeviceList.addElement("FS917M-PS");

			//GS908M/16M/24M通常HW
			rebootReLoginWaitDeviceList.addElement("GS908M");
			rebootReLoginWaitDeviceList.addElement("GS916M");
			rebootReLoginWaitDeviceList.addElement("GS924M");

			//AT-SBシリーズ
			rebootReLoginWaitDeviceList.addElement("SB-7804S-AC");
			rebootReLoginWaitDeviceList.addElement("SB-7808S-AC");
			rebootReLoginWaitDeviceList.addElement("SB-7816S-AC");
			rebootReLoginWaitDeviceList.addElement("SB-5402S-AC");
			rebootReLoginWaitDeviceList.addElement("SB-5404S-AC");

			//Galileo V2 HW
			rebootReLoginWaitDeviceList.addElement("GS908M V2");
			rebootReLoginWaitDeviceList.addElement("GS916M V2");
			rebootReLoginWaitDeviceList.addElement("GS924M V2");

			rebootReLoginWaitDeviceList.addElement("9048XL");

			rebootReLoginWaitDeviceList.addElement("IA810M");

		}
		return rebootReLoginWaitDeviceList;
	}

	/**
	 * 該当装置のFTPでの存在チェックを「Show file」で行う装置リストを取得します。<br>
	 * @return Vector
	 * 該当の装置リスト
	 */
	static Vector<String> getUseShowFfileCheckDeviceList(){

		// Lazy build of the FTP show-file list, which holds mainly AR, AT-SB and older 8x/9x
		// series names.
		if(useShowFfileCheckDeviceList==null){

			useShowFfileCheckDeviceList = new Vector<String>();

			//AT-SB
			useShowFfileCheckDeviceList.addElement("AT-SB4108");
			useShowFfileCheckDeviceList.addElement("AT-SB4104");
			//9x
			useShowFfileCheckDeviceList.addElement("9816GB");
			useShowFfileCheckDeviceList.addElement("9812T");

			//8x
			useShowFfileCheckDeviceList.addElement("8948XL");
			useShowFfileCheckDeviceList.addElement("8748XL");
			useShowFfileCheckDeviceList.addElement("8748SL");
			useShowFfileCheckDeviceList.addElement("8724XL");
			useShowFfileCheckDeviceList.addElement("8724SL");
			useShowFfileCheckDeviceList.addElement("8624XL");
			useShowFfileCheckDeviceList.addElement("8424XL");
			useShowFfileCheckDeviceList.addElement("8424TX");
			useShowFfileCheckDeviceList.addElement("8324XL");

			//AR
			useShowFfileCheckDeviceList.addElement("AR740");
			useShowFfileCheckDeviceList.addElement("AR720");
			useShowFfileCheckDeviceList.addElement("AR450");
			useShowFfileCheckDeviceList.addElement("AR410 V2");
			useShowFfileCheckDeviceList.addElement("AR320");
			useShowFfileCheckDeviceList.addElement("AR300V2");
			useShowFfileCheckDeviceList.addElement("AR300LV2");
			useShowFfileCheckDeviceList.addElement("AR300");
			useShowFfileCheckDeviceList.addElement("AR300L");

			useShowFfileCheckDeviceList.addElement("9606T");
			useShowFfileCheckDeviceList.addElement("9606SX/SC");
			useShowFfileCheckDeviceList.addElement("8624EL");
			useShowFfileCheckDeviceList.addElement("8624PS");
			useShowFfileCheckDeviceList.addElement("9924T/4SP");
			useShowFfileCheckDeviceList.addElement("9924SP");

			//AR550S
			useShowFfileCheckDeviceList.addElement("AR550S");

			useShowFfileCheckDeviceList.addElement("8316XL");
			useShowFfileCheckDeviceList.addElement("AR570S");

		}
		return useShowFfileCheckDeviceList;
	}

	/**
	 * 該当装置がsecureモード/show config実行後に「secureモード時の処理を待たない」で処理をする装置リストを取得します。<br>
	 * @return Vector
	 * 該当の装置リスト
	 */
	static Vector<String> getNotSupportSecureDelayDeviceList(){
	
		// Lazy build of the list of models that skip the secure-mode delay. It includes the VX811R
		// constant's value and the Extreme and SB models.
		if (notSupportSecureDelayDeviceList == null) {
			
			notSupportSecureDelayDeviceList = new Vector<String>();

			//「static final int SECURE_MODE_SHOW_EXEC_DELAY_TIME」を待たないで処理する機種リストを追加
			notSupportSecureDelayDeviceList.addElement("VX811R");
			notSupportSecureDelayDeviceList.addElement("FS808M");
			notSupportSecureDelayDeviceList.addElement("FS816M");
			notSupportSecureDelayDeviceList.addElement("GS908M");
			notSupportSecureDelayDeviceList.addElement("GS916M");
			notSupportSecureDelayDeviceList.addElement("GS924M");
			notSupportSecureDelayDeviceList.addElement("FS909M");
			notSupportSecureDelayDeviceList.addElement("FS917M");
			notSupportSecureDelayDeviceList.addElement("FS926M");
			notSupportSecureDelayDeviceList.addElement("FS909M-PS");
			notSupportSecureDelayDeviceList.addElement("FS917M-PS");
			//AT-SBシリーズ
			notSupportSecureDelayDeviceList.addElement("SB-7804S-AC");
			notSupportSecureDelayDeviceList.addElement("SB-7808S-AC");
			notSupportSecureDelayDeviceList.addElement("SB-7816S-AC");
			notSupportSecureDelayDeviceList.addElement("SB-5402S-AC");
			notSupportSecureDelayDeviceList.addElement("SB-5404S-AC");
			//FS926M-PS
			notSupportSecureDelayDeviceList.addElement("FS926M-PS");
			
			// Extreme
			notSupportSecureDelayDeviceList.addElement("X250e-48p");
			notSupportSecureDelayDeviceList.addElement("SummitX450-24x");
			notSupportSecureDelayDeviceList.addElement("Summit5iTx");
			notSupportSecureDelayDeviceList.addElement("Summit48i");
			notSupportSecureDelayDeviceList.addElement("SummitX450-24t");

			//Galileo V2 HW
			notSupportSecureDelayDeviceList.addElement("GS908M V2");
			notSupportSecureDelayDeviceList.addElement("GS916M V2");
			notSupportSecureDelayDeviceList.addElement("GS924M V2");

			notSupportSecureDelayDeviceList.addElement("9048XL");
			notSupportSecureDelayDeviceList.addElement("IA810M");
		}
		return notSupportSecureDelayDeviceList;
	}

	/**
	 * show configの終了判定に使用するメッセージを取得します。<br>
	 * デフォルトはdefineのメッセージ
	 * @return String
	 * 終了判断メッセージ
	 */
	public static String getShowConfigEndMesseage(){
		// Static and independent of defineMachineName, so it returns the same end marker for every
		// model.
		return SHOW_CONFIG_END_STRING;
	}

	/**
	 * 9424シリーズでのshow config時のMore文字列を取得します。<br>
	 * @return String
	 * 9424シリーズ時のShowConfigのMore文字列
	 */
	public static String get9424MoreString(){
		// The full 9424 pager prompt text, returned as one string for comparison against device
		// output.
		return MORE_9424_STRING;
	}

	/**
	 * 9424での<SPACE>入力時の削除文字列を取得します。<br>
	 * @return String
	 * 削除文字列
	 */
	public static String getEscape9424String(){
		// Per its Javadoc, the text to remove after SPACE is sent at the 9424 pager: a carriage
		// return, a run of spaces and a second carriage return.
		return ESCAPE_9424;
	}

	/**
	 * Alaxlaの装置文字列を取得
	 * @return Vector<String>
	 * 装置文字列
	 */
	protected static List<String> getSupportAlaxalaDeviceList(){
		// Declared as List but built as a Vector, like the other List-typed getters. It holds the
		// same five SB models that appear in the reboot-reply, re-login wait and secure-delay
		// lists.
		if(supportAlaxalaDeviceList == null){
			supportAlaxalaDeviceList = new Vector<String>();

			supportAlaxalaDeviceList.add("SB-7804S-AC");
			supportAlaxalaDeviceList.add("SB-7808S-AC");
			supportAlaxalaDeviceList.add("SB-7816S-AC");
			supportAlaxalaDeviceList.add("SB-5402S-AC");
			supportAlaxalaDeviceList.add("SB-5404S-AC");

		}
		return supportAlaxalaDeviceList;
	}
	/**
	 * Alaxlaのログインコマンドを取得
	 * @return List<String>
	 * ログインコマンド文字列
	 * AlaxalaはterminalのMore表示を設定する必要があるため
	 */
	public static List<String> getLoginCommandAlaxala(){
		// Lazily built single-entry list holding the Alaxala pager-disable command, which its
		// Javadoc gives as a login requirement.
		if(loginCommandAlaxala==null){
			loginCommandAlaxala = new Vector<String>();
			loginCommandAlaxala.add("set terminal pager disable");
		}
		return loginCommandAlaxala;
	}

	/**
	 * Alaxlaの表示で取得できる不要文字列を返す。
	 * @return List<String>
	 * 不要文字列
	 */
	public static List<String> getAlaxalaUnnecessaryStringList(){
		// "Caution:" and "CAUTION:" are separate entries because Java String comparisons are
		// case-sensitive, so one spelling would not cover the other.
		if(alaxalaUnnecessaryStringList == null){
			alaxalaUnnecessaryStringList = new Vector<String>();
			alaxalaUnnecessaryStringList.add("You have warning messages.");
			alaxalaUnnecessaryStringList.add("Caution:");
			alaxalaUnnecessaryStringList.add("CAUTION:");
		}
		return alaxalaUnnecessaryStringList;
	}

	/**
	 * サポートするExtremeWare装置の文字列を取得
	 * @return Vector<String>
	 */
	protected static List<String> getSupportExtremeWareDeviceList(){
		// Lazy two-entry list used by isSupportdExtremeWareDevice.
		if(supportExtremeWareDeviceList==null){
			supportExtremeWareDeviceList = new Vector<String>();
			supportExtremeWareDeviceList.add("Summit5iTx");
			supportExtremeWareDeviceList.add("Summit48i");
		}
		return supportExtremeWareDeviceList;
	}

	/**
	 * サポートするExtremeExos装置の文字列を取得
	 * @return Vector<String>
	 */
	protected static List<String> getSupportExtremeXosDeviceList(){
		// Lazy three-entry list used by isSupportdExtremeXosDevice.
		if(supportExtremeXosDeviceList==null){
			supportExtremeXosDeviceList = new Vector<String>();
			supportExtremeXosDeviceList.add("X250e-48p");
			supportExtremeXosDeviceList.add("SummitX450-24x");
			supportExtremeXosDeviceList.add("SummitX450-24t");
		}
		return supportExtremeXosDeviceList;
	}

	/**
	 * サポートするAWPlus装置の文字列を取得します。
	 * @return Vecotr<String> AW+装置の文字列
	 */
	protected static List<String> getSupportAwPlusDeviceList(){
		// Besides driving isSupportdAwPlusDevice, this list decides which models
		// getAllSupportDevices and getAllCryptSupportDevices remove when there is no AW+ license.
		// Adding a model here therefore also hides it from unlicensed users.
		if(supportAwPlusDeviceList==null){
			supportAwPlusDeviceList = new Vector<String>();

			//AW+に対応している装置を追加。

			//x900
			supportAwPlusDeviceList.add("x900-12XT/S");
			supportAwPlusDeviceList.add("x900-24XT");
			supportAwPlusDeviceList.add("x900-24XS");
			supportAwPlusDeviceList.add("x908");
			//x600
			supportAwPlusDeviceList.add("x600-24Ts");
			supportAwPlusDeviceList.add("x600-24Ts/XP");
			supportAwPlusDeviceList.add("x600-48Ts");
			supportAwPlusDeviceList.add("x600-48Ts/XP");
			supportAwPlusDeviceList.add("x600-24Ts-POE");

			// x200
			supportAwPlusDeviceList.add("x200-GE-28T");
			supportAwPlusDeviceList.add("x200-GE-52T");

			// AT-8100
			supportAwPlusDeviceList.add("AT-8100L/8");
			supportAwPlusDeviceList.add("AT-8100L/8POE");
			supportAwPlusDeviceList.add("AT-8100S/24C");
			supportAwPlusDeviceList.add("AT-8100S/24");
			supportAwPlusDeviceList.add("AT-8100S/24POE");
			supportAwPlusDeviceList.add("AT-8100S/48");
			supportAwPlusDeviceList.add("AT-8100S/48POE");
			supportAwPlusDeviceList.add("AT-8100S/16F8-SC");
			supportAwPlusDeviceList.add("AT-8100S/24F-LC");
			supportAwPlusDeviceList.add("AT-8100S/24F-BiDi");

			//x210
			supportAwPlusDeviceList.add("x210-9GT");
			supportAwPlusDeviceList.add("x210-16GT");
			supportAwPlusDeviceList.add("x210-24GT");

			// x610
			supportAwPlusDeviceList.add("x610-24Ts/X");
			supportAwPlusDeviceList.add("x610-48Ts/X");
			supportAwPlusDeviceList.add("x610-24Ts/X-POE+");
			supportAwPlusDeviceList.add("x610-48Ts/X-POE+");
			supportAwPlusDeviceList.add("x610-24SPs/X");
			
			// AT-9000
			supportAwPlusDeviceList.add("AT-9000/28");
			supportAwPlusDeviceList.add("AT-9000/28 SP");
			supportAwPlusDeviceList.add("AT-9000/52");

		}
		return supportAwPlusDeviceList;
	}
	
	/**
	 * サポートする AWPlus2 装置の文字列を取得します。
	 * @return Vecotr<String> AW+2 装置の文字列
	 */
	protected static List<String> getSupportAwPlus2DeviceList(){
		// Lazy list of the five x200 and x210 models, all of which are also in the AW+ list.
		if(supportAwPlus2DeviceList==null){
			supportAwPlus2DeviceList = new Vector<String>();
			// x200
			supportAwPlus2DeviceList.add("x200-GE-28T");
			supportAwPlus2DeviceList.add("x200-GE-52T");

			//x210
			supportAwPlus2DeviceList.add("x210-9GT");
			supportAwPlus2DeviceList.add("x210-16GT");
			supportAwPlus2DeviceList.add("x210-24GT");
		}
		return supportAwPlus2DeviceList;
	}

	/**
	 * AWPlusのログインコマンドを取得
	 * @return List<String>
	 * ログインコマンド文字列
	 * AWPlusはterminalのMore表示を設定する
	 */
	public static List<String> getLoginCommandAwPlus(){
		// Index 0 is "terminal length 0" and index 1 is the AWPLUS_SHOW_STACK text. The public
		// constant keeps that command's text in one place for any code that refers to it.
		if(loginCommandAwPlus == null){
			loginCommandAwPlus = new Vector<String>();
			loginCommandAwPlus.add("terminal length 0");
			loginCommandAwPlus.add(AWPLUS_SHOW_STACK);
		}
		return loginCommandAwPlus;
	}

	/**
	 * AW+のLicenseの許可があるかを返します。<br>
	 * @return boolean
	 * true:サポート false:非サポート
	 */
	public boolean isSupportedAwPlusLicense(){
		// Creates a new SACAuth on every call and keeps nothing, so the license is asked again
		// each time. Each of the two device-list methods below calls this once.
		SACAuth sAuth = new SACAuth();
		return sAuth.isSupportAwPlusLicense();
	}

	/**
	 * ライセンスによって変化する装置対応一覧を取得。
	 * @param machineBase
	 * @return
	 */
	public Vector<String> getAllSupportDevices(MachineGroupBase machineBase){
		// The Vector copy constructor copies the elements, so the removals below leave
		// machineBase's own list untouched. machineBase must not be null.
		Vector<String> supportDevice = new Vector<String>(machineBase.getAllSupportDevice());

		//ライセンスがあれば、現状の装置リストを返却。
		if(isSupportedAwPlusLicense()){
			// With a license, the full copy is returned, AW+ models included.
			return supportDevice;
		}

		//ライセンスが無ければAw+追加対応で追加された装置は選択できないようにする。
		List<String> awPlusDevices = getSupportAwPlusDeviceList();
		// Vector.remove(Object) removes only the first equal element and ignores names that are
		// absent. For example, the source [AR300, x908, x210-9GT] without a license becomes
		// [AR300]. A model listed twice in the source would keep its second copy.
		for(int i=0;i<awPlusDevices.size();i++){
			supportDevice.remove(awPlusDevices.get(i));
		}

		return supportDevice;
	}

	/**
	 * ライセンスによって変化する装置対応一覧を取得。(暗号化用)
	 * @param machineBase
	 * @return
	 */
	public Vector<String> getAllCryptSupportDevices(MachineGroupBase machineBase){
		// Same flow as getAllSupportDevices but starts from
		// machineBase.getAllCryptSupportDevice(). The copy again keeps the source list unchanged.
		Vector<String> supportDevice = new Vector<String>(machineBase.getAllCryptSupportDevice());

		//ライセンスがあれば、現状の装置リストを返却。
		if(isSupportedAwPlusLicense()){
			return supportDevice;
		}

		//ライセンスが無ければAw+追加対応で追加された装置は選択できないようにする。
		List<String> awPlusDevices = getSupportAwPlusDeviceList();
		// Removes the same AW+ models as the non-crypt method, first occurrence only, leaving the
		// other models in their original order.
		for(int i=0;i<awPlusDevices.size();i++){
			supportDevice.remove(awPlusDevices.get(i));
		}

		return supportDevice;
	}

	/**
	 * スタックされたIDのリストをセットします。
	 * @param awPlusStackIds スタックされたID
	 */
	public void setAwPlusStackIds(ArrayList<String> awPlusStackIds) {
		// Stores the reference itself. Passing null resets the field to its initial state.
		this.awPlusStackIds = awPlusStackIds;
	}

	/**
	 * スタックされたIDのリストを取得します。
	 * @return スタックIDリスト
	 */
	public ArrayList<String> getAwPlusStackIds() {
		// Returns the stored list itself, or null if none has been set.
		return this.awPlusStackIds;
	}

	/**
	 * hostnameをセットします。ログインした時に取得できる文字列の結果をセットしてください。
	 * @param awPlusHostName hostname
	 */
	public void setAwPlusHostName(String awPlusHostName) {
		// Per its Javadoc, the caller should pass the hostname string obtained at login. No check
		// or trimming is done here.
		this.awPlusHostName = awPlusHostName;
	}

	/**
	 * セットしたhostnameを取得します。スタックオプションがない場合は、""が返るので、そのまま使える。
	 * @return hostname
	 */
	public String getAwPlusHostName() {
		// Returns "" until set, so callers can use the value without a null check.
		return this.awPlusHostName;
	}

	/**
	 * サポートしているEatos装置を取得します。
	 * @return
	 */
	protected static List<String> getSupportEatosDeviceList(){
		// Lazy single-entry list; ARX640S is the only model for which isSupportedEatosDevice
		// returns true.
		if(supportEatosDeviceList==null){
			supportEatosDeviceList = new Vector<String>();
			supportEatosDeviceList.add("ARX640S");
		}
		return supportEatosDeviceList;
	}

	/**
	 * サポートしているATI AwPlus装置を取得します。
	 * @return
	 */
	protected static List<String> getSupportAtiAwPlusDeviceList(){
		// Lazy list of the ten AT-8100 and three AT-9000 models, the same thirteen names found in
		// the AW+ list's AT-8100 and AT-9000 groups.
		if(supportAtiAwPlusDeviceList==null){
			supportAtiAwPlusDeviceList = new Vector<String>();
			// AT-8100
			supportAtiAwPlusDeviceList.add("AT-8100L/8");
			supportAtiAwPlusDeviceList.add("AT-8100L/8POE");
			supportAtiAwPlusDeviceList.add("AT-8100S/24C");
			supportAtiAwPlusDeviceList.add("AT-8100S/24");
			supportAtiAwPlusDeviceList.add("AT-8100S/24POE");
			supportAtiAwPlusDeviceList.add("AT-8100S/48");
			supportAtiAwPlusDeviceList.add("AT-8100S/48POE");
			supportAtiAwPlusDeviceList.add("AT-8100S/16F8-SC");
			supportAtiAwPlusDeviceList.add("AT-8100S/24F-LC");
			supportAtiAwPlusDeviceList.add("AT-8100S/24F-BiDi");
			// AT-9000
			supportAtiAwPlusDeviceList.add("AT-9000/28");
			supportAtiAwPlusDeviceList.add("AT-9000/28 SP");
			supportAtiAwPlusDeviceList.add("AT-9000/52");
		}
		return supportAtiAwPlusDeviceList;
	}
}
