package jp.co.cydelix.nms.sac.common.cgdefine;

import java.util.ArrayList;
import java.util.List;

/**
 * HTTPヘッダへの書き込み情報を格納する.
 *
 */
public class HttpHeaderData implements Cloneable {

	/**
	 * Only GET and POST are defined; any other method cannot be stored here.
	 */
	public enum REQUEST_METHOD {
		GET,
		POST
	}

	public static final int DEFAULT_PORT = 80;

	String hostName		= "";
	String userName		= "";
	String password		= "";
	/**
	 * Defaults to 3600 unless setTimeout is called; the unit is decided by the code that reads it.
	 */
	int timeout			= 3600;
	int port			= DEFAULT_PORT;
	/**
	 * Has no default and stays null until setMethod is called.
	 */
	REQUEST_METHOD method;
	String url			= "";
	String accept		= "";
	String acceptLanguage	= "";
	String contentType	= "";
	String acceptEncoding	= "";
	String connection	= "";
	String cacheControl	= "";
	String postData		= "";
	List<MimeData>		mimeDataList;

	List<CookieData>	cookieDataList;

	String otherHeader = "";

	/**
	 * Both lists start empty, so the getters return non-null lists until a setter stores null.
	 */
	public HttpHeaderData() {
		mimeDataList = new ArrayList<MimeData>();
		cookieDataList = new ArrayList<CookieData>();
	}

	/**
	 * @return hostName
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * @return userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @return password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @return timeout
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * @return port
	 */
	public int getPort() {
		return port;
	}

	/**
	 * @return method
	 */
	public REQUEST_METHOD getMethod() {
		return method;
	}

	/**
	 * @return url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @return accept
	 */
	public String getAccept() {
		return accept;
	}

	/**
	 * @return acceptLanguage
	 */
	public String getAcceptLanguage() {
		return acceptLanguage;
	}

	/**
	 * @return contentType
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * @return acceptEncoding
	 */
	public String getAcceptEncoding() {
		return acceptEncoding;
	}

	/**
	 * @return connection
	 */
	public String getConnection() {
		return connection;
	}

	/**
	 * @return cacheControl
	 */
	public String getCacheControl() {
		return cacheControl;
	}

	/**
	 * @return postData
	 */
	public String getPostData() {
		return postData;
	}

	/**
	 * @return mimeDataList
	 */
	public List<MimeData> getMimeDataList() {
		return mimeDataList;
	}

	/**
	 * @return cookieDataList
	 */
	public List<CookieData> getCookieDataList() {
		return cookieDataList;
	}

	/**
	 * @return otherHeader
	 */
	public String getOtherHeader() {
		return otherHeader;
	}

	/**
	 * @param hostName hostName
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * @param userName userName
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @param password password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @param timeout timeout
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * @param port port
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * @param method method
	 */
	public void setMethod(REQUEST_METHOD method) {
		this.method = method;
	}

	/**
	 * @param url url
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @param accept accept
	 */
	public void setAccept(String accept) {
		this.accept = accept;
	}

	/**
	 * @param acceptLanguage acceptLanguage
	 */
	public void setAcceptLanguage(String acceptLanguage) {
		this.acceptLanguage = acceptLanguage;
	}

	/**
	 * @param contentType contentType
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * @param acceptEncoding acceptEncoding
	 */
	public void setAcceptEncoding(String acceptEncoding) {
		this.acceptEncoding = acceptEncoding;
	}

	/**
	 * @param connection connection
	 */
	public void setConnection(String connection) {
		this.connection = connection;
	}

	/**
	 * @param cacheControl cacheControl
	 */
	public void setCacheControl(String cacheControl) {
		this.cacheControl = cacheControl;
	}

	/**
	 * @param postData postData
	 */
	public void setPostData(String postData) {
		this.postData = postData;
	}

	/**
	 * @param mimeDataList mimeDataList
	 */
	public void setMimeDataList(List<MimeData> mimeDataList) {
		this.mimeDataList = mimeDataList;
	}

	/**
	 * @param cookieDataList cookieDataList
	 */
	public void setCookieDataList(List<CookieData> cookieDataList) {
		this.cookieDataList = cookieDataList;
	}

	/**
	 * @param otherHeader otherHeader
	 */
	public void setOtherHeader(String otherHeader) {
		this.otherHeader = otherHeader;
	}

	/* (非 Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies every field by reference. The Strings are immutable, so sharing them
		// is harmless.
		HttpHeaderData ret = (HttpHeaderData) super.clone();
		List<MimeData> mimeCopyList = new ArrayList<MimeData>();
		// Requires mimeDataList to be non-null. A null list throws NullPointerException here.
		for (MimeData mime : ret.getMimeDataList()) {
			// Each MimeData is cloned, so editing the copy's MIME entries leaves the source
			// unchanged. A CloneNotSupportedException from an element propagates out.
			mimeCopyList.add((MimeData) mime.clone());
		}
		ret.setMimeDataList(mimeCopyList);

		// cookieDataList is not rebuilt, so the clone and the original share one cookie list.
		return ret;
	}
}
