/*
 * Checks the log, syslog and trap databases on both DBMS kinds: rows go in through the static
 * managers and come back through filters. Each database is then rotated so that its rows move to a
 * new database named with the same prefix. Rotated databases are found by diffing the
 * database-name list before and after changeDatabase. They are dropped in finally blocks after the
 * managers are closed, so no rotated copy outlives a run. Task names carry a System.nanoTime
 * suffix so rows that earlier runs left in the shared live databases never match.
 */
package jp.co.cydelix.nms.sac.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.SyslogAccessManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.TrapAccessManager;
import jp.co.cydelix.nms.sac.logdata.DBConfig;
import jp.co.cydelix.nms.sac.logdata.LogFilterConfig;
import jp.co.cydelix.nms.sac.logdata.SACLogObjectInterface;
import jp.co.cydelix.nms.sac.logdata.SACLogViewerDataObject;
import jp.co.cydelix.nms.sac.logdata.SACSyslogLogObject;
import jp.co.cydelix.nms.sac.logdata.SACTelnetEngineLogObject;
import jp.co.cydelix.nms.sac.logdata.SACTrapLogObject;
import jp.co.cydelix.nms.sac.msgres.Res;

/** The log DB "saclog", the syslog and trap DBs, with rotation, on MariaDB and PostgreSQL. */
class LogDatabaseTest {

	/**
	 * After both runs, points the data layer back at the Mysql setting for the classes that
	 * follow.
	 */
	@AfterAll
	static void release() throws Exception {
		DbmsTestSupport.use("Mysql");
	}

	/**
	 * User and machine names are fixed so the name-list lookups below can find them. The telnet
	 * log embeds the IP, so a fetched log can be matched to its row.
	 */
	private static SACTelnetEngineLogObject row(String task, String ip, int ping, String message) {
		SACTelnetEngineLogObject log = new SACTelnetEngineLogObject();
		log.setTaskName(task);
		log.setIPAddress(ip);
		log.setMessage(message);
		log.setCheckPingReply(ping);
		log.setUserName("p13user");
		log.setMachineName("AR-p13");
		log.setTelnetLog("login ok on " + ip);
		return log;
	}

	/** A filter on one task over the given DBs, reading forward from the start. */
	private static LogFilterConfig filter(String task, List<String> dbNames) {
		// Every other filter flag is turned off, so only the task name and the listed DBs narrow
		// the search.
		LogFilterConfig lfc = new LogFilterConfig();
		lfc.setAllDisplayingFlag(false);
		lfc.setIpAddressFlag(false);
		lfc.setMachineNameFlag(false);
		lfc.setUserNameFlag(false);
		lfc.setResultFlag(false);
		lfc.setTermFlag(false);
		lfc.setTaskName(task);
		for (String dbName : dbNames) {
			// Each call adds one more DB to the set the filter searches.
			lfc.setDBConfig(new DBConfig(true, dbName));
		}
		return lfc;
	}

	private static List<String> ips(List<SACLogViewerDataObject> rows) {
		List<String> ips = new ArrayList<String>();
		// A null result is read as empty, so a search with no hits compares equal to List.of().
		for (SACLogViewerDataObject row : rows == null ? new ArrayList<SACLogViewerDataObject>() : rows) {
			ips.add(row.getIPAddress());
		}
		return ips;
	}

	/** Names of the rotated DBs: those of the prefix that were not there before. */
	private static List<String> newDatabases(String prefix, List<String> before) throws Exception {
		// Listing databases needs a connection that depends on no log DB, so it goes through the
		// database the utilities report as always existing.
		Connection conn = AccessUtilities.connect(AccessUtilities.getInstance().getAlwaysExistDatabaseName());
		try {
			List<String> names = AccessUtilities.getDatabaseNameList(conn, prefix);
			// removeAll leaves only names absent from before; since before holds the live DB, only
			// databases made since remain.
			names.removeAll(before);
			return names;
		} finally {
			AccessUtilities.disconnect(conn);
		}
	}

	private static long count(String dbName, String table) throws Exception {
		Connection conn = AccessUtilities.connect(dbName);
		try {
			// Opens and closes its own connection, so the count reflects committed rows in that DB
			// only.
			return AccessUtilities.getRowCount(conn, "SELECT COUNT(*) FROM " + table, null);
		} finally {
			AccessUtilities.disconnect(conn);
		}
	}

