/*
 * Reads and writes operation definitions in sac_operation_def.xml. Each operation_define element
 * becomes a SACOperationDefine with a name, a ping_reply number, a license file name and thirteen
 * boolean flags. readSACOperationDefine looks up each child element by name through getNodeName
 * and the shared list from getArray, filling in "", 0 or false when a child is missing.
 * writeSACOperationDefine writes every field of every definition with textAddition after
 * createRoot, then calls writeData.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SACOperationDefineXMLAccess extends SACXMLAccessBase{

	/**
	 * These are the element names shared by reading and writing; renaming one changes the file
	 * format in both directions.
	 */
	static final String ROOT = "operation_defines";
	static final String OPERATION_DEFINE = "operation_define";
	static final String DEFINE_NAME = "define_name";
	static final String PING_REPLY = "ping_reply";

	static final String BEFORE_LOG = "before_log";
	static final String CHECK_VERSION = "check_version";
	static final String DEL_FLASH_FILE = "del_flash_file";
	static final String EXEC_COMPACTION = "exec_compaction";
	static final String EXEC_BACKUP_CONFIG = "exec_backup_config";
	static final String TRANSFER_FILES = "transfer_files";
	static final String CHECK_FILESIZE_AFTER_DOWNLOAD = "check_filesize_after_download";

	static final String ENABLE_REL = "enable_rel";
	static final String ENABLE_FEATURE_LICENSE = "enable_feature_license";
	static final String FEATURE_LICENSE_FILE = "feature_license_file";
	static final String REBOOT_AFTER_DOWNLOAD = "reboot_after_download";

	static final String AFTER_LOG = "after_log";
	static final String COMPARE_LOG = "compare_log";
	static final String EXIT_OPERATION_OCCURE_ERROR = "exit_operation_occure_error";

	public SACOperationDefineXMLAccess() {
		super();
		super.setXMLFileName("sac_operation_def.xml");
	}

	public Vector<SACOperationDefine> readSACOperationDefine(){
		Vector<SACOperationDefine> operationDefines = new Vector<SACOperationDefine>();
		ArrayList<String> array = super.getArray();

		try{
			// When readData returns false, no parsing happens and the empty Vector is returned.
			if ( readData() ){
				NodeList nodeList = super.getNList();

				for(int i=0; i<nodeList.getLength(); i++){
					SACOperationDefine opeDefine = new SACOperationDefine();
					Node node = nodeList.item(i);
					int nType = node.getNodeType();

					if ( (nType == Node.ELEMENT_NODE) && (node.getNodeName().equals(OPERATION_DEFINE)) ){
						NodeList ipNodeList = node.getChildNodes();
						//DefineNameを取得
						getNodeName(ipNodeList, DEFINE_NAME);
						// Each field is found by its element name, so the order of children in the
						// file does not matter. A missing child gives the default, and clear
						// empties the shared list before the next lookup.
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setDefineName(String.valueOf(array.get(0)));
						}else{
							opeDefine.setDefineName("");
						}
						array.clear();

						//PingReplyを取得
						getNodeName(ipNodeList, PING_REPLY);
						if ( (array != null) && (array.size() > 0) ){
							// The text is converted by the base class getIntValueOfObject; a
							// missing ping_reply gives 0.
							opeDefine.setPingReply(super.getIntValueOfObject(array.get(0)));
						}else{
							opeDefine.setPingReply(0);
						}
						array.clear();

						getNodeName(ipNodeList, BEFORE_LOG);
						if ( (array != null) && (array.size() > 0) ){
							// Each flag is true only when its text is "true" in any letter case.
							// For example, "True" gives true, while "1" or a missing element gives
							// false.
							opeDefine.setBeforeLog(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setBeforeLog(false);
						}
						array.clear();

						getNodeName(ipNodeList, CHECK_VERSION);
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setCheckVersion(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setCheckVersion(false);
						}
						array.clear();

						getNodeName(ipNodeList, DEL_FLASH_FILE);
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setDelFlashFile(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setDelFlashFile(false);
						}
						array.clear();

						getNodeName(ipNodeList, EXEC_COMPACTION);
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setExecCompaction(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setExecCompaction(false);
						}
						array.clear();

						getNodeName(ipNodeList, EXEC_BACKUP_CONFIG);
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setExecBackupConfig(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setExecBackupConfig(false);
						}
						array.clear();

						getNodeName(ipNodeList, TRANSFER_FILES);
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setTransferFiles(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setTransferFiles(false);
						}
						array.clear();

						getNodeName(ipNodeList, CHECK_FILESIZE_AFTER_DOWNLOAD);
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setCheckFileSizeAfterDownload(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setCheckFileSizeAfterDownload(false);
						}
						array.clear();

						getNodeName(ipNodeList, ENABLE_REL);
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setEnableRel(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setEnableRel(false);
						}
						array.clear();

						getNodeName(ipNodeList, ENABLE_FEATURE_LICENSE);
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setEnableFeatureLicense(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setEnableFeatureLicense(false);
						}
						array.clear();

						getNodeName(ipNodeList, FEATURE_LICENSE_FILE);
						if ( (array != null) && (array.size() > 0) ){
							// The license file name is kept as text, with "" when it is absent,
							// and is not lowercased or changed.
							opeDefine.setFeatureLicenseFile(String.valueOf(array.get(0)));
						}else{
							opeDefine.setFeatureLicenseFile("");
						}
						array.clear();

						getNodeName(ipNodeList, REBOOT_AFTER_DOWNLOAD);
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setRebootAfterDownload(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setRebootAfterDownload(false);
						}
						array.clear();

						getNodeName(ipNodeList, AFTER_LOG);
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setAfterLog(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setAfterLog(false);
						}
						array.clear();

						getNodeName(ipNodeList, COMPARE_LOG);
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setCompareLog(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setCompareLog(false);
						}
						array.clear();

						getNodeName(ipNodeList, EXIT_OPERATION_OCCURE_ERROR);
						if ( (array != null) && (array.size() > 0) ){
							opeDefine.setExitOperationOccureError(Boolean.valueOf(String.valueOf(array.get(0))));
						}else{
							opeDefine.setExitOperationOccureError(false);
						}
						array.clear();

						// Only named definitions are returned. An element without define_name is
						// read in full but then discarded.
						if ( !(opeDefine.getDefineName().equals("")) ){
							operationDefines.addElement(opeDefine);
						}
					}
				}

				// This return and the one after the catch hand back the same Vector, holding every
				// named definition parsed before any IOException.
				return operationDefines;
			}
		}catch( IOException e ){}


		return operationDefines;
	}

	public void writeSACOperationDefine(Vector<SACOperationDefine> operationDefines){
		this.createRoot(ROOT);

		// textAddition is called for all sixteen fields of every definition, including false flags
		// and empty text, so a later read finds each field.
		for(int n=0; n<operationDefines.size(); n++){
			SACOperationDefine opeDefine = operationDefines.elementAt(n);
			this.elementAddition(OPERATION_DEFINE);
			this.textAddition(DEFINE_NAME, opeDefine.getDefineName());
			// The number is written as decimal text, e.g. 3 becomes "3", for getIntValueOfObject
			// to convert back on read.
			this.textAddition(PING_REPLY, String.valueOf(opeDefine.getPingReply()));
			this.textAddition(BEFORE_LOG, String.valueOf(opeDefine.getBeforeLog()));
			this.textAddition(CHECK_VERSION, String.valueOf(opeDefine.getCheckVersion()));
			this.textAddition(DEL_FLASH_FILE, String.valueOf(opeDefine.getDelFlashFile()));
			this.textAddition(EXEC_COMPACTION, String.valueOf(opeDefine.getExecCompaction()));
			this.textAddition(EXEC_BACKUP_CONFIG, String.valueOf(opeDefine.getExecBackupConfig()));
			this.textAddition(TRANSFER_FILES, String.valueOf(opeDefine.getTransferFiles()));
			this.textAddition(CHECK_FILESIZE_AFTER_DOWNLOAD, String.valueOf(opeDefine.getCheckFileSizeAfterDownload()));
			this.textAddition(ENABLE_REL, String.valueOf(opeDefine.getEnableRel()));
			this.textAddition(ENABLE_FEATURE_LICENSE, String.valueOf(opeDefine.getEnableFeatureLicense()));
			// The license file name is written as stored, without conversion.
			this.textAddition(FEATURE_LICENSE_FILE, opeDefine.getFeatureLicenseFile());
			this.textAddition(REBOOT_AFTER_DOWNLOAD, String.valueOf(opeDefine.getRebootAfterDownload()));
			this.textAddition(AFTER_LOG, String.valueOf(opeDefine.getAfterLog()));
			this.textAddition(COMPARE_LOG, String.valueOf(opeDefine.getCompareLog()));
			this.textAddition(EXIT_OPERATION_OCCURE_ERROR, String.valueOf(opeDefine.getExitOperationOccureError()));
		}

		// writeData runs once after the whole list is added.
		this.writeData();
	}
}
