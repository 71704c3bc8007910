package jp.co.cydelix.nms.sac.telnet.command;

/**
 * Telnetパスワードを変更するインターフェース。
 *
 */
public interface IChangeTelnetPassword {

	/**
	 * Telnetパスワード変更タイプ
	 *
	 */
	public enum CHANGE_TELNET_PASSWORD_TYPE {
		/** 不明 */
		UNKNOWN,
		/** ALAXALA */
		ALAXALA
	}

}
