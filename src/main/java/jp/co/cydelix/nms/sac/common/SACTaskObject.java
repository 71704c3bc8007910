/*
 * Stores one task's settings as strings: a task name, an IP address, seven definition names, a
 * trap community name and a machine name, each starting empty. copyObject builds a separate
 * instance from another one field by field, and the remaining methods are plain getters and
 * setters with no checks.
 */
package jp.co.cydelix.nms.sac.common;

public class SACTaskObject {
	
	/**
	 * Every field defaults to the empty string rather than null, though the setters may still
	 * store null.
	 */
	String taskName = "";
	
	String ipAddress = "";
	
	String operationDefineName = "";
	
	String fileDefineName = "";
	
	String logDefineName = "";
	
	String serverDefineName = "";
	
	String connectDefineName = "";
	
	String loginDefineName = "";
	
	String rebootDefineName = "";
	
	String trapCommunityName = "";

	String machineName = "";
	
	public String getTaskName(){
		return this.taskName;
	}
	
	/**
	 * Reads every value from sourceObject, not from this, so x.copyObject(y) returns a copy of y
	 * whatever x holds. The copy shares the String references, which is harmless because String is
	 * immutable. A null sourceObject throws NullPointerException at the first getter.
	 */
	public SACTaskObject copyObject(SACTaskObject sourceObject){
		
		SACTaskObject newObject = new SACTaskObject();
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
		// Each field needs its own line here; a field added to the class but not to this list
		// keeps its empty default in the copy.
		newObject.setMachineName(sourceObject.getMachineName());
		
		return newObject;
		
	}
	
	public void setTaskName(String taskName){
		this.taskName = taskName;
	}
	
	public String getIPAddress(){
		return this.ipAddress;
	}
	
	/**
	 * The address is stored as given, without parsing or format checks.
	 */
	public void setIPAddress(String ipAddress){
		this.ipAddress = ipAddress;
	}
	
	public String getOperationDefineName(){
		return this.operationDefineName;
	}
	
	public void setOperationDefineName(String operationDefineName){
		this.operationDefineName = operationDefineName;
	}
	
	public String getFileDefineName(){
		return this.fileDefineName;
	}
	
	public void setFileDefineName(String fileDefineName){
		this.fileDefineName = fileDefineName;
	}
	
	public String getLogDefineName(){
		return this.logDefineName;
	}
	
	public void setLogDefineName(String logDefineName){
		this.logDefineName = logDefineName;
	}
	
	public String getServerDefineName(){
		return this.serverDefineName;
	}
	
	public void setServerDefineName(String serverDefineName){
		this.serverDefineName = serverDefineName;
	}
	
	public String getConnectDefineName(){
		return this.connectDefineName;
	}
	
	public void setConnectDefineName(String connectDefineName){
		this.connectDefineName = connectDefineName;
	}
	
	public String getLoginDefineName(){
		return this.loginDefineName;
	}
	
	public void setLoginDefineName(String loginDefineName) {
		this.loginDefineName = loginDefineName;
	}
	
	public String getRebootDefineName() {
		return this.rebootDefineName;
	}
	
	public void setRebootDefineName(String rebootDefineName) {
		this.rebootDefineName = rebootDefineName;
	}	
	
	public String getTrapCommunityName(){
		return trapCommunityName;
	}

	public void setTrapCommunityName(String trapCommunityName){
		this.trapCommunityName = trapCommunityName;
	}
	
	public String getMachineName(){
		return this.machineName;
	}
	
	public void setMachineName(String machineName){
		this.machineName = machineName;
	}
}
