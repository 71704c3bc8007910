/*
 * Builds the MySQL SQL for the create_csv table, which holds one row per task name with settings
 * for CSV output and for saving configuration files, plus four reserve columns. The getters return
 * text with ? placeholders for the caller to bind. Insert and update leave the reserve columns
 * out. The table's index is created inside CREATE TABLE, so createIndex has nothing to add.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import java.sql.Connection;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractCreateCSVInformationTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class MysqlCreateCSVInformationTableAccess extends AbstractCreateCSVInformationTableAccess {

	// ===========================================================
	// オーバーライドメソッド
	// ===========================================================
	@Override
	protected String getCreateTableQuery() {

		// クエリ文字列
		StringBuilder query = new StringBuilder();
		// A plain CREATE TABLE fails with error 1050 if create_csv already exists, so rebuilding
		// the table means running the drop query first.
		query.append("CREATE TABLE ").append("create_csv").append(" (");
		// Unlike the other string columns, taskName lacks the BINARY flag, so its comparisons
		// follow the table collation instead of raw bytes.
		query.append("taskName").append(" VARCHAR(255) NOT NULL PRIMARY KEY,");
		query.append("executeCreateCSV").append(" INTEGER DEFAULT 0,");
		query.append("filePathCSV").append(" VARCHAR(255) BINARY DEFAULT \"\",");
		query.append("createCSVOverwriteRule").append(" INTEGER DEFAULT 1,");
		query.append("filePathPattern").append(" VARCHAR(255) BINARY DEFAULT \"\",");
		query.append("saveConfigTarget").append(" INTEGER DEFAULT 1,");
		query.append("saveConfigDirPath").append(" VARCHAR(255) BINARY DEFAULT \"\",");
		query.append("saveConfDirNameRule").append(" INTEGER DEFAULT 1,");
		query.append("saveConfDirNameAddTime").append(" INTEGER DEFAULT 0,");
		query.append("saveConfFileNameRule").append(" INTEGER DEFAULT 1,");
		query.append("saveConfOverwriteRule").append(" INTEGER DEFAULT 1,");
		query.append("reserveInt1").append(" INTEGER,");
		query.append("reserveInt2").append(" INTEGER,");
		query.append("reserveString1").append(" VARCHAR(255) BINARY,");
		query.append("reserveString2").append(" VARCHAR(255) BINARY,");
		// A named index, taskName_idx, on the key column is built here as part of the table
		// definition.
		query.append("INDEX ").append("taskName").append("_idx (");
		query.append("taskName").append("));");

		return query.toString();
	}

	@Override
	protected String getDropTableQuery() {

		// クエリ文字列
		StringBuilder query = new StringBuilder();
		// IF EXISTS lets the drop succeed even when the table is absent.
		query.append("DROP TABLE IF EXISTS ").append("create_csv").append(";");

		return query.toString();
	}

	@Override
	protected String getInsertQuery() {

		String COMMA = ",";

		StringBuilder query = new StringBuilder();
		query.append("INSERT INTO ").append("create_csv").append(" (");
		query.append("taskName").append(COMMA);
		query.append("executeCreateCSV").append(COMMA);
		query.append("filePathCSV").append(COMMA);
		query.append("createCSVOverwriteRule").append(COMMA);
		query.append("filePathPattern").append(COMMA);
		query.append("saveConfigTarget").append(COMMA);
		query.append("saveConfigDirPath").append(COMMA);
		query.append("saveConfDirNameRule").append(COMMA);
		query.append("saveConfDirNameAddTime").append(COMMA);
		query.append("saveConfFileNameRule").append(COMMA);
		query.append("saveConfOverwriteRule");
		// The eleven placeholders follow the listed column order. The reserve columns are not
		// listed, so new rows get NULL in them.
		query.append(") VALUES (?,?,?,?,?,?,?,?,?,?,?);");

		return query.toString();
	}

	@Override
	protected String getUpdateQuery() {

		String COMMA = ",";
		String EQ_QU = "=?";

		// 更新クエリ
		StringBuilder query = new StringBuilder();
		query.append("UPDATE ").append("create_csv").append(" SET ");
		query.append("executeCreateCSV").append(EQ_QU).append(COMMA);
		query.append("filePathCSV").append(EQ_QU).append(COMMA);
		query.append("createCSVOverwriteRule").append(EQ_QU).append(COMMA);
		query.append("filePathPattern").append(EQ_QU).append(COMMA);
		query.append("saveConfigTarget").append(EQ_QU).append(COMMA);
		query.append("saveConfigDirPath").append(EQ_QU).append(COMMA);
		query.append("saveConfDirNameRule").append(EQ_QU).append(COMMA);
		query.append("saveConfDirNameAddTime").append(EQ_QU).append(COMMA);
		query.append("saveConfFileNameRule").append(EQ_QU).append(COMMA);
		query.append("saveConfOverwriteRule").append(EQ_QU);

		// The ten SET values bind first, and taskName is the eleventh placeholder.
		query.append(" WHERE ").append("taskName").append(EQ_QU).append(";");

		return query.toString();
	}

	@Override
	protected String getDeleteQuery() {

		// 削除クエリ
		StringBuilder query = new StringBuilder();
		query.append("DELETE FROM ").append("create_csv").append(" WHERE ");
		query.append("taskName").append("=?;");

		return query.toString();
	}

	@Override
	protected String getSearchQuery() {

		// 検索クエリ
		StringBuilder query = new StringBuilder("SELECT * FROM ");
		query.append("create_csv")
			 .append(" WHERE ").append("taskName")
			 .append("=?;");

		return query.toString();
	}

	@Override
	protected String getExistTaskNameQuery() {

		// クエリ文字列
		StringBuilder query = new StringBuilder("SELECT ");
		// Selects only taskName, which is enough for the caller to test whether a row exists.
		query.append("taskName").append(" FROM ").append("create_csv")
		     .append(" WHERE ").append("taskName").append("=?");

		return query.toString();
	}

	// ===========================================================
	// 基本クラス抽象メソッドの実装
	// ===========================================================
	@Override
	protected void createIndex(Connection conn) throws SACException {
		// 必要ないので処理なし
	}
}
