package jp.co.cydelix.nms.sac.tool.ping;

/**
 * 疎通監視結果
 */
public class PingResultObject {

	/** 対象アドレス */
	private String ipAddress = "";
	/** 疎通結果 */
	private boolean result = false;
	/** 疎通監視の出力 */
	private String message = "";

	/**
	 * コンストラクタ
	 *
	 * @param ipAddress 対象アドレス
	 * @param result 応答が得られればtrue
	 * @param message 疎通監視の出力
	 */
	public PingResultObject(String ipAddress, boolean result, String message) {
		this.ipAddress = ipAddress;
		this.result = result;
		this.message = message;
	}

	public String getIPAddress() {
		return ipAddress;
	}

	public boolean getResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}
}
