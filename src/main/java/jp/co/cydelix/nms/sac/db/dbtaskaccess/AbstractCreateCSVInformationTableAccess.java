/*
 * Manages the create_csv table, which holds one row of CSV-creation and config-saving settings per
 * task name. Subclasses supply the SQL text and index creation; this class runs the table
 * lifecycle (create, drop, clear as drop then create, existence check) and the writes, reads and
 * lookups, binding parameters in a fixed order. Single-item insert and update wrap the item in a
 * list and go through the batch methods, so each write shares the same validation and error
 * mapping. Validation covers the whole list before any statement is prepared, and SQL errors
 * become message-key warnings for duplicates, missing rows or a missing table.
 */
package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * タスクCSV作成情報テーブルにアクセスするクラスです。<br>
 * 
 * @see DataConstraint
 */
public abstract class AbstractCreateCSVInformationTableAccess implements DataConstraint {
	
	/** テーブル名 */
	public static final String TABLE_NAME = "create_csv";
	/** カラム名：タスク名 */
	public static final String TASK_NAME = "taskName";
	/** カラム名：CSV作成を実行するか */
	public static final String EXECUTE_CREATE_CSV = "executeCreateCSV";
	/** カラム名：CSVファイル作成ディレクトリ */
	public static final String FILE_PATH_CSV = "filePathCSV";
	/** カラム名：CSVファイル作成時の上書きルール */
	public static final String CREATE_CSV_OVERWRITE_RULE = "createCSVOverwriteRule";
	/** カラム名：ディレクトリパスの検索対象文字列と置き換え文字列のパターン */
	public static final String FILE_PATH_PATTERN = "filePathPattern";
	/** カラム名：コンフィグ取得の状態を確認する対象 */
	public static final String SAVE_CONFIG_TARGET = "saveConfigTarget";
	/** カラム名：コンフィグ保存ディレクトリ */
	public static final String SAVE_CONFIG_DIR_PATH = "saveConfigDirPath";
	/** カラム名：コンフィグ保存ディレクトリ名ルール */
	public static final String SAVE_CONF_DIR_NAME_RULE = "saveConfDirNameRule";
	/** カラム名：コンフィグ保存ディレクトリ名に日時を付与するか */
	public static final String SAVE_CONF_DIR_NAME_ADD_TIME = "saveConfDirNameAddTime";
	/** カラム名：コンフィグ保存ファイル名ルール */
	public static final String SAVE_CONF_FILE_NAME_RULE = "saveConfFileNameRule";
	/** カラム名：コンフィグ保存時の上書きルール */
	public static final String SAVE_CONF_OVERWRITE_RULE = "saveConfOverwriteRule";
	/** カラム名：予約用int型 */
	public static final String RESERVE_INT1 = "reserveInt1";
	/** カラム名：予約用int型 */
	public static final String RESERVE_INT2 = "reserveInt2";
	/** カラム名：予約用String型 */
	public static final String RESERVE_STRING1 = "reserveString1";
	/** カラム名：予約用String型 */
	public static final String RESERVE_STRING2 = "reserveString2";
	
	/**
	 * 対象のテーブルを作成するクエリを取得します。
	 * 
	 * @return  テーブルを作成するクエリ
	 */
	protected abstract String getCreateTableQuery();
	
	/**
	 * 対象のテーブルを破棄するクエリを取得します。
	 * 
	 * @return  テーブルを破棄するクエリ
	 */
	protected abstract String getDropTableQuery();
	
	/**
	 * 対象のテーブルにデータを登録するクエリを取得します。
	 * 
	 * @return  データを登録するクエリ
	 */
	protected abstract String getInsertQuery();
	
	/**
	 * 対象のテーブルのデータを変更するクエリを取得します。
	 * 
	 * @return  データを変更するクエリ
	 */
	protected abstract String getUpdateQuery();
	
	/**
	 * 対象のテーブルのデータを削除するクエリを取得します。
	 * 
	 * @return  データを削除するクエリ
	 */
	protected abstract String getDeleteQuery();
	
	/**
	 * 対象のテーブルのデータを検索するクエリを取得します。
	 * 
	 * @return  データを検索するクエリ
	 */
	protected abstract String getSearchQuery();
	
	/**
	 * タスク名の存在を確認するクエリを取得します。
	 * 
	 * @return  タスク名の存在を確認するクエリ
	 */
	protected abstract String getExistTaskNameQuery();
	
	/**
	 * インデックスを作成します。
	 * 
	 * @param conn  データベースのコネクション情報
	 * @throws SACException 
	 */
	protected abstract void createIndex(Connection conn) throws SACException;
	
