/*
 * Writes telnet engine log rows to the "saclog" database and reads them back from it and from the
 * other databases named in a filter. Every call reaches the shared table access object through
 * getLogTableAccess, which creates it, loads the driver, prepares the database and initializes the
 * tables once. A search builds a map of candidate databases sorted by DBInformationComparator and
 * rejects overlapping time spans. It then drops databases outside the requested period and those
 * before or after the starting one, and pages through the rest up to the row limit. All work is
 * serialized on the DATABASE_NAME string's monitor, which is reentrant, so nested blocks may call
 * connect freely.
 */
package jp.co.cydelix.nms.sac.db.dblogaccess;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DBInformation;
import jp.co.cydelix.nms.sac.db.DBInformationComparator;
import jp.co.cydelix.nms.sac.logdata.DBConfig;
import jp.co.cydelix.nms.sac.logdata.LogFilterConfig;
import jp.co.cydelix.nms.sac.logdata.SACLogViewerDataObject;
import jp.co.cydelix.nms.sac.logdata.SACTelnetEngineLogObject;
import jp.co.cydelix.nms.sac.logdata.SACTelnetLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class LogAccessManager {

	public static final String DATABASE_NAME = "saclog";
	private static final String DB_START_WITH = DATABASE_NAME;

	private static AbstractLogTableAccess logTableAccess = null;
	/**
	 * Volatile so the unlocked check in getLogTableAccess sees the true written under the lock,
	 * and with it the logTableAccess assigned before that write.
	 */
	private static volatile boolean initFlag = false;

	private LogAccessManager() {
	}

	private static void initLocal() throws SACException {
		if (!initFlag) {
			AccessUtilities.loadDriver();
			AccessUtilities.initDatabase(DATABASE_NAME);
			logTableAccess.init(logTableAccess.connect(DATABASE_NAME));
			initFlag = true;
		}
	}

	/**
	 * Once initFlag is true the instance is returned without locking. If initLocal throws,
	 * initFlag stays false but logTableAccess keeps the created instance, so the next call skips
	 * creation and retries only initLocal.
	 */
	private static AbstractLogTableAccess getLogTableAccess() throws SACException {
		if (!initFlag) {
			synchronized (DATABASE_NAME) {
				if (logTableAccess == null) {
					logTableAccess = AccessUtilities.createLogAccessFactory().createLogTableAccess();
				}
				// initLocal connects through the instance directly, so it does not re-enter this
				// method; it returns at once when an earlier call already finished.
				initLocal();
			}
		}
		return logTableAccess;
	}

	public static void init() throws SACException {
		getLogTableAccess();
	}

	private static Connection connect(String dbName) throws SACException {
		return getLogTableAccess().connect(dbName);
	}

	/**
	 * Uses disconnectAll, while changeDatabase drops only DATABASE_NAME; searches and getTelnetLog
	 * connect under other database names too. Like every entry point, this first triggers start-up
	 * if nothing has run yet.
	 */
	public static void close() throws SACException {
		getLogTableAccess().disconnectAll();
	}

	/**
	 * Keeps names beginning with "saclog", so "sacsyslog" and "sactraplog" are removed; removal
	 * goes through the iterator, so the list returned by getDatabaseNameList must be modifiable.
	 */
	public static List<String> getLogDatabaseNameList() throws SACException {
		synchronized (DATABASE_NAME) {
			Connection conn = connect(DATABASE_NAME);
			List<String> dbNameList = AccessUtilities.getDatabaseNameList(conn);
			Iterator<String> it = dbNameList.iterator();
			while (it.hasNext()) {
				String dbName = it.next();
				if (!dbName.startsWith(DB_START_WITH)) {
					it.remove();
				}
			}
			return dbNameList;
		}
	}

	public static long getLogDatabaseSize() throws SACException {
		synchronized (DATABASE_NAME) {
			Connection conn = connect(DATABASE_NAME);
			return AccessUtilities.getDatabaseSize(conn);
		}
	}

	/**
	 * The backup name is picked from the current list before the saclog connection is dropped and
	 * AccessUtilities.changeDatabase runs; a new connection then gets createTable so later inserts
	 * find a table.
	 */
	public static void changeDatabase() throws SACException {
		synchronized (DATABASE_NAME) {
			Connection conn = connect(DATABASE_NAME);
			List<String> dbNameList = AccessUtilities.getDatabaseNameList(conn);
			String backupDbName = getBackUpDatabaseName(DATABASE_NAME, dbNameList);
			getLogTableAccess().disconnect(DATABASE_NAME);
			AccessUtilities.changeDatabase(DATABASE_NAME, backupDbName);
			conn = connect(DATABASE_NAME);
			getLogTableAccess().createTable(conn);
		}
	}

	/**
	 * Tries the base name from createDatabaseName, then base_2, base_3 and so on, always suffixing
	 * the base. Example: with B and B_2 taken it returns B_3.
	 */
	private static String getBackUpDatabaseName(String originalDbName, List<String> dbNameList) {
		String backupName = AccessUtilities.createDatabaseName(originalDbName);
		int i = 1;
		String name = backupName;
		String UNDER_BAR = "_";
		while (i > 0) {
			if (!dbNameList.contains(name)) {
				backupName = name;
				break;
			}
			StringBuffer nameBuf = new StringBuffer(backupName.length() + 2);
			nameBuf.append(backupName).append(UNDER_BAR).append(++i);
			name = nameBuf.toString();
		}
		return backupName;
	}

	public static void insert(SACTelnetEngineLogObject logObject) throws SACException {
		synchronized (DATABASE_NAME) {
			getLogTableAccess().insert(connect(DATABASE_NAME), logObject);
		}
	}

	/**
	 * Returns null, not an empty list, when no database survives getDBMapForSearch, for instance
	 * when a forward search names a database that is not in the map.
	 */
	public static List<SACLogViewerDataObject> getLogList(LogFilterConfig lfc) throws SACException {
		if (lfc == null) {
			AccessUtilities.throwError(new Exception("LogFilterConfig is null."));
		}
		List<SACLogViewerDataObject> logList = null;
		synchronized (DATABASE_NAME) {
			Map<String, DBInformation> dbMap = getDBMapForSearch(lfc);
			if ((dbMap == null) || (dbMap.isEmpty())) {
				return null;
			}
			if (lfc.isNextFlag()) {
				logList = getLogListForNext(lfc, dbMap);
			} else {
				logList = getLogListForBack(lfc, dbMap);
			}
			return logList;
		}
	}

	/**
	 * Asks each database in map order for only the rows still missing, passing true only for the
	 * first one queried. Example: limit 100, the first database returns 60, so the second is asked
	 * for 40; the loop stops at 100 rows or when the map runs out.
	 */
	private static List<SACLogViewerDataObject> getLogListForNext(LogFilterConfig lfc, Map<String, DBInformation> dbMap) throws SACException {
		int maxLimitRowCount = lfc.getLimitRowCount();
		List<SACLogViewerDataObject> logList = new ArrayList<SACLogViewerDataObject>(maxLimitRowCount);
		Iterator<String> it = dbMap.keySet().iterator();

		synchronized (DATABASE_NAME) {
			int i = 0;
			while (it.hasNext()) {
				int wantLimitRowCount = maxLimitRowCount - logList.size();
				if (wantLimitRowCount <= 0) {
					break;
				}

				String dbName = it.next();
				Connection conn = connect(dbName);
				List<SACLogViewerDataObject> logListTmp = getLogTableAccess().getLogList(conn, lfc, 0 == i, wantLimitRowCount);
				i++;
				if (logListTmp != null && !logListTmp.isEmpty()) {
					logList.addAll(logListTmp);
				}
			}
			return logList;
		}
	}

	/**
	 * Walks the map from last to first, passing true only for the last entry, which is the
	 * starting database when checkSearchingDBForBack trimmed around one. Each batch is reversed
	 * and put ahead of the rows gathered so far. Example: limit 100, the last database gives 30,
	 * so the one before it is asked for 70.
	 */
	private static List<SACLogViewerDataObject> getLogListForBack(LogFilterConfig lfc, Map<String, DBInformation> dbMap) throws SACException {
		if ((dbMap == null) || (dbMap.isEmpty())) {
			return null;
		}

		int maxLimitRowCount = lfc.getLimitRowCount();
		List<SACLogViewerDataObject> logList = new ArrayList<SACLogViewerDataObject>(maxLimitRowCount);
		List<String> dbNameList = new ArrayList<String>(dbMap.keySet());
		synchronized (DATABASE_NAME) {
			int len = dbNameList.size() - 1;
			for (int i = len; i >= 0; i--) {
				String dbName = dbNameList.get(i);
				int wantLimitRowCount = maxLimitRowCount - logList.size();
				if (wantLimitRowCount <= 0) {
					break;
				}

				Connection conn = connect(dbName);
				List<SACLogViewerDataObject> logListTmp = getLogTableAccess().getLogList(conn, lfc, len == i, wantLimitRowCount);
				if (logListTmp != null && !logListTmp.isEmpty()) {
					Collections.reverse(logListTmp);
					logList.addAll(0, logListTmp);
				}
			}
			return logList;
		}
	}

	/**
	 * The overlap check runs on the full sorted map. The time filter runs only when all-displaying
	 * is off and the term flag is on, and trimming around the starting database comes last.
	 */
	private static Map<String, DBInformation> getDBMapForSearch(LogFilterConfig lfc) throws SACException {
		Map<String, DBInformation> dbMap = null;
		synchronized (DATABASE_NAME) {
			dbMap = getDBMap(lfc.getDBConfigList());
		}
		if (dbMap == null || dbMap.isEmpty()) {
			return null;
		}

		checkDuplexDB(dbMap);
		if (!lfc.isAllDisplayingFlag()) {
			if (lfc.isTermFlag()) {
				checkReceivedTime(dbMap, lfc.getStartTime(), lfc.getEndTime());
			}
		}
		checkSearchingDB(dbMap, lfc.getDBName(), lfc.isNextFlag());
		return dbMap;
	}

	private static void checkSearchingDB(Map<String, DBInformation> dbMap, String dbName, boolean nextFlag) {
		if ((dbMap != null && !dbMap.isEmpty()) && (dbName != null && dbName.length() > 0)) {
			if (nextFlag) {
				checkSearchingDBForNext(dbMap, dbName);
			} else {
				checkSearchingDBForBack(dbMap, dbName);
			}
		}
	}

	/**
	 * Removes the keys before dbName and keeps dbName and those after it; if dbName is absent,
	 * every key goes. Keys are collected first because calling dbMap.remove while iterating its
	 * key set would break the iterator.
	 */
	private static void checkSearchingDBForNext(Map<String, DBInformation> dbMap, String dbName) {
		Iterator<String> it = dbMap.keySet().iterator();
		List<String> keyList = new ArrayList<String>(dbMap.size());

		while (it.hasNext()) {
			String key = it.next();
			if ((key != null) && (key.equals(dbName))) {
				break;
			}
			keyList.add(key);
		}

		Iterator<String> it2 = keyList.iterator();
		while (it2.hasNext()) {
			String key = it2.next();
			dbMap.remove(key);
		}
	}

	/**
	 * Removes the keys after dbName; if dbName is absent, nothing is removed and the whole map is
	 * searched backward.
	 */
	private static void checkSearchingDBForBack(Map<String, DBInformation> dbMap, String dbName) {
		Iterator<String> it = dbMap.keySet().iterator();
		List<String> keyList = new ArrayList<String>(dbMap.size());
		boolean discoveredFlag = false;

		while (it.hasNext()) {
			String key = it.next();
			if (discoveredFlag) {
				keyList.add(key);
				continue;
			}
			if ((key != null) && (key.equals(dbName))) {
				discoveredFlag = true;
			}
		}

		Iterator<String> it2 = keyList.iterator();
		while (it2.hasNext()) {
			String key = it2.next();
			dbMap.remove(key);
		}
	}

	/**
	 * Keeps a database when its [early, late] span overlaps [startTime, endTime], both ends
	 * inclusive; a database lacking either timestamp is dropped. Example: span 10..20 stays for
	 * range 20..30 but is dropped for 21..30.
	 */
	private static void checkReceivedTime(Map<String, DBInformation> dbMap, long startTime, long endTime) {
		if ((dbMap == null) || (dbMap.isEmpty())) {
			return;
		}

		List<String> removeKeyList = new ArrayList<String>();
		Iterator<String> it = dbMap.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			DBInformation dbInfo = dbMap.get(key);
			java.sql.Timestamp earlyTimestamp = dbInfo.getEarlyTime();
			java.sql.Timestamp lateTimestamp = dbInfo.getLateTime();

			if (earlyTimestamp == null || lateTimestamp == null) {
				removeKeyList.add(key);
				continue;
			}

			long earlyTime = earlyTimestamp.getTime();
			long lateTime = lateTimestamp.getTime();
			if ((earlyTime <= endTime) && (lateTime >= startTime)) {
				continue;
			}
			removeKeyList.add(key);
		}

		Iterator<String> it2 = removeKeyList.iterator();
		while (it2.hasNext()) {
			String key = it2.next();
			dbMap.remove(key);
		}
	}
	
	/**
	 * Reports DuplexReceivedTime when the previous database's late time is strictly after the
	 * current one's early time; equal times pass. A pair with a missing timestamp is skipped, but
	 * the current entry still becomes the previous one.
	 */
	private static void checkDuplexDB(Map<String, DBInformation> dbMap) throws SACException {
		if ((dbMap == null) || (dbMap.isEmpty())) {
			return;
		}

		Iterator<String> it = dbMap.keySet().iterator();
		String preDbName = null;
		java.sql.Timestamp preEarlyTime = null;
		java.sql.Timestamp preLateTime = null;
		while (it.hasNext()) {
			String key = it.next();
			DBInformation dbInfo = dbMap.get(key);
			java.sql.Timestamp bakEarlyTime = dbInfo.getEarlyTime();
			java.sql.Timestamp bakLateTime = dbInfo.getLateTime();

			if (preEarlyTime != null && preLateTime != null &&
					bakEarlyTime != null && bakLateTime != null) {
				if (preLateTime.after(bakEarlyTime)) {
					AccessUtilities.throwError("LogDB.Log.DuplexReceivedTime", preDbName,
							dbInfo.getDBName());
				}
			}
			preDbName = dbInfo.getDBName();
			preEarlyTime = bakEarlyTime;
			preLateTime = bakLateTime;
		}
	}

	/**
	 * Returns an empty map when the server lists no databases. It skips configs that are null,
	 * invalid, unnamed or not existing, and hands a missing log table to throwWarning. The
	 * LinkedHashMap keeps comparator order, which later steps rely on; if two entries share a
	 * name, the later one wins.
	 */
	private static Map<String, DBInformation> getDBMap(List<DBConfig> dbConfigList) throws SACException {
		Map<String, DBInformation> dbMap = new LinkedHashMap<String, DBInformation>();
		List<DBInformation> dbInfoList = new ArrayList<DBInformation>();
		Iterator<DBConfig> it = dbConfigList.iterator();

		synchronized (DATABASE_NAME) {
			Connection conn = connect(DATABASE_NAME);
			List<String> existDBList = AccessUtilities.getDatabaseNameList(conn);
			if (existDBList == null || existDBList.isEmpty()) {
				return dbMap;
			}
			while (it.hasNext()) {
				DBConfig dbConfig = it.next();
				if ((dbConfig == null) || (!dbConfig.isValidity())) {
					continue;
				}
				String dbName = dbConfig.getDBName();
				if ((dbName == null) || (dbName.length() <= 0)) {
					continue;
				}
				if (!existDBList.contains(dbName)) {
					continue;
				}
				conn = connect(dbName);
				if (!getLogTableAccess().existTable(conn)) {
					AccessUtilities.throwWarning("LogDB.Log.NotFound.InDB", dbName);
				}
				DBInformation dbInfo = getLogTableAccess().getDBInformation(conn);
				if (dbInfo != null) {
					dbInfoList.add(dbInfo);
				}

			}
			Collections.sort(dbInfoList, new DBInformationComparator());
			Iterator<DBInformation> dbInfoIt = dbInfoList.iterator();
			while (dbInfoIt.hasNext()) {
				DBInformation dbInfo = dbInfoIt.next();
				dbMap.put(dbInfo.getDBName(), dbInfo);
			}
			return dbMap;
		}
	}

	public static SACTelnetLogObject getTelnetLog(String dbName, int id) throws SACException {
		if (dbName == null || dbName.length() == 0) {
			AccessUtilities.throwWarning("LogDB.Log.NotInputDBName.ForTelnetLog");
		}

		SACTelnetLogObject telnetLogObj = null;
		synchronized (DATABASE_NAME) {
			Connection conn = connect(dbName);
			telnetLogObj = getLogTableAccess().getTelnetLog(conn, id);
		}
		return telnetLogObj;
	}

	public static int getRowCount() throws SACException {
		synchronized (DATABASE_NAME) {
			return getLogTableAccess().getRowCount(connect(DATABASE_NAME));
		}
	}

	/**
	 * Uses a HashSet, so task names come back unordered, unlike the TreeSet-sorted user and
	 * machine names. Each config name is connected to without getDBMap's validity and existence
	 * checks.
	 */
	public static Set<String> getTaskNameList(LogFilterConfig lfc) throws SACException {
		List<DBConfig> dbConfigList = lfc.getDBConfigList();
		Iterator<DBConfig> it = dbConfigList.iterator();
		Set<String> taskNameSet = new HashSet<String>();

		synchronized (DATABASE_NAME) {
			while (it.hasNext()) {
				DBConfig dbConfig = it.next();
				Connection conn = connect(dbConfig.getDBName());
				Set<String> taskNameSetTmp = getLogTableAccess().getTaskNameList(conn);
				if (taskNameSetTmp != null && !taskNameSetTmp.isEmpty()) {
					taskNameSet.addAll(taskNameSetTmp);
				}
			}
			return taskNameSet;
		}
	}

	public static Set<String> getUserNameList(LogFilterConfig lfc) throws SACException {
		List<DBConfig> dbConfigList = lfc.getDBConfigList();
		Iterator<DBConfig> it = dbConfigList.iterator();
		Set<String> userNameSet = new TreeSet<String>();

		synchronized (DATABASE_NAME) {
			while (it.hasNext()) {
				DBConfig dbConfig = it.next();
				Connection conn = connect(dbConfig.getDBName());
				Set<String> userNameSetTmp = getLogTableAccess().getUserNameList(conn);
				if (userNameSetTmp != null && !userNameSetTmp.isEmpty()) {
					userNameSet.addAll(userNameSetTmp);
				}
			}
			return userNameSet;
		}
	}

	public static Set<String> getMachineNameList(LogFilterConfig lfc) throws SACException {
		List<DBConfig> dbConfigList = lfc.getDBConfigList();
		Iterator<DBConfig> it = dbConfigList.iterator();
		Set<String> machineNameSet = new TreeSet<String>();

		synchronized (DATABASE_NAME) {
			while (it.hasNext()) {
				DBConfig dbConfig = it.next();
				Connection conn = connect(dbConfig.getDBName());
				Set<String> machineNameSetTmp = getLogTableAccess().getMachineNameList(conn);
				if (machineNameSetTmp != null && !machineNameSetTmp.isEmpty()) {
					machineNameSet.addAll(machineNameSetTmp);
				}
			}
			return machineNameSet;
		}
	}

	/**
	 * Looks only in the current saclog database, not in backups made by changeDatabase.
	 */
	public static SACTelnetEngineLogObject getLatestLogData(String taskName, String ipAddress) throws SACException {
		synchronized (DATABASE_NAME) {
			Connection conn = connect(DATABASE_NAME);
			return getLogTableAccess().getLatestLogData(conn, taskName, ipAddress);
		}
	}

	/**
	 * Clears only the current saclog table; backup databases are left as they are.
	 */
	public static void clear() throws SACException {
		synchronized (DATABASE_NAME) {
			Connection conn = connect(DATABASE_NAME);
			getLogTableAccess().clearTable(conn);
		}
	}
}
