/*
 * Drives the config file screens end to end: a CSV file and a format file go through the create
 * dialog into the DB and an output folder, the edit dialog finds one config and saves it through a
 * file chooser, and clearing the controller's data empties the table. A second test builds one
 * config straight from a ConfigFileFormat, with no window or DB. Dialogs are opened with
 * invokeLater and then found by polling Window.getWindows. Their private widgets are reached by
 * reflection and changed on the event thread. Each wait polls every 50 ms for a fixed number of
 * tries.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.common.SACConfigFileSettingData;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.xmlaccess.DeviceGroupXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/** Configs from a CSV template with an MD5 item, browsed, searched, saved to a file, DB cleared. */
class ConfigFileTest {
	/**
	 * Expected texts join lines with the platform separator while the format file uses \n: for the
	 * row hostA,pwA the first file must read hostname hostA, LS, then password and the MD5 hex of
	 * pwA, then LS.
	 */
	private static final String LS = System.lineSeparator();

	/**
	 * A fresh folder for each test, used as SAC_HOME, so config, log and output files start empty.
	 */
	@TempDir
	Path home;

	/**
	 * Clears SAC_HOME and disposes every window left open, so that a later test's waitFor cannot
	 * pick up a dialog from this one.
	 */
	@AfterEach
	void cleanUp() {
		System.clearProperty("SAC_HOME");
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	@Test
	void createFromCsvBrowseSaveAndClear() throws Exception {
		System.setProperty("SAC_HOME", home.toString());
		Files.createDirectories(home.resolve("config"));
		Files.createDirectories(home.resolve("log"));
		Files.copy(Path.of("sac_home/config/sac_settings.xml"), home.resolve("config/sac_settings.xml"));
		Files.copy(Path.of("sac_home/config/device_info_define.xml"), home.resolve("config/device_info_define.xml"));
		DbmsTestSupport.use("Mysql");
		Path csv = home.resolve("devices.csv");
		// The first column names each row's output file; the other header names match the %host%
		// and %secret% places in the format.
		Files.writeString(csv, "FileName,host,secret\np12-a.cfg,hostA,pwA\np12-b.cfg,hostB,pwB\n");
		Path format = home.resolve("format.txt");
		Files.writeString(format, "hostname %host%\npassword %secret%\n");
		Path out = Files.createDirectories(home.resolve("out"));

		SACXMLAccess settings = new SACXMLAccess();
		settings.readXML();
		ConfigFileController controller = new ConfigFileController();
		SACConfigFileSettingData logSettings = settings.getSACConfigFileSettingData();
		// the default log dir is fixed when its class loads, under the SAC_HOME of an earlier test
		logSettings.setLogFileDir(home.resolve("log") + File.separator);
		controller.setConfigFileSettingData(logSettings);
		// Clearing first leaves no rows from earlier runs, so the count of 2 below counts only the
		// two CSV data lines.
		controller.clearData();
		JFrame frame = new JFrame();

		MachineGroupBase devices = new DeviceGroupXMLAccess().getMachineGroupBase();
		// invokeLater rather than invokeAndWait: the call may not return while the dialog is up,
		// and the test thread must stay free to find and drive it.
		SwingUtilities.invokeLater(() -> controller.openCreateDialog(frame, devices));
		CreateDialog create = (CreateDialog) waitFor(w -> w instanceof CreateDialog && w.isShowing());
		// The CSV source, the MD5 on the secret column and the text output folder are all set
		// before jButtonDB starts the creation. All of it runs on the event thread, since these
		// are Swing widgets.
		SwingUtilities.invokeAndWait(() -> {
			field(create, "jRadioButtonCsv", AbstractButton.class).doClick();
			field(create, "jTextFieldCsv", JTextField.class).setText(csv.toString());
			field(create, "jCheckBoxCrypt", AbstractButton.class).doClick();
			field(create, "jTextFieldCryptItem", JTextField.class).setText("secret");
			field(create, "jComboBoxCryptDevice", JComboBox.class).setSelectedItem("AR300");
			field(create, "jTextFieldFormat", JTextField.class).setText(format.toString());
			field(create, "jCheckBoxText", AbstractButton.class).doClick();
			field(create, "jTextFieldDir", JTextField.class).setText(out.toString());
			field(create, "jButtonDB", AbstractButton.class).doClick();
		});
		ConfigFileAccessManager db = new ConfigFileAccessManager();
		// Up to 200 tries of 50 ms, about 10 s, until the last row's file is written and both rows
		// are in the DB.
		for (int i = 0; i < 200 && !(Files.exists(out.resolve("p12-b.cfg")) && rows(db) == 2); i++) {
			Thread.sleep(50);
		}
		assertEquals(2, rows(db));
		String a = "hostname hostA" + LS + "password " + md5("pwA") + LS;
		assertEquals(a, Files.readString(out.resolve("p12-a.cfg")));
		SwingUtilities.invokeAndWait(() -> field(create, "jButtonClose", AbstractButton.class).doClick());

		SwingUtilities.invokeLater(() -> controller.openEditDialog(frame, 100));
		EditDialog edit = (EditDialog) waitFor(w -> w instanceof EditDialog && w.isShowing());
		// The edit dialog's first table lists both saved configs.
		assertEquals(2, find(edit, JTable.class).get(0).getRowCount());
		JTextArea contents = field(edit, "jTextArea", JTextArea.class);
		SwingUtilities.invokeAndWait(() -> {
			// Typing a file name and pressing display loads that config's text into jTextArea,
			// which is read back below.
			field(edit, "jTextField", JTextField.class).setText("p12-b.cfg");
			field(edit, "jButtonDisplay", AbstractButton.class).doClick();
		});
		assertTrue(contents.getText().contains("hostname hostB"), contents.getText());
		// invokeLater because the save chooser is modal: clicking on the event thread and waiting
		// there would block until the chooser closed.
		SwingUtilities.invokeLater(() -> field(edit, "jButtonOutputText", AbstractButton.class).doClick());
		// The chooser sits inside a JDialog, so its window is found by the JFileChooser it holds.
		Window chooserWindow = waitFor(w -> w instanceof JDialog && w.isShowing() && !find(w, JFileChooser.class).isEmpty());
		JFileChooser chooser = find(chooserWindow, JFileChooser.class).get(0);
		File saved = home.resolve("saved.cfg").toFile();
		// Setting the file and then approving acts as picking saved.cfg and pressing the save
		// button.
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(saved);
			chooser.approveSelection();
		});
		for (int i = 0; i < 100 && !saved.exists(); i++) {
			Thread.sleep(50);
		}
		assertEquals("hostname hostB" + LS + "password " + md5("pwB") + LS, Files.readString(saved.toPath()));
		SwingUtilities.invokeAndWait(() -> field(edit, "jButtonClose", AbstractButton.class).doClick());

