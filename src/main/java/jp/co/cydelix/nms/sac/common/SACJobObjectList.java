/*
 * Collects SACJobObject entries under one job name in a Vector, appended in call order through
 * addJobObjectToList, and derives the task names of those entries in the same order.
 */
package jp.co.cydelix.nms.sac.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class SACJobObjectList {
	
	String jobName = "";
	
	/**
	 * Both constructors start this as an empty Vector; only setJobObjectList can make it null or
	 * share it with another owner.
	 */
	Vector<SACJobObject> jobObjectList = null;
	
	/**
	 * コンストラクタ
	 */
	public SACJobObjectList(){
		this.jobObjectList = new Vector<SACJobObject>();
	}
	
	/**
	 * コンストラクタ
	 * @param jobName ジョブ名
	 */
	public SACJobObjectList(String jobName){
		this.jobName = jobName;
		this.jobObjectList = new Vector<SACJobObject>();
	}
	
	/**
	 * ジョブ名を取得します。
	 * @return ジョブ名
	 */
	public String getJobName(){
		return this.jobName;
	}
	
	/**
	 * ジョブ名を設定します。
	 * @param jobName ジョブ名
	 */
	public void setJobName(String jobName){
		this.jobName = jobName;
	}
	
	/**
	 * ジョブオブジェクトリストを取得します。
	 * @return ジョブオブジェクトリスト
	 */
	public Vector<SACJobObject> getJobObjectList(){
		// Returns the live Vector, so changes made through it show up in this object.
		return this.jobObjectList;
	}
	
	/**
	 * ジョブオブジェクトリストをセットします。
	 * @param jobObjectList ジョブオブジェクトリスト
	 */
	public void setJobObjectList(Vector<SACJobObject> jobObjectList){
		this.jobObjectList = jobObjectList;
	}
	
	/**
	 * ジョブオブジェクトをジョブオブジェクトリストに追加します。
	 * @param jobObject ジョブオブジェクト
	 */
	public void addJobObjectToList(SACJobObject jobObject){
		this.jobObjectList.addElement(jobObject);
	}
	
	/**
	 * このジョブに含まれているタスク名のリストを取得します。
	 * @return タスク名リスト
	 */
	public List<String> getTaskNameList(){
		
		List<String> taskNameList = new ArrayList<String>();
		
		SACJobObject jobObj = null;
		
		// Gives null rather than an empty list when nothing has been added, so callers must check
		// for null.
		if(this.jobObjectList == null || this.jobObjectList.size() == 0){
			return null;
		}
		
		for(int i = 0; i < this.jobObjectList.size(); i++){
			jobObj = this.jobObjectList.get(i);
			taskNameList.add(jobObj.getTaskName());
		}	
		
		return taskNameList;
	}
	
	public int getJobObjectListSize(){
		return this.getJobObjectList().size();
	}
}
