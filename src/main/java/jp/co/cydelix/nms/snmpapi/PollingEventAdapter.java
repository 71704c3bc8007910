package jp.co.cydelix.nms.snmpapi;

/**
 * PollingEventListenerのアダプタです。<br>
 * 使いたいメソッドだけを使用することができます。<br>
 * @see jp.co.cydelix.nms.snmpapi.PollingEvent
 * @see jp.co.cydelix.nms.snmpapi.PollingEventListener
 */
public class PollingEventAdapter implements PollingEventListener {
    /**
     * このクラスのリスナメソッドです。<br>
     * intervalの間隔ごとに起動されます。
     * @param e イベントクラス
     * @see jp.co.cydelix.nms.snmpapi.PollingEvent
     */
    @Override
    public void pollingInterval(PollingEvent e) {	}

    /**
     * このクラスのリスナメソッドです。<br>
     * pollingCount回のループ終了後に起動されます。
     * @param e イベントクラス
     * @see jp.co.cydelix.nms.snmpapi.PollingEvent
     */
    @Override
    public void pollingEnd(PollingEvent e) {	}
}
