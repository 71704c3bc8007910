/*
 * Holds one cookie's name and value; both start empty, and the setters store any value, null
 * included, unchecked.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * HTTPリクエストに付けるクッキー（名前と値）。
 */
public class CookieData {

	String name = "";
	String value = "";


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
