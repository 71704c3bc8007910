/*
 * Exports the selected log columns as an XML document. The constructor turns the column flags into
 * an ordered list of element names. createContents() builds a DOM tree with one data element per
 * row under a log root, and write() serialises that tree to filename in the encode charset. Row
 * entries are matched to tags by position, so tags must be as long as the processed part of each
 * row. createContents() must run before write(), which writes the document rather than the
 * inherited contents buffer.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;

import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;

import org.apache.crimson.tree.XmlDocument;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>タイトル: ExportXML</p>
 * <p>
 * 説明:  XML形式でエクスポートを行う。
 * </p>
 *
 */
public class ExportXML extends ExportFile implements ExportIF, SACLogViewerConstants {

	/**
	 * ログIDを出力しない。
	 */
	public static final int NOTHING = 0;

	/**
	 * 　ログIDをDBのIDの値とする。
	 */
	public static final int DB_ID = 1;

	/**
	 * ログIDを0からの一連の番号とする。
	 */
	public static final int NUMBER = 2;

	// 出力XMLに使用する文字列
	private final String LOG = "log";
	private final String DATA = "data";
	private final String ID = "id";
	private final String TIMESTAMP = "timestamp";
	private final String TASK = "task";
	private final String IP_ADDRESS = "ip_address";
	private final String MESSAGE = "message";
	private final String USER = "user";
	private final String RESULT = "result";
	private final String PING = "ping";
	private final String BEFORE_LOG = "before_log";
	private final String VERSION = "version";
	private final String FILE_REMOVE = "file_remove";
	private final String COMPACTION = "compaction";
	private final String BACKUP = "backup";
	private final String TRANSFER = "transfer";
	private final String SIZE = "size";
	private final String LICENSE = "license";
	private final String REBOOT = "reboot";
	private final String AFTER_LOG = "after_log";
	private final String COMPARE = "compare";
	private final String DETAIL_LOG = "detail_log";
	private final String TELNET = "telnet";
	private final String MACHINE = "machine";

	/**
	 * ログIDの出力モード<br>
	 * NOTHING,DB_ID, NUMBERの値をとる。
	 */
	private int idAttribute = NOTHING;

	/**
	 * ログデータ出力時にエンコードする文字列
	 */
	private String encode = "Shift_JIS";

	/**
	 * エクスポートするログタグのリスト。
	 */
	private List<String> tags = null;

	/**
	 * 
	 * @param idList ログの ID のリスト
	 * @param itemFlag どの項目を設定するかを示すフラグ
	 */
	public ExportXML(List<Integer> idList, boolean[] itemFlag) {
		super();
		this.idList = idList;
		tags = new ArrayList<String>();
		// Tags are added in ascending flag index, so element order follows flag order, and a flag
		// whose index has no case adds nothing. A null itemFlag leaves tags empty.
		for (int i = 0; itemFlag != null && i < itemFlag.length; i++) {
			if (itemFlag[i] == true) {

				switch (i) {

					case INDEX_DATE : {
						tags.add(TIMESTAMP);
						break;
					}

					case INDEX_TASKNAME : {
						tags.add(TASK);
						break;
					}

					case INDEX_IPADDRESS : {
						tags.add(IP_ADDRESS);
						break;
					}

					case INDEX_MACHINENAME : {
						tags.add(MACHINE);
						break;
					}

					case INDEX_MESSAGE : {
						tags.add(MESSAGE);
						break;
					}

					case INDEX_USERNAME : {
						tags.add(USER);
						break;
					}

					case INDEX_PING : {
						tags.add(PING);
						break;
					}

					case INDEX_BEFORE_LOG : {
						tags.add(BEFORE_LOG);
						break;
					}

					case INDEX_VERSION : {
						tags.add(VERSION);
						break;
					}

					case INDEX_FILE_REMOVE : {
						tags.add(FILE_REMOVE);
						break;
					}

					case INDEX_COMPACTION : {
						tags.add(COMPACTION);
						break;
					}

					case INDEX_BACKUP : {
						tags.add(BACKUP);
						break;
					}

					case INDEX_TRANSMIT : {
						tags.add(TRANSFER);
						break;
					}

					case INDEX_SIZE : {
						tags.add(SIZE);
						break;
					}

					case INDEX_LICENSE : {
						tags.add(LICENSE);
						break;
					}

					case INDEX_REBOOT : {
						tags.add(REBOOT);
						break;
					}

					case INDEX_AFTER_LOG : {
						tags.add(AFTER_LOG);
						break;
					}

					case INDEX_COMPARE_LOG : {
						tags.add(COMPARE);
						break;
					}

					default : {
						break;
					}
				}
			}
		}
	}

	/**
	 * エンコードをセット（xml encoding属性）。
	 * @param encode 言語
	 */
	public void setEncode(String encode) {
		// The same name is used for the stream charset and for the XML declaration in write().
		this.encode = encode;
	}

	/**
	 * ログIDの出力モードをセット。
	 * @param attribute ログIDの出力モード
	 */
	public void setIDAttribute(int attribute) {
		// Expects NOTHING, DB_ID or NUMBER; any other value adds no id attribute.
		idAttribute = attribute;
	}

	/**
	 * Transformerの作成。
	 * 
	 * @return 変換器
	 * @exception TransformerException 変換器の作成に失敗した場合。
	 */
	public Transformer getTransformer() throws TransformerException {
		// Builds an identity transformer whose output uses encode, is marked standalone and is
		// indented.
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();

		// 出力時のエンコード形式を設定(出力ファイル用)
		transformer.setOutputProperty(OutputKeys.ENCODING, encode);
		// トランスフォーム時に処理のための指示(XMLタグ、DOCTYPE等)が存在しないことを示す
		transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
		// 整形処理
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");

		return transformer;
	}

