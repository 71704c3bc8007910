/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.Variable;

public class AsnInteger extends AsnObject {

	private final int value;

	public AsnInteger(int value) {
		this.value = value;
		type = SMIConstants.SYNTAX_INTEGER;
	}

	public int getValue() {
		return value;
	}

	Variable toVariable() {
		return new Integer32(value);
	}

	public String toString() {
		return String.valueOf(value);
	}
}
