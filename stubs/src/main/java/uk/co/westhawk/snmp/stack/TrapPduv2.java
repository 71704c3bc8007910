/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

/** A decoded SNMPv2 trap: its variable bindings, sysUpTime.0 and snmpTrapOID.0 first. */
public class TrapPduv2 {

	private final varbind[] varbinds;

	TrapPduv2(varbind[] varbinds) {
		this.varbinds = varbinds;
	}

	public varbind[] getResponseVarbinds() throws PduException {
		return varbinds;
	}
}
