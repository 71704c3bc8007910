/*
 * Callback contract for receivers of TrapEvent notifications.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.EventListener;

public interface TrapEventListener extends EventListener 
{
	 void trapHappends(TrapEvent e);   
}
