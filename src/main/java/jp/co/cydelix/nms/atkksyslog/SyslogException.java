/*
 * Exception that carries an integer error type instead of a message. The codes fall into parse
 * errors (0–9), send/receive errors (100–106) and data errors (1000, 1001). toString turns the
 * code into text through the resource bundle, so every code in use needs a matching "Error.<code>"
 * entry.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.util.ResourceBundle;

/**
 * 例外クラス
 */
public class SyslogException
	extends Exception {

	/*
	 * syslog解析時のエラー
	 */

	public final static int UNKNOWN_ERROR						= 0;
	public final static int INVALID_PRIORITY					= 1;
	public final static int INVALID_FACILITY					= 2;
	public final static int INVALID_SEVERITY					= 3;
	public final static int INVALID_HEADER						= 4;
	public final static int INVALID_TIMESTAMP					= 5;
	public final static int INVALID_HOSTNAME					= 6;
	public final static int INVALID_MESSAGE						= 7;
	public final static int INVALID_TAG							= 8;
	public final static int INVALID_CONTENT						= 9;

	/*
	 * syslog送受信時のエラー
	 */
	public final static int FAILED_OPEN_PORT					= 100;
	public final static int INVALID_LOCAL_PORT_NUMBER 			= 101;
	public final static int INVALID_BUFFER_SIZE 				= 102;
	public final static int INVALID_PORT_NUMBER 				= 103;
	public final static int INVALID_IP_ADDRESS 					= 104;
	public final static int FAILED_SEND_PACKET					= 105;
	public final static int FAILED_RECEIVE_PACKET				= 106;

	public final static int NO_DATA								= 1000;
	public final static int INVALID_DATA						= 1001;

	/**
	 * 例外タイプ
	 */
	private int error_type										= 0;

	/**
	 * Loaded once for the class with the default locale: a Japanese locale gets
	 * SyslogErrorResource_ja, and other locales fall back to the base table. A later locale change
	 * does not reload it.
	 */
	static private ResourceBundle bundle = SyslogErrorResource.getBundle("jp.co.cydelix.nms.atkksyslog.SyslogErrorResource");

	/**
	 * 例外クラスのコンストラクタ
	 * @param error_type 例外のエラータイプ
	 */
	public SyslogException(int error_type) {

		super();
		this.error_type = error_type;
	}

	/**
	 * エラーのタイプを設定する。
	 * @param error_type エラーのタイプ
	 */
	public void setErrorType(int error_type) {

		this.error_type = error_type;
	}

	/**
	 * エラーのタイプを取得する。
	 * @return 例外のエラータイプ
	 */
	public int getErrorType() {

		return (this.error_type);
	}

	/**
	 * 文字列表現を取得する。
	 * @return 例外文字列表現
	 */
	public String toString() {

		// For error type 105 the key is "Error.105", which gives "Failed send packet."; a code
		// with no entry makes getString throw MissingResourceException.
		String					str			= new StringBuilder("Error.").append(error_type)
																.toString();
		return bundle.getString(str);
	}
}
