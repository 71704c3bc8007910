/*
 * Converts between rows of sac_login_def.csv and SACLoginDefine objects holding a define name, a
 * login user and a password. readSACLoginDefine takes the rows that getList returns after readData
 * succeeds. It keeps only rows with exactly three columns and copies each cell as text.
 * writeSACLoginDefine reverses this in the same column order and stores the result with setList
 * before writeData. The file name is fixed in the constructor.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;

/*****************************************************************************
 * ログイン情報単位定義情報セット(sac_login_def.csv)を読み込む管理クラスです。<br>
 *
 * <b>メソッド</b><br>
 * 読み取りメソッド<br>
 * readSACLoginDefine()<br>
 *
 * @see jp.co.cydelix.nms.sac.csvaccess.SACCSVAccessBase
 ****************************************************************************/
public class SACLoginDefineCSVAccess extends SACCSVAccessBase {

	private static final int INDEX_DEFINE_NAME = 0;
	private static final int INDEX_LOGIN_USER = 1;
	private static final int INDEX_LOGIN_PASSWORD = 2;
	private static final int ELEMENT_SIZE = 3;

	/*************************************************************
	 * コンストラクタです。
	 *************************************************************/
	public SACLoginDefineCSVAccess() {

		super();

		//sac_login_def.csv固定
		super.setCSVFileName("sac_login_def.csv");
	}

	/***************************************************************
	 * ログイン情報単位定義情報セットファイル(*.csv)を読み込み、Vectorに格納します。
	 **************************************************************/
	public Vector<SACLoginDefine> readSACLoginDefine() {

		//リターン情報
		Vector<SACLoginDefine> loginDefines = new Vector<SACLoginDefine>();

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
						SACLoginDefine loginDefine = new SACLoginDefine();

						loginDefine.setDefineName(String.valueOf(row.get(INDEX_DEFINE_NAME)));
						// No cell is parsed, so any text, including an empty one, is accepted;
						// String.valueOf turns a null cell into the text "null".
						loginDefine.setLoginUserName(String.valueOf(row.get(INDEX_LOGIN_USER)));
						loginDefine.setLoginUserPassword(String.valueOf(row.get(INDEX_LOGIN_PASSWORD)));

						loginDefines.addElement(loginDefine);
					}
					if (row != null)
						row.clear();
				}

			}

		} else {
			// A failed readData yields null, while a successful read with no valid rows yields an
			// empty Vector.
			loginDefines = null;
		}

		return loginDefines;
	}

	public void writeSACLoginDefine(Vector<SACLoginDefine> loginDefines) {

		//ライン情報
		List<List<String>> list = new ArrayList<List<String>>();

		//データ編集
		for (int n = 0; n < loginDefines.size(); n++) {
			List<String> row = new ArrayList<String>();

			SACLoginDefine loginDefine = loginDefines.elementAt(n);
			row.add(loginDefine.getDefineName());
			// Cells go in the order of the INDEX_ constants so the file reads back into the same
			// fields.
			row.add(String.valueOf(loginDefine.getLoginUserName()));
			row.add(String.valueOf(loginDefine.getLoginUserPassword()));

			list.add(row);
		}

		super.setList(list);

		//ファイル書き込み
		writeData();
	}
}
