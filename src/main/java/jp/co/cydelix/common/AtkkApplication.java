package jp.co.cydelix.common;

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

/**
 *
 * <p>Title: AtkkApplication</p>
 *
 * <p>Description: フレームの情報を保持するクラス</p>
 *
 */
public final class AtkkApplication {

	private static ResourceBundle res = Res.getBundle("jp.co.cydelix.common.Res");

	private static AtkkApplication atkkApplication = null;

	/**
	 * getInstance
	 *
	 * @return AtkkApplication
	 */
	public static AtkkApplication getInstance() {
		// The first call from any accessor runs the constructor, and later calls return the same
		// object.
		if (atkkApplication == null) {
			atkkApplication = new AtkkApplication();
		}
		return atkkApplication;

	}

	/**
	 * getInstance
	 *
	 * @param obj Object
	 * @param methodName String
	 * @return AtkkApplication
	 */
	public static AtkkApplication getInstance(final Object obj, final String methodName) {

		AtkkApplication ret = getInstance();

		// Any failure is printed and swallowed, and the instance is still returned: a missing
		// method, an exception thrown by the invoked method, or a null obj (NullPointerException
		// at getClass).
		try {
			Class cls = obj.getClass();

			// getMethod finds only public methods with no parameters, including inherited ones.
			Method method = cls.getMethod(methodName);

			method.invoke(obj);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	private AtkkApplication() {
		super();

		// The country comes from user.region, else user.country, else empty. For example,
		// user.language=ja with user.country=JP and no user.region gives ja_JP.
		Locale.setDefault(new Locale(
			System.getProperty("user.language", "EN"),
			System.getProperty("user.region", System.getProperty("user.country", "")),
			""));

		//見えているTimeZone
		TimeZone timeZone = DateFormat.getDateTimeInstance().getTimeZone();
		// Makes the time zone of the default date-time formatter the JVM-wide default, so later
		// Calendar and DateFormat calls use the same zone.
		TimeZone.setDefault(timeZone);
		Calendar today = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
		// Replaces the static "1998" default. Because setCopyrightYear calls getInstance before it
		// assigns, an explicit setting always overrides this value.
		copyrightYear = Integer.toString(today.get(Calendar.YEAR));
	}

	/**
	 * AtkkApplicationセットされたフレーム
	 */
	private static JFrame frame = new JFrame();

	/**
	 * The parameter shadows the static field, so the title and icon below are applied to the
	 * argument, which is also the newly stored frame.
	 */
	public static void setFrame(final JFrame frame) {
		AtkkApplication.getInstance();
		AtkkApplication.frame = frame;
		if (title.length() > 0) {
			frame.setTitle(title);
		}
		// An empty name skips loading. Otherwise the frame serves as the package base for the
		// lookup in getImageIcon(Object, String), and a name that loads nothing leaves the icon
		// unchanged.
		if (smallIconImageName.length() > 0) {
			Image image = getImage(frame, smallIconImageName);
			if (image != null) {
				try {
					frame.setIconImage(image);
				} catch (IllegalArgumentException ex) {
				}
			}
		}
	}

	public static JFrame getFrame() {
		AtkkApplication.getInstance();
		return frame;
	}

	/**
	 * ホームディレクトリ
	 */
	private static String homeDirectory = "";

	public static void setHomeDirectory(final String homeDirectory) {
		AtkkApplication.getInstance();
		AtkkApplication.homeDirectory = homeDirectory;
	}

	public static String getHomeDirectory() {
		AtkkApplication.getInstance();
		return homeDirectory;
	}

	/**
	 * 一時ディレクトリ
	 */
	private static String tempDirectory = "";

	public static void setTempDirectory(final String tempDirectory) {
		AtkkApplication.getInstance();
		AtkkApplication.tempDirectory = tempDirectory;
	}

	public static String getTempDirectory() {
		AtkkApplication.getInstance();
		return tempDirectory;
	}

	/**
	 * タイトル
	 */
	private static String title = "Unknown";

	public static void setTitle(final String title) {
		AtkkApplication.getInstance();
		AtkkApplication.title = title;
		// frame starts as a new JFrame, so it holds a value unless setFrame was given null.
		if (frame != null) {
			frame.setTitle(title);
		}
	}

	public static String getTitle() {
		AtkkApplication.getInstance();
		return title;
	}

	/**
	 * Copyright年
	 */
	private static String copyrightYear = "1998";

	public static void setCopyrightYear(final String copyrightYear) {
		AtkkApplication.getInstance();
		AtkkApplication.copyrightYear = copyrightYear;
	}

	public static String getCopyrightYear() {
		AtkkApplication.getInstance();
		return copyrightYear;
	}

	/**
	 * Company名
	 */
	private static String[] companyName = {
		"Example Holdings Co.", //
		"EXHD"
	};

	/**
	 * Fills both slots of the two-element array that getCompanyName reads by index.
	 */
	public static void setCompanyName(final String companyName1, final String companyName2) {
		AtkkApplication.getInstance();
		AtkkApplication.companyName[0] = companyName1;
		AtkkApplication.getInstance();
		AtkkApplication.companyName[1] = companyName2;
	}

	/**
	 * 企業名1
	 * @param companyName String
	 */
	public static void setCompanyName1(final String companyName) {
		AtkkApplication.getInstance();
		AtkkApplication.companyName[0] = companyName;
	}

	/**
	 * 企業名2
	 * @param companyName String
	 */
	public static void setCompanyName2(final String companyName) {
		AtkkApplication.getInstance();
		AtkkApplication.companyName[1] = companyName;
	}

	/**
	 * 企業名
	 * @param index int 行
	 * @return String 企業名
	 */
	public static String getCompanyName(int index) {
		AtkkApplication.getInstance();
		// Only 0 and 1 are valid; any other index throws ArrayIndexOutOfBoundsException.
		return AtkkApplication.companyName[index];
	}

	/**
	 * 企業ページURL
	 */
	private static String defaultURL = "http://www.vendor.example/";

	public static void setDefaultURL(final String defaultURL) {
		AtkkApplication.getInstance();
		AtkkApplication.defaultURL = defaultURL;
	}

	public static String getDefaultURL() {
		AtkkApplication.getInstance();
		return defaultURL;
	}

	/**
	 * アイコン・イメージ名設定
	 * @param largeName String アイコン・イメージ名(プログラムアイコン用・32x32or64x64)
	 * @param smallName String アイコン・イメージ名(ウィンドウアイコン用・16x16)
	 */
	public static void setIconImageName(final String largeName,
		final String smallName) {
		AtkkApplication.setLargeIconImageName(largeName);
		// The small name also refreshes the frame's window icon immediately, while the large name
		// is only stored.
		AtkkApplication.setSmallIconImageName(smallName);
	}

	/**
	 * アイコン・イメージ名設定
	 * @param name String アイコン・イメージ名
	 */
	public static void setIconImageName(final String name) {
		AtkkApplication.setLargeIconImageName(name);
		AtkkApplication.setSmallIconImageName(name);
	}

	/**
	 * アイコンイメージ名取得
	 * 単にアイコン・イメージ名と言ったその名前を取得
	 *
	 * @return String アイコン・イメージ名(プログラムアイコン用・32x32or64x64)
	 */
	public static String getIconImageName() {
		// The large name is the one showAboutBox passes to AboutBox.
		return AtkkApplication.getLargeIconImageName();
	}

	/**
	 * アイコン・イメージ名(プログラムアイコン用)
	 */
	private static String largeIconImageName = "";

	public static void setLargeIconImageName(final String name) {
		AtkkApplication.getInstance();
		AtkkApplication.largeIconImageName = name;
	}

	public static String getLargeIconImageName() {
		AtkkApplication.getInstance();
		return AtkkApplication.largeIconImageName;
	}

	/**
	 * アイコン・イメージ名(ウィンドウアイコン用)
	 */
	private static String smallIconImageName = "";

	public static void setSmallIconImageName(final String name) {
		AtkkApplication.getInstance();
		AtkkApplication.smallIconImageName = name;
		// The icon is reloaded on every call, even for an empty name. If nothing loads completely,
		// the current icon is kept, and an IllegalArgumentException from setIconImage is ignored.
		if (frame != null) {
			Image image = AtkkApplication.getImage(frame, AtkkApplication.smallIconImageName);
			if (image != null) {
				try {
					frame.setIconImage(image);
				} catch (IllegalArgumentException ex) {
				}
			}
		}
	}

	public static String getSmallIconImageName() {
		AtkkApplication.getInstance();
		return AtkkApplication.smallIconImageName;
	}

	/**
	 * アプリケーション概要
	 */
	private static String description = "Unknown";

	public static void setDescription(final String description) {
		AtkkApplication.getInstance();
		AtkkApplication.description = description;
	}

	public static String getDescription() {
		AtkkApplication.getInstance();
		return description;
	}

	/**
	 * アプリケーション名
	 */
	private static String applicationName = "Unknown";

	public static void setApplicationName(final String applicationName) {
		AtkkApplication.getInstance();
		AtkkApplication.applicationName = applicationName;
	}

	public static String getApplicationName() {
		AtkkApplication.getInstance();
		return applicationName;
	}

	/**
	 * バージョン番号
	 */
	private static int versionNumber = 100;

	public static void setVersionNumber(final int versionNumber) {
		AtkkApplication.getInstance();
		AtkkApplication.versionNumber = versionNumber;
	}

	public static int getVersionNumber() {
		AtkkApplication.getInstance();
		return versionNumber;
	}

	/**
	 * バージョン情報
	 */
	private static String[] information = null;

	public static void setInformation(final String[] information) {
		AtkkApplication.getInstance();
		// The array reference is stored as given and later handed to AboutBox.
		AtkkApplication.information = information;
	}

	public static String[] getInformation() {
		AtkkApplication.getInstance();
		return information;
	}

	/**
	 * ユーザー情報
	 */
	private static UserProperties userProperties = null;

	public static void setUserProperties(final UserProperties userProperties) {
		AtkkApplication.getInstance();
		AtkkApplication.userProperties = userProperties;
	}

	public static UserProperties getUserProperties() {
		AtkkApplication.getInstance();
		return userProperties;
	}

	/**
	 * リソースバンドル、辞書,アプリケーションのユーザ用辞書
	 */
	private static ResourceBundle[] dictionary = null;
	/**
	 * The dictionary is replaced only when the array is non-empty and every bundle loads. An empty
	 * array leaves the previous dictionary in place.
	 */
	public static void setUserDictionary(final String[] bundleName) {
		ResourceBundle[] dict = null;
		try {
			int len = bundleName.length;
			if (len > 0) {
				dict = new ResourceBundle[len];
				for (int i = 0; i < len; i++) {
					dict[i] = ResourceBundle.getBundle(bundleName[i]);
				}
				AtkkApplication.getInstance();
				AtkkApplication.dictionary = dict;
			}
		} catch (MissingResourceException e) {
			// A missing bundle drops the partly built array, so the previous dictionary stays
			// active.
			dict = null;
		}
	}

	/**
	 * Bundles are searched in order and the first non-empty value wins; if none is found, the key
	 * itself is returned. Example: with bundles [A, B], where A lacks "ok" and B maps it to "OK",
	 * the result is "OK"; if neither has it, the result is "ok".
	 */
	public static String getString(final String key) {
		AtkkApplication.getInstance();
		String ret = "";
		if (AtkkApplication.dictionary != null) {
			int cnt = AtkkApplication.dictionary.length;
			for (int j = 0; j < cnt; j++) {
				try {
					ret = AtkkApplication.dictionary[j].getString(key);
					// An empty value does not stop the search, so a later bundle can still supply
					// a value.
					if (ret.length() > 0) {
						break;
					}
				} catch (MissingResourceException exception) {
				} catch (ArrayIndexOutOfBoundsException exc) {
				}
			}
		}
		// This also covers the case where no dictionary was ever set.
		if (ret.length() == 0) {
			ret = key;
		}
		return ret;
	}

	/**
	 * バージョン情報表示
	 */

	public static void showAboutBox() {
		AtkkApplication.getInstance();
		// Copies the current settings into a new AboutBox, disposes it once show() returns, then
		// shows the stored frame and brings it to the front.
		AboutBox about = new AboutBox();
		about.setImageName(AtkkApplication.getIconImageName());
		about.setApplicationName(AtkkApplication.getApplicationName());
		about.setDescription(AtkkApplication.getDescription());
		about.setVersionNumber(AtkkApplication.getVersionNumber());
		about.setCopyrightYear(AtkkApplication.getCopyrightYear());
		about.setInformation(AtkkApplication.getInformation());
		about.show();
		about.dispose();
		frame.show();
		frame.toFront();
	}

	/**
	 * プログラム終了
	 */
	public static void exit() {
		AtkkApplication.getInstance();
		// Only logs out the stored user, and only if one is set; nothing here ends the JVM.
		if (userProperties != null) {
			userProperties.logout();
		}
	}

	public static String getFileSeparator() {
		return AtkkApplication.getFileSeparator("/");
	}

	public static String getFileSeparator(final String defaultFileSeparator) {
		Properties sysProp = System.getProperties();
		// Uses the platform's file.separator property and returns the argument only when that
		// property is absent.
		return sysProp.getProperty("file.separator", defaultFileSeparator);
	}

	public static String getURLSeparator() {
		return AtkkApplication.getURLSeparator("/");
	}

	public static String getURLSeparator(final String defaultURLSeparator) {
		//UrlではwindowsOSでも、ファイルの区切り文字は常に/
		return "/";
	}

	public static String getLineSeparator() {
		return AtkkApplication.getLineSeparator("\n");
	}

	public static String getLineSeparator(final String defaultLineSeparator) {
		Properties sysProp = System.getProperties();
		// Uses the platform's line.separator property and returns the argument only when that
		// property is absent.
		return sysProp.getProperty("line.separator", defaultLineSeparator);
	}

	/**
	 * package名の取得
	 * @param obj
	 * @return
	 */
	public static String getPackageName(final Object obj) {
		// Uses the runtime class, so a subclass instance yields the subclass's package.
		return getPackageName(obj.getClass());
	}
	/**
	 * Example: "jp.co.cydelix.common.AtkkApplication" gives "jp.co.cydelix.common". A class with no dot
	 * in its name returns its whole name.
	 */
	public static String getPackageName(final Class cl) {

		//get the packge and class name
		String className = cl.getName();
		int index = className.lastIndexOf(".");
		String packName = className;
		if (index > 0) {
			packName = className.substring(0, index);
		}
		return packName;
	}

	public static Image getImage(final String imageName) {

		Image image = null;
		ImageIcon icon = getImageIcon(imageName);

		if (icon != null) {
			image = icon.getImage();
		}
		return image;
	}

	public static Image getImage(final Object obj, final String imageName) {

		Image image = null;
		ImageIcon icon = getImageIcon(obj, imageName);

		if (icon != null) {
			image = icon.getImage();
		}
		return image;
	}

	public static ImageIcon getImageIcon(final String imageName) {

		// Class.getResource resolves a relative name against the package of the frame's runtime
		// class and a name starting with "/" against the classpath root.
		ImageIcon icon = getImageIcon(getFrame().getClass().getResource(imageName));

		//try get full path
		if (icon == null) {
			// A constructor never yields null, so the null test that follows is false from here
			// on, and the load status alone decides whether to try a URL.
			icon = new ImageIcon(imageName);
		}

		//try the name as a URL
		if (icon == null || icon.getImageLoadStatus() != MediaTracker.COMPLETE) {
			try {
				// Handles names written as URLs, such as file: or http: strings; any other name
				// raises MalformedURLException, which yields null.
				icon = new ImageIcon(new URL(imageName));
			} catch (MalformedURLException ex) {
				icon = null;
			}
		}

		// Only fully loaded icons are returned; errored or aborted loads give null.
		if (icon != null && icon.getImageLoadStatus() != MediaTracker.COMPLETE) {
			icon = null;
		}

		return icon;
	}

	/**
	 * Returns null for a null URL or for a load that did not complete.
	 */
	private static ImageIcon getImageIcon(final URL url) {

		ImageIcon icon = null;

		if (url != null) {
			icon = new ImageIcon(url);
			if (icon != null && icon.getImageLoadStatus() != MediaTracker.COMPLETE) {
				icon = null;
			}
		}

		return icon;
	}

	/**
	 * Falls back to the package of obj. Example: obj in jp.co.cydelix.common with "icon.gif" tries
	 * "/jp/co/cydelix/common/icon.gif". This is skipped for names already starting with "/".
	 */
	public static ImageIcon getImageIcon(final Object obj, final String imageName) {

		ImageIcon icon = getImageIcon(imageName);

		//try in the directory package object is instance of ex.
		if (icon == null && obj != null) {
			String separator = getURLSeparator("/");
			//if the imageName contails the directory as the first character,
			//there is no need to add objects package
			if (!imageName.startsWith(separator)) {
				String packName = getPackageName(obj);
				// getURLSeparator always returns "/", so the length check always passes.
				if (packName.length() > 0 && separator.length() == 1) {
					StringBuilder fullName = new StringBuilder(separator)
						//replace all "." with the separator
						.append(packName.replace('.', separator.charAt(0)))
						.append(separator)
						.append(imageName);
					// The built name starts with "/", so the classpath lookup in
					// getImageIcon(String) resolves it from the root.
					icon = getImageIcon(fullName.toString());
				}
			}
		}

		return icon;
	}

	public static void moveCenter(final Window target, final Window position) {
		Dimension frameSize = target.getSize();

		// A window that has not been packed or sized may report zero size, so the preferred size
		// is used instead.
		if (frameSize == null || frameSize.width <= 0 || frameSize.height <= 0) {
			frameSize = target.getPreferredSize();
		}

		Point positionLocation = new Point(0, 0);
		Dimension positionSize;

		if (position == null) {
			positionSize = Toolkit.getDefaultToolkit().getScreenSize();
		} else {
			positionSize = position.getSize();
			positionLocation = position.getLocation();
		}

		if (frameSize != null && positionSize != null) {
			// Example: on a 1920x1080 screen with an 800x600 target, x = (1920-800)/2 = 560 and y
			// = (1080-600)/2 = 240.
			int x = (positionSize.width - frameSize.width) / 2 + positionLocation.x;
			int y = (positionSize.height - frameSize.height) / 2 + positionLocation.y;

			// Only the left and top edges are clamped; a target larger than the area can still
			// extend past the right or bottom.
			if (x < 0) {
				x = 0;
			}
			if (y < 0) {
				y = 0;
			}
			target.setLocation(x, y);
		}
	}

	/**
	 * moveCenter
	 *
	 * @param target Window
	 */
	public static void moveCenter(final Window target) {
		// A default JFrame that was never sized is 0x0 at (0,0), so any target centered on it ends
		// up clamped to (0,0).
		moveCenter(target, getFrame());
	}

}