	/**
	 * Package-private, so only code in this package can call it; the table, and through
	 * createTable its indexes, are created only when the table is absent, so an existing table and
	 * its rows are left as they are.
	 */
	void init(Connection conn) throws SACException {
		// テーブルを確認して、存在しないテーブルがあれば新規作成します。
		if(!existTable(conn)) {
			createTable(conn);
		}
	}
	
	/**
	 * CSV作成情報テーブルを作成します。
	 * 
	 * @param conn  データベースのコネクション情報
	 * @throws SACException 
	 */
	public void createTable(Connection conn) throws SACException {
		// The table must exist before createIndex runs, which is why the index step comes second.
		AccessUtilities.createTable(conn, TABLE_NAME, getCreateTableQuery(), "TaskDB.CreCSV.Exist");
		// インデックスを作成します。
		createIndex(conn);
	}
	
	/**
	 * CSV作成情報テーブルを破棄します。
	 * 
	 * @param conn  データベースのコネクション情報
	 * @throws SACException 
	 */
	public void dropTable(Connection conn) throws SACException {
		// Delegates to AccessUtilities with this table's fixed name, the subclass's drop SQL and a
		// message key for it to report with.
		AccessUtilities.dropTable(conn, TABLE_NAME, getDropTableQuery(), "TaskDB.CreCSV.NotExist");
	}
	
	/**
	 * CSV作成情報テーブルを初期化します。
	 * 
	 * @param conn  データベースのコネクション情報
	 * @throws SACException 
	 */
	public void clearTable(Connection conn) throws SACException {
		// テーブル削除
		dropTable(conn);
		// テーブル作成
		createTable(conn);
	}
	
	/**
	 * CSV作成情報テーブルが存在しているかどうかの判定をします。
	 * 
	 * @param conn  データベースのコネクション情報
	 * @return      テーブルが存在する場合 true
	 * @throws SACException 
	 */
	public boolean existTable(Connection conn) throws SACException {
		// Checks by the fixed table name rather than by any query from the subclass.
		return AccessUtilities.existTable(conn, TABLE_NAME);
	}
	
