/*
 * Keeps one task's ordered list of TaskObject entries and supports editing it by index or by IP
 * address. Lookups and one of the update methods match entries by IP address string. Update
 * methods change the stored object in place and then write it back to its slot through
 * replaceTOList. Static helpers convert between Vectors of SACTaskObject and TaskObject: plain
 * SACTaskObject items become new TaskObjects, while existing TaskObjects are passed through as the
 * same objects.
 */
package jp.co.cydelix.nms.sac.viewer.data;

import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACTaskObject;

/**
 * TaskObjectをリストで格納するクラス
 * 
 */
public class TaskObjectList {

	/** タスク名 */
	private String taskName;
	
	/** TaskObjectのリスト */
	private Vector<TaskObject> taskObjectList;
	
	/**
	 * コンストラクタ
	 */
	public TaskObjectList(){
		// Starts with an empty name and an empty list, so the size and lookup methods work before
		// anything is stored.
		taskName = "";
		taskObjectList = new Vector<TaskObject>();
	}
	
	/**
	 * タスク名をセットする
	 * @param tName タスク名
	 */
	public void setTaskName(String tName){
		taskName = tName;
	}
	
	/**
	 * タスク名を返す
	 * @return タスク名
	 */
	public String getTaskName(){
		return taskName;
	}
	
	/**
	 * TaskObjectListを格納する<br>
	 * 既存のリストはクリアされる
	 * @param toList TaskObjectのリスト
	 */
	public void setTaskObjectList(Vector<? extends SACTaskObject> toList){
		
		/* 既存リストクリア */
		taskObjectList.removeAllElements();
		
		// The old entries are removed before this line, so null or empty input leaves the list
		// empty rather than unchanged.
		int listSize = (toList == null) ? 0 : toList.size();
		
		if(toList == null || listSize == 0){
			return;
		}
		
		TaskObject task = null;
		Object obj = null;

		for(int i = 0 ; i < listSize ; i++){
			
			obj = toList.get(i);
			
			// TaskObject elements are added as the same objects, so later edits through this list
			// change the caller's objects too. Plain SACTaskObject elements are converted by
			// SACTOtoTO into new objects with default device state.
			if(obj instanceof TaskObject){
				task = (TaskObject)obj;
			}else if(obj instanceof SACTaskObject){
				task = TaskObject.SACTOtoTO(obj);
			}

			if(task != null){
				taskObjectList.addElement(task);
			}

		}
		
	}
	
	/**
	 * TaskObjectのリストを返す
	 * @return TaskObjectのリスト
	 */
	public Vector<TaskObject> getTaskObjectList(){
		// Returns the live internal Vector, so changes made by the caller alter this list
		// directly.
		return taskObjectList;
	}
	
	/**
	 * リストにTaskObjectを追加する
	 * @param to 追加するTaskObject
	 * @return TaskObjectのリスト
	 */
	public Vector<TaskObject> addTaskObject(TaskObject to){
		
		// A null element is ignored rather than added, so the list never gains null through this
		// method.
		if(taskObjectList == null){
			taskObjectList = new Vector<TaskObject>();
		}
		
		if(to != null){
			taskObjectList.addElement(to);
		}
		
		return taskObjectList;
	}
	
	/**
	 * リストからTaskObjectを削除する
	 * @param to 削除するTaskObject
	 * @return TaskObjectのリスト
	 */
	public Vector<TaskObject> removeTaskObject(TaskObject to){
		
		// Vector.removeElement removes only the first element equal to the argument; a null
		// argument or an empty list leaves the list unchanged.
		if(to == null || getTaskObjectListSize() == 0){
			return taskObjectList;
		}
		
		taskObjectList.removeElement(to);
		
		return taskObjectList;
	}
	
