/*
 * Holds the HTTP settings of a command group: whether a request is issued on error, which HTML
 * parser variant to use, and the header data for that error request. Copies share the header
 * object.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * コマンドグループに定義されたHTTPリクエストの定義を格納する.
 * 
 *
 */
public class HttpInfo {

	/**
	 * 利用するHTMLパーサの識別用.
	 */
	public enum HTML_PARSE_TYPE {
		DEFAULT,
		AR260SV2,
		ATTQ24XX
	}

	/** エラー発生時のHTTPリクエストを発行するかを表す */
	boolean useErrorRes = true;

	/**
	 * 利用するHTMLパーサの種類.
	 */
	HTML_PARSE_TYPE htmlParseType = HTML_PARSE_TYPE.DEFAULT;

	/** ERROR発生時に利用するHTTPヘッダ情報. */
	HttpHeaderData errorHttpHeader;

	/**
	 * コンストラクタ.
	 */
	public HttpInfo() {
		errorHttpHeader = new HttpHeaderData();
	}

	/**
	 * コピーコンストラクタ.
	 * 
	 * @param obj コピー元のオブジェクト
	 */
	public HttpInfo(HttpInfo obj) {
		// A null source leaves the defaults true and DEFAULT, but errorHttpHeader stays null
		// because only the no-arg constructor creates one.
		if (obj != null) {
			this.useErrorRes = obj.getUseErrorRes();
			this.htmlParseType = obj.getHtmlParseType();
			// Copies the reference, so both instances read and change the same HttpHeaderData.
			this.errorHttpHeader = obj.getErrorHttpHeader();
		}
	}

	/**
	 * @return useErrorRes
	 */
	public boolean getUseErrorRes() {
		return useErrorRes;
	}

	/**
	 * @return htmlParseType
	 */
	public HTML_PARSE_TYPE getHtmlParseType() {
		return htmlParseType;
	}

	/**
	 * @return errorHttpHeader
	 */
	public HttpHeaderData getErrorHttpHeader() {
		return errorHttpHeader;
	}

	/**
	 * @param useErrorRes useErrorRes
	 */
	public void setUseErrorRes(boolean useErrorRes) {
		this.useErrorRes = useErrorRes;
	}

	/**
	 * @param htmlParseType htmlParseType
	 */
	public void setHtmlParseType(HTML_PARSE_TYPE htmlParseType) {
		this.htmlParseType = htmlParseType;
	}

	/**
	 * @param errorHttpHeader errorHttpHeader
	 */
	public void setErrorHttpHeader(HttpHeaderData errorHttpHeader) {
		this.errorHttpHeader = errorHttpHeader;
	}
}
