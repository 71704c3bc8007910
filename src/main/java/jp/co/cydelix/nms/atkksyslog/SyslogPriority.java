/*
 * Holds the PRI field of a syslog message as a priority value plus its facility and severity, and
 * keeps the three in step. Setting the priority splits it by 8, and setting either part rebuilds
 * the priority from both. readData parses the "<n>" prefix from a packet stream and passes the
 * digits through calcPriority into setPriority. writeData emits the same "<n>" form from the
 * current priority. Most parse failures reset the stream to where reading began.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/*--------------------------------------------------------------*
 * システム: NMS
 * クラス　: SyslogPriority
 *
 * Syslog Priority クラス
 *--------------------------------------------------------------*/
public class SyslogPriority implements SyslogBase, SyslogConstants{

	private int priority = DEFAULT_PRIORITY;

	private int facility = DEFAULT_FACILITY;

	private int severity = DEFAULT_SEVERITY;

	/**
	 * Multiplier that packs facility and severity into one priority: priority = facility * 8 +
	 * severity.
	 */
	private static final int PRIORITY_CALC_VALUE = 8;
	/**
	 * Longest PRI text readData accepts, '<' plus three digits plus '>', used as the mark read
	 * limit.
	 */
	private static final int PRIORITY_MAX_LENGTH = 5;

	private static final int LEFT = 0x3c; // '<' asc[60]
	private static final int ZERO = 0x30; // '0' asc[48]
	private static final int NINE = 0x39; // '9' asc[57]
	private static final int RIGHT = 0x3e; // '>' asc[62]

	/**
	 * priorityを設定します。
	 * @param priority
	 * @throws SyslogException
	 */
	public void setPriority(int priority) throws SyslogException{

		if( priority < PRIORITY_MIN_VALUE || priority > PRIORITY_MAX_VALUE ){
			throw new SyslogException(SyslogException.INVALID_PRIORITY);
		}

		this.priority = priority;

		// Facility is the quotient by 8 and severity the remainder; for example 13 gives facility
		// 1 and severity 5, and 0 gives both 0.
		if( priority == 0 ){
			this.facility = 0;
			this.severity = 0;
		} else {
			this.facility = priority / PRIORITY_CALC_VALUE;
			this.severity = priority % PRIORITY_CALC_VALUE;
		}
	}

	/**
	 * priorityを返します。
	 * @return priority
	 */
	public int getPriority(){

		return priority;
	}

	/**
	 * facilityを設定します。
	 * @param facility
	 * @throws SyslogException
	 */
	public void setFacility(int facility) throws SyslogException{

		if( facility < FACILITY_MIN_VALUE || facility > FACILITY_MAX_VALUE ){
			throw new SyslogException(SyslogException.INVALID_FACILITY);
		}

		this.facility = facility;

		// Rebuilt from the current severity, so setFacility and setSeverity may be called in
		// either order: facility 4 with severity 2 gives 34.
		this.priority = this.facility * PRIORITY_CALC_VALUE + this.severity;
	}

	/**
	 * facilityを返します。
	 * @return facility
	 */
	public int getFacility(){

		return facility;
	}

	/**
	 * severityを設定します。
	 * @param severity
	 * @throws SyslogException
	 */
	public void setSeverity(int severity) throws SyslogException{

		if( severity < SEVERITY_MIN_VALUE || severity > SEVERITY_MAX_VALUE ){
			throw new SyslogException(SyslogException.INVALID_SEVERITY);
		}

		this.severity = severity;

		// Same packing as in setFacility, so the priority reflects the latest facility and
		// severity pair.
		this.priority = this.facility * PRIORITY_CALC_VALUE + this.severity;
	}

	/**
	 * severityを返します。
	 * @return severity
	 */
	public int getSeverity(){

		return severity;
	}

	/**
	 *  priorityのエラー値を設定します。
	 * @param errorPriority
	 */
	public void setErrorPriority(int errorPriority){

		// Stores the value unchecked in all three fields, without the range check or the
		// divide-by-8 split that setPriority applies.
		priority = errorPriority;
		facility = errorPriority;
		severity = errorPriority;

		return;
	}

