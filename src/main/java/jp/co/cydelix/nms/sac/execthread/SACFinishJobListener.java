/*
 * Callback that receives a finished job's name together with its TaskInfo.
 */
package jp.co.cydelix.nms.sac.execthread;

import java.util.EventListener;

import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;

/**
 * ジョブ終了リスナークラス
 *
 */
public interface SACFinishJobListener extends EventListener {

    void notifyFinishJob(String jobName, TaskInfo taskInfo);
    
}
