/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

import org.snmp4j.security.USM;
import org.snmp4j.security.UsmTimeEntry;
import org.snmp4j.smi.OctetString;

/** One engine's clock (snmpEngineTime, in seconds) as the USM's time table keeps it. */
public class TimeWindowNode {

	private final USM usm;
	private final OctetString engineId;

	TimeWindowNode(USM usm, OctetString engineId) {
		this.usm = usm;
		this.engineId = engineId;
	}

	/** The engine's time now, or 0 while the USM has not synchronised with it. */
	public int getSnmpEngineTime() {
		UsmTimeEntry entry = usm.getTimeTable().getEntry(engineId);
		if (entry == null) return 0;
		return entry.getTimeDiff() + (int) (System.nanoTime() / 1000000000L);
	}

	public void setSnmpEngineTime(int engineTime) {
		UsmTimeEntry entry = usm.getTimeTable().getEntry(engineId);
		if (entry != null) entry.setEngineTime(engineTime);
	}
}
