/*
 * Starts and tracks task threads and job threads, refusing a request when the number already
 * running reaches a limit read from XML settings, or when a task name is already in use. Task
 * threads and their status viewers are kept in two parallel vectors at matching indexes, while
 * each job's thread, thread object, event listener, finish listener, TaskInfo and task names sit
 * in maps keyed by job name. Completion callbacks remove these entries, and when nothing is left
 * running the NG count in TaskNGStopChecker is cleared. The run loop only waits until the stop
 * flag is set, releasing the monitor so the synchronized start and finish methods can run
 * meanwhile.
 */
package jp.co.cydelix.nms.sac.execthread;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.AccessManager;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.logdata.SACTelnetEngineLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;
import jp.co.cydelix.nms.sac.server.SACTransferServerManager;
import jp.co.cydelix.nms.sac.task.taskthread.SACFinishTaskListener;
import jp.co.cydelix.nms.sac.task.taskthread.SACTaskRunnable;
import jp.co.cydelix.nms.sac.task.taskthread.SACTaskThread;
import jp.co.cydelix.nms.sac.task.taskthread.TaskNGStopChecker;
import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.viewer.rtlog.SACRTLogViewer;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultData;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/** タスクスレッド、ジョブスレッドを生成・管理するスレッドマネージャ */
public class SACExecManagerThread extends Thread {

	/**
	 * Both bundles are loaded once, when the class is initialized: res gives the error texts
	 * written to TaskInfo and to the logs, and msgres gives the debug log patterns.
	 */
	private static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.execthread.Res");
	private static ResourceBundle msgres = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");

	/** タスクスレッドを格納するリスト */
	Vector<SACTaskThread> taskThreads = new Vector<SACTaskThread>();
	/** タスクステータスビューワを格納するリスト */
	Vector<SACRTLogViewer> statusViewers = new Vector<SACRTLogViewer>();
	/** スレッドを停止するフラグ trueの場合、スレッドを停止する */
	boolean stopFlag = false;
	/** SACMsgResListenerリスナ */
	SACMsgResListener mreListener = null;
	/** 同時実行可能なタスク数の最大数 */
	int maxExecuteThreadcount = 10;
	/** マシングループ情報 */
	MachineGroupBase machineGroupBase = null;
	/** コマンドグループ情報 */
	CommandGroupManager cgManager = null;
	/** コマンドグループ基本クラス */
	CommandGroupBase cgBase = null;

	/**
	 * モデル
	 */
	private SACExcecManagerModel model = new SACExcecManagerModel();

	/**
	* コンストラクタ
	*/
	public SACExecManagerThread(){
		// Settings are read once here to seed the limit and the NG stop data, and the limit is
		// read again before every start request, so an edited setting applies from the next
		// request on.
		SACXMLAccess sacXMLAccess = new SACXMLAccess();
		sacXMLAccess.readXML();

		// Replaces the field's default of 10 before any request can arrive.
		maxExecuteThreadcount = sacXMLAccess.getSACLimitInfo().getMaxThreadNumber();

		//タスクNG時実行停止クラスに設定を取得させる
		TaskNGStopChecker.getInstance();
		// The instance returned by getInstance is not used; the same getInstance-then-static-call
		// order appears in clearNGCount.
		TaskNGStopChecker.setSACTaskSettingData(sacXMLAccess.getTaskSettingData());
	}

	/**
	 * Look & Feelを変更する
	 */
	public synchronized void updateEnvironmentLookAndFeel(){
		// Synchronized so that neither the viewer vector nor the job map changes during iteration;
		// there is one viewer per running task thread and one object per running job.
		for (SACRTLogViewer statusViewer: statusViewers) {
			statusViewer.updateEnvironmentLookAndFeel();
		}
		for (SACJobThread jobThread : jobThreadObjects.values()){
			jobThread.updateEnvironmentLookAndFeel();
		}
	}

	/**
	 * CommandGroupManagerをセット
	 * @param pCgManager
	 */
	public void setCommandGroupManager(CommandGroupManager pCgManager){
		// Read each time a task or job thread is built, so a new value affects only threads
		// created afterwards.
		cgManager = pCgManager;
	}

	/**
	 * MachineGroupBaseをセット
	 * @param pMachineGroupBase
	 */
	public void setMachineGroupBase(MachineGroupBase pMachineGroupBase){
		// Like cgManager, this is handed to every new task thread, job thread and result row, so
		// later calls affect only later threads.
		machineGroupBase = pMachineGroupBase;
	}

	/**
	 *リスナークラスを登録
	 * @param addMreListener
	 */
	public void addSACMsgResListener(SACMsgResListener addMreListener){
		// Only one listener is held, so a second call replaces the first; it goes to each new job
		// thread and is called on a DB access error, while task threads get an inner listener
		// bound to this manager.
		mreListener = addMreListener;
	}

	/**
		何もしない
		@param mre リスナに渡す識別用オブジェクト
	*/
	void sacExecManagerThread_notifyMsgRes(SACMsgResEvent mre){
	}

	/**
	 * 　スレッドの開始メソッド<br>
	 * 　stopFlagがtrueになるまで待機する。
	 */
	public synchronized void run(){
		//実行スレッドスタート
		writeDebugLog(msgres.getString("DebugLog.SACExecManagerThread.StartFunction"));

		//mainループ
		while(stopFlag == false){
			// wait() releases the monitor, which is what lets addNewTask, addNewJob and the other
			// synchronized methods run while this loop is blocked; after any wakeup, including an
			// ignored exception, the flag is checked again and a false flag just means waiting
			// again.
			try{
				//スレッド実行待ち状態
				wait();
			}catch(Exception e){
			}
		}
		//実行スレッド終了
		writeDebugLog(msgres.getString("DebugLog.SACExecManagerThread.StopFunction"));
	}

	/**
	 * 	stopFlag変数に値をセットする<br>
	 *
	 */
	public synchronized void setStopFlag(boolean stopFlag){
		// Holding the monitor makes the new value visible to run() and is required for notifyAll;
		// passing false wakes run() only to have it wait again.
		this.stopFlag = stopFlag;
		//待機中のrun()を起こしてフラグを再確認させる
		notifyAll();
	}

	/** ジョブ名をキーとしたジョブスレッドのMapテーブル。
		ジョブ名を渡すことで、該当するジョブスレッドを特定する。 */
	private Map<String, Thread> jobThreads = new HashMap<String, Thread>();

	/** ジョブ名をキーとしたジョブスレッドオブジェクトのMapテーブル。
		ジョブ名を渡すことで、該当するジョブスレッドオブジェクトを特定する。 */
	private Map<String, SACJobThread> jobThreadObjects = new HashMap<String, SACJobThread>();

