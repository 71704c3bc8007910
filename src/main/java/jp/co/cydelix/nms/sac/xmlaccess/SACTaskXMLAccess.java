/*
 * Reads and writes sac_task.xml, where each task_one_data element records one device of a task. An
 * element holds the task name, IP address, the names of the definitions the device uses, a trap
 * community and a machine name. readSACTaskObjects parses every element into a SACTaskObject. It
 * then groups them by lower-cased task name into SACTaskObjectList instances, in the order each
 * name first appears. writeSACTaskObjects flattens the groups back into one element per object,
 * and an empty group gets a placeholder element so its name is kept. Both directions lower-case
 * task names, so names that differ only in case form one task.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>タイトル: SACTaskXMLAccess</p>
 * <p>説明: 装置情報設定情報をXMLファイルで取得・設定する。</p>
 */
public class SACTaskXMLAccess extends SACXMLAccessBase {

	// タスクデータ
	static final String ROOT = "task_data";
	static final String TASK_ONE_DATA = "task_one_data";

	// タスクデータ要素タグ名
	static final String TASK_NAME = "task_name";
	static final String IP_ADDRESS = "ip_address";
	static final String OPERATION_DEFINE_NAME = "operation_define_name";
	static final String FILE_DEFINE_NAME = "file_define_name";
	static final String LOG_DEFINE_NAME = "log_define_name";
	static final String SERVER_DEFINE_NAME = "server_define_name";
	static final String CONNECT_DEFINE_NAME = "connect_define_name";
	static final String LOGIN_DEFINE_NAME = "login_define_name";
	static final String REBOOT_DEFINE_NAME = "reboot_define_name";
	static final String TRAP_COMMUNITY_NAME = "trap_community_name";
	static final String MACHINE_NAME = "machine_name";

	/**
	 * <p>コンストラクタ</p>
	 */
	public SACTaskXMLAccess() {
		super.setXMLFileName("sac_task.xml");
	}

	/**
	 * <p>SACタスクオブジェクト取得</p>
	 * @return ベクトルのタスクオブジェクト配列
	 */
	public Vector<SACTaskObjectList> readSACTaskObjects() {

		Vector<SACTaskObject> tempTaskObjects = new Vector<SACTaskObject>();
		ArrayList<String> array = super.getArray();
		// Maps each distinct task name to its group index, stored as a string and assigned in
		// first-seen order; taskNameCount is the next free index.
		HashMap<String, String> taskNameMap = new HashMap<String, String>();
		int taskNameCount = 0;
		SACTaskObject taskObject;
		Node node;
		NodeList nodeIPList;
		NodeList nodeList;
		int nType;
		try {

			if (readData()) {
				nodeList = super.getNList();
				for (int i=0; i < nodeList.getLength(); i++) {
					taskObject = new SACTaskObject();
					node = nodeList.item(i);
					nType = node.getNodeType();
					if ((nType == Node.ELEMENT_NODE) && (node.getNodeName().equals(TASK_ONE_DATA))) {

						nodeIPList = node.getChildNodes();

						// タスク名
						getNodeName(nodeIPList, TASK_NAME);
						if (!array.isEmpty()) {
							// Lower-casing here is what makes the grouping below ignore case.
							taskObject.setTaskName(String.valueOf(array.get(0)).toLowerCase());
							array.clear();
						}

						// Example: records named "A", "b", "a" map "a" to "0" and "b" to "1", and
						// the third record finds "a" already present and later joins group 0.
						if (!taskNameMap.containsKey(taskObject.getTaskName())) {
							taskNameMap.put(taskObject.getTaskName(), String.valueOf(taskNameCount));
							taskNameCount++;
						}

						// IPアドレス
						getNodeName(nodeIPList, IP_ADDRESS);
						if (!array.isEmpty()) {
							taskObject.setIPAddress(String.valueOf(array.get(0)));
							array.clear();
						}

						// オペレーション定義名
						getNodeName(nodeIPList, OPERATION_DEFINE_NAME);
						if (!array.isEmpty()) {
							taskObject.setOperationDefineName(String.valueOf(array.get(0)));
							array.clear();
						}

						// ファイル定義名
						getNodeName(nodeIPList, FILE_DEFINE_NAME);
						if (!array.isEmpty()) {
							taskObject.setFileDefineName(String.valueOf(array.get(0)));
							array.clear();
						}

						// ログ定義名
						getNodeName(nodeIPList, LOG_DEFINE_NAME);
						if (!array.isEmpty()) {
							taskObject.setLogDefineName(String.valueOf(array.get(0)));
							array.clear();
						}

						// サーバ定義名
						getNodeName(nodeIPList, SERVER_DEFINE_NAME);
						if (!array.isEmpty()) {
							taskObject.setServerDefineName(String.valueOf(array.get(0)));
							array.clear();
						}

						// 接続定義名
						getNodeName(nodeIPList, CONNECT_DEFINE_NAME);
						if (!array.isEmpty()) {
							taskObject.setConnectDefineName(String.valueOf(array.get(0)));
							array.clear();
						}

						// ログイン定義名
						getNodeName(nodeIPList, LOGIN_DEFINE_NAME);
						if (!array.isEmpty()) {
							taskObject.setLoginDefineName(String.valueOf(array.get(0)));
							array.clear();
						}

						// リブート定義名
						getNodeName(nodeIPList, REBOOT_DEFINE_NAME);
						if (!array.isEmpty()) {
							taskObject.setRebootDefineName(String.valueOf(array.get(0)));
							array.clear();
						}

						// トラップコミュニティ名
						getNodeName(nodeIPList, TRAP_COMMUNITY_NAME);
						if (!array.isEmpty()) {
							taskObject.setTrapCommunityName(String.valueOf(array.get(0)));
							array.clear();
						}

						// マシン名
						getNodeName(nodeIPList, MACHINE_NAME);
						if (!array.isEmpty()) {
							taskObject.setMachineName(String.valueOf(array.get(0)));
							array.clear();
						}


						// Every task_one_data element is kept whatever fields it lacks; grouping
						// is done after parsing ends.
						tempTaskObjects.addElement(taskObject);
					}
				}
			}
		} catch (IOException ioe) {

		}

		// One slot per distinct name, indexed by the numbers handed out above; an IOException
		// midway still groups whatever was parsed before it.
		SACTaskObjectList[] sacTaskObjectList = new SACTaskObjectList[taskNameMap.size()];
		int taskCount;
		for (int i = 0; i < tempTaskObjects.size(); i++) {
			taskObject = tempTaskObjects.elementAt(i);
			// The stored index string is parsed back to an int to find this record's slot.
			taskCount = Integer.parseInt(String.valueOf(taskNameMap.get(taskObject.getTaskName())));
			if (sacTaskObjectList[taskCount] == null) {
				sacTaskObjectList[taskCount] = new SACTaskObjectList();
			}

			// 1タスクあたり256件まで
			if (sacTaskObjectList[taskCount].getTaskObjectList().size() < 256) {
				sacTaskObjectList[taskCount].setTaskName(taskObject.getTaskName());
				sacTaskObjectList[taskCount].addTaskObjectToList(taskObject);
			}
		}
		Vector<SACTaskObjectList> taskObjectList = new Vector<SACTaskObjectList>();
		for (int i = 0; i < sacTaskObjectList.length; i++) {
			// Groups come out in the order their task names first appeared in the file.
			taskObjectList.addElement(sacTaskObjectList[i]);
		}

		return taskObjectList;
	}

