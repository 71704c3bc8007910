/*
 * Builds SNMP packets byte by byte from BER tag-length-value pieces and checks how
 * SnmpPacket.readData decodes a version 1 trap and a version 2c trap. It also checks that
 * truncated or wrongly tagged input raises SnmpException with an error code, and covers OID, bit
 * string and request id edge cases. Since tlv and b write every byte, each expected value can be
 * traced back to the literals in the test.
 */
package jp.co.cydelix.nms.atkksnmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SnmpTrapDecodeTest {

	/** A BER TLV with a short-form length. */
	private static byte[] tlv(int tag, byte[]... parts) {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (byte[] p : parts) {
			body.write(p, 0, p.length);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(tag);
		// The length is one byte, so every body must stay under 128 bytes; a larger body would
		// need a long-form length.
		out.write(body.size());
		out.write(body.toByteArray(), 0, body.size());
		return out.toByteArray();
	}

	private static byte[] b(int... v) {
		byte[] r = new byte[v.length];
		for (int i = 0; i < v.length; i++) {
			// The cast keeps the low eight bits, so literals such as 0x81 can be written unsigned.
			r[i] = (byte) v[i];
		}
		return r;
	}

	private static final byte[] COMMUNITY = tlv(0x04, "public".getBytes());
	/** 1.3.6.1.2.1.2.2.1.1.3 (ifIndex.3) = INTEGER 3 */
	private static final byte[] IFINDEX_VARBIND = tlv(0x30,
			tlv(0x06, b(0x2b, 6, 1, 2, 1, 2, 2, 1, 1, 3)), tlv(0x02, b(3)));

	private static SnmpPacket decode(byte[] data) throws SnmpException {
		SnmpPacket packet = new SnmpPacket();
		packet.readData(new ByteArrayInputStream(data));
		return packet;
	}

	/**
	 * The enterprise arc 0x81 0x4f is base-128 with a continuation bit: (1 × 128) + 0x4f = 128 +
	 * 79 = 207. The TimeTicks bytes 0x30 0x39 give 48 × 256 + 57 = 12345, and the first OID byte
	 * 0x2b = 43 = 1 × 40 + 3 gives the prefix 1.3.
	 */
	private static byte[] v1Trap() {
		return tlv(0x30, tlv(0x02, b(0)), COMMUNITY,
				tlv(0xa4,
						tlv(0x06, b(0x2b, 6, 1, 4, 1, 0x81, 0x4f)),  // enterprise 1.3.6.1.4.1.207
						tlv(0x40, b(127, 0, 0, 1)),                 // agent-addr
						tlv(0x02, b(2)),                            // linkDown
						tlv(0x02, b(0)),
						tlv(0x43, b(0x30, 0x39)),                   // 12345 ticks
						tlv(0x30, IFINDEX_VARBIND)));
	}

	@Test
	void decodesV1Trap() throws Exception {
		SnmpPacket packet = decode(v1Trap());
		assertEquals(0, packet.getVersion());
		assertEquals("public", packet.getCommunity());
		SnmpTrapPDU trap = (SnmpTrapPDU) packet.getSnmpPDU();
		assertEquals("1.3.6.1.4.1.207", trap.getEnterprise().getValue());
		assertEquals("127.0.0.1", trap.getAgentAddress());
		assertEquals(2, trap.getGenericTrapType());
		assertEquals(0, trap.getSpecificTrapType());
		assertEquals(12345L, trap.getTimeStamp());
		List binds = trap.getVarBindList().getValue();
		assertEquals(1, binds.size());
		SnmpUniversalSequence bind = (SnmpUniversalSequence) binds.get(0);
		assertEquals("1.3.6.1.2.1.2.2.1.1.3", bind.getOID().getValue());
		assertEquals(3, ((SnmpUniversalInteger) bind.getValue()).getValue());
	}

	@Test
	void decodesV2cTrap() throws Exception {
		// Version 1 selects v2c, and PDU tag 0xa7 carries request id 0x11 = 17, two zero integers
		// and three varbinds: uptime, trap OID and ifIndex.
		byte[] data = tlv(0x30, tlv(0x02, b(1)), COMMUNITY,
				tlv(0xa7, tlv(0x02, b(0x11)), tlv(0x02, b(0)), tlv(0x02, b(0)),
						tlv(0x30,
								tlv(0x30, tlv(0x06, b(0x2b, 6, 1, 2, 1, 1, 3, 0)), tlv(0x43, b(0x30, 0x39))),
								tlv(0x30, tlv(0x06, b(0x2b, 6, 1, 6, 3, 1, 1, 4, 1, 0)),
										tlv(0x06, b(0x2b, 6, 1, 6, 3, 1, 1, 5, 3))),
								IFINDEX_VARBIND)));
		SnmpPacket packet = decode(data);
		assertEquals(1, packet.getVersion());
		assertEquals("public", packet.getCommunity());
		SnmpPDU pdu = (SnmpPDU) packet.getSnmpPDU();
		// It is compared as (byte) 0xa7 because Java bytes are signed, so the raw byte reads as
		// -89.
		assertEquals((byte) 0xa7, pdu.getPDUType()[0]);
		assertEquals(0x11, pdu.getRequestID().getValue());
		List binds = pdu.getVarBindList().getValue();
		assertEquals(3, binds.size());
		SnmpUniversalSequence trapOid = (SnmpUniversalSequence) binds.get(1);
		assertEquals("1.3.6.1.6.3.1.1.4.1.0", trapOid.getOID().getValue());
		assertEquals("1.3.6.1.6.3.1.1.5.3", ((SnmpUniversalOID) trapOid.getValue()).getValue());
		assertEquals(12345L, ((SnmpApplicationTimeTicks) ((SnmpUniversalSequence) binds.get(0)).getValue()).getValue());
	}

	@Test
	void rejectsMalformedPackets() {
		byte[] whole = v1Trap();
		// With six bytes cut off, the lengths declared by the outer TLVs exceed the data left;
		// only a positive error code is required here.
		SnmpException cut = assertThrows(SnmpException.class, () -> decode(Arrays.copyOf(whole, whole.length - 6)));
		assertTrue(cut.getErrorCode() > 0);
		// Tag 0x04 where the outer sequence 0x30 is expected must give error code 1001.
		SnmpException notSequence = assertThrows(SnmpException.class, () -> decode(b(0x04, 0x00)));
		assertEquals(1001, notSequence.getErrorCode());
	}

	@Test
	void decodesOidWithFirstByteBelow40() throws Exception {
		SnmpUniversalOID oid = new SnmpUniversalOID();
		// The single content byte 0 splits as 0 / 40 = 0 and 0 % 40 = 0, giving "0.0".
		oid.readData(new ByteArrayInputStream(b(0x06, 0x01, 0x00)));
		assertEquals("0.0", oid.getValue());
	}

	@Test
	void bitStringGivesTheSameTextOnEachRead() {
		SnmpUniversalBitString bits = new SnmpUniversalBitString(b(3, 0x80));
		// getValue and toString must return the same text, and an empty string must stay empty.
		assertEquals("316", bits.getValue());
		assertEquals("316", bits.toString());
		assertEquals("", new SnmpUniversalBitString("").getValue());
	}

	@Test
	void pdusBuiltTogetherGetDistinctRequestIds() throws Exception {
		Set<Integer> ids = new HashSet<Integer>();
		// One hundred PDUs made back to back must all get different request ids; a repeat would
		// shrink the set below 100.
		for (int i = 0; i < 100; i++) {
			ids.add(new SnmpPDU((byte) 0xa0).getRequestID().getValue());
		}
		assertEquals(100, ids.size());
	}
}
