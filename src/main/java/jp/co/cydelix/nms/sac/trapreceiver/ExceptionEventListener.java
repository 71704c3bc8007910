package jp.co.cydelix.nms.sac.trapreceiver;

import java.util.EventListener;

/**
 * Trap受信時に例外発生となった場合に発生する例外イベントを受け取るインターフェースです。<br>
 *
 */
interface ExceptionEventListener extends EventListener
{
    /**
     * Trap受信時に例外発生した際の処理を行います。<br>
     *
     * @param e
     *          ExceptionEvent
     */
    public void exceptionThrows(ExceptionEvent e);
}