	@ParameterizedTest
	@ValueSource(strings = {"Mysql", "PostgreSQL"})
	void logRowsAreSearchedFetchedAndFoundAfterRotation(String dbms) throws Exception {
		DbmsTestSupport.use(dbms);
		String task = "p13log" + System.nanoTime();
		LogAccessManager.insert(row(task, "127.0.0.31", SACLogObjectInterface.EXECUTE_SUCCESS, "done"));
		LogAccessManager.insert(row(task, "127.0.0.32", SACLogObjectInterface.EXECUTE_FAILED, "ng"));
		// The third row's task name differs by a trailing "x". The exact-task filter must skip it,
		// so only two IPs are expected.
		LogAccessManager.insert(row(task + "x", "127.0.0.31", SACLogObjectInterface.EXECUTE_SUCCESS, "done"));

		List<String> onlyLive = new ArrayList<String>();
		onlyLive.add(LogAccessManager.DATABASE_NAME);
		List<SACLogViewerDataObject> rows = LogAccessManager.getLogList(filter(task, onlyLive));
		assertEquals(List.of("127.0.0.31", "127.0.0.32"), ips(rows));
		assertEquals("login ok on 127.0.0.32",
				LogAccessManager.getTelnetLog(rows.get(1).getDBName(), rows.get(1).getLogID()).getTelnetLog());
		LogFilterConfig names = filter(task, onlyLive);
		assertTrue(LogAccessManager.getTaskNameList(names).contains(task));
		assertTrue(LogAccessManager.getMachineNameList(names).contains("AR-p13"));
		assertTrue(LogAccessManager.getUserNameList(names).contains("p13user"));
		assertEquals("127.0.0.32", LogAccessManager.getLatestLogData(task, "127.0.0.32").getIPAddress());

		// rotation: the rows move to a new saclog_<time> DB and stay searchable beside the new rows
		List<String> before = LogAccessManager.getLogDatabaseNameList();
		// The before list is taken first so that newDatabases can single out the one DB this call
		// creates; the size check below expects exactly one.
		LogAccessManager.changeDatabase();
		List<String> rotated = newDatabases(LogAccessManager.DATABASE_NAME, before);
		try {
			assertEquals(1, rotated.size());
			// Right after rotation the live DB holds none of this task's rows.
			assertEquals(List.of(), ips(LogAccessManager.getLogList(filter(task, onlyLive))));
			Thread.sleep(1100); // MySQL DATETIME keeps whole seconds: the new DB's rows come after
			LogAccessManager.insert(row(task, "127.0.0.33", SACLogObjectInterface.WARNING, "warn"));
			List<String> both = new ArrayList<String>(rotated);
			both.add(LogAccessManager.DATABASE_NAME);
			// Searching the rotated DB together with the live one returns the two moved rows
			// first, then the row inserted after rotation.
			assertEquals(List.of("127.0.0.31", "127.0.0.32", "127.0.0.33"),
					ips(LogAccessManager.getLogList(filter(task, both))));
			assertEquals("127.0.0.31", LogAccessManager.getLatestLogData(task, "127.0.0.31").getIPAddress());
		} finally {
			LogAccessManager.close();
			for (String dbName : rotated) {
				DbmsTestSupport.dropDatabase(dbName);
			}
		}
	}

