/*
 * Reads sac_task.csv into per-task groups and writes such groups back. Each eleven-column row
 * becomes a SACTaskObject. Rows are grouped by lowercased task name in first-seen order, each
 * group capped at 256 objects, and the groups are returned as SACTaskObjectList entries. While
 * reading, a map from file define name to server define name is built and handed to the
 * SupplyFileSizeData, if one is set. Writing flattens each group back to rows and emits a
 * placeholder row for a group with no objects.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;

/*****************************************************************************
 * タスク単位定義情報セット(sac_task.csv)を読み込む管理クラスです。<br>
 *
 * <b>メソッド</b><br>
 * 読み取りメソッド<br>
 * readSACTaskObjects()<br>
 *
 * @see jp.co.cydelix.nms.sac.csvaccess.SACCSVAccessBase
 ****************************************************************************/
public class SACTaskCSVAccess extends SACCSVAccessBase {

	// 行値
	private static final int INDEX_TASK_NAME = 0;
	private static final int INDEX_IP_ADDRESS = 1;
	private static final int INDEX_OPERATION_DEFINE = 2;
	private static final int INDEX_FILE_DEFINE = 3;
	private static final int INDEX_LOG_DEFINE = 4;
	private static final int INDEX_SERVER_DEFINE = 5;
	private static final int INDEX_CONNECT_DEFINE = 6;
	private static final int INDEX_LOGIN_DEFINE = 7;
	private static final int INDEX_REBOOT_DEFINE = 8;
	private static final int INDEX_TRAP_COMMUNITY_NAME = 9;
	private static final int INDEX_MACHINE_NAME = 10;
	/**
	 * This is the exact column count required; rows of other widths are ignored on read, and both
	 * row builders emit this many cells.
	 */
	private static final int ELEMENT_SIZE = 11;

	/**
	 * Receives the file-to-server map after a successful read; when null, that map is built and
	 * dropped.
	 */
	private SupplyFileSizeData sfsData = null;

	/*****************************************************************************
	 * コンストラクタ
	 ****************************************************************************/
	public SACTaskCSVAccess() {

		super();

		//sac_task.csv固定
		super.setCSVFileName("sac_task.csv");
	}

	public SACTaskCSVAccess(SupplyFileSizeData data) {

		super();

		//sac_task.csv固定
		super.setCSVFileName("sac_task.csv");

		//単位情報保存
		sfsData = data;
	}

	/*****************************************************************************
	 * 単位情報をデータを設定する。<br>
	 *
	 * @param data
	 ****************************************************************************/
	public void setSupplyFileSizeData(SupplyFileSizeData data) {
		sfsData = data;
	}

	/*****************************************************************************
	 * 単位情報セットを取得する。<br>
	 *
	 * @return SupplyFileSizeData 単位定義情報セット
	 ****************************************************************************/
	public SupplyFileSizeData getSupplyFileSizeData() {
		return sfsData;
	}

	/***************************************************************
	 * タスク単位定義情報セットファイル(*.csv)を読み込みます。<br>
	 * タスク単位定義情報セットファイル直折りたたみ表示用管理オブジェクトを生成します。<br>
	 * ファイル定義名と転送先サーバ定義名のHashMapを生成します。<br>
	 *
	 * @return Vector<SACTaskObjectList>
	 **************************************************************/
	public Vector<SACTaskObjectList> readSACTaskObjects() {

		Vector<SACTaskObject> tempTaskObjects = new Vector<SACTaskObject>();
		SACTaskObject taskObject;

		// タスク名
		String taskName;
		// Maps each distinct lowercased task name to its group index, stored as decimal text.
		HashMap<String, String> taskNameMap = new HashMap<String, String>();
		// タスク名画面表示用index
		int taskNameCount = 0;

		// ファイル定義名と転送先サーバ定義名
		HashMap<String, String> mapFileServer = new HashMap<String, String>();

		// 読み込み（全件読み込み）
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

						// Task names are lowercased before being stored, so "Core" and "core" land
						// in one group.
						taskObject = new SACTaskObject();

						/** タスク定義セット情報 */
						taskName = String.valueOf(row.get(INDEX_TASK_NAME)).toLowerCase();
						taskObject.setTaskName(taskName);

						// タスク名を画面表示用インデックスと紐付ける
						if (!taskNameMap.containsKey(taskName)) {
							// Indices follow first appearance: for names b, a, b the map becomes
							// b=0, a=1, and the third row joins group 0.
							taskNameMap.put(taskName, String.valueOf(taskNameCount));
							taskNameCount++;
						}
						taskObject.setIPAddress(String.valueOf(row.get(INDEX_IP_ADDRESS)));
						taskObject.setOperationDefineName(String.valueOf(row.get(INDEX_OPERATION_DEFINE)));
						taskObject.setFileDefineName(String.valueOf(row.get(INDEX_FILE_DEFINE)));
						taskObject.setLogDefineName(String.valueOf(row.get(INDEX_LOG_DEFINE)));
						taskObject.setServerDefineName(String.valueOf(row.get(INDEX_SERVER_DEFINE)));
						taskObject.setConnectDefineName(String.valueOf(row.get(INDEX_CONNECT_DEFINE)));
						taskObject.setLoginDefineName(String.valueOf(row.get(INDEX_LOGIN_DEFINE)));
						taskObject.setRebootDefineName(String.valueOf(row.get(INDEX_REBOOT_DEFINE)));
						taskObject.setTrapCommunityName(String.valueOf(row.get(INDEX_TRAP_COMMUNITY_NAME)));
						taskObject.setMachineName(String.valueOf(row.get(INDEX_MACHINE_NAME)));

						// Duplicate file define names overwrite one another in mapFileServer, so
						// the last row's server define name wins.
						tempTaskObjects.addElement(taskObject);

						//更新（SuppyFileSizeDataにセット）するmapの編集
						mapFileServer.put(taskObject.getFileDefineName(), taskObject.getServerDefineName());
					}

