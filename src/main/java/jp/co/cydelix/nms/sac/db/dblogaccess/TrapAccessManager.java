/*
 * Inserts trap records into the "sactraplog" database and can move that database to a free backup
 * name before starting a new table. getTrapTableAccess creates the shared table access object
 * under the DATABASE_NAME lock and runs initLocal, which loads the driver, prepares the database
 * and initializes the tables. Every other call reaches the object through connect.
 */
package jp.co.cydelix.nms.sac.db.dblogaccess;

import java.sql.Connection;
import java.util.List;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.logdata.SACTrapLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class TrapAccessManager {

	public static final String DATABASE_NAME = "sactraplog";

	private static AbstractTrapTableAccess trapTableAccess = null;
	private static boolean initFlag = false;

	private TrapAccessManager() {
	}

	private static void initLocal() throws SACException {
		if (!initFlag) {
			AccessUtilities.loadDriver();
			AccessUtilities.initDatabase(DATABASE_NAME);
			trapTableAccess.init(connect(DATABASE_NAME));
			initFlag = true;
		}
	}

	/**
	 * The instance is stored before initLocal so that connect inside initLocal finds it rather
	 * than re-entering creation. If initLocal throws, the finally block resets it to null, and a
	 * later call retries from scratch.
	 */
	private static AbstractTrapTableAccess getTrapTableAccess() throws SACException {
		if (trapTableAccess == null) {
			synchronized (DATABASE_NAME) {
				if (trapTableAccess == null) {
					trapTableAccess = AccessUtilities.createLogAccessFactory().createTrapTableAccess();
					boolean initDone = false;
					try {
						initLocal();
						initDone = true;
					} finally {
						if (!initDone) {
							trapTableAccess = null;
						}
					}
				}
			}
		}
		return trapTableAccess;
	}

	public static void init() throws SACException {
		getTrapTableAccess();
	}

	private static Connection connect(String dbName) throws SACException {
		return getTrapTableAccess().connect(dbName);
	}

	public static void close() throws SACException {
		getTrapTableAccess().disconnect();
	}

	public static void changeDatabase() throws SACException {
		synchronized (DATABASE_NAME) {
			Connection conn = connect(DATABASE_NAME);
			List<String> dbNameList = AccessUtilities.getDatabaseNameList(conn);
			String backupDbName = getBackUpDatabaseName(DATABASE_NAME, dbNameList);
			// The own connection is closed first: PostgreSQL renames no database in use.
			getTrapTableAccess().disconnect();
			AccessUtilities.changeDatabase(DATABASE_NAME, backupDbName);
			conn = connect(DATABASE_NAME);
			getTrapTableAccess().createTable(conn);
		}
	}

	/**
	 * Tries the base name, then base_2, base_3 and so on. Example: with B and B_2 taken it returns
	 * B_3.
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
	 * Holding the DATABASE_NAME lock keeps an insert from running while changeDatabase has the
	 * database disconnected.
	 */
	public static void insert(SACTrapLogObject trapLogObj) throws SACException {
		synchronized (DATABASE_NAME) {
			getTrapTableAccess().insert(connect(DATABASE_NAME), trapLogObj);
		}
	}
}
