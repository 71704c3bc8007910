/*
 * Supplies the PostgreSQL SQL text that AbstractConnectionDefineTableAccess uses for the
 * connection definition table. Each row holds one definition name with its Telnet timeout, Telnet
 * port and secure-delay settings. The definition name is the primary key, and delete, search and
 * update all pick rows by it. createIndex does nothing because the primary key already carries an
 * index, and debug prints every generated statement to standard output.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractConnectionDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * postgresqlに対する接続先情報テーブルへのデータアクセスを行います。
 */
public class PostgresqlConnectionDefineTableAccess
             extends AbstractConnectionDefineTableAccess {


    /**
     * テーブル作成文を取得します。<br>
     * プレースホルダに挿入される値は以下の通りです。
     * <pre>
     * {0}:テーブル名
     * {1}:定義名のカラム名
     * {2}:タイムアウト設定のカラム名
     * {3}:TELNET使用ポートのカラム名
     * {4}:ガードタイム設定のカラム名
     * {5}:ガードタイム間隔のカラム名
     * {6}:ガードタイム設定値のカラム名
     * </pre>
     * @return テーブル作成文
     */
    @Override
    protected String getCreateTableQuery() {

        // MessageFormat reads two single quotes as one literal quote, so '''' in the template
        // becomes '' in the SQL, an empty-string default. Columns {2} to {5} default to 500, 23, 0
        // and 500.
        final String SQL_TEMP =
                "CREATE TABLE {0} "
                + "({1} VARCHAR(255) NOT NULL PRIMARY KEY,"
                + "{2} INTEGER DEFAULT 500,"
                + "{3} INTEGER DEFAULT 23,"
                + "{4} INTEGER DEFAULT 0,"
                + "{5} INTEGER DEFAULT 500,"
                + "{6} VARCHAR(255) DEFAULT '''');";

        return MessageFormat.format(SQL_TEMP,
                TABLE_NAME,
                DEFINE_NAME,
                TELNET_TIMEOUT,
                TELNET_PORT_NUM,
                SECURE_DELAY,
                SECURE_DELAY_INTERVAL,
                SECURE_DELAY_VALUE);
    }

    /**
     * テーブル削除文を取得します。<br>
     * @return テーブル削除文
     */
    @Override
    protected String getDropTableQuery() {

        // Without IF EXISTS, dropping a table that is not there raises an error.
        final String SQL_TEMP = "DROP TABLE {0};";
        return MessageFormat.format(SQL_TEMP, TABLE_NAME);
    }

    /**
     * 指定された定義名を持つ定義情報を削除するSQLを取得します。<br>
     * プレースホルダに挿入される値は以下の通りです。
     * <pre>
     * {0}:テーブル名
     * {1}:定義名のカラム名
     * </pre>
     * @return 定義情報削除SQL
     */
    @Override
    protected String getDeleteQuery() {

        final String SQL_TEMP =
                "DELETE FROM {0} WHERE {1}=?;";
        // One ? for the definition name. It is compared with =, so % and _ are ordinary
        // characters.
        return MessageFormat.format(SQL_TEMP,
                TABLE_NAME, DEFINE_NAME);
    }

    /**
     * 接続先定義情報の定義名一覧を取得するSQLを取得します。<br>
     * プレースホルダに挿入される値は以下の通りです。
     * <pre>
     * {0}:定義名のカラム名
     * {1}:テーブル名
     * </pre>
     * @return 接続先定義情報の定義名一覧のSQL
     */
    @Override
    protected String getSearchNameListQuery() {

        // There is no ORDER BY, so the order of the returned names is not fixed.
        final String SQL_TEMP = "SELECT {0} FROM {1};";

        return MessageFormat.format(SQL_TEMP,
                DEFINE_NAME, TABLE_NAME);
    }

    /**
     * テーブルの行数を取得するSQLを取得します。<br>
     * プレースホルダに挿入される値は以下の通りです。
     * <pre>
     * {0}:テーブル名
     * </pre>
     * @return テーブルの行数を取得するSQL
     */
    @Override
    protected String getRowCountQuery() {

        final String SQL_TEMP = "SELECT COUNT(*) FROM {0};";
        return MessageFormat.format(SQL_TEMP, TABLE_NAME);
    }

    /**
     * 接続先定義情報をテーブルに挿入するSQLを取得します。<br>
     * プレースホルダに挿入される値は以下の通りです。
     * <pre>
     * {0}:テーブル名
     * {1}-{6}:各カラム名
     * </pre>
     * 挿入するカラムの数と？の数は一致します。
     * @return 接続先定義情報の挿入SQL
     */
    @Override
    protected String getInsertQuery() {


        // Six ? in column order: definition name, timeout, port, secure delay, interval, delay
        // value. Because every column is listed, the table's DEFAULTs never apply to this
        // statement.
        final String SQL_TEMP =
                "INSERT INTO {0} ({1},{2},{3},{4},{5},{6}) "
                + "VALUES (?,?,?,?,?,?);";
        return MessageFormat.format(SQL_TEMP,
              TABLE_NAME,
              DEFINE_NAME,
              TELNET_TIMEOUT, TELNET_PORT_NUM,
              SECURE_DELAY,
              SECURE_DELAY_INTERVAL, SECURE_DELAY_VALUE);
    }

    /**
     * 指定された接続先定義情報を更新するSQLを取得します。<br>
     * プレースホルダに挿入される値は以下の通りです。
     * <pre>
     * {0}:テーブル名
     * {1}:カラム01
     * {2}:カラム02
     * {3}:カラム03
     * {4}:カラム04
     * {5}:カラム05
     * {6}:定義名のカラム名
     * </pre>
     * @return 接続先定義情報の更新SQL
     */
    @Override
    protected String getUpdateQuery() {

        // The five SET values bind first and the definition name last, as parameter 6. The name
        // only selects the row and cannot be changed through this statement.
        final String SQL_TEMP =
                "UPDATE {0} SET {1}=?,{2}=?,{3}=?,{4}=?,{5}=? WHERE {6}=?;";

        return MessageFormat.format(SQL_TEMP,
                  TABLE_NAME,
                  TELNET_TIMEOUT,
                  TELNET_PORT_NUM,
                  SECURE_DELAY,
                  SECURE_DELAY_INTERVAL,
                  SECURE_DELAY_VALUE,
                  DEFINE_NAME);
    }

    /**
     * 定義名を指定して、定義情報を抽出するSQLを取得します。<br>
     * プレースホルダに挿入される値は以下の通りです。
     * <pre>
     * {0}:テーブル名
     * {1}:定義名のカラム名
     * </pre>
     * @return 定義情報抽出SQL
     */
    @Override
    protected String getSearchQuery() {

        // SELECT * returns the columns in table-creation order, with the definition name first.
        final String SQL_TEMP = "SELECT * FROM {0} WHERE {1} = ?;";
        return MessageFormat.format(SQL_TEMP,
                TABLE_NAME, DEFINE_NAME);
    }

    /**
     * インデックスの作成を行います。<br>
     * @param conn コネクション
     * @throws SACException インデックスの作成に失敗した場合
     */
    @Override
    public void createIndex(Connection conn) throws SACException {
        // 作成しなくてもPRIMARY KEYが定義に付いているので、何もしない。
    }

    /**
     * 各SQLを標準出力に出力します。<br>
     * デバッグ用。<br>
     */
    void debug() {
        // print rather than println leaves each separator line joined to the output that follows
        // it.
        System.out.print("-----------------------------------");
        System.out.println(toString());
        System.out.print("CREATE TABLE = ");
        System.out.println(getCreateTableQuery());
        System.out.print("DROP TABLE = ");
        System.out.println(getDropTableQuery());
        System.out.print("DELETE = ");
        System.out.println(getDeleteQuery());
        System.out.print("SEARCH NAME LIST = ");
        System.out.println(getSearchNameListQuery());
        System.out.print("ROW COUNT = ");
        System.out.println(getRowCountQuery());
        System.out.print("INSERT = ");
        System.out.println(getInsertQuery());
        System.out.print("UPDATE = ");
        System.out.println(getUpdateQuery());
        System.out.print("SEARCH = ");
        System.out.println(getSearchQuery());
        System.out.print("-----------------------------------");
    }

}
