/*
 * Mutable holder read field by field by SwimHTTPClient. Strings default to empty because the
 * client calls length() on them, so the string setters expect non-null values; fileName alone
 * defaults to null and is checked for null.
 */
package jp.co.cydelix.nms.client.swimhttpclient;

/**
 * One request of SwimHTTPClient: target, credentials, timeout (seconds), the form to submit, the
 * headers and MIME parts of a file post, and the local file that is posted or that receives the
 * response. A port of 0 keeps the port of the URL.
 */
public class SwimHTTPClientData {

	private String userName = "";
	private String password = "";
	private String url = "";
	/**
	 * 0 keeps the URL's port; a positive value replaces it in target.
	 */
	private int port = 0;
	/**
	 * Passed to the bean's setTimeout unchanged.
	 */
	private int timeOut = 60;
	/**
	 * Null or empty means formTrans keeps the response in memory only. post reads this file as its
	 * body.
	 */
	private String fileName = null;
	private String formVarName = "";
	/**
	 * "get" in any case sends a GET; anything else submits through Webform.
	 */
	private String formVarMethod = "";
	/**
	 * Resolved relative to url; empty targets url itself.
	 */
	private String formVarAction = "";
	private String referer = "";
	private String contentType = "";
	/**
	 * Appended after the optional Referer line.
	 */
	private String otherHeaders = "";
	/**
	 * Written before the file's bytes in post; headerEnd is written after them.
	 */
	private String mimeHeaders = "";
	private String headerEnd = "";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getURL() {
		return url;
	}

	public void setURL(String url) {
		this.url = url;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFormVarName() {
		return formVarName;
	}

	public void setFormVarName(String formVarName) {
		this.formVarName = formVarName;
	}

	public String getFormVarMethod() {
		return formVarMethod;
	}

	public void setFormVarMethod(String formVarMethod) {
		this.formVarMethod = formVarMethod;
	}

	public String getFormVarAction() {
		return formVarAction;
	}

	public void setFormVarAction(String formVarAction) {
		this.formVarAction = formVarAction;
	}

	public String getReferer() {
		return referer;
	}

	public void setReferer(String referer) {
		this.referer = referer;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getOtherHeaders() {
		return otherHeaders;
	}

	public void setOtherHeaders(String otherHeaders) {
		this.otherHeaders = otherHeaders;
	}

	public String getMIMEHeaders() {
		return mimeHeaders;
	}

	public void setMIMEHeaders(String mimeHeaders) {
		this.mimeHeaders = mimeHeaders;
	}

	public String getHeaderEnd() {
		return headerEnd;
	}

	public void setHeaderEnd(String headerEnd) {
		this.headerEnd = headerEnd;
	}
}
