/*
 * Holds an SNMP Counter64 as a decimal string and converts it to and from tag, length and content
 * bytes. readData checks the tag, lets the inherited readLength set the shared length field, then
 * reads the content as an unsigned big-endian number into stringValue. setValue stores any string
 * unchecked; validation with stringValueCheck happens only in setDataSize and writeData, which
 * both encode through BigInteger.toByteArray.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/*
	Application Counter64 class
*/
public class SnmpApplicationCounter64 extends SnmpBase {

	/**
	 * COUNTER64 VALUE
	 */
	private String stringValue = "";

	/**
	 * RESULT VALUE, TAG + LENGTH + DATASTREAM
	 */
	private byte[] byteValue = null;

	/**
	 * WORK BUFFER
	 */
	private byte[] bytes = null;

	/**
	 * MAX LENGTH VALUE
	 */
	private final int MAX_VALUE_STRING_LENGTH = 20;


	/**
	 * Constructer
	 *
	 */
	public SnmpApplicationCounter64() {

	}


	/**
	 * Constructer
	 *
	 * @throws SnmpException
	 */
	public SnmpApplicationCounter64(String value) throws SnmpException {

		setValue(value);
		// setDataSize is where the string is first validated, so a bad value is reported here
		// rather than in setValue.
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
		else if(tag!=COUNTER64){
			SnmpException.fire(SnmpException.INVALID_TYPEFIELD,tag);
		}
		this.typeField = COUNTER64;

		/*
		 * Length Analyze
		 */
		readLength(bais);

		// Nine bytes are allowed because toByteArray adds a leading zero byte when the top bit is
		// set: 18446744073709551615 encodes as 00 followed by eight FF bytes.
		if(length > 9){
			SnmpException.fire(SnmpException.INVALID_DATA, length);
		}

		/*
		 * DataStream
		 */
		bytes = new byte[length];
		if(bais.read(bytes, 0, length)!=length) {
			SnmpException.fire(SnmpException.INVALID_DATA);
		}
		// Signum 1 reads the bytes as an unsigned magnitude, so a single byte 0x80 gives 128, not
		// -128; an empty array gives 0.
		BigInteger bi = new BigInteger(1, bytes);
		stringValue = bi.toString();

	}


	/**
	 * Raw Data Structuring
	 *
	 * @throws SnmpException
	 *
	 */
	@Override
	public ByteArrayOutputStream writeData() throws SnmpException  {

		boolean bCheck = stringValueCheck();
		if(!bCheck){
			SnmpException.fire(SnmpException.INVALID_DATA,stringValue);
			return null;
		}

		BigInteger bi = new BigInteger(stringValue);
		// Produces the shortest two's-complement form, e.g. "127" gives 7F and "255" gives 00 FF,
		// so the content length is 1 to 9 bytes.
		bytes = bi.toByteArray();

		byte[] lengthValue = lenIntToByteArray(bytes.length);
		if(lengthValue==null){
			// Unlike the failed check above, this path returns null without reporting an
			// SnmpException.
			return null;
		}

		// The output is one tag byte, then the encoded length, then the content bytes, the same
		// total that setDataSize stores in dataSize.
		byteValue = new byte[1 + lengthValue.length + bytes.length];
		byteValue[0] = COUNTER64;
		System.arraycopy(lengthValue, 0, byteValue, 1, lengthValue.length);
		System.arraycopy(bytes, 0, byteValue, 1 + lengthValue.length, bytes.length);

		//結果データ
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		baos.write(byteValue, 0, byteValue.length);

		return baos;

	}


	/**
	 * Calculate Data Size,
	 * Tag + LengthSize + ValueSize
	 */
	public void setDataSize() throws SnmpException {

		boolean bCheck = stringValueCheck();
		if(!bCheck){
			SnmpException.fire(SnmpException.INVALID_DATA,stringValue);
		}
		else{
			BigInteger bi = new BigInteger(stringValue);
			bytes = bi.toByteArray();
			byte[] lengthValue = lenIntToByteArray(bytes.length);
			dataSize = bytes.length + lengthValue.length + 1;
		}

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
	 * set COUNTER64
	 *
	 * @param value
	 */
	public void setValue(String value) {

		// No check is made here; an invalid string is only rejected later by setDataSize or
		// writeData.
		stringValue = value;

	}


	/**
	 * get COUNTER64
	 *
	 * @return
	 */
	public String getValue() {

		return stringValue;

	}


	/**
	 * toString
	 */
	@Override
	public String toString() {

		return getValue();

	}


	/**
	 * 加算値チェック
	 * 実数かチェック
	 * 長さが 20 桁未満の場合は 0 以上の数値の範囲であればよい
	 * 長さが 20 桁の場合は 18446744073709551615 以下の数値の範囲であればよい
	 * 上記の範囲に収まらない場合は、不正値とする
	 *
	 * 英字及び空文字は不可
	 * マイナス値は不可
	 * byte配列に変換するとマイナスかプラスか区別がつかなくなるのでここで弾く
	 *
	 * @return
	 */
	private boolean stringValueCheck() {

		//桁チェック、20桁を超えていたら受け付けない
		if( stringValue.length() > MAX_VALUE_STRING_LENGTH ){
			// 2^64-1 has 20 digits, so anything longer cannot fit a Counter64.
			return false;
		}
		//20桁未満の場合は数字チェック
		else if( stringValue.length() != MAX_VALUE_STRING_LENGTH ){
			//数字以外不可
			for( int i =0; i < stringValue.length(); i++){
				// Character.isDigit also accepts non-ASCII Unicode digits, which BigInteger's
				// parser also accepts.
				if( Character.isDigit(stringValue.charAt(i)) == false ){
					return false;
				}
			}
			//空文字不可
			if( stringValue.length() == 0 ){
				// The digit loop passes an empty string without error, so it is rejected
				// explicitly here.
				return false;
			}
			return true;
		}
		else{
			//20桁の場合は全桁の数字チェックを行う
			for( int i =0; i < stringValue.length(); i++){
				if( Character.isDigit(stringValue.charAt(i)) == false ){
					return false;
				}
			}
			//20桁の場合は値範囲チェック (同じ桁数なので文字列比較で大小が判定できる)
			if( stringValue.compareTo("18446744073709551615") > 0 ) {
				// For example "18446744073709551616" compares greater and is refused, while the
				// maximum itself passes.
				return false;
			}
			return true;
		}
	}

}
