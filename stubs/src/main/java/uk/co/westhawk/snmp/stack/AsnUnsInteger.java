/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

import org.snmp4j.smi.Variable;

/** Counter32 (65), Gauge32 (66) or TimeTicks (67). */
public class AsnUnsInteger extends AsnObject {

	private final long value;

	public AsnUnsInteger(long value, byte type) {
		this.value = value;
		this.type = type;
	}

	public long getValue() {
		return value;
	}

	Variable toVariable() {
		return unsigned(value, type);
	}

	public String toString() {
		return String.valueOf(value);
	}
}
