package jp.co.cydelix.nms.sac.tool.ping;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ResourceBundle;

/**
 * pingクラス
 */
public class Ping implements EchoRequest {

	/**
	 * The bundle is looked up by the default locale, so Res_ja supplies the Japanese strings used
	 * to parse newer Windows output.
	 */
	static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.tool.ping.Res");

	String[] com = null;
	static final String windows   = "windows";	// OS判定用文字列
	static final String solaris   = "solaris";	// OS判定用文字列
	static final String sunos     = "sunos";	// OS判定用文字列
	static final String linux     = "linux";	// OS判定用文字列 
	static final int OS_UNKNOWN   = -1;			// OS判定用変数
	static final int OS_WIN       = 1;			// OS判定用変数
	static final int OS_SOLARIS   = 2;			// OS判定用変数
	static final int OS_LINUX     = 3;			// OS判定用変数
	static final double UNKNOWN_OS_VERSION = 0.0;	// OSバージョンが未定義のときのバージョン値
	static final double WINDOWS_VISTA_VERSION = 6.0;	// Windows Vista
	static final String reply_windows          = "Reply from";	// 成功判定用文字列
	static final String REPLY_WINDOWS_VISTA    = res.getString("PING.REPLY_WINDOWS_VISTA");	// 成功判定用文字列
	static final String reply_solaris          = "alive";		// 成功判定用文字列
	static final String reply_solaris_packet   = "packet loss";	// 成功判定用文字列
	static final String reply_solaris_error    = "100% packet loss";// 成功判定用文字列
	static final String reply_linux            = "bytes from";	// 成功判定用文字列
	public  static final String REPLY_TIMEOUT_WINDOWS       = "timed out";	// タイムアウト判定用文字列
	public  static final String REPLY_TIMEOUT_WINDOWS_VISTA = res.getString("PING.REPLY_TIMEOUT_WINDOWS_VISTA");	// タイムアウト判定用文字列
	public  static final String REPLY_TIMEOUT_SOLARIS       = "no answer";	// タイムアウト判定用文字列
	static final String command_win1     = "cmd.exe";	// コマンド(Windows)
	static final String command_win2     = "/C";		// コマンド(Windows)
	static final String command_win3     = "ping -n 1";	// コマンド(Windows)
	static final String command_win4     = "-w";		// コマンド(Windows)
	static final String command_solaris1 = "-s";		// コマンド(Solaris)
	static final String command_solaris2 = "0";		// コマンド(Solaris)
	static final String command_solaris3 = "1";		// コマンド(Solaris)
	static final String command_linux1   = "-c";		// コマンド(Linux)
	static final String command_linux2   = "1";		// コマンド(Linux)
	static final String command_linux3   = "-W";		// コマンド(Linux) 応答待ち時間(秒)
	static final String ping_command     = "ping";	// コマンド(Solaris/Linux)

	/**
	 * This is set only by execute(). Before that it is 0, which matches no case, so replyPing
	 * returns false.
	 */
	private int osType = 0;	//メンバ変数OSタイプ(0は未定義)

	int retryCount = 0;	// Pingリトライ数
	int timeout = 0;		// タイムアウト時間
	String message = "";
	String ipAddress = "";
	double osVersion = 0.0;

	// メンバメソッド OSタイプ取得
	public int getOSType() {
		String sOS = "";

		// OSの判断を行う
		try {
			sOS = System.getProperty("os.name");
		} catch (SecurityException e) {
			return OS_UNKNOWN;
		}
		// Matching is a case-insensitive substring test, so both "Solaris" and "SunOS" map to
		// OS_SOLARIS.
		if (sOS.toLowerCase().indexOf(windows) != -1) {
			return OS_WIN;
		} else if (sOS.toLowerCase().indexOf(solaris) != -1) {
			return OS_SOLARIS;
		} else if (sOS.toLowerCase().indexOf(sunos) != -1) {
			return OS_SOLARIS;
		} else if (sOS.toLowerCase().indexOf(linux) != -1) {
			return OS_LINUX;
		} else {
			return OS_UNKNOWN;
		}
	}

