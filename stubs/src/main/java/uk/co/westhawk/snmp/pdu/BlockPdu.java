/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.pdu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.westhawk.snmp.stack.AsnNull;
import uk.co.westhawk.snmp.stack.AsnObject;
import uk.co.westhawk.snmp.stack.AsnObjectId;
import uk.co.westhawk.snmp.stack.PduException;
import uk.co.westhawk.snmp.stack.SnmpContextv3Pool;
import uk.co.westhawk.snmp.stack.varbind;

/** One blocking request on a context: add the OIDs, then getResponseVariableBindings sends it. */
public class BlockPdu {

	public static final int GET = 0;
	public static final int SET = 1;
	public static final int GETNEXT = 2;
	public static final int GETBULK = 3;

	private final SnmpContextv3Pool context;
	private final List bindings = new ArrayList();
	private int[] retryIntervals = { 5000 };
	private int pduType = GET;
	private int nonRepeaters = 0;
	private int maxRepetitions = 0;

	public BlockPdu(SnmpContextv3Pool context) {
		this.context = context;
	}

	public void setRetryIntervals(int[] intervals) {
		retryIntervals = intervals;
	}

	public void setPduType(int type) {
		pduType = type;
	}

	public void setBulkParameters(int nonRepeaters, int maxRepetitions) {
		this.nonRepeaters = nonRepeaters;
		this.maxRepetitions = maxRepetitions;
	}

	public void addOid(String oid) {
		addOid(oid, new AsnNull());
	}

	public void addOid(String oid, AsnObject value) {
		bindings.add(new varbind(new AsnObjectId(oid), value));
	}

	public varbind[] getResponseVariableBindings() throws PduException, IOException {
		return context.request(pduType, bindings, nonRepeaters, maxRepetitions, retryIntervals);
	}
}
