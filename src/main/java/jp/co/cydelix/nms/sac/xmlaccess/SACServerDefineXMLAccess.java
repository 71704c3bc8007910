/*
 * Reads and writes server definitions (define name, address, port, protocol) stored as
 * server_define elements. They live in sac_server.xml when the class is built with id 0 and in
 * sac_server_def.xml otherwise. readSACServerDefine fills one SACServerDefine per entry from the
 * shared value list that getNodeName fills, clearing it after each tag. writeSACServerDefine
 * rebuilds the document under server_defines and saves it. The id chosen at construction decides
 * which file both directions touch.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACServerDefine;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>説明 : SACサーバ定義階層XMLファイル操作するクラス</p>
 * <p>
 * メンバー
 * </p>
 * <ul>
 *  <li>ROOT		XMLファイルのROOTタグ</li>
 *  <li>SERVER_DEFINE SACサーバ定義タグ</li>
 *  <li>DEFINE_NAME デバイスの定義名タグ</li>
 *  <li>SERVER_ADDRESS サーバアドレスタグ</li>
 *  <li>SERVER_PORT サーバポートタグ</li>
 *  <li>SERVER_PROTOCOL サーバプロトコルタグ</li>
 * </ul>
 */
public class SACServerDefineXMLAccess extends SACXMLAccessBase {

	// サーバ定義
	static final String ROOT = "server_defines";
	static final String SERVER_DEFINE = "server_define";

	// サーバ定義要素タグ名
	static final String DEFINE_NAME = "define_name";
	static final String SERVER_ADDRESS = "server_address";
	static final String SERVER_PORT = "server_port";
	static final String SERVER_PROTOCOL = "server_protocol";

	/**
	 * <p>説明 :インスタンス作成と同時に、サーバ定義ファイル名をセット</p>
	 * =============================<br>
	 *
	 * @param id
	 * <ul>
	 *  <li>0 : sac_server.xml</li>
	 *  <li>それ以外 : sac_server_def.xml</li>
	 * </ul>
	 */
	public SACServerDefineXMLAccess(int id) {
		// Any id other than 0, negative ones included, selects sac_server_def.xml.
		switch(id) {
		case 0:
			super.setXMLFileName("sac_server.xml");
			break;
		default:
			super.setXMLFileName("sac_server_def.xml");
			break;
		}
	}

	/**
	 * サーバ定義データの読み込み
	 * @return サーバ定義情報格納ベクター
	 */
	public Vector<SACServerDefine> readSACServerDefine() {

		Vector<SACServerDefine> serverDefines = new Vector<SACServerDefine>();
		SACServerDefine serverDefine;
		// Each getNodeName call leaves its values in this one list, which is why every tag below
		// is followed by clear().
		ArrayList<String> array = super.getArray();
		Node node;
		NodeList nodeIPList;
		NodeList nodeList;
		int nType;
		try {

			if (readData()) {
				nodeList = super.getNList();
				for (int i=0; i < nodeList.getLength(); i++) {
					serverDefine = new SACServerDefine();
					node = nodeList.item(i);
					nType = node.getNodeType();
					if ((nType == Node.ELEMENT_NODE) && (node.getNodeName().equals(SERVER_DEFINE))) {
						nodeIPList = node.getChildNodes();

						// 定義名
						getNodeName(nodeIPList, DEFINE_NAME);
						if (array != null && array.size() > 0) {
							serverDefine.setDefineName(String.valueOf(array.get(0)));
						} else {
							serverDefine.setDefineName("");
						}
						array.clear();

						// サーバアドレス
						getNodeName(nodeIPList, SERVER_ADDRESS);
						if (array != null && array.size() > 0) {
							serverDefine.setServerAddress(String.valueOf(array.get(0)));
						} else {
							serverDefine.setServerAddress("");
						}
						array.clear();

						// サーバポート
						getNodeName(nodeIPList, SERVER_PORT);
						if (array != null && array.size() > 0) {
							serverDefine.setServerPort(Integer.parseInt(String.valueOf(array.get(0))));
						} else {
							// With no server_port tag the port defaults to 69, and with no
							// server_protocol tag the protocol defaults to 0. Non-numeric text
							// throws NumberFormatException, which escapes the method because only
							// IOException is caught.
							serverDefine.setServerPort(69);
						}
						array.clear();

						// サーバプロトコル
						getNodeName(nodeIPList, SERVER_PROTOCOL);
						if (array != null && array.size() > 0) {
							serverDefine.setServerProtocol(Integer.parseInt(String.valueOf(array.get(0))));
						} else {
							serverDefine.setServerProtocol(0);
						}
						array.clear();

						// An entry whose define_name is missing or empty is discarded, so each
						// returned definition has a non-empty name.
						if (!serverDefine.getDefineName().equals("")) {
							serverDefines.addElement(serverDefine);
						}
					}
				}
			}
		} catch(IOException ioe) {

		}

		return serverDefines;
	}

	/**
	 * サーバ定義データを書き込み
	 * @param serverDefines サーバ定義情報格納ベクター
	 */
	public void writeSACServerDefine(Vector<SACServerDefine> serverDefines) {
		SACServerDefine serverDefine;
		createRoot(ROOT);
		for (int n = 0; n < serverDefines.size(); n++) {
			serverDefine = serverDefines.elementAt(n);
			// Each definition becomes its own server_define element, written in vector order under
			// the tag names the reader expects.
			elementAddition(SERVER_DEFINE);

			textAddition(DEFINE_NAME, serverDefine.getDefineName());
			textAddition(SERVER_ADDRESS, serverDefine.getServerAddress());
			textAddition(SERVER_PORT, String.valueOf(serverDefine.getServerPort()));
			textAddition(SERVER_PROTOCOL, String.valueOf(serverDefine.getServerProtocol()));

		}
		writeData();
	}
}
