/*
 * Each test writes a settings file into a temporary SAC_HOME with levels that either trip or not,
 * starts a DiskSpace, cancels its timer and then runs its task by hand on a new thread. Results
 * are observed from outside: message boxes are found among the open windows and closed, a shell
 * script touches a file named after the side, stop events land in a queue, and a one-connection
 * SMTP peer records the mail dialogue. cleanUp runs after every test so that no property or window
 * leaks into the next.
 */
package jp.co.cydelix.nms.sac.diskspace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ResourceBundle;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The disk watch with levels set so that they trip, each chosen action. */
class DiskSpaceTest {
	/**
	 * The expected dialog text comes from the same bundle the watch reads, so the assertions hold
	 * in any locale.
	 */
	private static final ResourceBundle RES = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.diskspace.Res");
	/** More megabytes than any disk here has free. */
	private static final String TRIPS = "2000000000";

	@TempDir
	Path home;

	@AfterEach
	void cleanUp() {
		// Disposing every window also removes a dialog a test left open, which answer would
		// otherwise find in the next test.
		System.clearProperty("SAC_HOME");
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	/**
	 * Builds from the shipped sac_settings.xml, resolved against the working directory.
	 * replaceFirst needs a number already in the level and operation elements, and the operation
	 * pattern matches one digit only; replace fills only elements that are empty in the template.
	 * The side name is appended to the command as its argument, so with the script the warning run
	 * touches home/warning.
	 */
	private void settings(String warnSize, int warnOp, String stopSize, int stopOp, String command) throws Exception {
		System.setProperty("SAC_HOME", home.toString());
		Files.createDirectories(home.resolve("config"));
		Files.writeString(home.resolve("body.txt"), "disk nearly full\n");
		// ISO-8859-1 maps every byte to one char and back, so the rewrite keeps any other bytes of
		// the file unchanged.
		String xml = Files.readString(Path.of("sac_home/config/sac_settings.xml"), StandardCharsets.ISO_8859_1);
		for (String side : new String[] {"warning", "stop"}) {
			boolean w = side.equals("warning");
			xml = xml.replaceFirst("<" + side + "_db_size>\\d+<", "<" + side + "_db_size>" + (w ? warnSize : stopSize) + "<")
					.replaceFirst("<" + side + "_notify_operation>\\d<", "<" + side + "_notify_operation>" + (w ? warnOp : stopOp) + "<")
					.replace("<" + side + "_external_command_path><", "<" + side + "_external_command_path>" + command + " " + side + "<")
					.replace("<" + side + "_smtp_server><", "<" + side + "_smtp_server>127.0.0.1<")
					.replace("<" + side + "_smtp_from_address><", "<" + side + "_smtp_from_address>sac@127.0.0.1<")
					.replace("<" + side + "_smtp_to_address><", "<" + side + "_smtp_to_address>admin@127.0.0.1<")
					.replace("<" + side + "_smtp_subject><", "<" + side + "_smtp_subject>disk " + side + "<")
					.replace("<" + side + "_smtp_attach_file_path><", "<" + side + "_smtp_attach_file_path>" + home.resolve("body.txt") + "<");
		}
		Files.writeString(home.resolve("config/sac_settings.xml"), xml, StandardCharsets.ISO_8859_1);
	}

	/** Starts the watch with its levels read, its own timer stopped so that only the test's checks run. */
	private static void start(DiskSpace disk) throws Exception {
		disk.start();
		// timer is private; cancelling it leaves the hand-run checks as the only ones.
		Field f = DiskSpace.class.getDeclaredField("timer");
		f.setAccessible(true);
		((java.util.Timer) f.get(disk)).cancel();
	}

	/** Runs one check as the timer would. */
	private static Thread check(DiskSpace disk) throws Exception {
		Field f = DiskSpace.class.getDeclaredField("task");
		f.setAccessible(true);
		// The check runs on its own thread because a dialog action can block it until answer
		// closes the box.
		Thread t = new Thread((Runnable) f.get(disk));
		t.start();
		return t;
	}

	@Test
	void warningShowsDialogOnceUntilSpaceRecovers() throws Exception {
		// A stop level of 0 MB stays below any free space, so only the warning trips.
		settings(TRIPS, DiskSpace.ACTION_DIALOG, "0", DiskSpace.ACTION_DIALOG, "");
		DiskSpace disk = new DiskSpace(null);
		start(disk);
		try {
			Thread first = check(disk);
			// The first check waits in its dialog, so it is joined only after answer has closed
			// the box.
			assertEquals(RES.getString("Message.DiskWarning"), answer(10000));
			first.join(10000);
			check(disk).join(10000);
			// The second check must finish with no box showing within a second.
			assertEquals(null, answer(1000), "no second warning while space stays low");
		} finally {
			disk.close();
		}
	}

	@Test
	void stopLevelIsReportedWhileWarningDialogIsOpen() throws Exception {
		settings(TRIPS, DiskSpace.ACTION_DIALOG, TRIPS, DiskSpace.ACTION_DIALOG, "");
		BlockingQueue<DiskSpaceEvent> stops = new LinkedBlockingQueue<>();
		DiskSpace disk = new DiskSpace(stops::add);
		// the window is the parent, as in the program
		disk.setParentComponent(new JFrame());
		start(disk);
		try {
			// Not joined: the stop event has to arrive while the warning box is still open.
			check(disk);
			assertTrue(stops.poll(10, TimeUnit.SECONDS) != null, "stop level reported while the warning is still shown");
			assertEquals(RES.getString("Message.DiskWarning"), answer(10000));
		} finally {
			disk.close();
		}
	}

	@Test
	void warningRunsCommandAndStopLevelNotifiesAndRunsStopAction() throws Exception {
		Path script = home.resolve("mark.sh");
		// Touches the file named by its first argument in its own directory, that is home.
		Files.writeString(script, "#!/bin/sh\ntouch \"$(dirname \"$0\")/$1\"\n");
		assertTrue(script.toFile().setExecutable(true));
		settings(TRIPS, DiskSpace.ACTION_EXTERNAL_COMMAND, TRIPS, DiskSpace.ACTION_EXTERNAL_COMMAND, script.toString());
		BlockingQueue<DiskSpaceEvent> stops = new LinkedBlockingQueue<>();
		DiskSpace disk = new DiskSpace(stops::add);
		start(disk);
		try {
			check(disk).join(10000);
			waitForFile(home.resolve("warning"));
			assertTrue(stops.poll(10, TimeUnit.SECONDS) != null, "stop level reported to the window");
			// the window runs the stop action, then closes
			disk.doStopAction();
			waitForFile(home.resolve("stop"));
		} finally {
			disk.close();
		}
	}

	@Test
	void warningMailGoesToSmtpPeer() throws Exception {
		ServerSocket server;
		try {
			server = new ServerSocket(25, 5, InetAddress.getLoopbackAddress());
		} catch (java.io.IOException e) {
			Assumptions.abort("SMTP port 25 on 127.0.0.1 is taken");
			return;
		}
		settings(TRIPS, DiskSpace.ACTION_SEND_MAIL, "0", DiskSpace.ACTION_DIALOG, "");
		BlockingQueue<String> mails = new LinkedBlockingQueue<>();
		Thread peer = new Thread(() -> smtpPeer(server, mails));
		peer.setDaemon(true);
		peer.start();
		DiskSpace disk = new DiskSpace(null);
		start(disk);
		try {
			check(disk).join(20000);
			String mail = mails.poll(10, TimeUnit.SECONDS);
			assertTrue(mail != null && mail.contains("RCPT TO:<admin@127.0.0.1>") && mail.contains("Subject: disk warning")
					&& mail.contains("disk nearly full"), String.valueOf(mail));
		} finally {
			disk.close();
			server.close();
		}
	}

	/** A mail server peer: takes one message and hands on the whole dialogue. */
	private static void smtpPeer(ServerSocket server, BlockingQueue<String> mails) {
		// Sends 220, answers 250 to each command, 354 after DATA and then reads lines until a lone
		// "." ends the message; QUIT gets 221 and stops the loop. The whole transcript is queued,
		// or the failure text, so the assertion message shows what went wrong.
		try (Socket s = server.accept()) {
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
			PrintWriter out = new PrintWriter(s.getOutputStream(), true);
			StringBuilder seen = new StringBuilder();
			out.print("220 peer\r\n");
			out.flush();
			String line;
			boolean data = false;
			while ((line = in.readLine()) != null) {
				seen.append(line).append('\n');
				if (data) {
					if (line.equals(".")) {
						data = false;
						out.print("250 ok\r\n");
					}
				} else if (line.toUpperCase().startsWith("DATA")) {
					data = true;
					out.print("354 go\r\n");
				} else if (line.toUpperCase().startsWith("QUIT")) {
					out.print("221 bye\r\n");
					out.flush();
					break;
				} else {
					out.print("250 ok\r\n");
				}
				out.flush();
			}
			mails.add(seen.toString());
		} catch (Exception e) {
			mails.add("peer failed: " + e);
		}
	}

	private static void waitForFile(Path p) throws Exception {
		// At most 200 waits of 50 ms, about ten seconds.
		for (int i = 0; i < 200 && !Files.exists(p); i++) {
			Thread.sleep(50);
		}
		assertTrue(Files.exists(p), p + " made by the command");
	}

	/** Closes the message box that comes up in time and returns its text, or null. */
	private static String answer(long millis) throws Exception {
		// Polls every 50 ms until the deadline.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
			for (Window w : Window.getWindows()) {
				JOptionPane pane = w instanceof JDialog && w.isShowing() ? pane(w) : null;
				if (pane != null) {
					String msg = String.valueOf(pane.getMessage());
					// Setting the value on the event thread closes the box; the message was read
					// before.
					SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
					return msg;
				}
			}
		}
		return null;
	}

	/**
	 * Depth-first search through nested containers; returns the first JOptionPane found.
	 */
	private static JOptionPane pane(Container root) {
		for (Component c : root.getComponents()) {
			if (c instanceof JOptionPane) {
				return (JOptionPane) c;
			}
			JOptionPane p = c instanceof Container ? pane((Container) c) : null;
			if (p != null) {
				return p;
			}
		}
		return null;
	}
}
