package jp.co.cydelix.nms.sac.tool.ping;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The OS ping check on this machine's own addresses (needs the ping program, iputils-ping). */
class PingTest {

	@Test
	void loopbackRepliesAndAMalformedAddressFails() {
		for (String ip : new String[] {"127.0.0.1", "::1"}) {
			Ping ping = new Ping(ip, 1, 2000);
			assertTrue(ping.execute(), ping.getMessage());
			assertTrue(ping.getMessage().contains("bytes from"), ping.getMessage());
		}
		Ping bad = new Ping("1::2::3", 1, 2000);
		assertFalse(bad.execute());
		assertTrue(bad.getMessage().contains("1::2::3"), bad.getMessage());
	}
}