	/** ジョブ名をキーとしたジョブスレッドイベントリスナーのMapテーブル。
		ジョブ名を渡すことで、該当するジョブスレッドを監視するためのリスナーを特定する。 */
	private Map<String, SACJobThreadListener> jobThreadListeners = new HashMap<String, SACJobThreadListener>();

	/** ジョブ名をキーとしたジョブ完了リスナーのMapテーブル。
		ジョブ名を渡すことで、該当するジョブの完了を受け取るためのリスナーを特定する。 */
	private Map<String, SACFinishJobListener> jobFinishedListeners = new HashMap<String, SACFinishJobListener>();

	/** ジョブ名をキーとしたジョブステータス情報のMapテーブル。
		ジョブ名を渡すことで、該当するジョブの実行を通知するためのタスクステータス情報を特定する。 */
	private Map<String, TaskInfo> jobTaskInfos = new HashMap<String, TaskInfo>();

	/** ジョブ名をキーとしたジョブに含まれるタスク名のリストテーブル。
		ジョブ名を渡すことで、該当するジョブに含まれるタスク名のリストを特定する。 */
	private Map<String, List<String>> jobTaskNameLists = new HashMap<String, List<String>>();

	/** 現在実行されているジョブに含まれるタスク名リスト（重複チェック用）*/
	private List<String> taskNameListInJobs = new ArrayList<String>();

	/**
	 * 新しくジョブの実行を登録するメソッド
	 * @param jobName ジョブ名
	 * @param taskData AccessManager タスクデータ
	 * @param taskInfo TaskInfo 状態表示用のクラス。
	 * @param userName String ユーザー名
	 * @param sacFinishTaskListener リスナー
	 * @param sacFinishJobListener リスナー
	 * @return boolean 常にfalse
	 */
	public synchronized boolean addNewJob(
							String jobName,
							AccessManager taskData,
							TaskInfo taskInfo,
							String userName,
							SACFinishTaskListener sacFinishTaskListener,
							SACFinishJobListener sacFinishJobListener){

		// ret is never reassigned, so every path, including a started job, returns false, as the
		// Javadoc says.
		boolean ret = false;

		//最大実行数の更新
		updateMaxTaskThreadCount();

		// Every request logs a start message, formatted with the kind label and the job name,
		// before any check.
		MessageFormat mftStart =
				new MessageFormat(msgres.getString("DebugLog.SACExecManagerThread.StartTaskOrJob"));

		Object[] debugObjectStart = new Object[]{
				msgres.getString("DebugLog.FunctionName.Job"),
				jobName
			};
		writeDebugLog(mftStart.format(debugObjectStart));

		//タスク同時実行可能数以上なら異常
		if(maxExecuteThreadcount <= taskThreads.size() + jobThreads.size()){
			// Tasks and jobs share one limit and each job counts as one whatever its size; with a
			// limit of 10, 7 task threads and 3 jobs give 10 <= 10, so the job is refused, while 9
			// running would let it start.
			model.setTaskInfoValue(
					taskInfo,
					2,
					res.getString("ExecManagerThread.Error.TaskMaxCount"));
			// A refusal is written to TaskInfo, the text log and the telnet log under the job name
			// before the finish listener is told, so the caller always hears back.
			model.writeTextLog(SACTextLogWriter.LEVEL_ERROR, "Engine", res.getString("ExecManagerThread.Error.TaskMaxNumber"));
			model.insertTelnetLog(
					jobName,
					userName,
					res.getString("ExecManagerThread.Error.TaskMaxNumber"));

			//タスクを終了リスナーに通知
			sacFinishJobListener.notifyFinishJob(jobName, taskInfo);

			// The over-limit debug message also carries the current limit value.
			MessageFormat mftOverMaxCount =
					new MessageFormat(
							msgres.getString("DebugLog.SACExecManagerThread.NotStartTaskOrJob.OverMaxCount"));
			Object[] debugObjectOverMaxCount = new Object[]{
					msgres.getString("DebugLog.FunctionName.Job"),
					jobName,
					String.valueOf(maxExecuteThreadcount)
				};
			writeDebugLog(mftOverMaxCount.format(debugObjectOverMaxCount));
		}
		else if(taskData != null){

			//ジョブに含まれるタスク名リストを取得
			List<String> taskNamesInJob = null;
			try {
				// If the list cannot be read, the job ends with the read error as its message.
				taskNamesInJob = taskData.getJobTaskNameList(jobName);
			} catch (SACException e) {
				// The exception text becomes both the text log entry and the TaskInfo ending
				// message; unlike the other refusals, nothing goes to the telnet log here.
				model.writeTextLog(SACTextLogWriter.LEVEL_ERROR, "Engine", e.toString());
				model.setTaskInfoValue(taskInfo, 2, e.toString());
				sacFinishJobListener.notifyFinishJob(jobName, taskInfo);
				return ret;
			}

			//タスク重複チェック
			if(model.isRepetitionTaskName(
					taskNamesInJob, taskNameListInJobs, getTaskNamesInThread()) == false
							&& taskNamesInJob != null){

				// Reached only when the model reports no clash between this job's task names and
				// those held by running jobs or task threads, and the list is not null; a null
				// list falls to the duplicate branch, and createNewJobProcess reads the list again
				// itself.
				createNewJobProcess(
						jobName,
						taskData,
						taskInfo,
						userName,
						sacFinishTaskListener,
						sacFinishJobListener);
				//ジョブスレッド開始に成功したロギング
				//MessageFormat
				MessageFormat mftExecuteSuccess =
						new MessageFormat(msgres.getString("DebugLog.SACExecManagerThread.StartTaskOrJob.ExecuteSuccess"));
				// Written even when createNewJobProcess meets a read error, which it reports to
				// the finish listener on its own.
				Object[] debugObjectExecuteSuccess = new Object[]{
												msgres.getString("DebugLog.FunctionName.Job"),
												jobName
									};
				writeDebugLog(mftExecuteSuccess.format(debugObjectExecuteSuccess));

			}else{
				//実行しようとしているタスクの重複
				String errorMsg = res.getString("ExecManagerThread.Error.DuplicateTask");

				// Same status value 2 used by the other refusals; the job is not registered, so
				// there is nothing to remove later.
				model.setTaskInfoValue(taskInfo, 2, errorMsg);
				model.writeTextLog(SACTextLogWriter.LEVEL_ERROR, "Engine", errorMsg);
				model.insertTelnetLog(jobName, userName, errorMsg);

				//jobを終了リスナーに通知
				sacFinishJobListener.notifyFinishJob(jobName, taskInfo);

				//ロギング。MessageFormat
				MessageFormat mftAlreadyExecute =
						new MessageFormat(
								msgres.getString("DebugLog.SACExecManagerThread.NotStartTaskOrJob.AlreadyExecute"));
				Object[] debugObjectAlreadyExecute = new Object[]{
						msgres.getString("DebugLog.FunctionName.Job"),
						jobName
					};
				writeDebugLog(mftAlreadyExecute.format(debugObjectAlreadyExecute));
			}
		}
		// With a null taskData and the limit not reached, neither branch runs: nothing starts,
		// nothing is logged as an error and no finish listener is called.
		return ret;
	}

