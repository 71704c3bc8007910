/*
 * Keeps a registry table of task names, each given a numeric id, plus one data table per task
 * named from that id followed by "_task"; subclasses supply every SQL string and index definition.
 * Table operations register or unregister a name and create or drop its table together, and
 * createTable removes the registration again if table creation fails. Record operations first
 * resolve the task's table name through the registry, then run a prepared statement whose
 * parameter order is fixed by the code here. Inputs are validated before any database access, and
 * SQLExceptions are mapped to message-keyed warnings or database errors through AccessUtilities.
 * init must run before the rest so that the registry table exists.
 */
package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;
import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Implements DataConstraint so that the ErrorType values used to classify SQLExceptions are
 * available here.
 */
public abstract class AbstractTaskTableAccess implements DataConstraint {

	/**
	 * Registry table that maps task names to ids; init checks for it by this name.
	 */
	protected static final String TASK_INFO_TABLE_NAME = "taskinfo";
	protected static final String TASK_ID = "taskid";

	/**
	 * Appended to the registry id to form a task table name; for example, id 7 gives "7_task".
	 */
	protected static final String TABLE_NAME_TAIL = "_task";

	/**
	 * These column names are read by label in getTaskObjectInResultSet and compared with
	 * defineLineName in updateDefineName, so they must match the columns created by the subclass
	 * DDL.
	 */
	protected static final String TASK_NAME = "taskName";
	protected static final String IP_ADDRESS = "ipAddress";
	protected static final String OPERATION_DEFINE_NAME = "operationDefineName";
	protected static final String FILE_DEFINE_NAME = "fileDefineName";
	protected static final String LOG_DEFINE_NAME = "logDefineName";
	protected static final String SERVER_DEFINE_NAME = "serverDefineName";
	protected static final String CONNECT_DEFINE_NAME = "connectDefineName";
	protected static final String LOGIN_DEFINE_NAME = "loginDefineName";
	protected static final String REBOOT_DEFINE_NAME = "rebootDefineName";
	protected static final String TRAP_COMMUNITY_NAME = "trapCommunityName";
	protected static final String MACHINE_NAME = "machineName";

	protected abstract String getCreateTaskInfoTableQuery();

	protected abstract String getDropTaskInfoTableQuery();

	/**
	 * Must take the task name as its only parameter and return the id as column 1.
	 */
	protected abstract String getTaskNameInTaskInfoQuery();

	/**
	 * Takes the task name as its only parameter; the generated key is read from column 1 of
	 * getGeneratedKeys.
	 */
	protected abstract String getInsertTaskNameInTaskInfoQuery();

	/**
	 * Takes the task name as its only parameter and must return a result set that can be updated
	 * and that contains a taskid column, because the row is deleted through that result set.
	 */
	protected abstract String getDeleteTaskNameInTaskInfoQuery();

	protected abstract String getCreateTableQuery(final String tableName);

	protected abstract String getDropTableQuery(final String tableName);

	/**
	 * Parameter 1 is the task name; any returned row counts as existing.
	 */
	protected abstract String getExistTaskTableQuery();

	/**
	 * Must accept eleven parameters in this order: task name, IP address, operation, file, log,
	 * server, connect, login, reboot, trap community, machine name.
	 */
	protected abstract String getInsertQuery(final String tableName);

	/**
	 * Must accept ten parameters: the nine values from operation through machine name, in the
	 * insert order, then the IP address last as the row key.
	 */
	protected abstract String getUpdateQuery(final String tableName);

	protected abstract String getDeleteQuery(final String tableName);

	protected abstract String getTaskNameListQuery();

	protected abstract String getSearchNameListQuery(final String tableName);

	/**
	 * Parameter 1 is the IP address, and the result must expose a column labelled columnName,
	 * because getCellData reads it by that label.
	 */
	protected abstract String getSearchCellDataBasedIpQuery(final String tableName, final String columnName);

	protected abstract String getSearchQuery(final String tableName);

	protected abstract String getRowCountQuery(final String tableName);

	/**
	 * Parameter 1 is the new value and parameter 2 is the old value.
	 */
	protected abstract String getUpdateDefineNameQuery(final String tableName, final String defineLineName);

