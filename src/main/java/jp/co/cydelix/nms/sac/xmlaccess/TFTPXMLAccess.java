/*
 * Loads and saves the built-in TFTP server settings in stftpconf.xml, mapping the rootdir, port
 * and connection_timeout children of a server root element to a TFTPServerData. readXML parses the
 * file and hands each element child to getElementData, which converts and stores one value per
 * recognised tag. writeXML regenerates the whole file from serverData in Shift_JIS. readXML or
 * setTFTPServerData must run before writeXML, because writeXML reads serverData directly.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.TFTPServerData;

import org.apache.crimson.tree.XmlDocument;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * 内蔵TFTPサーバ設定の読み書きを行うクラスです。
 */
public class TFTPXMLAccess extends SACXMLAccessBase {

	/** ルートタグ名 */
	static final String ROOT = "server";

	/** サーバルートパス */
	static final String ROOT_DIR = "rootdir";

	/** ポート */
	static final String PORT = "port";

	/** 接続タイムアウト */
	static final String CONNECTION_TIMEOUT = "connection_timeout";

	/** XMLファイルのパス */
	String xmlFilePath = "";

	/** TFTPサーバ設定 */
	TFTPServerData serverData = null;

	/** エンコード */
	private String encode = "Shift_JIS";

	/**
	 * TFTPサーバ設定XMLを読み込むクラスのインスタンスを作成します。
	 */
	public TFTPXMLAccess() {
		// This class declares its own xmlFilePath, which hides the base class field, so the base
		// path setters do not change the file read or written here.
		xmlFilePath = SACCommonInfo.getTFTPServerConfigDirPath()
							+ SACCommonInfo.FILE_SEPARATOR
							+ "stftpconf.xml";
	}

	/**
	 * TFTPサーバ設定XMLを読み込み、TFTPサーバ設定ファイルマネージャーにセットします。
	 */
	public void readXML() {

		//データへの参照を作成
		serverData = new TFTPServerData();

		//変数を用意
		Document document = null;
		DocumentBuilderFactory docFact = null;
		DocumentBuilder docBld = null;
		Element element = null;

		try {
			docFact = DocumentBuilderFactory.newInstance();
			//外部エンティティを解決しない
			try {
				docFact.setFeature("http://xml.org/sax/features/external-general-entities", false);
				docFact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException | AbstractMethodError e){
				//未対応のパーサではそのまま続行する
			}
			docBld = docFact.newDocumentBuilder();
			// On any read or parse failure, or a wrong root tag, serverData stays a new default
			// object, so getTFTPServerData returns defaults rather than null.
			document = docBld.parse(new File(xmlFilePath));
			element = document.getDocumentElement();
		} catch (IOException e){
			return;
		} catch (ParserConfigurationException e){
			return;
		} catch (SAXException e){
			return;
		}

		//ルートタグのチェック
		if(!element.getTagName().equals(ROOT)){
			//ルートタグの名前が違うので何もせずに終了
			return;
		}

		NodeList nodeList = element.getChildNodes();

		int n;
		Node node = null;
		for(n = 0;n < nodeList.getLength();n++){

			node = nodeList.item(n);

			// Text, whitespace and comment nodes are skipped. Tags may come in any order, unknown
			// names are ignored, and a repeated tag overwrites the earlier value.
			if(node.getNodeType() != Node.ELEMENT_NODE){
				//有効なデータでは無いので何もしない。
				continue;
			}

			//実際のデータの取得処理
			getElementData(node);
		}

		return;
	}

