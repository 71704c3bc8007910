/*
 * Holds the settings for running a file-version command on a device and for reading the main-body
 * and patch versions out of its reply. These settings are the command text, an optional URL with
 * HTTP header data, key strings that mark where each version line starts and ends, the token
 * position of the body version, and two CheckStringData lists used for parsing. No method here
 * reads the values beyond returning them, and the enabled flag comes from CommandInfoBase.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

import java.util.List;

import jp.co.cydelix.nms.sac.common.CheckStringData;

/**
 * ファイルバージョン表示の情報
 */
public class CheckFileVersionCommandInfo extends CommandInfoBase {
	/** ファイルバージョン表示のコマンド */
	String checkFileVersionCommand = "";			
	/** 本体バージョン記述ラインに割り込むキー文字列 */
	String checkFirmVersionKeyString = "";		
	/** 本体バージョン表示ライン Deviceでの「本体バージョン」のトークン番号 */
	int checkFirmVersionTokenNumber = 1;		
	/** 本体バージョン表示終わりのキー文字列 */
	String checkFirmVersionEndKeyString = "";	
	/** パッチバージョン表示ライン 割り込みに使用するキー文字列 */
	String checkPatchVersionLineKeyString = "";	
	/** パッチバージョン表示ライン 割り込みキー文字列１に続けて使用するキー文字列 */
	String checkPatchVersionKeyString = "";		
	/** URL */
	String url = "";
	/** 本体バージョン表示解析用 */
	List<CheckStringData> firmCheckStringDataList = null;
	/** パッチバージョン表示解析用 */
	List<CheckStringData> patchCheckStringDataList = null;
	/** HTTPヘッダ */
	HttpHeaderData httpHeaderData = null;
	
	/**
	 * コンストラクタ
	 */
	public CheckFileVersionCommandInfo() {
		// Gives the same defaults as the field initializers except for the header, which gets a
		// new HttpHeaderData, so an instance built this way never starts with a null header; both
		// parsing lists still start as null, so callers must check them before use.
		this.checkFileVersionCommand = "";
		this.checkFirmVersionKeyString = "";
		// Token numbering starts at 1 by default; no method in this class checks the range of a
		// value set later.
		this.checkFirmVersionTokenNumber = 1;
		this.checkFirmVersionEndKeyString = "";
		this.checkPatchVersionLineKeyString = "";
		this.checkPatchVersionKeyString = "";
		this.url = "";
		this.firmCheckStringDataList = null;
		this.patchCheckStringDataList = null;
		this.httpHeaderData = new HttpHeaderData();
	}
	
	/**
	 * コンストラクタ
	 * @param obj
	 */
	public CheckFileVersionCommandInfo(CheckFileVersionCommandInfo obj) {
		// When obj is null every field keeps its initializer value, so unlike the no-argument
		// constructor the header stays null; the use flag is never copied and is true from the
		// CommandInfoBase constructor.
		if (obj != null) {
			// Each string is copied only when non-null, so a null in obj leaves this field at its
			// empty-string default rather than null.
			if (obj.getCheckFileVersionCommand() != null) this.checkFileVersionCommand = new String(obj.getCheckFileVersionCommand());
			if (obj.getCheckFirmVersionKeyString() != null) this.checkFirmVersionKeyString = new String(obj.getCheckFirmVersionKeyString());
			if (obj.getCheckPatchVersionLineKeyString() != null) this.checkPatchVersionLineKeyString = new String(obj.getCheckPatchVersionLineKeyString());
			if (obj.getCheckPatchVersionKeyString() != null) this.checkPatchVersionKeyString = new String(obj.getCheckPatchVersionKeyString());
			// The int is copied without a check, so a source that never set it passes on its
			// default of 1.
			this.checkFirmVersionTokenNumber = obj.getCheckFirmVersionTokenNumber();
			if (obj.getCheckFirmVersionEndKeyString() != null) this.checkFirmVersionEndKeyString = new String(obj.getCheckFirmVersionEndKeyString());
			if (obj.getURL() != null) this.url = new String(obj.getURL());
			// The two lists and the header are assigned by reference, not copied, so the new
			// object and obj share them and a change made through one is seen through the other.
			if (obj.getFirmCheckStringDataList() != null) this.firmCheckStringDataList = obj.getFirmCheckStringDataList();
			if (obj.getPatchCheckStringDataList() != null) this.patchCheckStringDataList = obj.getPatchCheckStringDataList();
			if (obj.getHttpHeaderData() != null) this.httpHeaderData = obj.getHttpHeaderData();
		}
	}
	
