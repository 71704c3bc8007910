package jp.co.cydelix.nms.snmpapi.v3;

/**
 * Conversions shared by the SNMPv3 classes and SnmpSessionWrapper.
 */
public class V3Utilities {

	/** A byte read as unsigned: 0xFF gives 255. */
	public static int byteToInt(byte b) {
		return b & 0xFF;
	}

	/** Four address bytes as dotted text, e.g. "127.0.0.1". */
	public static String IPAddress2String(byte[] baAddress) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < baAddress.length; i++) {
			if (i > 0) sb.append('.');
			sb.append(byteToInt(baAddress[i]));
		}
		return sb.toString();
	}

	/** OID sub-identifiers as dotted text, e.g. "1.3.6.1". */
	public static String OID2String(long[] laOID) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < laOID.length; i++) {
			if (i > 0) sb.append('.');
			sb.append(laOID[i]);
		}
		return sb.toString();
	}

	/** Bytes as two lower-case hex digits each, with no separator, e.g. "0a1b". */
	public static String hexByteArray2String(byte[] baData) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < baData.length; i++) {
			sb.append(Character.forDigit(byteToInt(baData[i]) >> 4, 16));
			sb.append(Character.forDigit(baData[i] & 0x0F, 16));
		}
		return sb.toString();
	}
}
