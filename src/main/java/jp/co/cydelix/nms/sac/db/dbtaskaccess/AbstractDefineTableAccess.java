/*
 * Gives define-table access classes a shared base. Subclasses supply the SQL strings, table name,
 * type and default data, and this class builds on them: table lifecycle, single-row insert and
 * update, delete, name listing and row counting. init creates the table and seeds it with
 * getDefaultData only when the table is absent. Message resource keys come from templates with a
 * %s slot, which is filled with a short code derived from getType so that each define kind reports
 * its own messages.
 */
package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.msgres.SACException;

public abstract class AbstractDefineTableAccess implements DefineTableAccess {

    protected abstract String getCreateTableQuery();

    protected abstract String getDropTableQuery();

    protected abstract String getDeleteQuery();

    /**
     * Each returned row is read through the column named by getDefineNameColumn, so the query must
     * select that column.
     */
    protected abstract String getSearchNameListQuery();

    protected abstract String getRowCountQuery();

    // -- init,createTable,dropTable --

    @Override
    public void init(final Connection conn) throws SACException {
        // An existing table is left as it is, even when empty; only a newly created table receives
        // the default row.
        if (!existTable(conn)) {
            createTable(conn);
            insert(conn, getDefaultData());
        }
    }

    @Override
    public void createTable(final Connection conn) throws SACException {
        AccessUtilities.createTable(conn, getTableName(), getCreateTableQuery(), getResString("TaskDB.%s.Exist"));
        // The index is built straight after the table, so every creation path, clearTable
        // included, ends with it in place.
        createIndex(conn);
    }

    @Override
    public void dropTable(final Connection conn) throws SACException {
        AccessUtilities.dropTable(conn, getTableName(), getDropTableQuery(), getResString("TaskDB.%s.NotExist"));
    }

    @Override
    public void clearTable(final Connection conn) throws SACException {
        // Clearing drops and recreates the table rather than deleting rows, and the default row
        // that init adds is not put back.
        dropTable(conn);
        createTable(conn);
    }

    @Override
    public boolean existTable(final Connection conn) throws SACException {
        return AccessUtilities.existTable(conn, getTableName());
    }

    // -- データの操作 --

    @Override
    public void insert(final Connection conn, final SACDefineDataBase defineDataBase) throws SACException {
        // Wrapping the item in a one-element list routes it through insertAll, so validation and
        // error mapping are written only there.
        List<SACDefineDataBase> insertedList = new ArrayList<SACDefineDataBase>();
        insertedList.add(defineDataBase);
        insertAll(conn, insertedList);
    }

    @Override
    public void update(final Connection conn, final SACDefineDataBase defineDataBase) throws SACException {
        List<SACDefineDataBase> updatedList = new ArrayList<SACDefineDataBase>();
        updatedList.add(defineDataBase);
        updateAll(conn, updatedList);
    }

    @Override
    public void delete(final Connection conn, final String defineName) throws SACException {
        // A name with no row and a missing table map to this define kind's NotExistData and
        // TableNotFound messages.
        AccessUtilities.delete(conn, getDeleteQuery(),
                               defineName,
                               getResString("TaskDB.%s.NotExistData"),
                               getResString("TaskDB.%s.TableNotFound"));
    }

    @Override
    public Vector<String> getDefineNameList(final Connection conn) throws SACException {
        Vector<String> dataList = new Vector<String>();
        PreparedStatement pstmt = null;
        ResultSet result = null;

        try {
            pstmt = conn.prepareStatement(getSearchNameListQuery());
            result = pstmt.executeQuery();
            // Names are collected in the order the query returns them; an empty table yields an
            // empty vector.
            while (result.next()) {
                dataList.add(result.getString(getDefineNameColumn()));
            }
        } catch (SQLException e) {
            // A missing table becomes this kind's TableNotFound warning; other SQL errors are
            // passed to throwDatabaseError.
            if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
                AccessUtilities.throwWarning(getResString("TaskDB.%s.TableNotFound"));
            }
            AccessUtilities.throwDatabaseError(e);
        } finally {
            // The result set is closed before its statement, whether or not the query succeeded.
            AccessUtilities.closeResultSet(result);
            AccessUtilities.closeStatement(pstmt);
        }

        return dataList;
    }

    // -- レコード数の取得 --
    @Override
    public int getRowCount(final Connection conn) throws SACException {
        return (int) AccessUtilities.getRowCount(conn,
                                                 getRowCountQuery(),
                                                 getResString("TaskDB.%s.TableNotFound"));
    }

    protected String getResString(final String msgRes) {
        // Fills the %s slot with the code for this access's type; for FILE_DEFINE, TaskDB.%s.Exist
        // becomes TaskDB.FileDef.Exist.
        return String.format(msgRes, getResPart(getType()));
    }

    private static String getResPart(final Type type) {
        String resStr = null;

        // Maps each of the seven define types to the code used inside message keys; a type outside
        // these cases leaves the result null.
        switch (type) {
        case CONNECTION_DEFINE :
            resStr = "ConnectDef";
            break;
        case FILE_DEFINE :
            resStr = "FileDef";
            break;
        case LOG_DEFINE :
            resStr = "LogDef";
            break;
        case LOGIN_DEFINE :
            resStr = "LoginDef";
            break;
        case OPERATION_DEFINE :
            resStr = "OperDef";
            break;
        case REBOOT_DEFINE :
            resStr = "RebootDef";
            break;
        case SERVER_DEFINE :
            resStr = "ServDef";
            break;
        }

        return resStr;
    }

}
