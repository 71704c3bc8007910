/*
 * A whole syslog packet made of three parts, priority, header and message, read from and written
 * to bytes in that fixed order. readData passes one stream through the parts in turn; each part
 * consumes its own bytes and leaves the stream at the start of the next, and the message takes
 * whatever remains. writeData asks each part for its bytes, checks the total size and concatenates
 * them. The constructor fills in all three parts, so a new packet can be read or written without
 * setters.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Syslogの情報を持つ。
 */
public class SyslogPacket 
	implements
		SyslogBase,
		SyslogConstants {
		
	/**
	 * 優先度を表す。
	 */
	private			SyslogPriority	priority	= null;
	
	/**
	 * 出力日時とホストネームを含むヘッダ情報。
	 */
	private			SyslogHeader 	header 		= null;
	
	/**
	 * タグとコンテントを含むメッセージ情報。
	 */
	private			SyslogMessage 	message  	= null;
	
	/**
	 * 空白コード。
	 */
	private final	static
	int								SPACE_CODE	= 32;
		
	/**
	 * Syslogイベントのコンストラクタ。
	 */
	public SyslogPacket() {

		this.priority 	= new SyslogPriority();
		this.header 	= new SyslogHeader();
		this.message 	= new SyslogMessage();
	}
	
	/**
	 * 優先度に関する情報を設定する。
	 * @param priority Syslogの優先度
	 */
	public void setPriority(SyslogPriority priority) {
		
		this.priority = priority;
	}
	
	/**
	 * 優先度に関する情報を取得する。
	 * @return eventのPriority値
	 */
	public SyslogPriority getPriority() {
		
		return (this.priority);
	}
	
	/**
	 * Syslogヘッダを設定する。
	 * @param header ヘッダ
	 */
	public void setHeader(SyslogHeader header) {
		
		this.header = header;
	}
	
	/**
	 * Syslogヘッダを取得する。
	 * @return header
	 */
	public SyslogHeader getHeader() {
		
		return (this.header);
	}
	
	/**
	 * Syslogメッセージを設定する。
	 * @param syslogMessage Syslogメッセージ
	 */
	public void setMessage(SyslogMessage syslogMessage) {
		
		this.message = syslogMessage;
	}
	
	/**
	 * Syslogメッセージを取得する。
	 * @return Syslogメッセージ
	 */
	public SyslogMessage getMessage() {
		
		return (this.message);
	}

	/**
	 * ByteArrayInputStreamのデータを読み込む。
	 * @param bais 読み込む ByteArrayInputStream。
	 * @exception SyslogException Syslogデータが不正な場合
	 */
	public void readData(ByteArrayInputStream bais)
		throws	SyslogException {
		
		if (bais == null) {

			// A null stream counts as having no data at all rather than as a malformed part.
			throw	new SyslogException (
				SyslogException.NO_DATA);
		}
		// The order matches the byte layout; a failure in any part stops reading, and the parts
		// after it are not read.
		this.priority.readData(bais);
		this.header.readData(bais);
		this.message.readData(bais);
	}

	/**
	 * ByteArrayOutputStreamのデータを書き込む。
	 * @return baosに対して読み込んだデータを書き込み、それを返す。
	 * @exception SyslogException Syslogデータが不正な場合
	 */
	public ByteArrayOutputStream writeData()
		throws	SyslogException {

		ByteArrayOutputStream	baos		= new ByteArrayOutputStream();

		try {

			ByteArrayOutputStream	priBaos		= this.priority.writeData();
			ByteArrayOutputStream	headerBaos	= this.header.writeData();
			ByteArrayOutputStream	msgBaos		= this.message.writeData();

			// The total is capped at 1024 bytes: a 5-byte priority, a 20-byte header and a
			// 1000-byte message make 1025 and are rejected, even though each part passes its own
			// check.
			if ((priBaos.size() + headerBaos.size() + msgBaos.size()) > SYSLOG_MAX_LENGTH) {

				throw	new SyslogException (
					SyslogException.INVALID_DATA);
			}

			priBaos.writeTo(baos);
			headerBaos.writeTo(baos);
			msgBaos.writeTo(baos);

		} catch (NullPointerException np) {
			
			// A part set to null through a setter surfaces as INVALID_DATA.
			throw new SyslogException(
				SyslogException.INVALID_DATA);
			
		} catch (IOException ioe) {
			
			throw new SyslogException(
				SyslogException.INVALID_DATA);
			
		}
			
		return baos;	
	}

	/**
	 * Syslogイベントの文字列表現を取得する。
	 * @return Syslogイベントの文字列表現。
	 */
	public String debugString() {

		String LS = System.getProperty("line.separator");
		StringBuffer ret = new StringBuffer();

		if (this.priority == null) {
			ret.append("priority = null");
		} else {
			ret.append(this.priority.debugString());
		}
		// Parts are separated by the system line separator, and each part's own lines sit inside
		// its block.
		ret.append(LS);
		if (this.header == null) {
			ret.append("header = null");
		} else {
			ret.append(this.header.debugString());
		}
		ret.append(LS);
		if (this.message == null) {
			ret.append("message = null");
		} else {
			ret.append(this.message.debugString());
		}
		return ret.toString();

	}
}
