/*
 * Empty implementation of SACTelnetRecieveNotifyEventListener. Subclasses override only the
 * notifications they handle, and the rest are ignored.
 */
package jp.co.cydelix.nms.sac.engine.telnet;

public class SACTelnetRecieveNotifyEventAdapter implements SACTelnetRecieveNotifyEventListener {
	public SACTelnetRecieveNotifyEventAdapter() {
	}

	public void notifyReceiveTelnetMessage(String message) {
	}

	public void notifyDisconnectTelnet() {
	}

	public void notifyFirmVersionInfo(String firmVersion, String patchVersion) {
	}
}
