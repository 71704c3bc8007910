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
        // Appended directly rather than through MessageFormat, so each quote here reaches the SQL
        // exactly as written.
        query.append("CREATE TABLE ").append(this.tableName).append(" (");
        // The task name is the key, which lets getSearchQuery and getExistTaskNameQuery return at
        // most one row.
        query.append(this.taskName).append(" VARCHAR(255) NULL PRIMARY KEY,");
        query.append(this.executeCreateCSV).append(" INTEGER DEFAULT 0,");
        query.append(this.filePathCSV).append(" VARCHAR(255) DEFAULT '''',");
        query.append(this.createCSVOverwriteRule).append(" INTEGER DEFAULT 1,");
        query.append(this.filePathPattern).append(" VARCHAR(255) DEFAULT '''',");
        query.append(this.saveConfigTarget).append(" INTEGER DEFAULT 1,");
        query.append(this.saveConfigDirPath).append(" VARCHAR(255) DEFAULT '''',");
        query.append(this.saveConfDirNameRule).append(" INTEGER DEFAULT 1,");
        query.append(this.saveConfDirNameAddTime).append(" INTEGER DEFAULT 0,");
        query.append(this.saveConfFileNameRule).append(" INTEGER DEFAULT 1,");
        query.append(this.saveConfOverwriteRule).append(" INTEGER DEFAULT 1,");
        // The reserve columns have no DEFAULT, so rows left out of INSERT hold NULL in them.
        query.append(this.reserveInt1).append(" INTEGER,");
        query.append(this.reserveInt2).append(" INTEGER,");
        query.append(this.reserveString1).append(" VARCHAR(255),");
        query.append(this.reserveString2).append(" VARCHAR(255));");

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
        // There is no IF EXISTS, so this fails when the table is absent.
        query.append("DROP TABLE ").append(this.tableName).append(";");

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
        // Eleven columns match eleven placeholders in this order. The four reserve columns are not
        // written.
        query.append("INSERT INTO ").append(this.tableName).append(" (");
        query.append(this.taskName).append(COMMA);
        query.append(this.executeCreateCSV).append(COMMA);
        query.append(this.filePathCSV).append(COMMA);
        query.append(this.createCSVOverwriteRule).append(COMMA);
        query.append(this.filePathPattern).append(COMMA);
        query.append(this.saveConfigTarget).append(COMMA);
        query.append(this.saveConfigDirPath).append(COMMA);
        query.append(this.saveConfDirNameRule).append(COMMA);
        query.append(this.saveConfDirNameAddTime).append(COMMA);
        query.append(this.saveConfFileNameRule).append(COMMA);
        query.append(this.saveConfOverwriteRule);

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
        // Ten SET values are bound first and the task name last, at index 11, for the WHERE
        // clause.
        query.append("UPDATE ").append(this.tableName).append(" SET ");
        query.append(this.executeCreateCSV).append(EQ_QU).append(COMMA);
        query.append(this.filePathCSV).append(EQ_QU).append(COMMA);
        query.append(this.createCSVOverwriteRule).append(EQ_QU).append(COMMA);
        query.append(this.filePathPattern).append(EQ_QU).append(COMMA);
        query.append(this.saveConfigTarget).append(EQ_QU).append(COMMA);
        query.append(this.saveConfigDirPath).append(EQ_QU).append(COMMA);
        query.append(this.saveConfDirNameRule).append(EQ_QU).append(COMMA);
        query.append(this.saveConfDirNameAddTime).append(EQ_QU).append(COMMA);
        query.append(this.saveConfFileNameRule).append(EQ_QU).append(COMMA);
        query.append(this.saveConfOverwriteRule).append(EQ_QU);
        query.append(" WHERE ").append(this.taskName).append(EQ_QU).append(";");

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

        final String SQL_TEMP = "DELETE FROM {0} WHERE {1}=?;";
        return MessageFormat.format(SQL_TEMP, this.tableName, this.taskName);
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

        final String SQL_TEMP = "SELECT * FROM {0} WHERE {1}=?;";
        return MessageFormat.format(SQL_TEMP, this.tableName, this.taskName);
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

        // {0} is used twice, so the same task-name column is both selected and matched.
        final String SQL_TEMP = "SELECT {0} FROM {1} WHERE {0}=?;";
        return MessageFormat.format(SQL_TEMP,
                this.taskName, this.tableName);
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
