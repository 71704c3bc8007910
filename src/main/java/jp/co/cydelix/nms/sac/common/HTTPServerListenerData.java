package jp.co.cydelix.nms.sac.common;

/**
 * 
 * HTTPServerタグ内のListenerに関する属性パラメータ情報を管理する
 *
 */
public class HTTPServerListenerData {

	// クラス名
	String listenerClassName = "";
	// デバッグレベル
	String listenerDebug = "";

	//************************ メソッド ************************
	/** 
	 * コンストラクタ
	 */
	public HTTPServerListenerData() {
		// nothing
	}
	/** 
	 * コンストラクタ
	 * @param listenerClassName クラス名
	 * @param listenerDebug デバッグレベル
	 */
	public HTTPServerListenerData(String listenerClassName, String listenerDebug) {
		// Both values are stored as given; null replaces the empty-string default that the
		// no-argument constructor keeps.
		this.listenerClassName = listenerClassName;
		this.listenerDebug = listenerDebug;
	}
	/**
	 * クラス名を取得
	 * @return String
	 */
	public String getListenerClassName() {
		return this.listenerClassName;
	}
	/**
	 * クラス名をセット
	 * @param listenerClassName
	 */
	public void setListenerClassName(String listenerClassName) {
		// No check is made; null is stored and later returned by the getter.
		this.listenerClassName = listenerClassName;
	}
	/**
	 * デバッグレベルを取得 
	 * @return String　 listenerDebug
	 */
	public String getListenerDebug() {
		return this.listenerDebug;
	}
	/**
	 * デバッグレベルをセット
	 * @param listenerDebug
	 */
	public void setListenerDebug(String listenerDebug) {
		this.listenerDebug = listenerDebug;
	}

}
