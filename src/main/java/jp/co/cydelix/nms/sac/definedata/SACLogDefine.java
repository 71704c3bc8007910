package jp.co.cydelix.nms.sac.definedata;

import java.util.StringTokenizer;

/**
 * Two flags choosing whether the telnet log and result log are saved. Both default to true.
 */
public class SACLogDefine extends SACDefineDataBase {
	boolean saveTelnetLog = true;
	boolean saveResultLog = true;

	/**
	 * constructor.
	 *
	 */
	public SACLogDefine() {
	}

	/**
	 * constructor.
	 *
	 * @param defineName
	 *            define name
	 */
	public SACLogDefine(String defineName) {
		super(defineName);
	}

	/**
	 * create from log.
	 *
	 * @param logString
	 *            log
	 */
	public void createDefineFromLog(String logString) {

		StringTokenizer st = new StringTokenizer(logString, ",");
		int n = 0;
		String oneElement = "";

		// Empty fields are skipped, so ",false" sets the telnet flag, not the result flag. Fields
		// that are absent keep their current values.
		while (st.hasMoreTokens()) {
			oneElement = st.nextToken();
			++n;
			switch (n) {
			case 1: // Save telnet log
				// Only "true", in any letter case, gives true. Any other token turns saving off.
				saveTelnetLog = (new Boolean(oneElement)).booleanValue();
				break;

			case 2: // Save result log
				saveResultLog = (new Boolean(oneElement)).booleanValue();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * getSaveTelnetLog <br>.
	 *
	 * @return an save telnet log flag
	 */
	public boolean getSaveTelnetLog() {
		return saveTelnetLog;
	}

	/**
	 * setSaveTelnetLog <br>.
	 *
	 * @param saveTelnetLog
	 *            an save telnet log flag
	 */
	public void setSaveTelnetLog(boolean saveTelnetLog) {
		this.saveTelnetLog = saveTelnetLog;
	}

	/**
	 * getSaveResultLog <br>.
	 *
	 * @return an save result log flag
	 */
	public boolean getSaveResultLog() {
		return saveResultLog;
	}

	/**
	 * setSaveResultLog <br>.
	 *
	 * @param saveResultLog
	 *            an save result log flag
	 */
	public void setSaveResultLog(boolean saveResultLog) {
		this.saveResultLog = saveResultLog;
	}
}
