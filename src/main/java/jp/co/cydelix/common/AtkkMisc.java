/*
 * Static helpers for splitting and joining strings with StringTokenizer, clamping integers,
 * building version text, checking files, validating IPv4 text, sizing Swing buttons, parsing
 * locales and swapping Japanese dialog button labels. The methods hold no state and are
 * independent of one another, except that isIPAddress splits its input through separate with
 * duplicates kept.
 */
package jp.co.cydelix.common;

import java.awt.Dimension;
import java.io.File;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.UIManager;

//------------------------------------------------------------------------
// Miscellaneous utilities
//------------------------------------------------------------------------
public final class AtkkMisc {
	//---------------------------------------------------------------------
	// separate
	// For separating a string
	//---------------------------------------------------------------------
	public static String[] separate(String value, String delimiter) {
		// Duplicates are dropped by default, so "a,b,a" split on "," yields {"a","b"}.
		return separate(value, delimiter, false);
	}
	/**
	 * Any single character of delimiter splits the text, and runs of delimiters produce no empty
	 * tokens. Returns null, not an empty array, when there are no tokens. Without allowDuplicate a
	 * token is kept only at its first position, and the array is trimmed to the number of distinct
	 * tokens.
	 */
	public static String[] separate(String value, String delimiter, boolean allowDuplicate) {
		String[] ret = null;
		StringTokenizer st = new StringTokenizer(value, delimiter);
		int count = st.countTokens();
		if (count > 0) {
			if (allowDuplicate) {
				ret = new String[count];
				for (int i = 0; i < count; i++)
					ret[i] = new String(st.nextToken());
			} else {
				int offset = 0;
				ret = new String[count];
				for (int i = 0; i < count; i++) {
					String token = st.nextToken();
					boolean found = false;
					// Linear scan of the tokens kept so far, so removing duplicates costs time
					// quadratic in the token count.
					for (int j = 0; j < offset; j++) {
						if (token.equals(ret[j])) {
							found = true;
							break;
						}
					}
					if (!found) {
						ret[offset] = token;
						offset++;
					}
				}
				// Example: "x y x" split on " " gives count 3 and offset 2, so the result is
				// shrunk to {"x","y"}.
				if (offset < count) {
					String[] temp = new String[offset];
					try {
						System.arraycopy(ret, 0, temp, 0, offset);
						ret = temp;
					} catch (ArrayIndexOutOfBoundsException e) {
					} catch (ArrayStoreException e) {
					}
				}
			}
		}
		return(ret);
	}
	public static void separate(String value, String delimiter, Collection collection) {
		separate(value, delimiter, collection, false);
	}
	/**
	 * Adds into the caller's collection rather than returning a result. Without allowDuplicate, a
	 * token already present is skipped, including one added before this call, using the
	 * collection's own contains.
	 */
	public static void separate(String value, String delimiter, Collection collection, boolean allowDuplicate) {
		StringTokenizer st = new StringTokenizer(value, delimiter);
		if (allowDuplicate) {
			while (st.hasMoreTokens())
				collection.add(st.nextToken());
		} else {
			while (st.hasMoreTokens()) {
				String temp = st.nextToken();
				if (!collection.contains(temp))
					collection.add(temp);
			}
		}
	}

	//---------------------------------------------------------------------
	// concatenate
	// Concatenate strings
	//---------------------------------------------------------------------
	public static String concatenate(String[] value, String delimiter) {
		// A null or empty array gives "", and a single element is returned as is; {"a","b","c"}
		// with ", " yields "a, b, c".
		String ret = "";
		if (value != null) {
			int length = value.length;
			if (length > 0) {
				ret = value[0];
				for (int i = 1; i < length; i++)
					ret += delimiter + value[i];
			}
		}
		return(ret);
	}
	/**
	 * Consumes the enumeration. Each element is cast to String, so an element of any other type
	 * throws ClassCastException.
	 */
	public static String concatenate(Enumeration value, String delimiter) {
		String ret = "";

		if (value.hasMoreElements()) {
			ret = (String) value.nextElement();
			while (value.hasMoreElements())
				ret += (delimiter + (String)value.nextElement());
		}
		return(ret);
	}
	/**
	 * Works like the Enumeration form and consumes the iterator.
	 */
	public static String concatenate(Iterator value, String delimiter) {
		String ret = "";

		if (value.hasNext()) {
			ret = (String) value.next();
			while (value.hasNext())
				ret += (delimiter + (String)value.next());
		}
		return(ret);
	}
	//---------------------------------------------------------------------
	// checkRange
	// 範囲チェック
	//---------------------------------------------------------------------
	public static int checkRange(int value, int minValue, int maxValue) {
		// Clamps into [minValue, maxValue], testing the minimum first, so when minValue exceeds
		// maxValue a low value becomes minValue. Example: 15 with 0..10 gives 10.
		int ret = value;
		if (ret < minValue)
			ret = minValue;
		else if (ret > maxValue)
			ret = maxValue;
		return(ret);
	}
	//---------------------------------------------------------------------
	// getVersionString
	// Generate a version string
	//---------------------------------------------------------------------
	public static String getVersionString(int value) {
		// The three decimal digits become major, minor and patch level: 123 gives "Version 1.2 pl
		// 3" and 7 gives "Version 0.0 pl 7". Any value outside 0..999 prints as "Version 0.0 pl
		// 0".
		if (value < 0 || value > 999)
			value = 0;
		Object[] args = {	new Integer(value / 100),
							new Integer((value % 100) / 10),
							new Integer(value % 10)};
		MessageFormat fmt = new MessageFormat("Version {0}.{1} pl {2}");
		return(fmt.format(args));
	}
	//---------------------------------------------------------------------
	// isExistFile
	//---------------------------------------------------------------------
	public static boolean isExistFile(String fileName) {
		// An empty name returns false without touching the file system. A path that exists but is
		// a directory also gives false.
		boolean ret = false;
		if (fileName.length() > 0) {
			File file = new File(fileName);
			if (file.exists() && file.isFile())
				ret = true;
			file = null;
		}
		return(ret);
	}
	/**
	 * Mirror of isExistFile that accepts only directories.
	 */
	public static boolean isExistDir(String dirName) {
		boolean ret = false;
		if (dirName.length() > 0) {
			File file = new File(dirName);
			if (file.exists() && file.isDirectory())
				ret = true;
			file = null;
		}
		return(ret);
	}

