/*
 * Holds a device's login settings: telnet name and password, two TFTP passwords, HTTP credentials,
 * an operator password and pending new passwords. They are exchanged as two strings, a user-name
 * string and a password string. Each string is either a bare telnet value or a comma-separated
 * list of "KEY = value" tokens. The string getters build these forms, and the string setters and
 * createDefineFromLog parse them through createLoginNameInfo, whose type argument decides which
 * field each key fills. Setting a new password through its setter also refreshes the matching
 * derived change flag.
 */
package jp.co.cydelix.nms.sac.definedata;

import java.util.StringTokenizer;

/**
 * SACログイン設定
 *
 */
public class SACLoginDefine extends SACDefineDataBase {

    /* デフォルトログインユーザ名 */
    private String telnetLoginName = "manager";

    /* デフォルトログインパスワード */
    private String telnetLoginPassword = "friend";

    /* TFTPログインパスワード(ファームウェア/コンフィグ) */
    private String tftpClientFirmPassword = "";
    /**
     * Filled from the TFTPC key of the password string, while tftpClientFirmPassword is filled
     * from the TFTPC key of the user-name string.
     */
    private String tftpClientConfigPassword = "";

    /* HTTPアクセスユーザ名 */
    private String httpLoginUserName = "";

    /* HTTPアクセスパスワード */
    private String httpLoginPassword = "";

    /* 運用管理者パスワード */
    private String telnetOperatorPassword = "";

    /* パスワード変更の実施 */
    private boolean changesPassword = DEFAULT_CHANGE_PASSWORD;

    /* 新パスワード */
    private String newLoginPassword = "";
    /**
     * Written inside this class only through setNewLoginPassword and setNewOperatorPassword, so
     * the two change flags below stay in step with these values.
     */
    private String newOperatorPassword = "";

    /**
     * Derived flags: each is true exactly when the matching new password is non-empty. They have
     * private setters and are updated only by the new-password setters.
     */
    private boolean changesLoginPassword = false;
    private boolean changesOperatorPassword = false;

    /**
     * Type passed to createLoginNameInfo for user-name strings. It fills telnetLoginName,
     * tftpClientFirmPassword, httpLoginUserName and changesPassword.
     */
    private static final int TYPE_LOGIN_NAME = 1;

    /**
     * Type passed for password strings. It fills telnetLoginPassword, tftpClientConfigPassword,
     * httpLoginPassword, telnetOperatorPassword and both new passwords.
     */
    private static final int TYPE_LOGIN_PASSWORD = 2;

    /**
     * デフォルトのパスワード変更の実施はfalse
     */
    static public final boolean DEFAULT_CHANGE_PASSWORD = false;

	/**
     * コンストラクタ.
     */
    public SACLoginDefine() {
        super();
    }

    /**
     * コンストラクタ.
     * <p>
     * @param defineName 項目名
     */
    public SACLoginDefine(String defineName) {
        super(defineName);
    }

    /**
     * 指定されたSW情報を元に設定値を解析する.
     * <p>
     * @param data SW情報文字列
     */
    public void createDefineFromLog(String data) {
        // data must not be null; the tokenizer splits it on commas and skips empty fields.
        StringTokenizer st
            = new StringTokenizer(data, ",");
        int tokenSize = st.countTokens();
        int count = 0;
        // With two or fewer tokens, such as "a,b", every field keeps its current value.
        if (tokenSize <= 2) {
            // ログがない
            return;
        }
        // ユーザーの種類
        while (st.hasMoreTokens()) {
            // The first token is discarded. createLoginNameInfo then reads every remaining token,
            // so the loop body runs once, with count 1 and the name type. For example, "X,TELNET =
            // admin,HTTP = web" sets telnetLoginName to "admin" and httpLoginUserName to "web".
            st.nextToken();
            count++;
            if (count <= 3) {
                // ユーザー名
                createLoginNameInfo(st, TYPE_LOGIN_NAME);
            } else {
	            // ユーザーＰＷ情報
	            createLoginNameInfo(st, TYPE_LOGIN_PASSWORD);
            }
        }
    }

