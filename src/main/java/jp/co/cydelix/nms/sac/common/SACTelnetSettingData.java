/*
 * Holds telnet connection settings as public fields with fixed starting values: port 23, a timeout
 * of 2000, two retries, and the external command switched off with an empty path. Every setter
 * stores its argument unchecked, and because the fields are public, other code can also read or
 * change them without going through the accessors.
 */
package jp.co.cydelix.nms.sac.common;

/**
 * SaC??telnet????ݒ???
 */
public class SACTelnetSettingData {

	/*
	 * telnet?|?[?g
	 */
	public int telnetPort = 23;

	/*
	 * telnet???????????^?C????A?E?g
	 */
	public int telnetTimeout = 2000;

	/*
	 * telnet???g???C
	 */
	public int telnetRetry = 2;

	/*
	 * telnet?O?????R?}???h?g?p?L????
	 */
	public boolean useTelnetExternalCommand = false;

	/*
	 * telnet?O?????R?}???h?p?X
	 */
	public String telnetExternalCommandPath = "";

	/**
	 * telnet?|?[?g???R?l
	 * @return
	 */
	public int getTelnetPort() {
		return telnetPort;
	}

	/**
	 * telnet?|?[?g???Z?b?g????B
	 * @param telnetPort
	 */
	public void setTelnetPort(int telnetPort) {
		// Accepts any int, including negative values or values above 65535; unlike the port
		// setters in TransmitIpConfig, no range is enforced here.
		this.telnetPort = telnetPort;
	}

	/**
	 * telnet???????????^?C????A?E?g???R?l
	 * @return
	 */
	public int getTelnetTimeout() {
		return telnetTimeout;
	}

	/**
	 * telnet???????????^?C????A?E?g???Z?b?g???????B
	 * @param telnetTimeout
	 */
	public void setTelnetTimeout(int telnetTimeout) {
		// Any int is kept as given, including zero or negative values.
		this.telnetTimeout = telnetTimeout;
	}

	/**
	 * telnet???g???C???҂
	 * @return
	 */
	public int getTelnetRetry() {
		return telnetRetry;
	}

	/**
	 * telnet???g???C???Z?b?g????B
	 * @param telnetRetry
	 */
	public void setTelnetRetry(int telnetRetry) {
		this.telnetRetry = telnetRetry;
	}

	/**
	 * telnet?O?????R?}???h?g?p?L?????҂
	 * @return
	 */
	public boolean getUseTelnetExternalCommand() {
		return useTelnetExternalCommand;
	}

	/**
	 * telnet?O?????R?}???h?g?p?L????
	 * @param useTelnetExternalCommand
	 */
	public void setUseTelnetExternalCommand(boolean useTelnetExternalCommand) {
		this.useTelnetExternalCommand = useTelnetExternalCommand;
	}

	/**
	 * telnet?O?????R?}???h?p?X???҂
	 * @return
	 */
	public String getTelnetExternalCommandPath() {
		// Starts as the empty string rather than null, so callers see null only if a setter stored
		// it.
		return telnetExternalCommandPath;
	}

	/**
	 * telnet?O?????R?}???h?p?X
	 * @param telnetExternalCommandPath
	 */
	public void setTelnetExternalCommandPath(String telnetExternalCommandPath) {
		this.telnetExternalCommandPath = telnetExternalCommandPath;
	}

}
