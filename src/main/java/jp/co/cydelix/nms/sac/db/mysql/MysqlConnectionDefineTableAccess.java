/*
 * Builds the MySQL SQL for the connection_define table, which holds one row per named connection
 * definition: a telnet timeout and port, plus three securedelay settings. Each getter returns text
 * with ? placeholders for the caller to bind. No index is added beyond the primary key on
 * defineName. debug prints every generated query for inspection.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractConnectionDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * ＜MySQL別＞
 *
 */
public class MysqlConnectionDefineTableAccess
	extends AbstractConnectionDefineTableAccess {


	// ===========================================================
	// オーバーライドメソッド
	// ===========================================================
	@Override
	protected String getCreateTableQuery() {

		// テーブル作成クエリ
		String format =
			"CREATE TABLE {0} ({1} VARCHAR(255) BINARY NOT NULL PRIMARY KEY," +
			"{2} INTEGER DEFAULT 500,{3} INTEGER DEFAULT 23," +
			"{4} INTEGER DEFAULT 0,{5} INTEGER DEFAULT 500," +
			"{6} VARCHAR(255) BINARY DEFAULT \"\");";

		// A plain CREATE TABLE, without IF NOT EXISTS, fails with MySQL error 1050 when the table
		// already exists. BINARY makes defineName compare byte by byte, so names that differ only
		// in letter case are separate keys. Defaults: timeout 500, port 23, securedelay 0,
		// interval 500, and an empty value.
		return MessageFormat.format(format,
			"connection_define",
			"defineName",
			"telnetTimeout",
			"telnetPortNum",
			"securedelay",
			"securedelayInterval",
			"securedelayValue");
	}

	@Override
	protected String getDropTableQuery() {

		// DROP TABLE IF EXISTS クエリ
		String format =
			"DROP TABLE IF EXISTS {0};";

		return MessageFormat.format(format,
				"connection_define");
	}

	@Override
	protected String getDeleteQuery() {

		String format =
			"DELETE FROM {0} WHERE {1}=?;";
		return MessageFormat.format(
			format,
			"connection_define",
			"defineName");
	}

	@Override
	protected String getSearchNameListQuery() {

		String format =
			"SELECT {0} FROM {1};";
		return MessageFormat.format(
				format,
				"defineName",
				"connection_define");
	}

	@Override
	protected String getRowCountQuery() {

		String format =
			"SELECT COUNT(*) FROM {0};";
		return MessageFormat.format(
			format,
			"connection_define");
	}

	@Override
	protected String getInsertQuery() {

		String format =
			"INSERT INTO {0} ({1},{2},{3},{4},{5},{6}) " +
			"VALUES (?,?,?,?,?,?);";

		// Placeholders bind in column order, with defineName first.
		return MessageFormat.format(format,
			"connection_define",
			"defineName",
			"telnetTimeout",
			"telnetPortNum",
			"securedelay",
			"securedelayInterval",
			"securedelayValue");
	}

	@Override
	protected String getUpdateQuery() {

		String format =
			"UPDATE {0} SET {1}=?,{2}=?,{3}=?,{4}=?,{5}=? " +
			"WHERE {6}=?;";

		// Placeholder order differs from the insert: the five settings come first, and defineName
		// is the sixth, in the WHERE clause.
		return MessageFormat.format(format,
			"connection_define",
			"telnetTimeout",
			"telnetPortNum",
			"securedelay",
			"securedelayInterval",
			"securedelayValue",
			"defineName");
	}

	@Override
	protected String getSearchQuery() {

		String format =
			"SELECT * FROM {0} WHERE {1} = ?;";

		return MessageFormat.format(
			format,
			"connection_define",
			"defineName");
	}


	// ===========================================================
	// 基本クラス抽象メソッドの実装
	// ===========================================================
	@Override
	public void createIndex(Connection conn) throws SACException {
		// 必要ないので処理なし
	}


	// デバグ用
	void debug() {
		// Writes each generated query to standard output on its own labelled line, between
		// separator lines.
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
