package jp.co.cydelix.nms.sac.db.mysql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractTaskTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * MySQLを使用するためのIO情報、Task情報一元管理テーブルアクセスクラス.
 */
public class MysqlTaskTableAccess extends AbstractTaskTableAccess
{
	/** 
	 * taskinfoテーブル作成クエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getCreateTaskInfoTableQuery()
	{
		// CREATE TABLE IF NOT EXISTS `{0}` ({1} INTEGER UNSIGNED auto_increment PRIMARY KEY,
		// {2} VARCHAR(255) UNIQUE KEY, INDEX {2}_idx({2}));
		String format = "CREATE TABLE IF NOT EXISTS `{0}` ({1} INTEGER UNSIGNED auto_increment PRIMARY KEY, "
				+ "{2} VARCHAR(255) UNIQUE KEY, "
				+ "INDEX {2}_idx({2}));";
		
		// IF NOT EXISTS lets this run again without touching an existing taskinfo. taskName is
		// UNIQUE, so a name already present cannot be inserted twice. taskid is assigned by
		// auto_increment.
		return MessageFormat.format(format,
				"taskinfo",
				"taskid",
				"taskName");
	}
	
	/** 
	 * taskinfoテーブル削除クエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getDropTaskInfoTableQuery()
	{
		// DROP TABLE IF EXISTS {0};
		String format = "DROP TABLE IF EXISTS {0};";
		
		return MessageFormat.format(format,
				"taskinfo");
	}
	
	/** 
	 * taskinfoテーブルのTaskID探索クエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getTaskNameInTaskInfoQuery()
	{
		// SELECT {0} FROM {1} WHERE {2} = ?;
		String format = "SELECT {0} FROM {1} WHERE {2} = ?;";
		
		// Returns the taskid for a task name. An empty result means the name is not registered.
		return MessageFormat.format(format,
				"taskid",
				"taskinfo",
				"taskName");
	}
	
	/** 
	 * taskinfoテーブルへのTaskID投入クエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getInsertTaskNameInTaskInfoQuery()
	{
		// INSERT INTO {0} ({1}) VALUES (?);
		String format = "INSERT INTO {0} ({1}) VALUES (?);";
		
		// Only taskName is supplied and taskid is generated. A duplicate name is rejected by the
		// UNIQUE key.
		return MessageFormat.format(format,
				"taskinfo",
				"taskName");
	}
	
	/** 
	 * taskinfoテーブルからのTaskID削除クエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getDeleteTaskNameInTaskInfoQuery()
	{
		
		// SELECT {0} FROM {1} WHERE {2} = ?;
		String format = "SELECT {0} FROM {1} WHERE {2} = ?;";
		
		return MessageFormat.format(format,
				"taskid",
				"taskinfo",
				"taskName");
	}
	
	/** 
	 * CREATE TABLE文のクエリを取得する.
	 * 
	 * @param tableName テーブル名.
	 * @return クエリ.
	 */
	@Override
	protected String getCreateTableQuery(String tableName)
	{
		String COMMA = ",";
		
//		CREATE TABLE tableName (
//				taskName VARCHAR(255) BINARY NOT NULL,
//				ipAddress VARCHAR(255) NOT NULL,
//				operationDefineName VARCHAR(255) BINARY NOT NULL,
//				fileDefineName VARCHAR(255) BINARY NOT NULL,
//				logDefineName VARCHAR(255) BINARY NOT NULL,
//				serverDefineName VARCHAR(255) BINARY NOT NULL,
//				connectDefineName VARCHAR(255) BINARY NOT NULL,
//				loginDefineName VARCHAR(255) BINARY NOT NULL,
//				rebootDefineName VARCHAR(255) BINARY NOT NULL,
//				trapCommunityName VARCHAR(255) BINARY DEFAULT "",
//				machineName VARCHAR(255) BINARY DEFAULT "",
//				INDEX ipAddress_idx (ipAddress),
//				INDEX trapCommunityName_idx (trapCommunityName));
		
		StringBuilder query = new StringBuilder();
		// tableName is appended as given, without quoting, so it must already be a valid
		// identifier.
		query.append("CREATE TABLE ").append(tableName).append(" (");
		
		// The define-name columns are BINARY and compare case-sensitively. ipAddress is not BINARY
		// and follows the column collation. No primary or unique key is declared, so several rows
		// may share one ipAddress.
		query.append("taskName").append(" VARCHAR(255)").append(" BINARY NOT NULL").append(COMMA);
		query.append("ipAddress").append(" VARCHAR(255)").append(" NOT NULL").append(COMMA);
		query.append("operationDefineName").append(" VARCHAR(255)").append(" BINARY NOT NULL").append(COMMA);
		query.append("fileDefineName").append(" VARCHAR(255)").append(" BINARY NOT NULL").append(COMMA);
		query.append("logDefineName").append(" VARCHAR(255)").append(" BINARY NOT NULL").append(COMMA);
		query.append("serverDefineName").append(" VARCHAR(255)").append(" BINARY NOT NULL").append(COMMA);
		query.append("connectDefineName").append(" VARCHAR(255)").append(" BINARY NOT NULL").append(COMMA);
		query.append("loginDefineName").append(" VARCHAR(255)").append(" BINARY NOT NULL").append(COMMA);
		query.append("rebootDefineName").append(" VARCHAR(255)").append(" BINARY NOT NULL").append(COMMA);
		// Only these two columns may be left out of an insert. They default to an empty string
		// written with double quotes.
		query.append("trapCommunityName").append(" VARCHAR(255)").append(" BINARY DEFAULT \"\"").append(COMMA);
		query.append("machineName").append(" VARCHAR(255)").append(" BINARY DEFAULT \"\"").append(COMMA);
		query.append("INDEX ").append("ipAddress").append("_idx (").append("ipAddress").append("), ");
		// The doubled parenthesis closes both the last index and the column list.
		query.append("INDEX ").append("trapCommunityName").append("_idx (").append("trapCommunityName").append("));");
		
		return query.toString();
	}
	
