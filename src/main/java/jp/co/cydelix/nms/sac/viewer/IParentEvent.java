package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

/**
 * Interface IParentEvent --- events notified to the parent
 */

public interface IParentEvent {
	/**
	 * notifyStopSAC()
	 * 				SAC Server Non-Running
	 */
	public void notifyStopSAC(SACMsgResEvent msgEvent);
	
	/**
	 * notifyUpdateLoginDefine()
	 * 				Update Login Define
	 */
	public void notifyUpdateLoginDefine(String loginDefine);
	
	/**
	 * notifyStartTask() ---
	 * 					Start Task
	 */
	public void notifyStartTask();
	
	/**
	 * notifyFinishAllTask() ---
	 * 					Finish All Task
	 */
	public void notifyFinishAllTask();
}
