/*
 * Builds the PostgreSQL SQL text for a job information table, which maps unique job names to
 * serial ids, and for per-job task tables whose names are passed in at call time. Job-info
 * statements take their table and column names from inherited constants. Task-table statements
 * wrap the given table name in double quotes, which in PostgreSQL preserves its letter case
 * instead of folding it to lower case. createJobInfoIndex is the only method that runs anything:
 * it needs a live connection and an existing job-info table. Every other method only returns text.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractJobTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Postgresql用ジョブテーブルアクセスクラス.<br>
 */
public class PostgresqlJobTableAccess extends AbstractJobTableAccess {

    // 以下jobinfo用クエリ
    /** NOT NULL指定の文字列型カラム定義. */
    private static final String VAR_BIN_NOT_NULL =
                               " VARCHAR(255) NOT NULL";

    /**
     * ジョブ情報テーブル作成用クエリ文字列.<br>
     * <p>
     * Postgresqlでのテーブル作成は下記のクエリで行う。<br>
     * {@code CREATE TABLE <JOB_INFO_TABLE_NAME> (<JOB_ID> serial PRIMARY KEY, <JOB_NAME> VARCHAR(255) UNIQUE);}
     * <br>
     */
    private static final String CREATE_JOB_INFO_STRING = "CREATE TABLE {0} "
                                                    + "({1} serial PRIMARY KEY"
                                                    + ", {2} VARCHAR(255) UNIQUE);";

    /**
     * ジョブ情報テーブル削除用クエリ文字列.<br>
     * <p>
     * Postgresqlでのテーブル削除は下記のクエリで行う。<br>
     * {@code DROP TABLE IF EXISTS <JOB_INFO_TABLE_NAME> ;}
     * <br>
     */
    private static final String DROP_JOB_INFO_STRING = "DROP TABLE IF EXISTS {0};";

    /**
     * 該当ジョブが存在するかのチェック用文字列.<br>
     * <p>
     * クエリは<br>
     * {@code SELECT <JOB_NAME> FROM <JOB_INFO_TABLE_NAME> WHERE <JOB_NAME> = ? ;}
     * <br>
     */
    private static final String EXIST_JOB_TABLE_STRING = "SELECT {0} FROM "
                                                           + "{1} WHERE {2} = ?;";

    /**
     * 該当ジョブ情報の抽出文字列.<br>
     * <p>
     * クエリは<br>
     * {@code SELECT <JOB_ID> FROM <JOB_INFO_TABLE_NAME> WHERE <JOB_NAME> = ? ;}
     * <br>
     */
    private static final String JOB_NAME_IN_JOB_INFO_STRING =
                                                       "SELECT {0}"
                                                       + " FROM {1}"
                                                       + " WHERE {2} = ?;";

    /**
     * ジョブ名の登録文字列.<br>
     * <p>
     * クエリは<br>
     * {@code INSERT INTO <JOB_INFO_TABLE_NAME> (<JOB_NAME>)
     * VALUES (?);}
     * <br>
     */
    private static final String INSERT_JOB_NAME_IN_JOB_INFO_STRING =
                                                              "INSERT INTO {0}"
                                                              + " ({1})"
                                                              + " VALUES"
                                                              + " (?);";

    /**
     * ジョブ名の抽出クエリ.<br>
     * <p>
     * クエリは<br>
     * {@code SELECT <JOB_ID> FROM <JOB_INFO_TABLE_NAME> WHERE <JOB_NAME> = ?;}
     * <br>
     */
    private static final String DELETE_JOB_NAME_IN_JOB_INFO_STRING
            = "SELECT {0} FROM {1} WHERE {2} = ?;";


    /** 
     * タスクテーブル作成用クエリ文字列.<br>
     * <p>
     * Postgresqlでのテーブル作成は下記のクエリで行う。<br>
     * {@code CREATE TABLE "テーブル名" (jobName VARCHAR(255) NOT NULL,taskName VARCHAR(255) NOT NULL,reserve1 VARCHAR(255) NOT NULL,reserve2 VARCHAR(255) NOT NULL);}<br>
     */
    private final String CREATE_STRING
                    = new StringBuilder()
                    .append("CREATE TABLE ")
                    // テーブル名部分を囲むためのダブルクォートを挿入
                    .append("\"").append("{0}").append("\"").append(" (")
                    .append(JOB_NAME)
                    .append(VAR_BIN_NOT_NULL).append(",")
                    .append(TASK_NAME)
                    .append(VAR_BIN_NOT_NULL).append(",")
                    .append(RESERVE_1)
                    .append(VAR_BIN_NOT_NULL).append(",")
                    .append(RESERVE_2)
                    .append(VAR_BIN_NOT_NULL).append(");")
                    .toString();

