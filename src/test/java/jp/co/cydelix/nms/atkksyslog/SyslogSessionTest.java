/*
 * Round-trips syslog traffic over UDP on the loopback address. A SyslogReceiveSession runs on a
 * daemon thread and hands parsed packets and parse errors to listeners. The tests collect these
 * into blocking queues so the test thread can wait for them with a timeout. One test builds a
 * packet from priority, header and message parts and sends it with SyslogSendSession. Another
 * sends raw bytes with a non-numeric priority and expects an error event, and a third feeds an
 * out-of-range priority straight to the parser.
 */
package jp.co.cydelix.nms.atkksyslog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Calendar;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class SyslogSessionTest {

	@Test
	void sentPacketIsReceivedAndParsed() throws Exception {
		// A capacity of 4 is ample for one datagram. The listeners use add, which throws
		// IllegalStateException on the receiver thread if a queue is ever full.
		BlockingQueue<SyslogPacket> received = new ArrayBlockingQueue<SyslogPacket>(4);
		BlockingQueue<SyslogException> errors = new ArrayBlockingQueue<SyslogException>(4);
		SyslogReceiveSession receiver = openReceiver(received, errors);
		try {
			SyslogPacket packet = new SyslogPacket();
			SyslogPriority priority = new SyslogPriority();
			priority.setFacility(16);
			priority.setSeverity(5);
			packet.setPriority(priority);
			SyslogTimestamp timestamp = new SyslogTimestamp();
			Calendar cal = Calendar.getInstance();
			cal.set(2024, Calendar.MARCH, 7, 9, 5, 30);
			timestamp.setTimestamp(cal.getTime());
			SyslogHostname hostname = new SyslogHostname();
			hostname.setHostname("127.0.0.1");
			SyslogHeader header = new SyslogHeader();
			header.setTimestamp(timestamp);
			header.setHostname(hostname);
			packet.setHeader(header);
			SyslogTag tag = new SyslogTag();
			tag.setTag("SNMPv1Trap");
			SyslogContent content = new SyslogContent();
			content.setContent("public 4 1.3.6.1.4.1.207 linkDown");
			SyslogMessage message = new SyslogMessage();
			message.setTag(tag);
			message.setContent(content);
			packet.setMessage(message);

			SyslogSendSession sender = new SyslogSendSession();
			sender.open();
			sender.setIpAddress("127.0.0.1");
			sender.setPort(receiver.getPort());
			sender.setSyslog(packet);
			sender.send();
			sender.close();

			SyslogPacket got = received.poll(5, TimeUnit.SECONDS);
			assertNotNull(got);
			// The combined priority is facility * 8 + severity: 16 * 8 + 5 = 133.
			assertEquals(133, got.getPriority().getPriority());
			assertEquals(16, got.getPriority().getFacility());
			assertEquals(5, got.getPriority().getSeverity());
			assertEquals("127.0.0.1", got.getHeader().getHostname().getHostname());
			// Both sides are compared through getStringTimestamp, so only what the formatted
			// timestamp carries has to survive the round trip, not the full Date.
			assertEquals(timestamp.getStringTimestamp(), got.getHeader().getTimestamp().getStringTimestamp());
			// The parsed tag keeps a trailing space after the tag name.
			assertEquals("SNMPv1Trap ", got.getMessage().getTag().getTag());
			assertEquals("public 4 1.3.6.1.4.1.207 linkDown", got.getMessage().getContent().getContent());
			// The well-formed packet must not have produced any parse error event.
			assertEquals(0, errors.size());
		} finally {
			receiver.close();
		}
	}

	@Test
	void malformedPriorityIsReported() throws Exception {
		BlockingQueue<SyslogPacket> received = new ArrayBlockingQueue<SyslogPacket>(4);
		BlockingQueue<SyslogException> errors = new ArrayBlockingQueue<SyslogException>(4);
		SyslogReceiveSession receiver = openReceiver(received, errors);
		try {
			// The priority field holds letters instead of digits, so parsing it must fail.
			byte[] bytes = "<abc>Mar  7 09:05:30 host tag: x".getBytes("US-ASCII");
			try (DatagramSocket socket = new DatagramSocket()) {
				socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName("127.0.0.1"), receiver.getPort()));
			}
			// The failure arrives as an exception event delivered from the receiver thread, not as
			// an exception thrown in this thread.
			assertNotNull(errors.poll(5, TimeUnit.SECONDS));
		} finally {
			receiver.close();
		}
	}

	@Test
	void priorityAbove191IsRejected() {
		SyslogPriority priority = new SyslogPriority();
		// 191 is 23 * 8 + 7, the highest facility and severity pair, so 192 is the first value out
		// of range and readData must throw SyslogException.
		assertThrows(SyslogException.class, () -> priority.readData(new ByteArrayInputStream("<192>".getBytes())));
	}

	private static SyslogReceiveSession openReceiver(BlockingQueue<SyslogPacket> received,
			BlockingQueue<SyslogException> errors) throws Exception {
		int port;
		// A throwaway socket asks the system for a free port. That socket is closed again, and the
		// port is handed to the receiver.
		try (DatagramSocket probe = new DatagramSocket()) {
			port = probe.getLocalPort();
		}
		SyslogReceiveSession receiver = new SyslogReceiveSession();
		receiver.setPort(port);
		receiver.addSyslogReceiveEventListener(e -> received.add(e.getSyslogPacket()));
		receiver.addSyslogExceptionEventListener(e -> errors.add(e.getSyslogException()));
		// The receiver is opened on the calling thread before its run loop starts. The daemon flag
		// keeps its thread from holding the JVM open after the tests.
		receiver.open();
		Thread thread = new Thread(receiver);
		thread.setDaemon(true);
		thread.start();
		return receiver;
	}
}
