/*
 * Abstract table-conversion step: subclasses implement execute, while get exposes the per-instance
 * result holder.
 */
package jp.co.cydelix.nms.snmpapi;

/**
 * テーブルデータを分解する、変換する処理を行う
 */
abstract class MakeTableFunction {

	SnmpVarInstObject snmpTable=new SnmpVarInstObject();
	
	public SnmpVarInstObject get(){
		return snmpTable;
	}

	/**
	 * 本体処理
	 * @param obj オブジェクト
	 */
	public abstract Object execute(Object obj);
}
