/*
 * Holds one SNMP variable binding: an object identifier plus a typed value, with MIB-aware
 * formatting of that value. Each typed setter stores the value in a long, string, byte-array or
 * OID field and records three type codes. The first is the display category that toString and
 * printVarValue branch on. The second is the declared SNMP type that getType returns. The third
 * selects the encoder object that getValueObj builds for the wire. When a MibTree is attached, the
 * OID's name is looked up to find a MibNode and its Syntax, which drive enum labels,
 * text-versus-hex display, BITS dumps and parsing of free text in setUnknownTypeValue.
 */
package jp.co.cydelix.nms.snmpapi;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.cydelix.common.TimeSpanFormat;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationCounter;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationCounter64;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationGauge;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationIpAddress;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationOpaque;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationTimeTicks;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationUInteger32;
import jp.co.cydelix.nms.atkksnmp.SnmpBase;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalInteger;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalNull;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalOID;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalString;

/** *
 *
 * This class has the following functions:
 *  - a set-method of all SNMP types
 *  - a get-method of all SNMP types
 *  - a changer of SNMP type and the value
 *  - a controller of the other SnmpObjId of the same object
 */

public class SnmpVariable {
	
	/** The resource bundle lists the OIDs whose OCTET STRING values
	 *  are displayed as text.
	 */
	private static ResourceBundle checkList =
		ResourceBundle.getBundle("jp.co.cydelix.nms.snmpapi.OctetStringList");
	
	/** OID of this variable, and the value of OBJECT IDENTIFIER type
	 */
	private SnmpObjId oid_, oidValue=null;

	/** Result of converting to other kind of SNMP variable
	 */
	private SnmpBase valueObj=null;

	/** Value of INTEGER, Gauge, Timeticks, Counter and UInteger32 type
	 */
	private long longValue_=0;

	/** Value of String, Opaque, IpAddress and Counter64 type
	 */
	private String stringValue_;

	/** Value of OCTET STRING
	 */
	private byte[] octetStringValue=null;
	
	/** Value of Null type
	 */
	private int errKindValue=0;

	/** type of SNMP variable oid is pointed to
	 */
	private int actualType_=0;
	/**
	 * Declared SNMP type returned by getType, while actualType_ holds only the broad display
	 * category. For example, setGauge leaves GAUGE here and INTEGER in actualType_, so the
	 * variable is printed as a number but still reports itself as a Gauge.
	 */
	private int includedType_=0;

	/** The internal type of setting value
	 */
	private int internalType_=0;

	/**
	 * Public type codes. getTypeString maps each of them to a label and returns an empty string
	 * for any other value, including NONE.
	 */
	public static final int NONE           = 0;
	public static final int INTEGER        = 1;
	public static final int STRING         = 2;
	public static final int GAUGE          = 3;
	public static final int TIMETICKS      = 4;
	public static final int OPAQUE         = 5;
	public static final int IPADDRESS      = 6;
	public static final int COUNTER        = 7;
	public static final int OBJID          = 8;
	public static final int INTEGER32      = 9;
	public static final int COUNTER32      = 10;
	public static final int COUNTER64      = 11;
	public static final int GAUGE32        = 12;
	public static final int UNSIGNED32     = 13;
	public static final int BITS           = 14;
	public static final int BITSTRING      = 15;
	public static final int NSAPADDRESS    = 16;
	public static final int UINTEGER32     = 17;
	public static final int NETWORKADDRESS = 18;
	public static final int NULL           = 19;

	/**
	 * Internal codes reuse the public numbering where a setter exists, and 20 marks raw OCTET
	 * STRING bytes so that getValueObj encodes the byte array rather than stringValue_.
	 */
	private static final int INTERNAL_UNKNOWN        = 0;
	private static final int INTERNAL_INTEGER        = 1;
	private static final int INTERNAL_STRING         = 2;
	private static final int INTERNAL_GAUGE          = 3;
	private static final int INTERNAL_TIMETICKS      = 4;
	private static final int INTERNAL_OPAQUE         = 5;
	private static final int INTERNAL_IPADDRESS      = 6;
	private static final int INTERNAL_COUNTER        = 7;
	private static final int INTERNAL_OBJID          = 8;
	private static final int INTERNAL_INTEGER32      = 9;
	private static final int INTERNAL_COUNTER64      = 11;
	private static final int INTERNAL_BITS       	 = 14;
	private static final int INTERNAL_BITSTRING      = 15;
	private static final int INTERNAL_NSAPADDRESS    = 16;
	private static final int INTERNAL_UINTEGER32     = 17;
	private static final int INTERNAL_NETWORKADDRESS = 18;
	private static final int INTERNAL_NULL           = 19;
	private static final int INTERNAL_OCTETSTRING    = 20;

	/** Initializing constructor
	 */
	public SnmpVariable() {
		// The OID starts empty and the type codes start at NONE, so toString prints only the OID
		// until a setter runs.
		oid_ = new SnmpObjId();
	}

	/** Initializing constructors
	 */
	public SnmpVariable(SnmpObjId oid) {
		// Cloning keeps later changes to the caller's SnmpObjId from altering this variable's OID.
		oid_ = (SnmpObjId)oid.clone();
	}
	public SnmpVariable(String sOid) {
		oid_ = new SnmpObjId(sOid);
	}
	public SnmpVariable(SnmpVariable other) {
		oid_ = (SnmpObjId)other.oid_.clone();
		if( other.oidValue != null ) {
			oidValue = (SnmpObjId)other.oidValue.clone();
		}
		// The MibTree reference is shared with the source variable, not copied, so both resolve
		// names against the same tree.
		this.setMibTree(other.getMibTree());
		// valueObj and the octet array are shared with the source object, not duplicated.
		// errKindValue, status and the access flag are not copied and stay at their defaults.
		valueObj = other.valueObj;
		internalType_ = other.internalType_;
		longValue_ = other.longValue_;
		stringValue_ = other.stringValue_;
		actualType_ = other.actualType_;
		includedType_ = other.includedType_;
		octetStringValue = other.octetStringValue;
	}

