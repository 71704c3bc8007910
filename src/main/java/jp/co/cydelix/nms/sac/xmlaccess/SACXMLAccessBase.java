package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;

import org.apache.crimson.tree.XmlDocument;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 *
 * SACのXMLAccessクラスをラップするクラスです。XMLAccessクラスを抽象化してSACのクラスはこのクラスを用いて行ないます。
 *
 */
public class SACXMLAccessBase {

	/*
	 * 採用しているXMLクラスを用いているので
	 *
	 * あらかじめ抽象化をしておく
	 *
	 */

	/** TRUE, False */
	private final String TRUE = "TRUE";
	/**
	 * getIntValueOfObject compares against these ignoring case, so "true", "True" and "TRUE" all
	 * map to 1.
	 */
	private final String FALSE = "FALSE";


	/** 解析したXMLファイルのドキュメント */
	private Document document;

	/** ドキュメントのノード */
	private Node node;

	/** ドキュメントのNodeList */
	private NodeList nList;

	/** ルート要素 */
	private Element rootEle;

	/** ルートの子要素を入れておくNode */
	private Element firstChild;

	/** XMLドキュメント */
	private XmlDocument xDoc = new XmlDocument();

	/** Nodeの値を入れておく変数 */
	private ArrayList<String> array = new ArrayList<String>();

	/** エンコード */
	private String encode = "Shift_JIS";

	/** ディレクトリ区切り */
	final static String DIR_SEPARATOR = SACCommonInfo.FILE_SEPARATOR;

	/** XMLファイルのフルパス */
	String xmlFilePath="";

	/** XMLファイル名 */
	String xmlFileName="";

	/** XMLファイルを保持するディレクトリ */
	String xmlSaveDir="";

	/**
	 *
	 * SACXMLAccessBaseのコンストラクタ
	 *
	 */
	SACXMLAccessBase(){

	}

	/**
	 *
	 * SACXMLAccessBaseのコンストラクタ
	 *
	 * @param encode エンコード
	 *
	 */
	SACXMLAccessBase(String encode){
		// This encoding is used only by writeData. Reading lets the parser detect the encoding
		// from the file.
		this.encode=encode;
	}


	/**
	 *
	 * XMLファイルのフルパスを設定します。
	 *
	 * @param filePath XMLファイルのフルパス
	 *
	 */
	public void setXMLFilePath(String filePath){
		this.xmlFilePath=filePath;
	}

	/**
	 *
	 * XMLファイルのフルパスを取得します。
	 *
	 * @return XMLファイルのフルパスを返します。
	 *
	 */
	public String getXMLFilePath(){
		return this.xmlFilePath;
	}

	/**
	 *
	 * XMLファイル名を設定します。
	 *
	 * @param fileName XMLファイル名
	 *
	 */
	public void setXMLFileName(String fileName){
		this.xmlFileName=fileName;
		// This also resets the full path to the bare name. Call it before setXMLDirPath, which
		// builds dir + separator + name, e.g. "conf" + separator + "a.xml".
		this.xmlFilePath=fileName;
	}

	/**
	 *
	 * XMLファイル名を取得します。
	 *
	 * @return XMLファイル名
	 *
	 */
	public String getXMLFileName(){
		return this.xmlFileName;
	}

	/**
	 *
	 * XMLファイルの保持ディレクトリを設定します。
	 *
	 * @param dirPath XMLファイルの保持ディレクトリ
	 *
	 */
	public void setXMLDirPath(String dirPath){
		this.xmlSaveDir=dirPath;
		// This uses the file name current at this moment. Setting a new name afterwards replaces
		// the full path with the bare name again.
		this.setXMLFilePath(dirPath+DIR_SEPARATOR+this.xmlFileName);
	}


	/**
	 *
	 * XMLファイルの保持ディレクトリを取得します。
	 *
	 * @return XMLファイルの保持ディレクトリ
	 *
	 */
	public String getXMLDirPath(){
		return this.xmlSaveDir;
	}


	/**
	 *
	 * 文字列ArrayListを設定します。
	 *
	 * @param list 文字列ArrayList
	 *
	 */
	public void setArray(ArrayList<String> list){
		// The list is stored as given, so getNodeName appends into the caller's list.
		this.array=list;
	}

