/*
 * Runs one job by reading its ordered task list from an AccessManager and starting the tasks one
 * at a time. Each task gets its own SACRTLogViewer and SACTaskRunnable. The volatile flag bGoNext
 * controls the order. execute clears it before starting a task, and sacJobThread_notifyFinishTask
 * sets it again, either through the task's finish-to-exec callback or after a start failure, so
 * that the next task may begin. Names of failing tasks collect in errorTaskNames, and they replace
 * the ending message when TaskInfo status is 2. run fires a FINISHED event to the registered job
 * listener whether execute returns or throws.
 */
package jp.co.cydelix.nms.sac.execthread;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.ResourceBundle;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACJobObject;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.AccessManager;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;
import jp.co.cydelix.nms.sac.task.taskthread.SACFinishTaskListener;
import jp.co.cydelix.nms.sac.task.taskthread.SACFinishToExecThreadListener;
import jp.co.cydelix.nms.sac.task.taskthread.SACTaskErrorEvent;
import jp.co.cydelix.nms.sac.task.taskthread.SACTaskErrorEventListener;
import jp.co.cydelix.nms.sac.task.taskthread.SACTaskRunnable;
import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.viewer.rtlog.SACRTLogViewer;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultData;

/**
 * ジョブの実行処理を行う
 * 
 */
class SACJobThread implements Runnable {

    private String jobName = null;

    /**
     * Source of the job's task list, each task's objects and the operation definitions. A null
     * value makes execute do nothing.
     */
    private AccessManager taskData = null;

    /**
     * Shared with the tasks. Status 2 marks an error, and the final message is derived from it at
     * the end of execute.
     */
    private TaskInfo taskInfo = null;

    private String userName = null;

    private MachineGroupBase machineGroupBase = null;

    private CommandGroupManager cgManager = null;

    /**
     * Passed unchanged to every task this job starts.
     */
    private SACFinishTaskListener sacFinishTaskListener = null;

    /**
     * Holds one listener only, so adding a listener replaces the previous one.
     */
    private SACJobThreadEventListener jobListener = null;

    private SACTaskErrorEventListener taskErrorListener = null;

    
    private SACExcecManagerModel model = new SACExcecManagerModel();

    /**
     * viewer and task refer only to the task currently running. createNewTaskProcess replaces them
     * and sacJobThread_notifyFinishTask nulls them.
     */
    private SACRTLogViewer viewer = null;

    private SACTaskRunnable task = null;

    /**
     * True means no task is in progress. It is volatile so that the polling loops in execute see
     * the update made by the thread that finishes a task.
     */
    private volatile boolean bGoNext = true;
    
    /**
     * A LinkedHashSet keeps names in the order they first failed and drops repeats. It is locked
     * on itself because the task error listener adds to it from another thread.
     */
    private LinkedHashSet<String> errorTaskNames = new LinkedHashSet<String>();

    // 国際化対応用リソース
    private ResourceBundle res = Res.getBundle(Res.class.getName());

    /**
     * 
     * SACJobThreadクラスを構築します
     */
    SACJobThread(String jobName, AccessManager taskData,
            TaskInfo taskInfo, String userName, 
            MachineGroupBase machineGroupBase,
            CommandGroupManager cgManager,
            SACFinishTaskListener sacFinishTaskListener,
            SACMsgResListener mreListener
    ){
        this.jobName = jobName;
        this.taskData = taskData;
        this.taskInfo = taskInfo;
        this.userName = userName;
        this.machineGroupBase = machineGroupBase;
        this.cgManager = cgManager;
        this.sacFinishTaskListener = sacFinishTaskListener;
    }

    /**
     * スレッドを開始します
     */
    public void run(){
        try {
            execute();
            if (jobListener != null) {
                SACJobThreadEvent jobThreadEvent = new SACJobThreadEvent(this,
                        SACJobThreadEvent.FINISHED, jobName);
                jobListener.jobThreadEventHappened(jobThreadEvent);
            }
        } catch(SACException sace) {
            // A database error from execute still goes through the normal task cleanup, marks
            // status 2 with the exception text and fires FINISHED, so the listener always hears
            // the job end.
            model.writeTextLog(SACTextLogWriter.LEVEL_ERROR,"Engine",sace.toString());
            sacJobThread_notifyFinishTask();
            if(taskInfo != null){
                taskInfo.setStatus(2);
                taskInfo.setEndingMessage(sace.toString());
            }
            if (jobListener != null) {
                SACJobThreadEvent jobThreadEvent = new SACJobThreadEvent(this,
                        SACJobThreadEvent.FINISHED, jobName);
                jobListener.jobThreadEventHappened(jobThreadEvent);
            }
        }
    }

