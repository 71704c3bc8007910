/*
 * Callback interface through which received syslog packets are handed over.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.util.EventListener;

public interface SyslogReceiveEventListener extends EventListener{

	public void actionPerformed(SyslogReceiveEvent e);

}
