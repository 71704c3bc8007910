/*
 * Event of type 2 whose payload object holds SnmpTrapData; each constructor sets the type through
 * init before storing any trap data.
 */
package jp.co.cydelix.nms.snmpapi;

public class TrapEvent extends SnmpEvent
{
	public TrapEvent(Object source)
	{
		super(source);
		init();
	}
	
	public TrapEvent(Object source, SnmpTrapData trapdata)
	{
		super(source);
		init();
		setTrapData(trapdata);
	}
	
	public void setTrapData(SnmpTrapData trapdata)
	{
		setObject(trapdata);
	}
	
	public SnmpTrapData getTrapData()
	{
		return (SnmpTrapData)getObject();
	}
	
	private void init()
	{
		setEventType(2);
	}
}