	/**
	 *
	 * 文字列ArrayListを取得します。
	 *
	 * @return　文字列ArrayList
	 *
	 */
	public ArrayList<String> getArray(){
		return this.array;
	}


	/**
	 *
	 * NodeListを設定します。
	 *
	 * @param nodelist NodeList
	 *
	 */
	public void setNList(NodeList nodelist){
		this.nList = nodelist;
	}

	/**
	 *
	 * NodeListを取得します。
	 *
	 * @return NodeList
	 *
	 */
	public NodeList getNList(){
		return this.nList;
	}

	/**
	 *
	 * XMLファイルを読み込むメソッドです。
	 *
	 * @return 読み込みの成否
	 * @throws IOException IO異常
	 *
	 */
	public boolean readData() throws IOException{

		boolean success = false;

		try{

			//XMLファイルを読み込む

			DocumentBuilderFactory docFact = DocumentBuilderFactory.newInstance();

			//外部エンティティを解決しない
			try {
				docFact.setFeature("http://xml.org/sax/features/external-general-entities", false);
				docFact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException | AbstractMethodError e) {
				//未対応のパーサではそのまま続行する
			}

			DocumentBuilder docBld = docFact.newDocumentBuilder();
			// IOException reaches the caller. Configuration and parse errors return false instead,
			// leaving nList as it was.
			document = docBld.parse(new File(this.xmlFilePath));

            //xml構造で登場するNodeは
            //要素ノード・テキストノードがある

            //ルート要素を取得してNodeListを格納
			Element element = document.getDocumentElement();
            // This list includes whitespace text nodes between elements, not only elements.
            nList = element.getChildNodes();

            success = true;


    	}catch(ParserConfigurationException pce){

    		success = false;

    	} catch(SAXException sae){

    		success = false;

    	}

		return success;
	}

	/**
	 *
	 * XMLファイルを走査するためのメソッドです。
	 *
	 * @param nodeList NodeList
	 * @return NodeListの配列。
	 *
	 */
    public ArrayList<NodeList> scanXml(NodeList nodeList) {

    	// There is one entry per node, text nodes included, and a text node's child list is empty.
    	// This also overwrites the shared node field.
    	ArrayList<NodeList> arrayList = new ArrayList<NodeList>();

        for (int i = 0; i < nodeList.getLength(); i++) {
              node = nodeList.item(i);
              arrayList.add(node.getChildNodes());
        }

        return arrayList;

    }


    /**
     *
     * Nodeの値を文字列ArrayListに格納するメソッドです。
     *
     * @param nodeList NodeList
     *
     */
	public void getNodeName(NodeList nodeList){

	    // This walks depth first and appends text in document order. An element with no children
	    // adds "" so positions line up, but one holding only whitespace adds nothing. For example,
	    // <a><b>x</b><c/></a> gives ["x", ""]. Non-blank text is kept untrimmed.
	    for (int i = 0;i < nodeList.getLength();i++) {
			node =  nodeList.item(i);
			int nType = node.getNodeType(); // ノードタイプの取得
			if (nType == Node.ELEMENT_NODE){

				if(node.hasChildNodes()){
					//子どもを持っているので中を再帰的に見る
					getNodeName(node.getChildNodes());
				}else{

					//子どもを持っていない
					//ここに来たことを表す為に
					//空文字をArrayListに挿入する。

					array.add("");
				}

			}else if(nType == Node.TEXT_NODE){
				//ここからTextNodeが読める
				if(node.getNodeValue().trim().length()!=0)array.add(node.getNodeValue());
			}
		}

	}


	/**
	 *
	 * 指定したノード名以下のNodeの値を文字列ArrayListに格納するメソッドです。
	 *
	 * @param nodeList NodeList
	 * @param nodeName ノード名
	 *
	 */
	public void getNodeName(NodeList nodeList,String nodeName){


		for (int i = 0;i < nodeList.getLength();i++) {

			node =  nodeList.item(i);

			int nType = node.getNodeType(); // ノードタイプの取得

			// Everything under a matching element is collected, and matches nested inside it are
			// not searched again. Matching siblings are each collected.
			if (nType == Node.ELEMENT_NODE && node.getNodeName().equals(nodeName)){

				getNodeName(node.getChildNodes());

			}else if (nType == Node.ELEMENT_NODE && node.hasChildNodes()){

				getNodeName(node.getChildNodes(), nodeName);

			}

		}

	}


