/*
 * Builds the PostgreSQL SQL text for the file definition table. The table has one row per
 * definition name, holding transfer flags, versions, sizes and file names for firmware, patch,
 * help, config and other files. Each getter fills one of the class's templates through
 * MessageFormat, using the table and column names inherited from AbstractFileDefineTableAccess,
 * and returns a new string on every call. None of the getters touch the database. Parameterised
 * statements leave their values as "?" markers, and the caller binds them in the column order
 * these getters fix. createIndex adds nothing, since PostgreSQL already indexes the primary key on
 * the definition name.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractFileDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Postgresql使用時のFile定義テーブルアクセスクラス.
 */
public class PostgresqlFileDefineTableAccess extends AbstractFileDefineTableAccess {

    /** 
     * File定義テーブル作成用クエリ文字列.<br>
     * 
     * <p>
     * Postgresqlでのテーブル作成は下記のクエリで行う。<br>
     * {@code CREATE TABLE file_define 
     * (defineName VARCHAR(255) NOT NULL PRIMARY KEY,
     * transferFirm INTEGER,firmVersion VARCHAR(255),firmSize VARCHAR(255),
     * firmFileName VARCHAR(255),transferPatch INTEGER,patchVersion VARCHAR(255),
     * patchSize VARCHAR(255),patchFileName VARCHAR(255),transferHelp INTEGER,
     * helpSize VARCHAR(255),helpFileName VARCHAR(255),transferConfig INTEGER,
     * configFileName VARCHAR(255),configFileSize VARCHAR(255),
     * transferOtherFile INTEGER,otherFileList VARCHAR(255))}<br>
     * (INTEGER列の既定値は0、VARCHAR列の既定値は空文字)
     */
    private static final String CREATE_STRING = "CREATE TABLE {0} ({1} VARCHAR("
                                        + "255) NOT NULL PRIMARY KEY,{2} "
                                        + "INTEGER DEFAULT 0,{3} VARCHAR(255) "
                                        + "DEFAULT ''''"
                                        + ",{4} VARCHAR(255) DEFAULT '''',{5} "
                                        + "VARCHAR(255) DEFAULT '''',{6} "
                                        + "INTEGER DEFAULT 0,{7} VARCHAR(255) "
                                        + "DEFAULT ''''," 
                                        + "{8} VARCHAR(255) DEFAULT '''',{9} "
                                        + "VARCHAR(255) DEFAULT '''',{10} "
                                        + "INTEGER DEFAULT 0,{11} VARCHAR("
                                        + "255) DEFAULT ''''," 
                                        + "{12} VARCHAR(255) DEFAULT '''',{13} "
                                        + "INTEGER DEFAULT 0,{14} "
                                        + "VARCHAR(255) DEFAULT ''''," 
                                        + "{15} VARCHAR(255) DEFAULT '''',{16} "
                                        + "INTEGER DEFAULT 0,{17} VARCHAR(255) "
                                        + "DEFAULT '''');";

    /** 
     * File定義テーブル削除用クエリ文字列.<br>
     */
    private static final String DROP_STRING = "DROP TABLE {0};";
    
    /** 
     * File定義情報テーブル削除用クエリ文字列.<br>
     */
    protected static final String DELETE_STRING = "DELETE FROM {0} WHERE {1}=?"
            + ";";

    /** 
     * File定義情報テーブル定義名取得用クエリ文字列.<br>
     */
    protected static final String SEARCH_NAME_LIST_STRING = "SELECT {0} FROM "
            + "{1};";
    
    /** 
     * File定義情報登録行数取得用クエリ文字列.<br>
     */
    private static final String COUNT_STRING = "SELECT COUNT(*) FROM {0}";
    
