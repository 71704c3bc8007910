/*
 * Supplies the PostgreSQL-specific pieces that the shared AccessUtilities layer calls through its
 * ...Local hooks. These cover loading the JDBC driver, opening connections, creating, renaming and
 * listing databases, listing tables, measuring database size, and turning SQLSTATE codes into
 * ErrorType values. Connections go to a fixed host, port and user, built from a connection-string
 * template when one is available and from a plain URL otherwise. Renaming connects to the postgres
 * database and afterwards creates an empty database under the old name. The three factory hooks
 * return new PostgreSQL table access objects for tasks, logs and config files.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Properties;
import java.util.regex.PatternSyntaxException;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DataConstraint.ErrorType;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.AbstractConfigFileTableAccess;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessFactory;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.TaskAccessFactory;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * postgresqlに対するユーティリティクラスです。
 */
public class PostgresqlAccessUtilities extends AccessUtilities {

    //** プライベート定数 **//

    // postgresqlのエラーコード
    private static final String PostgreSQL_DB_CREATE_EXIST = "42P04";
    // 同時接続数上限エラー
    private static final String PostgreSQL_CONNECT_COUNT_ERROR = "53300";
    /**
     * The SQLSTATEs of a refused login (unknown role, wrong password) and of an unknown database,
     * told apart so that they are reported apart from a general connection failure.
     */
    private static final String PostgreSQL_DB_ACCESS_DENIED = "28000";
    /**
     * getErrorTypeLocal maps 28000 to DB_ACCESS_DENIED, 28P01 to ACCESS_DENIED and 3D000 to
     * UNKNOWN_DATABASE.
     */
    private static final String PostgreSQL_ACCESS_DENIED = "28P01";
    private static final String PostgreSQL_UNKNOWN_DATABASE = "3D000";
    // テーブルは既に作成されています。
    private static final String PostgreSQL_TABLE_IS_ALREADY_CREATED = "42P07";
    // テーブルは既にクリアされています。
    private static final String PostgreSQL_TABLE_IS_ALREADY_DROPED = "42P16";
    // a duplex key exists in a unique index.
    private static final String PostgreSQL_DUPLEX_KEY = "23505";
    // SYNTAX ERROR
    private static final String PostgreSQL_SYNTAX_ERROR = "42601";
    // テーブルが存在しません。
    private static final String PostgreSQL_TABLE_NOT_EXIST = "42P01";

    /**
     * RDB種別を取得します。
     * @return RDB種別
     */
    @Override
    public DbmsType getDbmsType() {
        return DbmsType.POSTGRESQL;
    }

    /**
     * 特定RDBの具象実装用パッケージ名を取得します。<br>
     * (例) MySQLの場合「jp.co.cydelix.nms.sac.db.mysql」などを返します。
     * @return 特定RDBの具象実装用パッケージ名
     */
    @Override
    public String getPackagePath() {
        // The value is this class's own package name.
        return "jp.co.cydelix.nms.sac.db.postgresql";
    }

    /**
     * 必ず存在するとみなして接続するためのデータベース名を扱う定数です。<br>
     * @return 必ず存在するとみなして接続するためのデータベース
     */
    @Override
    public String getAlwaysExistDatabaseName() {
          // This is PostgreSQL's default maintenance database. changeDatabaseLocal connects to it,
          // so the connection is never on the database being renamed.
          return "postgres";
    }

    /**
     * ドライバライブラリをロードします。
     * @throws SACException ライブラリロードに失敗した場合
     */
    @Override
    protected void loadDriverLocal() throws SACException {
        try {
            // Loading the class registers the driver with DriverManager, which connectLocal relies
            // on. A missing driver is reported through the TaskDB.Driver.NotFound message key
            // instead of a ClassNotFoundException.
            Class.forName("org.postgresql.Driver");
        } catch (ClassNotFoundException e) {
            throwError("TaskDB.Driver.NotFound");
        }
    }

