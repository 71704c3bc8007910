/*
 * Extracts firmware and patch versions from a device's telnet reply and compares them with
 * versions defined for a task, using key strings and a token count taken from a
 * CheckFileVersionCommandInfo. getMachineVersion finds the version lines and, when both checks are
 * enabled, joins firmware and patch with the firmware end key; isMachVersion later splits that
 * combined string at the same key and hands each part to its match method. Each extraction failure
 * and each match result is reported through fireCheckFileVersionEvent as an event type code with a
 * telnet log level, reaching the listener only if one is set.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.util.StringTokenizer;

import jp.co.cydelix.nms.sac.common.cgdefine.CheckFileVersionCommandInfo;

/**
 * ファイルバージョンチェッククラスの実装
 */
public class CheckFileVersion1 extends CheckFileVersionAdapter {

	/** ファイルバージョンチェック設定 */
	private CheckFileVersionCommandInfo checkFileVersionInfo = null;
	
	/** ファームウェアバージョンチェック可否設定 */
	private boolean checkFirmVersionFlag = false;
	
	/** パッチバージョンチェック可否設定 */
	private boolean checkPatchVersionFlag = false;
	
	/**
	 * コンストラクタ
	 */
	public CheckFileVersion1(CheckFileVersionCommandInfo checkFileVersionInfo, 
			boolean checkFirmVersionFlag, boolean checkPatchVersionFlag){
		this.checkFileVersionInfo = checkFileVersionInfo;
		this.checkFirmVersionFlag = checkFirmVersionFlag;
		this.checkPatchVersionFlag = checkPatchVersionFlag;
	}
	
	/**
	 * ターゲット装置の現在のバージョン情報を取得する。
	 * @param		telnetResponseMessage			Telnet実行結果
	 * @return		バージョン情報
	 */
	@Override
	public String getMachineVersion(String telnetResponseMessage) {
		String ret = null;
		String firmVersion = null;
		String patchVersion = null;
		StringBuffer sb = null;
		
		// The flags choose the result: firmware alone, patch alone, or both joined by the end key;
		// with both flags off the result is null.
		if (checkFirmVersionFlag) {
			firmVersion = getFirmwareVersion(telnetResponseMessage);
			if (firmVersion != null && firmVersion.length() > 0) {
				if (checkPatchVersionFlag) {
					patchVersion = getPatchVersion(telnetResponseMessage);
					// With both flags set, a missing patch version gives null even when the
					// firmware version was found.
					if (patchVersion != null && patchVersion.length() > 0) {
						sb = new StringBuffer();
						sb.append(firmVersion);
						sb.append(checkFileVersionInfo.getCheckFirmVersionEndKeyString());
						sb.append(patchVersion);
						ret = sb.toString();
					}
				}else {
					ret = new String(firmVersion);
				}
			}
		}else if (checkPatchVersionFlag) {
			patchVersion = getPatchVersion(telnetResponseMessage);
			if (patchVersion != null && patchVersion.length() > 0) {
				ret = new String(patchVersion);
			}
		}
		
		return ret;
	}

