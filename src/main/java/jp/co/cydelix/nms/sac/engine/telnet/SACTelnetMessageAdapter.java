/*
 * Gives empty bodies for every SACTelnetMessageListener callback, so a subclass overrides only
 * what it needs.
 */
package jp.co.cydelix.nms.sac.engine.telnet;

public class SACTelnetMessageAdapter implements SACTelnetMessageListener {
	public SACTelnetMessageAdapter() {
	}

	public void notifyTelnetMessage(String message) {
	}

	public void notifyDisconnectTelnet() {
	}
}
