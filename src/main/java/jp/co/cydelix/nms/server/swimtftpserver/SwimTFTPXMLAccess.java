/*
 * Loads and saves the TFTP server settings file stftpconf.xml, kept in the config directory under
 * the path in the STFTP system property. readXML parses it into a new TFTPServerData, taking port,
 * rootdir and connection_timeout from the direct children of a server root element. writeXML
 * serializes the current serverData back in Shift_JIS. Callers read results with getTFTPServerData
 * after readXML, and must call readXML or setTFTPServerData before writeXML, which uses serverData
 * directly.
 */
package jp.co.cydelix.nms.server.swimtftpserver;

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

public class SwimTFTPXMLAccess {

    final static String ROOT = "server";
    final static String ROOT_DIR = "rootdir";
    final static String PORT = "port";
    final static String CONNECTION_TIMEOUT = "connection_timeout";

    String  xmlFilePath= "";
    TFTPServerData serverData = null;

    /**
     * Used both for the writer and for the encoding declared in the XML, so the declaration
     * matches the bytes written.
     */
    private String encode = "Shift_JIS";

    public SwimTFTPXMLAccess() {
        // If STFTP is unset, System.getProperty returns null and the path starts with the text
        // null.
        xmlFilePath =  System.getProperty("STFTP") + SACCommonInfo.FILE_SEPARATOR + "config"+ SACCommonInfo.FILE_SEPARATOR + "stftpconf.xml";
    }

    ////////////////////////////////////////////
    // xmlファイル 読み込み Method            //
    ////////////////////////////////////////////
	public void readXML() {
        // The object is created before parsing, so a missing or malformed file leaves
        // TFTPServerData defaults rather than null.
        serverData = new TFTPServerData();
        Document document = null;
        DocumentBuilderFactory docFact = null;
        DocumentBuilder docBld = null;
        Element element = null;

        try {
            docFact = DocumentBuilderFactory.newInstance();
            //外部エンティティを読み込まない(未対応のパーサーではそのまま続行)
            try {
                docFact.setFeature("http://xml.org/sax/features/external-general-entities", false);
                docFact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
            } catch (AbstractMethodError e) {
            }
            docBld = docFact.newDocumentBuilder();
            document = docBld.parse(new File(xmlFilePath));
            element = document.getDocumentElement();
        } catch (IOException e) {
			// Read and parse failures end here with serverData unfilled; the caller sees no error.
			return;
		} catch (ParserConfigurationException e) {
			return;
        } catch (SAXException e) {
			return;
		}

        // Any other root tag leaves every value unset.
        if (element.getTagName().equals(ROOT)) {
            NodeList nodeList = element.getChildNodes();
            for (int n = 0; n < nodeList.getLength(); n++) {
                Node node = nodeList.item(n);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    //ノード情報を取得する
                    getElementData(node);
                }
            }
		}
	}

    /////////////////////////////////////////////////
    // xmlファイルからの読込情報取得 Method        //
    /////////////////////////////////////////////////
	void getElementData(Node node) {
		// A non-numeric port or timeout is ignored and the earlier value kept; a repeated element
		// overwrites the previous one, so the last one in the file wins.
		if (node.getNodeName().equals(PORT)) {
			// The cast holds because readXML passes only element nodes.
			String value =  getNodeData((Element) node);
            if (!value.equals("")) {
				try {
                    serverData.setPort(Integer.parseInt(value));
                } catch (Exception e) {
				}
			}
        }else if (node.getNodeName().equals(ROOT_DIR)) {
            String value =  getNodeData((Element) node);
            if (!value.equals("")) {
                serverData.setRootDir(value);
            }
        } else if (node.getNodeName().equals(CONNECTION_TIMEOUT)) {
            String value =  getNodeData((Element) node);
            if (!value.equals("")) {
                try {
                    serverData.setConnectionTimeout(Integer.parseInt(value));
                } catch (Exception e) {
                }
            }
		}
	}
    ////////////////////////////////////
    // ＸＭＬファイル書き込み Method  //
    ////////////////////////////////////
	public void writeXML() {
	    // Elements are written as rootdir, port, connection_timeout; readXML matches by name, so
	    // this order is not needed for reading.
	    XmlDocument xDoc = new XmlDocument();
		Element roomElement = xDoc.createElement(ROOT);
		xDoc.appendChild(roomElement);

        //ルートディレクトリ
        Element rootDirElement = xDoc.createElement(ROOT_DIR);
        Text rootDirText = xDoc.createTextNode(serverData.getRootDir());
        rootDirElement.appendChild(rootDirText);
        roomElement.appendChild(rootDirElement);

        //ポート番号(ＴＡＴＦＴＰ サーバーが使用するポート番号を表す正の整数)
		Element portElement = xDoc.createElement(PORT);
        Text numberText = xDoc.createTextNode(String.valueOf(serverData.getPort()));
		portElement.appendChild(numberText);
		roomElement.appendChild(portElement);

        //接続タイムアウト(接続のタイムアウト値(秒)を表す正の整数)
        Element  conTimeoutElement= xDoc.createElement(CONNECTION_TIMEOUT);
        Text conTimeoutText = xDoc.createTextNode(String.valueOf(serverData.getConnectionTimeout()));
        conTimeoutElement.appendChild(conTimeoutText);
        roomElement.appendChild( conTimeoutElement);

        FileOutputStream oStrm = null;
        try {
            oStrm = new FileOutputStream(xmlFilePath);

            OutputStreamWriter osw = new OutputStreamWriter(oStrm, encode);
            BufferedWriter bw = new BufferedWriter(osw);
            xDoc.write(bw, encode);
            bw.flush();

            oStrm.flush();
            bw.close();
            oStrm.close();

       } catch (FileNotFoundException e) {
       } catch (IOException e) {
       } finally {
           // Errors opening or writing are swallowed; closing again here after the earlier close
           // has no effect on a FileOutputStream.
           if (oStrm != null) {
               try {
                   oStrm.close();
               } catch (IOException e) {
               }
           }
       }
	}


    public TFTPServerData getTFTPServerData(){
        return this.serverData;
    }
    public void setTFTPServerData(TFTPServerData sData){
        this.serverData = sData;
    }

    /**
     * Returns the first text child with non-blank content, untrimmed, or "" if there is none,
     * which callers treat as absent.
     */
    public String getNodeData(Element element) {
		NodeList nodeList = element.getChildNodes();

		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			if (node.getNodeType() == Node.TEXT_NODE) {
				if (0 != node.getNodeValue().trim().length()) {
					// Not trimmed, so <port> 69 </port> yields " 69 ", which Integer.parseInt
					// rejects, leaving the port unchanged.
					return node.getNodeValue();
				}
			}
		}
		return "";
	}
}
