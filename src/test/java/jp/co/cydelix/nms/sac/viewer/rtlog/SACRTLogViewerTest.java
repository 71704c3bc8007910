/*
 * Runs the live run window wired to a SACTaskThread engine the way the exec manager wires them. It
 * then pushes telnet, progress and result events through the engine's own listener fields, read by
 * reflection, and checks the window's progress label, result table, log pane and buttons. Each
 * test gets a temporary SAC_HOME holding the shipped live-window settings and a sac_settings.xml
 * whose terminal command is a shell script that only records its argument, so the telnet button
 * can be checked without a terminal. Swing work goes through onEdt, and teardown disposes every
 * window so dialogs from one test do not reach the next.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.answer;
import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.find;
import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.onEdt;
import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.sacping.SACPing;
import jp.co.cydelix.nms.sac.task.taskthread.SACTaskThread;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTFinishEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTProgressEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultData;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

/** The live task window as the exec manager opens it for a run, fed the engine's events as the engine sends them. */
class SACRTLogViewerTest {

	/**
	 * Source of the no-selection message the ping test expects the dialog to show.
	 */
	private static final ResourceBundle MSG = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.msgres.Res");

	/**
	 * A fresh directory for each test; setup points SAC_HOME at it.
	 */
	@TempDir
	Path home;

	private SACTaskThread engine;

	private SACRTLogViewer viewer;

