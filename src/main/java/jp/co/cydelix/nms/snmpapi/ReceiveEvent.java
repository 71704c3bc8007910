package jp.co.cydelix.nms.snmpapi;

/**
 * 受信イベントクラスです。<br>
 * データ受信時に起動されます。<br>
 * また、setReceiveDataにより任意に値を持つことができます。<br>
 * @see jp.co.cydelix.nms.snmpapi.SnmpEvent
 */
public class ReceiveEvent extends SnmpEvent {
    /**
     * コンストラクタです。<br>
     * @param source イベント発生元のオブジェクト
     */
    public ReceiveEvent(Object source) {
	super(source);
	init();
    }
    /**
     * コンストラクタです。<br>
     * @param source イベント発生元のオブジェクト
     * @param receivedata 受信データクラス
     */
    public ReceiveEvent(Object source, SnmpReceiveData receivedata) {
	super(source);
	init();
	setReceiveData(receivedata);
    }
    /**
     * 受信したデータを設定します。<br>
     * @param receivedata 受信データクラス
     */
    public void setReceiveData(SnmpReceiveData receivedata) {
	setObject(receivedata);
    }
    /**
     * 受信したデータを取得します。<br>
     * @return 受信データクラス
     */
    public SnmpReceiveData getReceiveData() {
	// Stored in the generic SnmpEvent object slot; a value of another type set there gives
	// ClassCastException.
	return (SnmpReceiveData) getObject();
    }
    /**
     * このクラスのイベントレベルを4に決定します。<br>
     */
    private void init() {
	// Type 4 marks receive events; PollingEvent uses 1.
	setEventType(4);
    }
}
