/*
 * Runs one TFTP transfer per execute call with a fresh commons-net TFTPClient. The file name on
 * the device is the password argument, and localPath is read for a put or written for a get. The
 * socket is opened and always closed within execute, so an instance holds no connection between
 * calls. A successful transfer returns a text; every failure is left to propagate as IOException.
 */
package jp.co.cydelix.nms.client.swimtftpclient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ResourceBundle;

import org.apache.commons.net.tftp.TFTP;
import org.apache.commons.net.tftp.TFTPClient;

/**
 * TFTPクライアント。<BR>
 * 機器のTFTPサーバ(ポート69)へファイルを送る(METHOD_PUT)、または取得する(METHOD_GET)。
 * 機器側のファイル名にはパスワードを使う。TFTPの処理はcommons-netに任せる。
 */
public class SwimTFTPClient {

	static ResourceBundle res = ResourceBundle.getBundle("jp.co.cydelix.nms.client.swimtftpclient.Res");

	/** 転送モード */
	public static final int MODE_ASCII = TFTP.ASCII_MODE;
	public static final int MODE_BINARY = TFTP.BINARY_MODE;
	/** 転送方法 */
	public static final int METHOD_PUT = 0;
	public static final int METHOD_GET = 1;

	private final String host;
	private final int mode;
	private final int method;
	private final String localPath;
	private final String password;
	private final int timeoutCount;

	/**
	 * @param host         機器のアドレス
	 * @param mode         MODE_ASCII(0) / MODE_BINARY(1)
	 * @param method       METHOD_PUT(0) / METHOD_GET(1)
	 * @param localPath    ローカルファイル
	 * @param password     パスワード (機器側のファイル名)
	 * @param timeoutCount タイムアウト(秒)
	 */
	public SwimTFTPClient(String host, int mode, int method, String localPath, String password,
			int timeoutCount) {
		this.host = host;
		this.mode = mode;
		this.method = method;
		this.localPath = localPath;
		this.password = password;
		this.timeoutCount = timeoutCount;
	}

	/**
	 * 転送を実行する。
	 * @return ファイル名、バイト数と成功メッセージ (Message.success)
	 * @throws IOException 転送に失敗した場合 (タイムアウトは "Connection timed out.")
	 */
	public String execute() throws IOException {
		TFTPClient tftp = new TFTPClient();
		tftp.setDefaultTimeout(Duration.ofSeconds(1));
		// Each wait lasts one second, so the count roughly sets the seconds of silence tolerated.
		// For example, 5 allows five one-second timeouts, and 0 or a negative value is raised to
		// 1.
		tftp.setMaxTimeouts(Math.max(1, timeoutCount));
		// Resolved before the socket opens, so an unknown host throws without a socket to close.
		InetAddress address = InetAddress.getByName(host);
		tftp.open();
		int bytes;
		try {
			// Any method value other than METHOD_GET is handled as a put.
			if (method == METHOD_GET) {
				try (OutputStream out = new FileOutputStream(localPath)) {
					// The local file is created or truncated before any data arrives.
					bytes = tftp.receiveFile(password, mode, out, address);
				}
			} else {
				try (InputStream in = new FileInputStream(localPath)) {
					tftp.sendFile(password, mode, in, address);
				}
				// For a put, the reported size is the local file's length, because sendFile
				// returns no count.
				bytes = (int) new File(localPath).length();
			}
		} finally {
			// Closes the UDP socket on success and on failure alike.
			tftp.close();
		}
		// For example, "cfg.bin (2048 bytes): TFTP transfer was successful.", with only the last
		// path element shown.
		return new File(localPath).getName() + " (" + bytes + " bytes): " + res.getString("Message.success");
	}
}
