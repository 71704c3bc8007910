/*
 * Opens the ping window on the event thread with settings from a temporary sac_settings.xml,
 * starts pings through execute, and polls the log area until the expected output appears or about
 * ten seconds pass. Loopback must answer over both IPv4 and IPv6, and a malformed IPv6 address
 * must be reported in the log area.
 */
package jp.co.cydelix.nms.sac.sacping;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The ping window as the main window opens it: settings from sac_settings.xml, results in the log area. */
class SACPingTest {

	@TempDir
	Path home;

	/**
	 * Set inside the test and clicked shut in close.
	 */
	private SACPing window;

	@AfterEach
	void close() throws Exception {
		// SAC_HOME is cleared so later tests do not read this folder, and jButton1 is then clicked
		// on the event thread.
		System.clearProperty("SAC_HOME");
		SwingUtilities.invokeAndWait(() -> window.jButton1.doClick());
	}

	private String pingUntil(String ip, Predicate<String> done) throws Exception {
		// execute and every read of the text area run on the event thread, while the waiting
		// happens on the test thread.
		SwingUtilities.invokeAndWait(() -> window.execute(ip));
		AtomicReference<String> text = new AtomicReference<>("");
		// Up to 200 polls 50 ms apart, about 10 seconds; the last text read is returned even if
		// done never holds.
		for (int i = 0; i < 200 && !done.test(text.get()); i++) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> text.set(window.jTextArea1.getText()));
		}
		return text.get();
	}

	@Test
	void pingsLoopbackAndShowsAMalformedAddressFailing() throws Exception {
		Files.createDirectories(home.resolve("config"));
		// Two pings 100 ms apart, with a 1000 ms timeout and one retry.
		Files.writeString(home.resolve("config/sac_settings.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<sac_settings><ping_send_number>2</ping_send_number><ping_send_interval>100</ping_send_interval>"
				+ "<ping_timeout>1000</ping_timeout><ping_retry>1</ping_retry></sac_settings>\n");
		System.setProperty("SAC_HOME", home.toString());
		SwingUtilities.invokeAndWait(() -> window = new SACPing());

		// Two reply lines split the text into three pieces; -1 keeps an empty trailing piece, so a
		// reply at the very end still counts.
		String v4 = pingUntil("127.0.0.1", t -> t.split("bytes from 127.0.0.1", -1).length == 3);
		assertTrue(v4.split("bytes from 127.0.0.1", -1).length == 3, v4);
		assertTrue(window.jButton2.isEnabled());

		String v6 = pingUntil("::1", t -> t.contains("bytes from ::1"));
		assertTrue(v6.contains("bytes from ::1") && !v6.contains("127.0.0.1"), v6);

		// 1::2::3 uses :: twice, which no IPv6 address may do.
		String bad = pingUntil("1::2::3", t -> t.contains("invalid IPv6 address"));
		assertTrue(bad.contains("invalid IPv6 address"), bad);
	}
}