	/**
	 * 新しくタスク実行スレッドを登録するメソッド
	 * @param taskName String タスク名
	 * @param taskData AccessManager タスクデータ
	 * @param taskObjects Vector タスクに設定された、実行オブジェクト(SACTaskObjectクラス)のVector
	 * @param taskInfo TaskInfo 状態表示用のクラス。
	 * @param userName String ユーザー名
	 * @param sacFinishTaskListener リスナー
	 * @return boolean 正常に開始された場合はtrue
	 */
	public synchronized boolean addNewTask(
							String taskName,
							AccessManager taskData,
							Vector<SACTaskObject> taskObjects,
							TaskInfo taskInfo,
							String userName,
							SACFinishTaskListener sacFinishTaskListener){

		//最大実行数の更新
		updateMaxTaskThreadCount();

		//MessageFormat
		MessageFormat mftStart =
				new MessageFormat(msgres.getString("DebugLog.SACExecManagerThread.StartTaskOrJob"));
		// Start message uses the Task label so the debug log tells task requests from job
		// requests.
		Object[] debugObjectStart = new Object[]{
												msgres.getString("DebugLog.FunctionName.Task"),
												taskName
									};
		writeDebugLog(mftStart.format(debugObjectStart));

		//タスク同時実行可能数以上ならタスク終了リスナーに終了を通知して処理を終了。
		if(maxExecuteThreadcount <= taskThreads.size() + jobThreads.size()){
			// Same shared limit as for jobs, checked first so an over-limit request does no data
			// access.
			model.setTaskInfoValue(
					taskInfo,
					2,
					res.getString("ExecManagerThread.Error.TaskMaxCount"));
			model.writeTextLog(SACTextLogWriter.LEVEL_ERROR, "Engine", res.getString("ExecManagerThread.Error.TaskMaxNumber"));
			model.insertTelnetLog(
					taskName,
					userName,
					res.getString("ExecManagerThread.Error.TaskMaxNumber"));

			//タスクを終了リスナーに通知
			sacFinishTaskListener.notifyFinishTask(taskName, taskInfo);

			MessageFormat mftOverMaxCount =
					new MessageFormat(
							msgres.getString("DebugLog.SACExecManagerThread.NotStartTaskOrJob.OverMaxCount"));
			Object[] debugObjectOverMaxCount = new Object[]{
					msgres.getString("DebugLog.FunctionName.Task"),
					taskName,
					String.valueOf(maxExecuteThreadcount)
				};
			writeDebugLog(mftOverMaxCount.format(debugObjectOverMaxCount));

			// Returns before the duplicate check, which is therefore skipped on a refusal.
			return false;
		}

		//タスク重複チェック
		if(model.isRepetitionTaskName(
					taskName, taskNameListInJobs, getTaskNamesInThread()) == true){
			//実行しようとしているタスクの重複。
			String errorMsg = res.getString("ExecManagerThread.Error.DuplicateTask");

			// A single name is refused if it is already running as its own task thread or is
			// listed as part of any running job.
			model.setTaskInfoValue(taskInfo, 2, errorMsg);
			model.writeTextLog(SACTextLogWriter.LEVEL_ERROR, "Engine", errorMsg);
			model.insertTelnetLog(taskName, userName, errorMsg);

			//タスクを終了リスナーに通知
			sacFinishTaskListener.notifyFinishTask(taskName, taskInfo);

			//ロギング。MessageFormat
			MessageFormat mftAlreadyExecute =
					new MessageFormat(
							msgres.getString("DebugLog.SACExecManagerThread.NotStartTaskOrJob.AlreadyExecute"));
			Object[] debugObjectAlreadyExecute = new Object[]{
					msgres.getString("DebugLog.FunctionName.Task"),
					taskName
				};
			writeDebugLog(mftAlreadyExecute.format(debugObjectAlreadyExecute));

			return false;
		}


		//タスクスレッド作成
		Vector<SACRTResultData> resultObjects = new  Vector<SACRTResultData> ();
		// One result row is built per task object, in the same order, for the status viewer.
		Enumeration<SACTaskObject> emn = taskObjects.elements();
		while( emn.hasMoreElements() ){
			SACTaskObject taskObject = emn.nextElement();
			SACOperationDefine opeDefine = null;
			try {
				// Any task object whose operation define cannot be read aborts the whole task
				// before a viewer or thread exists.
				opeDefine = taskData.getOperationDefine(taskObject.getOperationDefineName());
			} catch (SACException sace){
				//処理終了
				model.writeTextLog(SACTextLogWriter.LEVEL_ERROR, "Engine", sace.toString());
				// Searches the running task threads for this name and removes a match with its
				// viewer; it then clears the NG count when nothing is running.
				sacExecManagerThread_notifyFinishTask(taskName);
				// TaskInfo is written only when present, yet is still passed to the listener even
				// when null.
				if(taskInfo != null){
					taskInfo.setStatus(2);
					taskInfo.setEndingMessage(sace.toString());
				}
				sacFinishTaskListener.notifyFinishTask(taskName, taskInfo);
				return false;
			}

			//OperationDefineの情報を設定(taskLogViewer表示時に必要)
			SACRTResultData sacRTResultData = 	model.getSacRTResultData(
															taskObject,
															opeDefine,
															machineGroupBase,
															cgManager);
			// Each row is built by the model from the task object, its define and the machine and
			// command group data supplied through the setters.
			resultObjects.addElement(sacRTResultData);
		}

		// createNewTaskProcess returns true on its only path, so its result is not checked.
		createNewTaskProcess(	taskName,
								taskData,
								taskObjects,
								resultObjects,
								taskInfo,
								userName,
								sacFinishTaskListener,
								cgManager);

		//MessageFormat
		MessageFormat mftExecuteSuccess =
				new MessageFormat(msgres.getString("DebugLog.SACExecManagerThread.StartTaskOrJob.ExecuteSuccess"));
		Object[] debugObjectExecuteSuccess = new Object[]{
												msgres.getString("DebugLog.FunctionName.Task"),
												taskName
									};
		writeDebugLog(mftExecuteSuccess.format(debugObjectExecuteSuccess));

		// True only here; every refusal above returns false.
		return true;
	}

