/*
 * Passes machine-name collection notices to SACMainFrame; notifyFinish maps to the frame's
 * notifyFinishMachine.
 */
package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.telnet.command.SACDeviceInfo;

/**
 * マシン名収集の通知をメイン画面に渡すアダプター
 */
class GetMachineEventListener_Listener implements GetMachineEventListener {
	SACMainFrame adaptee;

	GetMachineEventListener_Listener(SACMainFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void notifyGetMachineName(int index, SACDeviceInfo deviceInfo) {
		adaptee.notifyGetMachineName(index, deviceInfo);
	}

	public void notifyFinish() {
		adaptee.notifyFinishMachine();
	}
}
