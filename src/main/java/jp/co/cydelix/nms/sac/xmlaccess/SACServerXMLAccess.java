/*
 * Loads and saves the settings of the HTTP, TFTP and FTP servers plus a use flag, stored in
 * sacserver.xml under the directory from SACCommonInfo.getServerDirPath. readSACServerConfig
 * replaces the held SACServerConfig with a fresh one. It then copies in the root directory,
 * timeout and port of each protocol section it finds. getSACServerConfig and setSACServerConfig
 * expose or replace that object, and writeSACServerConfig saves whichever object is held. A config
 * must be read or set before writing, or the write returns false.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACServerConfig;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>説明 : SACサーバステータス・設定保存クラス</p>
 * <p>
 * メンバー
 * </p>
 * <ul>
 * 	<li>serverConfig サーバ設定</li>
 * 	<li>ROOT サーバステータスXMLルート階層</li>
 * 	<li>HTTP サーバステータスHTTP階層</li>
 * 	<li>TFTP サーバステータスTFTP階層</li>
 * 	<li>FTP サーバステータスFTP階層</li>
 * 	<li>PORT サーバステータスポート番号</li>
 * 	<li>ROOTRDIR サーバステータスRootディレクトリ</li>
 * 	<li>CON_TIMEOUT サーバステータス接続タイムアウト</li>
 * 	<li>USE_SERVER サーバステータスUseServer設定</li>
 * </ul>
 */
public class SACServerXMLAccess extends SACXMLAccessBase {

	/**
	 * Null until readSACServerConfig or setSACServerConfig runs; this is the state shared by the
	 * read, accessor and write methods.
	 */
	SACServerConfig serverConfig = null;
	static final String ROOT = "sacserver";
	static final String HTTP = "http";
	static final String TFTP = "tftp";
	static final String FTP = "ftp";
	static final String PORT = "port";
	static final String ROOTRDIR = "root";
	static final String CON_TIMEOUT= "connection_timeout";
	static final String USE_SERVER= "use_server";

	/**
	 * <p>説明 : インスタンス作成と同時に、サーバステータスファイルのPATH名をセット</p>
	 * =============================<br>
	 * xmlファイル名sacserver.xml
	 */
	public SACServerXMLAccess() {
		// Uses a full path rather than a bare file name, so the location is fixed from
		// getServerDirPath when the object is built.
		super.setXMLFilePath(SACCommonInfo.getServerDirPath() +  SACCommonInfo.FILE_SEPARATOR + "sacserver.xml");
	}