    /**
     * 画面の表示もしくはLookAndFeelに変更があった場合に呼び出されます。
     * 利用者が使用するCSS,Iconを変更します。
     */
    public void updateEnvironmentLookAndFeel() {
    	// Only the viewer of the running task is updated. Between tasks the viewer is null and
    	// this does nothing.
    	if(viewer != null) {
    		viewer.updateEnvironmentLookAndFeel();
    	}
    }

    /**
     * SACJobThreadEventListenerを追加する
     */
    void addSACJobThreadEventListener(SACJobThreadEventListener jobListener) {
        this.jobListener = jobListener;
    }
    
    /**
     * SACJobThreadEventListenerを削除する
     */
    void removeSACJobThreadEventListener(SACJobThreadEventListener jobListener) {
        this.jobListener = null;
    }

    
    /**
     * メイン処理を実行します
     * 
     * @throws SACException
     *                 DB関係エラー時
     */
    @SuppressWarnings("unchecked")
    void execute() throws SACException {
    
        // With no task data or no job list, execute returns at once and no task starts.
        if (taskData != null) {
            Vector<SACJobObject> vec = taskData.getJobDataList(jobName);
            if (vec != null) {
                for (Enumeration<SACJobObject> enm = vec.elements(); 
                    	enm.hasMoreElements(); ) {
                    // When bGoNext is false this inner loop exits and the outer for loop enters it
                    // again. The thread therefore keeps looping until the running task's finish
                    // callback sets bGoNext to true.
                    while (bGoNext && enm.hasMoreElements()) {
                        synchronized (this) {
                            // bGoNext is cleared before the task starts, so the loop waits for
                            // this task's finish notification before taking the next job entry.
                            bGoNext = false;
                        }
                        SACJobObject job = enm.nextElement();
                        if (job != null) {
                            String taskName = job.getTaskName();
                            try {
                                Vector<SACTaskObject> taskObjects = 
                                		taskData.getTaskDataList(taskName);
                                Vector<SACRTResultData> resultObjects = 
                                		new Vector<SACRTResultData>();
                                for (Enumeration<SACTaskObject> emn2 = 
                                	taskObjects.elements(); emn2.hasMoreElements(); ) {
                                    SACTaskObject taskObject = 
                                    	emn2.nextElement();
                                    SACOperationDefine opeDefine = null;
                                    opeDefine = taskData.getOperationDefine(
                                        taskObject.getOperationDefineName());
                                    // Task objects with no operation definition get no status row,
                                    // so resultObjects can be shorter than taskObjects.
                                    if (opeDefine != null) {
                                        SACRTResultData rtResultData = 
                                        	model.getSacRTResultData(taskObject, opeDefine, machineGroupBase, cgManager);
                                        resultObjects.addElement(rtResultData);
                                    }
                                }
                                createNewTaskProcess(taskName, taskObjects,
                                        resultObjects);
                            } catch(SACException sace) {
                                // 例外はここで捕獲し、タスク終了処理を行う
                                model.writeTextLog(SACTextLogWriter.LEVEL_ERROR,
                                        "Engine", sace.toString());
                                // A task that fails to load or start is recorded by name. Its
                                // partial viewer and task are torn down, and bGoNext is restored
                                // so the job moves on to the next entry.
                                synchronized (errorTaskNames) {
                                    errorTaskNames.add(taskName);
                                }

                                sacJobThread_notifyFinishTask();
                                if (taskInfo != null) {
                                    taskInfo.setStatus(2);
                                    taskInfo.setEndingMessage(
                                    		sace.toString());
                                }		
                            }
                        }
                    }
                }
                // The last task may still be running, so wait until it has finished.
                while (!bGoNext) {
                    Thread.yield();
                }
                // エラーが発生したタスク名を終了メッセージに設定する
                if(taskInfo != null && taskInfo.getStatus() == 2){
                    // The names are joined with a trailing space each. For example, errors in T1
                    // and T3 give "T1 T3 ", which the English bundle turns into "Task of Job
                    // error: T1 T3 ".
                    StringBuffer tmp = new StringBuffer();
                    synchronized (errorTaskNames) {
                        for(Iterator<String> itr = errorTaskNames.iterator(); itr.hasNext();){
                            tmp.append(itr.next());
                            tmp.append(" ");
                        }
                    }
                    MessageFormat fmt = new MessageFormat(res.getString(
                            "ExecManagerThread.Error.JobErrorTaskName"));
                    taskInfo.setEndingMessage(fmt.format(new Object[]{tmp.toString()}));
                }
            }
        }
    }