	/** 
	 * DROP TABLE文のクエリを取得する.
	 * 
	 * @param tableName テーブル名.
	 * @return クエリ.
	 */
	@Override
	protected String getDropTableQuery(String tableName)
	{
		// DROP TABLE IF EXISTS {0};
		String format = "DROP TABLE IF EXISTS {0};";
		
		return MessageFormat.format(format,
				tableName);
	}
	
	/** 
	 * タスクテーブル探索クエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getExistTaskTableQuery()
	{
		// SELECT {0} FROM {1} WHERE {2} = ?;
		String format = "SELECT {0} FROM {1} WHERE {2} = ?;";
		
		// A returned row means the task name is registered in taskinfo.
		return MessageFormat.format(format,
				"taskName",
				"taskinfo",
				"taskName");
	}
	
	/** 
	 * タスク投入クエリを取得する.
	 * 
	 * @param tableName テーブル名.
	 * @return クエリ.
	 */
	@Override
	protected String getInsertQuery(String tableName)
	{
		String COMMA = ",";
		
//		INSERT INTO tableName (
//				taskName,ipAddress,operationDefineName,fileDefineName,
//				logDefineName,serverDefineName,connectDefineName,loginDefineName,
//				rebootDefineName,trapCommunityName,machineName
//				) VALUES (?,?,?,?,?,?,?,?,?,?,?);
		StringBuilder query = new StringBuilder();
		// Eleven columns and eleven markers, bound in this order.
		query.append("INSERT INTO ").append(tableName).append(" (");
		
		query.append("taskName").append(COMMA);
		query.append("ipAddress").append(COMMA);
		query.append("operationDefineName").append(COMMA);
		query.append("fileDefineName").append(COMMA);
		query.append("logDefineName").append(COMMA);
		query.append("serverDefineName").append(COMMA);
		query.append("connectDefineName").append(COMMA);
		query.append("loginDefineName").append(COMMA);
		query.append("rebootDefineName").append(COMMA);
		query.append("trapCommunityName").append(COMMA);
		query.append("machineName");
		
		query.append(") VALUES (?,?,?,?,?,?,?,?,?,?,?);");
		
		return query.toString();
	}
	
