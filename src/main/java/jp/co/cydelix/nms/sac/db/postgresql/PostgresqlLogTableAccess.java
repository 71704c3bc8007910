/*
 * Builds the PostgreSQL statements that AbstractLogTableAccess runs against the execution log
 * table: creating and dropping it, inserting, counting and the log viewer's searches.
 * INSERT_COLUMNS drives the CREATE TABLE, the INSERT and the detail SELECT, so all three list the
 * columns in one order. Search text is assembled from the flags of a LogFilterConfig, with
 * placeholders left for the caller to bind, while ids and result codes are written in as numbers.
 * CREATE TABLE makes no index; createIndex adds the three filter indexes with separate statements
 * on the given connection.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.dblogaccess.AbstractLogTableAccess;
import jp.co.cydelix.nms.sac.logdata.LogFilterConfig;
import jp.co.cydelix.nms.sac.logdata.SACLogObjectInterface;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Postgresql使用時の実行ログ(log)テーブルアクセスクラス.
 */
public class PostgresqlLogTableAccess extends AbstractLogTableAccess
{

	/** Columns after id, in the placeholder order of AbstractLogTableAccess.insert(). */
	private static final String[] INSERT_COLUMNS = {
		RECEIVED_TIME, TASK_NAME, IP_ADDRESS, MESSAGE,
		CHECK_PING_REPLY, GET_BEFORE_LOG_RESULT, CHECK_VERSION_RESULT, DELETE_FILE_ON_FLUSH_RESULT,
		EXEC_COMPACTION_RESULT, BACK_UP_CONFIG_RESULT, EXEC_TRANSFER_RESULT, CHECK_FILE_SIZE_RESULT,
		SET_LICENSE_RESULT, EXEC_REBOOT_RESULT, GET_AFTER_LOG_RESULT, COMPARE_LOG_RESULT,
		TELNET_LOG, USER_NAME, OPERATION_DEFINE, FILE_DEFINE, LOG_DEFINE, SERVER_DEFINE,
		CONNECTION_DEFINE, LOGIN_DEFINE, REBOOT_DEFINE, VENDER_NAME, PRODUCT_NAME, MACHINE_NAME,
		TRAP_COMMUNITY_NAME, SETUP_CONFIG, BACKUP_CONFIG };

	/** Columns the log viewer list reads (no telnet log and no configs). */
	private static final String LIST_COLUMNS = "id,receivedTime,taskName,ipAddress,message,"
		+ "checkPingReply,getBeforeLogResult,checkVersionResult,deleteFileOnFlushResult,"
		+ "execCompactionResult,backupConfigResult,execTransferResult,checkFileSizeResult,"
		+ "setLicenseResult,execRebootResult,getAfterLogResult,compareLogResult,username,machineName";

	@Override
	protected String getCreateTableQuery()
	{
		// Identifiers are unquoted, so PostgreSQL folds them to lower case; the table gets
		// receivedtime rather than receivedTime, and the searches still match because they are
		// unquoted too.
		StringBuilder query = new StringBuilder("CREATE TABLE ").append(TABLE_NAME).append(" (");
		query.append(ID).append(" serial PRIMARY KEY");
		for (String column : INSERT_COLUMNS) {
			// Each column is preceded by a comma after the serial id, so no trailing comma has to
			// be removed before the closing parenthesis.
			query.append(',').append(column);
			// Result codes become INTEGER, the long free text (message, telnet log, configs)
			// becomes TEXT without a length limit, and every other column becomes VARCHAR(255).
			if (column.equals(RECEIVED_TIME)) {
				query.append(" TIMESTAMP");
			} else if (column.endsWith("Result") || column.equals(CHECK_PING_REPLY)) {
				query.append(" INTEGER");
			} else if (column.equals(MESSAGE) || column.equals(TELNET_LOG)
					|| column.equals(SETUP_CONFIG) || column.equals(BACKUP_CONFIG)) {
				query.append(" TEXT");
			} else {
				query.append(" VARCHAR(255)");
			}
		}
		return query.append(");").toString();
	}

	@Override
	protected String getDropTableQuery()
	{
		// IF EXISTS lets the drop succeed when the table was never created.
		return MessageFormat.format("DROP TABLE IF EXISTS {0};", TABLE_NAME);
	}