	/**
	 * TaskObjectの順序を入れ替える
	 * @param fromIndex 移動元Index
	 * @param toIndex 移動先Index
	 * @return TaskObjectのリスト
	 */
	public Vector<TaskObject> moveTaskObject(int fromIndex , int toIndex){
		
		/* リストのサイズ */
		int size = getTaskObjectListSize();
		
		// Moving an entry onto its own index is a no-op and skips the remove-and-insert step.
		if(fromIndex == toIndex){
			return taskObjectList;
		}
		
		/* サイズチェック */
		if(size > fromIndex && size > toIndex){
			// Both indices must be below the size, otherwise the list is returned unchanged.
			// Because removal happens first, toIndex counts positions in the shortened list. For
			// example, [A,B,C,D] moved from 0 to 2 becomes [B,C,D] and then [B,C,A,D].
			TaskObject moveTO = taskObjectList.get(fromIndex);
			taskObjectList.removeElementAt(fromIndex);
			taskObjectList.insertElementAt(moveTO , toIndex);
		}
		
		return taskObjectList;
		
	}
	
	/**
	 * リスト内のTaskObjectを別のTaskObjectで上書きする(TaskObjectの識別はIPAddressで行う)
	 * @param newTO 新しいTaskObject
	 * @return 更新したTaskObject
	 */
	public TaskObject updateTaskObjectDefine(TaskObject newTO){
		
		// A null argument is returned as is, with the list untouched.
		if(newTO == null){
			return newTO;
		}
		
		/* 新しく定義を作成したTaskObjectのIPアドレス */
		String ipAddress = newTO.getIPAddress();
		
		/* 更新するTaskObject */
		TaskObject updateTaskObject = null;
		
		/* リストを順に参照していく */
		for(int i = 0 ; i < getTaskObjectListSize() ; i++){
			
			// Entries are matched by exact, case-sensitive comparison of their IP address strings;
			// only the first match is updated.
			updateTaskObject = taskObjectList.get(i);
			
			/* 適用対象が見つかった場合 */
			if(ipAddress.equals(updateTaskObject.getIPAddress())){
				
				/* 定義名の更新 */
				updateTaskObject.setMachineName(newTO.getMachineName());
				// Only the machine name and the seven definition names are overwritten. The task
				// name, trap community name and device fields of the stored entry keep their
				// current values.
				updateTaskObject.setOperationDefineName(newTO.getOperationDefineName());
				updateTaskObject.setFileDefineName(newTO.getFileDefineName());
				updateTaskObject.setLogDefineName(newTO.getLogDefineName());
				updateTaskObject.setServerDefineName(newTO.getServerDefineName());
				updateTaskObject.setConnectDefineName(newTO.getConnectDefineName());
				updateTaskObject.setLoginDefineName(newTO.getLoginDefineName());
				updateTaskObject.setRebootDefineName(newTO.getRebootDefineName());

				/* 更新したTaskObjectを保存 */
				replaceTOList(updateTaskObject);

				// The stored entry is returned. When no IP matches, newTO itself is returned and
				// is not added to the list.
				return updateTaskObject;
			}

		}
		
		return newTO;
	}
	
	/**
	 * 指定したIndexのTaskObjectを別のTaskObjectで上書きする
	 * @param index 変更するTaskObjectのIndex
	 * @param newTO 新しいTaskObject
	 * @return 更新したTaskObject
	 */
	public TaskObject updateTaskObjectDefine(int index , TaskObject newTO){

		// An index at or past the end returns newTO without changes. A negative index reaches
		// Vector.get, which throws ArrayIndexOutOfBoundsException.
		if(getTaskObjectListSize() <= index){
			return newTO;
		}

		TaskObject updateTaskObject = taskObjectList.get(index);

		// Unlike the IP-based overload, this one also copies the device error code. A null newTO
		// leaves the entry as it was and still writes it back to the same slot.
		if(newTO != null){
			
			/* 定義名の更新 */
			updateTaskObject.setOperationDefineName(newTO.getOperationDefineName());
			updateTaskObject.setFileDefineName(newTO.getFileDefineName());
			updateTaskObject.setLogDefineName(newTO.getLogDefineName());
			updateTaskObject.setServerDefineName(newTO.getServerDefineName());
			updateTaskObject.setConnectDefineName(newTO.getConnectDefineName());
			updateTaskObject.setLoginDefineName(newTO.getLoginDefineName());
			updateTaskObject.setRebootDefineName(newTO.getRebootDefineName());
			
			/* ネットワーク装置名の更新 */
			updateTaskObject.setMachineName(newTO.getMachineName());
			
			/* エラーコードの更新 */
			updateTaskObject.setDeviceErrorCode(newTO.getDeviceErrorCode());

		}
		
		/* 更新したTaskObjectを保存 */
		replaceTOList(index , updateTaskObject);
		
		// The returned entry is the same object that sits in the list, so further changes to it
		// affect the list.
		return updateTaskObject;

	}
	
