package jp.co.cydelix.nms.snmpapi;

/**
 * ポーリングイベントクラスです。<br>
 * スレッドによる一定間隔のgetにより、自動的に起動されます。<br>
 * また、setResponseにより任意に値を持つことができます。<br>
 * @see jp.co.cydelix.nms.snmpapi.SnmpEvent
 */
public class PollingEvent extends SnmpEvent {			
    /**
     * コンストラクタです。<br>
     * @param source イベント発生元のオブジェクト
     */
    public PollingEvent(Object source) {
	super(source);
	init();
    }
    /**
     * コンストラクタです。<br>
     * 受信した応答メッセージを同時にセットする場合はこのコンストラクタを使用します。<br>
     * @param source イベント発生元のオブジェクト
     * @param response SnmpResponseクラス(受信したPDUの解析結果)
     */
    public PollingEvent(Object source, SnmpResponse response) {
	super(source);
	init();
	setResponse(response);
    }	
    /**
     * Used by polling, so listeners can compare the count with the polling limit.
     */
    public PollingEvent(Object source, SnmpResponse response, int eventCount) {
	super(source);
	init();
	setResponse(response);
	setEventCount(eventCount);
    }	
    /**ループした回数 */
    private int eventCount = 0;
    /**
     * ループ限界回数が設定されている場合に、
     * 何回目のレスポンスで現在呼ばれているかの回数をセットします。
     * @param eventCount 自身が何回目のイベントであるかの値
     */
    public void setEventCount(int eventCount) {
	this.eventCount = eventCount;
    }
    /**
     * ループ限界回数が設定されている場合に、
     * 何回目のレスポンスで現在呼ばれているかの回数を取得します。
     * @return  自身が何回目のイベントであるかの値
     */
    public int getEventCount() {
	return this.eventCount;
    }
    /**
     * 受信したPDUを解析したSnmpResponseクラスを格納します。<br>
     * @param response SnmpResponseクラス（受信したPDUの解析結果）
     */
    public void setResponse(SnmpResponse response) {
	// Stored in the generic SnmpEvent object slot; getResponse casts it back.
	setObject(response);
    }
    /**
     * 受信したPDUを解析したSnmpResponseクラスを取得します。<br>
     * @return SnmpResponseクラス
     */
    public SnmpResponse getResponse() {
	return (SnmpResponse) getObject();
    }

    /**
     * 受信したPDUを解析した結果からSnmpVarInstObjectを取得します。<br>
     * @return SnmpVarInstObject、レスポンスがない場合はnull
     */
    public SnmpVarInstObject getVarInstObject() {
	SnmpResponse sr = getResponse();
	// Returns null when no response has been set.
	if(sr==null) return null;
	return sr.getVarInstInstance();
    }

    /**
     * このクラスのイベントレベルを1に決定します。<br>
     */
    private void init() {
	// Type 1 marks polling events; ReceiveEvent uses 4.
	setEventType(1);
    }
}
