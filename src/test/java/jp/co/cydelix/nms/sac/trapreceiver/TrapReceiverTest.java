/*
 * Drives the trap receiver setup dialog through Swing and then the receiver itself. The first test
 * stores one task in a MySQL task table, sets up forwarding to two local UDP peers in the dialog,
 * and reads the saved config back. It then starts TrapReceiver on a daemon thread, sends a v1 trap
 * and a v2c trap, and checks the forwarded bytes, the syslog text, the task IP update and the
 * recorded rows. The second test presses OK while a port cell is still being edited and checks the
 * duplicate-IP refusal and the saved ports. Helpers build BER-encoded trap packets, find Swing
 * components and wait for windows.
 */
package jp.co.cydelix.nms.sac.trapreceiver;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.common.TransmitIpConfig;
import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;
import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.TrapAccessManager;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;
import jp.co.cydelix.nms.sac.trapreceivergui.TrapReceiverGUIController;
import jp.co.cydelix.nms.sac.xmlaccess.TRXMLAccess;

/** Set the receiver up in its dialog, start it, send it a v1 and a v2c trap. */
class TrapReceiverTest {
	/**
	 * Button labels and message texts are looked up in this bundle, so clicks and checks follow
	 * the GUI's own wording.
	 */
	private static final ResourceBundle GUI = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.trapreceivergui.Res");
	/**
	 * The task table name, created at the start of the first test and dropped at its end.
	 */
	private static final String TASK = "p12trap";

	@TempDir
	Path home;

