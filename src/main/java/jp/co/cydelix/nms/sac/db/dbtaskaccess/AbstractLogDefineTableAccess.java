/*
 * Reads and writes log definitions in the log_define table, each identified by a define name and
 * carrying two flags, for saving telnet and result logs, stored as 1 or 0. Batch insert and update
 * validate every element first, then reuse one prepared statement built from the subclass's insert
 * or update SQL, while getDefine reads a single row by name. SQL failures are sorted by ErrorType
 * into specific warnings such as a duplicate name or a missing table, and anything else becomes a
 * database error. The static checks accept only SACLogDefine objects whose name is non-empty, has
 * no space and is at most 255 characters long.
 */
package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.definedata.SACLogDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Supplies the log-specific parts of AbstractDefineTableAccess, namely type, table, name column,
 * defaults and row mapping, and leaves the SQL text to subclasses.
 */
public abstract class AbstractLogDefineTableAccess extends AbstractDefineTableAccess {
    
    /**
     * Returned by getTableName.
     */
    public static final String TABLE_NAME = "log_define";
    // カラム名
    public static final String DEFINE_NAME = "defineName";
    /**
     * These two column names are read by getDefine with getBoolean; the flags are written as the
     * integers 1 and 0.
     */
    public static final String SAVE_TELNET_LOG = "saveTelnetLog";
    public static final String SAVE_RESULT_LOG = "saveResultLog";
    
    /**
    * データ登録用のSQLを生成する.<br>
    * @return Query
    */
    protected abstract String getInsertQuery();
    
    /**
     * データ更新用のSQLを生成する.<br>
     * @return Query
     */
    protected abstract String getUpdateQuery();
    
    /**
     * Logテーブル用検索SQLを生成する.<br>
     * @return Query
     */
    protected abstract String getSearchQuery();
    
    /**
     * Typeを取得する.
     * @return type
     */
    @Override
    public DefineTableAccess.Type getType() {
        return DefineTableAccess.Type.LOG_DEFINE;
    }
    
    /**
     * テーブル名を取得する.
     * @return テーブル名
     */
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
    /**
     * defineNameを取得する.
     * @return defineName
     */
    @Override
    public String getDefineNameColumn() {
        return DEFINE_NAME;
    }
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.db.dbtaskaccess.DefineTableAccess#getDefaultData()
     */
    @Override
    public SACDefineDataBase getDefaultData() {
        // The fallback definition is named Default and saves both logs.
        SACLogDefine data = new SACLogDefine();
        data.setDefineName("Default");
        data.setSaveTelnetLog(true);
        data.setSaveResultLog(true);
        
        return data;
    }
    
