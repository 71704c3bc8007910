package jp.co.cydelix.nms.sac.common;

/**
 * ジョブ実行用の情報を持つオブジェクト
 */
public class SACJobObject {
	/** ジョブ名 */
	String jobName = "";
	/** 実行対象のタスク名 */
	String taskName = "";
	/** 予備名１ */
	String reserve1 = "";
	/** 予備名２ */
	String reserve2 = "";
	
	/**
	 * ジョブ名を取得します。
	 * 
	 * @return ジョブ名
	 */
	public String getJobName() {
		return this.jobName;
	}
	
	/**
	 * ジョブ名を設定します。
	 * 
	 * @param jobName ジョブ名
	 */
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	/**
	 * 実行対象タスク名を取得します。
	 * 
	 * @return 実行対象タスク名
	 */
	public String getTaskName() {
		return this.taskName;
	}
	
	/**
	 * 実行対象タスク名を設定します。
	 * 
	 * @param taskName 実行対象タスク名
	 */
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	
	/**
	 * 汎用パラメータ(予備1)名を取得します。
	 * 
	 * @return 汎用パラメータ(予備1)名
	 */
	public String getReserve1Name() {
		return this.reserve1;
	}
	
	/**
	 * 汎用パラメータ(予備1)名を設定します。
	 * 
	 * @param reserve 汎用パラメータ(予備1)名
	 */
	public void setReserve1Name(String reserve) {
		this.reserve1 = reserve;
	}

	/**
	 * 汎用パラメータ(予備2)名を取得します。
	 * 
	 * @return 汎用パラメータ(予備2)名
	 */
	public String getReserve2Name() {
		return this.reserve2;
	}
	
	/**
	 * 汎用パラメータ(予備2)名を設定します。
	 * 
	 * @param reserve 汎用パラメータ(予備2)名
	 */
	public void setReserve2Name(String reserve) {
		this.reserve2 = reserve;
	}

	/**
	 * ジョブ情報をコピーする（参照渡しを回避する）<br>
	 * @param sourceObject コピー元
	 * @return コピーされたジョブオブジェクト
	 */
	public SACJobObject copyObject(SACJobObject sourceObject){
		// The copy is built from the argument, not from this object; this object's own fields are
		// not used. A null source throws NullPointerException.
		SACJobObject newObject = new SACJobObject();
		// Each field is a String, which is immutable. Sharing the references still gives a copy
		// that changes independently.
		newObject.setJobName(sourceObject.getJobName());
		newObject.setTaskName(sourceObject.getTaskName());
		newObject.setReserve1Name(sourceObject.getReserve1Name());
		newObject.setReserve2Name(sourceObject.getReserve2Name());
		return	newObject;
	}
}
