package jp.co.cydelix.nms.snmpapi.v3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.util.StringTokenizer;
import java.util.Vector;

public class ASN1 {
	public static final byte UNIVERSAL = (byte) 0;
	public static final byte APPLICATION = (byte) 64; // 01000000
	public static final byte CONTEXT_SPECIFIC = (byte) 128; // 10000000
	public static final byte PRIVATE = (byte) 192; // 11000000

	// BER Data Types: universal
	public static final byte BOOLEAN = 1;
	public static final byte INTEGER = 2;
	public static final byte BIT_STRING = 3;
	public static final byte OCTET_STRING = 4;
	public static final byte NULL_TYPE = 5;
	public static final byte OBJECT_ID = 6;
	public static final byte SEQUENCE = 16;
	public static final byte SET = 17;

	public static final byte PRIMITIVE = (byte) 0;
	public static final byte CONSTRUCTED = (byte) 32; // 00100000
	public static final byte EXTENSION_ID = (byte) 31; // 0001 1111
	public static final byte BIT8 = (byte) 128; // 1000 0000
	public static final byte LONG_LEN = (byte) 128; // 1000 0000

	// BER Data Types: application wide
	public static final byte IPADDRESS = (byte) 64;
	public static final byte COUNTER32 = (byte) 65;
	public static final byte GAUGE = (byte) 66;
	public static final byte TIMETICKS = (byte) 67;
	public static final byte OPAQUE = (byte) 68;
	public static final byte COUNTER64 = (byte) 70;

	public static final byte GET_REQUEST = (byte) 160; // 10100000
	public static final byte GETNEXT_REQUEST = (byte) 161; // 10100001
	public static final byte GET_RESPONSE = (byte) 162; // 10100010
	public static final byte SET_REQUEST = (byte) 163; // 10100011
	public static final byte TRAP_REQUEST = (byte) 164; // 10100100
	public static final byte GETBULK_REQUEST = (byte) 165;
	public static final byte INFORM_REQUEST = (byte) 166; // 10100110
	public static final byte TRAP = (byte) 167; // 10100111
	public static final byte REPORT = (byte) 168; // 10101000
	public static final byte VARBIND = (byte) 48; // 00110000

	// SNMP Error Mnemonics
	public static final byte NO_ERROR = (byte) 0;
	public static final byte TOO_BIG = (byte) 1;
	public static final byte NO_SUCHNAME = (byte) 2;
	public static final byte BAD_VALUE = (byte) 3;
	public static final byte READ_ONLY = (byte) 4;
	public static final byte GEN_ERR = (byte) 5;
	public static final byte NO_ACCESS = (byte) 6;
	public static final byte WRONG_TYPE = (byte) 7;
	public static final byte WRONG_LENGTH = (byte) 8;
	public static final byte WRONG_ENCODING = (byte) 9;
	public static final byte WRONG_VALUE = (byte) 10;
	public static final byte NO_CREATION = (byte) 11;
	public static final byte INCONSISTENT_VALUE = (byte) 12;
	public static final byte RESOURCE_UNAVAILABLE = (byte) 13;
	public static final byte COMMIT_FAILED = (byte) 14;
	public static final byte UNDO_FAILED = (byte) 15;
	public static final byte AUTHORIZATION_ERR = (byte) 16;
	public static final byte NOT_WRITABLE = (byte) 17;
	public static final byte INCONSISTENT_NAME = (byte) 18;

	public static final byte NO_SUCH_NAME = (byte) 128;
	public static final byte NO_SUCH_INSTANCE = (byte) 129;
	public static final byte END_OF_MIB_VIEW = (byte) 130;

	public static final int INTEGER_SIZE = 4; // Integer byte width

	private byte m_nType = ASN1.NULL_TYPE;
	private Object m_oValue = null;
	private boolean m_bIsBlock = false;
	private boolean m_bIsError = false;

	public ASN1() {
		m_nType = ASN1.NULL_TYPE;
		m_oValue = null;
	}

	/** Initializes the object from a byte stream */
	public ASN1(ByteArrayInputStream oValue) {
		if (oValue == null)
			return;
		parseBlock(oValue);
	}

	/** Initializes the object from a byte array */
	public ASN1(byte[] baValue) {
		if (baValue == null)
			return;
		parseBlock(new ByteArrayInputStream(baValue));
	}

	/** Initializes the object from another ASN1 object */
	public ASN1(ASN1 oASN1) {
		if (oASN1 == null)
			return;
		// Copying by encoding and then reparsing gives the new object its own stream and arrays.
		parseBlock(new ByteArrayInputStream(oASN1.toASN1()));
	}

