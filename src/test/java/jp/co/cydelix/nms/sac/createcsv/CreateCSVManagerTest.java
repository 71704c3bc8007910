/*
 * Exercises CreateCSVManager as a task would run it. A pattern file marks keys between delimiters:
 * % by default, or the one named in a leading <delimiter> line. Each saved config, read from a
 * local file or from the config database, yields one CSV row: the file name, then the text found
 * where the pattern places each key. Log messages the manager sends to its
 * SACRTTelnetEventListener are kept in shown, so tests can check warnings and errors by level. The
 * overwrite rule decides whether an existing CSV is replaced, appended to, or left alone with a
 * false result.
 */
package jp.co.cydelix.nms.sac.createcsv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.SaveConfigData;
import jp.co.cydelix.nms.sac.common.SaveConfigInterface;
import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.logdata.DBConfig;
import jp.co.cydelix.nms.sac.logdata.LogFilterConfig;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

/** CSV from saved configs as the task thread (019) asks for it. */
class CreateCSVManagerTest {

	/**
	 * Each %Name% marks where a value sits in a config line, and the names become the CSV columns
	 * after FileName.
	 */
	private static final String PATTERN = "hostname %Host%\nversion %Ver%\n";
	private static final String HEADER = "FileName,Host,Ver";
	/**
	 * Data rows quote every field, while the header line is unquoted.
	 */
	private static final String ROW1 = "\"r1.cfg\",\"r1\",\"1.0\"";
	private static final String ROW2 = "\"r2.cfg\",\"r2\",\"2.0\"";

	@TempDir
	Path dir;

	/**
	 * Unique per test instance, so the log database check below finds this run's entries and not
	 * those of an earlier run.
	 */
	private final String task = "p13csv" + System.nanoTime();

	/** What the live viewer receives. */
	private final List<SACRTTelnetLogObject> shown = new ArrayList<SACRTTelnetLogObject>();

	@AfterAll
	static void release() throws Exception {
		DbmsTestSupport.use("Mysql");
	}

	private CreateCSVInformationData settings(String pattern, int overwriteRule) throws Exception {
		Files.writeString(dir.resolve("pattern.txt"), pattern);
		CreateCSVInformationData csv = new CreateCSVInformationData("p13csv");
		csv.setFilePathPattern(dir.resolve("pattern.txt").toString());
		csv.setFilePathCSV(dir.resolve("out.csv").toString());
		// As the first test shows, rule 1 replaces the file, 2 appends rows without a second
		// header, and 3 fails when the file already exists.
		csv.setCreateCSVOverwriteRule(overwriteRule);
		return csv;
	}

	private ArrayList<SaveConfigData> localConfigs() throws Exception {
		ArrayList<SaveConfigData> configs = new ArrayList<SaveConfigData>();
		for (String n : new String[] {"1", "2"}) {
			Path file = dir.resolve("r" + n + ".cfg");
			Files.writeString(file, "!\nhostname r" + n + "\nversion " + n + ".0\n");
			// SAVE_FILE makes the manager read the config from the file path set on the next line.
			SaveConfigData config = new SaveConfigData("r" + n + ".cfg", SaveConfigInterface.SAVE_FILE, "127.0.0.6" + n);
			config.setSaveConfigFilePath(file.toString());
			configs.add(config);
		}
		return configs;
	}

	private boolean run(CreateCSVInformationData csv, ArrayList<SaveConfigData> configs) {
		// A new manager is made for each run, and its listener appends every log it sends to
		// shown.
		CreateCSVManager manager = new CreateCSVManager(csv, configs, task, "p13user");
		manager.addSACRTTelnetEventListener(new SACRTTelnetEventListener() {
			public void notifyTelnetLog(SACRTTelnetLogObject log) {
				shown.add(log);
			}

			public void notifyChangeLoginDefine(String loginDefineName) {
			}
		});
		// Returns whether a CSV was produced; the tests check both this result and the file
		// contents.
		return manager.createCSVData();
	}

	private List<String> csvLines() throws Exception {
		return Files.readAllLines(dir.resolve("out.csv"));
	}

	private List<String> shownAt(int level) {
		List<String> texts = new ArrayList<String>();
		for (SACRTTelnetLogObject log : shown) {
			if (log.getLogLevel() == level) {
				texts.add(log.getTelnetLog());
			}
		}
		return texts;
	}

