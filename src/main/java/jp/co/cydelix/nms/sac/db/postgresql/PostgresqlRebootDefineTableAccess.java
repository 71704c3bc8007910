/*
 * Builds the PostgreSQL statements for the reboot_define table, one override per base-class query
 * hook. Each method fills a MessageFormat pattern with fixed table and column names. Statements
 * containing ? leave their values for the caller to bind by position. defineName, the primary key,
 * is the column that delete, update and search match on.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractRebootDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class PostgresqlRebootDefineTableAccess extends AbstractRebootDefineTableAccess {

	@Override
	protected String getCreateTableQuery() {

		// MessageFormat turns each pair of single quotes into one, so '''' comes out as '' and
		// triggerFileName defaults to an empty string. Writing '' here would emit a lone quote and
		// break the SQL.
		String query = "CREATE TABLE {0} ({1} VARCHAR(255) NOT NULL PRIMARY KEY,{2} INTEGER DEFAULT 1," +
								 ""+"{3} VARCHAR(255) DEFAULT '''',{4} INTEGER DEFAULT 1,"+
									"{5} INTEGER DEFAULT 500,{6} INTEGER DEFAULT 2,"+
								 "{7} INTEGER DEFAULT 2);";

		return MessageFormat.format(query, "reboot_define",
				"defineName", "rebootMode", 
				"triggerFileName","checkRebootUsePing",
				"pingInterval","pingTimeout",
				"pingRetryCount");
	}

	@Override
	protected String getDropTableQuery() {

		String query = "DROP TABLE {0};";

		return MessageFormat.format(query, "reboot_define");
	}

	@Override
	protected String getDeleteQuery() {

		String query = "DELETE FROM {0} WHERE {1}=?;";
		return MessageFormat.format(query, "reboot_define",
				"defineName");
	}

	@Override
	protected String getSearchNameListQuery() {
		String query = "SELECT {0} FROM {1};";

		return MessageFormat.format(query,
				"defineName", "reboot_define");
	}

	@Override
	protected String getRowCountQuery() {
		String query = "SELECT COUNT(*) FROM {0};";

		return MessageFormat.format(query, "reboot_define");
	}

	@Override
	protected String getInsertQuery() {

		// Seven columns and seven placeholders, so bind the values in the column order listed
		// below, with defineName first.
		String query = "INSERT INTO {0} ({1},{2},{3},{4},{5},{6},{7})" +
						 " VALUES (?,?,?,?,?,?,?);";

		return MessageFormat.format(query, "reboot_define", 
				"defineName", "rebootMode", 
				"triggerFileName","checkRebootUsePing",
				"pingInterval","pingTimeout",
				"pingRetryCount");
	}
  
	@Override
	protected String getUpdateQuery() {

		// Parameters bind in this order: the six SET values first, then defineName as the seventh
		// for the WHERE key.
		String query = "UPDATE {0} SET {1}=?,{2}=?,{3}=?,{4}=?,{5}=?,{6}=?" +
				       " WHERE {7}=?;";

		return MessageFormat.format(query, "reboot_define", 
				"rebootMode", "triggerFileName",
				"checkRebootUsePing", "pingInterval",
				"pingTimeout", "pingRetryCount", 
				"defineName");
	}

	@Override
	protected String getSearchQuery() { 
		String query = "SELECT * FROM {0} WHERE {1} = ?;";
		
		return MessageFormat.format(query, "reboot_define", 
										      "defineName");
	}

	/**
	 * Left empty, so this table gets no secondary index and keeps only its primary key on
	 * defineName.
	 */
	@Override
	public void createIndex(Connection conn) throws SACException {
	}

	// for debug
	void debug() {
		// Prints every generated statement to standard output between dashed rules, so the text
		// can be inspected. It runs no SQL.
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