		// the clear drops the table: the next creation starts from an empty one
		controller.clearData();
		// The table is made again so that getRowCount has a table to count; the 0 shows that no
		// row came back.
		db.connect();
		db.createTable();
		db.disconnect();
		assertEquals(0, rows(db));
	}

	@Test
	void valuesWithDollarAndBackslashGoInAsTyped() throws Exception {
		// Only the device definitions are copied, because this test opens no window or DB.
		System.setProperty("SAC_HOME", home.toString());
		Files.createDirectories(home.resolve("config"));
		Files.copy(Path.of("sac_home/config/device_info_define.xml"), home.resolve("config/device_info_define.xml"));
		Path format = home.resolve("format.txt");
		Files.writeString(format, "hostname %host%\npassword %secret%\n");
		CreateSettingData data = new CreateSettingData();
		data.setCrypt(true);
		data.setCryptItem(List.of("secret"));
		data.setCryptDevice("AR300");
		data.setFormatFilename(format.toString());
		ConfigFileFormat config = new ConfigFileFormat(data, new DeviceGroupXMLAccess().getMachineGroupBase(),
				List.of("FileName", "host", "secret"));
		// $ and \ have a meaning in a java.util.regex replacement string, yet the values must
		// still come out as typed, and the MD5 is taken of the raw text pw\1.
		assertEquals("hostname r$1" + LS + "password " + md5("pw\\1") + LS,
				config.createConfigFile(List.of("a.cfg", "r$1", "pw\\1"), 1));
	}

	/**
	 * Opens a connection for one count and closes it in finally, so a failed count does not leave
	 * the connection open.
	 */
	private static long rows(ConfigFileAccessManager db) throws Exception {
		db.connect();
		try {
			return db.getRowCount();
		} finally {
			db.disconnect();
		}
	}

	private static String md5(String s) throws Exception {
		// Signum 1 keeps the digest positive and %032x pads it to 32 hex digits: for a digest
		// whose first byte is 0x0a, the plain hex of the number has only 31 digits, and the
		// padding adds the leading 0.
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
	}

	/**
	 * Reads a private field of the object's own class; getDeclaredField does not look in
	 * superclasses, and a missing name fails the test with an AssertionError.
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
	 * Walks the whole component tree depth first, adding a match before the matches inside it, so
	 * get(0) is the first one in that walk.
	 */
	private static <T> List<T> find(Container root, Class<T> type) {
		List<T> out = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				out.add(type.cast(c));
			}
			if (c instanceof Container) {
				out.addAll(find((Container) c, type));
			}
		}
		return out;
	}

	/**
	 * Checks every window up to 200 times, 50 ms apart, and returns the first match; after about
	 * 10 s the test fails.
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
