/*
 * Holds the HTTP header data for a command group's sysName retrieval and update. The copy
 * constructor shares the source's header object.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * コマンドグループに定義されたsysName取得・更新情報の定義を格納する.
 * 
 *
 */
public class SysNameInfo extends CommandInfoBase {
	HttpHeaderData	httpHeaderData;

	/**
	 * コンストラクタ.
	 */
	public SysNameInfo() {
		httpHeaderData = new HttpHeaderData();
	}

	/**
	 * コピーコンストラクタ
	 * 
	 * @param obj コピー元のオブジェクト
	 */
	public SysNameInfo(SysNameInfo obj) {
		// With a null source, or one whose header is null, the field stays null.
		if (obj != null) {
			if (obj.getHttpHeaderData() != null) {
				this.httpHeaderData = obj.getHttpHeaderData();
			}
		}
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
