/*
 * Holds three capacity limits as plain mutable ints, each starting at its public default constant
 * and changed only through its setter.
 */
package jp.co.cydelix.nms.sac.common;

public class SACLimitInfo {
	
	/**
	 * Public constants let other code compare against the defaults or restore them.
	 */
	static final public int DEFAULT_MAX_THREAD_NUMBER = 10;
	/**
	 * The default for the whole count is -1 while the per-task default is 256; no setter here
	 * checks range, so negatives or a per-task value above the whole count are stored as given.
	 */
	static final public int DEFAULT_MAX_MANAGE_IP_COUNT = -1;
	static final public int DEFAULT_MAX_MANAGE_IP_COUNT_ON_TASK = 256;
	
	/**
	 * 最大スレッド数
	 */
	int maxThreadNumber = DEFAULT_MAX_THREAD_NUMBER;
	/**
	 * 全体の管理台数
	 */
	int maxManageIPCount = DEFAULT_MAX_MANAGE_IP_COUNT;
	/**
	 * タスクの管理台数
	 */
	int maxManageIPCountOnTask = DEFAULT_MAX_MANAGE_IP_COUNT_ON_TASK;
	
	/**
	 * 最大スレッド数を取得します。
	 * @return 最大スレッド数
	 */
	public int getMaxThreadNumber(){
		return maxThreadNumber;	
	}
	
	/**
	 * 最大スレッド数をセットします。
	 * @param maxThreadNumber 最大スレッド数
	 */
	public void setMaxThreadNumber(int maxThreadNumber){
		this.maxThreadNumber = maxThreadNumber;
	}

	/**
	 * 全体の管理台数を取得します。
	 * @return 全体の管理台数
	 */
	public int getMaxManageIPCount(){
		return maxManageIPCount;
	}
	
	/**
	 * 全体の管理台数をセットします。
	 * @param maxManageIPCount 全体の管理台数
	 */
	public void setMaxManageIPCount(int maxManageIPCount){
		this.maxManageIPCount = maxManageIPCount;
	}
	
	/**
	 * 1タスクの管理台数を取得します。
	 * @return 1タスクの管理台数
	 */
	public int getMaxManageIPCountOnTask(){
		return maxManageIPCountOnTask;
	}
	
	/**
	 * 1タスクの管理台数をセットします。
	 * @param maxManageIPCountOnTask 1タスクの管理台数
	 */
	public void setMaxManageIPCountOnTask(int maxManageIPCountOnTask){
		this.maxManageIPCountOnTask = maxManageIPCountOnTask;
	}	
	
}
