/*
 * Holds the HEADER part of a syslog packet, a timestamp and a hostname, and parses or serialises
 * them in that order. Reading hands the timestamp to SyslogTimestamp, requires one space, then
 * lets SyslogHostname consume the name together with its closing space. Writing rebuilds the same
 * layout of timestamp, space, hostname, space, so readData can read back what writeData produces.
 * The constructor creates both parts, so readData works on a new instance without any setter call.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/******************************************************************************
**  SyslogHeader - Syslogヘッダの情報を持つ。
**
**　Syslogヘッダの情報を持つ。SyslogPacketクラスのフィールドの一つ。　<DD>
*******************************************************************************/
public class SyslogHeader 
	implements 
		SyslogBase, 
		SyslogConstants {

	/**
	 * タイムスタンプ
	 */
	private
	SyslogTimestamp		timestamp 		= null;
	
	/**
	 * ホスト名
	 */
	private
	SyslogHostname		hostname  		= null;

	/**
	 * 空白コード。
	 */
	private final
	static int			SPACE_CODE	= 32;

	/******************************************************************************
	**  SyslogHeader - デフォルトコンストラクタ　<DD>
	**
	**　Syslogヘッダ情報の内部処理を行うための準備を行う。　<DD>
	*******************************************************************************/
	public SyslogHeader() {
		
		this.timestamp	= new SyslogTimestamp();
		this.hostname	= new SyslogHostname();
	}
	
	/*******************************************************************************
	** setTimestamp - タイムスタンプを設定する。
	**
	** タイムスタンプを設定する。　<DD>
	**
	** @param timestamp タイムスタンプオブジェクト
	*******************************************************************************/
	public void setTimestamp(SyslogTimestamp timestamp) {
		this.timestamp 	= timestamp;
	}
	
	/*******************************************************************************
	**  getTimestamp - タイムスタンプを取得する。
	**
	**  タイムスタンプを取得する。　<DD>
	**  
	**  @return タイムスタンプ
	*******************************************************************************/
	public SyslogTimestamp getTimestamp() {
		return (this.timestamp);
	}
	
	/*******************************************************************************
	** setHostname - ホスト名を設定する。
	**
	** ホスト名を設定する。　<DD>
	**
	** @param hostName ホスト名
	*******************************************************************************/
	public void setHostname(SyslogHostname hostName) {
		this.hostname 	= hostName;
	}
	
	/*******************************************************************************
	**  getHostname - ホスト名を取得する。
	**
	**  ホスト名を取得する。　<DD>
	**  
	**  @return ホスト名
	*******************************************************************************/
	public SyslogHostname getHostname() {
		return (this.hostname);
	}

	/******************************************************************************
	** readData - ヘッダデータをbaisから読み込む。
	**
	** baisからヘッダ情報を読み込む。  <DD>
	**
	** @param bais 読み込むByteArrayInputStream。<DD>
	*******************************************************************************/
	public void readData(ByteArrayInputStream bais)
		throws
			SyslogException {

		if (bais == null) {

			throw	new SyslogException(
				SyslogException.INVALID_HEADER);
		}

		this.timestamp.readData(bais);

		// One byte of read-ahead is enough to undo the separator check.
		bais.mark(1);

		int b = bais.read();

		// Exactly one space byte must follow the timestamp; anything else, including end of stream
		// (-1), is rejected.
		if (b != SPACE_CODE) {

			// Puts back the byte just read, so the stream again stands at the end of the
			// timestamp.
			bais.reset();

			throw	new SyslogException (
				SyslogException.INVALID_HOSTNAME);
		}

		// The hostname reader also consumes the space after the name, which leaves the stream at
		// the start of the message.
		this.hostname.readData(bais);
		
		return;
	}
	
    private final byte[] SPACE = { 32 };

	/******************************************************************************
	**  writeData - ヘッダデータをbaosに書き込む。
	**
	**　ヘッダの情報をByteArrayOutputStreamに書き込む。　<DD>
	**
	**　@return baosに対して読み込んだデータを書き込み、それを返す。<DD>
	******************************************************************************/
	public ByteArrayOutputStream writeData()
		throws
			SyslogException {
		
		ByteArrayOutputStream	baos		= new ByteArrayOutputStream();

		try {
			
			ByteArrayOutputStream	timeBaos	= this.timestamp.writeData();
			ByteArrayOutputStream	hostBaos	= this.hostname.writeData();

			// The limit counts only the two parts, not the spaces added around them: a 15-byte
			// timestamp with a 1009-byte hostname totals 1024 and passes, yet 1026 bytes are
			// written.
			if ((timeBaos.size() + hostBaos.size()) > SYSLOG_MAX_LENGTH) {
				throw	new SyslogException (SyslogException.INVALID_HEADER);
			}

			timeBaos.writeTo(baos);
			// The separator between timestamp and hostname is written even when the hostname is
			// empty.
			baos.write(SPACE, 0, SPACE.length);
			hostBaos.writeTo(baos);

			if (hostBaos != null) {

				// The space that separates the header from the message is written only after a
				// non-empty hostname, so timestamp "T" with hostname "host" becomes "T host ".
				if (hostBaos.size() > 0) {

					baos.write(SPACE, 0, SPACE.length);
				}
			}

		} catch (NullPointerException np) {
			
			// A timestamp or hostname set to null through its setter ends up here as
			// INVALID_HEADER.
			throw new SyslogException(
				SyslogException.INVALID_HEADER);
			
		} catch (IOException ioe) {
			
			throw new SyslogException(
				SyslogException.INVALID_HEADER);
			
		}
			
		return baos;
	}

	/******************************************************************************
	** debugString - ヘッダの情報を文字列として取得する。
	**
	** Syslogヘッダの情報を文字列として取得する。<DD>
	**
	** @return ヘッダ情報の文字列表現。<DD>
	*******************************************************************************/
	public String debugString() {

		String LS = System.getProperty("line.separator");
		StringBuffer ret = new StringBuffer();

		if (this.timestamp == null) {
			ret.append("timestamp = null");
		} else {
			ret.append(this.timestamp.debugString());
		}
		// Each part goes on its own line.
		ret.append(LS);
		if (this.hostname == null) {
			ret.append("hostname = null");
		} else {
			ret.append(this.hostname.debugString());
		}
		return ret.toString();

	}
}
