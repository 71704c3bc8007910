/*
 * Holds an IPv4 address as four raw octets in bytes, plus byteValue, the complete encoding of the
 * IPADDRESS tag, encoded length and octets. Each setValue overload (dotted string, byte array,
 * InetAddress) fills both fields, while readData fills only bytes from a stream. writeData
 * rebuilds byteValue from bytes before writing it, and setDataSize reads byteValue, so it needs
 * setValue or writeData to run first. getValue formats bytes back into dotted decimal.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.util.LinkedList;
import java.util.List;

/*
	Application IpAddress class
*/
public class SnmpApplicationIpAddress extends SnmpBase{

	/**
	 * ** IP ADDRESS LENGTH **
	 * 
	 */
	private final int LEN_IPADDRESS = 4;


	/**
	 * Result Value, Tag + Length + DataStream
	 * 
	 */
	private byte[] byteValue = null;


	/**
	 * Work buffer
	 * 
	 */
	private byte[] bytes = null;


	/**
	 * Constructer
	 * 
	 */
	public SnmpApplicationIpAddress() {

		bytes = new byte[LEN_IPADDRESS];
		for(int i=0; i<bytes.length; i++) {
			bytes[i] = 0;
		}

	}


	/**
	 * Constructer
	 * 
	 * @throws SnmpException 
	 */
	public SnmpApplicationIpAddress(String value) throws SnmpException {

		super();

		setValue(value);
		// Must follow setValue, since setDataSize measures the byteValue that setValue builds.
		setDataSize();

	}


	/**
	 * Constructer
	 * 
	 * @param value
	 * @throws SnmpException 
	 */
	public SnmpApplicationIpAddress(byte[] value) throws SnmpException {

		super();

		setValue(value);
		setDataSize();

	}


	/**
	 * Constructer
	 * 
	 * @param value
	 * @throws SnmpException 
	 */
	public SnmpApplicationIpAddress(InetAddress value) throws SnmpException {

		super();

		setValue(value);
		setDataSize();

	}


	/**
	 * Raw Data Analyze
	 * 
	 * @throws SnmpException 
	 */
	@Override
	public void readData(ByteArrayInputStream bais) throws SnmpException {

		/*
		 * Tag Check
		 */
		int tag = bais.read();
		if(tag==-1){
			SnmpException.fire(SnmpException.NO_DATA);
		}
		else if(tag!=IPADDRESS){
			SnmpException.fire(SnmpException.INVALID_TYPEFIELD,tag);
		}
		this.typeField = IPADDRESS;

		/*
		 * Length Analyze
		 */
		readLength(bais);

		// An IpAddress must carry exactly four content bytes; any other length is reported as
		// INVALID_DATASIZE.
		if(length != LEN_IPADDRESS) {
			SnmpException.fire(SnmpException.INVALID_DATASIZE, length);
		}

		/*
		 *  OCTET STRING
		 */
		bytes = new byte[length];
		if( bais.read(bytes, 0, length)!=length ) {
			SnmpException.fire(SnmpException.INVALID_DATA);
		}

	}


	/**
	 * Raw Data Structuring
	 *
	 * @throws SnmpException 
	 * 
	 */
	@Override
	public ByteArrayOutputStream writeData() throws SnmpException {

		//結果データ
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// Re-encodes from bytes so that values filled in by readData or the no-argument
		// constructor are written with tag and length.
		setValue(bytes);

		baos.write(byteValue, 0, byteValue.length);

		return baos;

	}


	/**
	 * set Data Size
	 * 
	 */
	public void setDataSize() {

		// byteValue is null until a setValue overload or writeData has run, so calling this
		// earlier fails.
		dataSize = byteValue.length;

	}


	/**
	 * Get Data Size
	 * 
	 */
	@Override
	public int getDataSize() {

		return dataSize;

	}


