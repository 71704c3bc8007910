/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

/** A request that failed: "Timed out", an error status or a report from the agent. */
public class PduException extends Exception {

	public PduException(String message) {
		super(message);
	}
}