	/**
	 * Constructor of elementary type (universal class), the type is clear yet.
	 * Make ASN1 tag from value of string or number, ip address. =>
	 * Integer(Number), OctetString(String), IPAddress(InetAddress)
	 */
	public ASN1(Object oValue, byte nType) {
		// A null value or an unlisted type leaves NULL_TYPE with a null value. The casts need the
		// exact wrapper class: Long for COUNTER32, GAUGE, TIMETICKS and COUNTER64, Integer for
		// INTEGER. Any other class throws ClassCastException.
		if (oValue == null)
			return;
		switch (nType) {
		case INTEGER:
			m_nType = ASN1.INTEGER;
			m_oValue = (Integer) oValue;
			break;
		case OCTET_STRING:
			m_nType = ASN1.OCTET_STRING;
			m_oValue = (String) oValue;
			break;
		case NULL_TYPE:
			m_nType = ASN1.NULL_TYPE;
			m_oValue = null;
			break;
		case OBJECT_ID:
			m_nType = ASN1.OBJECT_ID;
			m_oValue = string2OID((String) oValue);
			break;
		case IPADDRESS:
			m_nType = ASN1.IPADDRESS;
			m_oValue = ((InetAddress) oValue).getAddress();
			break;
		case COUNTER32:
			m_nType = ASN1.COUNTER32;
			m_oValue = (Long) oValue;
			break;
		case GAUGE:
			m_nType = ASN1.GAUGE;
			m_oValue = (Long) oValue;
			break;
		case TIMETICKS:
			m_nType = ASN1.TIMETICKS;
			m_oValue = (Long) oValue;
			break;
		case OPAQUE:
			m_nType = ASN1.OPAQUE;
			m_oValue = (String) oValue;
			break;
		case COUNTER64:
			m_nType = ASN1.COUNTER64;
			m_oValue = (Long) oValue;
			break;
		default:
			break;
		}
	}

	/**
	 * Make ASN1 tag from OID and value of string or number or IP. => OID,
	 * Integer(Number), OctetString(String), IPAddress(InetAddress)
	 */
	public ASN1(String strOID, Object oValue, byte nType) {
		if (strOID == null)
			return;
		// add joins the OID and the value into a VARBIND sequence, and this object becomes that
		// block: 30, length, 06 ..., then the value.
		ASN1 oOID = new ASN1(strOID, OBJECT_ID);
		ASN1 oAsnValue = new ASN1(oValue, nType);
		oOID = oOID.add(oAsnValue);
		parseBlock(new ByteArrayInputStream(oOID.toASN1()));
	}

	/**
	 * Make ASN1 tag from OID and value of long value. => OID, long(counter64)
	 */
	public ASN1(String strOID, long nValue, byte nType) {
		if (strOID == null)
			return;
		ASN1 oOID = new ASN1(strOID, OBJECT_ID);
		ASN1 oValue = new ASN1(nValue, nType);
		oOID = oOID.add(oValue);
		parseBlock(new ByteArrayInputStream(oOID.toASN1()));
	}

	/**
	 * Constructor of elementary type (universal class), the type is not clear.
	 * Make ASN1 tag from value of number => Integer(Number) this object type is
	 * long,(For Counter64)
	 */
	public ASN1(long nValue, byte nType) {
		switch (nType) {
		case INTEGER:
			m_nType = ASN1.INTEGER;
			// INTEGER keeps only the low 32 bits of nValue. Types not listed here, such as
			// OCTET_STRING, leave NULL_TYPE.
			m_oValue = new Integer((int) nValue);
			break;
		case NULL_TYPE:
			m_nType = ASN1.NULL_TYPE;
			m_oValue = null;
			break;
		case COUNTER32:
			m_nType = ASN1.COUNTER32;
			m_oValue = new Long(nValue);
			break;
		case COUNTER64:
			m_nType = ASN1.COUNTER64;
			m_oValue = new Long(nValue);
			break;
		case GAUGE:
			m_nType = ASN1.GAUGE;
			m_oValue = new Long(nValue);
			break;
		case TIMETICKS:
			m_nType = ASN1.TIMETICKS;
			m_oValue = new Long(nValue);
			break;
		default:
			break;
		}
	}

	/**
	 * Constructor of elementary type (universal class), the type is not clear.
	 * Make ASN1 tag from value of number => Integer(Number) this object value
	 * long,(For Counter64)
	 */
	public ASN1(int nValue, byte nType) {
		switch (nType) {
		case INTEGER:
			m_nType = ASN1.INTEGER;
			m_oValue = new Integer(nValue);
			break;
		case NULL_TYPE:
			m_nType = ASN1.NULL_TYPE;
			m_oValue = null;
			break;
		case COUNTER32:
			m_nType = ASN1.COUNTER32;
			m_oValue = new Long(nValue);
			break;
		case COUNTER64:
			m_nType = ASN1.COUNTER64;
			m_oValue = new Long(nValue);
			break;
		case GAUGE:
			m_nType = ASN1.GAUGE;
			m_oValue = new Long(nValue);
			break;
		case TIMETICKS:
			m_nType = ASN1.TIMETICKS;
			m_oValue = new Long(nValue);
			break;
		default:
			break;
		}
	}