					// ラインを削除
					if (row != null)
						row.clear();
				}

			}

			//更新（SuppyFileSizeDataにセット）
			if (sfsData != null)
				sfsData.setMapFileServer(mapFileServer);

			//表示用管理オブジェクトの編集
			SACTaskObjectList[] sacTaskObjectList = new SACTaskObjectList[taskNameMap.size()];
			// The array size equals the number of distinct names, and every index has at least one
			// row in tempTaskObjects, so the loop fills each slot.
			int taskCount = 0;

			for (int i = 0; i < tempTaskObjects.size(); i++) {
				taskObject = tempTaskObjects.elementAt(i);
				taskCount = Integer.parseInt(String.valueOf(taskNameMap.get(taskObject.getTaskName())));

				// A group is created on its first row. Objects past the 256th for a name are
				// dropped, so the file may hold more rows than the result.
				if (sacTaskObjectList[taskCount] == null)
					sacTaskObjectList[taskCount] = new SACTaskObjectList();

				// 1タスクあたりのIPアドレスは256件まで
				if (sacTaskObjectList[taskCount].getTaskObjectList().size() < 256) {

					sacTaskObjectList[taskCount].setTaskName(taskObject.getTaskName());
					sacTaskObjectList[taskCount].addTaskObjectToList(taskObject);
				}
			}

			Vector<SACTaskObjectList> taskObjectList = new Vector<SACTaskObjectList>();
			// Groups come out in the order their names first appeared in the file.
			for (int i = 0; i < sacTaskObjectList.length; i++) {
				taskObjectList.addElement(sacTaskObjectList[i]);
			}

			return taskObjectList;

		} else {
			// Null means readData failed; mapFileServer is then not passed to sfsData.
			return null;
		}

	}

	/**
	 * Groups are flattened in list order and objects in their own order, so names reappear grouped
	 * as they were.
	 */
	public void writeSACTaskObjects(Vector<SACTaskObjectList> taskObjectList) {

		List<List<String>> list = new ArrayList<List<String>>();

		for (int i = 0; i < taskObjectList.size(); i++) {
			SACTaskObjectList sacTaskObjectList = taskObjectList.elementAt(i);
			Vector<SACTaskObject> taskObjects = sacTaskObjectList.getTaskObjectList();

			int taskObjectSize = -1;
			if (taskObjects != null)
				taskObjectSize = taskObjects.size();

			switch (taskObjectSize) {
			// An empty group still writes one row, so the task name survives in the file.
			case 0:
				// タスク名のみのタスク
				list.add(writeNoIPTask(sacTaskObjectList.getTaskName()));
				break;
			default:
				// IPアドレス指定のあるタスク
				for (int n = 0; n < taskObjects.size(); n++) {
					list.add(writeTaskObject(taskObjects.elementAt(n)));
				}
			}
		}

		super.setList(list);

		//ファイル書き込み
		writeData();

	}

	/**
	 * Builds the placeholder row for a task with no objects. The address and trap community are
	 * empty, the seven define names are Default and the machine name is Unknown.
	 */
	private List<String> writeNoIPTask(String taskName) {
		List<String> row = new ArrayList<String>();

		row.add(taskName.toLowerCase());
		row.add("");
		row.add("Default");
		row.add("Default");
		row.add("Default");
		row.add("Default");
		row.add("Default");
		row.add("Default");
		row.add("Default");
		row.add("");
		// The row has eleven cells like a real one, so reading the file back turns it into a task
		// object with an empty address.
		row.add("Unknown");

		return row;
	}

	/**
	 * Copies one object's fields into a row in INDEX_ order, lowercasing the name to match how
	 * reading stores it.
	 */
	private List<String> writeTaskObject(SACTaskObject taskObject) {
		List<String> row = new ArrayList<String>();

		row.add(taskObject.getTaskName().toLowerCase());
		row.add(taskObject.getIPAddress());
		row.add(taskObject.getOperationDefineName());
		row.add(taskObject.getFileDefineName());
		row.add(taskObject.getLogDefineName());
		row.add(taskObject.getServerDefineName());
		row.add(taskObject.getConnectDefineName());
		row.add(taskObject.getLoginDefineName());
		row.add(taskObject.getRebootDefineName());
		row.add(taskObject.getTrapCommunityName());
		row.add(taskObject.getMachineName());

		return row;
	}

}
