/*
 * Stateless helper for the execution threads. It records status on a TaskInfo, writes text and
 * Telnet engine logs, and checks whether task names are already running in a job or as normal
 * tasks. It also builds the per-device SACRTResultData rows shown by the real-time log viewer.
 * SACJobThread keeps one instance and calls writeTextLog for errors and getSacRTResultData for
 * each task object before it starts a task.
 */
package jp.co.cydelix.nms.sac.execthread;

import java.util.HashMap;
import java.util.List;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.logdata.SACTelnetEngineLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultData;

/**
 * Execスレッドマネージャクラスのモデル(M)
 *
 */
class SACExcecManagerModel {

    /**
	 * タスク情報設定メソッド
	 * 
	 */
	void setTaskInfoValue(TaskInfo taskInfo,int status,String endingMessage){
        // A null TaskInfo records nothing. Otherwise the status and the ending message are always
        // set together.
        if(taskInfo != null){
    		// ステータス設定
    		taskInfo.setStatus(status);
    		// 終了メッセージ設定
    		taskInfo.setEndingMessage(endingMessage);        	
        }
    }

	/**
	 * テキストログ出力メソッド
	 * 
	 */
    void writeTextLog(int logLevel, String logModule, String log){
        // Delegates to the shared SACTextLogWriter instance, so every caller writes to the same
        // log.
        SACTextLogWriter.getInstance().writeLog(logLevel,logModule,log);
    }
    
	/**
	 * Telnet用エンジンログ出力メソッド
	 * 
	 */
    void insertTelnetLog(String taskName, String userName, String log){
        // Builds one log record that carries the task name, the message text and the user.
        SACTelnetEngineLogObject telnetLog = new SACTelnetEngineLogObject();

        telnetLog.setTaskName(taskName);
        telnetLog.setMessage(log);
        telnetLog.setUserName(userName);

        try{
    	    LogAccessManager.insert(telnetLog);
        }catch(SACException sace){
            // A failed insert is not rethrown. It goes to the text log at error level under the
            // "Engine" module, so the caller carries on.
            writeTextLog(SACTextLogWriter.LEVEL_ERROR,"Engine",sace.toString());
        }
    }
    
    /**
     * タスク名重複チェック問い合わせメソッド
     * 
     */
    boolean isRepetitionTaskName(List<String> taskNamesInJob, List<String> taskNameListInJobs, List<String> taskNameList){
    	// Returns true as soon as any name in taskNamesInJob appears in either list. All names are
    	// checked against the job list before the normal list is tried. For example, names [A, B],
    	// job list [C] and normal list [B] give no match in the first loop, then B matches in the
    	// second loop, so the result is true. A null taskNamesInJob always gives false, and a null
    	// list is treated as having no match.
    	boolean ret = false;
    	
    	if(taskNamesInJob != null){
	    	// ジョブ実行中タスク名リストにタスクが存在するか判定
	    	if(taskNameListInJobs != null){
	    		for(String taskName : taskNamesInJob){
	    			// Each pass overwrites ret, so the break is what keeps a true result from
	    			// being reset by a later name.
	    			ret = taskNameListInJobs.contains(taskName);
	    			if(ret){
	    				break;
	    			}
	    		}
	    	}
	    	// ジョブ実行中タスクに存在しない場合、通常実行中タスクに存在するか判定
	    	if(!ret){
	    		if(taskNameList != null){
	    			for(String taskName : taskNamesInJob){
		    			ret = taskNameList.contains(taskName);
		    			if(ret){
		    				break;
		    			}
		    		}
	    		}
	    	}
    	}
    	return ret;
    }
    
    /**
     * タスク名重複チェック問い合わせメソッド
     * 
     */
    boolean isRepetitionTaskName(String taskName, List<String> taskNameListInJobs, List<String> taskNameList){
    	// Single-name form of the check above. The job list is checked first and the normal list
    	// only if there is no match, and a null list counts as no match.
    	boolean ret = false;
    	
    	// ジョブ実行中タスク名リストにタスクが存在するか判定
    	if(taskNameListInJobs != null){
   			ret = taskNameListInJobs.contains(taskName);
    	}
    	// ジョブ実行中タスクに存在しない場合、通常実行中タスクに存在するか判定
    	if(!ret){
    		if(taskNameList != null){
    			ret = taskNameList.contains(taskName);
    		}
    	}
    	return ret;
    }
    
