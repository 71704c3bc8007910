/*
 * Builds the MySQL SQL text for the file_define table, which holds one row per definition name
 * with a flag, a version, a size and a file name for each transferable file kind. Each overridden
 * hook formats a fixed template with MessageFormat, so the table name and column names come in as
 * arguments and only row values are left as JDBC ? markers. The key column defineName is the
 * primary key, and every single-row query selects by it. The insert, update and create templates
 * must list the seventeen columns in the same order, or values will bind to the wrong columns.
 * debug() prints every generated statement to standard output.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractFileDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * DB file_define表制御クラス.<br>
 * 
 *
 */
public class MysqlFileDefineTableAccess extends
		AbstractFileDefineTableAccess {

	@Override
	protected String getCreateTableQuery() {
		// The placeholders run from {0} (table) through {17}, and the trailing remarks give the
		// column each one becomes. BINARY on the VARCHAR columns makes MySQL compare them
		// case-sensitively, so two definition names that differ only in case are separate keys.
		// Text defaults are written with double quotes; a single quote added to this template
		// would be read by MessageFormat as a quoting character and dropped from the output.
		String formatSQL = "CREATE TABLE {0} ({1} VARCHAR(255) BINARY NOT NULL PRIMARY KEY," +
				"{2} INTEGER DEFAULT 0," +		// transferFirm
				"{3} VARCHAR(255) BINARY DEFAULT \"\"," +		// firmVersion
				"{4} VARCHAR(255) BINARY DEFAULT \"\"," +		// firmSize
				"{5} VARCHAR(255) BINARY DEFAULT \"\"," +		// firmFileName
				"{6} INTEGER DEFAULT 0," +		// transferPatch
				"{7} VARCHAR(255) BINARY DEFAULT \"\"," +		// patchVersion
				"{8} VARCHAR(255) BINARY DEFAULT \"\"," +		// patchSize
				"{9} VARCHAR(255) BINARY DEFAULT \"\"," +		// patchFileName
				"{10} INTEGER DEFAULT 0," +		// transferHelp
				"{11} VARCHAR(255) BINARY DEFAULT \"\"," +		// helpSize
				"{12} VARCHAR(255) BINARY DEFAULT \"\"," +		// helpFileName
				"{13} INTEGER DEFAULT 0," +		// transferConfig
				"{14} VARCHAR(255) BINARY DEFAULT \"\"," +		// configFileName
				"{15} VARCHAR(255) BINARY DEFAULT \"\"," +		// configFileSize
				"{16} INTEGER DEFAULT 0," +		// transferOtherFile
				"{17} VARCHAR(255) BINARY DEFAULT \"\");";		// otherFileList
		// The argument order must match the placeholder numbers above: argument 0 is the table,
		// argument 1 is the key, and the rest follow the column order of the remarks.
		return MessageFormat.format(formatSQL, "file_define", "defineName", "transferFirm", "firmVersion", "firmSize",
				"firmFileName", "transferPatch", "patchVersion", "patchSize", "patchFileName", "transferHelp",
				"helpSize", "helpFileName", "transferConfig", "configFileName", "configFileSize", "transferOtherFile",
				"otherFileList");
	}

	@Override
	protected String getDropTableQuery() {
		// IF EXISTS lets the drop run on a database where the table was never created without
		// raising an SQL error.
		String formatSQL = "DROP TABLE IF EXISTS {0};";
		return MessageFormat.format(formatSQL, "file_define");
	}

	@Override
	protected String getDeleteQuery() {
		String sql = "DELETE FROM {0} WHERE {1}=?;";
		return MessageFormat.format(sql, "file_define","defineName");
	}

	@Override
	protected String getSearchNameListQuery() {
		String sql = "SELECT {0} FROM {1};";
		return MessageFormat.format(sql, "defineName","file_define");
	}

	@Override
	protected String getRowCountQuery() {
		String sql = "SELECT COUNT(*) FROM {0}";
		return MessageFormat.format(sql, "file_define");
	}

	@Override
	protected String getInsertQuery() {
		// Bind order follows the column list: parameter 1 is defineName, 2 is transferFirm, and so
		// on up to 17, otherFileList.
		String sql = "INSERT INTO {0} ({1},{2},{3},{4},{5},{6},{7},{8},{9},{10},{11},{12},{13},{14},{15},{16},{17}) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
		return MessageFormat.format(sql, "file_define", "defineName", "transferFirm", "firmVersion", "firmSize",
				"firmFileName", "transferPatch", "patchVersion", "patchSize", "patchFileName", "transferHelp",
				"helpSize", "helpFileName", "transferConfig", "configFileName", "configFileSize", "transferOtherFile",
				"otherFileList");
	}

	@Override
	protected String getUpdateQuery() {
		// {1} is left out of the SET list and used only in WHERE, so the key is the last
		// parameter. Example: parameters 1 to 16 are transferFirm through otherFileList, and
		// parameter 17 is the defineName of the row to change. A missing name updates zero rows.
		String sql = "UPDATE {0} SET {2}=?,{3}=?,{4}=?,{5}=?,{6}=?,{7}=?,{8}=?,{9}=?,{10}=?,{11}=?,{12}=?,{13}=?,{14}=?,{15}=?,{16}=?,{17}=? WHERE {1}=?;";
		return MessageFormat.format(sql, "file_define", "defineName", "transferFirm", "firmVersion", "firmSize",
				"firmFileName", "transferPatch", "patchVersion", "patchSize", "patchFileName", "transferHelp",
				"helpSize", "helpFileName", "transferConfig", "configFileName", "configFileSize", "transferOtherFile",
				"otherFileList");
	}

	@Override
	protected String getSearchQuery() {
		// Returns every column of the single row whose key matches, or no row if the name is
		// absent.
		String formatSQL = "SELECT * FROM {0} WHERE {1} = ?;";
		return MessageFormat.format(formatSQL, "file_define","defineName");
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
		// toString() and the last one is left without a line break.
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
