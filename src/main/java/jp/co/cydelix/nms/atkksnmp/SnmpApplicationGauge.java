package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/*
	Application Gauge class
*/
public class SnmpApplicationGauge extends SnmpBase{

	/**
	 * MAX GAUGE VALUE
	 * 0 to 4,294,967,295
	 */
	private final long MAX_GAUGE_VALUE = 4294967295L;

	/**
	 * GAUGE VALUE
	 */
	private long value = 0;

	/**
	 * result VALUE, TAG + LENGTH + DATASTREAM
	 */
	private byte[] byteValue = null;

	/**
	 * WORK BUFFER
	 */
	private byte[] bytes = null;


	 /**
	 * Constructer
	 * 
	 */
	public SnmpApplicationGauge() {

	}


	/**
	 * Constructer
	 * 
	 * @throws SnmpException
	 */
	public SnmpApplicationGauge(long value) throws SnmpException {

		super();

		setValue(value);
		setDataSize();

	}


	/**
	 * Constructer
	 * 
	 * @throws SnmpException
	 */
	public SnmpApplicationGauge(String value) throws SnmpException {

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
		 * Read Tag
		 */
		int tag = bais.read();
		// An empty stream gives 1009. Any tag other than 66 (0x42, the SNMP Gauge application tag)
		// gives 1001.
		if(tag == -1) {
			SnmpException.fire(SnmpException.NO_DATA);
		}
		else if(tag != GAUGE ) {
			SnmpException.fire(SnmpException.INVALID_TYPEFIELD,tag);
		}
		this.typeField = GAUGE;

		/*
		 * Read Length Value
		 */
		readLength(bais);

		// Five bytes cover the largest gauge with BER's leading 0x00: 4294967295 encodes as 00 FF
		// FF FF FF.
		if(length > 5) {
			SnmpException.fire(SnmpException.INVALID_DATASIZE, length);
		}

		bytes = new byte[length];
		if(bais.read(bytes, 0, length)!=length) {
			SnmpException.fire(SnmpException.INVALID_DATA);
		}

		/*
		 * Gauge Value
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
		if( (value > MAX_GAUGE_VALUE) || (value < 0) ) {
			// A five-byte value whose leading byte is nonzero exceeds 4294967295 and is rejected
			// here.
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
			SnmpException.fire(SnmpException.INVALID_DATA, "Gauge");
			return null;
		}

		byte[] lengthValue = lenIntToByteArray(bytes.length);
		if(lengthValue==null){
			SnmpException.fire(SnmpException.INVALID_DATA);
			return null;
		}

		byteValue = new byte[1 + lengthValue.length + bytes.length];
		// The layout is tag, then length field, then content bytes, matching the three parts
		// summed in setDataSize.
		byteValue[0] = GAUGE;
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

		// Must follow setValue. The constructors call both, but a later setValue on its own leaves
		// dataSize unchanged.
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
	 * Set Gauge
	 * 
	 * @param value
	 * @throws SnmpException 
	 */
	public void setValue(long value) throws SnmpException {

		//exactly value
		if( (value > MAX_GAUGE_VALUE) || (value < 0) ){
			String temp = String.valueOf(value);
			SnmpException.fire(SnmpException.INVALID_DATA, temp);
		}

		//set value
		this.value = value;

	}


	/**
	 * Set Gauge
	 * 
	 * @param value
	 * @throws SnmpException 
	 */
	public void setValue(String value) throws SnmpException{

		try{

			//decimal
			long parsed = Long.parseLong(value);

			//exactly value
			if( (parsed > MAX_GAUGE_VALUE) || (parsed < 0) ){
				SnmpException.fire(SnmpException.INVALID_DATA, value);
			}
			this.value = parsed;

		}
		catch(NumberFormatException ne){
			// Non-numeric text and numbers beyond long's range report code 2000, the same as
			// out-of-range values.
			SnmpException.fire(SnmpException.INVALID_DATA, value);
		}

	}


	/**
	 * Get Gauge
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
