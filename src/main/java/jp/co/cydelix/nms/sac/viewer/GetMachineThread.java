/*
 * A worker thread that, for each entry of the task list, asks MachineAccess for the device's
 * machine name using its IP, login define and connect define. Each result and its progress-bar
 * update are posted to the Swing event thread. setTaskList should be called before start. The stop
 * flag ends the loop between devices, and a finish notice is posted whether the run stopped early
 * or completed.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.util.TooManyListenersException;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.telnet.command.SACDeviceInfo;
import jp.co.cydelix.nms.sac.viewer.data.TaskObject;
import jp.co.cydelix.nms.sac.viewer.data.TaskObjectList;

/**
 * タスクの全IPについて機器にログインしてマシン名を収集するスレッド.<br>
 * 通知と進捗表示は画面のスレッドで行う.
 */
public class GetMachineThread extends Thread {
	private JProgressBar progressBar = null;
	private TaskObjectList taskList = null;
	private MachineAccess ma = null;
	/**
	 * Declared volatile so that a stopThread call from another thread is seen by the loop.
	 */
	private volatile boolean stop = false;
	private GetMachineEventListener listener = null;

	public GetMachineThread(JProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	/**
	 * 収集対象のタスクを設定する
	 * @param taskList タスク
	 * @param ma 機器アクセス
	 */
	public void setTaskList(TaskObjectList taskList, MachineAccess ma) {
		this.taskList = taskList;
		this.ma = ma;
	}

	/**
	 * 収集を中断する(処理中の1台が終わった所で止まる)
	 */
	public void stopThread() {
		stop = true;
	}

	public synchronized void addMachineEventListener(GetMachineEventListener listener)
			throws TooManyListenersException {
		if (this.listener != null) {
			throw new TooManyListenersException();
		}
		this.listener = listener;
	}

	public synchronized void removeMachineEventListener() {
		this.listener = null;
	}

	@Override
	public void run() {
		// With a null task list the size is 0, so the bar is reset and only the finish notice is
		// posted.
		final int size = (taskList == null) ? 0 : taskList.getTaskObjectListSize();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				progressBar.setMinimum(0);
				progressBar.setMaximum(size);
				progressBar.setValue(0);
			}
		});
		for (int i = 0; i < size && !stop; i++) {
			TaskObject task = taskList.getTaskObject(i);
			final SACDeviceInfo deviceInfo = ma.getMachineName(
					task.getIPAddress(), task.getLoginDefineName(), task.getConnectDefineName());
			// The loop index is copied for the Runnable, and the bar shows index+1, so after the
			// 3rd of 3 devices it reaches the maximum of 3.
			final int index = i;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// The listener is read once into a local because removeMachineEventListener
					// may clear it between the null check and the call.
					GetMachineEventListener l = listener;
					if (l != null) {
						l.notifyGetMachineName(index, deviceInfo);
					}
					progressBar.setValue(index + 1);
				}
			});
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				GetMachineEventListener l = listener;
				if (l != null) {
					l.notifyFinish();
				}
			}
		});
	}
}
