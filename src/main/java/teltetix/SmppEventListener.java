/*
 * Receives Smpp's five event kinds through its single listener slot. Exceptions thrown here are
 * swallowed by the fire methods.
 */
package teltetix;

import java.util.EventListener;

public interface SmppEventListener extends EventListener {



	 public void connected(SmppConnectedEvent e);


	 public void connectionStatus(SmppConnectionStatusEvent e);


	 public void disconnected(SmppDisconnectedEvent e);


	 public void error (SmppErrorEvent e);

 
	 public void PITrail (SmppPITrailEvent e);


}
