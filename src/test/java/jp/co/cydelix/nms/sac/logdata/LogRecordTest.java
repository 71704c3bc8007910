/*
 * Fills a syslog record from a parsed packet and a trap record through its setters, then checks
 * what the getters return. The syslog case traces one message through the packet's parse. The trap
 * case covers the kind names, the unknown-source text and how text pieces are joined or dropped.
 */
package jp.co.cydelix.nms.sac.logdata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

import jp.co.cydelix.nms.atkksyslog.SyslogPacket;

/** The trap and syslog records as the trap receiver fills them and the log DB insert reads them. */
class LogRecordTest {

	@Test
	void syslogRecordCarriesTheReceivedPacketFields() throws Exception {
		SyslogPacket packet = new SyslogPacket();
		// readData parses the raw text into the <165> header, the timestamp, the host, the tag and
		// the rest of the line.
		packet.readData(new ByteArrayInputStream(
				"<165>Oct  9 22:14:15 host1 su: 'su root' failed on /dev/pts/8".getBytes(StandardCharsets.US_ASCII)));
		SACSyslogLogObject log = new SACSyslogLogObject();
		log.setSyslogPacket(packet);
		log.setSourceIpAddress("127.0.0.1");

		// By the syslog header rule 165 = 20 × 8 + 5, so the facility is priority / 8 = 20 and the
		// severity is priority % 8 = 5.
		assertEquals(165, log.getPriority());
		assertEquals(20, log.getFacility());
		assertEquals(5, log.getSeverity());
		assertEquals("Oct  9 22:14:15", log.getTime());
		assertEquals("host1", log.getHostname());
		assertEquals("su:", log.getTag());
		// The content keeps the space that follows the tag.
		assertEquals(" 'su root' failed on /dev/pts/8", log.getContent());
		// Nothing has been forwarded, so the transmit state is TRANSMIT_NOTHING.
		assertEquals(SACSyslogLogObject.TRANSMIT_NOTHING, log.getSyslogTransmitSucceeded());
	}

	@Test
	void trapRecordNamesGenericTrapsAndKeepsTextWithinLimit() {
		// Trap names come from the same bundle the record reads.
		ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.logdata.Res");
		SACTrapLogObject trap = new SACTrapLogObject();
		String[] keys = {"coldStart", "warmStart", "linkDown", "linkUp", "authenticationFailure",
				"egpNeighborLoss", "enterpriseSpecific", "other"};
		// Kinds 0 to 7 map in order onto the eight keys.
		for (int kind = 0; kind < keys.length; kind++) {
			trap.setTrapKind(kind);
			assertEquals(res.getString("Trap." + keys[kind]), trap.getTrapKind());
		}
		// A null source address reads back as the bundle's unknownHost text.
		trap.setSourceIpAddress(null);
		assertEquals(res.getString("unknownHost"), trap.getSourceIpAddress());

		trap.addText("1.3.6.1.2.1.2.2.1.1.3=3");
		// The 65535-character piece is not added; the kept pieces are joined by a single space.
		trap.addText("x".repeat(65535));
		trap.addText("ifIndex");
		assertEquals("1.3.6.1.2.1.2.2.1.1.3=3 ifIndex", trap.getText());
		trap.clearText();
		// clearText leaves an empty string, not null.
		assertEquals("", trap.getText());
	}
}