	/**
	 *
	 * Comment要素を作成する際に使用するメソッドです。
	 *
	 * @param data commentの内容
	 *
	 */
	public void createComment(String data){

		//1.Comment作成
		Comment comment = xDoc.createComment(data);

		//2.Comment追加
		xDoc.appendChild(comment);


	}

	/**
	 *
	 * ルート要素を作成するメソッドです。
	 *
	 * @param root root
	 *
	 */
	public void createRoot(String root){

		// The old document is dropped, including comments added by createComment, so comments must
		// be added after this call. elementAddition needs this call first, because it sets
		// rootEle.
		if(xDoc != null){

			xDoc = null;

		}

		xDoc = new XmlDocument();

		//1.ルート要素作成
		rootEle = xDoc.createElement(root);

		//2.ルート要素追加
		xDoc.appendChild(rootEle);
	}


	/**
	 *
	 * 子要素を追加するメソッドです。
	 *
	 * @param name element Name
	 *
	 */
	public void elementAddition(String name){

		//1.Element作成
		firstChild = xDoc.createElement(name);

		//2.Element取り付け
		rootEle.appendChild(firstChild);

	}

	/**
	 *
	 * 子要素を追加するメソッドです。
	 *
	 * @param name element Name
	 * @param atName attribute Name
	 * @param atValue attribute Value
	 *
	 */
	public void elementAddition(String name,String atName,String atValue){

		//1.Element作成
		firstChild = xDoc.createElement(name);

		//2.Element取り付け
		rootEle.appendChild(firstChild);

		//3.属性取り付け
		firstChild.setAttribute(atName, atValue);

	}

	/**
	 *
	 * 子要素を追加するメソッドです。
	 *
	 * @param name element name
	 * @param value element value
	 *
	 */
	public void elementAddition(String name,String value){

		//1.Element作成
		firstChild = xDoc.createElement(name);

		//2.Element取り付け
		rootEle.appendChild(firstChild);


		//3.テキスト挿入
		if(value != null){

			// A null value leaves the element empty, which getNodeData reads back as "".
			Text txFirstChild = xDoc.createTextNode(value);
			firstChild.appendChild(txFirstChild);

		}


	}


	/**
	 *
	 * ノードを追加するメソッドです。タグ付きテキストノードを作成します。
	 *
	 * @param name element name
	 * @param value element value
	 *
	 */
	public void textAddition(String name,String value){

		//1.Element作成
		Element textEle = xDoc.createElement(name);

		//2.Element取り付け
		firstChild.appendChild(textEle);

		//3.テキスト挿入
		if(value != null){

			// This nests under the element most recently made by elementAddition, so one of those
			// must come first.
			Text txNode = xDoc.createTextNode(value);
			textEle.appendChild(txNode);

		}

	}

	/**
	 *
	 * 子要素を追加します。
	 *
	 * @param nodeName ノード名
	 * @param nodeValue ノードの値
	 * @param atName 属性名
	 * @param atValue 属性の値
	 *
	 */
	public void elementAddition(String nodeName,String nodeValue,String atName,String atValue){

		//1.Element作成
		firstChild = xDoc.createElement(nodeName);

		//2.Element取り付け
		rootEle.appendChild(firstChild);


		//3.テキスト挿入
		if(nodeValue != null){

			Text txFirstChild = xDoc.createTextNode(nodeValue);
			firstChild.appendChild(txFirstChild);


		}


		//3.1.属性作成
		firstChild.setAttribute(atName, atValue);

	}


	/**
	 *
	 * ノードを追加するメソッドです。タグ付きテキストノードを作成します。
	 *
	 * @param nodeName ノード名
	 * @param nodeValue ノードの値
	 * @param atName 属性名
	 * @param atValue 属性の値
	 *
	 */
	public void textAddition(String nodeName,String nodeValue,String atName,String atValue){

		//1.Element作成
		Element textEle = xDoc.createElement(nodeName);

		//2.Element取り付け
		firstChild.appendChild(textEle);

		//3.テキスト挿入
		if(nodeValue != null){

			Text txNode = xDoc.createTextNode(nodeValue);
			textEle.appendChild(txNode);

		}

		//3.1.属性作成
		textEle.setAttribute(atName, atValue);

	}