	/**
	 * Parse a ASN1 block from a byte stream.
	 * 
	 * @param baInStream
	 *            ASN1 byte array input stream.
	 * */
	public void parseBlock(ByteArrayInputStream baInStream) {
		int nLength;
		m_bIsBlock = false;

		m_nType = parseType(baInStream);
		nLength = parseLength(baInStream);

		if (m_nType == ASN1.INTEGER) { // Integer objects
			m_oValue = decodeInteger(baInStream, nLength);
		} else if (m_nType == ASN1.NULL_TYPE) { // NULL objects
			m_oValue = null;
		} else if (m_nType == ASN1.OBJECT_ID) { // OID objects
			m_oValue = decodeOID(baInStream, nLength);
		} else if (m_nType == ASN1.OCTET_STRING) { // String objects
			m_oValue = decodeString(baInStream, nLength);
			((String) m_oValue).getBytes();
		} else if (m_nType == ASN1.COUNTER32) { // Counter_32 objects
			m_oValue = decodeUInt32(baInStream, nLength);
		} else if (m_nType == ASN1.COUNTER64) { // Counter_64 objects
			// COUNTER64 has its own reader, which accepts up to nine value octets.
			m_oValue = decodeUInt64(baInStream, nLength);
		} else if (m_nType == ASN1.GAUGE) { // Gauge objects
			m_oValue = decodeUInt32(baInStream, nLength);
		} else if (m_nType == ASN1.TIMETICKS) { // Timeticks objects
			m_oValue = decodeUInt32(baInStream, nLength);
		} else if (m_nType == ASN1.IPADDRESS) { // IPAddress objects
			m_oValue = decodeIPAddress(baInStream, nLength);
		} else if (m_nType == ASN1.OPAQUE) {
			m_oValue = decodeString(baInStream, nLength);
		} else if (isConstructed(m_nType)) {
			// A body shorter than its declared length, or a length that could not be decoded,
			// flags an error instead of reading past the end.
			if (nLength < 0 || !isAvailable(baInStream, nLength)) {
				m_nType = ASN1.NULL_TYPE;
				m_oValue = null;
				m_bIsError = true;
				return;
			}
			m_bIsBlock = true;
			byte[] baData = new byte[nLength];
			// Value
			baInStream.read(baData, 0, nLength);
			m_oValue = new ByteArrayInputStream(baData);
		} else if (m_nType == ASN1.NO_SUCH_NAME) {
			m_oValue = new StringBuilder(String
					.valueOf(V3Utilities.byteToInt(ASN1.NO_SUCH_NAME)))
					.toString();
			m_nType = ASN1.NULL_TYPE;
		} else if (m_nType == ASN1.NO_SUCH_INSTANCE) {
			m_oValue = new StringBuilder(String
					.valueOf(V3Utilities.byteToInt(ASN1.NO_SUCH_INSTANCE)))
					.toString();
			m_nType = ASN1.NULL_TYPE;
		} else if (m_nType == ASN1.END_OF_MIB_VIEW) {
			m_oValue = new StringBuilder(String
					.valueOf(V3Utilities.byteToInt(ASN1.END_OF_MIB_VIEW)))
					.toString();
			m_nType = ASN1.NULL_TYPE;
		} else { // NULL OBJECT
			// Unknown tags end here, and so does the 0 that parseType returns for short input or
			// multi-byte tags.
			m_nType = ASN1.NULL_TYPE;
			m_oValue = null;
			m_bIsError = true;
		}
	}

	/**
	 * Retrieves the ASN1 tag type from a ByteArrayInputStream object
	 * */
	public static byte parseType(ByteArrayInputStream baInStream) {
		// Reset goes back to the stream's mark, so the tag is always read from the start of the
		// element. Callers must pass a stream whose mark sits on a tag. At least a tag and a
		// length byte are required, otherwise 0 is returned, which parseBlock treats as an error.
		baInStream.reset();
		if (!isAvailable(baInStream, 2))
			return 0;

		// If the low five bits are all set, the tag is multi-byte and 0 is returned as well.
		byte bType = (byte) baInStream.read();

		// Multi-byte tag types are not supported
		if (isExtensionID(bType))
			return 0;

		return bType;
	}

	/** Retrieves the ASN1 tag length from a ByteArrayInputStream object */
	public static int parseLength(ByteArrayInputStream baInStream) {
		int nLength = 0;
		// Re-reads from the mark and skips the tag byte, so this works without calling parseType
		// first.
		baInStream.reset();
		if (!isAvailable(baInStream, 1))
			return 0;
		byte nData = (byte) baInStream.read(); // tag byte

		nData = (byte) baInStream.read(); // length of value

		// Short form: when bit 8 is clear, the byte is the length itself, from 0 to 127.
		if ((nData & ASN1.LONG_LEN) == 0)
			return (nData); // short form length


		// Long form length: only 1 or 2 subsequent length octets are decoded
		nLength = -1;
		int nTemp = 0;
		nData &= ~ASN1.LONG_LEN; // number of subsequent length octets

		if (nData == 0)
			return (0); // indefinite length needs end tag, not supported

		if (nData > 4)
			return (0); // can't handle 4+ byte int's

		// Long form, e.g. 81 C8 = 200 and 82 01 2C = 300. Three or four length octets pass the
		// check above but are not decoded, so -1 is returned for them, and callers that test for a
		// negative length treat it as an error.
		if (nData == 1) {
			if (!isAvailable(baInStream, 1))
				return 0;
			nLength = baInStream.read();
		} else if (nData == 2) {
			if (!isAvailable(baInStream, 2))
				return 0;
			nLength = baInStream.read();
			nLength <<= 8;
			nTemp = baInStream.read();
			if (nTemp < 0)
				nTemp *= -1;
			nLength += nTemp;
		}
		return nLength;
	}

	/**
	 * Retrieves an Integer object from a stream nLength is the length of the
	 * ASN.1 encoded value
	 */
	public Integer decodeInteger(ByteArrayInputStream baInputStream, int nLength) {

		long nIntValue = 0; // Holds the result of the decoding
		// More than four octets cannot fit an int.
		if (nLength > 4)
			return null;

		if (!isAvailable(baInputStream, nLength))
			return null;

		// The first octet is sign-extended: if bit 8 is set, decoding starts from -1. So FF 7F
		// gives -129, 00 80 gives 128, and a zero length gives 0.
		if (nLength-- > 0) {
			byte nData = (byte) baInputStream.read();
			if ((nData & BIT8) > 0)
				nIntValue = -1;
			nIntValue = (nIntValue << 8) | nData;
		}

		while (nLength-- > 0)
			nIntValue = (nIntValue << 8) | V3Utilities.byteToInt((byte) baInputStream.read());

		return new Integer((int) nIntValue);
	}

