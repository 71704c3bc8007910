/*
 * Builds the PostgreSQL statements for the server_define table, one override per base-class query
 * hook, by filling MessageFormat patterns with fixed names. defineName is the primary key and the
 * column every parameterized lookup, update and delete matches on. Address and port are stored as
 * text and protocol as an integer.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractServerDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class PostgresqlServerDefineTableAccess extends AbstractServerDefineTableAccess {
	@Override
	protected String getCreateTableQuery() {

		// After MessageFormat unquoting, each '''' becomes '', so serverAddress and serverPort
		// default to an empty string and serverProtocol defaults to 0.
		String query = "CREATE TABLE {0} ({1} VARCHAR(255) NOT NULL PRIMARY KEY," +
									"{2} VARCHAR(255) DEFAULT '''',"+
									"{3} VARCHAR(255) DEFAULT '''',{4} INTEGER DEFAULT 0);";

		return MessageFormat.format(query, "server_define",
				"defineName", "serverAddress", 
				"serverPort","serverProtocol");
	}

	@Override
	protected String getDropTableQuery() {

		// This is a plain DROP TABLE without IF EXISTS, so PostgreSQL reports an error when the
		// table is absent.
		String query = "DROP TABLE {0};";

		return MessageFormat.format(query, "server_define");
	}

	@Override
	protected String getDeleteQuery() {

		String query = "DELETE FROM {0} WHERE {1}=?;";
		return MessageFormat.format(query, "server_define",
				"defineName");
	}

	@Override
	protected String getSearchNameListQuery() {
		String query = "SELECT {0} FROM {1};";

		return MessageFormat.format(query,
				"defineName", "server_define");
	}

	@Override
	protected String getRowCountQuery() {
		String query = "SELECT COUNT(*) FROM {0};";

		return MessageFormat.format(query, "server_define");
	}

	@Override
	protected String getInsertQuery() {

		// Values bind in column order, defineName first, with one ? per listed column.
		String query = "INSERT INTO {0} ({1},{2},{3},{4})" +
		 " VALUES (?,?,?,?);";

		return MessageFormat.format(query, "server_define", 
				"defineName", "serverAddress", 
				"serverPort", "serverProtocol");
	}

	@Override
	protected String getUpdateQuery() {

		// Four parameters: serverAddress, serverPort and serverProtocol are set in that order,
		// then defineName as the fourth selects the row.
		String query = "UPDATE {0} SET {1}=?,{2}=?,{3}=?" +
		" WHERE {4}=?;";

		return MessageFormat.format(query, "server_define", 
				"serverAddress", "serverPort", 
				"serverProtocol", "defineName");
	}

	@Override
	protected String getSearchQuery() { 
		String query = "SELECT * FROM {0} WHERE {1} = ?;";
		
		return MessageFormat.format(query, "server_define", 
										      "defineName");
	}


	/**
	 * Left empty, so the table keeps only its primary-key index.
	 */
	@Override
	public void createIndex(Connection conn) throws SACException {
		
	}


	// for debug
	void debug() {
		// Dumps each generated statement to standard output between dashed lines without touching
		// the database.
		System.out.print("-----------------------------------");
		System.out.println(toString());
		
		System.out.print("CREATE TABLE = ");
		System.out.println(getCreateTableQuery());
		
		System.out.print("DROP TABLE = ");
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
