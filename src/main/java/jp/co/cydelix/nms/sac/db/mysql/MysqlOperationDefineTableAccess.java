/*
 * Builds the MySQL SQL text for the operation_define table. Each row holds a definition name as
 * its primary key, fourteen integer step flags and one license file name. Every hook formats a
 * fixed template with MessageFormat, passing the table and column names as arguments, and leaves
 * row values as JDBC ? markers. The create, insert and update templates must keep the sixteen
 * columns in one order, or the bound values will land in the wrong columns. debug() prints each
 * statement to standard output.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractOperationDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * MYSQL用 operation_define表制御クラス.<br>
 * 
 */
public class MysqlOperationDefineTableAccess extends
		AbstractOperationDefineTableAccess {

	@Override
	protected String getCreateTableQuery() {
		// The placeholders run from {0} (table) to {16}, and the trailing remarks name the column
		// each one becomes. All flag columns default to 1 when an insert leaves them out. {12} is
		// the only text column besides the key. The BINARY key compares case-sensitively.
		String strSQL =	"CREATE TABLE {0} ({1} VARCHAR(255) BINARY NOT NULL PRIMARY KEY," +
			"{2} INTEGER DEFAULT 1, " +	// pingReply
			"{3} INTEGER DEFAULT 1," +	// getBeforeLog
			"{4} INTEGER DEFAULT 1," +	// checkFirmwareVersion
			"{5} INTEGER DEFAULT 1," +	// delFlashFile
			"{6} INTEGER DEFAULT 1," +	// execCompaction
			"{7} INTEGER DEFAULT 1," +	// execBackupConfig
			"{8} INTEGER DEFAULT 1," +	// transferFile
			"{9} INTEGER DEFAULT 1," +	// checkFileSizeAfterDownload
			"{10} INTEGER DEFAULT 1," +	// setEnableRel
			"{11} INTEGER DEFAULT 1," +	// setFeatureLicense
			"{12} VARCHAR(255) BINARY DEFAULT \"\"," +	// featureLicenseFile
			"{13} INTEGER DEFAULT 1," +	// rebootAfterDownload
			"{14} INTEGER DEFAULT 1," +	// getAfterLog
			"{15} INTEGER DEFAULT 1," +	// compareLog
			"{16} INTEGER DEFAULT 1);";	// exitOperationOccureError
		// The argument order must match the placeholder numbers: argument 0 is the table, argument
		// 1 is the key, and arguments 2 to 16 follow the remark order above.
		return MessageFormat.format(strSQL, "operation_define", "defineName", "pingReply", "getBeforeLog",
				"checkFirmwareVersion", "delFlashFile", "execCompaction", "execBackupConfig", "transferFile",
				"checkFileSizeAfterDownload", "setEnableRel", "setFeatureLicense", "featureLicenseFile",
				"rebootAfterDownload", "getAfterLog", "compareLog", "exitOperationOccureError");
	}

	@Override
	protected String getDropTableQuery() {
		String formatSQL = "DROP TABLE IF EXISTS {0};";
		return MessageFormat.format(formatSQL, "operation_define");
	}

	@Override
	protected String getDeleteQuery() {
		String sql = "DELETE FROM {0} WHERE {1}=?;";
		return MessageFormat.format(sql, "operation_define","defineName");
	}

	@Override
	protected String getSearchNameListQuery() {
		String sql = "SELECT {0} FROM {1};";
		return MessageFormat.format(sql, "defineName","operation_define");
	}

	@Override
	protected String getRowCountQuery() {
		String sql = "SELECT COUNT(*) FROM {0};";
		return MessageFormat.format(sql, "operation_define");
	}

	@Override
	protected String getInsertQuery() {
		// There are sixteen columns and sixteen markers. Parameter 1 is defineName, parameter 12
		// is featureLicenseFile and parameter 16 is exitOperationOccureError.
		String sql = "INSERT INTO {0} ({1},{2},{3},{4},{5},{6},{7},{8},{9},{10},{11},{12},{13},{14},{15},{16}) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
		return MessageFormat.format(sql, "operation_define", "defineName", "pingReply", "getBeforeLog",
				"checkFirmwareVersion", "delFlashFile", "execCompaction", "execBackupConfig", "transferFile",
				"checkFileSizeAfterDownload", "setEnableRel", "setFeatureLicense", "featureLicenseFile",
				"rebootAfterDownload", "getAfterLog", "compareLog", "exitOperationOccureError");
	}

	@Override
	protected String getUpdateQuery() {
		// The template is split across two string pieces, but {1} still appears only in WHERE. So
		// parameters 1 to 15 are pingReply through exitOperationOccureError, and parameter 16 is
		// the key of the row to change. A missing name updates zero rows.
		String sql = "UPDATE {0} SET {2}=?,{3}=?,{4}=?,{5}=?,{6}=?,{7}=?,{8}=?,{9}=?,{10}=?," +
				"{11}=?,{12}=?,{13}=?,{14}=?,{15}=?,{16}=? WHERE {1}=?;";
		return MessageFormat.format(sql, "operation_define", "defineName", "pingReply", "getBeforeLog",
				"checkFirmwareVersion", "delFlashFile", "execCompaction", "execBackupConfig", "transferFile",
				"checkFileSizeAfterDownload", "setEnableRel", "setFeatureLicense", "featureLicenseFile",
				"rebootAfterDownload", "getAfterLog", "compareLog", "exitOperationOccureError");
	}

	@Override
	protected String getSearchQuery() {
		String formatSQL = "SELECT * FROM {0} WHERE {1} = ?;";
		return MessageFormat.format(formatSQL, "operation_define","defineName");
	}

	/**
	 * DBインデックス作成
	 */
	@Override
	public void createIndex(Connection conn) throws SACException {
		return; //インデックスは作成しない
	}

	/**
	 * （デバッグ用）SQL発行用のログをコマンドプロンプトに出力.<br>
	 */
	void debug() {
		// The separators use print without a newline, so the first one shares a line with
		// toString() and the last one leaves the line open.
		System.out.print("-----------------------------------");
		System.out.println(this.toString());
		System.out.print("CREATE TABLE = ");
		System.out.println(getCreateTableQuery());
		System.out.print("DROP TABLE IF EXISTS = ");
		System.out.println(getDropTableQuery());
		System.out.print("DELETE = ");
		System.out.println(getDeleteQuery());
		System.out.print("SEARCH NAME LIST = ");
		System.out.println(getSearchNameListQuery());
		System.out.print("ROW COUNT = ");
		System.out.println(getRowCountQuery());
		System.out.print("INSERT = ");
		System.out.println(getInsertQuery());
		System.out.print("UPDATE = ");
		System.out.println(getUpdateQuery());
		System.out.print("SEARCH = ");
		System.out.println(getSearchQuery());
		System.out.print("-----------------------------------");
	}
}
