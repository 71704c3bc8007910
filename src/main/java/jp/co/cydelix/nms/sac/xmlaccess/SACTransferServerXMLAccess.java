/*
 * Loads and saves the SAC server settings kept in sacserver.xml in the configuration directory,
 * mapping five children of a sacserver root element to fields of a SACTransferServerData. readXML
 * parses the file and passes each element child to getElementData, which sets one field per
 * recognised tag name; readServerData then hands that object out. writeXML rebuilds the whole
 * document from the current serverData and overwrites the file in Shift_JIS. readXML or
 * setServerData must run before writeXML, because writeXML reads serverData directly.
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
import jp.co.cydelix.nms.sac.common.SACTransferServerData;

import org.apache.crimson.tree.XmlDocument;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * SACサーバ設定の読み書きを行うクラスです。
 */
public class SACTransferServerXMLAccess extends SACXMLAccessBase {

	/** ルートタグ名 */
	static final String ROOT = "sacserver";

	/** SACサーバ利用・非利用 */
	static final String USE_SACSERVER = "use_sacserver";

	/** HTTPルートパス */
	static final String HTTP_ROOT_DIR = "http_root_dir";

	/** TFTPルートパス */
	static final String TFTP_ROOT_DIR = "tftp_root_dir";

	/** FTPルートパス */
	static final String FTP_ROOT_DIR = "ftp_root_dir";

	/** SACサーバALIVE */
	static final String SERVER_ALIVE = "server_alive";

	/** XMLファイルのパス */
	String xmlFileNamePath = "";

	/** SACサーバ設定 */
	SACTransferServerData serverData = null;

	/** エンコード */
	private String encode = "Shift_JIS";

	/**
	 * SACサーバ設定XMLを読み込むクラスのインスタンスを作成します。
	 */
	public SACTransferServerXMLAccess() {
		// The path is fixed here and kept in this class's own field, so the base class path
		// setters do not change which file is read or written.
		xmlFileNamePath = SACCommonInfo.getConfigDirPath()
							+ SACCommonInfo.FILE_SEPARATOR
							+ "sacserver.xml";

		return;
	}