	/**
	 * Retrieves a Object ID from a stream (in InputStream format nLength is the
	 * length of the ASN.1 encoded value
	 */
	public long[] decodeOID(ByteArrayInputStream baInStream, int nLength) {
		long[] naValues;// Holds the result of the decoding
		byte nData;
		long nSubID;
		long nCount;

		if (nLength < 0 || !isAvailable(baInStream, nLength))
			return null;

		// Slot 0 is reserved. The first encoded sub-identifier lands in slot 1 and is split back
		// into the first two arcs below.
		naValues = new long[1];
		nSubID = 0;
		while (nLength > 0) {
			nSubID = 0;
			nCount = 0;
			do {
				nData = (byte) baInStream.read();
				// A negative byte has bit 8 set, meaning more groups follow; 81 48 gives (1 << 7)
				// + 72 = 200.
				nSubID = (nSubID << 7) + (nData & 0x7f);
				nLength--;
				nCount++;
				// More than nine groups cannot fit in 63 bits, so the whole OID is rejected.
				if (nCount > 9)
					return null;
			} while (nData < 0);
			long[] naTemp = new long[naValues.length + 1];
			System.arraycopy(naValues, 0, naTemp, 0, naValues.length);
			naTemp[naValues.length] = nSubID;
			naValues = naTemp;
		}
		// With no sub-identifier at all, null is returned rather than an array holding only the
		// reserved slot.
		if (naValues.length < 2)
			return null;
		nSubID = naValues[1];
		// This reverses the 40*X+Y folding: 43 splits into 1 and 3.
		long Y = nSubID % 40;
		long X = (nSubID - Y) / 40;
		naValues[0] = X;
		naValues[1] = Y;
		return naValues;
	}

	/** Retrieves a String from a stream nLength is the length of the string */
	public String decodeString(ByteArrayInputStream baInStream, int nLength) {

		if (nLength < 0 || !isAvailable(baInStream, nLength))
			return null;
		byte[] baData = new byte[nLength];
		baInStream.read(baData, 0, nLength);
		return new String(baData, 0);
	}

	/**
	 * Retrieves a Counter_32/Gauge/TimeTicks object from a stream nLength is
	 * the length of the ASN.1 encoded value
	 */
	public Long decodeUInt32(ByteArrayInputStream baInStream, int nLength) {
		long nValue = 0; // Holds the result of the decoding

		if (!isAvailable(baInStream, nLength))
			return null;
		// Five octets are allowed so that a value with bit 32 set can carry the leading 00 that
		// keeps it positive, e.g. 00 FF FF FF FF = 4294967295.
		if (nLength > 5)
			return null;

		// As in decodeInteger, a first octet with bit 8 set gives a negative result.
		if (nLength-- > 0) {
			byte nData = (byte) baInStream.read();
			if ((nData & BIT8) > 0)
				nValue = -1;

			nValue = (nValue << 8) | V3Utilities.byteToInt(nData);
		}

		while (nLength-- > 0)
			nValue = (nValue << 8) | V3Utilities.byteToInt((byte) baInStream.read());

		return new Long(nValue);
	}

	/** Retrieves an unsigned Counter_64 value from a stream */
	private Long decodeUInt64(ByteArrayInputStream baInStream, int nLength) {
		long nValue = 0;
		if (nLength > 9 || !isAvailable(baInStream, nLength))
			return null;
		while (nLength-- > 0)
			nValue = (nValue << 8) | V3Utilities.byteToInt((byte) baInStream.read());
		return new Long(nValue);
	}

	/** Retrieves an IPAddress object from a stream */
	public byte[] decodeIPAddress(ByteArrayInputStream baInStream, int nLength) {
		String strData;// Holds the result of the decoding

		strData = decodeString(baInStream, nLength);
		if (strData == null)
			return null;

		// Only the first four octets are kept, and shorter values are rejected.
		if (strData.length() < 4)
			return null;
		byte[] baIP;
		baIP = new byte[4];
		strData.getBytes(0, 4, baIP, 0);
		return baIP;
	}

	/**
	 * To check the stream has enough bytes
	 * 
	 * @param baInStream
	 * @param nByteSize
	 *            Need bytes size
	 * @return true:enough false:not enough
	 */
	private static boolean isAvailable(ByteArrayInputStream baInStream,
			int nByteSize) {
		if (baInStream.available() < nByteSize)
			return false;
		return true;
	}

	/** Returns a true when the data type is constructed */
	private static boolean isConstructed(byte oByte) {
		if ((oByte & ASN1.CONSTRUCTED) != 0)
			return true;
		else
			return false;
	}

	/** Returns a true when the data type is extension */
	private static boolean isExtensionID(byte oByte) {
		if ((oByte & ASN1.EXTENSION_ID) == ASN1.EXTENSION_ID)
			return true;
		else
			return false;
	}

	/** Creates and returns an ASN1 compliant byte array */
	public byte[] toASN1() {
		// Specific ASN1 encoding for data block
		if (isBlock())
			return block2Bytes();

		switch (m_nType) {
		case INTEGER:
			return encodeInteger((Integer) m_oValue);
		case OCTET_STRING:
			return encodeString((String) m_oValue);
		case OPAQUE:
			return encodeOpaque((String) m_oValue);
		case NULL_TYPE:
			return encodeNull();
		case OBJECT_ID:
			return encodeOID((long[]) m_oValue);
		case IPADDRESS:
			return encodeIPAddress((byte[]) m_oValue);
		case TIMETICKS:
			return encodeUInt((Long) m_oValue, TIMETICKS);
		case COUNTER32:
			return encodeUInt((Long) m_oValue, COUNTER32);
		case GAUGE:
			return encodeUInt((Long) m_oValue, GAUGE);
		case COUNTER64:
			return encodeUInt((Long) m_oValue, COUNTER64);
		default:
			return null;
		}
	}

