/*
 * Maps operation definitions to and from the operation_define table over JDBC, with subclasses
 * supplying the SQL text. Each definition holds a define name, a ping-reply code, a set of on/off
 * operation flags and a feature-license file path. insertAll and updateAll validate the whole list
 * first, then reuse one prepared statement, binding sixteen parameters per entry through a running
 * counter whose call order fixes each placeholder index. Flags are written as 1 or 0, and
 * getDefine reads them back with getBoolean when it fills a new object from the first matching
 * row. SQL errors are sorted through AccessUtilities into duplicate-key, missing-table and other
 * database errors, and JDBC resources are closed in finally blocks.
 */
package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;

public abstract class AbstractOperationDefineTableAccess extends AbstractDefineTableAccess{

	/**
	 * These values are the column labels getDefine reads from the search result, and DEFINE_NAME
	 * is also the key column returned by getDefineNameColumn.
	 */
	public static final String TABLE_NAME = "operation_define";
	public static final String DEFINE_NAME = "defineName";
	public static final String GET_BEFORE_LOG = "getBeforeLog";
	public static final String CHECK_FIRMWARE_VERSION = "checkFirmwareVersion";
	public static final String DEL_FLASH_FILE = "delFlashFile";
	public static final String EXEC_COMPACTION = "execCompaction";
	public static final String EXEC_BACKUP_CONFIG = "execBackupConfig";
	public static final String TRANSFER_FILE = "transferFile";
	public static final String CHECK_FILE_SIZE_AFTER_DOWNLOAD = "checkFileSizeAfterDownload";
	public static final String SET_ENABLED_REL = "setEnableRel";
	public static final String SET_FEATURE_LICENSE = "setFeatureLicense";
	public static final String FEATURE_LICENSE_FILE = "featureLicenseFile";
	public static final String REBOOT_AFTER_DOWNLOAD = "rebootAfterDownload";
	public static final String GET_AFTER_LOG = "getAfterLog";
	public static final String COMPARE_LOG = "compareLog";
	public static final String EXIT_OPERATION_OCCURE_ERROR = "exitOperationOccureError";
	public static final String PING_REPLY = "pingReply";

	/**
	 * The insert query must take the name first, then the fifteen values in the order insertAll
	 * binds them. The update query takes the same fifteen values with the name as placeholder 16,
	 * and the search query takes only the name.
	 */
	abstract protected String getInsertQuery();
	abstract protected String getUpdateQuery();
	abstract protected String getSearchQuery();