    /**
     * ログインユーザ名情報を取得>.<br>
     * <dd>- TELNET用ログイン名称</dd>
     * <dd>- TFTPC用ログイン名称</dd>
     * <dd>- HTTP用ログイン名称</dd>
     * @return ログインユーザ名情報を返却<br>
     */
    public String getLoginUserNameString() {
        // The bare form is used only while the TFTP firmware password and HTTP user name are empty
        // and changesPassword is false. Otherwise the keyed list is needed to carry those values.
        if (tftpClientFirmPassword.equals("")
        && httpLoginUserName.equals("")
        && (changesPassword == DEFAULT_CHANGE_PASSWORD)) {
            return telnetLoginName;
        } else {
            // Produces four tokens, for example "TELNET = admin,TFTPC = ,HTTP = ,CHANGEP = true".
            // setLoginUserNameString parses this back, and an empty value such as "TFTPC = "
            // becomes "" again.
            return "TELNET"
                + " = " + telnetLoginName
                + ","
                + "TFTPC"
                + " = " + tftpClientFirmPassword
                + ","
                + "HTTP"
                + " = " + httpLoginUserName
                + ","
                + "CHANGEP"
                + " = "
                + Boolean.toString(changesPassword);
        }
    }

    /**
     * ログインユーザ名称情報を設定する.
     * <p>
     * @param loginUserNameString ログインユーザ名称情報
     */
    public void setLoginUserNameString(String loginUserNameString) {
        StringTokenizer st;
        // A null or empty input is stored as-is in telnetLoginName and no other field changes.
        if (loginUserNameString == null || loginUserNameString.equals("")) {
            telnetLoginName = loginUserNameString;
            return;
        }

        st = new StringTokenizer(
                    loginUserNameString, ",");
        int tokenSize = st.countTokens();
        // ユーザーの種類
        if (tokenSize == 1) {
            // A single token is taken verbatim as the telnet name, even if it has the "TELNET = x"
            // form. Only two or more tokens are parsed as keyed pairs.
            telnetLoginName = st.nextToken();
        } else {
            // ユーザー名
            createLoginNameInfo(st, TYPE_LOGIN_NAME);
        }
    }

