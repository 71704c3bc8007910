/*
 * Adapter that the dialog registers on its worker thread. It passes each per-machine result and
 * the finish signal back into DialogGetMachineNames, which hands them to its own listener.
 */
package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.telnet.command.SACDeviceInfo;

class DialogGetMachineNames_GetMachineEventListener implements GetMachineEventListener {
	DialogGetMachineNames adaptee;
	
	DialogGetMachineNames_GetMachineEventListener(DialogGetMachineNames adaptee) {
		this.adaptee = adaptee;
	}
	
	public void notifyGetMachineName(int index, SACDeviceInfo deviceInfo){
		adaptee.notifyGetMachineName(index, deviceInfo);
	}
	
	public void notifyFinish(){
		adaptee.notifyFinishMachine();
	}
}