	/**
	 * ファームウェアバージョン情報を取得する。
	 * @param telnetResponseMessage				Telnet実行結果
	 * @return	装置のファームウェアバージョン
	 */
	private String getFirmwareVersion(String telnetResponseMessage){
		String ret = null;
		
        StringTokenizer st = null;
		StringTokenizer stLine = null;
		int lastIndex = 0;

        String telnetMessage   = telnetResponseMessage;
        String line = "";
        String machineFirmVersion   = "";
        int versionTokenNum = 0;
        
        st = new StringTokenizer( telnetMessage, "\r\n" );
        String tempString = "";
        while( st.hasMoreTokens() ) {
            tempString = st.nextToken();
            lastIndex = 0;
            lastIndex = tempString.lastIndexOf( checkFileVersionInfo.getCheckFirmVersionKeyString() );
            if( lastIndex != -1 ) {
                // Takes the text after the last occurrence of the key on the first line that holds
                // it; for key "Version " and line "Firmware Version 5.4.6 build 12" with a token
                // number of 2, the version becomes "5.4.6 build".
                line = tempString.substring( lastIndex+ checkFileVersionInfo.getCheckFirmVersionKeyString().length(), tempString.length());
                stLine = new StringTokenizer( line, " " );
                // バージョンを構成するトークンの数を取得する。
				versionTokenNum = checkFileVersionInfo.getCheckFirmVersionTokenNumber();
                // If the line has fewer tokens than required nothing is taken, yet the break still
                // stops the search, so the version stays empty and a failure event follows.
                if( versionTokenNum <= stLine.countTokens() ) {
                    for( int n=0; n<versionTokenNum; n++ ) {
                        if( n != 0 ) {
                            machineFirmVersion += " ";
                        }
                        // バージョンを取得していく
                        machineFirmVersion += stLine.nextToken();
                    }
                }
                break;
            }
        }
        // Empty means no key line was found or it had too few tokens; event type 1 is fired and
        // null returned.
        if(machineFirmVersion.equals("")) {
        	ret = null;
        	// 装置のファームウェアバージョン取得失敗        		
        	fireCheckFileVersionEvent(1, 2);
        }else {
        	ret = new String(machineFirmVersion);
        }
          
		return ret;
	}
	
	
	/**
	 * パッチバージョン情報を取得する。
	 * @param telnetResponseMessage			Telnet実行結果
	 * @return	装置のパッチバージョン
	 */
	private String getPatchVersion(String telnetResponseMessage){

        StringTokenizer st = null;
        StringTokenizer stLine = null;
        int lastIndex = 0;
        
        String telnetMessage   = telnetResponseMessage;
        String line = "";
 
        String machinePatchVersion   = "";
        String tempString = "";
        String keyPatchVersion = "";
        String ret = null;
        
        String patchLineKeyString = checkFileVersionInfo.getCheckPatchVersionLineKeyString();
		// Without a line key no line can match, so the failure event with type 4 is fired at once.
		if(patchLineKeyString == null || patchLineKeyString.equals("")) {
				// 装置のパッチバージョン取得失敗
				fireCheckFileVersionEvent(4, 2);
				return ret;
		}
        
        st = new StringTokenizer( telnetMessage, "\r\n" );
        
        while( st.hasMoreTokens() ) {
            tempString = st.nextToken();
            lastIndex = 0;
            lastIndex = tempString.lastIndexOf( patchLineKeyString );
            if( lastIndex != -1 ) {
                line = tempString.substring( lastIndex+ checkFileVersionInfo.getCheckPatchVersionLineKeyString().length(), tempString.length() );
                stLine = new StringTokenizer( line, " " );
                if( stLine.hasMoreTokens() ) {
                    // Only the first space-separated token after the key is kept; a key line with
                    // nothing after it leaves the version empty.
                    machinePatchVersion  = stLine.nextToken();
                }
                break;
            }

        }
        if(machinePatchVersion.equals("")) {
        	// 装置のパッチバージョン取得失敗
        	fireCheckFileVersionEvent(4, 2);
        	return ret;
        }
        
        keyPatchVersion = checkFileVersionInfo.getCheckPatchVersionKeyString();

        // e.g パッチバージョンが"Patch No.1"の形式で表示されたものを数字のみに変換して取得する。	
        if(!keyPatchVersion.equals("")) {
        	// Keeps the token from one character past where the key starts: for key "." and token
        	// "No.1", indexOf gives 2 and the result is "1"; if the key is absent, indexOf gives
        	// -1 and the whole token is kept.
        	machinePatchVersion = machinePatchVersion.substring((machinePatchVersion.indexOf(keyPatchVersion) + 1), machinePatchVersion.length());
        }
        ret = new String(machinePatchVersion);
        
		return ret;
	}

	/**
	 * ターゲット装置のバージョン情報が指定のバージョンに一致するかを判定する。
	 * @param machineVersion		ターゲット装置のバージョン
	 * @param taskDefinedFirmVersion		比較するバージョン
	 * @param taskDefinedPatchVersion		比較するバージョン
	 * @return		true	比較するバージョンと一致する場合
	 *              false	比較するバージョンと一致しない場合
	 */
	@Override
	public boolean isMachVersion(String machineVersion, String taskDefinedFirmVersion, String taskDefinedPatchVersion){
		String machineFirmVersion="";
		String machinePatchVersion="";
		boolean ret = false;
		boolean firmMatchResult = false;
		boolean patchMatchResult = false;
		
		// The end key is the separator getMachineVersion puts between the two parts; index stays
		// -1 when the key is unset or not found.
		String firmEndKey = checkFileVersionInfo.getCheckFirmVersionEndKeyString();
		int index = -1;
		if(firmEndKey != null && !firmEndKey.equals("")) {
			index = machineVersion.indexOf(firmEndKey);
		}
		
		if(checkFirmVersionFlag) {
			// firmwareバージョンの比較
			if(index != -1 && machineVersion != null && machineVersion.length() > index) {
				// Example: with end key "_" and machine version "5.4.6_3", index is 5, so firmware
				// is "5.4.6" and patch is "3"; without the key, the whole string goes to each
				// compare.
				machineFirmVersion = machineVersion.substring(0, index);
			}else {
				machineFirmVersion = machineVersion;
			}
			firmMatchResult = isMatchFirmVersion(machineFirmVersion, taskDefinedFirmVersion);
		}
		if(checkPatchVersionFlag) {
			// パッチバージョンの比較
			if(index != -1 && machineVersion != null && machineVersion.length() > index + 1) {
				machinePatchVersion = machineVersion.substring(index + 1, machineVersion.length());
			}else {
				machinePatchVersion = machineVersion;
			}
			patchMatchResult = isMatchPatchVersion(machinePatchVersion, taskDefinedPatchVersion);
		}
				
		// With both checks on, a match in either part is enough for true; only a mismatch in both
		// gives false, though events fire for both compares.
		if(checkFirmVersionFlag && checkPatchVersionFlag){
			if(!firmMatchResult && !patchMatchResult) {
				ret = false;
			}else {
				ret = true;
			}
		}else if(checkFirmVersionFlag && !checkPatchVersionFlag) {
			if(!firmMatchResult) {
				ret = false;
			}else {
				ret = true;
			}
		}else if(!checkFirmVersionFlag && checkPatchVersionFlag) {
			if(!patchMatchResult) {
				ret = false;
			}else {
				ret = true;
			}
		}else {
			// With neither check enabled, no compare runs and the result is always false.
			ret = false;
		}
		
		return ret;
	}
	