    /**
     * Consumes all remaining tokens. Each key is tested with indexOf independently, so a token
     * containing several key words updates each matching field. The value is cut at a fixed offset
     * of key length plus 3, which assumes the token starts with "KEY = ".
     */
    void createLoginNameInfo(StringTokenizer loginNameToken, int type) {
        while (loginNameToken.hasMoreTokens()) {
            String oneToken = loginNameToken.nextToken();
            /* ログイン情報の取り込み */
            if (oneToken.indexOf("TELNET") != -1) {
                /* TELNET接続 */
                if (type == TYPE_LOGIN_NAME) {
                    // "TELNET = " is 9 characters long. A token of 9 or fewer characters gives "",
                    // and longer ones use substring(9). For example, "TELNET = admin" yields
                    // "admin".
                    if (oneToken.length()
                    <= ("TELNET".length()
                      + " = ".length())) {
                        telnetLoginName = "";
                    } else {
	                    telnetLoginName = oneToken.substring(
	                    		("TELNET".length()
	                    				+ " = ".length()));
                    }
                } else if (type == TYPE_LOGIN_PASSWORD) {
                    if (oneToken.length()
                    <= ("TELNET".length()
                      + " = ".length())) {
                    	telnetLoginPassword = "";
                    } else {
                    	telnetLoginPassword = oneToken.substring(
                    			("TELNET".length()
                    					+ " = ".length()));
                    }
                }
            }
            if (oneToken.indexOf("TFTPC") != -1) {
                /* TFTPCクライアント */
                if (type == TYPE_LOGIN_NAME) {
                    if (oneToken.length()
                    <= ("TFTPC".length()
                      + " = ".length())) {
                    	tftpClientFirmPassword = "";
                    } else {
                    	tftpClientFirmPassword = oneToken.substring(
                    			("TFTPC".length()
                    					+ " = ".length()));
                    }
                } else if (type == TYPE_LOGIN_PASSWORD) {
                    if (oneToken.length()
                    <= ("TFTPC".length()
                      + " = ".length())) {
                    	tftpClientConfigPassword = "";
                    } else {
                    	tftpClientConfigPassword = oneToken.substring(
                    			("TFTPC".length()
                    					+ " = ".length()));
                    }
                }
            }
            if (oneToken.indexOf("HTTP") != -1) {
                /* HTTPクライアント */
                if (type == TYPE_LOGIN_NAME) {
                    if (oneToken.length()
                    <= ("HTTP".length()
                      + " = ".length())) {
                    	httpLoginUserName = "";
                    } else {
                    	// The parentheses group differently here, but the offset is still 4 + 3 =
                    	// 7, the same rule as the other keys.
                    	httpLoginUserName = oneToken.substring(
                    			("HTTP".length())
                    					+ " = ".length());
                    }
                } else if (type == TYPE_LOGIN_PASSWORD) {
                    if (oneToken.length()
                    <= ("HTTP".length()
                      + " = ".length())) {
                    	httpLoginPassword = "";
                    } else {
                    	httpLoginPassword = oneToken.substring(
                    			("HTTP".length())
                    					+ " = ".length());
                    }
                }
            }
            // OPERATOR is read only from password strings; in user-name strings it is ignored.
            if (oneToken.indexOf("OPERATOR") != -1) {
                if (type == TYPE_LOGIN_NAME) {
                    // 何もしない
                } else if (type == TYPE_LOGIN_PASSWORD) {
                    if (oneToken.length()
                    <= ("OPERATOR".length()
                      + " = ".length())) {
                    	telnetOperatorPassword = "";
                    } else {
                    	telnetOperatorPassword = oneToken.substring(
                    			("OPERATOR".length()
                    					+ " = ".length()));
                    }
                }
            }
            // CHANGEP is read only from user-name strings. An empty value resets changesPassword
            // to DEFAULT_CHANGE_PASSWORD (false), and any other value goes through the inherited
            // toBoolean.
            if (oneToken.indexOf("CHANGEP") != -1) {
                if (type == TYPE_LOGIN_NAME) {
                    if (oneToken.length()
                    <= ("CHANGEP".length()
                      + " = ".length())) {
                    	changesPassword = DEFAULT_CHANGE_PASSWORD;
                    } else {
                    	changesPassword = toBoolean(oneToken.substring(
                    			("CHANGEP".length()
                    					+ " = ".length())));
                    }
                } else if (type == TYPE_LOGIN_PASSWORD) {
                    // 何もしない
                }
            }

            // NEWTP goes through the setter, so changesLoginPassword is updated too: an empty
            // value clears it and a non-empty one sets it.
            if (oneToken.indexOf("NEWTP") != -1) {
                if (type == TYPE_LOGIN_NAME) {
                    // 何もしない
                } else if (type == TYPE_LOGIN_PASSWORD) {
                    if (oneToken.length()
                    <= ("NEWTP".length()
                      + " = ".length())) {
                    	setNewLoginPassword("");
                    } else {
                    	setNewLoginPassword(oneToken.substring(
                    			("NEWTP".length()
                    					+ " = ".length())));
                    }
                }
            }
            // NEWOP works like NEWTP but drives changesOperatorPassword.
            if (oneToken.indexOf("NEWOP") != -1) {
                if (type == TYPE_LOGIN_NAME) {
                    // 何もしない
                } else if (type == TYPE_LOGIN_PASSWORD) {

                    if (oneToken.length()
                    <= ("NEWOP".length()
                      + " = ".length())) {
                    	setNewOperatorPassword("");
                    } else {
                    	setNewOperatorPassword(oneToken.substring(
                    			("NEWOP".length()
                    					+ " = ".length())));
                    }
                }
            }
		}
	}
    /**
     * ログインユーザパスワード情報を文字列を取得する.
     * @return ログインユーザパスワード情報
     */
    public String getLoginUserPasswordString() {
        // The bare telnet password is returned only when the five other password fields are all
        // empty. For example, setting only telnetOperatorPassword to "op" switches to the six-key
        // form "TELNET = …,TFTPC = ,HTTP = ,OPERATOR = op,NEWTP = ,NEWOP = ".
        if (tftpClientConfigPassword.equals("")
        && httpLoginPassword.equals("") && telnetOperatorPassword.equals("")
        && newLoginPassword.equals("") && newOperatorPassword.equals("")) {
            return telnetLoginPassword;
        } else {
            return "TELNET"
            + " = " + telnetLoginPassword
            + ","
            + "TFTPC"
            + " = " + tftpClientConfigPassword
            + ","
            + "HTTP"
            + " = " + httpLoginPassword
            + ","
            + "OPERATOR"
            + " = " + telnetOperatorPassword
            + ","
            + "NEWTP"
            + " = "
            + newLoginPassword
            + ","
            + "NEWOP"
            + " = "
            + newOperatorPassword;
        }
    }

