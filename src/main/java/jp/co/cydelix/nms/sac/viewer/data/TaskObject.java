/*
 * Extends SACTaskObject with viewer-side device state: detected device info, a device error code
 * and a device-mismatch flag. copyObject and the static SACTOtoTO each build a new TaskObject
 * carrying the task name, IP address, machine name, trap community name and seven definition
 * names. In both, the three device fields are not carried over and stay at their constructor
 * defaults.
 */
package jp.co.cydelix.nms.sac.viewer.data;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.telnet.command.SACDeviceInfo;

/**
 * タスク情報の格納クラス
 * 
 */
public class TaskObject extends SACTaskObject{
	
	private SACDeviceInfo deviceInfo;
	private int deviceErrorCode;
	private boolean flagDeviceUnmatch;
	
	/**
	 * Defaults mean no device info, error code 0 and no mismatch until the setters are called.
	 */
	public TaskObject(){
		deviceInfo = null;
		deviceErrorCode = 0;
		flagDeviceUnmatch = false;
	}
	
	public void setDeviceInfo(SACDeviceInfo deviceInfo){
		this.deviceInfo = deviceInfo;
	}
	
	public SACDeviceInfo getDeviceInfo(){
		return deviceInfo;
	}
	
	public void setDeviceErrorCode(int errorCode){
		this.deviceErrorCode = errorCode;
	}
	
	public int getDeviceErrorCode(){
		return deviceErrorCode;
	}
	
	public void setDeviceUnmatch(boolean flag){
		this.flagDeviceUnmatch = flag;
	}
	
	public boolean getDeviceUnmatch(){
		return flagDeviceUnmatch;
	}
	
	/**
	 * TaskObjectの値を別のTaskObjectにコピーする
	 * <PRE>
	 * Discription	: TaskObjectの値を別のTaskObjectにコピーする
	 * Remarks		:
	 * Parameter	: TaskObject sourceObject コピー元TaskObject
	 * Return		: TaskObject コピー先TaskObject
	 * Notice		: なし
	 * </PRE>
	 */
	public TaskObject copyObject(TaskObject sourceObject){
		
		// copyObject reads only from sourceObject and never from this instance; a null source
		// throws NullPointerException at the first getter.
		TaskObject newObject = new TaskObject();
		
		newObject.setTaskName(sourceObject.getTaskName());
		newObject.setIPAddress(sourceObject.getIPAddress());
		newObject.setOperationDefineName(sourceObject.getOperationDefineName());
		newObject.setFileDefineName(sourceObject.getFileDefineName());
		newObject.setLogDefineName(sourceObject.getLogDefineName());
		newObject.setServerDefineName(sourceObject.getServerDefineName());
		newObject.setConnectDefineName(sourceObject.getConnectDefineName());
		newObject.setLoginDefineName(sourceObject.getLoginDefineName());
		newObject.setRebootDefineName(sourceObject.getRebootDefineName());
		newObject.setTrapCommunityName(sourceObject.getTrapCommunityName());
		newObject.setMachineName(sourceObject.getMachineName());
		
		return newObject;
	}
	
	/**
	 * SACTaskObjectの値をTaskObjectにコピーする
	 * <PRE>
	 * Discription	: Remarks
	 * Remarks		: SACTaskObjectの値をTaskObjectにコピーする
	 * Parameter	: Object obj SACTaskObjectクラス、もしくはTaskObjectクラス
	 * Return		: TaskObject 変換後のTaskObject
	 * Notice		: なし
	 * </PRE>
	 */
	public static TaskObject SACTOtoTO(Object obj){

		TaskObject task = new TaskObject();
		// A null argument fails the instanceof test and yields null. A TaskObject passes the test,
		// but its device info, error code and mismatch flag are not copied.
		if(obj instanceof SACTaskObject){
			SACTaskObject sacTask = (SACTaskObject)obj;
			task.setTaskName(sacTask.getTaskName());
			task.setTaskName(sacTask.getTaskName());
			task.setIPAddress(sacTask.getIPAddress());
			task.setOperationDefineName(sacTask.getOperationDefineName());
			task.setFileDefineName(sacTask.getFileDefineName());
			task.setLogDefineName(sacTask.getLogDefineName());
			task.setServerDefineName(sacTask.getServerDefineName());
			task.setConnectDefineName(sacTask.getConnectDefineName());
			task.setLoginDefineName(sacTask.getLoginDefineName());
			task.setRebootDefineName(sacTask.getRebootDefineName());
			task.setTrapCommunityName(sacTask.getTrapCommunityName());
			task.setMachineName(sacTask.getMachineName());

			return task;
		}else{
			// Any object that is not a SACTaskObject gives null; the list helpers in
			// TaskObjectList check for null before adding a result.
			return null;
		}

	}
}