    /** 
     * File定義情報データ登録用クエリ文字列.<br>
     * <p>
     * 指定書式の引数を指定することで、クエリは<br>
     * {@code INSERT INTO file_define (defineName,transferFirm,firmVersion,
     * firmSize,firmFileName,transferPatch,patchVersion,
     * patchSize,patchFileName,transferHelp,helpSize,
     * helpFileName,transferConfig,configFileName,configFileSize,
     * transferOtherFile,otherFileList) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,
     * ?,?,?);}<br>
     * となる。<br>
     */
    protected static final String INSERT_STRING = "INSERT INTO {0} ({1},{2},{3},"
            + "{4},{5},{6},{7},{8},{9},{10},{11},{12},{13},{14},{15},{16},"
            + "{17}) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

    /** 
     * File定義情報データ更新用クエリ文字列.<br>
     * <p>
     * 指定書式の引数を指定することで、クエリは<br>
     * {@code UPDATE file_define SET transferFirm=?,firmVersion=?,firmSize=?,
     * firmFileName=?,transferPatch=?,patchVersion=?,patchSize=?,
     * patchFileName=?,transferHelp=?,helpSize=?,helpFileName=?,
     * transferConfig=?,configFileName=?,configFileSize=?,transferOtherFile=?,
     * otherFileList=? WHERE defineName=?;}<br>
     * となる。
     */
    protected static final String UPDATE_STRING = "UPDATE {0} SET "
            + "{1}=?,{2}=?,{3}=?,"
            + "{4}=?,{5}=?,{6}=?,"
            + "{7}=?,{8}=?,{9}=?,"
            + "{10}=?,{11}=?,{12}=?,"
            + "{13}=?,{14}=?,{15}=?,"
            + "{16}=? WHERE {17}=?;";    