	/**
	 * set value
	 * 
	 * @param value
	 * @throws SnmpException 
	 */
	public void setValue(String value) throws SnmpException {

		//バイト単位のバッファ
		List list = new LinkedList();

		//チェック
		if(value!=null) {

			int sLen = value.length();
			int count = 0;
			// count is the number of octets already ended by a dot; total holds the current octet,
			// with -1 meaning no digit has been seen since the last dot.
			int total = -1;

			for(int i=0; i<sLen; i++) {

				char temp = value.charAt(i);

				//digit=0-9?
				if(Character.isDigit(temp)){
					if(total==-1){
						total=0;
					}
					total *= 10;
					total += Character.digit(temp, 10);
				}
				//seperator = "."?
				else if(temp=='.') {
					// A dot after four finished octets, as in "1.2.3.4.", is reported as a size
					// error rather than a format error.
					if(count >= LEN_IPADDRESS) {
						SnmpException.fire(SnmpException.INVALID_DATASIZE, count);
					}
					else if ( (total==-1) || (total > 255)) {
						SnmpException.fire(SnmpException.INVALID_DATA, value);
					}
					// The cast keeps the low eight bits, so 200 is stored as -56; getValue masks
					// with 0xff to show 200 again.
					list.add(new Byte((byte)total));
					count++;
					total = -1;
				}
				else{
					// Any character other than a digit or a dot, including spaces or a sign, makes
					// the string invalid.
					SnmpException.fire(SnmpException.INVALID_DATA, value);
				}

			}

			if((count==LEN_IPADDRESS-1) && (total!=-1) && (total<=255)){
				list.add(new Byte((byte)total));
			}
			else{
				SnmpException.fire(SnmpException.INVALID_DATA, value);
			}

			bytes = new byte[list.size()];
			for(int i=0; i<bytes.length; i++) {
				bytes[i] = ((Byte)list.get(i)).byteValue();
			}

			byte[] lengthValue = lenIntToByteArray(bytes.length);
			byteValue = new byte[1 + lengthValue.length + bytes.length];
			byteValue[0] = IPADDRESS;
			System.arraycopy(lengthValue, 0, byteValue, 1, lengthValue.length);
			System.arraycopy(bytes, 0, byteValue, 1 + lengthValue.length, bytes.length);

		}
		else {
			// A null string is reported as INVALID_DATA.
			SnmpException.fire(SnmpException.INVALID_DATA,value);
		}

	}


	/**
	 * set value
	 * 
	 * @param value
	 * @throws SnmpException 
	 */
	public void setValue(byte[] value) throws SnmpException {

		if(value==null) {
			SnmpException.fire(SnmpException.INVALID_DATA);
		}
		else if(value.length!=LEN_IPADDRESS) {
			SnmpException.fire(SnmpException.INVALID_DATASIZE, value.length);
		}

		bytes = new byte[LEN_IPADDRESS];
		// Copies the octets, so later changes to the caller's array do not alter bytes or
		// byteValue.
		System.arraycopy(value, 0, bytes, 0, value.length);

		byte[] lengthValue = lenIntToByteArray(value.length);
		byteValue = new byte[1 + lengthValue.length + value.length];
		byteValue[0] = IPADDRESS;
		System.arraycopy(lengthValue, 0, byteValue, 1, lengthValue.length);
		System.arraycopy(value, 0, byteValue, 1 + lengthValue.length, value.length);

	}


	/**
	 * set value
	 * 
	 * @param value
	 * @throws SnmpException 
	 */
	public void setValue(InetAddress value) throws SnmpException {

		if(value==null){
			SnmpException.fire(SnmpException.INVALID_DATA);
		}
		else if(value.getAddress().length!=LEN_IPADDRESS) {
			SnmpException.fire(SnmpException.INVALID_DATASIZE, value.getAddress().length);
		}

		bytes = new byte[LEN_IPADDRESS];
		System.arraycopy(value.getAddress(), 0, bytes, 0, LEN_IPADDRESS);

		byte[] lengthValue = lenIntToByteArray(value.getAddress().length);
		byteValue = new byte[1 + lengthValue.length + value.getAddress().length];
		byteValue[0] = IPADDRESS;
		System.arraycopy(lengthValue, 0, byteValue, 1, lengthValue.length);
		System.arraycopy(value.getAddress(), 0, byteValue, 1 + lengthValue.length, LEN_IPADDRESS);

	}


	/**
	 * get value
	 * 
	 * @return
	 */
	public String getValue() {

		String sRet = "";

		// If bytes is null, the result is an empty string.
		if(bytes!=null) {

			for(int i=0; i<bytes.length; i++) {

				// Masking with 0xff prints each octet as 0 to 255 instead of a negative byte
				// value.
				sRet += (bytes[i] & 0xff);

				if(i!=bytes.length-1){
					sRet += "." ;
				}

			}

		}

		return sRet;

	}


	/**
	 * toString
	 */
	@Override
	public String toString() {

		return getValue();

	}

}