	/** Cloning this object
	 */
	public Object clone() {
		return new SnmpVariable(this);
	}

	/** Generate summary
	 *
	 * @return This object's name and value
	 */
	public String toString() {
		// NO_NEED_RETURN turns the summary into just stringValue_, without the OID or type line.
		if(this.getStatus() == SnmpVariable.NO_NEED_RETURN) {
			return this.stringValue_;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(oid_.toString());
		sb.append(System.getProperty("line.separator"));
		// An empty type label (NONE or an unmapped code) skips the value line, leaving only the
		// OID and a line separator.
		if(this.getTypeString().length() > 0) {
			sb.append(this.getTypeString() + " : ");
			// STRING is the display category shared by OCTET STRING, Opaque, IpAddress, BITS,
			// Counter64 and NsapAddress. The MIB syntax then decides text, hex or binary output.
			if(this.getActualType() == SnmpVariable.STRING) {
				MibNode mn = getMibNode();
				if(mn != null) {
					Syntax s = mn.getSyntax();
					if(s != null) {
						if(s.getValType() == SnmpVariable.STRING) {
							// The one-argument check passes no bytes, so the result rests only on
							// the syntax name and the resource-bundle lookup of this OID.
							boolean bStringDisplay = checkStringOrDump(s);
							if(bStringDisplay == true) {
								// Raw octets are decoded with the platform default charset when no
								// string value was stored.
								if(this.stringValue_ != null)
									sb.append(this.stringValue_);
								else
									sb.append(new String(octetStringValue));
							} else {
								if(this.stringValue_ != null)
									sb.append(this.stringValue_);
								else
									sb.append(this.getPrintableString());
							}
						} else if(s.getValType() == SnmpVariable.IPADDRESS) {
							// When the MIB syntax is neither STRING nor IPADDRESS, nothing is
							// appended after the type label.
							sb.append(this.stringValue_);
						}
					} else {
						sb.append(this.getPrintableString());
					}	
				} else {
					sb.append(this.getPrintableString());
				}	
			} else if(this.getActualType() == SnmpVariable.INTEGER) {
				MibNode mn = getMibNode();
				if(mn != null) {
					Syntax s = mn.getSyntax();
					// TimeTicks count hundredths of a second, so multiplying by 10 passes
					// thousandths to TimeSpanFormat. For example, 12345 ticks becomes 123450.
					if(s != null && s.getValType() == SnmpVariable.TIMETICKS) {
						TimeSpanFormat tsf = new TimeSpanFormat();
						sb.append(tsf.format(this.longValue_ * 10));
					} else {
						sb.append(this.longValue_);
					}	
				} else {
					sb.append(this.longValue_);
				}
			} else if(this.getActualType() == SnmpVariable.OBJID) {
				// OBJID values are printed numerically here. printVarValue is the method that
				// converts them to MIB names.
				sb.append(this.oidValue.toString());
			}
			sb.append(System.getProperty("line.separator"));
		}

		return sb.toString();
	}

	public int getActualType() {
		return actualType_;
	}

	public int getType() {
		return this.includedType_;
	}

	/** Get this object's value
	 *
	 * @return This object's value in String format
	 */
	public String getStringValue() {
		String ret;
		// Without a MibTree the raw value is returned unformatted. If both the string and the
		// octet array are null, the resulting exception yields an empty string.
		if(this.getMibTree() == null) {
			try{
				ret = (stringValue_ != null) ? stringValue_ : new String(octetStringValue);
			} catch(Exception e) {
				ret = new String();
			}
		} else {
			// With a tree, formatting follows printVarValue, which uses enum labels, TimeTicks
			// spans and MIB names.
			ret = printVarValue();
		}
		return ret;
	}
	public byte[] getOctetString() {
		// Stored octets take precedence. Otherwise stringValue_ is encoded with the platform
		// default charset, and a NullPointerException follows if neither is set.
		if(octetStringValue == null)
			return stringValue_.getBytes();
		
		return octetStringValue;
	}
	public byte[] getOctetString(String enc) {
		if(octetStringValue == null) {
			try{
				// An encoding the JVM does not support falls back to the default charset instead
				// of failing.
				return stringValue_.getBytes(enc);
			} catch(java.io.UnsupportedEncodingException uee) {
				return stringValue_.getBytes();
			}
		}

		return octetStringValue;
	}

	public long getLongValue() {
		return longValue_;
	}

	public SnmpObjId getOidValue() {
		return oidValue;
	}

	/** Get this object's OID
 	 *
 	 * @return This object's OID
	 */
	public SnmpObjId getOid() {
		return oid_;
	}

	/** Convert this object to SnmpBase object
	 *
	 * @param enc	Encoding
	 * @return 		Converted SnmpBase object
	 */
	SnmpBase getValueObj(String enc) throws SnmpException {
		try {
			// The result is also kept in valueObj, which the copy constructor shares. An internal
			// type with no case here, such as INTERNAL_UNKNOWN, leaves valueObj as it was and
			// returns it.
			switch(internalType_) {
				case INTERNAL_INTEGER:
					// The long is narrowed to int, so only its low 32 bits reach the INTEGER
					// encoder.
					valueObj = new SnmpUniversalInteger((int)longValue_);
					break;
				case INTERNAL_STRING:
					valueObj = null;
					// A non-empty encoding converts the text to bytes first. An empty or
					// unsupported encoding falls through to the String-based constructor at the
					// null check below.
					if(enc.length() > 0) {
						try{
							valueObj = new SnmpUniversalString(stringValue_.getBytes(enc));
						}catch(java.io.UnsupportedEncodingException e){}
					}
					if(valueObj == null) {
						valueObj = new SnmpUniversalString(stringValue_);
					}
					break;
				case INTERNAL_GAUGE:
					valueObj = new SnmpApplicationGauge(longValue_);
					break;
				case INTERNAL_TIMETICKS:
					valueObj = new SnmpApplicationTimeTicks(longValue_);
					break;
				case INTERNAL_OPAQUE:
					valueObj = new SnmpApplicationOpaque(stringValue_);
					break;
				case INTERNAL_IPADDRESS:
				case INTERNAL_NETWORKADDRESS:
					valueObj = new SnmpApplicationIpAddress(stringValue_);
					break;
				case INTERNAL_COUNTER:
					valueObj = new SnmpApplicationCounter(longValue_);
					break;
				case INTERNAL_OBJID:
					try {
						// An OID string the library cannot parse is replaced by an empty OID
						// rather than failing the whole conversion.
						valueObj = new SnmpUniversalOID(oidValue.toString());
					} catch(jp.co.cydelix.nms.atkksnmp.SnmpException e) {
						valueObj = new SnmpUniversalOID();
					}
					break;
				case INTERNAL_COUNTER64:
					valueObj = new SnmpApplicationCounter64(stringValue_);
					break;
				case INTERNAL_BITS:
					valueObj = new SnmpUniversalString(octetStringValue);
					break;
				case INTERNAL_OCTETSTRING:
					valueObj = new SnmpUniversalString(octetStringValue);
					break;
				case INTERNAL_NSAPADDRESS:
					valueObj = new SnmpUniversalString(stringValue_);
					break;
				case INTERNAL_UINTEGER32:
					valueObj = new SnmpApplicationUInteger32(longValue_);
					break;
				case INTERNAL_NULL:
					valueObj = new SnmpUniversalNull(this.errKindValue);
					break;
			}
		} catch(jp.co.cydelix.nms.atkksnmp.SnmpException se) {
			// Library exceptions are rewrapped in this package's SnmpException, so callers handle
			// one exception type.
			throw new SnmpException(se);
		}

		return valueObj;
	}

	/** set the value of this SNMP variable
	 * set the Sring value
	 *
	 * @param s the value of set
	 */
	public synchronized void setString(String s){
		stringValue_ = s;
		// A plain string is both the declared type and the display category.
		includedType_ = actualType_ = STRING;
		internalType_ = INTERNAL_STRING;
	}

	/** set the value of this SNMP variable
	 * set the OCTET STRING value
	 *
	 * @param bytes the value of set
	 */
	public synchronized void setOctetString(byte[] bytes) {
		octetStringValue = bytes;
		includedType_ = actualType_ = STRING;
		// Bytes are stored by reference, so later changes to the caller's array show up here.
		// stringValue_ is left as it was, and the display methods prefer it when it is non-null.
		internalType_ = INTERNAL_OCTETSTRING;
	}

	/** set the value of this SNMP variable
	 * set the Integer value
	 *
	 * @param value the value of set
	 */
	public synchronized void setInteger(long value){
		longValue_ = value;
		includedType_ = actualType_ = INTEGER;
		internalType_ = INTERNAL_INTEGER;
	}
	public synchronized void setInteger32(long value){
		// The declared type becomes INTEGER, not INTEGER32, so getType never reports INTEGER32
		// after this call.
		setInteger(value);
	}

	/** set the value of this SNMP variable
	 * set the Gauge value
	 *
	 * @param value the value of set
	 */
	public synchronized void setGauge(long value) {
		longValue_ = value;
		// Gauge keeps its declared type but is displayed in the INTEGER category. setGauge32 and
		// setUnsigned32 both land here, so their declared type is always GAUGE.
		includedType_ = GAUGE;
		actualType_ = INTEGER;
		internalType_ = INTERNAL_GAUGE;
	}
	public synchronized void setGauge32(long value){
		setGauge(value);
	}
	public synchronized void setUnsigned32(long value){
		setGauge(value);
	}

	/** set the value of this SNMP variable
	 * set the TimeTicks value
	 * input the value with the hundredth of a second
	 *
	 * @param value the value of set
	 */
	public synchronized void setTimeticks(long value) throws SnmpException{
		longValue_ = value;
		includedType_ = TIMETICKS;
		actualType_ = INTEGER;
		internalType_ = INTERNAL_TIMETICKS;
	}

	/** set the value of this SNMP variable
	 * set the Opaque value
	 *
	 * @param s the value of set
	 */
	public synchronized void setOpaque(String s){
		stringValue_ = s;
		includedType_ = OPAQUE;
		actualType_ = STRING;
		internalType_ = INTERNAL_OPAQUE;
	}

	/** set the value of this SNMP variable
	 * set the BITS value
	 *
	 * @param s the value of set
	 */
	public synchronized void setBits(String s) throws SnmpException {
		try {
			// The text is parsed as a base-2 number. For example, "10000000" gives 128, whose
			// two's-complement bytes are {0x00, 0x80}.
			BigInteger bi = new BigInteger(s,2);
			byte[] temp = bi.toByteArray();
			byte[] bytes;
			int n = temp.length;
			// toByteArray adds a leading zero sign byte when the top bit is set, and that byte is
			// removed here. {0x00, 0x80} becomes {0x80}, and "0" gives {0x00}, which becomes an
			// empty array. Leading zero digits in the input are lost, so "0000000000000001" yields
			// one byte.
			if(temp[0] == (byte)0) {
				n--;
				bytes = new byte[n];
				System.arraycopy(temp, 1, bytes, 0, n);
			} else {
				bytes = temp;
			}
			octetStringValue = bytes;
			includedType_ = BITS;
			actualType_ = STRING;
			internalType_ = INTERNAL_BITS;
		} catch(java.lang.NumberFormatException ne) {
			// Any text that is not a binary number, including an empty string, is reported as
			// BAD_VALUE.
			throw new SnmpException(BAD_VALUE);
		}
	}

	/** set the value of this SNMP variable
	 * set the IpAddress value
	 *
	 * @param s the value of set
	 */
	public synchronized void setIpAddress(String s) throws SnmpException {
		// The address text is stored unvalidated. It is checked only when getValueObj builds the
		// IpAddress encoder.
		stringValue_ = s;
		includedType_ = IPADDRESS;
		actualType_ = STRING;
		internalType_ = INTERNAL_IPADDRESS;
	}
	public synchronized void setNetworkAddress(String s) throws SnmpException {
		setIpAddress(s);
	}

	/** set the value of this SNMP variable
	 * set the Counter value
	 *
	 * @param value the value of set
	 */
	public synchronized void setCounter(long value) throws SnmpException{
		longValue_ = value;
		includedType_ = COUNTER;
		actualType_ = INTEGER;
		internalType_ = INTERNAL_COUNTER;
	}
	public synchronized void setCounter32(long value) throws SnmpException{
		setCounter(value);
	}

	/** set the value of this SNMP variable
	 * set the ObjId value
	 *
	 * @param oid the value of set
	 */
	public synchronized void setObjId(SnmpObjId oid) {
		// The SnmpObjId is stored by reference, not cloned, unlike the constructor's handling of
		// the variable's own OID.
		this.oidValue = oid;
		actualType_ = OBJID;
		includedType_ = OBJID;
		internalType_ = INTERNAL_OBJID;
	}

	/** set the value of this SNMP variable
	 * set the Counter64 value
	 *
	 * @param value the value of set
	 */
	public synchronized void setCounter64(String value) {
		// Counter64 is kept as text, since it may exceed the range of a signed long. It is handed
		// to the encoder as a string.
		stringValue_ = value;
		includedType_ = COUNTER64;
		actualType_ = STRING;
		internalType_ = INTERNAL_COUNTER64;
	}

	/** set the value of this SNMP variable
	 * set the NsapAddress value
	 *
	 * @param s the value of set
	 */
	public synchronized void setNsapAddress(String s){
		stringValue_ = s;
		includedType_ = NSAPADDRESS;
		actualType_ = STRING;
		internalType_ = INTERNAL_NSAPADDRESS;
	}

	/** set the value of this SNMP variable
	 * set the UInteger32 value
	 *
	 * @param value the value of set
	 */
	public synchronized void setUInteger32(long value) throws SnmpException{
		longValue_ = value;
		includedType_ = UINTEGER32;
		actualType_ = INTEGER;
		internalType_ = INTERNAL_UINTEGER32;
	}

	/** set the value of this SNMP variable
	 * set the Null value
	 *
	 * @param value The value of set
	 */
	public synchronized void setNull(int value) {
		// The code maps 128, 129 and 130 to NO_SUCH_NAME, NO_SUCH_INSTANCE and END_OF_MIB_VIEW,
		// and stores the matching exception text in stringValue_. printVarValue prints that text
		// for NULL values. Any other value sets NO_ERROR and leaves stringValue_ unchanged.
		errKindValue = value;
		if(value == 128) {
			this.setStatus(NO_SUCH_NAME);
			SnmpException se = new SnmpException(128);
			this.stringValue_ = se.toString();
		} else if(value == 129) {
			this.setStatus(NO_SUCH_INSTANCE);
			SnmpException se = new SnmpException(129);
			this.stringValue_ = se.toString();
		} else if(value == 130) {
			this.setStatus(END_OF_MIB_VIEW);
			SnmpException se = new SnmpException(130);
			this.stringValue_ = se.toString();
		} else {
			this.setStatus(NO_ERROR);
		}
		includedType_ = NULL;
		actualType_ = NULL;
		internalType_ = INTERNAL_NULL;
	}

	/** error status
	 */
	private int status = 0;

	/** error status constants
	 */
	public static final int NO_ERROR                = 0;
	/**
	 * Per-variable error codes kept in status. The values 100 and 101 are set by setNull, and
	 * NO_NEED_RETURN changes what toString prints.
	 */
	public static final int TOO_BIG                 = 1;
	public static final int NO_SUCH_NAME            = 2;
	public static final int BAD_VALUE               = 3;
	public static final int READ_ONLY               = 4;
	public static final int GEN_ERR                 = 5;
	public static final int NO_ACCESS               = 6;
	public static final int WRONG_TYPE              = 7;
	public static final int WRONG_LENGTH            = 8;
	public static final int WRONG_ENCODING          = 9;
	public static final int WRONG_VALUE             = 10;
	public static final int NO_CREATION             = 11;
	public static final int INCONSISTENT_VALUE      = 12;
	public static final int RESOURCE_UNAVAILABLE    = 13;
	public static final int COMMIT_FAILED           = 14;
	public static final int UNDO_FAILED             = 15;
	public static final int AUTHORIZATION_ERROR     = 16;
	public static final int NO_WRITABLE             = 17;
	public static final int INCONSISTENT_NAME       = 18;
	public static final int NO_SUCH_INSTANCE        = 100;
	public static final int END_OF_MIB_VIEW         = 101;
	public static final int NO_NEED_RETURN          = 1000;

	/** set the error status
	 */
	public void setStatus(int status){
		this.status = status;
	}
	/** get the error status
	 */
	public int getStatus() {
		return this.status;
	}

	/** Check whether the two OIDs are the same
	 *
	 * @param sv	OID of another SnmpVariable
	 * @return		a decision result
	 */
	public boolean isSameObjId(SnmpVariable sv) {
		// The argument must be non-null. Only a null OID on either side returns false early.
		if(this.oid_ == null) return false;
		else if(sv.getOid() == null) return false;

		boolean bool = false;
		// Numeric arcs are compared first. Equal length and equal arcs mean the same object.
		if(this.oid_.getValues() == null || sv.getOid().getValues() == null)
			bool = false;
		else {
			long[] la1 = this.oid_.getValues();
			long[] la2 = sv.getOid().getValues();
			if(la1.length != la2.length)
				bool = false;
			else {
				bool = true;
				for(int i=0; i<la1.length; i++) {
					if(la1[i] != la2[i]) {
						bool = false;
						break;
					}
				}
			}
		}
		// If the arcs differ or are missing, names are compared in this order: short with short,
		// long with long, then each short name against the other's long name. The first match
		// wins.
		if(!bool && (this.oid_.getName() != null && sv.getOid().getName() != null)) {
			bool = this.oid_.getName().equals(sv.getOid().getName());
		}
		if(!bool && (this.oid_.getLongName() != null && sv.getOid().getLongName() != null)) {
			bool = this.oid_.getLongName().equals(sv.getOid().getLongName());
		}
		if(!bool && (this.oid_.getName() != null && sv.getOid().getLongName() != null)) {
			bool = this.oid_.getName().equals(sv.getOid().getLongName());
		}
		if(!bool && (this.oid_.getLongName() != null && sv.getOid().getName() != null)) {
			bool = this.oid_.getLongName().equals(sv.getOid().getName());
		}
		return bool;
	}

	public boolean isSameObjId(String oidString) {
		// The text is wrapped in a temporary variable, so the same numeric and name comparisons
		// apply to it.
		return this.isSameObjId(new SnmpVariable(oidString));
	}

	public String printVarValue() {
		StringBuffer sb = new StringBuffer();

		if(this.getActualType() == STRING) {
			// Stored text is preferred. Otherwise the octets are formatted by MIB syntax.
			// Surrounding whitespace is trimmed in either case.
			String tmp = stringValue_ != null ? stringValue_ : this.getPrintableString();
			sb.append(tmp.trim());
		} else if(this.getActualType() == INTEGER) {
			// Only a declared INTEGER uses enum labels. Gauge, Counter and UInteger32 values are
			// printed as plain numbers.
			if(this.getType() == INTEGER) {
				Syntax s = getEnumSyntax();
				if(s != null) {
					sb.append(s.translateEnumIntoLabel((int)longValue_));
				} else {
					sb.append(longValue_);
				}
			} else if(this.getType() == TIMETICKS) {
				TimeSpanFormat tsf = new TimeSpanFormat();
				sb.append(tsf.format(longValue_ * 10));
			} else {
				sb.append(longValue_);
			}
		} else if(this.getActualType() == OBJID) {
			String sOid = this.oidValue.toString();

			if(this.getMibTree() == null) {
				sb.append(sOid);
			} else {
				// The leading dot is removed before the MIB-name lookup, except for the ".0.0"
				// value, which is passed as it stands.
				if(!sOid.equals(".0.0") && sOid.indexOf(".") == 0)
					sOid = sOid.substring(1);
				String sAdd = this.getMibTree().getMibNameStringFromOidArrayString(sOid);
				sb.append(sAdd);
			}
		} else if(this.getActualType() == SnmpVariable.NULL) {
			// For NULL values this prints the exception text stored by setNull. A variable still
			// at NONE yields an empty string.
			sb.append(this.stringValue_);
		}

		return sb.toString();
	}
	public String printVarValue(String enc) throws java.io.UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();

		if(this.getActualType() == STRING) {
			String tmp = "";
			if(stringValue_ != null) {
				// stringValue_ is encoded with the platform default charset and then decoded as
				// enc. Unlike the other overload, the text is not trimmed and OIDs are not
				// converted to names.
				tmp = new String(stringValue_.getBytes(), enc);
			} else {
				tmp = this.getPrintableString(enc);
			}
			sb.append(tmp);
		} else if(this.getActualType() == INTEGER) {
			if(this.getType() == INTEGER) {
				Syntax s = getEnumSyntax();
				if(s != null) {
					sb.append(s.translateEnumIntoLabel((int)longValue_));
				} else {
					sb.append(longValue_);
				}
			} else if(this.getType() == TIMETICKS) {
				TimeSpanFormat tsf = new TimeSpanFormat();
				sb.append(tsf.format(longValue_ * 10));
			} else {
				sb.append(longValue_);
			}
		} else if(this.getActualType() == OBJID) {
			sb.append(this.oidValue.toString());
		} else if(this.getActualType() == SnmpVariable.NULL) {
			sb.append(this.stringValue_);
		}

		return sb.toString();
	}