    /**
     * 指定されたデータベースへ接続します
     * @param dbName 接続先のデータベース
     * @return データベースコネクション
     * @throws SQLException SQLエラーが発生した場合
     */
    @Override
    protected Connection connectLocal(String dbName) throws SQLException {
        // Any %HOSTNAME%, %PORTNUMBER%, %DATABASE%, %USERNAME% and %PASSWORD% markers in the
        // template are replaced below. A null template skips straight to the built URL.
        String url = getConnectionString("postgresql.dat");
        if (url != null) {
            try {
                url = url.replaceAll("%HOSTNAME%", "localhost");
                url = url.replaceAll("%PORTNUMBER%", "65432");
                url = url.replaceAll("%DATABASE%", dbName);
                url = url.replaceAll("%USERNAME%", "dbuser");
                // replace inserts the password as plain text, so characters such as $ or \ in it
                // are copied unchanged. The value comes from the DATABASE_PASSWORD system property
                // when that property is set.
                url = url.replace("%PASSWORD%", System.getProperty("DATABASE_PASSWORD", "<DB_PASSWORD>"));
            } catch (PatternSyntaxException e) {
                // A template that makes replaceAll throw PatternSyntaxException is dropped, and
                // the URL is built from scratch below.
                url = null;
            }
        }
        // These properties stay empty when the template is used, so in that case the user and
        // password must already be inside the URL.
        Properties prop = new Properties();
        if (url == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("jdbc:postgresql://");
            sb.append("localhost");
            sb.append(":");
            sb.append("65432");
            sb.append("/");
            sb.append(dbName);
            url = sb.toString();
            prop.put("user", "dbuser");
            prop.put("password", System.getProperty("DATABASE_PASSWORD", "<DB_PASSWORD>"));
        }

        // Any SQLException, such as a refused login or an unknown database, propagates to the
        // caller.
        return DriverManager.getConnection(url, prop);
    }

    /**
     * データベースを作成します。
     * @param conn 接続済みのデータベースコネクション
     * @param dbName 作成するデータベース名
     * @throws SACException 作成に失敗した場合
     */
    @Override
    protected void createDatabaseLocal(Connection conn, String dbName)
                                            throws SACException {

        // dbName is appended unquoted, so PostgreSQL folds its upper-case letters: MyDb creates
        // mydb. An existing name fails with SQLSTATE 42P04, which getErrorTypeLocal maps to
        // DB_CREATE_EXIST.
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE DATABASE ");
        sb.append(dbName);
        sb.append(";");
        try {
            outgoing(conn, sb.toString());
        } catch (SQLException e) {
            // The failure leaves through throwDatabaseError, not as an SQLException, matching the
            // SACException in the signature.
            throwDatabaseError(e);
        }
    }

    /**
     * データベースの名前を変更します。
     * @param targetDbName 変更対象のデータベース名
     * @param newDbName 変更後のデータベース名
     * @throws SACException 変更に失敗した場合場合
     */
    @Override
    protected void changeDatabaseLocal(String targetDbName, String newDbName)
                                            throws SACException {

        Connection conn = null;
        try {
            // The rename needs a connection to another database, because PostgreSQL refuses to
            // rename the database a session is connected to.
            conn = connect(getAlwaysExistDatabaseName());


            final String DB_ALTER =
                "ALTER DATABASE {0} RENAME TO {1};";

            // MessageFormat inserts the names unquoted. For example, targetDbName logdb and
            // newDbName logdb_old give ALTER DATABASE logdb RENAME TO logdb_old;.
            outgoing(conn, MessageFormat.format(
                    DB_ALTER, targetDbName, newDbName));

            // Uses the same connection to create a new, empty database under the old name, so both
            // names exist afterwards. A failure here is raised by createDatabaseLocal itself, not
            // by the catch below.
            createDatabaseLocal(conn, targetDbName);

        } catch (SQLException e) {
            // Only SQLException failures from the connect or rename step arrive here. They are
            // reported with the LogDB.Log.FailToChange.Rename key and both names.
            throwError(
                    e,
                    "LogDB.Log.FailToChange.Rename",
                    targetDbName,
                    newDbName);
        } finally {
            // Runs after success and failure alike. conn is still null here when connect threw.
            disconnect(conn);
        }
    }

    /**
     * 現在のDBMSに存在するデータベース名の一覧を取得します。
     * @param conn 接続済みのデータベースコネクション
     * @return データベース一覧
     * @throws SACException 一覧の取得に失敗した場合
     */
    @Override
    protected List<String> getDatabaseNameListLocal(Connection conn)
                                                throws SACException {
        // The names come back sorted by datname and include PostgreSQL's own databases, such as
        // postgres and the template databases.
        return getAnyDataList(conn, "SELECT datname FROM pg_database order by datname;", null);
    }

    /**
     * 現在のデータベースに存在するテーブル名の一覧を取得します。
     * @param conn 接続済みのデータベースコネクション
     * @return テーブル名の一覧
     * @throws SACException 一覧の取得に失敗した場合
     */
    @Override
    protected List<String> getTableNameListLocal(Connection conn)
                                                throws SACException {
        // pg_tables lists the tables of every schema, system catalogs included, not only those of
        // the current schema.
        return getAnyDataList(conn, "select tablename from pg_tables order by tablename;", null);
    }

