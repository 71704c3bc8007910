package jp.co.cydelix.nms.sac.db.dblogaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.ConnectionData;
import jp.co.cydelix.nms.sac.db.DBInformation;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.logdata.LogFilterConfig;
import jp.co.cydelix.nms.sac.logdata.SACLogViewerDataObject;
import jp.co.cydelix.nms.sac.logdata.SACTelnetEngineLogObject;
import jp.co.cydelix.nms.sac.logdata.SACTelnetLogObject;
import jp.co.cydelix.nms.sac.msgres.Res;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Base for log table access. Subclasses supply the SQL text, and this class binds parameters and
 * reads results. The column constants below are the labels read by name from result sets, so each
 * value must equal the schema's column name exactly as spelled.
 */
public abstract class AbstractLogTableAccess implements DataConstraint {

  /** table name */
  public static final String TABLE_NAME = "log";

  /** ログのID */
  public static final String ID = "id";

  public static final String RECEIVED_TIME = "receivedTime";

  public static final String TASK_NAME = "taskName";

  public static final String IP_ADDRESS = "ipAddress";

  public static final String MESSAGE = "message";

  public static final String CHECK_PING_REPLY = "checkPingReply";

  public static final String GET_BEFORE_LOG_RESULT = "getBeforeLogResult";

  public static final String CHECK_VERSION_RESULT = "checkVersionResult";

  public static final String DELETE_FILE_ON_FLUSH_RESULT = "deleteFileOnFlushResult";

  public static final String EXEC_COMPACTION_RESULT = "execCompactionResult";

  public static final String BACK_UP_CONFIG_RESULT = "backupConfigResult";

  public static final String EXEC_TRANSFER_RESULT = "execTransferResult";

  public static final String CHECK_FILE_SIZE_RESULT = "checkFileSizeResult";

  public static final String SET_LICENSE_RESULT = "setLicenseResult";

  public static final String EXEC_REBOOT_RESULT = "execRebootResult";

  public static final String GET_AFTER_LOG_RESULT = "getAfterLogResult";

  public static final String COMPARE_LOG_RESULT = "compareLogResult";

  public static final String TELNET_LOG = "telnetLog";

  public static final String USER_NAME = "username";

  public static final String OPERATION_DEFINE = "operationDefine";

  public static final String FILE_DEFINE = "fileDefine";

  public static final String LOG_DEFINE = "logDefine";

  public static final String SERVER_DEFINE = "serverDefine";

  /**
   * The value is the column label as it stands in the table. Changing its spelling breaks reads of
   * this column.
   */
  public static final String CONNECTION_DEFINE = "connectinDefine";

  public static final String LOGIN_DEFINE = "loginDefine";

  public static final String REBOOT_DEFINE = "rebootDefine";

  public static final String VENDER_NAME = "venderName";

  public static final String PRODUCT_NAME = "productName";

  public static final String MACHINE_NAME = "machineName";

  public static final String TRAP_COMMUNITY_NAME = "trapCommunityName";

  public static final String SETUP_CONFIG = "setupConfig";

  public static final String BACKUP_CONFIG = "backupConfig";

  /** map of ConnectionData (key: dbname) */
  private Map<String, ConnectionData> connectionMap = new HashMap<String, ConnectionData> ();

  /**
   * getter of createTableQuery
   * @return create table query
   */
  protected abstract String getCreateTableQuery();

  /**
   * getter of dropTableQuery
   * @return drop table query
   */
  protected abstract String getDropTableQuery();

  /**
   * getter of insertQuery
   * @return insert query
   */
  protected abstract String getInsertQuery();

  /**
   * getter of rowCountQuery
   * @return row count query
   */
  protected abstract String getRowCountQuery();

  /**
   * getter of searchLogQuery
   * @return search log query
   */
  protected abstract String getSearchLogQuery(LogFilterConfig lfc, boolean useTime, int limitCount);

  /**
   * append all result type.
   * @param sb StringBuilder to append all result type
   * @param type The type of all result type
   * @return StringBuilder of result (added all result type)
   */
  protected abstract StringBuilder appendAllResultType(StringBuilder sb, int type);

