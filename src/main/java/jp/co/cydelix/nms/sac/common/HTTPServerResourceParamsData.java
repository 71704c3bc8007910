package jp.co.cydelix.nms.sac.common;

/**
 * 
 *	HTTPServerタグ内のDatasourceに関する属性パラメータ情報を管理する
 *
 */
public class HTTPServerResourceParamsData {

	// パラメータ名
	String resourceParamsName = "";
	// パラメータ値
	String resourceParamsValue = "";

	//************************ メソッド ************************
	/** 
	 * コンストラクタ
	 */
	public HTTPServerResourceParamsData() {
		// nothing
	}
	/** 
	 * コンストラクタ
	 * @param resourceParamsName パラメータ名
	 * @param resourceParamsValue パラメータ値
	 */
	public HTTPServerResourceParamsData(String resourceParamsName, String resourceParamsValue) {
		// Stores name and value as given; null replaces the empty-string defaults kept by the
		// no-argument constructor.
		this.resourceParamsName = resourceParamsName;
		this.resourceParamsValue = resourceParamsValue;
	}
	/**
	 * パラメータ名を取得
	 * @return String
	 */
	public String getResourceParamsName() {
		return this.resourceParamsName;
	}
	/**
	 * パラメータ名をセット
	 * @param String resourceParamsName
	 */
	public void setResourceParamsName(String resourceParamsName) {
		// Setters store null or empty values unchecked.
		this.resourceParamsName = resourceParamsName;
	}
	/**
	 * パラメータ値を取得
	 * @return String resourceParamsValue
	 */
	public String getResourceParamsValue() {
		return this.resourceParamsValue;
	}
	/**		
	 * パラメータ値をセット
	 * @param String resourceParamsValue
	 */
	public void setResourceParamsValue(String resourceParamsValue) {
		// The value is stored as given, with no trimming.
		this.resourceParamsValue = resourceParamsValue;
	}
}
