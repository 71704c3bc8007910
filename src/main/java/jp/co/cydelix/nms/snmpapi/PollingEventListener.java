package jp.co.cydelix.nms.snmpapi;

import java.util.EventListener;

/**
 * Pollingが実行されてＭＩＢからの応答メッセージを受信したときに呼び出されるリスナです。<br>
 * 使用時の注意点として、イベントハンドラはpollingのThreadから呼び出されるので、
 * 他のスレッドと共有するデータへのアクセスは同期をとる必要があります。
 * @see jp.co.cydelix.nms.snmpapi.PollingEventAdapter
 * @see jp.co.cydelix.nms.snmpapi.PollingEvent
 */
public interface PollingEventListener extends EventListener {
    /**
     * このクラスのリスナメソッドです。<br>
     * intervalの間隔ごとに起動されます。
     * @param e イベントクラス
     * @see jp.co.cydelix.nms.snmpapi.PollingEvent
     */
    public void pollingInterval(PollingEvent e);
    /**
     * このクラスのリスナメソッドです。<br>
     * pollingCount回のループ終了後に起動されます。
     * @param e イベントクラス
     * @see jp.co.cydelix.nms.snmpapi.PollingEvent
     */
    public void pollingEnd(PollingEvent e);
}
