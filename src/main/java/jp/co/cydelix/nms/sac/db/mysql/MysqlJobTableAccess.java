/*
 * Builds the MySQL SQL text for job storage. This consists of a shared jobinfo table that maps
 * each job name to an auto-numbered id, plus per-job tables whose names the caller passes in. The
 * jobinfo queries use fixed names. The per-job queries splice the given table name, and sometimes
 * a column name, into the text, because JDBC ? markers can only carry values and not identifiers.
 * Both index hooks do nothing on MySQL, so any index must come from a CREATE statement.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractJobTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * DB jobinfo表制御クラス.<br>
 * 
 *
 */
public class MysqlJobTableAccess extends AbstractJobTableAccess {
	
	@Override
	protected String getCreateJobInfoTableQuery() {
		// jobid is assigned by MySQL's auto_increment, so inserts supply only jobName. The UNIQUE
		// KEY makes a second insert of the same job name fail. The backticks let {0} be any
		// identifier, and IF NOT EXISTS makes a repeated create a no-op.
		String strSQL =	"CREATE TABLE IF NOT EXISTS `{0}` ({1} INTEGER UNSIGNED auto_increment PRIMARY KEY, {2} VARCHAR(255) UNIQUE KEY, INDEX {2}_idx({2}));";
		return MessageFormat.format(strSQL, "jobinfo", "jobid", "jobName");
	}
	
	@Override
	protected String getDropJobInfoTableQuery() {
		String strSQL =	"DROP TABLE IF EXISTS {0};";
		return MessageFormat.format(strSQL, "jobinfo");
	}
	
	@Override
	protected String getExistJobTableQuery() {
		String strSQL = "SELECT {0} FROM {1} WHERE {2} = ?;";
		return MessageFormat.format(strSQL, "jobName","jobinfo","jobName");
	}
	
	@Override
	protected String getJobNameInJobInfoQuery() {
		String strSQL = "SELECT {0} FROM {1} WHERE {2} = ?;";
		return MessageFormat.format(strSQL, "jobid","jobinfo","jobName");
	}
	
	@Override
	protected String getInsertJobNameInJobInfoQuery() {
		String strSQL = "INSERT INTO {0} ({1}) VALUES (?);";
		return MessageFormat.format(strSQL, "jobinfo","jobName");
	}
	
	@Override
	protected String getDeleteJobNameInJobInfoQuery() {
		String strSQL = "SELECT {0} FROM {1} WHERE {2} = ?;";
		return MessageFormat.format(strSQL, "jobid","jobinfo","jobName");
	}
	
	@Override
	protected String getCreateTableQuery(String tableName){

		final String VAR_BIN_NOT_NULL = " VARCHAR(255) BINARY NOT NULL";
		// Builds the per-job table column by column. All four columns are binary NOT NULL text, so
		// inserts must supply every one and name comparisons are case-sensitive. There is no
		// primary key, so duplicate rows are allowed.
		StringBuilder query = new StringBuilder();

		//テーブル作成
		query.append("CREATE TABLE ").append(tableName);
		query.append(" (");
		query.append("jobName").append(VAR_BIN_NOT_NULL).append(",");
		query.append("taskName").append(VAR_BIN_NOT_NULL).append(",");
		query.append("reserve1").append(VAR_BIN_NOT_NULL).append(",");
		query.append("reserve2").append(VAR_BIN_NOT_NULL).append(");");

		return query.toString();
	}

	@Override
	protected String getDropTableQuery(String tableName){

		String formatSQL = "DROP TABLE IF EXISTS {0};";
		return MessageFormat.format(formatSQL, tableName);
	}

	@Override
	protected String getInsertQuery(String tableName){

		// Bind order is jobName, taskName, reserve1, reserve2.
		String formatSQL = "INSERT INTO {0} ({1}, {2}, {3}, {4}) VALUES (?, ?, ?, ?);";
		return MessageFormat.format(formatSQL, tableName,"jobName","taskName","reserve1","reserve2");
	}

	@Override
	protected String getJobNameListQuery(){
		String sql = "SELECT {0} FROM {1};";
		return MessageFormat.format(sql, "jobName","jobinfo");
	}

	@Override
	protected String getSearchNameListQuery(String tableName){

		String sql = "SELECT {0} FROM {1};";
		return MessageFormat.format(sql, "taskName",tableName);
	}

	@Override
	protected String getSearchCellDataBasedIpQuery(String tableName,String columnName){

		// The caller chooses which column to read. Example: ("t1", "reserve1") gives SELECT
		// reserve1 FROM t1 WHERE taskName=?; so the one parameter is a task name.
		String sql = "SELECT {0} FROM {1} WHERE {2}=?;";
		return MessageFormat.format(sql, columnName,tableName,"taskName");
	}

	@Override
	protected String getSearchQuery(String tableName){

		String sql = ("SELECT * FROM {0};");
		return MessageFormat.format(sql, tableName);
	}

	@Override
	protected String getRowCountQuery(String tableName){
		String sql = "SELECT COUNT(*) FROM {0};";
		return MessageFormat.format(sql, tableName);
	}

	@Override
	protected String getUpdateLineNameQuery(String tableName,String lineName){

		// Because {1} appears twice, the same column is both set and matched. With ("t1",
		// "taskName") the text is UPDATE t1 SET taskName=? WHERE taskName=?, so parameter 1 is the
		// new value and parameter 2 is the old one. Every row holding the old value is changed.
		String sql = "UPDATE {0} SET {1}=? WHERE {1}=?";
		return MessageFormat.format(sql, tableName, lineName);
	}

	/**
	 * 自動作成jobinfoテーブルのDBインデックス作成.
	 */
	@Override
	protected void createJobInfoIndex(Connection conn) throws SACException {
		//MySQL版ではその他のインデックスを作成しない
		return;
	}

	/**
	 * 自動作成したjobテーブルのDBインデックス作成.
	 */
	@Override
	protected void createIndex(Connection conn, String tableName)
			throws SACException {
		//MySQL版ではその他のインデックスを作成しない
		return;
	}
}
