/*
 * Checks that ChangeDBChecker rotates the log database once a configured limit is reached, for
 * both MySQL and PostgreSQL. Each run inserts a log row and writes a settings file under a
 * temporary SAC_HOME with automatic change enabled and the limit set. It then starts a checker
 * wired to LogDBAccess::changeDB, cancels the checker's timer and runs its task once. The list of
 * log database names is compared before and after. An unreached limit must leave that list
 * unchanged, while a reached one must add exactly one renamed database and leave a new, empty
 * saclog.
 */
package jp.co.cydelix.nms.sac.changedbchecker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.logdata.SACTelnetEngineLogObject;
import jp.co.cydelix.nms.sac.viewer.LogDBAccess;

/** At the limit the log DB watch has "saclog" renamed and a new one created. */
class ChangeDBCheckerTest {

	@TempDir
	Path home;

	@AfterEach
	void clearHome() {
		// SAC_HOME is set on every check, and clearing it keeps later tests from reading this
		// test's settings.
		System.clearProperty("SAC_HOME");
	}

	@AfterAll
	static void release() throws Exception {
		// Leaves Mysql selected, whichever DBMS the last parameter set used.
		DbmsTestSupport.use("Mysql");
	}

	/** mode 1 counts rows, mode 2 megabytes; the limit is set first out of reach, then reached. */
	@ParameterizedTest
	@CsvSource({"Mysql, 1, db_change_record_number, 1000000000, 1", "PostgreSQL, 2, db_change_data_size, 1000000, 0"})
	void switchesToNewLogDatabaseAtLimit(String dbms, int mode, String limitTag, String unreached, String reached)
			throws Exception {
		// In mode 1 the limit is a row count: the single inserted row reaches 1 but not
		// 1000000000. In mode 2 it is a size in megabytes: 0 is reached at once, 1000000 is not.
		DbmsTestSupport.use(dbms);
		SACTelnetEngineLogObject row = new SACTelnetEngineLogObject();
		row.setTaskName("p12dbcheck");
		row.setIPAddress("127.0.0.61");
		row.setMessage("done");
		row.setUserName("p12");
		row.setMachineName("p12dev");
		row.setTelnetLog("ok");
		// At least one row must exist so that a row limit of 1 is reached.
		LogAccessManager.insert(row);
		List<String> before = logDatabases();

		check(mode, limitTag, unreached);
		assertEquals(before, logDatabases(), "below the limit nothing changes");

		check(mode, limitTag, reached);
		List<String> rotated = logDatabases();
		// What remains after removing the earlier names are the databases the rotation created.
		rotated.removeAll(before);
		try {
			assertEquals(1, rotated.size(), "saclog renamed");
			assertEquals(0, LogAccessManager.getRowCount(), "a new saclog");
		} finally {
			// The renamed databases are dropped even when an assertion fails, after the connection
			// to the new saclog is closed.
			LogAccessManager.close();
			for (String name : rotated) {
				DbmsTestSupport.dropDatabase(name);
			}
		}
	}

	/** Starts the watch with the window's listener and runs one check as its timer would. */
	private void check(int mode, String limitTag, String limit) throws Exception {
		System.setProperty("SAC_HOME", home.toString());
		Files.createDirectories(home.resolve("config"));
		// The shipped settings are copied with three tags replaced by regular expressions. If a
		// tag is missing, replaceFirst leaves the text as it was and the shipped value is used.
		// ISO_8859_1 maps each byte to one char, so the other bytes are written back unchanged.
		String xml = Files.readString(Path.of("sac_home/config/sac_settings.xml"), StandardCharsets.ISO_8859_1)
				.replaceFirst("<db_auto_change>false<", "<db_auto_change>true<")
				.replaceFirst("<db_change_mode>\\d<", "<db_change_mode>" + mode + "<")
				.replaceFirst("<" + limitTag + ">\\d+<", "<" + limitTag + ">" + limit + "<");
		Files.writeString(home.resolve("config/sac_settings.xml"), xml, StandardCharsets.ISO_8859_1);
		// The checker is given LogDBAccess::changeDB as its listener, as the window does, and the
		// rotation seen below happens through it.
		ChangeDBChecker checker = new ChangeDBChecker(LogDBAccess::changeDB);
		checker.start();
		try {
			// its own timer is stopped so that only this check runs
			Field timer = ChangeDBChecker.class.getDeclaredField("timer");
			timer.setAccessible(true);
			((java.util.Timer) timer.get(checker)).cancel();
			Field f = ChangeDBChecker.class.getDeclaredField("task");
			f.setAccessible(true);
			((Runnable) f.get(checker)).run();
		} finally {
			checker.close();
		}
	}

	private static List<String> logDatabases() throws Exception {
		// Database names are listed over a connection to a database other than saclog, because
		// saclog itself is renamed during the check.
		Connection conn = AccessUtilities.connect(AccessUtilities.getInstance().getAlwaysExistDatabaseName());
		try {
			// Copied into a new ArrayList so the caller can remove names from it.
			return new ArrayList<>(AccessUtilities.getDatabaseNameList(conn, LogAccessManager.DATABASE_NAME));
		} finally {
			AccessUtilities.disconnect(conn);
		}
	}
}