	/** ファイルバージョン表示のコマンド */
	public String getCheckFileVersionCommand() {
		return checkFileVersionCommand;
	}
	/** ファイルバージョン表示のコマンド */
	public void setCheckFileVersionCommand(String checkFileVersionCommand) {
		this.checkFileVersionCommand = checkFileVersionCommand;
	}
	/** 本体バージョン記述ラインに割り込むキー文字列 */
	public String getCheckFirmVersionKeyString() {
		return checkFirmVersionKeyString;
	}
	/** 本体バージョン記述ラインに割り込むキー文字列 */
	public void setCheckFirmVersionKeyString(String checkFirmVersionKeyString) {
		this.checkFirmVersionKeyString = checkFirmVersionKeyString;
	}
	/** パッチバージョン表示ライン 割り込みに使用するキー文字列 */
	public String getCheckPatchVersionLineKeyString() {
		return checkPatchVersionLineKeyString;
	}
	/** パッチバージョン表示ライン 割り込みに使用するキー文字列 */
	public void setCheckPatchVersionLineKeyString(String checkPatchVersionLineKeyString) {
		this.checkPatchVersionLineKeyString = checkPatchVersionLineKeyString;
	}
	/** パッチバージョン表示ライン 割り込みキー文字列１に続けて使用するキー文字列 */
	public String getCheckPatchVersionKeyString() {
		return checkPatchVersionKeyString;
	}
	/** パッチバージョン表示ライン 割り込みキー文字列１に続けて使用するキー文字列 */
	public void setCheckPatchVersionKeyString(String checkPatchVersionKeyString) {
		this.checkPatchVersionKeyString = checkPatchVersionKeyString;
	}
	/** 本体バージョン表示ライン Deviceでの「本体バージョン」のトークン番号 */
	public int getCheckFirmVersionTokenNumber() {
		return checkFirmVersionTokenNumber;
	}
	/** 本体バージョン表示ライン Deviceでの「本体バージョン」のトークン番号 */
	public void setCheckFirmVersionTokenNumber(int checkFirmVersionTokenNumber) {
		this.checkFirmVersionTokenNumber = checkFirmVersionTokenNumber;
	}
	/** 本体バージョン表示終わりのキー文字列 */
	public String getCheckFirmVersionEndKeyString() {
		return checkFirmVersionEndKeyString;
	}
	/** 本体バージョン表示終わりのキー文字列 */
	public void setCheckFirmVersionEndKeyString(String checkFirmVersionEndKeyString) {
		this.checkFirmVersionEndKeyString = checkFirmVersionEndKeyString;
	}
	/** URL **/
	public String getURL() {
		return url;
	}
	/** URL **/
	public void setURL(String url) {
		this.url = url;
	}
	/** 本体バージョン表示解析用 **/
	public List<CheckStringData> getFirmCheckStringDataList() {
		return firmCheckStringDataList;
	}
	/** 本体バージョン表示解析用 **/
	public void setFirmCheckStringDataList(
			List<CheckStringData> _firmCheckStringDataList) {
		// Stores the given list itself, and a null is accepted, so later getters then return null.
		this.firmCheckStringDataList = _firmCheckStringDataList;
	}
	/** パッチバージョン表示解析用 **/
	public List<CheckStringData> getPatchCheckStringDataList() {
		return patchCheckStringDataList;
	}
	/** パッチバージョン表示解析用 **/
	public void setPatchCheckStringDataList(
			List<CheckStringData> _patchCheckStringDataList) {
		this.patchCheckStringDataList = _patchCheckStringDataList;
	}
	/** HTTPヘッダ **/
	public HttpHeaderData getHttpHeaderData() {
		return httpHeaderData;
	}
	/** HTTPヘッダ **/
	public void setHttpHeaderData(HttpHeaderData httpHeaderData) {
		// A null is kept as given, and the copy constructor then leaves a copy's header null as
		// well.
		this.httpHeaderData = httpHeaderData;
	}
}
