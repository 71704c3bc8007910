/*
 * Starts the HTTP and TFTP transfer servers from the project's sac_home, then checks that the
 * alive flag is saved and a file is served over HTTP. Two further tests drive the server settings
 * window against copies of the shipped settings files in a temporary SAC_HOME. The server test
 * uses sac_home itself and restores sacserver.xml afterwards. Swing work runs on the event thread,
 * while OK is clicked from a separate thread because a refused value opens a modal message.
 */
package jp.co.cydelix.nms.sac.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.xmlaccess.HTTPXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACTransferServerXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.TFTPXMLAccess;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The transfer-server manager starts and stops both servers; the settings window saves them. */
class TransferServersTest {

    @TempDir
    Path tmp;

    @AfterEach
    void forgetHome() {
        System.clearProperty("SAC_HOME");
    }

    @Test
    void startRecordsAliveServesHttpAndShutsDown() throws Exception {
        // The shipped sac_home in the working directory is used; its sacserver.xml is saved first
        // because setting the alive flag writes to it.
        System.setProperty("SAC_HOME", Paths.get("sac_home").toAbsolutePath().toString());
        Path serverXml = Paths.get("sac_home/config/sacserver.xml");
        byte[] shipped = Files.readAllBytes(serverXml);
        // The probe goes into the webapp root so the HTTP server can serve it at /p24-probe.txt.
        Path probe = Paths.get("sac_home/server/tomcat/webapps/ROOT/p24-probe.txt");
        Files.writeString(probe, "probe");
        try {
            assertTrue(SACTransferServerManager.startHTTPServer());
            assertTrue(SACTransferServerManager.startTFTPServer());
            SACTransferServerManager.setAliveFlag(true);
            SACTransferServerXMLAccess flags = new SACTransferServerXMLAccess();
            flags.readXML();
            // A fresh reader shows the flag reached the file rather than only memory.
            assertTrue(flags.readServerData().getAliveSACServer());
            // Fetched from the local HTTP server on port 8080.
            try (InputStream in = new URL("http://127.0.0.1:8080/p24-probe.txt").openStream()) {
                assertEquals("probe", new String(in.readAllBytes()));
            }
        } finally {
            // Both servers are stopped and the shipped file and probe restored even if a check
            // fails, so later runs start from the shipped state.
            SACTransferServerManager.shutdownHTTPServer();
            SACTransferServerManager.shutdownTFTPServer();
            Files.write(serverXml, shipped);
            Files.delete(probe);
        }
    }

    @Test
    void settingWindowSavesPortsAndRootsAndRefusesAnInvalidPort() throws Exception {
        useCopyOfShippedSettings();
        Path httpRoot = Files.createDirectories(tmp.resolve("http"));
        Path tftpRoot = Files.createDirectories(tmp.resolve("tftp"));
        Path ftpRoot = Files.createDirectories(tmp.resolve("ftp"));

        SACServerSettingFrame[] frame = new SACServerSettingFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new SACServerSettingFrame());
        // all lists components in the order the window holds them, which the index-based picks
        // below rely on.
        List<JSpinner> spinners = all(frame[0], JSpinner.class);
        List<JTextField> fields = new ArrayList<>();
        for (JTextField f : all(frame[0], JTextField.class)) {
            // Each spinner's editor holds its own text field, so those are left out and fields
            // keeps only the root-folder fields.
            if (!(f.getParent() instanceof JSpinner.DefaultEditor)) {
                fields.add(f);
            }
        }
        // tabs in order HTTP, TFTP, FTP: each has a port spinner, a timeout spinner and a root folder
        SwingUtilities.invokeAndWait(() -> {
            spinners.get(0).setValue(8180);
            // 70000 is above 65535, the highest port number, so OK must be refused.
            spinners.get(2).setValue(70000);
            fields.get(0).setText(httpRoot.toString());
            fields.get(1).setText(tftpRoot.toString());
            fields.get(2).setText(ftpRoot.toString());
        });
        assertEquals(frame[0].res.getString("SACServer.Error.InvalidPort"), clickOkAndTakeMessage(frame[0]));
        // The window stays open after the refusal.
        assertTrue(frame[0].isDisplayable());

