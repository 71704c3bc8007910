/*
 * Converts between rows of sac_server_def.csv and SACServerDefine objects holding a name, an
 * address, a port and a protocol number. While reading, readSACServerDefine also collects a map
 * from define name to protocol. After a successful read it hands that map to a SupplyFileSizeData,
 * if one was given through the constructor or the setter. writeSACServerDefine rebuilds
 * four-column rows and saves them through setList and writeData. The SupplyFileSizeData must be
 * set before reading for the map to reach it.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACServerDefine;

public class SACServerDefineCSVAccess extends SACCSVAccessBase {

	private static final int INDEX_DEFINE_NAME = 0;
	private static final int INDEX_SERVER_ADDRESS = 1;
	private static final int INDEX_SERVER_PORT = 2;
	private static final int INDEX_SERVER_PROTOCOL = 3;
	private static final int ELEMENT_SIZE = 4;

	/**
	 * Optional receiver of the name-to-protocol map; when null, reading still works and the map is
	 * discarded.
	 */
	private SupplyFileSizeData sfsData = null;

	/*************************************************************
	 * コンストラクタです。
	 *************************************************************/
	public SACServerDefineCSVAccess() {
		//sac_server_def.csv固定
		super();
		super.setCSVFileName("sac_server_def.csv");
	}

	public SACServerDefineCSVAccess(SupplyFileSizeData data) {
		super();
		super.setCSVFileName("sac_server_def.csv");
		sfsData = data;
	}

	/***************************************************************
	 * 単位情報データを設定します。
	 * @param data 単位情報データ
	 **************************************************************/
	public void setSupplyFileSizeData(SupplyFileSizeData data) {
		sfsData = data;
	}

	public SupplyFileSizeData getSupplyFileSizeData() {
		return sfsData;
	}

	/***************************************************************
	 * サーバ単位定義情報セットファイル(*.csv)を読み込みVectorを生成する。
	 * @return サーバ単位定義情報オブジェクト
	 **************************************************************/
	public Vector<SACServerDefine> readSACServerDefine() {

		//サーバ定義名とプロトコル情報
		HashMap<String, String> mapServerProtocol = new HashMap<String, String>();
		//リターン情報
		Vector<SACServerDefine> serverDefines = new Vector<SACServerDefine>();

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
						SACServerDefine serverDefine = new SACServerDefine();

						serverDefine.setDefineName(String.valueOf(row.get(INDEX_DEFINE_NAME)));
						serverDefine.setServerAddress(String.valueOf(row.get(INDEX_SERVER_ADDRESS)));
						// Port and protocol must be plain integers; Integer.parseInt throws
						// NumberFormatException otherwise, and it is not caught here.
						serverDefine.setServerPort(Integer.parseInt(String.valueOf(row.get(INDEX_SERVER_PORT))));
						serverDefine.setServerProtocol(Integer.parseInt(String.valueOf(row.get(INDEX_SERVER_PROTOCOL))));

						serverDefines.addElement(serverDefine);
						// The protocol is stored as decimal text, e.g. 2 becomes "2". If two rows
						// share a define name, the later row's protocol wins in the map, while
						// both objects stay in the Vector.
						mapServerProtocol.put(serverDefine.getDefineName(),
								Integer.toString(serverDefine.getServerProtocol()));
					}
					if (row != null)
						row.clear();
				}

			}

			// 情報をセット
			if (sfsData != null)
				sfsData.setMapServerProtocol(mapServerProtocol);
		} else {
			// On a failed read the map is not handed on, so sfsData keeps whatever it held before.
			serverDefines = null;
		}

		return serverDefines;
	}

	public void writeSACServerDefine(Vector<SACServerDefine> serverDefines) {

		//ライン情報
		List<List<String>> list = new ArrayList<List<String>>();

		//データ編集
		for (int n = 0; n < serverDefines.size(); n++) {
			List<String> row = new ArrayList<String>();

			SACServerDefine serverDefine = serverDefines.elementAt(n);
			row.add(serverDefine.getDefineName());
			row.add(serverDefine.getServerAddress());
			row.add(String.valueOf(serverDefine.getServerPort()));
			row.add(String.valueOf(serverDefine.getServerProtocol()));

			list.add(row);
		}

		super.setList(list);

		//ファイル書き込み
		writeData();
	}
}
