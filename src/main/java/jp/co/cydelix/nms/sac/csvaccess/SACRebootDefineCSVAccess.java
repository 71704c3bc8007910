/*
 * Converts between rows of sac_reboot_def.csv and SACRebootDefine objects. Each object holds a
 * name, an integer mode, a trigger file name, a ping flag and three ping integers.
 * readSACRebootDefine turns each seven-column row from getList into an object once readData
 * succeeds. writeSACRebootDefine turns objects back into rows and saves them with setList and
 * writeData. Column positions come from the INDEX_ constants, which both methods share.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;

/*****************************************************************************
 * リブート情報単位定義情報セット(sac_reboot_def.csv)を読み込む管理クラスです。<br>
 *
 * <b>メソッド</b><br>
 * 読み取りメソッド<br>
 * readSACRebootDefine()<br>
 *
 * @see jp.co.cydelix.nms.sac.csvaccess.SACCSVAccessBase
 ****************************************************************************/
public class SACRebootDefineCSVAccess extends SACCSVAccessBase {

	private static final int INDEX_DEFINE_NAME = 0;
	private static final int INDEX_REBOOT_MODE = 1;
	private static final int INDEX_TRIGGER_FILE_NAME = 2;
	private static final int INDEX_REBOOT_USE_PING = 3;
	private static final int INDEX_PING_INTERVAL = 4;
	private static final int INDEX_PING_TIMEOUT = 5;
	private static final int INDEX_PING_RETRY = 6;
	/**
	 * Rows of any other width are skipped without notice.
	 */
	private static final int ELEMENT_SIZE = 7;

	/*************************************************************
	 * コンストラクタです。
	 *************************************************************/
	public SACRebootDefineCSVAccess() {

		super();

		//sac_reboot_def.csv固定
		super.setCSVFileName("sac_reboot_def.csv");
	}

	/***************************************************************
	 * リブート情報単位定義情報セットファイル(*.csv)を読み込み、Vectorに格納します。
	 **************************************************************/
	public Vector<SACRebootDefine> readSACRebootDefine() {

		//リターン情報
		Vector<SACRebootDefine> rebootDefines = new Vector<SACRebootDefine>();

		//読み込み（全件読み込み）
		if (readData()) {

			// データ取得
			List<List<String>> list = super.getList();

			// データチェック
			if (list != null) {

				// データ編集
				for (Iterator<List<String>> it = list.iterator(); it.hasNext();) {
					List<String> row = it.next();

					// データ取得
					if (row != null && row.size() == ELEMENT_SIZE) {
						SACRebootDefine rebootDefine = new SACRebootDefine();

						rebootDefine.setDefineName(String.valueOf(row.get(INDEX_DEFINE_NAME)));
						// For the row R1,0,trig.txt,true,10,5,3 the object gets mode 0, trigger
						// file trig.txt, ping check true, interval 10, timeout 5 and retry count
						// 3.
						rebootDefine.setRebootModeSave(Integer.parseInt(String.valueOf(row.get(INDEX_REBOOT_MODE))));
						rebootDefine.setTriggerFileName(String.valueOf(row.get(INDEX_TRIGGER_FILE_NAME)));
						rebootDefine.setCheckRebootUsePing(Boolean.valueOf(String.valueOf(row.get(INDEX_REBOOT_USE_PING))));
						// Each numeric cell must hold a plain integer. Integer.parseInt throws
						// NumberFormatException otherwise, and nothing in this method catches it.
						rebootDefine.setPingInterval(Integer.parseInt(String.valueOf(row.get(INDEX_PING_INTERVAL))));
						rebootDefine.setPingTimeout(Integer.parseInt(String.valueOf(row.get(INDEX_PING_TIMEOUT))));
						rebootDefine.setPingRetryCount(Integer.parseInt(String.valueOf(row.get(INDEX_PING_RETRY))));

						rebootDefines.addElement(rebootDefine);
					}
					if (row != null)
						row.clear();
				}

			}

		} else {
			// Null is returned only when readData reports failure.
			rebootDefines = null;
		}

		return rebootDefines;
	}

	/**
	 * Writes columns in the same order the reader expects, so a list written here reads back with
	 * the same values.
	 */
	public void writeSACRebootDefine(Vector<SACRebootDefine> rebootDefines) {

		//ライン情報
		List<List<String>> list = new ArrayList<List<String>>();

		//データ編集
		for (int n = 0; n < rebootDefines.size(); n++) {
			List<String> row = new ArrayList<String>();

			SACRebootDefine rebootDefine = rebootDefines.elementAt(n);
			row.add(rebootDefine.getDefineName());
			row.add(String.valueOf(rebootDefine.getRebootModeSave()));
			// The trigger file name is stored directly, while the numbers and the flag go through
			// String.valueOf.
			row.add(rebootDefine.getTriggerFileName());
			row.add(String.valueOf(rebootDefine.getCheckRebootUsePing()));
			row.add(String.valueOf(rebootDefine.getPingInterval()));
			row.add(String.valueOf(rebootDefine.getPingTimeout()));
			row.add(String.valueOf(rebootDefine.getPingRetryCount()));

			list.add(row);
		}

		super.setList(list);

		//ファイル書き込み
		writeData();
	}
}