        // With a valid TFTP port, OK saves and closes the window.
        SwingUtilities.invokeAndWait(() -> spinners.get(2).setValue(1069));
        SwingUtilities.invokeAndWait(() -> frame[0].jButton1.doClick());
        assertFalse(frame[0].isDisplayable());
        TFTPXMLAccess tftp = new TFTPXMLAccess();
        tftp.readXML();
        assertEquals(1069, tftp.getTFTPServerData().getPort());
        assertEquals(tftpRoot.toString(), tftp.getTFTPServerData().getRootDir());
        // Saving creates a ROOT folder under the new TFTP root.
        assertTrue(Files.isDirectory(tftpRoot.resolve("ROOT")));
        HTTPXMLAccess http = new HTTPXMLAccess();
        http.readXML();
        // The HTTP port is stored as text on the first connector.
        assertEquals("8180", http.getHTTPServerData().getConnectorData().get(0).getPort());
        assertEquals(httpRoot.toString(), http.getHTTPServerData().getHostAppbase());
        SACTransferServerXMLAccess roots = new SACTransferServerXMLAccess();
        roots.readXML();
        // The FTP root is read back through the transfer-server settings reader.
        assertEquals(ftpRoot.toString(), roots.readServerData().getFtpRootDirPath());
    }

    @Test
    void okOnTheShippedSettingsSavesAChangedTftpTimeout() throws Exception {
        useCopyOfShippedSettings();
        SACServerSettingFrame[] frame = new SACServerSettingFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new SACServerSettingFrame());
        // tabs in order HTTP, TFTP, FTP, each with a port and a timeout spinner: the fourth is the TFTP timeout
        SwingUtilities.invokeAndWait(() -> all(frame[0], JSpinner.class).get(3).setValue(30000));
        // off the event thread: a refusal shows a modal message and leaves the window open
        Thread click = new Thread(() -> frame[0].jButton1.doClick());
        // A daemon thread joined with a 10-second limit: if a modal message appears and nobody
        // closes it, the test neither hangs nor keeps the JVM alive, and the window still showing
        // fails the check.
        click.setDaemon(true);
        click.start();
        click.join(10000);
        assertFalse(frame[0].isDisplayable());
        TFTPXMLAccess tftp = new TFTPXMLAccess();
        tftp.readXML();
        assertEquals(30000, tftp.getTFTPServerData().getConnectionTimeout());
    }

    /** Points SAC_HOME at a copy of the shipped settings files the settings window reads and writes. */
    private void useCopyOfShippedSettings() throws IOException {
        // Five files are copied: both settings files and the three servers' own configs.
        Path home = tmp.resolve("home");
        Path shipped = Paths.get("sac_home");
        for (String f : List.of("config/sacserver.xml", "config/sac_settings.xml", "server/tomcat/conf/server.xml",
                "server/swimtftp/config/stftpconf.xml", "server/swimftp/config/sacftpconf.xml")) {
            Files.createDirectories(home.resolve(f).getParent());
            Files.copy(shipped.resolve(f), home.resolve(f));
        }
        // SAC_HOME is set only after every copy is in place.
        System.setProperty("SAC_HOME", home.toString());
    }

    /** Clicks OK off the event thread, so the modal error dialog can be read and closed here. */
    private static String clickOkAndTakeMessage(SACServerSettingFrame frame) throws Exception {
        // doClick runs the OK handler on this thread; when it opens a modal dialog, the thread
        // waits there until the dialog is disposed below.
        Thread click = new Thread(() -> frame.jButton1.doClick());
        click.start();
        // Up to 100 checks 100 ms apart for a showing dialog; its first JOptionPane holds the
        // message.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    String message = String.valueOf(all(w, JOptionPane.class).get(0).getMessage());
                    // Disposing the dialog releases the waiting click thread, which is then
                    // joined.
                    SwingUtilities.invokeAndWait(w::dispose);
                    click.join(5000);
                    return message;
                }
            }
            Thread.sleep(100);
        }
        // No dialog appeared within about 10 seconds.
        throw new IOException("no message shown");
    }

    /**
     * Depth-first: each component is listed before those inside it, and siblings keep the order
     * getComponents gives.
     */
    private static <T> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }
}
