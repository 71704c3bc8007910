/*
 * Holds the HOSTNAME part of a syslog header and validates it on every set, whether the value
 * comes from a caller or from parsing. A value containing a dot must be a dotted IPv4 address,
 * while a value without dots is taken as a plain name. Parsing reads up to the next space and
 * passes the bytes through setHostname, so both paths apply the same rules.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class SyslogHostname 
	implements SyslogBase, SyslogConstants {

	/**
	 * ホスト名
	 */
	private
	String				hostname	= null;

	/**
	 * IPアドレスのフィールド数。
	 */
	private final
	static int						IP_LENGTH	= 4;

	/**
	 * 区切りのスペース。
	 */
	private final
	static String					SPACE		= " ";

	/**
	 * 空白コード。
	 */
	private final
	static int						SPACE_CODE	= 32;

	public String getHostname() {
		return (this.hostname);
	}

	/**
	 * syslogのホストネームを設定する。
	 * @param hostname syslogホストネーム
	 * @throws SyslogException ホストネームが不正な場合
	 */
	public void setHostname(String hostname)
		throws
			SyslogException {

		// A null argument is ignored, and the earlier hostname stays.
		if (hostname == null) {

			return;
		}

		if (hostname.getBytes().length > SYSLOG_MAX_LENGTH) {

			throw	new SyslogException (
				SyslogException.INVALID_HOSTNAME);
		}

		// A trailing space is rejected because, on reading back, the first space ends the name.
		if (hostname.endsWith(SPACE)) {

			throw	new SyslogException (
				SyslogException.INVALID_HOSTNAME);
		}

		// Any dot switches to IPv4 checking, so a dotted domain name such as "host.example" is
		// rejected.
		int		index	= hostname.indexOf(".");

		if (index != -1) {

			/* IPアドレス形式チェック */

			StringTokenizer			st	= new StringTokenizer (
				hostname, ".");

			// StringTokenizer drops empty tokens, so the leading, trailing and doubled dot tests
			// catch forms like "1..2.3.4" that still count four tokens.
			if ((st.countTokens() != IP_LENGTH) ||
				hostname.startsWith(".") ||
				hostname.endsWith(".") ||
				(hostname.indexOf("..") != -1)) {

				throw	new SyslogException (
					SyslogException.INVALID_HOSTNAME);
			}

			while (st.hasMoreTokens()) {

				String					num	= st.nextToken();

				try {

					int		n	= Integer.parseInt (num);

					if ((n < IP_MIN_VALUE) ||
						(n > IP_MAX_VALUE)) {

						throw	new SyslogException (
							SyslogException.INVALID_HOSTNAME);
					}

				} catch (NumberFormatException nfe) {

					throw	new SyslogException (
						SyslogException.INVALID_HOSTNAME);
				}
			}

			this.hostname = hostname;

			return;
		}

		this.hostname = hostname;
		/* IPアドレス形式チェック　おわり */

		this.hostname = hostname;
	}


	public void readData(ByteArrayInputStream bais)
		throws
			SyslogException {

		if (bais == null) {

			throw	new SyslogException (
				SyslogException.INVALID_HOSTNAME);
		}

		bais.mark(SYSLOG_MAX_LENGTH);

		int						b			= 0;
		List					byteArray	= new ArrayList();

		// Reads byte by byte until a space; the space itself is consumed and not stored.
		for (b = bais.read(); b != SPACE_CODE; b = bais.read()) {

			// Reaching end of stream before a space means the name has no terminator.
			if (b == -1) {

				bais.reset();

				throw	new SyslogException (
					SyslogException.INVALID_HOSTNAME);
			}

			byteArray.add(new Byte((byte)b));
		}

		// A space at the very start gives an empty name, which is rejected.
		if (byteArray.size() == 0) {

			bais.reset();

			throw	new SyslogException (
				SyslogException.INVALID_HOSTNAME);
		}

		if (b != SPACE_CODE) {

			throw	new SyslogException (
				SyslogException.INVALID_HOSTNAME);
		}

		byte[]		bytes	= new byte[byteArray.size()];

		for (int i = 0; i < byteArray.size(); i ++) {

			bytes[i] = ((Byte)byteArray.get(i)).byteValue();
		}

		try {

			// The bytes are decoded with the platform default charset.
			setHostname(new String(bytes));

		} catch (SyslogException se) {

			bais.reset();

			throw	se;
		}

	}

	public ByteArrayOutputStream writeData() {

		ByteArrayOutputStream	baos		= new ByteArrayOutputStream();

		if ((hostname != null) &&
			(hostname.length() != 0)) {

			byte[]		bytes	= hostname.getBytes();

			baos.write(bytes, 0, bytes.length);
		}

		return baos;
	}

	public String debugString() {

		String LS = System.getProperty("line.separator");
		StringBuffer ret = new StringBuffer();

		ret.append("hostname = ");
		if (this.hostname == null) {
			ret.append("null");
		} else {
			ret.append(this.hostname);
		}

		return ret.toString();

	}
}
