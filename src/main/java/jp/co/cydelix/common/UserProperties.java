/*
 * Keeps per-user settings in a file named after the user with an .ini extension, placed in the
 * application home directory when one is set. These settings are backed by defaults read from
 * default.ini in the same place. Construction loads the defaults and then logs in. login loads the
 * user's file and clears the modified flag, and logout writes the file back only when something
 * changed. logon and logoff simply delegate to login and logout.
 */
package jp.co.cydelix.common;

/**
 * ユーザ別プロパティ処理クラスです。
 * ファイル名は、ログイン名+拡張子(.ini)となります。
 *
 */
public class UserProperties extends WindowsProperties {
	/**
	 * NO_USERNAME ... 文字列定数
	 */
	public final static String NO_USERNAME
			= "nobody";
//---------------------------------------------------------------------------
	/**
	 * Creates a Property list with the user name defaultが使用するログインユーザ名の
	 * 取得更新時のデフォルトファイル名は、UserPropertiesのファイル名となります。
	 */
	public UserProperties() {
		// Uses the operating-system account name as the user name.
		this(System.getProperty("user.name"));
	}
	//---------------------------------------------------------------------------
	/**
	 * Creates a Property list with the specified user name 更新時のデフォルト
	 * ファイル名は、UserPropertiesのファイル名となります。
	 * @param userName ユーザ名
	 */
	public UserProperties(String userName) {
		String defaultName = "default.ini";
		String home = AtkkApplication.getHomeDirectory();
		if (home.length() > 0) {
			defaultName = home + AtkkApplication.getFileSeparator("/") + defaultName;
		}
		// The defaults are loaded before login, so they are in place when the user's file is read.
		this.defaults = new WindowsProperties(defaultName);
		login(userName);
	}
	//---------------------------------------------------------------------------
	/**
	 * 定義されているInitFile名を取得します。
	 * @return InitFile名
	 */
	String getFileName(String userName) {
		// For user "guest" this gives "guest.ini", prefixed by the home directory and separator
		// when the home directory is non-empty.
		String fileName = userName + ".ini";
		String home = AtkkApplication.getHomeDirectory();
		if (home.length() > 0) {
			fileName = home + AtkkApplication.getFileSeparator("/") + fileName;
		}
		return fileName;
	}
	//---------------------------------------------------------------------------
	//---------------------------------------------------------------------------
	private boolean userLogin = false;
	private String userName = NO_USERNAME;
	//---------------------------------------------------------------------------
	/**
	 * 指定されたユーザ名で、UserPropertiesにログインし、該当するファイルからプロパティをロードします。
	 * 前もって呼び出されていたログイン状態は、強制的にログオフされて、プロパティへの更新は無視されます。
	 * 更新時のデフォルトファイル名は、UserPropertiesのファイル名となります。
	 * @param userName ユーザ名
	 * @return ログイン成功ならtrue、失敗ならfalse
	 */
	public final synchronized boolean login(String userName) {
		boolean ret = false;
		// An empty name returns false and keeps the previous user and login state, yet the
		// modified flag below is still cleared.
		if (userName.length() > 0) {
			this.userName = userName;
			load(getFileName(this.userName));
			userLogin = true;
			ret = true;
		}
    // Clearing the flag means changes made under a previous login are not written by the next
    // logout unless something is changed again.
    setModified(false);
		return ret;
	}
	//---------------------------------------------------------------------------
	/**
	 * ユーザ名に関連づけられたファイルにプロパティをストアします。
	 */
	public void logout() {
		// With no changes, nothing is written and the login state stays true.
		if (userLogin && isModified()) {
			store(getFileName(userName));
			userLogin = false;
		}
	}
	//---------------------------------------------------------------------------
	public final boolean isLogin() {
		return userLogin;
	}
	//---------------------------------------------------------------------------
	//---------------------------------------------------------------------------
	/**
	 * @see #login
	 * @param userName ユーザ名
	 * @return ログイン成功ならtrue、失敗ならfalse
	 */
	public final boolean logon(String userName) {
		return login(userName);
	}
	/**
	 * @see #logout
	 */
	public void logoff() {
		logout();
	}
	//---------------------------------------------------------------------------
}