	/**
	 * リストの要素数を返す
	 * @return 要素数
	 */
	public int getTaskObjectListSize(){
		
		// -1 marks a missing list, and loops bounded by this value then run zero times.
		if(taskObjectList == null){
			return -1;
		}
				
		return taskObjectList.size();
	}
	
	/**
	 * IPAddressだけを格納したリストを返す
	 * @return IPAddressリスト
	 */
	public Vector<String> getIPAddressList(){
		
		if(taskObjectList == null){
			return null;
		}
		
		Vector<String> ipList = new Vector<String>();
		
		// The result is a new Vector in list order, holding each entry's IP address, duplicates
		// included.
		for(int i = 0 ; i < getTaskObjectListSize() ; i++){
			ipList.addElement(taskObjectList.get(i).getIPAddress());
		}
		
		return ipList;
	}
	
	/**
	 * IPAddressのリストの要素数を返す
	 * @return 要素数
	 */
	public int getIPAddressListSize(){
		// There is one IP address per entry, so this always equals the entry count.
		return getTaskObjectListSize();
	}
	
	/**
	 * 指定したIPアドレスのTaskObjectを返す<br>
	 * ない場合はnullを返す
	 * @param ipAddress IPアドレス
	 * @return TaskObject
	 */
	public TaskObject getTaskObject(String ipAddress){
		
		// An empty string returns null straight away; the first entry with an equal IP address is
		// returned.
		if(ipAddress.equals("")){
			return null;
		}
		
		for(int i = 0 ; i < getTaskObjectListSize() ; i++){
			TaskObject to = taskObjectList.get(i);
			if(ipAddress.equals(to.getIPAddress())){
				return to;
			}
		}
		
		return null;

	}
	
	/**
	 * 指定したIndexのTaskObjectを返す<br>
	 * ない場合はnullを返す
	 * @param index Index
	 * @return TaskObject
	 */
	public TaskObject getTaskObject(int index){
		
		// Negative indices and indices at or past the end both yield null instead of throwing.
		if(index < 0){
			return null;
		}
		
		if(getTaskObjectListSize() <= index){
			return null;
		}
		
		return taskObjectList.get(index);

	}
	
	/**
	 * リスト内のTaskObjectを別のTaskObjectで置き換える(TaskObjectの識別はIPAddressにより行う)
	 * @param to 置き換えるTaskObject
	 */
	private void replaceTOList(TaskObject to){

		/* 置き換え対象のTaskObject */
		TaskObject replaceTO = null;
		
		/* 置き換え対象のIPアドレス */
		String ipAddress = to.getIPAddress();

		/* リストを順に参照していく */
		for(int i = 0 ; i < getTaskObjectListSize() ; i++){
			
			// The loop does not stop at the first match, so every entry with this IP address is
			// replaced by the same object. Removing and inserting at the same index keeps each
			// replaced entry in its position.
			replaceTO = taskObjectList.get(i);
			
			/* IPアドレスが一致する場合は置き換え */
			if(ipAddress.equals(replaceTO.getIPAddress())){

				/* リストから既存のTaskObjectを削除 */
				taskObjectList.removeElementAt(i);
				
				/* 同じ位置に新しいTaskObjectを挿入する */
				taskObjectList.insertElementAt(to, i);
				
			}
		}
		
		return;
	}
	
	/**
	 * リスト内のTaskObjectを別のTaskObjectで置き換える(Indexで指定)
	 * @param index 置き換え対象のIndex
	 * @param to 置き換えるTaskObject
	 */
	private void replaceTOList(int index , TaskObject to){
		
		// An index at or past the end leaves the list unchanged.
		if(getTaskObjectListSize() <= index){
			return;
		}
		
		taskObjectList.removeElementAt(index);
		taskObjectList.insertElementAt(to, index);
		
		return;
	}
	