	//---------------------------------------------------------------------
	// deleteFile
	// Delete the specified file
	//---------------------------------------------------------------------
	public static void deleteFile(String fileName) {
		// The boolean result of delete is not passed back to the caller.
		if (fileName.length() > 0) {
			File file = new File(fileName);
			if (file.exists())
				file.delete();
		}
	}

	//---------------------------------------------------------------------
	// appendQuote
	// パラメータにクォートを追加する
	//---------------------------------------------------------------------
	public static String appendQuote(String param) {
		// Only a space triggers quoting: "my file" becomes "\"my file\"", while "a\tb" is returned
		// unchanged.
		String ret = param;
		if (param.indexOf(' ') != -1)
			ret = "\"" + param + "\"";
		return(ret);
	}
	//---------------------------------------------------------------------
	// isIPAddress
	// Check if the string is IP address.
	//---------------------------------------------------------------------
	public static boolean isIPAddress(String ip) {
		boolean ret = false;
		// StringTokenizer drops empty fields, so "1..2.3.4" still yields four tokens. The
		// leading-dot, trailing-dot and doubled-dot checks below reject those forms.
		String[] data = separate(ip, ".", true);
		if (data != null && data.length == 4 && !ip.startsWith(".") && !ip.endsWith(".") && ip.indexOf("..") == -1) {
			ret = true;
			for (int i = 0; i < data.length; i++) {
				try {
					int n = Integer.parseInt(data[i]);
					if (n < 0 || n > 255) {
						ret = false;
						break;
					}
				} catch (NumberFormatException nfe) {
					ret = false;
					break;
				}
			}
		}
		return(ret);
	}
	//---------------------------------------------------------------------
	// fixButtonWidth
	// Fix the widths of buttons.
	// You must set this method being used after adding all buttons to
	// a container.
	//---------------------------------------------------------------------
	public static void fixButtonWidth(JComponent[] buttons) {
		// Works in two passes. The first finds the widest preferred width; the second gives every
		// component that width as both minimum and preferred size, keeping the height of each
		// component's own minimum size.
		int w = 0;	
		for (int i = 0; i < buttons.length; i++) {
			Dimension d = buttons[i].getPreferredSize();
			if (w < d.width) w = d.width;
		}
		for (int i = 0; i < buttons.length; i++) {
			Dimension d = buttons[i].getMinimumSize();
			d.width = w;
			buttons[i].setMinimumSize(d);
			buttons[i].setPreferredSize(d);
		}
	}

	//---------------------------------------------------------------------
	// getLocale
	// ロケール文字列からロケールを取得する
	//---------------------------------------------------------------------
	public static Locale getLocale(String locale) {
		Locale ret = null;
		// Bare "ja" and "en" map to the predefined constants. Other strings split on '_' as
		// language_country_variant: "fr_CA" gives language fr and country CA, and "a_b_c_d" gives
		// variant "c_d". A string without '_' becomes the language alone.
		if (locale.equals("ja"))
			ret = Locale.JAPANESE;
		else if (locale.equals("en"))
			ret = Locale.ENGLISH;
		else {
			String language = "en";
			String country = "";
			String variant = "";
			int offset = locale.indexOf('_');
			if (offset == -1)
				language = locale;
			else {
				language = locale.substring(0, offset);
				String temp = locale.substring(offset + 1);
				offset = temp.indexOf('_');
				if (offset == -1)
					country = temp;
				else {
					country = temp.substring(0, offset);
					variant = temp.substring(offset + 1);
				}
			}
			ret = new Locale(language, country, variant);
		}
		return(ret);
	}
	//---------------------------------------------------------------------
	// bugAvoidanceForLookAndFeel
	// バグの回避
	//---------------------------------------------------------------------
	public static void bugAvoidanceForLookAndFeel(String lookAndFeel) {
		// Acts only when user.language is "ja". Under the "Windows" look and feel the labels 了解
		// and 取消し become OK and キャンセル; under any other look and feel the reverse swap is made. A
		// label is replaced only when it has the expected current value, so a second call changes
		// nothing.
		String language = System.getProperty("user.language");

		if (!language.equals("ja"))
			return;

		if (lookAndFeel.equals("Windows")) {
			String label = UIManager.getString("OptionPane.okButtonText");
			if (label.equals("了解"))
				UIManager.put("OptionPane.okButtonText", "OK");
			label = UIManager.getString("OptionPane.cancelButtonText");
			if (label.equals("取消し"))
				UIManager.put("OptionPane.cancelButtonText", "キャンセル");
		} else {
			String label = UIManager.getString("OptionPane.okButtonText");
			if (label.equals("OK"))
				UIManager.put("OptionPane.okButtonText", "了解");
			label = UIManager.getString("OptionPane.cancelButtonText");
			if (label.equals("キャンセル"))
				UIManager.put("OptionPane.cancelButtonText", "取消し");
		}
	}
}