  /**
   * get column name of index<br>
   * @param item index of task item (0 to 11)
   * @return column name, or null if the index is unknown
   */
  protected static String getColumnName(int item) {
    // Indexes 0 to 11 follow the order of the result columns bound in insert. Any other index
    // gives null.
    String columnName = null;
    switch (item) {
      case 0:
        columnName = CHECK_PING_REPLY;
        break;
      case 1:
        columnName = GET_BEFORE_LOG_RESULT;
        break;
      case 2:
        columnName = CHECK_VERSION_RESULT;
        break;
      case 3:
        columnName = DELETE_FILE_ON_FLUSH_RESULT;
        break;
      case 4:
        columnName = EXEC_COMPACTION_RESULT;
        break;
      case 5:
        columnName = BACK_UP_CONFIG_RESULT;
        break;
      case 6:
        columnName = EXEC_TRANSFER_RESULT;
        break;
      case 7:
        columnName = CHECK_FILE_SIZE_RESULT;
        break;
      case 8:
        columnName = SET_LICENSE_RESULT;
        break;
      case 9:
        columnName = EXEC_REBOOT_RESULT;
        break;
      case 10:
        columnName = GET_AFTER_LOG_RESULT;
        break;
      case 11:
        columnName = COMPARE_LOG_RESULT;
        break;
      default:
        break;
    }
    return columnName;
  }

  /**
   * getter of searchTelnetLogQuery
   * @return query for search telnetLog
   */
  protected abstract String getSearchTelnetLogQuery();

  /**
   * getter of DB information query.
   * @return DB information query
   */
  protected abstract String getSearchDBInformationQuery();

  /**
   * getter of searchTaskNameListQuery
   * @return query for search task name list
   */
  protected abstract String getSearchTaskNameListQuery();

  /**
   * getter of searchUserNameListQuery
   * @return query for search user name list
   */
  protected abstract String getSearchUserNameListQuery();

  /**
   * getter of searchMachineNameListQuery
   * @return query for search machine name list
   */
  protected abstract String getSearchMachineNameListQuery();

  /**
   * getter of searchLatestDataQuery
   * @return query for search latest data
   */
  protected abstract String getSearchLatestDataQuery();

  /**
   * getter of dataExceptTelnetLogQuery
   * @return query for data except telnet log
   */
  protected abstract String getDataExceptTelnetLogQuery();

  /**
   * This method creates table, if it has not existed.
   * @param conn Connection
   * @throws SACException if an error occurs in processing
   */
  void init(Connection conn) throws SACException {
    // The table is created only when it is missing. An existing table is never altered.
    if (!existTable(conn)) {
      createTable(conn);
    }
  }

  /**
   * This method connects to the database.<br>
   * If no ConnectionData is held for the database name,
   * a new one is created, and AbstractLogTableAccess
   * holds it.
   * @param dbName database name to connect to
   * @throws SACException if an error occurs in processing
   * @return connection
   */
  public Connection connect(String dbName) throws SACException {
    // One ConnectionData is created per database name and reused on later calls. getConnection()
    // is asked again on every call.
    ConnectionData data = connectionMap.get(dbName);
    if (data == null) {
      data = new ConnectionData(dbName);
      connectionMap.put(dbName, data);
    }
    return data.getConnection();
  }

  /**
   * This method disconnects the database.
   * @param dbName database name to disconnect
   * @throws SACException if an error occurs in processing
   */
  public void disconnect(String dbName) throws SACException {
    ConnectionData data = connectionMap.get(dbName);
    if (data != null) {
      // The entry stays in connectionMap after close, so a later connect(dbName) reuses this same
      // ConnectionData.
      data.close();
    }
  }

  /**
   * This method disconnects all databases.
   * @throws SACException if an error occurs in processing
   */
  public void disconnectAll() throws SACException {
    for (ConnectionData data : connectionMap.values()) {
      data.close();
    }
    // The map is cleared only after every entry has been closed. If a close throws, the remaining
    // entries stay in the map.
    connectionMap.clear();
  }

  /**
   * This method creates table
   * @param conn Connection
   * @throws SACException if an error occurs in processing
   */
  public void createTable(Connection conn) throws SACException {
    AccessUtilities.createTable(conn, TABLE_NAME, getCreateTableQuery(), "LogDB.Log.Exist");
    createIndex(conn);
  }

