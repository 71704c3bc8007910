package jp.co.cydelix.nms.sac.definedata;

import java.util.StringTokenizer;

/**
 * Holds the Telnet, FTP and HTTP connection settings. Every field starts at its default, so a
 * field that is absent from parsed input keeps that default.
 */
public class SACConnectionDefine extends SACDefineDataBase {

	// コネクション設定 ＜Telnet Timeout＞ デフォルト値
	public static final int TELNET_TIMEOUT_DEFAULT = 500;
	// コネクション設定 ＜Port＞ Telnetデフォルト値
	public static final int TELNET_PORT_DEFAULT = 23;
	// コネクション設定 ＜SecureDelay＞ デフォルト値
	public static final int SECUREDELAY_INTERVAL_DEFAULT = 400;
	// コネクション設定 ＜FTP Timeout(sec)＞ デフォルト値
	public static final int FTP_TIMEOUT_DEFAULT = 500;
	// コネクション設定 ＜FTP Control Port＞ デフォルト値
	public static final int FTP_CONTROL_PORT_DEFAULT = 21;
	// コネクション設定 ＜HTTP Timeout(sec)＞ デフォルト値
	public static final int HTTP_TIMEOUT_DEFAULT = 500;
	// コネクション設定 ＜Port＞ HTTPデフォルト値
	public static final int HTTP_PORT_DEFAULT = 80;

	// コネクション設定 ＜Telnet Timeout＞
	private int telnetTimeout = TELNET_TIMEOUT_DEFAULT;
	// コネクション設定 ＜Port＞ Telnet
	// デフォルト"23"
	private int telnetPort = TELNET_PORT_DEFAULT;
	// コネクション設定 ＜SecureDelay＞
	// true：有効 false：無効
	private boolean securedelay = false;
	// コネクション設定 ＜SecureDelay＞ カスタム interval
	private int securedelayInterval = SECUREDELAY_INTERVAL_DEFAULT;
	// コネクション設定 ＜SecureDelay＞ カスタム DELAY_STRING
	private String securedelayValue = "";

	// コネクション設定 ＜FTP Timeout(sec)＞ FTP
	private int ftpTimeout = FTP_TIMEOUT_DEFAULT;
	// コネクション設定 ＜FTP Control Port＞
	private int ftpControlPort = FTP_CONTROL_PORT_DEFAULT;
	// コネクション設定 ＜HTTP Timeout(sec)＞ HTTP
	private int httpTimeout = HTTP_TIMEOUT_DEFAULT;
	// コネクション設定 ＜Port＞ HTTP
	private int httpPort = HTTP_PORT_DEFAULT;

	public SACConnectionDefine() {
	}

	public SACConnectionDefine(String defineName) {
		super(defineName);
	}

	/**
	 * Reads comma-separated fields in this order: Telnet timeout, Telnet port, secure delay flag,
	 * interval and value. StringTokenizer drops empty fields, so ",," shifts every later field
	 * back one place. Fields are not trimmed and numbers are not caught here, so " 23" or "abc"
	 * throws NumberFormatException.
	 */
	public void createDefineFromLog(String logString) {
		StringTokenizer st = new StringTokenizer(logString, STR_COMMA);
		// Five tokens or fewer is the short form, with the value as the fifth field. More tokens
		// mean keyed entries follow.
		if (st.countTokens() <= 5) {
			int n = 0;
			while (st.hasMoreTokens()) {
				String oneElement = st.nextToken();
				switch (++n) {
				case 1:
					this.telnetTimeout = Integer.parseInt(oneElement);
					break;
				case 2:
					this.telnetPort = Integer.parseInt(oneElement);
					break;
				case 3:
					// Any text other than "true" in any case gives false.
					this.securedelay = Boolean.valueOf(oneElement);
					break;
				case 4:
					this.securedelayInterval = Integer.parseInt(oneElement);
					break;
				case 5:
					this.securedelayValue = oneElement;
					break;
				default:
					break;
				}
			}
		} else {
			int n = 0;
			while (st.hasMoreTokens()) {
				String oneElement = st.nextToken();
				switch (++n) {
				case 1:
					this.telnetTimeout = Integer.parseInt(oneElement);
					break;
				case 2:
					this.telnetPort = Integer.parseInt(oneElement);
					break;
				case 3:
					this.securedelay = Boolean.valueOf(oneElement);
					break;
				case 4:
					this.securedelayInterval = Integer.parseInt(oneElement);
					break;
				case 5:
					createSecuredelayValueInfo(new StringTokenizer(oneElement, STR_COMMA));
					break;
				default:
					break;
				}
				// From the fifth token on, the remaining tokens are handed over and drained, so
				// this loop ends after that pass.
				if (n >= 5) {
					createSecuredelayValueInfo(st);
				}
			}
		}
	}