	// 作成するXMLそのもの
	private Document document = null;

	// 結果要素を作成中かを示すフラグ
	private boolean bResult = false;

	/**
	 * 出力する内容を作成。
	 */
	public void createContents() {

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.newDocument();
		} catch (Exception e) {
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "LogView", bundle.getString("Message.ExportXMLFailed"));
		}

		// ルートタグの作成
		Element rootElement = document.createElement(LOG);
		Element item = null;
		Element itemChild = null;
		Element itemChild2 = null;

		// 子要素の作成
		for (int i = 0; i < data.size(); i++) {
			// ログの要素の作成
			item = document.createElement(DATA);
			// ログID の情報を付加する
			switch (idAttribute) {
				// The database id is added only when idList has exactly one entry per row;
				// otherwise the data element gets no id.
				case DB_ID : {
					if (idList != null && data.size() == idList.size()) {
						item.setAttribute(ID, idList.get(i).toString());
					}
					break;
				}

				// NUMBER gives the row's position, starting at 0.
				case NUMBER : {
					item.setAttribute(ID, String.valueOf(i));
					break;
				}

				case NOTHING :
				default : {
					break;
				}
			}

			// ログ情報の要素の設定
			List<Object> tmp = data.get(i);
			// The last two entries of each row are not written as columns. Example: a row of 8
			// entries writes columns 0 to 5 using tags 0 to 5, and column 5 (size minus 3) is the
			// last one.
			for (int j = 0; j < (tmp.size() - 2); j++) {
				// 出力ログのタグ文字列を取得
				String tag = tags.get(j).toString();
				// While a result group is open, itemChild keeps pointing at the result element
				// instead of a new column element.
				if (bResult == false) {
					itemChild = document.createElement(tag);
				}

				// Objectから文字列中間変換

				Object obj = tmp.get(j);
				String node = null;

				// ミリ秒後秒文字列に変換
				if (tag.equals(TIMESTAMP)) {
					// 秒を変換
					Timestamp t = new Timestamp(((Long)obj).longValue());
					// Timestamp columns must hold a Long in epoch milliseconds; getTimestampString
					// cuts the text at the second.
					node = getTimestampString(t);
					// 付加
					itemChild.appendChild(document.createTextNode(node));
				} else if (tag.equals(TASK) || tag.equals(IP_ADDRESS) || tag.equals(MESSAGE) || tag.equals(USER) || tag.equals(MACHINE)) {
					// A text column with a null or empty value gives an empty element.
					if (obj != null) {
						node = obj.toString();
						if (node != null && node.length() > 0)
							itemChild.appendChild(document.createTextNode(node));
					}
				} else {
					// Any other tag is taken as a result code. The first one opens a single result
					// element, and bResult stays true so later codes join it as children.
					if (bResult == false) {
						// 結果の要素の作成
						itemChild = document.createElement(RESULT);
						bResult = true;
					}
					// タスク結果をStringに変換
					int n = ((Integer)obj).intValue();
					// The value must be an Integer. 0, 1, 2 and 4 map to bundle labels, and any
					// other code, such as 3, gets the undefined label.
					switch (n) {
						case 0 : {
							node = bundle.getString("Menu.NotDone");
							break;
						}

						case 1 : {
							node = bundle.getString("Menu.Done");
							break;
						}

						case 2 : {
							node = bundle.getString("Menu.Error");
							break;
						}

						case 4 : {
							node = bundle.getString("Menu.Warning");
							break;
						}

						default : {
							node = bundle.getString("Menu.NotDefine");
							break;
						}
					}

					itemChild2 = document.createElement(tag);
					if (node != null && node.length() > 0)
						itemChild2.appendChild(document.createTextNode(node));
					itemChild.appendChild(itemChild2);

					// 最後のタグを付加。結果タグも閉じる
					if (j == (tmp.size() - 3)) {
						// The result group closes only at the last processed column, so result
						// columns must come last in the row; the closed group is then attached to
						// the data element.
						bResult = false;
					}
				}

				// 要素の関係の設定
				if (bResult == false)
					item.appendChild(itemChild);

				// 詳細ログを出力するか
				if (bDetail && bResult == false && detailLogList != null && j == (tmp.size() - 3)) {
					// 詳細ログの要素の作成
					itemChild = document.createElement(DETAIL_LOG);
					// The detail log goes in a telnet element inside detail_log, after the last
					// column, and needs detailLogList to have an entry for each row index.
					itemChild2 = document.createElement(TELNET);
					Object tel = detailLogList.get(i);
					if (tel != null && tel.toString() != null && tel.toString().length() > 0)
						itemChild2.appendChild(document.createTextNode(tel.toString()));
					itemChild.appendChild(itemChild2);
					item.appendChild(itemChild);
				}
			}

			// ログの要素の付加
			rootElement.appendChild(item);
		}

		document.appendChild(rootElement);
	}

	/**
	 * ファイルに出力する。
	 * 設定されたエンコードで出力する。
	 * 
	 * @exception IOException IOException
	 */
	public void write() throws IOException {
		// ファイルへの出力
		// ストリームのオープン
		FileOutputStream fos = new FileOutputStream(filename);
		OutputStreamWriter osw = new OutputStreamWriter(fos, encode);
		BufferedWriter bw = new BufferedWriter(osw);
		try {
			// XMLの書き出し
			XmlDocument xdoc = (XmlDocument)document;
			// The cast requires createContents to have built the document with Crimson's DOM;
			// another DocumentBuilderFactory implementation makes it throw ClassCastException.
			// encode is passed so that the XML declaration names the charset the writer uses.
			xdoc.write(bw, encode);
			bw.flush();
			fos.flush();
		} finally {
			// ストリームのクローズ
			bw.close();
			fos.close();
		}
	}
}