	/**
	 * 新しくタスク実行スレッドを作成し、Vectorにセットする<br>
	 * @param taskName String タスク名
	 * @param taskData AccessManager タスクデータ
	 * @param taskObjects Vector タスクに設定された、実行オブジェクト(SACTaskObjectクラス)のVector
	 * @param resultObjects Vector 表示用の実行結果データ
	 * @param taskInfo TaskInfo 状態表示用のクラス
	 * @param userName String ユーザー名
	 * @param sacFinishTaskListener リスナー
	 * @param cgManager コマンドグループ情報
	 * @return boolean 正常に開始された場合はtrue
	 * */
	private synchronized boolean createNewTaskProcess(
												String taskName,
												AccessManager taskData,
												Vector<SACTaskObject> taskObjects,
												Vector<SACRTResultData> resultObjects,
												TaskInfo taskInfo,
												String userName,
												SACFinishTaskListener sacFinishTaskListener,
												CommandGroupManager cgManager){

		//SACRTLogViewerオブジェクト生成
		SACRTLogViewer viewer = new SACRTLogViewer(resultObjects, taskName);

		//SACTaskThreadオブジェクト生成
		SACTaskThread taskThread = new SACTaskThread(
													taskName,
													taskData,
													taskInfo,
													taskObjects,
													userName,
													machineGroupBase,
													cgManager,
													"");

		//リスナーをSACRTLogViewerオブジェクトにセット
		//RTEventListener
		viewer.addRTEventListener(taskThread);
		//SACStopTaskListener
		viewer.addSACStopTaskListener(taskThread.getSACStopTaskListenerInstance());
		//SACRTLFinishTaskListener
		viewer.addSACRTLFinishTaskListener(taskThread.getSACRTLFinishTaskListenerInstance());

		//SACRTLogViewerオブジェクトをVectorに保持
		statusViewers.addElement(viewer);

		//SACMsgResListenerを追加
		taskThread.addSACMsgResListener(new sacExecManagerThread_SACMsgResListener(this));
		//SACFinishToExecThreadListenerを追加
		taskThread.addSACFinishToExecManagerThread(
				new sacExecManagerThread_SACFinishToExecThreadListener(this));
		//SACFinishTaskListenerを追加
		taskThread.addSACFinishTaskListener(sacFinishTaskListener);

		//SACTaskThreadオブジェクトをVectorに保持
		this.taskThreads.addElement(taskThread);
		//Vectorの容量を縮小
		taskThreads.trimToSize();

		//タスクスレッドを開始
		taskThread.start();

		// The viewer is built from the result rows and wired to the thread for events, stop
		// requests and finish notices, then added to statusViewers while the thread is added to
		// taskThreads, keeping both at the same index as sacExecManagerThread_notifyFinishTask
		// expects. The thread is started only after it is in the vector, so it already counts
		// toward the limit and the duplicate check, and can be found by name for removal. Every
		// path returns true.
		return true;
	}

	/**
	 * 新しくジョブを実行するジョブスレッドを作成し、各リストにセットする。
	 * @param jobName
	 * @param taskData
	 * @param taskInfo
	 * @param userName
	 * @param sacFinishTaskListener
	 * @param sacFinishJobListener
	 */
	private synchronized void createNewJobProcess(
				String jobName,
				AccessManager taskData,
				TaskInfo taskInfo,
				String userName,
				SACFinishTaskListener sacFinishTaskListener,
				SACFinishJobListener sacFinishJobListener){

		// A read failure here leaves every map untouched, since this read comes before any put.
		try {
			//ジョブに含まれるタスク名のリストを取得
			List<String> tmp = taskData.getJobTaskNameList(jobName);
			//ジョブ名とタスク名のリストのペアを保存
			//ジョブ処理完了時にリスト内のタスクを実行リストから削除するのに必要
			jobTaskNameLists.put(jobName, tmp);
			//ジョブに含まれるタスク名リストを保持（重複チェック用）
			if(tmp != null){
				// taskNameListInJobs is a list, not a set, so the same name from two jobs appears
				// twice, and each finished job removes just one occurrence per name.
				for(Iterator<String> it = tmp.iterator(); it.hasNext(); ){
					taskNameListInJobs.add(it.next());
				}
			}

			//SACJobThreadオブジェクト生成
			SACJobThread jobThreadObject = new SACJobThread(
					jobName,
					taskData,
					taskInfo,
					userName,
					machineGroupBase,
					cgManager,
					sacFinishTaskListener,
					mreListener);

			//SACJobThreadListenerの生成
			SACJobThreadListener jobThreadListener = new SACJobThreadListener();
			//リスナーを登録
			jobThreadObject.addSACJobThreadEventListener(jobThreadListener);

			//新しいジョブスレッドを生成。
			Thread jobThread = new Thread(jobThreadObject);

			//各リストに保持。
			this.jobThreadObjects.put(jobName, jobThreadObject);
			// All five maps use the job name as key; job names themselves are not checked for
			// clashes, and a put with an existing name replaces the earlier entry.
			this.jobThreadListeners.put(jobName, jobThreadListener);
			this.jobFinishedListeners.put(jobName, sacFinishJobListener);
			this.jobTaskInfos.put(jobName, taskInfo);
			// The jobThreads entry is what counts the job toward the limit and what the DB error
			// handler walks; it is put before start() so both see the job once it runs.
			this.jobThreads.put(jobName, jobThread);

			//スレッドを実行
			jobThread.start();
		} catch (SACException sace) {
			//処理終了
			model.writeTextLog(SACTextLogWriter.LEVEL_ERROR, "Engine", sace.toString());
			// Removes a task thread of the same name if one exists, and clears the NG count when
			// nothing runs.
			sacExecManagerThread_notifyFinishTask(jobName);
			if(taskInfo != null){
				taskInfo.setStatus(2);
				taskInfo.setEndingMessage(sace.toString());
			}
			// The job's finish listener is called directly, because no SACJobThreadListener was
			// registered for this job.
			sacFinishJobListener.notifyFinishJob(jobName, taskInfo);
		}
	}

