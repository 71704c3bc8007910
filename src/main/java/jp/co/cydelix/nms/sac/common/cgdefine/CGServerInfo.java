package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * サーバ定義を定義<br>
 * 
 */
public class CGServerInfo {

	// --------------------------------------------------- Members

	/**
	 * サーバ定義を使用するか
	 */
	boolean useServerDefine = true;

	/**
	 * TFTPサーバ定義を使用するか
	 */
	boolean useTFTPTransfer = false;

	/**
	 * HTTPサーバ定義を使用するか
	 */
	boolean useHTTPTransfer = false;

	/**
	 * FTPサーバ定義を使用するか
	 */
	boolean useFTPTransfer = false;

	// --------------------------------------------------- Constractor

	public CGServerInfo() {

	}

	/**
	 * コピーコンストラクタ<br>
	 * 
	 * @param obj
	 *            コピー元のオブジェクト
	 */
	public CGServerInfo(CGServerInfo obj) {
		// A null obj leaves the defaults: useServerDefine true and the three transfer flags false.
		if (obj != null) {
			useServerDefine = obj.getUseServerDefine();
			// The three transfer flags are independent, and nothing here stops more than one from
			// being true.
			useTFTPTransfer = obj.getUseTFTPTransfer();
			useHTTPTransfer = obj.getUseHTTPTransfer();
			useFTPTransfer = obj.getUseFTPTransfer();
		}
	}

	// --------------------------------------------------- Method

	/**
	 * @return useServerDefine
	 */
	public boolean getUseServerDefine() {
		return useServerDefine;
	}

	/**
	 * @param useServerDefine セットする useServerDefine
	 */
	public void setUseServerDefine(boolean useServerDefine) {
		this.useServerDefine = useServerDefine;
	}

	/**
	 * @return useTFTPTransfer
	 */
	public boolean getUseTFTPTransfer() {
		return useTFTPTransfer;
	}

	/**
	 * @param useTFTPTransfer セットする useTFTPTransfer
	 */
	public void setUseTFTPTransfer(boolean useTFTPTransfer) {
		this.useTFTPTransfer = useTFTPTransfer;
	}

	/**
	 * @return useHTTPTransfer
	 */
	public boolean getUseHTTPTransfer() {
		return useHTTPTransfer;
	}

	/**
	 * @param useHTTPTransfer セットする useHTTPTransfer
	 */
	public void setUseHTTPTransfer(boolean useHTTPTransfer) {
		this.useHTTPTransfer = useHTTPTransfer;
	}

	/**
	 * @return useFTPTransfer
	 */
	public boolean getUseFTPTransfer() {
		return useFTPTransfer;
	}

	/**
	 * @param useFTPTransfer セットする useFTPTransfer
	 */
	public void setUseFTPTransfer(boolean useFTPTransfer) {
		this.useFTPTransfer = useFTPTransfer;
	}

}