	/**
	 * コネクション設定 ＜Telnet Timeout＞ を取得する。
	 *
	 * @return ＜Telnet Timeout＞
	 */
	public int getTelnetTimeout() {
		return telnetTimeout;
	}

	/**
	 * コネクション設定 ＜Telnet Timeout＞ を設定する。
	 *
	 * @param telnetTimeout＜Telnet Timeout＞
	 */
	public void setTelnetTimeout(int telnetTimeout) {
		this.telnetTimeout = telnetTimeout;
	}

	/**
	 * コネクション設定 ＜Port＞ を取得する。
	 *
	 * @return ＜Port＞
	 */
	public int getTelnetPort() {
		return telnetPort;
	}

	/**
	 * コネクション設定 ＜Port＞ を設定する。
	 *
	 * @param telnetPort＜Port＞
	 */
	public void setTelnetPort(int telnetPort) {
		this.telnetPort = telnetPort;
	}

	/**
	 * コネクション設定 ＜SecureDelay＞ を取得する。
	 *
	 * @return ＜SecureDelay＞
	 * @see #securedelay
	 */
	public boolean getSecuredelay() {
		return securedelay;
	}

	/**
	 * コネクション設定 ＜SecureDelay＞ を設定する。
	 *
	 * @param securedelay＜SecureDelay＞
	 * @see #securedelay
	 */
	public void setSecuredelay(boolean securedelay) {
		this.securedelay = securedelay;
	}

	/**
	 * コネクション設定 ＜SecureDelay＞ カスタム interval を取得する。
	 *
	 * @return ＜SecureDelay＞ カスタム interval
	 */
	public int getSecuredelayInterval() {
		return securedelayInterval;
	}

	/**
	 * コネクション設定 ＜SecureDelay＞ カスタム interval を設定する。
	 *
	 * @param securedelayInterval＜SecureDelay＞ カスタム interval
	 */
	public void setSecuredelayInterval(int securedelayInterval) {
		this.securedelayInterval = securedelayInterval;
	}

	/**
	 * コネクション設定 ＜SecureDelay＞ カスタム DELAY_STRING を取得する。
	 *
	 * @return ＜SecureDelay＞ カスタム DELAY_STRING
	 */
	public String getSecuredelayValue() {
		return securedelayValue;
	}

	/**
	 * コネクション設定 ＜SecureDelay＞ カスタム DELAY_STRING を設定する。
	 *
	 * @param securedelayValue＜SecureDelay＞ カスタム DELAY_STRING
	 */
	public void setSecuredelayValue(String securedelayValue) {
		this.securedelayValue = securedelayValue;
	}

	/**
	 * コネクション設定 ＜FTP Timeout(sec)＞ を取得する。
	 *
	 * @return コネクション設定 ＜FTP Timeout(sec)＞
	 */
	public int getFtpTimeout() {
		return ftpTimeout;
	}

