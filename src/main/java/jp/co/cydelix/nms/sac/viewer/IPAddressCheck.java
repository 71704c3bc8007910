package jp.co.cydelix.nms.sac.viewer;

import java.net.InetAddress;
import java.net.UnknownHostException;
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
		// An IPv6 literal (the easy task register and ping take them) is parsed, never looked up
		if(ipAddress.indexOf(':') != -1) {
			if(Character.digit(ipAddress.charAt(0), 16) == -1 && ipAddress.charAt(0) != ':') {
				return false;
			}
			try {
				InetAddress.getByName(ipAddress);
				return true;
			} catch(UnknownHostException e) {
				return false;
			}
		}
		// IPv4: a dotted quad, four decimal parts, each 0-255
		String[] parts = ipAddress.split("\\.", -1);
		if(parts.length != 4) {
			return false;
		}
		for(int i = 0; i < parts.length; i++) {
			if(!parts[i].matches("[0-9]{1,3}") || Integer.parseInt(parts[i]) > 255) {
				return false;
			}
		}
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
		return ipList.contains(ipAddress);
	}
}