    /**
     * ステータス情報作成メソッド
     * 
     */
    SACRTResultData getSacRTResultData(SACTaskObject taskObject, SACOperationDefine opeDefine, MachineGroupBase machineBase, CommandGroupManager cgManager){
        // Builds one status row for a device. The machine's command name, from machineBase,
        // selects a CommandGroupBase from cgManager's map. Each operation flag is copied from
        // opeDefine only when that command group enables the matching operation. taskObject,
        // opeDefine, machineBase and cgManager are dereferenced without checks, so all must be
        // non-null.
        SACRTResultData ret = new SACRTResultData();
		// コマンドグループのベースを取得
    	HashMap<String, CommandGroupBase> commandMap = cgManager.getCommandMap();
    	CommandGroupBase cgBase = commandMap.get(machineBase.getCommandName(taskObject.getMachineName()));

		ret.setIPAddress(taskObject.getIPAddress());
		ret.setMachineName(taskObject.getMachineName());
		ret.setPingReply(opeDefine.getPingReply());
		// No command group is mapped for this machine's command name, so every operation is
		// explicitly turned off and the license file is left empty.
		if(cgBase == null){
			// ベースが空の場合は、全て表示不可設定にする
			ret.setBeforeLog(false);
			ret.setCheckVersion(false);
			ret.setDelFlashFile(false);
			ret.setExecCompaction(false);
			ret.setExecBackupConfig(false);
			ret.setTransferFiles(false);
			ret.setCheckFileSizeAfterDownload(false);
			ret.setEnableRel(false);
			ret.setEnableFeatureLicense(false);
			ret.setFeatureLicenseFile("");
			ret.setRebootAfterDownload(false);
			ret.setAfterLog(false);
			ret.setCompareLog(false);
		} else{
			// When an operation is disabled, its setter is skipped, so the field keeps whatever
			// value a new SACRTResultData starts with.
			if(cgBase.getCGOperationInfo().getBeforeLogInfo().getUse()){
				ret.setBeforeLog(opeDefine.getBeforeLog());
			}
			if(cgBase.getCGOperationInfo().getCheckFileVersionCommandInfo().getUse()){
				ret.setCheckVersion(opeDefine.getCheckVersion());
			}
			if(cgBase.getCGOperationInfo().getDeleteFileCommandInfo().getUse()){
				ret.setDelFlashFile(opeDefine.getDelFlashFile());
			}
			if(cgBase.getCGOperationInfo().getCompactionInfo().getUse()){
				ret.setExecCompaction(opeDefine.getExecCompaction());
			}
			if(cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getUse()){
				ret.setExecBackupConfig(opeDefine.getExecBackupConfig());
			}
			if(cgBase.getCGOperationInfo().getTransferFilesInfo().getUse()){
				ret.setTransferFiles(opeDefine.getTransferFiles());
			}
			if(cgBase.getCGOperationInfo().getCheckTransferFileSizeInfo().getUse()){
				ret.setCheckFileSizeAfterDownload(opeDefine.getCheckFileSizeAfterDownload());
			}
			if(cgBase.getCGOperationInfo().getSetLicenseInfo().getUse()){
				ret.setEnableRel(opeDefine.getEnableRel());
			}
			if(cgBase.getCGOperationInfo().getSetFeatureLicenseInfo().getUse()){
				// The feature-license flag and its file name are copied together, under the same
				// enable check.
				ret.setEnableFeatureLicense(opeDefine.getEnableFeatureLicense());
				ret.setFeatureLicenseFile(opeDefine.getFeatureLicenseFile());
			}
			if(cgBase.getCGOperationInfo().getRebootInfo().getUse()){
				ret.setRebootAfterDownload(opeDefine.getRebootAfterDownload());
			}
			if(cgBase.getCGOperationInfo().getAfterLogInfo().getUse()){
				ret.setAfterLog(opeDefine.getAfterLog());
			}
			if(cgBase.getCGOperationInfo().getCompareLogInfo().getUse()){
				ret.setCompareLog(opeDefine.getCompareLog());
			}			
		}
		// The exit-on-error setting, like the IP address, machine name and ping reply, is copied
		// whether or not a command group was found.
		ret.setExitOperationOccureError(opeDefine.getExitOperationOccureError());

		return ret;
    }
}