	/**
	 * Parameter 1 is the IP address and parameter 2 is the community, the reverse of
	 * getUpdateCommunityBasedIpQuery.
	 */
	protected abstract String getUpdateIpBasedCommunityQuery(final String tableName);

	/**
	 * Parameter 1 is the community and parameter 2 is the IP address.
	 */
	protected abstract String getUpdateCommunityBasedIpQuery(final String tableName);

	/**
	 * The registry is created only when it is missing, so calling init again keeps existing
	 * registrations.
	 */
	void init(Connection conn) throws SACException {
		if (!AccessUtilities.existTable(conn, TASK_INFO_TABLE_NAME)) {
			createTaskInfoTable(conn);
		}
	}

	void createTaskInfoTable(Connection conn) throws SACException {
		AccessUtilities.createTable(conn, TASK_INFO_TABLE_NAME, getCreateTaskInfoTableQuery(), null);
	}

	protected abstract void createTaskInfoIndex(Connection conn) throws SACException;

	void dropTaskInfoTable(Connection conn) throws SACException {
		AccessUtilities.dropTable(conn, TASK_INFO_TABLE_NAME, getDropTaskInfoTableQuery(), null);
	}

	/**
	 * Only the registry is dropped and recreated; the per-task tables named from the old ids are
	 * not dropped here.
	 */
	void clearTaskInfoTable(Connection conn) throws SACException {
		dropTaskInfoTable(conn);
		createTaskInfoTable(conn);
	}

	// テーブル操作

	private String getTaskNameInTaskInfo(Connection conn, String taskName) throws SACException {
		// Starts at 0; if no row is found and the warning call returns, the resolved name becomes
		// "0_task".
		int id = 0;

		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		try {
			pstmt = conn.prepareStatement(getTaskNameInTaskInfoQuery());
			pstmt.setString(1, taskName);

			resultSet = pstmt.executeQuery();
			if (resultSet.next()) {
				id = resultSet.getInt(1);
			} else {
				AccessUtilities.throwWarning("TaskDB.Task.NotFound", taskName);
			}
		} catch (SQLException e) {
			AccessUtilities.throwDatabaseError(e);
		} finally {
			AccessUtilities.closeResultSet(resultSet);
			AccessUtilities.closeStatement(pstmt);
		}

		// Builds the task table name from the id; for example, id 12 gives "12_task".
		return new StringBuilder(Integer.toString(id)).append(TABLE_NAME_TAIL).toString();
	}

	private int insertTaskNameInTaskInfo(Connection conn, String taskName) throws SACException {
		// Stays -1 when the driver returns no generated key, which would make createTable build
		// "-1_task".
		int id = -1;

		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		try {
			pstmt = conn.prepareStatement(getInsertTaskNameInTaskInfoQuery(), Statement.RETURN_GENERATED_KEYS);
			pstmt.setString(1, taskName);
			pstmt.executeUpdate();

			resultSet = pstmt.getGeneratedKeys();
			if ( resultSet != null && resultSet.next() ) {
				id = resultSet.getInt(1);
			}
		} catch(SQLFeatureNotSupportedException e){
			AccessUtilities.throwDatabaseError(e);
		} catch (SQLException e) {
			// A duplicate-key error means the task name is already registered.
			if(AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.DUPLEX_KEY)){
				AccessUtilities.throwWarning("TaskDB.Task.Exist", taskName);
			}
			AccessUtilities.throwDatabaseError(e);
		} finally {
			AccessUtilities.closeResultSet(resultSet);
			AccessUtilities.closeStatement(pstmt);
		}