	public String getTypeString() {
		return this.getTypeString(getType());
	}
	/**
	 * Any code without a case here returns an empty string, which toString uses to skip the value
	 * line.
	 */
	public static String getTypeString(int type) {
		String ret = "";
		switch(type) {
			case INTEGER:
				ret = "INTEGER";
				break;
			case STRING:
				ret = "OCTET STRING";
				break;
			case GAUGE:
				ret = "Gauge";
				break;
			case TIMETICKS:
				ret = "TimeTicks";
				break;
			case OPAQUE:
				ret = "Opaque";
				break;
			case IPADDRESS:
				ret = "IpAddress";
				break;
			case COUNTER:
				ret = "Counter";
				break;
			case OBJID:
				ret = "OBJID";
				break;
			case INTEGER32:
				ret = "Integer32";
				break;
			case COUNTER32:
				ret = "Counter32";
				break;
			case COUNTER64:
				ret = "Counter64";
				break;
			case GAUGE32:
				ret = "Gauge32";
				break;
			case UNSIGNED32:
				ret = "Unsigned32";
				break;
			case BITS:
				ret = "BITS";
				break;
			case BITSTRING:
				ret = "BITSTRING";
				break;
			case NSAPADDRESS:
				ret = "NSAPADDRESS";
				break;
			case UINTEGER32:
				ret = "UNINTEGER32";
				break;
			case NETWORKADDRESS:
				ret = "NetworkAddress";
				break;
			case NULL:
				ret = "null";
				break;
		}
		return ret;
	}

