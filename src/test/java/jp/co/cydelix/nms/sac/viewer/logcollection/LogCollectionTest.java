/*
 * Edits the commands of one device type in the log collection dialog, saves them with OK into a
 * copy of command_define.xml under a temporary SAC_HOME, and reopens the dialog to read them back.
 * The reopened dialog then test-runs the commands over telnet against a small peer on a loopback
 * socket. The peer's thread records each command line it gets and answers with fixed text. Widgets
 * are private fields reached by reflection and changed on the event thread, and dialogs are found
 * by polling the open windows.
 */
package jp.co.cydelix.nms.sac.viewer.logcollection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A device type's log commands edited and saved to command_define.xml, then test-run on a telnet peer. */
class LogCollectionTest {

	/**
	 * The temporary SAC_HOME; the saved command_define.xml is read back from here.
	 */
	@TempDir
	Path home;

	@AfterEach
	void cleanUp() {
		System.clearProperty("SAC_HOME");
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	@Test
	void editedCommandsAreSavedAndTestRunOnDevice() throws Exception {
		// The three config files are copied from the project's sac_home so the dialog has commands
		// and device types to load.
		System.setProperty("SAC_HOME", home.toString());
		Files.createDirectories(home.resolve("config"));
		for (String f : new String[] {"command_define.xml", "device_info_define.xml", "sac_settings.xml"}) {
			Files.copy(Path.of("sac_home/config", f), home.resolve("config").resolve(f));
		}
		JFrame frame = new JFrame();
		// Gets an event each time a dialog closes, through the listener that open adds.
		BlockingQueue<LogCollectionParentEvent> closed = new LinkedBlockingQueue<>();

		LogCollectionDialog dlg = open(frame, closed);
		JTextArea commands = field(dlg, "jTextArea", JTextArea.class);
		// This text is read from the copied command_define.xml before any edit.
		assertEquals("show system", commands.getText().trim());
		SwingUtilities.invokeAndWait(() -> commands.setText("show system\nshow log"));
		// invokeLater keeps the test thread free of the click; the file is read only after the
		// close event arrives, which the poll waits for up to 10 s.
		SwingUtilities.invokeLater(() -> field(dlg, "jButtonOK", AbstractButton.class).doClick());
		assertNotNull(closed.poll(10, TimeUnit.SECONDS));
		// ISO-8859-1 turns every byte into a char, so the file reads without error in any
		// encoding. (?s) lets .* span lines, and the pattern needs both commands, in that order,
		// inside beforelog.
		String xml = Files.readString(home.resolve("config/command_define.xml"), StandardCharsets.ISO_8859_1);
		assertTrue(xml.matches("(?s).*<beforelog>.*show system.*show log.*</beforelog>.*"), xml);

		// Port 0 picks a free port, bound to loopback only, with a backlog of 5.
		try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
			List<String> received = new CopyOnWriteArrayList<>();
			// A daemon thread, so a peer still blocked on a read cannot keep the JVM alive.
			Thread device = new Thread(() -> device(server, received));
			device.setDaemon(true);
			device.start();
			// A new LogCollection loads the saved file, so both commands coming back shows that
			// they were stored.
			LogCollectionDialog again = open(frame, closed);
			assertEquals(List.of("show system", "show log"), again.getCommands());
			SwingUtilities.invokeAndWait(() -> {
				field(again, "jTextFieldIp", JTextField.class).setText("127.0.0.1");
				// The port is the server's own, known only once it is bound.
				field(again, "jSpinnerPort", JSpinner.class).setValue(server.getLocalPort());
				field(again, "jTextFieldLogin", JTextField.class).setText("manager");
				field(again, "jTextFieldPassword", JTextField.class).setText("friend");
			});
			SwingUtilities.invokeLater(() -> field(again, "jButtonTest", AbstractButton.class).doClick());
			TestLogExecuteDialog test = (TestLogExecuteDialog) waitFor(w -> w instanceof TestLogExecuteDialog && w.isShowing());
			JTextComponent log = field(test, "textPane", JTextComponent.class);
			// Up to 300 tries of 50 ms, about 15 s, for the reply to show log to reach the test
			// dialog's text pane.
			for (int i = 0; i < 300 && !log.getText().contains("p12 log line"); i++) {
				Thread.sleep(50);
			}
			// The failure message adds the commands the peer got, which tells a failed login apart
			// from a command that was never sent.
			assertTrue(log.getText().contains("p12 log line"), log.getText() + received);
			assertTrue(received.contains("show log"), received.toString());
		}
	}

	/**
	 * Each call builds a new LogCollection bound to the same queue, opens its dialog off the test
	 * thread and returns the dialog once it is shown.
	 */
	private static LogCollectionDialog open(JFrame frame, BlockingQueue<LogCollectionParentEvent> closed) throws Exception {
		LogCollection lc = new LogCollection(frame);
		lc.addLogCollectionParentEventListener(closed::add);
		SwingUtilities.invokeLater(lc::openDialog);
		return (LogCollectionDialog) waitFor(w -> w instanceof LogCollectionDialog && w.isShowing());
	}

	/** A telnet device peer of the type AR300: login, its prompt, "show system" and "show log". */
	private static void device(ServerSocket server, List<String> received) {
		// Takes one connection only; a wrong user or password gets Login incorrect and the socket
		// closes.
		try (Socket s = server.accept()) {
			OutputStream out = s.getOutputStream();
			InputStream in = s.getInputStream();
			send(out, "\r\nlogin: ");
			String user = readLine(in);
			send(out, "\r\nPassword: ");
			String pass = readLine(in);
			if (!"manager".equals(user) || !"friend".equals(pass)) {
				send(out, "\r\nLogin incorrect\r\n");
				return;
			}
			send(out, "\r\nManager> ");
			String cmd;
			// Each line is recorded and answered by echoing it, then its output, then the prompt;
			// an unknown command gets only the echo and the prompt. The loop ends when readLine
			// returns null at the end of the stream.
			while ((cmd = readLine(in)) != null) {
				received.add(cmd);
				if (cmd.equals("show system")) {
					send(out, "show system\r\nModel ..... AR300\r\nManager> ");
				} else if (cmd.equals("show system serial")) {
					send(out, "show system serial\r\n12345678\r\nManager> ");
				} else if (cmd.equals("show log")) {
					send(out, "show log\r\np12 log line\r\nManager> ");
				} else {
					send(out, cmd + "\r\nManager> ");
				}
			}
		} catch (Exception e) {
			// the test closes the peer
		}
	}

	/**
	 * Flushes each write so the client sees a prompt at once rather than after a buffer fills.
	 */
	private static void send(OutputStream out, String text) throws Exception {
		out.write(text.getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
	}

	/**
	 * Reads byte by byte up to \n and drops every \r, so both \r\n and \n end a line. A 255 byte
	 * and the two bytes after it are skipped and never join the text. At the end of the stream it
	 * returns null, dropping any partial line.
	 */
	private static String readLine(InputStream in) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1) {
			if (c == 255) {
				in.read();
				in.read();
				continue;
			}
			if (c == '\n') {
				return b.toString(StandardCharsets.ISO_8859_1).replace("\r", "");
			}
			b.write(c);
		}
		return null;
	}

	/**
	 * Reads a private field of the object's own class by reflection; a wrong name fails the test.
	 */
	private static <T> T field(Object o, String name, Class<T> type) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return type.cast(f.get(o));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Polls the windows for about 10 s, 50 ms apart, for one that matches, and fails the test
	 * otherwise.
	 */
	private static Window waitFor(Predicate<Window> p) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (p.test(w)) {
					return w;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("window did not open");
	}
}
