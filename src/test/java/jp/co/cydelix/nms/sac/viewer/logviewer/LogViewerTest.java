/*
 * Tests the log viewer in three ways. The first puts three log rows into the DB and starts the
 * viewer frame on its own thread. It sets a filter by task, IP and a term around now through the
 * display config and calendar dialogs. It then checks the one row left in the table, its detail,
 * its CSV, HTML and XML exports, and a saved protocol setting. The other tests build a Table from
 * in-memory rows to check IP sorting, and write an HTML export to check its charset. Windows and
 * panels are found by simple class name, their private widgets by reflection, and every wait polls
 * every 50 ms.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.logdata.DisplayConfig;
import jp.co.cydelix.nms.sac.logdata.ExportConfig;
import jp.co.cydelix.nms.sac.logdata.SACLogViewerDataObject;
import jp.co.cydelix.nms.sac.logdata.SACTelnetEngineLogObject;
import jp.co.cydelix.nms.sac.viewer.logviewer.table.ExportHTML;
import jp.co.cydelix.nms.sac.viewer.logviewer.table.Table;

/** Filter the log rows by task, IP and dates, see the detail, export, change display and protocol settings. */
class LogViewerTest {

	/**
	 * The temporary folder used as SAC_HOME and for the exported files.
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
	void filterDetailExportAndSettings() throws Exception {
		// logviewer.xml and sac_settings.xml are copied so the viewer loads its filter and
		// protocol settings from here and later saves them here.
		System.setProperty("SAC_HOME", home.toString());
		Files.createDirectories(home.resolve("config"));
		for (String f : new String[] {"logviewer.xml", "sac_settings.xml"}) {
			Files.copy(Path.of("sac_home/config", f), home.resolve("config").resolve(f));
		}
		DbmsTestSupport.use("Mysql");
		// nanoTime gives a task name no earlier run has used, so only this run's rows can match.
		// Of the three rows, .71 fails the IP filter and the task+x row fails the task filter,
		// which leaves exactly one.
		String task = "p12lv" + System.nanoTime();
		insert(task, "127.0.0.71", "log of .71");
		insert(task, "127.0.0.72", "log of .72");
		insert(task + "x", "127.0.0.72", "other task");

		// The viewer runs on its own thread, and its frame is matched by simple class name.
		new Thread(new SACLogViewer()).start();
		Window frame = waitFor(w -> w.getClass().getSimpleName().equals("SACLogViewerFrame") && w.isShowing());

		// View > Display config: task, IP and a term from an hour ago to an hour ahead
		menu(frame, "jMenuViewDisplayConfig");
		Window display = waitFor(w -> w.getClass().getSimpleName().equals("DisplayConfigDialog") && w.isShowing());
		SwingUtilities.invokeAndWait(() -> find(display, JTabbedPane.class).get(0).setSelectedIndex(1));
		// PanelFilter is kept as an Object, since its widgets are read by name through field.
		Object filter = find(display, Component.class).stream()
				.filter(c -> c.getClass().getSimpleName().equals("PanelFilter")).findFirst().get();
		SwingUtilities.invokeAndWait(() -> {
			// check sets each box to the wanted state whatever logviewer.xml left it as, so that
			// only task, IP and term filter the rows.
			check(filter, "jCheckBoxAllDisplay", false);
			check(filter, "jCheckBoxTaskname", true);
			field(filter, "jComboBoxTaskname", JComboBox.class).setSelectedItem(task);
			check(filter, "jCheckBoxIpAddress", true);
			field(filter, "jTextFieldIpAddress", JTextField.class).setText("127.0.0.72");
			check(filter, "jCheckBoxMachinename", false);
			check(filter, "jCheckBoxUsername", false);
			check(filter, "jCheckBoxResult", false);
			check(filter, "jCheckBoxTerm", true);
		});
		// pickDate sets each end of the term through its own calendar dialog and waits for that
		// dialog to close before the next one opens.
		pickDate(filter, "jButtonStartConf", -1);
		pickDate(filter, "jButtonEndConf", 1);
		// invokeLater keeps the click off the test thread; the table is then polled until it shows
		// one row.
		SwingUtilities.invokeLater(() -> field(display, "jButtonOK", AbstractButton.class).doClick());
		for (int i = 0; i < 200 && table(frame).getRowCount() != 1; i++) {
			Thread.sleep(50);
		}
		// On failure the message shows the term saved in logviewer.xml: replaceAll with (?s) keeps
		// only the text between the term tags.
		assertEquals(1, table(frame).getRowCount(), Files.readString(home.resolve("config/logviewer.xml"), StandardCharsets.ISO_8859_1).replaceAll("(?s).*<term>(.*)</term>.*", "$1"));
		JTable table = table(frame);
		assertTrue(rowText(table, 0).contains("127.0.0.72") && rowText(table, 0).contains(task), rowText(table, 0));
		// The filter is saved to logviewer.xml with the task name in it.
		assertTrue(Files.readString(home.resolve("config/logviewer.xml"), StandardCharsets.ISO_8859_1).contains(task));

		// View > Detail
		SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(0, 0));
		// Row 0, the only one, is selected just before, and the detail shown must be that row's
		// telnet log.
		menu(frame, "jMenuViewDetail");
		Window detail = waitFor(w -> w.getClass().getSimpleName().equals("DetailLogDialog") && w.isShowing());
		JTextArea text = field(detail, "jTextArea", JTextArea.class);
		// Up to 100 tries, about 5 s, for the detail text to be filled in.
		for (int i = 0; i < 100 && !text.getText().contains("log of .72"); i++) {
			Thread.sleep(50);
		}
		assertTrue(text.getText().contains("log of .72"), text.getText());
		SwingUtilities.invokeAndWait(() -> field(detail, "jButtonOK", AbstractButton.class).doClick());

		// File > Export as CSV, HTML and XML
		String[][] kinds = {{"jRadioButtonCSV", "rows.csv"}, {"jRadioButtonHTML", "rows.html"}, {"jRadioButtonXML", "rows.xml"}};
		for (String[] kind : kinds) {
			menu(frame, "jMenuFileExport");
			Window export = waitFor(w -> w.getClass().getSimpleName().equals("ExportDialog") && w.isShowing());
			Path file = home.resolve(kind[1]);
			SwingUtilities.invokeAndWait(() -> {
				field(export, kind[0], AbstractButton.class).doClick();
				field(export, "jTextFieldPath", JTextField.class).setText(file.toString());
			});
			SwingUtilities.invokeLater(() -> field(export, "jButtonOK", AbstractButton.class).doClick());
			// The file can appear before it is fully written, so once it shows up the test waits
			// 200 ms more before reading it.
			for (int i = 0; i < 100 && !Files.exists(file); i++) {
				Thread.sleep(50);
			}
			Thread.sleep(200);
			String written = Files.readString(file, StandardCharsets.UTF_8);
			// Each format holds the filtered .72 row and not the .71 row that the filter left out.
			assertTrue(written.contains("127.0.0.72") && !written.contains("127.0.0.71"), written);
			// Waiting for the dialog to close keeps the next waitFor from returning this same
			// ExportDialog.
			waitGone(export);
		}
		assertTrue(Files.readString(home.resolve("rows.html")).toLowerCase().contains("<table"));
		assertTrue(Files.readString(home.resolve("rows.xml")).startsWith("<?xml"));

		// Properties > Protocol setting: the ping count is saved to sac_settings.xml
		menu(frame, "jMenuItemProtocol");
		Window protocol = waitFor(w -> w.getClass().getSimpleName().equals("ProtocolDialog") && w.isShowing());
		Object ping = find(protocol, Component.class).stream()
				.filter(c -> c.getClass().getSimpleName().equals("PanelPing")).findFirst().get();
		// The send count is set to 7 on the PanelPing found inside the protocol dialog.
		SwingUtilities.invokeAndWait(() -> field(ping, "jSpinnerSendTime", JSpinner.class).setValue(7));
		SwingUtilities.invokeLater(() -> field(protocol, "jButtonOK", AbstractButton.class).doClick());
		// Once the dialog has closed, sac_settings.xml must hold the new count.
		waitGone(protocol);
		assertTrue(Files.readString(home.resolve("config/sac_settings.xml"), StandardCharsets.ISO_8859_1)
				.contains("<ping_send_number>7</ping_send_number>"));
	}

	/** Sorting the IP column of a log that holds an IPv6 device among IPv4 ones keeps the IPv4 rows in order. */
	@Test
	void sortsIpColumnWithV6RowAmongV4Rows() throws Exception {
		System.setProperty("SAC_HOME", home.toString());
		List<SACLogViewerDataObject> rows = new ArrayList<>();
		for (String ip : new String[] {"10.0.0.2", "fe80::1", "10.0.0.1"}) {
			SACLogViewerDataObject row = new SACLogViewerDataObject();
			row.setTimeStamp(1000L * rows.size());
			row.setIPAddress(ip);
			rows.add(row);
		}
		// A default DisplayConfig supplies the item flags that the table shows.
		DisplayConfig conf = new DisplayConfig();
		List<Object> ips = new ArrayList<>();
		// Built and sorted on the event thread, since Table makes Swing components.
		SwingUtilities.invokeAndWait(() -> {
			Table t = new Table(conf, new ExportConfig());
			t.setTableData(rows, conf.getItemFlag(), SACLogViewerConstants.START);
			JTable table = find(t.getFrame(), JTable.class).get(0);
			// The first toggle sorts model column 2, the IP column read below, in ascending order.
			table.getRowSorter().toggleSortOrder(2);
			for (int r = 0; r < table.getRowCount(); r++) {
				// convertRowIndexToModel maps each view row back to the model, so ips lists the
				// IPs in sorted view order.
				ips.add(table.getModel().getValueAt(table.convertRowIndexToModel(r), 2));
			}
		});
		assertTrue(ips.indexOf("10.0.0.1") < ips.indexOf("10.0.0.2"), ips.toString());
	}

