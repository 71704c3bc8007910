/*
 * Adds nothing to SACTransferFiles; the constructor only forwards the machine name and login
 * definition.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;

/**
 * HTTP Uploadを使用して、コンフィグを移送するクラス
 *
 */
public class HTTPUploadTransferFiles extends SACTransferFiles {

	public HTTPUploadTransferFiles(String machineName, SACLoginDefine loginDefine) {
		super(machineName, loginDefine);
	}
}
