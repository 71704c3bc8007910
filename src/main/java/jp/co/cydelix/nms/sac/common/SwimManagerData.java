/*
 * Records one machine as a name plus IPv4 and IPv6 address strings. The constructor alone sets
 * them and getters read them; SwimManagerAccess passes an empty IPv6 string when its CSV line has
 * only two fields.
 */
package jp.co.cydelix.nms.sac.common;

/**
 * SWIM-Manager?????
 */
public class SwimManagerData {

	// IPv4?A?h???X
	private String ipAddressV4 = "";

	// IPv6?A?h???X
	private String ipAddressV6 = "";
	
	// ?}?V????
	private String machineName = "";	


	/**
	 * ?R???X?g???N?^
	 */
	public SwimManagerData(String machineName,String ipAddressV4,String ipAddressV6) {
		this.machineName = machineName;
		this.ipAddressV4 = ipAddressV4;
		this.ipAddressV6 = ipAddressV6;
	}
	
	// getter ipAddressV4
	public String getIpAddressV4(){
		return this.ipAddressV4;
	}
	
	// getter ipAddressV6
	public String getIpAddressV6(){
		return this.ipAddressV6;
	}
	
	// getter machineName
	public String getMachineName(){
		return this.machineName;
	}
	

}
