/*
 * Holds the version string for subclasses, which parse telnet responses and decide validity; it
 * stays null until setVersionString runs.
 */
package jp.co.cydelix.nms.sac.telnet.command;

public abstract class VersionAdapter implements VersionInterface {
	private String versionString = null;
	public abstract void analysisTelnetMessage(String telnetResponseMessage);

	public void setVersionString(String versionString) {
		this.versionString = versionString;
	}

	public String getVersionString() {
		return versionString;
	}

	public abstract boolean isValid();
}