	/**
	 * CSV作成情報データをデータベースに登録します。
	 * データベースにすでに存在するタスク名を含む場合、例外を投げます。
	 * 
	 * @param conn          データベースのコネクション情報
	 * @param csvDataList   登録するCSV作成情報データのリスト
	 * @throws SACException 
	 */
	public void insertAll(Connection conn, List<CreateCSVInformationData> csvDataList) throws SACException {
		
		// Unlike the connection-definition version, an empty list is not skipped: it passes
		// validation, prepares the statement and writes nothing. A null list goes to
		// checkCSVData's error.
		checkCSVData(csvDataList);
		
		PreparedStatement pstmt = null;
		// Holds the task name of the row being written so a duplicate-key error can name the task
		// that clashed.
		String taskName = "";
		
		try {
			// One statement is prepared and reused for every row; rows already written stay
			// written as far as this method is concerned if a later row fails.
			pstmt = conn.prepareStatement(getInsertQuery());
			int len = csvDataList.size();
			for(int i = 0; i < len; i++) {
				CreateCSVInformationData csvData = csvDataList.get(i);
				taskName = csvData.getTaskName();
				int count = 0;
				// Eleven parameters are bound with the task name first; the four reserve columns
				// are never bound, so the insert query must not take them as parameters.
				pstmt.setString(++count, csvData.getTaskName());
				pstmt.setInt(++count, csvData.getExecuteCreateCSV());
				pstmt.setString(++count, csvData.getFilePathCSV());
				pstmt.setInt(++count, csvData.getCreateCSVOverwriteRule());
				pstmt.setString(++count, csvData.getFilePathPattern());
				pstmt.setInt(++count, csvData.getSaveConfigTarget());
				pstmt.setString(++count, csvData.getSaveConfigDirPath());
				pstmt.setInt(++count, csvData.getSaveConfDirNameRule());
				pstmt.setInt(++count, csvData.getSaveConfDirNameAddTime());
				pstmt.setInt(++count, csvData.getSaveConfFileNameRule());
				pstmt.setInt(++count, csvData.getSaveConfOverWriteRule());
				pstmt.executeUpdate();
			}
		} catch (SQLException e) {
			// A duplicate key means the task already has a row; a missing table gets its own
			// warning; any other SQL error is passed on as a database error.
			if(AccessUtilities.sameErrorType(e, ErrorType.DUPLEX_KEY)) {
				AccessUtilities.throwWarning("TaskDB.CreCSV.ExistData", taskName);
			} else if(AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("TaskDB.CreCSV.NotFound");
			} else {
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}
	}
	
	/**
	 * CSV作成情報データをデータベースに登録します。
	 * データベースにすでに存在するタスク名を含む場合、例外を投げます。
	 * 
	 * @param conn      データベースのコネクション情報
	 * @param csvData   	登録するCSV作成情報データ
	 * @throws SACException 
	 */
	public void insert(Connection conn, CreateCSVInformationData csvData) throws SACException {
		
		// Wrapping the single item in a list gives it the same validation and error mapping as
		// insertAll.
		List<CreateCSVInformationData> insertedList = new ArrayList<CreateCSVInformationData>();
		insertedList.add(csvData);
		insertAll(conn, insertedList);
	}
	
	/**
	 * CSV作成情報データをデータベースで変更します。
	 * データベースに存在しないタスク名を含む場合、例外を投げます。
	 * タスク名は変更しません。
	 * 
	 * @param conn              データベースのコネクション情報
	 * @param csvDataList       変更するCSV作成情報データ
	 * @throws SACException 
	 */
	public void updateAll(Connection conn, List<CreateCSVInformationData> csvDataList) throws SACException {
		
		// As in insertAll, a null list is reported and an empty list runs no updates; every item
		// is checked before the statement is prepared.
		checkCSVData(csvDataList);
		
		PreparedStatement pstmt = null;
		
		try {
			pstmt = conn.prepareStatement(getUpdateQuery());
			int len = csvDataList.size();
			for(int i = 0; i < len; i++) {
				CreateCSVInformationData csvData = csvDataList.get(i);
				int count = 0;
				
				// The ten settings are bound in the insert's order, and the task name goes
				// eleventh, so the update query must take it as its last parameter; the task name
				// itself is never changed.
				pstmt.setInt(++count, csvData.getExecuteCreateCSV());
				pstmt.setString(++count, csvData.getFilePathCSV());
				pstmt.setInt(++count, csvData.getCreateCSVOverwriteRule());
				pstmt.setString(++count, csvData.getFilePathPattern());
				pstmt.setInt(++count, csvData.getSaveConfigTarget());
				pstmt.setString(++count, csvData.getSaveConfigDirPath());
				pstmt.setInt(++count, csvData.getSaveConfDirNameRule());
				pstmt.setInt(++count, csvData.getSaveConfDirNameAddTime());
				pstmt.setInt(++count, csvData.getSaveConfFileNameRule());
				pstmt.setInt(++count, csvData.getSaveConfOverWriteRule());
				pstmt.setString(++count, csvData.getTaskName());

				// Zero affected rows means no row has this task name, which is reported as a
				// warning naming the task.
				int result = pstmt.executeUpdate();
				if(result == 0) {
					AccessUtilities.throwWarning("TaskDB.CreCSV.NotExistData", csvData.getTaskName());
				}
			}
		} catch (SQLException e) {
			// No duplicate-key case is handled here, as the task name is not rewritten.
			if(AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("TaskDB.CreCSV.NotFound");
			} else {
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}
	}
	
	/**
	 * CSV作成情報データをデータベースで変更します。
	 * データベースに存在しないタスク名を含む場合、例外を投げます。
	 * タスク名は変更しません。
	 * 
	 * @param conn              データベースのコネクション情報
	 * @param csvData           変更するCSV作成情報データ
	 * @throws SACException 
	 */
	public void update(Connection conn, CreateCSVInformationData csvData) throws SACException {
		
		// Wrapping the single item in a list gives it the same validation and error mapping as
		// updateAll.
		List<CreateCSVInformationData> updatedList = new ArrayList<CreateCSVInformationData>();
		updatedList.add(csvData);
		updateAll(conn, updatedList);
	}
	
	/**
	 * CSV作成情報データをデータベースで削除します。
	 * データベースに存在しないタスク名を削除しようとすると、例外を投げます。
	 * 
	 * @param conn              データベースのコネクション情報
	 * @param taskName          削除するCSV作成情報データのタスク名
	 * @throws SACException 
	 */
	public void delete(Connection conn, String taskName) throws SACException {
		// Passes the task name as the key, plus two message keys: one for a task with no row and
		// one for a missing table; AccessUtilities does the execution and error mapping.
		AccessUtilities.delete(conn, getDeleteQuery(), taskName, 
				"TaskDB.CreCSV.NotExistData", "TaskDB.CreCSV.TableNotFound");
	}
	
	/**
	 * CSV作成情報データをデータベースから取得して返します。
	 * @param conn       データベースコネクション情報
	 * @param taskName   タスク名
	 * @return           CSV作成情報データ
	 * @throws SACException 
	 */
	public CreateCSVInformationData getData(Connection conn, String taskName) throws SACException {
		
		// Stays null when no row matches, so an unknown task returns null rather than a warning,
		// and callers must check for it.
		CreateCSVInformationData csvData = null;
		PreparedStatement pstmt = null;
		ResultSet result = null;
		
		try {
			pstmt = conn.prepareStatement(getSearchQuery());
			pstmt.setString(1, taskName);
			result = pstmt.executeQuery();
			if(result.next()) {
				// The object takes its name from the argument. A SQL NULL in an int column comes
				// back from getInt as 0, which fails the 1 to 3 rule checks if the object is later
				// saved; string columns may come back null. The reserve columns are not read.
				csvData = new CreateCSVInformationData(taskName);
				int execCreateCSV = result.getInt(EXECUTE_CREATE_CSV);
				String filePathCSV = result.getString(FILE_PATH_CSV);
				int csvOverwriteRule = result.getInt(CREATE_CSV_OVERWRITE_RULE);
				String filePathPattern = result.getString(FILE_PATH_PATTERN);
				int saveConfTarget = result.getInt(SAVE_CONFIG_TARGET);
				String saveConfDirPath = result.getString(SAVE_CONFIG_DIR_PATH);
				int saveConfDirNameRule = result.getInt(SAVE_CONF_DIR_NAME_RULE);
				int saveConfDirNameAddTime = result.getInt(SAVE_CONF_DIR_NAME_ADD_TIME);
				int saveConfFileNameRule = result.getInt(SAVE_CONF_FILE_NAME_RULE);
				int saveConfOverwriteRule = result.getInt(SAVE_CONF_OVERWRITE_RULE);
				
				csvData.setExecuteCreateCSV(execCreateCSV);
				csvData.setFilePathCSV(filePathCSV);
				csvData.setCreateCSVOverwriteRule(csvOverwriteRule);
				csvData.setFilePathPattern(filePathPattern);
				csvData.setSaveConfigTarget(saveConfTarget);
				csvData.setSaveConfigDirPath(saveConfDirPath);
				csvData.setSaveConfDirNameRule(saveConfDirNameRule);
				csvData.setSaveConfDirNameAddTime(saveConfDirNameAddTime);
				csvData.setSaveConfFileNameRule(saveConfFileNameRule);
				csvData.setSaveConfOverWriteRule(saveConfOverwriteRule);
			}
		} catch (SQLException e) {
			if(AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("TaskDB.CreCSV.NotFound");
			} else {
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeResultSet(result);
			AccessUtilities.closeStatement(pstmt);
		}
		return csvData;
	}
	
	/**
	 * 指定したタスク名のタスクがデータベースに存在しているかチェックします。
	 * データベースに存在する場合、trueが返ります。
	 * 存在しないタスクの場合、falseが返ります。
	 * 
	 * @param conn      データベースのコネクション情報
	 * @param taskName  調査するタスク名
	 * @return	データベースに存在する場合 true
	 * @throws SACException 
	 */
	public boolean existTaskName(Connection conn, String taskName) throws SACException {
		
		// The name is validated first, so an invalid name is reported before the database is
		// queried.
		AccessUtilities.checkTaskName(taskName);
		
		PreparedStatement pstmt = null;
		ResultSet result = null;
		try {
			pstmt = conn.prepareStatement(getExistTaskNameQuery());
			pstmt.setString(1, taskName);
			result = pstmt.executeQuery();
			// Any returned row counts as existing; a return inside the try block still runs the
			// finally block, so both resources are closed.
			if(!result.next()) {
				return false;
			}
		} catch (SQLException e) {
			if(AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("TaskDB.CreCSV.NotFound");
			} else {
				AccessUtilities.throwDatabaseError(e);
			}
			return false;
		} finally {
			AccessUtilities.closeResultSet(result);
			AccessUtilities.closeStatement(pstmt);
		}
		
		return true;
	}
	
	/**
	 * CSV作成情報リストにおける各項目をチェックし、異常があれば例外をスローします。
	 * 
	 * @param csvDataList	チェックするCSV作成情報リスト
	 * @throws SACException	CSV作成情報リストの不正値を表す例外
	 */
	private static void checkCSVData(List<CreateCSVInformationData> csvDataList) throws SACException {
		
		// A null list is reported as a general error wrapping a NullPointerException, not as a
		// message-key warning.
		if(csvDataList == null) {
			AccessUtilities.throwError(new NullPointerException());
		}
		
		// Items are checked in list order, so the first bad item is the one reported.
		int len = csvDataList.size();
		for(int i = 0; i < len; i++) {
			CreateCSVInformationData csvData = csvDataList.get(i);
			checkCSVData(csvData);
		}
	}
	
	/**
	 * Fields are checked in a fixed order, and the first failing one decides which warning is
	 * raised.
	 */
	private static void checkCSVData(CreateCSVInformationData csvData) throws SACException {
		
		if(csvData == null) {
			AccessUtilities.throwError(new Exception());
		}
		
		// タスク名をチェック
		AccessUtilities.checkTaskName(csvData.getTaskName());
		
		// CSV作成を実行するかをチェック
		int execCreateCSV = csvData.getExecuteCreateCSV();
		// The flag must be exactly 0 or 1; 2 or -1 is rejected.
		if((execCreateCSV != 0) && (execCreateCSV != 1)) {
			AccessUtilities.throwWarning("TaskDB.CreCSV.InvalidCreateFlag");
		}

		// CSVファイル作成ディレクトリをチェック
		String filePathCSV = csvData.getFilePathCSV();
		// A null path passes; only a length over 255 characters is rejected.
		if((filePathCSV != null) && (filePathCSV.length() > 255)) {
			AccessUtilities.throwWarning("TaskDB.CreCSV.CSVFilePath255");
		}
		
		// CSVファイル作成時の上書きルールをチェック
		int csvOverwriteRule = csvData.getCreateCSVOverwriteRule();
		// Only the values 1, 2 and 3 pass; 0 or 4 is rejected.
		if((csvOverwriteRule != 1) && (csvOverwriteRule != 2)
				&& (csvOverwriteRule != 3)) {
			AccessUtilities.throwWarning("TaskDB.CreCSV.CSVOverwriteRule");
		}
		
		// ディレクトリパスの検索対象文字列と置き換え文字列のパターンをチェック
		String filePathPattern = csvData.getFilePathPattern();
		// A null pattern passes; only a length over 255 characters is rejected.
		if((filePathPattern != null) && (filePathPattern.length() > 255)) {
			AccessUtilities.throwWarning("TaskDB.CreCSV.PatternFilePath255");
		}

		// コンフィグ取得の状態を確認する対象をチェック
		int saveConfTarget = csvData.getSaveConfigTarget();
		// Only the values 1, 2 and 3 pass.
		if((saveConfTarget != 1) && (saveConfTarget != 2)
				&& (saveConfTarget != 3)) {
			AccessUtilities.throwWarning("TaskDB.CreCSV.SaveConfTarget");
		}

		// コンフィグ保存ディレクトリをチェック
		String saveConfDirPath = csvData.getSaveConfigDirPath();
		// A null directory passes; only a length over 255 characters is rejected.
		if((saveConfDirPath != null) && (saveConfDirPath.length() > 255)) {
			AccessUtilities.throwWarning("TaskDB.CreCSV.ConfDirPath255");
		}
		
		// コンフィグ保存ディレクトリ名称ルールをチェック
		int saveConfDirNameRule = csvData.getSaveConfDirNameRule();
		// Only 1 or 2 passes here, unlike the three-value rules above; 3 is rejected.
		if((saveConfDirNameRule != 1) && (saveConfDirNameRule != 2)) {
			AccessUtilities.throwWarning("TaskDB.CreCSV.ConfDirNameRule");
		}
		
		// コンフィグ保存ディレクトリ名に日時を付与するかをチェック
		int saveConfDirNameAddTime = csvData.getSaveConfDirNameAddTime();
		// The flag must be exactly 0 or 1.
		if((saveConfDirNameAddTime != 0) && (saveConfDirNameAddTime != 1)) {
			AccessUtilities.throwWarning("TaskDB.CreCSV.ConfDirNameAddTime");
		}

		// コンフィグ保存ファイル名ルールをチェック
		int saveConfFileNameRule = csvData.getSaveConfFileNameRule();
		// Only 1 or 2 passes; 3 is rejected.
		if((saveConfFileNameRule != 1) && (saveConfFileNameRule != 2)) {
			AccessUtilities.throwWarning("TaskDB.CreCSV.ConfFileNameRule");
		}

		// コンフィグ保存時の上書きルールをチェック
		int saveConfOverwriteRule = csvData.getSaveConfOverWriteRule();
		// Only the values 1, 2 and 3 pass; 0, the value getInt gives for a SQL NULL, is rejected.
		if((saveConfOverwriteRule != 1) && (saveConfOverwriteRule != 2)
				&& (saveConfOverwriteRule != 3)) {
			AccessUtilities.throwWarning("TaskDB.CreCSV.ConfOverwriteRule");
		}
	}

}
