/*
 * Callback contract for objects notified with a TimeoutEvent.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.EventListener;

public interface TimeoutEventListener extends EventListener 
{
	 void timeoutHappends(TimeoutEvent e);   
}