	/** 
	 * タスク更新クエリを取得する.
	 * 
	 * @param tableName テーブル名.
	 * @return クエリ.
	 */
	@Override
	protected String getUpdateQuery(String tableName)
	{
		String COMMA = ",";
		String EQ_QU = "=?";
		
//		UPDATE tableName SET
//				operationDefineName=?,fileDefineName=?,logDefineName=?,serverDefineName=?,
//				connectDefineName=?,loginDefineName=?,rebootDefineName=?,
//				trapCommunityName=?,machineName=?
//				WHERE ipAddress=?;
		StringBuilder query = new StringBuilder();
		// Every column except taskName and ipAddress is rewritten. ipAddress, bound as marker 10,
		// selects the rows, and every row holding that address is changed.
		query.append("UPDATE ").append(tableName).append(" SET ");
		
		query.append("operationDefineName").append(EQ_QU).append(COMMA);
		query.append("fileDefineName").append(EQ_QU).append(COMMA);
		query.append("logDefineName").append(EQ_QU).append(COMMA);
		query.append("serverDefineName").append(EQ_QU).append(COMMA);
		query.append("connectDefineName").append(EQ_QU).append(COMMA);
		query.append("loginDefineName").append(EQ_QU).append(COMMA);
		query.append("rebootDefineName").append(EQ_QU).append(COMMA);
		query.append("trapCommunityName").append(EQ_QU).append(COMMA);
		query.append("machineName").append(EQ_QU);
		
		query.append(" WHERE ").append("ipAddress").append(EQ_QU).append(";");
		
		return query.toString();
	}
	
	/** 
	 * タスク削除クエリを取得する.
	 * 
	 * @param tableName テーブル名.
	 * @return クエリ.
	 */
	@Override
	protected String getDeleteQuery(String tableName)
	{
		// DELETE FROM tableName WHERE ipAddress=?;
		StringBuilder query = new StringBuilder();
		// Removes every row whose ipAddress matches the bound value.
		query.append("DELETE FROM ").append(tableName).append(" WHERE ");
		
		query.append("ipAddress").append("=?;");
		
		return query.toString();
	}

	/** 
	 * タスク名リスト取得クエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getTaskNameListQuery()
	{
		// SELECT {0} FROM {1} ORDER BY {2};
		String format = "SELECT {0} FROM {1} ORDER BY {2};";
		
		// Ordering by taskid returns names in registration order, because auto_increment gives
		// later inserts larger ids.
		return MessageFormat.format(format,
				"taskName",
				"taskinfo",
				"taskid");
	}
	
	/** 
	 * ipAddress List取得クエリを取得する.
	 * 
	 * @param tableName テーブル名.
	 * @return クエリ.
	 */
	@Override
	protected String getSearchNameListQuery(String tableName)
	{
		StringBuilder queryBuf = new StringBuilder("SELECT ");
		queryBuf.append("ipAddress").append(" FROM ");
		queryBuf.append(tableName).append(";");
		
		return queryBuf.toString();
	}
	
	/** 
	 * IpAddressをKEYに各セルの値を取得する.
	 * 
	 * @param tableName テーブル名.
	 * @param columnName 取得対象カラム名.
	 * @return クエリ.
	 */
	@Override
	protected String getSearchCellDataBasedIpQuery(String tableName, String columnName)
	{
		StringBuilder query = new StringBuilder();
		// columnName is placed in the text as an identifier because markers can only carry values.
		// For example, "machineName" gives SELECT machineName FROM t WHERE ipAddress=?;
		query.append("SELECT ").append(columnName).append(" FROM ");
		query.append(tableName);
		
		query.append(" WHERE ").append("ipAddress").append("=?;");
		
		return query.toString();
	}
	
