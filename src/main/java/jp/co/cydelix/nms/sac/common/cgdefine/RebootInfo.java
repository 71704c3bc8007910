/*
 * Holds a command group's reboot definition: form field name, method and action, referer, URL, a
 * wait time, and the HTTP header data for the request. The copy constructor duplicates the strings
 * and the wait time but shares the header object with its source.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * コマンドグループに定義された再起動命令の定義を格納する.
 * 
 *
 */
public class RebootInfo extends CommandInfoBase {
	String		formVarName		= "";
	String		formVarMethod	= "";
	String		formVarAction	= "";
	String		referer			= "";
	String		url				= "";
	int			waittime		= 0;
	HttpHeaderData	httpHeaderData;

	/**
	 * コンストラクタ.
	 */
	public RebootInfo() {
		// Gives a fresh instance its own header, so getHttpHeaderData is non-null unless a setter
		// replaces it.
		httpHeaderData = new HttpHeaderData();
	}

	/**
	 * コピーコンストラクタ
	 * 
	 * @param obj コピー元のオブジェクト
	 */
	public RebootInfo(RebootInfo obj) {
		// With a null source every string stays "", waittime stays 0 and httpHeaderData stays
		// null. A null string in the source likewise leaves the "" default.
		if (obj != null) {
			if (obj.getFormVarName() != null) {
				this.formVarName = new String(obj.getFormVarName());
			}
			if (obj.getFormVarMethod() != null) {
				this.formVarMethod = new String(obj.getFormVarMethod());
			}
			if (obj.getFormVarAction() != null) {
				this.formVarAction = new String(obj.getFormVarAction());
			}
			if (obj.getReferer() != null) {
				this.referer = new String(obj.getReferer());
			}
			if (obj.getURL() != null) {
				this.url = new String(obj.getURL());
			}
			if (obj.getHttpHeaderData() != null) {
				// Reference copy: changes made through either object's header are seen by both. If
				// the source header is null, this one stays null.
				this.httpHeaderData = obj.getHttpHeaderData();
			}
			// Copied without a check because an int cannot be null.
			this.waittime = obj.getWaittime();
		}
	}

	/**
	 * @return formVarName
	 */
	public String getFormVarName() {
		return formVarName;
	}

	/**
	 * @param formVarName formVarName
	 */
	public void setFormVarName(String formVarName) {
		this.formVarName = formVarName;
	}

	/**
	 * @return formVarMethod
	 */
	public String getFormVarMethod() {
		return formVarMethod;
	}

	/**
	 * @param formVarMethod formVarMethod
	 */
	public void setFormVarMethod(String formVarMethod) {
		this.formVarMethod = formVarMethod;
	}

	/**
	 * @return formVarAction
	 */
	public String getFormVarAction() {
		return formVarAction;
	}

	/**
	 * @param formVarAction formVarAction
	 */
	public void setFormVarAction(String formVarAction) {
		this.formVarAction = formVarAction;
	}

	/**
	 * @return referer
	 */
	public String getReferer() {
		return referer;
	}

	/**
	 * @param referer referer
	 */
	public void setReferer(String referer) {
		this.referer = referer;
	}

	/**
	 * @return URL
	 */
	public String getURL() {
		return url;
	}

	/**
	 * @param url url
	 */
	public void setURL(String url) {
		this.url = url;
	}

	/**
	 * @return waittime
	 */
	public int getWaittime() {
		return waittime;
	}

	/**
	 * @param waittime waittime
	 */
	public void setWaittime(int waittime) {
		this.waittime = waittime;
	}

	/**
	 * @return httpHeaderData
	 */
	public HttpHeaderData getHttpHeaderData() {
		return httpHeaderData;
	}

	/**
	 * @param httpHeaderData httpHeaderData
	 */
	public void setHttpHeaderData(HttpHeaderData httpHeaderData) {
		this.httpHeaderData = httpHeaderData;
	}
}
