/*
 * Tests the application log writer. SAC_HOME is set once before the writer class is loaded,
 * because the log path is fixed then. Each work level is written into sac_settings.xml. A debug
 * line must be missing at "standard" and present after switching to "debug" and calling
 * getWorkLevel. Then enough lines are written to rotate sac0.log into sac1.log exactly once.
 */
package jp.co.cydelix.nms.sac.tool.textlogwriter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The application log sac%g.log under SAC_HOME/log, work level from sac_settings.xml. */
class SACTextLogWriterTest {

	static Path home;

	@BeforeAll
	static void home() throws Exception {
		home = Files.createTempDirectory("sachome");
		// The log path is fixed when the class loads.
		System.setProperty("SAC_HOME", home.toString());
		// Reading logFileName here loads the class after SAC_HOME is set, and the log directory is
		// created before anything is written.
		Files.createDirectories(new File(SACTextLogWriter.logFileName).toPath().getParent());
		Files.createDirectories(home.resolve("config"));
	}

	@AfterAll
	static void clearHome() {
		System.clearProperty("SAC_HOME");
	}

	private static void workLevel(String level) throws Exception {
		Files.writeString(home.resolve("config/sac_settings.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<sac_settings><wl>" + level + "</wl></sac_settings>\n");
	}

	@Test
	void writesDebugLinesOnlyAtDebugLevelAndRotatesAtItsSize() throws Exception {
		workLevel("standard");
		SACTextLogWriter log = SACTextLogWriter.getInstance();
		Path dir = new File(SACTextLogWriter.logFileName).toPath().getParent();
		Path first = dir.resolve("sac0.log");

		log.writeLog(SACTextLogWriter.LEVEL_ERROR, SACTextLogWriter.ENGINE, "line one");
		log.writeDebugLog(SACTextLogWriter.LEVEL_INFORMATION, SACTextLogWriter.ENGINE, "debug hidden");
		workLevel("debug");
		// The settings file has changed, and getWorkLevel is called before the debug line that is
		// expected to appear.
		SACTextLogWriter.getWorkLevel();
		log.writeDebugLog(SACTextLogWriter.LEVEL_INFORMATION, SACTextLogWriter.ENGINE, "debug shown");
		String text = Files.readString(first);
		// (?s) lets .* span line breaks. The line must hold tab-separated Engine, ERROR and the
		// message, followed by a line break (\R).
		assertTrue(text.matches("(?s).*\\tEngine\\tERROR\\tline one\\R.*"), text);
		assertTrue(text.contains("\tINFORMATION\tdebug shown"), text);
		assertFalse(text.contains("debug hidden"), text);

		String line = "x".repeat(200);
		// 6000 lines of 200 characters is about 1.2 million characters before prefixes. The
		// assertions expect this to exceed CHANGING_SIZE once, leaving sac0 and sac1 but no sac2.
		for (int i = 0; i < 6000; i++) {
			log.writeLog(SACTextLogWriter.LEVEL_INFORMATION, SACTextLogWriter.ENGINE, line);
		}
		assertTrue(Files.exists(dir.resolve("sac1.log")));
		// The 300-byte margin allows one line past the limit: a 200-character message plus its
		// prefix.
		assertTrue(Files.size(dir.resolve("sac0.log")) <= SACTextLogWriter.CHANGING_SIZE + 300);
		assertFalse(Files.exists(dir.resolve("sac2.log")));
	}
}