  /**
   * This method creates index
   * @param conn Connection
   * @throws SACException if an error occurs in processing
   */
  protected abstract void createIndex(Connection conn) throws SACException;

  /**
   * This method drops table
   * @param conn Connection
   * @throws SACException if an error occurs in processing
   */
  public void dropTable(Connection conn) throws SACException {
    AccessUtilities.dropTable(conn, TABLE_NAME, getDropTableQuery(), "LogDB.Log.NotExist");
  }

  /**
   * This method clears table
   * @param conn Connection
   * @throws SACException if an error occurs in processing
   */
  public void clearTable(Connection conn) throws SACException {
    dropTable(conn);
    // Dropping first discards every row. The table is then recreated empty from
    // getCreateTableQuery().
    createTable(conn);
  }

  /**
   * This method judges if the table exists<br>
   * @param conn Connection
   * @return true if the table exists, false otherwise
   * @throws SACException if an error occurs in processing
   */
  public boolean existTable(Connection conn) throws SACException {
    return AccessUtilities.existTable(conn, TABLE_NAME);
  }

  /**
   * insert data
   * @param conn Connection
   * @param logObject data to be inserted
   * @throws SACException if an error occurs in processing
   */
  public void insert(Connection conn, SACTelnetEngineLogObject logObject) throws SACException {
    // check arguments
    if (logObject == null) {
      AccessUtilities.throwError(new Exception("SACTelnetEngineLogObject is null."));
    }

    String dbName = null;
    PreparedStatement pstmt = null;
    try {
      // The catalog is read first so that the table-missing warning can name the database. If this
      // call itself fails, the warning gets a null name.
      dbName = conn.getCatalog();
      int count = 0;
      // Each ++count moves to the next placeholder, so the setter order must match the column
      // order in getInsertQuery(). There are 31 placeholders in all: 1 is receivedTime, 2 to 4 are
      // taskName, ipAddress and message, 5 to 16 are the twelve result ints, and 17 to 31 are
      // telnetLog through backupConfig. Adding or moving a column means changing both places
      // together.
      pstmt = conn.prepareStatement(getInsertQuery());
      ++count;
      // receivedTime is always the moment of insertion, taken from the local clock, and never a
      // value from logObject.
      pstmt.setTimestamp(count, new Timestamp(System.currentTimeMillis()));
      ++count;
      pstmt.setString(count, logObject.getTaskName());
      ++count;
      pstmt.setString(count, logObject.getIPAddress());
      ++count;
      pstmt.setString(count, logObject.getMessage());
      ++count;
      // Parameters 5 to 16 hold the twelve results in the same order as indexes 0 to 11 of
      // getColumnName. For example, index 3 maps to deleteFileOnFlushResult and is bound at
      // parameter 8.
      pstmt.setInt(count, logObject.getCheckPingReply());
      ++count;
      pstmt.setInt(count, logObject.getGetBeforeLogResult());
      ++count;
      pstmt.setInt(count, logObject.getCheckVersionResult());
      ++count;
      pstmt.setInt(count, logObject.getDeleteFileOnFlash());
      ++count;
      pstmt.setInt(count, logObject.getExecCompactionResult());
      ++count;
      pstmt.setInt(count, logObject.getBackupConfigResult());
      ++count;
      pstmt.setInt(count, logObject.getExecTransferResult());
      ++count;
      pstmt.setInt(count, logObject.getCheckFileSizeResult());
      ++count;
      pstmt.setInt(count, logObject.getSetLicenseResult());
      ++count;
      pstmt.setInt(count, logObject.getExecRebootResult());
      ++count;
      pstmt.setInt(count, logObject.getGetAfterLogResult());
      ++count;
      pstmt.setInt(count, logObject.getCompareLogResult());
      ++count;
      pstmt.setString(count, logObject.getTelnetLog());
      ++count;
      pstmt.setString(count, logObject.getUserName());
      ++count;
      pstmt.setString(count, logObject.getOperationDefine());
      ++count;
      pstmt.setString(count, logObject.getFileDefine());
      ++count;
      pstmt.setString(count, logObject.getLogDefine());
      ++count;
      pstmt.setString(count, logObject.getServerDefine());
      ++count;
      pstmt.setString(count, logObject.getConnectionDefine());
      ++count;
      pstmt.setString(count, logObject.getLoginDefine());
      ++count;
      pstmt.setString(count, logObject.getRebootDefine());
      ++count;
      pstmt.setString(count, logObject.getVendorName());
      ++count;
      pstmt.setString(count, logObject.getProductName());
      ++count;
      pstmt.setString(count, logObject.getMachineName());
      ++count;
      pstmt.setString(count, logObject.getTrapCommunityName());
      ++count;
      pstmt.setString(count, logObject.getSetupConfig());
      ++count;
      pstmt.setString(count, logObject.getBackupConfig());

      // One row is written per call.
      pstmt.executeUpdate();
    } catch (SQLException e) {
      // A missing table is reported as a warning naming the database, and any other SQL error as a
      // database error. The other queries in this class follow the same rule.
      if (AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
        AccessUtilities.throwWarning("LogDB.Log.NotFound.InDB", dbName);
      } else {
        AccessUtilities.throwDatabaseError(e);
      }
    } finally {
      // The statement is closed on every path, including failures.
      AccessUtilities.closeStatement(pstmt);
    }
  }