	/**
	 * <p>SACタスクオブジェクト設定</p>
	 * @param taskObjectList  ベクトルのタスクオブジェクト配列
	 */
	public void writeSACTaskObjects(Vector<SACTaskObjectList> taskObjectList) {
		SACTaskObjectList sacTaskObjectList;
		Vector<SACTaskObject> taskObjects;
		SACTaskObject taskObject;
		int taskObjectSize;
		createRoot(ROOT);
		for (int i = 0; i < taskObjectList.size(); i++) {
			sacTaskObjectList = taskObjectList.elementAt(i);
			taskObjects = sacTaskObjectList.getTaskObjectList();
			// -1 marks a null list. The loop then runs zero times, and since -1 is not 0 no
			// placeholder is written, so such a group leaves nothing in the file.
			taskObjectSize = -1;
			if (taskObjects != null) {
				taskObjectSize = taskObjects.size();
			}
			if (taskObjectSize != 0) {
				for (int n = 0; n < taskObjectSize; n++) {
					taskObject = taskObjects.elementAt(n);
					writeTaskObject(taskObject);
				}
			} else {
					// A group with an empty list is saved as a single element with an empty IP
					// address, Default define names and machine name Unknown, so its task name
					// survives the write.
					writeNoIPTask(sacTaskObjectList.getTaskName());
			}
		}
		// The file is written once, after every group has been added.
		writeData();
	}

	/**
	 * <p>IPアドレス未登録タスクを生成する。</p>
	 * @param taskName  タスク名
	 */
	private void writeNoIPTask(String taskName) {
		elementAddition(TASK_ONE_DATA);

		// taskName is lower-cased, so it must not be null.
		textAddition(TASK_NAME, taskName.toLowerCase());
		textAddition(IP_ADDRESS, "");
		textAddition(OPERATION_DEFINE_NAME, "Default");
		textAddition(FILE_DEFINE_NAME, "Default");
		textAddition(LOG_DEFINE_NAME, "Default");
		textAddition(SERVER_DEFINE_NAME, "Default");
		textAddition(CONNECT_DEFINE_NAME, "Default");
		textAddition(LOGIN_DEFINE_NAME, "Default");
		textAddition(REBOOT_DEFINE_NAME, "Default");
		textAddition(TRAP_COMMUNITY_NAME, "");
		textAddition(MACHINE_NAME, "Unknown");
	}

	/**
	 * <p>タスクオブジェクトを登録する。</p>
	 * @param taskObject  タスクオブジェクト
	 */
	private void writeTaskObject(SACTaskObject taskObject) {
		elementAddition(TASK_ONE_DATA);

		// Lower-cased again on write, so the file matches the grouping done on read even for
		// objects built elsewhere with mixed-case names.
		textAddition(TASK_NAME, taskObject.getTaskName().toLowerCase());
		textAddition(IP_ADDRESS, taskObject.getIPAddress());
		textAddition(OPERATION_DEFINE_NAME, taskObject.getOperationDefineName());
		textAddition(FILE_DEFINE_NAME, taskObject.getFileDefineName());
		textAddition(LOG_DEFINE_NAME, taskObject.getLogDefineName());
		textAddition(SERVER_DEFINE_NAME, taskObject.getServerDefineName());
		textAddition(CONNECT_DEFINE_NAME, taskObject.getConnectDefineName());
		textAddition(LOGIN_DEFINE_NAME, taskObject.getLoginDefineName());
		textAddition(REBOOT_DEFINE_NAME, taskObject.getRebootDefineName());
		textAddition(TRAP_COMMUNITY_NAME, taskObject.getTrapCommunityName());
		textAddition(MACHINE_NAME, taskObject.getMachineName());
	}

}