	// 死活監視結果が正常か判断する
	public boolean replyPing(String sMessage) {
		try {
			if (sMessage == null) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}


		switch (osType) {
		case OS_WIN:

			// Windows 6.0 and later use the locale's text from the bundle; older versions use
			// fixed English text. If os.version could not be parsed it is 0.0, which takes the
			// older branch.
			if (WINDOWS_VISTA_VERSION <= osVersion) {
				// 結果行の末尾にpingに対する結果が設定されるため
				// [ipAddress]からの応答 が存在するかどうかで
				// 正しく応答が得られたかを判定する
				if (sMessage.indexOf(REPLY_WINDOWS_VISTA) != -1){
					if (sMessage.indexOf(ipAddress) != -1){
						return true;
					}
				}
				break;
			} else {

				// 結果行の先頭に"Reply from ipAddress"がない場合は
				// 正しく応答が得られていない
				if (sMessage.indexOf(reply_windows) != -1){
					if (sMessage.indexOf(ipAddress) != -1){
						return true;
					}
				}
			}
			break;
		case OS_SOLARIS:
			// 結果行の先頭に"ipAddress is alive"がない場合は
			// 正しく応答が得られていない
			if (sMessage.indexOf(reply_solaris) != -1){
				if (sMessage.indexOf(ipAddress) != -1){
					return true;
				}
			}
			break;
		case OS_LINUX:
			// 結果行の先頭に"bytes from ipAddress"がない場合は
			// 正しく応答が得られていない
			if (sMessage.indexOf(reply_linux) != -1) {
				return true;
			}
			break;
		default:
			return false;
		}
		return false;
	}

	// Pingクラスコンストラクタ(ipAddress,retryCount,timeout)
	public Ping(String ipAddress,int retryCount, int timeout) {
		this.ipAddress = ipAddress;
		this.retryCount = retryCount;
		this.timeout = timeout;
	}

	/**
	 * Pingによる死活情報結果を取得する
	 *
	 * @return	死活情報結果
	 */
	public String getMessage() {
		// Adds one more line separator after the collected output.
		return message + System.getProperty("line.separator");
	}

