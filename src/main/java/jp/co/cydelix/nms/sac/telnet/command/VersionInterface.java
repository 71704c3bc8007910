/*
 * Contract for parsing a version from telnet output and reporting validity.
 */
package jp.co.cydelix.nms.sac.telnet.command;

public interface VersionInterface {
	public void analysisTelnetMessage(String telnetResponseMessage);
	public String getVersionString();
	public boolean isValid();
}