	/**
	 * SACTaskObjectのリストをTaskObjectのリストに変換する
	 * <PRE>
	 * Discription	: 
	 * Remarks		: SACTaskObjectのリストをTaskObjectのリストに変換する
	 * Parameter	: Vector<SACTaskObject> sacTaskList：変換前SACTaskObjectのリスト
	 * Return		: Vector<TaskObject> taskList：変換後TaskObjectのリスト
	 * Notice		: なし
	 * </PRE>
	 */
	public static Vector<TaskObject> SACTOListtoTOList(Vector<SACTaskObject> sacTaskList){
		
		// Always returns a new Vector and never null; null or empty input gives an empty one.
		Vector<TaskObject> taskList = new Vector<TaskObject>();

		int listSize = (sacTaskList == null) ? 0 : sacTaskList.size();
		
		if(sacTaskList == null || listSize == 0){
			return taskList;
		}
		
		TaskObject task = null;
		Object obj = null;

		for(int i = 0 ; i < listSize ; i++){
			
			obj = sacTaskList.get(i);
			
			// Existing TaskObjects are reused as the same objects, and plain SACTaskObjects are
			// converted into new objects.
			if(obj instanceof TaskObject){
				task = (TaskObject)obj;
			}else if(obj instanceof SACTaskObject){
				task = TaskObject.SACTOtoTO(obj);
			}

			if(task != null){
				taskList.addElement(task);
			}

		}
		
		return taskList;
		
	}
	
	/**
	 * TaskObjectのリストをSACTaskObjectのリストに変換する
	 * <PRE>
	 * Discription	: 
	 * Remarks		: TaskObjectのリストをSACTaskObjectのリストに変換する
	 * Parameter	: Vector<? extends TaskObject> taskList 変換前 TaskObjectのリスト
	 * Return		: Vector<SACTaskObject> 変換後SACTaskObjectのリスト
	 * Notice		: なし
	 * </PRE>
	 */
	public static Vector<SACTaskObject> TOListtoSACTOList(Vector<? extends TaskObject> taskList){
		
		// Always returns a new Vector; null or empty input gives an empty one.
		Vector<SACTaskObject> sacTaskList = new Vector<SACTaskObject>();

		int listSize = (taskList == null) ? 0 : taskList.size();
		
		if(taskList == null || listSize == 0){
			return sacTaskList;
		}
		
		SACTaskObject task = null;
		Object obj = null;

		for(int i = 0 ; i < listSize ; i++){
			
			obj = taskList.get(i);
			
			// No conversion takes place here: each element is the same object, now referenced
			// through a SACTaskObject-typed Vector.
			if(obj instanceof TaskObject){
				task = (SACTaskObject)obj;
			}else if(obj instanceof SACTaskObject){
				task = (SACTaskObject)obj;
			}

			if(task != null){
				sacTaskList.addElement(task);
			}

		}
		
		return sacTaskList;
		
	}
	
	/**
	 * 指定した装置名を持つタスクがタスクリストに存在するかどうか確認するメソッドです。
	 * 装置名の比較では大文字と小文字を区別しない
	 */
	public boolean existDeviceInTask(String deviceName){
		TaskObject task = null;
		Object obj = null;
		
		// The list already holds only TaskObjects, so each element is tested as it is.
		for(int i = 0 ; i < getTaskObjectListSize() ; i++){
			
			obj = taskObjectList.get(i);
			
			if(obj instanceof TaskObject){
				task = (TaskObject)obj;
			}else if(obj instanceof SACTaskObject){
				task = TaskObject.SACTOtoTO(obj);
			}

			// Machine names are compared ignoring case, so "Router1" matches "ROUTER1"; a null
			// deviceName never matches.
			if(task != null && task.getMachineName().equalsIgnoreCase(deviceName)){
				return true;
			}
		}
		
		// Reached when no entry has a matching machine name, which includes an empty list.
		return false;
	}
}
