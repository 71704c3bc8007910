/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

import java.util.Hashtable;

import org.snmp4j.security.USM;
import org.snmp4j.smi.OctetString;

/**
 * The SNMPv3 engines met so far: the engine ID found at each host and port, and for each engine
 * ID its clock as the USM keeps it.
 */
public class TimeWindow {

	private static final TimeWindow current = new TimeWindow();

	private final Hashtable engineIds = new Hashtable();
	private final Hashtable nodes = new Hashtable();

	public static TimeWindow getCurrent() {
		return current;
	}

	/** The engine ID (hex) found at host:port, or null if none was found yet. */
	public String getSnmpEngineId(String host, int port) {
		return (String) engineIds.get(host + ":" + port);
	}

	public TimeWindowNode getTimeLine(String engineId) {
		return (TimeWindowNode) nodes.get(engineId);
	}

	synchronized void setSnmpEngineId(String host, int port, OctetString engineId, USM usm) {
		String id = engineId.toHexString();
		engineIds.put(host + ":" + port, id);
		if (!nodes.containsKey(id)) {
			nodes.put(id, new TimeWindowNode(usm, engineId));
		}
	}
}
