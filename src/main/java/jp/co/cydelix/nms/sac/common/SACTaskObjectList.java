/*
 * Groups SACTaskObject entries under a task name in a Vector. Both constructors create an empty
 * Vector, so addTaskObjectToList can append at once without any setup call.
 */
package jp.co.cydelix.nms.sac.common;

import java.util.Vector;

/**
 * ?????f????????????????????????????
 */
public class SACTaskObjectList {
	// ?????f??
	String taskName = "";

	// ?????g?????f???X?g
	Vector<SACTaskObject> taskObjectList = null;

	public SACTaskObjectList() {
		taskObjectList = new Vector<SACTaskObject>();
	}

	public SACTaskObjectList(String taskName) {
		this.taskName = taskName;
		taskObjectList = new Vector<SACTaskObject>();
	}

	/**
	 * ?????f?????擾???
	 * @return
	 */
	public String getTaskName() {
		return taskName;
	}

	/**
	 * ?????f????????
	 * @param taskName
	 */
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	/**
	 * ?????g?????f???X?g????
	 * @return
	 */
	public Vector<SACTaskObject> getTaskObjectList() {
		// Returns the held Vector itself, so elements the caller adds or removes change this list,
		// and the reverse.
		return taskObjectList;
	}

	/**
	 * ?????g?????f???X?g????
	 * @param taskObjectList
	 */
	public void setTaskObjectList(Vector<SACTaskObject> taskObjectList) {
		// Replaces the Vector reference rather than copying its entries. After a null argument,
		// addTaskObjectToList throws NullPointerException.
		this.taskObjectList = taskObjectList;
	}

	/**
	 * ?????g?????f?????X?g???ɒǉ????܂??
	 * @param taskObject
	 */
	public void addTaskObjectToList(SACTaskObject taskObject){
		taskObjectList.addElement(taskObject);
	}
}
