/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.Variable;

/** An OBJECT IDENTIFIER in dotted form, e.g. "1.3.6.1.2.1.1.1.0". */
public class AsnObjectId extends AsnObject {

	private final String value;

	public AsnObjectId(String value) {
		this.value = value.startsWith(".") ? value.substring(1) : value;
		type = SMIConstants.SYNTAX_OBJECT_IDENTIFIER;
	}

	public String getValue() {
		return value;
	}

	Variable toVariable() {
		return new OID(value);
	}

	public String toString() {
		return value;
	}
}
