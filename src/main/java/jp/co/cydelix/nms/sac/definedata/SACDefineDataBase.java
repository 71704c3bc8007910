/*
 * Shared base for the definition data holders. It keeps a profile name and the comma and " = "
 * separators that subclasses use to split and build saved strings. It also offers helpers that
 * convert between strings, booleans, ints and binary digits. createDefineFromLog does nothing
 * here, so each subclass parses its own log format.
 */
package jp.co.cydelix.nms.sac.definedata;

public class SACDefineDataBase implements SACDefineDataBaseInterface {
	static final String STR_COMMA = ",";
	static final String STR_EQUAL = " = ";
	private final String TRUE = "TRUE";
	private final String FALSE = "FALSE";

	String defineName = "";

	public SACDefineDataBase() {
	}

	public SACDefineDataBase(String defineName) {
		this.defineName = defineName;
	}

	@Override
	public String getDefineName() {
		return defineName;
	}

	/**
	 * 命令プロファイルの名称を編集する。
	 *
	 * @param defineName プロファイル名
	 */
	public void setDefineName(String defineName) {
		this.defineName = defineName;
	}

	/**
	 * ログの文字列から設定値を取り込む。各定義クラスが自分の形式で上書きする。
	 *
	 * @param logString ログの文字列
	 */
	public void createDefineFromLog(String logString) {
	}

	/**
	 * 文字列をbooleanに変換する。
	 *
	 * @param str 文字列
	 * @return true/false
	 */
	public boolean toBoolean(String str) {
		// Any text other than a case-insensitive "true" gives false.
		if (str.equalsIgnoreCase("true")) {
			return true;
		} else if (str.equalsIgnoreCase("false")) {
			return false;
		} else {
			return false;
		}
	}

	/**
	 * オブジェクトを数値に変換する。
	 *
	 * @param value オブジェクト
	 * @return 数値
	 */
	public int getIntValueOfObject(Object value) {
		int ret = 0;
		// A null value becomes "null", which fails to parse and so yields 0.
		String str = String.valueOf(value);
		if (str.equalsIgnoreCase(TRUE))
			ret = 1;
		else if (str.equalsIgnoreCase(FALSE))
			ret = 0;
		else {
			try {
				ret = Integer.parseInt(String.valueOf(value));
			} catch (NumberFormatException nfe) {
				ret = 0;
			}
		}
		return ret;
	}

	/**
	 * 8進数の文字列を２進数の文字列に変換する。
	 *
	 * @param octal 数値文字列
	 * @return 2進数
	 */
	public String toBinaryFromOctal(String octal) {
		// The "000" prefix keeps three characters for the final cut; for example "17" uses only
		// its last digit 7, gives "000111" and returns "111", and empty input returns "000".
		String ret = "000";
		if (!octal.equals("")) {
			// 8進数の末尾単位数値を２進数の文字列に変換して返す。
			String oct = "";
			int len = octal.length();
			if (len == 1) {
				oct = octal;
			} else {
				oct = octal.substring(len - 1, len);
			}

			int element = 0;
			try {
				// A last character that is not a digit counts as 0.
				element = Integer.valueOf(oct);
			} catch (NumberFormatException nfe) {
				element = 0;
			}
			ret += Integer.toBinaryString(element);
		}
		// 3桁にカットする。
		int len = ret.length();
		return ret.substring(len - 3, len);
	}

	/**
	 * ２進数の文字列をtrue/falseに変換する。
	 *
	 * @param binaryString 2進数の文字列
	 * @return ２進数の文字列をtrue/falseに変換
	 */
	public boolean toBooleanFromBinary(String binaryString) {
		// Only the exact string "1" is true.
		if (binaryString.equals("1"))
			return true;
		else
			return false;
	}

	/**
	 * booleanを２進数の文字列に変換する。
	 *
	 * @param bool true/false
	 * @return true/false :1/0
	 */
	public String toBinaryFromBoolean(boolean bool) {
		if (bool)
			return "1";
		else
			return "0";
	}
}
