/*
 * Implements the MySQL hooks of the shared access layer: driver loading, opening connections,
 * creating, listing, renaming and sizing databases, and turning MySQL vendor error codes into
 * DataConstraint.ErrorType values. It also creates the MySQL task, log and config-file table
 * access objects. connectLocal prefers a URL template read from mysql.dat and falls back to a
 * built-in URL and property set. changeDatabaseLocal opens and closes its own connection to the
 * mysql database, while the other database operations work on a connection passed in by the caller
 * and leave it open.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Properties;
import java.util.regex.PatternSyntaxException;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.AbstractConfigFileTableAccess;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessFactory;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.TaskAccessFactory;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class MysqlAccessUtilities extends AccessUtilities {


	// ===========================================================
	// MySQL固有のエラーコード（抜粋）
	// ===========================================================
	// 既にデータベースが存在する
	private static final int MYSQL_DB_CREATE_EXIST		= 1007;
	// 接続数がサーバの最大許容数に達した
	private static final int MYSQL_CONNECT_COUNT_ERROR	= 1040;
	// データベースに対するアクセス権限がない
	private static final int MYSQL_DB_ACCESS_DENIED		= 1044;
	// ログインユーザに対するアクセス権限がない
	private static final int MYSQL_ACCESS_DENIED		= 1045;
	// 存在しないデータベースを参照している
	private static final int MYSQL_UNKNOWN_DATABASE		= 1049;
	// 存在しているテーブルを定義しようとした
	private static final int MYSQL_TABLE_IS_ALREADY_CREATED
														= 1050;
	// 削除したテーブルに対する処理が行われた
	private static final int MYSQL_TABLE_IS_ALREADY_DROPED
														= 1051;
	// 重複キーが含まれている
	private static final int MYSQL_DUPLEX_KEY			= 1062;
	// 構文エラー
	private static final int MYSQL_SYNTAX_ERROR			= 1064;
	// テーブルが存在しない
	private static final int MYSQL_TABLE_NOT_EXIST		= 1146;


	// ===========================================================
	// 基本クラス抽象メソッドの実装
	// ===========================================================
	@Override
	public DbmsType getDbmsType() {
		return DbmsType.MYSQL;
	}

	@Override
	public String getPackagePath() {
		return "jp.co.cydelix.nms.sac.db.mysql";
	}

	@Override
	public String getAlwaysExistDatabaseName() {
		// changeDatabaseLocal connects here because a MySQL server always has this system
		// database, even while the databases being renamed are changing.
		return "mysql";
	}

	// ===========================================================
	// 基本クラス抽象メソッドの実装（ファクトリ関連）
	// ===========================================================
	@Override
	protected TaskAccessFactory createTaskAccessFactoryLocal() throws SACException {
		return new MysqlTaskAccessFactory();
	}

	@Override
	protected LogAccessFactory createLogAccessFactoryLocal() throws SACException {
		return new MysqlLogAccessFactory();
	}

	@Override
	protected AbstractConfigFileTableAccess createConfigAccessFactoryLocal() throws SACException {
		return new MysqlConfigFileTableAccess();
	}


	// ===========================================================
	// ドライバロード
	// ===========================================================
	@Override
	protected void loadDriverLocal() throws SACException {
		try {
			// Loading the class runs the driver's static registration with DriverManager, which
			// the getConnection call in connectLocal depends on.
			Class.forName("com.mysql.jdbc.Driver");

		} catch (ClassNotFoundException e) {
			// A missing driver jar is reported under the TaskDB.Driver.NotFound message key
			// instead of as a ClassNotFoundException.
			throwError("TaskDB.Driver.NotFound");
		}
	}


	// ===========================================================
	// データベース接続
	// ===========================================================
	@Override
	protected Connection connectLocal(String dbName) throws SQLException {

		// 接続文字列ファイルからコネクションの文字列を読み込む
		String url = getConnectionString("mysql.dat");
		if (url != null) {
			// プレースホルダを自分の環境に合わせた値に置き換える
			try {
				url = url.replaceAll("%HOSTNAME%", "localhost");
				url = url.replaceAll("%PORTNUMBER%", "3306");
				url = url.replaceAll("%DATABASE%", dbName);
				url = url.replaceAll("%USERNAME%", "dbuser");
				// The password uses literal replace, unlike the regex replaceAll calls above, so a
				// $ or backslash in the property value is inserted as it is.
				url = url.replace("%PASSWORD%", System.getProperty("DATABASE_PASSWORD", "CHANGE_ME"));

			} catch (PatternSyntaxException e) {
				// ファイルの内容に誤りがある場合は下記のデフォルトのURLをそのまま使う
				url = null;
			}
		}

		// プロパティの準備
		Properties prop = new Properties();

		// 正しいURL文字列が無い場合は、デフォルトのURLとプロパティを使う
		if (url == null) {
			// デフォルトのJDBCのURL
			url = new StringBuilder("jdbc:mysql://").append("localhost")
			.append(":").append(3306).append("/").append(dbName).toString();

			// デフォルトのプロパティ
			prop.put("user",					"dbuser");
			// The password comes from the DATABASE_PASSWORD system property, with a fixed fallback
			// when that property is unset.
			prop.put("password",				System.getProperty("DATABASE_PASSWORD", "CHANGE_ME"));
			prop.put("autoReconnect",			"true");
			prop.put("useUnicode",				"true");
			prop.put("characterEncoding",		"Shift_JIS");
			// ＜JDBC参照＞バッチ実行をサーバー側で最適化して実行する
			prop.put("rewriteBatchedStatements", "true");
			// ＜MySQL参照＞キャッシュは使用しない（キャッシュが必要であれば "true" に変更）
			prop.put("useServerPrepStmts",	"false");
		}

		// prop is still empty when the mysql.dat URL was used, so credentials and options then
		// come only from that URL. The caller owns the returned connection and must close it.
		return DriverManager.getConnection(url, prop);
	}


	// ===========================================================
	// データベース操作
	// ===========================================================
	@Override
	protected void createDatabaseLocal(Connection conn, String dbName) throws SACException {

		// ＜MySQL参照＞データベースの作成
		String query = new StringBuilder("CREATE DATABASE IF NOT EXISTS ")
		.append(dbName).append(";").toString();

		try {
			// IF NOT EXISTS stops an existing database from raising error 1007, so the call can be
			// repeated. dbName is appended unquoted, so it must be a plain identifier.
			outgoing(conn, query);

		} catch (SQLException e) {
			throwDatabaseError(e);
		}
	}


	@Override
	protected void changeDatabaseLocal(String targetDbName, String newDbName) throws SACException {

		// データベースの名前を変更
		// 管理用のデータベースに接続
		Connection conn = null;
		try {
			conn = connect(this.getAlwaysExistDatabaseName());

			// ＜MySQL参照＞データベース名の変更 (RENAME DATABASE no longer exists: the tables move)
			createDatabaseLocal(conn, newDbName);
			// Moves each table of targetDbName into newDbName with one RENAME TABLE per table.
			// Example: with log and log_1, table t moves from log.`t` to log_1.`t`. Only table
			// names are backtick-quoted. If a rename fails partway, the tables already moved stay
			// in newDbName.
			for (String table : getAnyDataList(conn, "SHOW TABLES FROM " + targetDbName + ";", null)) {
				outgoing(conn, MessageFormat.format("RENAME TABLE {0}.`{2}` TO {1}.`{2}`;",
					targetDbName, newDbName, table));
			}

			// ＜MySQL参照＞データベースの作成
			createDatabaseLocal(conn, targetDbName);

		} catch (SQLException e) {
			// Only SQLException is wrapped under the rename message key; a SACException thrown by
			// createDatabaseLocal passes through unchanged.
			throwError(e, "LogDB.Log.FailToChange.Rename", targetDbName, newDbName);

		} finally {
			// Runs on every path. conn is still null here if connect itself failed.
			disconnect(conn);
		}
	}


	@Override
	protected List<String> getDatabaseNameListLocal(Connection conn) throws SACException {

		// ＜MySQL参照＞すべてのデータベースを取得する
		return getAnyDataList(conn, "SHOW DATABASES;", null);
	}


	@Override
	protected List<String> getTableNameListLocal(Connection conn) throws SACException {

		// ＜MySQL参照＞すべてのテーブルを取得する
		return getAnyDataList(conn, "SHOW TABLES;", null);
	}


	@Override
	protected long getDatabaseSizeLocal(Connection conn) throws SACException {

		// 初期化
		long databaseSize = 0;

		// The size is the sum of file lengths in <MySQL data dir>/<current catalog>, the directory
		// MySQL keeps for each database. Subdirectories are not descended. When the directory is
		// missing or unreadable, listFiles returns null and the result is 0. Example: files of
		// 1024 and 2048 bytes give 3072.
		try {
			// ディレクトリのパス
			String path = new StringBuilder(String.valueOf(SACCommonInfo.getMySQLDataDirPath()))
			.append(System.getProperty("file.separator")).append(conn.getCatalog())
			.toString();

			// ＜JDBC参照＞ ログDBのデータベースファイルを取得
			File[] logDbFiles = new File(path).listFiles();

			// データベースの容量を取得
			if (logDbFiles != null) {
				for (int i = 0, len = logDbFiles.length; i < len; i++) {
					databaseSize += logDbFiles[i].length();
				}
			}

		} catch (SQLException e) {
			AccessUtilities.throwDatabaseError(e);
		}

		return databaseSize;
	}


	// ===========================================================
	// その他
	// ===========================================================
	@Override
	protected DataConstraint.ErrorType getErrorTypeLocal(SQLException e) {

		// Any vendor code not listed below stays UNKNOWN.
		DataConstraint.ErrorType type = DataConstraint.ErrorType.UNKNOWN;

		// ＜JDBC参照＞
		switch (e.getErrorCode()) {
		case MYSQL_DB_CREATE_EXIST:
			type = DataConstraint.ErrorType.DB_CREATE_EXIST;
			break;

		case MYSQL_CONNECT_COUNT_ERROR:
			type = DataConstraint.ErrorType.CONNECT_COUNT_ERROR;
			break;

		case MYSQL_DB_ACCESS_DENIED:
			type = DataConstraint.ErrorType.DB_ACCESS_DENIED;
			break;

		case MYSQL_ACCESS_DENIED:
			type = DataConstraint.ErrorType.ACCESS_DENIED;
			break;

		case MYSQL_UNKNOWN_DATABASE:
			type = DataConstraint.ErrorType.UNKNOWN_DATABASE;
			break;

		case MYSQL_TABLE_IS_ALREADY_CREATED:
			type = DataConstraint.ErrorType.TABLE_IS_ALREADY_CREATED;
			break;

		case MYSQL_TABLE_IS_ALREADY_DROPED:
			type = DataConstraint.ErrorType.TABLE_IS_ALREADY_DROPED;
			break;

		case MYSQL_DUPLEX_KEY:
			type = DataConstraint.ErrorType.DUPLEX_KEY;
			break;

		case MYSQL_SYNTAX_ERROR:
			type = DataConstraint.ErrorType.SYNTAX_ERROR;
			break;

		case MYSQL_TABLE_NOT_EXIST:
			type = DataConstraint.ErrorType.TABLE_NOT_EXIST;
			break;

		default:
			break;
		}

		return type;
	}

}
