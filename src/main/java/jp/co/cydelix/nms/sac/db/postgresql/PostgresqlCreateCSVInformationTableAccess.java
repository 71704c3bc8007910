/*
 * Supplies the PostgreSQL SQL text that AbstractCreateCSVInformationTableAccess uses for the
 * per-task CSV creation settings table, keyed by task name. Create, insert and update are
 * assembled column by column with StringBuilder. Delete, search and the existence check use
 * MessageFormat templates with the task name as their only ? parameter. Insert and update cover
 * just the task name and ten settings columns, so the four reserve columns stay NULL on insert and
 * unchanged on update. createIndex is empty because the primary key already has an index.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractCreateCSVInformationTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * postgresqlに対するCSV作成情報テーブルへのデータアクセスを行います。
 */
public class PostgresqlCreateCSVInformationTableAccess
               extends AbstractCreateCSVInformationTableAccess {


    /**
     * テーブル作成文を取得します。<br>
     * <pre>
     * カラムは以下のとおりです。<br>
     * 1:タスク名，2：CSVデータ作成実施判定，3：CSVデータ作成先ディレクトリ,<br>
     * 4：CSVデータ上書きルール，5:取得文字列ファイルパス,<br>
     * 6：コンフィグデータ取得時情報_保存先，7：コンフィグデータ取得時情報_保存先ディレクトリ，<br>
     * 8：保存ディレクトリ名ルール，9：保存ディレクトリ名ルール_日時付加,<br>
     * 10：保存ファイル名ルール，11：コンフィグデータ取得時情報_上書きルール，<br>
     * 12-15：予備
     * </pre>
     * @return テーブル作成文
     */
    @Override
    protected String getCreateTableQuery() {

        // create_csv
        StringBuilder query = new StringBuilder();
        // The table has fifteen columns: the task-name key, ten settings columns with defaults,
        // and four reserve columns with no default.
        query.append("CREATE TABLE ").append(TABLE_NAME).append(" (");
        query.append(TASK_NAME).append(" VARCHAR(255) NULL PRIMARY KEY,");
        query.append(EXECUTE_CREATE_CSV).append(" INTEGER DEFAULT 0,");
        // The SQL is built without MessageFormat, so '' is written as is and sets an empty-string
        // default. A MessageFormat template would need '''' for the same result.
        query.append(FILE_PATH_CSV).append(" VARCHAR(255) DEFAULT '',");
        query.append(CREATE_CSV_OVERWRITE_RULE).append(" INTEGER DEFAULT 1,");
        query.append(FILE_PATH_PATTERN).append(" VARCHAR(255) DEFAULT '',");
        query.append(SAVE_CONFIG_TARGET).append(" INTEGER DEFAULT 1,");
        query.append(SAVE_CONFIG_DIR_PATH).append(" VARCHAR(255) DEFAULT '',");
        query.append(SAVE_CONF_DIR_NAME_RULE).append(" INTEGER DEFAULT 1,");
        query.append(SAVE_CONF_DIR_NAME_ADD_TIME).append(" INTEGER DEFAULT 0,");
        query.append(SAVE_CONF_FILE_NAME_RULE).append(" INTEGER DEFAULT 1,");
        query.append(SAVE_CONF_OVERWRITE_RULE).append(" INTEGER DEFAULT 1,");
        query.append(RESERVE_INT1).append(" INTEGER,");
        query.append(RESERVE_INT2).append(" INTEGER,");
        query.append(RESERVE_STRING1).append(" VARCHAR(255),");
        query.append(RESERVE_STRING2).append(" VARCHAR(255));");

        return query.toString();
    }

    /**
     * テーブル削除文を取得します。<br>
     * プレースホルダーの値はありません。
     * @return テーブル削除文
     */
    @Override
    protected String getDropTableQuery() {

        StringBuilder query = new StringBuilder();
        // Without IF EXISTS, dropping a missing table raises an error.
        query.append("DROP TABLE ").append(TABLE_NAME).append(";");

        return query.toString();
    }

    /**
     * テーブルにデータを挿入するSQLを取得します。<br>
     * @return テーブルにデータを挿入するSQL
     */
    @Override
    protected String getInsertQuery() {

        final String COMMA = ",";
        // create_csv
        StringBuilder query = new StringBuilder();
        // Eleven columns and eleven ? in this order: task name, then the ten settings columns. The
        // reserve columns are left out and become NULL.
        query.append("INSERT INTO ").append(TABLE_NAME).append(" (");
        query.append(TASK_NAME).append(COMMA);
        query.append(EXECUTE_CREATE_CSV).append(COMMA);
        query.append(FILE_PATH_CSV).append(COMMA);
        query.append(CREATE_CSV_OVERWRITE_RULE).append(COMMA);
        query.append(FILE_PATH_PATTERN).append(COMMA);
        query.append(SAVE_CONFIG_TARGET).append(COMMA);
        query.append(SAVE_CONFIG_DIR_PATH).append(COMMA);
        query.append(SAVE_CONF_DIR_NAME_RULE).append(COMMA);
        query.append(SAVE_CONF_DIR_NAME_ADD_TIME).append(COMMA);
        query.append(SAVE_CONF_FILE_NAME_RULE).append(COMMA);
        query.append(SAVE_CONF_OVERWRITE_RULE);

        query.append(") VALUES (?,?,?,?,?,?,?,?,?,?,?);");

        return query.toString();
    }

    /**
     * CSV作成情報を更新するSQLを取得します。<br>
     * @return CSV作成情報を更新するSQL
     */
    @Override
    protected String getUpdateQuery() {

        final String COMMA = ",";
        final String EQ_QU = "=?";
        // create_csv
        StringBuilder query = new StringBuilder();
        // The ten settings columns are set in the same order as in the insert after the task name.
        // The task name binds last, as parameter 11, and only selects the row.
        query.append("UPDATE ").append(TABLE_NAME).append(" SET ");
        query.append(EXECUTE_CREATE_CSV).append(EQ_QU).append(COMMA);
        query.append(FILE_PATH_CSV).append(EQ_QU).append(COMMA);
        query.append(CREATE_CSV_OVERWRITE_RULE).append(EQ_QU).append(COMMA);
        query.append(FILE_PATH_PATTERN).append(EQ_QU).append(COMMA);
        query.append(SAVE_CONFIG_TARGET).append(EQ_QU).append(COMMA);
        query.append(SAVE_CONFIG_DIR_PATH).append(EQ_QU).append(COMMA);
        query.append(SAVE_CONF_DIR_NAME_RULE).append(EQ_QU).append(COMMA);
        query.append(SAVE_CONF_DIR_NAME_ADD_TIME).append(EQ_QU).append(COMMA);
        query.append(SAVE_CONF_FILE_NAME_RULE).append(EQ_QU).append(COMMA);
        query.append(SAVE_CONF_OVERWRITE_RULE).append(EQ_QU);
        query.append(" WHERE ").append(TASK_NAME).append(EQ_QU).append(";");

        return query.toString();
    }

    /**
     * タスク名から該当のCSV作成情報を削除するSQLを取得します。<br>
     * プレースホルダーの値は以下のとおりです。
     * <pre>
     * 1:タスク名
     * </pre>
     * @return 該当のCSV作成情報を削除するSQL
     */
    @Override
    protected String getDeleteQuery() {

        // Parameter 1 is the task name, matched exactly with = rather than LIKE.
        final String SQL_TEMP = "DELETE FROM {0} WHERE {1}=?;";
        return MessageFormat.format(SQL_TEMP, TABLE_NAME, TASK_NAME);
    }

    /**
     * タスク名に対応するCSV作成情報を取得するSQLを取得します。<br>
     * プレースホルダーの値は以下のとおりです。
     * <pre>
     * 1:タスク名
     * </pre>
     * @return タスク名に対応するCSV作成情報を取得するSQL
     */
    @Override
    protected String getSearchQuery() {

        // Returns every column of the matching row, or no row when the task name is absent.
        final String SQL_TEMP = "SELECT * FROM {0} WHERE {1}=?;";
        return MessageFormat.format(SQL_TEMP, TABLE_NAME, TASK_NAME);
    }

    /**
     * タスク名がテーブルに存在するか問い合わせるSQLを取得します。<br>
     * プレースホルダーの値は以下のとおりです。
     * <pre>
     * 1:タスク名
     * </pre>
     * @return タスク名がテーブルに存在するか問い合わせるSQL
     */
    @Override
    protected String getExistTaskNameQuery() {

        // Returns the task name itself, so existence shows as one row versus none.
        final String SQL_TEMP = "SELECT {0} FROM {1} WHERE {0}=?;";
        return MessageFormat.format(SQL_TEMP,
                TASK_NAME, TABLE_NAME);
    }

    /**
     * インデックスの作成を行います。<br>
     * @param conn 接続済みのデータベースコネクション
     * @throws SACException インデックスの作成に失敗した場合
     */
    @Override
    protected void createIndex(Connection conn) throws SACException {
        // 作成しなくてもPRIMARY KEYが定義に付いているので、何もしない。
    }
}
