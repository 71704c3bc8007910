/*
 * Converts between rows of sac_operation_def.csv and SACOperationDefine objects, one object per
 * sixteen-column row. Column 0 is the define name, column 1 an integer and column 11 a file name
 * kept as text; all other columns are true/false flags. readSACOperationDefine parses the rows
 * that getList returns after readData succeeds. writeSACOperationDefine rebuilds rows in the same
 * order, hands them to setList and calls writeData. Both directions share the INDEX_ constants, so
 * moving a column means changing the setter and the getter at the same position.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;

public class SACOperationDefineCSVAccess extends SACCSVAccessBase {

	private static final int INDEX_DEFINE_NAME = 0;
	private static final int INDEX_PING_RETRY = 1;
	private static final int INDEX_BEFORE_LOG = 2;
	private static final int INDEX_CHECK_VERSION = 3;
	private static final int INDEX_DEL_FLASH = 4;
	private static final int INDEX_EXEC_COMPACTION = 5;
	private static final int INDEX_BACKUP_CONFIG = 6;
	private static final int INDEX_TRANSFER_FILES = 7;
	private static final int INDEX_CHECK_FILE_SIZE = 8;
	private static final int INDEX_ENABLE_REL = 9;
	private static final int INDEX_ENABLE_FEATURE = 10;
	private static final int INDEX_FEATURE_FILE = 11;
	private static final int INDEX_REBOOR = 12;
	private static final int INDEX_AFTER_LOG = 13;
	private static final int INDEX_COMPARE_LOG = 14;
	private static final int INDEX_EXIT_OPE_ERROR = 15;
	/**
	 * This is the exact column count a row needs to be converted; shorter or longer rows are
	 * dropped silently.
	 */
	private static final int ELEMENT_SIZE = 16;

	public SACOperationDefineCSVAccess() {

		super();

		//sac_operation_def.csv固定
		super.setCSVFileName("sac_operation_def.csv");
	}

	public Vector<SACOperationDefine> readSACOperationDefine() {

		//リターン情報
		Vector<SACOperationDefine> operationDefines = new Vector<SACOperationDefine>();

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
						SACOperationDefine opeDefine = new SACOperationDefine();

						opeDefine.setDefineName(String.valueOf(row.get(INDEX_DEFINE_NAME)));
						// Integer.parseInt throws NumberFormatException for a cell such as "" or
						// "3.0". It is not caught in this method, so one bad row ends the whole
						// read instead of being skipped.
						opeDefine.setPingReply(Integer.parseInt(String.valueOf(row.get(INDEX_PING_RETRY))));
						// Each flag is true only when its cell reads "true", ignoring case;
						// anything else becomes false.
						opeDefine.setBeforeLog(Boolean.valueOf(String.valueOf(row.get(INDEX_BEFORE_LOG))));
						opeDefine.setCheckVersion(Boolean.valueOf(String.valueOf(row.get(INDEX_CHECK_VERSION))));
						opeDefine.setDelFlashFile(Boolean.valueOf(String.valueOf(row.get(INDEX_DEL_FLASH))));
						opeDefine.setExecCompaction(Boolean.valueOf(String.valueOf(row.get(INDEX_EXEC_COMPACTION))));
						opeDefine.setExecBackupConfig(Boolean.valueOf(String.valueOf(row.get(INDEX_BACKUP_CONFIG))));
						opeDefine.setTransferFiles(Boolean.valueOf(String.valueOf(row.get(INDEX_TRANSFER_FILES))));
						opeDefine.setCheckFileSizeAfterDownload(Boolean.valueOf(String
								.valueOf(row.get(INDEX_CHECK_FILE_SIZE))));
						opeDefine.setEnableRel(Boolean.valueOf(String.valueOf(row.get(INDEX_ENABLE_REL))));
						opeDefine.setEnableFeatureLicense(Boolean.valueOf(String.valueOf((row.get(INDEX_ENABLE_FEATURE)))));
						// The license file name is copied as text without parsing.
						opeDefine.setFeatureLicenseFile(String.valueOf(row.get(INDEX_FEATURE_FILE)));
						opeDefine.setRebootAfterDownload(Boolean.valueOf(String.valueOf(row.get(INDEX_REBOOR))));
						opeDefine.setAfterLog(Boolean.valueOf(String.valueOf(row.get(INDEX_AFTER_LOG))));
						opeDefine.setCompareLog(Boolean.valueOf(String.valueOf(row.get(INDEX_COMPARE_LOG))));
						opeDefine.setExitOperationOccureError(Boolean.valueOf(String.valueOf(row.get(INDEX_EXIT_OPE_ERROR))));

						operationDefines.addElement(opeDefine);
					}
					if (row != null)
						row.clear();
				}

			}

		} else {
			// Null marks a failed readData; callers get an empty Vector when the read succeeded
			// but no row matched.
			operationDefines = null;
		}

		return operationDefines;
	}

	/**
	 * Builds one sixteen-column row per object, in index order, so the output has the shape
	 * readSACOperationDefine accepts.
	 */
	public void writeSACOperationDefine(Vector<SACOperationDefine> operationDefines) {
		//ライン情報
		List<List<String>> list = new ArrayList<List<String>>();

		//データ編集
		for (int n = 0; n < operationDefines.size(); n++) {
			List<String> row = new ArrayList<String>();

			SACOperationDefine opeDefine = operationDefines.elementAt(n);
			row.add(opeDefine.getDefineName());
			// The int goes back to decimal text, e.g. 3 becomes "3", which parseInt reads back
			// unchanged.
			row.add(String.valueOf(opeDefine.getPingReply()));
			row.add(String.valueOf(opeDefine.getBeforeLog()));
			row.add(String.valueOf(opeDefine.getCheckVersion()));
			row.add(String.valueOf(opeDefine.getDelFlashFile()));
			row.add(String.valueOf(opeDefine.getExecCompaction()));
			row.add(String.valueOf(opeDefine.getExecBackupConfig()));
			row.add(String.valueOf(opeDefine.getTransferFiles()));
			row.add(String.valueOf(opeDefine.getCheckFileSizeAfterDownload()));
			row.add(String.valueOf(opeDefine.getEnableRel()));
			row.add(String.valueOf(opeDefine.getEnableFeatureLicense()));
			// Added without String.valueOf, unlike the flags, so the getter's value is stored as
			// is.
			row.add(opeDefine.getFeatureLicenseFile());
			row.add(String.valueOf(opeDefine.getRebootAfterDownload()));
			row.add(String.valueOf(opeDefine.getAfterLog()));
			row.add(String.valueOf(opeDefine.getCompareLog()));
			row.add(String.valueOf(opeDefine.getExitOperationOccureError()));

			list.add(row);
		}

		super.setList(list);

		//ファイル書き込み
		writeData();
	}
}
