/*
 * Supplies the PostgreSQL DDL and insert text for the trap table, and runs its index creation over
 * the caller's connection. The create and insert strings are assembled with StringBuilder, and the
 * drop and index statements with MessageFormat. id is serial, so inserts leave it out and
 * PostgreSQL assigns it.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.dblogaccess.AbstractTrapTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * SNMPTRAP受信ログテーブルアクセスクラスです。
 *
 */					
public class PostgresqlTrapTableAccess extends AbstractTrapTableAccess {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getCreateTableQuery() {

		String varchar = " VARCHAR(255)";
		String integer = " INTEGER";
		String comma = ",";
		String pre = " (";
		
		StringBuilder builder = new StringBuilder();
		builder.append("CREATE TABLE ");
		builder.append("trap").append(pre);
		// PostgreSQL fills this serial id itself, which lets getInsertQuery list only the other
		// seven columns.
		builder.append("id").append(" serial PRIMARY KEY,");
		builder.append("receivedTime").append(" TIMESTAMP").append(comma);
		builder.append("sourceIpAddress")
							.append(varchar).append(comma);
		builder.append("transmitIpAddress")
							.append(varchar).append(comma);
		builder.append("transmitResult")
							.append(integer).append(comma);
		builder.append("destPort")
							.append(integer).append(comma);
		builder.append("trapKind")
							.append(varchar).append(comma);
		// trapMessage is TEXT with no length limit, unlike the VARCHAR(255) columns, and it ends
		// the column list.
		builder.append("trapMessage")
							.append(" TEXT").append(");");
		
		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDropTableQuery() {

		// IF EXISTS lets this statement run even when the table was never created.
		String query = "DROP TABLE IF EXISTS {0};";
		return MessageFormat.format(query, "trap");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getInsertQuery() {

		String comma = ",";
		
		StringBuilder builder = new StringBuilder();
		builder.append("INSERT INTO ").append("trap").append(" (");
		builder.append("receivedTime").append(comma);
		
		builder.append("sourceIpAddress").append(comma);
		builder.append("transmitIpAddress").append(comma);
		builder.append("transmitResult").append(comma);
		builder.append("destPort").append(comma);
		builder.append("trapKind").append(comma);
		builder.append("trapMessage");
		
		builder.append(" ) VALUES (");
		// Seven placeholders, one per column from receivedTime to trapMessage, bound in that
		// order.
		builder.append("?,?,?,?,?,?,?);");
		
		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createIndex(Connection conn) throws SACException {
		
		// For example, ("trapKind", "trap") yields CREATE INDEX idx_trap_trapKind ON trap
		// (trapKind);
		String query = "CREATE INDEX idx_{1}_{0} ON {1} ({0});";

		// Five indexes are created in turn, and destPort and trapMessage get none. The first
		// SQLException ends the sequence and is passed to throwDatabaseError.
		try {
			String receivedTime = 
					MessageFormat.format(query, 
							"receivedTime", "trap");
			AccessUtilities.outgoing(conn, receivedTime);

			String sourceIpAddress =
					MessageFormat.format(query, "sourceIpAddress", "trap");
			AccessUtilities.outgoing(conn, sourceIpAddress);

			String transmitIpAddress =
					MessageFormat.format(query, "transmitIpAddress", "trap");
			AccessUtilities.outgoing(conn, transmitIpAddress);

			String transmitResult =
					MessageFormat.format(query, "transmitResult", "trap");
			AccessUtilities.outgoing(conn, transmitResult);

			String trapKind =
					MessageFormat.format(query, "trapKind", "trap");
			AccessUtilities.outgoing(conn, trapKind);
			
		} catch (SQLException e) {
			AccessUtilities.throwDatabaseError(e);
		}
		
	}

}