	@Test
	void localConfigsGiveHeaderAndRowsUnderEachOverwriteRule() throws Exception {
		// Selects the DBMS that the log store, and the config store, use for this test.
		DbmsTestSupport.use("Mysql");
		ArrayList<SaveConfigData> configs = localConfigs();
		// With rule 1 and no existing file, the output is the header plus one row per config.
		assertTrue(run(settings(PATTERN, 1), configs));
		assertEquals(List.of(HEADER, ROW1, ROW2), csvLines());
		LogFilterConfig logDb = new LogFilterConfig();
		logDb.setDBConfig(new DBConfig(true, LogAccessManager.DATABASE_NAME));
		// The run is also recorded in the log database under this test's task name.
		assertTrue(LogAccessManager.getTaskNameList(logDb).contains(task));

		assertTrue(run(settings(PATTERN, 2), configs));
		// Rule 2 appends both rows again without a second header, giving 5 lines.
		assertEquals(List.of(HEADER, ROW1, ROW2, ROW1, ROW2), csvLines());

		// Rule 3 fails because the file exists and leaves its 5 lines as they were.
		assertFalse(run(settings(PATTERN, 3), configs));
		assertEquals(5, csvLines().size());

		// Rule 1 replaces the 5-line file with a fresh header and two rows.
		assertTrue(run(settings(PATTERN, 1), configs));
		assertEquals(List.of(HEADER, ROW1, ROW2), csvLines());
		assertTrue(shownAt(SACRTTelnetLogObject.TELNET_WARNING).isEmpty());
	}

	@ParameterizedTest
	@ValueSource(strings = {"Mysql", "PostgreSQL"})
	void configsFromTheConfigDatabaseGiveTheSameRows(String dbms) throws Exception {
		DbmsTestSupport.use(dbms);
		// dbManager is a static field of CreateCSVConfigDBReader. Clearing it by reflection makes
		// the reader connect anew to the DBMS chosen for this parameter rather than reuse an
		// earlier connection.
		Field cached = CreateCSVConfigDBReader.class.getDeclaredField("dbManager");
		cached.setAccessible(true);
		cached.set(null, null);
		ConfigFileAccessManager store = new ConfigFileAccessManager();
		store.connect();
		store.createTable();
		store.closeStatement();
		ArrayList<SaveConfigData> configs = new ArrayList<SaveConfigData>();
		for (String n : new String[] {"1", "2"}) {
			String contents = "!\nhostname r" + n + "\nversion " + n + ".0\n";
			// The stored name is the key that setSaveConfigDBFileName refers to below, and the
			// size passed is the content length.
			store.insert("p13csv-r" + n + ".cfg", contents.length(), contents);
			SaveConfigData config = new SaveConfigData("r" + n + ".cfg", SaveConfigInterface.SAVE_DB, "127.0.0.6" + n);
			config.setSaveConfigDBFileName("p13csv-r" + n + ".cfg");
			configs.add(config);
		}
		store.disconnect();

		assertTrue(run(settings(PATTERN, 1), configs));
		assertEquals(List.of(HEADER, ROW1, ROW2), csvLines());
	}

	@Test
	void missingKeyWarnsTheViewerAndTheFoundKeysStillComeOut() throws Exception {
		DbmsTestSupport.use("Mysql");
		ResourceBundle res = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.createcsv.Res");
		// No config contains Up, so its column stays empty in every row and one warning is sent
		// per config, yet the run still succeeds.
		assertTrue(run(settings("uptime %Up%\nhostname %Host%\nversion %Ver%\n", 1), localConfigs()));

		assertEquals(List.of("FileName,Up,Host,Ver", "\"r1.cfg\",\"\",\"r1\",\"1.0\"",
				"\"r2.cfg\",\"\",\"r2\",\"2.0\""), csvLines());
		List<String> warnings = shownAt(SACRTTelnetLogObject.TELNET_WARNING);
		assertEquals(2, warnings.size());
		assertTrue(warnings.get(0).contains(res.getString("CreateCSV.warning.WARNING_NOT_FOUND_KEY")));
		assertTrue(warnings.get(0).contains("r1.cfg"));
	}

	@Test
	void delimiterTagOffTheFirstLineIsTheViewersErrorAndNoCsv() throws Exception {
		DbmsTestSupport.use("Mysql");
		ResourceBundle res = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.createcsv.Res");
		// A <delimiter> line that is not the first line is an error. The run fails before any CSV
		// is written, and an error-level log names the cause.
		assertFalse(run(settings("hostname #Host#\n<delimiter>#</delimiter>\n", 1), localConfigs()));

		assertFalse(Files.exists(dir.resolve("out.csv")));
		assertTrue(shownAt(SACRTTelnetLogObject.TELNET_ERROR).get(0)
				.contains(res.getString("CreateCSV.error.INVALID_DELIMITER_FORMAT")));
	}

	@Test
	void aDelimiterLineSetsTheDelimiter() throws Exception {
		DbmsTestSupport.use("Mysql");
		// On the first line, <delimiter>#</delimiter> makes # the key delimiter, which gives the
		// same output as the % pattern.
		assertTrue(run(settings("<delimiter>#</delimiter>\nhostname #Host#\nversion #Ver#\n", 1), localConfigs()));
		assertEquals(List.of(HEADER, ROW1, ROW2), csvLines());
	}
}