  /**
   * get TelnetLog in a row of tableId
   * @param conn Connection
   * @param tableId id of row in table
   * @return the object of telnetLog
   * @throws SACException if an error occurs in processing
   */
  public SACTelnetLogObject getTelnetLog(Connection conn, int tableId) throws SACException {
    String dbName = null;
    SACTelnetLogObject telnetLogObj = new SACTelnetLogObject();
    PreparedStatement pstmt = null;
    ResultSet result = null;
    try {
      dbName = conn.getCatalog();
      pstmt = conn.prepareStatement(getSearchTelnetLogQuery());
      // set the id of the row to fetch
      pstmt.setInt(1, tableId);

      result = pstmt.executeQuery();
      // When no row has this id, the returned object is still non-null but has no telnet log set.
      if (result.next()) {
        telnetLogObj.setTelnetLog(result.getString(TELNET_LOG));
      }
    } catch (SQLException e) {
      if (AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
        AccessUtilities.throwWarning("LogDB.Log.NotFound.InDB", dbName);
      } else {
        AccessUtilities.throwDatabaseError(e);
      }
    } finally {
      AccessUtilities.closeResultSet(result);
      AccessUtilities.closeStatement(pstmt);
    }
    // Only the telnetLog column is copied. The other fields of the object keep their defaults.
    return telnetLogObj;
  }

  /**
   * This method returns the row count of the table.<br>
   * @param conn Connection
   * @return row count of the table
   * @throws SACException if an error occurs in processing
   */
  public int getRowCount(Connection conn) throws SACException {
    // The count from AccessUtilities is narrowed to int here.
    return (int) AccessUtilities.getRowCount(conn, getRowCountQuery(), "LogDB.Log.NotFound");
  }

  /**
   * This method returns search result that matches the LogFilterConfig
   * @param conn Connection
   * @param lfc LogFilterConfig to search
   * @param isFirst passed to the search log query
   * @param limitCount limit of count
   * @return search results
   * @throws SACException if an error occurs in processing
   */
  public List<SACLogViewerDataObject> getLogList(Connection conn,
      LogFilterConfig lfc, boolean isFirst, int limitCount) throws SACException {
    // check arguments
    if (lfc == null) {
      AccessUtilities.throwError(new Exception("LogFilterConfig is null."));
    }

    String dbName = null;
    List<SACLogViewerDataObject> logList = null;
    PreparedStatement pstmt = null;
    ResultSet result = null;
    try {
      dbName = conn.getCatalog();
      // isFirst is passed through as the useTime argument of getSearchLogQuery.
      String query = getSearchLogQuery(lfc, isFirst, limitCount);
      pstmt = conn.prepareStatement(query);
      // set search filter
      setSearchFilterForStatement(pstmt, lfc);
      result = pstmt.executeQuery();
      // set search results to SACLogViewerDataObject
      logList = getLogListFromResultSet(result, dbName);
    } catch (SQLException e) {
      if (AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
        AccessUtilities.throwWarning("LogDB.Log.NotFound.InDB", dbName);
      } else {
        AccessUtilities.throwDatabaseError(e);
      }
    } finally {
      AccessUtilities.closeResultSet(result);
      AccessUtilities.closeStatement(pstmt);
    }
    return logList;
  }

