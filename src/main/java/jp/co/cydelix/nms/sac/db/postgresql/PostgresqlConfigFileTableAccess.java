/*
 * Builds the PostgreSQL SQL text that AbstractConfigFileTableAccess runs against the config file
 * table. It covers creating and dropping the table and its file-name index, inserting and deleting
 * rows, looking rows up by file name, paging through rows and counting them. Each method only
 * returns a string, except createIndex, which executes its statement on the connection passed in.
 * Table and column names come from base-class constants, and the caller's PreparedStatement fills
 * the ? markers in the order each query lists them.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.AbstractConfigFileTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * postgresqlに対する周期デバイスコンフィグファイルテーブルアクセスクラスです。
 */
public class PostgresqlConfigFileTableAccess
        extends AbstractConfigFileTableAccess {


    /**
     * INSERT文を取得します。<br>
     * ここで返されたSQLにセットしたいデータをPreparedStatementのsetStringで<br>
     * 渡してデータを登録します。
     * @return INSERT文
     */
    @Override
    protected String getInsertQuery() {

        // The id column is left out so its serial default numbers the row. Bind order is file
        // name, create time, size, contents, then the three reserve columns.
        StringBuilder ret = new StringBuilder();
        ret.append("INSERT INTO ");
        ret.append(TABLE_NAME);
        ret.append(" (");

        ret.append(DATA_NAME_FILENAME).append(',');
        ret.append(DATA_NAME_CREATE_TIME).append(',');
        ret.append(DATA_NAME_SIZE).append(',');
        ret.append(DATA_NAME_CONTENTS).append(',');
        ret.append(DATA_NAME_RESERVE1).append(',');
        ret.append(DATA_NAME_RESERVE2).append(',');
        ret.append(DATA_NAME_RESERVE3);

        ret.append(") VALUES (?,?,?,?,?,?,?);");
        return ret.toString();
    }

    /**
     * DELETE文を取得します。<br>
     * ここで返されたSQLに削除対象のファイル名をPreparedStatementのsetStringで<br>
     * 渡してデータを削除します。
     * @return DELETE文
     */
    @Override
    protected String getDeleteQuery() {
        StringBuilder ret = new StringBuilder();
        ret.append("DELETE FROM ").append(TABLE_NAME);
        // The bound name is compared exactly, so '%' and '_' in it are ordinary characters.
        // The match is case sensitive.
        ret.append(" WHERE ").append(DATA_NAME_FILENAME).append(" = ?;");
        return ret.toString();
    }

    /**
     * テーブル作成文を取得します。<br>
     * @return テーブル作成文
     */
    @Override
    protected String getCreateTableQuery() {

        StringBuilder ret = new StringBuilder();
        ret.append("CREATE TABLE ");
        ret.append(TABLE_NAME);
        ret.append(" (");


        // serial gives each new row an increasing id, which getSelectDataQuery uses as its sort
        // key or tie-breaker.
        ret.append(DATA_NAME_ID).append(" serial PRIMARY KEY,");
        // UNIQUE makes a second row with the same file name fail with SQLSTATE 23505, which maps
        // to DUPLEX_KEY. Several NULL names are still allowed, because NULLs never compare equal
        // under a unique constraint.
        ret.append(DATA_NAME_FILENAME).append(" VARCHAR(255) NULL UNIQUE,");
        ret.append(DATA_NAME_CREATE_TIME).append(" BIGINT NOT NULL,");
        ret.append(DATA_NAME_SIZE).append(" INTEGER NOT NULL,");
        ret.append(DATA_NAME_CONTENTS).append(" TEXT NULL,");
        ret.append(DATA_NAME_RESERVE1).append(" BIGINT NULL,");
        ret.append(DATA_NAME_RESERVE2).append(" VARCHAR(255) NULL,");
        ret.append(DATA_NAME_RESERVE3).append(" VARCHAR(255) NULL);");

        return ret.toString();
    }

    /**
     * 指定した名前のコンフィグファイルがテーブルに含まれているか検索するSQLを<br>
     * 取得します。
     * @return 指定した名前のコンフィグファイルがテーブルに含まれているか検索するSQL
     */
    @Override
    protected String getHasConfigFileQuery() {

        // This uses LIKE, so % and _ in the bound value act as wildcards; binding run% matches
        // run.cfg. LIMIT 1 stops at the first match, so at most one row shows whether a match
        // exists.
        final String SQL = "SELECT {0} FROM {1} WHERE {0} LIKE ? LIMIT 1;";
        return MessageFormat.format(SQL, DATA_NAME_FILENAME, TABLE_NAME);
    }

    /**
     * コンフィグファイルを取得するSQLを取得します。
     * @return コンフィグファイルを取得するSQL。
     */
    @Override
    protected String getConfigFileNameQuery() {

        // Returns the contents column, not the name, of the first row whose file name matches the
        // LIKE pattern. With no match the result has no rows.
        final String SQL = "SELECT {0} FROM {1} WHERE {2} LIKE ? LIMIT 1;";
        return MessageFormat.format(SQL, DATA_NAME_CONTENTS, TABLE_NAME, DATA_NAME_FILENAME);
    }

    /**
     * コンフィグファイルのサイズを取得するSQLを取得します。
     * @return コンフィグファイルのサイズを取得するSQL。
     */
    @Override
    protected String getConfigFileSizeQuery() {

        // Same LIKE lookup as the query above, but it returns the size column.
        final String SQL = "SELECT {0} FROM {1} WHERE {2} LIKE ? LIMIT 1;";
        return MessageFormat.format(SQL, DATA_NAME_SIZE, TABLE_NAME, DATA_NAME_FILENAME);
    }

    /**
     * パターンに一致するコンフィグファイル名を取得するSQLを取得します。
     * @return パターンに一致するコンフィグファイル名を取得するSQL。
     */
    @Override
    protected String getLikeConfigFileNameQuery() {

        // This is the same SQL as getHasConfigFileQuery. When the pattern matches several names,
        // LIMIT 1 yields only one, and without ORDER BY which one is not fixed.
        final String SQL = "SELECT {0} FROM {1} WHERE {0} LIKE ? LIMIT 1;";
        return MessageFormat.format(SQL, DATA_NAME_FILENAME, TABLE_NAME);
    }

    /**
     * データを部分選択して抜き出すSQLを取得します。<br>
     * @param sortedColumnName ソート対象のカラム
     * @param ascendingOrder ソートの昇順の場合、true
     * @param limitCount 抜き出すデータの個数
     * @param offset 抜き出すデータの開始位置
     * @param selectedColumnName 選択するカラム
     * @return 部分抜き出しするためのSQL
     */
    @Override
    protected String getSelectDataQuery(
                        String sortedColumnName,
                        boolean ascendingOrder,
                        long limitCount,
                        long offset,
                        String... selectedColumnName) {

        // 抜き出すカラム名をカンマ区切りにして生成する。
        StringBuilder selectedPart = new StringBuilder(selectedColumnName[0]);
        // selectedColumnName[0] above requires at least one column; an empty call throws
        // ArrayIndexOutOfBoundsException. For example, ("a", "b") joins to a,b. Names are inserted
        // as raw SQL text.
        for (int i = 1; i < selectedColumnName.length; ++i) {
            selectedPart.append(',').append(selectedColumnName[i]);
        }

        // 昇順かどうかの判定。
        String ascendingOrderStr = "ASC";
        if (!ascendingOrder) {
            ascendingOrderStr = "DESC";
        }

        // SQL生成
        String SQL;
        // With a null or empty sort column, rows are ordered by id alone.
        if (sortedColumnName == null || sortedColumnName.length() <= 0) {
            final String SQL_TEMP =
                "SELECT {0} FROM {1} ORDER BY {2} {3} LIMIT {4} OFFSET {5};";
            // Long.toString stops MessageFormat from formatting the numbers itself. It would
            // otherwise add grouping separators, e.g. 1,000, and break the LIMIT clause.
            SQL = MessageFormat.format(SQL_TEMP,
                    selectedPart.toString(), TABLE_NAME,
                    DATA_NAME_ID, ascendingOrderStr,
                    Long.toString(limitCount), Long.toString(offset));
        } else {
            // id follows the chosen column as a tie-breaker in the same direction, so paging stays
            // stable when sort values repeat. For example, sort size, descending, limit 10, offset
            // 20 gives ORDER BY size DESC, id DESC LIMIT 10 OFFSET 20.
            final String SQL_TEMP =
                "SELECT {0} FROM {1} "
                + "ORDER BY {2} {3}, {4} {3} LIMIT {5} OFFSET {6};";
            SQL = MessageFormat.format(SQL_TEMP,
                    selectedPart.toString(), TABLE_NAME,
                    sortedColumnName, ascendingOrderStr,
                    DATA_NAME_ID,
                    Long.toString(limitCount), Long.toString(offset));
        }
        return SQL;
    }

    /**
     * テーブルの行数を取得するSQLを取得します。<br>
     * @return テーブルの行数を取得するSQL
     */
    @Override
    protected String getFoundRowsQuery() {

        // Counts every row of cfgfile, with no filter.
        final String SQL = "SELECT COUNT(*) FROM cfgfile;";
        return SQL;
    }


    /**
     * テーブルをクリアするSQLを取得します。<br>
     * @return テーブルをクリアするSQL
     */
    @Override
    protected String getClearTableQuery() {

        // Removes the table itself rather than just its rows, so getCreateTableQuery must run
        // again before further inserts. IF EXISTS makes a missing table a no-op instead of an
        // error.
        final String SQL = "DROP TABLE IF EXISTS cfgfile;";
        return SQL;
    }

    /**
     * インデックス作成を行います。<br>
     * @param conn 接続済みのデータベースコネクション
     * @throws SACException インデックスの作成に失敗した場合
     */
    @Override
    protected void createIndex(
            Connection conn) throws SACException {

        // {0} is the file-name column and {1} the table, which gives an index named
        // idx_<table>_<column>.
        final String SQL_TEMP = "CREATE INDEX idx_{1}_{0} ON {1} ({0});";

        String query = MessageFormat.format(SQL_TEMP, DATA_NAME_FILENAME, TABLE_NAME);
        try {
            // If an index of that name already exists, this raises an SQLException, which is
            // passed to throwDatabaseError.
            AccessUtilities.outgoing(conn, query);
        } catch (SQLException e) {
            AccessUtilities.throwDatabaseError(e);
        }
    }
}
