/*
 * Describes one device: its name, its command group name, whether it supports encryption, and the
 * encryption type text for the manager and user sides. Both constructors set the two encryption
 * types to the text of SAC_ENCRYPT_TYPE.NONE, while encryption support starts false and the
 * command group starts empty.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

public class DeviceInfoObject implements SACEncryptInterface {

	private String deviceName = "";
	private String commandGroup = "";
	private boolean cryptSupport = false;
	private String cryptTypeManager = "";
	private String cryptTypeUser = "";
	
	/**
	 * The no-argument form leaves the device name empty, so it must be set before the name is used
	 * as a key.
	 */
	public DeviceInfoObject() {
		this.cryptTypeManager = SAC_ENCRYPT_TYPE.NONE.toString();
		this.cryptTypeUser = SAC_ENCRYPT_TYPE.NONE.toString();
		return;
	}

	public DeviceInfoObject( String name ) {
		this.deviceName = name;
		this.cryptTypeManager = SAC_ENCRYPT_TYPE.NONE.toString();
		this.cryptTypeUser = SAC_ENCRYPT_TYPE.NONE.toString();
		return;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	
	public String getDeviceName() {
		return this.deviceName;
	}
	
	public void setCommandGroup(String commandGroup) {
		this.commandGroup = commandGroup;
	}
	
	public String getCommandGroup() {
		return this.commandGroup;
	}
	
	public void setCryptSupport(boolean cryptSupport) {
		this.cryptSupport = cryptSupport;
	}
	
	public boolean isCryptSupport() {
		return this.cryptSupport;
	}
	
	/**
	 * Any string is accepted here; nothing in this class checks that it matches a SAC_ENCRYPT_TYPE
	 * value, and the same holds for the user type.
	 */
	public void setCryptTypeManager(String cryptTypeManager) {
		this.cryptTypeManager = cryptTypeManager;
	}
	
	public String getCryptTypeManager() {
		return this.cryptTypeManager;
	}

	public void setCryptTypeUser(String cryptTypeUser) {
		this.cryptTypeUser = cryptTypeUser;
	}
	
	public String getCryptTypeUser() {
		return this.cryptTypeUser;
	}

}