  /** set search filter */
  private void setSearchFilterForStatement(PreparedStatement pstmt,
      LogFilterConfig lfc) throws SQLException {
    int count = 0;

    // This is true only when none of the six filter flags is set. In that case, like the
    // all-displaying case, no parameter is bound, so getSearchLogQuery must then emit a query
    // without placeholders.
    boolean allItemNotCheck = !lfc.isTaskNameFlag() && !lfc.isIpAddressFlag()
        && !lfc.isMachineNameFlag() && !lfc.isUserNameFlag() && !lfc.isResultFlag()
        && !lfc.isTermFlag();
    // not set filter (fetch all data)
    if (lfc.isAllDisplayingFlag() || allItemNotCheck) {
    } else {
      // set start and end time. (for show duration of time)
      if (lfc.isTermFlag()) {
        // Binding order is start time, end time, task name, IP address, machine name, user name,
        // then the unsupported-device message. getSearchLogQuery must place its placeholders in
        // this same order. For example, with the term and IP address flags set, indexes 1 and 2
        // are the timestamps and index 3 is the IP address.
        ++count;
        pstmt.setTimestamp(count, new Timestamp(lfc.getStartTime()));
        ++count;
        pstmt.setTimestamp(count, new Timestamp(lfc.getEndTime()));
      }
      // set task name
      if (lfc.isTaskNameFlag()) {
        ++count;
        pstmt.setString(count, lfc.getTaskName());
      }
      // set IP address
      if (lfc.isIpAddressFlag()) {
        ++count;
        pstmt.setString(count, lfc.getIpAddress());
      }
      // set machine name
      if (lfc.isMachineNameFlag()) {
        ++count;
        pstmt.setString(count, lfc.getMachineName());
      }
      // set user name
      if (lfc.isUserNameFlag()) {
        ++count;
        pstmt.setString(count, lfc.getUserName());
      }
      // set unsupported device message.
      if (lfc.isResultFlag() && lfc.isResultForAll()) {
        int type = lfc.getAllResultType();
        // Of all the all-result types, only type 5 binds a value here. Every other type, and a
        // result filter without isResultForAll(), adds no parameter.
        if (type == 5) {
          // The value bound is the localized message text from the bundle, so it matches rows
          // whose stored text came from the same bundle and locale.
          ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");
          String msg = res.getString("SACCommon.Unsupport.DeviceName");
          count++;
          pstmt.setString(count, msg);
        }
      }
    }
  }

  /** search results to SACLogViewerDataObject */
  private List<SACLogViewerDataObject> getLogListFromResultSet(ResultSet result,
      String dbName) throws SQLException {
    // Returns an empty list, never null, when no rows match. Only the columns read below are
    // needed, and the telnet log is not loaded here.
    List<SACLogViewerDataObject> dataList = new ArrayList<SACLogViewerDataObject> ();
    while (result.next()) {
      SACLogViewerDataObject data = new SACLogViewerDataObject();
      // set DBName
      data.setDBName(dbName);
      // set backupConfigResult
      data.setBackupconfigResult(result.getInt(BACK_UP_CONFIG_RESULT));
      // set checkFileSizeResult
      data.setCheckFileSizeResult(result.getInt(CHECK_FILE_SIZE_RESULT));
      // set checkPingReply
      data.setCheckPingReply(result.getInt(CHECK_PING_REPLY));
      // set checkVersionResult
      data.setCheckVersionReult(result.getInt(CHECK_VERSION_RESULT));
      // set deleteFileOnFlushResult
      data.setDeleteFileOnFlash(result.getInt(DELETE_FILE_ON_FLUSH_RESULT));
      // set execCompactionResult
      data.setexecCompactionResult(result.getInt(EXEC_COMPACTION_RESULT));
      // set execRebootResult
      data.setExecRebootResult(result.getInt(EXEC_REBOOT_RESULT));
      // set execTransferResult
      data.setExecTransferResult(result.getInt(EXEC_TRANSFER_RESULT));
      // set getAfterLogResult
      data.setGetAfterLogResult(result.getInt(GET_AFTER_LOG_RESULT));
      // set getBeforeLogResult
      data.setGetBeforeLogResult(result.getInt(GET_BEFORE_LOG_RESULT));
      // set compareLogResult
      data.setCompareLogResult(result.getInt(COMPARE_LOG_RESULT));
      // set ipAddress
      data.setIPAddress(result.getString(IP_ADDRESS));
      // set logID
      data.setLogID(result.getInt(ID));
      // set message
      data.setMessage(result.getString(MESSAGE));
      // set setLicenseResult
      data.setSetLicenseResult(result.getInt(SET_LICENSE_RESULT));
      // set taskName
      data.setTaskName(result.getString(TASK_NAME));
      // set timeStamp
      Timestamp ts = result.getTimestamp(RECEIVED_TIME);
      // A null receivedTime becomes 0 rather than an exception.
      data.setTimeStamp(ts != null ? ts.getTime() : 0);
      // set userName
      data.setUserName(result.getString(USER_NAME));
      // set machine name
      data.setMachineName(result.getString(MACHINE_NAME));
      // add data
      dataList.add(data);
    }
    return dataList;
  }

