/*
 * Holds one multipart/form-data part as a name, a value and its kind, which is FORM by default.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * multipart/form-data で送るMIMEデータ（種別、名前、値）。FILE の値はファイルのパス。
 */
public class MimeData implements Cloneable {

	String name = "";
	String value = "";
	/** MIMEデータの種別: フォーム変数またはファイル */
	public enum MIME_DATA_TYPE { FORM, FILE }

	MIME_DATA_TYPE type = MIME_DATA_TYPE.FORM;

	public MIME_DATA_TYPE getType() {
		return type;
	}

	public void setType(MIME_DATA_TYPE type) {
		this.type = type;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies the three fields; String and enum values are immutable, so setters
		// on the copy leave the original unchanged.
		return super.clone();
	}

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
