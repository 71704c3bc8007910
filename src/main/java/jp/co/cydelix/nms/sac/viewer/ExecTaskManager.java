/*
 * Takes task and job run requests from the screen and from the task scheduler. It refuses them
 * while a DB access error is flagged or execution is suppressed, and otherwise hands them to a
 * SACExecManagerThread started in the constructor. A counter of running executions goes up before
 * each hand-off and down when the inner FinishListener reports an end. The parent listener hears
 * notifyStartTask when the count goes from 0 to 1, and notifyFinishAllTask on the Swing thread
 * once it is back at 0.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.util.ResourceBundle;
import java.text.MessageFormat;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.execthread.SACExecManagerThread;
import jp.co.cydelix.nms.sac.execthread.SACFinishJobListener;
import jp.co.cydelix.nms.sac.msgres.Res;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;
import jp.co.cydelix.nms.sac.task.taskthread.SACFinishTaskListener;
import jp.co.cydelix.nms.sac.taskscheduler.SACTaskScheduler;
import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;
import jp.co.cydelix.nms.sac.taskscheduler.TaskSchedulerInterface;

/**
 * タスク実行管理クラス.<br>
 * 画面とタスクスケジューラからのタスク・ジョブの実行要求を実行管理スレッド(SACExecManagerThread)に渡し、
 * 実行の開始と全実行の終了を画面に通知する。
 */
public class ExecTaskManager implements TaskSchedulerInterface {
	/** 実行種別: タスク全体 */
	private static final int EXEC_TASK = 0;
	/** 実行種別: 選択したIP */
	private static final int EXEC_SELECTED = 1;
	/** 実行種別: NGのIPの再実行 */
	private static final int EXEC_NG = 2;
	/** 実行種別: ジョブ */
	private static final int EXEC_JOB = 3;

	/**
	 * Used in startTask to format the refusal message handed back to the scheduler.
	 */
	private static ResourceBundle msgres = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");

	private SACTaskScheduler scheduler = null;
	private String userName = "";
	private SACExecManagerThread execManager = null;
	private IParentEvent parentListener = null;
	/**
	 * One FinishListener instance is passed for every execution, so all completions update the
	 * same execCount.
	 */
	private FinishListener finishListener = new FinishListener();
	/** false: 実行を抑止中(ログ設定・コンフィグ作成中) */
	private boolean flagExecute = true;
	/** DBアクセスエラーを受けた */
	private boolean dbAccessError = false;
	/** 実行中のタスク・ジョブの数 */
	private int execCount = 0;

	/**
	 * コンストラクタ
	 * @param scheduler タスクスケジューラ(このクラスから実行を開始する)
	 * @param userName ログインユーザ名
	 */
	public ExecTaskManager(SACTaskScheduler scheduler, String userName) {
		this.scheduler = scheduler;
		this.userName = userName;
		execManager = new SACExecManagerThread();
		execManager.start();
		// Registering makes the scheduler call startTask; the exec thread is already started
		// before this point.
		scheduler.addTaskSchedulerInterface(this);
	}

	public void addSACMsgResListener(SACMsgResListener listener) {
		execManager.addSACMsgResListener(listener);
	}

	public void addParentEventListener(IParentEvent listener) throws TooManyListenersException {
		// Only one parent listener is allowed, and a second registration throws instead of
		// replacing the first.
		if (parentListener != null) {
			throw new TooManyListenersException();
		}
		parentListener = listener;
	}

	public void setCGManager(CommandGroupManager cgManager) {
		execManager.setCommandGroupManager(cgManager);
	}

	public void setMachineGroupBase(MachineGroupBase machineGroupBase) {
		execManager.setMachineGroupBase(machineGroupBase);
	}

	public void setFlagExecute(boolean flag) {
		flagExecute = flag;
	}

	public void setDBAccessError(boolean flag) {
		dbAccessError = flag;
	}

	public void updateEnvironmentLookAndFeel() {
		execManager.updateEnvironmentLookAndFeel();
	}

	/**
	 * 画面からの実行要求
	 * @param mode 0:タスク 1:選択実行 2:NG実行 3:ジョブ
	 * @param name タスク名(ジョブの時はジョブ名)
	 * @param taskObjects 実行するIP(ジョブの時はnull)
	 */
	public void executeTaskObjects(int mode, String name, Vector<SACTaskObject> taskObjects) {
		// A refused screen request shows an error dialog with the application name as the message
		// argument and is neither queued nor counted.
		String msgKey = getRefuseKey();
		if (msgKey != null) {
			SACViewerDialog.showErrorDlg(new SACMsgResEvent(-1, msgKey,
					new Object[] { AtkkApplication.getApplicationName() }));
			return;
		}
		execute(mode, name, taskObjects, null);
	}