	/**
	 * パケットから読み込みます。
	 * @param bais
	 * @throws SyslogException
	 */
	public void readData(ByteArrayInputStream bais) throws SyslogException{

		// Collects the digit bytes read between '<' and '>', at most three.
		List temp = new ArrayList();

		if( bais == null ){
			throw new SyslogException(SyslogException.INVALID_PRIORITY);
		}

		// Marks the start so reset() can rewind the stream to before '<' when the prefix is
		// rejected.
		bais.mark(PRIORITY_MAX_LENGTH);

		int b = bais.read();

		// The first byte must be '<'; an empty stream and any other byte both reset the stream and
		// fail.
		if( b == -1 ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_PRIORITY);
		} else if( b != LEFT ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_PRIORITY);
		}

		b = bais.read();

		if( b < ZERO || b > NINE ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_PRIORITY);
		}

		// A leading '0' is allowed only as the whole value "<0>"; "<01>" or "<007>" is rejected
		// below.
		boolean firstNumberIsZero = false;

		if( b == ZERO ){
			firstNumberIsZero = true;
		}

		temp.add(new Byte((byte)b));

		b = bais.read();

		if( firstNumberIsZero && b != RIGHT ){
			throw new SyslogException(SyslogException.INVALID_PRIORITY);
		}

		// A non-digit after one digit must be '>', closing a one-digit value such as "<5>".
		if( b < ZERO || b > NINE ){

			if( b != RIGHT ){

				bais.reset();
				throw new SyslogException(SyslogException.INVALID_PRIORITY);
			}

			calcPriority(temp);

			return;
		}

		temp.add(new Byte((byte)b));

		b = bais.read();

		// A non-digit after two digits closes a two-digit value, e.g. "<34>" parses to 34.
		if( b < ZERO || b > NINE ){

			if( b != RIGHT ){

				bais.reset();
				throw new SyslogException(SyslogException.INVALID_PRIORITY);
			}

			calcPriority(temp);

			return;
		}

		temp.add(new Byte((byte)b));

		b = bais.read();

		// Three digits were read, so the next byte has to be '>'; a fourth digit is an error.
		if( b != RIGHT ){

			bais.reset();
			throw new SyslogException(SyslogException.INVALID_PRIORITY);
		}

		// Only the three-digit case is compared with PRIORITY_MAX_VALUE here; digits '1','9','1'
		// give ((0*10+1)*10+9)*10+1 = 191 before the comparison.
		int value = 0;
		for( int i = 0; i < temp.size(); i++ ){
			value = value * 10 + (((Byte)temp.get(i)).byteValue() - ZERO);
		}
		if( value > PRIORITY_MAX_VALUE ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_PRIORITY);
		}
		calcPriority(temp);

		return;
	}
	private final String LEFT_CHARA		= "<";
	private final String RIGHT_CHARA	= ">";

	public ByteArrayOutputStream writeData() throws SyslogException{

		if( priority < PRIORITY_MIN_VALUE || priority > PRIORITY_MAX_VALUE ){
			throw new SyslogException(SyslogException.INVALID_PRIORITY);
		}

		// For example priority 34 becomes the bytes "<34>" in the platform default charset.
		String p = String.valueOf(priority);

		p = LEFT_CHARA + p + RIGHT_CHARA;

		byte[] pBytes = p.getBytes();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		baos.write(pBytes,0,pBytes.length);

		return baos;
	}

	public String debugString(){

		final String LS = System.getProperty("line.separator");

		StringBuffer ret = new StringBuffer();

		ret.append("priority = ");
		ret.append(String.valueOf(priority));
		ret.append(LS);
		ret.append("facility = ");
		ret.append(String.valueOf(facility));
		ret.append(LS);
		ret.append("severity = ");
		ret.append(String.valueOf(severity));

		return ret.toString();
	}

	/**
	 * Turns the collected digit bytes into text, parses it and stores it through setPriority,
	 * which also sets facility and severity. A parse or range failure is printed to standard
	 * output and leaves the fields unchanged, so readData still returns normally in that case.
	 */
	private void calcPriority(List l){

		if( l != null ){

			byte[] bytes = new byte[l.size()];
			String s = null;
			for( int i = 0; i < l.size(); i++ ){
				bytes[i] = ((Byte)l.get(i)).byteValue();
			}
			s = new String(bytes);

			try{
				setPriority(Integer.parseInt(s));
			} catch(Exception e){
				System.out.println(e.toString());
			}
		}

		return;
	}
}