	/**
	 * <p>説明 : SACServerの設定データを取得</p>
	 * =============================<br>
	 *
	 */
	public void readSACServerConfig() {

		// A new object on every read, so fields absent from the file keep SACServerConfig's own
		// initial values rather than values from an earlier read or set.
		serverConfig = new SACServerConfig();
		Node node;
		NodeList nodeList;
		NodeList nodeIPList;
		int nType;
		try {

			if (readData()) {
				nodeList = super.getNList();
				ArrayList<String> array;
				array = super.getArray();
				for (int i=0; i < nodeList.getLength(); i++) {
					node = nodeList.item(i);
					nType = node.getNodeType();

					// HTTP設定
					if ((nType == Node.ELEMENT_NODE) && (node.getNodeName().equals(HTTP))) {
						nodeIPList = node.getChildNodes();

						// Rootディレクトリ
						getNodeName(nodeIPList, ROOTRDIR);
						// Here the list is cleared only when a value was found, and a missing tag
						// leaves the config field untouched.
						if (!array.isEmpty()) {
							serverConfig.setHTTPRootDirPath(String.valueOf(array.get(0)));
							array.clear();
						}

						// 接続タイムアウト
						getNodeName(nodeIPList, CON_TIMEOUT);
						if (!array.isEmpty()) {
							serverConfig.setHTTPTimeout(Integer.parseInt(String.valueOf(array.get(0))));
							array.clear();
						}

						// ポート
						getNodeName(nodeIPList, PORT);
						if (!array.isEmpty()) {
							serverConfig.setHTTPPort(Integer.parseInt(String.valueOf(array.get(0))));
							array.clear();
						}

					// TFTP設定
					} else if ((nType == Node.ELEMENT_NODE) && (node.getNodeName().equals(TFTP))) {
						nodeIPList = node.getChildNodes();

						// Rootディレクトリ
						getNodeName(nodeIPList, ROOTRDIR);
						if (!array.isEmpty()) {
							serverConfig.setTFTPRootDirPath(String.valueOf(array.get(0)));
							array.clear();
						}

						// 接続タイムアウト
						getNodeName(nodeIPList, CON_TIMEOUT);
						if (!array.isEmpty()) {
							serverConfig.setTFTPTimeout(Integer.parseInt(String.valueOf(array.get(0))));
							array.clear();
						}

						// ポート
						getNodeName(nodeIPList, PORT);
						if (!array.isEmpty()) {
							serverConfig.setTFTPPort(Integer.parseInt(String.valueOf(array.get(0))));
							array.clear();
						}

					// FTP設定
					} else if ((nType == Node.ELEMENT_NODE) && (node.getNodeName().equals(FTP))) {
						nodeIPList = node.getChildNodes();

						// Rootディレクトリ
						getNodeName(nodeIPList, ROOTRDIR);
						if (!array.isEmpty()) {
							serverConfig.setFTPRootDirPath(String.valueOf(array.get(0)));
							array.clear();
						}

						// 接続タイムアウト
						getNodeName(nodeIPList, CON_TIMEOUT);
						if (!array.isEmpty()) {
							serverConfig.setFTPTimeout(Integer.parseInt(String.valueOf(array.get(0))));
							array.clear();
						}

						// ポート
						getNodeName(nodeIPList, PORT);
						if (!array.isEmpty()) {
							serverConfig.setFTPPort(Integer.parseInt(String.valueOf(array.get(0))));
							array.clear();
						}

					// UseSACServer
					} else if ((nType == Node.ELEMENT_NODE) && (node.getNodeName().equals(USE_SERVER))) {
						// use_server carries its value as its own text, so its child nodes go to
						// the getNodeName overload without a tag name, and toBoolean converts the
						// first value.
						getNodeName(node.getChildNodes());
						if (!array.isEmpty()) {
							serverConfig.setUseSACServer(toBoolean(String.valueOf(array.get(0))));
							array.clear();
						}
					}
				}
			}
		} catch(IOException ioe) {

		}
	}

	/**
	 * <p>説明 : serverConfigファイル作成 </p>
	 * =============================<br>
	 * xmlファイルの書き込み
	 * @return 書き込みの成否
	 */
	public boolean writeSACServerConfig() {
		// Returns false without writing when no config has been read or set.
		if (serverConfig == null)
			return false;
		createRoot(ROOT);

		// UseSACServer
		elementAddition(USE_SERVER, String.valueOf(serverConfig.getUseSACServer()));

		// HTTP設定
		elementAddition(HTTP);
		// Timeouts and ports are stored as decimal text and parsed back with Integer.parseInt on
		// reading.
		textAddition(ROOTRDIR, String.valueOf(serverConfig.getHTTPRootDirPath()));
		textAddition(CON_TIMEOUT, String.valueOf(serverConfig.getHTTPTimeout()));
		textAddition(PORT, String.valueOf(serverConfig.getHTTPPort()));

		// TFTP設定
		elementAddition(TFTP);
		textAddition(ROOTRDIR, String.valueOf(serverConfig.getTFTPRootDirPath()));
		textAddition(CON_TIMEOUT, String.valueOf(serverConfig.getTFTPTimeout()));
		textAddition(PORT, String.valueOf(serverConfig.getTFTPPort()));

		// FTP設定
		elementAddition(FTP);
		textAddition(ROOTRDIR, String.valueOf(serverConfig.getFTPRootDirPath()));
		textAddition(CON_TIMEOUT, String.valueOf(serverConfig.getFTPTimeout()));
		textAddition(PORT, String.valueOf(serverConfig.getFTPPort()));

		// The result of writeData becomes this method's success flag.
		return writeData();
	}

	/**
	 * <p>説明 : SACServerConfig取得</p>
	 * =============================<br>
	 *
	 * @return SACServerConfig
	 */
	public SACServerConfig getSACServerConfig() {
		return serverConfig;
	}

	/**
	 * <p>説明 : SACServerConfig設定</p>
	 * =============================<br>
	 *
	 * @param serverConfig SACServerConfig
	 */
	public void setSACServerConfig(SACServerConfig serverConfig) {
		this.serverConfig = serverConfig;
	}
}
