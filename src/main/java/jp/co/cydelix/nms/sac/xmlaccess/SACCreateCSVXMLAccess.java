/*
 * Stores per-task CSV creation and configuration-saving options in sac_create_csv.xml using the
 * SACXMLAccessBase helpers. readSACCreCSVObjects calls readData and walks the nodes from getNList.
 * It builds one CreateCSVInformationData for each csv_creation_data element that has a non-empty
 * task_name, filling the other fields through getNodeName lookups that share the single list from
 * getArray(). writeSACCreCSVObjects starts a root with createRoot, adds one element with ten text
 * children per entry, and finishes with writeData. Task names are lower-cased on write, so they
 * come back lower-cased on the next read.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SACCreateCSVXMLAccess extends SACXMLAccessBase {

	//######################################################
	// Statement for XML:
	//######################################################
	// ROOT Element
	static final String ROOT = "csv_creation_datas";
	// Child Element
	static final String CSV_DATA = "csv_creation_data";
	// children
	static final String TASK_NAME = "task_name";

	/**
	 * The reader fetches these by name, so the writer's order, which differs from this declaration
	 * order, does no harm.
	 */
	static final String CSV_FILE_OVERWRITE_RULE = "csv_file_overwrite_rule";
	static final String WHETHER_CREATE_CSV_FILE = "whether_create_csv_file";
	static final String CSV_FILE_PATH = "csv_file_path";
	static final String PATTERN_FILE_PATH = "pattern_file_path";
	static final String CONF_DIR_NAME_ADDED_TIME = "conf_dir_name_added_time";
	static final String CONF_DIR_NAME_RULE = "conf_dir_name_rule";
	static final String CONF_FILE_NAME_RULE = "conf_file_name_rule";
	static final String CONF_DIR_PATH = "conf_dir_path";
	static final String TARGET_SAVED_CONF = "target_saved_conf";
	static final String CONF_FILE_OVERWRITE_RULE = "conf_file_overwrite_rule";

	// Constructor
	public SACCreateCSVXMLAccess() {
		// Every readData and writeData through this instance uses this file name.
		super.setXMLFileName("sac_create_csv.xml");
	}

	/**
	 * Returns entries in file order and skips records without a task name. If readData returns
	 * false, or an IOException is swallowed, the entries gathered so far are returned; the vector
	 * is empty when nothing was read.
	 */
	public Vector<CreateCSVInformationData> readSACCreCSVObjects() {
		List<CreateCSVInformationData> dataList = new ArrayList<CreateCSVInformationData>();
		// One list is reused for every lookup, and each branch below clears it after taking index
		// 0.
		List<String> strs = super.getArray();
		try {
			if (readData()) {
				NodeList nodeList = super.getNList();
				// Loop Create CreateCSVInformationData Object
				int len = nodeList.getLength();
				for (int i = 0; i < len; i++) {
					Node node = nodeList.item(i);
					int nType = node.getNodeType();
					if (nType == Node.ELEMENT_NODE) {
						if (node.getNodeName().equals(CSV_DATA)) {
							// Stays null until a task name is found. Each path without a name
							// continues before any setter, so the setters never run on null.
							CreateCSVInformationData csvData = null;
							NodeList ipNodeList = node.getChildNodes();
							// Element Name: sac TASK_NAME
							this.getNodeName(ipNodeList, TASK_NAME);

							String taskName = null;
							if (strs != null && strs.size() > 0) {
								taskName = String.valueOf(strs.get(0));
								if (taskName != null && taskName.length() > 0) {
									csvData = new CreateCSVInformationData(taskName);
								} else {
									// Clearing before continue keeps this empty name from being
									// seen by the next record's task_name lookup.
									strs.clear();
									continue;
								}
							} else {
								// The list is empty on this path, so the next record starts clean
								// without a clear.
								continue;
							}
							//clear
							strs.clear();

							// WHETHER_CREATE_CSV_FILE
							this.getNodeName(ipNodeList, WHETHER_CREATE_CSV_FILE);
							// Unlike the other readers, a missing element sets nothing here, so
							// the field keeps whatever the constructor gave it. The clear sits
							// inside the branch because an empty list needs none.
							if (strs != null && strs.size() > 0) {
								// Non-numeric text makes parseInt throw NumberFormatException. The
								// IOException catch does not handle it, so it leaves the method.
								int value = Integer.parseInt(String.valueOf(strs.get(0)));
								csvData.setExecuteCreateCSV(value);
								strs.clear();
							}

							// PATTERN_FILE_PATH
							this.getNodeName(ipNodeList, PATTERN_FILE_PATH);

							if (strs != null && strs.size() > 0) {
								csvData.setFilePathPattern(String.valueOf(strs.get(0)));
								strs.clear();
							}
							
							// CSV_FILE_PATH
							this.getNodeName(ipNodeList, CSV_FILE_PATH);
							if (strs != null && strs.size() > 0) {
								csvData.setFilePathCSV(String.valueOf(strs.get(0)));
								strs.clear();
							}

							// CSV_FILE_OVERWRITE_RULE
							this.getNodeName(ipNodeList, CSV_FILE_OVERWRITE_RULE);
							if (strs != null && strs.size() > 0) {
								int value = Integer.parseInt(String.valueOf(strs.get(0)));
								csvData.setCreateCSVOverwriteRule(value);
								strs.clear();
							}
							// TARGET_SAVED_CONF
							this.getNodeName(ipNodeList, TARGET_SAVED_CONF);
							if (strs != null && strs.size() > 0) {
								int value = Integer.parseInt(String.valueOf(strs.get(0)));
								csvData.setSaveConfigTarget(value);
								strs.clear();
							}
							// CONF_DIR_PATH
							this.getNodeName(ipNodeList, CONF_DIR_PATH);
							if (strs != null && strs.size() > 0) {
								csvData.setSaveConfigDirPath(String.valueOf(strs.get(0)));
								strs.clear();
							}
							// CONF_DIR_NAME_RULE
							this.getNodeName(ipNodeList, CONF_DIR_NAME_RULE);
							if (strs != null && strs.size() > 0) {
								int value = Integer.parseInt(String.valueOf(strs.get(0)));
								csvData.setSaveConfDirNameRule(value);
								strs.clear();
							}

							// CONF_DIR_NAME_ADDED_TIME
							this.getNodeName(ipNodeList, CONF_DIR_NAME_ADDED_TIME);
							if (strs != null && strs.size() > 0) {
								int value = Integer.parseInt(String.valueOf(strs.get(0)));
								csvData.setSaveConfDirNameAddTime(value);
								strs.clear();
							}

							// CONF_FILE_NAME_RULE
							this.getNodeName(ipNodeList, CONF_FILE_NAME_RULE);
							if (strs != null && strs.size() > 0) {
								int value = Integer.parseInt(String.valueOf(strs.get(0)));
								csvData.setSaveConfFileNameRule(value);
								strs.clear();
							}

							// CONF_FILE_OVERWRITE_RULE
							this.getNodeName(ipNodeList, CONF_FILE_OVERWRITE_RULE);
							if (strs != null && strs.size() > 0) {
								int value = Integer.parseInt(String.valueOf(strs.get(0)));
								csvData.setSaveConfOverWriteRule(value);
								strs.clear();
							}

							// Only records that passed the task-name check reach this point, each
							// with a non-null csvData.
							dataList.add(csvData);
						}
					}
				}
			}
		} catch (IOException e) {
		}
		
		// Copies the collected ArrayList into a new Vector for the caller.
		return new Vector<CreateCSVInformationData>(dataList);

	}

	/**
	 * Builds the document from the given vector: createRoot first, then one csv_creation_data per
	 * entry, then writeData. An empty vector writes just the root.
	 */
	public void writeSACCreCSVObjects(Vector<CreateCSVInformationData> dataList) {
		// Node Create for Config File
		super.createRoot(ROOT);

		String str;
		// Element Add
		int len = dataList.size();
		for (int i = 0; i < len; i++) {
			CreateCSVInformationData csvData = dataList.elementAt(i);
			super.elementAddition(CSV_DATA);

			// The name is lower-cased, so "Daily" is stored as "daily". A caller comparing names
			// after a reload must expect lower case. The task name must be non-null, because
			// toLowerCase is called on it.
			super.textAddition(TASK_NAME, csvData.getTaskName().toLowerCase());

			// Integer fields are written with Integer.toString, the same form parseInt reads back.
			str = Integer.toString(csvData.getExecuteCreateCSV());
			super.textAddition(WHETHER_CREATE_CSV_FILE, str);

			// Path strings are written exactly as the getters return them.
			super.textAddition(PATTERN_FILE_PATH, csvData.getFilePathPattern());

			super.textAddition(CSV_FILE_PATH, csvData.getFilePathCSV());

			str = Integer.toString(csvData.getCreateCSVOverwriteRule());
			super.textAddition(CSV_FILE_OVERWRITE_RULE, str);

			str = Integer.toString(csvData.getSaveConfigTarget());
			super.textAddition(TARGET_SAVED_CONF, str);

			super.textAddition(CONF_DIR_PATH, csvData.getSaveConfigDirPath());

			str = Integer.toString(csvData.getSaveConfDirNameRule());
			super.textAddition(CONF_DIR_NAME_RULE, str);

			str = Integer.toString(csvData.getSaveConfDirNameAddTime());
			super.textAddition(CONF_DIR_NAME_ADDED_TIME, str);

			str = Integer.toString(csvData.getSaveConfFileNameRule());
			super.textAddition(CONF_FILE_NAME_RULE, str);

			str = Integer.toString(csvData.getSaveConfOverWriteRule());
			super.textAddition(CONF_FILE_OVERWRITE_RULE, str);

		}
		// XML File Write
		super.writeData();
	}
}
