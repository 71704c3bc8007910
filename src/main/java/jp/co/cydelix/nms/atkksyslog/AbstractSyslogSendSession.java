/*
 * Base for UDP syslog senders. It holds the destination (port, address string and resolved
 * InetAddress), the SyslogPacket to send and a DatagramSocket, and leaves the transmission itself
 * to the subclass's send. Callers open the session, set the destination and packet, call send,
 * then close. Both address setters keep the address string and the InetAddress in step, and the
 * bOpen flag decides whether open creates a new socket.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Syslogのデータ送信セッション
 */
public abstract class AbstractSyslogSendSession
	implements SyslogConstants {

	/**
	 * ソケット
	 */
	protected
	DatagramSocket				socket			= null;

	/**
	 * データパケット
	 */
	protected
	DatagramPacket				packet			= null;

	/**
	 * 送信するSyslogパケット
	 */
	protected
	SyslogPacket				syslog			= null;

	/**
	 * 送信先ポート
	 */
	protected
	int							port			= SYSLOG_PORT;

	/**
	 * 送信先IPアドレス
	 */
	protected
	String						ipAddress		= null;

	/**
	 * 送信先アドレス
	 */
	protected
	InetAddress					iNetAddress		= null;

	/**
	 * オープンしているかどうか
	 */
	protected
	boolean						bOpen = false;

	/**
	 * 送信セッションをオープンする。
	 * @throws SyslogException Syslogポートのオープンに失敗。
	 */
	public void open()
		throws	SyslogException {

		try {

			// The flag makes repeated open calls keep the existing socket instead of creating
			// another.
			if (!bOpen) {

				// The no-argument constructor binds to any free local port; the destination port
				// is used only as the target of sends.
				this.socket = new DatagramSocket();
			}

			bOpen = true;

		} catch (Exception exp) {

			// Any failure, such as no free local port, is reported as FAILED_OPEN_PORT, and bOpen
			// stays false.
			throw	new SyslogException (SyslogException.FAILED_OPEN_PORT);
		}

	}

	/**
	 * 送信先ポートを設定する。
	 * @param portNumber ポート番号
	 * @throws SyslogException 不正なポート番号
	 */
	public void setPort(int portNumber)
		throws SyslogException {

		// Accepts 0 through 65535 inclusive; 70000 or -1 is rejected and the current port is kept.
		if ((portNumber < MINIMUM_PORT_NUMBER) ||
			(portNumber > MAXIMUM_PORT_NUBMER)) {

			throw new SyslogException(
				SyslogException.INVALID_LOCAL_PORT_NUMBER);
		}

		this.port = portNumber;
	}

	/**
	 * 送信先ポートを取得する。
	 * @return 送信先ポート
	 */
	public int getPort() {

		return (this.port);
	}

	/**
	 * 送信するSyslogパケットを設定する。
	 * @param syslog Syslogパケット
	 */
	public void setSyslog(SyslogPacket syslog) {

		this.syslog = syslog;
	}

	/**
	 * 送信するSyslogパケットを取得する。
	 * @return Syslogパケット
	 */
	public SyslogPacket getSyslog() {

		return (this.syslog);
	}

	/**
	 * 送信先IPアドレスを設定する。
	 * @param ipAddress IPアドレス
	 * @throws SyslogException 不正なIPアドレス値
	 */
	public void setIpAddress(String ipAddress)
		throws SyslogException {

		this.ipAddress      = ipAddress;

		try {

			// getByName accepts a literal address or a host name, which it resolves through name
			// lookup.
			this.iNetAddress    = InetAddress.getByName(ipAddress);

		} catch (Exception e) {

			// On failure only the string is cleared; iNetAddress keeps its earlier value.
			this.ipAddress   = null;

			throw	new SyslogException(
				SyslogException.INVALID_IP_ADDRESS);
		}
	}

	/**
	 * 送信先IPアドレスを取得する。
	 * @return 送信先IPアドレス
	 */
	public String getIpAddress() {

		return (this.ipAddress);
	}

	/**
	 * IPアドレスを設定する。
	 * @param iNetaddress IPアドレス
	 */
	public void setInetAddress(InetAddress iNetaddress) {

		this.iNetAddress	= iNetaddress;

		if (iNetaddress != null) {

			// A null address leaves the previous string untouched.
			this.ipAddress	= iNetaddress.getHostAddress();
		}
	}

	/**
	 * 送信先アドレスを取得する。
	 * @return 送信先アドレス
	 */
	public InetAddress getInetAddress() {

		return (this.iNetAddress);
	}

	/**
	 * データを送信する。
	 */
	public abstract void send()
		throws SyslogException;

	/**
	 * 送信セッションを終了する。
	 */
	public void close() {

		// Closes the socket that open created; clearing the flag lets a later open build a fresh
		// one.
		this.socket.close();
		this.bOpen = false;
	}
}