  /**
   * get DBInfomation
   * @param conn Connection
   * @return DBInformation set dbName, lateTimestamp, earlyTimestamp, dataCount<br>
   * if the table has no rows or a Timestamp is null, DBInformation is null
   * @throws SACException if an error occurs in processing
   */
  public DBInformation getDBInformation(Connection conn) throws SACException {
    // With an empty table this returns null without running the information query.
    int rowCount = getRowCount(conn);
    if (rowCount == 0) {
      return null;
    }

    DBInformation dbInfo = null;
    String dbName = null;
    PreparedStatement pstmt = null;
    ResultSet result = null;
    try {
      dbName = conn.getCatalog();
      pstmt = conn.prepareStatement(getSearchDBInformationQuery());
      result = pstmt.executeQuery();
      if (result.next()) {
        // set the latestTimeStamp and earlyTime
        Timestamp lateTime = result.getTimestamp(1);
        Timestamp earlyTime = result.getTimestamp(2);
        // If either timestamp is null, the result is null even though rows exist.
        if (lateTime != null && earlyTime != null) {
          dbInfo = new DBInformation(dbName, lateTime, earlyTime, rowCount);
        }
      }
    } catch (SQLException e) {
      if (AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
        AccessUtilities.throwWarning("LogDB.Log.NotFound.InDB", dbName);
      } else {
        AccessUtilities.throwDatabaseError(e);
      }
    } finally {
      AccessUtilities.closeResultSet(result);
      AccessUtilities.closeStatement(pstmt);
    }
    // rowCount comes from a separate query, so it is not read in the same statement as the two
    // timestamps.
    return dbInfo;
  }

  /**
   * get task name list<br>
   * does not have duplicates task name.<br>
   * keeps inserted order.
   * @param conn Connection
   * @return set of task name list (does not have duplicates and keeps inserted order)
   * @throws SACException if an error occurs in processing
   */
  public Set<String> getTaskNameList(Connection conn) throws SACException {
    // LinkedHashSet drops repeated names and keeps the first occurrence in the order the query
    // returned them.
    return new LinkedHashSet<String>(AccessUtilities.getAnyDataList(conn,
        getSearchTaskNameListQuery(), "LogDB.Log.NotFound"));
  }

  /**
   * get user name list<br>
   * does not have duplicates user name.<br>
   * keeps inserted order.
   * @param conn Connection
   * @return set of user name list (does not have duplicates and keeps inserted order)
   * @throws SACException if an error occurs in processing
   */
  public Set<String> getUserNameList(Connection conn) throws SACException {
    return new LinkedHashSet<String>(AccessUtilities.getAnyDataList(conn,
        getSearchUserNameListQuery(), "LogDB.Log.NotFound"));
  }

  /**
   * get machine name list<br>
   * does not have duplicates machine name. keeps inserted order.
   * @param conn Connection
   * @return set of machine name list (does not have duplicates and keeps inserted order)
   * @throws SACException if an error occurs in processing
   */
  public Set<String> getMachineNameList(Connection conn) throws SACException {
    return new LinkedHashSet<String>(AccessUtilities.getAnyDataList(conn,
        getSearchMachineNameListQuery(), "LogDB.Log.NotFound"));
  }