	/**
	 * タスクスケジューラからの実行要求(種別1はジョブ)
	 * @see TaskSchedulerInterface#startTask(TaskInfo)
	 */
	public void startTask(final TaskInfo taskInfo) {
		// The work is posted to the Swing event thread instead of running on the scheduler's
		// calling thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				String msgKey = getRefuseKey();
				if (msgKey != null) {
					// Refusals, DB failures and task-list lookup failures all set status 2 with a
					// message and return the TaskInfo through scheduler.finishTask.
					taskInfo.setStatus(2);
					taskInfo.setEndingMessage(MessageFormat.format(msgres.getString(msgKey),
							AtkkApplication.getApplicationName()));
					scheduler.finishTask(taskInfo);
					return;
				}
				// Type 1 runs as a job with no IP list; any other type is run as a task whose IP
				// list is read from the database by task name.
				if (taskInfo.getType() == 1) {
					execute(EXEC_JOB, taskInfo.getTaskName(), null, taskInfo);
					return;
				}
				try {
					execute(EXEC_TASK, taskInfo.getTaskName(),
							DBAccessManager.getInstance().getTaskDataList(taskInfo.getTaskName()), taskInfo);
				} catch (SACException e) {
					taskInfo.setStatus(2);
					taskInfo.setEndingMessage(e.toString());
					scheduler.finishTask(taskInfo);
				}
			}
		});
	}

	/**
	 * 実行を受け付けない理由のメッセージキー
	 * @return 受け付ける時はnull
	 */
	private String getRefuseKey() {
		// The DB error is checked first, so when both flags are set, the DB access message is
		// reported.
		if (dbAccessError) {
			return "Viewer.Execute.DBAccessError";
		}
		if (!flagExecute) {
			return "Viewer.Execute.NotNormalMode";
		}
		return null;
	}

	private void execute(int mode, String name, Vector<SACTaskObject> taskObjects, TaskInfo taskInfo) {
		DBAccessManager taskData;
		try {
			// If the DB manager cannot be obtained, nothing is counted. A scheduler request is
			// closed with the error, and the parent, if set, gets notifyStopSAC; a screen request
			// has a null taskInfo and gets only the latter.
			taskData = DBAccessManager.getInstance();
		} catch (SACException e) {
			if (taskInfo != null) {
				taskInfo.setStatus(2);
				taskInfo.setEndingMessage(e.toString());
				scheduler.finishTask(taskInfo);
			}
			if (parentListener != null) {
				parentListener.notifyStopSAC(e.getEvent());
			}
			return;
		}
		// The count is raised before the hand-off, so a finish reported soon afterwards cannot
		// take it below zero or announce the end too early.
		startOne();
		switch (mode) {
		case EXEC_TASK:
		case EXEC_SELECTED:
			execManager.addNewTask(name, taskData, taskObjects, taskInfo, userName, finishListener);
			break;
		case EXEC_NG:
			execManager.reExecuteTask(name, taskData, taskObjects, taskInfo, userName, finishListener);
			break;
		case EXEC_JOB:
			execManager.addNewJob(name, taskData, taskInfo, userName, finishListener, finishListener);
			break;
		default:
			// An unknown mode undoes startOne at once to keep the count balanced; for example,
			// mode 5 takes it from 0 to 1 to 0 and fires both the start and the finish-all
			// notices.
			finishOne(taskInfo);
			break;
		}
	}

	private synchronized void startOne() {
		execCount++;
		// Only the first concurrent execution triggers notifyStartTask; a second one raises the
		// count to 2 without a notice.
		if (execCount == 1 && parentListener != null) {
			parentListener.notifyStartTask();
		}
	}

	/**
	 * Reached from the FinishListener callbacks and from execute's default case; the scheduler is
	 * told before the count drops.
	 */
	private void finishOne(TaskInfo taskInfo) {
		if (taskInfo != null) {
			scheduler.finishTask(taskInfo);
		}
		synchronized (this) {
			execCount--;
			// The decrement and the zero check happen under the lock, but the notification is
			// posted outside it.
			if (execCount > 0 || parentListener == null) {
				return;
			}
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				synchronized (ExecTaskManager.this) {
					// This is checked again because a request may start between the decrement and
					// this run; for example, 1 goes to 0, a new run makes it 1, and the finish-all
					// notice is skipped.
					if (execCount > 0) {
						return;
					}
				}
				parentListener.notifyFinishAllTask();
			}
		});
	}

	/**
	 * タスク・ジョブの終了を受け取るリスナー
	 */
	private class FinishListener implements SACFinishTaskListener, SACFinishJobListener {
		public void notifyFinishTask(String taskName, TaskInfo taskInfo) {
			finishOne(taskInfo);
		}

		public void notifyFinishJob(String jobName, TaskInfo taskInfo) {
			finishOne(taskInfo);
		}

		/**
		 * A login-define update is only passed on to the parent on the Swing thread and does not
		 * change the count.
		 */
		public void notifyUpdateLoginDefine(final String loginDefineName) {
			if (parentListener != null) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						parentListener.notifyUpdateLoginDefine(loginDefineName);
					}
				});
			}
		}
	}
}
