/*
 * Checked exception forEachVariable throws when a cancel stops a get run.
 */
package jp.co.cydelix.nms.snmpapi;

/**
 * インンターラプトエクスセプションクラス.
 *
 */
class SnmpGetException extends Exception  {
	public SnmpGetException() {
		super( "Interrupted" );
	}
}
