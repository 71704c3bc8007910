/*
 * Builds the MySQL statements for the syslog table: one that creates it, one that drops it and one
 * that inserts a row. The table has an auto-increment id, ten data columns and eight secondary
 * indexes. The create and insert statements are assembled with StringBuilder from fixed column
 * names. The insert lists the same ten columns in table order and leaves id to the database.
 * Indexes are declared inside CREATE TABLE, so createIndex issues nothing.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dblogaccess.AbstractSyslogTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * MySqlを使用するためのSyslog情報テーブルアクセスクラス.
 */
public class MysqlSyslogTableAccess extends AbstractSyslogTableAccess
{

	/** 
	 * CREATE TABLE文のクエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getCreateTableQuery()
	{
		// Each type fragment starts with a space, so appending it straight after a column name
		// gives, for example, "hostname VARCHAR(255) BINARY".
		String VAR_BIN = " VARCHAR(255) BINARY";
		String BLOB = " BLOB";
		String INTEGER = " INTEGER";
		
//		 CREATE TABLE syslog (
//		 id INTEGER auto_increment PRIMARY KEY,
//		 receivedTime DATETIME,
//		 sourceIpAddress VARCHAR(255) BINARY,
//		 transmitIpAddress VARCHAR(255) BINARY,
//		 transmitResult INTEGER,
//		 destPort INTEGER,
//		 priority INTEGER,
//		 transmitted_time VARCHAR(255) BINARY,
//		 hostname VARCHAR(255) BINARY,
//		 tag VARCHAR(255) BINARY,
//		 content BLOB,
//		 INDEX receivedTime_idx (receivedTime),
//		 INDEX sourceIpAddress_idx (sourceIpAddress),
//		 INDEX transmitIpAddress_idx (transmitIpAddress),
//		 INDEX transmitResult_idx (transmitResult),
//		 INDEX priority_idx (priority),
//		 INDEX transmitted_time_idx (transmitted_time),
//		 INDEX hostname_idx (hostname),
//		 INDEX tag_idx (tag));
		
		String INDEX = "INDEX ";
		// These are the pieces of each index clause: INDEX, name, _idx, " (", name and ")"
		// together give "INDEX tag_idx (tag)".
		String INDEX_SUF = "_idx";
		String COMMA = ",";
		String PRE = " (";
		String BAK = ")";
		
		StringBuilder query = new StringBuilder();
		query.append("CREATE TABLE ");
		// PRE here opens the column list, so the statement begins "CREATE TABLE syslog (" and
		// stays open until the last index.
		query.append("syslog").append(PRE);
		
		// auto_increment fills id, which is why getInsertQuery leaves it out.
		query.append("id").append(INTEGER).append(" auto_increment PRIMARY KEY").append(COMMA);
		
		query.append("receivedTime").append(" DATETIME").append(COMMA);
		query.append("sourceIpAddress").append(VAR_BIN).append(COMMA);
		query.append("transmitIpAddress").append(VAR_BIN).append(COMMA);
		query.append("transmitResult").append(INTEGER).append(COMMA);
		query.append("destPort").append(INTEGER).append(COMMA);
		query.append("priority").append(INTEGER).append(COMMA);
		query.append("transmitted_time").append(VAR_BIN).append(COMMA);
		query.append("hostname").append(VAR_BIN).append(COMMA);
		query.append("tag").append(VAR_BIN).append(COMMA);
		// Every column definition ends with a comma because index clauses follow. destPort and
		// content get no index.
		query.append("content").append(BLOB).append(COMMA);
		
		query.append(INDEX).append("receivedTime").append(INDEX_SUF);
		query.append(PRE).append("receivedTime").append(BAK).append(COMMA);
		query.append(INDEX).append("sourceIpAddress").append(INDEX_SUF);
		query.append(PRE).append("sourceIpAddress").append(BAK).append(COMMA);
		query.append(INDEX).append("transmitIpAddress").append(INDEX_SUF);
		query.append(PRE).append("transmitIpAddress").append(BAK).append(COMMA);
		query.append(INDEX).append("transmitResult").append(INDEX_SUF);
		query.append(PRE).append("transmitResult").append(BAK).append(COMMA);
		query.append(INDEX).append("priority").append(INDEX_SUF);
		query.append(PRE).append("priority").append(BAK).append(COMMA);
		query.append(INDEX).append("transmitted_time").append(INDEX_SUF);
		query.append(PRE).append("transmitted_time").append(BAK).append(COMMA);
		query.append(INDEX).append("hostname").append(INDEX_SUF);
		query.append(PRE).append("hostname").append(BAK).append(COMMA);
		query.append(INDEX).append("tag").append(INDEX_SUF);
		// The last index takes no trailing comma. The first BAK closes the index column, and the
		// second closes the table definition opened after "syslog".
		query.append(PRE).append("tag").append(BAK).append(BAK).append(";");
		
		return query.toString();
	}
	
	/** 
	 * DROP TABLE文のクエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getDropTableQuery()
	{
		// DROP TABLE IF EXISTS {0};
		String format = "DROP TABLE IF EXISTS {0};";
		
		// IF EXISTS lets the drop run even when no syslog table is present.
		return MessageFormat.format(format,
				"syslog");
		
	}
	
	/** 
	 * INSERT文のクエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getInsertQuery()
	{
		String COMMA = ",";
		
		StringBuilder query = new StringBuilder();
		query.append("INSERT INTO ").append("syslog").append(" (");
		
		query.append("receivedTime").append(COMMA);
		query.append("sourceIpAddress").append(COMMA);
		query.append("transmitIpAddress").append(COMMA);
		query.append("transmitResult").append(COMMA);
		query.append("destPort").append(COMMA);
		query.append("priority").append(COMMA);
		query.append("transmitted_time").append(COMMA);
		query.append("hostname").append(COMMA);
		query.append("tag").append(COMMA);
		// content closes the column list without a comma. The ten names and the ten ? marks below
		// must stay equal in count and order with the values the caller binds.
		query.append("content");
		
		query.append(" ) VALUES (");
		query.append("?,?,?,?,?,?,?,?,?,?);");
		
		return query.toString();
	}
	
	/** 
	 * INDEX作成.
	 * 
	 * @param conn 構成情報DBへの接続.
	 * @throws SACException 考えられるすべての例外.
	 */
	@Override
	protected void createIndex(Connection conn) throws SACException
	{
		// 動作なし.
	}
}
