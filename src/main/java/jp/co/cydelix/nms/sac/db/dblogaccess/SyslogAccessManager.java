/*
 * Inserts syslog records into the "sacsyslog" database and can move that database to a free backup
 * name before starting a new table. getSyslogTableAccess creates the shared table access object
 * under the DATABASE_NAME lock and runs initLocal, which loads the driver, prepares the database
 * and initializes the tables. Every other call reaches the object through connect.
 */
package jp.co.cydelix.nms.sac.db.dblogaccess;

import java.sql.Connection;
import java.util.List;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.logdata.SACSyslogLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class SyslogAccessManager {

	public static final String DATABASE_NAME = "sacsyslog";

	private static AbstractSyslogTableAccess syslogTableAccess = null;
	private static boolean initFlag = false;

	private SyslogAccessManager() {
	}

	private static void initLocal() throws SACException {
		if (!initFlag) {
			AccessUtilities.loadDriver();
			AccessUtilities.initDatabase(DATABASE_NAME);
			syslogTableAccess.init(connect(DATABASE_NAME));
			initFlag = true;
		}
	}

	/**
	 * The instance is stored before initLocal so that connect inside initLocal finds it instead of
	 * re-entering creation. On failure the finally block clears it, and the next call starts over.
	 */
	private static AbstractSyslogTableAccess getSyslogTableAccess() throws SACException {
		if (syslogTableAccess == null) {
			synchronized (DATABASE_NAME) {
				if (syslogTableAccess == null) {
					syslogTableAccess = AccessUtilities.createLogAccessFactory().createSyslogTableAccess();
					boolean initialized = false;
					try {
						initLocal();
						initialized = true;
					} finally {
						if (!initialized) {
							syslogTableAccess = null;
						}
					}
				}
			}
		}
		return syslogTableAccess;
	}

	public static void init() throws SACException {
		getSyslogTableAccess();
	}

	private static Connection connect(String dbName) throws SACException {
		return getSyslogTableAccess().connect(dbName);
	}

	/**
	 * If nothing has been created yet, closing first runs the whole start-up.
	 */
	public static void close() throws SACException {
		getSyslogTableAccess().disconnect();
	}

	public static void changeDatabase() throws SACException {
		synchronized (DATABASE_NAME) {
			Connection conn = connect(DATABASE_NAME);
			List<String> dbNameList = AccessUtilities.getDatabaseNameList(conn);
			String backupDbName = getBackUpDatabaseName(DATABASE_NAME, dbNameList);
			// The own connection is closed first: PostgreSQL renames no database in use.
			getSyslogTableAccess().disconnect();
			AccessUtilities.changeDatabase(DATABASE_NAME, backupDbName);
			conn = connect(DATABASE_NAME);
			getSyslogTableAccess().createTable(conn);
		}
	}

	/**
	 * Tries the base name, then base_2, base_3 and so on until one is absent. Example: with B
	 * taken it returns B_2.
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
			StringBuilder nameBuf = new StringBuilder(backupName.length() + 2);
			nameBuf.append(backupName).append(UNDER_BAR).append(++i);
			name = nameBuf.toString();
		}
		return backupName;
	}

	/**
	 * Holding the DATABASE_NAME lock keeps an insert from interleaving with changeDatabase
	 * swapping the database.
	 */
	public static void insert(SACSyslogLogObject syslogObject) throws SACException {
		synchronized (DATABASE_NAME) {
			getSyslogTableAccess().insert(connect(DATABASE_NAME), syslogObject);
		}
	}
}
