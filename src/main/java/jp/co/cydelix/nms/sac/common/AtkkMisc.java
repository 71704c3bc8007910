package jp.co.cydelix.nms.sac.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.io.File;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public final class AtkkMisc {

	/**
	 * This is also the only language for which bugAvoidanceForLookAndFeel changes anything.
	 */
	public final static String DEF_LANGUAGE = "ja";
	public final static String DEF_LOOKANDFEEL = "Windows";


	/**
	 * 文字列を分割して配列に入れる(重複なし)
	 * @param value 分割する文字列
	 * @param delimiter デリミタ
	 * @return 配列
	 */
	public static String[] separate(String value, String delimiter) {
		// 重複は許さず
		return separate (value, delimiter, false);
	}

	/**
	 * 文字列を分割して配列に入れる
	 * @param value 分割する文字列
	 * @param delimiter デリミタ
	 * @param allowDuplicate true なら重複あり
	 * @return 配列
	 */
	public static String[] separate(String value, String delimiter, boolean allowDuplicate) {
		String[] ret = null;
		// Each character of delimiter acts as a separate delimiter, and empty tokens between
		// adjacent delimiters are dropped. Input with no tokens at all yields null, not an empty
		// array.
		StringTokenizer st = new StringTokenizer(value, delimiter);
		int count = st.countTokens();
		if (count > 0) {
			if (allowDuplicate) {
				ret = new String[count];
				for (int i = 0; i < count; i++) {
					ret[i] = new String(st.nextToken());
				}
			}
			else {
				// offset counts the distinct tokens kept so far, and each new token is compared
				// with ret[0..offset), so first occurrences are kept in order. For example,
				// "a,b,a,c" with "," gives count 4, keeps a, b and c, and the array is trimmed to
				// 3.
				int offset = 0;
				ret = new String[count];
				for (int i = 0; i < count; i++) {
					String token = st.nextToken();
					boolean found = false;
					for (int j = 0; j < offset; j++) {
						if (token.equals(ret[j])) {
							found = true;
							break;
						}
					}
					if (found == false) {
						ret[offset] = token;
						offset++;
					}
				}
				if (offset < count) {
					String[] temp = new String[offset];
					try {
						System.arraycopy(ret, 0, temp, 0, offset);
						ret = temp;
					}
					catch (ArrayIndexOutOfBoundsException | ArrayStoreException e) {
						;
					}
				}
			}
		}
		return ret;
	}

	/**
	 * 文字列を分割してコレクションに入れる(重複なし)
	 * @param value 分割する文字列
	 * @param delimiter デリミタ
	 * @param collection コレクション
	 */
	public static void separate(String value, String delimiter, Collection<String> collection) {
		// 重複は許さず
		separate (value, delimiter, collection, false);
	}

	/**
	 * 文字列を分割してコレクションに入れる
	 * @param value 分割する文字列
	 * @param delimiter デリミタ
	 * @param collection コレクション
	 * @param allowDuplicate true なら重複あり
	 */
	public static void separate(String value, String delimiter, Collection<String> collection, boolean allowDuplicate) {
		StringTokenizer st = new StringTokenizer(value, delimiter);
		if (allowDuplicate) {
			while (st.hasMoreTokens()) {
				collection.add(st.nextToken());
			}
		}
		else {
			while (st.hasMoreTokens()) {
				String temp = st.nextToken();
				// Duplicates are checked against the whole collection, so tokens already present
				// before the call are skipped too.
				if (collection.contains(temp) == false) {
					collection.add(temp);
				}
			}
		}
	}

	/**
	 * 配列を文字列に連結する
	 * @param value 配列
	 * @param delimiter デリミタ
	 * @return String
	 */
	public static String concatenate(String[] value, String delimiter) {
		String ret = "";
		// null or empty input yields ""; for example, {"a","b","c"} with ", " gives "a, b, c".
		if (value != null) {
			int length = value.length;
			if (length > 0) {
				ret = value[0];
				for (int i = 1; i < length; i++) {
					ret = ret + delimiter + value[i];
				}
			}
		}
		return ret;
	}

	/**
	 * 列挙を文字列に連結する
	 * @param value 列挙
	 * @param delimiter デリミタ
	 * @return String
	 */
	@Deprecated
	public static String concatenate(Enumeration<String> value, String delimiter) {
		String ret = "";
		// This consumes the enumeration, which cannot be read again afterwards.
		if (value.hasMoreElements()) {
			ret = value.nextElement();
			while (value.hasMoreElements()) {
				ret = ret + delimiter + value.nextElement();
			}
		}
		return ret;
	}

	/**
	 * イテレーターを文字列に連結する
	 * @param value イテレーター
	 * @param delimiter デリミタ
	 * @return String
	 */
	public static String concatenate(Iterator<String> value, String delimiter) {
		String ret = "";
		// This consumes the iterator, so the caller cannot reuse it afterwards.
		if (value.hasNext()) {
			ret = value.next();
			while (value.hasNext()) {
				ret = ret + delimiter + value.next();
			}
		}
		return ret;
	}

	/**
	 * 数値の範囲チェック
	 * @param value チェックする値
	 * @param minValue 最小値
	 * @param maxValue 最大値
	 * @return 範囲内の数値、または無効な場合最小値か最大値
	 */
	public static int checkRange(int value, int minValue, int maxValue) {
		// The lower bound is checked first, so if minValue exceeds maxValue, a value below
		// minValue returns minValue. For example, (15, 0, 10) gives 10 and (-3, 0, 10) gives 0.
		int ret = value;
		if (ret < minValue) {
			ret = minValue;
		}
		else if (ret > maxValue) {
			ret = maxValue;
		}
		return ret;
	}

	/**
	 *  バージョン番号から文字列に変換
	 *  @return String バージョン
	 */
	public static String getVersionString(int value) {
		// Out-of-range values print as "Version 0.0 pl 0".
		if (value < 0 || value > 999999) {
			value = 0;
		}
		// Uses a six-digit layout of two digits each for major, minor and patch, so 10203 gives
		// major 1, minor 2, patch 3.
		int major = value/10000;
		int minor = (value%10000)/100;
		int patch = value%100;
		// Values up to three digits use one digit each instead, so 123 gives "1.2 pl 3". Values
		// from 1000 to 9999 keep the two-digit layout, so 1203 gives "0.12 pl 3".
		if (value <= 999) {
			major = value/100;
			minor = (value%100)/10;
			patch = value%10;
		}
		Object[] data = {
			new Integer(major),
			new Integer(minor),
			new Integer(patch)
		};
		MessageFormat fmt = new MessageFormat("Version {0}.{1} pl {2}");
		return fmt.format(data);
	}

	/**
	 *  著作権情報を作成
	 *  @return String 著作権情報
	 */
	public static String getCopyrightString(String copyrightYear, String companyName, boolean convertMark) {
		String pattern;
		if (convertMark) {
			// HTMLで表示させる場合
			pattern = "<html>Copyright &copy; {0} by {1}</html>";
		}
		else {
			// 通常モード
			pattern = "Copyright (C) {0} by {1}";
		}
		// A closing period is added unless the company name already ends with one. An empty name
		// also gets none, because lastIndexOf returns -1 and length - 1 is also -1.
		if (companyName.lastIndexOf(".") != companyName.length() - 1) {
			pattern = pattern + ".";
		}
		return MessageFormat.format(pattern, copyrightYear, companyName);
	}

	/**
	 *  著作権情報を作成(All Right Reserved)
	 *  @return String 著作権情報
	 */
	public static String getReservedString() {
		return "All rights reserved.";
	}

	/**
	 * ファイルが存在するかどうか
	 * @param fileName ファイル名
	 * @return boolean
	 */
	public static boolean isExistFile(String fileName) {
		boolean ret = false;
		// An empty name returns false without touching the file system; a null name throws
		// NullPointerException.
		if (fileName.length() > 0) {
			File file = new File(fileName);
			if (file.exists() == true && file.isFile() == true) {
				ret = true;
			}
			file = null;
		}
		return ret;
	}

	/**
	 * ディレクトリが存在するかどうか
	 * @param dirName ディレクトリ名
	 * @return boolean
	 */
	public static boolean isExistDir(String dirName) {
		boolean ret = false;
		if (dirName.length() > 0) {
			File file = new File(dirName);
			if (file.exists() == true && file.isDirectory() == true ) {
				ret = true;
			}
			file = null;
		}
		return ret;
	}

	/**
	 * ファイルを削除する
	 * @param fileName ファイルまたはディレクトリの名前
	 */
	public static void deleteFile(String fileName) {
		if (fileName.length() > 0) {
			File file = new File(fileName);
			if (file.exists() == true) {
				// The result of delete is not checked, and File.delete does not remove a directory
				// that still has entries.
				file.delete();
			}
		}
	}

	/**
	 * スペースが含まれていたら引用符でかこむ
	 * @param param 引用符でくくる文字列
	 * @return 引用符に囲まれた文字列
	 */
	public static String appendQuote(String param) {
		String ret = param;
		// Only a space character triggers quoting; tabs and quotes already in the string are left
		// as they are.
		if (param.indexOf(' ') != -1) {
			ret = "\"" + param + "\"";
		}
		return ret;
	}

	/**
	 * IPアドレス判定
	 * @param str アドレス
	 * @return true if InternetProtocol address.
	 */
	public static boolean isIPAddress(String str) {
		boolean ret = false;
		String[] data = separate(str, ".", true);
		// StringTokenizer drops empty parts, so leading, trailing or doubled dots are rejected
		// separately; without this, "1..2.3.4" would pass as four parts.
		if (data != null && data.length == 4 && !str.startsWith(".") && !str.endsWith(".") && str.indexOf("..") == -1) {
			ret = true;
			for (int i = 0; i < data.length; i++) {
				try {
					// Each part must parse as an int from 0 to 255; for example, "256" or "a"
					// makes the result false.
					int n = Integer.parseInt(data[i]);
					if (n < 0 || n > 255) {
						ret = false;
						break;
					}
				}
				catch (NumberFormatException e) {
					ret = false;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * ボタンの幅をそろえる
	 * @param buttons ボタン配列
	 */
	public static void fixButtonWidth(JComponent[] buttons) {
		int w = 0;
		for (int i = 0; i < buttons.length; i++) {
			Dimension d = buttons[i].getPreferredSize();
			if (w < d.width) {
				w = d.width;
			}
		}
		// Every component gets the widest preferred width. Its height comes from its own minimum
		// size, so its preferred height becomes its minimum height.
		for (int i = 0; i < buttons.length; i++) {
			Dimension d = buttons[i].getMinimumSize();
			d.width = w;
			buttons[i].setMinimumSize(d);
			buttons[i].setPreferredSize(d);
		}
	}

	/**
	 * ロケールを文字列から作成する
	 * @param locale ja_JP - language_COUNTRY_variant
	 * @return Locale
	 */
	public static Locale getLocale(String locale) {
		Locale ret = null;
		// Exactly "ja" and "en" map to the constants; anything else is split at underscores.
		if (locale.equals("ja")) {
			ret = Locale.JAPANESE;
		}
		else if (locale.equals("en")) {
			ret = Locale.ENGLISH;
		}
		else {
			String language = "en";
			String country  = "";
			String variant  = "";
			int offset = locale.indexOf('_');
			if (offset == -1) {
				language = locale;
			}
			else {
				// For example, "en_US_POSIX" gives language en, country US and variant POSIX.
				// Everything after the second underscore, further underscores included, goes into
				// the variant.
				language = locale.substring(0, offset);
				String temp = locale.substring(offset+1);
				offset = temp.indexOf('_');
				if (offset == -1) {
					country = temp;
				}
				else {
					country = temp.substring(0, offset);
					variant = temp.substring(offset+1);
				}
			}
			ret = new Locale(language, country, variant);
		}
		return ret;
	}

	/**
	 * LookAndFeel のバグ回避
	 * 言語が ja の場合のみボタン文字列を置き換える
	 * @param lookAndFeel ルックアンドフィール
	 */
	public static void bugAvoidanceForLookAndFeel(String lookAndFeel) {
		String language = System.getProperty("user.language");
		// Only the default language gets past this point. user.language must be set, or equals
		// throws NullPointerException.
		if (!language.equals(DEF_LANGUAGE)) {
			return;
		}
		if (lookAndFeel.equals("Windows")) {
			// Windowsなら文字列チェック
			String label = UIManager.getString("OptionPane.okButtonText");
			// Under the Windows look and feel, the OK and Cancel labels are replaced only when
			// each equals one specific wording; other values are left alone.
			if (label.equals("了解")) {
				UIManager.put("OptionPane.okButtonText", "OK");
			}
			label = UIManager.getString("OptionPane.cancelButtonText");
			if (label.equals("取消し")) {
				UIManager.put("OptionPane.cancelButtonText", "キャンセル");
			}
		}
		else {
			// Windows以外なら文字列チェック
			String label = UIManager.getString("OptionPane.okButtonText");
			// This is the reverse mapping for other looks and feels: the values written here are
			// the ones checked for under Windows, and vice versa.
			if (label.equals("OK")) {
				UIManager.put("OptionPane.okButtonText", "了解");
			}
			label = UIManager.getString("OptionPane.cancelButtonText");
			if (label.equals("キャンセル")) {
				UIManager.put("OptionPane.cancelButtonText", "取消し");
			}
		}
	}

	/**
	 * デフォルトの言語の値
	 * @return String デフォルトの言語(user.language)の値
	 */
	public static String getDefaultLanguage() {
		String ret = DEF_LANGUAGE;
		String lang = System.getProperty("user.language");
		if (lang != null && lang.length() > 0) {
			ret = lang;
		}
		return ret;
	}

	/**
	 * デフォルトのLookAndFeel名の値
	 * システムのLookAndFeelに対応する名前を返す
	 * @return String デフォルトのLookAndFeel名の値
	 */
	public static String getDefaultLookAndFeel() {
		String ret = DEF_LOOKANDFEEL;
		// Finds the display name of the installed look and feel whose class is the system one;
		// DEF_LOOKANDFEEL is returned if none matches.
		String system = UIManager.getSystemLookAndFeelClassName();
		UIManager.LookAndFeelInfo info[] = UIManager.getInstalledLookAndFeels();
		for (int i = 0; i < info.length; i++) {
			if (system.equals(info[i].getClassName())) {
				ret = info[i].getName();
				break;
			}
		}
		return ret;
	}

	/**
	 * LookAndFeel名からクラス名を取得する
	 * @param lookAndFeel LookAndFeel名
	 * @return String ClassName
	 */
	public static String getLookAndFeelClassName(String lookAndFeel) {
		// Starts from the system class name, which is returned for a null, empty or unknown name.
		String className = UIManager.getSystemLookAndFeelClassName();
		if (lookAndFeel != null && lookAndFeel.length() > 0) {
			UIManager.LookAndFeelInfo info[] = UIManager.getInstalledLookAndFeels();
			for (int i = 0; i < info.length; i++) {
				if (lookAndFeel.equals(info[i].getName())) {
					className = info[i].getClassName();
					break;
				}
			}
		}
		return className;
	}

	/**
	 * LookAndFeel を指定する
	 * @param lookAndFeel LookAndFeel名(String)
	 */
	public static void setEnvironmentLookAndFeel(String lookAndFeel) {
		String className = getLookAndFeelClassName(lookAndFeel);
		try {
			// Failures are ignored, leaving the current look and feel in place.
			UIManager.setLookAndFeel(className);
		}
		catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
			// nop...
		}
	}

	/**
	 * LookAndFeel を指定してUIを更新する
	 * @param lookAndFeel LookAndFeel名(String)
	 * @param com 親コンポーネント
	 */
	public static void updateEnvironmentLookAndFeel(String lookAndFeel, Component com) {
		setEnvironmentLookAndFeel(lookAndFeel);
		updateEnvironmentLookAndFeel(com);
	}

	/**
	 * UIを更新する
	 * @param com 親コンポーネント
	 */
	public static void updateEnvironmentLookAndFeel(Component com) {
		if (com != null) {
			// The values are read from the look and feel current at this call, so after
			// setEnvironmentLookAndFeel they are the new one's table defaults. Missing or wrongly
			// typed entries fall back to a visible grid and 1x1 spacing.
			boolean flags[] = {true};
			Object obj;
			obj = UIManager.get("Table.showGrid");
			if (obj != null && obj instanceof Boolean) {
				flags[0] = (Boolean)obj;
			}
			Dimension intercellSpacing = new Dimension(1, 1);
			obj = UIManager.get("Table.intercellSpacing");
			if (obj != null && obj instanceof Dimension) {
				intercellSpacing = (Dimension)obj;
			}
			// Tables are updated before updateComponentTreeUI refreshes the UI delegates of the
			// whole tree.
			updateTableTree(com, flags, intercellSpacing);
			SwingUtilities.updateComponentTreeUI(com);
		}
	}

	/*
	 * テーブルツリーを調べて見つかれば引数の値でセットする
	 */
	private static void updateTableTree(Component com, boolean[] flags, Dimension intercellSpacing) {
		// The walk is depth-first, visiting the component itself and then each child of a
		// Container, so tables nested at any depth are reached.
		if (com instanceof JTable) {
			JTable table = (JTable)com;
			table.setShowGrid(flags[0]);
			table.setIntercellSpacing(intercellSpacing);
		}
		Component[] children = null;
		if (com instanceof Container) {
			children = ((Container)com).getComponents();
		}
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				updateTableTree(children[i], flags, intercellSpacing);
			}
		}
	}

	/**
	 * ロケールを設定する
	 * @param language (ex. ja, en)
	 */
	public static void setEnvironmentLanguage(String language) {
		if (language != null && language.length() > 0) {
			// null or empty input leaves the default locale unchanged.
			Locale.setDefault(getLocale(language));
		}
	}
}