    /** 
     * タスクテーブル削除用クエリ文字列.<br>
     * <p>
     * テーブル名の大文字/小文字を保持するため、テーブル名はダブルクォートで囲む。<br>
     */
    private static final String DROP_STRING = "DROP TABLE IF EXISTS \"{0}\";";

    /** 
     * タスクテーブル内データ登録用クエリ文字列.<br>
     * <p>
     * テーブル名の大文字/小文字を保持するため、テーブル名はダブルクォートで囲む。<br>
     */
    private static final String INSERT_STRING =
                                  "INSERT INTO" + " " + "\"" + "{0}" + "\""
                                + " (" + "{1}" + "," + " " 
                                + "{2}" + "," + " "
                                + "{3}" + "," + " "
                                + "{4}" + ")"
                                + " " + "VALUES" + " "
                                + "(?" + ", "
                                + "?" + ", "
                                + "?" + ", "
                                + "?" + ");";

    /** 
     * ジョブ名リスト取得用クエリ文字列.<br>
     * <p>
     * テーブル名はダブルクォートで囲む。<br>
     */
    private static final String JOB_NAME_LIST_STRING = "SELECT {0} FROM "
                                        + "\"" + "{1}" + "\"" + ";";

    /** 
     * ジョブ内タスク名リスト取得用クエリ文字列.<br>
     * <p>
     * テーブル名の大文字/小文字を保持するため、テーブル名はダブルクォートで囲む。<br>
     */
    private static final String SEARCH_NAME_LIST_STRING = "SELECT {0} FROM "
                                        + "\"" + "{1}" + "\"" + ";";

    /** 
     * ジョブ内タスク全データ取得用クエリ文字列.<br>
     * <p>
     * テーブル名の大文字/小文字を保持するため、テーブル名はダブルクォートで囲む。<br>
     */
    private static final String SEARCH_STRING = "SELECT * FROM " + "\"" 
                                                + "{0}" + "\"" + ";";

    /** 
     * ジョブ内タスク行数取得用クエリ文字列.<br>
     * <p>
     * テーブル名の大文字/小文字を保持するため、テーブル名はダブルクォートで囲む。<br>
     */
    private static final String COUNT_STRING = "SELECT COUNT(*) FROM "
                                + "\"" + "{0}" + "\"" + ";";

    /** 
     * タスク欄ラインを回線名にアップデートするクエリ文字列.<br>
     * <p>
     * {@code UPDATE "テーブル名" SET 列名=? WHERE 列名=?}<br>
     */
    private static final String UPDATE_LINE_NAME_STRING = "UPDATE"
                    + " " + "\"" + "{0}" + "\"" + ""
                    + " " + "SET" + " " + "{1}" + "=?" + " "
                    + "WHERE" + " " + "{1}" + "=?";

    /** 
     * IPを基にセルデータを取得するクエリ文字列.<br>
     */
    private static final String SEARCH_CELL_DATA_BASED_IP_STRING =
            "SELECT {0} FROM \"{1}\" WHERE {2}=?;";

    /**
     * JOB_ID is declared serial, so PostgreSQL fills it from a sequence when an insert leaves it
     * out; this is what lets the insert statement name only the job-name column. The UNIQUE
     * constraint on the job name makes a second insert of the same name fail.
     */
    @Override
    protected String getCreateJobInfoTableQuery() {
        return MessageFormat.format(CREATE_JOB_INFO_STRING,
        		JOB_INFO_TABLE_NAME,
                JOB_ID,
                JOB_NAME);
    }

    /**
     * IF EXISTS turns dropping a missing table into a notice rather than an error, so this
     * statement can run before a fresh create.
     */
    @Override
    protected String getDropJobInfoTableQuery() {
        return MessageFormat.format(DROP_JOB_INFO_STRING,
										JOB_INFO_TABLE_NAME);
    }

    /**
     * Selects the job-name column itself for one bound name. An empty result means the name is not
     * registered; otherwise exactly one row returns, given the UNIQUE constraint.
     */
    @Override
    protected String getExistJobTableQuery() {
        return MessageFormat.format(EXIST_JOB_TABLE_STRING,
										JOB_NAME,
                                        JOB_INFO_TABLE_NAME,
                                        JOB_NAME);
    }

    /**
     * Looks up the serial id for one bound job name. The UNIQUE constraint on the name limits the
     * result to at most one row.
     */
    @Override
    protected String getJobNameInJobInfoQuery() {
        return MessageFormat.format(JOB_NAME_IN_JOB_INFO_STRING,
										JOB_ID,
                                        JOB_INFO_TABLE_NAME,
                                        JOB_NAME);
    }

    /**
     * Only the job-name column is listed, so the id comes from the serial default and the single
     * parameter is the name.
     */
    @Override
    protected String getInsertJobNameInJobInfoQuery() {
        return MessageFormat.format(INSERT_JOB_NAME_IN_JOB_INFO_STRING,
										JOB_INFO_TABLE_NAME,
                                        JOB_NAME);
    }

