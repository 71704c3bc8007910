/*
 * Supplies the PostgreSQL DDL and insert text for the syslog table, plus a method that builds and
 * runs its indexes. The create and insert strings are assembled with StringBuilder, while the drop
 * and index statements use MessageFormat. The id column is serial, so inserts leave it out and
 * PostgreSQL assigns it. createIndex needs the table to exist first and sends its statements one
 * at a time over the caller's connection.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.dblogaccess.AbstractSyslogTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * syslog受信ログテーブルアクセスクラスです。
 *
 */					
public class PostgresqlSyslogTableAccess extends AbstractSyslogTableAccess {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getCreateTableQuery() {

		// Each type fragment starts with a space so it can be appended straight after a column
		// name.
		String varchar = " VARCHAR(255)";
		String text = " TEXT";
		String integer = " INTEGER";
		String comma = ",";
		String pre = " (";
		
		StringBuilder builder = new StringBuilder();
		builder.append("CREATE TABLE ");
		builder.append("syslog").append(pre);
		// serial makes PostgreSQL fill id from a sequence, so getInsertQuery can leave it out.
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
		builder.append("priority")
							.append(integer).append(comma);
		builder.append("transmitted_time")
							.append(varchar).append(comma);
		builder.append("hostname")
							.append(varchar).append(comma);
		builder.append("tag")
							.append(varchar).append(comma);
		// content is the last column, so its fragment closes the column list with ");" instead of
		// a comma.
		builder.append("content")
							.append(text).append(");");
		
		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDropTableQuery() {

		String query = "DROP TABLE IF EXISTS {0};";
		return MessageFormat.format(query, "syslog");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getInsertQuery() {

		String comma = ",";
		
		StringBuilder builder = new StringBuilder();
		builder.append("INSERT INTO ").append("syslog").append(" (");
		builder.append("receivedTime").append(comma);
		builder.append("sourceIpAddress").append(comma);
		builder.append("transmitIpAddress").append(comma);
		builder.append("transmitResult").append(comma);
		builder.append("destPort").append(comma);
		builder.append("priority").append(comma);
		builder.append("transmitted_time").append(comma);
		builder.append("hostname").append(comma);
		builder.append("tag").append(comma);
		builder.append("content");
		builder.append(" ) VALUES (");
		// Ten placeholders, one for each listed column from receivedTime to content; bind the
		// values in this order.
		builder.append("?,?,?,?,?,?,?,?,?,?);");
		
		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createIndex(Connection conn) throws SACException {
		
		// {1} is the table and {0} the column. For example, ("receivedTime", "syslog") gives
		// CREATE INDEX idx_syslog_receivedTime ON syslog (receivedTime);
		String query = "CREATE INDEX idx_{1}_{0} ON {1} ({0});";

		// Eight indexes are made in turn, one per listed column; destPort and content get none.
		// The first SQLException stops the remaining statements and is passed to
		// throwDatabaseError.
		try {
			String receivedTime = 
					MessageFormat.format(query, 
							"receivedTime", "syslog");
			AccessUtilities.outgoing(conn, receivedTime);

			String sourceIpAddress =
					MessageFormat.format(query,
							"sourceIpAddress", "syslog");
			AccessUtilities.outgoing(conn, sourceIpAddress);

			String transmitIpAddress =
					MessageFormat.format(query,
							"transmitIpAddress", "syslog");
			AccessUtilities.outgoing(conn, transmitIpAddress);

			String transmitResult =
					MessageFormat.format(query,
							"transmitResult", "syslog");
			AccessUtilities.outgoing(conn, transmitResult);

			String priority =
					MessageFormat.format(query,
							"priority", "syslog");
			AccessUtilities.outgoing(conn, priority);

			String transmittedTime =
					MessageFormat.format(query,
							"transmitted_time", "syslog");
			AccessUtilities.outgoing(conn, transmittedTime);
			
			String hostname =
					MessageFormat.format(query,
							"hostname", "syslog");
			AccessUtilities.outgoing(conn, hostname);
			
			String tag =
					MessageFormat.format(query,
							"tag", "syslog");
			AccessUtilities.outgoing(conn, tag);

		} catch (SQLException e) {
			AccessUtilities.throwDatabaseError(e);
		}
		
	}

}