	/**
	 *
	 * ノードを追加するメソッドです。属性付きの要素を作成します。
	 *
	 * @param nodeName ノード名
	 * @param atName 属性名
	 * @param atValue 属性の値
	 *
	 */
	public void textAddition(String nodeName,String atName,String atValue){

		//1.Element作成
		Element textEle = xDoc.createElement(nodeName);

		//2.Element取り付け
		firstChild.appendChild(textEle);


		//3.1.属性作成
		textEle.setAttribute(atName, atValue);

	}


	/**
	 *
	 * XMLへの書き込みを行うメソッドです。
	 *
	 * @param document XMLドキュメント
	 * @return 書き込みの成否
	 *
	 */
	public boolean writeData(Document document){

		boolean success = false;

		// The cast accepts only a crimson XmlDocument. Any other Document implementation throws
		// ClassCastException. The builder's current document is replaced.
		xDoc = (XmlDocument)document;

		success = writeData();

		return success;
	}


	/**
	 *
	 * XMLへの書き込みを行うメソッドです。
	 *
	 * @return 書き込みの成否。
	 *
	 */
	public boolean writeData(){

		boolean success = false;

		//XMLの書き込み処理
		FileOutputStream oStrm = null;
		OutputStreamWriter osw;
		BufferedWriter bw;

		try{
			// Opening the stream replaces the file's current contents.
			oStrm = new FileOutputStream(this.xmlFilePath);

			osw = new OutputStreamWriter(oStrm, encode);

			bw = new BufferedWriter(osw);

			xDoc.write(bw, encode);

			bw.flush();
			oStrm.flush();

			bw.close();
			oStrm.close();

			success = true;

		}catch (FileNotFoundException e){

			success = false;

		} catch (IOException e){

			success = false;

		} finally {

			if(oStrm != null){
				try{
					oStrm.close();
				}catch (IOException e){
					success = false;
				}
			}

		}

		return success;

	}


	/**
	 *
	 * Bool値に変換するメソッドです。
	 *
	 * @param value 変換したい値
	 * @return Boolean値
	 *
	 */
	public static boolean toBoolean(String value){

		// The result is true only for "true" in any case. null and all other text give false.
		Boolean boolValue = new Boolean(value);
		return boolValue.booleanValue();

	}


	/**
	 *
	 * Nodeに格納されたテキストノードの値を取得するメソッドです。
	 *
	 * @param element Element
	 * @return nodeに格納された値
	 *
	 */
	public String getNodeData(Element element) {

		String nodeString = "";

		NodeList nodeList = element.getChildNodes();

		// Only TEXT_NODE children count, so CDATA sections are not read. The first non-blank text
		// is returned untrimmed, so " 69 " keeps its spaces.
		for (int i = 0; i < nodeList.getLength(); i++) {

			Node node = nodeList.item(i);

			if(node.getNodeType()==Node.TEXT_NODE){

				if(node.getNodeValue().trim().length()!=0){

					nodeString = node.getNodeValue();
					return nodeString;

				}

			}

		}

		return nodeString;
	}

	/**
	 *
	 * 文字列が書き込み可能かを判定するメソッドです。
	 *
	 * @param s 判定する文字列
	 * @return 判定結果
	 *
	 */
	protected boolean enableWriteString(String s){

		boolean success = false;

		// Only null and "" are refused. A string of spaces counts as writable.
		if(s!=null){

			if(s.length()>0){

				success=true;
			}

		}

		return success;

	}


	/**
	 *
	 * プリミティブと判断したクラスの所定のフィールドの値を整数で返すメソッド。
	 *
	 * @param value プリミティブと判断したクラスの所定のフィールド
	 * @return 変換後の値→変換できなければ0。
	 *
	 */
	public int getIntValueOfObject(Object value) {

		int ret = 0;

		String strValue = String.valueOf(value);

		// Examples: "TRUE" or Boolean.TRUE gives 1, "42" gives 42, and "4.2" or null, which
		// becomes "null", gives 0. Zero is returned for both "false" and unparsable input.
		if (strValue.equalsIgnoreCase(TRUE)) {

			ret = 1;

		} else if (strValue.equalsIgnoreCase(FALSE)) {

			ret = 0;

		} else {

			try {

				ret = Integer.parseInt(String.valueOf(value));

			} catch (NumberFormatException nfe) {

				ret = 0;

			}
		}

		return ret;

	}


}