    /**
     * Produces the same text as getJobNameInJobInfoQuery: a SELECT of the id for one bound job
     * name.
     */
    @Override
    protected String getDeleteJobNameInJobInfoQuery() {
        return MessageFormat.format(DELETE_JOB_NAME_IN_JOB_INFO_STRING,
										JOB_ID,
                                        JOB_INFO_TABLE_NAME,
                                        JOB_NAME);
    }
    /**
     * CREATE_STRING already holds the four column names and their NOT NULL VARCHAR(255) types, so
     * only {0} is left for MessageFormat to fill. For example, tableName "Job1" yields CREATE
     * TABLE "Job1" with four columns. The quotes keep the capital J, which an unquoted name would
     * lose to case folding.
     */
    @Override
    protected String getCreateTableQuery(String tableName) {
        return MessageFormat.format(CREATE_STRING,
                                     tableName);
    }
    /**
     * The table name is quoted in the same way as in the create statement, so a mixed-case name
     * refers to the same table.
     */
    @Override
    protected String getDropTableQuery(String tableName) {
        return MessageFormat.format(DROP_STRING,
										tableName);
    }

    /**
     * Four columns, in the order job name, task name, reserve 1 and reserve 2, pair with four "?"
     * markers that the caller binds in that order. All four columns are NOT NULL, so binding a
     * null fails.
     */
    @Override
    protected String getInsertQuery(String tableName) {
        return MessageFormat.format(INSERT_STRING,
										tableName,
                                        JOB_NAME,
                                        TASK_NAME,
                                        RESERVE_1,
                                        RESERVE_2);
    }
    /**
     * Lists every job name held in the job-info table. Here the job-info table name is placed in
     * double quotes, and no order is imposed.
     */
    @Override
    protected String getJobNameListQuery() {
        return MessageFormat.format(JOB_NAME_LIST_STRING,
                                        JOB_NAME,
                                        JOB_INFO_TABLE_NAME);
    }
    /**
     * Returns the task-name column of every row in the given task table, in no fixed order.
     */
    @Override
    protected String getSearchNameListQuery(String tableName) {
        return MessageFormat.format(SEARCH_NAME_LIST_STRING,
                                        TASK_NAME,
                                        tableName);
    }

    /**
     * Both the column name and the table name are written into the SQL text; only the value
     * compared with the task-name column is bound. For example, tableName "Job1" and columnName
     * "ip" give SELECT ip FROM "Job1" WHERE followed by the task-name column and =?.
     */
    @Override
    protected String getSearchCellDataBasedIpQuery(String tableName, String columnName) {
        // SQL文のカラム部はパラメータで受け付けないため直接挿入する
        return MessageFormat.format(SEARCH_CELL_DATA_BASED_IP_STRING,
                columnName,
                tableName,
                TASK_NAME);
    }

    /**
     * Returns every column of every row of the given task table, with no WHERE clause.
     */
    @Override
    protected String getSearchQuery(String tableName) {
        return MessageFormat.format(SEARCH_STRING,
										tableName);
    }

    /**
     * Yields one row with one count, which is zero for an empty task table.
     */
    @Override
    protected String getRowCountQuery(String tableName) {
        return MessageFormat.format(COUNT_STRING,
										tableName);
    }

    /**
     * {1} appears twice in the template, so the same column is both set and tested. Parameter 1 is
     * the new value and parameter 2 is the current value to match. For tableName "Job1" and
     * lineName "line" the text is UPDATE "Job1" SET line=? WHERE line=?, and every row holding the
     * old value changes in one statement.
     */
    @Override
    protected String getUpdateLineNameQuery(String tableName, String lineName) {
        return MessageFormat.format(UPDATE_LINE_NAME_STRING,
                tableName,
                lineName);
    }

    /**
     * Task tables get no index, and the connection is left unused.
     */
    @Override
    protected void createIndex(Connection conn, String tableName) throws SACException {
		// インデックス設定は無し
	}

    /**
     * {0} appears twice in the template, so the job-name column supplies both the index name (the
     * column name followed by "_idx") and the indexed column. The statement runs at once through
     * AccessUtilities.outgoing. Under PostgreSQL, a second run fails because an index of that name
     * already exists. A SQLException from that call is handed to
     * AccessUtilities.throwDatabaseError instead of leaving this method, since the method declares
     * only SACException.
     */
    @Override
    protected void createJobInfoIndex(Connection conn) throws SACException {
    	final String CREATE_JOBNAME_IDX_STRING
			= "CREATE INDEX {0}_idx ON \"{1}\" ({0});";
    	final String query
    		= MessageFormat.format(CREATE_JOBNAME_IDX_STRING,
    				JOB_NAME,
					JOB_INFO_TABLE_NAME);
		try {
			AccessUtilities.outgoing(conn, query);
		} catch (SQLException e) {
			AccessUtilities.throwDatabaseError(e);
		}
    }
}
