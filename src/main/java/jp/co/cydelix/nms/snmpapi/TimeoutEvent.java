/*
 * Event of type 3 whose payload object holds a MIB name; each constructor sets the type through
 * init before storing any name.
 */
package jp.co.cydelix.nms.snmpapi;

public class TimeoutEvent extends SnmpEvent
{
	public TimeoutEvent(Object source)
	{
		super(source);
		init();
	}
	
	public TimeoutEvent(Object source, String mibName)
	{
		super(source);
		init();
		setMibName(mibName);
	}
	
	public void setMibName(String mibName)
	{
		setObject(mibName);
	}
	
	public String getMibName()
	{
		return (String)getObject();
	}
	
	private void init()
	{
		setEventType(3);
	}
	
}
