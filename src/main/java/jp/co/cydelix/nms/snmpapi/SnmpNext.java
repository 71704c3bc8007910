package jp.co.cydelix.nms.snmpapi;

/**
 * 次のオブジェクト識別子を求めるインターフェース.
 *
 */
public interface SnmpNext {

	/**
	 * 次のオブジェクト識別子を返す.
	 * @param in 基準となるオブジェクト識別子
	 * @return 次のオブジェクト識別子
	 */
	SnmpObjId nextObjId(SnmpObjId in);

}