	@BeforeEach
	void settings() throws Exception {
		Files.createDirectories(home.resolve("config"));
		// The shipped file is found relative to the working directory, so the tests must run from
		// the folder that contains sac_home.
		Files.copy(Paths.get("sac_home", "config", "sac_rtl.xml"), home.resolve("config").resolve("sac_rtl.xml"));
		Path launcher = home.resolve("telnet.sh");
		// The script writes its first argument into telnet.txt beside itself; the telnet test
		// waits for that file.
		Files.writeString(launcher, "#!/bin/sh\necho \"$1\" > \"$(dirname \"$0\")/telnet.txt\"\n");
		// setExecutable returns false when the permission cannot be set, which would stop the
		// telnet test from running the script, so setup fails here instead.
		assertTrue(launcher.toFile().setExecutable(true));
		// The terminal path is the script followed by %ip, and the telnet test expects the
		// selected row's address as the script's argument; the ping values ask for one send, one
		// retry and a one-second timeout.
		Files.writeString(home.resolve("config/sac_settings.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<sac_settings><use_teraterm>true</use_teraterm><teraterm_path>" + launcher + " %ip</teraterm_path>"
				+ "<ping_send_number>1</ping_send_number><ping_send_interval>100</ping_send_interval>"
				+ "<ping_timeout>1000</ping_timeout><ping_retry>1</ping_retry></sac_settings>\n");
		// Set once the files exist and before the engine and window are built below.
		System.setProperty("SAC_HOME", home.toString());

		// two devices: ping, before-log and config backup run on each
		Vector<SACRTResultData> rows = new Vector<>();
		for (String ip : new String[] {"127.0.0.1", "127.0.0.2"}) {
			SACRTResultData row = new SACRTResultData();
			row.setIPAddress(ip);
			row.setMachineName("AR-p22");
			// Each row asks for ping, before-log and config backup, three steps, so two rows give
			// the 0/6 total the test checks first.
			row.setPingReply(1);
			row.setBeforeLog(true);
			row.setExecBackupConfig(true);
			rows.add(row);
		}
		// as the exec manager joins the window and the engine
		engine = new SACTaskThread("p22task", null, null, "admin", null, null, null, "127.0.0.1");
		// Built on the event thread, as Swing components must be.
		viewer = onEdt(() -> new SACRTLogViewer(rows, "p22task"));
		// The test later takes the tlistener, plistener, rlistener and flistener fields from the
		// engine and expects events sent to them to reach this window.
		viewer.addRTEventListener(engine);
		viewer.addSACStopTaskListener(engine.getSACStopTaskListenerInstance());
		viewer.addSACRTLFinishTaskListener(engine.getSACRTLFinishTaskListenerInstance());
	}

	@AfterEach
	void cleanUp() {
		System.clearProperty("SAC_HOME");
		// Also closes the ping window, the frame and any dialog a failing test left open.
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	/** The engine's stop writes the application log under this test's SAC_HOME: no writer stays bound to it. */
	@AfterAll
	static void forgetTheApplicationLog() throws Exception {
		// The field is private and static, so it is opened with setAccessible and set with a null
		// target.
		Field f = SACTextLogWriter.class.getDeclaredField("textLogWriter");
		f.setAccessible(true);
		f.set(null, null);
	}

	/**
	 * The cast is unchecked: a wrong type shows up as ClassCastException where the caller assigns
	 * the result.
	 */
	@SuppressWarnings("unchecked")
	private <T> T engineField(String name) throws Exception {
		Field f = SACTaskThread.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(engine);
	}

	@Test
	void engineEventsFillTheWindowAndInterruptAndCloseEndTheRun() throws Exception {
		SACRTLogFrame frame = viewer.frame;
		SACRTTelnetEventListener telnet = engineField("tlistener");
		SACRTProgressEventListener progress = engineField("plistener");
		SACRTResultEventListener result = engineField("rlistener");
		// The lines are built with the platform separator, as the engine's lines would be.
		String nl = System.getProperty("line.separator");
		assertTrue(onEdt(frame::getTitle).contains("p22task"));
		assertEquals("0/6", onEdt(() -> frame.progressLabel.getText()));

		// steps 2 (ping), 3 (before log), 7 (backup) on each device; the second's backup fails
		for (int n = 0; n < 2; n++) {
			String ip = n == 0 ? "127.0.0.1" : "127.0.0.2";
			for (int step : new int[] {2, 3, 7}) {
				boolean fails = n == 1 && step == 7;
				telnet.notifyTelnetLog(new SACRTTelnetLogObject(ip, "step " + step + " " + ip + nl, fails ? 2 : 1));
				progress.notifyProgress();
				result.notifyResultLog(new SACRTResultLogObject(ip, step, fails ? -1 : 1, n));
			}
		}
		// onEdt takes a value, so the block returns null and all the asserts run in one
		// event-thread task.
		onEdt(() -> {
			assertEquals("6/6", frame.progressLabel.getText());
			// Column 7 holds the backup result image: success for row 0, error for row 1.
			assertEquals(frame.resultTable.successImage, frame.resultTable.getValueAt(0, 7));
			assertEquals(frame.resultTable.errorImage, frame.resultTable.getValueAt(1, 7));
			// Column 4 was not asked for in any row, so it stays FALSE.
			assertEquals(Boolean.FALSE, frame.resultTable.getValueAt(1, 4), "a step that does not run");
			assertTrue(frame.telnetLogTextPane.getText().contains("step 7 127.0.0.2"));
			return null;
		});

		// interrupt stops the engine; the engine's finish lets the window be closed
		onEdt(() -> frame.interruptButton.doClick());
		// The click alone sets the engine's stop flag; the finish event below comes separately.
		assertTrue((Boolean) engineField("stopTask"));
		assertFalse(onEdt(() -> frame.interruptButton.isEnabled()));
		// Kept so the same timer thread can be joined after the finish event.
		SACRTTimeThread timer = frame.tThread;
		((SACRTFinishEventListener) engineField("flistener")).notifyFinish();
		// Bounded wait: if the finish event did not stop the timer, the assert below fails after
		// two seconds instead of hanging.
		timer.join(2000);
		assertFalse(timer.isAlive());
		assertFalse(onEdt(() -> frame.stopTimeTextField.getText()).isEmpty());
		onEdt(() -> frame.stopButton.doClick());
		// The stop button disposes the frame once the run has finished.
		assertFalse(onEdt(frame::isDisplayable));
	}

	@Test
	void pingAndTelnetActOnTheSelectedDevice() throws Exception {
		SACRTLogFrame frame = viewer.frame;
		// The click opens a modal message, so it is queued with invokeLater; answer presses OK and
		// returns the shown message.
		SwingUtilities.invokeLater(frame.pingButton::doClick);
		assertEquals(MSG.getString("SACPing.NotSelect"), answer(JOptionPane.OK_OPTION));

		// Selects the second device, 127.0.0.2.
		onEdt(() -> frame.resultTable.setRowSelectionInterval(1, 1));
		onEdt(() -> frame.telnetButton.doClick());
		Path ran = home.resolve("telnet.txt");
		// The script runs as a separate process, so this polls up to 100 times 50 ms, five
		// seconds, for a non-empty file.
		for (int i = 0; i < 100 && !(Files.exists(ran) && Files.size(ran) > 0); i++) {
			Thread.sleep(50);
		}
		// echo adds the trailing newline.
		assertEquals("127.0.0.2\n", Files.readString(ran));

		onEdt(() -> frame.pingButton.doClick());
		// waitFor picks the SACPing window from the open windows.
		Window ping = waitFor(w -> w instanceof SACPing);
		JTextArea log = onEdt(() -> find(ping, JTextArea.class).get(0));
		// The same five-second poll, until the ping log mentions the selected address.
		for (int i = 0; i < 100 && !onEdt(() -> log.getText()).contains("127.0.0.2"); i++) {
			Thread.sleep(50);
		}
		assertTrue(onEdt(() -> log.getText()).contains("127.0.0.2"));
	}

	@Test
	void theElapsedTimeStopsWhenTheWindowIsCleanedUpUnfinished() throws Exception {
		// The timer is already running with the window, before any engine event.
		SACRTTimeThread timer = viewer.frame.tThread;
		assertTrue(timer.isAlive());
		// cleanup without a finish event must still stop the timer thread.
		onEdt(viewer::cleanup);
		timer.join(2000);
		assertFalse(timer.isAlive());
	}
}
