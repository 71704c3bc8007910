/*
 * Callback contract through which listeners are handed each ReceiveEvent as it arrives.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.EventListener;

public interface ReceiveEventListener extends EventListener {
    /**
     * 受信インベントを受けとるインターフェース
     */
    void receiveHappends(ReceiveEvent e);
}