	/**
	 * Pingによる死活監視を実行する
	 *
	 * @return	応答が得られればtrue
	 */
	public synchronized boolean execute() {
		int i = 0;
		boolean bPingSuccess = false;	//Ping成功フラグ

		try {
			if (ipAddress.length() < 0) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}


		// 0扱い対応
		//  ipv6アドレスの省略形を0省略のみに限定する
		//  ipv6表記としての::表記を削除し、0を省略する
		do{
			// OSバージョンの取得を試みる
			String tempVersion = System.getProperty("os.version");

			// For example "6.1" parses to 6.1, while "2.6.32" fails and gives 0.0.
			try {
				osVersion = Double.parseDouble(tempVersion);
			} catch (NumberFormatException nfe) {
			    osVersion = UNKNOWN_OS_VERSION;
			}


			try {
				// Host names become literal addresses here, and replyPing searches the output for
				// this string.
				ipAddress = InetAddress.getByName(ipAddress).getHostAddress();
			} catch (UnknownHostException uhe) {
				// A malformed address: no reply, and the reason goes into the message.
				message = uhe.getMessage();
				return false;
			} catch (SecurityException se) {
				return false;
			}

			// The first run of "0" groups collapses into "::". For example "fe80:0:0:0:0:0:0:1" becomes
			// "fe80::1" and "0:0:0:0:0:0:0:1" becomes "::1". An IPv4 address has no colons and
			// passes through unchanged.
			String [] ipArray = ipAddress.split(":");
			String remakeIpAddress = "";
			boolean isZero = false;
			boolean isCompressed = false;

			for (i=0; i<ipArray.length; i++){

				if (ipArray[i].equals("0") && (isZero || !isCompressed)){

					if(!isZero){
						remakeIpAddress += ":";
					}
					isZero = true;
					isCompressed = true;

				}else if (isZero){

					remakeIpAddress += ":";
					remakeIpAddress += ipArray[i];
					isZero = false;

				}else{

					if(!remakeIpAddress.equals("")){
						remakeIpAddress += ":";
					}
					remakeIpAddress += ipArray[i];
				}
			}
			if (isZero){
				remakeIpAddress += ":";
			}

			//変換できたアドレスをセット
			ipAddress = remakeIpAddress;

		}while (false);


		// ここまで0扱い対応



		// OSの判断を行う
		osType = this.getOSType();  //OSの種類を保持


		// OSのタイプ/バージョンに対する実行コマンド
		switch (osType) {
			case OS_WIN:
				// cmd.exe /C runs the joined arguments as one command line. The -w value is in
				// milliseconds, e.g. "ping -n 1 <addr> -w 3000".
				if (timeout == 0) {
					// コマンドを組み立てる
					// ping -n 1 ipAddress プロンプト実行
					com = new String[4];
					com[0] = command_win1;
					com[1] = command_win2;
					com[2] = command_win3;
					com[3] = ipAddress;
				} else {
					// コマンドを組み立てる
					// ping -n 1 ipAddress -w timeoutのプロンプト実行
					com = new String[6];
					com[0] = command_win1;
					com[1] = command_win2;
					com[2] = command_win3;
					com[3] = ipAddress;
					com[4] = command_win4;
					com[5] = String.valueOf(timeout);
				}
				break;
			case OS_SOLARIS:
				if(timeout == 0) {
					// コマンドを組み立てる
					// ping ipAddressのプロンプト実行
					com = new String[2];
					com[0] = ping_command;
					com[1] = ipAddress;
				} else {

					int solTimeout = 0;
					// Solaris takes the timeout in whole seconds: 2500 gives 2, and 500 is raised
					// to 1.
					if (timeout < 1000) {
						solTimeout = 1;	// 最小1秒
					} else {
						solTimeout = timeout / 1000;	// ミリ秒単位から秒に修正
					}

					// コマンドを組み立てる
					// "ping ipAddress timeout"のプロンプト実行
					com = new String[3];
					com[0] = ping_command;
					com[1] = ipAddress;
					com[2] = String.valueOf(solTimeout);
				}
				break;
			case OS_LINUX:
				if (timeout == 0) {
					// コマンドを組み立てる
					// ping ipAddressのプロンプト実行（-c 1）
					com = new String[4];
					com[0] = ping_command;
					com[1] = command_linux1;
					com[2] = command_linux2;
					com[3] = ipAddress;
				} else {
					// コマンドを組み立てる
					// ping ipAddress -W timeoutのプロンプト実行（-c 1）
					// -W takes whole seconds, as Solaris does: 2500 gives 2, and 500 is raised to 1.
					com = new String[6];
					com[0] = ping_command;
					com[1] = command_linux1;
					com[2] = command_linux2;
					com[3] = ipAddress;
					com[4] = command_linux3;
					com[5] = String.valueOf(Math.max(1, timeout / 1000));
				}
				break;
			default:
				// 未定義のOSは処理できない
				return false;
		}


		// 不明のOSのため返却する
		if (osType == OS_UNKNOWN) {
			return false;
		}


		// ping プロンプトを実行し応答を判定する
		bPingSuccess = false;
		Runtime runtime = Runtime.getRuntime();;
		message = "";
		try {
			Process process = runtime.exec(com);

			DataInputStream in = new DataInputStream(process.getInputStream());
			BufferedReader d = new BufferedReader(new InputStreamReader(in));

			String l;
			// Blank lines are not kept. Reading stops at the first reply line, so the message
			// holds output only up to that point.
			while ((l = d.readLine()) != null) {
				if (l.length() > 0) {
					message += l + System.getProperty("line.separator");
				}
				if (this.replyPing(l)) {
					bPingSuccess = true;
					break;
				}
			}
			try {
				process.waitFor();
				process.destroy();
			} catch (Exception e) {
				process.destroy();
			}

		} catch (IOException e) {
			// The ping program could not be run: no reply, and the reason goes into the message.
			message += e.getMessage();
		}


		return bPingSuccess;
	}

}