    /** 
     * テーブル内検索用クエリ文字列.<br>
     * 
     * <p>
     * 指定書式の引数を指定することで、クエリは<br>
     * {@code SELECT * FROM file_define WHERE defineName = ?;}<br>
     * となる。<br>
     */
    protected static final String SEARCH_STRING = "SELECT * FROM {0} WHERE {1} "
            + "= ?;";
    
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractFileDefineTableAccess#
     * getCreateTableQuery()
     */
    @Override
    protected String getCreateTableQuery() {
        // The argument order here decides which column gets which type, because seventeen names
        // fill {1} to {17}. {2}, {6}, {10}, {13} and {16} become INTEGER DEFAULT 0, and every
        // other column after the key becomes VARCHAR(255). MessageFormat reads a doubled single
        // quote as one literal quote, so each '''' in the template comes out as '' and the column
        // default is the SQL empty string. A template holding only '' would yield a lone quote and
        // an unterminated SQL literal. The key column is NOT NULL PRIMARY KEY, so a duplicate or
        // null definition name is refused.
        return MessageFormat.format(CREATE_STRING, TABLE_NAME, 
                                    DEFINE_NAME, 
                                    TRANSFER_FIRM, 
                                    FIRM_VERSION, 
                                    FIRM_SIZE, 
                                    FIRM_FILE_NAME,
                                    TRANSFER_PATCH,
                                    PATCH_VERSION,
                                    PATCH_SIZE, 
                                    PATCH_FILE_NAME,
                                    TRANSFER_HELP,
                                    HELP_SIZE,
                                    HELP_FILE_NAME,
                                    TRANSFER_CONFIG,
                                    CONFIG_FILE_NAME,
                                    CONFIG_FILE_SIZE,
                                    TRANSFER_OTHER_FILE, 
                                    OTHER_FILE_LIST);
    }
    
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractFileDefineTableAccess#
     * getDropTableQuery()
     */
    @Override
    protected String getDropTableQuery() {
        // There is no IF EXISTS, so under PostgreSQL this statement raises an error when the table
        // does not exist.
        return MessageFormat.format(DROP_STRING, 
                                    TABLE_NAME);
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractFileDefineTableAccess
     * #getDeleteQuery()
     */
    @Override
    protected String getDeleteQuery() {
        // Removes the row whose key equals the one bound parameter. Because that column is the
        // primary key, at most one row matches. A name with no row deletes nothing.
        return MessageFormat.format(DELETE_STRING, 
                                TABLE_NAME, 
                                DEFINE_NAME);
    }

    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractFileDefineTableAccess
     * #getSearchNameListQuery()
     */
    @Override
    protected String getSearchNameListQuery() {
        // Returns only the key column of every row. The statement has no ORDER BY, so the order of
        // names is not fixed.
        return MessageFormat.format(SEARCH_NAME_LIST_STRING,
                                    DEFINE_NAME, 
                                    TABLE_NAME);
    }
    
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractFileDefineTableAccess
     * #getRowCountQuery()
     */
    @Override
    protected String getRowCountQuery() {
        // The result set has exactly one row with one count column, and the count is zero for an
        // empty table.
        return MessageFormat.format(COUNT_STRING, 
                            TABLE_NAME);
    }

    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractFileDefineTableAccess
     * #getInsertQuery()
     */
    @Override
    protected String getInsertQuery() {
        // The column list and the "?" markers both run to seventeen, key first. The caller
        // therefore binds parameter 1 to the definition name and parameters 2 to 17 in the same
        // order as the create statement's columns. The argument list here must stay in step with
        // getCreateTableQuery and getUpdateQuery, or positional bindings would land in the wrong
        // columns.
        return MessageFormat.format(INSERT_STRING, TABLE_NAME, 
                                    DEFINE_NAME, 
                                    TRANSFER_FIRM, 
                                    FIRM_VERSION, 
                                    FIRM_SIZE, 
                                    FIRM_FILE_NAME, 
                                    TRANSFER_PATCH,
                                    PATCH_VERSION,
                                    PATCH_SIZE,
                                    PATCH_FILE_NAME,
                                    TRANSFER_HELP,
                                    HELP_SIZE,
                                    HELP_FILE_NAME,
                                    TRANSFER_CONFIG,
                                    CONFIG_FILE_NAME,
                                    CONFIG_FILE_SIZE,
                                    TRANSFER_OTHER_FILE,
                                    OTHER_FILE_LIST);
    }

    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractFileDefineTableAccess
     * #getUpdateQuery()
     */
    @Override
    protected String getUpdateQuery() {
        // The key column is passed last, as {17}, so it lands in the WHERE clause rather than the
        // SET list. Parameters 1 to 16 are the new values, from the firmware transfer flag through
        // the other-file list. Parameter 17 is the definition name of the row to change. A name
        // that matches no row changes nothing and raises no error.
        return MessageFormat.format(UPDATE_STRING, TABLE_NAME, 
                                    TRANSFER_FIRM,
                                    FIRM_VERSION,
                                    FIRM_SIZE,
                                    FIRM_FILE_NAME,
                                    TRANSFER_PATCH,
                                    PATCH_VERSION,
                                    PATCH_SIZE,
                                    PATCH_FILE_NAME,
                                    TRANSFER_HELP,
                                    HELP_SIZE,
                                    HELP_FILE_NAME,
                                    TRANSFER_CONFIG,
                                    CONFIG_FILE_NAME,
                                    CONFIG_FILE_SIZE,
                                    TRANSFER_OTHER_FILE,
                                    OTHER_FILE_LIST,
                                    DEFINE_NAME);
    }
    

    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractFileDefineTableAccess#
     * getSearchQuery()
     */
    @Override
    protected String getSearchQuery() {
        // SELECT * returns the columns in the table's own order, as laid down by
        // getCreateTableQuery. At most one row comes back because the tested column is the primary
        // key.
        return MessageFormat.format(SEARCH_STRING, 
                                    TABLE_NAME,
                                    DEFINE_NAME);
    }
    
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractFileDefineTableAccess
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
        // Prints every generated statement, each after a label, to standard output so the
        // formatted text can be checked by eye; nothing is executed. The separators use print, so
        // toString output follows the first separator on the same line and the output ends without
        // a newline.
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
