/*
 * Loads and saves named file-transfer definitions in sac_file_def.xml through the SACXMLAccessBase
 * helpers. readSACFileDefine calls readData, walks the nodes from getNList, and looks up each of
 * the seventeen child elements of every file_define element. Each lookup takes index 0 of the
 * shared list from getArray(), which is cleared before the next lookup. Missing children fall back
 * to 0, false or an empty string, and entries without a define_name are dropped.
 * writeSACFileDefine starts with createRoot, writes the same seventeen children for each entry,
 * and saves with writeData.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACFileDefine;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * File Define Object Control Class
 *
 */
public class SACFileDefineXMLAccess extends SACXMLAccessBase {
	// Static String Declaration Area
	// ROOT Element
	static final String ROOT = "file_defines";
	// Child Element
	static final String FILE_DEFINE = "file_define";
	// children
	static final String DEFINE_NAME = "define_name";
	/**
	 * Shared by the reader and the writer. transfer_firm, transfer_patch and transfer_config hold
	 * integers; transfer_help and transfer_other_file hold booleans; the *_size values are kept as
	 * text.
	 */
	static final String TRANSFER_FIRM = "transfer_firm";
	static final String FIRM_VERSION = "firm_version";
	static final String FIRM_SIZE = "firm_size";
	static final String FIRM_FILE_NAME = "firm_file_name";
	static final String TRANSFER_PATCH = "transfer_patch";
	static final String PATCH_VERSION = "patch_version";
	static final String PATCH_SIZE = "patch_size";
	static final String PATCH_FILE_NAME = "patch_file_name";
	static final String TRANSFER_HELP = "transfer_help";
	static final String HELP_SIZE = "help_size";
	static final String HELP_FILE_NAME = "help_file_name";
	static final String TRANSFER_CONFIG = "transfer_config";
	static final String CONFIG_FILE_NAME = "config_file_name";
	static final String CONFIG_SIZE = "config_size";
	static final String TRANSFER_OTHER_FILE = "transfer_other_file";
	static final String OTHER_FILE_LIST = "other_file_list";
	// Constructor
	public SACFileDefineXMLAccess() {
		// Every readData and writeData through this instance uses this file name.
		super.setXMLFileName("sac_file_def.xml");
	}
	
