package jp.co.cydelix.nms.sac.logdata;

public class SACRTTelnetLogObject extends SACRTLogBase {

	/**
	 * Values for logLevel. TELNET_UNKNOWN is -1, the same as the field's initial value.
	 */
	public static final int TELNET_SUCCESS = 1;
	public static final int TELNET_ERROR = 2;
        public static final int TELNET_WARNING = 3;
        public static final int TELNET_UNKNOWN = -1;
	
        String telnetLog = "";
        int logLevel = TELNET_UNKNOWN;
        
        
	/**
	 * logLevel is stored as given, with no check against the TELNET_ constants.
	 */
	public SACRTTelnetLogObject(String ipAddress, String telnetLog,
                int logLevel) {
		super(ipAddress);
		this.telnetLog = telnetLog;
		this.logLevel = logLevel;
	}

	/**
	 * @return Returns the telnetLog.
	 */
	public String getTelnetLog() {
		return telnetLog;
	}
	
	/**
	 * @param telnetLog The telnetLog to set.
	 */
	public void setTelnetLog(String telnetLog) {
		this.telnetLog = telnetLog;
	}
	/**
	 * @return Returns the logLevel.
	 */
	public int getLogLevel() {
		return logLevel;
	}
	/**
	 * @param logLevel The logLevel to set.
	 */
	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	
}
