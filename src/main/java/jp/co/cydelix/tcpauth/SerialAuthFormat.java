/*
 * Parses a serial or authentication key of the form "dddd-dddd-dddd" into three integers, throwing
 * TcpAuthException on any shape or number error. The getters throw unless parsing completed, and
 * checkForm turns the same parse into a boolean.
 */
package jp.co.cydelix.tcpauth;

import java.util.StringTokenizer;

/**
 * シリアル(認証キー)のフォーマットチェック実装クラス
 */
public class SerialAuthFormat {

	Integer[] items = new Integer[3];
	boolean bOk = false;

	/**
	 *	パース
	 *
	 * @param str シリアル(認証キー)文字列
	 * @exception TcpAuthException
	 */
	public SerialAuthFormat(String str) throws TcpAuthException {
		if (str == null) {
			throw new TcpAuthException(TcpAuthException.FORMAT_ERROR);
		}
		// Requires exactly 14 characters, the length of three four-character groups plus two
		// hyphens.
		if (str.length() != 14) {
			throw new TcpAuthException(TcpAuthException.FORMAT_ERROR);
		}
		if (str.charAt(4) != '-' && str.charAt(9) != '-') {
			throw new TcpAuthException(TcpAuthException.FORMAT_ERROR);
		}
		StringTokenizer st = new StringTokenizer(str,"-");
		// Splitting on hyphens must give exactly three groups, and each group must then be four
		// characters long.
		if (st.countTokens() != 3) {
			throw new TcpAuthException(TcpAuthException.FORMAT_ERROR);
		}
		try {
			for (int i=0; i<3; i++) {
				if (!st.hasMoreTokens()) break;
				String s = st.nextToken();
				if (s.length() != 4) {
					throw new TcpAuthException(TcpAuthException.FORMAT_ERROR);
				}
				// Non-numeric text such as "12a4" raises NumberFormatException, which is rethrown
				// below as the format error.
				items[i] = new Integer(s);
			}
			// Marks the parse as complete; getItem1 to getItem3 check this flag before reading
			// items.
			bOk = true;
		} catch (NumberFormatException nfe) {
			throw new TcpAuthException(TcpAuthException.FORMAT_ERROR);
		}
	}

	/**
	 * フォーマットのチェック
	 *
	 * @param value シリアル(認証キー)文字列
	 * @return <code>true</code> 受け入れ可能なフォーマットの場合<br>
	 *         <code>false</code> フォーマット不正の場合
	 */
	public static boolean checkForm(String value) {
		try {
			// Any exception, including the format error, makes this return false.
			new SerialAuthFormat(value);
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 正常か
	 *
	 * @return <code>true</code> 正常の場合<br>
	 *         <code>false</code> それ以外の場合
	 */
	public boolean isOK() {
		return bOk;
	}

	/**
	 * 項目1を取得
	 *
	 * @return 項目1
	 * @exception TcpAuthException
	 */
	public int getItem1() throws TcpAuthException {
		if (!isOK()) {
			throw new TcpAuthException(TcpAuthException.FORMAT_ERROR);
		}
		return items[0].intValue();
	}

	/**
	 * 項目2を取得
	 *
	 * @return 項目2
	 * @exception TcpAuthException
	 */
	public int getItem2() throws TcpAuthException {
		if (!isOK()) {
			throw new TcpAuthException(TcpAuthException.FORMAT_ERROR);
		}
		return items[1].intValue();
	}

	/**
	 * 項目3を取得
	 *
	 * @return 項目3
	 * @exception TcpAuthException
	 */
	public int getItem3() throws TcpAuthException {
		if (!isOK()) {
			throw new TcpAuthException(TcpAuthException.FORMAT_ERROR);
		}
		return items[2].intValue();
	}

}
