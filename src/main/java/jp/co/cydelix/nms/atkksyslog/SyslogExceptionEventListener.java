/*
 * Callback interface that is handed a SyslogExceptionEvent when a SyslogException is reported.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.util.EventListener;

public interface SyslogExceptionEventListener 
	extends
		EventListener {

	public void exceptionThrows(SyslogExceptionEvent ee);
	
}