	/**
	 * SACサーバ設定XMLを読み込み、SACサーバ設定ファイルマネージャーにセットします。
	 */
	public void readXML() {

		//データへの参照を作成
		serverData = new SACTransferServerData();

		//変数を用意
		Document document = null;
		DocumentBuilderFactory docFact = null;
		DocumentBuilder docBld = null;
		Element element = null;

		try {
			docFact = DocumentBuilderFactory.newInstance();
			//外部エンティティを解決しない
			try {
				// Turning off both external entity features keeps the parser from loading outside
				// content; a parser that rejects them or lacks the method throws, and parsing goes
				// on with its defaults.
				docFact.setFeature("http://xml.org/sax/features/external-general-entities", false);
				docFact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException | AbstractMethodError e){
				//未対応のパーサではそのまま続行する
			}
			docBld = docFact.newDocumentBuilder();
			// On any read or parse failure the method returns early, and on a wrong root tag it
			// returns without reading; either way serverData stays the new default object, so
			// readServerData gives defaults rather than null.
			document = docBld.parse(new File(xmlFileNamePath));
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
		// Only element children are handled, so whitespace text and comments between tags are
		// skipped; tags match by name in any order, and a repeated tag overwrites the earlier
		// value.
		for(n = 0;n < nodeList.getLength();n++){

			node = nodeList.item(n);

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
	 * SACサーバ設定XMLの要素を取得します。
	 * @param node ターゲットとなるElement
	 */
	void getElementData(Node node) {
		if(node.getNodeName().equals(USE_SACSERVER)){

			//データの取得＆チェック
			String value = getNodeData((Element)node);
			// getNodeData returns the first non-blank text child untrimmed, or an empty string
			// when there is none, so an empty or whitespace-only tag keeps the default.
			if(value.equals("")){
				//データをセットせずに終了
				return;
			}

			//データをセッティング
			try {
				// Boolean.valueOf gives true only for "true" in any letter case, so "TRUE" reads
				// as true while "yes" or "1" read as false.
				serverData.setUseSACServer(Boolean.valueOf(value));
			} catch(Exception ex){
				//変換エラーが発生する場合は何もせずに処理を終わる。
				return;
			}
		} else if(node.getNodeName().equals(HTTP_ROOT_DIR)){

			//データの取得＆チェック
			String value = getNodeData((Element)node);
			if(value.equals("")){
				//データをセットせずに終了
				return;
			}

			//データをセッティング
			serverData.setHttpRootDirPath(value);
		} else if(node.getNodeName().equals(TFTP_ROOT_DIR)){

			//データの取得＆チェック
			String value = getNodeData((Element)node);
			if(value.equals("")){
				//データをセットせずに終了
				return;
			}

			//データをセッティング
			serverData.setTftpRootDirPath(value);
		} else if(node.getNodeName().equals(FTP_ROOT_DIR)){

			//データの取得＆チェック
			String value = getNodeData((Element)node);
			if(value.equals("")){
				//データをセットせずに終了
				return;
			}

			//データをセッティング
			serverData.setFtpRootDirPath(value);
		} else if(node.getNodeName().equals(SERVER_ALIVE)){

			//データの取得＆チェック
			String value = getNodeData((Element)node);
			if(value.equals("")){
				//データをセットせずに終了
				return;
			}

			//データをセッティング
			serverData.setAliveSACServer(Boolean.valueOf(value));
		}

		return;
	}

	/**
	 * セットされたSACサーバ設定をXMLに書き込みます。
	 * @return 書き込みの成否
	 */
	public boolean writeXML() {

		//XMLドキュメントを用意
		XmlDocument xDoc = new XmlDocument();

		//ルート作成＆取り付け
		Element rootEle = xDoc.createElement(ROOT);
		// Elements are written in a fixed order, but readXML matches by tag name and does not rely
		// on it.
		xDoc.appendChild(rootEle);


		//要素の追加

		//use_sacserver
		Element useServerElement = xDoc.createElement(USE_SACSERVER);
		// String.valueOf writes lowercase true or false, which Boolean.valueOf in getElementData
		// reads back unchanged.
		Text useServerText = xDoc.createTextNode(String.valueOf(serverData.getUseSACServer()));
		useServerElement.appendChild(useServerText);
		rootEle.appendChild(useServerElement);

		//http_root_dir
		Element httpRootDirElement = xDoc.createElement(HTTP_ROOT_DIR);
		Text httpRootDirText = xDoc.createTextNode(serverData.getHttpRootDirPath());
		httpRootDirElement.appendChild(httpRootDirText);
		rootEle.appendChild(httpRootDirElement);

		//tftp_root_dir
		Element tftpRootDirElement = xDoc.createElement(TFTP_ROOT_DIR);
		Text tftpRootDirText = xDoc.createTextNode(serverData.getTftpRootDirPath());
		tftpRootDirElement.appendChild(tftpRootDirText);
		rootEle.appendChild(tftpRootDirElement);

		//ftp_root_dir
		Element ftpRootDirElement = xDoc.createElement(FTP_ROOT_DIR);
		Text ftpRootDirText = xDoc.createTextNode(serverData.getFtpRootDirPath());
		ftpRootDirElement.appendChild(ftpRootDirText);
		rootEle.appendChild(ftpRootDirElement);

		//server_alive
		Element serverAliveElement = xDoc.createElement(SERVER_ALIVE);
		Text serverAliveText = xDoc.createTextNode(String.valueOf(serverData.getAliveSACServer()));
		serverAliveElement.appendChild(serverAliveText);
		rootEle.appendChild(serverAliveElement);

		//書き込み開始
		FileOutputStream oStrm = null;
		OutputStreamWriter osw;
		BufferedWriter bw;

		try{
			// Opening the stream truncates any existing file. The same encoding name goes to the
			// writer and to write, so the bytes and the encoding named to write agree.
			oStrm = new FileOutputStream(xmlFileNamePath);

			osw = new OutputStreamWriter(oStrm, encode);

			bw = new BufferedWriter(osw);

			xDoc.write(bw, encode);

			// Flushing the buffered writer first pushes its characters through the encoder into
			// the file stream before both are closed.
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
			// The close in finally covers the exception paths; after a normal close, closing the
			// stream a second time has no effect.
			if(oStrm != null){
				try {
					oStrm.close();
				} catch (IOException e){
					//クローズ失敗時は何もしない。
				}
			}
		}

		return true;
	}

	/**
	 * SACサーバ設定を取得します。
	 * @return　SACサーバ設定
	 */
	public SACTransferServerData readServerData() {
		// Returns the held object itself, so changes a caller makes to it are what writeXML later
		// saves.
		return serverData;
	}

	/**
	 * SACサーバ設定をセットします。
	 * @param data SACサーバ設定
	 */
	public void setServerData(SACTransferServerData data) {
		// The given object replaces serverData as is; a later readXML discards it by creating a
		// new one.
		serverData = data;
		return;
	}

}