	/**
	 * １つのタスク情報を再実行するメソッド
	 * @param taskName String タスク名
	 * @param taskData AccessManager タスクデータ
	 * @param taskObjects Vector タスクに設定された、実行オブジェクト(SACTaskObjectクラス)のVector
	 * @param taskInfo TaskInfo ステータスとエンディングメッセージを格納する共有クラス
	 * @param userName String ログ書き込み用にユーザー名を取得
	 * @param sacFinishTaskListener リスナー
	 * @return boolean 正常に開始された場合はtrue
	 */
	public synchronized boolean reExecuteTask(
							String taskName,
							AccessManager taskData,
							Vector<SACTaskObject> taskObjects,
							TaskInfo taskInfo,
							String userName,
							SACFinishTaskListener sacFinishTaskListener){

		//最大実行数の更新
		updateMaxTaskThreadCount();

		//MessageFormat
		MessageFormat mftNgReStart =
				new MessageFormat(msgres.getString("DebugLog.SACExecManagerThread.StartTaskOrJob"));
		// Uses the NgReTask label so re-executions are told apart in the debug log.
		Object[] debugObjectNgReStart = new Object[]{
												msgres.getString("DebugLog.FunctionName.NgReTask"),
												taskName
									};
		writeDebugLog(mftNgReStart.format(debugObjectNgReStart));


		//*********************************************************************
		//前回の実施結果に応じて、前回OKでなかった処理のフラグをFALSEに変更する。

		//リトライ前の前回実行結果を取得。
		Vector<SACRTResultData> resultObjects = new  Vector<SACRTResultData> ();
		// Declared outside the loop, so after it ends this holds the define of the last task
		// object, flags already changed; with three objects the third one's define reaches
		// createReNewTaskProcess, and with none it stays null and no rows are built.
		SACOperationDefine opeDefine = null;
		// Each task object needs its latest log and its define; if any one is missing, the whole
		// request falls back to addNewTask, which runs every step.
		for( int n1=0;n1<taskObjects.size();n1++ ){
			SACRTResultData sacRTResultData = new SACRTResultData();
			SACTaskObject taskObject = taskObjects.elementAt(n1);
			//該当機器の前回の実行ログを取得する
			SACTelnetEngineLogObject telnetLog = null;
			try{
				// The latest log is looked up by task name and the object's IP address.
				telnetLog = LogAccessManager.getLatestLogData(taskName, taskObject.getIPAddress());
			}catch(SACException sace){
				//前回の実施内容が取得できない場合は、通常のタスクと同じ手順のテーブルを作成
				writeDebugLog("Create New Task. (code=1)");
				// Falls back to a normal run of the whole task, and rows built for earlier task
				// objects are dropped. Java monitors are reentrant, so this synchronized call does
				// not block. The result of addNewTask is returned.
				return addNewTask(
						taskName,
						taskData,
						taskObjects,
						taskInfo,
						userName,
						sacFinishTaskListener);
				//処理終了

			}catch(NullPointerException npe){
				//前回の実施内容が取得できない場合は、通常のタスクと同じ手順のテーブルを作成
				writeDebugLog("Create New Task. (code=2)");
				// Code 2 in the debug text marks a NullPointerException from the lookup, code 1 a
				// SACException and code 3 a null log.
				return addNewTask(
						taskName,
						taskData,
						taskObjects,
						taskInfo,
						userName,
						sacFinishTaskListener);
				//処理終了
			}

			//ログオブジェクトが取得できなかった場合
			if(telnetLog == null){
				//前回の実施内容が取得できない場合は、通常のタスクと同じ手順のテーブルを作成
				writeDebugLog("Create New Task. (code=3)");
				// A null log with no exception leads to the same fallback as the two catches.
				return addNewTask(
						taskName,
						taskData,
						taskObjects,
						taskInfo,
						userName,
						sacFinishTaskListener);
				//処理終了

			}
			// Unlike addNewTask, a define read failure here does not end the request; it only
			// sends it to the fallback below.
			boolean isExistOperaionDefine = true;
			try{
				opeDefine = taskData.getOperationDefine(
						taskObject.getOperationDefineName());
			}catch(SACException sace){
				isExistOperaionDefine = false;
			}

			// No debug message marks this fallback; it happens before this method's own limit and
			// duplicate checks, which addNewTask then does itself.
			if(isExistOperaionDefine == false || opeDefine == null){
				//OperationDefineが取得できない場合は、通常のタスクと同じ手順のテーブルを作成
				return addNewTask(
						taskName,
						taskData,
						taskObjects,
						taskInfo,
						userName,
						sacFinishTaskListener);

				//処理終了
			}

			// Each row starts new and gets only the IP address before the step flags are set from
			// the log.
			sacRTResultData.setIPAddress(taskObject.getIPAddress());

			//<<PING>>前回結果が1または3の場合は未実行状態にする
			if( (telnetLog.getCheckPingReply() == 1 )
				||(telnetLog.getCheckPingReply() == 3 ) ){
				// For ping, only log values 1 and 3 reset both row and define to 0; any other
				// value leaves both as they were.
				sacRTResultData.setPingReply(0);
				opeDefine.setPingReply(0);
			}

			//<<前コンフィグ取得>>
			if(telnetLog.getGetBeforeLogResult() == 2){		//2:OK
				// Each step follows one rule: a log value of 2 sets the row flag true and leaves
				// the define alone; any other value sets the row flag false and clears the
				// define's flag. For example, before-log 2 and version check 1 give row beforeLog
				// true, define unchanged, and row checkVersion false, define checkVersion false.
				sacRTResultData.setBeforeLog(true);
			}else{
				//Falseにする（OperationDefineも）
				sacRTResultData.setBeforeLog(false);
				opeDefine.setBeforeLog(false);
			}

			//<<バージョンチェック>>
			if(telnetLog.getCheckVersionResult() == 2){		//2:OK
				sacRTResultData.setCheckVersion(true);
			}else{
				//Falseにする（OperationDefineも）
				sacRTResultData.setCheckVersion(false);
				opeDefine.setCheckVersion(false);
			}

			//<<フラッシュファイルの削除>>
			if(telnetLog.getDeleteFileOnFlash() == 2){	//2:OK
				sacRTResultData.setDelFlashFile(true);
			}else{
				sacRTResultData.setDelFlashFile(false);
				//Falseにする（OperationDefineも）
				opeDefine.setDelFlashFile(false);
			}

			//<<フラッシュの圧縮>>
			if(telnetLog.getExecCompactionResult() == 2){	//2:OK
				sacRTResultData.setExecCompaction(true);
			}else{
				sacRTResultData.setExecCompaction(false);
				//Falseにする（OperationDefineも）
				opeDefine.setExecCompaction(false);
			}

			//<<コンフィグバックアップ>>
			if(telnetLog.getBackupConfigResult() == 2){		//2:OK
				// Backup follows the same rule, changing the define only when the previous result
				// was not 2.
				sacRTResultData.setExecBackupConfig(true);
			}else{
				sacRTResultData.setExecBackupConfig(false);
				//Falseにする（OperationDefineも）
				opeDefine.setExecBackupConfig(false);
			}

			//<<ダウンロード>>
			if(telnetLog.getExecTransferResult() == 2){		//2:OK
				sacRTResultData.setTransferFiles(true);
			}else{
				sacRTResultData.setTransferFiles(false);
				//Falseにする（OperationDefineも）
				opeDefine.setTransferFiles(false);
			}

			//<<ファイルサイズチェック>>
			if(telnetLog.getCheckFileSizeResult() == 2){	//2:OK
				// The size check after download follows the same rule.
				sacRTResultData.setCheckFileSizeAfterDownload(true);
			}else{
				//Falseにする（OperationDefineも）
				sacRTResultData.setCheckFileSizeAfterDownload(false);
				opeDefine.setCheckFileSizeAfterDownload(false);
			}

			//<<ライセンスの設定>>
			if(telnetLog.getSetLicenseResult() == 2){		//2:OK
				sacRTResultData.setEnableRel(true);
			}else{
				//Falseにする（OperationDefineも）
				sacRTResultData.setEnableRel(false);
				opeDefine.setEnableRel(false);
			}

			//<<リブート>>
			if(telnetLog.getExecRebootResult() == 2){		//2:OK
				// Reboot follows the same rule.
				sacRTResultData.setRebootAfterDownload(true);
			}else{
				sacRTResultData.setRebootAfterDownload(false);
				//Falseにする（OperationDefineも）
				opeDefine.setRebootAfterDownload(false);
			}

			//<<コンフィグ取得>>
			if(telnetLog.getGetAfterLogResult() == 2){		//2:OK
				sacRTResultData.setAfterLog(true);
			}else{
				sacRTResultData.setAfterLog(false);
				//Falseにする（OperationDefineも）
				opeDefine.setAfterLog(false);
			}

			//<<比較>>
			if(telnetLog.getCompareLogResult() == 2){		//2:OK
				sacRTResultData.setCompareLog(true);
			}else{
				sacRTResultData.setCompareLog(false);
				//Falseにする（OperationDefineも）
				opeDefine.setCompareLog(false);
			}

			// The machine name comes from the previous log, whereas addNewTask gets its rows from
			// the model.
			sacRTResultData.setMachineName(telnetLog.getMachineName());

			// Rows keep task object order, matching what the viewer shows for addNewTask.
			resultObjects.addElement(sacRTResultData);
		}
		//********************************************************************


		//タスク同時実行可能数以上なら異常
		if(maxExecuteThreadcount <= taskThreads.size() + jobThreads.size()){
			// Unlike addNewTask, this check comes after the logs are read and the define flags
			// changed, so an over-limit re-execution still leaves those defines altered.
			model.setTaskInfoValue(
					taskInfo,
					2,
					res.getString("ExecManagerThread.Error.TaskMaxCount"));
			model.writeTextLog(SACTextLogWriter.LEVEL_ERROR, "Engine", res.getString("ExecManagerThread.Error.TaskMaxNumber"));
			model.insertTelnetLog(
					taskName,
					userName,
					res.getString("ExecManagerThread.Error.TaskMaxNumber"));

			//タスクを終了リスナーに通知
			sacFinishTaskListener.notifyFinishTask(taskName, taskInfo);

			//MessageFormat
			MessageFormat mftOverMaxCount =
					new MessageFormat(
							msgres.getString("DebugLog.SACExecManagerThread.NotStartTaskOrJob.OverMaxCount"));
			Object[] debugObjectOverMaxCount = new Object[]{
					msgres.getString("DebugLog.FunctionName.NgReTask"),
					taskName,
					String.valueOf(maxExecuteThreadcount)
				};
			writeDebugLog(mftOverMaxCount.format(debugObjectOverMaxCount));

			return false;
		}

		//タスク重複チェック
		if(model.isRepetitionTaskName(
					taskName, taskNameListInJobs, getTaskNamesInThread()) == true){
			//実行しようとしているタスクがすでに実行されているのでタスクは実行しない
			//実行しようとしているタスクの重複。
			String errorMsg = res.getString("ExecManagerThread.Error.DuplicateTask");

			// Same refusal handling as addNewTask, written under the task name.
			model.setTaskInfoValue(taskInfo, 2, errorMsg);
			model.writeTextLog(SACTextLogWriter.LEVEL_ERROR, "Engine", errorMsg);
			model.insertTelnetLog(taskName, userName, errorMsg);


			//タスクを終了リスナーに通知
			sacFinishTaskListener.notifyFinishTask(taskName, taskInfo);

			//MessageFormat
			MessageFormat mftAlreadyExecute =
					new MessageFormat(
							msgres.getString("DebugLog.SACExecManagerThread.NotStartTaskOrJob.AlreadyExecute"));
			Object[] debugObjectAlreadyExecute = new Object[]{
					msgres.getString("DebugLog.FunctionName.NgReTask"),
					taskName
				};
			writeDebugLog(mftAlreadyExecute.format(debugObjectAlreadyExecute));

			return false;
		}

		//********************************************************************

		createReNewTaskProcess(	taskName,
								taskData,
								taskObjects,
								resultObjects, //ここはVector<SACRTResultData>になる。
								taskInfo,
								userName,
								sacFinishTaskListener,
								opeDefine);

		//MessageFormat
		MessageFormat mftExecuteSuccess =
				new MessageFormat(msgres.getString("DebugLog.SACExecManagerThread.StartTaskOrJob.ExecuteSuccess"));
		// createReNewTaskProcess returns true on its only path, so success is logged without a
		// check.
		Object[] debugObjectExecuteSuccess = new Object[]{
												msgres.getString("DebugLog.FunctionName.NgReTask"),
												taskName
									};
		writeDebugLog(mftExecuteSuccess.format(debugObjectExecuteSuccess));

		return true;
	}

