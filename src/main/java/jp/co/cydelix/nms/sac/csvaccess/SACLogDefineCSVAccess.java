/*
 * Converts between rows of sac_log_def.csv and SACLogDefine objects, each row being a define name
 * and two true/false flags. The constructor fixes the file name in SACCSVAccessBase.
 * readSACLogDefine calls readData, then turns each row that getList returns into an object.
 * writeSACLogDefine builds rows in the same column order, passes them to setList and then calls
 * writeData. Both directions rely on the same index constants, so a column change must touch both.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACLogDefine;

/*****************************************************************************
 * ログ採取動作単位定義情報セット(sac_log_def.csv)を読み込む管理クラスです。<br>
 *
 * <b>メソッド</b><br>
 * 読み取りメソッド<br>
 * readSACLogDefine()<br>
 *
 * @see jp.co.cydelix.nms.sac.csvaccess.SACCSVAccessBase
 ****************************************************************************/
public class SACLogDefineCSVAccess extends SACCSVAccessBase {

	private static final int INDEX_DEFINE_NAME = 0;
	private static final int INDEX_SAVE_TELNET = 1;
	private static final int INDEX_SAVE_RESULT = 2;
	/**
	 * A row with any other column count is skipped on read without an error.
	 */
	private static final int ELEMENT_SIZE = 3;

	/***************************************************************
	 * コンストラクタです。<br>
	 **************************************************************/
	public SACLogDefineCSVAccess() {

		super();

		//sac_log_def.csv固定
		super.setCSVFileName("sac_log_def.csv");
	}

	/***************************************************************
	 * ログ採取動作単位定義情報セットファイル(*.csv)を読み込み、Vectorに格納します。<br>
	 *
	 * @return Vector<SACLogDefine>
	 **************************************************************/
	public Vector<SACLogDefine> readSACLogDefine() {

		//リターン情報
		Vector<SACLogDefine> logDefines = new Vector<SACLogDefine>();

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
						SACLogDefine logDefine = new SACLogDefine();

						logDefine.setDefineName(String.valueOf(row.get(INDEX_DEFINE_NAME)));
						// Boolean.valueOf gives true only for the text "true" in any letter case,
						// so any other cell, such as "1", reads as false.
						logDefine.setSaveTelnetLog(Boolean.valueOf(String.valueOf(row.get(INDEX_SAVE_TELNET))));
						logDefine.setSaveResultLog(Boolean.valueOf(String.valueOf(row.get(INDEX_SAVE_RESULT))));

						logDefines.addElement(logDefine);
					}
					// Every non-null row is emptied after this pass, whether it was converted or
					// skipped.
					if (row != null)
						row.clear();
				}

			}

		} else {
			// Null, not an empty Vector, signals that readData failed, so callers can tell a
			// failed read from a file with no usable rows.
			logDefines = null;
		}

		return logDefines;
	}

	public void writeSACLogDefine(Vector<SACLogDefine> logDefines) {

		//ライン情報
		List<List<String>> list = new ArrayList<List<String>>();

		//データ編集
		for (int n = 0; n < logDefines.size(); n++) {
			List<String> row = new ArrayList<String>();

			SACLogDefine logDefine = logDefines.elementAt(n);
			row.add(logDefine.getDefineName());
			row.add(String.valueOf(logDefine.getSaveTelnetLog()));
			row.add(String.valueOf(logDefine.getSaveResultLog()));

			list.add(row);
		}

		super.setList(list);

		//ファイル書き込み
		writeData();
	}
}
