/*
 * Checks that the telnet probe EchoRequestTelnet returns true against a loopback server that
 * accepts the connection and writes a login prompt, and false against a port that was bound and
 * then released.
 */
package jp.co.cydelix.nms.sac.tool.ping;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

/** The telnet reachability probe against a listening and a closed port on this machine. */
class EchoRequestTelnetTest {

	@Test
	void listeningPortAnswersAndClosedPortDoesNot() throws Exception {
		// The accepting thread is a daemon, so a probe that never connects cannot keep the JVM
		// alive.
		try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
			Thread peer = new Thread(() -> {
				try (Socket s = server.accept()) {
					s.getOutputStream().write("login: ".getBytes());
					// The read blocks until the probe sends data or hangs up, which keeps the
					// connection open while the probe reads.
					s.getInputStream().read();
				} catch (Exception e) {
					// the probe hangs up
				}
			});
			peer.setDaemon(true);
			peer.start();
			assertTrue(new EchoRequestTelnet("127.0.0.1", server.getLocalPort(), 3000).execute());
		}

		int closed;
		// The socket is closed on leaving the try, so its port has no listener when the probe
		// connects.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closed = s.getLocalPort();
		}
		assertFalse(new EchoRequestTelnet("127.0.0.1", closed, 3000).execute());
	}
}
