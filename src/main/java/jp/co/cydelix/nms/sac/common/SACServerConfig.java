/*
 * Holds port, timeout and root directory settings for the HTTP, TFTP and FTP servers plus a flag
 * for using the internal SAC server; every value is set independently with no validation, so
 * callers are responsible for ranges and paths.
 */
package jp.co.cydelix.nms.sac.common;

public class SACServerConfig {

	/**
	 * Default ports: 69 and 21 are the well-known TFTP and FTP ports, and 8080 is a common
	 * alternate HTTP port; the constants are package-private, so only classes in this package can
	 * read them.
	 */
	static final int DEF_HTTP_PORT = 8080;
	static final int DEF_TFTP_PORT = 69;
	static final int DEF_FTP_PORT = 21;
	
	/**
	 * One default timeout value is shared by all three protocols, so changing it shifts all three
	 * timeout defaults together.
	 */
	static final int DEF_CON_TIMEOUT = 20000;
	
	int httpPort = DEF_HTTP_PORT;
	int httpTimeout = DEF_CON_TIMEOUT;
	String httpRootDirPath = "";
	
	int tftpPort = DEF_TFTP_PORT;
	int tftpTimeout = DEF_CON_TIMEOUT;
	String tftpRootDirPath = "";
	
	int ftpPort = DEF_FTP_PORT;
	int ftpTimeout = DEF_CON_TIMEOUT;
	String ftpRootDirPath = "";
	
	/**
	 * Starts true, so a new instance selects the internal server until setUseSACServer(false) is
	 * called.
	 */
	boolean useSACServer = true;
	
	/**
	 * HTTPのポートを取得します。
	 */
	public int getHTTPPort(){
		return httpPort;
	}
	
	/**
	 * HTTPのポートをセットします。
	 */
	public void setHTTPPort(int httpPort){
		// Any int is accepted, including values outside the 0 to 65535 port range.
		this.httpPort = httpPort;
	}
	
	/**
	 * HTTPのタイムアウトを取得します。
	 */
	public int getHTTPTimeout(){
		return httpTimeout;
	}
	
	/**
	 * HTTPのタイムアウトをセットします。
	 */
	public void setHTTPTimeout(int httpTimeout){
		this.httpTimeout = httpTimeout;
	}
	
	/**
	 * HTTPのルートディレクトリパスを取得します。
	 */
	public String getHTTPRootDirPath(){
		return httpRootDirPath;
	}
	
	/**
	 * HTTPのルートディレクトリパスをセットします。
	 */
	public void setHTTPRootDirPath(String httpRootDirPath){
		this.httpRootDirPath = httpRootDirPath;
	}
	
	/**
	 * TFTPのポートを取得します。
	 */
	public int getTFTPPort(){
		return tftpPort;
	}
	
	/**
	 * TFTPのポートをセットします。
	 */
	public void setTFTPPort(int tftpPort){
		this.tftpPort = tftpPort;
	}
	
	/**
	 * TFTPのタイムアウトを取得します。
	 */
	public int getTFTPTimeout(){
		return tftpTimeout;
	}
	
	/**
	 * TFTPのタイムアウトをセットします。
	 */
	public void setTFTPTimeout(int tftpTimeout){
		this.tftpTimeout = tftpTimeout;
	}
	
	/**
	 * TFTPのルートディレクトリパスを取得します。
	 */
	public String getTFTPRootDirPath(){
		return tftpRootDirPath;
	}
	
	/**
	 * TFTPのルートディレクトリパスをセットします。
	 */
	public void setTFTPRootDirPath(String tftpRootDirPath){
		this.tftpRootDirPath = tftpRootDirPath;
	}
	
	/**
	 * FTPのポートを取得します。
	 */
	public int getFTPPort(){
		return ftpPort;
	}
	
	/**
	 * FTPのポートをセットします。
	 */
	public void setFTPPort(int ftpPort){
		this.ftpPort = ftpPort;
	}
	
	/**
	 * FTPのタイムアウトを取得します。
	 */
	public int getFTPTimeout(){
		return ftpTimeout;
	}
	
	/**
	 * FTPのタイムアウトをセットします。
	 */
	public void setFTPTimeout(int ftpTimeout){
		this.ftpTimeout = ftpTimeout;
	}
	
	/**
	 * FTPのルートディレクトリパスを取得します。
	 */
	public String getFTPRootDirPath(){
		return ftpRootDirPath;
	}
	
	/**
	 * FTPのルートディレクトリパスをセットします。
	 */
	public void setFTPRootDirPath(String ftpRootDirPath){
		this.ftpRootDirPath = ftpRootDirPath;
	}
	
	/**
	 * SAC内部のサーバを使用しているかどうかを取得します。
	 */
	public boolean getUseSACServer(){
		return useSACServer;
	}
	
	/**
	 * SAC内部のサーバを使用しているかどうかを設定します。
	 */
	public void setUseSACServer(boolean useSACServer){
		this.useSACServer = useSACServer;
	}
}
