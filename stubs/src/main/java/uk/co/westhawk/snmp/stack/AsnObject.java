/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Opaque;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;

/** An SNMP value; getRespType gives its BER tag (2 INTEGER, 4 OCTET STRING, 65 Counter32 ...). */
public abstract class AsnObject {

	protected byte type;

	public byte getRespType() {
		return type;
	}

	/** The same value as an SNMP4J variable. */
	abstract Variable toVariable();

	/** An SNMP4J variable as the matching Asn value. */
	static AsnObject of(Variable v) {
		int syntax = v.getSyntax();
		if (v instanceof Integer32) return new AsnInteger(v.toInt());
		if (v instanceof OID) return new AsnObjectId(v.toString());
		if (v instanceof Opaque) return new AsnOctets(((Opaque) v).getValue(), (byte) SMIConstants.SYNTAX_OPAQUE);
		if (v instanceof OctetString) return new AsnOctets(((OctetString) v).getValue(), (byte) SMIConstants.SYNTAX_OCTET_STRING);
		if (v instanceof IpAddress) return new AsnOctets(((IpAddress) v).toByteArray(), (byte) SMIConstants.SYNTAX_IPADDRESS);
		if (v instanceof Counter64) return new AsnUnsInteger64(v.toLong());
		if (v instanceof Null) return new AsnNull((byte) syntax);
		return new AsnUnsInteger(v.toLong(), (byte) syntax);
	}

	static Variable unsigned(long value, byte type) {
		switch (type) {
		case SMIConstants.SYNTAX_COUNTER32: return new Counter32(value);
		case SMIConstants.SYNTAX_TIMETICKS: return new TimeTicks(value);
		case SMIConstants.SYNTAX_COUNTER64: return new Counter64(value);
		default: return new Gauge32(value);
		}
	}
}
