/*
 * Drives ConfigLogWriter through its shared settings object into a temporary folder. It checks the
 * timestamped line format, rotation by size over a fixed number of numbered files, and append
 * versus overwrite on reopening. It also checks that addFileNumber returns these paths unchanged.
 * The writer lives in a static field, so the after-each step closes it and clears that field by
 * reflection, and each case starts from no writer.
 */
package jp.co.cydelix.nms.tool.textlog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.viewer.configfile.configlog.ConfigLogMessage;
import jp.co.cydelix.nms.sac.viewer.configfile.configlog.ConfigLogWriter;
import jp.co.cydelix.nms.sac.viewer.configfile.configlog.ConfigLogWriterSettingData;

/** The config-file log (006 ConfigLogWriter) as CreateController sets it up and CreateDialog writes it. */
class TextLogWriterBaseTest {

	@TempDir
	Path dir;

	@AfterEach
	void closeWriter() throws Exception {
		// The handler is closed and removed from the logger before the field is set to null, so
		// the log file is let go before the next case opens it again.
		Field f = ConfigLogWriter.class.getDeclaredField("textLogWriter");
		f.setAccessible(true);
		ConfigLogWriter w = (ConfigLogWriter) f.get(null);
		if (w != null) {
			w.handler.close();
			w.logger.removeHandler(w.handler);
		}
		// The program makes one writer per run; each case here is a new run.
		f.set(null, null);
	}

	/**
	 * Path, rotation size, file count and append flag go on the settings singleton before
	 * getInstance is asked for the writer.
	 */
	private ConfigLogWriter open(Path log, int size, int count, boolean append) throws Exception {
		ConfigLogWriterSettingData data = ConfigLogWriterSettingData.getInstance();
		data.setLogFilePath(log.toString());
		data.setChangeLogSize(size);
		data.setChangeLogCount(count);
		data.setFlagIsAppend(append);
		return ConfigLogWriter.getInstance();
	}

	private static void write(ConfigLogWriter w, String text) {
		ConfigLogMessage msg = new ConfigLogMessage();
		// The message carries its own line separator, and the writer puts the date and time prefix
		// in front, as the pattern below expects.
		msg.setlogText(text + ConfigLogMessage.LS);
		w.writeLog(msg);
	}

	@Test
	void writesRotatesAtSizeAndKeepsCount() throws Exception {
		Path log = dir.resolve("cfg.log");
		ConfigLogWriter w = open(log, 200, 3, true);
		for (int i = 0; i < 40; i++) {
			write(w, "line " + i);
		}
		String current = Files.readString(dir.resolve("cfg.log.0"));
		assertTrue(current.matches("(?s)\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d : line \\d+\\R.*"), current);
		assertTrue(current.contains("line 39"));
		for (int i = 0; i < 3; i++) {
			assertTrue(Files.size(dir.resolve("cfg.log." + i)) < 200 + 40);
		}
		assertFalse(Files.exists(dir.resolve("cfg.log.3")));
		assertFalse(Files.readString(dir.resolve("cfg.log.2")).contains("line 0" + ConfigLogMessage.LS));
	}

	@Test
	void appendsOrOverwritesAsSet() throws Exception {
		Path log = dir.resolve("cfg.log");
		// The second open with append on keeps "first" and adds "second". The third open, with
		// append off, starts .0 afresh.
		write(open(log, 0, 2, true), "first");
		closeWriter();
		write(open(log, 0, 2, true), "second");
		closeWriter();
		String kept = Files.readString(dir.resolve("cfg.log.0"));
		assertTrue(kept.contains("first") && kept.contains("second"), kept);

		write(open(log, 0, 2, false), "third");
		String fresh = Files.readString(dir.resolve("cfg.log.0"));
		assertTrue(fresh.contains("third") && !fresh.contains("first"), fresh);
	}

	@Test
	void fileNumberPathKeepsRelativeAndDottedParts() {
		assertEquals("./logs/a.log", TextLogWriterBase.addFileNumber("./logs/a.log"));
		assertEquals("../x..y/a.log", TextLogWriterBase.addFileNumber("../x..y/a.log"));
		assertEquals("log", TextLogWriterBase.addFileNumber("log"));
	}
}