	/**
	 * 再実行用のタスク実行スレッドを作成し、Vectorにセットする<br>
	 * 転送サーバが起動していない場合は起動する。
	 * @return boolean 常にtrue
	 */
	private synchronized boolean createReNewTaskProcess(
												String taskName,
												AccessManager taskData,
												Vector<SACTaskObject> taskObjects,
												Vector<SACRTResultData> resultObjects,
												TaskInfo taskInfo,
												String userName,
												SACFinishTaskListener sacFinishTaskListener,
												SACOperationDefine opeDefine){

		//転送サーバの起動
		if(!SACTransferServerManager.getAliveFlag()){
			// HTTP and TFTP transfer servers are started together only when the alive flag is
			// false, and the flag is then set so later re-executions skip this.
			SACTransferServerManager.startHTTPServer();
			SACTransferServerManager.startTFTPServer();
			SACTransferServerManager.setAliveFlag(true);
		}

		//SACRTLogViewerオブジェクト生成
		SACRTLogViewer viewer = new SACRTLogViewer(resultObjects, taskName);
		// clear() empties the vector the caller passed in after the viewer is built with it;
		// setting the parameter to null changes only the local variable.
		resultObjects.clear();
		resultObjects = null;

		//SACTaskThreadオブジェクト生成（再実行）
		SACTaskThread taskReThread = new SACTaskThread(
													taskName,
													taskData,
													taskInfo,
													taskObjects,
													userName,
													machineGroupBase,
													cgManager,
													"",
													opeDefine,
													true);

		//リスナーをSACRTLogViewerオブジェクトにセット
		viewer.addRTEventListener(taskReThread);
		// Wired as in createNewTaskProcess; this thread also gets the changed define and a true
		// flag in its constructor.
		viewer.addSACStopTaskListener(taskReThread.getSACStopTaskListenerInstance());
		viewer.addSACRTLFinishTaskListener(taskReThread.getSACRTLFinishTaskListenerInstance());

		//SACRTLogViewerオブジェクトをVectorに保持
		statusViewers.addElement(viewer);

		//各リスナーを追加
		taskReThread.addSACMsgResListener(new sacExecManagerThread_SACMsgResListener(this));
		// Each thread gets its own new inner listeners, each bound to this manager.
		taskReThread.addSACFinishToExecManagerThread(
				new sacExecManagerThread_SACFinishToExecThreadListener(this));
		taskReThread.addSACFinishTaskListener(sacFinishTaskListener);

		//SACTaskThreadオブジェクトをVectorに保持
		taskThreads.addElement(taskReThread);
		// Added after the viewer, again keeping taskThreads and statusViewers at the same index.
		taskThreads.trimToSize();

		//タスクスレッドを開始
		taskReThread.start();

		// Starting comes last, once the thread is counted and registered.
		return true;
	}

