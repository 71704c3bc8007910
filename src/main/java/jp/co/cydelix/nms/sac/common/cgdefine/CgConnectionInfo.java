/*
 * Holds four independent on/off switches for a device connection: whether Telnet, FTP and HTTP
 * connection settings apply, and whether SSH connections get a delay. All four start false. The
 * copy constructor reads them through the accessors, and a null source leaves them false.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

public class CgConnectionInfo {

	// --------------------------------------------------- Members

	/**
	 * Telnet接続情報の設定を使用するか
	 */
	private boolean useTelnetSettings = false;

	/**
	 * FTP接続情報の設定を使用するか
	 */
	private boolean useFtpSettings = false;

	/**
	 * HTTP接続情報の設定を使用するか
	 */
	private boolean useHttpSettings = false;

	/**
	 * SSHコネクションの場合、ディレイを付与するか
	 */
	private boolean useSecureDelay = false;


	// --------------------------------------------------- Constractor

	public CgConnectionInfo() {

	}

	/**
	 * コピーコンストラクタ<br>
	 * 
	 * @param obj
	 *            コピー元のオブジェクト
	 */
	public CgConnectionInfo(CgConnectionInfo obj) {

		if (obj != null) {
			// The accessors share the field names without a get prefix, so these calls read the
			// source's values through its accessor methods.
			useTelnetSettings = obj.useTelnetSettings();
			useFtpSettings = obj.useFtpSettings();
			useHttpSettings = obj.useHttpSettings();
			useSecureDelay = obj.useSecureDelay();
		}

	}

	// --------------------------------------------------- Method

	public boolean useTelnetSettings() {
		return useTelnetSettings;
	}

	public void setUseTelnetSettings(boolean _useTelnetSettings) {
		this.useTelnetSettings = _useTelnetSettings;
	}

	public boolean useFtpSettings() {
		return useFtpSettings;
	}

	public void setUseFtpSettings(boolean _useFtpSettings) {
		this.useFtpSettings = _useFtpSettings;
	}

	public boolean useHttpSettings() {
		return useHttpSettings;
	}

	public void setUseHttpSettings(boolean _useHttpSettings) {
		this.useHttpSettings = _useHttpSettings;
	}
	
	public boolean useSecureDelay() {
		return useSecureDelay;
	}

	public void setUseSecureDelay(boolean _useSecureDelay) {
		this.useSecureDelay = _useSecureDelay;
	}

}
