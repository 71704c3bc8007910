/*
 * Opens ServerIpAddressChangerPanel in a frame over component folders built in a temporary
 * directory, with each folder named through a system property. Each case drives the panel as a
 * user would: pick an address, click the button, then answer every option dialog with its first
 * button. The first case takes the first listed address and checks that each component's config
 * file now carries it, and that a cache-clear marker appears in awc/temp. The second case types
 * the address by hand: a malformed one is refused before any file changes, and a host name is
 * written even though the re-registration is reported as failed.
 */
package jp.co.cydelix.nms.vista.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The panel in a frame, as the example opens it, over component folders made here. */
class ServerIpAddressChangerPanelTest {

    /**
     * The properties home() sets; all of them are cleared after each case, so one case's folders
     * never reach the next.
     */
    private static final String[] HOMES = {"VISTA_HOME", "AWC_HOME", "SNMP_HOME", "SDF_HOME", "CWM_DIR"};
    private static final ResourceBundle RES = Res.getBundle(Res.class.getName());
    private static final String OLD = "192.168.0.10";

    @TempDir
    Path dir;

    private JFrame frame;

    @AfterEach
    void cleanUp() throws Exception {
        for (String home : HOMES) {
            System.clearProperty(home);
        }
        // frame is only set by openPanel, so every case must open the panel before this runs.
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    /**
     * Parent folders are made first; the text is written with LF endings, so the CRLF checks below
     * show which files the panel wrote back.
     */
    private Path file(String rel, String text) throws Exception {
        Path p = dir.resolve(rel);
        Files.createDirectories(p.getParent());
        Files.writeString(p, text);
        return p;
    }

    private void home(String name, String rel) throws Exception {
        Files.createDirectories(dir.resolve(rel));
        System.setProperty(name, dir.resolve(rel).toString());
    }

    /**
     * The frame is built and shown on the event thread, and the panel is read back as the content
     * pane's first child.
     */
    private Container openPanel() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame();
            frame.add(new ServerIpAddressChangerPanel());
            frame.pack();
            frame.setVisible(true);
        });
        return (Container) frame.getContentPane().getComponent(0);
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return (T) child;
            }
        }
        throw new AssertionError(type + " not in panel");
    }

    /** Waits for the next option dialog, answers its first button (Yes / OK) and returns its message. */
    private static String answer() throws Exception {
        // Polls 200 times at 50 ms, about ten seconds, for a showing dialog whose content pane
        // starts with a JOptionPane.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    String message = String.valueOf(pane.getMessage());
                    // The value is set on the event thread while this thread waits for the dialog
                    // to close, so the next call finds the following dialog and not this one.
                    // YES_OPTION is 0, the first button, which also closes an OK-only message.
                    SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.YES_OPTION));
                    while (w.isShowing()) {
                        Thread.sleep(20);
                    }
                    return message;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog");
    }

    @Test
    void listedAddressRewritesEveryComponentFile() throws Exception {
        Path vista = file("vista/src/vista/config.json",
                "{\n  \"server\": {\n    \"port\": 3000\n  },\n  \"collector\": {\n    \"ip\": \"" + OLD + "\",\n    \"port\": 514\n  }\n}\n");
        Path core = file("cwm/config/core.json", "{\n  \"ipaddr\": \"" + OLD + "\",\n  \"port\": 443\n}\n");
        Path env = file("awc/amf_gui/.env.local", "APP_NAME=awc\nSERVER_HOST=" + OLD + "\n");
        Path php = file("awc/amf_gui/.env.local.php", "<?php return [\n  'SERVER_HOST' => '" + OLD + "',\n];\n");
        Path csv = file("snmp/NetManager/parameters.csv", "serverip," + OLD + "\nport,161\n");
        Files.createDirectories(dir.resolve("awc/temp"));
        home("VISTA_HOME", "vista");
        home("AWC_HOME", "awc");
        home("SNMP_HOME", "snmp");
        home("CWM_DIR", "cwm");

        Container panel = openPanel();
        JComboBox<?> combo = find(panel, JComboBox.class);
        // The first entry of the combo is the address that every file must end up holding.
        String ip = String.valueOf(combo.getItemAt(0));
        SwingUtilities.invokeLater(() -> find(panel, JButton.class).doClick());
        assertEquals(RES.getString("SrvIpCh.Confirm"), answer());
        // schtasks, cwm_killer.bat and rekey.bat do not exist here: the change goes on past them.
        assertEquals(RES.getString("SrvIpCh.FinForVista"), answer());

        // The collector ip is replaced in place and the port line after it is kept. The JSON files
        // keep their LF endings, while .env.local, the PHP file and the CSV come back with CRLF.
        assertTrue(Files.readString(vista).contains("    \"ip\": \"" + ip + "\",\n    \"port\": 514"));
        assertTrue(Files.readString(core).contains("  \"ipaddr\": \"" + ip + "\",\n"));
        assertTrue(Files.readString(env).contains("\r\nSERVER_HOST=" + ip + "\r\n"));
        assertTrue(Files.readString(php).contains("  'SERVER_HOST' => '" + ip + "',\r\n"));
        assertEquals("serverip," + ip + "\r\nport,161\r\n", Files.readString(csv));
        try (var s = Files.list(dir.resolve("awc/temp"))) {
            // A file named cacheclear-dirty- followed by 17 digits must appear in awc/temp.
            assertTrue(s.anyMatch(p -> p.getFileName().toString().matches("cacheclear-dirty-\\d{17}")));
        }
    }

    @Test
    void manualInputIsCheckedAndAFailedRegistrationIsReported() throws Exception {
        Path env = file("sdf/gui/.env", "APP_NAME=sdf\nAPP_URL=http://" + OLD + ":9443\n");
        home("SDF_HOME", "sdf");

        Container panel = openPanel();
        JComboBox<?> combo = find(panel, JComboBox.class);
        JTextField text = find(panel, JTextField.class);
        JButton button = find(panel, JButton.class);
        AtomicReference<Boolean> enabled = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            // Choosing the manual-input entry must enable the text field; its state is read on the
            // event thread in the same step.
            combo.setSelectedItem(RES.getString("SrvIpCh.ManualInput"));
            enabled.set(text.isEnabled());
            text.setText("1.2.3");
        });
        assertTrue(enabled.get());
        SwingUtilities.invokeLater(button::doClick);
        // "1.2.3" is refused with the invalid message, and the .env still holds the old address.
        assertEquals(RES.getString("SrvIpCh.InvalidIpOrFqdn"), answer());
        assertTrue(Files.readString(env).contains(OLD));

        SwingUtilities.invokeAndWait(() -> text.setText("sdf.example.test"));
        SwingUtilities.invokeLater(button::doClick);
        assertEquals(RES.getString("SrvIpCh.Confirm"), answer());
        // batch/register_awc.bat is missing: the panel reports the failed re-registration.
        assertEquals(RES.getString("SrvIpCh.FinErrorForSdf"), answer());
        // The SDF .env keeps its LF endings, and only the host in APP_URL changes, with port 9443
        // kept.
        assertEquals("APP_NAME=sdf\nAPP_URL=http://sdf.example.test:9443\n", Files.readString(env));
    }
}
