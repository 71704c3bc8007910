/*
 * Holds trap receiver settings in two copies: the working values that setters change, and a saved
 * default set. update copies the working values into the defaults and cancel restores the working
 * values from them, so an edit can be committed or rolled back. The IP list is a LinkedHashMap
 * keyed by each TransmitIpConfig's address text, so it keeps insertion order. Both copy helpers
 * copy map entries but share the TransmitIpConfig objects, so a change to one of those objects
 * shows in both maps.
 */
package jp.co.cydelix.nms.sac.common;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class TrapReceiverConfig 
{
	public static final int TRAP_DEFAULT_PORT = 162;
	public static final int IP_LIST_NUM = 10;
	public static final int MIN_PORT_NUMBER = 0;
	public static final int MAX_PORT_NUMBER = 65535;

	private boolean bBootOn = false;
	private int receivePort = TRAP_DEFAULT_PORT;
	/**
	 * setListLimit stores any value, and addIpConfig does not consult listLimit.
	 */
	private int listLimit = IP_LIST_NUM;
	private Map<String,TransmitIpConfig> ipList = new LinkedHashMap<String,TransmitIpConfig>();

	private boolean bUpdateIpList = false;
	private boolean bLogRecord = false;
	/**
	 * 300 * 1000 evaluates to 300000, the starting value for both errorInterval and
	 * defaultErrorInterval.
	 */
	private long errorInterval = 300 * 1000;

	// for Default set
	private boolean bDefaultBootOn = false;
	private int defaultReceivePort = TRAP_DEFAULT_PORT;
	private int defaultListLimit = IP_LIST_NUM;
	private Map<String,TransmitIpConfig> defaultIpList = new LinkedHashMap<String,TransmitIpConfig>();
	private boolean bDefaultUpdateIpList = false;
	private boolean bDefaultLogRecord = false;
	private long defaultErrorInterval = 300 * 1000;
	
	public TrapReceiverConfig()
	{
	}

	public void setBootOn( boolean bBootOn )
	{
		this.bBootOn = bBootOn;
	}
	public boolean isBootOn()
	{
		return bBootOn;
	}

	public void setListLimit( int listLimit )
	{
		this.listLimit = listLimit;
	}
	public int getListLimit()
	{
		return listLimit;
	}

	public void setReceivePort( int receivePort )
	{
		// Out-of-range ports are ignored: setReceivePort(70000) keeps the previous value, which is
		// 162 at first.
		if( (receivePort>=MIN_PORT_NUMBER) && (receivePort<=MAX_PORT_NUMBER) ){
			this.receivePort = receivePort;
		}
	}
	public int getReceivePort()
	{
		return receivePort;
	}

	public void setIpList( Map<String,TransmitIpConfig> ipList )
	{
		// Copies the given map's entries into the existing map instead of keeping the caller's
		// map. A null argument, or this object's own map, leaves the list unchanged.
		copyIpList( ipList );
	}
	public Map<String,TransmitIpConfig> getIpList()
	{
		// Returns the live map, so the caller's changes bypass the setters but are still saved by
		// update and undone by cancel.
		return ipList;
	}
	public void clearIpList()
	{
		if( ipList != null ){
			ipList.clear();
		}
	}
	public void addIpConfig( TransmitIpConfig transmitIpConfig )
	{
		if( ipList != null ){
			// Entries are keyed by address text, so adding a second config with the same address
			// replaces the first but keeps its place in the order. A config whose address was
			// never set goes under a null key.
			String key = transmitIpConfig.getIpAddress();
			ipList.put( key, transmitIpConfig );
		}
	}
	public void removeIpConfig( TransmitIpConfig transmitIpConfig )
	{
		if( ipList != null ){
			String key = transmitIpConfig.getIpAddress();
			// Matches by address text only, so it removes whatever config is stored under that
			// address, not necessarily this instance.
			ipList.remove( key );
		}
	}

	public void setUpdateIpList( boolean bUpdateIpList )
	{
		this.bUpdateIpList = bUpdateIpList;
	}
	public boolean isUpdateIpList()
	{
		return bUpdateIpList;
	}

	public void setLogRecord( boolean bLogRecord )
	{
		this.bLogRecord = bLogRecord;
	}
	public boolean isLogRecord()
	{
		return bLogRecord;
	}

	public void setErrorInterval( long errorInterval )
	{
		this.errorInterval = errorInterval;
	}
	public long getErrorInterval()
	{
		return errorInterval;
	}

	public void cancel()
	{
		// Restores every working value from the saved set. Before any update call, this returns
		// them to the starting values: boot off, port 162, limit 10, an empty list, interval
		// 300000.
		bBootOn = bDefaultBootOn;
		receivePort = defaultReceivePort;
		listLimit = defaultListLimit;
		copyIpList( defaultIpList );
		bUpdateIpList = bDefaultUpdateIpList ;
		bLogRecord = bDefaultLogRecord;
		errorInterval = defaultErrorInterval;
	}

	public void update()
	{
		bDefaultBootOn = bBootOn;
		defaultReceivePort = receivePort;
		defaultListLimit = listLimit;
		copyDefaultIpList( ipList );
		bDefaultUpdateIpList = bUpdateIpList ;
		bDefaultLogRecord = bLogRecord;
		defaultErrorInterval = errorInterval;
	}

	private void copyIpList( Map<String,TransmitIpConfig> ipList )
	{
		// The self-copy check matters: clearing this.ipList first would empty the source map
		// before it is read.
		if( ipList == null || ipList == this.ipList ){
			return;
		}

		if( this.ipList != null ){
			this.ipList.clear();
		}
		Set<String> set = ipList.keySet();
		Iterator<String> it = set.iterator();
		while( it.hasNext() ){
			String key = it.next();
			TransmitIpConfig obj = ipList.get(key);
			this.ipList.put( key, obj );
		}
	}

	private void copyDefaultIpList( Map<String,TransmitIpConfig> defaultIpList )
	{
		if( defaultIpList == null ){
			return;
		}

		if( this.defaultIpList != null ){
			this.defaultIpList.clear();
		}
		Set<String> set = defaultIpList.keySet();
		Iterator<String> it = set.iterator();
		while( it.hasNext() ){
			String key = it.next();
			TransmitIpConfig obj = defaultIpList.get(key);
			this.defaultIpList.put( key, obj );
		}
	}
	
	public String  debugString(){
		StringBuffer ret = new StringBuffer();
		String LS = System.getProperty("line.separator");
		
		// Reports working values only; errorInterval and the saved defaults are left out.
		ret.append("BootOn ? = " + isBootOn() );		ret.append(LS);
		ret.append("Trap Receive Port = " + getReceivePort() );		ret.append(LS);
		ret.append("Table Row Num = " + getListLimit() );		ret.append(LS);
		if( ipList != null) {
			Set<String> set = ipList.keySet();
			Iterator<String> it = set.iterator();
			while( it.hasNext() ){
				Object key = it.next();
				TransmitIpConfig val = ipList.get(key);
				ret.append("key = " + key.toString());
				ret.append(LS);
				ret.append("ip ="+val.getIpAddress()
						+ "  trap=" + val.isTransmitTrap()
						+ "  trapport="+val.getTrapSendPort()
						+ "  syslog="+val.isTransmitSyslog()
						+ "  syslogport="+val.getSyslogSendPort()
				);
				ret.append(LS);
			}
		}
		ret.append("Update Ip List ? = " + isUpdateIpList() );		ret.append(LS);
		ret.append("Log Record ? = " + isLogRecord() );		ret.append(LS);
		
		return ret.toString();
	}
}
