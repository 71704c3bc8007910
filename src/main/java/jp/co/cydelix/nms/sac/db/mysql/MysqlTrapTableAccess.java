/*
 * Builds the MySQL statements for the trap table: one that creates it, one that drops it and one
 * that inserts a row. The table has an auto-increment id, seven data columns and five secondary
 * indexes. CREATE TABLE and INSERT are assembled with StringBuilder from fixed names. The insert
 * lists the seven data columns in table order and leaves id to the database. Indexes are part of
 * CREATE TABLE, so createIndex runs nothing.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dblogaccess.AbstractTrapTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * MySQLを使用するためのTrap情報テーブルアクセスクラス.
 */
public class MysqlTrapTableAccess extends AbstractTrapTableAccess
{

	/** 
	 * CREATE TABLE文のクエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getCreateTableQuery()
	{
		// Leading spaces let each type follow a column name directly, as in "trapKind VARCHAR(255)
		// BINARY".
		String VAR_BIN = " VARCHAR(255) BINARY";
		String INTEGER = " INTEGER";
		
//		 CREATE TABLE trap (
//		 id INTEGER auto_increment PRIMARY KEY,
//		 receivedTime DATETIME,
//		 sourceIpAddress VARCHAR(255) BINARY,
//		 transmitIpAddress VARCHAR(255) BINARY,
//		 transmitResult INTEGER,
//		 destPort INTEGER,
//		 trapKind VARCHAR(255) BINARY,
//		 trapMessage TEXT,
//		 INDEX receivedTime_idx (receivedTime),
//		 INDEX sourceIpAddress_idx (sourceIpAddress),
//		 INDEX transmitIpAddress_idx (transmitIpAddress),
//		 INDEX transmitResult_idx (transmitResult),
//		 INDEX trapKind_idx (trapKind));
		
		String INDEX = "INDEX ";
		// Each index clause reads INDEX, name, _idx, " (", name and ")", for example "INDEX
		// trapKind_idx (trapKind)".
		String INDEX_SUF = "_idx";
		String COMMA = ",";
		String PRE = " (";
		String BAK = ")";
		
		StringBuilder query = new StringBuilder();
		query.append("CREATE TABLE ");
		query.append("trap").append(PRE);
		
		// auto_increment fills id, so getInsertQuery omits it.
		query.append("id").append(INTEGER).append(" auto_increment PRIMARY KEY").append(COMMA);
		
		query.append("receivedTime").append(" DATETIME").append(COMMA);
		query.append("sourceIpAddress").append(VAR_BIN).append(COMMA);
		query.append("transmitIpAddress").append(VAR_BIN).append(COMMA);
		query.append("transmitResult").append(INTEGER).append(COMMA);
		query.append("destPort").append(INTEGER).append(COMMA);
		query.append("trapKind").append(VAR_BIN).append(COMMA);
		// trapMessage is TEXT rather than VARCHAR(255) and, like destPort, has no index. The
		// trailing comma is needed because index clauses follow.
		query.append("trapMessage").append(" TEXT").append(COMMA);
		
		query.append(INDEX).append("receivedTime").append(INDEX_SUF);
		query.append(PRE).append("receivedTime").append(BAK).append(COMMA);
		query.append(INDEX).append("sourceIpAddress").append(INDEX_SUF);
		query.append(PRE).append("sourceIpAddress").append(BAK).append(COMMA);
		query.append(INDEX).append("transmitIpAddress").append(INDEX_SUF);
		query.append(PRE).append("transmitIpAddress").append(BAK).append(COMMA);
		query.append(INDEX).append("transmitResult").append(INDEX_SUF);
		query.append(PRE).append("transmitResult").append(BAK).append(COMMA);
		query.append(INDEX).append("trapKind").append(INDEX_SUF);
		// The final index takes no comma and ends with two BAK. The first closes the index column,
		// and the second closes the list opened after "trap".
		query.append(PRE).append("trapKind").append(BAK).append(BAK).append(";");
		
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
		
		// IF EXISTS keeps the drop from failing when the table is absent.
		return MessageFormat.format(format,
				"trap");
		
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
		query.append("INSERT INTO ").append("trap").append(" (");
		
		query.append("receivedTime").append(COMMA);
		query.append("sourceIpAddress").append(COMMA);
		query.append("transmitIpAddress").append(COMMA);
		query.append("transmitResult").append(COMMA);
		query.append("destPort").append(COMMA);
		query.append("trapKind").append(COMMA);
		query.append("trapMessage");
		
		query.append(" ) VALUES (");
		// The seven ? marks match the seven listed columns. Callers bind receivedTime first and
		// trapMessage last.
		query.append("?,?,?,?,?,?,?);");
		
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