	/** Returns a true if the object is an ASN1 block (not an elementary type) */
	public boolean isBlock() {
		return m_bIsBlock;
	}

	/** Converts a data block to a byte array */
	public byte[] block2Bytes() {

		if (!isConstructed(m_nType))
			return null;
		ByteArrayOutputStream oHeaderNBody = new ByteArrayOutputStream();
		((ByteArrayInputStream) m_oValue).reset();
		byte[] baHeader = buildHeader(m_nType,
				((ByteArrayInputStream) m_oValue).available());
		oHeaderNBody.write(baHeader, 0, baHeader.length);

		byte[] baBody = new byte[((ByteArrayInputStream) m_oValue).available()];
		((ByteArrayInputStream) m_oValue).read(baBody, 0,
				((ByteArrayInputStream) m_oValue).available());
		oHeaderNBody.write(baBody, 0, baBody.length);

		return oHeaderNBody.toByteArray();
	}

	/** Encapsulates a tag and a length as an array of bytes */
	public static byte[] buildHeader(byte type, int length) {
		byte[] baEncodedASNLength = buildLength(length);

		byte[] baData = new byte[baEncodedASNLength.length + 1];
		System.arraycopy(baEncodedASNLength, 0, baData, 1,
				baEncodedASNLength.length);
		baData[0] = type;

		return baData;
	}

	/** Encapsulates a length as an array of bytes */
	public static byte[] buildLength(int nLength) {

		byte[] baData;

		// Short form up to 127. Values from 128 to 255 use 81 nn, larger ones use 82 hh ll, e.g.
		// 300 gives 82 01 2C.
		if (nLength < 128) {
			baData = new byte[1];
			baData[0] = (byte) nLength;
		} else if (nLength <= 255) {
			baData = new byte[2];
			baData[0] = (byte) (ASN1.BIT8 | 1);
			baData[1] = (byte) nLength;
		} else { // 256 <= nLength <= 65535
			baData = new byte[3];
			baData[0] = (byte) (ASN1.BIT8 | 2);
			baData[1] = (byte) ((nLength >> 8) & 0xff);
			baData[2] = (byte) (nLength & 0xff);
		}
		return baData;
	}

	public byte[] encodeInteger(Integer oValue) {
		int nSize = INTEGER_SIZE;// == 4
		int nValue = oValue;
		// nMask covers the top nine bits (0xFF800000). A leading byte can be dropped while it and
		// the sign bit of the next byte are all 0 or all 1. So 127 gives 02 01 7F, 128 gives 02 02
		// 00 80, -1 gives 02 01 FF, and -129 gives 02 02 FF 7F.
		int nMask = 0x01ff << ((8 * (nSize - 1)) - 1);
		// Strip redundant leading sign bytes
		while ((((nValue & nMask) == 0) || ((nValue & nMask) == nMask))
				&& nSize > 1) {
			nSize--;
			nValue <<= 8;
		}
		byte[] baHeader = buildHeader(ASN1.INTEGER, nSize);
		if (baHeader == null)
			return null;
		byte[] baData = new byte[baHeader.length + nSize];
		System.arraycopy(baHeader, 0, baData, 0, baHeader.length);
		int i = baHeader.length;
		// Bytes are taken from the top of nValue, which was shifted left once for each dropped
		// byte.
		nMask = 0xff << (8 * (INTEGER_SIZE - 1));
		while (nSize-- > 0) {
			baData[i++] = (byte) ((nValue & nMask) >> (8 * (INTEGER_SIZE - 1)));
			nValue <<= 8;
		}
		return baData;
	}

	/**
	 * @param nType
	 *            is ASN1.COUNTER32, ASN1.TIMETICKS, ASN1.GAUGE
	 */
	public byte[] encodeUInt(long nValue, byte nType) {
		boolean bAddNullByte = false;
		int nSize = 8; // width of a long

		long nMask = 0xffL << (8 * (nSize - 1));
		// Tests bit 63. When it is set, a 00 is prepended so the value reads as positive. Smaller
		// values keep a leading 00 through the stripping below, e.g. 0x80000000 gives 00 80 00 00 00.
		long nTemp = nValue;
		nTemp = nTemp & nMask;
		nTemp = nTemp >> 56;
		if ((nTemp & 0x80) != 0) {
			// Required for Unsigned
			// if Bit8 SET, insert an extra
			// SubID 00
			bAddNullByte = true;
			nSize++;
		}

		// Strip redundant leading sign bytes
		nMask = 0xff80000000000000L;
		while (((((nValue & nMask) == 0)) || ((nValue & nMask) == nMask))
				&& nSize > 1) {
			nSize--;
			nValue <<= 8;
		}

		byte[] baHeader = buildHeader(nType, nSize);
		if (baHeader == null)
			return null;

		byte[] baData = new byte[baHeader.length + nSize];
		System.arraycopy(baHeader, 0, baData, 0, baHeader.length);
		int i = baHeader.length;

		if (bAddNullByte) {
			baData[i++] = 0;
			nSize--;
		}

		nMask = 0xffL << 56;
		while (nSize-- > 0) {
			baData[i++] = (byte) ((nValue & nMask) >> 56);
			nValue <<= 8;
		}

		return baData;
	}

