package jp.co.cydelix.nms.sac.common;

/**
 * TFTPサーバの設定（ポート、ルートディレクトリ、接続タイムアウト）を保持するクラス。
 * The defaults are those of the TFTP server panel: port 69, timeout 20000 ms.
 */
public class TFTPServerData {

	// ポート番号
	int port = 69;
	// ルートディレクトリ
	String rootDir = "";
	// 接続タイムアウト（ミリ秒）
	int connectionTimeout = 20000;

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getRootDir() {
		return rootDir;
	}

	public void setRootDir(String rootDir) {
		this.rootDir = rootDir;
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}
}
