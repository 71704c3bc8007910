/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

/** One variable binding: an OID and its value. */
public class varbind {

	private final AsnObjectId oid;
	private final AsnObject value;

	public varbind(AsnObjectId oid, AsnObject value) {
		this.oid = oid;
		this.value = value;
	}

	public AsnObjectId getOid() {
		return oid;
	}

	public AsnObject getValue() {
		return value;
	}
}
