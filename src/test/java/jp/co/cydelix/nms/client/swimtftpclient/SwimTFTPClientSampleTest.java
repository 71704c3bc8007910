/*
 * Checks end to end that the TFTP client sample window downloads a file. The test writes a server
 * configuration and a file under a temporary directory, starts SwimTFTPServer with -start in a
 * separate JVM and waits for its ready line. It then drives the window's fields and Execute button
 * on the event dispatch thread and checks the downloaded bytes and the result label. The server is
 * stopped by a second JVM run with -shutdown, inside a finally block so it does not outlive a
 * failing test.
 */
package jp.co.cydelix.nms.client.swimtftpclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.server.swimtftpserver.SwimTFTPServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The TFTP client sample window gets a file from the running TFTP server (port 69 on this machine). */
class SwimTFTPClientSampleTest {

    @TempDir
    Path dir;

    @Test
    void windowGetsAFileFromTheTftpServer() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.createDirectories(dir.resolve("ROOT"));
        // rootdir is the temporary directory, and the port is fixed at 69; the served file is
        // written under its ROOT subdirectory next.
        Files.writeString(dir.resolve("config/stftpconf.xml"), "<?xml version=\"1.0\"?><server><rootdir>"
                + dir + "</rootdir><port>69</port><connection_timeout>5</connection_timeout></server>");
        Files.writeString(dir.resolve("ROOT/boot.cfg"), "hostname p24\n");
        waitUntilPort69IsFree();
        Process server = java("-start");
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            String line;
            // Reads the merged stdout and stderr until the ready line appears. readLine returns
            // null if the process exits first, which the assertion below catches.
            while ((line = out.readLine()) != null && !line.contains("Waiting for requests.")) {
            }
            assertTrue(line != null);

            // A one-element array lets the lambda hand the frame back out, since a captured local
            // must be effectively final.
            SwimTFTPClientSampleFrame[] frame = new SwimTFTPClientSampleFrame[1];
            Path local = dir.resolve("got.cfg");
            SwingUtilities.invokeAndWait(() -> {
                frame[0] = new SwimTFTPClientSampleFrame();
                frame[0].txtfSrcFileName.setText("boot.cfg");
                // setText fires no key events, so the key handler is called directly to let the
                // window react to the new source name.
                frame[0].txtfSrcFileName_keyReleased(null);
                frame[0].sample.txtfHost.setText("127.0.0.1");
                frame[0].sample.txtfLocalFile.setText(local.toString());
                // The assertions right after invokeAndWait rely on the download being complete
                // when the click's action returns.
                frame[0].sample.btnExecute.doClick();
            });
            assertEquals("hostname p24\n", Files.readString(local));
            // 13 bytes is the length of "hostname p24\n": 12 characters plus the newline.
            assertTrue(frame[0].sample.lblResult.getText().contains("got.cfg (13 bytes)"));
            SwingUtilities.invokeAndWait(frame[0]::dispose);
        } finally {
            java("-shutdown").waitFor(30, TimeUnit.SECONDS);
        }
        // Once the shutdown request has been sent, the -start process must exit within 30 seconds.
        assertTrue(server.waitFor(30, TimeUnit.SECONDS));
    }

    /** A TFTP server stopped just before may still hold the port for a second. */
    private static void waitUntilPort69IsFree() throws Exception {
        // Up to 50 tries 200 ms apart gives about 10 seconds. If the port never frees, the method
        // returns without error and the server start fails later.
        for (int i = 0; i < 50; i++) {
            try (DatagramSocket probe = new DatagramSocket(69)) {
                return;
            } catch (SocketException busy) {
                Thread.sleep(200);
            }
        }
    }

    private Process java(String arg) throws Exception {
        // Uses the same Java runtime and class path as the test, so the child JVM loads this
        // build's server classes.
        String javaBin = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The STFTP property and the working directory both point at the temporary directory.
        // SAC_HOME is sac_home resolved against the test's own working directory.
        return new ProcessBuilder(javaBin, "-DSTFTP=" + dir, "-DSAC_HOME=" + new File("sac_home").getAbsolutePath(),
                "-cp", System.getProperty("java.class.path"), SwimTFTPServer.class.getName(), arg)
                .directory(dir.toFile()).redirectErrorStream(true).start();
    }
}
