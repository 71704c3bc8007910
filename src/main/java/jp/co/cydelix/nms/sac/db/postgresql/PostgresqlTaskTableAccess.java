/*
 * Supplies PostgreSQL statements for the taskinfo table and for per-task tables whose names the
 * caller passes in. taskinfo gives each task name a serial taskid, and rows in a task table are
 * looked up by ipAddress. Per-task table names are always wrapped in double quotes, which makes
 * PostgreSQL match them case-sensitively, so every statement here must quote them the same way.
 * The two index methods execute over the caller's connection and need their tables to exist
 * already.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractTaskTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * タスクテーブルアクセスクラスです。
 *
 */
public class PostgresqlTaskTableAccess extends AbstractTaskTableAccess {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getCreateTaskInfoTableQuery() {
		
		// PostgreSQL fills taskid from a sequence, and taskName is UNIQUE, so inserting a name
		// that already exists fails.
		String query = 
				"CREATE TABLE {0} ({1}" +
				" serial PRIMARY KEY, {2}" +
				" VARCHAR(255) UNIQUE);";
		
		return MessageFormat.format(query, "taskinfo",
				"taskid", "taskName");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDropTaskInfoTableQuery() {
		String query = 
				"DROP TABLE IF EXISTS {0};";
		
		return MessageFormat.format(query, "taskinfo");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getTaskNameInTaskInfoQuery() {
		
		// Looks up the serial id assigned to the name bound as the single parameter.
		String query = "SELECT {0} FROM {1} WHERE {2} = ?;";
		
		return MessageFormat.format(query, "taskid", 
				"taskinfo", "taskName");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getInsertTaskNameInTaskInfoQuery() {
		
		String query = "INSERT INTO {0} ({1}) VALUES (?);";
		
		return MessageFormat.format(query, "taskinfo", 
				"taskName");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDeleteTaskNameInTaskInfoQuery() {
		
		String query = "SELECT {0} FROM {1} WHERE {2} = ?;";
		
		return MessageFormat.format(query, "taskid", 
				"taskinfo", "taskName");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getCreateTableQuery(String tableName) {
		
		// Unlike the MessageFormat patterns elsewhere, this text is appended literally, so DEFAULT
		// '' is written with two quotes, not four.
		String pre = " (";
		String varcharNotNull =" VARCHAR(255) NOT NULL,";
		String varcharDefault =" VARCHAR(255) DEFAULT ''";

		StringBuilder builder = new StringBuilder();
		builder.append("CREATE TABLE ").append("\"").append(tableName)
				.append("\"").append(pre);
		// Nine NOT NULL text columns come first, from taskName to rebootDefineName, and every
		// insert must supply a non-null value for each.
		builder.append("taskName")
							.append(varcharNotNull);
		builder.append("ipAddress")
							.append(varcharNotNull);
		builder.append("operationDefineName")
		                    .append(varcharNotNull);
		builder.append("fileDefineName")
		                    .append(varcharNotNull);
		builder.append("logDefineName")
		                    .append(varcharNotNull);
		
		builder.append("serverDefineName")
		                    .append(varcharNotNull);
		
		builder.append("connectDefineName")
							.append(varcharNotNull);
		builder.append("loginDefineName")
							.append(varcharNotNull);
		builder.append("rebootDefineName")
		                    .append(varcharNotNull);
		
		
		// Only these two columns may be left to their default, an empty string; machineName closes
		// the list with ");".
		builder.append("trapCommunityName")
				.append(varcharDefault).append(",");
		builder.append("machineName")
				.append(varcharDefault).append(");");

		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDropTableQuery(String tableName) {
		
		// With IF EXISTS, dropping a table that is not there is not an error. For example, "t1"
		// gives DROP TABLE IF EXISTS "t1";
		String query = "DROP TABLE IF EXISTS" + " \"{0}\";";
		return MessageFormat.format(query, tableName);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getExistTaskTableQuery() {
		
		// Returns the name itself when a taskinfo row matches, so an empty result means no row
		// holds that name.
		String query = "SELECT {0} FROM {1} WHERE {2} = ?;";
		
		return MessageFormat.format(query, "taskName", 
				"taskinfo", "taskName");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getInsertQuery(String tableName) {

		String comma = ",";

		StringBuilder builder = new StringBuilder();
		builder.append("INSERT INTO ").append("\"").append(tableName)
				.append("\"").append(" (");
		builder.append("taskName").append(comma);
		builder.append("ipAddress").append(comma);
		builder.append("operationDefineName").append(comma);
		builder.append("fileDefineName").append(comma);
		builder.append("logDefineName").append(comma);
		
		builder.append("serverDefineName").append(comma);
		builder.append("connectDefineName").append(comma);
		builder.append("loginDefineName").append(comma);
		builder.append("rebootDefineName").append(comma);
		
		builder.append("trapCommunityName").append(comma);
		// Eleven placeholders, bound in the column order above, with taskName first and
		// machineName last.
		builder.append("machineName").append(") VALUES (?,?,?,?,?,?,?,?,?,?,?);");

		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getUpdateQuery(String tableName) {

		String comma = ",";
		String eq_qu = "=?";

		StringBuilder builder = new StringBuilder();

		builder.append("UPDATE ").append("\"").append(tableName)
				.append("\"").append(" SET ");

		// Nine columns are set, bound as parameters 1 to 9; taskName and ipAddress are left
		// unchanged.
		builder.append("operationDefineName")
					.append(eq_qu).append(comma);
		builder.append("fileDefineName")
					.append(eq_qu).append(comma);
		builder.append("logDefineName")
					.append(eq_qu).append(comma);
		
		builder.append("serverDefineName")
		.append(eq_qu).append(comma);
		
		builder.append("connectDefineName")
					.append(eq_qu).append(comma);
		builder.append("loginDefineName")
					.append(eq_qu).append(comma);
		
		builder.append("rebootDefineName")
		.append(eq_qu).append(comma);
		
		builder.append("trapCommunityName")
					.append(eq_qu).append(comma);
		builder.append("machineName")
					.append(eq_qu);

		// The tenth parameter is the ipAddress that selects the rows to change.
		builder.append(" WHERE ").append("ipAddress")
					.append(eq_qu).append(";");

		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDeleteQuery(String tableName) {

		StringBuilder builder = new StringBuilder();

		builder.append("DELETE FROM ").append("\"").append(tableName)
				.append("\"").append(" WHERE ");
		builder.append("ipAddress").append("=?;");

		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getTaskNameListQuery() {
		
		// Ordering by taskid lists the names in the order their taskinfo rows were given ids.
		String query = "SELECT {0} FROM {1} ORDER BY {2};";
		
		return MessageFormat.format(query, "taskName", 
				"taskinfo", "taskid");
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getSearchNameListQuery(String tableName) {

		StringBuilder queryBuf = new StringBuilder("SELECT ");

		queryBuf.append("ipAddress").append(" FROM ");
		queryBuf.append("\"").append(tableName).append("\";");

		return queryBuf.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getSearchCellDataBasedIpQuery(String tableName, String columnName) {
		
		StringBuilder builder = new StringBuilder();
		
		// columnName is appended as given and unquoted, so PostgreSQL folds it to lower case just
		// as it did for the unquoted columns created above. Bind the ipAddress as the single
		// parameter.
		builder.append("SELECT ").append(columnName).append(" FROM ");
		builder.append("\"").append(tableName).append("\" WHERE ");
		builder.append("ipAddress").append("=?;");
		
		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getSearchQuery(String tableName) {

		StringBuilder queryBuf = new StringBuilder();

		queryBuf.append("SELECT * FROM ").append("\"").append(tableName)
				.append("\"").append(";");

		return queryBuf.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getRowCountQuery(String tableName) {

		StringBuilder buffer = new StringBuilder("SELECT COUNT(*) FROM ");
		
		buffer.append("\"").append(tableName).append("\";");
		
		return buffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getUpdateDefineNameQuery(String tableName, String lineName) {
		
		String eq_qu = "=?";
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("UPDATE ").append("\"").append(tableName).append("\"");
		// The same column appears in both SET and WHERE. Parameter 1 is the new value and
		// parameter 2 the old value it replaces; for example, binding "b" then "a" renames every
		// row's value from "a" to "b".
		builder.append(" SET ").append(lineName).append(eq_qu);
		builder.append(" WHERE ").append(lineName).append(eq_qu).append(";");
		
		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getUpdateIpBasedCommunityQuery(String tableName) {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("UPDATE ").append("\"").append(tableName).append("\"");
		// Parameter 1 is the new ipAddress, and parameter 2 is the trapCommunityName whose rows
		// receive it.
		builder.append(" SET ").append("ipAddress").append("=?");
		builder.append(" WHERE ").append("trapCommunityName").
														append("=?;");
		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getUpdateCommunityBasedIpQuery(String tableName) {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("UPDATE ").append("\"").append(tableName).append("\"");
		// This is the inverse of the previous method: parameter 1 is the new trapCommunityName,
		// and parameter 2 is the ipAddress of the rows to change.
		builder.append(" SET ").append("trapCommunityName").
														append("=?");
		builder.append(" WHERE ").append("ipAddress").
														append("=?;");
		
		return builder.toString();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createTaskInfoIndex(Connection conn) throws SACException {
		
		// {0} is used twice, once for the index name and once for the column, giving CREATE INDEX
		// taskName_idx ON "taskinfo" (taskName); Quoting the lowercase name taskinfo still matches
		// the table created unquoted.
		String query = "CREATE INDEX {0}_idx ON \"{1}\" ({0});";
		
		query = MessageFormat.format(query, "taskName", "taskinfo");
		
		try {
			
			AccessUtilities.outgoing(conn, query);
			
		} catch (SQLException e) {
			AccessUtilities.throwDatabaseError(e);
		}
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createIndex(Connection conn, String tableName) throws SACException {

		String query = "CREATE INDEX idx_{1}_{0} ON \"{1}\" ({0});";

		// For example, tableName "t1" yields idx_t1_ipAddress and idx_t1_trapCommunityName, both
		// on "t1".
		String idx1 = MessageFormat.format(query,
				"ipAddress", tableName);
		String idx2 = MessageFormat.format(query,
				"trapCommunityName", tableName);

		// The second index is attempted only if the first succeeds, and any SQLException goes to
		// throwDatabaseError.
		try {
			AccessUtilities.outgoing(conn, idx1);
			AccessUtilities.outgoing(conn, idx2);
		} catch (SQLException e) {
			AccessUtilities.throwDatabaseError(e);
		}
		
	}
	
	
}