    /**
     * These four accessors delegate to the string getters and setters, so they carry the same
     * bare-or-keyed format.
     */
    public String getLoginUserName() {
        return getLoginUserNameString();
    }
    public void setLoginUserName(String loginUserNameString) {
        setLoginUserNameString(loginUserNameString);
    }

    public String getLoginUserPassword() {
        return getLoginUserPasswordString();
    }

    public void setLoginUserPassword(String loginPasswordString) {
        setLoginUserPasswordString(loginPasswordString);
    }

    /**
     * ログインユーザパスワード情報を文字列で設定する.
     * @param loginUserPasswordString ログインユーザパスワード情報
     */
    public void setLoginUserPasswordString(String loginUserPasswordString) {
        StringTokenizer st;
        if (loginUserPasswordString == null
        || loginUserPasswordString.equals("")) {
            // A null or empty input is stored as-is in telnetLoginPassword and no other field
            // changes.
            telnetLoginPassword = loginUserPasswordString;
            return;
        }

        st = new StringTokenizer(
                loginUserPasswordString, ",");
        int tokenSize = st.countTokens();
        // A single token becomes the telnet password verbatim. Two or more tokens are parsed as
        // keyed pairs with the password type.
        if (tokenSize == 1) {
            telnetLoginPassword = st.nextToken();
        } else {
            // ユーザーＰＷ情報
            createLoginNameInfo(st, TYPE_LOGIN_PASSWORD);
        }
    }

    /**
     * TELNETログインユーザ名を取得する.
     * @return TELNETログインユーザ名
     */
    public String getTelnetLoginName() {
        return telnetLoginName;
    }

    /**
     * TELNETログインユーザ名を設定する.
     * @param telnetLoginName TELNETログインユーザ名
     */
    public void setTelnetLoginName(String telnetLoginName) {
        this.telnetLoginName = telnetLoginName;
    }

    /**
     * TELNETログインユーザパスワードを取得する.
     * @return TELNETログインユーザパスワード
     */
    public String getTelnetLoginPassword() {
        return telnetLoginPassword;
    }

    /**
     * TELNETログインユーザパスワードを設定する.
     * @param telnetLoginPassword TELNETログインユーザパスワード
     */
    public void setTelnetLoginPassword(String telnetLoginPassword) {
        this.telnetLoginPassword = telnetLoginPassword;
    }

    /**
     * TFTPログインユーザパスワードを取得する(ファーム).
     * @return TFTPログインユーザパスワードを取得する(ファーム)
     */
    public String getTftpClientFirmPassword() {
        return tftpClientFirmPassword;
    }

    /**
     * TFTPログインユーザパスワードを設定する(ファーム).
     * @param tftpClientFirmPassword TFTPログインユーザパスワードを
     *                                    設定する(ファーム)
     */
    public void setTftpClientFirmPassword(String tftpClientFirmPassword) {
        this.tftpClientFirmPassword = tftpClientFirmPassword;
    }

    /**
     * TFTPログインユーザパスワードを取得する(コンフィグ).
     * @return TFTPログインユーザパスワードを取得する(コンフィグ)
     */
    public String getTftpClientConfigPassword() {
        return tftpClientConfigPassword;
    }

    /**
     * TFTPログインユーザパスワードを設定する(コンフィグ).
     * @param tftpClientConfigPassword TFTPログインユーザパスワード
     */
    public void setTftpClientConfigPassword(String tftpClientConfigPassword) {
        this.tftpClientConfigPassword = tftpClientConfigPassword;
    }

    /**
     * HTTPログインユーザ名を取得する.
     * @return HTTPログインユーザ名
     */
    public String getHttpLoginUserName() {
        return httpLoginUserName;
    }

