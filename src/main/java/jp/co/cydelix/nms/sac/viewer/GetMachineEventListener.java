package jp.co.cydelix.nms.sac.viewer;

import java.util.EventListener;

import jp.co.cydelix.nms.sac.telnet.command.SACDeviceInfo;

/**
 * マシン名収集(GetMachineThread)の通知を受け取るリスナー
 */
public interface GetMachineEventListener extends EventListener {
	/**
	 * 1台分のマシン名取得の通知
	 * @param index タスク内のIPの位置
	 * @param deviceInfo 取得結果
	 */
	void notifyGetMachineName(int index, SACDeviceInfo deviceInfo);

	/**
	 * 収集の終了通知(中断時も)
	 */
	void notifyFinish();
}
