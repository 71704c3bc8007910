/*
 * Carries the attributes of one Logger element of the HTTP server as text, tagged with the element
 * it belongs under.
 */
package jp.co.cydelix.nms.sac.common;

/**
 * HTTPServer（Tomcat）のLoggerタグの属性。値はすべて文字列で、未設定は空文字列。
 */
public class HTTPServerLoggerData {

	String className = "";
	String directory = "";
	String prefix = "";
	String suffix = "";
	String timestamp = "";
	// Engine または Host
	String id;

	/**
	 * @param id the tag the logger stands under ("Engine" or "Host")
	 */
	public HTTPServerLoggerData(String id) {
		// id has no default and no setter, so it keeps whatever the constructor got, null
		// included; the other fields start empty and change only through their setters.
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