  /**
   * get data from latest timestamp of log table<br>
   * @param conn Connection
   * @param taskName task name to search
   * @param ipAddress IP address to search
   * @return latest log table's data of taskName and ipAddress
   * @throws SACException if an error occurs in processing
   */
  public SACTelnetEngineLogObject getLatestLogData(Connection conn, String taskName,
      String ipAddress) throws SACException {
    SACTelnetEngineLogObject logData = null;

    // get database name list
    List<String> dbNameList = AccessUtilities.getDatabaseNameList(conn, "saclog");
    // A null or empty list of databases gives a null result.
    if (dbNameList == null || dbNameList.isEmpty()) {
      return logData;
    }

    // remove the databases which do not have Log table
    for (Iterator<String> it = dbNameList.iterator(); it.hasNext();) {
      // Each database visited here is opened through connect() and stays cached in connectionMap
      // after this method returns.
      Connection tmpConn = connect(it.next());
      if (!existTable(tmpConn)) {
        it.remove();
      }
    }

    // get latest timestamp and database name
    String dbName = null;
    Timestamp latestTime = null;
    for (Iterator<String> it = dbNameList.iterator(); it.hasNext();) {
      String dbNameTmp = it.next();
      Connection tmpConn = connect(dbNameTmp);
      Timestamp receivedTime = getLatestTimestamp(tmpConn, taskName, ipAddress);
      if (receivedTime != null) {
        // Only a strictly later timestamp replaces the current choice. On a tie, the database that
        // comes first in dbNameList wins.
        if (latestTime == null || (latestTime.before(receivedTime))) {
          latestTime = receivedTime;
          dbName = dbNameTmp;
        }
      }
    }

    // get latest log data except telnet log
    Connection tmpConn = connect(dbName);
    // When no database holds a matching row, latestTime is still null here, and the lookup below
    // returns null without querying.
    logData = getTelnetEngineLogObjectExceptTelnetLog(tmpConn, latestTime, taskName, ipAddress);
    return logData;
  }

  /**
   * get latest timestamp
   * @param conn Connection
   * @param taskName task name to search
   * @param ipAddress IP address to search
   * @return latest timestamp of log data
   * @throws SACException if an error occurs in processing
   */
  public Timestamp getLatestTimestamp(Connection conn, String taskName,
      String ipAddress) throws SACException {
    String dbName = null;
    Timestamp receivedTime = null;
    PreparedStatement pstmt = null;
    ResultSet result = null;
    try {
      dbName = conn.getCatalog();
      pstmt = conn.prepareStatement(getSearchLatestDataQuery());
      int count = 0;
      ++count;
      // Binding order is task name, then IP address, matching getSearchLatestDataQuery(). Only
      // column 1 of the first row is read.
      pstmt.setString(count, taskName);
      ++count;
      pstmt.setString(count, ipAddress);
      result = pstmt.executeQuery();
      if (result.next()) {
        receivedTime = result.getTimestamp(1);
      }
    } catch (SQLException e) {
      if (AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
        AccessUtilities.throwWarning("LogDB.Log.NotFound.InDB", dbName);
      } else {
        AccessUtilities.throwDatabaseError(e);
      }
    } finally {
      AccessUtilities.closeResultSet(result);
      AccessUtilities.closeStatement(pstmt);
    }
    return receivedTime;
  }

  /** get log data from log table except telnet log */
  private SACTelnetEngineLogObject getTelnetEngineLogObjectExceptTelnetLog(Connection conn,
      Timestamp latestTime, String taskName, String ipAddress) throws SACException {
    // A null latestTime means no matching row was found, so no query is run.
    if (latestTime == null) {
      return null;
    }
    SACTelnetEngineLogObject logData = null;
    String dbName = null;
    PreparedStatement pstmt = null;
    ResultSet result = null;
    try {
      dbName = conn.getCatalog();
      pstmt = conn.prepareStatement(getDataExceptTelnetLogQuery());
      int count = 0;
      ++count;
      // Binding order is task name, IP address, then the received time. It must match the
      // placeholder order of getDataExceptTelnetLogQuery().
      pstmt.setString(count, taskName);
      ++count;
      pstmt.setString(count, ipAddress);
      ++count;
      pstmt.setTimestamp(count, latestTime);
      result = pstmt.executeQuery();
      // Only the first row is used, even if several rows share the same task name, IP address and
      // time.
      if (result.next()) {
        // set data of result set to SACTelnetEngineLogObject
        logData = getTelnetEngineLogObjectExceptTelnetLogInResultSet(result);
      }
    } catch (SQLException e) {
      if (AccessUtilities.sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
        AccessUtilities.throwWarning("LogDB.Log.NotFound.InDB", dbName);
      } else {
        AccessUtilities.throwDatabaseError(e);
      }
    } finally {
      AccessUtilities.closeResultSet(result);
      AccessUtilities.closeStatement(pstmt);
    }
    return logData;
  }