    /**
     * 同期メソッド<br>
     * タスクを開始します
     */
    private synchronized void createNewTaskProcess(String taskName, 
            Vector<SACTaskObject> taskObjects, Vector<SACRTResultData> resultDatas) {
        // This method is synchronized on the same monitor that guards bGoNext updates. The viewer
        // is flagged as a job viewer and wired both ways: the viewer's real-time, stop and finish
        // events go to the task, and the task reports back through the inner listeners.
        viewer = new SACRTLogViewer(resultDatas, taskName, jobName);
        // ジョブ用ビューワとして設定
        viewer.setViewerForJobFlag(true);
        task = new SACTaskRunnable(taskName, taskData, taskInfo, taskObjects, 
        		userName,
		        machineGroupBase, cgManager, 
		        1,
		        jobName
		);
        
        // エラーリスナー設定
        taskErrorListener = new SACTaskErrorListener();
        // The error listener lets task failures add their names to errorTaskNames. It is removed
        // again in sacJobThread_notifyFinishTask.
        task.addSACTaskErrorEventListener(taskErrorListener);
        
        
        viewer.addRTEventListener(task);
        viewer.addSACStopTaskListener(task.getSACStopTaskListenerInstance());
        viewer.addSACRTLFinishTaskListener(task
                .getSACRTLFinishTaskListenerInstance());
        task.addSACMsgResListener(new sacJobThread_SACMsgResListener());
        // This callback is what eventually calls sacJobThread_notifyFinishTask and lets execute
        // start the next task.
        task.addSACFinishToExecManagerThread(new sacJobThread_SACFinishToExecThreadListener());
        task.addSACFinishTaskListener(sacFinishTaskListener);
        task.execute();
    }
  
    /**
     * Message-result events from tasks are accepted and ignored.
     */
    void sacJobThread_notifyMsgRes(SACMsgResEvent mre) {
    }
    
    /**
     * This can run on a task's thread. The viewer and task are torn down first, and bGoNext is set
     * last, so execute only moves on once the previous task has been cleaned up.
     */
    void sacJobThread_notifyFinishTask() {
        // タスク終了した時の処理

        if (viewer != null) {
            viewer.cleanup();
        }
        viewer = null;

        if (task != null) {
        	task.removeSACTaskErrorEventListener(taskErrorListener);
        	task.cleanupTaskThread();
        }
        task = null;

        synchronized (this) {
            bGoNext = true;
        }
    }

    /**
     * Stops the running task when a database access error is reported. If no task is running,
     * nothing happens.
     */
    public void sacJobThread_notifyDBAccessError() {
        if(task != null){
            task.stopTask();
        }
    }  

    /**
     * 何しないクラスです
     */
    private class sacJobThread_SACMsgResListener 
    		implements SACMsgResListener {
        public void notifyMsgRes(SACMsgResEvent mre) {
            sacJobThread_notifyMsgRes(mre);
        }
        public void notifyDBAccessError(){
        }
    }

    /**
     * jobのEngineスレッドが終わった時に呼ばれるリスナーだよ
     */
    private class sacJobThread_SACFinishToExecThreadListener 
            implements SACFinishToExecThreadListener {
        /**
         * Each task's completion releases execute to start the next task.
         */
        public void notifyFinishTask(String taskName) {
            sacJobThread_notifyFinishTask();
        }
        public void notifyDBAccessError(){
            sacJobThread_notifyDBAccessError();
        }
    }

    /**
     * タスクエラー発生時のリスナークラス
     */
    private class SACTaskErrorListener 
    		implements SACTaskErrorEventListener {
        /**
         * Runs on the reporting task's thread, so the shared set is locked while the name is
         * added.
         */
        public void taskErrorHappened(SACTaskErrorEvent event) {
            synchronized (errorTaskNames) {
                errorTaskNames.add(event.getTaskName());
            }
        }
    }
}
