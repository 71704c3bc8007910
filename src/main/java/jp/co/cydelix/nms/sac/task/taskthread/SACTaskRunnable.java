/*
 * Runs one scheduled maintenance task over a list of network devices, one address after another,
 * on the calling thread. For each address, executeSACDefines loads the task's definitions from the
 * task database and builds a fresh SACLogObjectMaker. The device model then picks a command group
 * and one of three paths: an HTTP engine for AR260S, a Telnet session driving an ordered list of
 * command objects, or an HTTP client operation object. Every step reports progress, result and log
 * lines to viewer listeners and into the per-address log, which is written to the log database
 * before the next address. The current address, model name, define objects, logMaker and Telnet
 * thread are shared fields rebuilt per address, so the helpers that read them only work while
 * execute is running. Listeners must be registered before the run; stopTask may be called from
 * another thread, and a task-wide NG counter can end the run between devices.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.CreateCSVInterface;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACInvisibleParameters;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTransferServerData;
import jp.co.cydelix.nms.sac.common.SaveConfigData;
import jp.co.cydelix.nms.sac.common.SaveConfigInterface;
import jp.co.cydelix.nms.sac.common.cgdefine.CGFileInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGRebootInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.createcsv.CreateCSVManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.AccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACLogDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;
import jp.co.cydelix.nms.sac.definedata.SACServerDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.http.SACHTTPEngine;
import jp.co.cydelix.nms.sac.engine.httpoperation.Attq2450TaskOperation;
import jp.co.cydelix.nms.sac.engine.httpoperation.BackupResult;
import jp.co.cydelix.nms.sac.engine.httpoperation.CommunicationResult;
import jp.co.cydelix.nms.sac.engine.httpoperation.HttpClientTaskOperation;
import jp.co.cydelix.nms.sac.engine.httpoperation.TaskOperation;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.logdata.SACTelnetEngineLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;
import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;
import jp.co.cydelix.nms.sac.telnet.command.DeleteOldConfig;
import jp.co.cydelix.nms.sac.telnet.command.FtpClientConfigBackup;
import jp.co.cydelix.nms.sac.telnet.command.FtpClientTransferFiles;
import jp.co.cydelix.nms.sac.telnet.command.HTTPClientConfigBackup;
import jp.co.cydelix.nms.sac.telnet.command.SACCheckFileSize;
import jp.co.cydelix.nms.sac.telnet.command.SACCheckFileVersion;
import jp.co.cydelix.nms.sac.telnet.command.SACCompareTelnetLog;
import jp.co.cydelix.nms.sac.telnet.command.SACDeleteFileOnFlash;
import jp.co.cydelix.nms.sac.telnet.command.SACEnableLicense;
import jp.co.cydelix.nms.sac.telnet.command.SACExecCompaction;
import jp.co.cydelix.nms.sac.telnet.command.SACExecConfigBackup;
import jp.co.cydelix.nms.sac.telnet.command.SACExecReboot;
import jp.co.cydelix.nms.sac.telnet.command.SACGetAfterLog;
import jp.co.cydelix.nms.sac.telnet.command.SACGetBeforeLog;
import jp.co.cydelix.nms.sac.telnet.command.SACGetFirmVersion;
import jp.co.cydelix.nms.sac.telnet.command.SACPingReply;
import jp.co.cydelix.nms.sac.telnet.command.SACTelnetCommandBase;
import jp.co.cydelix.nms.sac.telnet.command.SACTransferFiles;
import jp.co.cydelix.nms.sac.telnet.command.Sbx3100ExecReboot;
import jp.co.cydelix.nms.sac.telnet.command.TFTPClientConfigBackup;
import jp.co.cydelix.nms.sac.telnet.command.TFTPClientTransferFiles;
import jp.co.cydelix.nms.sac.telnet.command.TelnetConfigBackup;
import jp.co.cydelix.nms.sac.telnet.command.TelnetTransferFiles;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTFinishEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTProgressEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;
import jp.co.cydelix.nms.sac.xmlaccess.SACTransferServerXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

public class SACTaskRunnable
	implements Runnable,CreateCSVInterface,SaveConfigInterface
{
	/**
	 * The four message bundles are loaded once for the class: res holds this package's texts,
	 * msgres the debug and common messages, telnetRes the texts shared with the Telnet commands,
	 * and httpRes the start and end lines of the HTTP steps.
	 */
	private static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.task.taskthread.Res");
	private static ResourceBundle msgres = jp.co.cydelix.nms.sac.msgres.Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");
	private static ResourceBundle telnetRes = jp.co.cydelix.nms.sac.telnet.command.Res.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res");
	private static ResourceBundle httpRes = jp.co.cydelix.nms.sac.engine.http.Res.getBundle("jp.co.cydelix.nms.sac.engine.http.Res");

	/**
	 * Target addresses in task-object order. Index n here and index n in taskObjectData describe
	 * the same device, and executeSACDefines relies on this when it reads the definitions for
	 * address n.
	 */
	Vector<String> ipAddressList = new Vector<String>();
	/**
	 * Telnet command objects for the current address in run order. createExecuteClass replaces the
	 * list, execute clears it for each address and sets it to null at the end, and stopTask is
	 * written to cope with all three.
	 */
	Vector<SACTelnetCommandBase> execCommands = new Vector<SACTelnetCommandBase>();
	AccessManager taskData = null;
	SACFinishTaskListener sacFinishTaskListener = null;
	SACRTResultEventListener rlistener = null;
	SACRTTelnetEventListener tlistener = null;
	SACRTProgressEventListener plistener = null;
	SACRTFinishEventListener flistener = null;
	SACMsgResListener mreListener = null;
	SACFinishToExecThreadListener sacFinishToExecThreadListener = null;
	SACTaskErrorEventListener taskErrorListener = null;
	/**
	 * Telnet session for the current address. It is created per address on the Telnet path and
	 * released before the loop moves on, so at most one session is held by this runnable.
	 */
	SACTelnetThread thread = null;
	int count = 0;
	int ipAddressCount = 0;
	String taskName = "";
	/**
	 * Address being processed. endTaskfunction, dbErrorStopTask and the result and log objects
	 * read it, so it is set at the top of each loop iteration before any of them runs.
	 */
	String ipAddress = "";
	/**
	 * Definitions for the current address. executeSACDefines resets them to null and reloads them
	 * from taskData, and every step and helper reads them from these fields rather than from
	 * parameters.
	 */
	SACOperationDefine opeDefine = null;
	SACFileDefine fileDefine = null;
	SACLogDefine logDefine = null;
	SACServerDefine serverDefine = null;
	SACConnectionDefine conDefine = null;
	SACLoginDefine loginDefine = null;
	SACRebootDefine rebootDefine = null;
	String jobName = "";
	/**
	 * Model name of the current device. It selects the command group and also the execution path
	 * through literal comparisons with "AR260S", "AT-TQ2450", "9424T/SP" and "x3112".
	 */
	String defineMachineName = "";
	/**
	 * Set by stopTask, by the DB error path and on the finish notice. It is volatile so the
	 * running loop, which may be on another thread, sees the change at its next check. No code
	 * here resets it, so once set every later step is skipped.
	 */
	volatile boolean stopTask = false;
	/**
	 * Result and log collector for the current address. executeSACDefines replaces it and execute
	 * drops it after the loop, so the callbacks that append to it are only valid while an address
	 * is being processed.
	 */
	SACLogObjectMaker logMaker = null;
	/**
	 * Copy of the stop-on-error option of the current operation definition. It is true until
	 * createExecuteClass first copies the definition's value.
	 */
	boolean stopTaskOccuredError = true;
	/**
	 * Status object shared with the scheduler. Code here sets COMPLETED only while the status is
	 * not ERROR, so once any step marks ERROR the task stays ERROR and the first ending message is
	 * kept.
	 */
	TaskInfo taskInfo = null;
	String userName = "";
	/**
	 * Maps each address to its trap community name. A duplicate address keeps the last name seen,
	 * and an address with no entry reaches the log object as the text "null" through
	 * String.valueOf.
	 */
	HashMap<String, String> map = new HashMap<String, String>();
	Vector<SACTaskObject> taskObjectData = null;
	MachineGroupBase machineGroupBase = null;
	CommandGroupManager cgManager = null;

	/**
	 * Values for typeOfTask. Only TYPE_TASK_OF_JOB makes fireSACTaskErrorEventToJob send error
	 * events, and only TYPE_TASK (0) sends the finish notice to sacFinishTaskListener.
	 */
	public static final int TYPE_TASK = 0;
	public static final int TYPE_TASK_OF_JOB = 1;

	private int typeOfTask = 0;
	/**
	 * The last instance built of each Telnet command kind. createExecuteClass resets them for
	 * every address, and execute reads sacDeleteFileOnFlash and transferFiles to pass on the
	 * firmware version read from a 9424T/SP.
	 */
	private SACGetFirmVersion firmVersion = null;
	private SACGetBeforeLog getLogStates = null;
	private SACCheckFileVersion checkFileVersion = null;
	private SACDeleteFileOnFlash sacDeleteFileOnFlash = null;
	private SACExecCompaction sacExecCompaction = null;
	private SACExecConfigBackup sacExecConfigBackup = null;
	private SACTransferFiles transferFiles = null;
	private SACCheckFileSize checkFileSize = null;
	private SACEnableLicense sacEnableLicense = null;
	private SACExecReboot sacExecReboot = null;
	private SACGetAfterLog sacGetAfterLog = null;
	/**
	 * CSV and config-save settings, read once per run from taskData. The backup steps of every
	 * address use its target, save directory, naming rules and overwrite rule.
	 */
	private CreateCSVInformationData createCSVInformationData = null;
	/**
	 * Backup records gathered over all addresses and passed to the CSV step at the end. The same
	 * list object goes to the AR260S engine's backupConfig and, when CSV creation is on, to the
	 * Telnet backup command.
	 */
	private ArrayList<SaveConfigData> saveConfigDataList = null;

	/**
	 * コンストラクター : タスクから受け渡されたものを設定する。
	 * @param taskName タスク名
	 * @param taskData タスクデータ
	 * @param taskInfo タスク情報
	 * @param taskObjectData タスクオブジェクト群
	 * @param userName ユーザー名
	 * @param machineGroupBase　機種グループベース
	 * @param cgManager　コマンドグループマネージャー
	 * @param jobName ジョブ名
	 */
	public SACTaskRunnable(String taskName,AccessManager taskData,
							   TaskInfo taskInfo,Vector<SACTaskObject> taskObjectData,
							   String userName,MachineGroupBase machineGroupBase,
							   CommandGroupManager cgManager,String jobName)
	{
		this.taskData = taskData;
		this.taskName = taskName;
		this.taskInfo = taskInfo;
		this.userName = userName;
		this.taskObjectData = taskObjectData;
		this.machineGroupBase = machineGroupBase;
		this.cgManager = cgManager;
		this.jobName = jobName;
		// Fills the address list and the community map in one pass. A null taskObjectData throws
		// here. A duplicate address stays twice in the list, so that device is processed twice.
		for(int n=0;n<taskObjectData.size();n++)
		{
			SACTaskObject takObject = taskObjectData.elementAt(n);
			ipAddressList.addElement(takObject.getIPAddress());
			map.put(takObject.getIPAddress(),takObject.getTrapCommunityName());
		}
		saveConfigDataList = new ArrayList<SaveConfigData>();
	}

	/**
	 * コンストラクター : タスクから受け渡されたものを設定する。(JOB版)
	 * @param taskName タスク名
	 * @param taskData タスクデータ
	 * @param taskInfo タスク情報
	 * @param taskObjectData タスクオブジェクト群
	 * @param userName ユーザー名
	 * @param machineGroupBase　機種グループベース
	 * @param cgManager　コマンドグループマネージャー
	 * @param typeOfTask タスクの種類
	 * @param jobName ジョブ名
	 */
	public SACTaskRunnable(String taskName,AccessManager taskData,
							   TaskInfo taskInfo,Vector<SACTaskObject> taskObjectData,
							   String userName,MachineGroupBase machineGroupBase,
							   CommandGroupManager cgManager,int typeOfTask,String jobName)
	{
		// Delegates all setup to the first constructor, which leaves typeOfTask at TYPE_TASK, and
		// then records the given kind.
		this(taskName,taskData,taskInfo,taskObjectData,userName,machineGroupBase,cgManager,jobName);
		this.typeOfTask = typeOfTask;
	}

	/**
	 * タスクの種類を設定する
	 * @param typeOfTask タスクの種類のフラグ（０：タスク、１：ＪＯＢから）
	 */
	public void setTypeOfTask(int typeOfTask)
	{
		// The value is read each time an error event or finish notice is sent, so a change takes
		// effect from the next such notice.
		this.typeOfTask = typeOfTask;
	}

	/**
	 * タスクの種類を返す
	 * @return タスクの種類
	 */
	public int getTypeOfTask()
	{
		return this.typeOfTask;
	}

	/**
	 * runではexecuteを呼び出すだけ
	 */
	@Override
	public void run()
	{
		// Runs the whole task on the calling thread. It returns when every address is done or the
		// run has been ended early.
		execute();
	}

	/**
	 * タスクの実行処理のメイン部分
	 */
	public void execute()
	{
		//デバッグログ：実行タスク開始
		MessageFormat mftStartTask = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.ExecuteStart"));
		Object[] debugObjectStartTask = { taskName };
		writeDebugLog(mftStartTask.format(debugObjectStartTask));

		//CreateCSVInformationを作成する
		try
		{
			// The CSV settings are needed by the backup steps of every address, so a failed read
			// ends the task before any device is contacted. dbErrorStopTask sends the viewer, job
			// and exec-thread notices.
			createCSVInformationData = createCreateCSVInformationData(taskName,taskData);
		}
		catch(SACException sace0)
		{
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,"Engine",sace0.toString());
			dbErrorStopTask(res.getString("ExecThread.Result.DBReadError"));
			return;
		}

		// Checked once before the loop and again at the top of each iteration, so a limit reached
		// by another task stops this one between devices. When it returns true, isOverTaskNGCount
		// has already sent every notice.
		if(isOverTaskNGCount())
		{
			return;
		}


		// A null or empty list skips the loop and falls through to the no-target handling at the
		// end of the method.
		if (ipAddressList != null && ipAddressList.size() > 0)
		{
			for (int n = 0; n < ipAddressList.size(); n++)
			{
				//NG件数の上限チェック
				if(isOverTaskNGCount())
				{
					return;
				}
				// Cleared because the previous address leaves its commands in the list.
				execCommands.clear();

				ipAddress = String.valueOf(ipAddressList.elementAt(n));

				// Loads the definitions and a fresh logMaker for address n. On failure
				// dbErrorStopTask has already run, and the whole task ends here, not just this
				// address.
				if (!executeSACDefines(ipAddress, n,null))
				{
					SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,"Engine",res.getString("ExecThread.Result.NoExecute"));

					//RTリスナーを呼び出してとまったことを表す
					if (flistener != null)
					{
						flistener.notifyFinish();
					}

					if (tlistener != null)
					{
						tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress, res.getString("ExecThread.Result.NoExecute") + res.getString("ExecThread.TaskName") + taskName + " " + res.getString("ExecThread.IpAddress") + ipAddress + System.getProperty("line.separator"), 2));
					}

					if(taskInfo != null)
					{
						// Only the first error keeps its ending message, because a status that is
						// already ERROR is not touched again.
						if(taskInfo.getStatus() != TaskInfo.ERROR)
						{
							taskInfo.setStatus(TaskInfo.ERROR);
							taskInfo.setEndingMessage(res.getString("ExecThread.Result.NoExecute"));
						}
					}
					fireSACTaskErrorEventToJob();
					return;
				}

				// The model name maps through machineGroupBase to a command-group name, and that
				// name maps to the group. An unknown name gives a null group, which leads to the
				// unsupported branch below.
				HashMap<String, CommandGroupBase> commandMap = cgManager.getCommandMap();
				String commandName = machineGroupBase.getCommandName(defineMachineName);

				CommandGroupBase cgBase = commandMap.get(commandName);

				//実行開始したことをGUIに伝える
				if (tlistener != null && !stopTask)
				{
					MessageFormat fmt = new MessageFormat(res.getString("ExecThread.StartTask"));
					Object[] obj = {new String(ipAddress)};
					tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress, fmt.format(obj) + System.getProperty("line.separator"), 1));
					logMaker.addTelnetLog(fmt.format(obj) + System.getProperty("line.separator"));
				}


				//AW_PLUSの対応LICENSEがセットされているかどうかをチェックする
				SACLoginInfoManager awPlusCheck = new SACLoginInfoManager();
				// Models that need the AW+ license fail this address when it is missing. A failure
				// result is logged, the status turns ERROR and the loop goes on to the next
				// device.
				awPlusCheck.setDefineMachineName(defineMachineName);
				if(awPlusCheck.isSupportdAwPlusDevice())
				{
					if(!awPlusCheck.isSupportedAwPlusLicense())
					{
						//ライセンス設定なしの場合はエラーメッセージを表示して終了する。
						SACRTResultLogObject resultLog  = new SACRTResultLogObject(ipAddress,1,4,n);
							// The result object carries the same arguments as the
							// unsupported-model branch. The address still gets its log written
							// through writeResultLog, so it counts toward the NG limit.
							if(tlistener != null)
							{
								tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,System.getProperty("line.separator")+res.getString("ExecThread.Error.NotSetLicense")+System.getProperty("line.separator"),2));
							}
							if(rlistener != null)
							{
								rlistener.notifyResultLog(resultLog);
							}

							//Error Log Update
							logMaker.setCommandResult(1,false);

							logMaker.addTelnetLog(System.getProperty("line.separator")+res.getString("ExecThread.Error.NotSetLicense")+System.getProperty("line.separator"));
							if(tlistener != null)
							{
								tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,res.getString("ExecThread.EndTask")+System.getProperty("line.separator"),1));
							}
							logMaker.addTelnetLog(res.getString("ExecThread.EndTask")+System.getProperty("line.separator"));
							logMaker.setMachineName(defineMachineName);
							
							if(!writeResultLog(logMaker))
							{
								return;
							}

							if(taskInfo != null)
							{
								if(taskInfo.getStatus() != TaskInfo.ERROR)
								{
									taskInfo.setStatus(TaskInfo.ERROR);
									taskInfo.setEndingMessage(msgres.getString("SACCommon.Unsupport.DeviceName"));
								}
							}

							fireSACTaskErrorEventToJob();

							// Goes on to the next address. A failed database write above instead
							// returns and ends the task.
							continue;

					}
				}

				// Steps run only with a known group and a real model name. "unknown" or an empty
				// name, in any letter case, falls through to the unsupported branch.
				if (cgBase !=null && !defineMachineName.equalsIgnoreCase("unknown") && !defineMachineName.equalsIgnoreCase(""))
				{
					//機種名がAR260Sの場合はHTTPエンジンで実行する
					if (defineMachineName.equalsIgnoreCase("AR260S"))
					{
						//AR260命令実行時に必要なオブジェクトの準備
						logMaker.setSACOperationLogFromCommandDefine(cgBase);


						//各命令の実行前にイベントリスナを追加しておく
						SACRTTelnetEventListener rtTelnetListener = new sacTaskRunnable_SACRTTelnetEventListener(this);
						// The engine takes the ping mode and the telnet port. The connection's
						// telnet timeout is reused as the HTTP timeout, and the ping settings for
						// reboot checks come from the reboot definition.
						SACHTTPEngine engine = new SACHTTPEngine(cgBase,opeDefine.getPingReply(),conDefine.getTelnetPort());

						engine.setCheckRebootPing(rebootDefine.getCheckRebootUsePing());
						engine.setPingRetryCount(rebootDefine.getPingRetryCount());
						engine.setPingTimeout(rebootDefine.getPingTimeout());
						engine.setHttpTimeout(conDefine.getTelnetTimeout());

						// The engine reports its events with index n, the same index given to the
						// ping and to the result objects of this address.
						engine.setExecuteNumber(n);

						// Each address gets new adapter objects constructed with this runnable. If
						// adding them fails, the failure is only reported through mreListener and
						// the steps still run.
						try
						{
							engine.addRTProgressListener(new sacTaskRunnable_SACRTProgressEventListener(this));
							engine.addRTResultListener(new sacTaskRunnable_SACRTResultEventListener(this));
							engine.addRTTelnetListener(new sacTaskRunnable_SACRTTelnetEventListener(this));
						}
						catch(Exception eee)
						{
							if(mreListener != null)
							{
								Object [] o = new Object[1];
								o[0] = String.valueOf(res.getString("ExecThread.Error.AddListener.Command"));
								SACMsgResEvent mreEvent = new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,res.getString("ExcecThread.ErrorKey"),o);
								mreListener.notifyMsgRes(mreEvent);
							}
						}

						//Pingの実行
						if((opeDefine.getPingReply() == 1 || opeDefine.getPingReply() == 3)&& !stopTask)
						{
							//デバッグログ:Ping開始
							MessageFormat mftExecutePing = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.StartPing"));
							Object[] debugObjectExecutePing = { taskName ,ipAddress};
							writeDebugLog(mftExecutePing.format(debugObjectExecutePing));

							// Runs only for ping modes 1 and 3 and only while no stop is pending.
							// On failure with stop-on-error set, the address log is written and
							// the loop skips to the next device; otherwise the remaining steps
							// still run. executePing appends its own message to logMaker.
							if(executePing(ipAddress,1,n))
							{
								logMaker.setCommandResult(2,true);

								//タスクインフォに成功状況を表す
								if(taskInfo != null)
								{
									if(taskInfo.getStatus() != TaskInfo.ERROR)
									{
										taskInfo.setStatus(TaskInfo.COMPLETED);
										taskInfo.setEndingMessage("");
									}
								}
							}
							else
							{

								//タスクインフォに失敗状況を表す
								logMaker.setCommandResult(2,false);
								if(taskInfo != null)
								{
									taskInfo.setStatus(TaskInfo.ERROR);
									fireSACTaskErrorEventToJob();
								}

								if(opeDefine.getExitOperationOccureError())
								{
									logMaker.setMachineName(defineMachineName);
									endTaskfunction();

									if(!writeResultLog(logMaker))
									{
										return;
									}

									if(taskInfo != null)
									{
										if(taskInfo.getStatus() != TaskInfo.ERROR)
										{
											taskInfo.setStatus(TaskInfo.ERROR);
										}
									}
									fireSACTaskErrorEventToJob();

									continue;
								}
							}
						}


						//途中停止命令（Stopボタン）のチェック
						if(stopTask)
						{
							// The only stop check before the steps on this path. stopTaskFunction
							// writes this address's log, and the whole task returns.
							stopTaskFunction();
							return ;
						}

						//各命令オペレーションの実行
						//①実行開始前ログの取得
						if(opeDefine.getBeforeLog() && !stopTask)
						{
							writeAR260StartDebugLog(msgres.getString("DebugLog.FunctionName.GetBeforeLog"),ipAddress);

							// The HTTP engine logs in with the HTTP user name and password of the
							// login definition, not the Telnet ones.
							if(engine.getBeforeLog(loginDefine.getHttpLoginUserName(),loginDefine.getHttpLoginPassword(),ipAddress))
							{
								//タスクインフォに成功状況を表す
								if(taskInfo != null)
								{
									if(taskInfo.getStatus() != TaskInfo.ERROR)
									{
										taskInfo.setStatus(TaskInfo.COMPLETED);
										taskInfo.setEndingMessage("");
									}
								}

								// The number is written into the debug line so that the exits of
								// each step can be told apart in the debug log.
								writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetBeforeLog"),ipAddress,1);
							}
							else
							{
								if(taskInfo != null)
								{
									taskInfo.setStatus(TaskInfo.ERROR);
									fireSACTaskErrorEventToJob();
								}

								if(opeDefine.getExitOperationOccureError())
								{
									logMaker.setMachineName(defineMachineName);
									endTaskfunction();

									if(!writeResultLog(logMaker))
									{
										return;
									}

									if(taskInfo != null)
									{
										if(taskInfo.getStatus() != TaskInfo.ERROR)
										{
											taskInfo.setStatus(TaskInfo.ERROR);
										}
									}
									fireSACTaskErrorEventToJob();

									writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetBeforeLog"),ipAddress,2);
									continue;
								}
								writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetBeforeLog"),ipAddress,3);
							}
						}

						//②バージョン一致確認
						if(opeDefine.getCheckVersion() && !stopTask)
						{
							writeAR260StartDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileVersion"),ipAddress);

							// When getTransferFirm() is 0 there is no firmware to compare, so no
							// request is sent. The step is logged as an error with the start and
							// end lines of a normal check, and it counts as a failure below.
							boolean isVersionCheck = true;

							//ファームを転送しない設定の場合はバージョンチェックを行わない
							if(fileDefine.getTransferFirm() == 0)
							{
								isVersionCheck = false;
							}

							if(isVersionCheck)
							{
								// The engine compares the device against getFirmVersion, and its
								// boolean alone decides success.
								isVersionCheck = engine.checkVersion(loginDefine.getHttpLoginUserName(),loginDefine.getHttpLoginPassword(),ipAddress,fileDefine.getFirmVersion());
							}
							else
							{
								//バージョンチェックを行わない設定をしている場合

								//コマンドの実行開始を表すメッセージを表示
								MessageFormat fmt = new MessageFormat(httpRes.getString("Message.Command.Start"));
								Object[] obj = {new String(httpRes.getString("Message.Command.CheckFileVersion"))};
								SACRTTelnetLogObject rtTelnetLog = new SACRTTelnetLogObject(ipAddress,System.getProperty("line.separator") + fmt.format(obj) + System.getProperty("line.separator"),2);
								if(rtTelnetListener != null)
								{
									rtTelnetListener.notifyTelnetLog(rtTelnetLog);
								}

								//1つずらす
								SACRTProgressEventListener rtProgressListener = new sacTaskRunnable_SACRTProgressEventListener(this);
								rtProgressListener.notifyProgress();

								// バージョンチェックを行わないのでチェックをしないとメッセージを生成する
								SACRTTelnetLogObject log = new SACRTTelnetLogObject(ipAddress, telnetRes.getString("Message.Error.NoNeedCreateCommand"),2);
								rtTelnetListener.notifyTelnetLog(log);

								fmt = new MessageFormat(httpRes.getString("Message.Command.End"));
								obj = new Object[] {
									new String(httpRes.getString("Message.Command.CheckFileVersion")), //コマンド名を表す文字列
									new String(httpRes.getString("Message.Command.Error"))       //"エラー"を表す文字列
								};

								rtTelnetLog = new SACRTTelnetLogObject(ipAddress,
									System.getProperty("line.separator")
									+ fmt.format(obj) + SACCommonInfo.getDateTime()  + System.getProperty("line.separator")
									+ System.getProperty("line.separator"),
									2);
								rtTelnetListener.notifyTelnetLog(rtTelnetLog);

								SACRTResultEventListener rtResultListener = new sacTaskRunnable_SACRTResultEventListener(this);
								// The result object carries -1 where the successful steps of the
								// HTTP client path pass 1.
								rtResultListener.notifyResultLog(new SACRTResultLogObject(ipAddress,4,-1,n));
							}


							if(isVersionCheck)
							{
								logMaker.setCommandResult(4,true);

								//タスクインフォに成功状況を表す
								if(taskInfo != null)
								{
									if(taskInfo.getStatus() != TaskInfo.ERROR)
									{
										taskInfo.setStatus(TaskInfo.COMPLETED);
										taskInfo.setEndingMessage("");
									}
								}

								writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileVersion"),ipAddress,1);
							}
							else
							{
								logMaker.setCommandResult(4,false);

								if(taskInfo != null)
								{
									taskInfo.setStatus(TaskInfo.ERROR);
									fireSACTaskErrorEventToJob();
								}

								//ERROR時に中止にする場合に対応
								if(opeDefine.getExitOperationOccureError())
								{
									logMaker.setMachineName(defineMachineName);
									endTaskfunction();
									if(!writeResultLog(logMaker))
									{
										writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileVersion"),ipAddress,2);
										return;
									}

									if(taskInfo != null)
									{
										if(taskInfo.getStatus() != TaskInfo.ERROR)
										{
											taskInfo.setStatus(TaskInfo.ERROR);
										}
									}
									fireSACTaskErrorEventToJob();

									writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileVersion"),ipAddress,3);
									continue;
								}
								writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileVersion"),ipAddress,4);
							}
						}

						//③backupConfigの取得
						if(opeDefine.getExecBackupConfig() && !stopTask)
						{
							//開始ログ送信のリクエスト
							writeAR260StartDebugLog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress);

							// The start notice goes out before any check. Every exit of this block
							// that does not return sends the matching end notice through
							// sendEndBackupConfigLog.
							engine.sendStartBackupConfigLog(ipAddress);
							boolean resultBackupConfig = true;

							//保存ディレクトリ名は入っているか
							if(createCSVInformationData.getSaveConfigDirPath().equals(""))
							{
								MessageFormat fmt = new MessageFormat(telnetRes.getString("Message.ConfigBackup.NoExistDirPath"));
								Object[] obj = {new String(defineMachineName)};

								SACRTTelnetLogObject rtTelnetLog = new SACRTTelnetLogObject(ipAddress,System.getProperty("line.separator") + fmt.format(obj) + System.getProperty("line.separator"),2);

								rtTelnetListener.notifyTelnetLog(rtTelnetLog);
								// The later checks all test resultBackupConfig, so after this
								// nothing is saved and the failure is handled once below.
								resultBackupConfig = false;

								writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,4);
							}

							// Reads the invisible-parameters file for the compare flag that is
							// passed to backupConfig.
							SACXMLAccess sacXMLAccess = new SACXMLAccess();
							sacXMLAccess.readXML();
							String fileName = "";
							String dirName = "";
							String ext = ".cfg";

							writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,1);

							if(resultBackupConfig)
							{
								// Rule 1 asks the device for its sysName. Rule 2 builds the name
								// from the address by replacing dots, so a.b.c.d becomes a_b_c_d.
								// Any other rule, or a sysName lookup that returns an empty
								// string, leaves the name empty and fails the step at the length
								// check below.
								switch(createCSVInformationData.getSaveConfFileNameRule())
								{
									case 1://当該機器のsysNameを利用
										fileName = engine.getSysName(ipAddress,loginDefine.getHttpLoginUserName(),loginDefine.getHttpLoginPassword());
										break;
									case 2://当該機器のip addressを利用
										fileName = ipAddress.replace(".","_");
										break;
									default://ありえない値
										fileName = "";
										break;
								}
							}

							writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,2);

							if(fileName.length() <= 0)
							{
								resultBackupConfig = false;
								writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,3);
							}

							//バックアップ先がDBの場合は処理中止
							if(resultBackupConfig && (createCSVInformationData.getSaveConfigTarget() == 2 || createCSVInformationData.getSaveConfigTarget() == 3))
							{
								// Save targets 2 and 3 are refused on this path with a message
								// that names the model. Only target 1 writes a file; any other
								// target that passes these checks records neither success nor
								// failure in this block.
								MessageFormat fmt = new MessageFormat(httpRes.getString("Message.ConfigBackup.InvalidSaveConfigToDB"));

								Object[] obj = {new String(defineMachineName)};
								SACRTTelnetLogObject rtTelnetLog = new SACRTTelnetLogObject(ipAddress,System.getProperty("line.separator") + fmt.format(obj) + System.getProperty("line.separator"),2);
								rtTelnetListener.notifyTelnetLog(rtTelnetLog);
								resultBackupConfig = false;

								writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,4);
							}

							// Set when a check above failed or when the save below fails; the
							// failure is handled once, after the save block.
							boolean backupFailed = !resultBackupConfig;

							//バックアップ先がファイルの場合に保存する
							if(resultBackupConfig && createCSVInformationData.getSaveConfigTarget() == 1)
							{
								writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,5);


								String saveDirName = "";
								if(resultBackupConfig)
								{
									// Rule 1 names the directory after the device's sysName and
									// rule 2 uses the address as it is, dots included. An unknown
									// rule leaves the name empty and fails the step, though the
									// path check below still runs.
									switch(createCSVInformationData.getSaveConfDirNameRule())
									{
										case 1://当該機器のsysName
											saveDirName = engine.getSysName(ipAddress,loginDefine.getHttpLoginUserName(),loginDefine.getHttpLoginPassword());
											break;
										case 2://当該機器のipaddress
											saveDirName = ipAddress;
											break;
										default://ありえない値
											saveDirName = "";
											resultBackupConfig = false;
											break;
									}
								}

								writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,6);

								//保存先が保存ディレクトリの配下にあるか確認する
								boolean isInsideSaveDir = isInsideDirectory(createCSVInformationData.getSaveConfigDirPath(),saveDirName)
										&& isInsideDirectory(createCSVInformationData.getSaveConfigDirPath(),saveDirName + System.getProperty("file.separator") + fileName + ext);
								// The directory and the final file path must both resolve under
								// the save directory after canonicalisation. A name whose ..
								// segments lead outside fails the step and also prevents the
								// directory from being created.
								if(!isInsideSaveDir)
								{
									resultBackupConfig = false;
								}

								//dirPathを作成する
								dirName = createCSVInformationData.getSaveConfigDirPath() + System.getProperty("file.separator") + saveDirName;

								//指定がある場合はフォルダ名に実行時間を付け加える。
								//ルールは(Year)(Month)(Date)-(Hour)(Minute)(Second)
								if(createCSVInformationData.getSaveConfDirNameAddTime() == 1)
								{
									// Appends a suffix of the form _YYYYMMDD-HHMMSS from the local
									// clock, so each run writes into a new directory unless two
									// runs fall in the same second.
									Calendar cal = Calendar.getInstance();
									dirName += String.format("_%1$tY%1$tm%1$td-%1$tH%1$tM%1$tS", cal);
								}

								writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,7);

								//ファイルの存在を確認して条件に応じたファイルを名前を変える。
								File file = new File(dirName + System.getProperty("file.separator") + fileName + ext);

								boolean skip = false;
								// Keeps this first candidate path even when rule 2 below picks a
								// numbered name. It is passed to backupConfig together with the
								// compare flag.
								String oldConfigPath = file.getAbsolutePath();
								if(resultBackupConfig)
								{
									// Rule 2 appends _1, _2 and so on until no file exists: with
									// name.cfg and name_1.cfg present, i reaches 2 and the name
									// becomes name_2. Rule 3 sets skip when the file exists. Any
									// other rule keeps the name unchanged.
									switch(createCSVInformationData.getSaveConfOverWriteRule())
									{
										case 2://自動的に連番を追加する
											if(file.isFile())//すでにファイルが存在する場合
											{
												int i = 0;
												String tmp = "";
												//連番を後ろにつけて作成する。
												while(file.isFile())
												{
													i++;
													tmp = fileName;
													tmp += "_" + Integer.toString(i);
													file = new File(dirName + System.getProperty("file.separator") + tmp + ext);
												}
												fileName = tmp;
											}
											break;
										case 3://処理をとばす
											if(file.isFile())
											{
												skip = true;
												SACRTTelnetLogObject rtTelnetLog = new SACRTTelnetLogObject(ipAddress,
														System.getProperty("line.separator") + telnetRes.getString("Message.ConfigBackup.NoSaveConfig") + System.getProperty("line.separator"),1);
												rtTelnetListener.notifyTelnetLog(rtTelnetLog);
											}
											break;
										default:
											break;
									}
								}

								writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,8);

								//ディレクトリを作成する。
								try
								{
									// The directory is created only when the path check passed. An
									// exception here is only written to the debug log and does not
									// fail the step.
									if(isInsideSaveDir)
									{
										file = new File(dirName);
										file.mkdirs();
									}
								}
								catch(Exception e)
								{
									writeAR260NowExecutingDebuglog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,9);
								}

								

								//実際にコンフィグのバックアップを取る
								boolean isBackup = resultBackupConfig;
								// isBackup starts from the directory name rule and the path check.
								// So when rule 3 skips an existing file, the step is still recorded
								// as success as long as both paths lie under the save directory.
								if(!skip && resultBackupConfig)
								{
									//比較フラグの取得（true：比較する、false：比較しない）
									SACInvisibleParameters invisibleParameter = sacXMLAccess.getSACInvisibleParameters();
									boolean isCompare = invisibleParameter.getUseCompareBackupConfig();
									
									// The engine gets the full target path, the first candidate
									// path, the task name, the compare flag and the shared record
									// list. Its boolean becomes the result of the step.
									isBackup = engine.backupConfig(loginDefine.getHttpLoginUserName(),loginDefine.getHttpLoginPassword(),ipAddress,
																	dirName + System.getProperty("file.separator") + fileName + ext,
																	oldConfigPath,taskName,isCompare,saveConfigDataList);
									resultBackupConfig = isBackup;
								}

								if(isBackup)
								{

									logMaker.setCommandResult(7,true);

									//タスクインフォに成功状況を表す
									if(taskInfo != null)
									{
										if(taskInfo.getStatus() != TaskInfo.ERROR)
										{
											taskInfo.setStatus(TaskInfo.COMPLETED);
											taskInfo.setEndingMessage("");
										}
									}
									writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,1);
								}
								else
								{
									backupFailed = true;
								}
							}
							// Every backup failure is handled here once, whether it came from a
							// check above or from the save.
							if(backupFailed)
							{
								logMaker.setCommandResult(7,false);

								if(taskInfo != null)
								{
									taskInfo.setStatus(TaskInfo.ERROR);
									fireSACTaskErrorEventToJob();
								}

								//ERROR時に中止にする場合に対応
								if(opeDefine.getExitOperationOccureError())
								{
									logMaker.setMachineName(defineMachineName);
									endTaskfunction();
									if(!writeResultLog(logMaker))
									{
										writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,2);
										return;
									}

									if(taskInfo != null)
									{
										if(taskInfo.getStatus() != TaskInfo.ERROR)
										{
											taskInfo.setStatus(TaskInfo.ERROR);
										}
									}
									fireSACTaskErrorEventToJob();

									//終了ログ送信のリクエスト
									engine.sendEndBackupConfigLog(ipAddress,resultBackupConfig);

									writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,3);
									continue;
								}
							}

							//終了ログ送信のリクエスト
							engine.sendEndBackupConfigLog(ipAddress,resultBackupConfig);

							writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.BackupConfig"),ipAddress,4);
						}

						//④ファイル転送
						if(opeDefine.getTransferFiles() && !stopTask)
						{

							writeAR260StartDebugLog(msgres.getString("DebugLog.FunctionName.TransferFiles"),ipAddress);
							boolean firmFlag = true;
							boolean configFlag = true;

							// Firmware and config files are read from SAC_HOME/server/ROOT. Each
							// flag stays true when its file is not selected, so only a selected
							// file that fails to send fails the step.
							engine.startTransferFile(ipAddress);

							if(isTransferFile(fileDefine.getTransferFirm()))
							{
								firmFlag = engine.transferFirmFile(loginDefine.getHttpLoginUserName(),loginDefine.getHttpLoginPassword(),ipAddress,
																System.getProperty("SAC_HOME")+System.getProperty("file.separator")+"server"+System.getProperty("file.separator")+"ROOT"+System.getProperty("file.separator")+fileDefine.getFirmFileName());
							}


							if(isTransferFile(fileDefine.getTransferConfig()))
							{
								configFlag = engine.transferConfigFile(loginDefine.getHttpLoginUserName(),loginDefine.getHttpLoginPassword(),ipAddress,
																   System.getProperty("SAC_HOME")+System.getProperty("file.separator")+"server"+System.getProperty("file.separator")+"ROOT"+System.getProperty("file.separator")+fileDefine.getConfigFileName());
							}

							// Selecting neither file is treated as a failure and gets its own
							// notice.
							if(!(isTransferFile(fileDefine.getTransferFirm()) || isTransferFile(fileDefine.getTransferConfig())))
							{
								firmFlag = false;
								configFlag = false;
								engine.notifyNoTransferFilesLog(ipAddress);
							}

							if(firmFlag && configFlag)
							{
								engine.endTransferFile(ipAddress,true);

								logMaker.setCommandResult(8,true);


								//タスクインフォに成功状況を表す
								if(taskInfo != null)
								{
									if(taskInfo.getStatus() != TaskInfo.ERROR)
									{
										taskInfo.setStatus(TaskInfo.COMPLETED);
										taskInfo.setEndingMessage("");
									}
								}

								writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.TransferFiles"),ipAddress,1);
							}
							else
							{
								engine.endTransferFile(ipAddress,false);

								logMaker.setCommandResult(8,false);


								if(taskInfo != null)
								{
									taskInfo.setStatus(TaskInfo.ERROR);
									fireSACTaskErrorEventToJob();
								}

								//ERROR時に中止にする場合に対応
								if(opeDefine.getExitOperationOccureError())
								{
									logMaker.setMachineName(defineMachineName);
									endTaskfunction();
									if(!writeResultLog(logMaker))
									{
										writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.TransferFiles"),ipAddress,2);
										return;
									}

									if(taskInfo != null)
									{
										if(taskInfo.getStatus() != TaskInfo.ERROR)
										{
											taskInfo.setStatus(TaskInfo.ERROR);
										}
									}
									fireSACTaskErrorEventToJob();

									writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.TransferFiles"),ipAddress,3);
									continue;
								}

								writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.TransferFiles"),ipAddress,4);
							}
						}

						//⑤リブート
						if(opeDefine.getRebootAfterDownload() && !stopTask)
						{
							writeAR260StartDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteReboot"),ipAddress);
							boolean isReboot;

							//リブートモードが使えるか確認する。
							isReboot = correctRebootMode(cgBase.getCGRebootInfo(),rebootDefine.getRebootMode());

							// The reboot mode in the reboot definition must be allowed by the
							// model's reboot info. If it is not, no request is sent and the step
							// fails with messages built like those of a skipped version check.
							if(!isReboot)
							{
								//コマンドの実行開始を表すメッセージを表示
								MessageFormat fmt = new MessageFormat(httpRes.getString("Message.Command.Start"));
								Object[] obj = {new String(httpRes.getString("Message.Command.Reboot"))};
								SACRTTelnetLogObject rtTelnetLog = new SACRTTelnetLogObject(ipAddress,System.getProperty("line.separator") + fmt.format(obj) + System.getProperty("line.separator"),1);
								if(rtTelnetListener != null)
								{
									rtTelnetListener.notifyTelnetLog(rtTelnetLog);
								}

								//1つずらす
								SACRTProgressEventListener rtProgressListener = new sacTaskRunnable_SACRTProgressEventListener(this);
								rtProgressListener.notifyProgress();

								//エラーログを出力する
								SACRTTelnetLogObject log = new SACRTTelnetLogObject(ipAddress,telnetRes.getString("Message.Error.NonSupportRebootMode"),2);
								rtTelnetListener.notifyTelnetLog(log);


								fmt = new MessageFormat(httpRes.getString("Message.Command.End"));
								obj = new Object[] {
									new String(httpRes.getString("Message.Command.Reboot")), //コマンド名を表す文字列
									new String(httpRes.getString("Message.Command.Error"))       //"エラー"を表す文字列
								};

								rtTelnetLog = new SACRTTelnetLogObject(ipAddress,
									System.getProperty("line.separator")
									+ fmt.format(obj) + SACCommonInfo.getDateTime()  + System.getProperty("line.separator")
									+ System.getProperty("line.separator"),
									2);
								rtTelnetListener.notifyTelnetLog(rtTelnetLog);

								SACRTResultEventListener rtResultListener = new sacTaskRunnable_SACRTResultEventListener(this);
								rtResultListener.notifyResultLog(new SACRTResultLogObject(ipAddress,11,-1,n));
							}
							else
							{
								isReboot = engine.reboot(loginDefine.getHttpLoginUserName(),loginDefine.getHttpLoginPassword(),ipAddress);
							}

							if(isReboot)
							{
								logMaker.setCommandResult(11,true);

								//タスクインフォに成功状況を表す
								if(taskInfo != null)
								{
									if(taskInfo.getStatus() != TaskInfo.ERROR)
									{
										taskInfo.setStatus(TaskInfo.COMPLETED);
										taskInfo.setEndingMessage("");
									}
								}
								writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteReboot"),ipAddress,1);
							}
							else
							{
								if(taskInfo != null)
								{
									if(taskInfo.getStatus() != TaskInfo.ERROR)
									{
										taskInfo.setStatus(TaskInfo.COMPLETED);
										taskInfo.setEndingMessage("");
									}
								}

								//リブートが成功かエラーかをセット
								logMaker.setCommandResult(11,false);

								if(taskInfo != null)
								{
									taskInfo.setStatus(TaskInfo.ERROR);
									fireSACTaskErrorEventToJob();
								}

								//ERROR時に中止にする場合に対応
								if(opeDefine.getExitOperationOccureError())
								{
									logMaker.setMachineName(defineMachineName);
									endTaskfunction();

									if(!writeResultLog(logMaker))
									{
										writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteReboot"),ipAddress,2);
										return;
									}

									if(taskInfo != null)
									{
										if(taskInfo.getStatus() != TaskInfo.ERROR)
										{
											taskInfo.setStatus(TaskInfo.ERROR);
										}
									}
									fireSACTaskErrorEventToJob();

									writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteReboot"),ipAddress,3);

									continue;
								}
								writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteReboot"),ipAddress,4);
							}
						}

						//⑥実行終了後ログ取得オペレーション
						if(opeDefine.getAfterLog() && !stopTask)
						{
							writeAR260StartDebugLog(msgres.getString("DebugLog.FunctionName.GetAfterLog"),ipAddress);

							if(engine.getAfterLog(loginDefine.getHttpLoginUserName(),loginDefine.getHttpLoginPassword(),ipAddress))
							{
								logMaker.setCommandResult(12,true);

								//タスクインフォに成功状況を表す
								if(taskInfo != null)
								{
									if(taskInfo.getStatus() != TaskInfo.ERROR)
									{
										taskInfo.setStatus(TaskInfo.COMPLETED);
										taskInfo.setEndingMessage("");
									}
								}
								writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetAfterLog"),ipAddress,1);
							}
							else
							{
								logMaker.setCommandResult(12,false);

								if(taskInfo != null)
								{
									taskInfo.setStatus(TaskInfo.ERROR);
									fireSACTaskErrorEventToJob();
								}
								//ERROR時に中止にする場合に対応
								if(opeDefine.getExitOperationOccureError())
								{
									logMaker.setMachineName(defineMachineName);
									endTaskfunction();

									if(!writeResultLog(logMaker))
									{
										writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetAfterLog"),ipAddress,2);
										return;
									}

									if(taskInfo != null)
									{
										if(taskInfo.getStatus() != TaskInfo.ERROR)
										{
											taskInfo.setStatus(TaskInfo.ERROR);
										}
									}
									fireSACTaskErrorEventToJob();

									writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetAfterLog"),ipAddress,3);
									continue;
								}
								writeAR260EndDebugLog(msgres.getString("DebugLog.FunctionName.GetAfterLog"),ipAddress,4);
							}
						}

						// Normal end of an AR260S address: the end line goes to the viewer and the
						// log, then the log is written.
						if (tlistener != null)
						{
							tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress, res.getString("ExecThread.EndTask") + System.getProperty("line.separator"), 1));
						}
						logMaker.addTelnetLog(res.getString("ExecThread.EndTask") + System.getProperty("line.separator"));


						// A failed database write ends the whole task. The NG count is raised only
						// after a successful write here, while writeResultLog raises it before
						// writing.
						if(!logMaker.writeLog())
						{
							dbErrorStopTask(res.getString("ExecThread.Result.DBWriteError"));
							return;
						}

						setNGCount(logMaker);
						writeNgLogToText(logMaker);

					}



					//AR260ではなかった場合
					else
					{
						//HTTPクライアント以外で転送する機種はTelnetのコマンド実行方式で実行する。
						if(!cgBase.getCGOperationInfo().getTransferFilesInfo().getTransferProtocolName().equals("HTTP_CLIENT"))
						{
							// Models whose transfer protocol is not HTTP_CLIENT are driven over
							// Telnet. The test reads the group's transfer info even when no
							// transfer step is selected.
							logMaker.setSACOperationLogFromCommandDefine(cgBase);

							// User names and passwords for the session are resolved by
							// SACLoginInfoManager for the model rather than taken from the
							// definition directly.
							SACLoginInfoManager loginInfoManager = new SACLoginInfoManager();
							loginInfoManager.setLoginUserName(loginDefine.getLoginUserName());
							loginInfoManager.setLoginUserPassword(loginDefine.getLoginUserPassword());
							loginInfoManager.setDefineMachineName(defineMachineName);

							//Telnetのセッションを開く
							if (thread != null)
							{
								// A session left from an earlier address is released first. An
								// exception while removing its thread event listener is ignored so
								// that the clean-up still runs.
								thread.removeListener();
								thread.removeSACMsgResListener();
								try
								{
									thread.removeThreadEventListener();
								}
								catch(Exception e){ }
								thread.cleanup();
								thread = null;
							}

							// The session thread is started before its message listener is
							// attached. The two ":" arguments and the group's prompt string are
							// passed as they are.
							thread = new SACTelnetThread(ipAddress, loginInfoManager.getTelnetLoginName(), loginInfoManager.getTelnetLoginPassword(), ":", ":",cgBase.getPromptString()  ,conDefine.getTelnetTimeout(), conDefine.getTelnetPort(), loginInfoManager.getDefineMachineName(), loginInfoManager);
							thread.start();


							//リスナーをつける

							thread.removeSACMsgResListener();
							try
							{
								thread.addSACMsgResListener(new sacTaskRunnable_SACMsgResListener(this));
							}
							catch(Exception e)
							{
								Object [] o = new Object[1];
								o[0] = String.valueOf(res.getString("ExecThread.Error.AddListener.Error"));
								SACMsgResEvent mre = new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,res.getString("ExcecThread.ErrorKey"),o);

								// Unlike the other listener failures, this one calls mreListener
								// without a null check, so mreListener has to be registered if
								// adding the listener can fail.
								mreListener.notifyMsgRes(mre);
							}

							//デバッグログ：実行クラスを生成

							MessageFormat mftCreateClass = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.CreateSacExecuteClass"));
							Object[] debugObjectCreateClass = { taskName ,ipAddress};
							writeDebugLog(mftCreateClass.format(debugObjectCreateClass));

							// Builds the ordered command list for this address. As a side effect
							// it also sets stopTaskOccuredError from the operation definition.
							execCommands = createExecuteClass(opeDefine,fileDefine,logDefine,serverDefine,conDefine,loginDefine,rebootDefine,defineMachineName,cgBase);


							SACTelnetCommandBase telnetCommand = null;
							logMaker.setMachineName(defineMachineName);

							//Pingの実行

							if(opeDefine.getPingReply() == 1 || opeDefine.getPingReply() == 3)
							{
								//デバッグログ:Ping開始
								MessageFormat mftExecutePing = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.StartPing"));
								Object[] debugObjectExecutePing = { taskName ,ipAddress};
								writeDebugLog(mftExecutePing.format(debugObjectExecutePing));

								// Unlike the HTTP paths, this ping does not check for a pending
								// stop first; the stop is checked right after it.
								if(executePing(ipAddress,1,n))
								{
									logMaker.setCommandResult(2,true);

									//タスクインフォに成功状況を表す
									if(taskInfo != null)
									{
										if(taskInfo.getStatus() != TaskInfo.ERROR)
										{
											taskInfo.setStatus(TaskInfo.COMPLETED);
											taskInfo.setEndingMessage("");
										}
									}
								}
								else
								{

									//タスクインフォに失敗状況を表す
									logMaker.setCommandResult(2,false);
									if(taskInfo != null)
									{
										taskInfo.setStatus(TaskInfo.ERROR);
										fireSACTaskErrorEventToJob();
									}

									if(opeDefine.getExitOperationOccureError())
									{
										logMaker.setMachineName(defineMachineName);
										// The session is closed here because the loop continues
										// with the next address after the log is written.
										closeTelnetThread();

										if(!writeResultLog(logMaker))
										{
											return;
										}

										if(taskInfo != null)
										{
											if(taskInfo.getStatus() != TaskInfo.ERROR)
											{
												taskInfo.setStatus(TaskInfo.ERROR);
											}
										}
										fireSACTaskErrorEventToJob();

										continue;
									}
								}
							}

							//途中停止命令のチェック
							if(stopTask)
							{
								closeTelnetThread();
								stopTaskFunction();
								return ;
							}

							// Set when the command loop ends early on an error; it suppresses the
							// log comparison below.
							boolean executeStopTask = false;

							for(int n2=0;n2<execCommands.size();n2++)
							{
								executeStopTask = false;
								telnetCommand = execCommands.elementAt(n2);

								// Every command of this address reports with index n, like the
								// ping.
								telnetCommand.setExecuteNumber(n);
								//セキュアディレイに対応している機器の場合のみ設定する
								if(!loginInfoManager.isNotSupportSecureDelayFunction())
								{
									// Secure delay is copied only for models that support it and
									// only when the connection enables it. stopTask later turns it
									// off on every command in the list.
									if(conDefine.getSecuredelay())
									{
										telnetCommand.setUseSecure(conDefine.getSecuredelay());
										telnetCommand.setSecureCommandString(conDefine.getSecuredelayValue());
										telnetCommand.setSecureInterval(conDefine.getSecuredelayInterval());
									}
								}

								telnetCommand.setLoginInfoManager(loginInfoManager);


								try
								{
									telnetCommand.addRTProgressListener(new sacTaskRunnable_SACRTProgressEventListener(this));
									telnetCommand.addRTResultListener(new sacTaskRunnable_SACRTResultEventListener(this));
									telnetCommand.addRTTelnetListener(new sacTaskRunnable_SACRTTelnetEventListener(this));

								}
								catch(Exception eee)
								{
									if(mreListener != null)
									{
										Object [] o = new Object[1];
										o[0] = String.valueOf(res.getString("ExecThread.Error.AddListener.Command"));
										SACMsgResEvent mreEvent = new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,res.getString("ExcecThread.ErrorKey"),o);
										mreListener.notifyMsgRes(mreEvent);
									}
								}

								//コマンドリストの作成
								if(!telnetCommand.createCommandList(ipAddress))
								{

									// A command that cannot build its command list is skipped, or
									// ends the list when stop-on-error is set. In both cases its
									// execute is not called.
									if(opeDefine.getExitOperationOccureError())
									{
										executeStopTask = true;
										break;
									}

									else
									{
										continue;
									}
								}

								//telnetコマンドの実行
								if(!telnetCommand.execute(thread))
								{

									//ここで終了リスナの削除を行う。
									telnetCommand.removeThreadRTProgressListener();
									telnetCommand.removeThreadRTResultListener();
									telnetCommand.removeThreadRTTelnetListener();

									//エラー時の中断を許可している場合は中断する
									if(opeDefine.getExitOperationOccureError())
									{
										// On an execute failure the listeners were removed just
										// above, so breaking out here leaves none attached.
										// Without stop-on-error the list goes on with the next
										// command.
										executeStopTask = true;
										break;
									}
								}

								//9424T/SP対応
								if(telnetCommand instanceof SACGetFirmVersion)
								{
									// For 9424T/SP the version read by the first command in the
									// list is handed to the flash-delete and transfer commands,
									// which run later in the same list.
									String currentFirmVersion = ((SACGetFirmVersion)telnetCommand).getFirmwareVersion();

									if(defineMachineName != null && defineMachineName.equals("9424T/SP"))
									{
										if(sacDeleteFileOnFlash != null)
										{

											sacDeleteFileOnFlash.setCurrentFirmwareVersion(currentFirmVersion);
										}
										if(transferFiles != null)
										{
											transferFiles.setCurrentFirmwareVersion(currentFirmVersion);
										}
									}
								}
								
								//バックアップ命令の場合
								if(telnetCommand.getCommandNumber() == SACTelnetCommandBase.COMMAND_BACKUP_CONFIG)
								{
									// Backup and transfer commands hand their collected data to
									// logMaker for the database log.
									logMaker.setBackupConfig(telnetCommand.getBackupConfig());
								}

								//トランスファーの場合
								if(telnetCommand.getCommandNumber() == SACTelnetCommandBase.COMMAND_EXEC_TRANSFER)
								{
									logMaker.setTransferConfig(telnetCommand.getTransferConfig());
								}

								//ここで終了リスナの削除を行う。
								telnetCommand.removeThreadRTProgressListener();
								telnetCommand.removeThreadRTResultListener();
								telnetCommand.removeThreadRTTelnetListener();

								//途中停止命令のチェック
								if(stopTask)
								{
									// A stop request is honoured between commands. The session is
									// closed, this address's log is written and the whole task
									// returns; the status becomes COMPLETED only if every command
									// so far succeeded.
									executeStopTask = true;
									thread.disconnect();
									thread.stopTelnetThread();

									thread.removeListener();
									thread.removeSACMsgResListener();
									thread.cleanup();
									thread = null;

									if (tlistener != null)
									{
										tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress, res.getString("ExecThread.EndTask") + System.getProperty("line.separator"), 1));
									}
									logMaker.addTelnetLog(res.getString("ExecThread.EndTask") + System.getProperty("line.separator"));
									logMaker.setMachineName(defineMachineName);

									if(!writeResultLog(logMaker))
									{
										return;
									}

									if(flistener != null)
									{
										flistener.notifyFinish();
									}

									//タスクインフォに表す
									if(taskInfo != null)
									{
										if(taskInfo.getStatus() != TaskInfo.ERROR)
										{
											if(logMaker.getAllCommandSuccess())
											{
												taskInfo.setStatus(TaskInfo.COMPLETED);
												taskInfo.setEndingMessage("");
											}
											else
											{
												taskInfo.setStatus(TaskInfo.ERROR);
											}
										}
									}

									if(!logMaker.getAllCommandSuccess())
									{
										fireSACTaskErrorEventToJob();
									}

									return ;
								}

							}

							//比較フラグがtrueの場合、比較処理を行う。
							if( !executeStopTask)
							{

								// The comparison needs the before-log and after-log commands from
								// this list; one that is not in the list is not set on the
								// comparer. Its boolean becomes the result stored for this step.
								if(opeDefine.getCompareLog())
								{
									//デバッグログ：ログ比較開始

									MessageFormat mftCompareLog = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.StartCompareLog"));
									Object[] debugObjectCompareLog = { taskName ,ipAddress};
									writeDebugLog(mftCompareLog.format(debugObjectCompareLog));


									SACCompareTelnetLog sacCompareTelnetLog = new SACCompareTelnetLog(ipAddress,n);

									try
									{
										sacCompareTelnetLog.addRTProgressListener(new sacTaskRunnable_SACRTProgressEventListener(this));
										sacCompareTelnetLog.addRTResultListener(new sacTaskRunnable_SACRTResultEventListener(this));
										sacCompareTelnetLog.addRTTelnetListener(new sacTaskRunnable_SACRTTelnetEventListener(this));
									}
									catch(Exception eee)
									{

									}
									for(int n3=0;n3<execCommands.size();n3++)
									{
										SACTelnetCommandBase oneCommand = execCommands.elementAt(n3);
										if(oneCommand.getCommandNumber() == SACTelnetCommandBase.COMMAND_GET_BEFORE_LOG)
										{
											sacCompareTelnetLog.setBeforeLogClass((SACGetBeforeLog)oneCommand);
										}
										if(oneCommand.getCommandNumber() == SACTelnetCommandBase.COMMAND_GET_AFTER_LOG)
										{
											sacCompareTelnetLog.setAfterLogClass((SACGetAfterLog)oneCommand);
										}
									}


									logMaker.setCommandResult(13,sacCompareTelnetLog.compareLog());

								}

							}

							//最後のコマンド発行が終わった後にtelnetスレッドを切断する
							thread.disconnect();
							// The session is closed after every address, so each device gets its
							// own login.
							thread.stopTelnetThread();
							thread.removeListener();
							thread.removeSACMsgResListener();
							thread.cleanup();
							thread = null;

							if (tlistener != null)
							{
								tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress, res.getString("ExecThread.EndTask") + System.getProperty("line.separator"), 1));

							}
							logMaker.addTelnetLog(res.getString("ExecThread.EndTask") + System.getProperty("line.separator"));
							logMaker.setMachineName(defineMachineName);


							// writeResultLog raises the NG count, writes the text NG line and
							// stores the log. A database failure ends the whole task.
							if(!writeResultLog(logMaker))
							{
								return;
							}

							//タスクインフォ
							if(taskInfo != null)
							{
								if(taskInfo.getStatus() != TaskInfo.ERROR)
								{
									if(logMaker.getAllCommandSuccess())
									{
										taskInfo.setStatus(TaskInfo.COMPLETED);
										taskInfo.setEndingMessage("");
									}
									else
									{
										taskInfo.setStatus(TaskInfo.ERROR);
									}
								}
							}


							if(!logMaker.getAllCommandSuccess())
							{
								fireSACTaskErrorEventToJob();
							}
							// Skips the HTTP client code below, which runs only for HTTP_CLIENT
							// models.
							continue;
						}

						//HTTPクライアントで通信する機種
						SACRTProgressEventListener rtProgressListener = new sacTaskRunnable_SACRTProgressEventListener(this);
						SACRTResultEventListener rtResultListener = new sacTaskRunnable_SACRTResultEventListener(this);
						SACRTTelnetEventListener rtTelnetListener = new sacTaskRunnable_SACRTTelnetEventListener(this);

						logMaker.setSACOperationLogFromCommandDefine(cgBase);
						logMaker.setMachineName(defineMachineName);

						TaskOperation httpBean = null;
						// AT-TQ2450 has its own operation class; every other HTTP_CLIENT model
						// uses the generic one. Both receive the address, the group and the
						// connection and login definitions.
						if(defineMachineName.equalsIgnoreCase("AT-TQ2450"))
						{
							httpBean = new Attq2450TaskOperation(ipAddress,cgBase,conDefine,loginDefine);
						}
						else
						{
							httpBean = new HttpClientTaskOperation(ipAddress,cgBase,conDefine,loginDefine);
						}

						//Pingの実行
						if((opeDefine.getPingReply() == 1 || opeDefine.getPingReply() == 3)&& !stopTask)
						{
							//デバッグログ:Ping開始
							MessageFormat mftExecutePing = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.StartPing"));
							Object[] debugObjectExecutePing = { taskName ,ipAddress};
							writeDebugLog(mftExecutePing.format(debugObjectExecutePing));

							if(executePing(ipAddress,1,n))
							{
								logMaker.setCommandResult(2,true);
								//タスクインフォに成功状況を表す
								if(taskInfo != null)
								{
									if(taskInfo.getStatus() != TaskInfo.ERROR)
									{
										taskInfo.setStatus(TaskInfo.COMPLETED);
										taskInfo.setEndingMessage("");
									}
								}
							}
							else
							{
								//タスクインフォに失敗状況を表す
								logMaker.setCommandResult(2,false);
								// abortTask has already set ERROR. When it returns true, the
								// address log is written and the loop moves to the next device.
								if(abortTask())
								{
									if(!writeResultLog(logMaker))
									{
										return;
									}
									continue;
								}
							}
						}

						//実行開始前ログ取得
						if(opeDefine.getBeforeLog() && !stopTask)
						{
							sendStartTelnetLog(rtTelnetListener,ipAddress,httpRes.getString("Message.Command.GetBeforeLog"));
							// This local res is a CommunicationResult and hides the static message
							// bundle until the block ends.
							CommunicationResult res = httpBean.getBeforeAfterLog();
							boolean telnetResult = true;
							SACRTTelnetLogObject log;
							SACRTResultLogObject resultLog;
							if(res.getResult() == CommunicationResult.JUDGMENT.SUCCESS)
							{
								log = new SACRTTelnetLogObject(ipAddress,res.getMessage(),1);
								resultLog = new SACRTResultLogObject(ipAddress,3,1,n);
								telnetResult = true;
							}
							else
							{
								log = new SACRTTelnetLogObject(ipAddress,res.getMessage(),2);
								resultLog = new SACRTResultLogObject(ipAddress,3,-1,n);
								telnetResult = false;
							}
							rtProgressListener.notifyProgress();
							rtTelnetListener.notifyTelnetLog(log);
							rtResultListener.notifyResultLog(resultLog);
							sendEndTelnetLog(rtTelnetListener,ipAddress,telnetResult,httpRes.getString("Message.Command.GetBeforeLog"));
							if(!telnetResult && abortTask())
							{
								if(!writeResultLog(logMaker))
								{
									return;
								}
								continue;
							}
						}

						//バージョンチェック
						if(opeDefine.getCheckVersion() && !stopTask)
						{
							sendStartTelnetLog(rtTelnetListener,ipAddress,httpRes.getString("Message.Command.CheckFileVersion"));
							String typeVersion = fileDefine.getFirmVersion();
							boolean telnetResult = true;
							SACRTTelnetLogObject log;
							SACRTResultLogObject resultLog;
							// An empty expected version fails the step without a request to the
							// device.
							if(typeVersion.equals(""))
							{
								log = new SACRTTelnetLogObject(ipAddress,telnetRes.getString("Message.Error.NoNeedCreateCommand"),1);
								resultLog = new SACRTResultLogObject(ipAddress,4,-1,n);
								telnetResult = false;
							}
							else
							{
								CommunicationResult res = httpBean.getFirmwareVersion();
								if(res.getResult() == CommunicationResult.JUDGMENT.SUCCESS)
								{
									String resVersion = res.getMessage();
									// A device version equal to the expected one is logged with a
									// match message and counted as a failure, and a different
									// version counts as success. A failed read shows the reply
									// text, or a fixed message when the reply text is empty.
									if(resVersion.equals(typeVersion))
									{
										MessageFormat fmt = new MessageFormat(httpRes.getString("Message.CheckFileVersion.MatchFirmVersion"));
										Object[] obj = {new String(typeVersion)};
										log = new SACRTTelnetLogObject(ipAddress,fmt.format(obj) + SACCommonInfo.LINE_SEPARATOR,2);
										resultLog = new SACRTResultLogObject(ipAddress,4,-1,n);
										telnetResult = false;
									}
									else
									{
										MessageFormat fmt = new MessageFormat(telnetRes.getString("Message.CheckFileVersion.UnmatchFirmVersion"));
										Object[] obj = {new String(resVersion),new String(typeVersion)};
										log = new SACRTTelnetLogObject(ipAddress,fmt.format(obj) + SACCommonInfo.LINE_SEPARATOR,1);
										resultLog = new SACRTResultLogObject(ipAddress,4,1,n);
										telnetResult = true;
									}
								}
								else
								{
									if(res.getMessage().equals(""))
									{
										log = new SACRTTelnetLogObject(ipAddress,httpRes.getString("Message.CheckFileVersion.Failed.GetFirmVersion"),2);
									}
									else
									{
										log = new SACRTTelnetLogObject(ipAddress,res.getMessage(),2);
									}
									resultLog = new SACRTResultLogObject(ipAddress,4,-1,n);
									telnetResult = false;
								}
							}
							rtProgressListener.notifyProgress();
							rtTelnetListener.notifyTelnetLog(log);
							rtResultListener.notifyResultLog(resultLog);
							sendEndTelnetLog(rtTelnetListener,ipAddress,telnetResult,httpRes.getString("Message.Command.CheckFileVersion"));
							if(!telnetResult && abortTask())
							{
								if(!writeResultLog(logMaker))
								{
									return;
								}
								continue;
							}
						}

						//コンフィグバックアップ
						if(opeDefine.getExecBackupConfig() && !stopTask)
						{
							sendStartTelnetLog(rtTelnetListener,ipAddress,httpRes.getString("Message.Command.Backupconfig"));
							CommunicationResult res = httpBean.getConfig();
							boolean telnetResult = true;
							if(res.getResult() == CommunicationResult.JUDGMENT.SUCCESS)
							{
								String message = res.getMessage().replaceAll("\n",System.getProperty("line.separator"));
								SACRTTelnetLogObject log = new SACRTTelnetLogObject(ipAddress,message,1);
								rtProgressListener.notifyProgress();
								rtTelnetListener.notifyTelnetLog(log);

								// The raw reply is saved, while the copy shown in the log has its
								// newlines converted to the platform separator.
								String config = res.getMessage();
								// By default both the file and the directory are named after the
								// address as it is. File rule 1 takes the file name from the
								// command group, and directory rule 1 takes the directory from the
								// device's sysName.
								String fileName = ipAddress;
								String dirName = ipAddress;
								if(createCSVInformationData.getSaveConfFileNameRule() == 1)
								{
									fileName = cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getConfigFileName();
								}
								if(createCSVInformationData.getSaveConfDirNameRule() == 1)
								{
									CommunicationResult sysName = httpBean.getSysName();
									dirName = sysName.getMessage();
								}

								httpBean.setRTLogListener(rtTelnetListener);
								// Both paths must stay under the save directory, as on the AR260S
								// path; otherwise nothing is saved and the step fails.
								if(!isInsideDirectory(createCSVInformationData.getSaveConfigDirPath(),dirName)
									|| !isInsideDirectory(createCSVInformationData.getSaveConfigDirPath(),dirName + System.getProperty("file.separator") + fileName))
								{
									telnetResult = false;
								}
								else
								{
									//比較フラグの取得（true：比較する、false：比較しない）
									SACXMLAccess sacXMLAccess = new SACXMLAccess();
									sacXMLAccess.readXML();
									SACInvisibleParameters invisibleParameter = sacXMLAccess.getSACInvisibleParameters();
									boolean isCompare = invisibleParameter.getUseCompareBackupConfig();
									BackupResult backupRes = httpBean.saveConfig(config,fileName,dirName,
																				 cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getExtension(),
																				 ipAddress,createCSVInformationData,isCompare);
									if(backupRes.getResult() == BackupResult.JUDGMENT.SUCCESS)
									{
										telnetResult = true;
										SaveConfigData createCSVData;
										// Target 1 records a file path; any other target records
										// the name as a DB file name. The record is used by the
										// CSV step after all addresses.
										if(createCSVInformationData.getSaveConfigTarget() == 1)
										{
											createCSVData = new SaveConfigData(backupRes.getFileName(), 1, ipAddress);
											createCSVData.setSaveConfigFilePath(backupRes.getFilePath());
										}
										else
										{
											createCSVData = new SaveConfigData(backupRes.getFileName(), 2, ipAddress);
											createCSVData.setSaveConfigDBFileName(backupRes.getFileName());
										}
										saveConfigDataList.add(createCSVData);
									}
									else
									{
										telnetResult = false;
									}
								}
							}
							else
							{
								telnetResult = false;
							}
							SACRTResultLogObject resultLog;
							if(telnetResult)
							{
								resultLog = new SACRTResultLogObject(ipAddress,7,1,n);
							}
							else
							{
								String message = "";
								// Here res is still the reply of getConfig. A fixed message is
								// used only when that reply text is empty.
								if(res.getMessage().equals(""))
								{
									message = httpRes.getString("Message.Error.SaveConfig");
								}
								else
								{
									message = res.getMessage();
								}
								SACRTTelnetLogObject log = new SACRTTelnetLogObject(ipAddress,message,2);

								resultLog = new SACRTResultLogObject(ipAddress,7,-1,n);
								rtProgressListener.notifyProgress();
								rtTelnetListener.notifyTelnetLog(log);
							}
							rtResultListener.notifyResultLog(resultLog);
							sendEndTelnetLog(rtTelnetListener,ipAddress,telnetResult,httpRes.getString("Message.Command.Backupconfig"));
							if(!telnetResult && abortTask())
							{
								if(!writeResultLog(logMaker))
								{
									return;
								}
								continue;
							}
						}

						//ファイル転送
						if(opeDefine.getTransferFiles() && !stopTask)
						{
							sendStartTelnetLog(rtTelnetListener,ipAddress,httpRes.getString("Message.Command.ExecTransfer"));
							boolean telnetResult = true;
							SACRTResultLogObject resultLog;

							// correctTransferFileMode clears on fileDefine every file kind the
							// model does not accept and fails when nothing is left. The object
							// passed in is changed, so later reads of fileDefine see the cleared
							// flags.
							if(!correctTransferFileMode(cgBase.getCGFileInfo(),fileDefine))
							{
								SACRTTelnetLogObject log = new SACRTTelnetLogObject(ipAddress,telnetRes.getString("Message.Failed.CreateCommandList"),2);
								resultLog = new SACRTResultLogObject(ipAddress,8,-1,n);
								telnetResult = false;
								rtTelnetListener.notifyTelnetLog(log);
							}
							else
							{
								//ファームウェア転送
								if(isTransferFile(fileDefine.getTransferFirm()))
								{
									// Firmware is sent first, and the config file only when the
									// firmware upload did not fail. Both paths are resolved
									// against the transfer server's TFTP root by
									// getAbsoluteFilePath.
									String filePath = fileDefine.getFirmFileName();
									MessageFormat fmt = new MessageFormat(httpRes.getString("Message.TransferFiles.Start"));
									File file = new File(filePath);
									Object[] obj = {new String(file.getName())};
									rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,fmt.format(obj) + SACCommonInfo.LINE_SEPARATOR,1));
									CommunicationResult res = httpBean.uploadFirmwareFile(getAbsoluteFilePath(filePath));
									SACRTTelnetLogObject log;
									if(res.getResult() == CommunicationResult.JUDGMENT.SUCCESS)
									{
										log = new SACRTTelnetLogObject(ipAddress,"",1);
									}
									else
									{
										log = new SACRTTelnetLogObject(ipAddress,res.getMessage(),2);
										resultLog = new SACRTResultLogObject(ipAddress,8,-1,n);
										telnetResult = false;
									}
									rtTelnetListener.notifyTelnetLog(log);
								}

								//コンフィグ転送
								if(isTransferFile(fileDefine.getTransferConfig()) && telnetResult)
								{
									String filePath = fileDefine.getConfigFileName();
									MessageFormat fmt = new MessageFormat(httpRes.getString("Message.TransferFiles.Start"));
									File file = new File(filePath);
									Object[] obj = {new String(file.getName())};
									rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,fmt.format(obj) + SACCommonInfo.LINE_SEPARATOR,1));
									CommunicationResult res = httpBean.uploadConfigFile(getAbsoluteFilePath(filePath));
									SACRTTelnetLogObject log;
									if(res.getResult() == CommunicationResult.JUDGMENT.SUCCESS)
									{
										log = new SACRTTelnetLogObject(ipAddress,"",1);
									}
									else
									{
										log = new SACRTTelnetLogObject(ipAddress,res.getMessage(),2);
										telnetResult = false;
									}
									rtTelnetListener.notifyTelnetLog(log);
								}

								if(telnetResult)
								{
									resultLog = new SACRTResultLogObject(ipAddress,8,1,n);
								}
								else
								{
									resultLog = new SACRTResultLogObject(ipAddress,8,-1,n);
								}
							}
							rtProgressListener.notifyProgress();
							rtResultListener.notifyResultLog(resultLog);
							sendEndTelnetLog(rtTelnetListener,ipAddress,telnetResult,httpRes.getString("Message.Command.ExecTransfer"));
							if(!telnetResult && abortTask())
							{
								if(!writeResultLog(logMaker))
								{
									return;
								}
								continue;
							}
						}

						//リブート
						if(opeDefine.getRebootAfterDownload() && !stopTask)
						{
							sendStartTelnetLog(rtTelnetListener,ipAddress,httpRes.getString("Message.Command.Reboot"));
							boolean telnetResult = true;
							SACRTTelnetLogObject log;
							SACRTResultLogObject resultLog;
							// A mode the model does not allow fails the step without a request.
							if(!correctRebootMode(cgBase.getCGRebootInfo(),rebootDefine.getRebootMode()))
							{
								log = new SACRTTelnetLogObject(ipAddress,telnetRes.getString("Message.Error.NonSupportRebootMode"),2);
								resultLog = new SACRTResultLogObject(ipAddress,11,-1,n);
								telnetResult = false;
							}
							else
							{
								CommunicationResult res = httpBean.reboot();
								if(res.getResult() == CommunicationResult.JUDGMENT.SUCCESS)
								{
									// After a successful reboot request, the ping confirmation
									// runs only when the reboot definition asks for it, with the
									// group's wait time. Without it the accepted request alone
									// counts as success.
									if(rebootDefine.getCheckRebootUsePing())
									{
										int port = conDefine.getTelnetPort();
										int waitTime = cgBase.getCGOperationInfo().getRebootInfo().getWaittime();
										telnetResult = httpBean.confirmReboot(ipAddress,port,waitTime,opeDefine.getPingReply(),
																			 rtTelnetListener,rebootDefine);
									}
								}
								else
								{
									telnetResult = false;
								}
								if(telnetResult)
								{
									log = new SACRTTelnetLogObject(ipAddress,"",1);
									resultLog = new SACRTResultLogObject(ipAddress,11,1,n);
								}
								else
								{
									log = new SACRTTelnetLogObject(ipAddress,res.getMessage(),2);
									resultLog = new SACRTResultLogObject(ipAddress,11,-1,n);
								}
							}
							rtProgressListener.notifyProgress();
							rtTelnetListener.notifyTelnetLog(log);
							rtResultListener.notifyResultLog(resultLog);
							sendEndTelnetLog(rtTelnetListener,ipAddress,telnetResult,httpRes.getString("Message.Command.Reboot"));
							if(!telnetResult && abortTask())
							{
								if(!writeResultLog(logMaker))
								{
									return;
								}
								continue;
							}
						}

						//実行終了後ログ取得
						if(opeDefine.getAfterLog() && !stopTask)
						{
							sendStartTelnetLog(rtTelnetListener,ipAddress,httpRes.getString("Message.Command.GetAfterLog"));

							//リブート後の場合、待ってから実行する
							if(opeDefine.getRebootAfterDownload() && defineMachineName.equalsIgnoreCase("AT-TQ2450"))
							{
								// When a reboot step is selected for AT-TQ2450, the after log
								// first waits. The bundle is qualified with the class name: it is
								// the static bundle, while the res declared below in this block is
								// a CommunicationResult.
								rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,SACTaskRunnable.res.getString("ExecThread.Information.WaitAfterLog") + SACCommonInfo.LINE_SEPARATOR,1));
								// 60 seconds, which waitThread turns into wait(60000). A notify on
								// this object ends the wait early.
								waitThread(60L);
							}

							CommunicationResult res = httpBean.getBeforeAfterLog();
							boolean telnetResult = true;
							SACRTTelnetLogObject log;
							SACRTResultLogObject resultLog;
							if(res.getResult() == CommunicationResult.JUDGMENT.SUCCESS)
							{
								log = new SACRTTelnetLogObject(ipAddress,res.getMessage(),1);
								resultLog = new SACRTResultLogObject(ipAddress,12,1,n);
								telnetResult = true;
							}
							else
							{
								log = new SACRTTelnetLogObject(ipAddress,res.getMessage(),2);
								resultLog = new SACRTResultLogObject(ipAddress,12,-1,n);
								telnetResult = false;
							}
							rtProgressListener.notifyProgress();
							rtTelnetListener.notifyTelnetLog(log);
							rtResultListener.notifyResultLog(resultLog);
							sendEndTelnetLog(rtTelnetListener,ipAddress,telnetResult,httpRes.getString("Message.Command.GetAfterLog"));
							if(!telnetResult && abortTask())
							{
								if(!writeResultLog(logMaker))
								{
									return;
								}
								continue;
							}
						}

						//途中停止命令のチェック
						if(stopTask)
						{
							// On this path a stop is acted on only here, after all steps. Every
							// step after the stop was skipped by its own stopTask test.
							stopTaskFunction();
							return ;
						}

						// Here res is the static bundle again, because the block-local replies are
						// out of scope.
						rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,res.getString("ExecThread.EndTask") + SACCommonInfo.LINE_SEPARATOR,1));

						// As on the AR260S path, the log is written first and the NG count raised
						// after; a failed write ends the whole task.
						if(!logMaker.writeLog())
						{
							dbErrorStopTask(res.getString("ExecThread.Result.DBWriteError"));
							return;
						}

						setNGCount(logMaker);
						writeNgLogToText(logMaker);
					}

				}

				//サポートしていない場合（異常終了で送る）
				else
				{
					// Unsupported model or missing group. The address fails with a result logged,
					// the status becomes ERROR with the unsupported-device message, and the loop
					// goes on.
					SACRTResultLogObject resultLog  = new SACRTResultLogObject(ipAddress,1,4,n);
					if(tlistener != null)
					{
						tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,msgres.getString("SACCommon.Unsupport.DeviceName")+System.getProperty("line.separator"),2));
					}
					if(rlistener != null)
					{
						rlistener.notifyResultLog(resultLog);
					}

					//Error Log Update
					logMaker.setCommandResult(1,false);

					logMaker.addTelnetLog(msgres.getString("SACCommon.Unsupport.DeviceName")+System.getProperty("line.separator"));
					if(tlistener != null)
					{
						tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress,res.getString("ExecThread.EndTask")+System.getProperty("line.separator"),1));
					}
					logMaker.addTelnetLog(res.getString("ExecThread.EndTask")+System.getProperty("line.separator"));
					logMaker.setMachineName(defineMachineName);

					if(!writeResultLog(logMaker))
					{
						return;
					}

					if(taskInfo != null)
					{
						if(taskInfo.getStatus() != TaskInfo.ERROR)
						{
							taskInfo.setStatus(TaskInfo.ERROR);
							taskInfo.setEndingMessage(msgres.getString("SACCommon.Unsupport.DeviceName"));
						}
					}
					fireSACTaskErrorEventToJob();
				}
			}

			// The per-address log ends with the loop and is not used by the CSV step.
			logMaker = null;

			//CSV作成が指定されている場合に実行する
			if( createCSVInformationData != null && createCSVInformationData.getExecuteCreateCSV() == 1)
			{
				// The CSV is built once for the whole task from every backup record gathered
				// above. The address in the debug line is the last one processed.
				MessageFormat mftCreateCSV = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.StartCreateCSV"));
				Object[] debugObjectCreateCSV = { taskName ,ipAddress};
				writeDebugLog(mftCreateCSV.format(debugObjectCreateCSV));

				executeCreateCSV(createCSVInformationData,saveConfigDataList,taskName,userName,tlistener);
			}

			if (flistener != null)
			{
				flistener.notifyFinish();
			}

			// The list is set to null at the end; stopTask copies the reference into a local and
			// checks it for null.
			execCommands.clear();
			execCommands = null;
			return;
		}

		//実行対象の機器がない場合
		SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,"Engine",res.getString("ExecThread.Result.NoExecute") + System.getProperty("line.separator") + res.getString("ExecThread.TaskName") + taskName);

		// Reached only when the address list is null or empty, so ipAddress still holds its empty
		// initial value.
		if (flistener != null)
		{
			flistener.notifyFinish();
		}

		if (tlistener != null)
		{
			tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress, res.getString("ExecThread.Result.NoExecute") + System.getProperty("line.separator"), 2));
		}

		if(taskInfo != null)
		{
			if(taskInfo.getStatus() != TaskInfo.ERROR)
			{
				taskInfo.setStatus(TaskInfo.ERROR);
				taskInfo.setEndingMessage(res.getString("ExecThread.Result.NoExecute"));
			}
		}
		fireSACTaskErrorEventToJob();
	}

	/**
	 * 1秒待機する。(Thread.sleep(long)に代わるもの)。
	 */
	synchronized void waitThread()
	{
		try{
			// Waits on this object's monitor for 1000 ms. A notify on this object ends the wait
			// early, and an InterruptedException is reported through mreListener with the
			// start-failed text.
			this.wait(1000);
		}
		catch (Exception e)
		{
			if(mreListener != null)
			{
				Object [] o = new Object[1];
				o[0] = String.valueOf(res.getString("ExecThread.StartFailed"));
				SACMsgResEvent mreEvent = new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,res.getString("ExcecThread.ErrorKey"),o);
				mreListener.notifyMsgRes(mreEvent);
			}

		}
	}

	/**
	 * 指定時間待機する。(Thread.sleep(long)に代わるもの)。
	 * @param waitSec 待機時間 単位：秒
	 */
	synchronized void waitThread(long waitSec)
	{
		try{
			// waitSec is in seconds: 60 gives wait(60000). A negative product makes wait throw
			// IllegalArgumentException, which the catch reports like an interruption.
			this.wait(waitSec * 1000);
		}
		catch (Exception e)
		{
			if(mreListener != null)
			{
				Object [] o = new Object[1];
				o[0] = String.valueOf(res.getString("ExecThread.StartFailed"));
				SACMsgResEvent mreEvent = new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,res.getString("ExcecThread.ErrorKey"),o);
				mreListener.notifyMsgRes(mreEvent);
			}
		}
	}


	/**
	 * Releases what this runnable holds. A call to execute afterwards would find taskData and the
	 * address list null.
	 */
	public void cleanupTaskThread()
	{

		// Listeners and taskInfo are dropped only when a Telnet thread still exists; otherwise
		// they stay set.
		if(thread != null)
		{
			sacFinishTaskListener = null;
			rlistener = null;
			tlistener = null;
			plistener = null;
			flistener = null;
			mreListener = null;
			sacFinishToExecThreadListener = null;
			thread.removeListener();
			thread.removeSACMsgResListener();

			taskInfo = null;
			thread.cleanup();
			thread = null;
		}


		if(map != null)
		{
			map.clear();
			map = null;
		}

		// These references are released in every case.
		taskData = null;
		taskInfo = null;
		taskObjectData = null;
		machineGroupBase = null;
		cgManager = null;

		ipAddressList = null;

	}

	/**
	 * タスクオブジェクトから各定義を取得し、ログオブジェクトを作成する。
	 * @param ipAddress 対象機器のIPアドレス
	 * @param executeNumber 実行番号
	 * @param cgBase コマンドグループ
	 * @return 取得に成功した場合true
	 */
	private boolean executeSACDefines(String ipAddress,int executeNumber,CommandGroupBase cgBase)
	{
		//コマンドリストのクリア
		execCommands.clear();

		// Resets the per-address counter and state before reading the definitions.
		count = 0;

		try
		{
			//設定のリセット
			opeDefine = null;
			fileDefine = null;
			logDefine = null;
			serverDefine = null;
			conDefine = null;
			loginDefine = null;
			rebootDefine = null;

			// Reads each definition by the name stored in task object executeNumber. Any
			// exception, including an index past the end, is treated as a database read error and
			// ends the task through dbErrorStopTask.
			SACTaskObject object = taskObjectData.elementAt(executeNumber);

			//各定義の取得
			opeDefine = taskData.getOperationDefine(object.getOperationDefineName());
			fileDefine = taskData.getFileDefine(object.getFileDefineName());
			logDefine = taskData.getLogDefine(object.getLogDefineName());
			serverDefine = taskData.getServerDefine(object.getServerDefineName());
			conDefine = taskData.getConnectionDefine(object.getConnectDefineName());
			loginDefine = taskData.getLoginDefine(object.getLoginDefineName());
			rebootDefine=taskData.getRebootDefine(object.getRebootDefineName());
			
			
			// Copied into a new String. A null machine name throws here and takes the read-error
			// path.
			defineMachineName = new String(object.getMachineName());

			//デバッグログ：取得した定義
			MessageFormat mftCreateDefines = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.GetSacDefines"));
			Object[] debugObjectCreateDefines = { ipAddress ,defineMachineName,object.getOperationDefineName(),object.getFileDefineName(),
											object.getLogDefineName(),object.getServerDefineName(),object.getConnectDefineName(),object.getLoginDefineName(),object.getRebootDefineName()};
			writeDebugLog(mftCreateDefines.format(debugObjectCreateDefines));
		}
		catch(SACException sace)
		{
			//DBへのアクセスがエラーの場合
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,"Engine",sace.toString());
			dbErrorStopTask(res.getString("ExecThread.Result.DBReadError"));
			return false;
		}
		catch(Exception ee)
		{
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,"Engine",ee.toString());
			dbErrorStopTask(res.getString("ExecThread.Result.DBReadError"));
			return false;
		}

		//ログオブジェクトの作成
		if (logMaker != null)
		{
			logMaker = null;
		}
		// The community name comes from the map built in the constructor. The two empty strings
		// are passed as they are.
		logMaker = new SACLogObjectMaker(taskName,ipAddress,userName,"","",defineMachineName,String.valueOf(map.get(ipAddress)),opeDefine,fileDefine,logDefine,serverDefine,conDefine,loginDefine,rebootDefine);

		return true;
	}

	/**
	 * Pingを実行する
	 * @param ipAddress 対象機器のIPアドレス
	 * @param retryCount リトライ回数
	 * @param executeNumber 実行番号
	 * @return 成否
	 */
	private boolean executePing(String ipAddress,int retryCount,int executeNumber)
	{

		// The ping reports straight to the viewer listeners, not through the adapters, so its
		// lines do not reach logMaker one by one. Its result is not stored here either; the
		// callers set it on logMaker from the returned boolean.
		SACPingReply pingReply = new SACPingReply(ipAddress,retryCount,executeNumber,conDefine.getTelnetPort(),opeDefine.getPingReply());

		try
		{
			pingReply.addRTProgressListener(plistener);
			pingReply.addRTResultListener(rlistener);
			pingReply.addRTTelnetListener(tlistener);
		}
		catch(Exception e)
		{
			if(mreListener != null)
			{
				Object [] o = new Object[1];
				o[0] = new String(res.getString("ExecThread.Error.AddListener.Ping"));
				SACMsgResEvent mreEvent = new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,res.getString("ExcecThread.ErrorKey"),o);
				mreListener.notifyMsgRes(mreEvent);
			}
		}

		boolean result =  pingReply.execute();

		// Listeners are removed after the run, so this ping object keeps no reference to them.
		pingReply.removeThreadRTProgressListener();
		pingReply.removeThreadRTResultListener();
		pingReply.removeThreadRTTelnetListener();

		// The whole ping message is appended to the address log once, after the run.
		logMaker.addTelnetLog(pingReply.getResultMessage());
		return result;
	}

	/**
	 * 入れられたアトリビュートから実行コマンドを入れるクラスを作成する。
	 * @param opeDefine  オペレーション設定
	 * @param fileDefine ファイル転送設定
	 * @param logDefine ログ保存設定
	 * @param serverDefine 転送サーバの設定
	 * @param conDefine コネクション設定
	 * @param loginDefine ログイン設定
	 * @param rebootDefine リブート設定
	 * @param machineName  機種名
	 * @param cgBase コマンドグループ
	 * @return 実行クラス
	 */
	private Vector<SACTelnetCommandBase> createExecuteClass(SACOperationDefine opeDefine,SACFileDefine fileDefine,SACLogDefine logDefine
									,SACServerDefine serverDefine,SACConnectionDefine conDefine,SACLoginDefine loginDefine
									,SACRebootDefine rebootDefine,String machineName,CommandGroupBase cgBase)
	{
		// List order is execution order: the optional firmware version read, then before log,
		// version check, flash delete, compaction, backup, transfer, size check, license, reboot,
		// after log. The command fields are reassigned as each one is built.
		execCommands = new Vector<SACTelnetCommandBase>();
		firmVersion = null;
		getLogStates = null;
		checkFileVersion = null;
		sacDeleteFileOnFlash = null;
		sacExecCompaction = null;
		sacExecConfigBackup = null;
		transferFiles = null;
		checkFileSize = null;
		sacEnableLicense = null;
		sacExecReboot = null;
		sacGetAfterLog = null;

		DeleteOldConfig deleteOldConfig = null;

		//pingのオペレーション
		if(opeDefine.getPingReply() != 1)
		{
		}


		//実行開始ログの取得（beforeLog）
		if(opeDefine.getBeforeLog() && cgBase.getCGOperationInfo().getBeforeLogInfo().getUse())
		{
			//デバッグログ:コマンド追加
			writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.GetBeforeLog"),taskName);

			// Each step is added only when the operation definition asks for it and the command
			// group marks it usable for the model.
			getLogStates = new SACGetBeforeLog(machineName,loginDefine);
			getLogStates.setBeforeLogInfo(cgBase.getCGOperationInfo().getBeforeLogInfo());
			execCommands.addElement(getLogStates);
		}

		//バージョンチェック (checkFileVersion)
		if(opeDefine.getCheckVersion() && cgBase.getCGOperationInfo().getCheckFileVersionCommandInfo().getUse())
		{
			//デバッグログ:コマンド追加
			writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileVersion"),taskName);

			checkFileVersion = new SACCheckFileVersion(machineName,loginDefine);
			// Firmware and patch versions are checked only for kinds the model supports and that
			// are selected for transfer, that is modes 1 to 5.
			if(cgBase.getCGFileInfo().getUseFirm() &&isTransferFile(fileDefine.getTransferFirm()))
			{
				checkFileVersion.setFirmVersionString(fileDefine.getFirmVersion());
				checkFileVersion.setCheckFirmVersionFlag(true);
			}
			if(cgBase.getCGFileInfo().getUsePatch() &&isTransferFile(fileDefine.getTransferPatch()))
			{
				checkFileVersion.setPatchLevelString(fileDefine.getPatchVersion());
				checkFileVersion.setCheckPatchVersionFlag(true);
			}

			checkFileVersion.setCheckFileVersionInfo(cgBase.getCGOperationInfo().getCheckFileVersionCommandInfo());

			execCommands.addElement(checkFileVersion);
		}

		//フラッシュ上ファイル削除（DeleteFileOnFlash）
		if(opeDefine.getDelFlashFile() && cgBase.getCGOperationInfo().getDeleteFileCommandInfo().getUse())
		{
			//デバッグログ:コマンド追加
			writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.DeleteFileOnFlash"),taskName);

			sacDeleteFileOnFlash = new SACDeleteFileOnFlash(machineName,loginDefine);

			if(cgBase.getCGFileInfo().getUseFirm() &&isTransferFile(fileDefine.getTransferFirm()))
			{
				sacDeleteFileOnFlash.setDeleteFirm(true);
			}
			if(cgBase.getCGFileInfo().getUsePatch() &&isTransferFile(fileDefine.getTransferPatch()))
			{
				sacDeleteFileOnFlash.setDeletePatch(true);
			}
			if(cgBase.getCGFileInfo().getUseHelp() &&fileDefine.getTransferHelp())
			{
				sacDeleteFileOnFlash.setDeleteHelp(true);
			}
			sacDeleteFileOnFlash.setDeleteFileCommandInfo(cgBase.getCGOperationInfo().getDeleteFileCommandInfo());
			execCommands.addElement(sacDeleteFileOnFlash);
		}

		//compactionの実行（execCompaction）
		if(opeDefine.getExecCompaction() && cgBase.getCGOperationInfo().getCompactionInfo().getUse())
		{
			//デバッグログ:コマンド追加
			writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteCompaction"),taskName);

			sacExecCompaction = new SACExecCompaction(machineName,loginDefine);
			sacExecCompaction.setCompactionInfo(cgBase.getCGOperationInfo().getCompactionInfo());

			execCommands.addElement(sacExecCompaction);
		}

		//コンフィグバックアップ実行（execConfigBackup）
		if(opeDefine.getExecBackupConfig() && cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getUse())
		{
			//デバッグログ:コマンド追加
			writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.BackupConfig"),taskName);

			// The backup class is chosen by the group's protocol name.
			String protocolName = cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getGetConfigProtocol();
			if(protocolName.equals("TELNET"))
			{
				sacExecConfigBackup = new TelnetConfigBackup(machineName,loginDefine);
			}
			else if(protocolName.equals("TFTP_CLIENT"))
			{
				sacExecConfigBackup = new TFTPClientConfigBackup(machineName,loginDefine);
			}
			else if(protocolName.equals("HTTP_CLIENT"))
			{
				sacExecConfigBackup = new HTTPClientConfigBackup(machineName,loginDefine);
			}
			else if(protocolName.equals("FTP_CLIENT"))
			{
				sacExecConfigBackup = new FtpClientConfigBackup(machineName,loginDefine);
				((FtpClientConfigBackup)sacExecConfigBackup).setFtpProtocolInformation(ipAddress,conDefine);
				// For FTP_CLIENT the task name is joined to a non-empty job name with an
				// underscore: job J and task T give J_T.
				if(jobName != null && jobName.length() > 0)
				{
					sacExecConfigBackup.setTaskName(jobName + "_" + taskName);
				}
				else
				{
					sacExecConfigBackup.setTaskName(taskName);
				}
			}
			sacExecConfigBackup.setBackupConfigRule(createCSVInformationData.getSaveConfDirNameRule());
			sacExecConfigBackup.setSaveDirPath(createCSVInformationData.getSaveConfigDirPath());
			// Only 1 turns the time suffix on; every other value turns it off.
			switch(createCSVInformationData.getSaveConfDirNameAddTime())
			{
				case 1:
					sacExecConfigBackup.setAddTimeconfigDir(true);
					break;
				default:
					sacExecConfigBackup.setAddTimeconfigDir(false);
					break;
			}
			sacExecConfigBackup.setExistConfigFileRule(createCSVInformationData.getSaveConfOverWriteRule());
			sacExecConfigBackup.setBackupConfigInfo(cgBase.getCGOperationInfo().getBackupConfigCommandInfo());
			sacExecConfigBackup.setSaveConfigTarget(createCSVInformationData.getSaveConfigTarget());
			sacExecConfigBackup.setSaveConfigFileNameRule(createCSVInformationData.getSaveConfFileNameRule());
			// The shared record list is given to the backup command only when CSV creation is on.
			if(createCSVInformationData.getExecuteCreateCSV() == 1)
			{
				sacExecConfigBackup.setSaveConfigDataList(saveConfigDataList);
			}

			//比較フラグの取得（true：比較する、false：比較しない）
			SACXMLAccess sacXMLAccess = new SACXMLAccess();
			sacXMLAccess.readXML();
			SACInvisibleParameters invisibleParameter = sacXMLAccess.getSACInvisibleParameters();
			sacExecConfigBackup.setCheckDifferentConfigContents(invisibleParameter.getUseCompareBackupConfig());

			execCommands.addElement(sacExecConfigBackup);

		}

		//ファイル転送（transferFiles）
		if(opeDefine.getTransferFiles() && cgBase.getCGOperationInfo().getTransferFilesInfo().getUse())
		{
			//デバッグログ:コマンド追加
			writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.TransferFiles"),taskName);

			// The transfer class is chosen by the group's transfer protocol name.
			String protocolName = cgBase.getCGOperationInfo().getTransferFilesInfo().getTransferProtocolName();
			if(protocolName.equals("TELNET"))
			{
				transferFiles = new TelnetTransferFiles(machineName,loginDefine);
				transferFiles.setMethodCode(serverDefine.getServerProtocol());
				transferFiles.setServerIPAddress(serverDefine.getServerAddress());
				transferFiles.setServerPort(serverDefine.getServerPort());
			}
			else if(protocolName.equals("TFTP_CLIENT"))
			{
				transferFiles = new TFTPClientTransferFiles(machineName,opeDefine.getPingReply(),conDefine.getTelnetPort(),loginDefine);
			}
			else if(protocolName.equals("FTP_CLIENT"))
			{
				transferFiles = new FtpClientTransferFiles(machineName,opeDefine.getPingReply(),conDefine.getTelnetPort(),loginDefine);
				((FtpClientTransferFiles)transferFiles).setFtpProtocolInformation(ipAddress,conDefine);
			}

			//該当するものがない場合はTELNETで転送する
			if(transferFiles == null)
			{
				// An unknown protocol name falls back to Telnet transfer, with the server
				// definition's protocol, address and port.
				transferFiles = new TelnetTransferFiles(machineName,loginDefine);
				transferFiles.setMethodCode(serverDefine.getServerProtocol());
				transferFiles.setServerIPAddress(serverDefine.getServerAddress());
				transferFiles.setServerPort(serverDefine.getServerPort());
			}
			// The ping confirmation settings are copied only when a reboot definition exists.
			if(rebootDefine != null)
			{

				transferFiles.setCheckRebootPing(rebootDefine.getCheckRebootUsePing());
				transferFiles.setPingRetry(rebootDefine.getPingRetryCount());
				transferFiles.setPingTimeout(rebootDefine.getPingTimeout());
				transferFiles.setReplySettings(opeDefine.getPingReply(), conDefine.getTelnetPort());
			}

			transferFiles.setFileDefine(fileDefine);

			if(cgBase.getCGFileInfo().getUseFirm() &&isTransferFile(fileDefine.getTransferFirm()))
			{
				transferFiles.setFirmFileName(fileDefine.getFirmFileName());
				transferFiles.setFirmTransferAndSet(fileDefine.getTransferFirm());
			}
			if(cgBase.getCGFileInfo().getUsePatch() &&isTransferFile(fileDefine.getTransferPatch()))
			{
				transferFiles.setPatchFileName(fileDefine.getPatchFileName());
				transferFiles.setPatchTransferAndSet(fileDefine.getTransferPatch());
			}
			if(cgBase.getCGFileInfo().getUseHelp() && fileDefine.getTransferHelp())
			{
				transferFiles.setHelpFileName(fileDefine.getHelpFileName());
			}
			if(cgBase.getCGFileInfo().getUseConfig() && isTransferFile(fileDefine.getTransferConfig()))
			{
				transferFiles.setConfigFileName(fileDefine.getConfigFileName());
				transferFiles.setConfigTransferAndSet(fileDefine.getTransferConfig());
			}
			if(cgBase.getCGFileInfo().getUseOthers() && fileDefine.getTransferOtherFile())
			{
				//フラグとファイル名の組で並んだリストから転送対象を取り出す
				StringTokenizer st = new StringTokenizer(fileDefine.getOtherFileList(),",");
				Vector<String> otherList =new Vector<String>();
				// The list alternates flag and name: "true,a.bin,false,b.bin" gives [a.bin]. A
				// flag other than "true" does not consume its name, so that name is read as the
				// next flag and Boolean.valueOf gives false unless it is "true" in any case. A
				// true flag with no token after it makes nextToken throw NoSuchElementException.
				while(st.hasMoreTokens())
				{
					if(Boolean.valueOf(String.valueOf(st.nextToken())))
					{
						otherList.addElement(st.nextToken());
					}
				}

				transferFiles.setOtherFiles(otherList);
			}

			transferFiles.setTransferFilesInfo(cgBase.getCGOperationInfo().getTransferFilesInfo());
			transferFiles.setDeleteFileCommandInfo(cgBase.getCGOperationInfo().getDeleteFileCommandInfo());
			transferFiles.setBackupConfigCommandInfo(cgBase.getCGOperationInfo().getBackupConfigCommandInfo());

			//ファイルサイズチェックが指定されていない場合のみsetEnableFilesを呼ばせる。
			//ファイルサイズチェックがある場合は、SACCheckFileSizeにて行う。
			if(!opeDefine.getCheckFileSizeAfterDownload() || !cgBase.getCGOperationInfo().getCheckTransferFileSizeInfo().getUse())
			{
				// The files are enabled after transfer by one command only: the transfer itself
				// when no size check follows, otherwise the size check below. Config modes 4 and 5
				// also attach a DeleteOldConfig that is created once and reused by the size check
				// and reboot commands.
				transferFiles.setEnableSetEnableFiles(true);
				if(fileDefine.getTransferConfig() == 4 || fileDefine.getTransferConfig() == 5)
				{
					if(deleteOldConfig == null)
					{
						deleteOldConfig = new DeleteOldConfig(machineName,loginDefine);
					}
					transferFiles.setDeleteOldConfig(deleteOldConfig);
				}
			}
			transferFiles.setCgServerInfo(cgBase.getCGServerInfo());

			execCommands.addElement(transferFiles);
		}

		//ファイルサイズチェック（checkFileSize）
		if(opeDefine.getCheckFileSizeAfterDownload() && cgBase.getCGOperationInfo().getCheckTransferFileSizeInfo().getUse())
		{
			//デバッグログ:コマンド追加
			writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.CheckFileSize"),taskName);

			checkFileSize = new SACCheckFileSize(machineName,loginDefine);
			checkFileSize.setFileDefine(fileDefine);
			if(cgBase.getCGFileInfo().getUseFirm() &&isTransferFile(fileDefine.getTransferFirm()))
			{
				checkFileSize.setCheckFirm(true);
				checkFileSize.setFirmFileName(fileDefine.getFirmFileName());
				checkFileSize.setFirmTransferAndSet(fileDefine.getTransferFirm());
				try
				{
					// A size that does not parse as an int is passed as 0. The patch, help and
					// config sizes below use the same fallback.
					checkFileSize.setFirmFileSize(Integer.valueOf(String.valueOf(fileDefine.getFirmSize())).intValue());
				}
				catch(Exception e)
				{
					checkFileSize.setFirmFileSize(0);
				}
			}
			else
			{
				checkFileSize.setCheckFirm(false);
			}
			if(cgBase.getCGFileInfo().getUsePatch() &&isTransferFile(fileDefine.getTransferPatch()))
			{
				checkFileSize.setCheckPatch(true);
				checkFileSize.setPatchFileName(fileDefine.getPatchFileName());
				checkFileSize.setPatchTransferAndSet(fileDefine.getTransferPatch());
				try
				{
					checkFileSize.setPatchFileSize(Integer.valueOf(String.valueOf(fileDefine.getPatchSize())).intValue());
				}
				catch(Exception e)
				{
					checkFileSize.setPatchFileSize(0);
				}
			}
			else
			{
				checkFileSize.setCheckPatch(false);
			}
			//helpファイルチェックが指定されているなら行う。
			if(cgBase.getCGFileInfo().getUseHelp() && fileDefine.getTransferHelp())
			{
				checkFileSize.setCheckHelp(true);
				checkFileSize.setHelpFileName(fileDefine.getHelpFileName());
				try
				{
					checkFileSize.setHelpFileSize(Integer.valueOf(String.valueOf(fileDefine.getHelpSize())).intValue());
				}
				catch(Exception e)
				{
					checkFileSize.setHelpFileSize(0);
				}
			}
			else
			{
				checkFileSize.setCheckHelp(false);
			}

			if(cgBase.getCGFileInfo().getUseConfig() && isTransferFile(fileDefine.getTransferConfig()))
			{
				checkFileSize.setCheckConfig(true);
				checkFileSize.setConfigFileName(fileDefine.getConfigFileName());
				checkFileSize.setConfigTransferAndSet(fileDefine.getTransferConfig());

				try
				{
					checkFileSize.setConfigFileSize(Integer.valueOf(String.valueOf(fileDefine.getConfigSize())).intValue());
				}
				catch(Exception e)
				{
					checkFileSize.setConfigFileSize(0);
				}
			}
			else
			{
				checkFileSize.setCheckConfig(false);
			}
			checkFileSize.setCheckTransferFileSizeInfo(cgBase.getCGOperationInfo().getCheckTransferFileSizeInfo());
			checkFileSize.setTransferFilesInfo(cgBase.getCGOperationInfo().getTransferFilesInfo());
			checkFileSize.setDeleteFileCommandInfo(cgBase.getCGOperationInfo().getDeleteFileCommandInfo());
			checkFileSize.setBackupConfigCommandInfo(cgBase.getCGOperationInfo().getBackupConfigCommandInfo());

			//setEnableFilesもこのコマンドの場合に実行する
			checkFileSize.setEnableSetEnableFiles(true);
			if(fileDefine.getTransferConfig() == 4 || fileDefine.getTransferConfig() == 5)
			{
				if(deleteOldConfig == null)
				{
					deleteOldConfig = new DeleteOldConfig(machineName,loginDefine);
				}
				checkFileSize.setDeleteOldConfig(deleteOldConfig);
			}

			execCommands.addElement(checkFileSize);
		}

		//ライセンス実行（enableRelease)
		if(opeDefine.getEnableRel() && cgBase.getCGOperationInfo().getSetLicenseInfo().getUse())
		{
			//デバッグログ:コマンド追加
			writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.EnableRelease"),taskName);

			sacEnableLicense = new SACEnableLicense(machineName,loginDefine);
			sacEnableLicense.setFirmFileName(fileDefine.getFirmFileName());
			sacEnableLicense.setVersionString(fileDefine.getFirmVersion());
			sacEnableLicense.setUseFirmwareInfileInfoMode(fileDefine.getTransferFirm());
			// The feature license file name is set only when a feature license is requested.
			sacEnableLicense.setSetFeatureLicense(opeDefine.getEnableFeatureLicense());
			if(opeDefine.getEnableFeatureLicense())
			{
				sacEnableLicense.setFeatureFileName(opeDefine.getFeatureLicenseFile());
			}

			sacEnableLicense.setSetLicenseInfo(cgBase.getCGOperationInfo().getSetLicenseInfo());
			sacEnableLicense.setSetFeatureLicenseInfo(cgBase.getCGOperationInfo().getSetFeatureLicenseInfo());


			execCommands.addElement(sacEnableLicense);
		}

		//リブートコマンドの実行（execReboot）
		if(opeDefine.getRebootAfterDownload() && cgBase.getCGOperationInfo().getRebootInfo().getUse())
		{
			//デバッグログ:コマンド追加
			writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.ExecuteReboot"),taskName);

			// Model "x3112" gets its own reboot class together with the file definition; every
			// other model uses SACExecReboot.
			if(defineMachineName.equals("x3112"))
			{
				sacExecReboot = new Sbx3100ExecReboot(machineName,opeDefine.getPingReply(),conDefine.getTelnetPort(),loginDefine);
				sacExecReboot.setFileDefine(fileDefine);
			}
			else
			{
				sacExecReboot = new SACExecReboot(machineName,opeDefine.getPingReply(),conDefine.getTelnetPort(),loginDefine);
			}
			sacExecReboot.setRebootDefine(rebootDefine);
			sacExecReboot.setTransferFilesInfo(cgBase.getCGOperationInfo().getTransferFilesInfo());
			sacExecReboot.setRebootMode(rebootDefine.getRebootMode());

			//リブート時の転送ファイル反映確認
			if(cgBase.getCGOperationInfo().getCheckTransferFileSizeInfo().getUse())
			{
				sacExecReboot.setCheckTransferFileSizeInfo(cgBase.getCGOperationInfo().getCheckTransferFileSizeInfo());
			}

			// スクリプトモードのファイル名を設定
			if(rebootDefine.getRebootMode() == 3 || rebootDefine.getRebootMode() == 6)
			{
				// Modes 3 and 6 are the two modes that correctRebootMode ties to getUseScript, and
				// only they receive the trigger file name.
				sacExecReboot.setTriggerName(rebootDefine.getTriggerFileName());
			}

			// 使う場合だけセット
			if(cgBase.getCGFileInfo().getUseFirm() && isTransferFile(fileDefine.getTransferFirm()))
			{
				sacExecReboot.setFirmFileName(fileDefine.getFirmFileName());
			}
			// 使う場合だけセット
			if(cgBase.getCGFileInfo().getUsePatch() && isTransferFile(fileDefine.getTransferPatch()))
			{
				sacExecReboot.setPatchFileName(fileDefine.getPatchFileName());
			}
			// 使う場合だけセット
			if(cgBase.getCGFileInfo().getUseConfig() && isTransferFile(fileDefine.getTransferConfig()))
			{
				sacExecReboot.setConfigFileName(fileDefine.getConfigFileName());
			}

			sacExecReboot.setCheckRebootUsePing(rebootDefine.getCheckRebootUsePing());

			if(rebootDefine.getCheckRebootUsePing())
			{
				sacExecReboot.setPingRetry(rebootDefine.getPingRetryCount());
				sacExecReboot.setPintTimeout(rebootDefine.getPingTimeout());
			}
			sacExecReboot.setCGRebootInfo(cgBase.getCGRebootInfo());
			sacExecReboot.setRebootInfo(cgBase.getCGOperationInfo().getRebootInfo());

			// The shared DeleteOldConfig goes to the reboot only for config mode 5 when the group
			// has transfer-and-set config commands. If no transfer or size check command created
			// it, null is passed.
			if(fileDefine.getTransferConfig() == 5
				&& cgBase.getCGOperationInfo().getTransferFilesInfo().getNumTransferAndSetConfig() != 0)
			{
				if(deleteOldConfig!= null)
				{
					deleteOldConfig.setDeleteFileCommandInfo(cgBase.getCGOperationInfo().getDeleteFileCommandInfo());
				}
				sacExecReboot.setDeleteOldConfig(deleteOldConfig);
			}


			execCommands.addElement(sacExecReboot);
		}

		//実行終了後ログ取得確認（getAfterLog）
		if(opeDefine.getAfterLog() && cgBase.getCGOperationInfo().getAfterLogInfo().getUse())
		{
			//デバッグログ:コマンド追加
			writeOperationDebugLog(msgres.getString("DebugLog.FunctionName.GetAfterLog"),taskName);
			sacGetAfterLog = new SACGetAfterLog(machineName,loginDefine);
			sacGetAfterLog.setAfterLogInfo(cgBase.getCGOperationInfo().getAfterLogInfo());

			execCommands.addElement(sacGetAfterLog);
		}
		//比較
		if(opeDefine.getCompareLog())
		{

		}

		// Read by sacTaskRunnable_notifyResultLog: while it is true, a failed result settles the
		// task status at once.
		stopTaskOccuredError = opeDefine.getExitOperationOccureError();



		//9424T/SPの場合はファームウェアバージョン取得コマンドを追加する。
		if(execCommands != null && execCommands.size() > 0 && machineName!=null && machineName.equals("9424T/SP"))
		{
			// This is added only when at least one other command was queued, and it goes first,
			// so the version it reads reaches the flash delete and transfer commands before they run.
			firmVersion = new SACGetFirmVersion(machineName,loginDefine);
			firmVersion.setCheckFileVersionInfo(cgBase.getCGOperationInfo().getCheckFileVersionCommandInfo());

			if(cgBase.getCGFileInfo().getUseFirm() && isTransferFile(fileDefine.getTransferFirm()))
			{
				firmVersion.setCheckFirmVersionFlag(true);
			}
			if(cgBase.getCGFileInfo().getUsePatch() && isTransferFile(fileDefine.getTransferPatch()))
			{
				firmVersion.setCheckPatchVersionFlag(true);
			}
			execCommands.insertElementAt(firmVersion,0);
		}

		return execCommands;
	}

	void sacTaskRunnable_notifyResultLog(SACRTResultLogObject resultLog)
	{
		// Results of the 9424T/SP version read and of the Telnet login check are kept from the
		// viewer, but every result is still stored in logMaker.
		if(rlistener != null && resultLog.getCommandNumber() != SACTelnetCommandBase.COMMAND_CHECK_9424_FIRM_VERSION && resultLog.getCommandNumber() != SACTelnetCommandBase.COMMAND_CHECK_TELNET_LOGIN)
		{
			rlistener.notifyResultLog(resultLog);
		}

		//Error Log の取得
		logMaker.setCommandResult(resultLog.getCommandNumber(),resultLog.getResultCode());

		// A failed result under stop-on-error, or any result after a stop request, settles the
		// task status now and copies the model name and serial number reported by the Telnet
		// session into the log.
		if( (stopTaskOccuredError && !(resultLog.getResult())) || stopTask)
		{
			if(taskInfo != null)
			{
				if(taskInfo.getStatus() != TaskInfo.ERROR)
				{
					if(logMaker.getAllCommandSuccess())
					{
						taskInfo.setStatus(TaskInfo.COMPLETED);
						taskInfo.setEndingMessage("");
					}
					else
					{
						taskInfo.setStatus(TaskInfo.ERROR);
						fireSACTaskErrorEventToJob();
					}
				}
			}

			if(thread != null)
			{
				logMaker.setMachineName(thread.getMachineName());
				logMaker.setSerialNumber(thread.getSerialNumber());
			}
		}
	}

	void sendCommandLog()
	{
	}

	void sacTaskRunnable_notifyProgress()
	{
		if(plistener != null)
		{
			plistener.notifyProgress();
		}
	}

	void sacTaskRunnable_notifyTelnetLog(SACRTTelnetLogObject telnetLog)
	{
		// Every line shown in the viewer is first appended to the address log. logMaker must not
		// be null when this runs.
		logMaker.addTelnetLog(telnetLog.getTelnetLog());
		if(tlistener != null)
		{
			tlistener.notifyTelnetLog(telnetLog);
		}
	}

	public void addSACRTResultEventListener(SACRTResultEventListener rlistener)
	{
		// Each add method keeps a single listener and replaces any earlier one.
		this.rlistener = rlistener;
	}

	public void addSACRTTelnetEventListener(SACRTTelnetEventListener tlistener)
	{
		this.tlistener = tlistener;
	}

	public void addSACRTProgressEventListener(SACRTProgressEventListener plistener)
	{
		this.plistener = plistener;
	}

	public void addSACRTFinishEventListener(SACRTFinishEventListener flistener)
	{
		this.flistener = flistener;
	}

	public void addSACFinishTaskListener(SACFinishTaskListener sacFinishTaskListener)
	{
		this.sacFinishTaskListener = sacFinishTaskListener;
	}

	public void addSACFinishToExecManagerThread(SACFinishToExecThreadListener sacFinishToExecThreadListener)
	{
		this.sacFinishToExecThreadListener = sacFinishToExecThreadListener;
	}

	public synchronized void addSACMsgResListener(SACMsgResListener mreListener)
	{
		this.mreListener = mreListener;
	}

	void dbErrorStopTask(String errorMsg)
	{
		// Sets the stop flag first so that any later step check skips its work.
		stopTask();

		SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,"Engine", errorMsg + System.getProperty("line.separator") + res.getString("ExecThread.TaskName") + taskName);

		if (tlistener != null)
		{
			tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress, errorMsg + System.getProperty("line.separator"), 2));
		}

		if (flistener != null)
		{
			flistener.notifyFinish();
		}

		fireSACTaskErrorEventToJob();

		if(taskInfo != null)
		{
			if(taskInfo.getStatus() != TaskInfo.ERROR)
			{
				taskInfo.setStatus(TaskInfo.ERROR);
				taskInfo.setEndingMessage(res.getString("ExecThread.Result.DBWriteError"));
			}
		}

		// The status message is the write-error text for read errors as well. This listener is
		// called without a null check, so it has to be registered before the run.
		sacFinishToExecThreadListener.notifyDBAccessError();
	}

	public void stopTask()
	{
		//セキュアディレイ処理を止める。
		Vector<SACTelnetCommandBase> commands = execCommands;
		// The reference is read once into a local and copied before the loop, because the running
		// thread may replace, clear or null execCommands at the same time.
		if(commands != null)
		{
			for(SACTelnetCommandBase commandBase : new ArrayList<SACTelnetCommandBase>(commands))
			{
				commandBase.setUseSecure(false);
			}
		}
		sacTaskRunnable_notifyStopTask();
	}

	void sacTaskRunnable_notifyStopTask()
	{
		// Only sets the flag and writes a debug line; the running loop notices the flag at its
		// next check and does the clean-up itself.
		stopTask = true;

		//デバッグログ：タスク停止
		MessageFormat mftStopTask = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.StopTaskOperation"));
		Object[] debugObjectStopTask = { taskName };
		writeDebugLog(mftStopTask.format(debugObjectStopTask));
	}

	void sacTaskRunnable_notifyMsgRes(SACMsgResEvent mre)
	{
		mreListener.notifyMsgRes(mre);
	}

	public sacTaskRunnable_SACStopTaskListener getSACStopTaskListenerInstance()
	{
		// Returns a new adapter on each call.
		return new sacTaskRunnable_SACStopTaskListener(this);
	}

	public sacTaskRunnable_SACRTLFinishTaskListener getSACRTLFinishTaskListenerInstance()
	{
		return new sacTaskRunnable_SACRTLFinishTaskListener(this);
	}

	void sacTaskRunnable_notifyRTLFinishTask()
	{
		//SACTask側にタスク名を渡す
		if(sacFinishTaskListener != null)
		{
			// Only a stand-alone task reports its name and status to sacFinishTaskListener; the
			// exec thread listener is told in both cases.
			if(typeOfTask == 0)
			{
				sacFinishTaskListener.notifyFinishTask(taskName,taskInfo);
			}
		}

		//SACTaskExecuteManagerThread側にこのタスクの終了を通知する
		if(sacFinishToExecThreadListener != null)
		{
			sacFinishToExecThreadListener.notifyFinishTask(taskName);
		}

		// Set last, so a run still in progress ends at its next check.
		stopTask = true;
	}

	public String getTaskName()
	{
		return taskName;
	}

	public void addSACTaskErrorEventListener(SACTaskErrorEventListener taskErrorListener)
	{
		this.taskErrorListener = taskErrorListener;
	}

	public void removeSACTaskErrorEventListener(SACTaskErrorEventListener taskErrorListener)
	{
		// Removes the listener only if it is the one currently registered.
		if(this.taskErrorListener == taskErrorListener)
		{
			this.taskErrorListener = null;
		}
	}

	//JOBから呼ばれたタスクの場合のみエラーイベントを送る
	private void fireSACTaskErrorEventToJob()
	{
		// Stand-alone tasks send no error events; a job task sends one each time this is called,
		// which can be several times for one address.
		if(typeOfTask == TYPE_TASK_OF_JOB)
		{
			if(taskErrorListener != null)
			{
				taskErrorListener.taskErrorHappened(new SACTaskErrorEvent(this,getTaskName()));
			}
		}
	}

	//転送ありか否かの判断をする。
	//注意!! TransferAndSet は転送アリ
	private boolean isTransferFile(int transferStatus)
	{
		boolean ret = false;

		// Modes 1 to 5 all mean the file is sent, including the transfer-and-set modes; 0 and any
		// other value mean no transfer.
		switch(transferStatus)
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				ret = true;
				break;
			default:
				break;
		}

		return ret;
	}

	//NG件数が上限を超えているか確認し、超えている場合はタスクを終了させる
	boolean isOverTaskNGCount()
	{
		// The limit is shared across tasks. When it is reached, the telnet line, database log,
		// error status and finish notice are all issued here, and true tells the caller to stop.
		if(TaskNGStopChecker.getInstance().isOverNGCount())
		{
			MessageFormat fmt = new MessageFormat(res.getString("ExecThread.Error.OverNGCount"));
			Object[] obj = {String.valueOf(TaskNGStopChecker.getInstance().getMaxNGCount()),String.valueOf(TaskNGStopChecker.getInstance().getCurrentNGCount())};
			if(tlistener != null)
			{
				tlistener.notifyTelnetLog(new SACRTTelnetLogObject("", fmt.format(obj) + System.getProperty("line.separator"), 2));
			}

			// The limit message is also stored in the log database under the task and user names.
			insertTelnetLog(taskName, userName, res.getString("ExecThread.Result.OverNgCount"), fmt.format(obj));

			if(taskInfo != null)
			{
				if(taskInfo.getStatus() != TaskInfo.ERROR)
				{
					taskInfo.setStatus(TaskInfo.ERROR);
					taskInfo.setEndingMessage(fmt.format(obj));
				}
			}

			writeDebugLog(fmt.format(obj));
			fireSACTaskErrorEventToJob();
			// The finish notice comes last: a viewer that closes on it ends the task's run.
			if(flistener != null)
			{
				flistener.notifyFinish();
			}
			return true;
		}
		return false;
	}

	//ログをデータベースに保存する処理
	void insertTelnetLog(String taskName, String userName, String message,String telnetLog)
	{

		SACTelnetEngineLogObject telnetLogObject = new SACTelnetEngineLogObject();
		telnetLogObject.setTaskName(taskName);
		telnetLogObject.setMessage(message);
		telnetLogObject.setTelnetLog(telnetLog);
		telnetLogObject.setUserName(userName);

		try
		{
			// A failed insert is written to the text log only and does not stop the task.
			LogAccessManager.insert(telnetLogObject);
		}
		catch(SACException sace)
		{
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,"Engine",sace.toString());
		}
	}

	//NGCountを１つ上げる
	void setNGCount(SACLogObjectMaker logMaker)
	{
		// Adds one to the counter shared by all tasks when any command of this address failed, and
		// at most one per call.
		if(!logMaker.getAllCommandSuccess())
		{
			TaskNGStopChecker.getInstance().setNGCountup();
		}
	}

	//テキストにNGを保存するためのログを出力する。
	private void writeNgLogToText(SACLogObjectMaker logMaker)
	{
		if(!logMaker.getAllCommandSuccess())
		{
			// Written only for a failed address, with the counter value after setNGCount has run.
			MessageFormat mfmt = new MessageFormat(res.getString("ExecThread.Error.Write.TextLog"));
			Object[] obj ={logMaker.getTaskName(),logMaker.getIpAddress(),String.valueOf(TaskNGStopChecker.getInstance().getCurrentNGCount())};
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR,"Engine", mfmt.format(obj));
		}
	}


	boolean writeResultLog(SACLogObjectMaker logMaker)
	{
		//NGCountの更新
		setNGCount(logMaker);

		//テキストファイルにNGログを保存する。
		writeNgLogToText(logMaker);

		// The NG count and the text line come before the database write, so a failed address
		// counts toward the limit even when the write fails. Returns false after dbErrorStopTask,
		// and the callers then return from execute.
		if(!logMaker.writeLog())
		{
			dbErrorStopTask(res.getString("ExecThread.Result.DBWriteError"));
			logMaker = null;
			return false;
		}

		return true;
	}

	void executeCreateCSV(CreateCSVInformationData csvInformation,ArrayList<SaveConfigData> saveConfigDataList ,String taskName,String userName,SACRTTelnetEventListener tlistener)
	{
		// The manager gets the settings, the shared record list, the task and user names and the
		// viewer's log listener.
		CreateCSVManager createCSVManager = new CreateCSVManager(csvInformation,saveConfigDataList,taskName,userName);
		createCSVManager.addSACRTTelnetEventListener(tlistener);

		createCSVManager.createCSVData();
	}

	/**
	 * 途中停止時の終了処理
	 */
	private void stopTaskFunction()
	{

		endTaskfunction();

		// The result of writeResultLog is ignored, so a database error still leads on to the
		// finish notice and status update. logMaker must not be null here.
		writeResultLog(logMaker);
		//RTリスナーを呼び出してとまったことを表す
		if(flistener != null)
		{
			flistener.notifyFinish();
		}
		//タスクインフォに表す
		if(taskInfo != null)
		{
			if(taskInfo.getStatus() != TaskInfo.ERROR)
			{
				if(logMaker.getAllCommandSuccess())
				{
					taskInfo.setStatus(TaskInfo.COMPLETED);
					taskInfo.setEndingMessage("");
				}
				else
				{
					taskInfo.setStatus(TaskInfo.ERROR);
				}
			}
		}

		if(!logMaker.getAllCommandSuccess())
		{
			fireSACTaskErrorEventToJob();
		}
	}

	/**
	 * Closes and releases the Telnet session of the current address.
	 */
	private void closeTelnetThread()
	{
		// Disconnects before stopping the session thread, then drops the listeners and the
		// reference. thread must not be null.
		thread.disconnect();
		thread.stopTelnetThread();
		thread.removeListener();
		thread.removeSACMsgResListener();
		thread.cleanup();
		thread = null;
	}

	private void endTaskfunction()
	{
		if (tlistener != null)
		{
			tlistener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress, res.getString("ExecThread.EndTask") + System.getProperty("line.separator"), 1));
		}
		// Adds the end line to the viewer and the address log only; the log is not written here.
		logMaker.addTelnetLog(res.getString("ExecThread.EndTask") + System.getProperty("line.separator"));
	}

	private void writeDebugLog(String message)
	{
		// Debug lines go out at information level under the "Engine" tag.
		SACTextLogWriter.getInstance().writeDebugLog(SACTextLogWriter.LEVEL_INFORMATION,"Engine",message);
	}

	private void writeOperationDebugLog(String operationName, String taskName)
	{
		MessageFormat mft = new MessageFormat(msgres.getString("DebugLog.SACTaskThread.Create.ExecuteClass"));
		Object[] obj = { operationName , taskName };
		writeDebugLog(mft.format(obj));
	}

	private void writeAR260StartDebugLog(String functionName, String ipAddress)
	{
		MessageFormat mft_260Start = new MessageFormat(msgres.getString("DebugLog.SACTransfercommand.Execute.Start"));
		Object[] debugObjectStartLog = { functionName ,ipAddress};
		writeDebugLog(mft_260Start.format(debugObjectStartLog));
	}

	private void writeAR260EndDebugLog(String functionName, String ipAddress,int codeNumber)
	{
		MessageFormat mft_260End = new MessageFormat(msgres.getString("DebugLog.SACTransfercommand.Execute.Stop"));
		Object[] debugObjectEndLog = {functionName, ipAddress, String.valueOf(codeNumber)};
		writeDebugLog(mft_260End.format(debugObjectEndLog));
	}

	private void writeAR260NowExecutingDebuglog(String functionName, String ipAddress,int codeNumber)
	{
		MessageFormat mft_260Executing = new MessageFormat(msgres.getString("DebugLog.SACTransfercommand.Now.Executing"));
		Object[] debugObjectExecuting = {functionName, ipAddress, String.valueOf(codeNumber)};
		writeDebugLog(mft_260Executing.format(debugObjectExecuting));
	}

	/**
	 * タスクのCSV作成情報を取得する
	 * @param taskName タスク名
	 * @param taskData タスクデータ
	 * @return CSV作成情報
	 */
	private CreateCSVInformationData createCreateCSVInformationData(String taskName, AccessManager taskData) throws SACException
	{
		// A read failure propagates as SACException to execute, which ends the task.
		return taskData.getCSVData(taskName);
	}

	/**
	 * HTTP通信でのコマンドの開始メッセージをRTlogに送る
	 * @param rtTelnetListener
	 * @param ipAddress
	 * @param commandMessage
	 */
	private void sendStartTelnetLog(SACRTTelnetEventListener rtTelnetListener,String ipAddress,String commandMessage)
	{
		SACRTTelnetLogObject rtTelnetLog = null;

		//コマンドの実行開始を表すメッセージを表示
		MessageFormat fmt = new MessageFormat(httpRes.getString("Message.Command.Start"));
		Object[] obj = {new String(commandMessage)};
		// The start line is sent as log type 1 and framed by line separators.
		rtTelnetLog = new SACRTTelnetLogObject(ipAddress,System.getProperty("line.separator") + fmt.format(obj) + System.getProperty("line.separator"),1);

		if(rtTelnetListener != null)
		{
			rtTelnetListener.notifyTelnetLog(rtTelnetLog);
		}
	}

	/**
	 * コマンドの終了メッセージを投げる
	 * @param rtTelnetListener リアルタイムログで送るためのリスナ
	 * @param ipAddress 送り元を表すキー
	 * @param result 成否
	 * @param commandMessage コマンドのメッセージ
	 */
	public void sendEndTelnetLog(SACRTTelnetEventListener rtTelnetListener,String ipAddress,boolean result,String commandMessage)
	{
		SACRTTelnetLogObject rtTelnetLog = null;
		MessageFormat fmt = new MessageFormat(httpRes.getString("Message.Command.End"));
		Object[] obj = null;

		if(result)
		{
			obj = new Object[] {
					new String(commandMessage), //コマンド名を表す文字列
					new String(httpRes.getString("Message.Command.Success"))       //"正常終了"を表す文字列
			};

			rtTelnetLog = new SACRTTelnetLogObject(ipAddress,
				System.getProperty("line.separator")
				+ fmt.format(obj) + SACCommonInfo.getDateTime()  + System.getProperty("line.separator")
				+ System.getProperty("line.separator"),
				1);
		}
		else
		{
			obj = new Object[] {
				new String(commandMessage), //コマンド名を表す文字列
				new String(httpRes.getString("Message.Command.Error"))       //"エラー"を表す文字列
			};

			rtTelnetLog = new SACRTTelnetLogObject(ipAddress,
					System.getProperty("line.separator")
					+ fmt.format(obj) + SACCommonInfo.getDateTime()  + System.getProperty("line.separator")
					+ System.getProperty("line.separator"),
					2);
		}

		// Sent without a null check, so the listener passed in must not be null. Success uses log
		// type 1 like the start line, and failure uses 2.
		rtTelnetListener.notifyTelnetLog(rtTelnetLog);
	}

	/**
	 * 転送サーバのTFTPルートディレクトリを基準にしたファイルのパスを取得する。
	 * @return ファイルのパス（サーバ情報がない場合は引数のまま）
	 */
	private String getAbsoluteFilePath(String fileName)
	{
		// Reads the transfer server settings file on every call. With no server data the name is
		// returned as given.
		SACTransferServerXMLAccess serverXmlAccess = new SACTransferServerXMLAccess();
		serverXmlAccess.readXML();
		SACTransferServerData transferServerData = serverXmlAccess.readServerData();
		if(transferServerData == null)
		{
			return fileName;
		}

		// Joins the TFTP root and the name with the platform separator: root R and name f.bin give
		// R/f.bin on Unix-like systems.
		StringBuilder ret = new StringBuilder();
		ret.append(transferServerData.getTFTPRootDirPathFromViwer());
		ret.append(SACCommonInfo.FILE_SEPARATOR);
		ret.append(fileName);

		return ret.toString();
	}

	/**
	 * 基準ディレクトリからの相対パスが基準ディレクトリの配下に収まるか判定する。
	 * @param baseDirPath 基準ディレクトリ
	 * @param relativePath 基準ディレクトリからの相対パス
	 * @return 配下に収まる場合true
	 */
	private boolean isInsideDirectory(String baseDirPath, String relativePath)
	{
		try
		{
			// Both paths are made canonical, which resolves . and .. and, where the file system
			// allows, symbolic links. A null or empty base means the current directory, and a null
			// relative path means the base itself.
			File base = new File(baseDirPath == null || baseDirPath.length() == 0 ? "." : baseDirPath).getCanonicalFile();
			File target = new File(base, relativePath == null ? "" : relativePath).getCanonicalFile();
			// Walks the target and its parents. Base /save with ../etc gives /etc, whose parents
			// never equal /save, so false; with host1 it gives /save/host1, whose parent is /save,
			// so true. An IOException from canonicalisation also gives false.
			for(File f = target; f != null; f = f.getParentFile())
			{
				if(f.equals(base))
				{
					return true;
				}
			}
		}
		catch(IOException e)
		{
		}
		return false;
	}

	/**
	 * HTTP通信の各処理が失敗した場合に呼ぶメソッド<br>
	 * タスクインフォメーションにエラーをセットし、エラー時に中止する設定の場合は終了処理を行う。
	 * @return 中止する場合true、エラー停止が設定されていない場合はfalse
	 */
	private boolean abortTask()
	{
		boolean ret = false;
		//ERROR時に中止にする場合に対応
		if(taskInfo != null)
		{
			// ERROR is always set and the job notified, whether or not the task stops.
			taskInfo.setStatus(TaskInfo.ERROR);
			fireSACTaskErrorEventToJob();
		}

		if(opeDefine.getExitOperationOccureError())
		{
			// Only with stop-on-error does it add the end line and return true. The caller writes
			// the log and skips to the next address.
			logMaker.setMachineName(defineMachineName);
			endTaskfunction();
			if(taskInfo != null)
			{
				if(taskInfo.getStatus() != TaskInfo.ERROR)
				{
					taskInfo.setStatus(TaskInfo.ERROR);
				}
			}
			fireSACTaskErrorEventToJob();
			ret = true;
		}
		return ret;
	}

	/**
	 * リブートモードが選べるかどうかをフラグもとに判定する。<br>
	 * @param cgRebootInfo リブートに関するコマンド集
	 * @param mode ユーザー指定のモード
	 * @return true 使用可能 false 使用不能
	 */
	private boolean correctRebootMode(CGRebootInfo cgRebootInfo, int mode)
	{
		boolean ret = true;

		// Each mode from 1 to 7 is allowed only if the matching flag of the group is set, with 3
		// and 6 both tied to getUseScript. Any other mode, such as 0 or 8, is refused.
		switch(mode)
		{
			case 1:
				if(!cgRebootInfo.getUsePref())
				{
					ret = false;
				}
				break;
			case 2:
				if(!cgRebootInfo.getUseTemp())
				{
					ret = false;
				}
				break;
			case 3:
			case 6:
				if(!cgRebootInfo.getUseScript())
				{
					ret = false;
				}
				break;
			case 4:
				if(!cgRebootInfo.getUseConfigOnly())
				{
					ret = false;
				}
				break;
			case 5:
				if(!cgRebootInfo.getUseRebootOnly())
				{
					ret = false;
				}
				break;
			case 7:
				if(!cgRebootInfo.getUseAppointParam())
				{
					ret = false;
				}
				break;
			default:
				ret = false;
				break;
		}

		return ret;
	}

	/**
	 * 機種が対応していないファイルを転送対象から外す。
	 * @param cgFileInfo
	 * @param fileDefine
	 * @return false 転送するものがない。 true 転送するものがある
	 */
	private boolean correctTransferFileMode(CGFileInfo cgFileInfo,SACFileDefine fileDefine)
	{
		boolean ret = true;

		//Firm
		if(fileDefine.getTransferFirm() != 0)
		{
			// Each kind the model cannot take is cleared on the given fileDefine, so the change
			// outlives this call.
			if(!cgFileInfo.getUseFirm())
			{
				fileDefine.setTransferFirm(0);
			}
		}

		//Patch
		if(fileDefine.getTransferPatch() != 0)
		{
			if(!cgFileInfo.getUsePatch())
			{
				fileDefine.setTransferPatch(0);
			}
		}

		//Help
		if(fileDefine.getTransferHelp())
		{
			if(!cgFileInfo.getUseHelp())
			{
				fileDefine.setTransferHelp(false);
			}
		}

		//Config
		if(fileDefine.getTransferConfig() != 0)
		{
			if(!cgFileInfo.getUseConfig())
			{
				fileDefine.setTransferConfig(0);
			}
		}

		//others
		if(fileDefine.getTransferOtherFile())
		{
			if(!cgFileInfo.getUseOthers())
			{
				fileDefine.setTransferOtherFile(false);
			}
		}

		//転送するものがない場合
		if(fileDefine.getTransferFirm() == 0
			&& fileDefine.getTransferPatch() == 0
			&& !fileDefine.getTransferHelp()
			&& fileDefine.getTransferConfig() == 0
			&& !fileDefine.getTransferOtherFile())
		{
			// Example: firmware selected with getUseFirm false and nothing else selected sets
			// firmware to 0, and the method returns false.
			ret = false;
		}

		return ret;
	}

	/**
	 * ログイン情報が変わったことを通知する。
	 * @param loginDefineName ログイン情報のNAME
	 */
	public void notifyUpdateSacLoginDefine(String loginDefineName)
	{
		if(sacFinishTaskListener != null)
		{
			// Forwarded only when a finish-task listener is registered; otherwise the notice is
			// dropped.
			sacFinishTaskListener.notifyUpdateLoginDefine(loginDefineName);
		}
	}
}
