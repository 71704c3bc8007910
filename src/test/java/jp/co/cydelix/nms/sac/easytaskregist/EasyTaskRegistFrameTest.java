package jp.co.cydelix.nms.sac.easytaskregist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The window driven as a user would: buttons, the file chooser, the name dialog and the prompts. */
class EasyTaskRegistFrameTest {

	@TempDir
	Path dir;

	EasyTaskRegistFrame frame;

	@BeforeEach
	void open() throws Exception {
		assumeFalse(java.awt.GraphicsEnvironment.isHeadless(), "needs a display (xvfb-run)");
		Files.createDirectories(dir.resolve("config"));
		// At most two devices in one task.
		Files.write(dir.resolve("config/sac_settings.xml"), Arrays.asList("<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>",
				"<sac_settings><max_manage_ip_count_in_task>2</max_manage_ip_count_in_task></sac_settings>"));
		System.setProperty("SAC_HOME", dir.toString());
		frame = edt(EasyTaskRegistFrame::new);
	}

	@AfterEach
	void close() throws Exception {
		if (frame != null) {
			edt(() -> { frame.dispose(); return null; });
		}
		System.clearProperty("SAC_HOME");
	}

	private static <T> T edt(Callable<T> c) throws Exception {
		List<T> r = new ArrayList<T>();
		Exception[] ex = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				r.add(c.call());
			} catch (Exception e) {
				ex[0] = e;
			}
		});
		if (ex[0] != null) {
			throw ex[0];
		}
		return r.get(0);
	}

	private static <T> List<T> find(Container c, Class<T> k) {
		List<T> out = new ArrayList<T>();
		for (java.awt.Component x : c.getComponents()) {
			if (k.isInstance(x)) {
				out.add(k.cast(x));
			}
			if (x instanceof Container) {
				out.addAll(find((Container) x, k));
			}
		}
		return out;
	}

	private static Window waitFor(Predicate<Window> p) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && p.test(w)) {
					return w;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no such window");
	}

	/** Answers the next prompt and returns its text. */
	private static String answer(int option) throws Exception {
		Window w = waitFor(x -> x instanceof JDialog && !find(x, JOptionPane.class).isEmpty());
		JOptionPane pane = find(w, JOptionPane.class).get(0);
		String text = String.valueOf(pane.getMessage());
		edt(() -> { pane.setValue(option); return null; });
		while (w.isShowing()) {
			Thread.sleep(50);
		}
		return text;
	}

	private void pressAndChoose(JButton button, File file) throws Exception {
		SwingUtilities.invokeLater(button::doClick);
		Window w = waitFor(x -> x instanceof JDialog && !find(x, JFileChooser.class).isEmpty());
		JFileChooser chooser = find(w, JFileChooser.class).get(0);
		edt(() -> { chooser.setSelectedFile(file); chooser.approveSelection(); return null; });
		edt(() -> null);
		Thread.sleep(300);
		edt(() -> null);
	}

	private List<String> shownIps() throws Exception {
		return edt(() -> {
			List<String> ips = new ArrayList<String>();
			for (int v = 0; v < frame.tableEasyTaskRegist.getRowCount(); v++) {
				ips.add(String.valueOf(frame.tableEasyTaskRegist.getValueAt(v, 1)));
			}
			return ips;
		});
	}

	private void register(String name) throws Exception {
		edt(() -> { frame.tableModelEasyTaskRegist.setAllSelect(true); return null; });
		SwingUtilities.invokeLater(frame.registButton::doClick);
		Window d = waitFor(x -> x instanceof JDialog && find(x, JOptionPane.class).isEmpty() && !find(x, JTextField.class).isEmpty());
		edt(() -> { find(d, JTextField.class).get(0).setText(name); return null; });
		SwingUtilities.invokeLater(find(d, JButton.class).get(0)::doClick);
	}

	@Test
	void importsSortsExportsAndReimportsIpLists() throws Exception {
		File list = dir.resolve("iplist.txt").toFile();
		Files.write(list.toPath(), Arrays.asList("// devices", "10.0.0.10,public,core-1", "fe80::1", "", "10.0.0.9", "::1,,ap-1"));
		pressAndChoose(frame.importButton, list);
		assertEquals(4, edt(() -> frame.tableModelEasyTaskRegist.getRowCount()));
		edt(() -> { frame.tableEasyTaskRegist.getRowSorter().toggleSortOrder(1); return null; });
		assertEquals(Arrays.asList("10.0.0.9", "10.0.0.10", "::1", "fe80::1"), shownIps());

		File export = dir.resolve("export.txt").toFile();
		pressAndChoose(frame.exportButton, export);
		assertEquals(Arrays.asList("10.0.0.10,,core-1", "fe80::1,,Unknown", "10.0.0.9,,Unknown", "::1,,ap-1"),
				Files.readAllLines(export.toPath()));

		edt(() -> { frame.tableModelEasyTaskRegist.setAllSelect(true); return null; });
		SwingUtilities.invokeLater(frame.deleteButton::doClick);
		answer(JOptionPane.YES_OPTION);
		assertEquals(0, edt(() -> frame.tableModelEasyTaskRegist.getRowCount()));
		pressAndChoose(frame.importButton, export);
		assertEquals(Arrays.asList("10.0.0.9", "10.0.0.10", "::1", "fe80::1"), shownIps());
	}

	/** Acquire runs "cmd.exe /C <SAC_HOME>/bin/getsm.bat": the stand-ins in stubs/bin, cmd.exe found on the PATH
	 *  the test JVM starts with (that folder first, as in the README's start line). */
	@Test
	void acquiresTheDevicesTheDeviceManagerLists() throws Exception {
		Files.createDirectories(dir.resolve("bin"));
		Files.createSymbolicLink(dir.resolve("bin/getsm.bat"), Paths.get("stubs/bin/getsm.bat").toAbsolutePath());
		Files.write(dir.resolve("config/machinedict.csv"), Arrays.asList("1.3.6.1.4.1.99999.1.1,Model-A", "1.3.6.1.4.1.99999.1.2,Model-B"));
		Path devices = dir.resolve("bin/getsm-devices.csv");
		Files.write(devices, new byte[0]);
		edt(() -> { frame.getDeviceButton.doClick(); return null; });
		assertEquals(0, edt(() -> frame.tableModelEasyTaskRegist.getRowCount()));

		Files.write(devices, Arrays.asList("1.3.6.1.4.1.99999.1.1,127.0.0.11", "1.3.6.1.4.1.99999.1.2,127.0.0.12,::12",
				"1.3.6.1.4.1.99999.1.9,127.0.0.13"));
		edt(() -> { frame.getDeviceButton.doClick(); return null; });
		assertEquals(Arrays.asList("127.0.0.11 Model-A", "127.0.0.12 Model-B", "127.0.0.13 "), edt(() -> {
			List<String> rows = new ArrayList<String>();
			for (int r = 0; r < frame.tableModelEasyTaskRegist.getRowCount(); r++) {
				rows.add(frame.tableModelEasyTaskRegist.getValueAt(r, 1) + " " + frame.tableModelEasyTaskRegist.getValueAt(r, 2));
			}
			return rows;
		}));
	}

	@Test
	void registersTickedRowsUpToThePerTaskLimitAndRefusesATakenName() throws Exception {
		DbmsTestSupport.use("Mysql");
		String task = "easytask_frame_test";
		DBAccessManager db = DBAccessManager.getInstance();
		if (db.getTaskNameList().contains(task)) {
			db.dropTaskTable(task);
		}
		try {
			edt(() -> {
				frame.tableModelEasyTaskRegist.addRow("10.0.0.1", "core-1");
				frame.tableModelEasyTaskRegist.addRow("10.0.0.2", "core-2");
				frame.tableModelEasyTaskRegist.addRow("10.0.0.3", "core-3");
				return null;
			});
			register(task);
			assertTrue(answer(JOptionPane.YES_OPTION).length() > 0); // three rows, limit two: go on
			answer(JOptionPane.OK_OPTION);                             // added
			List<String> stored = new ArrayList<String>();
			for (SACTaskObject o : db.getTaskDataList(task)) {
				stored.add(o.getIPAddress() + " " + o.getMachineName() + " " + o.getLoginDefineName());
			}
			assertEquals(Arrays.asList("10.0.0.1 core-1 Default", "10.0.0.2 core-2 Default"), stored);

			register(task);
			answer(JOptionPane.YES_OPTION);
			String refused = answer(JOptionPane.OK_OPTION);
			assertTrue(refused.contains(task), refused);                 // already defined
			assertEquals(2, db.getTaskDataList(task).size());
		} finally {
			if (db.getTaskNameList().contains(task)) {
				db.dropTaskTable(task);
				db.deleteCSVData(task);
			}
		}
	}
}
