/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

import org.snmp4j.smi.Null;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.Variable;

/** NULL (5), or one of the exceptions noSuchObject (0x80), noSuchInstance (0x81), endOfMibView (0x82). */
public class AsnNull extends AsnObject {

	public AsnNull() {
		this((byte) SMIConstants.SYNTAX_NULL);
	}

	AsnNull(byte type) {
		this.type = type;
	}

	Variable toVariable() {
		return type == SMIConstants.SYNTAX_NULL ? new Null() : new Null(type & 0xFF);
	}

	public String toString() {
		return "NULL";
	}
}