	/**
	 * Convert File Define to FileDefine Object
	 */
	public Vector<SACFileDefine> readSACFileDefine() {
		// Declare & Initialize Area
		Vector<SACFileDefine> fileDefines = new Vector<SACFileDefine>();
		
		// One list is reused for every lookup. Each field reads index 0 and then clears the list,
		// so a later missing field falls back to its default instead of picking up the previous
		// value.
		ArrayList<String> array = super.getArray();
		try {
			// If readData returns false, an empty vector is returned. An IOException is swallowed
			// by the catch below, and the entries gathered so far are returned.
			if(readData()) {
				NodeList nodeList = super.getNList();
				for (int i = 0; i < nodeList.getLength(); i++) {
					// A fresh object is made for every node, including non-element nodes such as
					// whitespace text, where it is simply discarded.
					SACFileDefine fileDefine = new SACFileDefine();
					Node node = nodeList.item(i);
					int nType = node.getNodeType();
					if (nType == Node.ELEMENT_NODE) {
						if (node.getNodeName().equals(FILE_DEFINE)) {
							NodeList ipNodeList = node.getChildNodes();
							// Element Name: DefineName
							this.getNodeName(ipNodeList, DEFINE_NAME);
							if (array != null && array.size() > 0) {
								fileDefine.setDefineName(String.valueOf(array.get(0)));
							} else {
								fileDefine.setDefineName("");
							}
							array.clear();
							// Element Name: transfer_firm
							this.getNodeName(ipNodeList, TRANSFER_FIRM);
							if (array != null && array.size() > 0) {
								// A present value goes through getIntValueOfObject and the Save
								// setter, which pairs with getTransferFirmSave on write. An absent
								// value is set to 0 through setTransferFirm.
								fileDefine.setTransferFirmSave(this.getIntValueOfObject(array.get(0)));
							} else {
								fileDefine.setTransferFirm(0);
							}
							array.clear();
							// Element Name: FirmVersion
							this.getNodeName(ipNodeList, FIRM_VERSION);
							if (array != null && array.size() > 0) {
								fileDefine.setFirmVersion(String.valueOf(array.get(0)));
							} else {
								fileDefine.setFirmVersion("");
							}
							array.clear();
							// Element Name: FIRM_SIZE
							this.getNodeName(ipNodeList, FIRM_SIZE);
							if (array != null && array.size() > 0) {
								// Sizes are stored as the element's text without parsing, so a
								// value such as "12MB" survives a read and write unchanged.
								fileDefine.setFirmSize(String.valueOf(array.get(0)));
							} else {
								fileDefine.setFirmSize("");
							}
							array.clear();
							// Element Name: FIRM_FILE_NAME
							this.getNodeName(ipNodeList, FIRM_FILE_NAME);
							if (array != null && array.size() > 0) {
								fileDefine.setFirmFileName(String.valueOf(array.get(0)));
							} else {
								fileDefine.setFirmFileName("");
							}
							array.clear();
							// Element Name: TRANSFER_PATCH
							this.getNodeName(ipNodeList, TRANSFER_PATCH);
							if (array != null && array.size() > 0) {
								// Unlike transfer_firm and transfer_config, this field uses the
								// plain setter, and it is written back with getTransferPatch.
								fileDefine.setTransferPatch(this.getIntValueOfObject(array.get(0)));
							} else {
								fileDefine.setTransferPatch(0);
							}
							array.clear();
							// Element Name: PATCH_VERSION
							this.getNodeName(ipNodeList, PATCH_VERSION);
							if (array != null && array.size() > 0) {
								fileDefine.setPatchVersion(String.valueOf(array.get(0)));
							} else {
								fileDefine.setPatchVersion("");
							}
							array.clear();
							// Element Name: PATCH_SIZE
							this.getNodeName(ipNodeList, PATCH_SIZE);
							if (array != null && array.size() > 0) {
								fileDefine.setPatchSize(String.valueOf(array.get(0)));
							} else {
								fileDefine.setPatchSize("");
							}
							array.clear();
							// Element Name: PATCH_FILE_NAME
							this.getNodeName(ipNodeList, PATCH_FILE_NAME);
							if (array != null && array.size() > 0) {
								fileDefine.setPatchFileName(String.valueOf(array.get(0)));
							} else {
								fileDefine.setPatchFileName("");
							}
							array.clear();
							// Element Name: TRANSFER_HELP
							this.getNodeName(ipNodeList, TRANSFER_HELP);
							if (array != null && array.size() > 0) {
								// Boolean.valueOf gives true only for "true" ignoring case. "1",
								// "yes" and a missing element all read as false.
								fileDefine.setTransferHelp(Boolean.valueOf(String.valueOf(array.get(0))));
							} else {
								fileDefine.setTransferHelp(false);
							}
							array.clear();
							// Element Name: HELP_SIZE
							this.getNodeName(ipNodeList, HELP_SIZE);
							if (array != null && array.size() > 0) {
								fileDefine.setHelpSize(String.valueOf(array.get(0)));
							} else {
								fileDefine.setHelpSize("");
							}
							array.clear();
							// Element Name: HELP_FILE_NAME
							this.getNodeName(ipNodeList, HELP_FILE_NAME);
							if (array != null && array.size() > 0) {
								fileDefine.setHelpFileName(String.valueOf(array.get(0)));
							} else {
								fileDefine.setHelpFileName("");
							}
							array.clear();
							// Element Name: TRANSFER_CONFIG
							this.getNodeName(ipNodeList, TRANSFER_CONFIG);
							if (array != null && array.size() > 0) {
								// Like transfer_firm, a present value uses the Save setter, which
								// pairs with getTransferConfigSave on write, while an absent one
								// sets 0 through setTransferConfig.
								fileDefine.setTransferConfigSave(this.getIntValueOfObject(array.get(0)));
							} else {
								fileDefine.setTransferConfig(0);
							}
							array.clear();
							// Element Name: CONFIG_FILE_NAME
							this.getNodeName(ipNodeList, CONFIG_FILE_NAME);
							if (array != null && array.size() > 0) {
								fileDefine.setConfigFileName(String.valueOf(array.get(0)));
							} else {
								fileDefine.setConfigFileName("");
							}
							array.clear();
							// Element Name: CONFIG_SIZE
							this.getNodeName(ipNodeList, CONFIG_SIZE);
							if (array != null && array.size() > 0) {
								fileDefine.setConfigSize(String.valueOf(array.get(0)));
							} else {
								fileDefine.setConfigSize("");
							}
							array.clear();
							// Element Name: TRANSFER_OTHER_FILE
							this.getNodeName(ipNodeList, TRANSFER_OTHER_FILE);
							if (array != null && array.size() > 0) {
								fileDefine.setTransferOtherFile(Boolean.valueOf(String.valueOf(array.get(0))));
							} else {
								fileDefine.setTransferOtherFile(false);
							}
							array.clear();
							// Element Name: OTHER_FILE_LIST
							this.getNodeName(ipNodeList, OTHER_FILE_LIST);
							if (array != null && array.size() > 0) {
								// The whole other_file_list text is kept as one string, exactly as
								// read.
								fileDefine.setOtherFileList(String.valueOf(array.get(0)));
							} else {
								fileDefine.setOtherFileList("");
							}
							array.clear();
							
							// Only keep definitions that have a name
							if (!fileDefine.getDefineName().equals("")) {
								fileDefines.addElement(fileDefine);
							}
						}
					}
				}
				return fileDefines;
			}
		} catch (IOException e) {
			
		}
		return fileDefines;
	}
	/**
	 * createRoot comes first, so each elementAddition and textAddition goes into a new document,
	 * and writeData runs once after the loop. An empty vector writes only the root.
	 */
	public void writeSACFileDefine(Vector<SACFileDefine> fileDefines) {
		// Node Create for Config File
		super.createRoot(ROOT);
		// Element Add
		for (int n = 0; n < fileDefines.size(); n++) {
			SACFileDefine fileDefine = fileDefines.elementAt(n);
			// Children are added right after their file_define. Flags go through String.valueOf,
			// so true becomes "true", which the reader's Boolean.valueOf accepts.
			super.elementAddition(FILE_DEFINE);
			super.textAddition(DEFINE_NAME, fileDefine.getDefineName());
			// The Save getters here and for transfer_config pair with the Save setters the reader
			// uses for those two fields.
			super.textAddition(TRANSFER_FIRM, String.valueOf(fileDefine.getTransferFirmSave()));
			super.textAddition(FIRM_VERSION, fileDefine.getFirmVersion());
			super.textAddition(FIRM_SIZE, fileDefine.getFirmSize());
			super.textAddition(FIRM_FILE_NAME, fileDefine.getFirmFileName());
			super.textAddition(TRANSFER_PATCH, String.valueOf(fileDefine.getTransferPatch()));
			super.textAddition(PATCH_VERSION, fileDefine.getPatchVersion());
			super.textAddition(PATCH_SIZE, fileDefine.getPatchSize());
			super.textAddition(PATCH_FILE_NAME, fileDefine.getPatchFileName());
			super.textAddition(TRANSFER_HELP, String.valueOf(fileDefine.getTransferHelp()));
			super.textAddition(HELP_SIZE, fileDefine.getHelpSize());
			super.textAddition(HELP_FILE_NAME, fileDefine.getHelpFileName());
			super.textAddition(TRANSFER_CONFIG, String.valueOf(fileDefine.getTransferConfigSave()));
			super.textAddition(CONFIG_FILE_NAME, fileDefine.getConfigFileName());
			super.textAddition(CONFIG_SIZE, fileDefine.getConfigSize());
			super.textAddition(TRANSFER_OTHER_FILE, String.valueOf(fileDefine.getTransferOtherFile()));
			super.textAddition(OTHER_FILE_LIST, fileDefine.getOtherFileList());
		}
		// XML File Write
		super.writeData();
	}
}