	/**
	 * コネクション設定 ＜FTP Timeout(sec)＞ を設定する。
	 *
	 * @param _ftpTimeout コネクション設定 ＜FTP Timeout(sec)＞
	 */
	public void setFtpTimeout(int _ftpTimeout) {
		this.ftpTimeout = _ftpTimeout;
	}

	/**
	 * コネクション設定 ＜FTP Control Port＞ を取得する。
	 *
	 * @return コネクション設定 ＜FTP Control Port＞
	 */
	public int getFtpControlPort() {
		return ftpControlPort;
	}

	/**
	 * コネクション設定 ＜FTP Control Port＞ を設定する。
	 *
	 * @param _ftpControlPort コネクション設定 ＜FTP Control Port＞
	 */
	public void setFtpControlPort(int _ftpControlPort) {
		this.ftpControlPort = _ftpControlPort;
	}

	/**
	 * コネクション設定 ＜HTTP Timeout(sec)＞ を取得する。
	 *
	 * @return コネクション設定 ＜HTTP Timeout(sec)＞
	 */
	public int getHttpTimeout() {
		return httpTimeout;
	}

	/**
	 * コネクション設定 ＜HTTP Timeout(sec)＞ を設定する。
	 *
	 * @param _httpTimeout コネクション設定 ＜HTTP Timeout(sec)＞
	 */
	public void setHttpTimeout(int _httpTimeout) {
		this.httpTimeout = _httpTimeout;
	}

	/**
	 * コネクション設定 ＜Port＞ を取得する。
	 *
	 * @return コネクション設定 ＜Port＞
	 */
	public int getHttpPort() {
		return httpPort;
	}

	/**
	 * コネクション設定 ＜Port＞ を設定する。
	 *
	 * @param _httpPort コネクション設定 ＜Port＞
	 */
	public void setHttpPort(int _httpPort) {
		this.httpPort = _httpPort;
	}

	/**
	 * A key is matched anywhere in a token, but the value is always cut after the key length plus
	 * the three characters of " = ". The key must therefore start the token. For example, "FTPT =
	 * 30" drops 7 characters and gives 30. Values are split on commas before this point, so they
	 * cannot hold a comma. Keys that are not present leave their fields unchanged.
	 */
	public void createSecuredelayValueInfo(StringTokenizer securedelayToken) {
		while (securedelayToken.hasMoreTokens()) {
			String oneToken = securedelayToken.nextToken();
			if (oneToken.indexOf("SDCOMMAND") != -1) {
				// 9 + 3 characters is "SDCOMMAND = " with nothing after it, which gives an empty
				// value.
				if (oneToken.length() <= ("SDCOMMAND".length() + STR_EQUAL.length())) {
					this.securedelayValue = "";
				} else {
					this.securedelayValue = oneToken.substring("SDCOMMAND".length() + STR_EQUAL.length());
				}
			}
			if (oneToken.indexOf("FTPT") != -1) {
				// An empty or non-numeric number here restores the default rather than throwing.
				if (oneToken.length() <= ("FTPT".length() + STR_EQUAL.length())) {
					this.ftpTimeout = FTP_TIMEOUT_DEFAULT;
				} else {
					try {
						this.ftpTimeout = Integer.parseInt(oneToken.substring("FTPT".length() + STR_EQUAL.length()));
					} catch (NumberFormatException nfe) {
						this.ftpTimeout = FTP_TIMEOUT_DEFAULT;
					}
				}
			}
			if (oneToken.indexOf("FTPCP") != -1) {
				if (oneToken.length() <= ("FTPCP".length() + STR_EQUAL.length())) {
					this.ftpControlPort = FTP_CONTROL_PORT_DEFAULT;
				} else {
					try {
						this.ftpControlPort = Integer.parseInt(oneToken.substring("FTPCP".length() + STR_EQUAL.length()));
					} catch (NumberFormatException nfe) {
						this.ftpControlPort = FTP_CONTROL_PORT_DEFAULT;
					}
				}
			}
			if (oneToken.indexOf("HTTPT") != -1) {
				if (oneToken.length() <= ("HTTPT".length() + STR_EQUAL.length())) {
					this.httpTimeout = HTTP_TIMEOUT_DEFAULT;
				} else {
					try {
						this.httpTimeout = Integer.parseInt(oneToken.substring("HTTPT".length() + STR_EQUAL.length()));
					} catch (NumberFormatException nfe) {
						this.httpTimeout = HTTP_TIMEOUT_DEFAULT;
					}
				}
			}
			if (oneToken.indexOf("HTTPP") != -1) {
				if (oneToken.length() <= ("HTTPP".length() + STR_EQUAL.length())) {
					this.httpPort = HTTP_PORT_DEFAULT;
				} else {
					try {
						this.httpPort = Integer.parseInt(oneToken.substring("HTTPP".length() + STR_EQUAL.length()));
					} catch (NumberFormatException nfe) {
						this.httpPort = HTTP_PORT_DEFAULT;
					}
				}
			}
		}
	}

