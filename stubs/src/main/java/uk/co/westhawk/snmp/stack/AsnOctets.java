/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

import java.net.InetAddress;

import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Opaque;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.Variable;

/** OCTET STRING (4), IpAddress (64) or Opaque (68) bytes. */
public class AsnOctets extends AsnObject {

	private final byte[] value;

	public AsnOctets(String s) {
		this(s.getBytes(), (byte) SMIConstants.SYNTAX_OCTET_STRING);
	}

	public AsnOctets(InetAddress address) {
		this(address.getAddress(), (byte) SMIConstants.SYNTAX_IPADDRESS);
	}

	public AsnOctets(byte[] bytes, byte type) {
		value = bytes;
		this.type = type;
	}

	public byte[] getBytes() {
		return value;
	}

	Variable toVariable() {
		if (type == SMIConstants.SYNTAX_IPADDRESS) return new IpAddress(value);
		if (type == SMIConstants.SYNTAX_OPAQUE) return new Opaque(value);
		return new OctetString(value);
	}

	/** The text of the bytes; an IpAddress as "a.b.c.d". */
	public String toString() {
		if (type == SMIConstants.SYNTAX_IPADDRESS) return new IpAddress(value).toString();
		return new String(value);
	}
}
