/*
 * Carries the attributes of one Connector element of the HTTP server as text, read and written
 * through plain getters and setters. Nothing is parsed or checked here, so a number such as the
 * port or maxThreads is kept exactly as typed. Any conversion or validation is left to the code
 * that reads the object.
 */
package jp.co.cydelix.nms.sac.common;

/**
 * HTTPServer（Tomcat）のConnectorタグの属性。値はすべて文字列で、未設定は空文字列。
 */
public class HTTPServerConnectorData {

	/**
	 * Each field starts as an empty string, but a setter stores its argument as given, so passing
	 * null makes the getter return null rather than the empty default.
	 */
	String port = "";
	String maxThreads = "";
	String minSpareThreads = "";
	String maxSpareThreads = "";
	String enableLookups = "";
	String redirectPort = "";
	String acceptCount = "";
	String debug = "";
	String connectionTimeout = "";
	String disableUploadTimeout = "";
	String protocol = "";
	String maxHttpHeaderSize = "";


	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getMaxThreads() {
		return maxThreads;
	}

	public void setMaxThreads(String maxThreads) {
		this.maxThreads = maxThreads;
	}

	public String getMinSpareThreads() {
		return minSpareThreads;
	}

	public void setMinSpareThreads(String minSpareThreads) {
		this.minSpareThreads = minSpareThreads;
	}

	public String getMaxSpareThreads() {
		return maxSpareThreads;
	}

	public void setMaxSpareThreads(String maxSpareThreads) {
		this.maxSpareThreads = maxSpareThreads;
	}

	public String getEnableLookups() {
		return enableLookups;
	}

	public void setEnableLookups(String enableLookups) {
		this.enableLookups = enableLookups;
	}

	public String getRedirectPort() {
		return redirectPort;
	}

	public void setRedirectPort(String redirectPort) {
		this.redirectPort = redirectPort;
	}

	public String getAcceptCount() {
		return acceptCount;
	}

	public void setAcceptCount(String acceptCount) {
		this.acceptCount = acceptCount;
	}

	public String getDebug() {
		return debug;
	}

	public void setDebug(String debug) {
		this.debug = debug;
	}

	public String getConnectionTimeout() {
		return connectionTimeout;
	}

	/**
	 * The connection timeout is kept as text, unlike the int timeout of the FTP and TFTP settings,
	 * so neither its unit nor its range is enforced here.
	 */
	public void setConnectionTimeout(String connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public String getDisableUploadTimeout() {
		return disableUploadTimeout;
	}

	public void setDisableUploadTimeout(String disableUploadTimeout) {
		this.disableUploadTimeout = disableUploadTimeout;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getMaxHttpHeaderSize() {
		return maxHttpHeaderSize;
	}

	public void setMaxHttpHeaderSize(String maxHttpHeaderSize) {
		this.maxHttpHeaderSize = maxHttpHeaderSize;
	}
}
