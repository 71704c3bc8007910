package jp.co.cydelix.nms.sac.csvaccess;

/**
 * Protocol codes for the GetFileData constructor; any other value yields no file and a size of -1.
 */
public interface GetFileDataInterface {
	/**
	 * File Transfer Protocol : HTTP
	 */
	static final int PROTOCOL_HTTP = 0 ;

	/**
	 * File Transfer Protocol : TFTP
	 */
	static final int PROTOCOL_TFTP = 1 ;

	/**
	 * File Transfer Protocol : FTP
	 */
	static final int PROTOCOL_FTP  = 2 ;

	/**
	 * SACServer用のサブディレクトリ
	 */
	static final String ROOT = "ROOT" ;
}