	/** get the printable string value
	 *
	 * @return the printable string value
	 */
	private String getPrintableString(String enc) throws java.io.UnsupportedEncodingException {
		String ret=null;
		byte[] bytes = this.getOctetString();
		MibNode mn = this.getMibNode();
		// Without a MibNode the octets are always shown as hex. With a node but no syntax, the
		// result stays null.
		if(mn == null)
			ret = getHexDumpFromByteValue(bytes);
		else {
			Syntax syntax = mn.getSyntax();
			if(syntax != null) {
				// Textual syntaxes are decoded with the given encoding, a syntax named BITS
				// becomes a binary dump, and everything else becomes a hex dump.
				boolean bStringDisplay = checkStringOrDump(syntax, bytes);
				if(bStringDisplay == true)
					ret = this.getPrintableStringWithNoCtrlChar(bytes, enc);
				else if(syntax.getName().equalsIgnoreCase("BITS"))
					ret = getBinDumpFromByteValue(bytes);
				else
					ret = this.getHexDumpFromByteValue(bytes);
			}
		}
		return ret;
	}

	private String getPrintableStringWithNoCtrlChar(byte[] bytes, String enc) {
		String ret = null;

		int i;
		// The copy stops at the first zero byte. For example, {0x41, 0x42, 0x00, 0x43} decodes to
		// "AB". An unsupported encoding yields an empty string.
		for(i=0; i<bytes.length && (bytes[i] != 0); i++) ;
		byte[] str = new byte[i];
		for(int j=0; j<i; j++) str[j] = bytes[j];
		try {
			ret = new String(str, enc);
		} catch(Exception e) {
			ret = new String();
		}
		
		return ret;
	}