	@Override
	public Type getType() {
		return DefineTableAccess.Type.OPERATION_DEFINE;
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getDefineNameColumn() {
		return DEFINE_NAME;
	}

	@Override
	public SACDefineDataBase getDefaultData() {
		// Builds a new default on each call with every flag off, the ping reply set to
		// PING_YES_REPLY_PING and an empty license path, which passes checkFeatureLicenseFilePath
		// because a length of 0 is within 255.
		SACOperationDefine data = new SACOperationDefine();
		//初期作業定義の作成
		data.setDefineName("Default");
		data.setPingReply(SACOperationDefine.PING_YES_REPLY_PING);
		data.setBeforeLog(false);
		data.setCheckVersion(false);
		data.setDelFlashFile(false);
		data.setExecCompaction(false);
		data.setExecBackupConfig(false);
		data.setTransferFiles(false);
		data.setCheckFileSizeAfterDownload(false);
		data.setEnableRel(false);
		data.setEnableFeatureLicense(false);
		data.setFeatureLicenseFile("");
		data.setRebootAfterDownload(false);
		data.setAfterLog(false);
		data.setCompareLog(false);
		data.setExitOperationOccureError(false);

		return data;
	}

	@Override
	public <T extends SACDefineDataBase> void insertAll(Connection conn,
			List<T> defineDataBaseList) throws SACException {
		// A null or empty list is a no-op, so nothing is validated and no statement is prepared.
		if(defineDataBaseList == null || defineDataBaseList.size() == 0){
			return;
		}

		//作業定義データの検証
		checkDefineData(defineDataBaseList);

		PreparedStatement pstmt = null;
		// Declared outside the loop so the catch block can report the entry being inserted when
		// the error occurred; for entries A, B, C where C already exists, it holds C.
		String defineName = "";

		try{
			pstmt = conn.prepareStatement(getInsertQuery());

			int len = defineDataBaseList.size();
			for(int i = 0 ; i < len ; i ++ ){
				SACOperationDefine defineData =
						(SACOperationDefine)defineDataBaseList.get(i);
				defineName = defineData.getDefineName();
				int count = 0;
				pstmt.setString(++count, defineName);
				// The ping reply is stored as its int code unchanged, and every later value except
				// the license path is a boolean stored as 1 for true and 0 for false.
				pstmt.setInt(++count, defineData.getPingReply());
				pstmt.setInt(++count, (defineData.getBeforeLog()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getCheckVersion()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getDelFlashFile()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getExecCompaction()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getExecBackupConfig()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getTransferFiles()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getCheckFileSizeAfterDownload()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getEnableRel()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getEnableFeatureLicense()) ? 1 : 0);
				// The license path is the only string among the values and sits at placeholder 12;
				// moving any setter shifts every later index, and the insert query would have to
				// change to match.
				pstmt.setString(++count, defineData.getFeatureLicenseFile());
				pstmt.setInt(++count, (defineData.getRebootAfterDownload()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getAfterLog()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getCompareLog()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getExitOperationOccureError()) ? 1 : 0);

				pstmt.executeUpdate();
			}
		} catch(SQLException e){
			// Duplicate keys and a missing table get their own message keys, and any other SQL
			// error goes to the generic database-error path.
			if(AccessUtilities.sameErrorType(e,DataConstraint.ErrorType.DUPLEX_KEY)){
				AccessUtilities.throwWarning("TaskDB.OperDef.ExistData", defineName);
			} else if(AccessUtilities.sameErrorType(e,DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.OperDef.TableNotFound");
			} else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}
	}

	@Override
	public <T extends SACDefineDataBase> void updateAll(Connection conn, List<T> defineDataBaseList)
			throws SACException {
		//作業定義データの検証
		checkDefineData(defineDataBaseList);

		PreparedStatement pstmt = null;

		try{
			pstmt = conn.prepareStatement(getUpdateQuery());

			int len = defineDataBaseList.size();

			for(int i = 0 ; i < len ; i ++ ){
				SACOperationDefine defineData =
						(SACOperationDefine)defineDataBaseList.get(i);
				int count = 0;
				String defineName = defineData.getDefineName();
				// Binds the same fifteen values in the same order as insertAll, but starting at
				// placeholder 1, so each index is one lower than in the insert.
				pstmt.setInt(++count, defineData.getPingReply());
				pstmt.setInt(++count, (defineData.getBeforeLog()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getCheckVersion()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getDelFlashFile()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getExecCompaction()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getExecBackupConfig()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getTransferFiles()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getCheckFileSizeAfterDownload()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getEnableRel()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getEnableFeatureLicense()) ? 1 : 0);
				pstmt.setString(++count, defineData.getFeatureLicenseFile());
				pstmt.setInt(++count, (defineData.getRebootAfterDownload()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getAfterLog()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getCompareLog()) ? 1 : 0);
				pstmt.setInt(++count, (defineData.getExitOperationOccureError()) ? 1 : 0);
				// The define name is bound last, as placeholder 16, after all the values being
				// written.
				pstmt.setString(++count, defineName);

				int result = pstmt.executeUpdate();

				// Zero affected rows means no row has this define name, and that is reported for
				// the entry instead of being skipped.
				if(result == 0){
					AccessUtilities.throwWarning("TaskDB.OperDef.NotExistData",defineName);
				}
			}
		} catch(SQLException e){
			if(AccessUtilities.sameErrorType(e,DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.OperDef.TableNotFound");
			} else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}
	}

	@Override
	public SACDefineDataBase getDefine(Connection conn, String defName) throws SACException {
		SACOperationDefine defineData = null;
		PreparedStatement pstmt = null;
		ResultSet result = null;
		try{
			pstmt = conn.prepareStatement(getSearchQuery());

			pstmt.setString(1, defName);

			result = pstmt.executeQuery();

			//該当データがある場合
			if(result.next()){
				// The object takes the requested name rather than a name read from the row, and
				// only the first row is used.
				defineData = new SACOperationDefine(defName);

				// Columns are read by label, so the column order of the search query does not
				// matter, and flags stored as 1 or 0 come back as booleans through getBoolean.
				int pingReply = result.getInt(PING_REPLY);
				boolean beforeLog = result.getBoolean(GET_BEFORE_LOG);
				boolean checkFirmVersion = result.getBoolean(CHECK_FIRMWARE_VERSION);
				boolean delFlashFile = result.getBoolean(DEL_FLASH_FILE);
				boolean execCompaction = result.getBoolean(EXEC_COMPACTION);
				boolean execBackupConfig = result.getBoolean(EXEC_BACKUP_CONFIG);
				boolean isTransferFiles = result.getBoolean(TRANSFER_FILE);
				boolean isCheckSize = result.getBoolean(CHECK_FILE_SIZE_AFTER_DOWNLOAD);
				boolean isEnableDel = result.getBoolean(SET_ENABLED_REL);
				boolean isFeatureLicense = result.getBoolean(SET_FEATURE_LICENSE);
				String featureLicenseFile = result.getString(FEATURE_LICENSE_FILE);
				boolean isRebootAfterDownload = result.getBoolean(REBOOT_AFTER_DOWNLOAD);
				boolean afterLog = result.getBoolean(GET_AFTER_LOG);
				boolean isCompareLog = result.getBoolean(COMPARE_LOG);
				boolean isExitOperation = result.getBoolean(EXIT_OPERATION_OCCURE_ERROR);

				defineData.setPingReply(pingReply);
				defineData.setBeforeLog(beforeLog);
				defineData.setCheckVersion(checkFirmVersion);
				defineData.setDelFlashFile(delFlashFile);
				defineData.setExecCompaction(execCompaction);
				defineData.setExecBackupConfig(execBackupConfig);
				defineData.setTransferFiles(isTransferFiles);
				defineData.setCheckFileSizeAfterDownload(isCheckSize);
				defineData.setEnableRel(isEnableDel);
				defineData.setEnableFeatureLicense(isFeatureLicense);
				defineData.setFeatureLicenseFile(featureLicenseFile);
				defineData.setRebootAfterDownload(isRebootAfterDownload);
				defineData.setAfterLog(afterLog);
				defineData.setCompareLog(isCompareLog);
				defineData.setExitOperationOccureError(isExitOperation);

			} else{
				AccessUtilities.throwWarning("TaskDB.OperDef.NotFound", defName);
			}

		} catch(SQLException e){
			if(AccessUtilities.sameErrorType(e,DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.OperDef.TableNotFound");
			} else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeResultSet(result);
			AccessUtilities.closeStatement(pstmt);
		}
		// Stays null unless a matching row was read.
		return defineData;
	}

	/**
	 * 作業定義データが有効であることを検証
	 * @param defineDataBaseList 作業定義データのリスト
	 */
	public static <T extends SACDefineDataBase> void checkDefineData(List<T> defineDataBaseList)
			throws SACException {
		if(defineDataBaseList == null){
			AccessUtilities.throwError(new Exception());
		}

		// Every entry is checked before any statement is prepared, so one invalid entry stops the
		// whole batch before any row is written.
		for(SACDefineDataBase data : defineDataBaseList){
			checkDefineData(data);
		}
	}

	/**
	 * 作業定義データが有効データであることを検証
	 * @param defineDataBase 作業定義データ
	 */
	public static void checkDefineData(SACDefineDataBase defineDataBase)
			throws SACException {
		// The type is checked before the cast, so a null or foreign definition goes through
		// throwError instead of raising a ClassCastException.
		checkDefineObject(defineDataBase);
		SACOperationDefine defineData = (SACOperationDefine)defineDataBase;

		checkDefineName(defineData.getDefineName());

		//ライセンスファイルパス
		checkFeatureLicenseFilePath(defineData.getFeatureLicenseFile());
	}

	/**
	 * SACDefineDataBaseが想定する型であるか
	 * @param defineDataBase
	 * @throws SACException
	 */
	public static void checkDefineObject(SACDefineDataBase defineDataBase)
			throws SACException {
		if(defineDataBase == null
				|| !(defineDataBase instanceof SACOperationDefine)){
			AccessUtilities.throwError(new Exception());
		}
	}

	/**
	 * 作業名が有効なデータか
	 * @param defineName 作業定義名
	 * @throws SACException 作業名が無効のデータの場合
	 */
	public static void checkDefineName(String defineName) throws SACException{

		if((defineName == null) || (defineName.length() <= 0)){
			AccessUtilities.throwWarning("TaskDB.OperDef.NotInput");
		}

		// Length is tested before spaces, so a 300-character name that contains a space is
		// reported only as too long.
		if((defineName.length() > 255)){
			AccessUtilities.throwWarning("TaskDB.OperDef.LessThan255");
		} else if(defineName.indexOf(' ') != -1){
			AccessUtilities.throwWarning("TaskDB.OperDef.NameIncludeSpace");
		}
	}

	/**
	 * ライセンスファイルパスが有効なデータか
	 * @param path ライセンスファイルパス
	 * @throws SACException ライセンスファイルパスが無効のデータの場合
	 */
	public static void checkFeatureLicenseFilePath(String path) throws SACException{

		// Null is accepted, and only lengths above 255 are rejected, so 255 characters pass and
		// 256 fail.
		if(path != null){
			if(path.length() > 255){
				AccessUtilities.throwWarning("TaskDB.OperDef.FeatureLicensePath");
			}
		}
	}
}
