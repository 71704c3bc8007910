/*
 * Reads and writes the FTP server settings (root directory, port and connection timeout under a
 * root element named server) in sacftpconf.xml in the FTP configuration directory. The file is
 * parsed directly with JAXP instead of through the base class's reader, and is written with a
 * crimson XmlDocument in Shift_JIS. readXML always starts from a new FTPServerData and sets only
 * the values it finds. writeXML serializes the held object, so readXML or setFTPServerData must
 * come first.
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

import jp.co.cydelix.nms.sac.common.FTPServerData;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;

import org.apache.crimson.tree.XmlDocument;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * FTPサーバー設定情報をXMLデータに読み書きするクラス
 * SACXMLAccessBaseクラスを継承
 */
public class FTPXMLAccess extends SACXMLAccessBase {
	/** ルートタグ名 */
	static final String ROOT	 		= "server";
	static final String ROOT_DIR	 	= "rootdir";
	static final String PORT			= "port";
	static final String CONNECTION_TIMEOUT			= "connection_timeout";	// タイムアウト
	/**
	 * This class keeps its own path rather than passing one to the base class, and both readXML
	 * and writeXML use it.
	 */
	String 	xmlFilePath		 	= "";	// XMLファイルの絶対パス
	
	FTPServerData 		serverData			= null;
	/**
	 * Used both for the output writer and for the encoding passed to XmlDocument.write.
	 */
	private String encode = "Shift_JIS";

	
	/**
	 * コンストラクタ。
	 */
	public FTPXMLAccess() {
		// FTPサーバー設定ファイルのパス設定
		xmlFilePath = SACCommonInfo.getFTPServerConfigDirPath() 
					+ SACCommonInfo.FILE_SEPARATOR 
					+ "sacftpconf.xml";
	}
	
	/** 
	 * ＸＭＬファイルのデータをセットする。
	 */
	public void readXML(){
		// FTPServerDataのオブジェクト生成
		serverData = new FTPServerData();
		Document doc = null;
		// ドキュメントビルダーファクトリを生成
		DocumentBuilderFactory dbf = null;
		// ドキュメントビルダーを生成
		DocumentBuilder builder = null;
		// ファイルパスを指定してXMLを読み込み、DOMツリーを生成
		Element element = null;
				
		try{
			dbf = DocumentBuilderFactory.newInstance();
			// 外部エンティティを読み込まない
			try {
			// External entities are switched off before the builder is created; a factory without
			// setFeature skips this and parsing goes ahead.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (AbstractMethodError e) { // crimson's JAXP 1.1 factory has no setFeature
			}
			builder = dbf.newDocumentBuilder();
			doc = builder.parse(new File(xmlFilePath));
			element = doc.getDocumentElement();
			
		}catch(IOException ioe){
			
			// On a read or parse failure, the new FTPServerData stays as constructed and none of
			// its values are set from the file.
			return;
		}
		catch(ParserConfigurationException pce) {
			
			return;
		}
		catch(SAXException se) {
			
			return;
		}

		// Any other root element name leaves every value unset.
		if (element.getTagName().equals(ROOT)){
			// 値の取得
			NodeList nodeList = element.getChildNodes();
			for ( int i = 0; i < nodeList.getLength(); i++){
				// Node格納
				Node node = nodeList.item(i);
				// ELEMENT_NODEでTagName
				switch( node.getNodeType() ){
				// Only element children are examined; whitespace text and comments between them
				// are skipped.
				case Element.ELEMENT_NODE:
					getElementData(node);
					break;
				}
			}
		}
	}

	/**
	 * ロードしたデータの取得
	 * @param myNode Node
	 */
	void getElementData(Node myNode){
		String value;
		if ( myNode.getNodeName().equals(PORT)){
			// The cast holds because readXML passes only element nodes.
			value = getNodeData((Element)myNode);
			if ( !value.equals("")){
				try{
					// A non-numeric value such as "21a" throws, and the exception is swallowed, so
					// the port keeps its previous value.
					serverData.setPort(Integer.parseInt(value));
				}
				catch(Exception e){}
			}
		}
		else if ( myNode.getNodeName().equals(ROOT_DIR)){
			value = getNodeData((Element)myNode);
			if ( !value.equals("")){
				// An empty rootdir element leaves the root directory unchanged.
				serverData.setRootDir(value);
			}
		}
		else if ( myNode.getNodeName().equals(CONNECTION_TIMEOUT)){
			value = getNodeData((Element)myNode);
			if ( !value.equals("")){
				try{
					serverData.setConnectionTimeout(Integer.parseInt(value));
				}
				catch(Exception e){}
			}
		}
	}
	
	public void writeXML(){
		
		XmlDocument xDoc = new XmlDocument();
		// ルート要素の設定
		Element rootEle = xDoc.createElement(ROOT);
		// ParentNodeにchildNodeの製作を宣言
		xDoc.appendChild(rootEle);
		
		Element rootDirElement = xDoc.createElement(ROOT_DIR);
		// The elements are written in the order rootdir, port, connection_timeout; the reader does
		// not depend on this order.
		Text rootDirText = xDoc.createTextNode(serverData.getRootDir());
		rootDirElement.appendChild(rootDirText);
		rootEle.appendChild(rootDirElement);
		
		Element portElement = xDoc.createElement(PORT);
		Text portText = xDoc.createTextNode(String.valueOf(serverData.getPort()));
		portElement.appendChild(portText);
		rootEle.appendChild(portElement);
		
		Element conTimeoutElement = xDoc.createElement(CONNECTION_TIMEOUT);
		Text conTimeoutText = xDoc.createTextNode(String.valueOf(serverData.getConnectionTimeout()));
		conTimeoutElement.appendChild(conTimeoutText);
		rootEle.appendChild(conTimeoutElement);
		
		FileOutputStream oStrm = null;
		try {
			// アウトプットストリームを作成
			oStrm = new FileOutputStream(xmlFilePath);
			OutputStreamWriter osw = new OutputStreamWriter(oStrm, encode);
			BufferedWriter bw = new BufferedWriter(osw);
			// The same encoding name is given to the writer and to write, so the bytes match the
			// declared encoding.
			xDoc.write(bw, encode);
			// バッファーをクリア
			bw.flush();
			oStrm.flush();
			// アウトプットストリームを閉じる
			bw.close();
			// Errors while opening or writing are swallowed, so the caller cannot tell whether the
			// file was written.
			oStrm.close();
		} catch( FileNotFoundException e) {
			// ファイルが開けない場合
		} catch( IOException ioe) {
			// その他の入出力エラーが発生した場合
		} finally {
			if (oStrm != null) {
				try {
					// Repeats the close for the case where writing failed before the earlier close
					// ran.
					oStrm.close();
				} catch (IOException e) {
				}
			}
		}
		return;
	}
		
	/**
	 * FTPサーバ設定情報を返す。
	 * 
	 * @return serverData  FTPサーバ設定情報
	 */
	public FTPServerData getFTPServerData() {
		return serverData;
	}

	/**
	 * FTPサーバ設定情報を設定する。
	 * 
	 * @param serverData  FTPサーバ設定情報
	 */
	public void setFTPServerData(FTPServerData serverData) {
		this.serverData = serverData;
	}

	
}