	/** gets MibNode of this ObjId
	 *
	 * @return MibNode of this ObjId
	 */
	private MibNode getMibNode() {
		try{
			// Only the part before the first dot of the OID name is looked up. For example,
			// "sysDescr.0" looks up "sysDescr", while a name starting with a dot is looked up
			// whole.
			String name = this.getOid().getName();
			int index = name.indexOf('.');
			if(index != -1) {
				String temp = name.substring(0, index);
				if(temp.length() > 0) {
					name = temp;
				}
			}
			return this.mibTree.getNode(name);
		} catch(java.lang.NullPointerException e) {
			return null;
		}
	}

	/** gets Syntax of this ObjId
	 *
	 * @return Syntax of this ObjId
	 */
	public Syntax getSyntax() {
		Syntax syntax = null;
		MibNode node = this.getMibNode();
		
		if(node != null) {
			syntax = node.getSyntax();
		}
		return syntax;
	}

	/** gets Syntax with the enumerate list in the syntax of this ObjId
	 *
	 * @return Syntax of this ObjId with the enumerate list
	 */
	private Syntax getEnumSyntax() {
		Syntax syntax=null;

		try {
			MibNode node = this.getMibNode();
			if(node != null) {
				Syntax temp = node.getSyntax();
				// The syntax is returned only when it carries an enum list. Callers use null to
				// mean "no labels".
				if(temp.isAvailableEnumList()) {
					syntax = temp;
				}
			}
		} catch(java.lang.NullPointerException e) {}

		return syntax;
	}