	@ParameterizedTest
	@ValueSource(strings = {"Mysql", "PostgreSQL"})
	void searchFiltersResultTypesAndPagesBack(String dbms) throws Exception {
		DbmsTestSupport.use(dbms);
		String task = "p13filter" + System.nanoTime();
		// A message equal to the resource text for an unsupported device name is what the
		// UNMATCH_DEVICE_NAME result type below picks out. The fourth UNEXECUTE row, with a
		// different message, is not picked.
		String unmatched = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res").getString("SACCommon.Unsupport.DeviceName");
		LogAccessManager.insert(row(task, "127.0.0.41", SACLogObjectInterface.EXECUTE_SUCCESS, "done"));
		LogAccessManager.insert(row(task, "127.0.0.42", SACLogObjectInterface.EXECUTE_FAILED, "ng"));
		LogAccessManager.insert(row(task, "127.0.0.43", SACLogObjectInterface.UNEXECUTE, unmatched));
		LogAccessManager.insert(row(task, "127.0.0.44", SACLogObjectInterface.UNEXECUTE, "skipped"));
		List<String> onlyLive = List.of(LogAccessManager.DATABASE_NAME);

		LogFilterConfig lfc = filter(task, onlyLive);
		// With result-for-all on, setAllResultType selects one result type, and each of the three
		// types must yield exactly its one row.
		lfc.setResultFlag(true);
		lfc.setResultForAll(true);
		int[] types = {SACLogObjectInterface.EXECUTE_SUCCESS, SACLogObjectInterface.EXECUTE_FAILED,
				SACLogObjectInterface.UNMATCH_DEVICE_NAME};
		String[] expected = {"127.0.0.41", "127.0.0.42", "127.0.0.43"};
		for (int i = 0; i < types.length; i++) {
			lfc.setAllResultType(types[i]);
			assertEquals(List.of(expected[i]), ips(LogAccessManager.getLogList(lfc)));
		}
		// With result-for-all off, the filter tests the ping-reply item against UNEXECUTE, which
		// both rows .43 and .44 match whatever their message.
		lfc.setResultForAll(false);
		lfc.setResultItem(LogFilterConfig.CHECK_PING_REPLY);
		lfc.setResultType(SACLogObjectInterface.UNEXECUTE);
		assertEquals(List.of("127.0.0.43", "127.0.0.44"), ips(LogAccessManager.getLogList(lfc)));

		// paging as the viewer's Back button does: the rows before the first one shown, oldest first
		LogFilterConfig page = filter(task, onlyLive);
		// The first read returns two rows. The ID one past its second row's ID, together with the
		// DB name, places the next forward read, which returns .43 and .44.
		page.setLimitRowCount(2);
		List<SACLogViewerDataObject> last = LogAccessManager.getLogList(page);
		page.setID(last.get(1).getLogID() + 1);
		page.setDBName(LogAccessManager.DATABASE_NAME);
		assertEquals(List.of("127.0.0.43", "127.0.0.44"), ips(LogAccessManager.getLogList(page)));
		// Going back: the ID one below the first row of that page, read with nextFlag false, gives
		// the two earlier rows, listed oldest first.
		page.setID(LogAccessManager.getLogList(page).get(0).getLogID() - 1);
		page.setNextFlag(false);
		assertEquals(List.of("127.0.0.41", "127.0.0.42"), ips(LogAccessManager.getLogList(page)));
	}

	@ParameterizedTest
	@ValueSource(strings = {"Mysql", "PostgreSQL"})
	void syslogAndTrapRowsAreInsertedAndRotated(String dbms) throws Exception {
		DbmsTestSupport.use(dbms);
		SACSyslogLogObject syslog = new SACSyslogLogObject();
		syslog.setSourceIpAddress("127.0.0.51");
		syslog.setTransmitIpAddresses("");
		SyslogAccessManager.insert(syslog);
		SACTrapLogObject trap = new SACTrapLogObject();
		trap.setSourceIpAddress("127.0.0.52");
		trap.setTrapKind(SACTrapLogObject.LINK_DOWN);
		trap.addText("ifIndex 1");
		TrapAccessManager.insert(trap);
		// Counts are measured rather than assumed, since earlier runs may have left rows in the
		// live syslog and trap DBs.
		long syslogRows = count(SyslogAccessManager.DATABASE_NAME, "syslog");
		long trapRows = count(TrapAccessManager.DATABASE_NAME, "trap");
		assertTrue(syslogRows > 0 && trapRows > 0);

		// With an empty exclusion list these hold every name of each prefix, the live one
		// included, so the later diff yields only the databases the rotation creates.
		List<String> syslogBefore = newDatabases(SyslogAccessManager.DATABASE_NAME, List.of());
		List<String> trapBefore = newDatabases(TrapAccessManager.DATABASE_NAME, List.of());
		SyslogAccessManager.changeDatabase();
		TrapAccessManager.changeDatabase();
		List<String> syslogRotated = newDatabases(SyslogAccessManager.DATABASE_NAME, syslogBefore);
		List<String> trapRotated = newDatabases(TrapAccessManager.DATABASE_NAME, trapBefore);
		try {
			// Every row counted before rotation is now in the rotated DB, and the live syslog
			// table is left empty.
			assertEquals(syslogRows, count(syslogRotated.get(0), "syslog"));
			assertEquals(trapRows, count(trapRotated.get(0), "trap"));
			assertEquals(0, count(SyslogAccessManager.DATABASE_NAME, "syslog"));
			SyslogAccessManager.insert(syslog);
			TrapAccessManager.insert(trap);
			// The trap inserted after rotation is the live trap table's only row.
			assertEquals(1, count(TrapAccessManager.DATABASE_NAME, "trap"));
		} finally {
			// The managers are closed before their rotated databases are dropped.
			SyslogAccessManager.close();
			TrapAccessManager.close();
			for (String dbName : syslogRotated) {
				DbmsTestSupport.dropDatabase(dbName);
			}
			for (String dbName : trapRotated) {
				DbmsTestSupport.dropDatabase(dbName);
			}
		}
	}
}
