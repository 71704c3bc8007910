/*
 * Describes one forwarding destination. The address is kept both as text and as an InetAddress,
 * and trap and syslog sending each have an on/off flag and a port. The two setIpAddress overloads
 * keep the pair in step from either side. Port setters ignore values outside 0 to 65535 and keep
 * the previous port, which starts at 162 for trap and 514 for syslog.
 */
package jp.co.cydelix.nms.sac.common;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class TransmitIpConfig 
{
	public static final int TRAP_DEFAULT_PORT = 162;
	public static final int SYSLOG_DEFAULT_PORT = 514;
	public static final int MIN_PORT_NUMBER = 0;
	public static final int MAX_PORT_NUMBER = 65535;

	private String ipAddress = null;
	private InetAddress inetAddress = null;

	private boolean bTrap = false;
	private int trapSendPort = TRAP_DEFAULT_PORT;
	private boolean bSyslog = false;
	private int syslogSendPort = SYSLOG_DEFAULT_PORT;

	public TransmitIpConfig()
	{
	}

	public void setIpAddress(String ipAddress)
	{
		// If the name cannot be resolved or lookup is denied, inetAddress is left null
		// while ipAddress takes the new text.
		this.ipAddress = ipAddress;
		inetAddress = null;
		try {
			inetAddress = InetAddress.getByName(ipAddress);
		} catch (UnknownHostException e) {
		} catch (SecurityException e) {
		}
	}

	public String getIpAddress()
	{
		return this.ipAddress;
	}
	public void setIpAddress(InetAddress inetAddress)
	{
		this.inetAddress = inetAddress;
		// A null argument clears inetAddress but leaves the old ipAddress text in place.
		if( inetAddress != null ){
			ipAddress = inetAddress.getHostAddress();
		}
	}
	public InetAddress getINetAddress()
	{
		return inetAddress;
	}

	public void setTransmitTrap(boolean bTrap)
	{
		this.bTrap = bTrap;
	}
	public boolean isTransmitTrap()
	{
		return bTrap;
	}

	public void setTrapSendPort(int trapSendPort)
	{
		if( (trapSendPort>=MIN_PORT_NUMBER) && (trapSendPort<=MAX_PORT_NUMBER) ){
			this.trapSendPort = trapSendPort;
		}
	}
	public int getTrapSendPort()
	{
		return trapSendPort;
	}

	public void setTransmitSyslog(boolean bSyslog)
	{
		this.bSyslog = bSyslog;
	}
	public boolean isTransmitSyslog()
	{
		return bSyslog;
	}

	public void setSyslogSendPort(int syslogSendPort)
	{
		if( (syslogSendPort>=MIN_PORT_NUMBER) && (syslogSendPort<=MAX_PORT_NUMBER) ){
			this.syslogSendPort = syslogSendPort;
		}
	}
	public int getSyslogSendPort()
	{
		return syslogSendPort;
	}

}