    /**
     * HTTPログインユーザ名を設定する.
     * @param httpLoginUserName HTTPログインユーザ名
     */
    public void setHttpLoginUserName(String httpLoginUserName) {
        this.httpLoginUserName = httpLoginUserName;
    }

    /**
     * HTTPログインパスワードを取得する.
     * @return HTTPログインパスワード
     */
    public String getHttpLoginPassword() {
        return httpLoginPassword;
    }

    /**
     * HTTPログインパスワードを設定する.
     * @param httpLoginPassword HTTPログインパスワード
     */
    public void setHttpLoginPassword(String httpLoginPassword) {
        this.httpLoginPassword = httpLoginPassword;
    }

    /**
     * 運用管理ＰＷを取得する.
     * @return 運用管理ＰＷ情報
     */
    public String getTelnetOperatorPassword() {
        return telnetOperatorPassword;
    }

    /**
     * 運用管理ＰＷを文字列で設定する.
     * @param _telnetOperatorPassword 運用管理ＰＷ
     */
    public void setTelnetOperatorPassword(String _telnetOperatorPassword) {
        this.telnetOperatorPassword = _telnetOperatorPassword;
    }

    /**
     * パスワード変更の有無を取得する.
     * @return パスワード変更の有無
     */
    public boolean isChangesPassword() {
        return changesPassword;
    }
    /**
     * パスワード変更の有無を設定する.
     * @param _changesPassword パスワード変更の有無
     */
    public void setChangesPassword(boolean _changesPassword) {
        this.changesPassword = _changesPassword;
    }

    /**
     * 新しいログインパスワードを取得する.
     * @return 新しいログインパスワード
     */
    public String getNewLoginPassword() {
        return newLoginPassword;
    }

    /**
     * 新しいログインパスワードを設定する.
     * @param _newLoginPassword 新しいログインパスワード
     */
    public void setNewLoginPassword(String _newLoginPassword) {
        this.newLoginPassword = _newLoginPassword;
        // The flag follows the stored value. A non-empty value such as "x" sets
        // changesLoginPassword to true, and "" sets it to false.
        if (newLoginPassword.equals("")) {
            setChangesLoginPassword(false);
        } else {
            setChangesLoginPassword(true);
        }
    }
    /**
     * 新しい運用管理者パスワードを取得する.
     * @return 新しい運用管理者パスワード
     */
    public String getNewOperatorPassword() {
        return newOperatorPassword;
    }
    /**
     * 新しい運用管理者パスワードを設定する.
     * @param _newOperatorPassword 新しい運用管理者パスワード
     */
    public void setNewOperatorPassword(String _newOperatorPassword) {
        this.newOperatorPassword = _newOperatorPassword;
        // Same rule for the operator password: changesOperatorPassword is true exactly when the
        // new value is non-empty.
        if (newOperatorPassword.equals("")) {
            setChangesOperatorPassword(false);
        } else {
            setChangesOperatorPassword(true);
        }
    }
    /**
     * パスワード変更有りを取得する.
     * <p>
     * @return パスワード変更有りの有無
     */
    public boolean isChangesLoginPassword() {
        return changesLoginPassword;
    }
    /**
     * パスワード変更有りを設定する.
     * <p>
     * @param _changesLoginPassword パスワード変更有りの有無
     */
    private void setChangesLoginPassword(boolean _changesLoginPassword) {
        // Private, so the flag can change only through setNewLoginPassword, which keeps it
        // consistent with newLoginPassword.
        this.changesLoginPassword = _changesLoginPassword;
    }
    /**
     * 運用管理者パスワード変更の有無を取得する.
     * @return 運用管理者パスワード変更の有無
     */
    public boolean isChangesOperatorPassword() {
        return changesOperatorPassword;
    }
    /**
     * 運用管理者パスワード変更の有無を設定する.
     * @param _changesOperatorPassword 運用管理者パスワード変更の有無
     */
    private void setChangesOperatorPassword(boolean _changesOperatorPassword) {
        // Private, so the flag can change only through setNewOperatorPassword.
        this.changesOperatorPassword = _changesOperatorPassword;
    }
}
