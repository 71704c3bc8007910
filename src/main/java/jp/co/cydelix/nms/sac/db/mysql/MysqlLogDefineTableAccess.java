/*
 * Builds the MySQL SQL text for the log_define table. Each row holds a definition name as its
 * primary key plus two integer settings, saveTelnetLog and saveResultLog. Every hook formats a
 * fixed template with MessageFormat, passing the table and column names as arguments, and leaves
 * row values as JDBC ? markers. Single-row queries select by defineName. debug() prints every
 * statement to standard output.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLogDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * MYSQL用Default log_define表制御クラス.<br>
 * 
 *
 */
public class MysqlLogDefineTableAccess extends
		AbstractLogDefineTableAccess {

	@Override
	protected String getCreateTableQuery() {
		// Both settings default to 1 when an insert leaves them out. BINARY makes the key compare
		// case-sensitively, so two names that differ only in case are separate rows.
		String strSQL =	"CREATE TABLE {0} ({1} VARCHAR(255) BINARY NOT NULL PRIMARY KEY," +
				"{2} INTEGER DEFAULT 1," +	// saveTelnetLog
				"{3} INTEGER DEFAULT 1);";	// saveResultLog
		return MessageFormat.format(strSQL, "log_define", "defineName", "saveTelnetLog", "saveResultLog");
	}

	@Override
	protected String getDropTableQuery() {
		String formatSQL = "DROP TABLE IF EXISTS {0};";
		return MessageFormat.format(formatSQL, "log_define");
	}

	@Override
	protected String getDeleteQuery() {
		String sql = "DELETE FROM {0} WHERE {1}=?;";
		return MessageFormat.format(sql, "log_define","defineName");
	}

	@Override
	protected String getSearchNameListQuery() {
		String sql = "SELECT {0} FROM {1};";
		return MessageFormat.format(sql, "defineName","log_define");
	}

	@Override
	protected String getRowCountQuery() {
		String sql = "SELECT COUNT(*) FROM {0};";
		return MessageFormat.format(sql,"log_define");
	}

	@Override
	protected String getInsertQuery() {
		String sql = "INSERT INTO {0} ({1},{2},{3}) VALUES (?,?,?);";
		return MessageFormat.format(sql, "log_define", "defineName", "saveTelnetLog", "saveResultLog");
	}

	@Override
	protected String getUpdateQuery() {
		// The key goes last. For example, the text becomes UPDATE log_define SET
		// saveTelnetLog=?,saveResultLog=? WHERE defineName=?; so parameter 3 is the name and
		// parameters 1 and 2 are the new values.
		String sql = "UPDATE {0} SET {2}=?,{3}=? WHERE {1}=?;";
		return MessageFormat.format(sql, "log_define", "defineName", "saveTelnetLog", "saveResultLog");
	}

	@Override
	protected String getSearchQuery() {
		String formatSQL = "SELECT * FROM {0} WHERE {1} = ?;";
		return MessageFormat.format(formatSQL, "log_define","defineName");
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
		// toString() and the final one ends without a line break.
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