    /**
     * 現在のデータベースのサイズを取得します。
     * @param conn 接続済みのデータベースコネクション
     * @return データベースのサイズ
     * @throws SACException 取得に失敗した場合
     */
    @Override
    protected long getDatabaseSizeLocal(Connection conn)
            throws SACException {

        long databaseSize = 0L;

        PreparedStatement pstmt = null;
        ResultSet result = null;
        try {
            // getCatalog gives the name of the database this connection is open on, so the size
            // measured is that of the current database.
            String dbName = conn.getCatalog();
            // pg_database_size returns the size in bytes. The name is bound as a parameter rather
            // than concatenated into the SQL.
            String sql = "SELECT * FROM pg_database_size(?);";
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, dbName);


            result = pstmt.executeQuery();
            // If no row comes back, the method returns the initial 0.
            if (result.next()) {
                databaseSize = result.getLong(1);
            }

        } catch (SQLException e) {
            throwDatabaseError(e);
        } finally {
            // The result set is closed before the statement that produced it.
            closeResultSet(result);
            closeStatement(pstmt);
        }
        return databaseSize;
    }

    /**
     * SQLExceptionからエラー種別を取得します。
     * @param sqle 対象のSQLException
     * @return エラー種別
     */
    @Override
    protected ErrorType getErrorTypeLocal(SQLException sqle) {

        ErrorType et = ErrorType.UNKNOWN;
        // getSQLState may return null. Each comparison calls equals on the constant, so null, like
        // any code not listed, yields UNKNOWN without a NullPointerException.
        String errorState = sqle.getSQLState();

        if (PostgreSQL_DB_CREATE_EXIST.equals(errorState)) {
            et = ErrorType.DB_CREATE_EXIST;
        } else if (PostgreSQL_CONNECT_COUNT_ERROR.equals(errorState)) {
            et = ErrorType.CONNECT_COUNT_ERROR;
        } else if (PostgreSQL_DB_ACCESS_DENIED.equals(errorState)) {
            et = ErrorType.DB_ACCESS_DENIED;
        } else if (PostgreSQL_ACCESS_DENIED.equals(errorState)) {
            et = ErrorType.ACCESS_DENIED;
        } else if (PostgreSQL_UNKNOWN_DATABASE.equals(errorState)) {
            et = ErrorType.UNKNOWN_DATABASE;
        } else if (PostgreSQL_TABLE_IS_ALREADY_CREATED.equals(errorState)) {
            et = ErrorType.TABLE_IS_ALREADY_CREATED;
        } else if (PostgreSQL_TABLE_IS_ALREADY_DROPED.equals(errorState)) {
            et = ErrorType.TABLE_IS_ALREADY_DROPED;
        } else if (PostgreSQL_DUPLEX_KEY.equals(errorState)) {
            et = ErrorType.DUPLEX_KEY;
        } else if (PostgreSQL_SYNTAX_ERROR.equals(errorState)) {
            et = ErrorType.SYNTAX_ERROR;
        } else if (PostgreSQL_TABLE_NOT_EXIST.equals(errorState)) {
            et = ErrorType.TABLE_NOT_EXIST;
        }

        return et;
    }

    /**
     * TaskAccessFactoryを生成します。<br>
     * ファクトリ・メソッドパターン用。<br>
     * @return 生成したTaskAccessFactory
     * @throws SACException TaskAccessFactoryの生成に失敗した場合
     */
    @Override
    protected TaskAccessFactory createTaskAccessFactoryLocal()
        throws SACException {
        // Each call builds a new instance; nothing is cached here.
        return new PostgresqlTaskAccessFactory();
    }

    /**
     * LogAccessFactoryを生成します。<br>
     * ファクトリ・メソッドパターン用。<br>
     * @return 生成したLogAccessFactory
     * @throws SACException LogAccessFactoryの生成に失敗した場合
     */
    @Override
    protected LogAccessFactory createLogAccessFactoryLocal()
        throws SACException {
        return new PostgresqlLogAccessFactory();
    }

    /**
     * AbstractConfigFileTableAccessを生成します。<br>
     * ファクトリ・メソッドパターン用。<br>
     * @return 生成したAbstractConfigFileTableAccess
     * @throws SACException AbstractConfigFileTableAccessの生成に失敗した場合
     */
    @Override
    protected AbstractConfigFileTableAccess
                                createConfigAccessFactoryLocal()
        throws SACException {
        return new PostgresqlConfigFileTableAccess();
    }
}