	public byte[] encodeNull() {
		return buildHeader(ASN1.NULL_TYPE, 0);
	}

	public byte[] encodeOID(long[] baValue) {
		int nBytesSize = 0;

		if (baValue == null)
			return null;
		if (baValue.length == 1)
			return null;

		// A sub-identifier takes at most nine 7-bit groups (63 bits), so nine bytes for each arc
		// after the folded pair is enough.
		byte[] buf = new byte[9 * (baValue.length - 1)];

		// The first two arcs are folded into one sub-identifier as 40*X+Y, so 1.3.6 is written as
		// 2B 06. The caller's array is changed in place here and is put back before every return
		// below.
		baValue[1] = baValue[1] + (40 * baValue[0]);

		long nSubID;
		long nMask;
		long nBits;
		long nTestMask;
		long nTestBits;
		int i;
		nBits = 0;
		nMask = 0x7f;
		for (i = 1; i < baValue.length; i++) {

			if ((nSubID = baValue[i]) < 0) {
				baValue[1] = baValue[1] - (40 * baValue[0]);
				return null;
			}

			// Finds the highest non-zero 7-bit group. nMask and nBits end at 0x7f and 0 after each
			// arc, so the next arc starts from the lowest group, and a sub-identifier of 0 gives a
			// single 00 byte.
			nTestBits = 0;
			nTestMask = 0x7f;
			while (nTestMask > 0) {
				if ((nSubID & nTestMask) != 0) {
					nMask = nTestMask;
					nBits = nTestBits;
				}
				nTestMask <<= 7;
				nTestBits += 7;
			}

			// Every group but the last carries bit 8 as a continuation flag, e.g. 200 becomes 81
			// 48.
			while (nMask != 0x7f) {
				buf[nBytesSize++] = (byte) (BIT8 | (byte) ((nSubID & nMask) >> (int) nBits));
				nMask >>= 7;
				nBits -= 7;
			}

			buf[nBytesSize++] = (byte) (nSubID & nMask);
		}

		baValue[1] = (baValue[1] - (40 * baValue[0]));

		byte[] baHeader = buildHeader(ASN1.OBJECT_ID, nBytesSize);
		if (baHeader == null)
			return null;

		byte[] data = new byte[baHeader.length + nBytesSize];
		System.arraycopy(baHeader, 0, data, 0, baHeader.length);
		System.arraycopy(buf, 0, data, baHeader.length, nBytesSize);
		return data;
	}

	public byte[] encodeString(String strValue) {
		// The length counts chars. The deprecated getBytes copies the low byte of each char, so
		// every char becomes exactly one octet.
		int nValueSize = strValue.length();

		byte[] baHeader = buildHeader(ASN1.OCTET_STRING, nValueSize);
		if (baHeader == null)
			return null;

		byte[] baData = new byte[baHeader.length + nValueSize];
		System.arraycopy(baHeader, 0, baData, 0, baHeader.length);
		strValue.getBytes(0, nValueSize, baData, baHeader.length);
		return baData;
	}

	public byte[] encodeIPAddress(byte[] baIPAddress) {
		byte[] baHeader = buildHeader(ASN1.IPADDRESS, baIPAddress.length);
		if (baHeader == null)
			return null;

		byte[] baData = new byte[baHeader.length + baIPAddress.length];
		System.arraycopy(baHeader, 0, baData, 0, baHeader.length);
		System.arraycopy(baIPAddress, 0, baData, baHeader.length,
				baIPAddress.length);
		return baData;
	}

	public byte[] encodeOpaque(String strValue) {

		int nSize = strValue.length();

		byte[] baHeader = buildHeader(ASN1.OPAQUE, nSize);

		if (baHeader == null)
			return null;

		byte[] data = new byte[baHeader.length + nSize];
		System.arraycopy(baHeader, 0, data, 0, baHeader.length);
		strValue.getBytes(0, nSize, data, baHeader.length);
		return data;

	}

	/** Adds the value of a ASN1 (Sequence) object to the current object. */
	public ASN1 add(ASN1 oASN1Input) {
		if (oASN1Input == null)
			return this;

		// A non-block receiver is wrapped together with the argument in a new VARBIND (0x30)
		// sequence. A block receiver keeps its own tag and its body is extended, so repeated add
		// calls build one flat sequence.
		byte bBlockType = ASN1.VARBIND;
		if (isBlock())
			bBlockType = m_nType;
		byte[] baBodyPart1;
		if (isBlock()) {
			baBodyPart1 = toByteArray();
		} else {
			baBodyPart1 = toASN1();
		}

		byte[] baBodyPart2;
		// A block argument contributes only its body, so its elements are spliced in without their
		// enclosing tag.
		if (oASN1Input.isBlock()) {
			baBodyPart2 = oASN1Input.toByteArray();
		} else {
			baBodyPart2 = oASN1Input.toASN1();
		}

		byte[] baHeader = buildHeader(bBlockType, baBodyPart1.length
				+ baBodyPart2.length);
		byte[] baBody = new byte[baHeader.length + baBodyPart1.length
				+ baBodyPart2.length];
		System.arraycopy(baHeader, 0, baBody, 0, baHeader.length);
		System.arraycopy(baBodyPart1, 0, baBody, baHeader.length,
				baBodyPart1.length);
		System.arraycopy(baBodyPart2, 0, baBody, baHeader.length
				+ baBodyPart1.length, baBodyPart2.length);
		// Reparsing turns the bytes into a block object; the receiver itself is left unchanged.
		ASN1 oRetASN1Body = new ASN1(new ByteArrayInputStream(baBody));

		return oRetASN1Body;
	}