	/**
	 * ターゲット装置のファームウェア情報が指定のバージョンに一致するかを判定する。
	 * @param machineFirmVersion		ターゲット装置のバージョン
	 * @param taskDefinedFirmVersion		比較するバージョン
	 * @return		true	比較するバージョンと一致する場合
	 *              false	比較するバージョンと一致しない場合
	 */
	@Override
	public boolean isMatchFirmVersion(String machineFirmVersion, String taskDefinedFirmVersion){
		
		String keyEndFirmVersion = checkFileVersionInfo.getCheckFirmVersionEndKeyString();
        // Cuts at the end key again, so a combined version passed in directly still compares only
        // its firmware part.
        if(!keyEndFirmVersion.equals("") && machineFirmVersion.indexOf(keyEndFirmVersion) != -1) {
        	machineFirmVersion = machineFirmVersion.substring(0, machineFirmVersion.indexOf(keyEndFirmVersion));
        }
		
		// Exact, case-sensitive equality; the event carries the machine version, plus the defined
		// version on a mismatch.
		if( machineFirmVersion.equals(taskDefinedFirmVersion) ) {
			// 装置のファームウェアバージョンと定義のファームウェアバージョンが一致
			fireCheckFileVersionEvent(2, 2, 
					new Object [] {new String(machineFirmVersion)});
			return true;
		}else {
			// 装置のファームウェアバージョンと定義のファームウェアバージョンが一致しない
			fireCheckFileVersionEvent(3, 1, 
					new Object [] {new String(machineFirmVersion),new String(taskDefinedFirmVersion)});
			return false;
		}
	}
	
	/**
	 * ターゲット装置のパッチバージョン情報が指定のバージョンに一致するかを判定する。
	 * @param machinePatchVersion		ターゲット装置のバージョン
	 * @param taskDefinedPatchVersion		比較するバージョン
	 * @return		true	比較するバージョンと一致する場合
	 *              false	比較するバージョンと一致しない場合
	 */
	@Override
	public boolean isMatchPatchVersion(String machinePatchVersion, String taskDefinedPatchVersion){
		int definePatchNumber = 0;
		int machineVersionNumber = 0;
		try {
			// Numbers are compared first so forms like "03" and "3" match; if either side is not
			// an integer, the NumberFormatException falls through to plain string equality below.
			definePatchNumber = Integer.parseInt(taskDefinedPatchVersion);
			machineVersionNumber = Integer.parseInt(machinePatchVersion);
			if(definePatchNumber == machineVersionNumber) {
				// 装置のパッチバージョンと設定のパッチバージョンが一致
				fireCheckFileVersionEvent(5, 2, 
						new Object [] {new String(machinePatchVersion)});
				return true;
			}else {
				// 装置のパッチバージョンと設定のパッチバージョンが一致しない
				fireCheckFileVersionEvent(6, 1, 
						new Object [] {new String(machinePatchVersion),new String(taskDefinedPatchVersion)});
				return false;
			}
		}catch(NumberFormatException e){
			// 数値でない場合は文字列として比較する。
		}
    	if(machinePatchVersion.equals(taskDefinedPatchVersion)) {
    		// 装置のパッチバージョンと設定のパッチバージョンが一致
			fireCheckFileVersionEvent(5, 2, 
					new Object [] {new String(machinePatchVersion)});
			return true;
    	}else {
    		// 装置のパッチバージョンと設定のパッチバージョンが一致しない
			fireCheckFileVersionEvent(6, 1, 
					new Object [] {new String(machinePatchVersion),new String(taskDefinedPatchVersion)});
			return false;
    	}
	}
	
	/**
	 * イベント発生通知
	 * @param eventType	イベント種別
	 * @param telnetLogLevel Telnetログレベル
	 */
	private void fireCheckFileVersionEvent(int eventType, int telnetLogLevel) {
		fireCheckFileVersionEvent(eventType, telnetLogLevel, null);
	}
	
	/**
	 * イベント発生通知
	 * @param eventType	イベント種別
	 * @param telnetLogLevel Telnetログレベル
	 * @param detail		付加詳細情報
	 */
	private void fireCheckFileVersionEvent(int eventType, int telnetLogLevel, Object[] detail) {
		// With no listener set, events are dropped; the detail array is attached only when one is
		// given.
		if(listener != null) {
			CheckFileVersionEvent1 event = new CheckFileVersionEvent1(this, eventType, telnetLogLevel);
			if(detail != null) {
				event.setDetail(detail);
			}
			listener.checkFileVersionEventHappened(event);
		}
	}
}