	/**
	 * タスク終了時に呼び出され、該当タスクのスレッドとビューワを削除する<br>
	 * @param taskName String 終了したタスク名
	 */
	void sacExecManagerThread_notifyFinishTask(String taskName){
		// Not synchronized itself; in this file it is called from addNewTask and
		// createNewJobProcess, which already hold the monitor.
		MessageFormat mftReceiveFinishTask =
				new MessageFormat(msgres.getString("DebugLog.SACExecManagerThread.ReceiveFinishTask"));
		Object[] debugObjectReceiveFinishTask = new Object[]{
												msgres.getString("DebugLog.FunctionName.Task"),
												taskName
									};
		writeDebugLog(mftReceiveFinishTask.format(debugObjectReceiveFinishTask));

		String tempTaskName;

		//taskThreads からTaskNameが一致するタスクを終了後に削除
		for(int n=0;n<taskThreads.size();n++){
			// Reset for each element so a name from an earlier element cannot be compared again.
			tempTaskName = "";
			Object o = taskThreads.elementAt(n);

			// The vector is typed for SACTaskThread but SACTaskRunnable is also checked; any other
			// type gets no name.
			if(o instanceof SACTaskThread){
				tempTaskName = ((SACTaskThread)o).getTaskName();
			}else if (o instanceof SACTaskRunnable){
				tempTaskName = ((SACTaskRunnable)o).getTaskName();
			}

			if(tempTaskName.equals(taskName)){
				// The viewer is taken at the same index as the thread, relying on both vectors
				// being filled and emptied in step.
				SACRTLogViewer v = statusViewers.elementAt(n);
				v.cleanup();
				v = null;

				if(o instanceof SACTaskThread){
					SACTaskThread t = (SACTaskThread)o;
					//SACTaskThreadオブジェクト内リソースのクリーンアップ
					t.cleanupTaskThread();
					t = null;
				}else if(o instanceof SACTaskRunnable){
					SACTaskRunnable t = (SACTaskRunnable)o;
					//SACTaskRunnableオブジェクト内リソースのクリーンアップ
					t.cleanupTaskThread();
					t = null;
				}

				// Only the first match is removed, thanks to the break; with no match both vectors
				// stay as they are.
				taskThreads.remove(n);
				taskThreads.trimToSize();
				statusViewers.remove(n);
				statusViewers.trimToSize();
				break;
			}
		}
		// Runs whether or not a thread was removed, so a finish with nothing left running still
		// clears the count.
		clearNGCount();
	}

	/**
	 * DBアクセス権限エラー発生時にリスナーに通知し、全タスク・ジョブを停止する
	 */
	public void sacExecManagerThread_notifyDBAccessError(){

		// Not synchronized as a whole: task threads are walked through Vector's own per-call
		// locking, and the job maps are locked only briefly below.
		writeDebugLog(msgres.getString("DebugLog.SACExecManagerThread.Error.DBAccess"));

		// Listener is told first, before any task or job is stopped.
		if(mreListener != null){
			mreListener.notifyDBAccessError();
		}

		//全タスクスレッドを停止
		//Vectorの要素数分だけループ
		for(int i=0; i<taskThreads.size(); i++){
			// Every task thread gets stopTask, which does not remove it; removal waits for its
			// finish notice.
			Object o = taskThreads.elementAt(i);

			//タスク停止
			if(o instanceof SACTaskThread){
				((SACTaskThread)o).stopTask();
			} else if (o instanceof SACTaskRunnable){
				((SACTaskRunnable)o).stopTask();
			}
		}

		//全ジョブスレッドにDB権限エラーを通知。
		List<String> jobNames;
		// The key set is copied under the lock so the loop below does not walk a live view while
		// finishing jobs change the map.
		synchronized(this){
			jobNames = new ArrayList<String>(jobThreads.keySet());
		}
		// Names are used in the copy's order, and each is looked up again because the job may have
		// ended since the copy.
		for(Iterator<String> it = jobNames.iterator(); it.hasNext(); ){
			String name = it.next();
			// Null when jobThreadObjects has no entry for the name, as when the job has finished
			// since the copy. The call below then throws and is ignored.
			SACJobThread jobThread;
			synchronized(this){
				// Only the lookup holds the lock; it is released before calling into the job
				// thread.
				jobThread = jobThreadObjects.get(name);
			}

			try{
				// The job thread object gets the DB error notice for its own job.
				jobThread.sacJobThread_notifyDBAccessError();
			}catch(NullPointerException npe){
				//ジョブスレッドオブジェクトが存在しない場合は何もしない。
			}
		}
	}

