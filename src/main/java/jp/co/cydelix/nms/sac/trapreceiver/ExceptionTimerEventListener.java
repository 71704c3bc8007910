package jp.co.cydelix.nms.sac.trapreceiver;

import java.util.EventListener;

/**
 * Timerで指定した時間を過ぎた場合に発生する例外イベントを受け取るインターフェースです。<br>
 *
 */
interface ExceptionTimerEventListener extends EventListener
{
    /**
     * Timerで指定した時間を過ぎた場合の処理を行います。<br>
     *
     * @param e ExceptionTimerEvent
     */
    public void passedTime(ExceptionTimerEvent e);
}
