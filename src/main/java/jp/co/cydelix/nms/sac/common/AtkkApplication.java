package jp.co.cydelix.nms.sac.common;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public final class AtkkApplication {

	/**
	 * 固有情報を自動取得するインスタンス
	 */
	private static AtkkApplication atkkApplication;

	/**
	 * インスタンスを取得する
	 * @return AtkkApplicationのインスタンス
	 */
	public static AtkkApplication getInstance() {
		// The instance is created on the first call, and that is when the constructor's changes to
		// the default locale and time zone take effect.
		if (atkkApplication == null) {
			atkkApplication = new AtkkApplication();
		}
		return atkkApplication;
	}

	/**
	 * インスタンスを取得する
	 * 指定オブジェクトの引数なしメソッドを呼び出す
	 * @param obj メソッドを呼び出すオブジェクト
	 * @param methodName 呼び出すメソッド名
	 * @return AtkkApplicationのインスタンス
	 */
	public static AtkkApplication getInstance(Object obj, String methodName) {
		// The instance is created before the reflective call, so the named method already sees the
		// constructor's locale and time-zone defaults. getMethod finds only public no-argument
		// methods. Any failure, including a null obj or an exception thrown by the method, is
		// printed and swallowed, and the instance is returned anyway.
		AtkkApplication ret = getInstance();
		try {
			Class<? extends Object> c = obj.getClass();
			Method method = c.getMethod(methodName);
			method.invoke(obj);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * コンストラクタ
	 */
	private AtkkApplication() {
		// ロケールを設定する
		Locale.setDefault(new Locale(
			System.getProperty("user.language", "EN"),
			System.getProperty("user.region", System.getProperty("user.country", "")),
			""
		));
		// タイムゾーンを設定する
		TimeZone timeZone = DateFormat.getDateTimeInstance().getTimeZone();
		// The time zone is read from a date-time formatter created after the new default locale is
		// set, and is then installed as the JVM default.
		TimeZone.setDefault(timeZone);
		// 現在の日付を取得する
		Calendar today = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
		// Replaces the field's initial "Unknown" with the current year as a decimal string.
		// Because every accessor calls getInstance first, a value passed to setCopyrightYear is
		// never overwritten later by this line.
		copyrightYear = Integer.toString(today.get(Calendar.YEAR));
	}

	/**
	 * メインフレーム(そのウィンドウ)
	 */
	private static JFrame frame = new JFrame();
	/**
	 * フレームのセッター
	 */
	public static void setFrame(JFrame frame) {
		// getInstance runs first so the constructor's defaults are in place. The stored title and
		// small icon are then applied to the new frame; empty values are skipped, so the frame
		// keeps its own title or icon.
		getInstance();
		AtkkApplication.frame = frame;
		if (title.length() > 0) {
			frame.setTitle(title);
		}
		if (smallIconImageName.length() > 0) {
			// The frame is passed so that a relative icon name can also be resolved against the
			// package of the frame's class. An image the frame rejects with
			// IllegalArgumentException is ignored.
			Image image = getImage(frame, smallIconImageName);
			if (image != null) {
				try {
					frame.setIconImage(image);
				}
				catch (java.lang.IllegalArgumentException e) {
					;
				}
			}
		}
	}
	/**
	 * フレームのゲッター
	 */
	public static JFrame getFrame() {
		getInstance();
		return frame;
	}


	/**
	 * アプリケーションのディレクトリ名
	 */
	private static String homeDirectory = "";
	/**
	 * アプリケーションホームディレクトリ名のセッター
	 */
	public static void setHomeDirectory(String home) {
		getInstance();
		homeDirectory = home;
	}
	/**
	 * アプリケーションホームディレクトリ名のゲッター
	 */
	public static String getHomeDirectory() {
		getInstance();
		return homeDirectory;
	}

	/**
	 * アプリケーションのテンポラリディレクトリ名
	 */
	private static String tempDirectory = "";
	/**
	 * アプリケーションテンポラリディレクトリ名のセッター
	 */
	public static void setTempDirectory(String temp) {
		getInstance();
		tempDirectory = temp;
	}
	/**
	 * アプリケーションテンポラリディレクトリ名のゲッター
	 */
	public static String getTempDirectory() {
		getInstance();
		return tempDirectory;
	}


	/**
	 * アプリケーションの名称
	 */
	private static String title = "Unknown";
	/**
	 * アプリケーションタイトルのセッター
	 */
	public static void setTitle(String title) {
		getInstance();
		AtkkApplication.title = title;
		// frame starts as a plain JFrame, so the title is normally pushed to a window at once,
		// even before setFrame is called.
		if (frame != null) {
			frame.setTitle(title);
		}
	}
	/**
	 * アプリケーションタイトルのゲッター
	 */
	public static String getTitle() {
		getInstance();
		return title;
	}


	/**
	 * 著作権の年
	 */
	private static String copyrightYear = "Unknown";
	/**
	 * 著作権/年のセッター
	 */
	public static void setCopyrightYear(String copyrightYear) {
		getInstance();
		AtkkApplication.copyrightYear = copyrightYear;
	}
	/**
	 * 著作権/年のゲッター
	 */
	public static String getCopyrightYear() {
		getInstance();
		return copyrightYear;
	}


	/**
	 * 会社名
	 */
	private static String companyName[] = {"Example Holdings Co., Ltd.", "EXHD"};
	/**
	 * 会社名セッター
	 */
	public static void setCompanyName(String companyName1, String companyName2) {
		getInstance();
		companyName[0] = companyName1;
		companyName[1] = companyName2;
	}
	/**
	 * 会社名セッター(１つ目)
	 */
	public static void setCompanyName1(String companyName) {
		getInstance();
		AtkkApplication.companyName[0] = companyName;
	}
	/**
	 * 会社名セッター(２つ目)
	 */
	public static void setCompanyName2(String companyName) {
		getInstance();
		AtkkApplication.companyName[1] = companyName;
	}
	/**
	 * 会社名ゲッター
	 */
	public static String getCompanyName(int n) {
		getInstance();
		// n must be 0 or 1; any other index throws ArrayIndexOutOfBoundsException.
		return companyName[n];
	}


	/**
	 * デフォルトURL
	 */
	private static String defaultURL = "http://www.vendor.example/";
	/**
	 * デフォルトURLセッター
	 */
	public static void setDefaultURL(String defaultURL) {
		getInstance();
		AtkkApplication.defaultURL = defaultURL;
	}
	/**
	 * デフォルトURLゲッター
	 */
	public static String getDefaultURL() {
		getInstance();
		return defaultURL;
	}


	/**
	 * アイコンイメージ名のセッター
	 */
	public static void setIconImageName(String largeName, String smallName) {
		setLargeIconImageName(largeName);
		setSmallIconImageName(smallName);
	}
	/**
	 * アイコンイメージ名のセッター
	 */
	public static void setIconImageName(String name) {
		// Both sizes get the same name, and only the small one is applied to the frame right away.
		setLargeIconImageName(name);
		setSmallIconImageName(name);
	}
	/**
	 * アイコンイメージ名のゲッター
	 */
	public static String getIconImageName() {
		// Returns only the large icon name, even when the two names differ.
		return getLargeIconImageName();
	}

	/**
	 * 大きいアイコンのイメージ名
	 */
	private static String largeIconImageName = "";
	/**
	 * 大きいアイコン名のセッター
	 */
	public static void setLargeIconImageName(String name) {
		getInstance();
		largeIconImageName = name;
	}
	/**
	 * 大きいアイコン名のゲッター
	 */
	public static String getLargeIconImageName() {
		getInstance();
		return largeIconImageName;
	}


	/**
	 * 小さいアイコンのイメージ名
	 */
	private static String smallIconImageName = "";
	/**
	 * 小さいアイコン名のセッター
	 */
	public static void setSmallIconImageName(String name) {
		getInstance();
		smallIconImageName = name;
		// The new name is applied immediately. When it resolves to no fully loaded image, getImage
		// returns null and the frame keeps its current icon.
		if (frame != null) {
			Image image = getImage(frame, smallIconImageName);
			if (image != null) {
				try {
					frame.setIconImage(image);
				}
				catch (java.lang.IllegalArgumentException e) {
					;
				}
			}
		}
	}
	/**
	 * 小さいアイコン名のゲッター
	 */
	public static String getSmallIconImageName() {
		getInstance();
		return smallIconImageName;
	}


	/**
	 * スプラッシュイメージの名前
	 */
	private static String splashImageName = "";
	/**
	 * スプラッシュイメージの名前セッター
	 */
	public static void setSplashImageName(String name) {
		getInstance();
		splashImageName = name;
	}
	/**
	 * スプラッシュイメージの名前ゲッター
	 */
	public static String getSplashImageName() {
		getInstance();
		return splashImageName;
	}


	/**
	 * アプリケーションの説明
	 */
	private static String description = "Unknown";
	/**
	 * アプリケーション説明のセッター
	 */
	public static void setDescription(String description) {
		getInstance();
		AtkkApplication.description = description;
	}
	/**
	 * アプリケーション説明のゲッター
	 */
	public static String getDescription() {
		getInstance();
		return description;
	}


	/**
	 * アプリケーションの名前
	 */
	private static String applicationName = "Unknown";
	/**
	 * アプリケーションの名前セッター
	 */
	public static void setApplicationName(String applicationName) {
		getInstance();
		AtkkApplication.applicationName = applicationName;
	}
	/**
	 * アプリケーションの名前ゲッター
	 */
	public static String getApplicationName() {
		getInstance();
		return applicationName;
	}


	/**
	 * アプリケーションのバージョン番号
	 */
	private static int versionNumber = 0;
	/**
	 * アプリケーションのバージョン番号のセッター
	 */
	public static void setVersionNumber(int versionNumber) {
		getInstance();
		AtkkApplication.versionNumber = versionNumber;
	}
	/**
	 * アプリケーションのバージョン番号のゲッター
	 */
	public static int getVersionNumber() {
		getInstance();
		return versionNumber;
	}


	/**
	 * アプリケーションの情報
	 */
	private static String information[] = null;
	/**
	 * アプリケーションの情報セッター
	 */
	public static void setInformation(String[] information) {
		getInstance();
		AtkkApplication.information = information;
	}
	/**
	 * アプリケーションの情報ゲッター
	 */
	public static String[] getInformation() {
		getInstance();
		return information;
	}


	/**
	 * ユーザ辞書配列
	 */
	private static ResourceBundle dictionary[] = null;

	/**
	 * 辞書配列セッター(文字列ストリング配列)
	 */
	public static void setUserDictionary(String[] names) {
		// All bundles are loaded before any is installed. If one name is missing,
		// MissingResourceException leaves the previous dictionary in place, and an empty array
		// also changes nothing.
		ResourceBundle dict[] = null;
		try {
			int length = names.length;
			if (length > 0) {
				dict = new ResourceBundle[length];
				for (int i = 0; i < length; i++) {
					dict[i] = ResourceBundle.getBundle(names[i]);
				}
				getInstance();
				dictionary = dict;
			}
		} catch (MissingResourceException e) {
			dict = null;
		}
	}

	/**
	 * 文字列のゲッター(辞書)
	 */
	public static String getString(String value) {
		getInstance();
		String ret = "";
		// Bundles are searched in the order they were set, and the first non-empty value wins; a
		// key missing from one bundle is skipped. For example, with bundles A and B, a key absent
		// from A but mapped in B returns B's value.
		if (dictionary != null) {
			for (int i = 0; i < dictionary.length; i++) {
				try {
					ret = dictionary[i].getString(value);
					if (ret.length() > 0) {
						break;
					}
				}
				catch (MissingResourceException | ArrayIndexOutOfBoundsException e) {
					;
				}

			}
		}

		// This branch is also taken when every bundle maps the key to an empty string, so the
		// result is never empty unless the key itself is.
		if (ret.length() == 0) {
			// 辞書に無ければキーをそのまま返す
			ret = value;
		}
		return ret;
	}

	/**
	 * アバウトボックスを表示する
	 */
	public static void showAboutBox () {
		// nop...
	}

	/**
	 * 終了処理
	 */
	public static void exit () {
		// nop...
	}

	/**
	 * (ゲッター)ファイルセパレータを取得(デフォルト "/")
	 */
	public static String getFileSeparator() {
		return getFileSeparator("/");
	}

	/**
	 * (ゲッター)ファイルセパレータ 文字列を取得
	 * パラメータに文字列を指定されるとそれが無いときに使用するデフォルトになる。
	 */
	public static String getFileSeparator(String defaultFileSeparator) {
		Properties sysProp = System.getProperties();
		// Returns the JVM's file.separator property; the given default is used only when that
		// property is not set.
		return sysProp.getProperty("file.separator", defaultFileSeparator);
	}

	/**
	 * (ゲッター)URLセパレータ "/" を取得
	 */
	public static String getURLSeparator() {
		return getURLSeparator("/");
	}

	/**
	 * (ゲッター)URLセパレータを取得
	 * パラメータに関係なく常に "/" を返す。
	 */
	public static String getURLSeparator(String defaultURLSeparator) {
		return "/"; /* System depend ...... */
	}

	/**
	 * (ゲッター)ラインセパレータを取得(デフォルト "\n")
	 */
	public static String getLineSeparator() {
		return getLineSeparator("\n");
	}
	/**
	 * (ゲッター)ラインセパレータ 文字列を取得
	 * パラメータに文字列を指定されるとそれが無いときに使用するデフォルトになる。
	 */
	public static String getLineSeparator(String defaultLineSeparator) {
		Properties sysProp = System.getProperties();
		return sysProp.getProperty("line.separator", defaultLineSeparator);
	}

	/**
	 * パッケージ名を取得
	 */
	public static String getPackageName(Object obj) {
		return getPackageName(obj.getClass());
	}

	/**
	 * パッケージ名を取得
	 */
	public static String getPackageName (Class<? extends Object> cl) {
		// Cuts at the last dot, so "a.b.C" gives "a.b". A class with no dot in its name yields the
		// whole class name, not an empty string.
		String className = cl.getName();
		int index = className.lastIndexOf(".");
		String packName = className;
		if (index > 0) {
			packName = className.substring(0, index);
		}
		return packName;
	}

	/**
	 * 画像リソースを取得(イメージ)
	 */
	public static Image getImage(String name) {
		Image image = null;
		ImageIcon icon = getImageIcon(name);
		if (icon != null) {
			image = icon.getImage();
		}
		return image;
	}

	/**
	 * 画像リソースを取得（イメージクラス指定）
	 */
	public static Image getImage(Object obj, String name) {
		Image image = null;
		ImageIcon icon = getImageIcon(obj, name);
		if (icon != null) {
			image = icon.getImage();
		}
		return image;
	}

	/**
	 * 画像リソースを取得
	 */
	public static ImageIcon getImageIcon(String name) {
		// Lookup order is a class-path resource relative to the current frame's class, then
		// relative to this class, then a file path, then the name as a URL. Each step counts only
		// if the image loaded completely.
		URL url = getFrame().getClass().getResource(name);
		// A frame class from the JDK's own modules (the default JFrame) does not see the class
		// path, so the lookup falls back to this class's loader.
		if (url == null) {
			url = AtkkApplication.class.getResource(name);
		}
		ImageIcon icon = getImageIcon(url);
		if (icon == null) {
			// When no resource is found, the name is tried as a file path. A missing file gives an
			// icon whose load status is not COMPLETE, which sends control to the URL attempt
			// below.
			icon = new ImageIcon(name);
		}

		if (icon == null || icon.getImageLoadStatus() != MediaTracker.COMPLETE) {
			try {
				icon = new ImageIcon(new URL(name));
			}
			catch (MalformedURLException e) {
				icon = null;
			}
		}
		// This final check makes a URL that parsed but did not load yield null, so callers get
		// either a fully loaded icon or null.
		if (icon != null) {
			if (icon.getImageLoadStatus() != MediaTracker.COMPLETE) {
				icon = null;
			}
		}
		return icon;
	}


	/**
	 * 画像リソースを取得
	 */
	private static ImageIcon getImageIcon(URL url) {
		ImageIcon icon = null;
		if (url != null) {
			icon = new ImageIcon(url);
			if (icon != null) {
				// A URL that exists but does not decode as an image is rejected here, which lets
				// the caller fall through to the next source.
				if (icon.getImageLoadStatus() != MediaTracker.COMPLETE) {
					icon = null;
				}
			}
		}
		return icon;
	}

	/**
	 * 画像リソースを取得 (イメージアイコンクラス指定)
	 */
	public static ImageIcon getImageIcon(Object obj, String name) {
		ImageIcon icon;
		icon = getImageIcon(name);
		if (icon == null && obj != null) {
			String separator = getURLSeparator("/");
			// Names starting with "/" are absolute and get no package-relative retry.
			if (name.startsWith(separator) == false) {
				// パッケージ名 ＋ 相対パス
				String packName = AtkkApplication.getPackageName(obj);
				if (packName.length() > 0 && separator.length() == 1) {
					// For example, obj in package a.b with name "img/x.png" gives
					// "/a/b/img/x.png", which is looked up again through the same chain.
					name =  separator
							  + packName.replace('.', separator.charAt(0))
					                      + separator
					                      + name;
					icon = getImageIcon(name);
				}
			}
		}
		return icon;
	}

	/**
	 * フレームを中央移動
	 */
	public static void moveCenter (Window window, Window parent) {
		Dimension windowSize = window.getSize();
		// A window that has not been laid out yet reports a zero size, so its preferred size is
		// used instead.
		if (windowSize == null || windowSize.width <= 0 || windowSize.height <= 0) {
			windowSize = window.getPreferredSize();
		}
		Point parentLoc = new Point (0, 0);
		Dimension s;
		if (parent == null) {
			// parentがnullならDisplayの大きさから計算する
			s = Toolkit.getDefaultToolkit().getScreenSize();
		}
		else {
			// parentがnullでないならparentの位置と大きさから計算する
			s = parent.getSize();
			parentLoc = parent.getLocation();
		}
		if (windowSize != null && s != null) {
			// For example, an 800x600 window on a 1920x1080 screen lands at (560, 240). Over a
			// 400x300 parent at (100, 50) it would compute (-100, -100), which the checks below
			// clamp to (0, 0).
			int x = ((s.width - windowSize.width) / 2) + parentLoc.x;
			int y = ((s.height - windowSize.height) / 2) + parentLoc.y;
			if (x < 0) {
				x = 0;
			}
			if (y < 0) {
				y = 0;
			}
			window.setLocation(x, y);
		}
	}

	/**
	 * フレームを中央移動(getFrame())
	 */
	public static void moveCenter (Window window) {
		// getFrame returns the stored frame, so the window is centred on that frame; the screen is
		// used only when the frame is null.
		moveCenter(window, getFrame());
	}


}
