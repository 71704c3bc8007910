/*
 * Builds the MySQL SQL text for the login_define table. Each row holds a definition name as its
 * primary key plus a login user name and a password column. Every hook formats a fixed template
 * with MessageFormat, passing the table and column names as arguments, and leaves row values as
 * JDBC ? markers. The only secondary index is declared inside the CREATE statement, because
 * createIndex does nothing for this table.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLoginDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * MYSQL用Default login_define表制御クラス.<br>
 * 
 * 
 */
public class MysqlLoginDefineTableAccess extends
		AbstractLoginDefineTableAccess {

	@Override
	protected String getCreateTableQuery() {
		// {1} appears three times: as the primary key column, in the index name defineName_idx and
		// in its column list. BINARY makes all three columns compare case-sensitively. A single
		// quote added to this template would be taken by MessageFormat as a quoting character.
		String StrSQL = "CREATE TABLE {0} ({1} VARCHAR(255) BINARY NOT NULL PRIMARY KEY,{2} VARCHAR(255) BINARY DEFAULT \"\",{3} VARCHAR(255) BINARY DEFAULT \"\",INDEX {1}_idx ({1}));";
		return MessageFormat.format(StrSQL, "login_define", "defineName", "loginUserName", "loginUserPassword");
	}

	@Override
	protected String getDropTableQuery() {
		String formatSQL = "DROP TABLE IF EXISTS {0};";
		return MessageFormat.format(formatSQL, "login_define");
	}

	@Override
	protected String getDeleteQuery() {
		String sql = "DELETE FROM {0} WHERE {1}=?;";
		return MessageFormat.format(sql, "login_define","defineName");
	}

	@Override
	protected String getSearchNameListQuery() {
		String sql = "SELECT {0} FROM {1};";
		return MessageFormat.format(sql, "defineName","login_define");
	}

	@Override
	protected String getRowCountQuery() {
		String sql = "SELECT COUNT(*) FROM {0};";
		return MessageFormat.format(sql, "login_define");
	}

	@Override
	protected String getInsertQuery() {
		// Bind order is defineName, loginUserName, loginUserPassword.
		String sql = "INSERT INTO {0} ({1},{2},{3}) VALUES (?,?,?);";
		return MessageFormat.format(sql, "login_define", "defineName", "loginUserName", "loginUserPassword");
	}

	@Override
	protected String getUpdateQuery() {
		// The key is bound last. The text becomes UPDATE login_define SET
		// loginUserName=?,loginUserPassword=? WHERE defineName=?; so parameter 3 is the name.
		String sql = "UPDATE {0} SET {2}=?,{3}=? WHERE {1}=?;";
		return MessageFormat.format(sql, "login_define", "defineName", "loginUserName", "loginUserPassword");
	}

	@Override
	protected String getSearchQuery() {
		String formatSQL = "SELECT * FROM {0} WHERE {1} = ?;";
		return MessageFormat.format(formatSQL, "login_define","defineName");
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
		// This prints every generated statement, including the login table layout, to standard
		// output. The separators use print, so they do not end their lines.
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