    private MibTree mibTree = null;
    public void setMibTree(MibTree mibTree) {
    	this.mibTree = mibTree;
    }

    public MibTree getMibTree() {
    	return this.mibTree;
    }

	/** Check if this object is read-only or not
	 *
	 * @return Read-only or not
	 */
	public boolean isReadOnly() {
		// Read-only is the default and is also the result when there is no MIB node, because the
		// lookup then throws.
		boolean ret=true;
		try {
			int accessType = this.getMibNode().getAccessType();
			// access types 2, 3 and 4 are writable
			if(accessType == 2
			|| accessType == 3
			|| accessType == 4) {
				ret = false;
			}
		} catch(java.lang.NullPointerException e) {}
		return ret;
	}

	public boolean isValidSyntaxLabel() {
		if(this.getEnumSyntax() != null)
			return true;

		return false;
	}
	/**
	 * Returns null rather than an empty Vector when no enum list exists. Labels keep the order of
	 * the syntax's iterator.
	 */
	public Vector getSyntaxLabels() {
		try{
			Vector<String> ret = new Vector<String>();
			Syntax syntax = this.getEnumSyntax();
			if(syntax == null) {
				return null;
			}

			Iterator fi = syntax.beginEnumList();
			while(fi.hasNext()) {
				LabelPair pair = (LabelPair)fi.next();
				ret.addElement(new String(pair.label()));
			}

			return ret;
		} catch(java.lang.NullPointerException e) {
			return null;
		}
	}
	/**
	 * Labels are appended to dest without clearing it first. The return value tells whether an
	 * enum list was found.
	 */
	public boolean getSyntaxLabels(List dest) {
		try{
			Syntax syntax = this.getEnumSyntax();
			if(syntax == null) {
				return false;
			}

			Iterator fi = syntax.beginEnumList();
			while(fi.hasNext()) {
				LabelPair pair = (LabelPair)fi.next();
				dest.add(new String(pair.label()));
			}

			return true;
		} catch(java.lang.NullPointerException e) {
			return false;
		}
	}

