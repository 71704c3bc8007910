/*
 * Serves as the single entry point to the "sactask" database, delegating each call to a
 * table-access object built by one TaskAccessFactory in the constructor. The data methods take the
 * shared FOR_SYNC lock, get a connection from connect() and pass it to that access object. Seven
 * define types (operation, file, log, server, connection, login, reboot) each go through a
 * DefineTableAccess found in defMap, by enum constant or by the integer codes 1 to 7 mapped in
 * convert. Task and job data live in per-name tables, so bulk operations first read the task or
 * job name list and then loop over it. Deleting a define also rewrites that define's name column
 * in every task table to a replacement name. Task/IP lookups first read a define name from a
 * task-table cell and then fetch the define it names.
 */
package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.SACJobObject;
import jp.co.cydelix.nms.sac.common.SACJobObjectList;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;
import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.ConnectionData;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACLogDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;
import jp.co.cydelix.nms.sac.definedata.SACServerDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Each instance holds its own connection data and access objects, but the data methods of all
 * instances lock the same static FOR_SYNC monitor, so they run one at a time across instances;
 * only the constructor and close() work outside that lock.
 */
public class AccessManager implements DataConstraint {

	/**
	 * String literals are interned, so every AccessManager instance locks this one object, as does
	 * any other code in the JVM that synchronizes on an equal literal. Public methods and the
	 * private helpers both lock it, which works because Java monitors are reentrant.
	 */
	private static final String FOR_SYNC = "jp.co.cydelix.nms.sac.db";

	/**
	 * Created on the first connect() call and reused from then on; close() closes it but keeps the
	 * reference.
	 */
	private ConnectionData connectionData = null;
	/**
	 * Holds one DefineTableAccess per define type, filled by the factory in init().
	 * getDefineTableAccess reports an error for a type with no entry. close() clears and nulls the
	 * map, so every define operation needs an instance that has not been closed.
	 */
	private Map<DefineTableAccess.Type, DefineTableAccess> defMap = null;
	/**
	 * These three access objects are created once in init() and never replaced. The task and job
	 * objects work on per-name tables, so many of their calls take a task or job name as well as
	 * the connection.
	 */
	private AbstractCreateCSVInformationTableAccess csvTableAccess = null;
	private AbstractTaskTableAccess taskTableAccess = null;
	private AbstractJobTableAccess jobTableAccess = null;
	
	/**
	 * Per-instance flag tested before and after taking the class lock in init(). init() is called
	 * only from the constructor, so each new instance runs the full setup once.
	 */
	private boolean initFlag = false;

	public AccessManager() throws SACException {
		init();
	}

	/**
	 * Runs the setup under a lock on AccessManager.class, so setup from different instances runs
	 * one at a time. It loads the driver, prepares the "sactask" database, has one factory build
	 * the access objects, and then initializes each table with a connection from connect().
	 */
	private void init() throws SACException {
		if (!initFlag) {
			synchronized (AccessManager.class) {
				if (!initFlag) {
					// Driver loading and database preparation come first, ahead of the factory
					// calls and ahead of any connection opened by connect() for the table init
					// calls below.
					AccessUtilities.loadDriver();
					AccessUtilities.initDatabase("sactask");
					
					TaskAccessFactory taskAccessFactory = AccessUtilities.createTaskAccessFactory();
					defMap = taskAccessFactory.createDefineTableAccessMap();
					csvTableAccess = taskAccessFactory.createCreateCSVInformationTableAccess();
					taskTableAccess = taskAccessFactory.createTaskTableAccess();
					jobTableAccess = taskAccessFactory.createJobTableAccess();
					
					// テーブルの作成について
					// 各定義テーブル
					Iterator<DefineTableAccess> it = defMap.values()
							.iterator();

					// Tables are initialized in a fixed order: each define table in defMap's
					// iteration order, then the CSV information table, the task table and the job
					// table.
					while (it.hasNext()) {
						it.next().init(connect());
					}

					// CSV情報テーブル
					csvTableAccess.init(connect());

					// タスクテーブル
					taskTableAccess.init(connect());

					// ジョブテーブル
					jobTableAccess.init(connect());
					
					// Set only after the last init call returns. If any init throws, the flag
					// stays false and the exception leaves the constructor, so no half-initialized
					// instance is handed out.
					initFlag = true;
				}
			}
		}
	}
	

	/**
	 * Creates the ConnectionData for "sactask" on first use, with a null check before and after
	 * locking this instance, then returns whatever connection it gives. No method in this class
	 * closes the returned Connection itself; close() handles the connection data as a whole.
	 */
	private Connection connect() throws SACException {

		if (connectionData == null) {
			synchronized (this) {
				if (connectionData == null) {
					connectionData = new ConnectionData("sactask");
				}
			}
		}

		return connectionData.getConnection();
	}
	
	/**
	 * データベースから切断します。
	 * 
	 * @throws SACException
	 */
	public void close() throws SACException {
		// connectionData is closed but not reset to null, while defMap is cleared and nulled
		// below.
		if (connectionData != null) {
			connectionData.close();
		}
		// After this, any method that reaches getDefineTableAccess dereferences a null map, so
		// define operations need an instance that has not been closed.
		if (defMap != null) {
			defMap.clear();
			defMap = null;
		}
	}

	
	/**
	 * タスク名リストを取得します。
	 * 
	 * @return タスク名リスト
	 * @throws SACException
	 */
	public Vector<String> getTaskNameList() throws SACException {
		// Plain delegation under FOR_SYNC. Several bulk methods below treat a null result as
		// meaning there are no task tables and skip their loops.
		Vector<String> taskNameList = null;

		synchronized (FOR_SYNC) {
			
			Connection conn = connect();
			taskNameList = taskTableAccess.getTaskNameList(conn);
		}

		return taskNameList;
	}

	/**
	 * タスクデータリストを取得します。
	 * 
	 * @param taskName
	 * @return 引数タスク名のタスクデータリスト
	 * @throws SACException
	 */
	public Vector<SACTaskObject> getTaskDataList(String taskName)
			throws SACException {

		// Returns every task object stored under taskName, exactly as the task access object reads
		// it, with no filtering here.
		Vector<SACTaskObject> v = null;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			v = taskTableAccess.getAllTaskObjects(conn, taskName);
		}