	/**
	 * コネクション設定 ＜SecureDelay＞ カスタム SECUREDELAY を保存形式に編集する。<BR>
	 * [SDCOMMAND = securedelayValue,FTPT = int,FTPCP = port,HTTPT =
	 * int,HTTPP = port]を文字列に編集する。
	 *
	 * @return コネクション設定 ＜SecureDelay＞ カスタム SECUREDELAY
	 */
	public String getSecuredelayValueSave() {
		// When all four numbers are at their defaults, only the bare value is stored. The
		// single-token branch of setSecuredelayValueSave reads that form back.
		if ((this.ftpTimeout == FTP_TIMEOUT_DEFAULT)
				&& (this.ftpControlPort == FTP_CONTROL_PORT_DEFAULT)
				&& (this.httpTimeout == HTTP_TIMEOUT_DEFAULT)
				&& (this.httpPort == HTTP_PORT_DEFAULT)) {
			return this.securedelayValue;
		} else {
			// For example, value "x" with FTP timeout 30 gives "SDCOMMAND = x,FTPT = 30,FTPCP =
			// 21,HTTPT = 500,HTTPP = 80".
			return "SDCOMMAND" + STR_EQUAL + this.securedelayValue + STR_COMMA +
					"FTPT" + STR_EQUAL + Integer.toString(this.ftpTimeout) + STR_COMMA +
					"FTPCP" + STR_EQUAL + Integer.toString(this.ftpControlPort) + STR_COMMA +
					"HTTPT" + STR_EQUAL + Integer.toString(this.httpTimeout) + STR_COMMA +
					"HTTPP" + STR_EQUAL + Integer.toString(this.httpPort);
		}
	}

	/**
	 * コネクション設定 ＜SecureDelay＞ カスタム SECUREDELAY を保存形式から編集して設定する。<BR>
	 * [SDCOMMAND = securedelayValue,FTPT = int,FTPCP = port,HTTPT =
	 * int,HTTPP = port]を文字列から編集して設定する。
	 *
	 * @see #getSecuredelayValueSave()
	 *
	 * @param securedelay コネクション設定 ＜SecureDelay＞ カスタム
	 */
	public void setSecuredelayValueSave(String securedelay) {
		// Null or empty is stored as given, so the value can become null.
		if ((securedelay == null) || securedelay.equals("")) {
			this.securedelayValue = securedelay;
		} else {
			StringTokenizer st = new StringTokenizer(securedelay, STR_COMMA);
			// One token is the bare form. A bare value containing a comma splits into several
			// tokens and is read as keyed entries instead.
			if (st.countTokens() == 1) {
				this.securedelayValue = st.nextToken();
			} else {
				// Keyed fields missing from the string keep their current values rather than
				// returning to defaults.
				createSecuredelayValueInfo(st);
			}
		}
	}
}