	@AfterEach
	void cleanUp() {
		System.clearProperty("SAC_HOME");
		// Disposing every window, including the hidden owner frames, keeps a later waitFor from
		// matching a window left over from this test.
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	@Test
	void dialogSetsUpReceiverThatRecordsForwardsAndUpdatesTaskIps() throws Exception {
		System.setProperty("SAC_HOME", home.toString());
		Files.createDirectories(home.resolve("config"));
		// The path is relative to the working directory the tests run in.
		Files.copy(Path.of("sac_home/config/sac_trap.xml"), home.resolve("config/sac_trap.xml"));
		DbmsTestSupport.use("Mysql");
		DBAccessManager db = DBAccessManager.getInstance();
		// A table left behind by an interrupted run is dropped before the new one is created.
		if (db.getTaskNameList().contains(TASK)) {
			db.dropTaskTable(TASK);
		}
		db.createTaskTable(TASK);
		SACTaskObjectList list = new SACTaskObjectList(TASK);
		list.addTaskObjectToList(task("127.0.0.31", "p12comm"));
		db.addAllTaskData(list);

		try (DatagramSocket trapPeer = new DatagramSocket(0, InetAddress.getLoopbackAddress());
				DatagramSocket syslogPeer = new DatagramSocket(0, InetAddress.getLoopbackAddress());
				DatagramSocket free = new DatagramSocket(0)) {
			// The unbound socket only picks a free port number. It is closed so the receiver can
			// bind that port; the second close by try-with-resources has no effect.
			int receivePort = free.getLocalPort();
			free.close();
			setUpInDialog(receivePort, trapPeer.getLocalPort(), syslogPeer.getLocalPort());

			TrapReceiverConfig saved = new TRXMLAccess().readTrapReceiverConfig();
			assertEquals(receivePort, saved.getReceivePort());
			assertTrue(saved.isLogRecord() && saved.isUpdateIpList());
			TransmitIpConfig peer = saved.getIpList().get("127.0.0.1");
			assertEquals(trapPeer.getLocalPort(), peer.getTrapSendPort());
			assertTrue(peer.isTransmitTrap() && peer.isTransmitSyslog());

			// Rounded down to the whole second, e.g. 1700000000123 ms becomes 1700000000000, so
			// receivedTime values stored without milliseconds are not earlier than start.
			long start = System.currentTimeMillis() / 1000 * 1000;
			BlockingQueue<TrapReceiverEvent> changes = new LinkedBlockingQueue<>();
			TrapReceiver tr = new TrapReceiver();
			tr.addTrapReceiverEventListener(changes::add);
			// open runs on the test thread before the receive loop starts on the daemon thread.
			tr.open();
			Thread t = new Thread(tr);
			t.setDaemon(true);
			t.start();
			trapPeer.setSoTimeout(10000);
			syslogPeer.setSoTimeout(10000);
			try {
				byte[] v1 = v1Trap("p12comm", 127, 0, 0, 32);
				send(v1, receivePort, "127.0.0.1");
				assertArrayEquals(v1, receive(trapPeer));
				String syslog = new String(receive(syslogPeer), StandardCharsets.US_ASCII);
				assertTrue(syslog.startsWith("<133>") && syslog.contains("127.0.0.32") && syslog.contains("p12comm 4 "), syslog);
				assertNotNull(changes.poll(10, TimeUnit.SECONDS), "task data changed by the trap");
				assertEquals(List.of("127.0.0.32"), db.getIPAddressList(TASK));

				byte[] v2 = v2cTrap("p12v2");
				// The v2c packet carries no agent field; the syslog line must show the UDP source
				// 127.0.0.33.
				send(v2, receivePort, "127.0.0.33");
				assertArrayEquals(v2, receive(trapPeer));
				syslog = new String(receive(syslogPeer), StandardCharsets.US_ASCII);
				assertTrue(syslog.contains("127.0.0.33") && syslog.contains("p12v2 7 "), syslog);
				// one row without destination and one per forwarding destination, for each trap;
				// the rows are written after the forwarding
				List<String> rows = trapRows(start, "127.0.0.32", "127.0.0.33");
				// Polls up to 100 times at 50 ms, about 5 s.
				for (int i = 0; i < 100 && rows.size() < 2; i++) {
					Thread.sleep(50);
					rows = trapRows(start, "127.0.0.32", "127.0.0.33");
				}
				assertEquals(List.of("127.0.0.1", "127.0.0.1"), rows);
			} finally {
				tr.close();
				db.dropTaskTable(TASK);
			}
		}
	}

	/** Drives the setup dialog as a user would; an out-of-range port is refused first. */
	private void setUpInDialog(int receivePort, int trapPort, int syslogPort) throws Exception {
		JFrame frame = new JFrame();
		TrapReceiverGUIController trc = new TrapReceiverGUIController(frame);
		SwingUtilities.invokeLater(trc::visible);
		// The setup dialog is told apart from other dialogs by containing a JTable.
		JDialog dlg = (JDialog) waitFor(w -> w instanceof JDialog && w.isShowing() && !find(w, JTable.class).isEmpty());
		JTable table = find(dlg, JTable.class).get(0);
		JSpinner spinner = find(dlg, JSpinner.class).get(0);
		boolean[] refused = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			// 65536 is one past the highest port, so the first OK must show Msg.InvalidPort.
			spinner.setValue(65536);
			editCell(table, 0, 0, "127.0.0.1");
			table.setValueAt(Boolean.TRUE, 0, 1);
			// the port editor keeps editing on a value out of range
			table.editCellAt(0, 2);
			((JTextField) table.getEditorComponent()).setText("65536");
			// stopCellEditing returns false when the editor refuses the value and stays in edit;
			// the valid port is typed into the same editor next.
			refused[0] = !table.getCellEditor().stopCellEditing();
			((JTextField) table.getEditorComponent()).setText(String.valueOf(trapPort));
			table.getCellEditor().stopCellEditing();
			table.setValueAt(Boolean.TRUE, 0, 3);
			table.editCellAt(0, 4);
			((JTextField) table.getEditorComponent()).setText(String.valueOf(syslogPort));
			table.getCellEditor().stopCellEditing();
			// Each click toggles an option; the saved config must then report both log recording
			// and IP list update as on.
			click(dlg, "Menu.UpdateIpList");
			click(dlg, "Menu.RecordDB");
		});
		assertTrue(refused[0], "port 65536 refused by the table");
		// invokeLater is used because OK opens a modal message that would block an invokeAndWait
		// until it is answered; answer() dismisses it from the test thread.
		SwingUtilities.invokeLater(() -> click(dlg, "Menu.OK"));
		assertEquals(GUI.getString("Msg.InvalidPort"), answer());
		assertTrue(dlg.isShowing());
		// A valid receive port, so the second OK saves and closes the dialog.
		SwingUtilities.invokeAndWait(() -> spinner.setValue(receivePort));
		SwingUtilities.invokeLater(() -> click(dlg, "Menu.OK"));
		// Waits up to 200 × 50 ms, about 10 s, for the dialog to close.
		for (int i = 0; i < 200 && dlg.isShowing(); i++) {
			Thread.sleep(50);
		}
		assertFalse(dlg.isShowing(), "OK closes the dialog");
	}

	/** OK pressed while a port cell is still in edit: a duplicate IP is refused, the typed ports are saved. */
	@Test
	void okWithAPortCellInEditChecksDuplicatesAndSavesThePort() throws Exception {
		System.setProperty("SAC_HOME", home.toString());
		Files.createDirectories(home.resolve("config"));
		Files.copy(Path.of("sac_home/config/sac_trap.xml"), home.resolve("config/sac_trap.xml"));
		TrapReceiverGUIController trc = new TrapReceiverGUIController(new JFrame());
		SwingUtilities.invokeLater(trc::visible);
		JDialog dlg = (JDialog) waitFor(w -> w instanceof JDialog && w.isShowing() && !find(w, JTable.class).isEmpty());
		JTable table = find(dlg, JTable.class).get(0);
		SwingUtilities.invokeAndWait(() -> {
			table.setValueAt("127.0.0.1", 0, 0);
			table.setValueAt("127.0.0.1", 1, 0);
			// Rows 0 and 1 have the same IP, and the trap port cell of row 0 is left in edit with
			// 10162 typed.
			table.editCellAt(0, 2);
			((JTextField) table.getEditorComponent()).setText("10162");
		});
		SwingUtilities.invokeLater(() -> click(dlg, "Menu.OK"));
		assertEquals(GUI.getString("Msg.SameIpAddress"), answer());
		SwingUtilities.invokeAndWait(() -> {
			// Row 1 gets a distinct IP, and the syslog port cell of row 0 is left in edit with
			// 10514.
			table.setValueAt("127.0.0.2", 1, 0);
			table.editCellAt(0, 4);
			((JTextField) table.getEditorComponent()).setText("10514");
		});
		SwingUtilities.invokeLater(() -> click(dlg, "Menu.OK"));
		for (int i = 0; i < 200 && dlg.isShowing(); i++) {
			Thread.sleep(50);
		}
		assertFalse(dlg.isShowing(), "OK closes the dialog");
		// Both ports typed into cells still in edit when OK was pressed must have been saved.
		TransmitIpConfig saved = new TRXMLAccess().readTrapReceiverConfig().getIpList().get("127.0.0.1");
		assertEquals(10162, saved.getTrapSendPort());
		assertEquals(10514, saved.getSyslogSendPort());
	}

	private static void editCell(JTable table, int row, int col, String text) {
		table.editCellAt(row, col);
		((JTextField) table.getEditorComponent()).setText(text);
		// Commits the edit at once, unlike the cells the tests leave open on purpose.
		table.getCellEditor().stopCellEditing();
	}

	private static SACTaskObject task(String ip, String community) {
		SACTaskObject t = new SACTaskObject();
		t.setTaskName(TASK);
		t.setIPAddress(ip);
		t.setOperationDefineName("Default");
		t.setFileDefineName("Default");
		t.setLogDefineName("Default");
		t.setServerDefineName("Default");
		t.setConnectDefineName("Default");
		t.setLoginDefineName("Default");
		t.setRebootDefineName("Default");
		// The community matches the one sent in the v1 trap, which the IP update of this task
		// depends on.
		t.setTrapCommunityName(community);
		t.setMachineName("p12dev");
		return t;
	}

	/** Destinations of the trap rows recorded for the given sources, oldest first. */
	private static List<String> trapRows(long since, String... sources) throws Exception {
		// The connection is opened per call and released in the finally block, so polling does not
		// hold connections open.
		Connection conn = AccessUtilities.connect(TrapAccessManager.DATABASE_NAME);
		List<String> out = new ArrayList<>();
		try (PreparedStatement ps = conn.prepareStatement(
				"SELECT sourceIpAddress, transmitIpAddress FROM trap WHERE receivedTime >= ? ORDER BY id")) {
			ps.setTimestamp(1, new java.sql.Timestamp(since));
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// Only rows from the given sources with a non-empty destination count. ORDER
					// BY id returns them in insertion order.
					if (Arrays.asList(sources).contains(rs.getString(1)) && rs.getString(2) != null
							&& !rs.getString(2).isEmpty()) {
						out.add(rs.getString(2));
					}
				}
			}
		} finally {
			AccessUtilities.disconnect(conn);
		}
		return out;
	}

	private static void send(byte[] data, int port, String from) throws Exception {
		// Binding the sending socket to from makes the receiver see that address as the packet
		// source.
		try (DatagramSocket s = new DatagramSocket(0, InetAddress.getByName(from))) {
			s.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
		}
	}

	private static byte[] receive(DatagramSocket s) throws Exception {
		// 65536 bytes holds any UDP payload, and copyOf trims the result to the received length.
		DatagramPacket p = new DatagramPacket(new byte[65536], 65536);
		s.receive(p);
		return Arrays.copyOf(p.getData(), p.getLength());
	}

	/**
	 * Writes the tag, one length byte, then the body, e.g. tlv(0x02, b(0)) gives 02 01 00. The
	 * length is a single byte, so each body must stay under 128 bytes to be a valid BER short-form
	 * length.
	 */
	private static byte[] tlv(int tag, byte[]... parts) {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (byte[] p : parts) {
			body.write(p, 0, p.length);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(tag);
		out.write(body.size());
		out.write(body.toByteArray(), 0, body.size());
		return out.toByteArray();
	}

	/**
	 * Each int is cast to a byte, so values above 127 such as 0x81 keep their low eight bits.
	 */
	private static byte[] b(int... v) {
		byte[] r = new byte[v.length];
		for (int i = 0; i < v.length; i++) {
			r[i] = (byte) v[i];
		}
		return r;
	}

	/**
	 * One variable binding shared by both traps: a sequence of an OID and the integer 3.
	 */
	private static final byte[] IFINDEX = tlv(0x30, tlv(0x06, b(0x2b, 6, 1, 2, 1, 2, 2, 1, 1, 3)), tlv(0x02, b(3)));

	/** An SNMPv1 linkDown trap from the given agent address. */
	private static byte[] v1Trap(String community, int... agent) {
		// The agent ints become the 4-byte field tagged 0x40, e.g. 127, 0, 0, 32 in the first
		// test. The version integer is 0.
		return tlv(0x30, tlv(0x02, b(0)), tlv(0x04, community.getBytes()),
				tlv(0xa4, tlv(0x06, b(0x2b, 6, 1, 4, 1, 0x81, 0x4f)), tlv(0x40, b(agent)), tlv(0x02, b(2)),
						tlv(0x02, b(0)), tlv(0x43, b(0x30, 0x39)), tlv(0x30, IFINDEX)));
	}

	/** An SNMPv2c linkDown notification. */
	private static byte[] v2cTrap(String community) {
		// The version integer is 1, and the variable bindings start with a time value and a trap
		// OID before the shared binding.
		return tlv(0x30, tlv(0x02, b(1)), tlv(0x04, community.getBytes()),
				tlv(0xa7, tlv(0x02, b(7)), tlv(0x02, b(0)), tlv(0x02, b(0)),
						tlv(0x30, tlv(0x30, tlv(0x06, b(0x2b, 6, 1, 2, 1, 1, 3, 0)), tlv(0x43, b(0x30, 0x39))),
								tlv(0x30, tlv(0x06, b(0x2b, 6, 1, 6, 3, 1, 1, 4, 1, 0)),
										tlv(0x06, b(0x2b, 6, 1, 6, 3, 1, 1, 5, 3))),
								IFINDEX)));
	}

	/**
	 * Every button whose text equals the bundle string is clicked. If none matches, nothing
	 * happens and no error is raised.
	 */
	private static void click(Container root, String key) {
		for (AbstractButton c : find(root, AbstractButton.class)) {
			if (GUI.getString(key).equals(c.getText())) {
				c.doClick();
			}
		}
	}

	/**
	 * Waits for a message dialog, reads its text, and sets OK as the pane's value to close it. It
	 * then waits up to 10 s for the dialog to hide before returning the text.
	 */
	private static String answer() throws Exception {
		Window w = waitFor(x -> x instanceof JDialog && x.isShowing() && !find(x, JOptionPane.class).isEmpty());
		JOptionPane pane = find(w, JOptionPane.class).get(0);
		String msg = String.valueOf(pane.getMessage());
		SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
		for (int i = 0; i < 200 && w.isShowing(); i++) {
			Thread.sleep(50);
		}
		return msg;
	}

	/**
	 * Depth-first over nested containers; the root itself is not tested against type.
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
	 * Checks all windows every 50 ms, up to 200 times (about 10 s), and then fails the test.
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
