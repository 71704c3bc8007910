package jp.co.cydelix.nms.sac.telnet.command;

import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class SACFirmwareVersionInfo {
	/** リソースバンドル */
	private static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res");
	/** ファーム1桁目*/
	int firmFirstNumber = 0;		
	/** ファーム2桁目*/
	int firmSecondNumber = 0;		
	/** ファーム3桁目*/
	int firmThirdNumber = 0;		
	
	/**
	 * ファーム名からファームバージョン情報を生成する。<BR>
	 * <B>説明</B><BR>
	 * ドット以前かつハイフン以降の数字を1桁ずつバージョンとして取得する<BR>
	 * <B>事前条件</B><BR>
	 *   なし<BR>
	 * <B>事後条件</B><BR>
	 *   なし<BR>
	 * @param firmName ファーム名
	 * @return	情報生成エラーが発生した時、false<BR>
	 */
	public boolean createFirmVersionInfo(String firmName) {
		// ドット以前を取得
		String version = firmName.substring(0, firmName.indexOf(res.getString("string.dot")));
		// ハイフン以降を取得
		version = version.substring(version.indexOf(res.getString("string.hyphen"))+ 1, version.length());
		
		// Each character of the extracted text must be one digit; "123" gives 1, 2, 3, and "1234"
		// returns false on the fourth character. A non-digit makes Integer.parseInt throw.
		String tempVersion = "";
		for(int n = 0; n < version.length(); n ++) {
			tempVersion = version.substring(n,n + 1);
			
			switch(n) {
			case 0:
				this.firmFirstNumber = Integer.parseInt(tempVersion);
				break;
			case 1:
				this.firmSecondNumber = Integer.parseInt(tempVersion);
				break;
			case 2:
				this.firmThirdNumber = Integer.parseInt(tempVersion);
				break;
			default:
				return false;			
			}
		}
		
		return true;
	}
	
	/**
	 * バージョン文字列からバージョン情報を生成する<BR>
	 * <B>説明</B><BR>
	 * <B>事前条件</B><BR>
	 *   なし<BR>
	 * <B>事後条件</B><BR>
	 *   なし<BR>
	 * @param firmVersionString ドット区切りのバージョン文字列
	 * @return	情報生成エラーが発生した時、false<BR>
	 */
	public boolean createInfoFromVersionString(String firmVersionString){
		// StringTokenizer treats each character of the separator as a delimiter and skips empty
		// tokens, so consecutive separators count as one.
		StringTokenizer stFirm = new StringTokenizer(firmVersionString, res.getString("string.dot"));
		int n = -1;
		while(stFirm.hasMoreTokens()){
			n ++;
			switch(n) {
			case 0:
				this.firmFirstNumber = Integer.parseInt(stFirm.nextToken());
				break;
			case 1:
				this.firmSecondNumber = Integer.parseInt(stFirm.nextToken());
				break;
			case 2:
				this.firmThirdNumber = Integer.parseInt(stFirm.nextToken());
				break;
			default:
				return false;			
			}
		}
		return true;
	}

	public int getFirmFirstNumber() {
		return firmFirstNumber;
	}

	public void setFirmFirstNumber(int firmFirstNumber) {
		this.firmFirstNumber = firmFirstNumber;
	}

	public int getFirmSecondNumber() {
		return firmSecondNumber;
	}

	public void setFirmSecondNumber(int firmSecondNumber) {
		this.firmSecondNumber = firmSecondNumber;
	}

	public int getFirmThirdNumber() {
		return firmThirdNumber;
	}

	public void setFirmThirdNumber(int firmThirdNumber) {
		this.firmThirdNumber = firmThirdNumber;
	}
}
