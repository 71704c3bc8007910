/*
 * Extracts a firmware version from a device's telnet response, using the key string and token
 * count in CheckFileVersionCommandInfo, and stores it through the inherited setter. isValid
 * reports whether a non-empty version was found.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.util.StringTokenizer;

import jp.co.cydelix.nms.sac.common.cgdefine.CheckFileVersionCommandInfo;

public class Version extends VersionAdapter {
	// CheckFileVersionCommandInfoのインスタンス
	private CheckFileVersionCommandInfo checkFileVersionInfo = null;

	public Version(CheckFileVersionCommandInfo checkFileVersionInfo) {
		this.checkFileVersionInfo = checkFileVersionInfo;
	}

	/**
	 * 機器から取得した応答メッセージを解析して、バージョンを抽出する。
	 * @param telnetResponseMessage 機器からの応答メッセージ
	 */
	public void analysisTelnetMessage(String telnetResponseMessage) {

		StringBuffer machineFirmVersion = new StringBuffer();
		
		StringTokenizer st = new StringTokenizer(telnetResponseMessage, "\r\n");
		String tempString = "";
		
		while (st.hasMoreTokens()){
			tempString = st.nextToken();
			// Tokens are counted after the last occurrence of the key. The first line with at
			// least versionTokenNum tokens there supplies that many tokens, joined by single
			// spaces. For example, key "Version" and count 2 on "Firm Version 3.1 build 7" give
			// "3.1 build". No match stores an empty string.
			int lastIndex = tempString.lastIndexOf(checkFileVersionInfo.getCheckFirmVersionKeyString());
			if (lastIndex != -1){
				String line = tempString.substring(
						lastIndex + checkFileVersionInfo.getCheckFirmVersionKeyString().length(), 
						tempString.length());
				StringTokenizer stLine = new StringTokenizer(line, " ");

				int versionTokenNum = checkFileVersionInfo.getCheckFirmVersionTokenNumber();
				if (versionTokenNum <= stLine.countTokens()) {

					for (int n = 0; n < versionTokenNum; n++) {

						if (0 != n) {
							machineFirmVersion.append(" ");
						}
						machineFirmVersion.append(stLine.nextToken());
					}
					break;
				}
			}
		} // while文
		
		this.setVersionString(machineFirmVersion.toString());
	}


	/*
	 * 中にデータが存在すればtrue それ以外はfalseを返す
	 */
	public boolean isValid() {
		boolean ret = true;
		String tmp = this.getVersionString();
		if (tmp == null || tmp.length() == 0) {
			ret = false;
		}
		return ret;
	}
}
