/*
 * Holds the TIMESTAMP part of a syslog message in two forms: a Date and the fixed 15-character
 * text "MMM dd HH:mm:ss" with English month names. setTimestamp formats a Date and blanks a
 * leading zero in the day. readData checks the text byte by byte and parses it back into a Date.
 * Both setTimestamp and readData set the two forms together. writeData emits only the text form.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SyslogTimestamp implements SyslogBase{

	private Date timestamp = null;

	private String sTimestamp = null;

	/**
	 * Built once per instance in the constructor with the US locale, so month names are English.
	 */
	private SimpleDateFormat fmt = null;

	private static final String dateFormat = "MMM dd HH:mm:ss";

	private static final int SPACE_CODE	= 0x20;
	private static final int COLON_CODE	= 0x3a;

	private static final int ZERO		= 0x30;
	private static final int TWO		= 0x32;
	private static final int THREE		= 0x33;
	private static final int FIVE		= 0x35;
	private static final int NINE		= 0x39;

	/**
	 * Length of "MMM dd HH:mm:ss", used both as the mark limit and to recognize formatter output
	 * in changeSyslogFormat.
	 */
	private static final int TIMESTAMP_LENGTH	= 15;
	private static final int MONTH_LENGTH		= 3;

	private static final String JAN = "Jan";
	private static final String FEB = "Feb";
	private static final String MAR = "Mar";
	private static final String APR = "Apr";
	private static final String MAY = "May";
	private static final String JUN = "Jun";
	private static final String JUL = "Jul";
	private static final String AUG = "Aug";
	private static final String SEP = "Sep";
	private static final String OCT = "Oct";
	private static final String NOV = "Nov";
	private static final String DEC = "Dec";

	public SyslogTimestamp(){

		fmt = new SimpleDateFormat(dateFormat, Locale.US);
	}

	/**
	 * TimeStampを設定します。
	 * Date型で設定を行って下さい。
	 * 設定後にString型に変換し設定をします。
	 * パケットに書き込む際はString型より書き込みます。
	 * @param timestamp
	 * @throws SyslogException
	 */
	public void setTimestamp(Date timestamp) throws SyslogException{

		//nullは拒否
		if( timestamp == null ){
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		this.timestamp = timestamp;

		// Example: a Date on 5 March at 09:07:03 formats to "Mar 05 09:07:03" and is stored as
		// "Mar  5 09:07:03".
		sTimestamp = changeSyslogFormat(fmt.format(timestamp));

	}

	/**
	 * Dateフォーマットで返します。
	 * @return Date
	 */
	public Date getTimestamp(){

		return timestamp;
	}

	/**
	 * 文字列で返します。
	 * @return
	 */
	public String getStringTimestamp(){

		return sTimestamp;
	}

	/**
	 * パケットから読み込みます。
	 * @param bais
	 * @throws SyslogException
	 */
	public void readData(ByteArrayInputStream bais) throws SyslogException{

		//nullは拒否
		if( bais == null ){
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		// Marks the start so any rejected byte rewinds the stream to the beginning of the
		// timestamp.
		bais.mark(TIMESTAMP_LENGTH);

		StringBuffer sbf = new StringBuffer();
		byte[] bytes = new byte[MONTH_LENGTH];
		int b;

		// Reads exactly three bytes for the month; end of stream shows up as -1 after the cast.
		for( int i = 0; i < MONTH_LENGTH; i++ ){

			bytes[i] = (byte)bais.read();

			if( bytes[i] == -1 ){

				bais.reset();
				throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
			}
		}

		String[] m = {JAN,FEB,MAR,APR,MAY,JUN,JUL,AUG,SEP,OCT,NOV,DEC};
		String month = new String(bytes);

		// Case-sensitive match against the twelve English abbreviations; "mar" or "MAR" is
		// rejected.
		for( int i = 0; i < m.length; i++ ){

			if( m[i].equals(month) ){
				sbf.append(m[i]);
				break;
			}
		}

		if( sbf.length() == 0 ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		b = bais.read();

		if( b != SPACE_CODE ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		// A one-byte array is reused to append each checked character to the buffer.
		bytes = new byte[1];

		bytes[0] = (byte)b;
		sbf.append(new String(bytes));

		b = bais.read();

		// The day's first character is '0' to '3' or a space, which matches the space-padded day
		// that setTimestamp produces.
		if( !(( b >= ZERO && b <= THREE ) || b == SPACE_CODE ) ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		bytes[0] = (byte)b;
		sbf.append(new String(bytes));

		b = bais.read();

		if( b < ZERO || b > NINE ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		bytes[0] = (byte)b;
		sbf.append(new String(bytes));

		b = bais.read();

		if( b != SPACE_CODE ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		bytes[0] = (byte)b;
		sbf.append(new String(bytes));

		b = bais.read();

		// Each digit is range-checked on its own: hour tens 0-2, minute and second tens 0-5, units
		// 0-9; the combined values are left to the date parser.
		if( b < ZERO || b > TWO ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		bytes[0] = (byte)b;
		sbf.append(new String(bytes));

		b = bais.read();

		if( b < ZERO || b > NINE ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		bytes[0] = (byte)b;
		sbf.append(new String(bytes));

		b = bais.read();

		if( b != COLON_CODE ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		bytes[0] = (byte)b;
		sbf.append(new String(bytes));

		b = bais.read();

		if( b < ZERO || b > FIVE ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		bytes[0] = (byte)b;
		sbf.append(new String(bytes));

		b = bais.read();

		if( b < ZERO || b > NINE ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		bytes[0] = (byte)b;
		sbf.append(new String(bytes));

		b = bais.read();

		if( b != COLON_CODE ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		bytes[0] = (byte)b;
		sbf.append(new String(bytes));

		b = bais.read();

		if( b < ZERO || b > FIVE ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		bytes[0] = (byte)b;
		sbf.append(new String(bytes));

		b = bais.read();

		if( b < ZERO || b > NINE ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TIMESTAMP);
		}

		bytes[0] = (byte)b;
		sbf.append(new String(bytes));

		sTimestamp = sbf.toString();
		// parse with a ParsePosition returns null instead of throwing when the text does not fit
		// the pattern, so timestamp can be null while sTimestamp is set. The pattern has no year,
		// so the Date takes the formatter's default year.
		timestamp = fmt.parse(sTimestamp, new ParsePosition(0));

		return;
	}

	public ByteArrayOutputStream writeData(){

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// Nothing is written when no timestamp has been set or read.
		if( sTimestamp == null ){
			return baos;
		}

		byte[] bytes = sTimestamp.getBytes();

		baos.write(bytes,0,bytes.length);

		return baos;
	}

	/**
	 * 日にちの先頭桁が0なら' 'に変換を行います
	 * @param String date
	 * @return String
	 */
	private String changeSyslogFormat(String date){

		String ret = date;
		byte[] bytes = null;

		if( date != null ){

			bytes = date.getBytes();

			// Index 4 is the first day digit in "MMM dd HH:mm:ss"; the length check skips output
			// of any other shape.
			if( bytes.length == TIMESTAMP_LENGTH
				&& bytes[4] == ZERO ){

				bytes[4] = SPACE_CODE;
				ret = new String(bytes);
			}

		}

		return ret;
	}

	public String debugString(){

		final String LS = System.getProperty("line.separator");

		StringBuffer ret = new StringBuffer();

		ret.append("timestamp = ");

		String s = getStringTimestamp();
		if( s == null ){
			ret.append("null");
		} else {
			ret.append(s);
		}

		return ret.toString();
	}
}
