/*
 * Loads and saves the log viewer's settings as an XML file in the configuration directory. readXML
 * builds fresh display, export and filter config objects, walks the tree parsed by the base class
 * and fills them from the display and export sections, descending through configuration, db_conf,
 * filter and column. writeXML rebuilds the whole tree from those objects and overwrites the file
 * in Shift_JIS. All readers share one scratch list from getArray: each getNodeName lookup is read
 * from index 0 of that list, which is then cleared before the next lookup. displayConfig and
 * exportConfig must be set, by readXML or the setters, before writeXML runs.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.logdata.DBConfig;
import jp.co.cydelix.nms.sac.logdata.DisplayConfig;
import jp.co.cydelix.nms.sac.logdata.ExportConfig;
import jp.co.cydelix.nms.sac.logdata.LogFilterConfig;

import org.apache.crimson.tree.XmlDocument;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Keeps the display, export and filter settings between a read and a write. The filter settings
 * travel inside the display settings: readXML attaches them and writeXML takes them back out.
 */
public class SACLogViewerXMLAccess extends SACXMLAccessBase {
	/**
	 * Null until readXML or setDisplayConfig runs; writeXML dereferences it on its first line, so
	 * it must be set by then.
	 */
	DisplayConfig displayConfig = null;
	ExportConfig exportConfig = null;
	/**
	 * Filled by readXML's helpers and attached to displayConfig at the end of a successful read;
	 * writeXML replaces it with the object held by displayConfig.
	 */
	LogFilterConfig logFilterConfig = null;
	/**
	 * Used both as the byte encoding of the output writer and as the encoding name handed to the
	 * document writer, so the two stay in step.
	 */
	private String encode = "Shift_JIS";

	/**
	 * Element names shared by the reader and the writer. Changing one changes both the layout
	 * written and the name looked up, so files saved under the old name stop being read.
	 */
	static final String ROOT = "logviewer";
	static final String DISPLAY = "display";
	static final String CONFIGURATION = "configuration";
	static final String LIMIT_ROW_COUNT = "limitRowCount";
	static final String DB_CONF = "db_conf";
	static final String DB = "db";
	static final String NAME = "name";
	static final String VALIDITY = "validity";
	static final String FILTER = "filter";
	static final String ALL_DISPLAY_FLAG = "all_display_flag";
	static final String TASK = "task";
	static final String CHECK = "check";
	static final String IP = "ip";
	static final String MACHINE = "machine";
	static final String USER = "user";
	static final String RESULT = "result";
	static final String ALL = "all";
	static final String ALL_TYPE = "all_type";
	static final String ITEM = "item";
	static final String TYPE = "type";
	static final String TERM = "term";
	static final String START_TIME = "start_time";
	static final String END_TIME = "end_time";
	static final String COLUMN = "column";
	static final String DATE = "date";
	static final String TASK_NAME = "task_name";
	static final String IP_ADDRESS = "ip_address";
	static final String MACHINE_NAME = "machine_name";
	static final String MESSAGE = "message";
	static final String USER_NAME = "user_name";
	static final String PING = "ping";
	static final String BEFORE_LOG = "before_log";
	static final String VERSION = "version";
	static final String FILE_REMOVE = "file_remove";
	static final String CONPACTION = "conpaction";
	static final String BACKUP = "backup";
	static final String TRANSMIT = "transmit";
	static final String SIZE = "size";
	static final String LICENSE = "license";
	static final String REBOOT = "reboot";
	static final String AFTER_LOG = "after_log";
	static final String COMPARE_LOG = "compare_log";
	static final String EXPORT = "export";
	static final String FILE_TYPE = "file_type";
	static final String DETAIL_LOG = "detail_log";
	static final String FILE_NAME = "file_name";

	public SACLogViewerXMLAccess() {
		// The file is logviewer.xml directly under the configuration directory, joined with the
		// file separator from SACCommonInfo.
		super.setXMLFilePath(SACCommonInfo.getConfigDirPath() + SACCommonInfo.FILE_SEPARATOR + "logviewer.xml");
	}

