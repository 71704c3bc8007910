/*
 * Starts SwimTFTPServer in a child JVM with -start and talks TFTP to it over loopback UDP. A
 * generated config/stftpconf.xml points the server at the temporary folder and fixes its port. The
 * test reads back a 1300-byte random file, which takes three DATA packets. It expects TFTP error
 * replies for a missing file and for names that step to a parent folder or use a backslash. A
 * second child JVM run with -shutdown must make the first one exit within 30 seconds.
 */
package jp.co.cydelix.nms.server.swimtftpserver;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SwimTFTPServer -start serves its ROOT folder on the configured port; -shutdown stops it. */
class SwimTFTPServerTest {

    /**
     * Written into the config file and used by request, so the client always targets the port the
     * server was told to use.
     */
    static final int PORT = 16969;

    @TempDir
    Path dir;

    @Test
    void servesRootFilesRefusesPathsAndMissingFilesAndShutsDown() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.createDirectories(dir.resolve("ROOT"));
        // rootdir is the temporary folder itself. The file is written under ROOT and then
        // requested as plain firm.bin.
        Files.writeString(dir.resolve("config/stftpconf.xml"), "<?xml version=\"1.0\"?><server><rootdir>"
                + dir + "</rootdir><port>" + PORT + "</port><connection_timeout>5</connection_timeout></server>");
        // Seed 1 makes the content repeatable. 1300 = 512 + 512 + 276, so the transfer needs two
        // full blocks and one short block, which exercises the loop in get.
        byte[] firm = new byte[1300];
        new Random(1).nextBytes(firm);
        Files.write(dir.resolve("ROOT/firm.bin"), firm);

        Process server = java("-start");
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            String line;
            // Reads the child's merged output until the server prints its ready line, so no
            // request is sent before it listens. If the process ends first, readLine returns null
            // and the next assertion fails.
            while ((line = out.readLine()) != null && !line.contains("Waiting for requests.")) {
            }
            assertTrue(line != null);
            assertArrayEquals(firm, get("firm.bin"));
            // In TFTP (RFC 1350), error code 1 is "file not found" and code 2 is "access
            // violation".
            assertEquals(1, errorCode("none.bin"));
            // Both a parent step and a backslash separator must be refused as an access violation,
            // even though firm.bin itself exists.
            assertEquals(2, errorCode("../firm.bin"));
            assertEquals(2, errorCode("ROOT\\firm.bin"));
        } finally {
            // Shutdown runs in finally so that a failed assertion does not leave the server
            // holding the port.
            java("-shutdown").waitFor(30, TimeUnit.SECONDS);
        }
        assertTrue(server.waitFor(30, TimeUnit.SECONDS));
    }

    /**
     * Runs the same java binary and classpath as the test JVM. The working directory and STFTP are
     * set to the temporary folder. SAC_HOME is made absolute because the child's working directory
     * differs from this one. Error output is merged into standard output so the ready-line loop
     * sees every message.
     */
    private Process java(String arg) throws Exception {
        String javaBin = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        return new ProcessBuilder(javaBin, "-DSTFTP=" + dir, "-DSAC_HOME=" + new File("sac_home").getAbsolutePath(),
                "-cp", System.getProperty("java.class.path"), SwimTFTPServer.class.getName(), arg)
                .directory(dir.toFile()).redirectErrorStream(true).start();
    }

    /**
     * A read request is opcode 0,1 followed by the file name, a NUL, the mode "octet" and a NUL,
     * all in ASCII. The 516-byte buffer holds a 4-byte header plus up to 512 data bytes.
     */
    private static DatagramPacket request(DatagramSocket socket, String name) throws Exception {
        ByteArrayOutputStream rrq = new ByteArrayOutputStream();
        rrq.write(new byte[] {0, 1});
        rrq.write((name + "\0octet\0").getBytes(StandardCharsets.US_ASCII));
        socket.send(new DatagramPacket(rrq.toByteArray(), rrq.size(), InetAddress.getLoopbackAddress(), PORT));
        DatagramPacket reply = new DatagramPacket(new byte[516], 516);
        socket.receive(reply);
        return reply;
    }

    /**
     * Each DATA packet (opcode 3) carries its block number in bytes 2-3. That number is echoed in
     * an ACK (opcode 4) sent to the packet's own source address, which is the server's transfer
     * endpoint rather than PORT. A packet shorter than 516 bytes ends the transfer; for 1300 bytes
     * the packets are 516, 516 and 280 bytes long.
     */
    private static byte[] get(String name) throws Exception {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (DatagramSocket socket = new DatagramSocket()) {
            // A five-second receive timeout makes a silent server fail the test with a timeout
            // instead of hanging it.
            socket.setSoTimeout(5000);
            DatagramPacket packet = request(socket, name);
            while (true) {
                byte[] b = packet.getData();
                assertEquals(3, b[1]);
                // Skips the 4-byte header and keeps only the data bytes this packet actually
                // carried.
                data.write(b, 4, packet.getLength() - 4);
                socket.send(new DatagramPacket(new byte[] {0, 4, b[2], b[3]}, 4, packet.getSocketAddress()));
                if (packet.getLength() < 516) {
                    return data.toByteArray();
                }
                packet = new DatagramPacket(new byte[516], 516);
                socket.receive(packet);
            }
        }
    }

    /**
     * An ERROR packet has opcode 5 and a two-byte error code in bytes 2-3. Only the low byte b[3]
     * is returned, which is enough for the small codes checked here.
     */
    private static int errorCode(String name) throws Exception {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(5000);
            byte[] b = request(socket, name).getData();
            assertEquals(5, b[1]);
            return b[3];
        }
    }
}
