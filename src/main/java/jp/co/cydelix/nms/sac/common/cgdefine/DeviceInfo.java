/*
 * Maps machine names to DeviceInfoObject entries in a LinkedHashMap, so iteration follows the
 * order in which the names were first put.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

import java.util.LinkedHashMap;

public class DeviceInfo {
	LinkedHashMap<String, DeviceInfoObject> deviceMap = null;
	
	public DeviceInfo() {
		deviceMap = new LinkedHashMap<String, DeviceInfoObject>();
	}

	public LinkedHashMap<String, DeviceInfoObject> getDeviceMap() {
		return deviceMap;
	}

	public void setDeviceMap( LinkedHashMap<String, DeviceInfoObject> deviceMap) {
		this.deviceMap = deviceMap;
	}
	public void putDeviceMap( String machineName, DeviceInfoObject deviceInfoObject) {
		// Putting a name that is already present replaces its object but keeps its original
		// position; after setDeviceMap(null) this call throws NullPointerException.
		deviceMap.put(machineName,  deviceInfoObject);
	}
	
}