	public DisplayConfig getDisplayConfig() {
		// Returns null before the first readXML or setDisplayConfig call.
		return displayConfig;
	}

	/**
	 * Replacing the display config also replaces the filter config that writeXML writes, because
	 * writeXML takes it from this object.
	 */
	public void setDisplayConfig(DisplayConfig displayConfig) {
		this.displayConfig = displayConfig;
	}

	public ExportConfig getExportConfig() {
		// Returns null before the first readXML or setExportConfig call; writeXML needs it
		// non-null.
		return exportConfig;
	}

	public void setExportConfig(ExportConfig exportConfig) {
		this.exportConfig = exportConfig;
	}

	/**
	 * Discards any earlier objects, including ones given to the setters, and fills new ones from
	 * the file. Values absent from the file keep whatever defaults the constructors give.
	 */
	public void readXML() {
		displayConfig = new DisplayConfig();
		exportConfig = new ExportConfig();
		logFilterConfig = new LogFilterConfig();
		// The same list object is passed to every helper below, and each helper reads
		// getNodeName's result from index 0 of it. Helpers must therefore leave it empty after
		// each lookup.
		ArrayList<String> array = super.getArray();

		try {
			// The tree walk happens only when readData reports success; otherwise the fresh
			// objects stay as constructed, the filter config isn't attached and ok() isn't called.
			// FileNotFoundException and IOException are swallowed with the same outcome, so the
			// caller gets no signal. A NumberFormatException from a malformed number is not caught
			// and propagates to the caller.
			if (readData() == true) {
				NodeList nodeList = super.getNList();
				// Only element nodes named display or export are acted on; whitespace text nodes
				// and other element names are skipped. If display appears twice, the later one's
				// values overwrite the earlier's.
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					int nType = node.getNodeType();

					if (nType == Node.ELEMENT_NODE) {
						if (node.getNodeName().equals(this.DISPLAY) == true) {
							//display
							NodeList displeyNodeList = node.getChildNodes();
							readDisplayElement(displeyNodeList, array);
						} else if (node.getNodeName().equals(this.EXPORT) == true) {
							//export
							NodeList exportNodeList = node.getChildNodes();
							readExportElement(exportNodeList, array);
						}
					}
				}
				// Attaching the filter config after the walk makes it reachable from
				// displayConfig, where writeXML reads it back. It is attached even when the file
				// had no configuration section, in which case it holds only defaults.
				displayConfig.setFilterLogConfig(logFilterConfig);

				// Reached only on the success path; an exception in any helper skips both calls.
				displayConfig.ok();
				exportConfig.ok();
			}
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}

	}

	/**
	 * Dispatches the display section's children by name: configuration goes to
	 * readConfigurationElement, and column sets one display flag per known child.
	 */
	void readDisplayElement(NodeList displayNodeList, ArrayList<String> array) {
		for (int i = 0; i < displayNodeList.getLength(); i++) {
			Node node = displayNodeList.item(i);
			int nType = node.getNodeType();
			if (nType == Node.ELEMENT_NODE) {

				// A second configuration element would run the lookups again, overwrite earlier
				// values and pass its db entries to logFilterConfig as well.
				if (node.getNodeName().equals(this.CONFIGURATION)) {
					//configuration
					NodeList configurationNodeList = node.getChildNodes();
					this.readConfigurationElement(configurationNodeList, array);

				} else if (node.getNodeName().equals(this.COLUMN) == true) {
					NodeList columnNodeList = node.getChildNodes();
					// Every lookup is read from index 0, so the list is emptied first; a leftover
					// entry would otherwise be taken as the date value.
					array.clear();
					getNodeName(columnNodeList, this.DATE);
					if (array.isEmpty() == false) {
						// Boolean.valueOf gives true only for the text "true" in any letter case;
						// "yes" or "1" give false. A missing child leaves the setter uncalled, so
						// the constructor's default stays.
						displayConfig.setDate(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					// Each block below repeats the pattern: look up one child, convert its text,
					// clear. Clearing only on a hit is enough, because a miss leaves the list
					// empty.
					getNodeName(columnNodeList, this.TASK_NAME);
					if (array.isEmpty() == false) {
						displayConfig.setTaskname(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.IP_ADDRESS);
					if (array.isEmpty() == false) {
						displayConfig.setIpAddress(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.MACHINE_NAME);
					if (array.isEmpty() == false) {
						displayConfig.setMachinename(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.MESSAGE);
					if (array.isEmpty() == false) {
						displayConfig.setMessage(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.USER_NAME);
					if (array.isEmpty() == false) {
						displayConfig.setUsername(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.PING);
					if (array.isEmpty() == false) {
						displayConfig.setPing(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.BEFORE_LOG);
					if (array.isEmpty() == false) {
						displayConfig.setBeforeLog(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.VERSION);
					if (array.isEmpty() == false) {
						displayConfig.setVersionCheck(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.FILE_REMOVE);
					if (array.isEmpty() == false) {
						displayConfig.setFileRemove(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.CONPACTION);
					if (array.isEmpty() == false) {
						displayConfig.setCompaction(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.BACKUP);
					if (array.isEmpty() == false) {
						displayConfig.setBackup(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.TRANSMIT);
					if (array.isEmpty() == false) {
						displayConfig.setTransmit(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.SIZE);
					if (array.isEmpty() == false) {
						displayConfig.setSizeCheck(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.LICENSE);
					if (array.isEmpty() == false) {
						displayConfig.setLicense(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.REBOOT);
					if (array.isEmpty() == false) {
						displayConfig.setReboot(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.AFTER_LOG);
					if (array.isEmpty() == false) {
						displayConfig.setAfterLog(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

					getNodeName(columnNodeList, this.COMPARE_LOG);
					if (array.isEmpty() == false) {
						displayConfig.setCompareLog(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}

				}

			}
		}
	}

	/**
	 * Reads three children of the export element; their order in the file doesn't matter, because
	 * each is looked up by name.
	 */
	void readExportElement(NodeList exportNodeList, ArrayList<String> array) {
		array.clear();
		this.getNodeName(exportNodeList, this.FILE_TYPE);
		if (array.isEmpty() == false) {
			// Integer.parseInt turns "2" into 2 but throws NumberFormatException on text such as
			// "csv" or " 2". That ends readXML before ok() is called.
			exportConfig.setFileType(Integer.parseInt(String.valueOf(array.get(0))));
			array.clear();
		}

		this.getNodeName(exportNodeList, this.DETAIL_LOG);
		if (array.isEmpty() == false) {
			exportConfig.setDetailLog(Boolean.valueOf(String.valueOf(array.get(0))));
			array.clear();
		}

		this.getNodeName(exportNodeList, this.FILE_NAME);
		if (array.isEmpty() == false) {
			// The file name text is stored as read, with no trimming or check.
			exportConfig.setFilename(String.valueOf(array.get(0)));
			array.clear();
		}

	}

	void readConfigurationElement(NodeList configNodeList, ArrayList<String> array) {
		// Starts from an empty list so the limit lookup can't pick up a value left over from an
		// earlier lookup.
		array.clear();

		this.getNodeName(configNodeList, this.LIMIT_ROW_COUNT);
		if (array.isEmpty() == false) {
			// Non-numeric text throws NumberFormatException, as with the export file type.
			logFilterConfig.setLimitRowCount(Integer.parseInt(String.valueOf(array.get(0))));
			array.clear();
		}

		// db_conf and filter are tested with separate ifs; a child has one name, so at most one
		// branch runs for it.
		for (int i = 0; i < configNodeList.getLength(); i++) {
			Node node = configNodeList.item(i);


			int nType = node.getNodeType();
			if (nType == Node.ELEMENT_NODE) {
				if (node.getNodeName().equals(this.DB_CONF)) {
					NodeList dbConfNodeList = node.getChildNodes();
					// The shared list is passed on so the db lookups write into and read from the
					// same list.
					this.readDBConfList(dbConfNodeList, array);
				}
				if (node.getNodeName().equals(this.FILTER)) {
					this.getNodeName(configNodeList, this.ALL_DISPLAY_FLAG);
					if (array.isEmpty() == false) {
					    logFilterConfig.setAllDisplayingFlag(Boolean.valueOf(String.valueOf(array.get(0))));
						array.clear();
					}
					NodeList filterNodeList = node.getChildNodes();
					readFilterElement(filterNodeList, array);
				}

			}
		}
	}

	/**
	 * Walks db_conf's children. Each db element yields one DBConfig, handed to logFilterConfig in
	 * document order.
	 */
	void readDBConfList(NodeList dbConfNodeList, ArrayList<String> array) {
		for (int n = 0; n < dbConfNodeList.getLength(); n++) {
			Node dbConfNode = dbConfNodeList.item(n);

			// Text nodes are named "#text", so the name test alone skips whitespace without a
			// node-type check.
			if (dbConfNode.getNodeName().equals(this.DB)) {
				NodeList dbNodeList = dbConfNode.getChildNodes();

				this.getNodeName(dbNodeList, this.NAME);
				// Defaults when a child is missing are an empty name and validity false. For
				// example, <db><validity>true</validity></db> produces DBConfig(true, "").
				String dbName = "";
				boolean validityFlag = false;
				if (array.isEmpty() == false) {
					dbName = String.valueOf(array.get(0));
					array.clear();
				}

				this.getNodeName(dbNodeList, this.VALIDITY);
				if (array.isEmpty() == false) {
					// The Boolean from valueOf is unboxed; the same "true"-only rule applies.
					validityFlag = Boolean.valueOf(String.valueOf(array.get(0)));
					array.clear();
				}

				// A new DBConfig is built per db element, so entries don't share state.
				DBConfig dbConfig = new DBConfig(validityFlag, dbName);
				logFilterConfig.setDBConfig(dbConfig);
			}
		}
	}

	/**
	 * Each recognised child sets its own group of filter fields; unknown names and text nodes
	 * match no branch. If a child repeats, for example two task elements, the later one overwrites
	 * the earlier values.
	 */
	void readFilterElement(NodeList filterNodeList, ArrayList<String> array) {
		for (int n = 0; n < filterNodeList.getLength(); n++) {
			Node nodeFilter = filterNodeList.item(n);
			if (nodeFilter.getNodeName().equals(this.TASK)) {
				NodeList taskNodeList = nodeFilter.getChildNodes();
				// For task, ip, machine and user alike, check carries the flag and name carries
				// the text value.
				this.getNodeName(taskNodeList, this.CHECK);
				if (array.isEmpty() == false) {
					logFilterConfig.setTaskNameFlag(Boolean.valueOf(String.valueOf(array.get(0))));
					array.clear();
				}
				this.getNodeName(taskNodeList, this.NAME);
				if (array.isEmpty() == false) {
					logFilterConfig.setTaskName(String.valueOf(array.get(0)));
					array.clear();
				}
			} else if (nodeFilter.getNodeName().equals(this.IP)) {
				NodeList ipNodeList = nodeFilter.getChildNodes();
				this.getNodeName(ipNodeList, this.CHECK);
				if (array.isEmpty() == false) {
					logFilterConfig.setIpAddressFlag(Boolean.valueOf(String.valueOf(array.get(0))));
					array.clear();
				}
				this.getNodeName(ipNodeList, this.NAME);
				if (array.isEmpty() == false) {
					logFilterConfig.setIpAddress(String.valueOf(array.get(0)));
					array.clear();
				}
			} else if (nodeFilter.getNodeName().equals(this.MACHINE)) {
				NodeList machineNodeList = nodeFilter.getChildNodes();
				this.getNodeName(machineNodeList, this.CHECK);
				if (array.isEmpty() == false) {
					logFilterConfig.setMachineNameFlag(Boolean.valueOf(String.valueOf(array.get(0))));
					array.clear();
				}
				this.getNodeName(machineNodeList, this.NAME);
				if (array.isEmpty() == false) {
					logFilterConfig.setMachineName(String.valueOf(array.get(0)));
					array.clear();
				}
			} else if (nodeFilter.getNodeName().equals(this.USER)) {
				NodeList userNodeList = nodeFilter.getChildNodes();
				this.getNodeName(userNodeList, this.CHECK);
				if (array.isEmpty() == false) {
					logFilterConfig.setUserNameFlag(Boolean.valueOf(String.valueOf(array.get(0))));
					array.clear();
				}
				this.getNodeName(userNodeList, this.NAME);
				if (array.isEmpty() == false) {
					logFilterConfig.setUserName(String.valueOf(array.get(0)));
					array.clear();
				}
			} else if (nodeFilter.getNodeName().equals(this.RESULT)) {
				NodeList resultNodeList = nodeFilter.getChildNodes();
				this.getNodeName(resultNodeList, this.CHECK);
				if (array.isEmpty() == false) {
					logFilterConfig.setResultFlag(Boolean.valueOf(String.valueOf(array.get(0))));
					array.clear();
				}
				// result carries a flag, an all flag and three integer codes. Each code goes
				// through Integer.parseInt, so non-numeric text aborts the read with
				// NumberFormatException.
				this.getNodeName(resultNodeList, this.ALL);
				if (array.isEmpty() == false) {
					logFilterConfig.setResultForAll(Boolean.valueOf(String.valueOf(array.get(0))));
					array.clear();
				}
				this.getNodeName(resultNodeList, this.ALL_TYPE);
				if (array.isEmpty() == false) {
					logFilterConfig.setAllResultType(Integer.parseInt(String.valueOf(array.get(0))));
					array.clear();
				}
				this.getNodeName(resultNodeList, this.ITEM);
				if (array.isEmpty() == false) {
					logFilterConfig.setResultItem(Integer.parseInt(String.valueOf(array.get(0))));
					array.clear();
				}
				this.getNodeName(resultNodeList, this.TYPE);
				if (array.isEmpty() == false) {
					logFilterConfig.setResultType(Integer.parseInt(String.valueOf(array.get(0))));
					array.clear();
				}
			} else if (nodeFilter.getNodeName().equals(this.TERM)) {
				NodeList termNodeList = nodeFilter.getChildNodes();
				this.getNodeName(termNodeList, this.CHECK);
				if (array.isEmpty() == false) {
					logFilterConfig.setTermFlag(Boolean.valueOf(String.valueOf(array.get(0))));
					array.clear();
				}
				this.getNodeName(termNodeList, this.START_TIME);
				if (array.isEmpty() == false) {
					// The times are parsed as long, so the text must be a plain decimal integer
					// with an optional sign, or Long.parseLong throws.
					logFilterConfig.setStartTime(Long.parseLong(String.valueOf(array.get(0))));
					array.clear();
				}
				this.getNodeName(termNodeList, this.END_TIME);
				if (array.isEmpty() == false) {
					logFilterConfig.setEndTime(Long.parseLong(String.valueOf(array.get(0))));
					array.clear();
				}
			}
		}
	}


	/**
	 * Rebuilds the whole file from displayConfig, its attached filter config and exportConfig. If
	 * any of the three is null, a NullPointerException is thrown before anything is written.
	 */
	public void writeXML() {
		// The filter settings written are those held by displayConfig, which need not be the ones
		// the last readXML built.
		logFilterConfig = displayConfig.getFilterLogConfig();

		Element rootEle = null;
		// A new document is built on each call, so anything in the existing file that this class
		// doesn't model is dropped when the file is rewritten.
		XmlDocument xDoc = new XmlDocument();

		rootEle = xDoc.createElement(this.ROOT);
		xDoc.appendChild(rootEle);

		//display
		Element displayElement = xDoc.createElement(this.DISPLAY); //displayタグ
		rootEle.appendChild(displayElement);

		//configuration
		Element configurationElement = xDoc.createElement(this.CONFIGURATION); //configurationタグ
		displayElement.appendChild(configurationElement);

		// limitRowCount is always written, unlike the gated elements below.
		Element textEle = xDoc.createElement(this.LIMIT_ROW_COUNT);
		configurationElement.appendChild(textEle);
		Text txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.getLimitRowCount()));
		textEle.appendChild(txNode);

		// db_conf is always written; an empty list gives an empty db_conf, which readDBConfList
		// reads back as no entries.
		Element dbConf = xDoc.createElement(this.DB_CONF); //db_confタグ
		configurationElement.appendChild(dbConf);
		List<DBConfig> dbConfigList = logFilterConfig.getDBConfigList();
		for (int n = 0; n < dbConfigList.size(); n++) {
			Element dbElement = xDoc.createElement(this.DB); //dbタグ
			dbConf.appendChild(dbElement);

			DBConfig dbConfig = dbConfigList.get(n);

			// Each child element is added only when enableWriteString accepts its text. When it
			// doesn't, the element is left out and a later read keeps that field's default.
			if (enableWriteString(dbConfig.getDBName()) == true) {
				textEle = xDoc.createElement(this.NAME);
				dbElement.appendChild(textEle);
				txNode = xDoc.createTextNode(dbConfig.getDBName());
				textEle.appendChild(txNode);
			}

			if (enableWriteString(String.valueOf(dbConfig.isValidity())) == true) {
				textEle = xDoc.createElement(this.VALIDITY);
				dbElement.appendChild(textEle);
				txNode = xDoc.createTextNode(String.valueOf(dbConfig.isValidity()));
				textEle.appendChild(txNode);
			}
		}

		//filter
		Element filterElement = xDoc.createElement(this.FILTER); //filterタグ
		// The filter groups are written in the order task, ip, machine, user, result, term. The
		// reader matches by name, so this order is not relied on.
		configurationElement.appendChild(filterElement);

		//allDisplayingFlag
		if (enableWriteString(String.valueOf(logFilterConfig.isAllDisplayingFlag())) == true) {
			textEle = xDoc.createElement(this.ALL_DISPLAY_FLAG);
			filterElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.isAllDisplayingFlag()));
			textEle.appendChild(txNode);
		}

		//task
		Element taskElement = xDoc.createElement(this.TASK); //taskタグ
		// Group containers are always written, even when every child is skipped; the reader then
		// finds the group and sets nothing from it.
		filterElement.appendChild(taskElement);
		if (enableWriteString(String.valueOf(String.valueOf(logFilterConfig.isTaskNameFlag()))) == true) {
			textEle = xDoc.createElement(this.CHECK);
			taskElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.isTaskNameFlag()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(logFilterConfig.getTaskName()) == true) {
			textEle = xDoc.createElement(this.NAME);
			taskElement.appendChild(textEle);
			txNode = xDoc.createTextNode(logFilterConfig.getTaskName());
			textEle.appendChild(txNode);
		}

		//ip
		Element ipElement = xDoc.createElement(this.IP); //ipタグ
		filterElement.appendChild(ipElement);
		if (enableWriteString(String.valueOf(logFilterConfig.isIpAddressFlag())) == true) {
			textEle = xDoc.createElement(this.CHECK);
			ipElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.isIpAddressFlag()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(logFilterConfig.getIpAddress()) == true) {
			textEle = xDoc.createElement(this.NAME);
			ipElement.appendChild(textEle);
			txNode = xDoc.createTextNode(logFilterConfig.getIpAddress());
			textEle.appendChild(txNode);
		}

		//machine
		Element machineElement = xDoc.createElement(this.MACHINE); //machineタグ
		filterElement.appendChild(machineElement);
		if (enableWriteString(String.valueOf(logFilterConfig.isMachineNameFlag())) == true) {
			textEle = xDoc.createElement(this.CHECK);
			machineElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.isMachineNameFlag()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(logFilterConfig.getMachineName()) == true) {
			textEle = xDoc.createElement(this.NAME);
			machineElement.appendChild(textEle);
			txNode = xDoc.createTextNode(logFilterConfig.getMachineName());
			textEle.appendChild(txNode);
		}

		//user
		Element userElement = xDoc.createElement(this.USER); //userタグ
		filterElement.appendChild(userElement);
		if (enableWriteString(String.valueOf(logFilterConfig.isUserNameFlag())) == true) {
			textEle = xDoc.createElement(this.CHECK);
			userElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.isUserNameFlag()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(logFilterConfig.getUserName()) == true) {
			textEle = xDoc.createElement(this.NAME);
			userElement.appendChild(textEle);
			txNode = xDoc.createTextNode(logFilterConfig.getUserName());
			textEle.appendChild(txNode);
		}

		//result
		Element resultElement = xDoc.createElement(this.RESULT); //resultタグ
		filterElement.appendChild(resultElement);
		if (enableWriteString(String.valueOf(logFilterConfig.isResultFlag())) == true) {
			textEle = xDoc.createElement(this.CHECK);
			resultElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.isResultFlag()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(logFilterConfig.isResultForAll())) == true) {
			textEle = xDoc.createElement(this.ALL);
			resultElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.isResultForAll()));
			textEle.appendChild(txNode);
		}
		// The integer codes are written in decimal, the form Integer.parseInt reads back.
		if (enableWriteString(String.valueOf(logFilterConfig.getAllResultType())) == true) {
			textEle = xDoc.createElement(this.ALL_TYPE);
			resultElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.getAllResultType()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(logFilterConfig.getResultItem())) == true) {
			textEle = xDoc.createElement(this.ITEM);
			resultElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.getResultItem()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(logFilterConfig.getResultType())) == true) {
			textEle = xDoc.createElement(this.TYPE);
			resultElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.getResultType()));
			textEle.appendChild(txNode);
		}

		//term
		Element termElement = xDoc.createElement(this.TERM); //termタグ
		filterElement.appendChild(termElement);
		if (enableWriteString(String.valueOf(logFilterConfig.isTermFlag())) == true) {
			textEle = xDoc.createElement(this.CHECK);
			termElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.isTermFlag()));
			textEle.appendChild(txNode);
		}
		// The times are written as decimal longs, matching Long.parseLong on read.
		if (enableWriteString(String.valueOf(logFilterConfig.getStartTime())) == true) {
			textEle = xDoc.createElement(this.START_TIME);
			termElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.getStartTime()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(logFilterConfig.getEndTime())) == true) {
			textEle = xDoc.createElement(this.END_TIME);
			termElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(logFilterConfig.getEndTime()));
			textEle.appendChild(txNode);
		}

		//column
		Element columnElement = xDoc.createElement(this.COLUMN); //columnタグ
		// column is appended to display after configuration, so in the file it follows
		// configuration.
		displayElement.appendChild(columnElement);
		if (enableWriteString(String.valueOf(displayConfig.isDate())) == true) {
			textEle = xDoc.createElement(this.DATE);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isDate()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isTaskname())) == true) {
			textEle = xDoc.createElement(this.TASK_NAME);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isTaskname()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isIpAddress())) == true) {
			textEle = xDoc.createElement(this.IP_ADDRESS);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isIpAddress()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isMachinename())) == true) {
			textEle = xDoc.createElement(this.MACHINE_NAME);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isMachinename()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isMessage())) == true) {
			textEle = xDoc.createElement(this.MESSAGE);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isMessage()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isUsername())) == true) {
			textEle = xDoc.createElement(this.USER_NAME);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isUsername()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isPing())) == true) {
			textEle = xDoc.createElement(this.PING);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isPing()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isBeforeLog())) == true) {
			textEle = xDoc.createElement(this.BEFORE_LOG);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isBeforeLog()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isVersionCheck())) == true) {
			textEle = xDoc.createElement(this.VERSION);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isVersionCheck()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isFileRemove())) == true) {
			textEle = xDoc.createElement(this.FILE_REMOVE);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isFileRemove()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isCompaction())) == true) {
			textEle = xDoc.createElement(this.CONPACTION);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isCompaction()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isBackup())) == true) {
			textEle = xDoc.createElement(this.BACKUP);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isBackup()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isTransmit())) == true) {
			textEle = xDoc.createElement(this.TRANSMIT);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isTransmit()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isSizeCheck())) == true) {
			textEle = xDoc.createElement(this.SIZE);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isSizeCheck()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isLicense())) == true) {
			textEle = xDoc.createElement(this.LICENSE);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isLicense()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isReboot())) == true) {
			textEle = xDoc.createElement(this.REBOOT);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isReboot()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isAfterLog())) == true) {
			textEle = xDoc.createElement(this.AFTER_LOG);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isAfterLog()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(displayConfig.isCompareLog())) == true) {
			textEle = xDoc.createElement(this.COMPARE_LOG);
			columnElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(displayConfig.isCompareLog()));
			textEle.appendChild(txNode);
		}

		//export
		Element exportElement = xDoc.createElement(this.EXPORT); //exportタグ
		// export is a sibling of display under the logviewer root, which is where readXML looks
		// for it.
		rootEle.appendChild(exportElement);
		if (enableWriteString(String.valueOf(exportConfig.getFileType())) == true) {
			textEle = xDoc.createElement(this.FILE_TYPE);
			exportElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(exportConfig.getFileType()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(String.valueOf(exportConfig.isDetailLog())) == true) {
			textEle = xDoc.createElement(this.DETAIL_LOG);
			exportElement.appendChild(textEle);
			txNode = xDoc.createTextNode(String.valueOf(exportConfig.isDetailLog()));
			textEle.appendChild(txNode);
		}
		if (enableWriteString(exportConfig.getFilename()) == true) {
			textEle = xDoc.createElement(this.FILE_NAME);
			exportElement.appendChild(textEle);
			txNode = xDoc.createTextNode(exportConfig.getFilename());
			textEle.appendChild(txNode);
		}

		FileOutputStream oStrm = null;
		try {
			// Opening the stream truncates any existing file, so a failure after this point can
			// leave the file empty or partial.
			oStrm = new FileOutputStream(xmlFilePath);
			// An unsupported encoding name throws an IOException here; the finally block still
			// closes oStrm.
			OutputStreamWriter osw = new OutputStreamWriter(oStrm, this.encode);
			BufferedWriter bw = new BufferedWriter(osw);
			// The same encoding name is passed so that the declared encoding matches the bytes the
			// writer produces.
			xDoc.write(bw, this.encode);
			// Flushing the BufferedWriter pushes buffered characters through the encoder into
			// oStrm before the streams are closed.
			bw.flush();
			oStrm.flush();
			// Closing bw also closes the wrapped writer and stream; the later close calls here and
			// in finally repeat a close that a FileOutputStream tolerates.
			bw.close();
			oStrm.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		} finally {
			// Failures are swallowed, so writeXML returns normally even when nothing was saved;
			// this closes the stream whenever it was opened, whatever happened.
			if (oStrm != null) {
				try {
					oStrm.close();
				} catch (IOException e) {
				}
			}
		}
	}

}
