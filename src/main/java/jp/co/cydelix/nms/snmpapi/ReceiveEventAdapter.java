package jp.co.cydelix.nms.snmpapi;

/**
 * データ受信時に呼び出されるリスナのアダプタです。<br>
 * 使いたいメソッドだけを使用することができます。<br>
 @see jp.co.cydelix.nms.snmpapi.ReceiveEvent
 @see jp.co.cydelix.nms.snmpapi.ReceiveEventListener
 */
public class ReceiveEventAdapter implements ReceiveEventListener {
    /**
     * データ受信時のリスナメソッドです。<br>
     * @param e イベントクラス
     * @see jp.co.cydelix.nms.snmpapi.ReceiveEvent
     */
    @Override
    public void  receiveHappends(ReceiveEvent e){ 	}
}
