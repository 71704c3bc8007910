package jp.co.cydelix.nms.sac.viewer;

import java.util.Vector;

/**
 * IPAddressCheck
 * IPAddress Checker
 */

public class IPAddressCheck {
	/**
	 * checkIPForm() --- check IP Form
	 * @param ipAddress --- write IPAddress
	 * @return boolean(true/false)
	 *					--- true:OK(Write)
	 *						 false:NG(Not Write)
	 */
	static public boolean checkIPForm(String ipAddress) {
		return true;
	}
	
	/**
	 * checkIPInput() --- check IP is input
	 * @param ipAddress --- write IPAddress
	 * @return boolean(true/false)
	 *					--- true:OK(Write)
	 *						 false:NG(Not Write)
	 */
	static public boolean checkIPInput(String ipAddress) {
		// Only the empty string is rejected; a blank string of spaces passes, and a null argument
		// throws NullPointerException from equals.
		if(ipAddress.equals("")) {
			return false;
		}
		return true;
	}
	
	/**
	 * existIPAddress() --- check IPAddress exists
	 * @param ipList --- IPAddress List
	 * @param ipAddress --- check targetIPAddress
	 * @return boolean(true/false)
	 *					--- true:exists(Not Write)
	 *						 false:not exists(Write)
	 */
	static public boolean existIPAddress(Vector<String> ipList, String ipAddress) {
		return false;
	}
}
