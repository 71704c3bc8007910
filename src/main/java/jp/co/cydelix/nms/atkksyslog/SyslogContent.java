/*
 * Holds the CONTENT part of a syslog message as a string and converts it to and from bytes with
 * the platform default charset. Reading takes every remaining byte of the stream, so this must be
 * the last part read. Writing emits those bytes with nothing added, or no bytes when no content is
 * set.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * SyslogContent class
 */
public class SyslogContent 
	implements 
		SyslogBase, 
		SyslogConstants {

	/**
	 * Syslogコンテント
	 */
	private
	String			content	 	= null;

	/**
	 * Content情報を設定する。
	 * @param content Syslog Content
	 * @throws SyslogException 不正なContent値
	 */
	public void setContent(String content)
		throws	SyslogException {

		// The limit is measured in default-charset bytes, not characters: 1024 ASCII characters
		// pass, 1025 fail, and multibyte text reaches the limit sooner.
		byte[]		bytes	= content.getBytes();

		if (bytes.length > SYSLOG_MAX_LENGTH) {

			throw	new SyslogException (
				SyslogException.INVALID_CONTENT);
		}

		this.content = content;
	}
	
	/**
	 * Content情報を取得する。
	 * @return Syslog Content
	 */
	public String getContent() {
		return (this.content);
	}
	
	/**
	 * bais からデータを読み込む。
	 * @param bais 読み込むByteArrayInputStream。
	 * @exception SyslogException Contentデータが不正な場合
	 */
	public void readData(ByteArrayInputStream bais)
		throws	SyslogException {
		
		if (bais == null) {

			throw	new SyslogException (
				SyslogException.INVALID_CONTENT);
		}

		// Marks where this part begins so that a rejected content can rewind the stream to that
		// point.
		bais.mark(SYSLOG_MAX_LENGTH);

		int						b			= 0;
		List					byteArray	= new ArrayList();

		// Reads to the end of the stream; no terminator byte ends the content.
		for (b = bais.read(); b != -1; b = bais.read()) {
			
			byteArray.add(new Byte((byte)b));
		}

		if (byteArray.size() > SYSLOG_MAX_LENGTH) {

			throw	new SyslogException (
				SyslogException.INVALID_CONTENT);
		}

		byte[]		bytes	= new byte[byteArray.size()];

		for (int i = 0; i < byteArray.size(); i ++) {

			bytes[i] = ((Byte)byteArray.get(i)).byteValue();
		}

		try {
			
			setContent(new String(bytes));
			
		} catch (SyslogException se) {

			// Rewinds the stream to the mark before passing the failure on.
			bais.reset();
			
			throw	se;
		}

	}

	/**
	 * baos にデータを書き込む。
	 * @return baosに対して読み込んだデータを書き込み、それを返す。
	 */
	public ByteArrayOutputStream writeData() {
		
		ByteArrayOutputStream	baos		= new ByteArrayOutputStream();
		
		if (this.content != null) {

			byte[]		bytes	= this.content.getBytes();

			baos.write(bytes, 0, bytes.length);
		}
		
		return baos;
	}

	/**
	 * Contentの文字列表現を取得する。
	 * @return Contentの文字列表現。
	 */
	public String debugString() {

		String LS = System.getProperty("line.separator");
		StringBuffer ret = new StringBuffer();

		ret.append("content = ");
		if (this.content == null) {
			ret.append("null");
		} else {
			ret.append(this.content);
		}

		return ret.toString();
	}
}