	/** 
	 * List取得クエリを取得する.
	 * 
	 * @param tableName テーブル名.
	 * @return クエリ.
	 */
	@Override
	protected String getSearchQuery(String tableName)
	{
		// SELECT * FROM {0};
		StringBuilder queryBuf = new StringBuilder();
		queryBuf.append("SELECT * FROM ").append(tableName).append(";");
		
		return queryBuf.toString();
	}
	
	/** 
	 * List行数取得クエリを取得する.
	 * 
	 * @param tableName テーブル名.
	 * @return クエリ.
	 */
	@Override
	protected String getRowCountQuery(String tableName)
	{
		// SELECT COUNT(*) FROM {0};
		StringBuilder queryBuf = new StringBuilder();
		queryBuf.append("SELECT COUNT(*) FROM ").append(tableName).append(";");
		
		return queryBuf.toString();
	}

	/** 
	 * デファインのKEY変換用クエリを取得する.
	 * 
	 * @param tableName テーブル名.
	 * @param lineName 変換対象その他ライン名.
	 * @return クエリ.
	 */
	@Override
	protected String getUpdateDefineNameQuery(String tableName, String lineName)
	{
//		UPDATE tableName SET
//				lineName=? WHERE lineName=?;
		String EQ_QU = "=?";
		
		StringBuilder query = new StringBuilder();
		// lineName is the column. Marker 1 is the new define name and marker 2 the old one, so
		// every row referring to the old name is switched. For example, "logDefineName" gives
		// UPDATE t SET logDefineName=? WHERE logDefineName=?;
		query.append("UPDATE ").append(tableName).append(" SET ");
		query.append(lineName).append(EQ_QU);
		
		query.append(" WHERE ").append(lineName).append(EQ_QU).append(";");
		
		return query.toString();
	}
	
	/** 
	 * Communityを基にIPを更新するクエリを取得する.
	 * 
	 * @param tableName テーブル名.
	 * @return クエリ.
	 */
	@Override
	protected String getUpdateIpBasedCommunityQuery(String tableName)
	{
//		UPDATE tableName SET ipAddress=? WHERE trapCommunityName=?;
		StringBuilder query = new StringBuilder();
		// Marker 1 is the new address and marker 2 the community. Every row with that community is
		// changed.
		query.append("UPDATE ").append(tableName);
		
		query.append(" SET ").append("ipAddress").append("=? WHERE ");
		query.append("trapCommunityName").append("=?;");
		
		return query.toString();
	}
	
	/** 
	 * IPを逆引きにCommunityを更新するクエリを取得する.
	 * 
	 * @param tableName テーブル名.
	 * @return クエリ.
	 */
	@Override
	protected String getUpdateCommunityBasedIpQuery(String tableName)
	{
//		UPDATE tableName SET trapCommunityName=? WHERE ipAddress=?;
		StringBuilder query = new StringBuilder();
		// Marker 1 is the new community and marker 2 the address. Every row with that address is
		// changed.
		query.append("UPDATE ").append(tableName);
		
		query.append(" SET ").append("trapCommunityName").append("=? WHERE ");
		query.append("ipAddress").append("=?;");
		
		return query.toString();
	}
	
	
	/** 
	 * TaskInfoテーブルに対するINDEX作成.
	 * 
	 * @param conn db接続.
	 * @throws SACException 設定情報関係の例外.
	 */
	@Override
	protected void createTaskInfoIndex(Connection conn) throws SACException
	{
		// 何もしなくてよいのでオーバーライド.
	}
	
	
	/** 
	 * INDEX作成.
	 * 
	 * @param conn db接続.
	 * @param tableName 作成対象テーブル.
	 * @throws SACException 設定情報関係の例外.
	 */
	@Override
	protected void createIndex(Connection conn, String tableName) throws SACException
	{
		// 何もしなくてよいのでオーバーライド.
	}
	
}