	/**
	 * Without an enum list the result is an empty string. With a list, the lookup of n is left to
	 * Syntax.
	 */
	public String translateToSyntaxLabel(int n) {
		try{
			Syntax syntax = this.getEnumSyntax();
			if(syntax == null) {
				return "";
			}

			return syntax.translateEnumIntoLabel(n);
		} catch(java.lang.NullPointerException e) {
			return "";
		}
	}

	public void setUnknownTypeValue(String value) throws SnmpException {
		long n;
		Syntax s;
		SnmpObjId oid;
		long[] oidValue;

		// The current declared type is kept. Only a variable still at NONE takes its type from the
		// MIB syntax.
		int type = this.getType();
		
		MibNode mn = this.getMibNode();
		// Without a MibNode or Syntax the method returns silently and the value is not set.
		if(mn == null)
			return;
			
		s = mn.getSyntax();
		if(s == null)
			return;

		if(type == SnmpVariable.NONE) {
			type = s.getValType();
		}
		switch(type) {
			case INTEGER:
			case INTEGER32:
				try {
					// Numeric text is tried first. Otherwise the text is treated as an enum label,
					// where -1 from the lookup means the label is unknown.
					n = Long.parseLong(value);
				} catch(NumberFormatException nfe) {
					s = this.getEnumSyntax();
					if(s == null)
						throw new SnmpException(BAD_VALUE);
					n = s.translateEnumIntoValue(value);
					if(n == -1)
						throw new SnmpException(BAD_VALUE);
				}
				
				this.setInteger(n);
				break;
				
			case GAUGE:
			case GAUGE32:
			case UNSIGNED32:
				try {
					this.setGauge(Long.parseLong(value));
				} catch(NumberFormatException nfe) {
					throw new SnmpException(BAD_VALUE);
				}
				break;
				
			case STRING:
				this.setString(value);
				break;
				
			case COUNTER:
			case COUNTER32:
				try {
					this.setCounter(Long.parseLong(value));
				} catch(NumberFormatException nfe) {
					throw new SnmpException(BAD_VALUE);
				}
				break;
				
			case TIMETICKS:
				try {
					this.setTimeticks(Long.parseLong(value));
				} catch(NumberFormatException nfe) {
					throw new SnmpException(BAD_VALUE);
				}
				break;
				
			case OPAQUE:
				this.setOpaque(value);
				break;
				
			case COUNTER64:
				this.setCounter64(value);
				break;
				
			case IPADDRESS:
			case NETWORKADDRESS:
				this.setIpAddress(value);
				break;
				
			case OBJID:
				// A first character that is a digit gets a leading dot added, a leading dot is
				// kept, and anything else is resolved as a MIB node name. An empty value throws
				// StringIndexOutOfBoundsException here.
				char h = value.charAt(0);
				oid = new SnmpObjId();
				if('0' <= h && h <= '9') {
					oidValue = new long[getDotCount(value)+1];
					oidValue = getLongArrayFromString("."+value);
				} else if(h == '.') {
					oidValue = new long[getDotCount(value)];
					oidValue = getLongArrayFromString(value);
				} else {
					oidValue = getLongArrayFromNodeName(value);
				}
				
				// Unparsable numbers or an unknown node give null, and the variable then keeps its
				// previous value.
				if(oidValue != null) {
					oid.setValues(oidValue);
					this.setObjId(oid);
				}
				break;
				
			case NSAPADDRESS:
				this.setNsapAddress(value);
				break;
				
			case SnmpVariable.UINTEGER32:
				try {
					this.setUInteger32(Long.parseLong(value));
				} catch(NumberFormatException nfe) {
					throw new SnmpException(BAD_VALUE);
				}
				break;
				
			default:
				// Types with no parser here, such as BITS, are stored as plain strings.
				this.setString(value);
				break;
		}

		// Building the encoder object now means that malformed values, such as a bad address,
		// surface as SnmpException from this call.
		this.getValueObj("");
	}

	/** get the printable string value
	 *
	 * @return the printable string value
	 */
	private String getPrintableString(){
		String ret=null;
		// Unlike the encoding overload, a missing syntax returns the raw bytes as text, and text
		// is not cut at a zero byte.
		byte[] bytes = this.getOctetString();
		MibNode mn = this.getMibNode();
		if(mn == null)
			ret = getHexDumpFromByteValue(bytes);
		else {
			try{
				Syntax syntax = mn.getSyntax();
				if(syntax != null) {
					boolean bStringDisplay = checkStringOrDump(syntax, bytes);
					if(bStringDisplay == true) {
						try {
							ret = new String(bytes);
						} catch(Exception e) {
							ret = new String();
						}
					}
					else if(syntax.getName().equalsIgnoreCase("BITS"))
						ret = getBinDumpFromByteValue(bytes);
					else
						ret = this.getHexDumpFromByteValue(bytes);
				} else {
					// Decoding uses the platform default charset.
					ret = new String(bytes);
				}
			} catch(java.lang.NullPointerException e) {
				ret = new String();
			}
		}
		return ret;
	}

