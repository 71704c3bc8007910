/*
 * Adds nothing to SACExecConfigBackup; the constructor only forwards the machine name and login
 * definition.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;

/**
 * HTTP Clientを使用してコンフィグ退避する
 * 
 *
 */
public class HTTPClientConfigBackup extends SACExecConfigBackup {

	public HTTPClientConfigBackup(String machineName, SACLoginDefine loginDefine) {
		super(machineName, loginDefine);
		
	}
}
