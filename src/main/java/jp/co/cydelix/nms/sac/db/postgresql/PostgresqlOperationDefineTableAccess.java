/*
 * Builds the PostgreSQL SQL text for the operation definition table. The table has one row per
 * definition name, holding mostly integer switches plus one VARCHAR column for the feature license
 * file. Each getter formats one template through MessageFormat with the inherited table and column
 * names and returns a new string; none of them touches the database. The last column's name is
 * written as a string literal in the create, insert and update getters rather than taken from an
 * inherited constant. createIndex adds nothing, because PostgreSQL already indexes the primary
 * key.
 */
package jp.co.cydelix.nms.sac.db.postgresql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractOperationDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Postgresql使用時のOperation定義テーブルアクセスクラス.
 */
public class PostgresqlOperationDefineTableAccess extends AbstractOperationDefineTableAccess {

    /** 
     * テーブル作成用クエリ文字列.<br>
     * <br>
     * Postgresqlでのテーブル作成は下記のクエリで行う。<br>
     * {@code CREATE TABLE operation_define<br>
     * ( defineName VARCHAR(255) NOT NULL PRIMARY KEY,<br>
	 *            pingReply INTEGER,<br>
	 *            getBeforeLog INTEGER,<br>
	 *            checkFirmwareVersion INTEGER,<br>
	 *            delFlashFile INTEGER,<br>
	 *            execCompaction INTEGER,<br>
	 *            execBackupConfig INTEGER,<br>
	 *            transferFile INTEGER,<br>
	 *            checkFileSizeAfterDownload INTEGER,<br>
	 *            setEnableRel INTEGER,<br>
	 *            setFeatureLicense INTEGER,<br>
	 *            featureLicenseFile VARCHAR(255),<br>
	 *            rebootAfterDownload INTEGER,<br>
	 *            getAfterLog INTEGER,<br>
	 *            compareLog INTEGER,<br>
	 *            exitOperationOccureError INTEGER)}<br>
     */
    private static final String CREATE_STRING = "CREATE TABLE {0} ({1} VARCHAR("
                                            + "255) NOT NULL PRIMARY KEY,{2} "
                                            + "INTEGER DEFAULT 1, {3} INTEGER "
                                            + "DEFAULT 1,{4} INTEGER DEFAULT"
                                            + " 1,{5} INTEGER DEFAULT 1,{6} "
                                            + "INTEGER DEFAULT 1,{7} INTEGER "
                                            + "DEFAULT 1,{8} INTEGER DEFAULT"
                                            + " 1,{9} INTEGER DEFAULT 1,{10} "
                                            + "INTEGER DEFAULT 1,{11} INTEGER"
                                            + " DEFAULT 1,{12} "
                                            + "VARCHAR(255) DEFAULT '''',{13} "
                                            + "INTEGER DEFAULT 1,{14} INTEGER"
                                            + " DEFAULT 1,{15} INTEGER "
                                            + "DEFAULT 1,{16} INTEGER DEFAULT"
                                            + " 1);";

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
     * INSERT INTO operation_define<br>
     * ( <br>
     * defineName,<br> 
     * pingReply,<br>
     * getBeforeLog,<br>
     * checkFirmwareVersion,<br>
     * delFlashFile,<br>
     * execCompaction,<br>
     * execBackupConfig,<br>
     * transferFile,<br>
     * checkFileSizeAfterDownload,<br>
     * setEnableRel,<br>
     * setFeatureLicense,<br>
     * featureLicenseFile,<br>
     * rebootAfterDownload,<br>
     * getAfterLog,<br>
     * compareLog,<br>
     * exitOperationOccureError<br> ) 
     * {@code VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);}<br>
     */
    protected static final String INSERT_STRING = "INSERT INTO {0} "
                                + "({1},{2},{3},{4},{5},{6},{7},{8},{9},{10},"
                                + "{11},{12},{13},{14},{15},{16}) VALUES"
                                + " (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

    /** 
     * データ更新用クエリ文字列.<br>
     * <p>
     * {@code UPDATE operation_define SET pingReply=?,getBeforeLog=?,<br>
     * checkFirmwareVersion=?,delFlashFile=?,execCompaction=?,execBackupConfig=?,<br>
     * transferFile=?,checkFileSizeAfterDownload=?,setEnableRel=?,setFeatureLicense=?,<br>
     * featureLicenseFile=?,rebootAfterDownload=?,getAfterLog=?,compareLog=?,<br>
     * exitOperationOccureError=? WHERE defineName=?;}<br>
     * となる。<br>
     */
    protected static final String UPDATE_STRING = "UPDATE {0} SET {1}=?"
                                                + ",{2}=?"
                                                + ",{3}=?"
                                                + ",{4}=?"
                                                + ",{5}=?"
                                                + ",{6}=?"
                                                + ",{7}=?"
                                                + ",{8}=?"
                                                + ",{9}=?"
                                                + ",{10}=?"
                                                + ",{11}=?"
                                                + ",{12}=?"
                                                + ",{13}=?"
                                                + ",{14}=?"
                                                + ",{15}=?"
                                                + " WHERE {16}=?;";    

    /** 
     * テーブル内検索用クエリ文字列.<br>
     * 
     * <p>
     * 指定書式の引数を指定することで、クエリは<br>
     * {@code SELECT * FROM operation_define WHERE defineName = ?;}<br>
     * となる。<br>
     */
    protected static final String SEARCH_STRING = "SELECT * FROM {0} WHERE {1}"
            + " = ?;";
    
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractOperationDefineTableAccess#
     * getCreateTableQuery()
     */
    @Override
    protected String getCreateTableQuery() {
        // Seventeen names fill {0} to {16}. {2} to {11} and {13} to {16} become INTEGER DEFAULT 1,
        // while {12}, the feature license file, becomes VARCHAR(255). Its '''' default passes
        // through MessageFormat as '', which is the SQL empty string. The final column name is the
        // string literal "exitOperationOccureError", repeated in getInsertQuery and
        // getUpdateQuery. Renaming it in one place only would leave the statements naming
        // different columns.
        return MessageFormat.format(CREATE_STRING, 
                                    TABLE_NAME, 
									DEFINE_NAME, 
									PING_REPLY,
									GET_BEFORE_LOG,
									CHECK_FIRMWARE_VERSION,
									DEL_FLASH_FILE,
									EXEC_COMPACTION,
									EXEC_BACKUP_CONFIG,
									TRANSFER_FILE,
									CHECK_FILE_SIZE_AFTER_DOWNLOAD,
									SET_ENABLED_REL,
									SET_FEATURE_LICENSE,
									FEATURE_LICENSE_FILE,
									REBOOT_AFTER_DOWNLOAD,
									GET_AFTER_LOG,
									COMPARE_LOG,
									"exitOperationOccureError");
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractOperationDefineTableAccess#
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
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractOperationDefineTableAccess#
     * getDeleteQuery()
     */
    @Override
    protected String getDeleteQuery() {
        // Deletes the row matching one bound name. At most one row can match because the name is
        // the primary key.
        return MessageFormat.format(DELETE_STRING, 
                                    TABLE_NAME, 
									DEFINE_NAME);
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractOperationDefineTableAccess#
     * getSearchNameListQuery()
     */
    @Override
    protected String getSearchNameListQuery() {
        // Returns the name column of every row, in no fixed order.
        return MessageFormat.format(SEARCH_NAME_LIST_STRING,
            							DEFINE_NAME, 
            							TABLE_NAME);
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractOperationDefineTableAccess#
     * getRowCountQuery()
     */
    @Override
    protected String getRowCountQuery() {
        // Yields one row with the row count, which is zero for an empty table.
        return MessageFormat.format(COUNT_STRING, 
        							TABLE_NAME);
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractOperationDefineTableAccess#
     * getInsertQuery()
     */
    @Override
    protected String getInsertQuery() {
        // The column list and the "?" markers both count sixteen. The caller binds parameter 1 to
        // the name, parameters 2 to 15 to the switches and license file in create order, and
        // parameter 16 to the last column. Keeping this argument list aligned with
        // getCreateTableQuery is what makes those positions correct.
        return MessageFormat.format(INSERT_STRING, 
                                    TABLE_NAME, 
                                    DEFINE_NAME, 
                                    PING_REPLY,
                                    GET_BEFORE_LOG,
                                    CHECK_FIRMWARE_VERSION,
                                    DEL_FLASH_FILE,
                                    EXEC_COMPACTION,
                                    EXEC_BACKUP_CONFIG,
                                    TRANSFER_FILE,
                                    CHECK_FILE_SIZE_AFTER_DOWNLOAD,
                                    SET_ENABLED_REL,
                                    SET_FEATURE_LICENSE,
                                    FEATURE_LICENSE_FILE,
                                    REBOOT_AFTER_DOWNLOAD,
                                    GET_AFTER_LOG,
                                    COMPARE_LOG,
                                    "exitOperationOccureError");
    }


    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractOperationDefineTableAccess#
     * getUpdateQuery()
     */
    @Override
    protected String getUpdateQuery() {
        // Fifteen columns fill the SET list as {1} to {15}, and the key is passed last, as {16},
        // so it lands in the WHERE clause. The caller therefore binds parameters 1 to 15 to the
        // new values, from the ping reply switch through the last column. Parameter 16 is the
        // definition name. An unmatched name changes nothing and raises no error.
        return MessageFormat.format(UPDATE_STRING, 
        							TABLE_NAME,
        							PING_REPLY,
        							GET_BEFORE_LOG,
        							CHECK_FIRMWARE_VERSION,
        							DEL_FLASH_FILE,
        							EXEC_COMPACTION,
        							EXEC_BACKUP_CONFIG,
        							TRANSFER_FILE,
        							CHECK_FILE_SIZE_AFTER_DOWNLOAD,
        							SET_ENABLED_REL,
        							SET_FEATURE_LICENSE,
        							FEATURE_LICENSE_FILE,
        							REBOOT_AFTER_DOWNLOAD,
        							GET_AFTER_LOG,
        							COMPARE_LOG,
        							"exitOperationOccureError",
        							DEFINE_NAME);
    }
    

    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractOperationDefineTableAccess
     * #getSearchQuery()
     */
    @Override
    protected String getSearchQuery() {
        // SELECT * returns all seventeen columns in table order. At most one row comes back
        // because the name is the primary key.
        return MessageFormat.format(SEARCH_STRING, 
                                    TABLE_NAME,
                                    DEFINE_NAME);
    }
    
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractOperationDefineTableAccess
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
        // Prints every generated statement after a label to standard output without running any of
        // them. toString output follows the first separator on the same line, and the final
        // separator has no trailing newline.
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