	@Override
	protected String getInsertQuery()
	{
		// id is not named, so the serial column takes its next value; each listed column gets one
		// ? at the same position, e.g. a, b, c give (a,b,c) VALUES (?,?,?).
		StringBuilder query = new StringBuilder("INSERT INTO ").append(TABLE_NAME).append(" (");
		StringBuilder values = new StringBuilder();
		for (int i = 0; i < INSERT_COLUMNS.length; i++) {
			query.append(i == 0 ? "" : ",").append(INSERT_COLUMNS[i]);
			values.append(i == 0 ? "?" : ",?");
		}
		return query.append(") VALUES (").append(values).append(");").toString();
	}

	@Override
	protected String getRowCountQuery()
	{
		return MessageFormat.format("SELECT COUNT(*) FROM {0};", TABLE_NAME);
	}

	/**
	 * Placeholders follow setSearchFilterForStatement: start and end time, task name, IP address,
	 * machine name, user name, then the unmatched-device message. When useTime is set (the first
	 * database searched), the rows go on from LogFilterConfig.getID(): upwards when reading
	 * forward, downwards (newest first) when reading back.
	 */
	@Override
	protected String getSearchLogQuery(LogFilterConfig lfc, boolean useTime, int limitCount)
	{
		StringBuilder where = new StringBuilder();
		// When isAllDisplayingFlag is set, all filter clauses are skipped and only the id bound
		// below can narrow the rows.
		boolean filter = !lfc.isAllDisplayingFlag();
		if (filter && lfc.isTermFlag()) {
			where.append(" AND receivedTime>=? AND receivedTime<=?");
		}
		if (filter && lfc.isTaskNameFlag()) {
			where.append(" AND taskName=?");
		}
		if (filter && lfc.isIpAddressFlag()) {
			where.append(" AND ipAddress=?");
		}
		if (filter && lfc.isMachineNameFlag()) {
			where.append(" AND machineName=?");
		}
		if (filter && lfc.isUserNameFlag()) {
			where.append(" AND username=?");
		}
		// A result filter matches either the overall result of the row or one step; a step item
		// that getColumnName does not map adds no clause, and the type is written inline rather
		// than bound.
		if (filter && lfc.isResultFlag()) {
			if (lfc.isResultForAll()) {
				appendAllResultType(where.append(" AND "), lfc.getAllResultType());
			} else if (getColumnName(lfc.getResultItem()) != null) {
				where.append(" AND ").append(getColumnName(lfc.getResultItem()))
					.append('=').append(lfc.getResultType());
			}
		}
		if (useTime) {
			where.append(" AND id").append(lfc.isNextFlag() ? ">=" : "<=").append(lfc.getID());
		}
		StringBuilder query = new StringBuilder("SELECT ").append(LIST_COLUMNS)
			.append(" FROM ").append(TABLE_NAME);
		if (where.length() > 0) {
			// Each clause begins with " AND", so removing the first four characters turns " AND
			// taskName=?" into " WHERE taskName=?"; with no clause, the query has no WHERE.
			query.append(" WHERE").append(where.substring(" AND".length()));
		}
		// The id order follows the reading direction, so LIMIT keeps the first limitCount rows in
		// that direction.
		query.append(" ORDER BY id ").append(lfc.isNextFlag() ? "ASC" : "DESC");
		return query.append(" LIMIT ").append(limitCount).append(';').toString();
	}