		return v;
	}

	/**
	 * タスクテーブルを作成します。
	 * 
	 * @param taskName
	 * @throws SACException
	 */
	public void createTaskTable(String taskName) throws SACException {

		// Creates the per-name table that getTaskDataList, clearTaskTable and dropTaskTable later
		// address by the same name.
		synchronized (FOR_SYNC) {

			Connection conn = connect();
			taskTableAccess.createTable(conn, taskName);
		}
	}

	/**
	 * タスクテーブルを削除します。
	 * 
	 * @param taskName
	 * @throws SACException
	 */
	public void dropTaskTable(String taskName) throws SACException {

		// Drops the table of one task; clearAllTable is the method that drops every task table at
		// once.
		synchronized (FOR_SYNC) {

			Connection conn = connect();
			taskTableAccess.dropTable(conn, taskName);
		}
	}

	/**
	 * 全てのタスクテーブルのデータをクリアします。
	 * 
	 * @throws SACException
	 */
	public void clearAllTaskTable() throws SACException {

		// Reads the task names and clears the rows of each table on one connection. The tables
		// themselves stay in place, unlike in clearAllTable, which drops them.
		synchronized (FOR_SYNC) {

			Connection conn = connect();
			Vector<String> taskNameList = taskTableAccess.getTaskNameList(conn);

			// A null name list means there is nothing to clear and the method returns without
			// error.
			if (taskNameList != null) {
				int len = taskNameList.size();

				for (int i = 0; i < len; i++) {
					// task名を取り出す。
					String taskName = taskNameList.get(i);
					// タスクテーブルのデータをクリアします。
					taskTableAccess.clearTable(conn, taskName);
				}
			}
		}
	}

	/**
	 * 引数のタスクテーブルのデータをクリアします。
	 * 
	 * @param taskName
	 * @throws SACException
	 */
	public void clearTaskTable(String taskName) throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			taskTableAccess.clearTable(conn, taskName);
		}
	}

	/**
	 * 全定義テーブルのデータをクリアします。
	 * 
	 * @throws SACException
	 */
	public void clearAllDefineTable() throws SACException {

		// One connection is taken before the loop and shared by the clearTable call of every
		// define table in defMap.
		synchronized (FOR_SYNC) {

			Iterator<DefineTableAccess> it = defMap.values().iterator();
			Connection conn = connect();

			while (it.hasNext()) {
				// クリアします。
				it.next().clearTable(conn);
			}
		}
	}

	/**
	 * 引数タイプの定義テーブルのデータをクリアします。
	 * 
	 * @param defineType
	 * @throws SACException 
	 */
	public void clearDefineTable(int defineType) throws SACException {
		// defineType is an integer code from 1 to 7 translated by convert; for example, 3 selects
		// the log define table. Here the lookup runs inside the lock, unlike in getRowCount(int)
		// and existTable(int).
		synchronized (FOR_SYNC) {
			// TableAccessオブジェクトを取得します。
			DefineTableAccess dta = getDefineTableAccess(defineType);
			Connection conn = connect();
			// クリアします。
			dta.clearTable(conn);
		}
	}

	/**
	 * 全テーブルのデータをクリアします。 また、動的に作成したタスクテーブルとジョブテーブルは削除します。
	 * 
	 * @throws SACException
	 */
	public void clearAllTable() throws SACException {

		// Resets the whole database in this order: clear the define tables, drop each task table,
		// drop each job table, then clear the CSV, task information and job information tables.
		synchronized (FOR_SYNC) {

			Iterator<DefineTableAccess> it = defMap.values().iterator();
			Connection conn = connect();
			// The task names are read before anything is cleared or dropped. The job names are
			// read after the task drops but before the job information table is cleared, so both
			// drop loops work from lists read beforehand.
			Vector<String> taskNameList = taskTableAccess.getTaskNameList(conn);

			while (it.hasNext()) {
				// 定義テーブルのデータをクリアします。
				DefineTableAccess dta = it.next();
				dta.clearTable(conn);
			}

			// Dynamic task and job tables are dropped rather than cleared. A null task or job name
			// list simply skips the matching drop loop.
			if (taskNameList != null) {
				int len = taskNameList.size();

				for (int i = 0; i < len; i++) {
					// task名を取り出す。
					String taskName = taskNameList.get(i);
					// タスクテーブルを削除します。
					taskTableAccess.dropTable(conn, taskName);
				}
			}
			// ジョブ名リストを取得します。
			Vector<String> jobNameList = jobTableAccess.getJobNameList(conn);

			if (jobNameList != null) {
				int len = jobNameList.size();

				for (int i = 0; i < len; i++) {
					// job名を取り出す。
					String jobName = jobNameList.get(i);
					// ジョブテーブルを削除します。
					jobTableAccess.dropTable(conn, jobName);
				}
			}

			// CSV情報テーブルのデータをクリアします。
			csvTableAccess.clearTable(conn);

			// タスク情報テーブルのデータをクリアします。
			taskTableAccess.clearTaskInfoTable(conn);

			// ジョブ情報テーブルのデータをクリアします。
			jobTableAccess.clearJobInfoTable(conn);
		}

	}

	/**
	 * タスクデータを一括追加します。
	 * 
	 * @param taskObjList
	 *            タスクデータリスト
	 * @throws SACException
	 */
	public void addAllTaskData(SACTaskObjectList taskObjList)
			throws SACException {

		synchronized (FOR_SYNC) {

			// The whole list goes to the task access object in one call. No task name is passed,
			// so the target table is taken from the list or its objects.
			Connection conn = connect();
			// 追加します。
			taskTableAccess.insertAll(conn, taskObjList);
		}

	}

	/**
	 * タスクデータを追加します。
	 * 
	 * @param taskObj
	 *            タスクデータオブジェクト
	 * @throws SACException
	 */
	public void addTaskData(SACTaskObject taskObj) throws SACException {

		synchronized (FOR_SYNC) {

			// Single-object counterpart of addAllTaskData, under the same lock.
			Connection conn = connect();
			taskTableAccess.insert(conn, taskObj);
		}

	}
	
	/**
	 * 引数のタスクデータリストのデータでタスクテーブルを更新します。
	 * @param taskObjList
	 * @throws SACException
	 */
	public void updateAllTaskData(SACTaskObjectList taskObjList)
			throws SACException {

		synchronized (FOR_SYNC) {

			// Bulk update in one call; as with addAllTaskData, no table name is passed here.
			Connection conn = connect();
			taskTableAccess.updateAll(conn, taskObjList);
		}
	}

	/**
	 * 引数のタスクデータでタスクテーブルを更新します。
	 * @param taskObj
	 * @throws SACException
	 */
	public void updateTaskData(SACTaskObject taskObj)
			throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			taskTableAccess.update(conn, taskObj);
		}
	}

	/**
	 * タスクデータを削除します。
	 * 
	 * @param taskName
	 * @param ipAddress
	 * @throws SACException
	 */
	public void deleteTaskData(String taskName, String ipAddress)
			throws SACException {

		synchronized (FOR_SYNC) {

			// The row is chosen by task name and IP address together. Define tables and CSV
			// information are not touched by this call.
			Connection conn = connect();
			taskTableAccess.delete(conn, taskName, ipAddress);
		}

	}

	/**
	 * 操作定義名リストを取得します。
	 * 
	 * @return
	 * @throws SACException
	 */
	public Vector<String> getOperationDefineNameList() throws SACException {

		Vector<String> nameList = null;

		synchronized (FOR_SYNC) {
			// getDefineNameList takes FOR_SYNC again; this nesting is allowed because the current
			// thread already owns the monitor.
			nameList = getDefineNameList(DefineTableAccess.Type.OPERATION_DEFINE);
		}

		return nameList;
	}

	/**
	 * 引数の操作定義名から操作定義を取得します。
	 * 
	 * @param operationDefineName
	 * @return
	 * @throws SACException
	 */
	public SACOperationDefine getOperationDefine(String operationDefineName)
			throws SACException {

		SACOperationDefine opDefine = null;

		synchronized (FOR_SYNC) {
			// getDefine returns the common base type. A missing result, or one of another subtype,
			// yields null rather than a ClassCastException.
			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.OPERATION_DEFINE, operationDefineName);

			if (ddb != null && ddb instanceof SACOperationDefine) {
				opDefine = (SACOperationDefine) ddb;
			}
		}

		return opDefine;
	}

	/**
	 * タスク名及びIPアドレスと一致する操作定義要綱データを戻します。
	 * 
	 * @param taskName
	 *            タスク名
	 * @param ipAddress
	 *            IPアドレス
	 * @return 排他的なデータとしてカラムが一つのみのデータを戻す指定。一致する操作定義がなければ nullを戻す。
	 * @throws SACException
	 */
	public SACOperationDefine getOperationDefine(String taskName,
			String ipAddress) throws SACException {

		SACOperationDefine opDefine = null;

		synchronized (FOR_SYNC) {
			// The three-argument getDefine first reads the operationDefineName cell of the
			// task-table row for taskName and ipAddress, then looks that name up in the operation
			// define table.
			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.OPERATION_DEFINE, taskName, ipAddress);

			if (ddb != null && ddb instanceof SACOperationDefine) {
				opDefine = (SACOperationDefine) ddb;
			}
		}

		return opDefine;
	}

	/**
	 * 引数の操作定義リストを一括追加します。
	 * 
	 * @param operationDefineList
	 * @throws SACException
	 */
	public <T extends SACDefineDataBase> void addAllOperationDefine(
			List<T> operationDefineList) throws SACException {

		synchronized (FOR_SYNC) {
			// The generic bound admits a list of any SACDefineDataBase subtype; beyond that bound,
			// nothing here checks that the elements are operation defines.
			insertAll(
					DefineTableAccess.Type.OPERATION_DEFINE, operationDefineList);
		}
	}

	/**
	 * 引数の操作定義を追加します。
	 * 
	 * @param operationDefine
	 * @throws SACException
	 */
	public void addOperationDefine(SACOperationDefine operationDefine)
			throws SACException {

		synchronized (FOR_SYNC) {
			insert(DefineTableAccess.Type.OPERATION_DEFINE,
					operationDefine);
		}
	}

	/**
	 * Passes the whole list to the updateAll of the operation define table on one connection under
	 * FOR_SYNC. As in the add variant, only the SACDefineDataBase bound limits the element type.
	 */
	public <T extends SACDefineDataBase> void updateAllOperationDefine(
			List<T> operationDefineList) throws SACException {

		synchronized (FOR_SYNC) {
			updateAll(DefineTableAccess.Type.OPERATION_DEFINE,
					operationDefineList);
		}
	}

	/**
	 * 引数の操作定義データを更新します。
	 * @param operationDefine
	 * @throws SACException
	 */
	public void updateOperationDefine(SACOperationDefine operationDefine)
			throws SACException {

		synchronized (FOR_SYNC) {
			update(DefineTableAccess.Type.OPERATION_DEFINE,
					operationDefine);
		}
	}

	/**
	 * 操作定義を削除します。
	 * 削除したい操作定義に依存するタスクテーブルの定義名も一括で変更されます。
	 * 
	 * @param oldDefineName
	 * @param newDefineName
	 * @throws SACException
	 */
	public void deleteOperationDefine(String oldDefineName, String newDefineName)
			throws SACException {
		
		// nullのチェックとnewDefineNameの文字数制限を行うチェック　
		AccessManager.checkDefineName(newDefineName);

		// Only newDefineName is validated, and that check runs before the lock is taken. Inside
		// one locked section, the old define row is deleted first and then each task table's
		// operationDefineName column is changed from oldDefineName to newDefineName, so task rows
		// that pointed to the removed define now point to the replacement.
		synchronized (FOR_SYNC) {
			// 定義データを削除します。
			delete(DefineTableAccess.Type.OPERATION_DEFINE,
					oldDefineName);
			// タスクテーブルの定義名を変更します。
			updateDefineName(
					DefineTableAccess.Type.OPERATION_DEFINE, oldDefineName,
					newDefineName);
		}
	}

	/**
	 * ファイル要綱名リストを取得します。
	 * 
	 * @return
	 * @throws SACException
	 */
	public Vector<String> getFileDefineNameList() throws SACException {

		Vector<String> nameList = null;
		synchronized (FOR_SYNC) {
			nameList = getDefineNameList(DefineTableAccess.Type.FILE_DEFINE);
		}

		return nameList;
	}

	/**
	 * 引数のファイル要綱名からファイル要綱を取得します。
	 * 
	 * @param fileDefineName
	 * @return
	 * @throws SACException
	 */
	public SACFileDefine getFileDefine(String fileDefineName)
			throws SACException {

		SACFileDefine fDefine = null;

		synchronized (FOR_SYNC) {

			// Same narrowing as the operation getter: a null result or a non-file define gives
			// null.
			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.FILE_DEFINE, fileDefineName);

			if (ddb != null && ddb instanceof SACFileDefine) {
				fDefine = (SACFileDefine) ddb;
			}
		}
		return fDefine;
	}

	/**
	 * タスク名及びIPアドレスと一致するファイル要綱データを戻します。
	 * 
	 * @param taskName
	 *            タスク名
	 * @param ipAddress
	 *            IPアドレス
	 * @return 排他的なデータとしてカラムが一つのみのデータを戻す指定。一致するファイル要綱がなければ nullを戻す。
	 * @throws SACException
	 */
	public SACFileDefine getFileDefine(String taskName, String ipAddress)
			throws SACException {

		SACFileDefine fDefine = null;

		synchronized (FOR_SYNC) {

			// Reads the fileDefineName cell of the matching task row and looks up that name in the
			// file define table; a null or non-file result gives null.
			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.FILE_DEFINE, taskName, ipAddress);

			if (ddb != null && ddb instanceof SACFileDefine) {
				fDefine = (SACFileDefine) ddb;
			}
		}
		return fDefine;
	}

	/**
	 * 引数のファイル要綱リストを一括追加します。
	 * 
	 * @param fileDefineList
	 * @throws SACException
	 */
	public <T extends SACDefineDataBase> void addAllFileDefine(
			List<T> fileDefineList) throws SACException {

		synchronized (FOR_SYNC) {

			insertAll(
					DefineTableAccess.Type.FILE_DEFINE, fileDefineList);
		}

	}

	/**
	 * 引数のファイル要綱を追加します。
	 * 
	 * @param fileDefine
	 *            ファイル要綱
	 * @throws SACException
	 */
	public void addFileDefine(SACFileDefine fileDefine) throws SACException {

		synchronized (FOR_SYNC) {

			insert(DefineTableAccess.Type.FILE_DEFINE, fileDefine);
		}
	}

	/**
	 * Bulk update for the file define table, passing the list in one call on one connection.
	 */
	public <T extends SACDefineDataBase> void updateAllFileDefine(
			List<T> fileDefineList) throws SACException {

		synchronized (FOR_SYNC) {
			updateAll(DefineTableAccess.Type.FILE_DEFINE,
					fileDefineList);
		}
	}

	/**
	 * ファイル要綱を更新します。
	 * 
	 * @param fileDefine
	 *            ファイル要綱
	 * @throws SACException
	 */
	public void updateFileDefine(SACFileDefine fileDefine)
			throws SACException {

		synchronized (FOR_SYNC) {
			update(DefineTableAccess.Type.FILE_DEFINE, fileDefine);
		}
	}

	/**
	 * ファイル要綱を削除します。 削除したいファイル要綱に依存するタスクテーブルの定義名も一括で変更されます。
	 * 
	 * @param oldDefineName
	 * @param newDefineName
	 * @throws SACException
	 */
	public void deleteFileDefine(String oldDefineName, String newDefineName)
			throws SACException {
		
		// nullのチェックとnewDefineNameの文字数制限を行うチェック　
		AccessManager.checkDefineName(newDefineName);

		// Same sequence as deleteOperationDefine, except that updateDefineName rewrites the
		// fileDefineName column of every task table.
		synchronized (FOR_SYNC) {
			// 定義データを削除します。
			delete(DefineTableAccess.Type.FILE_DEFINE, oldDefineName);
			// タスクテーブルの定義名を変更します。
			updateDefineName(DefineTableAccess.Type.FILE_DEFINE, oldDefineName,
					newDefineName);
		}
	}

	/**
	 * ログ要綱名リストを取得します。
	 * 
	 * @return
	 * @throws SACException
	 */
	public Vector<String> getLogDefineNameList() throws SACException {

		Vector<String> nameList = null;

		synchronized (FOR_SYNC) {
			// Returns the define names held in the log define table, read through
			// getDefineNameList.
			nameList = getDefineNameList(DefineTableAccess.Type.LOG_DEFINE);
		}

		return nameList;
	}

	/**
	 * 引数のログ要綱名からログ要綱を取得します。
	 * 
	 * @param logDefineName
	 * @return
	 * @throws SACException
	 */
	public SACLogDefine getLogDefine(String logDefineName)
			throws SACException {

		SACLogDefine lDefine = null;

		synchronized (FOR_SYNC) {

			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.LOG_DEFINE, logDefineName);

			if (ddb != null && ddb instanceof SACLogDefine) {
				lDefine = (SACLogDefine) ddb;
			}
		}

		return lDefine;
	}

	/**
	 * タスク名及びIPアドレスと一致するログ要綱データを戻します。
	 * 
	 * @param taskName
	 *            タスク名
	 * @param ipAddress
	 *            IPアドレス
	 * @return 排他的なデータとしてカラムが一つのみのデータを戻す指定。一致するログ要綱がなければ nullを戻す。
	 * @throws SACException
	 */
	public SACLogDefine getLogDefine(String taskName, String ipAddress)
			throws SACException {

		SACLogDefine lDefine = null;

		synchronized (FOR_SYNC) {

			// Two-step lookup through the logDefineName column of the task row for taskName and
			// ipAddress, followed by a search of the log define table for that name.
			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.LOG_DEFINE, taskName, ipAddress);

			if (ddb != null && ddb instanceof SACLogDefine) {
				lDefine = (SACLogDefine) ddb;
			}
		}

		return lDefine;
	}

	/**
	 * 引数のログ要綱リストを追加します。
	 * 
	 * @param logDefineList
	 * @throws SACException
	 */
	public <T extends SACDefineDataBase> void addAllLogDefine(
			List<T> logDefineList) throws SACException {

		synchronized (FOR_SYNC) {

			insertAll(
					DefineTableAccess.Type.LOG_DEFINE, logDefineList);
		}
	}

	/**
	 * 引数のログ要綱を追加します。
	 * 
	 * @param logDefine
	 *            ログ要綱
	 * @throws SACException
	 */
	public void addLogDefine(SACLogDefine logDefine) throws SACException {

		synchronized (FOR_SYNC) {

			insert(DefineTableAccess.Type.LOG_DEFINE, logDefine);
		}
	}

	/**
	 * Bulk update for the log define table in one call.
	 */
	public <T extends SACDefineDataBase> void updateAllLogDefine(
			List<T> logDefineList) throws SACException {

		synchronized (FOR_SYNC) {
			updateAll(DefineTableAccess.Type.LOG_DEFINE,
					logDefineList);
		}
	}

	/**
	 * ログ要綱を更新します。
	 * 
	 * @param logDefine
	 *            ログ要綱
	 * @throws SACException
	 */
	public void updateLogDefine(SACLogDefine logDefine) throws SACException {
		synchronized (FOR_SYNC) {
			update(DefineTableAccess.Type.LOG_DEFINE, logDefine);
		}
	}

	/**
	 * ログ要綱を削除します。 削除したいログ要綱に依存するタスクテーブルの定義名も一括で変更されます。
	 * 
	 * @param oldDefineName
	 * @param newDefineName
	 * @throws SACException
	 */
	public void deleteLogDefine(String oldDefineName, String newDefineName)
			throws SACException {
		
		// nullのチェックとnewDefineNameの文字数制限を行うチェック　
		AccessManager.checkDefineName(newDefineName);
		
		// newDefineName has passed checkDefineName outside the lock; the log define is then
		// deleted and the logDefineName column of each task table is rewritten.
		synchronized (FOR_SYNC) {
			// 定義データを削除します。
			delete(DefineTableAccess.Type.LOG_DEFINE, oldDefineName);
			// タスクテーブルの定義名を変更します。
			updateDefineName(DefineTableAccess.Type.LOG_DEFINE, oldDefineName,
					newDefineName);
		}
	}

	/**
	 * サーバ要綱名リストを取得します。
	 * 
	 * @return
	 * @throws SACException
	 */
	public Vector<String> getServerDefineNameList() throws SACException {

		Vector<String> nameList = null;

		synchronized (FOR_SYNC) {
			// Returns the define names held in the server define table.
			nameList = getDefineNameList(DefineTableAccess.Type.SERVER_DEFINE);
		}

		return nameList;
	}

	/**
	 * サーバ要綱名に一致するサーバ要綱を取得します。
	 * 
	 * @param serverDefineName
	 * @return
	 * @throws SACException
	 */
	public SACServerDefine getServerDefine(String serverDefineName)
			throws SACException {

		SACServerDefine serverDefine = null;

		synchronized (FOR_SYNC) {

			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.SERVER_DEFINE, serverDefineName);

			if (ddb != null && ddb instanceof SACServerDefine) {
				serverDefine = (SACServerDefine) ddb;
			}
		}

		return serverDefine;
	}

	/**
	 * タスク名及びIPアドレスと一致するサーバ要綱データを戻します。
	 * 
	 * @param taskName
	 *            タスク名
	 * @param ipAddress
	 *            IPアドレス
	 * @return 排他的なデータとしてカラムが一つのみのデータを戻す指定。一致する場合戻します。見つからない場合nullを戻します。
	 * @throws SACException
	 */
	public SACServerDefine getServerDefine(String taskName,
			String ipAddress) throws SACException {

		SACServerDefine serverDefine = null;

		synchronized (FOR_SYNC) {

			// Reads the serverDefineName cell of the matching task row, then fetches the server
			// define of that name; anything other than a SACServerDefine gives null.
			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.SERVER_DEFINE, taskName, ipAddress);

			if (ddb != null && ddb instanceof SACServerDefine) {
				serverDefine = (SACServerDefine) ddb;
			}
		}

		return serverDefine;
	}

	/**
	 * サーバ要綱リストの一括追加します。
	 * 
	 * @param serverDefineList
	 * @throws SACException
	 */
	public <T extends SACDefineDataBase> void addAllServerDefine(
			List<T> serverDefineList) throws SACException {

		synchronized (FOR_SYNC) {
			insertAll(
					DefineTableAccess.Type.SERVER_DEFINE, serverDefineList);
		}
	}

	/**
	 * サーバ要綱を追加します。
	 * 
	 * @param serverDefine
	 *            サーバ要綱
	 * @throws SACException
	 */
	public void addServerDefine(SACServerDefine serverDefine)
			throws SACException {

		synchronized (FOR_SYNC) {
			insert(DefineTableAccess.Type.SERVER_DEFINE,
					serverDefine);
		}
	}

	/**
	 * Bulk update for the server define table in one call.
	 */
	public <T extends SACDefineDataBase> void updateAllServerDefine(
			List<T> serverDefineList) throws SACException {

		synchronized (FOR_SYNC) {
			updateAll(DefineTableAccess.Type.SERVER_DEFINE,
					serverDefineList);
		}
	}

	/**
	 * サーバ要綱を更新します。
	 * 
	 * @param serverDefine
	 *            サーバ要綱
	 * @throws SACException
	 */
	public void updateServerDefine(SACServerDefine serverDefine)
			throws SACException {
		synchronized (FOR_SYNC) {
			update(DefineTableAccess.Type.SERVER_DEFINE, serverDefine);
		}
	}

	/**
	 * サーバ要綱を削除します。 削除してサーバ要綱に依存するタスクテーブルの定義名も一括で変更されます。
	 * 
	 * @param oldDefineName
	 *            削除したい定義要綱名
	 * @param newDefineName
	 *            置き換わる定義要綱名
	 * @throws SACException 
	 */
	public void deleteServerDefine(String oldDefineName, String newDefineName) throws SACException {
		
		// nullのチェックとnewDefineNameの文字数制限を行うチェック　
		AccessManager.checkDefineName(newDefineName);
		
		// Deletes the server define, then rewrites the serverDefineName column of each task table
		// to newDefineName, both under one hold of FOR_SYNC.
		synchronized (FOR_SYNC) {
			// 定義データを削除します。
			delete(DefineTableAccess.Type.SERVER_DEFINE,
					oldDefineName);
			// タスクテーブルの定義名を変更します。
			updateDefineName(DefineTableAccess.Type.SERVER_DEFINE,
					oldDefineName, newDefineName);
		}
	}

	/**
	 * コネクション要綱名リストを取得します。
	 * 
	 * @return
	 * @throws SACException
	 */
	public Vector<String> getConnectionDefineNameList() throws SACException {

		Vector<String> nameList = null;

		synchronized (FOR_SYNC) {
			nameList = getDefineNameList(DefineTableAccess.Type.CONNECTION_DEFINE);
		}

		return nameList;
	}

	/**
	 * 引数のコネクション要綱名に対応するコネクション要綱を取得します。
	 * 
	 * @param connectionDefineName
	 * @return
	 * @throws SACException
	 */
	public SACConnectionDefine getConnectionDefine(String connectionDefineName)
			throws SACException {

		SACConnectionDefine cDefine = null;

		synchronized (FOR_SYNC) {

			// Looks up by name in the connection define table; a non-connection result is narrowed
			// to null.
			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.CONNECTION_DEFINE, connectionDefineName);

			if (ddb != null && ddb instanceof SACConnectionDefine) {
				cDefine = (SACConnectionDefine) ddb;
			}
		}

		return cDefine;
	}

	/**
	 * タスク名及びIPアドレスと一致するコネクション要綱データを戻します。
	 * 
	 * @param taskName
	 *            タスク名
	 * @param ipAddress
	 *            IPアドレス
	 * @return 排他的なデータとしてカラムが一つのみのデータを戻す指定。一致する場合戻します。見つからない場合nullを戻します。
	 * @throws SACException
	 */
	public SACConnectionDefine getConnectionDefine(String taskName,
			String ipAddress) throws SACException {

		SACConnectionDefine cDefine = null;

		synchronized (FOR_SYNC) {

			// The task-table column read here is connectDefineName (see getColumnName), which does
			// not follow the "connection" spelling used by the type and method names.
			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.CONNECTION_DEFINE, taskName, ipAddress);

			if (ddb != null && ddb instanceof SACConnectionDefine) {
				cDefine = (SACConnectionDefine) ddb;
			}
		}

		return cDefine;
	}

	/**
	 * 引数のコネクション要綱リストを一括追加します。
	 * 
	 * @param connectionDefineList
	 * @throws SACException
	 */
	public <T extends SACDefineDataBase> void addAllConnectionDefine(
			List<T> connectionDefineList) throws SACException {

		synchronized (FOR_SYNC) {
			insertAll(DefineTableAccess.Type.CONNECTION_DEFINE,
					connectionDefineList);
		}
	}

	/**
	 * 引数のコネクション要綱を追加します。
	 * 
	 * @param connectionDefine
	 * @throws SACException
	 */
	public void addConnectionDefine(SACConnectionDefine connectionDefine)
			throws SACException {

		synchronized (FOR_SYNC) {
			insert(DefineTableAccess.Type.CONNECTION_DEFINE,
					connectionDefine);
		}
	}

	/**
	 * Bulk update for the connection define table in one call.
	 */
	public <T extends SACDefineDataBase> void updateAllConnectionDefine(
			List<T> connectionDefineList) throws SACException {

		synchronized (FOR_SYNC) {
			updateAll(DefineTableAccess.Type.CONNECTION_DEFINE,
					connectionDefineList);
		}
	}

	/**
	 * コネクション要綱を更新します。
	 * 
	 * @param connectionDefine
	 * @throws SACException
	 */
	public void updateConnectionDefine(SACConnectionDefine connectionDefine)
			throws SACException {

		synchronized (FOR_SYNC) {
			update(DefineTableAccess.Type.CONNECTION_DEFINE,
					connectionDefine);
		}
	}

	/**
	 * コネクション要綱を削除します。 削除したいコネクション要綱に依存するタスクテーブルの定義名も一括で変更されます。
	 * 
	 * @param oldDefineName
	 * @param newDefineName
	 * @throws SACException
	 */
	public void deleteConnectionDefine(String oldDefineName,
			String newDefineName) throws SACException {
		
		// nullのチェックとnewDefineNameの文字数制限を行うチェック　
		AccessManager.checkDefineName(newDefineName);

		// Deletes the connection define, then rewrites the connectDefineName column of each task
		// table.
		synchronized (FOR_SYNC) {
			// 定義データを削除します。
			delete(DefineTableAccess.Type.CONNECTION_DEFINE,
					oldDefineName);
			// タスクテーブルの定義名を変更します。
			updateDefineName(DefineTableAccess.Type.CONNECTION_DEFINE,
					oldDefineName, newDefineName);
		}
	}

	/**
	 * ログイン要綱名リストを取得します。
	 * 
	 * @return
	 * @throws SACException
	 */
	public Vector<String> getLoginDefineNameList() throws SACException {

		Vector<String> nameList = null;

		synchronized (FOR_SYNC) {
			nameList = getDefineNameList(DefineTableAccess.Type.LOGIN_DEFINE);
		}

		return nameList;
	}

	/**
	 * 引数のログイン要綱名に対応するログイン要綱を取得します。
	 * 
	 * @param loginDefineName
	 * @return
	 * @throws SACException
	 */
	public SACLoginDefine getLoginDefine(String loginDefineName)
			throws SACException {

		SACLoginDefine lDefine = null;

		synchronized (FOR_SYNC) {

			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.LOGIN_DEFINE, loginDefineName);

			if (ddb != null && ddb instanceof SACLoginDefine) {
				lDefine = (SACLoginDefine) ddb;
			}
		}

		return lDefine;
	}

	/**
	 * タスク名及びIPアドレスと一致するログイン要綱データを戻します。
	 * 
	 * @param taskName
	 * @param ipAddress
	 * @return
	 * @throws SACException
	 */
	public SACLoginDefine getLoginDefine(String taskName, String ipAddress)
			throws SACException {

		SACLoginDefine lDefine = null;

		synchronized (FOR_SYNC) {

			// Reads the loginDefineName cell for taskName and ipAddress, then fetches the login
			// define of that name.
			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.LOGIN_DEFINE, taskName, ipAddress);

			if (ddb != null && ddb instanceof SACLoginDefine) {
				lDefine = (SACLoginDefine) ddb;
			}
		}

		return lDefine;
	}

	/**
	 * 引数のログイン要綱リストを一括追加します。
	 * 
	 * @param loginDefineList
	 * @throws SACException
	 */
	public <T extends SACDefineDataBase> void addAllLoginDefine(
			List<T> loginDefineList) throws SACException {

		synchronized (FOR_SYNC) {
			insertAll(DefineTableAccess.Type.LOGIN_DEFINE,
					loginDefineList);
		}
	}

	/**
	 * 引数のログイン要綱を追加します。
	 * 
	 * @param loginDefine
	 * @throws SACException
	 */
	public void addLoginDefine(SACLoginDefine loginDefine)
			throws SACException {
		synchronized (FOR_SYNC) {
			insert(DefineTableAccess.Type.LOGIN_DEFINE, loginDefine);
		}
	}

	/**
	 * Bulk update for the login define table in one call.
	 */
	public <T extends SACDefineDataBase> void updateAllLoginDefine(
			List<T> loginDefineList) throws SACException {

		synchronized (FOR_SYNC) {
			updateAll(DefineTableAccess.Type.LOGIN_DEFINE,
					loginDefineList);
		}
	}

	/**
	 * ログイン要綱を更新します。
	 * 
	 * @param loginDefine
	 * @throws SACException
	 */
	public void updateLoginDefine(SACLoginDefine loginDefine)
			throws SACException {

		synchronized (FOR_SYNC) {
			update(DefineTableAccess.Type.LOGIN_DEFINE, loginDefine);
		}
	}

	/**
	 * ログイン要綱を削除します。 削除したいログイン要綱に依存するタスクテーブルの定義名も一括で変更されます。
	 * 
	 * @param oldDefineName
	 * @param newDefineName
	 * @throws SACException
	 */
	public void deleteLoginDefine(String oldDefineName, String newDefineName)
			throws SACException {
		
		// nullのチェックとnewDefineNameの文字数制限を行うチェック　
		AccessManager.checkDefineName(newDefineName);

		// Deletes the login define, then rewrites the loginDefineName column of each task table to
		// newDefineName.
		synchronized (FOR_SYNC) {
			// 定義データを削除します。
			delete(DefineTableAccess.Type.LOGIN_DEFINE, oldDefineName);
			// タスクテーブルの定義名を変更します。
			updateDefineName(DefineTableAccess.Type.LOGIN_DEFINE,
					oldDefineName, newDefineName);
		}
	}

	/**
	 * リブート要綱名リストを取得します。
	 * 
	 * @return
	 * @throws SACException
	 */
	public Vector<String> getRebootDefineNameList() throws SACException {

		Vector<String> nameList = null;

		synchronized (FOR_SYNC) {
			nameList = getDefineNameList(DefineTableAccess.Type.REBOOT_DEFINE);
		}

		return nameList;
	}

	/**
	 * 引数のリブート要綱名に対応するリブート要綱を取得します。
	 * 
	 * @param rebootDefineName
	 * @return
	 * @throws SACException
	 */
	public SACRebootDefine getRebootDefine(String rebootDefineName)
			throws SACException {

		SACRebootDefine rDefine = null;

		synchronized (FOR_SYNC) {

			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.REBOOT_DEFINE, rebootDefineName);

			if (ddb != null && ddb instanceof SACRebootDefine) {
				rDefine = (SACRebootDefine) ddb;
			}
		}

		return rDefine;
	}

	/**
	 * タスク名及びIPアドレスと一致するリブート要綱データを戻します。
	 * 
	 * @param taskName
	 * @param ipAddress
	 * @return
	 * @throws SACException
	 */
	public SACRebootDefine getRebootDefine(String taskName, String ipAddress)
			throws SACException {

		SACRebootDefine rDefine = null;

		synchronized (FOR_SYNC) {

			// Reads the rebootDefineName cell for taskName and ipAddress. For example, if that
			// cell holds R1, the reboot define named R1 is returned.
			SACDefineDataBase ddb = getDefine(
					DefineTableAccess.Type.REBOOT_DEFINE, taskName, ipAddress);

			if (ddb != null && ddb instanceof SACRebootDefine) {
				rDefine = (SACRebootDefine) ddb;
			}
		}

		return rDefine;
	}

	/**
	 * 引数のリブート要綱リストを一括追加します。
	 * 
	 * @param rebootDefineList
	 * @throws SACException
	 */
	public <T extends SACDefineDataBase> void addAllRebootDefine(
			List<T> rebootDefineList) throws SACException {

		synchronized (FOR_SYNC) {
			insertAll(DefineTableAccess.Type.REBOOT_DEFINE,
					rebootDefineList);
		}
	}

	/**
	 * 引数のリブート要綱を追加します。
	 * 
	 * @param rebootDefine
	 * @throws SACException
	 */
	public void addRebootDefine(SACRebootDefine rebootDefine)
			throws SACException {

		synchronized (FOR_SYNC) {
			insert(DefineTableAccess.Type.REBOOT_DEFINE, rebootDefine);
		}
	}

	/**
	 * Bulk update for the reboot define table in one call.
	 */
	public <T extends SACDefineDataBase> void updateAllRebootDefine(
			List<T> rebootDefineList) throws SACException {

		synchronized (FOR_SYNC) {
			updateAll(DefineTableAccess.Type.REBOOT_DEFINE,
					rebootDefineList);
		}
	}

	/**
	 * リブート要綱を更新します。
	 * 
	 * @param rebootDefine
	 * @throws SACException
	 */
	public void updateRebootDefine(SACRebootDefine rebootDefine)
			throws SACException {

		synchronized (FOR_SYNC) {
			update(DefineTableAccess.Type.REBOOT_DEFINE, rebootDefine);
		}
	}

	/**
	 * リブート要綱を削除します。 削除したいリブート要綱に依存するタスクテーブルの定義名も一括で変更されます。
	 * 
	 * @param oldDefineName
	 * @param newDefineName
	 * @throws SACException
	 */
	public void deleteRebootDefine(String oldDefineName, String newDefineName) throws SACException {
		
		// nullのチェックとnewDefineNameの文字数制限を行うチェック　
		AccessManager.checkDefineName(newDefineName);

		// Deletes the reboot define, then rewrites the rebootDefineName column of each task table.
		synchronized (FOR_SYNC) {
			// 定義データを削除します。
			delete(DefineTableAccess.Type.REBOOT_DEFINE, oldDefineName);
			// タスクテーブルの定義名を変更します。
			updateDefineName(DefineTableAccess.Type.REBOOT_DEFINE,
					oldDefineName, newDefineName);
		}
	}

	/**
	 * ジョブ名リストを取得します。
	 * 
	 * @return ジョブ名リスト
	 * @throws SACException
	 */
	public Vector<String> getJobNameList() throws SACException {

		Vector<String> jobNameList = null;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Mirrors getTaskNameList for jobs. clearAllJobTable and clearAllTable also treat a
			// null result as meaning there are no job tables.
			jobNameList = jobTableAccess.getJobNameList(conn);
		}

		return jobNameList;
	}

	/**
	 * ジョブデータリストを取得します。
	 * 
	 * @param jobName
	 * @return 引数ジョブ名のジョブデータリスト
	 * @throws SACException
	 */
	public Vector<SACJobObject> getJobDataList(String jobName)
			throws SACException {

		Vector<SACJobObject> v = null;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Returns every job object stored under jobName; getJobTaskNameList builds on this
			// result.
			v = jobTableAccess.getAllJobObjects(conn, jobName);
		}

		return v;
	}

	/**
	 * ジョブテーブルを作成します。
	 * 
	 * @param jobName
	 * @throws SACException
	 */
	public void createJobTable(String jobName) throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Creates the per-name job table that getJobDataList, clearJobTable and dropJobTable
			// address by the same name.
			jobTableAccess.createTable(conn, jobName);
		}
	}

	/**
	 * ジョブテーブルを削除します。
	 * 
	 * @param jobName
	 * @throws SACException
	 */
	public void dropJobTable(String jobName) throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Drops one job table; clearAllTable drops every job table listed by getJobNameList.
			jobTableAccess.dropTable(conn, jobName);
		}
	}

	/**
	 * 全てのジョブテーブルのデータをクリアします。
	 * 
	 * @throws SACException
	 */
	public void clearAllJobTable() throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Clears the rows of each job table but keeps the tables, unlike clearAllTable, which
			// drops them.
			Vector<String> jobNameList = jobTableAccess.getJobNameList(conn);

			if (jobNameList != null) {
				int len = jobNameList.size();

				for (int i = 0; i < len; i++) {
					// job名を取り出す。
					String jobName = jobNameList.get(i);
					// ジョブテーブルのデータをクリアします。
					jobTableAccess.clearTable(conn, jobName);
				}
			}
		}
	}

	/**
	 * 引数のジョブテーブルのデータをクリアします。
	 * 
	 * @param jobName
	 * @throws SACException
	 */
	public void clearJobTable(String jobName) throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			jobTableAccess.clearTable(conn, jobName);
		}
	}

	/**
	 * ジョブデータを一括追加します。
	 * 
	 * @param jobObjList
	 * @throws SACException
	 */
	public void addAllJobData(SACJobObjectList jobObjList)
			throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// The whole list goes to the job access object in one call, with no job name passed
			// here.
			jobTableAccess.insertAll(conn, jobObjList);
		}
	}

	/**
	 * ジョブデータを追加します。
	 * 
	 * @param jobObj
	 *            ジョブデータオブジェクト
	 * @throws SACException
	 */
	public void addJobData(SACJobObject jobObj) throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			jobTableAccess.insert(conn, jobObj);
		}
	}

	/**
	 * ジョブとタスクの対応から、タスク名リストを取得します。
	 * 
	 * @param jobName
	 * @return
	 * @throws SACException
	 */
	public List<String> getJobTaskNameList(String jobName) throws SACException {

		// This method does not lock FOR_SYNC itself. getJobDataList holds the lock for the read,
		// and the copying below runs on the returned Vector outside it.
		Vector<SACJobObject> jobObjectList = getJobDataList(jobName);
		List<String> jobTaskNameList = new ArrayList<String>();
		// Returns null, not an empty list, when the read gave null or no objects; the ArrayList
		// created above is then discarded.
		if (jobObjectList == null || jobObjectList.size() == 0)
			return null;
		SACJobObject jobObj = null;
		// Task names are copied in the order of the job objects, duplicates included; for example,
		// objects for tasks A, B, A give [A, B, A].
		for (int i = 0; i < jobObjectList.size(); i++) {
			jobObj = jobObjectList.get(i);
			jobTaskNameList.add(jobObj.getTaskName());
		}

		return jobTaskNameList;
	}

	/**
	 * CSV情報テーブルを作成します。
	 * 
	 * @throws SACException
	 */
	public void createCSVTable() throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// The CSV information table is a single fixed table, so no name is passed, unlike the
			// task and job tables.
			csvTableAccess.createTable(conn);
		}
	}

	/**
	 * CSV情報テーブルを削除します。
	 * 
	 * @throws SACException
	 */
	public void dropCSVTable() throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Drops the fixed CSV information table; existCSVTable reports whether it is present.
			csvTableAccess.dropTable(conn);
		}
	}

	/**
	 * CSV情報テーブルをクリアします。
	 * 
	 * @throws SACException
	 */
	public void clearCSVTable() throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			csvTableAccess.clearTable(conn);
		}
	}

	/**
	 * 引数のCSV情報オブジェクトリストからCSV情報テーブルにデータを追加します。
	 * 
	 * @param csvDataList
	 * @throws SACException
	 */
	public void addAllCSVData(List<CreateCSVInformationData> csvDataList)
			throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Inserts the whole list into the CSV information table in one call.
			csvTableAccess.insertAll(conn, csvDataList);
		}
	}

	/**
	 * 引数のCSV情報オブジェクトからCSV情報テーブルにデータを追加します。
	 * 
	 * @param csvData
	 * @throws SACException
	 */
	public void addCSVData(CreateCSVInformationData csvData)
			throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			csvTableAccess.insert(conn, csvData);
		}
	}

	/**
	 * 引数のCSV情報のリストからCSV情報テーブルのデータを更新します。
	 * 
	 * @param csvDataList
	 * @throws SACException
	 */
	public void updateAllCSVData(List<CreateCSVInformationData> csvDataList)
			throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Bulk update of CSV information rows in one call.
			csvTableAccess.updateAll(conn, csvDataList);
		}
	}

	/**
	 * 引数のCSV情報からCSV情報テーブルのデータを更新します。
	 * 
	 * @param csvData
	 * @throws SACException
	 */
	public void updateCSVData(CreateCSVInformationData csvData)
			throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			csvTableAccess.update(conn, csvData);
		}
	}

	/**
	 * タスク名からCSV情報を削除します。
	 * 
	 * @param taskName
	 * @throws SACException
	 */
	public void deleteCSVData(String taskName) throws SACException {

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// CSV information is addressed by task name, the same key used by getCSVData and
			// existTaskNameInCSVTable.
			csvTableAccess.delete(conn, taskName);
		}
	}

	/**
	 * タスク名からCSV情報オブジェクトを作成して戻します。
	 * 
	 * @param taskName
	 * @return
	 * @throws SACException
	 */
	public CreateCSVInformationData getCSVData(String taskName)
			throws SACException {

		CreateCSVInformationData csvData = null;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Builds one CreateCSVInformationData from the row stored for taskName and returns
			// whatever the CSV access object gives.
			csvData = csvTableAccess.getData(conn, taskName);
		}

		return csvData;
	}

	/**
	 * CSV情報テーブルの存在有無をチェックします。
	 * 
	 * @return CSV情報テーブルが存在すればtrue, 存在しなければfalse
	 * @throws SACException
	 */
	public boolean existCSVTable() throws SACException {

		boolean result = false;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Lets callers test for the fixed CSV information table before calling createCSVTable
			// or dropCSVTable.
			result = csvTableAccess.existTable(conn);
		}

		return result;
	}

	/**
	 * 引数のタスク名に対応するCSV情報があるかを判定します。
	 * 
	 * @param taskName
	 * @return CSV情報が存在すればtrue、なければfalse
	 * @throws SACException
	 */
	public boolean existTaskNameInCSVTable(String taskName) throws SACException {

		boolean result = false;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Tests whether CSV information exists for one task name, using the same key as
			// getCSVData.
			result = csvTableAccess.existTaskName(conn, taskName);
		}

		return result;
	}

	/**
	 * Task情報から、タスク名に対応したIPのリストを作成します。
	 * 
	 * @param taskName
	 * @return IPアドレスをノードとしたリスト
	 * @throws SACException
	 */
	public Vector<String> getIPAddressList(String taskName) throws SACException {

		Vector<String> ipList = null;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Reads the IP addresses held in the table of the named task.
			ipList = taskTableAccess.getIpAddressList(conn, taskName);
		}

		return ipList;
	}

	/**
	 * 引数のIPアドレスベースで、コミュニティ名を正当なものに一括で修正します。
	 * 
	 * @param commName
	 * @param ipAddress
	 * @throws SACException
	 */
	public void updateIpBasedCommunityInAllTasks(String commName,
			String ipAddress) throws SACException {

		synchronized (FOR_SYNC) {

			// sum adds up the result of the update for each task table. The warning below is
			// raised only when the sum is still 0 after every table has been visited.
			int result = 0;
			// タスク名リストを取得します。
			Vector<String> taskList = getTaskNameList();

			// getTaskNameList re-enters FOR_SYNC and its Vector is iterated directly.
			Iterator<String> it = taskList.iterator();

			Connection conn = connect();

			int sum = 0;
			// 全ての検出後処理タスクテーブルに対して、変更を施します。
			while (it.hasNext()) {
				// タスクを取り出します。
				String taskName = it.next();

				// コミュニティ名を変更します。
				result = taskTableAccess.updateIpBasedCommunity(conn,
						taskName, commName, ipAddress);

				// For three tasks returning 0, 2 and 1, the sum is 3 and no warning follows; only
				// an all-zero outcome leads to the warning.
				sum += result;
			}

			// 合計が０ならば『警告：タスクテーブル内にとある検出後処理で指定されたコミュニティ名xxxが存在しません』
			if (sum == 0) {
				// Warning key TaskDB.Task.NotExistCommunity with commName as its argument. It is
				// raised after the loop, so every task table has already been processed.
				AccessUtilities.throwWarning("TaskDB.Task.NotExistCommunity",
						commName);
			}
		}
	}

	/**
	 * 引数のコミュニティベースで、IPアドレスを正当なものに一括で修正します。
	 * 
	 * @param ipAddress
	 * @param commName
	 * @throws SACException
	 */
	public void updateCommunityBasedIpInAllTasks(String ipAddress,
			String commName) throws SACException {

		synchronized (FOR_SYNC) {

			// Same pattern as updateIpBasedCommunityInAllTasks with the roles swapped: IP
			// addresses are corrected for rows matching commName, and the per-task results are
			// summed.
			int result = 0;
			// タスク名リストを取得します。
			Vector<String> taskList = getTaskNameList();

			Iterator<String> it = taskList.iterator();

			Connection conn = connect();

			int sum = 0;
			// 全ての検出後処理タスクテーブルに対して、変更を施します。
			while (it.hasNext()) {

				String taskName = it.next();

				// IPアドレスを変更します。
				result = taskTableAccess.updateCommunityBasedIp(conn, taskName,
						ipAddress, commName);

				// The results are summed across all tables; for example, 0, 0 and 4 give 4, so no
				// warning is raised.
				sum += result;
			}

			// 合計が０ならば『警告：タスクテーブル内にとある検出後処理で指定されたIPアドレスxxxが存在しません』
			if (sum == 0) {
				// Warning key TaskDB.Task.NotExistIp with ipAddress as its argument, raised only
				// when no table reported a change.
				AccessUtilities.throwWarning("TaskDB.Task.NotExistIp",
						ipAddress);
			}
		}
	}

	/**
	 * タスクテーブルの高さを取得します。
	 * 
	 * @param taskName
	 * @return タスクテーブルの高さ
	 * @throws SACException
	 */
	public int getRowCount(String taskName) throws SACException {

		int rowCount = 0;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Row count of one task table; getAllRowCount adds up these counts over every task.
			rowCount = taskTableAccess.getRowCount(conn, taskName);
		}

		return rowCount;
	}

	/**
	 * 全てのタスクテーブルの高さの合計を取得します。
	 * 
	 * @return 全てのタスクテーブルの高さの合計
	 * @throws SACException
	 */
	public int getAllRowCount() throws SACException {

		int rowCount = 0;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// 動的タスクテーブル名リストを取得します。
			List<String> taskNameList = taskTableAccess.getTaskNameList(conn);

			// A null or empty name list leaves the total at 0.
			if (taskNameList != null && taskNameList.size() != 0) {

				int len = taskNameList.size();
				// 全てのタスクに対して、高さを取得します。
				for (int i = 0; i < len; i++) {
					// タスクを取り出します。
					String taskName = taskNameList.get(i);
					// タスク名からタスクテーブルの行数を取得します。
					if (taskName != null && taskName.length() != 0) {

						// Null or empty names are skipped. For example, tasks A with 5 rows, an
						// empty name and B with 3 rows give 8.
						rowCount += taskTableAccess.getRowCount(conn, taskName);
					}
				}
			}
		}

		return rowCount;
	}

	/**
	 * 引数のタイプに応じた定義テーブルの行数を取得します。
	 * 
	 * @param defineType
	 * @return 定義テーブルの行数
	 * @throws SACException 
	 */
	public int getRowCount(int defineType) throws SACException {

		// TableAccessオブジェクトを取得します。
		DefineTableAccess dta = getDefineTableAccess(defineType);
		// The code is converted and the table looked up before the lock is taken, so an unknown
		// code such as 9 is reported without waiting for FOR_SYNC.
		int rowCount = 0;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			rowCount = dta.getRowCount(conn);
		}

		return rowCount;
	}

	/**
	 * 引数のテーブルがあるかを判定します。
	 * @param defineType
	 * @return ある場合はtrue、ない場合はfalse
	 * @throws SACException 
	 */
	public boolean existTable(int defineType) throws SACException {

		// TableAccessを取得します。
		DefineTableAccess dta = getDefineTableAccess(defineType);
		// Same pre-lock lookup as getRowCount(int); only the existence check itself runs under
		// FOR_SYNC.
		boolean result = false;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			result = dta.existTable(conn);
		}

		return result;
	}

	/*************************************************************************************
	 * Protected Methods
	 *************************************************************************************/
	
	/**
	 * 引数のタイプをもとに定義テーブルのアクセスオブジェクトを取得します。
	 * 
	 * @param defineType
	 * @return
	 * @throws SACException 
	 */
	protected DefineTableAccess getDefineTableAccess(int defineType) throws SACException {

		// Two-step lookup: convert maps the integer code to an enum constant, and the enum
		// overload fetches its access object from defMap. For example, 7 becomes SERVER_DEFINE.
		return getDefineTableAccess(convert(defineType));
	}

	/**
	 * 引数のTypeに対応したDefineTableAccessオブジェクトを戻します。
	 * 
	 * @param type
	 * @return 一致するType対応のオブジェクト
	 * @throws SACException
	 */
	protected DefineTableAccess getDefineTableAccess(
			DefineTableAccess.Type type) throws SACException {

		// defMap is read without FOR_SYNC; it is written only in init() and close().
		DefineTableAccess defineTableAccess = defMap.get(type);

		if (defineTableAccess == null) {

			// A missing entry is reported through AccessUtilities.throwError with this fixed
			// message, which does not name the type.
			Exception exp = new Exception("Table Access object is nothing.");

			AccessUtilities.throwError(exp);
		}

		return defineTableAccess;
	}

	/*************************************************************************************
	 * Private Methods
	 *************************************************************************************/

	/**
	 * 各定義テーブルにおいて、定義名のみのリストを取得します。
	 * 
	 * @param defineType
	 *            定義タイプ
	 * @return 該当するテーブル内の定義名が表になったVector
	 * @throws SACException
	 */
	private Vector<String> getDefineNameList(DefineTableAccess.Type defineType)
			throws SACException {

		// TableAccessオブジェクトを取得します。
		DefineTableAccess defineTableAccess = getDefineTableAccess(defineType);
		// The access object is resolved before the lock, and the name list is then read on a
		// connection taken inside it.
		Vector<String> defNameList = null;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			defNameList = defineTableAccess.getDefineNameList(conn);
		}

		return defNameList;
	}

	/**
	 * 各定義テーブルから定義名をもとに定義を取得します。
	 * 
	 * @param defineType
	 * @param defineName
	 * @return 定義データベース
	 * @throws SACException
	 */
	private SACDefineDataBase getDefine(DefineTableAccess.Type defineType,
			String defineName) throws SACException {

		// TableAccessオブジェクトを取得します。
		DefineTableAccess dta = getDefineTableAccess(defineType);
		SACDefineDataBase defineDataBase = null;

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			// Plain lookup by define name in the table for defineType. The three-argument overload
			// feeds this method a name read from a task-table cell.
			defineDataBase = dta.getDefine(conn, defineName);
		}

		return defineDataBase;
	}

	/**
	 * taskNameとipAddressからセルデータを取得し、getDefineメソッドに渡して定義データを取得します。
	 * @param defineType
	 * @param taskName
	 * @param ipAddress
	 * @return 定義データベース
	 * @throws SACException
	 */
	private SACDefineDataBase getDefine(DefineTableAccess.Type defineType,
			String taskName, String ipAddress) throws SACException {

		// Resolves the column first: getColumnName gives, for example, logDefineName for
		// LOG_DEFINE, and that column is read from the task row matching taskName and ipAddress.
		SACDefineDataBase defineDataBase = null;
		// カラム名を取得します。
		String columnName = getColumnName(defineType);

		synchronized (FOR_SYNC) {

			// The cell read and the define lookup share one connection and one locked section, so
			// no other locked call of this class can change the cell in between.
			Connection conn = connect();
			// タスク名とIPアドレスからセルデータを取得する。
			String cellData = taskTableAccess.getCellData(conn, columnName, taskName,
					ipAddress);
			// セルデータをもとに定義データを取得します。
			defineDataBase = getDefine(defineType, cellData);
		}

		return defineDataBase;
	}


	/**
	 * 各定義テーブルのカラム名を、定義タイプを元に取得します。
	 * @param defineType
	 * @return
	 */
	private static String getColumnName(
			DefineTableAccess.Type defineType) {
		String columnName = null;
		// Static mapping from define type to the task-table column that stores that define's name;
		// getDefine and updateDefineName both depend on it matching the task-table layout.
		switch (defineType) {

		// 引数に対応したカラム名を取得します。
		case OPERATION_DEFINE:
			columnName = "operationDefineName";
			break;
		case FILE_DEFINE:
			columnName = "fileDefineName";
			break;
		case LOG_DEFINE:
			columnName = "logDefineName";
			break;
		case SERVER_DEFINE:
			columnName = "serverDefineName";
			break;
		case CONNECTION_DEFINE:
			// The connection type uses connectDefineName, not a name spelled with "connection".
			columnName = "connectDefineName";
			break;
		case LOGIN_DEFINE:
			columnName = "loginDefineName";
			break;
		case REBOOT_DEFINE:
			columnName = "rebootDefineName";
			break;
		// Any enum constant not listed above leaves columnName null.
		default:
			break;
		}
		return columnName;
	}

	
	/**
	 * 定義要綱を一括追加します。
	 * 各定義要綱の型のドキュメントも参照してください。
	 * 
	 * @param defineType
	 * @param defineDataBaseList
	 * @throws SACException
	 */
	private <T extends SACDefineDataBase> void insertAll(
			DefineTableAccess.Type defineType, List<T> defineDataBaseList)
			throws SACException {

		// The access object is fetched before the lock, so a type missing from defMap is reported
		// without holding FOR_SYNC.
		DefineTableAccess defineTableAccess = getDefineTableAccess(defineType);

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			defineTableAccess.insertAll(conn, defineDataBaseList);
		}
	}

	/**
	 * 定義要綱を追加します。
	 * 各定義要綱の型のドキュメントも参照してください。
	 * 
	 * @param defineType
	 * @param defineDataBase
	 * @throws SACException
	 */
	private void insert(DefineTableAccess.Type defineType,
			SACDefineDataBase defineDataBase) throws SACException {

		// Single-define counterpart of insertAll, with the same lookup before locking.
		DefineTableAccess defineTableAccess = getDefineTableAccess(defineType);

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			defineTableAccess.insert(conn, defineDataBase);
		}
	}
	
	/**
	 * Bulk-update counterpart of insertAll: resolves the access object for defineType, then passes
	 * the whole list to its updateAll on one connection under FOR_SYNC.
	 */
	private <T extends SACDefineDataBase> void updateAll(DefineTableAccess.Type defineType, List<T> defineDataBaseList) throws SACException {

		DefineTableAccess defineTableAccess = getDefineTableAccess(defineType);

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			defineTableAccess.updateAll(conn, defineDataBaseList);
		}
	}

	/**
	 * 定義要綱を更新します。
	 * 各定義要綱の型のドキュメントも参照してください。
	 * 
	 * @param defineType
	 * @param defineDataBase
	 * @throws SACException
	 */
	private void update(DefineTableAccess.Type defineType,
			SACDefineDataBase defineDataBase) throws SACException {

		// Resolves the access object for defineType and passes the single define to its update.
		DefineTableAccess defineTableAccess = getDefineTableAccess(defineType);

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			defineTableAccess.update(conn, defineDataBase);
		}
	}

	/**
	 * 定義要綱を削除します。
	 * 各定義要綱の型のドキュメントも参照してください。
	 * 
	 * @param defineType
	 * @param defineName
	 * @throws SACException
	 */
	private void delete(DefineTableAccess.Type defineType, String defineName)
			throws SACException {

		// Removes only the define row. The public delete methods follow this with updateDefineName
		// so that task tables stop naming the removed define.
		DefineTableAccess defineTableAccess = getDefineTableAccess(defineType);

		synchronized (FOR_SYNC) {

			Connection conn = connect();
			defineTableAccess.delete(conn, defineName);
		}
	}

	/**
	 * タスクテーブル内に存在する、引数の定義名に一致する定義名を変更します。
	 * @param defineType
	 *            定義のタイプ
	 * @param oldDefineName
	 *            変更したい定義名
	 * @param newDefineName
	 *            変更したい先の定義名
	 * @throws SACException
	 */
	private void updateDefineName(DefineTableAccess.Type defineType,
			String oldDefineName, String newDefineName) throws SACException {

		// タスクテーブルを更新します。
		String columnName = getColumnName(defineType);

		// getTaskNameList re-enters the lock. Each listed task table then gets one
		// updateDefineName call on the column from getColumnName, for example serverDefineName for
		// SERVER_DEFINE.
		synchronized (FOR_SYNC) {

			// タスク名リストを取得する。
			Vector<String> nameList = getTaskNameList();
			Connection conn = connect();

			// タスク名リストをもとに、タスクテーブル内の定義データ対象カラムをチェック
			Iterator<String> it = nameList.iterator();

			while (it.hasNext()) {

				String taskName = it.next();

				// Null or empty task names are skipped rather than used as table names.
				if (taskName != null && taskName.length() != 0) {
					// タスクテーブル内に存在する定義名を変更します。
					taskTableAccess.updateDefineName(conn, taskName, columnName,
							oldDefineName, newDefineName);
				}
			}
		}
	}

	/**
	 * 引数で渡された定義名が、null、空文字、または255文字を超えている場合はエラーを発行します。
	 * @param defineName
	 * @throws SACException
	 */
	private static void checkDefineName(String defineName) throws SACException {
		
		// Accepts 1 to 255 characters: a 255-character name passes, while null, an empty name or a
		// 256-character name goes to the else branch.
		if (defineName != null && defineName.length() > 0 && 255 >= defineName.length()) {
			// nop
		} else {
			
			// エラー発行
			Exception exp = new Exception("New define name is Wrong.");
			// The fixed message does not include the rejected name or its length.
			AccessUtilities.throwError(exp);
		}
	}
	
	/**
	 * 数値の定義タイプをDefineTableAccess.Typeに変換します。
	 * 
	 * @param oldDefineType
	 *            古い定義の定数
	 * @return AccessDBを扱う為の定義定数
	 * @throws SACException
	 */
	private static DefineTableAccess.Type convert(int oldDefineType) throws SACException {
		
		DefineTableAccess.Type type = null;
		
		// Codes 1 to 7 follow the alphabetical order of the type names: 1 connection, 2 file, 3
		// log, 4 login, 5 operation, 6 reboot, 7 server.
		switch (oldDefineType) {
		case 1:
			type = DefineTableAccess.Type.CONNECTION_DEFINE;
			break;

		case 2:
			type = DefineTableAccess.Type.FILE_DEFINE;
			break;

		case 3:
			type = DefineTableAccess.Type.LOG_DEFINE;
			break;

		case 4:
			type = DefineTableAccess.Type.LOGIN_DEFINE;
			break;

		case 5:
			type = DefineTableAccess.Type.OPERATION_DEFINE;
			break;
			
		case 6:
			type = DefineTableAccess.Type.REBOOT_DEFINE;
			break;
			
		case 7:
			type = DefineTableAccess.Type.SERVER_DEFINE;
			break;
		default:
			// Any other code, such as 0 or 8, is reported with the code formatted into the
			// message, for example Unkown Definition Type.(8).
			String msg = String.format("Unkown Definition Type.(%s)", oldDefineType);
			AccessUtilities.throwError(new Exception(msg));
		}

		return type;
	}
}
