/*
 * Builds the PostgreSQL SQL text for the log definition table. The table has one row per
 * definition name, with two integer flags for saving the telnet log and the result log. Each
 * getter formats one template with the inherited table and column names and returns a new string;
 * none of them runs anything. Parameterised statements leave their values as "?" markers, to be
 * bound in the column order these getters fix. createIndex adds nothing, because PostgreSQL
 * already indexes the primary key on the name.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLogDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Postgresql使用時のLog定義テーブルアクセスクラス.
 */
public class PostgresqlLogDefineTableAccess extends AbstractLogDefineTableAccess {

    /** 
     * Log定義テーブル作成用クエリ文字列.<br>
     * 
     * <p>
     * Postgresqlでのテーブル作成は下記のクエリで行う。<br>
     * {@code CREATE TABLE log_define 
     * (defineName VARCHAR(255) NOT NULL PRIMARY KEY,
     * saveTelnetLog INTEGER DEFAULT 1,
     * saveResultLog INTEGER DEFAULT 1)}<br>
     */
    private static final String CREATE_STRING = "CREATE TABLE {0} ({1} VARCHAR("
                                + "255) NOT NULL PRIMARY KEY,{2} "
                                + "INTEGER DEFAULT 1,{3} INTEGER DEFAULT 1);";

    /** 
     * Log定義テーブル削除用クエリ文字列.<br>
     */
    private static final String DROP_STRING = "DROP TABLE {0};";
    
    /** 
     * Log定義情報削除用クエリ文字列.<br>
     */
    protected static final String DELETE_STRING = "DELETE FROM {0} WHERE {1}=?"
            + ";";

    /** 
     * Log定義テーブル定義名取得用クエリ文字列.<br>
     */
    protected static final String SEARCH_NAME_LIST_STRING = "SELECT {0} FROM "
                                                        + "{1};";
    
    /** 
     * Log定義情報登録行数取得用クエリ文字列.<br>
     */
    private static final String COUNT_STRING = "SELECT COUNT(*) FROM {0};";
    
    /** 
     * Log定義情報データ登録用クエリ文字列.<br>
     * <p>
     * 指定書式の引数を指定することで、クエリは<br>
     * {@code INSERT INTO log_define (defineName,saveTelnetLog,saveResultLog)
     * VALUES (?,?,?);}<br>
     * となる。<br>
     */
    protected static final String INSERT_STRING = "INSERT INTO {0} "
                                + "({1},{2},{3}) VALUES (?,?,?);";

    /** 
     * Log定義情報データ更新用クエリ文字列.<br>
     * <p>
     * 指定書式の引数を指定することで、クエリは<br>
     * {@code UPDATE log_define SET saveTelnetLog=?,saveResultLog=? WHERE defineName=?;}<br>
     * となる。<br>
     */
    protected static final String UPDATE_STRING = "UPDATE {0} SET {1}=?"
                                                    + ",{2}=? WHERE {3}=?;";

    /** 
     * テーブル内検索用クエリ文字列.<br>
     * 
     * <p>
     * 指定書式の引数を指定することで、クエリは<br>
     * {@code SELECT * FROM log_define WHERE defineName = ?;}<br>
     * となる。<br>
     */
    protected static final String SEARCH_STRING = "SELECT * FROM {0} WHERE {1}"
            + " = ?;";

    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLogDefineTableAccess#
     * getCreateTableQuery()
     */
    @Override
    protected String getCreateTableQuery() {
        // Three names fill {1} to {3}. Both flag columns default to 1, so a row inserted with only
        // a name gets 1 in each. The name column is NOT NULL PRIMARY KEY, which refuses both
        // duplicate and null names.
        return MessageFormat.format(CREATE_STRING, TABLE_NAME, 
                                    DEFINE_NAME, 
                                    SAVE_TELNET_LOG, 
                                    SAVE_RESULT_LOG);
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLogDefineTableAccess
     * #getDropTableQuery()
     */
    @Override
    protected String getDropTableQuery() {
        // There is no IF EXISTS, so under PostgreSQL this statement raises an error when the table
        // does not exist.
        return MessageFormat.format(DROP_STRING, 
                                    TABLE_NAME);
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLogDefineTableAccess
     * #getDeleteQuery()
     */
    @Override
    protected String getDeleteQuery() {
        // Deletes the row matching one bound name. At most one row can match because the name is
        // the primary key.
        return MessageFormat.format(DELETE_STRING, TABLE_NAME, 
                                    DEFINE_NAME);
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLogDefineTableAccess
     * #getSearchNameListQuery()
     */
    @Override
    protected String getSearchNameListQuery() {
        // Returns the name column of every row, in no fixed order since there is no ORDER BY.
        return MessageFormat.format(SEARCH_NAME_LIST_STRING,
                                    DEFINE_NAME, 
                                    TABLE_NAME);
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLogDefineTableAccess
     * #getRowCountQuery()
     */
    @Override
    protected String getRowCountQuery() {
        // Yields one row holding the row count, which is zero for an empty table.
        return MessageFormat.format(COUNT_STRING, 
                                    TABLE_NAME);
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLogDefineTableAccess
     * #getInsertQuery()
     */
    @Override
    protected String getInsertQuery() {
        // Parameters are bound as name, telnet-log flag and result-log flag, the same order as the
        // columns in getCreateTableQuery.
        return MessageFormat.format(INSERT_STRING, TABLE_NAME, 
                                    DEFINE_NAME, 
                                    SAVE_TELNET_LOG, 
                                    SAVE_RESULT_LOG);
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLogDefineTableAccess
     * #getUpdateQuery()
     */
    @Override
    protected String getUpdateQuery() {
        // The key is passed last, as {3}, so it fills the WHERE clause. Parameters 1 and 2 are the
        // new flag values and parameter 3 is the definition name. A name that matches no row
        // updates nothing and raises no error.
        return MessageFormat.format(UPDATE_STRING, TABLE_NAME,
                                    SAVE_TELNET_LOG,
                                    SAVE_RESULT_LOG,
                                    DEFINE_NAME);
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLogDefineTableAccess
     * #getSearchQuery()
     */
    @Override
    protected String getSearchQuery() {
        // SELECT * returns the key and both flags in table order. At most one row comes back
        // because the name is the primary key.
        return MessageFormat.format(SEARCH_STRING, 
                                    TABLE_NAME, 
                                    DEFINE_NAME);
    }
    
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLogDefineTableAccess
     * #createIndex()
     */
    @Override
    public void createIndex(Connection conn) throws SACException {
    	// インデックス設定は無し
    }

    /* (非 Javadoc)
     * デバッグ用メソッド
     * */
    void debug() {
        // Prints every generated statement after a label to standard output and executes nothing.
        // toString output shares a line with the first separator, and the last separator ends
        // without a newline.
        System.out.print("-----------------------------------");
        System.out.println(toString());
        System.out.print("CREATE TABLE = ");
        System.out.println(this.getCreateTableQuery());
        System.out.print("DROP TABLE = ");
        System.out.println(this.getDropTableQuery());
        System.out.print("DELETE = ");
        System.out.println(this.getDeleteQuery());
        System.out.print("SEARCH NAME LIST = ");
        System.out.println(this.getSearchNameListQuery());
        System.out.print("ROW COUNT = ");
        System.out.println(this.getRowCountQuery());
        System.out.print("INSERT = ");
        System.out.println(this.getInsertQuery());
        System.out.print("UPDATE = ");
        System.out.println(this.getUpdateQuery());
        System.out.print("SEARCH = ");
        System.out.println(this.getSearchQuery());
        System.out.print("-----------------------------------");
    }	
}
