/*
 * Stand-in for the "ncl" program's SnmpAccess, which is not in this tree. It holds only what
 * snmpapi's DoGetNext reads: the program's current SNMP session (null until the host program,
 * or a caller of snmpapi, sets it).
 */
package jp.co.cydelix.nms.ncl.snmp;

import jp.co.cydelix.nms.snmpapi.SnmpSession;

public class SnmpAccess {

	private static SnmpSession snmpSession = null;

	public static SnmpSession getSnmpSession() {
		return snmpSession;
	}

	public static void setSnmpSession(SnmpSession session) {
		snmpSession = session;
	}
}