	/** An HTML export is written in the charset its page declares, whatever the machine's default. */
	@Test
	void htmlExportIsWrittenInTheCharsetItDeclares() throws Exception {
		// No window or DB here: the export is built and written directly.
		ExportHTML html = new ExportHTML();
		Path file = home.resolve("rows.html");
		html.setFilename(file.toString());
		html.setHeader(List.of("タスク名"));
		html.setData(List.of(List.of("設定ログ")));
		html.createContents();
		html.write();
		// The bytes are decoded as Shift_JIS, and the Japanese text survives only if the file was
		// written in that charset, matching the charset= it declares.
		String written = new String(Files.readAllBytes(file), "Shift_JIS");
		assertTrue(written.contains("charset=Shift_JIS") && written.contains("タスク名") && written.contains("設定ログ"), written);
	}

	/** Opens the date picker from the filter, sets the day the given hours from now and applies it. */
	private static void pickDate(Object filter, String button, int hours) throws Exception {
		// invokeLater because the click opens the chooser, which the test then finds by simple
		// class name.
		SwingUtilities.invokeLater(() -> field(filter, button, AbstractButton.class).doClick());
		Window chooser = waitFor(w -> w.getClass().getSimpleName().equals("CalendarChooser") && w.isShowing());
		// The date is now plus the given hours: -1 for the start and 1 for the end.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.HOUR_OF_DAY, hours);
		SwingUtilities.invokeAndWait(() -> {
			// The dateChooser widget is read as an Object and its setValue(Calendar) is called by
			// reflection, so its class need not be known here.
			Object dateTime = field(chooser, "dateChooser", Object.class);
			try {
				java.lang.reflect.Method set = dateTime.getClass().getMethod("setValue", Calendar.class);
				set.setAccessible(true);
				set.invoke(dateTime, cal);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
		// The Apply button is found by its text from the display Res bundle, in whatever language
		// that bundle gives.
		String apply = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.display.Res").getString("Menu.Apply");
		SwingUtilities.invokeLater(() -> find((Container) chooser, AbstractButton.class).stream()
				.filter(b -> apply.equals(b.getText())).findFirst().get().doClick());
		// Waits for the chooser to close so that the next pickDate finds a new one.
		waitGone(chooser);
	}

	/**
	 * Clicks only when the state differs, so the box ends as wanted and its listeners run as on a
	 * user click.
	 */
	private static void check(Object panel, String name, boolean on) {
		AbstractButton b = field(panel, name, AbstractButton.class);
		if (b.isSelected() != on) {
			b.doClick();
		}
	}

	/**
	 * Writes one row straight to the DB through LogAccessManager. Message, user and machine name
	 * are fixed, while task, IP and telnet log vary.
	 */
	private static void insert(String task, String ip, String telnetLog) throws Exception {
		SACTelnetEngineLogObject row = new SACTelnetEngineLogObject();
		row.setTaskName(task);
		row.setIPAddress(ip);
		row.setMessage("done");
		row.setUserName("p12");
		row.setMachineName("AR300");
		row.setTelnetLog(telnetLog);
		LogAccessManager.insert(row);
	}

	/** The table the frame shows now: a new one is put in on each load, and none stands between the two. */
	private static JTable table(Window frame) throws Exception {
		for (int i = 0; i < 100; i++) {
			List<JTable> tables = find(frame, JTable.class);
			if (!tables.isEmpty()) {
				return tables.get(0);
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the frame shows no table");
	}

	/**
	 * Joins the view value of every column with spaces, so one contains check covers IP and task
	 * wherever their columns are.
	 */
	private static String rowText(JTable table, int row) {
		StringBuilder sb = new StringBuilder();
		for (int c = 0; c < table.getColumnCount(); c++) {
			sb.append(table.getValueAt(row, c)).append(' ');
		}
		return sb.toString();
	}

	/**
	 * invokeLater so that a modal dialog opened by the menu item does not block the test thread.
	 */
	private static void menu(Window frame, String name) {
		SwingUtilities.invokeLater(() -> field(frame, name, AbstractButton.class).doClick());
	}

	/**
	 * Reflection on the object's own declared fields; a wrong name fails the test.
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
	 * Walks depth first, adding a container before the components it holds.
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
	 * Up to 200 polls 50 ms apart, about 10 s, before the test fails.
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

	/**
	 * Returns once the window is hidden or after about 10 s, and fails in neither case.
	 */
	private static void waitGone(Window w) throws Exception {
		for (int i = 0; i < 200 && w.isShowing(); i++) {
			Thread.sleep(50);
		}
	}
}
