/*
 * Builds the PostgreSQL SQL text for the login definition table. The table has one row per
 * definition name, holding a login user name and password as VARCHAR columns. Each getter formats
 * one template with the inherited table and column names and returns a new string, without
 * touching the database. Parameterised statements leave their values as "?" markers for the caller
 * to bind in the column order fixed here. createIndex adds nothing, because PostgreSQL already
 * indexes the primary key on the name.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLoginDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Postgresql使用時のLogin定義テーブルアクセスクラス.
 */
public class PostgresqlLoginDefineTableAccess extends AbstractLoginDefineTableAccess {

    /** 
     * テーブル作成用クエリ文字列.<br>
     * 
     * <p>
     * Postgresqlでのテーブル作成は下記のクエリで行う。<br>
     * CREATE TABLE login_define
     * (defineName VARCHAR(255) NOT NULL PRIMARY KEY,
     * loginUserName VARCHAR(255),
     * loginUserPassword VARCHAR(255))<br>
     */
    private static final String CREATE_STRING = "CREATE TABLE {0} ({1} VARCHAR("
                                              + "255) NOT NULL PRIMARY KEY,{2}"
                                              + " VARCHAR(255) "
                                              + "DEFAULT '''',{3} VARCHAR(255) "
                                              + "DEFAULT '''');";

    /** 
     * テーブル削除用クエリ文字列.<br>
     */
    private static final String DROP_STRING = "DROP TABLE {0};";
    
    /** 
     * データ削除用クエリ文字列.<br>
     */
    protected static final String DELETE_STRING = "DELETE FROM {0} WHERE {1}=?"
                                                    + ";";

    /** 
     * テーブル定義名取得用クエリ文字列.<br>
     */
    protected static final String SEARCH_NAME_LIST_STRING = "SELECT {0} FROM "
                                                          + "{1};";
    
    /** 
     * 登録行数取得用クエリ文字列.<br>
     */
    private static final String COUNT_STRING = "SELECT COUNT(*) FROM {0};";
    
    /** 
     * データ登録用クエリ文字列.<br>
     * <p>
     * 指定書式の引数を指定することで、クエリは<br>
     * {@code INSERT INTO login_define (defineName,loginUserName,loginUserPassword)
     * VALUES (?,?,?);}<br>
     * となる。<br>
     */
    protected static final String INSERT_STRING = "INSERT INTO {0} "
                                                + "({1},{2},{3}) "
                                                + "VALUES (?,?,?);";

    /** 
     * データ更新用クエリ文字列.<br>
     * <p>
     * 指定書式の引数を指定することで、クエリは<br>
     * UPDATE login_define SET loginUserName=?,loginUserPassword=? 
     * WHERE defineName=?;<br>
     * となる。<br>
     */
    protected static final String UPDATE_STRING = "UPDATE {0} SET {1}=?"
                                                + ",{2}=?"
                                                + " WHERE {3}=?;";    

    /** 
     * テーブル内検索用クエリ文字列.<br>
     * 
     * <p>
     * 指定書式の引数を指定することで、クエリは<br>
     * {@code SELECT * FROM login_define WHERE defineName = ?;}<br>
     * となる。<br>
     */
    protected static final String SEARCH_STRING = "SELECT * FROM {0} WHERE {1}"
            + " = ?;";
    
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLoginDefineTableAccess
     * #getCreateTableQuery()
     */
    @Override
    protected String getCreateTableQuery() {
        // MessageFormat reads a doubled single quote as one literal quote, so each '''' in the
        // template becomes '' and both user columns default to the SQL empty string. Neither user
        // column is NOT NULL, so an explicit null can still be stored there. The name column is
        // NOT NULL PRIMARY KEY, so duplicate or null names are refused.
        return MessageFormat.format(CREATE_STRING, 
                                    TABLE_NAME, 
                                    DEFINE_NAME, 
                                    LOGIN_USER_NAME,
                                    LOGIN_USER_PASSWORD);
    }

    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLoginDefineTableAccess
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
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLoginDefineTableAccess
     * #getDeleteQuery()
     */
    @Override
    protected String getDeleteQuery() {
        // Removes the row whose name equals the one bound parameter. At most one row matches
        // because the name is the primary key.
        return MessageFormat.format(DELETE_STRING, 
                                    TABLE_NAME, 
                                    DEFINE_NAME);
    }
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLoginDefineTableAccess
     * #getSearchNameListQuery()
     */
    @Override
    protected String getSearchNameListQuery() {
        // Returns the name column of every row, in no fixed order.
        return MessageFormat.format(SEARCH_NAME_LIST_STRING,
                                    DEFINE_NAME, 
                                    TABLE_NAME);
    }
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLoginDefineTableAccess
     * #getRowCountQuery()
     */
    @Override
    protected String getRowCountQuery() {
        // Yields one row with the row count, which is zero for an empty table.
        return MessageFormat.format(COUNT_STRING, 
                                    TABLE_NAME);
    }
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLoginDefineTableAccess
     * #getInsertQuery()
     */
    @Override
    protected String getInsertQuery() {
        // Parameters are bound in the order name, user name, password, matching the three "?"
        // markers.
        return MessageFormat.format(INSERT_STRING, 
                                    TABLE_NAME, 
                                    DEFINE_NAME, 
                                    LOGIN_USER_NAME, 
                                    LOGIN_USER_PASSWORD);
    }
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLoginDefineTableAccess
     * #getUpdateQuery()
     */
    @Override
    protected String getUpdateQuery() {
        // The key is passed last, as {3}, so it fills the WHERE clause. Parameters 1 and 2 are the
        // new user name and password, and parameter 3 is the definition name. Both user columns
        // are overwritten together, and an unmatched name changes nothing.
        return MessageFormat.format(UPDATE_STRING,
                                    TABLE_NAME, 
                                    LOGIN_USER_NAME,
                                    LOGIN_USER_PASSWORD,
                                    DEFINE_NAME);
    }
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLoginDefineTableAccess#
     * getSearchQuery()
     */
    @Override
    protected String getSearchQuery() {
        // SELECT * returns name, user name and password in table order. At most one row comes back
        // because the name is the primary key.
        return MessageFormat.format(SEARCH_STRING, 
                                    TABLE_NAME, 
                                    DEFINE_NAME);
    }
    
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractLoginDefineTableAccess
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
        // Prints each generated statement with a label to standard output and runs none of them.
        // The first separator is followed on the same line by toString output, and the output ends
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
