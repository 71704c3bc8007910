/*
 * Writes a sac_settings.xml naming a launch command, points SAC_HOME at it, and checks that
 * SACTelnet runs the command with the address in place of %ip. An empty command and a command
 * naming a missing program must each throw SACException.
 */
package jp.co.cydelix.nms.sac.sactelnet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.msgres.SACException;

/** The telnet launcher runs the command set in sac_settings.xml with %ip replaced. */
class SACTelnetTest {

	@TempDir
	Path home;

	@AfterEach
	void clearHome() {
		// Cleared so later tests do not pick up the temporary settings.
		System.clearProperty("SAC_HOME");
	}

	/**
	 * Each call rewrites the file, so every new SACTelnet reads the latest command.
	 */
	private void settings(String command) throws Exception {
		Files.createDirectories(home.resolve("config"));
		Files.writeString(home.resolve("config/sac_settings.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<sac_settings><use_teraterm>true</use_teraterm><teraterm_path>" + command
				+ "</teraterm_path></sac_settings>\n");
	}

	@Test
	void runsTheSetCommandWithTheAddress() throws Exception {
		System.setProperty("SAC_HOME", home.toString());
		Path launcher = home.resolve("launcher.sh");
		// The script writes its first argument into ran.txt beside itself, which shows what
		// address it was given.
		Files.writeString(launcher, "#!/bin/sh\necho \"$1\" > \"$(dirname \"$0\")/ran.txt\"\n");
		assertTrue(launcher.toFile().setExecutable(true));
		settings(launcher + " %ip");

		// execute may return before the script has finished, so the file is polled up to 100 times
		// 50 ms apart.
		assertTrue(new SACTelnet().execute("127.0.0.1"));
		Path ran = home.resolve("ran.txt");
		for (int i = 0; i < 100 && !(Files.exists(ran) && Files.size(ran) > 0); i++) {
			Thread.sleep(50);
		}
		assertEquals("127.0.0.1\n", Files.readString(ran));

		// An empty command must be refused with SACException.
		settings("");
		assertThrows(SACException.class, () -> new SACTelnet().execute("127.0.0.1"));
		// A path with nothing behind it must also be refused with SACException.
		settings(home.resolve("missing-program") + " %ip");
		assertThrows(SACException.class, () -> new SACTelnet().execute("127.0.0.1"));
	}
}