	/**
	 * TFTPサーバ設定XMLの要素を取得します。
	 * @param node ターゲットとなるElement
	 */
	void getElementData(Node node) {
		if(node.getNodeName().equals(PORT)){

			//データの取得＆チェック
			String value = getNodeData((Element)node);
			if(value.equals("")){
				//データをセットせずに終了
				return;
			}

			//データをセッティング
			try {
				// A value that is not a plain decimal int leaves the port unchanged. getNodeData
				// does not trim, so "<port> 2000 </port>" yields " 2000 ", which parseInt rejects.
				serverData.setPort(Integer.parseInt(value));
			} catch(Exception ex){
				//変換エラーが発生する場合は何もせずに処理を終わる。
				return;
			}
		} else if(node.getNodeName().equals(ROOT_DIR)){

			//データの取得＆チェック
			String value = getNodeData((Element)node);
			if(value.equals("")){
				//データをセットせずに終了
				return;
			}

			//データをセッティング
			serverData.setRootDir(value);
		} else if(node.getNodeName().equals(CONNECTION_TIMEOUT)){

			//データの取得＆チェック
			String value = getNodeData((Element)node);
			if(value.equals("")){
				//データをセットせずに終了
				return;
			}

			//データをセッティング
			try {
				// The timeout follows the same rule as the port: a value such as "abc", or one
				// beyond int range, is dropped and the previous timeout is kept.
				serverData.setConnectionTimeout(Integer.parseInt(value));
			} catch(Exception ex){
				//変換エラーが発生する場合は何もせずに処理を終わる。
				return;
			}
		}

		return;
	}

	/**
	 * セットされたTFTPサーバ設定をXMLに書き込みます。
	 * @return 書き込みの成否
	 */
	public boolean writeXML() {

		//XMLドキュメントを用意
		XmlDocument xDoc = new XmlDocument();

		//ルート作成＆取り付け
		Element rootEle = xDoc.createElement(ROOT);
		xDoc.appendChild(rootEle);


		//要素の追加

		//rootdir
		Element rootDirElement = xDoc.createElement(ROOT_DIR);
		Text rootDirText = xDoc.createTextNode(serverData.getRootDir());
		rootDirElement.appendChild(rootDirText);
		rootEle.appendChild(rootDirElement);

		//port
		Element portElement = xDoc.createElement(PORT);
		// Numbers are written in plain decimal by String.valueOf, which Integer.parseInt in
		// getElementData reads back exactly.
		Text portText = xDoc.createTextNode(String.valueOf(serverData.getPort()));
		portElement.appendChild(portText);
		rootEle.appendChild(portElement);

		//connection_timeout
		Element conTimeoutElement = xDoc.createElement(CONNECTION_TIMEOUT);
		Text conTimeoutText = xDoc.createTextNode(String.valueOf(serverData.getConnectionTimeout()));
		conTimeoutElement.appendChild(conTimeoutText);
		rootEle.appendChild(conTimeoutElement);

		//書き込み開始
		FileOutputStream oStrm = null;
		OutputStreamWriter osw;
		BufferedWriter bw;

		try{
			// Opening the stream truncates the existing file; the same encoding name is passed to
			// the writer and to write.
			oStrm = new FileOutputStream(xmlFilePath);

			osw = new OutputStreamWriter(oStrm, encode);

			bw = new BufferedWriter(osw);

			xDoc.write(bw, encode);

			bw.flush();
			oStrm.flush();

			bw.close();
			oStrm.close();
		} catch (FileNotFoundException e){
			//ファイルを開けない場合は失敗を返す。
			return false;
		} catch (IOException e){
			//エラーの場合は失敗を返す。
			return false;
		} finally {
			// The close in finally covers the exception paths; after a normal close, a second
			// close has no effect.
			if(oStrm != null){
				try {
					oStrm.close();
				} catch (IOException e){
					//クローズ時のエラーは無視する。
				}
			}
		}

		return true;
	}

	/**
	 * TFTPサーバ設定を取得します。
	 * @return　TFTPサーバ設定
	 */
	public TFTPServerData getTFTPServerData() {
		// Returns the held object itself, so changes a caller makes to it are what writeXML later
		// saves.
		return serverData;
	}

	/**
	 * TFTPサーバ設定をセットします。
	 * @param data TFTPサーバ設定
	 */
	public void setTFTPServerData(TFTPServerData data) {
		serverData = data;
		return;
	}

}