	/**
	 * Overall result of a row: unmatched device name by its message (one placeholder), not
	 * executed when every step is, success when a step succeeded and none failed or warned, and
	 * any other type when one step has it.
	 */
	@Override
	protected StringBuilder appendAllResultType(StringBuilder sb, int type)
	{
		// This is the only type that leaves a placeholder; every other type writes its codes
		// straight into the SQL.
		if (type == SACLogObjectInterface.UNMATCH_DEVICE_NAME) {
			return sb.append("message=?");
		}
		// With step columns a and b and a type T, the text is (a=T OR b=T), or (a=T AND b=T) when
		// T is UNEXECUTE.
		String join = (type == SACLogObjectInterface.UNEXECUTE) ? " AND " : " OR ";
		sb.append('(');
		// Items are numbered from 0 and read until getColumnName returns null, so the step columns
		// come from that mapping, not from INSERT_COLUMNS.
		for (int item = 0; getColumnName(item) != null; item++) {
			String column = getColumnName(item);
			if (type == SACLogObjectInterface.EXECUTE_SUCCESS) {
				sb.append(item == 0 ? "(" : " AND ").append(column).append(" NOT IN (")
					.append(SACLogObjectInterface.EXECUTE_FAILED).append(',')
					.append(SACLogObjectInterface.WARNING).append(')');
			} else {
				sb.append(item == 0 ? "" : join).append(column).append('=').append(type);
			}
		}
		// For success, the text becomes ((a NOT IN (F,W) AND b NOT IN (F,W)) AND S IN (a,b)), with
		// F, W and S the failed, warning and success codes: no step failed or warned, and at least
		// one step succeeded.
		if (type == SACLogObjectInterface.EXECUTE_SUCCESS) {
			sb.append(") AND ").append(SACLogObjectInterface.EXECUTE_SUCCESS).append(" IN (");
			for (int item = 0; getColumnName(item) != null; item++) {
				sb.append(item == 0 ? "" : ",").append(getColumnName(item));
			}
			sb.append(')');
		}
		return sb.append(')');
	}

	@Override
	protected String getSearchTelnetLogQuery()
	{
		// The telnet log is fetched by row id on its own, since LIST_COLUMNS leaves it out of the
		// list.
		return MessageFormat.format("SELECT {0} FROM {1} WHERE {2}=?;", TELNET_LOG, TABLE_NAME, ID);
	}

	@Override
	protected String getSearchDBInformationQuery()
	{
		// Returns the newest and then the oldest received time in one row; both are SQL NULL when
		// the table is empty.
		return MessageFormat.format("SELECT MAX({0}),MIN({0}) FROM {1};", RECEIVED_TIME, TABLE_NAME);
	}

	@Override
	protected String getSearchTaskNameListQuery()
	{
		return MessageFormat.format("SELECT DISTINCT {0} FROM {1};", TASK_NAME, TABLE_NAME);
	}

	@Override
	protected String getSearchUserNameListQuery()
	{
		return MessageFormat.format("SELECT DISTINCT {0} FROM {1};", USER_NAME, TABLE_NAME);
	}

	@Override
	protected String getSearchMachineNameListQuery()
	{
		return MessageFormat.format("SELECT DISTINCT {0} FROM {1};", MACHINE_NAME, TABLE_NAME);
	}

	@Override
	protected String getSearchLatestDataQuery()
	{
		// Gives the latest received time for one task and IP address, bound in that order; it is
		// NULL when no row matches.
		return MessageFormat.format("SELECT MAX({0}) FROM {1} WHERE {2}=? AND {3}=?;",
			RECEIVED_TIME, TABLE_NAME, TASK_NAME, IP_ADDRESS);
	}

	@Override
	protected String getDataExceptTelnetLogQuery()
	{
		// Starts from id and takes every insert column except the telnet log, in INSERT_COLUMNS
		// order; the placeholders are task name, IP address and received time, in that order.
		StringBuilder query = new StringBuilder("SELECT ").append(ID);
		for (String column : INSERT_COLUMNS) {
			if (!column.equals(TELNET_LOG)) {
				query.append(',').append(column);
			}
		}
		return query.append(MessageFormat.format(" FROM {0} WHERE {1}=? AND {2}=? AND {3}=?;",
			TABLE_NAME, TASK_NAME, IP_ADDRESS, RECEIVED_TIME)).toString();
	}

	@Override
	protected void createIndex(Connection conn) throws SACException
	{
		// Indexes for the filters of the log viewer, e.g. idx_log_receivedTime.
		try {
			// Each index is created by its own statement; the first SQLException stops the loop,
			// leaving the later columns without an index, and is handed to
			// AccessUtilities.throwDatabaseError.
			for (String column : new String[] {RECEIVED_TIME, TASK_NAME, IP_ADDRESS}) {
				AccessUtilities.outgoing(conn,
					MessageFormat.format("CREATE INDEX idx_{1}_{0} ON {1} ({0});", column, TABLE_NAME));
			}
		} catch (SQLException e) {
			AccessUtilities.throwDatabaseError(e);
		}
	}
}
