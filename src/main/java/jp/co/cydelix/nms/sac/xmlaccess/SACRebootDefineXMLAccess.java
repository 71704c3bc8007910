/*
 * Reads and writes the reboot definitions kept in sac_reboot_def.xml, turning each reboot_define
 * element into a SACRebootDefine and back. readSACRebootDefine walks the root's child nodes and
 * calls getNodeName for each tag. It then takes the first value from the list obtained once from
 * getArray and clears that list before the next tag. writeSACRebootDefine rebuilds the document
 * from a new root, adds one entry per definition and saves it. Both directions use the same tag
 * constants, so a written vector is read back into the same fields.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>タイトル : SACRebootDefineXMLAccess.java</p>
 * <p>説明    : 再起動情報取得・設定</p>
 */
public class SACRebootDefineXMLAccess extends SACXMLAccessBase {

	//	 リブート定義
	static final String ROOT = "reboot_defines";
	/**
	 * Entry element; child nodes with any other name, and non-element nodes such as whitespace
	 * text, are skipped by the reader.
	 */
	static final String REBOOT_DEFINE = "reboot_define";

	// リブート定義要素タグ名
	static final String DEFINE_NAME = "define_name";
	static final String REBOOT_MODE = "reboot_mode";
	static final String TRIGGER_FILE_NAME = "trigger_file_name";
	static final String CHECK_REBOOT_USE_PING = "check_reboot_use_ping";
	static final String PING_INTERVAL = "ping_interval";
	static final String PING_TIMEOUT = "ping_timeout";
	static final String PING_RETRY_COUNT = "ping_retry_count";

	/**
	 * <p>コンストラクタ</p>
	 */
	public SACRebootDefineXMLAccess() {
		super.setXMLFileName("sac_reboot_def.xml");
	}

	/**
	 * <p>SACリブート定義データ取得</p>
	 * @return ベクトルのリブート定義配列
	 */
	public Vector<SACRebootDefine> readSACRebootDefine() {

		Vector<SACRebootDefine> rebootDefines = new Vector<SACRebootDefine>();
		SACRebootDefine rebootDefine;
		// Fetched once and reused for every tag, because each getNodeName call below is followed
		// by a read of this same list; without the clear() after each tag, the next tag would see
		// the previous value at index 0.
		ArrayList<String> array = super.getArray();
		Node node;
		NodeList nodeIPList;
		NodeList nodeList;
		int nType;
		try {

			if (readData()) {
				nodeList = super.getNList();
				for (int i=0; i < nodeList.getLength(); i++) {
					rebootDefine = new SACRebootDefine();
					node = nodeList.item(i);
					nType = node.getNodeType();
					if ((nType == Node.ELEMENT_NODE) && (node.getNodeName().equals(REBOOT_DEFINE))) {
						nodeIPList = node.getChildNodes();

						// 定義名
						getNodeName(nodeIPList, DEFINE_NAME);
						if (array != null && array.size() > 0) {
							rebootDefine.setDefineName(String.valueOf(array.get(0)));
						} else {
							rebootDefine.setDefineName("");
						}
						array.clear();

						// リブートモード
						getNodeName(nodeIPList, REBOOT_MODE);
						if (array != null && array.size() > 0) {
							// A stored mode goes through setRebootModeSave, while a missing tag
							// falls back to setRebootMode(1); the writer saves getRebootModeSave.
							// Text that is not a whole number throws NumberFormatException, which
							// the IOException handler does not catch.
							rebootDefine.setRebootModeSave(Integer.parseInt(String.valueOf(array.get(0))));
						} else {
							rebootDefine.setRebootMode(1);
						}
						array.clear();

						// トリガーファイル名
						getNodeName(nodeIPList, TRIGGER_FILE_NAME);
						if (array != null && array.size() > 0) {
							rebootDefine.setTriggerFileName(String.valueOf(array.get(0)));
						} else {
							rebootDefine.setTriggerFileName("");
						}
						array.clear();

						// 再起動時にPING監視
						getNodeName(nodeIPList, CHECK_REBOOT_USE_PING);
						if (array != null && array.size() > 0) {
							// Boolean.valueOf gives true only for the text "true" in any letter
							// case, so "1" or "yes" read as false.
							rebootDefine.setCheckRebootUsePing(Boolean.valueOf(String.valueOf(array.get(0))));
						} else {
							rebootDefine.setCheckRebootUsePing(false);
						}
						array.clear();

						// PINGインターバル
						getNodeName(nodeIPList, PING_INTERVAL);
						if (array != null && array.size() > 0) {
							rebootDefine.setPingInterval(Integer.parseInt(String.valueOf(array.get(0))));
						} else {
							// Defaults when a tag is absent: interval 7000, timeout 10000 and
							// retry count 2.
							rebootDefine.setPingInterval(7000);
						}
						array.clear();

						// PINGタイムアウト
						getNodeName(nodeIPList, PING_TIMEOUT);
						if (array != null && array.size() > 0) {
							rebootDefine.setPingTimeout(Integer.parseInt(String.valueOf(array.get(0))));
						} else {
							rebootDefine.setPingTimeout(10000);
						}
						array.clear();

						// PINGリトライ回数
						getNodeName(nodeIPList, PING_RETRY_COUNT);
						if (array != null && array.size() > 0) {
							rebootDefine.setPingRetryCount(Integer.parseInt(String.valueOf(array.get(0))));
						} else {
							rebootDefine.setPingRetryCount(2);
						}
						array.clear();

						// Entries with a missing or empty define name are dropped, while duplicate
						// names are kept as separate elements.
						if (!rebootDefine.getDefineName().equals("")) {
							rebootDefines.addElement(rebootDefine);
						}
					}
				}
			}
		} catch(IOException ioe) {

		}

		// When readData returns false the vector is empty; after an IOException it holds the
		// entries parsed before it.
		return rebootDefines;
	}

	/**
	 * <p>SACリブート定義データ設定</p>
	 * @param rebootDefines Vector<SACRebootDefine> リブート定義配列
	 */
	public void writeSACRebootDefine(Vector<SACRebootDefine> rebootDefines) {
		SACRebootDefine rebootDefine;
		createRoot(ROOT);
		for (int n = 0; n < rebootDefines.size(); n++) {
			rebootDefine = rebootDefines.elementAt(n);
			// Opens a new entry; the textAddition calls that follow carry its fields under the
			// same tag names the reader looks for among the entry's child nodes.
			elementAddition(REBOOT_DEFINE);

			textAddition(DEFINE_NAME, rebootDefine.getDefineName());
			textAddition(REBOOT_MODE, String.valueOf(rebootDefine.getRebootModeSave()));
			textAddition(TRIGGER_FILE_NAME, rebootDefine.getTriggerFileName());
			textAddition(CHECK_REBOOT_USE_PING, String.valueOf(rebootDefine.getCheckRebootUsePing()));
			textAddition(PING_INTERVAL, String.valueOf(rebootDefine.getPingInterval()));
			textAddition(PING_TIMEOUT, String.valueOf(rebootDefine.getPingTimeout()));
			textAddition(PING_RETRY_COUNT, String.valueOf(rebootDefine.getPingRetryCount()));

		}
		// Nothing is saved before this call, and an empty vector reaches it with only the root
		// created.
		writeData();
	}

}