	/** Returns an array of bytes containing the value of the object */
	public byte[] toByteArray() {

		switch (m_nType) {
		case OCTET_STRING:
			return string2Byte((String) m_oValue);
		case OPAQUE:
			return string2Byte((String) m_oValue);
		case IPADDRESS:
			return (byte[]) m_oValue;
		default:
			break;
		}

		if (isBlock()) {
			((ByteArrayInputStream) m_oValue).reset();

			byte[] baRetValue = new byte[((ByteArrayInputStream) m_oValue)
					.available()];
			((ByteArrayInputStream) m_oValue).read(baRetValue, 0,
					baRetValue.length);
			return baRetValue;
		}

		return null;
	}

	public static byte[] string2Byte(String strInput) {
		byte[] baChars = new byte[strInput.length()];
		strInput.getBytes(0, strInput.length(), baChars, 0);
		return baChars;
	}

	/*
	 * String -> long[]
	 */
	public long[] string2OID(String strInput) {
		if (strInput == null)
			return null;
		strInput = strInput.trim();
		Vector v = OID2Vector(strInput);
		long rv[] = new long[v.size()];
		try {
			for (int i = 0; i < rv.length; i++) {
				rv[i] = (new Long((String) v.elementAt(i))).longValue();
			}
			return rv;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/*
	 * String -> Vector
	 */
	public Vector OID2Vector(String strInput) {
		Vector<String> oReturn = new Vector<String>();
		StringTokenizer oTokenizer = new StringTokenizer(strInput, ".");
		while (oTokenizer.hasMoreTokens()) {
			oReturn.addElement(oTokenizer.nextToken());
		}
		return oReturn;
	}

	/** Converts object values to a string */
	@Override
	public String toString() {

		switch (m_nType) {
		case INTEGER:
			return ((Integer) m_oValue).toString();
		case COUNTER32:
			return ((Long) m_oValue).toString();
		case COUNTER64:
			return ((Long) m_oValue).toString();
		case TIMETICKS:
			return ((Long) m_oValue).toString();
		case GAUGE:
			return ((Long) m_oValue).toString();
		case IPADDRESS:
			return V3Utilities.IPAddress2String((byte[]) m_oValue);
		case OBJECT_ID:
			return V3Utilities.OID2String((long[]) m_oValue);
		case NULL_TYPE:
			return "NULL";
		case OCTET_STRING:
			((String) m_oValue).getBytes();
			return (String) m_oValue;
		case OPAQUE:
			return (String) m_oValue;
		default:
			break;
		}

		if (isBlock())
			return ((ByteArrayInputStream) m_oValue).toString();

		return null;
	}

	/** Returns an object containing the value of the object */
	public Object toObject() {
		return m_oValue;
	}

	/** Returns a HexString containing the value of the object */
	public String toHex() {
		return V3Utilities.hexByteArray2String(toByteArray());
	}

	/** Returns a HexString ASN1 block */
	public String toAsnHex() {
		return V3Utilities.hexByteArray2String(toASN1());
	}

	/** Returns true if the type is the same that nType */
	public boolean isType(byte nType) {
		if (nType == m_nType)
			return true;
		return false;
	}

	/** Returns the size of the ASN1 object in bytes */
	public int asnSize() {
		return toASN1().length;
	}

	/** Returns the ASN.1 tag type of the object */
	public byte getType() {
		return m_nType;
	}

	public String getStringValue() {
		return toString();
	}

	/** Returns an object containing the value */
	public Object getObjectValue() {
		return m_oValue;
	}

	public boolean isError() {
		return m_bIsError;
	}

	/** Set Error */
	public void setError(boolean bIsError) {
		m_bIsError = bIsError;
	}

	/** Convert to string with tag */
	public String toTagString() {
		switch (m_nType) {
		case INTEGER:
			return new StringBuilder("Integer: ").append(toString()).toString();
		case COUNTER32:
			return new StringBuilder("Counter32: ").append(toString())
					.toString();
		case COUNTER64:
			return new StringBuilder("Counter64: ").append(toString())
					.toString();
		case TIMETICKS:
			return new StringBuilder("Timeticks: ").append(toString())
					.toString();
		case GAUGE:
			return new StringBuilder("Gauge: ").append(toString()).toString();
		case IPADDRESS:
			return new StringBuilder("IpAddress: ").append(toString())
					.toString();
		case OBJECT_ID:
			return new StringBuilder("ObjectID: ").append(toString())
					.toString();
		case NULL_TYPE:
			return "NULL";
		case OCTET_STRING:
			return new StringBuilder("String: ").append(toString()).toString();
		case OPAQUE:
			return new StringBuilder("Opaque: ").append(toString()).toString();
		default:
			break;
		}
		if (isBlock())
			return new StringBuilder("Block: 0x").append(toAsnHex()).toString();
		return null;
	}

	/** Converts object values to integer(continuation to toString()) */
	public int toInt() {
		switch (m_nType) {
		case INTEGER:
			return ((Integer) m_oValue).intValue();
		case COUNTER32:
			return ((Long) m_oValue).intValue();
		case COUNTER64:
			return ((Long) m_oValue).intValue();
		case TIMETICKS:
			return ((Long) m_oValue).intValue();
		case GAUGE:
			return ((Long) m_oValue).intValue();
		default:
			break;
		}
		return 0;
	}

	/** Converts object values to long(continuation to toString()) */
	public long toLong() {
		switch (m_nType) {
		case INTEGER:
			return ((Integer) m_oValue).longValue();
		case COUNTER32:
			return ((Long) m_oValue).longValue();
		case COUNTER64:
			return ((Long) m_oValue).longValue();
		case TIMETICKS:
			return ((Long) m_oValue).longValue();
		case GAUGE:
			return ((Long) m_oValue).longValue();
		default:
			break;
		}
		return 0;
	}

	/** Adds the value of a ASN1 (Sequence) object to the current object. */
	public ASN1 addBlock(ASN1 oASN1) {
		byte nBlocktype = ASN1.VARBIND;
		if (isBlock())
			nBlocktype = m_nType;

		byte[] baBodyPart1;
		if (isBlock()) {
			baBodyPart1 = toByteArray();
		} else {
			baBodyPart1 = toASN1();
		}

		byte[] baBodyPart2;
		// Unlike add, the argument keeps its enclosing tag, and an elementary argument is wrapped
		// in a bare CONSTRUCTED (0x20) header, so it is nested as an element of its own.
		if (oASN1.isBlock()) {
			baBodyPart2 = oASN1.toASN1();
		} else {
			baBodyPart2 = oASN1.createBlock(CONSTRUCTED);
		}

		byte[] baHeader = buildHeader(nBlocktype, baBodyPart1.length
				+ baBodyPart2.length);
		byte[] baBody = new byte[baHeader.length + baBodyPart1.length
				+ baBodyPart2.length];
		System.arraycopy(baHeader, 0, baBody, 0, baHeader.length);
		System.arraycopy(baBodyPart1, 0, baBody, baHeader.length,
				baBodyPart1.length);
		System.arraycopy(baBodyPart2, 0, baBody, baHeader.length
				+ baBodyPart1.length, baBodyPart2.length);
		return new ASN1(new ByteArrayInputStream(baBody));
	}

	/** Returns an array of bytes containing the value of the object */
	public byte[] createBlock(byte nBlocktype) {
		ByteArrayOutputStream baBlock = new ByteArrayOutputStream();
		byte[] baBody = toASN1();
		// The whole tag-length-value becomes the body of the new header, e.g. 02 01 05 with
		// CONSTRUCTED gives 20 03 02 01 05.
		byte[] baHeader = buildHeader(nBlocktype, baBody.length);

		baBlock.write(baHeader, 0, baHeader.length);
		baBlock.write(baBody, 0, baBody.length);

		return baBlock.toByteArray();
	}

	/** remove next object. */
	public ASN1 removeNext() {
		// Returns a new ASN1 object with the first ASN.1 sub-element of the
		// block.
		// The ASN1 object is removed from the current object.
		if (isError()) {
			// Once an object is exhausted or has failed, every further call returns a new error
			// object.
			ASN1 oASN1 = new ASN1();
			oASN1.setError(true);
			return oASN1;
		}

		if (isBlock()) {
			ByteArrayInputStream oInputStream = (ByteArrayInputStream) m_oValue;
			oInputStream.reset();

			// Comparing the sizes before and after reading the header gives the header length, so
			// the first element is the header plus len bytes. For example, body 02 01 05 04 00
			// splits into 02 01 05 and 04 00.
			int nSize1 = oInputStream.available();

			parseType(oInputStream);
			int len = parseLength(oInputStream);
			int nSize2 = oInputStream.available();

			// A length longer than the rest of the body leaves the element unreadable.
			if (nSize2 - len < 0) {
				ASN1 oASN1 = new ASN1();
				oASN1.setError(true);
				return oASN1;
			}

			byte[] baPart1 = new byte[nSize1 - nSize2 + len];
			byte[] baPart2 = new byte[nSize2 - len];

			oInputStream.reset();
			oInputStream.read(baPart1, 0, baPart1.length);
			oInputStream.read(baPart2, 0, baPart2.length);

			m_oValue = new ByteArrayInputStream(baPart2);

			// Fewer than two bytes cannot hold another tag and length, so the block becomes a
			// NULL.
			if (baPart2.length < 2) {
				m_bIsBlock = false;
				m_nType = ASN1.NULL_TYPE;
				m_oValue = null;
			}

			return new ASN1(new ByteArrayInputStream(baPart1));
		}
		// An elementary object returns a copy of itself once and is then flagged as an error, so a
		// loop calling removeNext until isError() stops after one item.
		ASN1 oASN1 = new ASN1(new ByteArrayInputStream(this.toASN1()));
		m_nType = ASN1.NULL_TYPE;
		m_oValue = null;
		m_bIsBlock = false;
		m_bIsError = true;

		return oASN1;
	}

	/**
	 * Change the type of the ASN1 BLOCK
	 * 
	 * @param nType
	 */
	public boolean changeBlockType(byte nType) {

		if (!isBlock())
			return false;
		// The new tag must have bit 0x20 set, e.g. GET_REQUEST (0xA0) is accepted and INTEGER is
		// not. The body is left as it is.
		if (!isConstructed(nType))
			return false;

		m_nType = nType;

		return true;
	}

	/**
	 * Check Error Code
	 */
	public static boolean isError(int nErrorCode) {
		if ((nErrorCode >= V3Utilities.byteToInt(TOO_BIG) && nErrorCode <= V3Utilities
				.byteToInt(INCONSISTENT_NAME))
				|| (nErrorCode == V3Utilities.byteToInt(NO_SUCH_NAME))
				|| (nErrorCode == V3Utilities.byteToInt(NO_SUCH_INSTANCE))
				|| (nErrorCode == V3Utilities.byteToInt(END_OF_MIB_VIEW)))
			return true;
		else
			return false;
	}
}
