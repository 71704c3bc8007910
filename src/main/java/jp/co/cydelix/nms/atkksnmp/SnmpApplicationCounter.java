package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/*
	Application  Counter class
*/
public class SnmpApplicationCounter extends SnmpBase {

	/**
	 * Max Counter Value
	 */
	private final long MAX_COUNTER_VALUE = 4294967295L;

	/**
	 * Counter Value
	 */
	private long value = 0;

	/**
	 * Data Buffer Length
	 */
	private int limit = 0;

	/**
	 * Result Value, Tag + Length + DataStream
	 */
	private byte[] byteValue = null;

	/**
	 * Work buffer
	 */
	private byte[] bytes = null;


	/**
	 * Constructer 
	 * 
	 */
	public SnmpApplicationCounter() {

	}


	/**
	 * Constructer
	 * 
	 * @throws SnmpException
	 */
	public SnmpApplicationCounter(long value) throws SnmpException {
		setValue(value);
		setDataSize();
	}


	/**
	 * Constructer
	 * 
	 * @throws SnmpException
	 */
	public SnmpApplicationCounter(String value) throws SnmpException {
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
		 * Read Tag
		 */
		int tag = bais.read();
		// An empty stream is reported as 1009. Any tag other than 65 (0x41, the SNMP Counter
		// application tag) is reported as 1001.
		if(tag==-1){
			SnmpException.fire(SnmpException.NO_DATA);
		}
		else if(tag!=COUNTER){
			SnmpException.fire(SnmpException.INVALID_TYPEFIELD,tag);
		}
		this.typeField = COUNTER;

		/*
		 * Read Length Value
		 */
		readLength(bais);

		// A 32-bit unsigned value may need five content bytes, because BER prepends 0x00 when the
		// top bit is set: 4294967295 encodes as 00 FF FF FF FF.
		if(length > 5){
			SnmpException.fire(SnmpException.INVALID_DATASIZE, length);
		}

		bytes = new byte[length];
		// A short read means the declared length runs past the end of the buffer.
		if(bais.read(bytes, 0, length)!=length) {
			SnmpException.fire(SnmpException.INVALID_DATA);			
		}

		if( (limit!=0) && limit<length) {
			SnmpException.fire(SnmpException.INVALID_DATASIZE, length);
		}

		/*
		 * Counter Value
		 */
		value = 0;

		//Byte Array to Long
		for(int i=0; i<length; i++) {

			//shift one byte
			value <<= 8;

			//get value
			value += (long)(bytes[i] & 0xff);

		}

		//check valid
		if( (value > MAX_COUNTER_VALUE) || (value < 0) ) {
			// Five bytes can sum to 2^40 - 1, so a nonzero leading byte pushes the value above
			// 4294967295 and is rejected here.
			String temp = String.valueOf(value);
			SnmpException.fire(SnmpException.INVALID_DATA, temp);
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

		bytes = intToByteArray(value);
		if(bytes==null){
			SnmpException.fire(SnmpException.INVALID_DATA,"Counter");
			return null;
		}

		byte[] lengthValue = lenIntToByteArray(bytes.length);
		if(lengthValue==null){
			SnmpException.fire(SnmpException.INVALID_DATA);
			return null;
		}

		// The layout is tag (1 byte), then the length field, then the content bytes, the same
		// three parts setDataSize adds up.
		byteValue = new byte[1 + lengthValue.length + bytes.length];
		byteValue[0] = COUNTER;
		System.arraycopy(lengthValue, 0, byteValue, 1, lengthValue.length);
		System.arraycopy(bytes, 0, byteValue, 1 + lengthValue.length, bytes.length);

		//結果データ
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		baos.write(byteValue, 0, byteValue.length);

		return baos;

	}


	/**
	 * Calculate Data Size, 
	 * Tag + Length + Value
	 */
	public void setDataSize() {

		// Must run after setValue. The constructors call both, but a later setValue on its own
		// leaves dataSize unchanged.
		byte[] valueArray = intToByteArray(value);
		byte[] lengthValue = lenIntToByteArray(valueArray.length);
		dataSize = valueArray.length + lengthValue.length + 1;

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
	 * Set COUNTER
	 * 
	 * @param value
	 * @throws SnmpException 
	 */
	public void setValue(long value) throws SnmpException {

		//exactly value
		if( (value > MAX_COUNTER_VALUE) || (value < 0) ){
			String temp = String.valueOf(value);
			SnmpException.fire(SnmpException.INVALID_DATA, temp);
		}

		//set value
		this.value = value;

	}


	/**
	 * set COUNTER
	 * 
	 * @param value
	 * @throws SnmpException 
	 */
	public void setValue(String value) throws SnmpException {

		try{

			//decimal
			long parsed = Long.parseLong(value);

			//exactly value
			if( (parsed > MAX_COUNTER_VALUE) || (parsed < 0) ){
				SnmpException.fire(SnmpException.INVALID_DATA, value);
			}
			this.value = parsed;

		}
		catch(NumberFormatException ne){
			// Non-numeric text and numbers beyond long's range also end here with code 2000, the
			// same as out-of-range values.
			SnmpException.fire(SnmpException.INVALID_DATA, value);
		}

	}


	/**
	 * Get COUNTER
	 * 
	 * @return
	 */
	public long getValue() {

		return value;

	}


	/**
	 * toString
	 */
	@Override
	public String toString() {

		return String.valueOf(value);

	}

}