	private boolean checkStringOrDump(Syntax syn) {
		byte[] bytes=(byte[])null;
		return checkStringOrDump(syn, bytes);
	}

	private boolean checkStringOrDump(Syntax syn, byte[] bytes) {
		String sComp = syn.getName();
		if(sComp.equals("DisplayString")
		|| sComp.equals("OwnerString")
		|| sComp.equals("InternationalDisplayString")
		|| sComp.equals("ControlString")
		|| sComp.equals("SnmpAdminString")) {
			return true;
		} else {
			// The last arc is removed before the resource-bundle lookup. For example,
			// "1.3.6.1.2.1.1.1.0" becomes the key "1.3.6.1.2.1.1.1". A listed key with a non-empty
			// value means text display.
			String oid = this.getOid().getStringOid();
			int index = oid.lastIndexOf(".");
			if(index != -1) {
				oid = oid.substring(0, index);
			}
			try{
				String name = checkList.getString(oid);
				if(name.length() > 0) return true;
				else return false;
			} catch(java.util.MissingResourceException e) {
				return false;
			}
		}
	}

	private String getBinDumpFromByteValue(byte[] bytes) {
		StringBuffer sRet = new StringBuffer();
		sRet.append("");

		if(bytes == null) {
			return sRet.toString();
		}

		for(int i=0; i<bytes.length; i++) {
			// Each byte is masked to 0 to 255 and left-padded to eight binary digits.
			String temp = Integer.toBinaryString(bytes[i] & 0xff);
			String s = "";
			if(temp.length() < 8) {
				for(int j=0; j< 8 - temp.length(); j++)
					s = s + "0";
			}
			s = s + temp;
			sRet.append(s);
		}

		// A space is inserted after every eight digits, stepping by 9 to allow for the inserted
		// spaces. For example, {0x05, 0xA0} gives "00000101 10100000".
		int j=8;
		while(j < sRet.length()) {
			sRet.insert(j, ' ');
			j += 9;
		}

		return sRet.toString();
	}

	private String getHexDumpFromByteValue(byte[] bytes) {
		char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
		int a, b;
		String s = new String();
		for(int i=0; i<bytes.length; i++) {
			// The high and low nibbles index the hex table. For example, {0x0A, 0xFF} gives "0A
			// FF", and an empty array gives "".
			a = (bytes[i] & 0xf0) >>> 4;
			b = bytes[i] & 0x0f;
			s += hex[a];
			s += hex[b];
			s += " ";
		}
		return s.trim();
	}

	private int getDotCount(String str) {
		int length=str.length();
		char c;
		int ret=0;
		for(int i=0; i<length; i++) {
			c = str.charAt(i);
			if(c == '.') ret++;
		}

		return ret;
	}
	private long[] getLongArrayFromString(String str) {
		StringTokenizer st = new StringTokenizer(str, ".");
		// The array is sized by the dot count, so the input must start with a dot and contain no
		// empty arcs. ".1.3.6" has three dots and gives {1, 3, 6}.
		long[] ret = new long[getDotCount(str)];
		int count = 0;
		try {
			while(st.hasMoreTokens()) {
				String l = st.nextToken();
				ret[count] = Long.parseLong(l);
				count++;
			}
		} catch(NumberFormatException ne) {
			// Any non-numeric arc makes the whole result null.
			ret = (long[])null;
		}
		return ret;
	}
	private long[] getLongArrayFromNodeName(String str) {
		MibTree tree;
		String mibName;
		long[] ret=(long[]) null;
		int i;
		
		// The text before the first dot names the MIB node. The rest, dot included, holds numeric
		// suffix arcs, as in "ifDescr.3".
		int index = str.indexOf(".");
		if(index != -1)
			mibName = str.substring(0, index);
		else
			mibName = str;

		tree = this.getMibTree();
		if(tree != null) {
			MibNode mn = tree.getNode(mibName);
			if(mn != null) {
				Stack s = mn.getOidValues();
				i = s.size();
				int oidSize = i;
				long[] oidValue = new long[oidSize];
	
				while(!s.isEmpty()) {
					// Pops fill the array from the end, so the last element is the stack's top.
					oidValue[i-1] = ((Long)s.pop()).longValue();
					i--;
				}

				if(index != -1) {
					String rightPart = str.substring(index, str.length());
					long[] rightOid = getLongArrayFromString(rightPart);
					if(rightOid == null)
						return null;
					// rightPart keeps its leading dot, so its dot count equals its arc count. For
					// example, ".3" adds one slot.
					long[] tempOid = new long[oidSize + getDotCount(rightPart)];
					// The node arcs fill the front of tempOid in the reverse order of oidValue,
					// and the parsed suffix arcs follow.
					for(i=0; i<oidSize; i++)
						tempOid[oidSize - i - 1] = oidValue[i];
					for(i=oidSize; i<oidSize+rightOid.length; i++)
						tempOid[i] = rightOid[i-oidSize];
	
					ret = tempOid;
				} else {
					ret = oidValue;
				}
			}
		}

		return ret;
	}

	/**
	 * Access flag held only for callers. No method here reads it.
	 */
	private boolean bHasAccess=false;
	public void setAccess(boolean bHasAccess) {
		this.bHasAccess = bHasAccess;
	}
	public boolean hasAccess() {
		return this.bHasAccess;
	}
}