    // ======================================================================
    // LogDefine に関連するSQL処理
    // ======================================================================
    @Override
    public <T extends SACDefineDataBase> void insertAll(Connection conn,
            List<T> defineDataBaseList) throws SACException {
        // Null or empty input does nothing.
        if (defineDataBaseList == null || defineDataBaseList.size() == 0) {
            return;
        }
        // Each element must be a SACLogDefine with a valid name, which the cast in the loop
        // depends on.
        checkDefineData(defineDataBaseList);
        PreparedStatement pstmt = null;
        // Holds the name of the row being inserted, so a duplicate-key error can name the
        // definition that failed.
        String defineName = "";
        try {
            pstmt = conn.prepareStatement(getInsertQuery());
            int len = defineDataBaseList.size();
            int count = 0;
            for (int i = 0; i < len; i++) {
                SACLogDefine defineData = (SACLogDefine) defineDataBaseList.get(i);
                defineName = defineData.getDefineName();
                int add = 0;
                // Parameters for each row are 1 define name, 2 telnet flag and 3 result flag,
                // matching the subclass insert query.
                count = 0;
                add = ++count;
                pstmt.setString(add, defineName);
                add = ++count;
                // true is stored as 1 and false as 0.
                pstmt.setInt(add, defineData.getSaveTelnetLog() ? 1 : 0);
                add = ++count;
                pstmt.setInt(add, defineData.getSaveResultLog() ? 1 : 0);
                
                // Rows are inserted one by one; a failure does not remove earlier rows within this
                // method.
                pstmt.executeUpdate();
            }
        } catch (SQLException e) {
            // A duplicate key reports TaskDB.LogDef.ExistData with the last name bound, which
            // belongs to the row that failed.
            if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.DUPLEX_KEY)) {
                AccessUtilities.throwWarning("TaskDB.LogDef.ExistData", defineName);
            } else if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
                AccessUtilities.throwWarning("TaskDB.LogDef.TableNotFound");
            } else {
                AccessUtilities.throwDatabaseError(e);
            }
        } finally {
            AccessUtilities.closeStatement(pstmt);
        }
    }

    /**
     * Updates existing definitions matched by name; unlike insertAll, it adds no new rows.
     */
    @Override
    public <T extends SACDefineDataBase> void updateAll(Connection conn,
            List<T> defineDataBaseList) throws SACException {
        if (defineDataBaseList == null || defineDataBaseList.size() == 0) {
            return;
        }
        checkDefineData(defineDataBaseList);
        PreparedStatement pstmt = null;
        try {
            pstmt = conn.prepareStatement(getUpdateQuery());
            int len = defineDataBaseList.size();
            int count = 0;
            for (int i = 0; i < len; i++) {
                SACLogDefine defineData = (SACLogDefine) defineDataBaseList.get(i);
                count = 0;
                int add = 0;
                
                // Kept for the warning message; the bound name is read from the object again
                // below.
                String defineName = defineData.getDefineName();
        
                // The order differs from insert: the two flags are parameters 1 and 2, and the
                // name is parameter 3 for matching the row.
                add = ++count;
                pstmt.setInt(add, defineData.getSaveTelnetLog() ? 1 : 0);
                add = ++count;
                pstmt.setInt(add, defineData.getSaveResultLog() ? 1 : 0);
                
                add = ++count;
                pstmt.setString(add, defineData.getDefineName());
                
                int result = pstmt.executeUpdate();
                // Zero updated rows means no definition has that name, which is reported as
                // TaskDB.LogDef.NotExistData.
                if (result == 0) {
                    AccessUtilities.throwWarning("TaskDB.LogDef.NotExistData", defineName);
                }
                
            }
        } catch (SQLException e) {
            if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
                AccessUtilities.throwWarning("TaskDB.LogDef.TableNotFound");
            } else {
                AccessUtilities.throwDatabaseError(e);
            }
        } finally {
            AccessUtilities.closeStatement(pstmt);
        }
    }

    /**
     * Reads one definition by name and builds a SACLogDefine from its flags; no match is reported
     * as TaskDB.LogDef.NotFound.
     */
    @Override
    public SACDefineDataBase getDefine(Connection conn,
                                       String defName) throws SACException {
        SACLogDefine defineData = null;
        PreparedStatement pstmt = null;
        ResultSet result = null;
        try {
            pstmt = conn.prepareStatement(getSearchQuery());
            pstmt.setString(1, defName);
            result = pstmt.executeQuery();
            
            if (result.next()) {
                // The object takes the requested name rather than a name read from the row.
                defineData = new SACLogDefine(defName);
                // getBoolean maps the stored 1 and 0 back to true and false.
                boolean isSaveTelnetLog = result.getBoolean(SAVE_TELNET_LOG);
                boolean isSaveResultLog = result.getBoolean(SAVE_RESULT_LOG);
                
                defineData.setSaveTelnetLog(isSaveTelnetLog);
                defineData.setSaveResultLog(isSaveResultLog);
            } else {
                AccessUtilities.throwWarning("TaskDB.LogDef.NotFound", defName);
            }
        } catch (SQLException e) {
            if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
                AccessUtilities.throwWarning("TaskDB.LogDef.TableNotFound");
            } else {
                AccessUtilities.throwDatabaseError(e);
            }
        } finally {
            AccessUtilities.closeResultSet(result);
            AccessUtilities.closeStatement(pstmt);
        }
        return defineData;
    }
    
    /**
     * ログ設定定義情報の設定情報のオブジェクトリストのチェック.
     * @param defineDataBaseList ログ定義情報の設定情報データ
     * @exception SACException データが不正な場合
     */
    public static <T extends SACDefineDataBase> void checkDefineData(List<T> defineDataBaseList) throws SACException {
        if (defineDataBaseList == null) {
            // A null list is treated as an internal error through throwError.
            AccessUtilities.throwError(new Exception());
        }
        Iterator<T> it = defineDataBaseList.iterator();
        while (it.hasNext()) {
            checkDefineData(it.next());
        }
    }
    
    /**
     * ログ設定定義情報の設定情報のチェック.
     * @param defineDataBase ログ定義情報の設定情報データ
     * @exception SACException データが不正な場合
     */
    public static void checkDefineData(SACDefineDataBase defineDataBase) throws SACException {
        // The type and null check runs first, then the name check.
        checkDefineObject(defineDataBase);
        checkDefineName(defineDataBase.getDefineName());
    }
    
    /**
     * ログ設定定義情報の設定情報のオブジェクトのチェック.
     * @param defineDataBase ログ定義情報の設定情報データ
     * @exception SACException データが不正な場合
     */
    public static void checkDefineObject(SACDefineDataBase defineDataBase) throws SACException {
        // Any object that is not a SACLogDefine is rejected, which the casts in insertAll and
        // updateAll depend on.
        if (defineDataBase == null || !(defineDataBase instanceof SACLogDefine)) {
            AccessUtilities.throwError(new Exception());
        }
    }
    
    /**
     * ログ設定定義情報の設定名のチェック.
     * @param defineName ログ定義情報の設定名
     * @exception SACException データが不正な場合
     */
    public static void checkDefineName(String defineName) throws SACException {
        if (defineName == null || defineName.length() <= 0) {
            AccessUtilities.throwWarning("TaskDB.LogDef.NotInput");
        }
        // Counted in characters: 256 characters are rejected with TaskDB.LogDef.LessThan255.
        if (defineName.length() > 255) {
            AccessUtilities.throwWarning("TaskDB.LogDef.LessThan255");
        } else if (defineName.indexOf(' ') != -1) {
            AccessUtilities.throwWarning("TaskDB.LogDef.NameIncludeSpace");
        }
    }
    
}