	/**
	 * 終了したジョブのスレッド情報をリストから削除する。
	 * @param finishedJobName
	 */
	private void deleteJobThread(String finishedJobName){
		// The task finish pattern is reused with the Job label; the only caller holds the
		// manager's monitor.
		MessageFormat mftReceiveFinishJob =
			new MessageFormat(msgres.getString("DebugLog.SACExecManagerThread.ReceiveFinishTask"));
		Object[] debugObjectReceiveFinishJob = new Object[]{
				msgres.getString("DebugLog.FunctionName.Job"),
				finishedJobName
		};
		writeDebugLog(mftReceiveFinishJob.format(debugObjectReceiveFinishJob));

		//オブジェクトをリストから削除
		SACJobThread jobThreadObject = jobThreadObjects.get(finishedJobName);
		// When no object is stored, its listener entry is left as is, yet the thread entry below
		// is still removed.
		if(jobThreadObject != null){
			//リスナーの登録を解除
			SACJobThreadListener jobThreadListener = jobThreadListeners.get(finishedJobName);
			jobThreadObject.removeSACJobThreadEventListener(jobThreadListener);
			//オブジェクトとリスナーをハッシュから削除。
			jobThreadObjects.remove(finishedJobName);
			jobThreadListeners.remove(finishedJobName);
		}
		// Removing this entry is what frees the job's place under the limit.
		jobThreads.remove(finishedJobName);
		// Done after the removal, so a finishing last job clears the NG count.
		clearNGCount();
	}

	/**
	 * 現在実行中のスレッド内のタスク名リストを取得する。（重複チェック用）
	 * @return List
	 */
	private List<String> getTaskNamesInThread(){
		// A new list each call, so the duplicate check works on a snapshot, not on the vector.
		List<String> ret = new ArrayList<String>();
		Enumeration<SACTaskThread> emn = taskThreads.elements();
		while(emn.hasMoreElements()){
			Object o = emn.nextElement();

			// Same type test as the finish handler, so both see the same set of names.
			if(o instanceof SACTaskThread){
				ret.add(((SACTaskThread)o).getTaskName());
			}else if(o instanceof SACTaskRunnable){
				ret.add(((SACTaskRunnable)o).getTaskName());
			}
		}
		return ret;
	}

	/**
	 * ジョブの処理を更新するためのリスナークラス。
	 * ジョブ処理完了を受け取って、終了したジョブをjobThreadsから削除する。
	 *
	 */
	private class SACJobThreadListener
				implements SACJobThreadEventListener{

		/**
		 * Called with a job thread event; only the completion case changes any manager state.
		 */
		public void jobThreadEventHappened(SACJobThreadEvent jobThreadEvent) {
			// Any event type other than 0 is ignored.
			int eventType = jobThreadEvent.getEventType();
			if(eventType == 0){
			// Locks the outer manager, so these map changes are serialized with the start methods
			// and the DB error lookups.
			synchronized(SACExecManagerThread.this){
				//ジョブの完了の場合。
				String jobName = jobThreadEvent.getJobName();

				// The thread entries go first, so when the finish listener runs, the job no longer
				// counts toward the limit.
				SACExecManagerThread.this.deleteJobThread(jobName);

				//ジョブ完了リスナーの呼び出し
				SACFinishJobListener sacFinishJobListener =
												jobFinishedListeners.get(jobName);
				// No listener is called when none is stored; the TaskInfo stored with the job is
				// passed along.
				if(sacFinishJobListener != null){
					// This TaskInfo is the one given to addNewJob, still present because it is
					// removed only afterwards.
					TaskInfo taskInfo = jobTaskInfos.get(jobName);
					sacFinishJobListener.notifyFinishJob(jobName, taskInfo);
				}

				//Mapからジョブ完了リスナーと保持していたタスクステータスを破棄する。
				jobFinishedListeners.remove(jobName);
				// Both entries are removed even when no listener was found.
				jobTaskInfos.remove(jobName);

				//ジョブに含まれるタスク名リストを実行リストから削除する
				List<String> tmp = jobTaskNameLists.get(jobName);
				// The task names leave the running list only after the finish listener returns, so
				// a start request made from inside notifyFinishJob still sees them as in use.
				if(tmp != null){
					for(Iterator<String> it = tmp.iterator(); it.hasNext(); ){
						taskNameListInJobs.remove(it.next());
					}
				}
				// Removes the stored list last, once its names are taken out of the running list.
				jobTaskNameLists.remove(jobName);
			}
			}
		}
	}

	/**
	 * 実行タスク、ジョブが存在するかどうか判定するメソッド。
	 * @return boolean 実行中のタスク、ジョブが存在する場合はtrue
	 */
	private boolean checkExistTask(){
		// Locks the class object rather than the instance monitor used by the other methods.
		synchronized(SACExecManagerThread.class){
			// Counts task threads and jobs together, as the limit check does.
			if((taskThreads.size() + jobThreads.size()) == 0){
				return false;
			}else{
				return true;
			}
		}
	}

	/**
	 * 実行中のタスク、ジョブが存在しない場合に、NGカウントをクリアする。
	 */
	private void clearNGCount(){
		// Example: a task finishing while one job runs gives 0 + 1 = 1, so the count is kept until
		// the job ends too.
		if(checkExistTask() == false){
			// Same getInstance-then-static-call order as in the constructor.
			TaskNGStopChecker.getInstance();
			TaskNGStopChecker.clearNGCount();
		}
	}

	/**
	 * デバッグログを保存する際のユーティリティメソッド。
	 * @param message
	 */
	private void writeDebugLog(String message){
		// All debug output from this class goes at INFORMATION level under the Engine name.
		SACTextLogWriter.getInstance().
			writeDebugLog(SACTextLogWriter.LEVEL_INFORMATION, "Engine", message);
	}

	/**
	 * 実行可能なスレッド最大数の設定を更新する。
	 */
	private void updateMaxTaskThreadCount(){
		// Read before every start request; lowering the limit stops no running thread: with 7
		// running and the limit changed from 10 to 5, the next request is refused because 5 <= 7,
		// while the 7 carry on.
		SACXMLAccess sacXMLAccess = new SACXMLAccess();
		sacXMLAccess.readXML();
		maxExecuteThreadcount = sacXMLAccess.getSACLimitInfo().getMaxThreadNumber();
	}
}