		return id;
	}

	private int deleteTaskNameInTaskInfo(Connection conn, String taskName) throws SACException {
		// Returns 0 when no registry row matches the name.
		int id = 0;

		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		try {
			// A scroll-sensitive, updatable result set lets deleteRow remove the registry row
			// found by the select.
			pstmt = conn.prepareStatement(getDeleteTaskNameInTaskInfoQuery(),
								ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
			pstmt.setString(1, taskName);
			resultSet = pstmt.executeQuery();

			if ( resultSet.next() ) {
				// The id is read before deleteRow, because the caller needs it to name the table
				// to drop.
				id = resultSet.getInt(TASK_ID);
				resultSet.deleteRow();
			}
		} catch (SQLException e) {
			AccessUtilities.throwDatabaseError(e);
		} finally {
			AccessUtilities.closeResultSet(resultSet);
			AccessUtilities.closeStatement(pstmt);
		}

		return id;
	}

	/**
	 * Validates the name, registers it to get an id, creates "<id>_task" and its indexes, and sets
	 * result only after every step succeeds, so that the finally block can undo the registration.
	 */
	void createTable(Connection conn, String taskName) throws SACException {
		boolean result = false;

		checkTaskName(taskName);

		int id = insertTaskNameInTaskInfo(conn, taskName);
		String tableName = new StringBuilder(Integer.toString(id)).append(TABLE_NAME_TAIL).toString();
		try {
			AccessUtilities.createTable(conn, tableName, getCreateTableQuery(tableName));

			createIndex(conn, tableName);

			result = true;
		} catch (SQLException e) {
			// A duplicate key is reported as an existing task; a syntax error, typically caused by
			// a name the DDL rejects, maps to the "TaskDB.Task.OkeyName" warning.
			if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.DUPLEX_KEY)) {
				AccessUtilities.throwWarning("TaskDB.Task.Exist", taskName);
			} else if (AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.SYNTAX_ERROR)) {
				e.printStackTrace();
				AccessUtilities.throwWarning("TaskDB.Task.OkeyName");
			}
			AccessUtilities.throwDatabaseError(e);
		} finally {
			// テーブル作成に失敗した場合はタスク情報の登録を取り消す
			if (!result) {
				// Exceptions from the undo are swallowed so that they do not replace the error
				// that caused the failure.
				try {
					deleteTaskNameInTaskInfo(conn, taskName);
				} catch (Exception e) { }
			}
		}
	}

	protected abstract void createIndex(Connection conn, final String tableName) throws SACException;

	/**
	 * The registry row is removed before the table is dropped; for an unregistered name the id is
	 * 0, so the drop targets "0_task", and "TaskDB.Task.NotExist" is passed for that case.
	 */
	void dropTable(Connection conn, String taskName) throws SACException {
		checkTaskName(taskName);
		int id = deleteTaskNameInTaskInfo(conn, taskName);
		String tableName = new StringBuilder(Integer.toString(id)).append(TABLE_NAME_TAIL).toString();

		AccessUtilities.dropTable(conn, tableName, getDropTableQuery(tableName), "TaskDB.Task.NotExist", taskName);
	}

	/**
	 * The recreated table takes whatever id the new registry insert generates, which need not
	 * match the old id.
	 */
	void clearTable(Connection conn, String taskName) throws SACException {
		dropTable(conn, taskName);
		createTable(conn, taskName);
	}

	/**
	 * Returns true when the query returns at least one row for the given name.
	 */
	boolean existTaskTable(Connection conn, String taskName) throws SACException {
		boolean result = false;

		PreparedStatement pstmt = null;
		ResultSet resultSet = null;
		try {
			pstmt = conn.prepareStatement(getExistTaskTableQuery());
			pstmt.setString(1, taskName);

			resultSet = pstmt.executeQuery();
			if (resultSet.next()) {
				result = true;
			}
		} catch (SQLException e) {
			AccessUtilities.throwDatabaseError(e);
		} finally {
			AccessUtilities.closeResultSet(resultSet);
			AccessUtilities.closeStatement(pstmt);
		}

		return result;
	}

	// レコード操作

	Vector<String> getTaskNameList(Connection conn) throws SACException {

		return new Vector<String>(AccessUtilities.getAnyDataList(conn, getTaskNameListQuery(), null));
	}

	/**
	 * A null or empty list returns without touching the database; otherwise every entry is
	 * validated before any insert, so one bad entry stops the whole batch before any row is
	 * written.
	 */
	void insertAll(Connection conn, SACTaskObjectList sacTaskObjectList) throws SACException {

		if (sacTaskObjectList == null) {
			return;
		}

		List<SACTaskObject> taskObjectList = sacTaskObjectList.getTaskObjectList();
		if (taskObjectList == null || taskObjectList.size() == 0) {
			return;
		}

		checkTaskData(taskObjectList);

		PreparedStatement pstmt = null;
		// The table is resolved from the list's task name, while each row stores its own object's
		// task name.
		String tableName = getTaskNameInTaskInfo(conn, sacTaskObjectList.getTaskName());
		try {
			pstmt = conn.prepareStatement(getInsertQuery(tableName));

			int len = taskObjectList.size();
			// The same statement is reused for one executeUpdate per object, and rows already
			// inserted are not rolled back here if a later row fails.
			for (int i = 0; i < len; i++) {
				SACTaskObject taskObject = taskObjectList.get(i);

				String taskName = taskObject.getTaskName();
				String ipAddress = taskObject.getIPAddress();

				// Pre-incrementing count binds parameters 1 through 11 in the order that
				// getInsertQuery requires.
				int count = 0;
				pstmt.setString(++count, taskName);
				pstmt.setString(++count, ipAddress);
				pstmt.setString(++count, taskObject.getOperationDefineName());
				pstmt.setString(++count, taskObject.getFileDefineName());
				pstmt.setString(++count, taskObject.getLogDefineName());
				pstmt.setString(++count, taskObject.getServerDefineName());
				pstmt.setString(++count, taskObject.getConnectDefineName());
				pstmt.setString(++count, taskObject.getLoginDefineName());
				pstmt.setString(++count, taskObject.getRebootDefineName());
				pstmt.setString(++count, taskObject.getTrapCommunityName());
				pstmt.setString(++count, taskObject.getMachineName());

				pstmt.executeUpdate();
			}
		} catch (SQLException e) {
			// A missing table is reported as a task that was not found, under the list's task
			// name.
			if(AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.Task.NotFound", sacTaskObjectList.getTaskName());
			}else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}
	}

	/**
	 * Wraps the single object in a one-element list named after that object's task name.
	 */
	void insert(Connection conn, SACTaskObject taskObject) throws SACException {
		SACTaskObjectList taskObjectList = new SACTaskObjectList(taskObject.getTaskName());
		taskObjectList.addTaskObjectToList(taskObject);
		insertAll(conn, taskObjectList);
	}

	/**
	 * Works like insertAll, but each row is matched by IP address and every object must match an
	 * existing row.
	 */
	void updateAll(Connection conn, SACTaskObjectList sacTaskObjectList) throws SACException {

		if (sacTaskObjectList == null) {
			return;
		}

		List<SACTaskObject> taskObjectList = sacTaskObjectList.getTaskObjectList();
		if (taskObjectList == null || taskObjectList.size() == 0) {
			return;
		}

		checkTaskData(taskObjectList);

		PreparedStatement pstmt = null;
		String tableName = getTaskNameInTaskInfo(conn, sacTaskObjectList.getTaskName());
		try {
			pstmt = conn.prepareStatement(getUpdateQuery(tableName));

			int len = taskObjectList.size();
			for (int i = 0; i < len; i++) {
				SACTaskObject taskObject = taskObjectList.get(i);

				String ipAddress = taskObject.getIPAddress();

				int count = 0;
				pstmt.setString(++count, taskObject.getOperationDefineName());
				pstmt.setString(++count, taskObject.getFileDefineName());
				pstmt.setString(++count, taskObject.getLogDefineName());
				pstmt.setString(++count, taskObject.getServerDefineName());
				pstmt.setString(++count, taskObject.getConnectDefineName());
				pstmt.setString(++count, taskObject.getLoginDefineName());
				pstmt.setString(++count, taskObject.getRebootDefineName());
				pstmt.setString(++count, taskObject.getTrapCommunityName());
				pstmt.setString(++count, taskObject.getMachineName());
				// The IP address is bound last, as parameter 10, because it is the row key in the
				// update query.
				pstmt.setString(++count, ipAddress);

				int result = pstmt.executeUpdate();
				// Zero affected rows means the IP address is not in this task table.
				if (result == 0) {
					AccessUtilities.throwWarning("TaskDB.Task.NotExistIp", ipAddress);
				}
			}
		} catch (SQLException e) {
			if(AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.Task.NotFound", sacTaskObjectList.getTaskName());
			}else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}
	}

	void update(Connection conn, SACTaskObject taskObject) throws SACException {
		SACTaskObjectList taskObjectList = new SACTaskObjectList(taskObject.getTaskName());
		taskObjectList.addTaskObjectToList(taskObject);
		updateAll(conn, taskObjectList);
	}

	/**
	 * Both the name and the IP address are checked before lookup; AccessUtilities.delete receives
	 * one message key for a missing IP address and another for a missing table.
	 */
	void delete(Connection conn, String taskName, String ipStr) throws SACException {
		checkTaskName(taskName);
		checkIpAddress(ipStr);

		String tableName = getTaskNameInTaskInfo(conn, taskName);

		AccessUtilities.delete(conn, getDeleteQuery(tableName), ipStr, "TaskDB.Task.NotExistIp", "TaskDB.Task.NotFound", taskName);
	}

	/**
	 * Resolves the task table and returns the values selected by getSearchNameListQuery, with
	 * "TaskDB.Task.NotFound" passed for a missing table.
	 */
	Vector<String> getIpAddressList(Connection conn, String taskName) throws SACException {
		checkTaskName(taskName);

		String tableName = getTaskNameInTaskInfo(conn, taskName);
		String query = getSearchNameListQuery(tableName);

		return new Vector<String>(AccessUtilities.getAnyDataList(conn, query, "TaskDB.Task.NotFound", taskName));
	}

	/**
	 * Returns the value of columnName in the row for ipAddress; a missing row is reported with the
	 * IP address as the argument.
	 */
	String getCellData(Connection conn, String columnName, String taskName, String ipAddress) throws SACException {

		checkTaskName(taskName);
		checkIpAddress(ipAddress);

		String cellData = null;

		PreparedStatement pstmt = null;
		ResultSet result = null;

		String tableName = getTaskNameInTaskInfo(conn, taskName);
		try {
			pstmt = conn.prepareStatement(getSearchCellDataBasedIpQuery(tableName, columnName));
			pstmt.setString(1, ipAddress);
			result = pstmt.executeQuery();

			if (result.next()) {
				// Read by label, so the subclass query must keep the column name unchanged.
				cellData = result.getString(columnName);
			} else {
				AccessUtilities.throwWarning("TaskDB.Task.NotExistIp", ipAddress);
			}
		} catch (SQLException e) {
			if(AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.Task.NotFound", taskName);
			}else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeResultSet(result);
			AccessUtilities.closeStatement(pstmt);
		}

		return cellData;
	}

	/**
	 * Returns an empty vector when the task table has no rows.
	 */
	Vector<SACTaskObject> getAllTaskObjects(Connection conn, String taskName) throws SACException {
		checkTaskName(taskName);

		Vector<SACTaskObject> taskobjs = new Vector<SACTaskObject>();

		String tableName = getTaskNameInTaskInfo(conn, taskName);

		PreparedStatement pstmt = null;
		ResultSet result = null;
		try {
			pstmt = conn.prepareStatement(getSearchQuery(tableName));
			result = pstmt.executeQuery();

			while (result.next()) {
				SACTaskObject taskobj = getTaskObjectInResultSet(result);
				taskobjs.add(taskobj);
			}
		} catch (SQLException e) {
			if(AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.Task.NotFound", taskName);
			}else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeResultSet(result);
			AccessUtilities.closeStatement(pstmt);
		}
		return taskobjs;
	}

	/**
	 * Every column is read by label, so the column order in the search query does not matter.
	 */
	private SACTaskObject getTaskObjectInResultSet(ResultSet result) throws SQLException {
		SACTaskObject taskobj = new SACTaskObject();

		String taskName = result.getString(TASK_NAME);
		String ipAddress = result.getString(IP_ADDRESS);
		String connDefName = result.getString(CONNECT_DEFINE_NAME);
		String fileDefName = result.getString(FILE_DEFINE_NAME);
		String logDefName = result.getString(LOG_DEFINE_NAME);
		String loginDefName = result.getString(LOGIN_DEFINE_NAME);
		String operDefName = result.getString(OPERATION_DEFINE_NAME);
		String rebootDefName = result.getString(REBOOT_DEFINE_NAME);
		String servDefName = result.getString(SERVER_DEFINE_NAME);
		String trapCommName = result.getString(TRAP_COMMUNITY_NAME);
		String machineName = result.getString(MACHINE_NAME);

		taskobj.setConnectDefineName(connDefName);
		taskobj.setFileDefineName(fileDefName);
		taskobj.setIPAddress(ipAddress);
		taskobj.setLogDefineName(logDefName);
		taskobj.setLoginDefineName(loginDefName);
		taskobj.setMachineName(machineName);
		taskobj.setOperationDefineName(operDefName);
		taskobj.setRebootDefineName(rebootDefName);
		taskobj.setServerDefineName(servDefName);
		taskobj.setTaskName(taskName);
		taskobj.setTrapCommunityName(trapCommName);

		return taskobj;
	}

	int getRowCount(Connection conn, String taskName) throws SACException {
		checkTaskName(taskName);

		String tableName = getTaskNameInTaskInfo(conn, taskName);

		// The cast narrows the count returned by AccessUtilities to int.
		return (int)AccessUtilities.getRowCount(conn, getRowCountQuery(tableName), "TaskDB.Task.NotFound", taskName);
	}

	/**
	 * Only the new value is validated, and only when defineLineName matches one of the seven
	 * define columns; any other column name, such as trap community, is updated without checks,
	 * and the old value is never validated.
	 */
	void updateDefineName(Connection conn, String taskName, String defineLineName, String oldDefineName, String newDefineName) throws SACException {

		checkTaskName(taskName);

		if (CONNECT_DEFINE_NAME.equals(defineLineName)) {
			checkDefineName(newDefineName, "TaskDB.ConnectDef.NotInput", "TaskDB.ConnectDef.LessThan255");
		} else if (FILE_DEFINE_NAME.equals(defineLineName)) {
			checkDefineName(newDefineName, "TaskDB.FileDef.NotInput", "TaskDB.FileDef.LessThan255");
		} else if (LOG_DEFINE_NAME.equals(defineLineName)) {
			checkDefineName(newDefineName, "TaskDB.LogDef.NotInput", "TaskDB.LogDef.LessThan255");
		} else if (LOGIN_DEFINE_NAME.equals(defineLineName)) {
			checkDefineName(newDefineName, "TaskDB.LoginDef.NotInput", "TaskDB.LoginDef.LessThan255");
		} else if (OPERATION_DEFINE_NAME.equals(defineLineName)) {
			checkDefineName(newDefineName, "TaskDB.OperDef.NotInput", "TaskDB.OperDef.LessThan255");
		} else if (REBOOT_DEFINE_NAME.equals(defineLineName)) {
			checkDefineName(newDefineName, "TaskDB.RebootDef.NotInput", "TaskDB.RebootDef.LessThan255");
		} else if (SERVER_DEFINE_NAME.equals(defineLineName)) {
			checkDefineName(newDefineName, "TaskDB.ServDef.NotInput", "TaskDB.ServDef.LessThan255");
		}

		String tableName = getTaskNameInTaskInfo(conn, taskName);

		PreparedStatement pstmt = null;
		try {
			String query = getUpdateDefineNameQuery(tableName, defineLineName);

			int count = 0;
			pstmt = conn.prepareStatement(query);
			pstmt.setString(++count, newDefineName);
			pstmt.setString(++count, oldDefineName);

			pstmt.executeUpdate();
		} catch (SQLException e) {
			if(AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.Task.NotFound", taskName);
			}else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}
	}

	/**
	 * Returns the executeUpdate count, so 0 means no row matched.
	 */
	int updateIpBasedCommunity(Connection conn, String taskName, String commName, String ipAddress) throws SACException {

		checkTaskName(taskName);
		checkTrapCommunityName(commName);
		checkIpAddress(ipAddress);

		int result = 0;
		String tableName = getTaskNameInTaskInfo(conn, taskName);

		PreparedStatement pstmt = null;
		try {
			String query = getUpdateIpBasedCommunityQuery(tableName);

			int count = 0;
			pstmt = conn.prepareStatement(query);
			pstmt.setString(++count, ipAddress);
			pstmt.setString(++count, commName);

			result = pstmt.executeUpdate();
		} catch (SQLException e) {
			if(AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.Task.NotFound", taskName);
			}else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}

		return result;
	}

	/**
	 * Same as updateIpBasedCommunity, but with the parameter order reversed; it returns the
	 * affected-row count.
	 */
	int updateCommunityBasedIp(Connection conn, String taskName, String ipAddress, String commName) throws SACException {

		checkTaskName(taskName);
		checkIpAddress(ipAddress);
		checkTrapCommunityName(commName);

		int result = 0;
		String tableName = getTaskNameInTaskInfo(conn, taskName);

		PreparedStatement pstmt = null;
		try {
			String query = getUpdateCommunityBasedIpQuery(tableName);

			int count = 0;
			pstmt = conn.prepareStatement(query);
			pstmt.setString(++count, commName);
			pstmt.setString(++count, ipAddress);

			result = pstmt.executeUpdate();
		} catch (SQLException e) {
			if(AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)){
				AccessUtilities.throwWarning("TaskDB.Task.NotFound", taskName);
			}else{
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}

		return result;
	}

	// その他チェック

	protected static void checkTaskData(List<SACTaskObject> taskObjectList) throws SACException {

		if (taskObjectList == null) {
			// A null list is raised as an error with a plain Exception, not as a message-keyed
			// warning.
			AccessUtilities.throwError(new Exception());
		}

		for(int i = taskObjectList.size() - 1; i >= 0; i--) {
			SACTaskObject taskObject = taskObjectList.get(i);
			checkTaskData(taskObject);
		}
	}

	/**
	 * The null check runs first, then the seven required define names, then task name, IP address,
	 * and the optional community and machine name.
	 */
	protected static void checkTaskData(SACTaskObject taskObject) throws SACException {

		checkDefineObject(taskObject);
		checkDefineName(taskObject.getConnectDefineName(), "TaskDB.ConnectDef.NotInput", "TaskDB.ConnectDef.LessThan255");
		checkDefineName(taskObject.getFileDefineName(), "TaskDB.FileDef.NotInput", "TaskDB.FileDef.LessThan255");
		checkDefineName(taskObject.getLogDefineName(), "TaskDB.LogDef.NotInput", "TaskDB.LogDef.LessThan255");
		checkDefineName(taskObject.getLoginDefineName(), "TaskDB.LoginDef.NotInput", "TaskDB.LoginDef.LessThan255");
		checkDefineName(taskObject.getOperationDefineName(), "TaskDB.OperDef.NotInput", "TaskDB.OperDef.LessThan255");
		checkDefineName(taskObject.getRebootDefineName(), "TaskDB.RebootDef.NotInput", "TaskDB.RebootDef.LessThan255");
		checkDefineName(taskObject.getServerDefineName(), "TaskDB.ServDef.NotInput", "TaskDB.ServDef.LessThan255");

		checkTaskName(taskObject.getTaskName());
		checkIpAddress(taskObject.getIPAddress());
		checkTrapCommunityName(taskObject.getTrapCommunityName());
		checkDeviceName(taskObject.getMachineName());
	}

	protected static void checkDefineObject(SACTaskObject taskObject) throws SACException {
		if (taskObject == null) {
			AccessUtilities.throwError(new Exception());
		}
	}

	protected static void checkTaskName(String taskName) throws SACException {

		AccessUtilities.checkTaskName(taskName);
	}

	/**
	 * A define name is required and must be 1 to 255 characters: "" fails as not input, 255
	 * characters pass, 256 fail.
	 */
	protected static void checkDefineName(String defineName, final String keyNotInput, final String keyLessThan255) throws SACException {
		if (defineName == null || defineName.length() <= 0) { // 未入力
			AccessUtilities.throwWarning(keyNotInput);
		} else if ( defineName.length() > 255) {			// 255文字を超える
			AccessUtilities.throwWarning(keyLessThan255);
		}
	}

	/**
	 * Only checks that the address is present; its format is not checked.
	 */
	protected static void checkIpAddress(String ipAddress) throws SACException {
		if (ipAddress == null || ipAddress.length() <= 0) {
			AccessUtilities.throwWarning("TaskDB.Task.NotInputIp");
		}
	}

	/**
	 * The community is optional: null passes, and any length up to 255 passes, while 256
	 * characters raise the warning.
	 */
	protected static void checkTrapCommunityName(String com) throws SACException {
		if (com == null || com.length() <= 255) {
			return;
		}
		AccessUtilities.throwWarning("TaskDB.Task.Community.LessThan255");
	}

	/**
	 * The machine name is optional: null passes, and any length up to 255 passes, while 256
	 * characters raise the warning.
	 */
	protected static void checkDeviceName(String device) throws SACException {
		if (device == null || device.length() <= 255) {
			return;
		}
		AccessUtilities.throwWarning("TaskDB.Task.Device.LessThan255");
	}
}