  /**
   * Copies one row into a SACTelnetEngineLogObject. The telnetLog, setupConfig and backupConfig
   * columns are not read, so those fields are left unset. The query must return every column label
   * read below.
   */
  private SACTelnetEngineLogObject getTelnetEngineLogObjectExceptTelnetLogInResultSet(
      ResultSet result) throws SQLException {
    SACTelnetEngineLogObject logObject = new SACTelnetEngineLogObject();
    // set ID
    logObject.setLogID(result.getInt(ID));

    // set receivedTime
    long receivedTimeL = 0;
    Timestamp receivedTime = result.getTimestamp(RECEIVED_TIME);
    // A null receivedTime is stored as 0.
    if (receivedTime != null) {
      receivedTimeL = receivedTime.getTime();
    }
    logObject.setTimeStamp(receivedTimeL);

    // set taskName
    logObject.setTaskName(result.getString(TASK_NAME));

    // set ipaddress
    logObject.setIPAddress(result.getString(IP_ADDRESS));

    // set message
    logObject.setMessage(result.getString(MESSAGE));

    // set checkPingReply
    logObject.setCheckPingReply(result.getInt(CHECK_PING_REPLY));

    // set getBeforeLogResult
    logObject.setGetBeforeLogResult(result.getInt(GET_BEFORE_LOG_RESULT));

    // set checkVersionResult
    logObject.setCheckVersionReult(result.getInt(CHECK_VERSION_RESULT));

    // set deleteFileOnFlushResult
    logObject.setDeleteFileOnFlash(result.getInt(DELETE_FILE_ON_FLUSH_RESULT));

    // set execCompactionResult
    logObject.setexecCompactionResult(result.getInt(EXEC_COMPACTION_RESULT));

    // set backupConfigResult
    logObject.setBackupconfigResult(result.getInt(BACK_UP_CONFIG_RESULT));

    // set execTransferResult
    logObject.setExecTransferResult(result.getInt(EXEC_TRANSFER_RESULT));

    // set checkFileSizeResult
    logObject.setCheckFileSizeResult(result.getInt(CHECK_FILE_SIZE_RESULT));

    // set setLicenseResult
    logObject.setSetLicenseResult(result.getInt(SET_LICENSE_RESULT));

    // set execRebootResult
    logObject.setExecRebootResult(result.getInt(EXEC_REBOOT_RESULT));

    // set getAfterLogResult
    logObject.setGetAfterLogResult(result.getInt(GET_AFTER_LOG_RESULT));

    // set compareLogResult
    logObject.setCompareLogResult(result.getInt(COMPARE_LOG_RESULT));

    // set username
    logObject.setUserName(result.getString(USER_NAME));

    // set operationDefine
    logObject.setOperationDefine(result.getString(OPERATION_DEFINE));

    // set fileDefine
    logObject.setFileDefine(result.getString(FILE_DEFINE));

    // set logDefine
    logObject.setLogDefine(result.getString(LOG_DEFINE));

    // set serverDefine
    logObject.setServerDefine(result.getString(SERVER_DEFINE));

    // set connectinDefine
    logObject.setConnectionDefine(result.getString(CONNECTION_DEFINE));

    // set loginDefine
    logObject.setLoginDefine(result.getString(LOGIN_DEFINE));

    // set rebootDefine
    logObject.setRebootDefine(result.getString(REBOOT_DEFINE));

    // set venderName
    logObject.setVendorName(result.getString(VENDER_NAME));

    // set productName
    logObject.setProductName(result.getString(PRODUCT_NAME));

    // set machine name
    logObject.setMachineName(result.getString(MACHINE_NAME));

    // set trapCommunityName
    logObject.setTrapCommunityName(result.getString(TRAP_COMMUNITY_NAME));

    return logObject;
  }

}
