/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.Variable;

/** Counter64 (70); toString gives the unsigned value. */
public class AsnUnsInteger64 extends AsnObject {

	private final long value;

	public AsnUnsInteger64(long value) {
		this.value = value;
		type = SMIConstants.SYNTAX_COUNTER64;
	}

	Variable toVariable() {
		return new Counter64(value);
	}

	public String toString() {
		return Long.toUnsignedString(value);
	}
}
