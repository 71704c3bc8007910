/*
 * Holds an IP address for a ping-reply check; execute always reports success without sending
 * anything, and createCommandList always reports false.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;

public class SACCheckPingReply extends SACTelnetCommandBase {

	public String ipAddress = "";

	public SACCheckPingReply(String machineName, SACLoginDefine loginDefine) {
		super(machineName, loginDefine);

	}

	@Override
	public synchronized boolean execute(SACTelnetThread thread) {

		return true;
	}

	public boolean createCommandList() {

		return false;
	}

	public void setIPAddress(String ipAddress) {

		this.ipAddress = ipAddress;

	}

	public String getIPAddress() {

		return this.ipAddress;

	}

}
